package com.prilenor.one.security;

/**
 * little class with helper methods lying around
 */
public class Utils {

    /**
     * cvt bytes to a string in hexadecimal rep
     */
    public static String convertToHexRep(byte[] abyBytes)
    {
        StringBuffer sbOut = new StringBuffer();

        String sHead = null;
        for (int iDex = 0; iDex < abyBytes.length; iDex++)
        {
            // Java bytes are signed; adding 256 maps -128..-1 to 128..255, e.g. -1 becomes 255,
            // giving "ff".
            int iPart = abyBytes[iDex];
            if (iPart < 0)
            {
                iPart = iPart + 256;
            }
            sHead = Integer.toHexString(iPart);
            // Pads single hex digits so each byte yields exactly two characters, e.g. 10 gives
            // "0a".
            if (sHead.length() < 2)
            {
                sbOut.append("0");
            }
            sbOut.append(sHead);
        }
        return sbOut.toString();
    }


    /**
     * cvt string in hexadecimal rep to bytes
     */
    public static byte[] convertFromHexRep(String sHexRep)
    {

        // Length is halved with truncation, so an odd-length string's last character is ignored; a
        // pair that is not hex throws NumberFormatException.
        byte[] abyBytes = new byte[sHexRep.length()/2];

        String sHead = null;
        for (int iDex = 0; iDex < (sHexRep.length()/2); iDex++)
        {
            sHead = sHexRep.substring(2*iDex,
                2*iDex+2);
            abyBytes[iDex] = (byte)Integer.parseInt(sHead,16);
        }
        return abyBytes;
    }

}
