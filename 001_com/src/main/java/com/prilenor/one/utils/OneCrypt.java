/*
 * Encrypts a string into hex text under a key derived from a password, and decrypts such text
 * back; encrypt and decrypt need the same password. Both turn the password into a cipher key
 * through desKey, work on whole cipher blocks filled with zero bytes, and report any failure as
 * IllegalArgumentException.
 */
package com.prilenor.one.utils;

import org.logi.crypto.Crypto;
import org.logi.crypto.keys.CipherKey;
import org.logi.crypto.modes.DecryptECB;
import org.logi.crypto.modes.DecryptSession;
import org.logi.crypto.modes.EncryptECB;
import org.logi.crypto.modes.EncryptSession;

/**
 * Encryption/Decryption utility
 */
public class OneCrypt
{
	/** 
	 * DES key 
	 */
	private static final byte[] KEY_BASE = {0x0c, 0x00, 0x75, 0x0e, 0x70, 0x26, 0x20, 0x65};

    private static final String desKey(String key)
	{
		StringBuffer keyString = new StringBuffer();
		keyString.append("");
		byte[] k = key.getBytes();

		byte[] keyByte = new byte [KEY_BASE.length];
		// The first eight password bytes are copied into the zeroed array and any later bytes are
		// XORed in cyclically; a shorter password leaves the rest filled from KEY_BASE, so "ab"
		// sets positions 0 and 1 and positions 2 to 7 come from KEY_BASE.
		int i;
		for (i=0; i<k.length; i++)
			keyByte[i%keyByte.length]^=k[i];
		if (k.length < keyByte.length)
		{
			for (; i<keyByte.length; i++)
			{
				keyByte[i] = KEY_BASE[i%KEY_BASE.length];
			}
		}		

		for (i=0; i<keyByte.length; i++)
			keyString.append(Integer.toHexString(keyByte[i]));
		keyString.append(")");
		
		return keyString.toString();
	}



	public static final String encrypt(String plainText, String key) throws IllegalArgumentException
	{
  		EncryptSession encrypt = null;		
  		CipherKey cKey = null;

		try {
			cKey = (CipherKey)Crypto.fromString(desKey(key));
	  		encrypt = new EncryptECB(cKey);
	  		
			byte[] b = plainText.getBytes();
			int len = b.length;
			// Rounds up to whole blocks: 10 bytes with an 8-byte block give 2 blocks, a 16-byte
			// buffer whose last 6 bytes stay zero.
			int rem = len/cKey.plainBlockSize();
			if (len%cKey.plainBlockSize()>0)
				rem++;
			byte[] b1 = new byte [rem*cKey.plainBlockSize()];
			System.arraycopy(b, 0, b1, 0, len);
			byte[] b2 = encrypt.encrypt(b1, 0, b1.length);
			StringBuffer hexCode = new StringBuffer();
			String hex;
			for (int i = 0; i < b2.length; i++)
			{
				int byt = b2[i];
				// Reads the byte as unsigned so it always prints as two hex digits, e.g. -1
				// becomes "ff".
				if (byt < 0) byt += 256;
				hex = Integer.toHexString(byt);
				if (hex.length() < 2) hexCode.append("0");
				hexCode.append(hex);
			}
			return hexCode.toString();
		}
		catch (Exception ex)
		{
			throw new IllegalArgumentException("Invalid plain text or key argument.");
		}
	}

	public static final String decrypt(String encryptedText, String key) throws IllegalArgumentException
	{
		DecryptSession decrypt = null;
	  	CipherKey cKey = null;
	  	 
		try {
			cKey = (CipherKey)Crypto.fromString(desKey(key));
	  		decrypt = new DecryptECB(cKey);
	  	
			byte[] b1 = new byte [encryptedText.length()/2+cKey.plainBlockSize()];
			int idx = 0;
			String bStr;
			int bInt;
			// Each pair of hex characters becomes one byte, so an odd last character is ignored.
			for (int i = 0; i < encryptedText.length()/2; i++)
			{
				bStr = encryptedText.substring(2*i, 2*i+2);
				bInt = Integer.parseInt(bStr, 16);
				b1[i] = (byte)bInt;
			}
			byte[] b2 = decrypt.decrypt(b1, 0, b1.length);
			// strip trailing zero padding
			int eos = b2.length-1;
			while (eos >=0  && b2[eos]==0) eos--;
			return new String(b2, 0, eos+1);
		}
		catch (Exception ex)
		{
			throw new IllegalArgumentException("Invalid cipher text or key argument.");
		}
	}




	public static void main(String argv[]) {

		if (argv.length > 1) {
			String text = argv[0];
			// Each further argument encrypts the previous result again, so the keys must be
			// applied in reverse order to decrypt.
			for (int i=1; i<argv.length; i++)
				text = encrypt(text, argv[i]);
			System.out.println("Encrypted Text = "+text);
		}
	}
}
