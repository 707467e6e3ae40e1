/*
 * Computes a SHA message digest of a string and returns it as lowercase hexadecimal text.
 */
package com.brinera.changemgmt.util;

import com.prilenor.one.common.BaseException;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Digest {

    /**
     * Returns the SHA digest of the text as a hexadecimal string.
     */
    public static String shaDigest(String text) throws BaseException {
        String digest = null;
        try {
            MessageDigest messageDigest = 
                MessageDigest.getInstance("SHA");
            messageDigest.update(text.getBytes());
            // Signum 1 makes BigInteger treat the digest bytes as a positive number; toString(16)
            // omits leading zeros, so a digest whose first byte is 0x0F yields text starting with
            // "f", not "0f".
            digest = (new BigInteger(
                1, 
                messageDigest.digest())).toString(16);
        }
        catch (NoSuchAlgorithmException ex) {
            throw new BaseException(ex);
        }
        return digest;
    }
}
