/*
 * FilenameFilter that accepts names ending with a given suffix, ignoring case.
 */
package com.garsaza.transformer;

import java.io.File;
import java.io.FilenameFilter;

/*
 * Filter out only the files with the configured extension.
 */
public class LoadFilter implements FilenameFilter
{
    String m_pattern = null;

    /**
       Constructs.
       @param pattern Filter for filenames.
    */
    LoadFilter(String pattern)
    {
        // The pattern is lowered once here, so accept only has to lower each name; a null pattern
        // throws NullPointerException. Example: LoadFilter(".TXT") accepts "notes.txt".
        m_pattern = pattern.toLowerCase();
    }

    /**
       Compares filename with the filer and decides what should be
       returned.
       @param dir The directory containing the file.
       @param name The filename to examine.
       @return true if the filename ends with m_pattern, ignoring case.
    */
    public boolean accept(File dir, String name)
    {
        // dir is not consulted; the decision rests on the name alone, and an empty pattern accepts
        // every name.
        String lowerName = name.toLowerCase();

        if(lowerName.endsWith(m_pattern))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
