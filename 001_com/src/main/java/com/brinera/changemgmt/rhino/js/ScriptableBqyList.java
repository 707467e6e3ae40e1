/*
 * Script view of a list addressed by 0-based position, with functions and properties inherited
 * from ScriptableList. wrapList turns each BqyNode into its scriptable wrapper before
 * construction. get and fn_item return elements through wrapNativeJavaObject, and has recognises
 * exported fn_ functions and valid numeric names.
 */
package com.brinera.changemgmt.rhino.js;

import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.ScriptableBqyNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.mozilla.javascript.Scriptable;

public class ScriptableBqyList extends 
  ScriptableList {
  public static ScriptableBqyList wrapList(List<Object> list,
                                           boolean convertedFromArray) {
    ArrayList wrappedList = new ArrayList();
    for(
      Iterator iterator = list.iterator();
      iterator.hasNext();
    ) {
      Object o = iterator.next();
      if (o instanceof BqyNode) {
        wrappedList.add(ScriptableBqyNode.scriptableFor((BqyNode)o));
      }
      else {
        wrappedList.add(o);
      }
    }
 
    return new ScriptableBqyList(
      wrappedList,
      convertedFromArray
    );
  }

  // Prefer the wrapList method to this constructor, it
  //  will wrap anything "wrappable"
  public ScriptableBqyList(List<Object> list,
                        boolean convertedFromArray) {
     super(list, convertedFromArray);
  }
  
  public Object fn_item(Object element) {
  	// Script numbers usually arrive as Double, so 2.0 is truncated to index 2. Out-of-range
  	// indexes reach list.get unchecked, and any other argument type gives null.
  	if (element instanceof Double) {
  	  return ScriptableBqyNode.wrapNativeJavaObject(
        list.get(((Double)element).intValue())
      );
  	}

  	if (element instanceof Integer) {
  	  return ScriptableBqyNode.wrapNativeJavaObject(
        list.get((Integer)element)
      );
  	}

    return null;
  }

  public Object get(String name, Scriptable start) {
    try {
      int index = Integer.parseInt(name);
      if (-1 < index && index < list.size()) { 
        return ScriptableBqyNode.wrapNativeJavaObject(
          list.get(index)
        );
      }
    }
    catch(NumberFormatException nfe) {
      
    }

    // Non-numeric or out-of-range names fall through to the superclass lookup of fn_ functions and
    // js_ properties such as length.
    return super.get(name, start);
  }

  public Object get(int index, Scriptable start) {
    if (-1 < index && index < list.size()) { 
      // Unlike the String overload, this returns the stored element without passing it through
      // wrapNativeJavaObject.
      return list.get(index);
    }

    return Scriptable.NOT_FOUND;
  }

  public boolean has(String name, Scriptable start) {
    if (!exportInit) {
      exportJs();
    }

    // has checks only fn_ names, so js_ properties such as length are not reported even though get
    // returns them.
    String realName = JS_FUNCTION_PREFIX + name;

    if (jsFunctions.containsKey(realName)) {
      return true;
    }

    try {
      int index = Integer.parseInt(name);
      if (-1 < index && index < list.size()) { 
        return true;
      }

      return false;
    }
    catch(NumberFormatException nfe) {
    
    }

    return false;
  }
}
