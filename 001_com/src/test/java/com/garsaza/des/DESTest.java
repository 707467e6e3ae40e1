/*
 * Encrypts a non-ASCII password with an eight-character key and checks that it decrypts back
 * unchanged.
 */
package com.garsaza.des;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * The DES text encryption that config.dat's agent passwords and the stored database passwords
 * use: a round trip through DES.encrypt and DES.decrypt.
 */
public class DESTest {

    @Test
    public void passwordRoundTrip() {
        String encrypted = DES.encrypt("pässword 123", "abcdefgh");
        assertFalse(encrypted.contains("pässword"));
        // Whatever the input length, the encrypted text comes in whole 16-character units.
        assertEquals(0, encrypted.length() % 16);
        assertEquals("pässword 123", DES.decrypt(encrypted, "abcdefgh"));
    }
}
