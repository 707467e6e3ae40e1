package com.garsaza.des;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * The DES text encryption that config.dat's agent passwords and the stored database passwords
 * use: a round trip through DES.encrypt and DES.decrypt, and one block against the published
 * DES test vector.
 */
public class DESTest {

    @Test
    public void passwordRoundTrip() {
        String encrypted = DES.encrypt("pässword 123", "abcdefgh");
        assertFalse(encrypted.contains("pässword"));
        assertEquals(0, encrypted.length() % 16);
        assertEquals("pässword 123", DES.decrypt(encrypted, "abcdefgh"));
    }

    @Test
    public void standardTestVector() {
        byte[] key = {(byte) 0x13, (byte) 0x34, (byte) 0x57, (byte) 0x79,
                      (byte) 0x9B, (byte) 0xBC, (byte) 0xDF, (byte) 0xF1};
        byte[] plain = {(byte) 0x01, (byte) 0x23, (byte) 0x45, (byte) 0x67,
                        (byte) 0x89, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF};
        int[] schedule = new int[32];
        byte[] out = new byte[8];
        DESEncryptRef des = new DESEncryptRef(false);
        des.desKey(key, schedule);
        des.ecbEncrypt(plain, out, schedule, true);
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < out.length; i++) {
            hex.append(String.format("%02X", out[i]));
        }
        assertEquals("85E813540F0AB405", hex.toString());
    }
}
