/*
 * Gives Rhino scripts a set of environment functions. Each js_ method adapts the script's
 * arguments, for example by unwrapping NativeJavaObject values or picking among overloads. It then
 * passes a Request to the ExecutionThread and casts the value that comes back; the Request names a
 * method on the ScriptEnvironment and carries its arguments and parameter types. Checked
 * exceptions that a method declares are rethrown unchanged, and any other failure is wrapped in
 * the unchecked ImpactManagerRuntimeException. The constructor and js_loadScript share the
 * executingScripts list: each records the script it runs there, so that loading text identical to
 * a still-running script is rejected as recursive. close() sends a final request and then closes
 * the thread whether or not that request succeeded.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.brinera.changemgmt.bqy.dom.BqyDocument;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.ScriptableBqyNode;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;
import com.brinera.changemgmt.jdbc.FinderException;
import com.brinera.changemgmt.rhino.js.ScriptableBqyList;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.Request;
import com.brinera.changemgmt.transformer.TransformerConstants;
import com.brinera.changemgmt.util.service.FileSystem;
import com.brinera.changemgmt.util.service.ScriptEnvironment;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.apache.log4j.Level;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.NativeJavaArray;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.WrappedException;

public class ScriptableScriptEnvironment extends ScriptableFunctionExportObject
{
   /**
    * Receives the error reports for unsupported call signatures in js_writeBqyDom and
    * js_setLogLevel; these are logged directly, not sent through the thread.
    */
   private Log scriptLogger;
   /**
    * Target of every Request built in this class; js_getParameterValue is the only method that
    * calls it directly.
    */
   private ScriptEnvironment env;
   /**
    * Runs each Request on env and hands back its result or its exception; close() closes it.
    */
   private ExecutionThread thread;
   /**
    * Used, together with scriptable, only by js_loadScript to evaluate included script text in the
    * shared scope.
    */
   private Context context;
   private Scriptable scriptable;
   /**
    * ScriptDetails for the scripts now running in this task, outermost first; js_loadScript
    * compares their texts to detect a recursive load.
    */
   private List executingScripts;


/**
 * Resolves the current script's uuid to a repository path and file, reads its text through the
 * thread and records it as the first executing script, so an include whose text equals the
 * top-level script is reported as recursive; js_getRepository(null) takes the no-name branch and
 * so yields the default repository.
 */
public ScriptableScriptEnvironment(final Context context, final Scriptable scriptable, final Log scriptLogger, final ScriptEnvironment env, final ExecutionThread thread)
   throws InterruptedException, BaseException, SQLException, FinderException, java.io.IOException
{
  this.context = context;
  this.scriptable = scriptable;
  this.scriptLogger = scriptLogger;
  this.env = env;
  this.thread = thread;
  executingScripts = new ArrayList();
  ScriptableS9Repository s9Repository = js_getRepository(null);
  
  String scriptUuid = env.getScriptUuid();
  String path = s9Repository.js_getPathForUuid(scriptUuid);
  File file = s9Repository.js_retrieveFile(scriptUuid, new Integer(-1));
  String scriptText;			

  try
  {
    // An IOException from readScriptText is rethrown as declared; every other failure, including
    // an InterruptedException, is wrapped.
    scriptText = (String) thread.executeRequest(new Request(env, "readScriptText", new Object[] { file }, new Class[] { File.class }));
  }
  catch (Exception e)
  {
    if (e instanceof java.io.IOException)
      throw (java.io.IOException) e;
    else
      throw new ImpactManagerRuntimeException(e);
  }
  
  ScriptDetails scriptDetails = 
     new ScriptDetails (scriptUuid,
                        path, 
                        scriptText);
  executingScripts.add(scriptDetails);
}

public String getClassName()
{
   return "ScriptableScriptEnvironment";
}

/**
 * Implements Script.getBqyDocument(...)
 */

