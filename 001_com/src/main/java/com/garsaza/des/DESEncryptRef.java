/*
 * desKey copies 8 key bytes into an int array, and each ecbEncrypt turns that array, or a text
 * key, back into 8 bytes. run() then builds a fresh Cipher for that one call. Nothing is kept
 * between calls.
 */
package com.garsaza.des;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Plain DES in ECB mode on 8 byte blocks, as DES uses it. The work is done by the JDK's
 * "DES/ECB/NoPadding" cipher. The int[] key that desKey fills and ecbEncrypt takes holds the
 * 8 key bytes in its first 8 elements.
 */
public class DESEncryptRef {

  /**
   * @param flag not used; every caller passes false
   */
  public DESEncryptRef(boolean flag) {
  }

  /**
   * Stores the 8 byte key in the int[] key that ecbEncrypt takes.
   */
  public void desKey(byte key[], int cypherKey[]) {
    // Both arrays need at least 8 elements; each byte is sign-extended, so 0xF0 is stored as -16
    // and keyBytes casts it back to 0xF0.
    for (int i = 0; i < 8; i++) {
      cypherKey[i] = key[i];
    }
  }

  /**
   * Encrypts or decrypts the first 8 bytes of in into out.
   */
  public void ecbEncrypt(byte in[], byte out[], int cypherKey[], boolean encryptIt) {
    byte block[] = new byte[8];
    // Working on a copy lets in and out be the same array; the bytes of out past the eighth are
    // left untouched.
    System.arraycopy(in, 0, block, 0, 8);
    byte res[] = run(block, keyBytes(cypherKey), encryptIt);
    System.arraycopy(res, 0, out, 0, 8);
  }

  /**
   * Encrypts or decrypts data, whose length is a multiple of 8, block by block.
   */
  public byte[] ecbEncrypt(byte data[], int cypherKey[], boolean encryptIt) {
    return run(data, keyBytes(cypherKey), encryptIt);
  }

  /**
   * Same, with the key given as text: its first 8 UTF-8 bytes are the key.
   */
  public byte[] ecbEncrypt(byte data[], String cypherKey_text, boolean encryptIt) {
    byte key[] = new byte[8];
    try {
      byte text[] = cypherKey_text.getBytes("UTF8");
      // A multibyte character can be split, for example "passwörd" gives p, a, s, s, w, both bytes
      // of ö, then r. Shorter text leaves the remaining key bytes at zero.
      System.arraycopy(text, 0, key, 0, Math.min(8, text.length));
    }
    catch (UnsupportedEncodingException e) {
      throw new IllegalArgumentException(
        "UnsupportedEncodingException:" + e.toString());
    }
    return run(data, key, encryptIt);
  }

  private static byte[] keyBytes(int cypherKey[]) {
    byte key[] = new byte[8];
    for (int i = 0; i < 8 && i < cypherKey.length; i++) {
      key[i] = (byte) cypherKey[i];
    }
    return key;
  }

  private static byte[] run(byte data[], byte key[], boolean encryptIt) {
    try {
      Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
      cipher.init(encryptIt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                  new SecretKeySpec(key, "DES"));
      return cipher.doFinal(data);
    }
    catch (Exception e) {
      // Every failure, including data whose length is not a multiple of 8 under NoPadding, becomes
      // a SecurityException that holds only the cause's text.
      throw new SecurityException(e.toString());
    }
  }
}
