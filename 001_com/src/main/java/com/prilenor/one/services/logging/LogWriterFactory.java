package com.prilenor.one.services.logging;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.Locale;

/**
 * This is a centralized place to instantiate LogWriter instances
 */
public class LogWriterFactory implements LogDecls
{
  /**
   * Target name accepted in any letter case. It, a null name and an empty name all select the
   * shared discarding stream.
   */
  public static final String NULLSTREAM = "nullstream";
  /**
   * Discards every byte. There is one shared instance, so getInstance can recognize it by identity
   * and turn on flushed writes for it.
   */
  private static final OutputStream s_nullStream = new OutputStream()
    {
      public void write(int b)
      {
        
      }
    };

  public static final String STDOUT = "stdout";
  public static final String STDERR = "stderr";
  
  /**
   * If this property is set to any value, getInstance ignores its writerType argument and always
   * uses s_defType.
   */
  private static final String s_forceDef = System.getProperty("brio.one.logwriter.force");
  /**
   * The class named here must implement LogWriter and offer public constructors (String[], Locale,
   * String) and (String[], Locale, OutputStream).
   */
  private static final String s_defType = System.getProperty("brio.one.logwriter", "com.prilenor.one.services.logging.XMLLogWriter");
  /**
   * Target for overloads that take neither a file name nor a stream. It is resolved through
   * getLogWriterFileEntry.
   */
  private static final String s_defStream = System.getProperty("brio.one.logwriter.defstreamtarget", NULLSTREAM);
  private static LogWriter m_default_writer;
  static {
      try {
          m_default_writer = getInstance("default", NULLSTREAM);
      } catch (Exception e) {
          System.out.println("unable to create Default Null LogWriter");
          e.printStackTrace();
      }
  }

  /**
   * Return a default nullstream log writer
   * @return
   */
  public static LogWriter getDefaultLogWriter() {
      return m_default_writer;
  }
  
  /**
   * Set a new Default LogWriter
   * @param defaultWriter
   */
  public static void setDefaultLogWriter(LogWriter defaultWriter) {
    // Replaces the writer returned by getDefaultLogWriter for all callers. A null argument is
    // stored as given.
    m_default_writer = defaultWriter;
   }

