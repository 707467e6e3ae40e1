/*
 * Checks ServerConfig's two static secret helpers: a keyed encrypt/decrypt round trip, and a
 * one-way encode that isValid checks against.
 */
package com.prilenor.one.config.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The configuration secrets: values of server.xml are encrypted and passwords encoded with them.
 */
public class ServerConfigTest {

    @Test
    public void encryptedValuesDecryptWithTheConfigurationKey() {
        // The encrypted text must differ from the input, and decrypting with the same key gives
        // the input back.
        String enc = ServerConfig.encrypt("some password", "Kp3vR8sW");
        assertFalse("some password".equals(enc));
        assertEquals("some password", ServerConfig.decrypt(enc, "Kp3vR8sW"));
    }

    @Test
    public void encodedPasswordIsValidOnlyForItsPlainText() {
        // The stored form accepts its own plain text and rejects any other.
        String stored = ServerConfig.encode("secret1");
        assertTrue(ServerConfig.isValid("secret1", stored));
        assertFalse(ServerConfig.isValid("secret2", stored));
    }
}
