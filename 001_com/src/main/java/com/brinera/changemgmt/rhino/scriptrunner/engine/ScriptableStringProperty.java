package com.brinera.changemgmt.rhino.scriptrunner.engine;

import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;

import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class ScriptableStringProperty extends ScriptableObject {

    StringProperty property;

    /**
     * The property passed in must be a StringProperty, or this cast fails.
     */
    public ScriptableStringProperty(BaseProperty property) {
        this.property = (StringProperty)property;
    }

    /**
   * Returns the name of this JavaScript class, "ScriptableStringProperty".
   * @return the name of this JavaScript class, "ScriptableStringProperty"
   */
    public String getClassName() {
      return "ScriptableStringProperty";
    }

    /**
     * Returns the property's text for "Text", otherwise the inherited value.
     *
     * @param s the property name
     * @param scriptable the start object
     * @return the value of the named property
     */
    public Object get(String s, Scriptable scriptable) {

        Object value = null;

        if (s.equals("Text")) {
            value = property.getStringValue();
        }
        else {
            value = super.get(s, scriptable);
        }

        return value;

    }

    /**
     * Only "Text" is written, and any other name is dropped rather than stored as an inherited
     * property. The String cast comes before the name check, so a non-String value fails for every
     * name.
     */
    public void put(String name, Scriptable start, Object value) {

        Object newValue;

        if (value instanceof NativeJavaObject)
            newValue = ((NativeJavaObject)value).unwrap();
        else
            newValue = (String)value;

        if (name.equals("Text")) {
            property.setValue((String)newValue);
        }
    }
}
