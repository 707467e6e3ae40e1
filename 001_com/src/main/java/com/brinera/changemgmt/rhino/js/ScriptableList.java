/*
 * Base adapter that exposes a Java list to Rhino as a Scriptable and lets subclasses publish
 * members by naming convention. On first lookup, exportJs scans the public methods of the runtime
 * class. Each fn_ method becomes a FunctionObject and each js_ method is kept as a property
 * getter, and script reaches both by the name without its prefix. Elements are wrapped on entry
 * and index writes unwrap NativeJavaObject values. unwrap converts the contents back for Java, as
 * a List, or as an array when the data started as an array.
 */
package com.brinera.changemgmt.rhino.js;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.ScriptableBqyNode;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Scriptable;

public abstract class ScriptableList implements
  Scriptable {
  protected static Log log = Log.getLog(ScriptableList.class);

  protected static final String JS_PROPERTY_PREFIX = "js_";
  protected static final String JS_FUNCTION_PREFIX = "fn_";

  // Script properties (js_*) and functions (fn_*), found by reflection
  protected HashMap<String, Method> jsProperties;
  protected HashMap<String, FunctionObject> jsFunctions;
  // The list maintained by the object
  protected List<Object> list;
  protected boolean convertedFromArray;

  protected boolean exportInit;

  protected ScriptableList(List<Object> list,
                           boolean convertedFromArray) {
    // Copies the incoming list, so later changes to the caller's list are not seen, and wraps each
    // element for script.
    List<Object> wrappedList = new ArrayList<Object>();
    for(
      Iterator iterator = list.iterator();
      iterator.hasNext();
    ) {
      Object o = iterator.next();
      wrappedList.add(ScriptableBqyNode.wrapNativeJavaObject(o));
    }

    this.list = wrappedList;
  	this.exportInit = false;
  	this.convertedFromArray = convertedFromArray;
  }

  protected void exportJs() {
  	// The flag is set first so exportJs runs once per instance; get and the subclasses call it on
  	// demand because they may be queried before any export.
  	this.exportInit = true;
  	this.jsFunctions = new HashMap<String, FunctionObject>();
  	this.jsProperties = new HashMap<String, Method>();	
    // getMethods includes inherited public methods, so fn_toString and fn_valueOf here are
    // exported as toString and valueOf for every subclass.
    Method methods[] = this.getClass().getMethods();
  	for(int a=0; a < methods.length; ++a) {
  	  String name = methods[a].getName();

      if (name.startsWith(JS_FUNCTION_PREFIX)) {
  	    this.jsFunctions.put(
          name,
          new FunctionObject(
            name,
            methods[a], 
            this
          )
        );
      }

      if (name.startsWith(JS_PROPERTY_PREFIX)) {
        this.jsProperties.put(
          name,
          methods[a]
        );
      }
  	}
  }

  public boolean isConvertedFromArray() {
    return convertedFromArray;
  }

  public <T> Object unwrap(Class<T> clz) {
    for(int a=0; a < list.size(); ++a) {
      Object o = list.get(a);
      // Elements are unwrapped in place, so the list returned or copied below holds plain Java
      // values.
      Object unwrapped = ScriptableBqyNode.unwrapNativeJsObject(o);
      if (unwrapped != o) {
      	list.set(a, unwrapped);
      }
    }

  	// Don't unwrap ... some code may depend on a hash or list
  	if (!isConvertedFromArray()) {  		
  	  return list;
  	}
  	else {
      // Just unwrap as object[] -- caller must decide
      //  what to do with it
      if (clz == null) {
        return list.toArray();
      }
       
      try {
      	// A zero-length array of the requested component type lets toArray allocate a correctly
      	// typed result; an element of another type causes an ArrayStoreException, which is
      	// rethrown wrapped.
      	Object[] retval = (Object[])Array.newInstance(clz, 0);
        return list.toArray(
          retval
        );
      }
      catch(Throwable t) {
      	throw new ImpactManagerRuntimeException(
          "Unable to unwrap array",
          t
        );
      }
    }
  }

  public String js_Class() {
    return getClassName();
  }
  
  public Object js_Count() {
    return new Integer(list.size());
  }

  public Object js_length() {
    return new Integer(list.size());
  }

  public String fn_toString() {
    return list.toString();
  }

  public String fn_valueOf() {
    return list.toString();
  }

  public List<Object> getList() {
    return list;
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
        // Property getters are called with no arguments; if the call fails, the error is logged
        // and the lookup returns NOT_FOUND.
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
    
    return Scriptable.NOT_FOUND;
  }

  public String getClassName() {
    return this.getClass().getName();
  }

  public boolean has(int index, Scriptable start) {
    return (
      -1 < index && index < list.size()
    );
  }

  public Object[] getIds() {
    // Ids are 0-based positions, matching has(int).
    Object retval[] = new Object[list.size()];
    for(int a=0; a < retval.length; ++a) {
      retval[a] = new Integer(a);
    }
    return retval;
  }

  public Object getDefaultValue(Class typeHint) {
    return this.toString();
  }

  public boolean hasInstance(Scriptable instance) {
    return (
      this.equals(instance)
    );
  }

  /** Named writes, deletions and prototype/scope changes are ignored */
  public void put(String name, Scriptable start, Object value) {
  }

  public void put(int index, Scriptable start, Object value) {
  	if (value instanceof NativeJavaObject) {
  		value = ((NativeJavaObject)value).unwrap();
  	}
    // Unlike named writes, index writes replace the stored element, and an index outside the list
    // makes set throw.
    list.set(index, value);
  }

  public void delete(String name) {
  }

  public void delete(int index) {
  }

  public void setPrototype(Scriptable prototype) {
  }

  public void setParentScope(Scriptable parent) {
  }

  public Scriptable getPrototype() {
    return null;
  }

  public Scriptable getParentScope() {
    return null;
  }

}
