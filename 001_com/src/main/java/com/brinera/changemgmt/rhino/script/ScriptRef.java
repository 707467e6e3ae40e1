package com.brinera.changemgmt.rhino.script;

import com.prilenor.one.mgmt.logging.Log;

import java.util.Date;

/** Contains the information for a script but not the script itself. */

public class ScriptRef
{
  private static final Log log = Log.getLog(ScriptRef.class);

  /** Date/time of last modification of the file. */

  private Date date;

  /** Description of the script. */

  private String description = null;

  /** The full path to the script minus the repository name. */

  private String reference = null;

  /** The name of the repository from which the script comes. */

  private String repository = null;

  /** What type of script? */

  private int type;

  /** What is the general implementation of the file. */

  private int implementation;

  /** The default constructor. */

  public ScriptRef() { ; }

  /** Create an instance with all details set. A reference ending in '/' is
      only allowed for a directory. */

  public ScriptRef(String repository, String reference, String description,
                   Date date, int type, int implementation) {
    this.repository = repository; this.reference = reference;
    this.description = description; this.date = date;
    this.type = type; this.implementation = implementation;
    // A null reference throws NullPointerException, and an empty one throws
    // StringIndexOutOfBoundsException. A trailing '/' requires DIRECTORY, but a DIRECTORY does not
    // require the slash. type is not range-checked here, unlike setType.
    if (reference.charAt(reference.length() - 1) == '/') {
      if (type != ScriptType.DIRECTORY) {
        throw new IllegalArgumentException("reference ends with '/' but type != ScriptType.DIRECTORY"); } }
  }

  /** Get the set value date. */

  public Date getDate() { return date; }

  /** Get the set value description. */

  public String getDescription() { return description; }

  /** Get the set value implementation. */

  public int getImplementation() { return implementation; }

  /** Get the name of the script. */

  public String getName() {
    int slash = reference.lastIndexOf("/");
    // This drops the path, then everything from the first dot. Example: "lib/report.v2.js" gives
    // "report". A directory reference ending in '/' gives "".
    return reference.substring(slash + 1).replaceAll("\\..*", "");
    }

  /** Get the set value reference. */

  public String getReference() { return reference; }

  /** Get the set value repository. */

  public String getRepository() { return repository; }

  /** Get the set value type. */

  public int getType() { return type; }

  /** Is the script representing a directory? */

  public boolean isDirectory() {
    return type == ScriptType.DIRECTORY;
    }

  /** Set a new value for date. */

  public void setDate(Date date) { this.date = date; }

  /** Set a new value for description. */

  public void setDescription(String description) {
    this.description = description; }

  /** The value of implementation. */

  public void setImplementation(int implementation) {
    this.implementation = implementation; }

  /** Set the value reference. */

  public void setReference(String reference) {
    // The trailing-slash rule from the constructor is not rechecked here.
    this.reference = reference;
  }

  /** Set a new value for repository. */

  public void setRepository(String repository) {
    this.repository = repository; }

  /** Set a new value type. This checks that the value is in the range of
       *      possible script types and throws InvalidScriptTypeException if not. 
       *      @param type The value of type. */

  public void setType(int type) {
    // Only 1 to MAX-1 is accepted, so UNDEFINED (0) is rejected even though an unset type field
    // holds 0.
    if ((0 < type) && (type < ScriptType.MAX)) { this.type = type; }
    else {
      String message = "Unknown script type " + type;
      throw new InvalidScriptTypeException(message); }
  }

  public String toString() { return reference; }
}
