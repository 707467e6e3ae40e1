package com.brinera.changemgmt.rhino.script;

import com.prilenor.one.mgmt.logging.Log;

import java.io.File;
import java.util.Date;
import java.util.regex.Pattern;

/**
 *   A pattern for a script name and optional modification date. This can be an
 *   exact pattern or it can contain '*' wildcards.<br><br>
 *
 */

public class ScriptPattern
{
  private static final Log log = Log.getLog(ScriptPattern.class);

  /** A wildcard string. */

  private String wildcard = null;

  /** The wildcard as a regular expression. <b>wildcardPattern</b> is null
            if <b>wildcard</b> is null. */

  private Pattern wildcardPattern = null;

  /** The minimum date. <b>null</b> if there is no minimum. */

  private Date minDate = null;

  /** The maximum date. <b>null</b> if there is no maximum. */

  private Date maxDate = null;

  /**
   * FILE_ALL is -1, which has every bit set, so both includeDirectories and includeScripts return
   * true for it.
   */
  public static final int FILE_ALL = -1;
  public static final int FILE_DIRECTORIES = 1;
  public static final int FILE_SCRIPTS = 2;

  /** An integer interpreted as a bit set designating the types of file to
            include. So, if you want to search for directories and scripts, set the
            value to <b>FILE_DIRECTORIES | FILE_SCRIPTS</b>, by default it includes
            scripts only.*/

  private int fileTypes = ScriptPattern.FILE_SCRIPTS;

  /** An array of integers containing script types or <b>null</b> if all
            script types are to be included. This is a list of values of the
            <b>type</b> script property rather than a bit set and is
            defaulted to <b>null</b>.*/

  private int[] scriptTypes = null;

  /** Should recursive searches be made or not. By default this is
            <b>false</b>. */

  private boolean recursive = false;

  /** Default constructor. */

  public ScriptPattern() { ; }

  /**
      Constructor sets the pattern and date range. Any of the values can be
      null in which case defaults apply.
      @param wildcard The wildcard pattern or null.
      @param minDate The minimum date or null.
      @param maxDate The maximum date or null.
      */

  public ScriptPattern(String wildcard, Date minDate, Date maxDate)
  { setWildcard(wildcard); this.minDate = minDate; this.maxDate = maxDate; }

  /** Constructor sets the wildcard and the file types. 
      @param wildcard The wildcard pattern. 
      @param fileTypes A bit set selecting the file types to include. */

  public ScriptPattern(String wildcard, int fileTypes)
  { setWildcard(wildcard); this.fileTypes = fileTypes; }

  /** Constructor sets the wildcard. The other values have defaults. */

  public ScriptPattern(String wildcard) { setWildcard(wildcard); }

  /** Constructor sets the array of types to be considered. */

  public ScriptPattern(int[] scriptTypes)
  { this.scriptTypes = scriptTypes; }

  /** Constructor sets the date range. */

  public ScriptPattern(Date minDate, Date maxDate)
  { this.minDate = minDate; this.maxDate = maxDate; }

  /** Does the given date satisfy the date constraints given at the time of
      instantiation? 
      @param date The date being tested. */

  private boolean dateMatches(Date date) {
    // Both bounds are inclusive, so a date equal to minDate or maxDate passes. date is
    // dereferenced only when a bound is set.
    if (((minDate != null) && date.before(minDate)) ||
        ((maxDate != null) && date.after(maxDate)))
      { return false; }
    else {
    return true; }
  }

  /** Get the set value fileTypes. */

  public int getFileTypes() { return fileTypes; }

  /** Get the set value maxDate. */

  public Date getMaxDate() { return this.maxDate; }

  /** Get the set value minDate. */

  public Date getMinDate() { return this.minDate; }

  /** Get the set value recursive. */

  public boolean getRecursive() { return this.recursive; }

  /** Get the set value scriptTypes. */

  public int[] getScriptTypes() { return this.scriptTypes; }


  /** Should directories thought to match this pattern be included. This is
             true if the directories bit is set in the file types. */

  public boolean includeDirectories() {
			// The bit is tested, not compared for equality, so other bits in fileTypes do not
			// affect this result.
			return ((fileTypes & ScriptPattern.FILE_DIRECTORIES) != 0); }

  /** Should scripts thought to match this pattern be included. Generally this
   *      is true but an ScriptPattern could exist which only matches directories. */

  public boolean includeScripts() {
      return ((fileTypes & ScriptPattern.FILE_SCRIPTS) != 0); }


