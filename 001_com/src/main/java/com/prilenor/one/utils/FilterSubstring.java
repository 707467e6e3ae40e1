package com.prilenor.one.utils;

import java.util.ArrayList;

/**
* FilterSubstring represents a substring that is to be
* filtered out of a string. 
* The startIndex and length indicate the area that needs to 
* be replaced by the replacement string.
* 
*
*/
public class FilterSubstring
{

    /**
     * Creates a FilterSubstring.
     * @param replacementString the replacement string.
     * @param startIndex the starting index of the substring to remove.
     * @param length the length of the substring to remove.
     */
    public FilterSubstring(String replacementString, int startIndex, int length)
    {
        this.startIndex = startIndex;
        this.length = length;
        this.replacementString = replacementString;
    }
    
    private String replacementString = null;
    
    private int startIndex = 0;
    
    private int length = 0;
    
    /**
     * Perform the string replacements.
     * @param original the original string.
     * @param matches a list of FilterSubstrings, each of which contains 
     *                the necessary information to perform the replacement.
     * @return the new String if replacements have been made, or the original
     *         string if there are no replacements needed.
     */
    public static String filter( String original, ArrayList matches )
    {
        // Start indexes refer to the original string, so each replacement shifts by the net length
        // change of earlier ones. Matches must be sorted by startIndex and must not overlap.
        // Example: "abcdef" with ("X",1,2) then ("YYY",4,1) gives "aXdef" with adjust -1, then
        // index 3 gives "aXdYYYf".
        int adjust = 0;
        int numMatches = 0;
        // An empty list returns the same instance. matches must not be null.
        if ((numMatches = matches.size()) == 0)
            return original;

        StringBuffer tempBuffer = new StringBuffer(original);
        for ( int x = 0; x < numMatches; x++ )
        {
            FilterSubstring temp = (FilterSubstring) matches.get(x);
            int index = adjust + temp.startIndex;
            tempBuffer.replace(index, (index + temp.length), 
                               (temp.replacementString));

            adjust += temp.replacementString.length() - temp.length;
        }
        return tempBuffer.toString();
        
    }
}
