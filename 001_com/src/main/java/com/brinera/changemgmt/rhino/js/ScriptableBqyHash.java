/*
 * Extends ScriptableList so script can look elements up by key as well as by 0-based position.
 * rebuildHash maps each element to a key, taken from _keyForAssociativeArray for nodes and from
 * toString otherwise. get tries, in order, exported fn_ functions, js_ properties, keys, the names
 * length and Count, and last numeric indexes. getIds reports only the keys, not positions.
 */
package com.brinera.changemgmt.rhino.js;

import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.ScriptableBqyNode;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.mozilla.javascript.Scriptable;

public class ScriptableBqyHash extends 
  ScriptableList {
  private HashMap<String, Object> keyMapping; 

  public ScriptableBqyHash(List<Object> list,
                           boolean convertedFromArray) {
    super(list, convertedFromArray);

    // The key map is filled once here, so later changes to the list, such as index writes through
    // put, are not reflected until rebuildHash is called again.
    rebuildHash();
  }

  public void rebuildHash() {
  	keyMapping = new HashMap<String, Object>();

    String key;
    for(Iterator iterator = list.iterator(); iterator.hasNext(); ) {
      Object o = iterator.next();

      if (o instanceof BqyNode) {
        BqyNode node = (BqyNode)o;
        key = node._keyForAssociativeArray();
        // Raw nodes are stored in the map as their scriptable wrapper, while the list keeps
        // whatever element the superclass constructor produced.
        o = ScriptableBqyNode.scriptableFor(node);
      }
      else if (o instanceof ScriptableBqyNode) {
        key = ((ScriptableBqyNode)o).getNode()._keyForAssociativeArray();
      }
      else {
        // A null element throws NullPointerException here, and when two elements share a key the
        // later one replaces the earlier.
        key = o.toString();
      }

      keyMapping.put(key, o);
    }
  }

  public Object fn_item(Object name) {
  	// Looks the argument up by its string form through get, passing a null start.
  	return get(
  	  String.valueOf(name),
  	  null
  	);
  }

  public Object get(String name, Scriptable start) {
    if (!exportInit) {
      exportJs();
    }

  	if (jsFunctions.containsKey(JS_FUNCTION_PREFIX + name)) {
      return jsFunctions.get(JS_FUNCTION_PREFIX + name);
  	}

    if (jsProperties.containsKey(JS_PROPERTY_PREFIX + name)) {
      try {
        return ScriptableBqyNode.wrapNativeJavaObject(
          jsProperties.get(JS_PROPERTY_PREFIX + name).invoke(this, (Object[])null)
        );
      }
      catch(IllegalAccessException iae) {
        log.error(iae);
      }
      catch(InvocationTargetException ite) {
        log.error(
          "Invocation Exception: "+ite.getTargetException().toString(),
          ite.getTargetException()
        );
      }
    }

  	if (keyMapping.containsKey(name)) {
  	  return ScriptableBqyNode.wrapNativeJavaObject(
        keyMapping.get(name)
      );
  	}

    if (name.equals("length") || name.equals("Count"))  {
      return new Integer(list.size());
    }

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

    return Scriptable.NOT_FOUND;
  }

  public Object get(int index, Scriptable start) {
    if (-1 < index && index < list.size()) {
      return ScriptableBqyNode.wrapNativeJavaObject(
        list.get(index)
      );
    }

    return Scriptable.NOT_FOUND;
  }

  public boolean has(String name, Scriptable start) {
  	// Unlike get, has does not check exported functions or js_ properties.
  	if (keyMapping.containsKey(name)) {
  	  return true;
  	}

  	if (name.equals("length") || name.equals("Count"))  {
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

  public Object[] getIds() {
    String retval[] = new String[keyMapping.size()];
    int iteratorPoint = 0;
    for(
      Iterator iterator = keyMapping.keySet().iterator(); 
      iterator.hasNext();
    ) {
      retval[iteratorPoint++] = (String)iterator.next();
    }

    return retval;
  }

}
