/*
 * Clones a log4j appender for one named logger. copyAppender creates the same appender class
 * through its no-argument constructor and copies each readable property onto it through
 * PropertySetterCallback and ExtendedPropertySetter. It shares the layout and suffixes the name,
 * and for file appenders the file name, with the logger name. Options are activated only after the
 * properties, file and name are set. Any failure is logged as a warning, and the method returns
 * whatever was built so far, or null.
 */
package com.prilenor.one.mgmt.logging.utils;

import com.prilenor.one.mgmt.logging.Log;

import org.apache.log4j.Appender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.config.PropertyGetter;
import org.apache.log4j.spi.OptionHandler;

public class AppenderUtility {

	// Class------------------------------------------------------------------------|

   static Class appenderUtilityClass;

   /**
    * appenderUtilityClass is still null during class initialization, so the class is looked up by
    * name once and cached before the logger is obtained.
    */
   private static final Log log = Log.getLog(appenderUtilityClass == null ? (appenderUtilityClass = loadClass("com.prilenor.one.mgmt.logging.utils.AppenderUtility")) : appenderUtilityClass);
	
	
	
	// Public---------------------------------------------------------------------|
    
 	public static Appender copyAppender(Appender appender, String logger) {

 		Appender newappender = null;

 		Class cls = appender.getClass();

 		try {

 			newappender = (Appender) cls.newInstance();

 			// Copy the properties onto the new appender...
            PropertySetterCallback callback = new PropertySetterCallback(newappender);

            // PropertyGetter walks the readable bean properties of the source appender and hands
            // each name and value to the callback, which writes it onto the new appender.
            PropertyGetter.getProperties(appender, callback, "");

 			// Layout...
 			newappender.setLayout(appender.getLayout());

 			// Special attribute for FileAppender...
 			if (appender instanceof FileAppender) {

 				// Get the current filename...
 				String oldfilename = ((FileAppender) appender).getFile();

 				String newfilename = getFileName(oldfilename, logger);

 				((FileAppender) newappender).setFile(newfilename);
 			}

 			// Finally set the name... 
 			String oldname = appender.getName();

 			StringBuffer sb = new StringBuffer(oldname);
			// An appender named "FILE" copied for logger "db" becomes "FILE_db".
			sb.append("_").append(logger);

 			newappender.setName(sb.toString());

 			// Call the activate options...
 			if (appender instanceof OptionHandler) {

 				((OptionHandler) newappender).activateOptions();
 			}
 		} catch (Exception e) {

 			log.warn("Unable to copy appender", e);
 		}

 		return newappender;
 	}
 	
	
	
	// Private--------------------------------------------------------------------|    
 		
    // Tweak the filename.
 	private static String getFileName(String filename, String logger) {

 		// Find the extension...
 		int posn = filename.lastIndexOf(".");

 		String prefix = filename;
 		String suffix = "";

 		// Example: "logs/app.log" for logger "db" splits at the last dot into "logs/app" and
 		// "log", which gives "logs/app_db.log".
 		if (posn != -1) {

 			prefix = filename.substring(0, posn);
 			suffix = filename.substring(posn + 1);
 		}

		StringBuffer sb = new StringBuffer(prefix);
		sb.append("_").append(logger).append(".").append(suffix);

 		return sb.toString();
 	}
 	
	
	// Private--------------------------------------------------------------------|
	
	static Class loadClass(String className)
	{
		try 
		{
			return Class.forName(className);			
		} 
		catch (ClassNotFoundException e) 
		{
			// Turns the checked exception into an Error so that the static field initializer,
			// which cannot throw checked exceptions, can call this method.
			throw new NoClassDefFoundError(e.getMessage());
		}
	} // static Class loadClass(String className)
}
