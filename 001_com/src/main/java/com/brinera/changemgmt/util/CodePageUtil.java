package com.brinera.changemgmt.util;

import com.prilenor.one.mgmt.logging.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides the mapping a StdCodePage2 value to
 * a Java <code>String</code>.
 *
 * 
 */
public class CodePageUtil {
    private static final Log log = 
        Log.getLog(CodePageUtil.class);

    /**
     * Returned for any key not in the map, including null.
     */
    private static final String DEFAULT_JAVA_CODE_PAGE = "Cp1252";

    /**
     * Used to convert StdCodePage2 values to Java Strings
     */
    private static final Map codePageMap;

    static {
        // don't bother with UTF-16BE, UTF-16LE, or EBCDIC-xxx
        codePageMap = new HashMap();
        // Keys are code page numbers as text, plus "UTF-8". Values are Java charset names. Lookup
        // is exact, so "cp1252" or " 1252" falls back to the default.
        codePageMap.put("UTF-8", "UTF-8");
        codePageMap.put("1252", "Cp1252"); 
        codePageMap.put("932", "MS932"); 
        codePageMap.put("949", "MS949"); 
        codePageMap.put("936", "MS936"); 
        codePageMap.put("950", "Big5");
        codePageMap.put("1253", "Cp1253");
        codePageMap.put("1254", "Cp1254");
        codePageMap.put("1257", "Cp1257");
        codePageMap.put("1255", "Cp1255");
        codePageMap.put("1256", "Cp1256");
        codePageMap.put("1258", "Cp1258");
        codePageMap.put("874", "TIS620");
        codePageMap.put("1250", "Cp1250");
        codePageMap.put("1251", "Cp1251");
        codePageMap.put("10000", "MacRoman");
        codePageMap.put("10006", "MacGreek");
        codePageMap.put("10007", "MacCyrillic");
        codePageMap.put("10029", "MacLatin2");
        codePageMap.put("10079", "MacIcelandic");
        codePageMap.put("10081", "MacTurkish");
        codePageMap.put("20001", "ISO8859_1");
        codePageMap.put("20002", "ISO8859_2");
        codePageMap.put("20003", "ISO8859_3");
        codePageMap.put("20004", "ISO8859_4");
        codePageMap.put("20005", "ISO8859_5");
        codePageMap.put("20006", "ISO8859_6");
        codePageMap.put("20007", "ISO8859_7");
        codePageMap.put("20008", "ISO8859_8");
        codePageMap.put("20009", "ISO8859_9");
    }

    /**
     * Returns the Java String encoding equivalent for the given StdCodePage2 value.
     * 
     * @param scp2 the StdCodePage2 value to translate to to Java String.
     * @return the <code>String</code> for the given code page value.
     */
    public static String translateCodePage(String scp2) {
        // The map is filled once when the class loads and is only read afterwards, so concurrent
        // lookups need no locking.
        if (codePageMap.containsKey(scp2)) {
            String cpStr = (String)codePageMap.get(scp2);
            log.debug("Code page '"+scp2+"' translates to Java encoding '"+cpStr+"'");
            return cpStr;
        }
        else {
            String msgStr = "Unknown StdCodePage2 value '"+scp2+"';"
                + " will default to Java code page '"
                + DEFAULT_JAVA_CODE_PAGE
                + "'";
            // An unknown value is logged at error level instead of throwing, so callers always
            // receive a charset name.
            log.error(msgStr);
            return DEFAULT_JAVA_CODE_PAGE;
        }
    }
}
