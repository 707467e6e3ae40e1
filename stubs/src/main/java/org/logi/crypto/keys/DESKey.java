// Stand-in for the outside crypto library org.logi.crypto, which no registry serves: DES in ECB
// mode over the JDK's cipher; members written from their callers (utils/OneCrypt).
package org.logi.crypto.keys;

import javax.crypto.SecretKey;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

/** A DES key from the first eight key bytes (fewer are padded with zeros). */
public class DESKey implements CipherKey {
    private final SecretKey key;

    public DESKey(byte[] b) {
        byte[] k = new byte[DESKeySpec.DES_KEY_LEN];
        System.arraycopy(b, 0, k, 0, Math.min(DESKeySpec.DES_KEY_LEN, b.length));
        key = new SecretKeySpec(k, "DES");
    }

    public int plainBlockSize() {
        return 8;
    }

    public int cipherBlockSize() {
        return 8;
    }

    public SecretKey getSecretKey() {
        return key;
    }
}
