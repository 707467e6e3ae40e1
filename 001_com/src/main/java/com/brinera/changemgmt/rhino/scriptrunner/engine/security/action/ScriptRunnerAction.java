/*
 * Evaluates script text from a reader in a given Rhino context and scope as a PrivilegedAction,
 * logging start and completion to the script environment. Each failure is reported both to the
 * environment log and to the class logger. Evaluator and ECMA errors are rethrown unchanged, while
 * wrapped Java exceptions, values thrown by the script and any other Throwable are rethrown inside
 * an ImpactManagerRuntimeException. run returns null on success.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine.security.action;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.ScriptableScriptEnvironment;

import java.io.BufferedReader;
import java.security.PrivilegedAction;
import java.util.Arrays;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.WrappedException;

/**
 * ScriptRunnerAction implements the java.security.PrivilegedAction
 * interface. This object will be executed in a specific protection
 * domain. The AccessController will use it's AccessControlContext object
 * to check authorization.
 *
 */
public class ScriptRunnerAction implements PrivilegedAction {

  private static final Log log = Log.getLog(ScriptRunnerAction.class);

  private Context context;
  private Scriptable scope;
  private BufferedReader reader;
  private String scriptName;
  private ScriptableScriptEnvironment env;

  /**
   * This is 1023 spaces ending in '^'. Taking its last n characters gives n-1 spaces and then a
   * caret under column n; for example, column 5 gives "    ^". A column above 1024 makes the
   * String constructor throw IndexOutOfBoundsException.
   */
  private static char[] errorPointer = new char[1024];

  static {
    Arrays.fill(errorPointer, ' ');
    errorPointer[errorPointer.length - 1] = '^';
  }


  public ScriptRunnerAction(Context context, Scriptable scope, BufferedReader br, String
                            scriptName, ScriptableScriptEnvironment env) {
    super();
    this.context = context;
    this.scope = scope;
    this.reader = br;
    this.scriptName = scriptName;
    this.env = env;
  }

  public Object run() {
    String msg = scriptName + ": ";

    try {
      env.js_log("Executing Script: "+this.scriptName);
      // Lines are numbered from 1, and scriptName is the source name that appears in error
      // positions.
      context.evaluateReader(scope, reader, scriptName, 1, null);
      env.js_log("Script completed without exception.");
    }
    catch (WrappedException we) {
      // The reported and rethrown exception is the wrapped Java cause when there is one, otherwise
      // the WrappedException itself.
      Throwable tw = we.getCause(); // the wrapped exception
      Throwable t = we; // the whole package
      if (tw != null) {
        t = tw;
      }

      String message = t.getMessage() == null ? tw.getMessage() : t.getMessage();
      this.env.js_log("JavaScript Error: " + message);
      log.error(msg, t);
      /////
      // Wrap all thrown exceptions in an ImpactManagerRuntimeException
      /////
      throw new ImpactManagerRuntimeException(t);
    }
    catch (JavaScriptException jse) {
      // A Java Throwable thrown from the script arrives wrapped in a NativeJavaObject and is
      // unwrapped so that the real Throwable is logged. Any other thrown value, such as a string,
      // falls back to the JavaScriptException.
      Object valueObj = jse.getValue();
      Object scriptError  = valueObj instanceof NativeJavaObject ? ((NativeJavaObject)valueObj).unwrap() : valueObj;
      Throwable t = scriptError instanceof  Throwable ? (Throwable)scriptError : jse;
      this.env.js_log("JavaScript Error: " + t.getMessage());
      log.error(msg, t);
      /////
      // Wrap all thrown exceptions in an ImpactManagerRuntimeException
      /////
      throw new ImpactManagerRuntimeException(t);
    }
    catch (EcmaError ecma) {
      String line = ecma.lineSource();
      this.env.js_log("JavaScript Error: " + ecma.getName() + ": " + ecma.getMessage() + " (" + ecma.sourceName()+ ", line " +
                                   ecma.lineNumber() + ")");
      /////
      // If we don't have a line source, we haven't
      // executed the JS line. Thus, there's no JS
      // context to print
      /////
      if (line == null) {
        log.error(msg + ecma.getName() + ": " + ecma.getMessage() + " (" + ecma.sourceName() + ", line " +
                           ecma.lineNumber() + ")");
      }
      else {
        log.error(msg + ecma.getName() + ": " + ecma.getMessage() + " (" + ecma.sourceName() + ", line " +
                           ecma.lineNumber() + ", column " + ecma.columnNumber() + ")");
        log.error(msg + line);
        // Prints the caret row under the logged source line to mark the error column.
        log.error(msg + new String(errorPointer, errorPointer.length - ecma.columnNumber(), ecma.columnNumber()));
      }

      log.error(msg, ecma);
      // ECMA errors are rethrown as they are, without wrapping, so callers see the Rhino error
      // type.
      throw ecma;
    }
    catch (EvaluatorException ee) {
      // WrappedException is caught first because it is a subclass of EvaluatorException; in the
      // reverse order this handler would shadow it and the code would not compile.
      String line = ee.lineSource();
      this.env.js_log("JavaScript Error: " + msg + ee.getMessage() + " (" + ee.sourceName() + ", line " +
                                   ee.lineNumber() + ")");
      if (line == null) {
        log.error(msg + ee.getMessage() + " (" + ee.sourceName() + ", line " +
                           ee.lineNumber() + ")");
      }
      else {
        log.error(msg + ee.getMessage() + " (" + ee.sourceName() + ", line " +
                           ee.lineNumber() + ", column " + ee.columnNumber() + ")");
        log.error(msg + line);
        log.error(msg + new String(errorPointer, errorPointer.length - ee.columnNumber(), ee.columnNumber()));
      }

      log.error(msg, ee);
      throw ee;
    }
    catch (Throwable t) {
      log.error(msg, t);
      /////
      // Wrap all  exceptions in an ImpactManagerRuntimeException
      /////
      throw new ImpactManagerRuntimeException(t);
    }

    return null;
  }
}