  /**
   * Get a LogWriter instance using defaults
   * @param resourceName the resource bundle to load
   * @return a LogWriter instance
   * @throws IOException
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String resourceName) throws IOException, InstantiationException
  {
    String[] arr = {resourceName };

    return getInstance(arr, null, getLogWriterFileEntry(s_defStream), s_defType);
  }

  /**
   * Get a LogWriter instance using defaults
   * @param resourceNameArr the resource bundles to load
   * @return a LogWriter instance
   * @throws IOException
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String[] resourceNameArr) throws IOException, InstantiationException
  {
    return getInstance(resourceNameArr, null, getLogWriterFileEntry(s_defStream), s_defType);
  }

  /**
   * Get a LogWriter instance
   * @param resourceName the resource bundle to load
   * @param fileName if this is a valid filename, then a filewriter is is created using defaults
   * @return a LogWriter instance
   * @throws IOException
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String resourceName, String fileName) throws IOException, InstantiationException
  {
    String[] arr = {resourceName };

    return getInstance(arr, null, getLogWriterFileEntry(fileName), s_defType);
  }

  /**
   * Get a LogWriter instance
   * @param resourceNameArr the resource bundles to load
   * @param fileName if this is a valid filename, then a filewriter is is created using defaults
   * @return a LogWriter instance
   * @throws IOException
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String[] resourceNameArr, String fileName) throws IOException, InstantiationException
  {
    return getInstance(resourceNameArr, null, getLogWriterFileEntry(fileName), s_defType);
  }

  /**
   * Get a LogWriter instance using defaults
   * @param resourceName the resource bundle to load
   * @param locale the locale to use when writing messages
   * @return a LogWriter instance
   * @throws IOException
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String resourceName, Locale locale) throws IOException, InstantiationException
  {
    String[] arr = {resourceName };

    return getInstance(arr, locale, getLogWriterFileEntry(s_defStream), s_defType);
  }

  /**
   * Get a LogWriter instance using defaults
   * @param resourceNameArr the resource bundles to load
   * @param locale the locale to use when writing messages
   * @return a LogWriter instance
   * @throws IOException
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String[] resourceNameArr, Locale locale) throws IOException, InstantiationException
  {
    return getInstance(resourceNameArr, locale, getLogWriterFileEntry(s_defStream), s_defType);
  }

  /**
   * Get a LogWriter instance
   * @param resourceName the resource bundles to load
   * @param locale the locale to use when writing messages
   * @param fileName if the file name is a valid file name, then a FileWriter is used with default log writer type
   * @return a LogWriter instance
   * @throws IOException
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String resourceName, Locale locale, String fileName) throws IOException, InstantiationException
  {
    String[] arr = {resourceName };

    return getInstance(arr, locale, getLogWriterFileEntry(fileName), s_defType);
  }

  /**
   * Get a LogWriter instance
   * @param resourceNameArr the resource bundles to load
   * @param locale the locale to use when writing messages
   * @param fileName if the file name is a valid file name, then a FileWriter is used with default log writer type
   * @return a LogWriter instance
   * @throws IOException
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String[] resourceNameArr, Locale locale, String fileName) throws IOException, InstantiationException
  {
    return getInstance(resourceNameArr, locale, getLogWriterFileEntry(fileName), s_defType);
  }

  /**
   * Get a LogWriter instance using defaults
   * @param resourceName the resource bundle to load
   * @param locale the locale to use when writing messages
   * @param stream the stream the messages are written to, using the default log writer type
   * @return a LogWriter instance
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String resourceName, Locale locale, OutputStream stream) throws InstantiationException
  {
    String[] arr = {resourceName };

    return getInstance(arr, locale, stream);
  }

  /**
   * Get a LogWriter instance using defaults
   * @param resourceNameArr the resource bundles to load
   * @param locale the locale to use when writing messages
   * @param stream the stream the messages are written to, using the default log writer type
   * @return a LogWriter instance
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String[] resourceNameArr, Locale locale, OutputStream stream) throws InstantiationException
  {
    // Every stream passed without a name gets a new entry labelled Unknown Stream, so a registry
    // lookup by that name returns all of them together.
    return getInstance(resourceNameArr, locale, new LogWriterFileEntry("Unknown Stream", stream), s_defType);
  }

  /**
   * Get a LogWriter instance
   * @param resourceName the resource bundle to load
   * @param locale the locale to use when writing messages
   * @param fileName if the file name is a valid file name, then a FileWriter is used with the specified log writer type
   * @param writerType the class name of the LogWriter to instantiate
   * @return a LogWriter instance
   * @throws IOException
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String resourceName, Locale locale, String fileName, String writerType) throws IOException, InstantiationException
  {
    String[] arr = {resourceName };

    return getInstance(arr, locale, fileName, writerType);
  }

  /**
   * Get a LogWriter instance
   * @param resourceNameArr the resource bundles to load
   * @param locale the locale to use when writing messages
   * @param fileName if the file name is a valid file name, then a FileWriter is used with the specified log writer type
   * @param writerType the class name of the LogWriter to instantiate
   * @return a LogWriter instance
   * @throws IOException
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String[] resourceNameArr, Locale locale, String fileName, String writerType) throws IOException, InstantiationException
  {
    return getInstance(resourceNameArr, locale, getLogWriterFileEntry(fileName), writerType);
  }

  /**
   * Get a LogWriter instance
   * @param resourceName the resource bundles to load
   * @param locale the locale to use when writing messages
   * @param stream the stream the messages are written to, using the specified log writer type
   * @param writerType the class name of the LogWriter to instantiate
   * @return a LogWriter instance
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String resourceName, Locale locale, OutputStream stream, String writerType) throws InstantiationException
  {
    return getInstance(new String[] { resourceName }, locale, new LogWriterFileEntry("Unknown Stream", stream), writerType);
  }

  /**
   * Get a LogWriter instance
   * @param resourceNameArr the resource bundles to load
   * @param locale the locale to use when writing messages
   * @param stream the stream the messages are written to, using the specified log writer type
   * @param writerType the class name of the LogWriter to instantiate
   * @return a LogWriter instance
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String[] resourceNameArr, Locale locale, OutputStream stream, String writerType) throws InstantiationException
  {
    return getInstance(resourceNameArr, locale, new LogWriterFileEntry("Unknown Stream", stream), writerType);
  }

  /**
   * Get a LogWriter instance
   * @param resourceNameArr the resource bundles to load
   * @param locale the locale to use when writing messages
   * @param entry a LogWriterFileEntry containing either a file name or an OutputStream to be used when creating the writer
   * @param writerType the class name of the LogWriter to instantiate
   * @return a LogWriter instance
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String[] resourceNameArr, Locale locale, LogWriterFileEntry entry, String writerType) throws InstantiationException
  {
    // Rejected before any reflection, so a null or empty array never reaches a writer constructor.
    if ((resourceNameArr == null) || (resourceNameArr.length == 0))
      throw new InstantiationException("invalid resource name provided");

    if (locale == null)
      locale = Locale.getDefault();

    String lwTypeName = (s_forceDef != null) ? s_defType : writerType;
    try {
      Class c = Class.forName(lwTypeName);
      Constructor cons;
      LogWriter lw;
      Object[] params;
      // An entry without a stream targets a file name, so the constructor taking a String is
      // chosen; otherwise the one taking an OutputStream is used.
      if (entry.isOutputStreamNull()) {
        // Class objects are looked up once and cached in static fields. Concurrent first calls at
        // most store the same Class twice.
        cons = c.getConstructor(new Class[] { stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass,
                                              localeClass == null ? (localeClass = loadClass("java.util.Locale")) : localeClass,
                                              stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass
        });
        lw = (LogWriter)cons.newInstance(new Object[] {
                                         resourceNameArr,
                                         locale,
                                         entry.m_fileName
                                         });
      }
      else {
        cons = c.getConstructor(new Class[] { stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass,
                                              localeClass == null ? (localeClass = loadClass("java.util.Locale")) : localeClass,
                                              outputStreamClass == null ? (outputStreamClass = loadClass("java.io.OutputStream")) : outputStreamClass
        });
        lw = (LogWriter)cons.newInstance(new Object[] {
                                         resourceNameArr,
                                         locale,
                                         entry.m_stream
                                         });

        // Only writers on the shared discarding stream get flushed writes forced on here.
        if (entry.m_stream == s_nullStream) {
          lw.setFlushWrites(true);
        }
      }
      // Links the writer back to its entry so registry lookups and closeAllLogWriters can reach
      // it. When construction fails this line is skipped and m_writer stays null.
      entry.m_writer = lw;
      return lw;
    }
    catch (Throwable t) {
      // Any failure, including a missing class, a missing constructor or an exception inside the
      // constructor, surfaces as InstantiationException carrying only the message text. The full
      // trace goes to standard error here.
      t.printStackTrace();
      throw new InstantiationException(t.getMessage());
    }
  }

  /**
   * Return a LogWriterFileEntry based upon the supplied filename
   * @param fname
   * @return
   */
  public static LogWriterFileEntry getLogWriterFileEntry(String fname)
  {
    LogWriterFileEntry lwfe = null;
    // NULLSTREAM.equalsIgnoreCase(null) returns false, so a null name falls through to the next
    // test instead of throwing.
    if (NULLSTREAM.equalsIgnoreCase(fname)) {
      lwfe = new LogWriterFileEntry(NULLSTREAM, s_nullStream);
    }
    else if ((fname == null) || (fname.equals(""))) {
      lwfe = new LogWriterFileEntry(NULLSTREAM, s_nullStream);
    }
    else if (fname.equalsIgnoreCase(STDOUT)) {
      lwfe = new LogWriterFileEntry(STDOUT, System.out);
    }
    else if (fname.equalsIgnoreCase(STDERR)) {
      lwfe = new LogWriterFileEntry(STDERR, System.err);
    }
    else
      lwfe = new LogWriterFileEntry(fname);

    return lwfe;
  }

