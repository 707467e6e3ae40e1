/*
 * Adapts Rhino's reflective FunctionObject so Java methods called from script get plain Java
 * arguments and return script-friendly results. Before the superclass call runs, each
 * ScriptableBqyNode argument becomes its node, each NativeJavaObject becomes its unwrapped value
 * and Undefined becomes null. The return value then goes through
 * ScriptableBqyNode.wrapNativeJavaObject.
 */
package com.brinera.changemgmt.rhino.js;

import com.brinera.changemgmt.bqy.dom.ScriptableBqyNode;

import java.lang.reflect.Member;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

/** Subclass of FunctionObject which provides
 *  automatic wrapping and unwrapping of arguments
 *  to the method invoked (if possible).
 */
public class BqyFunctionObject extends 
  FunctionObject {
  public BqyFunctionObject(String name, 
                           Member methodOrConstructor, 
                           Scriptable scope) {
    super(name, methodOrConstructor, scope);
  }

  public Object 
  call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) 
    throws JavaScriptException {
    // The args array is rewritten in place, so the caller's array also holds the unwrapped values
    // after the call.
    for(int a=0; a < args.length; ++a) {
      Object o = args[a];
      if (o instanceof ScriptableBqyNode) {
        args[a] = ((ScriptableBqyNode)o).getNode();
      }
      else if (o instanceof NativeJavaObject) {
        args[a] = ((NativeJavaObject)o).unwrap();
      }
      else if (o instanceof Undefined) {
        args[a] = null;
      }
    }
    Object o = null;
    return ScriptableBqyNode.wrapNativeJavaObject(
      super.call(cx, scope, thisObj, args)
    );
  }
}