  /**
      Does the pattern defined by this ScriptPattern match the given file?
      This checks conditions including the pattern, the modification date
      and the file type.  
      @param f The file to be checked.
      @param fileName The name of the repository file for the given file. Not the full name, 
                           just that part that distinguishes the repository file.
      @param absoluteName The file name given by Repository.getAbsoluteFileName().
      */

  public boolean matches(File f, String fileName, String absoluteName) {
    // Directories are decided only by the directory bit. The wildcard, date and script type are
    // never applied to them.
    if (f.isDirectory()) { return includeDirectories(); }

    // The tests short-circuit in this order, so the properties file is read only when the name and
    // date already match. A missing properties file throws MissingScriptPropertiesException. A
    // missing or non-numeric type throws NumberFormatException. Either exception propagates out of
    // matches.
    if (includeScripts() && pathMatches(fileName) &&
        dateMatches(new Date(f.lastModified())) &&
        scriptTypeMatches((new ScriptProperties(fileName, absoluteName)).getInt(
                             "type")))
      { return true; }
    else { return false; }
  }

  /**
      Does the pattern defined by this ScriptPattern match the script we are
      told about?
      This checks conditions including the pattern, the modification date
      and the file type.  Note that the reference should be relative and name
      should contain the path. 
      @param ref The script to be checked.
      @param fileName The name of the repository file for the given file. Not the full name, 
                           just that part that distinguishes the repository file of the script.
      @param absoluteName The file name given by Repository.getAbsoluteFileName(). Note 
                                              that this doesn't necessarily correspond to the file
                                              name of the repository file for the script given by 
                                              ref.
      */

  public boolean matches(ScriptRef ref, String fileName, String absoluteName) {
      // Directories are decided only by the directory bit. For other refs, the ref's own date and
      // type are used, so no properties file is read.
      if (ref.isDirectory()) { return includeDirectories(); }

    if (includeScripts() && pathMatches(fileName) &&
        dateMatches(ref.getDate()) &&
        scriptTypeMatches(ref.getType())) { return true; }
    else { return false; }
  }

  /** Does the pattern match the given string? 
      @param path The string being tested. */

  private boolean pathMatches(String path) {
    // A null wildcard accepts every path.
    if (wildcard == null) { return true; }
    boolean matched = wildcardPattern.matcher(path).matches();
    // Every test result is written to System.err, not to log.
    if (matched) { System.err.println("'" + path + "' matched '" +
            wildcardPattern.pattern() + "'"); }
    else { System.err.println("'" + path + "' did NOT match '" +
              wildcardPattern.pattern() + "'"); }
    return matched;
  }

  /** Set the date range to be used to select scripts.
      @param minDate The limit value of the date range. Maybe null.
      @param maxDate The limit value of the date range. Maybe null. */

  public void setDateRange(Date minDate, Date maxDate) {
    this.minDate = minDate; this.maxDate = maxDate; }

  /** Set the wildcard to be used to select scripts. 
      @param wildcard The wildcard used to select scripts. */

  public void setWildcard(String wildcard) {
    this.wildcard = wildcard;
    // Example: "a*.js" compiles to ^.*a[^/]*\.js$. Dots are escaped to match literally. '*'
    // becomes [^/]*, so it never crosses a '/'. The leading .* lets any prefix match, so both
    // "dir/abc.js" and "xabc.js" pass. Other regex metacharacters pass through unescaped.
    if (wildcard == null) { wildcardPattern = null; }
    else
    { wildcardPattern = Pattern.compile(
        "^.*" + wildcard.replaceAll("\\.", "\\\\\\.").replaceAll("\\*", "[^/]*") +
        "$"); }
  }

  /** Get the set value wildcard. */

  public String getWildcard() { return wildcard; }

  /** Set the value fileTypes. */

  public void setFileTypes(int fileTypes) { this.fileTypes = fileTypes; }

  /** Set the value maxDate. */

  public void setMaxDate(Date maxDate) { this.maxDate = maxDate; }

  /** Set the value minDate. */

  public void setMinDate(Date minDate) { this.minDate = minDate; }

  /** Set the value recursive. */

  public void setRecursive(boolean recursive) { this.recursive = recursive; }

  /** Set the value scriptTypes. */

  public void setScriptTypes(int[] scriptTypes) {
      this.scriptTypes = scriptTypes; }

  /** Does the given type match any of the types given in the array
            scriptTypes? */

  public boolean scriptTypeMatches(int type) {
    // A null scriptTypes accepts any type. An empty array accepts none.
    if (this.scriptTypes == null) { return true; }
    for (int i = 0; i < scriptTypes.length; i++) {
      if (scriptTypes[i] == type) { return true; } }
    return false;
  }

  /**
   * This returns null when no wildcard is set.
   */
  public String toString() { return wildcard; }

}
