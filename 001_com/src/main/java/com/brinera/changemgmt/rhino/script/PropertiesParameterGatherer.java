/*
 * Supplies parameter values by reading a Java properties file, looking up each parameter by its
 * name and converting the text with a new ScriptParameterFactory. The file is read again on every
 * gather call. A missing file, a read error and an absent key each end in
 * ScriptExecutionException.
 */
package com.brinera.changemgmt.rhino.script;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.rhino.ScriptExecutionException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class PropertiesParameterGatherer implements ParameterGatherer {
   private static final Log log = Log.getLog(PropertiesParameterGatherer.class);
   File propertiesFile;
   /**
    * Last failure message, overwritten by each failing gather call.
    */
   String reason;

   public PropertiesParameterGatherer(File propertiesFile) {
      this.propertiesFile = propertiesFile;
   }

   public PropertiesParameterGatherer(String path) {
      this.propertiesFile = new File(path);
   }

   /**
    * Returns values in the same order as the parameters, so values[i] belongs to parameters[i].
    */
   public ScriptParameterValue[] gather(ScriptParameter[] parameters) {
      String propertiesFilePath = this.propertiesFile.getAbsolutePath();
      int size = parameters.length;
      ScriptParameterValue[] values = new ScriptParameterValue[size];
      Properties properties = new Properties();
      try {
         FileInputStream inStream = new FileInputStream(this.propertiesFile);
         properties.load(inStream);
         inStream.close();
      } catch (FileNotFoundException fileNotFoundException) {
         this.reason = ("Properties file '" + propertiesFilePath + "' could not be found");
         throw new ScriptExecutionException(this.reason, fileNotFoundException);
      } catch (IOException ioException) {
         this.reason = ("An error occurred when reading properties file '" + propertiesFilePath + "'");
         throw new ScriptExecutionException(this.reason, ioException);
      }

      // Extra keys only produce a warning: with three keys and two parameters the log reports 3
      // against 2 required. The count covers every key in the file, not just the parameter names.
      if (properties.size() > size) {
         log.warn("Properties file '" + propertiesFilePath + "' contains more" + " parameters (" + properties.size()
               + ") than are" + " required (" + size + ")");
      }
      ScriptParameterFactory paramFactory = new ScriptParameterFactory();
      for (int i = 0; i < parameters.length; i++) {
         ScriptParameter parameter = parameters[i];
         String type = parameter.getType();
         String name = parameter.getName();
         String unconvertedValue = properties.getProperty(name);
         // A key written with an empty value yields "" rather than null, so it passes this check
         // and goes on to the factory.
         if (unconvertedValue == null) {
            this.reason = ("Properties file '" + propertiesFilePath + "' does not contain a" + " value for parameter '"
                  + name + "'");
            throw new ScriptExecutionException(this.reason);
         }
         // Conversion errors from the factory, such as an unknown type name or
         // NumberFormatException, propagate without being wrapped.
         values[i] = paramFactory.newValue(type, unconvertedValue);
      }
      return values;
   }
}
