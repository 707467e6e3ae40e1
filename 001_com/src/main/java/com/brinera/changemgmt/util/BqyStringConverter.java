package com.brinera.changemgmt.util;

import com.brinera.changemgmt.harvester.im.ColumnReference;

import java.util.Collection;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility methods for character substitution.
 *
 */
public class BqyStringConverter {

	// This pattern is used to find characters to be replaced by '_'.
    private static final Pattern pattern = Pattern.compile("[!`&\\s-=:;\"<>',/\\^\\*\\+\\|\\\\]");

    // Used to find column references (table.column) in SQL statements.
    private static final Pattern columnPattern = Pattern.compile("[A-Za-z]\\w*\\.\\w+");
    
    /**
     * Removes each instance of:
     * <pre>
     * ! (exclamation mark)     BRIOAGSS - &10
     * ` (tick)                 BRIOBBRS - &11
     * & (ampersand)            BRIOAELS - &2
     * \s (space)               BRIOAEMS - &3
     * - (dash)                 BRIOAFFS - &4
     * = (equal sign)           BRIOAGFS - &6
     * : (colon)                BRIOAGMS - &7
     * " (quotes)               BRIOAGRS - &9
     * ; (semi colon)           BRIOECNS - &16
     * &lt; (left angle bracket)      BRIOEBMS - &12
     * &gt; (right angle bracket)     BRIOEBNS - &13
     * ' (single quote)         BRIOAIBS - &18
     * , (comma)                BRIOECOS - &17
     * / (slash)                BRIOEBQS - &15
     * ^ (caret) / (slash)      BRIOEBRS - &14
     * * (asterisk)             BRIOAFRS - &5
     * + (plus sign)            BRIOAGOS - &8
     * | (pipe)                 BRIOBBQS - &1
     * \ (backslash)            BRIOISLS - &20
     * </pre>
     * and replaces them with an underscore.
     */
    public String simplifyString(String str2) {
        // Each matching character is replaced one for one, so the length is unchanged: "a b,c"
        // becomes "a_b_c".
        return pattern.matcher( str2 ).replaceAll("_");
    }

    /**
     * Removes each single-quoted section along with its quotes: "a='x' and b" becomes "a= and b".
     * A doubled quote closes and reopens a section without producing output.
     */
    public static String filterSqlQuotedText(String str){
        char[] cs = str.toCharArray();
        boolean inQuotes = false;

        StringBuffer outbuf = new StringBuffer();
        int spos = 0;
        for(int i=0; i<cs.length; ++i)
            if (cs[i] == '\'')
                if (inQuotes){
                    inQuotes = false;
                    spos = i+1;
                }else{
                    inQuotes = true;
                    outbuf.append(str.substring(spos, i));
                }
        outbuf.append(str.substring(spos));
        return outbuf.toString();
    }

    public static Collection extractColumnReferences(String str){
        Collection columnReferences = new HashSet();
        // Quoted text is removed first so that literals such as 'T.C' are not reported as column
        // references.
        str = filterSqlQuotedText(str);
        Matcher matcher = columnPattern.matcher(str);
        // A match must start with a letter and consumes only one dot, so "1.5" is skipped and
        // "s.t.c" yields "s.t".
        while(matcher.find()){
            columnReferences.add(newColumnReference(str.substring(matcher.start(), matcher.end())));
        }
        return columnReferences;
    }
    
    public static ColumnReference newColumnReference(String refStr){
    	// Splits at the last dot. Every columnPattern match contains one, so posDot is never -1
    	// for those inputs: "ORDERS.ID" gives table "ORDERS" and column "ID".
    	int posDot = refStr.lastIndexOf('.');
    	String tableStr = refStr.substring(0, posDot);
    	String columnStr = refStr.substring(posDot + 1);
    	return new ColumnReference(tableStr, columnStr);
    }
    
    /**
     * "Normalise" a text string by replacing the characters:
     * <pre>
     * / (slash)                BRIOEBQS - &15
     * _ (underscore)           BRIOLLFS - &15
     * </pre>
     * outside single quotes with a space.
     * 
     * @param inputStr text to be normalised.
     * @return the normalised text.
     */
    public String normalise(String inputStr){
        if(inputStr == null)
            return null;
        char[] cs = inputStr.toCharArray();
        // The array is rewritten in place. Each input character yields exactly one output
        // character, so "a_b 'x_y'" becomes "a b 'x_y'".
        int l = normalise(cs, cs.length);
        return new String(cs, 0, l);
    }
    
    /**
     * Unescape a URL text: each '+' becomes a space and each
     * '%' followed by two hex digits becomes the character of that value.
     * 
     * @param inputStr text to be unescaped.
     * @return the unescaped text.
     */
    public String unescapeURL(String inputStr){
        if(inputStr == null)
            return null;
        char[] cs = inputStr.toCharArray();
        // The output is never longer than the input, because each three-character escape yields
        // one character: "a+b%41" becomes "a bA".
        int l = unescapeURL(cs, cs.length);
        return new String(cs, 0, l);
    }
    
    private int unescapeURL(char[] cs, int txtLen){
        int outPos = 0;
        // 3 = normal text, 0..2 = position within a '%xx' escape
        int escapeState = 3;
        int escapedValue = 0;
        for(int i=0; i < txtLen; ++i){
            char c = cs[i];
            // Advancing the state after a '%' reads the next two characters as the high and low
            // hex digits.
            if(escapeState < 3)
                escapeState += 1;
            if(escapeState == 1){
                escapedValue = hexValue(c) * 16;
            }else if(escapeState == 2){
                escapedValue += hexValue(c);
                cs[outPos++] = (char)escapedValue;
            }else if(c == '%'){
                // The '%' itself is not written.
                escapeState = 0;
            }else if(c == '+'){
                cs[outPos++] = ' ';
            }else if(outPos == i){
                outPos++;
            }else{
                cs[outPos++] = c;
            }
        }
        return outPos;
    }
    
    /**
     * Accepts both upper and lower case hex digits.
     */
    private int hexValue(char c){
        switch(c){
            case '0': return 0;
            case '1': return 1;
            case '2': return 2;
            case '3': return 3;
            case '4': return 4;
            case '5': return 5;
            case '6': return 6;
            case '7': return 7;
            case '8': return 8;
            case '9': return 9;
            case 'A': return 10;
            case 'B': return 11;
            case 'C': return 12;
            case 'D': return 13;
            case 'E': return 14;
            case 'F': return 15;
            case 'a': return 10;
            case 'b': return 11;
            case 'c': return 12;
            case 'd': return 13;
            case 'e': return 14;
            case 'f': return 15;
            default: return -1;
        }
    }
    
    private int normalise(char[] cs, int clen){
        int rpos = 0;
        boolean inQuotes = false;
        for(int i=0; i < clen; ++i){
            char ch = cs[i];
            if(ch == '\'')
                inQuotes = inQuotes ? false: true;
            if(inQuotes){
                if(rpos == i)
                    rpos++;
                else
                    cs[rpos++] = ch;
            }else if((ch == '_') || (ch == '/')){
                cs[rpos++] = ' ';
            }else if(rpos == i){
                rpos++;
            }else{
                cs[rpos++] = ch;
            }
        }
        return rpos;
    }
}
