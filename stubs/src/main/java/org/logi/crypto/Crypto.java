// Stand-in for the outside crypto library org.logi.crypto, which no registry serves: DES in ECB
// mode over the JDK's cipher; members written from their callers (utils/OneCrypt).
package org.logi.crypto;

import org.logi.crypto.keys.CipherKey;
import org.logi.crypto.keys.DESKey;

public class Crypto {
    /**
     * Parses a key written as "Name(hexdigits)" (name and opening parenthesis may be left out):
     * the hex digits, read two at a time, give the key bytes of a DES key.
     */
    public static Object fromString(String s) {
        int open = s.indexOf('(');
        int close = s.lastIndexOf(')');
        if (close < 0 || close < open) {
            throw new IllegalArgumentException("Not a key string: " + s);
        }
        String hex = s.substring(open + 1, close);
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new DESKey(b);
    }
}