public ScriptableBqyNode js_getBqyDocument(String path,
                                           Object param1,
                                           Object param2)
   throws InterruptedException,
          BaseException,
          DomException
{
  try
   {
    // Only path is forwarded; param1 and param2 are ignored, and the document is always requested
    // with readOnly false.
    Boolean readOnly = Boolean.FALSE;
    ScriptableBqyNode node =
       (ScriptableBqyNode) thread.executeRequest(new Request(env, "getBqyDocument", new Object[] { path, readOnly }, new Class[] { String.class, boolean.class }));
    return node;
  }
  catch (Exception e)
  {
    if (e instanceof java.lang.InterruptedException)
      throw (java.lang.InterruptedException) e;
    else if (e instanceof BaseException)
        throw (BaseException) e;
    else if (e instanceof DomException)
        throw (DomException) e;
    else
      throw new ImpactManagerRuntimeException(e);
  }
}

/**
 * Implements Script.getParameterValue(...)
 */

public String js_getParameterValue(String name)
   throws InterruptedException
{
  // Reads straight from env without a Request, so failures here are not wrapped the way the other
  // accessors wrap them.
  return env.getParameterValue(name);
}

/**
 * Implements Script.getParameterValues(...)
 */

public String[] js_getParameterValues(String name)
   throws InterruptedException
{
    try
    {
      // If the returned value is not a String[], the ClassCastException is raised inside the try
      // and is wrapped by the catch like any other failure.
      return (String[]) thread.executeRequest(new Request(env, "getParameterValues", new Object[] { name }, new Class[] { String.class }));
    }
    catch (Exception e)
    {
      if (e instanceof java.lang.InterruptedException)
        throw (java.lang.InterruptedException) e;
      else
        throw new ImpactManagerRuntimeException(e);
    }
}

/**
 * Implements Script.createTempFile(...)
 */

public File js_createTempFile(String ext)
   throws InterruptedException,
          java.io.IOException
{
  try
  {
    return (File) thread.executeRequest(new Request(env, "createTempFile", new Object[] { ext }, new Class[] { String.class }));
  }
  catch (Exception e)
  {
    if (e instanceof java.lang.InterruptedException)
      throw (java.lang.InterruptedException) e;
    else if (e instanceof java.io.IOException)
        throw (java.io.IOException) e;
    else
      throw new ImpactManagerRuntimeException(e);
  }
}

/**
 * Implements Script.getRepository(...)
 */

