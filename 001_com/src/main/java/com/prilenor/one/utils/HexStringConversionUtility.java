/*
 * Turns hex text into bytes through Apache Commons Codec's Hex.decodeHex, e.g. "0aFF" gives the
 * two bytes 10 and -1.
 */
package com.prilenor.one.utils;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * Conversion of strings of hexadecimal digits to bytes, two digits per byte.
 */
public class HexStringConversionUtility
{
    /**
     * @param hex hexadecimal digits, two per byte, either case
     * @return the bytes they stand for
     * @throws DecoderException for an odd number of digits or a character that is not a hex digit
     */
    public static byte[] hexStringToBytes(String hex) throws DecoderException
    {
        return Hex.decodeHex(hex);
    }
}
