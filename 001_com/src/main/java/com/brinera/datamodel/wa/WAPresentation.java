/*
 * Stores a presentation's encoded image plus its report and folder references, each kept as one
 * delimited string of path#uuid entries. The raw strings go in and out through plain accessors.
 * parseParam splits them on each call into either the path parts or the uuid parts, so every list
 * reflects the current string.
 */
package com.brinera.datamodel.wa;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class WAPresentation extends WACommonContainer
{
	// Property IDs
	public static final Integer TYPE					= new Integer(propertyIndex++);
	public static final Integer ENCODED_IMAGE			= new Integer(propertyIndex++);
	public static final Integer REPORT_PATHS			= new Integer(propertyIndex++);
	public static final Integer FOLDER_PATHS			= new Integer(propertyIndex++);
	
	private static final String FILE_DELIMITER = "\n";
	private static final String OLD_FILE_DELIMITER = ";";
	
	/**
	 * A string with no newline counts as the older semicolon-separated form, and so does a single
	 * entry that contains neither delimiter.
	 */
	private static boolean isOldFileDelimiter(String str)
	{
		return (str.contains(FILE_DELIMITER)) ? false : true;
	}
	
	public String getFolderPaths() 
	{
		return getStrProperty(FOLDER_PATHS);
	}
	
	public List getFolderUuids() 
	{
		return parseParam(getStrProperty(FOLDER_PATHS), false);
	}
	
	public List getFolderPathsAsList()
	{
		return parseParam(getStrProperty(FOLDER_PATHS), true);
	}

	/**
	 * Returns null, not an empty list, for null or empty input. For example, "a/b#11;c#22" has no
	 * newline, so it splits on ';' into two tokens, giving [a/b, c] when isPath is true and [11,
	 * 22] otherwise. StringTokenizer skips empty tokens from doubled delimiters.
	 */
	public static List parseParam(String items, boolean isPath) 
	{
		if (items == null || items.length() <= 0) {
			return null;
		}

		String token, delimiter;
		List paramItems = new ArrayList();
		
		delimiter = (isOldFileDelimiter(items)) ? OLD_FILE_DELIMITER : FILE_DELIMITER;
		StringTokenizer tokens = new StringTokenizer(items, delimiter);

		// Each entry is "path#uuid"
		while (tokens.hasMoreTokens()) {
			token = tokens.nextToken();

			// Splitting at the last '#' keeps any '#' inside the path. A token with no '#' comes
			// back whole as a uuid, but for a path it makes substring(0, -1) throw
			// StringIndexOutOfBoundsException.
			if (isPath)
				paramItems.add(token.substring(0, token.lastIndexOf('#')));
			else 
				paramItems.add(token.substring(token.lastIndexOf('#') + 1));
		}
		return paramItems;
	}
	
	public void setFolderPaths(String folderPaths) 
	{
		setStrProperty(FOLDER_PATHS, folderPaths);
	}
	
	public String getReportPaths() 
	{
		return getStrProperty(REPORT_PATHS);
	}
	
	public List getReportUuids() 
	{
		return parseParam(getStrProperty(REPORT_PATHS), false);
	}
	
	public List getReportPathsAsList()
	{
		return parseParam(getStrProperty(REPORT_PATHS), true);
	}

	public void setReportPaths(String reportPaths) 
	{
		setStrProperty(REPORT_PATHS, reportPaths);
	}

	public String getEncodedImage() 
	{
		return getStrProperty(ENCODED_IMAGE);
	}

	public void setEncodedImage(String encodedImage) 
	{
		setStrProperty(ENCODED_IMAGE, encodedImage);
	}
}
