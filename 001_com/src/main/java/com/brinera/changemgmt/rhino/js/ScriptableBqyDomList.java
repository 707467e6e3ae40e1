/*
 * Presents a Java List to script as a read-only, 1-based collection with Class, Count, Item,
 * toString and valueOf members. has and get answer these fixed names directly. Numeric names and
 * integer indexes are shifted down by one before reaching the list, so script index 1 reads list
 * element 0. Elements leave through ScriptableBqyNode.wrapNativeJavaObject, and writes, deletes,
 * prototype and parent scope are ignored.
 */
package com.brinera.changemgmt.rhino.js;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.ScriptableBqyNode;

import java.util.List;

import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.Scriptable;

public class ScriptableBqyDomList implements 
  Scriptable {
  private static final Log log = Log.getLog(ScriptableBqyDomList.class);

  private List javaList;
  
  private FunctionObject js_Item;
  private FunctionObject js_toString;
  private FunctionObject js_valueOf;

  /**
   * Builds the three script function objects once per instance, with this as their scope; a failed
   * method lookup is only logged and leaves the affected field null.
   */
  public ScriptableBqyDomList(List list) {
    this.javaList = list;

    try {
     js_Item = 
       new FunctionObject(
         "item", 
         ScriptableBqyDomList.class.getMethod("fn_item", new Class[] {Integer.class}), 
         this
       );
     // valueOf is backed by the same Java toString method, so both return the list's string form.
     js_valueOf =
       new FunctionObject(
         "valueOf", 
         ScriptableBqyDomList.class.getMethod("toString"), 
         this
       );
     js_toString =
       new FunctionObject(
         "toString", 
         ScriptableBqyDomList.class.getMethod("toString"), 
         this
       );
    }
    catch(NoSuchMethodException nsme) {
      log.error("Caught an exception while creating javascript methods", nsme);
    }
  }

  // Indexes seen from script are 1-based
  public Object fn_item(Integer index) {
    // No range check is made here: Item(0) gives trueIndex -1, and a standard List's get then
    // throws IndexOutOfBoundsException, while a null index throws NullPointerException.
    int trueIndex = index.intValue() - 1;

    return ScriptableBqyNode.wrapNativeJavaObject(
      javaList.get(trueIndex)
    );
  }

  public String toString() {
    return javaList.toString();
  }

  public String getClassName() {
    String className = this.getClass().getName();

    // Strips the package, so the reported class name is just ScriptableBqyDomList.
    int dotAt = className.lastIndexOf('.');
    if (dotAt >= 0) {
      className = className.substring(dotAt + 1);
    }

    return className;
  }

  public boolean has(String name, Scriptable start) {
    if (
      name.equals("Class") ||
      name.equals("Count") ||
      name.equals("Item") ||
      name.equals("toString") ||
      name.equals("valueOf")
    ) {
      return true;
    }

    try {
    	// A name such as "3" maps to element 2; "0" gives -1 and is rejected, as is any number
    	// past the end.
    	int index = Integer.parseInt(name) - 1;
    	if (-1 < index && index < javaList.size()) { 
    		return true;
    	}
    	return false;
    }
    catch(NumberFormatException nfe) {
    	
    }

    return false;
  }

  public boolean has(int index, Scriptable start) {
  	int trueIndex = index - 1;
    if (-1 < trueIndex && trueIndex < javaList.size()) {
      return true;
    }
    return false;
  }

  public Object get(String name, Scriptable start) {
    if (name.equals("Class")) {
      return getClassName();
    }

    if (name.equals("Count")) {
      return new Integer(javaList.size());
    }

    if (name.equals("Item")) {
      return js_Item;
    }

    if (name.equals("toString")) {
      return js_toString;
    }

    if (name.equals("valueOf")) {
      return js_valueOf;
    }

    try {
    	int index = Integer.parseInt(name) - 1;
    	if (-1 < index && index < javaList.size()) { 
    		return ScriptableBqyNode.wrapNativeJavaObject(
          javaList.get(index)
        );
    	}
    }
    catch(NumberFormatException nfe) {
    	
    }

    return Scriptable.NOT_FOUND;
  }

  /**
   * Like get(String), this returns the element passed through wrapNativeJavaObject.
   */
  public Object get(int index, Scriptable start) {
  	int trueIndex = index - 1;
    if (-1 < trueIndex && trueIndex < javaList.size()) {
      return ScriptableBqyNode.wrapNativeJavaObject(
        javaList.get(trueIndex)
      );
    }

    return Scriptable.NOT_FOUND;
  }

  public void put(String name, Scriptable start, Object value) {
  }

  public void put(int index, Scriptable start, Object value) {
  }

  public void delete(String name) {
  }

  public void delete(int index) {
  }

  public Scriptable getPrototype() {
    return null;
  }

  public void setPrototype(Scriptable prototype) {
  }

  public Scriptable getParentScope() {
    return null;
  }

  public void setParentScope(Scriptable parent) {
  }

  public Object[] getIds() {
  	// Ids are 1-based to match get and has, so a three-element list yields 1, 2, 3.
  	Object retval[] = new Object[javaList.size()];
  	for(int a=0; a < retval.length; ++a) {
  		retval[a] = new Integer(a+1);
  	}

    return retval;
  }

  /**
   * Every type hint gets the same string form of the list.
   */
  public Object getDefaultValue(Class typeHint) {
    return this.toString();
  }

  public boolean hasInstance(Scriptable value) {
    return (
      this.equals(value)
    );
  }

}
