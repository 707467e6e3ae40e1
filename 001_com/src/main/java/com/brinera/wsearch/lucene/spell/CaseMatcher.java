package com.brinera.wsearch.lucene.spell;

import java.util.Locale;

public class CaseMatcher {

    /**
     * Copies the upper case letters of src onto transformed. A letter is matched at the same
     * index, else up to maxMovement places after it, else before it. Only the first match is
     * raised, and the result keeps the length of transformed.
     */
    public static String fixCaseLowerCase(String src, String transformed) {
        int maxMovement = 2;
        //if src has no upper case characters, no work to be done
        if (src == null || src.equals(src.toLowerCase(Locale.ENGLISH))) {
            return transformed;
        }
        
        char[] srcChars = src.toCharArray();
        char[] trChars = transformed.toCharArray();
        char cc;
        boolean foundCorrectChar;
        
        for (int i = 0; i < srcChars.length; i++) {
            cc = srcChars[i];
            if (!Character.isUpperCase(cc)) {
                //this method only affects upper case characters in src
                continue;
            }

            if (i < trChars.length && 
                Character.toLowerCase(cc) == trChars[i]) {
                //easy case, original and new match, and they are same placement
                ////UPPER CASE IT
                trChars[i] = Character.toUpperCase(trChars[i]);
            } else {
                //have to find the letter
                //heuristic is only going to go +/-2 from it's original
                foundCorrectChar = false;
                //first try moving up
                for (int j = i+1; j <= i+maxMovement && j < trChars.length; j++) {
                    // Only a lower case letter in transformed can match, so one already raised for
                    // an earlier source letter is not taken again.
                    if (Character.toLowerCase(cc) == trChars[j]) {
                        ////UPPER CASE IT
                        trChars[j] = Character.toUpperCase(trChars[j]);
                        foundCorrectChar = true;
                        break;
                    }
                }
                if (foundCorrectChar) {
                    //we found it already
                    continue;
                }
                
                for (int j = i-maxMovement; j < i && j < trChars.length && j >= 0; j++) {
                    if (Character.toLowerCase(cc) == trChars[j]) {
                        ////UPPER CASE IT
                        trChars[j] = Character.toUpperCase(trChars[j]);
                        break;
                    }
                }
            }
        }
        
        return new String(trChars);
    }

}
