// Stand-in for the outside crypto library org.logi.crypto, which no registry serves: DES in ECB
// mode over the JDK's cipher; members written from their callers (utils/OneCrypt).
package org.logi.crypto.modes;

import javax.crypto.Cipher;

import org.logi.crypto.keys.CipherKey;

/**
 * Decrypts whole blocks. The last whole block received is held back until more data comes, so
 * a caller flushes it by passing one more block.
 */
public class DecryptECB implements DecryptSession {
    private final Cipher cipher;
    private final int bs;
    private byte[] pending = new byte[0];

    public DecryptECB(CipherKey key) {
        try {
            cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key.getSecretKey());
        } catch (Exception e) {
            throw new IllegalStateException(e.toString());
        }
        bs = key.cipherBlockSize();
    }

    public byte[] decrypt(byte[] source, int offset, int length) {
        byte[] all = new byte[pending.length + length];
        System.arraycopy(pending, 0, all, 0, pending.length);
        System.arraycopy(source, offset, all, pending.length, length);
        int n = (all.length / bs) * bs;
        if (n == all.length && n > 0) {
            n -= bs;
        }
        pending = new byte[all.length - n];
        System.arraycopy(all, n, pending, 0, pending.length);
        try {
            return n == 0 ? new byte[0] : cipher.doFinal(all, 0, n);
        } catch (Exception e) {
            throw new IllegalStateException(e.toString());
        }
    }
}
