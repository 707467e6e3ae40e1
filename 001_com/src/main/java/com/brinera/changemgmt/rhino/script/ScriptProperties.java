package com.brinera.changemgmt.rhino.script;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.rhino.QIQ;
import com.brinera.changemgmt.rhino.RepositoryAccessException;
import com.brinera.changemgmt.rhino.util.RhinoJar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.jar.JarEntry;

/**
 * Holds the properties stored beside a script. propertiesFile is set only by the file-based
 * constructor, and store() writes back to it.
 */
public class ScriptProperties
{
  private static final Log log = Log.getLog(ScriptProperties.class);

  /** The file from which the propertes were loaded or in which they will be
   *      stored upon store. */

  private File propertiesFile;

  /** These are the properties themselves. */

  private Properties properties = null;

  /** Constructor creates an instance marked as not having been initialised
   *      but also, not intending to be initialised. This just saves us having to
   *      initialise <b>properties</b> elsewhere. */

  public ScriptProperties() { properties = new Properties(); }

  /**
      Constructor. Creates an instance whose properties have been read from
      the properties file for the relevant script.
      @param shortName The short name of the relevant repository file.
      @param absoluteFile The name of the file by which this script is
                              referred to in the repository. This is not necessarily
                              the same as <b>shortName</b> since the caller may
                              have asked for a file in a subdirectory. 
      @throws MissingScriptPropertiesException   If the properties file does not exist.
      @throws RepositoryAccessException If there is an error in gaining access to the
                                                                                  properties file. */

  public ScriptProperties(String shortName, String absoluteFile)
    throws MissingScriptPropertiesException, RepositoryAccessException {

    // The properties name is derived from absoluteFile, not shortName. shortName is used only in
    // error messages.
    String propertiesName = QIQ.replaceExtension(absoluteFile, ".properties");

    // Kept in a field so that store() overwrites the same file that was read.
    propertiesFile = new File(propertiesName);
    // A missing file is an error rather than an empty property set.
    if (propertiesFile.exists()) {
      try {
        properties = new Properties();
        FileInputStream fis = new FileInputStream(propertiesFile);
        properties.load(fis);
        fis.close(); }
      catch (IOException e) {
        String message = 
          "Access to the properties file for '" + shortName + "' failed";
        throw new RepositoryAccessException(message, e); }
    }
    else {
      String message = 
        "The properties file for '" + shortName + "' does not exist";
      throw new MissingScriptPropertiesException(message); }
  }

  /**
      Constructor. Creates an instance whose properties have been read from
      the properties file for the relevant script.
      @param shortName The short name of the relevant repository file.
      @param absoluteFile The name of the file by which this script is
                              referred to in the repository. This is not necessarily
                              the same as <b>shortName</b> since the caller may
                              have asked for a file in a subdirectory.
      @throws MissingScriptPropertiesException If the properties file does not exist.
      @throws RepositoryAccessException If there is an error in gaining access to the
                                                                                  properties file. */

  public ScriptProperties(RhinoJar jar, String shortName, String absoluteFile)
    throws MissingScriptPropertiesException, RepositoryAccessException {
    // Nothing is read from disk here. propertiesFile stays null, so only the file-based
    // constructor gives an instance with a target for store().
    String propertiesName = QIQ.replaceExtension(absoluteFile,
                              ".properties");
    if (jar.containsPath(propertiesName)) {
      try {
      JarEntry zipEntry = (JarEntry) jar.getEntry(propertiesName);
      properties = new Properties();
      InputStream is = jar.getInputStream(zipEntry);
      properties.load(is); is.close(); }
      catch (IOException e) {
        String message =
          "Access to the properties file for '" + shortName + "' failed";
        throw new RepositoryAccessException(message, e); }
      }
      else {
        String message =
           "The properties file for '" + shortName + "' does not exist";
         throw new MissingScriptPropertiesException(message); }
    }

  /** Extract an integer property. Throws a NumberFormatException if the
            property is not a string representing an integer or if the
            property does not exist. 
            @param key The key for the property that we are to retrieve. */

  public int getInt(String key) {
    // A missing key gives parseInt(null), which throws NumberFormatException. Surrounding
    // whitespace is not trimmed and also fails.
    return Integer.parseInt(properties.getProperty(key)); }

  /** Extract a string property. Returns null if the property does not exist.
            @param key The key of the property. */

  public String getString(String key) { return properties.getProperty(key); }

  /** Set a property. */

  public void setProperty(String key, Object value) {
    // value must not be null. It is stored as its toString() text.
    properties.setProperty(key, value.toString()); }

  /** Store the properties in the field properties file. */

  public void store()  {
    // This replaces the whole file. Properties.store writes the "Script Properties" comment and a
    // date line, and key order is not kept. store() declares no throws, so
    // RepositoryAccessException must be unchecked.
    FileOutputStream fos;
    try {
      fos = new FileOutputStream(propertiesFile);
      properties.store(fos, "Script Properties");
      fos.close(); }
    catch (IOException e) { 
        throw new RepositoryAccessException("Caught an IOException 1G", e); } 
    }
}
