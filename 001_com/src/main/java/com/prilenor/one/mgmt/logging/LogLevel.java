package com.prilenor.one.mgmt.logging;

import org.apache.log4j.Level;

/**
 * A log4j Level with one extra level, ALWAYS, for messages that pass any threshold below OFF.
 */
public class LogLevel extends Level {
   /**
    * Above log4j's FATAL (50000), so ALWAYS outranks every standard level except OFF.
    */
   public static final int ALWAYS_INT = 60000;

   public static Level DEBUG = Level.DEBUG;
   public static Level INFO = Level.INFO;
   public static Level WARN = Level.WARN;
   public static Level ERROR = Level.ERROR;
   public static Level FATAL = Level.FATAL;
   public static Level OFF = Level.OFF;
   public static Level ALWAYS = new LogLevel(LogLevel.ALWAYS_INT, "ALWAYS", 7);
   /** The ODL CONFIG level, between INFO and DEBUG. */
   public static Level CONFIG = new LogLevel(15000, "CONFIG", 6);
   public static Level ALL = Level.ALL;

   private static final Level[] mLevels = {Level.DEBUG, Level.INFO, Level.WARN, Level.ERROR, Level.FATAL, LogLevel.ALWAYS};

   /** Protected constructor for custom levels */
   protected LogLevel(int level, String levelStr, int syslogEquivalent) {
      super(level, levelStr, syslogEquivalent);
   }

   /**
    * Converts an integer to a level, recognising {@link #ALWAYS}; the default is {@link #ALWAYS}.
    */
   public static Level toLevel(int val) {
	 // Unknown integers map to ALWAYS here, not to log4j's DEBUG default.
	 return toLevel(val, ALWAYS);
   }

   public static Level toLevel(int val, Level defaultLevel) {
	// Checked first because log4j's own conversion does not know this value.
	if (val == LogLevel.ALWAYS_INT) return ALWAYS;
	return Level.toLevel(val, defaultLevel);
   }

   /**
    * If the argument equals (ignoring case) "ALWAYS", then {@link #ALWAYS} is returned.
    * Otherwise the standard log4j conversion is used with <code>defaultLevel</code>.
    */
   public static Level toLevel(String sArg, Level defaultLevel) {
        if ((sArg != null) && (sArg.toUpperCase().equals("ALWAYS"))) {
          return ALWAYS;
        }
      return Level.toLevel(sArg, defaultLevel);
   }

   public static Level toLevel(String sArg) {
        if ((sArg != null) && (sArg.toUpperCase().equals("ALWAYS"))) {
          return ALWAYS;
        }
      // Unlike the int form, unknown strings fall back to WARN.
      return Level.toLevel(sArg, WARN);
   }

   public static Level[] getAllLevels() {
      // Returns the shared array, which lacks OFF and ALL; writing into it changes what every
      // later caller sees.
      return mLevels;
   }
}
