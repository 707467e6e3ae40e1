/*
 * Runs one stored script for a request action inside a Rhino context that is limited to a given
 * permission set. runScript enters a context, builds a global scope and a
 * ScriptableScriptEnvironment, applies the default log level and then any matching overrides, and
 * exposes the environment as "env" along with the type constants. It then loads the script file
 * for the request's script UUID and version and executes it through a ScriptRunnerAction wrapped
 * in a ProtectionWrapper. Overrides are dispatched through a static map from parameter name to a
 * reflective Method, so only registered names take effect.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine.security.action;

import com.prilenor.one.client.proxy.ClientProxy;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.rhino.scriptrunner.engine.ScriptableScriptEnvironment;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.ProtectionWrapper;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.transformer.service.db.ServiceDatabase;
import com.brinera.changemgmt.transformer.service.db.view.RequestActionView;
import com.brinera.changemgmt.transformer.service.request.Parameter;
import com.brinera.changemgmt.util.service.ScriptEnvironmentServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Permissions;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Level;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class ScriptRunner {

    private static final Log log = Log.getLog(ScriptRunner.class);

    private static final Level DEFAULT_SCRIPT_LOG_LEVEL = LogLevel.ERROR;

    /**
     * Maps an override parameter name to the method that applies it. That method takes the
     * environment first and then the parameter's values. If the static lookup fails, the error is
     * logged and the map stays empty, so no override applies.
     */
    private static HashMap    sysProperties = new HashMap();

    static{
      try {
        // getMethod finds only public methods, so setEnvLoggingLevel must stay public and keep
        // exactly this parameter list for it to be registered.
        sysProperties.put("System.env.log.level", ScriptRunner.class.getMethod("setEnvLoggingLevel", new Class[]{ScriptableScriptEnvironment.class, String.class}));
      } catch (NoSuchMethodException e) {
        log.error(e);
      }
    }

    /**
     * Constructors create a new ScriptRunner object
     */
    public ScriptRunner() {
    }

    public void runScript(Permissions permissions, RequestActionView actionRequest, String topLevelElement, HashMap extraEnvironmentParameters
                          , ClientProxy    browser, String         vtHook, ServiceDatabase   mgmtDb
                          , Database  harvesterDb, ServiceDatabase auditDb, HashMap propOverrides
                          ) throws Throwable {
        // Start by getting the current context, which is associated with
        // the current thread. Enter() would create one is none exists.
        Context ctx = Context.enter();
        // This try is paired with Context.exit, so the thread's context is released even when
        // setup or the script throws.
        try{
	        ctx.setGeneratingDebug(true);
	  		/////
	        // Create a global scope and the script environment server
	        /////
	
	  		Scriptable gScope = ctx.initStandardObjects(null);
	  		// Each top-level element gets its own logger, with dots replaced by underscores; for
	  		// example, "a.b" logs under impact_manager.script.a_b.
	  		Log scriptLog = Log.getLog("impact_manager.script." + topLevelElement.replace('.', '_'));
	  		ScriptEnvironmentServer js_server = new ScriptEnvironmentServer(scriptLog, extraEnvironmentParameters, actionRequest.requestId
                                                                                      , actionRequest.actionId, browser, vtHook, mgmtDb
                                                                                      , harvesterDb, auditDb, actionRequest.scriptUuid
                                                                                      );
	  		// Defaults are applied before the overrides, so a supplied System.env.log.level
	  		// replaces the ERROR default rather than the other way round.
	  		ScriptableScriptEnvironment env = new ScriptableScriptEnvironment(ctx, gScope, scriptLog, js_server, new ExecutionThread());
	  		// Set script engine defaults for those environment values that have defaults.
	  	    setEnvironmentDefaults(env);
	  		
	  		// Set environment values for any that have been provided as parameters.
	  	    setProperties(env, propOverrides);
	  	   
	  		// Once the environment exists, this try makes sure env.close runs whether the file
	  		// lookup, reading or the script itself fails.
	  		try {
	  	      gScope.put("env", gScope, Context.toObject(env, gScope));
	  	      ScriptableScriptEnvironment.addConstants(gScope);
                  // The script text is fetched from the environment's repository by UUID and
                  // version. The reader is closed by the inner finally after the action returns or
                  // throws.
                  File file = env.js_getRepository(null).js_retrieveFile(actionRequest.scriptUuid, new Integer(actionRequest.getScriptVersionAsInt()));
                  BufferedReader br = new BufferedReader(new FileReader(file));
	          try {
	            ScriptRunnerAction action = new ScriptRunnerAction(ctx,gScope,br,topLevelElement,env);
	            // The action runs with only the given permissions. Any exception it throws
	            // propagates out of runScript after the reader, environment and context are
	            // released.
	            ProtectionWrapper wrapper = new ProtectionWrapper(action,permissions);
	            wrapper.execAction();
	          } finally {
	            br.close();
	          }
	  		}
	  		finally{
	        env.close();
	  		}
        }
        finally{
            Context.exit();
        }
    }

    /**
     * setEnvironmentDefaults.  This method should be used to set the defaults
     * for environment parameters that are supported by the script engine.
     * These values can be overridden by any user supplied environment parameters.
     * @param sse
     */
    private void setEnvironmentDefaults(ScriptableScriptEnvironment sse) {
      // ERROR is the starting level for every run until an override changes it.
      sse.setLogLevel(DEFAULT_SCRIPT_LOG_LEVEL);
    }

    /**
     * setProperties allows for the initialization of environment properties through the
     * query string
     * @param env
     * @param overrides
     */
    private void setProperties(ScriptableScriptEnvironment env, Map overrides) {

      // The loop walks the registered names, not the overrides, so unknown override keys are
      // ignored. Matching override values must be Parameter objects, and overrides must not be
      // null.
      Set propertyMapSet = sysProperties.entrySet();
      Iterator overrideIterator = propertyMapSet.iterator();

      while(overrideIterator.hasNext()){
           Map.Entry overrideEntry = (Map.Entry)overrideIterator.next();
           String paramName = overrideEntry.getKey().toString();
           log.debug("Checking if param is overridden: " + paramName);
           if (overrides.containsKey(paramName)) {
             Parameter parameter = (Parameter)overrides.get(paramName);

             try {
               /////
               // Access the method with a class cast
               /////
               log.debug("Invoking property modification method: " + parameter);
               // The argument array is the environment followed by each value; for example, values
               // {"debug"} gives (env, "debug"), which matches setEnvLoggingLevel. A different
               // value count makes invoke throw IllegalArgumentException, which propagates out of
               // setProperties.
               Object[] parameters = new Object[parameter.values.length +1];
               parameters[0] = env;
               for (int i = 0; i < parameter.values.length; i++) {
                 parameters[i+1] = parameter.values[i];
               }
               Method m = (Method)overrideEntry.getValue();
               // The registered methods are instance methods, so they are invoked on this runner.
               m.invoke(this,parameters);
             } catch (IllegalAccessException iae){
               log.error("Error trying to invoke method for: " + paramName + "\n" + iae.toString(), iae);
             } catch (InvocationTargetException ite){
               log.error("Error trying to invoke method for: " + paramName + "\n" + ite.toString(), ite);
             }
           }
      }
    }

    /**
     * setEnvLoggingLevel
     * This method is used to set the script environment's logging level through
     * request query parameters.
     * @param env ScriptableScriptEnvironment represents the scriptableScriptEnvironment.
     * @param logLevel String
     *
     */
    public void setEnvLoggingLevel(ScriptableScriptEnvironment env, String logLevel) {
      log.debug("Setting Script Logging Level to: " + logLevel);
              // A null or empty level leaves the current level, normally the ERROR default,
              // unchanged.
              if (logLevel == null || logLevel.length() == 0 || env == null) {
                log.debug("Null or empty string passed as parameter.");
                return;
              }

              // Lowercasing uses the English locale, so "DEBUG" matches "debug" whatever the
              // default locale is.
              logLevel = logLevel.toLowerCase(Locale.ENGLISH);

              if (logLevel.equals("debug")) {
                env.setLogLevel(LogLevel.DEBUG);
              } else if (logLevel.equals("info")) {
                env.setLogLevel(LogLevel.INFO);
              } else if (logLevel.equals("warn")) {
                env.setLogLevel(LogLevel.WARN);
              } else if (logLevel.equals("error")) {
                env.setLogLevel(LogLevel.ERROR);
              } else if (logLevel.equals("fatal")) {
                env.setLogLevel(LogLevel.FATAL);
              } else {
                env.setLogLevel(LogLevel.ALL);
              }
        }


}