public ScriptableS9Repository js_getRepository(final Object name)
   throws InterruptedException,
          BaseException
{
  Object param = name;

  // A script may pass a wrapped Java object; unwrapping lets a wrapped java.lang.String still
  // select a named repository.
  if (param instanceof NativeJavaObject)
  {
    param = ((NativeJavaObject) name).unwrap();
  }

  // Only a String selects a named repository; null, Undefined or any other value falls through to
  // the no-argument request, which is why internal callers pass null to get the default one.
  if (param instanceof String)
  {
    try
    {
      return (ScriptableS9Repository) thread.executeRequest(new Request(env, "getRepository", new Object[] { (String) param }, new Class[] { String.class }));
    }
    catch (Exception e)
    {
      if (e instanceof java.lang.InterruptedException)
        throw (java.lang.InterruptedException) e;
      else if (e instanceof BaseException)
        throw (BaseException) e;
      else
        throw new ImpactManagerRuntimeException(e);
    }
  }
  else
  {
    try
    {
      return (ScriptableS9Repository) thread.executeRequest(new Request(env, "getRepository", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
    }
    catch (Exception e)
    {
      if (e instanceof java.lang.InterruptedException)
        throw (java.lang.InterruptedException) e;
      else if (e instanceof BaseException)
        throw (BaseException) e;
      else
        throw new ImpactManagerRuntimeException(e);
    }
  }
}

/**
 * Implements Script.writeBqyDom(...)
 */

public File js_writeBqyDom(final Object param1, final Object param2)
   throws InterruptedException,
          BaseException
{
  // We're looking for one of three signatures:
  //
  //    writeBqyDom(BqyDocument)
  //    writeBqyDom(BqyDocument, File)
  //    writeBqyDom(BqyDocument, String)

  if (param1 instanceof BqyDocument)
  {
    BqyDocument b = (BqyDocument) param1;
    File f = null;

    // The type of param2 picks the overload: a File is used as given, a String becomes a File
    // path, and anything else (Undefined when the script passed one argument, or null) sends the
    // one-argument request and returns its result at once.
    if (param2 instanceof File)
    {
      f = (File) param2;
    }
    else if (param2 instanceof String)
    {
      f = new File((String) param2);
    }
    else
    {
      try
      {
        return (File) thread.executeRequest(new Request(env, "writeBqyDom", new Object[] { b }, new Class[] { BqyDocument.class }));
      }
      catch (Exception e)
      {
        if (e instanceof java.lang.InterruptedException)
          throw (java.lang.InterruptedException) e;
        else if (e instanceof BaseException)
          throw (BaseException) e;
        else
          throw new ImpactManagerRuntimeException(e);
      }
    }

    // Reached only in the File and String cases, with f already set.
    try
    {
      return (File) thread.executeRequest(new Request(env, "writeBqyDom", new Object[] { b, f }, new Class[] { BqyDocument.class, File.class }));
    }
    catch (Exception e)
    {
      if (e instanceof java.lang.InterruptedException)
        throw (java.lang.InterruptedException) e;
      else if (e instanceof BaseException)
        throw (BaseException) e;
      else
        throw new ImpactManagerRuntimeException(e);
    }
  }
  else
  {
    // For an unsupported first argument, each argument is described as class:toString, or "null",
    // in an error log and null is returned to the script instead of throwing; a Java String "a"
    // and a null give "(java.lang.String:a, null)".
    String className1 = "null";
    String className2 = "null";

    if (param1 != null)
    {
      className1 = param1.getClass().getName() + ":" + param1.toString();
    }
    if (param2 != null)
    {
      className2 = param2.getClass().getName() + ":" + param2.toString();
    }

    scriptLogger.error("writeBqyDom(...) method doesn't support signature (" + className1 + ", " + className2 + ")");
    return null;
  }
}

public void close()
   throws java.io.IOException
{
  try
  {
    // Any failure of the env close request is wrapped unchecked, even though IOException is
    // declared.
    thread.executeRequest(new Request(env, "close", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
  }
  catch (Exception e)
  {
    throw new ImpactManagerRuntimeException(e);
  }
  finally
  {
    // Runs after the close request whether it succeeded or failed, so the thread is closed in both
    // cases.
    thread.close();
  }
}

/**
 * Static, so it only needs a scope: defines the DOM access modes 1 and 2, then lets
 * ScriptEventName and IrsConstants add their own names, then defines seven strategy names that all
 * hold 0.
 */
public static void addConstants(final Scriptable scriptable)
{
  final Integer bqReadOnlyDom = new Integer(1);
  final Integer bqReadWriteDom = new Integer(2);

  scriptable.put("bqReadOnlyDom", scriptable, bqReadOnlyDom);
  scriptable.put("bqReadWriteDom", scriptable, bqReadWriteDom);

  ScriptEventName.addConstants(scriptable);
  IrsConstants.addConstants(scriptable);
  
  final Integer bqCompleteConversionStrategy = new Integer(0);
  final Integer bqDashboardReportStrategy    = new Integer(0);
  final Integer bqDatamodelUpgradeStrategy   = new Integer(0);
  final Integer bqIndexingStrategy           = new Integer(0);
  final Integer bqJavascriptUpdateStrategy   = new Integer(0);
  final Integer bqMinimalConversionStrategy  = new Integer(0);
  final Integer bqToolbarUpgradeStrategy     = new Integer(0);

  scriptable.put("bqCompleteConversionStrategy", scriptable, bqCompleteConversionStrategy);
  scriptable.put("bqDashboardReportStrategy",    scriptable, bqDashboardReportStrategy   );
  scriptable.put("bqDatamodelUpgradeStrategy",   scriptable, bqDatamodelUpgradeStrategy  );
  scriptable.put("bqIndexingStrategy",           scriptable, bqIndexingStrategy          );
  scriptable.put("bqJavascriptUpdateStrategy",   scriptable, bqJavascriptUpdateStrategy  );
  scriptable.put("bqMinimalConversionStrategy",  scriptable, bqMinimalConversionStrategy );
  scriptable.put("bqToolbarUpgradeStrategy",     scriptable, bqToolbarUpgradeStrategy    );
}

/**
 * param is the file to load, either a File or an include name; param2 is an optional source name;
 * param3 is an optional uuid of the including script. The method resolves the file, reads its
 * text, rejects a recursive load, records the script, evaluates it in the shared scope, removes
 * the record again and returns the evaluation result.
 */
public Object js_loadScript(final Object param, final Object param2, Object param3)
   throws BaseException, 
          JavaScriptException, 
          EcmaError, 
          InterruptedException, 
          SQLException, 
          FinderException

{
  String scriptText;			
  Object sourceName = param2;
  Object scriptUuid = param3;
  Object result;
  File file = null;

  Object p = param;

  if (p instanceof NativeJavaObject)
  {
    p = ((NativeJavaObject) p).unwrap();
  }

  // With no uuid passed, the current script's uuid from env is used; it is the base against which
  // a string include is resolved and from which pathName is looked up.
  if (scriptUuid instanceof Undefined || scriptUuid == null)
  {
    try
    {
      scriptUuid = thread.executeRequest(new Request(env, "getScriptUuid", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
    }
    catch (Exception e)
    {
      if (e instanceof BaseException)
        throw (BaseException) e;
      else if (e instanceof JavaScriptException)
        throw (JavaScriptException) e;
      else if (e instanceof InterruptedException)
          throw (InterruptedException) e;
      else if (e instanceof EcmaError)
        throw (EcmaError) e;
      else if (e instanceof SQLException)
        throw (SQLException) e;
      else if (e instanceof FinderException)
        throw (FinderException) e;
      else
        throw new ImpactManagerRuntimeException(e);
    }
  }

  // For a File, the source name reported by Rhino defaults to its absolute path.
  if (p instanceof java.io.File)
  {
    if (sourceName instanceof Undefined || sourceName == null)
    {
      sourceName = ((java.io.File) p).getAbsolutePath();
    }

    file = (java.io.File) p;
  }
  else if (p instanceof String)
  {
    // For a String, the include is resolved through the default repository by findIncludeFileUuid,
    // relative to scriptUuid, which must be a String at this point.
    ScriptableS9Repository s9Repository = js_getRepository(null);
    log.debug("js_loadScript() -- calling findIncludeFileUuid() ... scriptUuid = '" + scriptUuid + "' fileObject = '" + p + "'");
    String fileUuid = s9Repository.findIncludeFileUuid((String) scriptUuid, (String) p).toString();
    log.debug("js_loadScript() -- findIncludeFileUuid() returned '" + fileUuid + "'");

    try
    {
      if (sourceName instanceof Undefined || sourceName == null)
      {
        // The source name defaults to the include's repository path, so Rhino errors name the
        // repository file.
        sourceName = s9Repository.js_getPathForUuid(fileUuid);
      }

      file = s9Repository.js_retrieveFile(fileUuid, Undefined.instance);
    }
    catch (IOException ioe)
    {
      // The IOException is replaced by a BaseException that names the include and its uuid; the
      // original exception is not attached.
      String mesg = "Caught an IOException while retrieving include file '" + p + "' with UUID '" + fileUuid + "'";
      log.debug(mesg);
      throw new BaseException(mesg);
    }
  }
  else
  {
    // Any other first argument, including null or Undefined, is rejected before any file is read.
    throw new BaseException("The first parameter, fileObject, must be either a Java File instance or a string specifying the path to the script");
  }

  // The outer catches decide what reaches the script: EcmaError, WrappedException and
  // JavaScriptException pass through unchanged, and everything else becomes a BaseException.
  try
  {
    try
    {
      scriptText = (String) thread.executeRequest(new Request(env, "readScriptText", new Object[] { file }, new Class[] { File.class }));
    }
    catch (Exception e)
    {
      if (e instanceof IOException)
        throw (IOException) e;
      else
      {
        throw new ImpactManagerRuntimeException(e);
      }
    }
    // Check executingScripts for a script with the same text (recursive load)
    ScriptableS9Repository s9Repository = js_getRepository(null);
    // scriptUuid may be a Uuid (from param3) or a String (from env), so both are reduced to a
    // String before the path lookup.
    String includeFileUuid = scriptUuid instanceof Uuid?scriptUuid.toString():(String)scriptUuid;
    String pathName = s9Repository.js_getPathForUuid(includeFileUuid);
    Iterator iterator = executingScripts.iterator();
    
    // Matching is by script text, not by uuid or path. With A and B executing and the new text
    // equal to A's, the message lists A, then "calls B", then "calls" the new path.
    while (iterator.hasNext())
    {
      ScriptDetails scriptDetails = (ScriptDetails)iterator.next();
      
      if (scriptDetails.text.equals(scriptText))
      {
        StringBuffer buf = new StringBuffer();
        
        buf.append("Recursive loadScript() detected. The script with UUID = '");
        buf.append(scriptUuid);
        buf.append("', path = '");
        buf.append(pathName);
        buf.append("' was called while a script with the same content was still executing in this task");
        buf.append("\nThe loop is as follows ...");
        buf.append("\n...  ");
        buf.append(scriptDetails.path);
        
        // The entries after the match are the scripts between the first copy and this load,
        // appended in call order to show the loop.
        while (iterator.hasNext())
        {
          scriptDetails = (ScriptDetails)iterator.next();
          buf.append("\n...    calls ");
          buf.append(scriptDetails.path);
        }
        
        buf.append("\n...    calls ");
        buf.append(pathName);
        buf.append(" (which has the same content as the first script listed)");

        // Thrown inside the outer try, so the final catch below turns it into another
        // BaseException that carries this one as its cause.
        throw new BaseException(buf.toString());
      }
    }
    
    ScriptDetails scriptDetails = 
       new ScriptDetails (includeFileUuid,
                          pathName, 
                          scriptText);
    // Recorded before evaluation, so loadScript calls made by the script being evaluated see it in
    // the chain.
    executingScripts.add(scriptDetails);
    
    // Asks Rhino to generate debug information for the code it compiles next.
    context.setGeneratingDebug(true);
    
    try
    {
      // Evaluated in the shared scope, numbering lines from 1 under sourceName, which must be a
      // String by now.
      result = context.evaluateString(scriptable, scriptText, (String) sourceName, 1, null);
      
    }
    catch (WrappedException e)
    {
      // A Java exception raised inside script code is unwrapped so the catches below see its own
      // type rather than Rhino's wrapper.
      throw (Exception) e.getCause();				
    }
    catch (JavaScriptException e)
    {
      // A script throw of a Java exception arrives as the thrown value, possibly wrapped;
      // unwrapping lets the original Exception propagate instead of the JavaScriptException.
      Object wrapped = e.getValue();
      if (wrapped instanceof NativeJavaObject)
      {
        wrapped = ((NativeJavaObject)wrapped).unwrap();						
      }
      
      if (wrapped instanceof Exception)
      {
        throw (Exception)wrapped;
      }
      else
      {
        // A thrown value that is not an Exception, such as a plain script string, keeps the
        // JavaScriptException, which the outer catch passes on unchanged.
        throw e;
      }
    }
    
    // Reached only when evaluation returns normally.
    executingScripts.remove(scriptDetails);
    return result;
  }
  catch (EcmaError e)
  {
    throw e;
  }
  catch (WrappedException e)
  {
    throw e;
  }
  catch (JavaScriptException e)
  {
    throw e;
  }
  catch (Exception e)
  {
    // Every remaining failure, such as an IOException from reading the file, a runtime exception
    // or an unwrapped Java exception from the script, is printed to stderr and reported as a
    // BaseException naming the source.
    e.printStackTrace();
    throw new BaseException("Caught an exception while loading script '" + sourceName + "'", e);
  }
}

public Level getLogLevel()
   throws InterruptedException
{
  try
  {
    // The env value is cast to log4j Level; InterruptedException is the only failure passed
    // through unwrapped.
    return (Level) thread.executeRequest(new Request(env, "getLogLevel", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
  }
  catch (Exception e)
  {
    if (e instanceof InterruptedException)
      throw (InterruptedException) e;
    else
      throw new ImpactManagerRuntimeException(e);
  }
}

/**
 * No checked exception is declared, so every failure of the request is wrapped.
 */
public void setLogLevel(Level level)
{
  try
  {
    thread.executeRequest(new Request(env, "setLogLevel", new Object[] { level }, new Class[] { Level.class }));
  }
  catch (Exception e)
  {
    throw new ImpactManagerRuntimeException(e);
  }
}

public void js_log(final Object message)
{
  // Logs at the ALWAYS level; a null message fails with NullPointerException before anything is
  // sent.
  js_logAlways(message.toString());
}

public void js_logClassName(final Object param, final Object param2)
   throws InterruptedException
{
  // param2 is Undefined when the script passed only one argument; then the class name of param, or
  // "null", is logged.
  if (param2 instanceof Undefined)
  {
     if (param == null)
     {
        js_logAlways("null");
     }
     else
     {
        js_logAlways(param.getClass().getName());
     }
  }
  else
  {
     // In the two-argument form, param's text is joined to param2's class name with no separator,
     // so "x" and a String give "xjava.lang.String"; a null param fails with NullPointerException.
     js_logAlways(param.toString() + ((param2 == null) ? "null" : param2.getClass().getName()));
  }
}

public void js_logAlways(final Object message)
{
  try
  {
    // Each level method sends the same "log" request: the message text, a LogLevel constant and
    // the matching TransformerConstants code, declared as Object, Level and int.
    thread.executeRequest(new Request(env, "log", new Object[] { message.toString(), LogLevel.ALWAYS, new Integer(TransformerConstants.LOG_ALWAYS) }, new Class[] { Object.class, Level.class, int.class }));
  }
  catch (Exception e)
  {
    throw new ImpactManagerRuntimeException(e);
  }
}

public void js_logDebug(final Object message)
{
  try
  {
    thread.executeRequest(new Request(env, "log", new Object[] { message.toString(), LogLevel.DEBUG, new Integer(TransformerConstants.LOG_DEBUG) }, new Class[] { Object.class, Level.class, int.class }));
  }
  catch (Exception e)
  {
    throw new ImpactManagerRuntimeException(e);
  }
}

public void js_logInfo(final Object message)
{
  try
  {
    thread.executeRequest(new Request(env, "log", new Object[] { message.toString(), LogLevel.INFO, new Integer(TransformerConstants.LOG_INFO) }, new Class[] { Object.class, Level.class, int.class }));
  }
  catch (Exception e)
  {
    throw new ImpactManagerRuntimeException(e);
  }
}

public void js_logWarn(final Object message)
{
  try
  {
    thread.executeRequest(new Request(env, "log", new Object[] { message.toString(), LogLevel.WARN, new Integer(TransformerConstants.LOG_WARN) }, new Class[] { Object.class, Level.class, int.class }));
  }
  catch (Exception e)
  {
    throw new ImpactManagerRuntimeException(e);
  }
}

public void js_logError(final Object message)
{
  try
  {
    thread.executeRequest(new Request(env, "log", new Object[] { message.toString(), LogLevel.ERROR, new Integer(TransformerConstants.LOG_ERROR) }, new Class[] { Object.class, Level.class, int.class }));
  }
  catch (Exception e)
  {
    throw new ImpactManagerRuntimeException(e);
  }
}

public void js_logFatal(final Object message)
{
  try
  {
    thread.executeRequest(new Request(env, "log", new Object[] { message.toString(), LogLevel.FATAL, new Integer(TransformerConstants.LOG_FATAL) }, new Class[] { Object.class, Level.class, int.class }));
  }
  catch (Exception e)
  {
    throw new ImpactManagerRuntimeException(e);
  }
}

public String[] js_getFileLines(Object file, Object encoding)
   throws InterruptedException, java.io.IOException, BaseException
{
  try
  {
    // file and encoding are forwarded as they are, declared as Object, so any conversion of script
    // values is left to env.
    return (String[])thread.executeRequest(new Request(env, "getFileLines", new Object[] { file, encoding }, new Class[] { Object.class, Object.class }));
  }
  catch (Exception e)
  {
    if (e instanceof BaseException)
      throw (BaseException) e;
    else if (e instanceof java.io.IOException)
      throw (java.io.IOException) e;
    else if (e instanceof InterruptedException)
      throw (InterruptedException) e;
    else
      throw new ImpactManagerRuntimeException(e);
  }
}

/**
 * Sends no Request; it always prints to stderr and then throws a checked Exception.
 */
public void js_throwAnException()
   throws Exception
{
   System.err.println("S9Repository.throwAnException() -- throwing a wobbly ...");
   throw new Exception("The stack trace should include ScriptableScriptEnvironment.throwAnException()");
}

public void js_expandRequestAction(String serviceName, Object source)
   throws InterruptedException, SQLException, BaseException, FinderException
{
  // The list may arrive as a Java List, as a ScriptableBqyList (whose backing list is used) or as
  // a NativeJavaObject wrapping a List.
  List list = null;

  if (source instanceof List)
  {
    list = (List)source;
  }
  else if (source instanceof ScriptableBqyList)
  {
    list = ((ScriptableBqyList)source).getList();
  }
  else if (source instanceof NativeJavaObject)
  {
    Object o = ((NativeJavaObject) source).unwrap();
    if (o instanceof List)
      list = (List)o;
  }

  // For any other source, or a wrapped object that is not a List, the method returns without
  // sending a request.
  if (list != null)
  {
    try
    {
      thread.executeRequest(new Request(env, "expandRequestAction", new Object[] { serviceName, list }, new Class[] { String.class, List.class }));
    }
    catch (Exception e)
    {
      if (e instanceof InterruptedException)
        throw (InterruptedException) e;
      else if (e instanceof SQLException)
        throw (SQLException) e;
      else if (e instanceof BaseException)
          throw (BaseException) e;
      else if (e instanceof FinderException)
        throw (FinderException) e;
      else
        throw new ImpactManagerRuntimeException(e);
    }
  }
}

public boolean js_isServerMode()
   throws InterruptedException
{
  try
   {
    // The result is cast to Boolean and unboxed; a null or non-Boolean result fails inside the try
    // and is wrapped.
    return ((Boolean) thread.executeRequest(new Request(env, "isServerMode", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES))).booleanValue();
  }
  catch (Exception e)
  {
    if (e instanceof java.lang.InterruptedException)
      throw (java.lang.InterruptedException) e;
    else
      throw new ImpactManagerRuntimeException(e);
  }
}

public boolean js_isDesktopMode()
   throws InterruptedException
{
  try
   {
    return ((Boolean) thread.executeRequest(new Request(env, "isDesktopMode", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES))).booleanValue();
  }
  catch (Exception e)
  {
    if (e instanceof java.lang.InterruptedException)
      throw (java.lang.InterruptedException) e;
    else
      throw new ImpactManagerRuntimeException(e);
  }
}

public void js_setProgress(Integer percent)
   throws InterruptedException
{
  try
  {
    // The Integer is forwarded with a declared parameter type of int.
    thread.executeRequest(new Request(env, "setActionProgress", new Object[] { percent }, new Class[] { int.class }));
  }
  catch (Exception e)
  {
    if (e instanceof java.lang.InterruptedException)
      throw (java.lang.InterruptedException) e;
    else
      throw new ImpactManagerRuntimeException(e);
  }
}

public Uuid js_getMimeTypeUuid(String extension)
   throws InterruptedException
{
  try
  {
    return (Uuid) thread.executeRequest(new Request(env, "getMimeTypeUuid", new Object[] { extension }, new Class[] { String.class }));
  }
  catch (Exception e)
  {
    if (e instanceof java.lang.InterruptedException)
      throw (java.lang.InterruptedException) e;
    else
      throw new ImpactManagerRuntimeException(e);
  }
}

public FileSystem js_getFileSystem()
   throws InterruptedException
{
  try
   {
    return (FileSystem) thread.executeRequest(new Request(env, "getFileSystem", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
  }
  catch (Exception e)
  {
    if (e instanceof java.lang.InterruptedException)
      throw (java.lang.InterruptedException) e;
    else
      throw new ImpactManagerRuntimeException(e);
  }
}

public Uuid js_getNullUuid() 
throws InterruptedException
{
  try
   {
    return (Uuid) thread.executeRequest(new Request(env, "getNullUuid", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
  }
  catch (Exception e)
  {
    if (e instanceof java.lang.InterruptedException)
      throw (java.lang.InterruptedException) e;
    else
      throw new ImpactManagerRuntimeException(e);
  }
}

public void js_updateDescription(String description)
throws InterruptedException
{
  try
  {
    thread.executeRequest(new Request(env, "updateActionDescription", new Object[] { description }, new Class[] { String.class }));
  }
  catch (Exception e)
  {
    if (e instanceof java.lang.InterruptedException)
      throw (java.lang.InterruptedException) e;
    else
      throw new ImpactManagerRuntimeException(e);
  }
}

public String js_getDescription()
throws InterruptedException
{
  try
  {
    return (String) thread.executeRequest(new Request(env, "getActionDescription", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
  }
  catch (Exception e)
  {
    if (e instanceof java.lang.InterruptedException)
      throw (java.lang.InterruptedException) e;
    else
      throw new ImpactManagerRuntimeException(e);
  }
}

public void js_interrupt()
{
  try
  {
    thread.executeRequest(new Request(env, "interrupt", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
  }
  catch (Exception e)
  {
    throw new ImpactManagerRuntimeException(e);
  }
}

public String js_md5Hash(final Object input)
   throws BaseException
{
  // input must be a NativeJavaArray; any other value fails with ClassCastException before a
  // request is sent.
  NativeJavaArray array = (NativeJavaArray)input;
  Object contents = array.unwrap();
  // A char[] is used as is, and any other content is cast to byte[] and decoded with the platform
  // default charset, so non-ASCII bytes can hash differently on different platforms.
  String data = (contents instanceof char[]) ? new String((char[]) contents) : new String((byte[]) contents);
  
  try
  {
    return (String) thread.executeRequest(new Request(env, "md5Hash", new Object[] { data }, new Class[] { String.class }));
  }
  catch (Exception e)
  {
    if (e instanceof BaseException)
      throw (BaseException) e;
    else
      throw new ImpactManagerRuntimeException(e);
  }
}

public void js_setLogLevel(Object level)
{
  // The script may pass a wrapped org.apache.log4j.Level. Any other value is logged as an error
  // and the level is left unchanged.
  if (level instanceof NativeJavaObject)
  {
    level = ((NativeJavaObject) level).unwrap();
  }

  if (level instanceof Level)
  {
    // Goes through setLogLevel, so a failed request surfaces as ImpactManagerRuntimeException.
    setLogLevel((Level) level);
  }
  else
  {
    String className;

    if (level == null)
    {
      className = "null";
    }
    else
    {
      className = level.getClass().getName();
    }

    String s = "The setLevel(level) method doesn't support signature (" + className;
    scriptLogger.error(s + ")");
  }
}

public Level js_getLogLevel() 
throws InterruptedException
{
  // Same result and exceptions as getLogLevel; the js_ prefix only makes it visible to scripts.
  return getLogLevel();
}

public String js_getScriptUuid()
{
  try
  {
    // The result is cast to String, while js_loadScript also accepts a Uuid for the same value.
    return (String) thread.executeRequest(new Request(env, "getScriptUuid", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
  }
  catch (Exception e)
  {
    throw new ImpactManagerRuntimeException(e);
  }
}

public void js_setParameterValue(String name, String val)
   throws InterruptedException
{
  try
  {
    // Sends name and val to env unchanged; only InterruptedException passes through unwrapped.
    thread.executeRequest(new Request(env, "setParameterValue", new Object[] { name, val }, new Class[] { String.class, String.class }));
  }
  catch (Exception e)
  {
    if (e instanceof InterruptedException)
      throw (InterruptedException) e;
    else
      throw new ImpactManagerRuntimeException(e);
  }	
}
}
