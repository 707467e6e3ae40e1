/*
 * Matches text against a pattern that may start and/or end with '*', where a backslash makes the
 * next character literal.
 */
package com.brinera.changemgmt.util;

public class StringUtil {
    public boolean wildcardMatches (String wildcardExpression, String input) {
        boolean matches = false;

        int len = wildcardExpression.length();


        if (wildcardExpression.startsWith("*")) {
            if (wildcardExpression.endsWith("*")) {
                // *string*
                if (wildcardExpression.endsWith("\\*")) {
                    // An escaped final star stays literal, so the whole unescaped expression is
                    // searched for within the input.
                    matches = (input.indexOf(unEscape(wildcardExpression))
                               != -1) ? true : false;
                }
                else {
                    // Both stars are stripped before the search; for the pattern "*" alone, len is
                    // 1, Math.max keeps the call at substring(1,1), and the empty string is found
                    // in any input.
                    matches = (input.indexOf(unEscape(wildcardExpression.substring(1,Math.max(1,len-1))))
                               != -1) ? true : false;
                }
            } else {
                // *string
                matches = input.endsWith(wildcardExpression.substring(1));
            }

        } 
        else if (wildcardExpression.endsWith("*")) {
            // string*
            if (wildcardExpression.endsWith("\\*")) {
             // With an escaped final star, the star belongs to the prefix: "ab\*" matches inputs
             // that start with "ab*".
             matches = input.startsWith(unEscape(wildcardExpression));
            }
            else {
             matches = 
             input.startsWith(unEscape(wildcardExpression.substring(0, len-1)));
            }
        } 
        else {
            // string
            matches = (input.equals(unEscape(wildcardExpression)) ? true : false);
        }

        return matches;
    }

    /**
     * Drops each backslash and keeps the character after it as is, so "a\*b" becomes "a*b"; a lone
     * trailing backslash is dropped.
     */
    private String unEscape(String input) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
        char ch = input.charAt(i);
        if (ch == '\\') {
            i++;
            if (i < input.length()) {
                sb.append(input.charAt(i));
            } 
        } else {
           sb.append(ch);
        }
        }
        return sb.toString();
    }
}