  /**
   * Closes all registered log writers during system shutdown.
   */
  public static void closeAllLogWritersAtShutdown()
  {
    LogWriterFileEntry.closeAllLogWriters();
  }

  /**
   * Simple test method
   */
  private static void main(String[] args)
  {
    // Integer.MIN_VALUE marks that no format mask was given. A missing or non-numeric first
    // argument leaves it in place.
    int mask = Integer.MIN_VALUE;

    try {
      mask = (new Integer(args[0])).intValue();
    }
    catch (Throwable t) {
    }

    try {
      LogWriter lw = LogWriterFactory.getInstance(new String[] {
                                                  "testres1",
                                                  "testres2"
      }, "testzzz.log");

      if (mask != Integer.MIN_VALUE)
        lw.setFormatMask(mask);

      try {
        Class.forName("junk");
      }
      catch (Throwable t) {
        lw.writeMessage(t);
      }

      long starttime = (new Date()).getTime();
      long attempted;
      // Writes as fast as possible for about one second, then reports the attempts next to the
      // writer's own message count.
      for (attempted = 0; ; attempted++) {
        lw.writeMessage(INFO, "0001", new Object[] {"totally", "cool"});

        if (((new Date()).getTime() - starttime) > 1000)
          break;
      }

      System.err.println("messages written: " + lw.getMessageCount() + " attempted: " + attempted);
      lw.close();
    }
    catch (Throwable t) {
      t.printStackTrace();
    }
  }

  /**
   * Get a LogWriter instance using defaults and the package name of the given class
   * @param resourceName the resource bundle to load
   * @param pkgClass a Class object to determine the package of the resource bundle
   * @return a LogWriter instance
   * @throws IOException
   * @throws InstantiationException
   */
  public static LogWriter getInstance(String resourceName, Class pkgClass) throws IOException, InstantiationException
  {
    // Example: a class in com.x.svc.impl gives com.x.svc, and the second argument becomes
    // com.x.svc.logWriter. It is loaded as a resource bundle alongside resourceName, using the
    // default target.
    String pkgName = pkgClass.getPackage().getName();
    /*
     * for impl package, we use the super package name to generate
     * the resource bundle name
     */
    if (pkgName.endsWith(".impl")) {
      int dot = pkgName.lastIndexOf(".");
      pkgName = pkgName.substring(0, dot);
    }

    return getInstance(new String[] { resourceName, pkgName+".logWriter" });
  }

  /**
   * Filled lazily by getInstance. See the note on the static block about why their declaration
   * order matters.
   */
  static Class stringArrayClass;
  static Class localeClass;
  static Class stringClass;
  static Class outputStreamClass;

  /**
   * Turns the checked ClassNotFoundException into an Error so the call can sit inside the ternary
   * expressions in getInstance. The Throwable catch there still converts it.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
