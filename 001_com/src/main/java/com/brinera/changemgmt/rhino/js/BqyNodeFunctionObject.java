/*
 * Exposes one reflected BqyNode method as a script function bound to a ScriptableBqyNode.
 * FunctionObject is built around a placeholder method, and call never uses it. Instead call takes
 * the node from thisObj, unwraps the arguments as BqyFunctionObject does, invokes the stored
 * method on the node by reflection and wraps the result for script. A reflection failure is logged
 * and the call returns null instead of throwing.
 */
package com.brinera.changemgmt.rhino.js;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.ScriptableBqyNode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class BqyNodeFunctionObject extends 
  FunctionObject {
  private static final Log logger = Log.getLog(BqyNodeFunctionObject.class);

  private Method method;

  // Placeholder member handed to FunctionObject; calls go to the wrapped method instead
  private static final Method dummyMethod;

  static {
    Method tmp = null;
    try {
      // getMethod finds only public methods, and toString qualifies; it is never invoked through
      // FunctionObject because call is overridden.
      tmp = BqyNodeFunctionObject.class.getMethod("toString");
    }
    catch(NoSuchMethodException nsme) {
      logger.error("Could not found method \"toString()\".");
    }

    dummyMethod = tmp;
  }

  public BqyNodeFunctionObject(String actualFunctionName, 
                               Method method, 
                               ScriptableBqyNode node) {
    super(actualFunctionName, dummyMethod, node);

    this.method = method;
  }

  public Method getMethod() {
    return method;
  }

  public Object 
  call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) 
    throws
    JavaScriptException {
    try {
      // thisObj must be a ScriptableBqyNode; any other object makes this cast throw
      // ClassCastException, which is not caught here.
      BqyNode node = ((ScriptableBqyNode)thisObj).getNode();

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

      // The debug trace lists the runtime class of each argument after unwrapping, and prints null
      // for arguments that were Undefined or null.
      if (BqyNode.dynamicDebug) {
        System.err.println("BqyNodeFunctionObject.call() -- calling "+
          this.method.getName()+" with arguments ..."
        );
        for(int a=0; a < args.length; ++a) {
          Object o = args[a];
          System.err.println("  "+(o == null ? "null" : o.getClass().getName()));
        }
      }

      return ScriptableBqyNode.wrapNativeJavaObject(
        method.invoke(node, args)
      );
    }
    catch(IllegalAccessException iae) {
      logger.error(iae);
    }
    catch(InvocationTargetException ite) {
      // Logs the exception thrown inside the node method itself rather than the reflection wrapper
      // around it.
      Throwable throwable = ite.getTargetException();
      logger.error("Caught an InvocationTargetException caused by "+
        throwable,
        throwable
      );
    }

    return null;
  }

  public String toString() {
    return "BqyNodeFunctionObject wrapping method ... "+method;
  }
}
