// Stand-in for the outside crypto library org.logi.crypto, which no registry serves: DES in ECB
// mode over the JDK's cipher; members written from their callers (utils/OneCrypt).
package org.logi.crypto.modes;

public interface DecryptSession {
    byte[] decrypt(byte[] source, int offset, int length);
}
