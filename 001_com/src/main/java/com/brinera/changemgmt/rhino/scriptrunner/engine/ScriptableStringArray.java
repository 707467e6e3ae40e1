/*
 * Exposes a Java String array to Rhino scripts as an object with a "Count" property and 1-based
 * indexed reads and writes. The constructor keeps the caller's array reference, so script writes
 * change that same array.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine;

import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class ScriptableStringArray extends ScriptableObject {

  private String[] values;

  public ScriptableStringArray(String[] strings) {
    super();
    this.values = strings;
  }

  /**
   * Returns the name of this JavaScript class, "ScriptableStringArray".
   * @return the name of this JavaScript class, "ScriptableStringArray"
   */
  public String getClassName() {
    return "ScriptableStringArray";
  }

  public Object get(String s, Scriptable scriptable) {

    Object o = null;

    // Only "Count" is handled here; any other name falls through to the normal ScriptableObject
    // property lookup.
    if (s.equals("Count")) {
      o = new Integer(values.length);
    }
    else {
      o = super.get(s, scriptable);
    }

    return o;

  }

  // Script indexes are 1-based
  public Object get(int i, Scriptable scriptable) {
    // Index 1 maps to values[0], so an index of 0 or one above the length throws
    // ArrayIndexOutOfBoundsException.
    return values[i - 1];
  }

  public void put(int i, Scriptable scriptable, Object o) {
    Object newValue;

    // Java objects coming from the script are unwrapped first; any other value must already be a
    // String, or the cast throws ClassCastException.
    if (o instanceof NativeJavaObject)
      newValue = ((NativeJavaObject)o).unwrap();
    else
      newValue = (String)o;

    values[i - 1] = (String)newValue;
  }
}
