/*
 * Turns class bytes into Class objects and caches them by name, so a repeated name returns the
 * cached Class without defining it again. The cache is static, shared by all instances, and each
 * constructor replaces it, so creating a loader empties it for every instance.
 */
package com.brinera.changemgmt.rhino;

import com.prilenor.one.mgmt.logging.Log;

import java.util.HashMap;

public class RhinoClassLoader extends ClassLoader {
  private static final Log log = Log.getLog(RhinoClassLoader.class);

  private static HashMap loaded;

  private String reason;

  public RhinoClassLoader() {
    loaded = new HashMap();
  }

  public Class defineClass(String name, byte[] javaclass)
    throws RhinoClassLoadException
  {
    Class defd = null;

    log.debug("RhinoClassLoader.defineClass(\"" + name + "\")");

    if (loaded.containsKey(name)) {
      log.debug("Returning cached copy of Java transform class '" + name + "'");
      defd = (Class)loaded.get(name);
    } else {
      log.debug("Finding Java transform class '" + name + "'");

      try {
        defd = super.defineClass(name, javaclass, 0, javaclass.length);
      } catch( LinkageError le ) {
        reason = "Caught a LinkageError when loading class '" + name + "'" +
                 ", which we will ignore.";
        log.debug(reason);
        try {
          defd = super.findClass(name);
        }
        catch( ClassNotFoundException ex )
        {
          ex.printStackTrace();
          log.error("Failed to find transformation Java class '" + name + "'");
        }
      } catch (Exception e) {
        reason = "Failed to load class '" + name + "' from the provided" +
                 " byte array";
        throw new RhinoClassLoadException( reason, e );
      }

      loaded.put(name, defd);
    }

    return defd;
  } // defineClass( String, byte[] )
} // class RhinoClassLoader
