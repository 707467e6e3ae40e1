/*
 * Stateless static helpers for text substitution, splitting, URL encoding and file paths, so they
 * can be called in any order.
 */
package com.brinera.changemgmt.rhino;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Small string and file helpers shared by the script and section classes.
 */
public class QIQ
{
  /** Replaces every occurrence of the literal text find with replacement. */
  public static String replaceText (String text, String find, String replacement)
  {
    // Replaces every match, not just the first; an empty find puts replacement around each
    // character, so "ab" with "-" gives "-a-b-".
    return text.replace (find, replacement);
  }

  /** Splits text around matches of the regular expression. */
  public static String[] split (String text, String regex)
  {
    // Trailing empty strings are dropped and regex characters need escaping: "a,b,," split on ","
    // gives a and b, and splitting on "." gives an empty array.
    return text.split (regex);
  }

  /**
   * Splits a comma-separated list. Values may be enclosed in double quotes so they can hold
   * commas; the quotes are removed and surrounding blanks are trimmed.
   */
  public static String[] splitCSV (String text)
  {
    ArrayList values = new ArrayList ();
    StringBuffer current = new StringBuffer ();
    boolean inQuotes = false;
    for (int i = 0; i < text.length (); i++)
      {
      char c = text.charAt (i);
      // Each quote flips the state and is dropped, so the input "a, b",c yields a, b and c, and a
      // doubled quote adds nothing.
      if (c == '"')
        inQuotes = !inQuotes;
      else if (c == ',' && !inQuotes)
        {
        values.add (current.toString ().trim ());
        current.setLength (0);
        }
      else
        current.append (c);
      }
    // The last value is always added, so empty input gives one empty string and a trailing comma
    // gives a trailing empty value.
    values.add (current.toString ().trim ());
    return (String[]) values.toArray (new String[values.size ()]);
  }

  /** URL-encodes text as UTF-8. */
  public static String urlEncode (String text)
  {
    try
      {
      return URLEncoder.encode (text, "UTF-8");
      }
    catch (UnsupportedEncodingException e)
      {
      throw new IllegalStateException (e.toString ());
      }
  }

  /** Returns true if the directory exists or could be created. */
  public static boolean ensureDirectoryExists (String path)
  {
    File dir = new File (path);
    return dir.isDirectory () || dir.mkdirs ();
  }

  /**
   * Replaces the extension of the file name with newExtension (which includes its dot), or appends
   * it when the name has none: "a/b.js" gives "a/b.properties".
   */
  public static String replaceExtension (String fileName, String newExtension)
  {
    int dot = fileName.lastIndexOf ('.');
    int sep = Math.max (fileName.lastIndexOf ('/'), fileName.lastIndexOf (File.separatorChar));
    // Only a dot after the last separator counts, so "a.d/b" becomes "a.d/b.properties".
    if (dot > sep)
      return fileName.substring (0, dot) + newExtension;
    return fileName + newExtension;
  }
}
