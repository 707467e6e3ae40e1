/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a 16-byte AES key
 * derived from the bytes of a Key. The static helpers build a fresh instance for each call. An
 * instance holds the derived key and one Cipher, which every encrypt or decrypt re-initializes
 * before use. Encrypt writes the cipher-chosen IV in front of the ciphertext, both turned to text
 * by Utils.convertToHexRep, and decrypt splits that prefix off again, so the two formats must
 * change together.
 */
package com.prilenor.one.security.encryption;

import com.prilenor.one.security.Key;
import com.prilenor.one.security.Utils;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtility {
	private SecretKey sKey;
	private Cipher cipher;
	private static int NUMBER_OF_CHARS = 16;
    
    public static String encrypt(String value, Key key) throws GeneralSecurityException {
    	return new CipherUtility(key).encrypt(value);
    }

	public static String decrypt(String value, Key key) throws GeneralSecurityException {
		return new CipherUtility(key).decrypt(value);
	}
		
	/**
	 * Folds a key of any length other than 16 into 16 bytes by XORing byte i into slot i mod 16.
	 * For a 20-byte key, bytes 16 to 19 are XORed into slots 0 to 3. A 16-byte key is used as it
	 * is.
	 */
	private static SecretKey wrapKeyBytes(byte[] keyBytes) {
		byte[] fixedBytes;
    	if (keyBytes.length == NUMBER_OF_CHARS)
    		fixedBytes = keyBytes;
    	else {
    		fixedBytes = new byte[NUMBER_OF_CHARS];
    		for(int i=0; i<keyBytes.length; i++) {
    			fixedBytes[i % NUMBER_OF_CHARS] ^= keyBytes[i];
    		}
    	}
    	return new SecretKeySpec(fixedBytes, "AES");
	}
            
	public CipherUtility(Key key) throws NoSuchAlgorithmException, NoSuchPaddingException {
    	if (key == null)
    		throw new IllegalArgumentException("key is NULL.");
    	sKey = wrapKeyBytes(key.getValueAsBytes());
    	cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");        
    }
	
	public String encrypt(String data) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
		cipher.init(Cipher.ENCRYPT_MODE, sKey);
		// Initializing for encryption without parameters lets the cipher pick the IV, and it is
		// read back here so decrypt can reuse it.
		byte[] iv = cipher.getIV();
	    byte[] cipherData = cipher.doFinal(data.getBytes());
	    return Utils.convertToHexRep(iv) + Utils.convertToHexRep(cipherData);
	}
	
	public String decrypt(String data) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
		// The 16 IV bytes take the first 32 characters, two per byte, matching the prefix that
		// encrypt writes.
		byte[] ivbytes = Utils.convertFromHexRep(data.substring(0, NUMBER_OF_CHARS * 2));
		data = data.substring(NUMBER_OF_CHARS * 2);
		cipher.init(Cipher.DECRYPT_MODE, sKey, new IvParameterSpec(ivbytes));
	    byte[] encodedData = cipher.doFinal(Utils.convertFromHexRep(data));
	    return new String(encodedData);
	}
}
