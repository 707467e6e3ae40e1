/*
 * Wraps JCE DES in CBC mode without padding to encrypt and decrypt byte arrays, wrapping every
 * checked failure in BaseException with only the original message. A key is either passed in or
 * derived by CreateKey from a user name and password: the password is MD5-hashed, then
 * DES-encrypted under half of its own hash. EncryptData and DecryptData pick the key that way and
 * hand it to the DES_CBC routines with a fixed initial vector. EncryptPassword pads short
 * passwords with random bytes before calling EncryptData. A shared static flag can make both DES
 * routines ignore the caller's key and use a fixed one.
 */
package com.prilenor.one.services.bqservice.proxy;

import com.prilenor.one.common.BaseException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Crypto {
	/**
	 * Read by both DES routines on every call, so changing it affects all callers in the process,
	 * and data encrypted in one mode only decrypts in the same mode.
	 */
	static boolean s_bUseStaticDigestKey = false;
	static byte[] s_staticDigestKey = "some_key".getBytes();
	
    /* initial vector used when deriving a key in CreateKey */
    private static final byte[] IV1 = {-123, -2, -45, 18, -85, 109, 73, 112};

    /* initial vector used to encrypt and decrypt data */
    private static final byte[] IV2 = {-38, 53, 102, -97, 66, -79, -57, -28};

    /**
     * DES block and key size in bytes; it drives key truncation, zero padding and the password
     * minimum, so it must stay 8 for DESKeySpec and NoPadding to work.
     */
    public static int BLOCK_SIZE = 8;

    static boolean useStaticDigestKey()
    {
    	return s_bUseStaticDigestKey;
    } 
    
    static void setUseStaticDigestKey( boolean bUse)
    {
    	s_bUseStaticDigestKey = bUse;
    }
    
    static byte[] getStaticDigestKey()
    {
    	return s_staticDigestKey;
    }
    
    /**
     * Returns without copying when either array is null, startInx is outside 0 to dest.length, or
     * len exceeds the source length.
     */
    private static void byteArrayCopy(byte[] source, int len, byte[] dest, int startInx)
    {
    	if(source == null || dest == null || startInx < 0 || startInx > dest.length || len > source.length)
            return;
        
    	for(int i=0; i<len; i++)
    	{
            dest[startInx+i] = source[i];
        } // end for(int i=0; i<len; i++)
        		
    } // end private static void byteArrayCopy(byte[] source, int len, byte[] dest, int startInx)

    /**
     * Any failure, including a null input, is rethrown as BaseException carrying only the message,
     * so the original exception type and stack are lost.
     */
    public static byte[] MD5(byte[] input) throws BaseException {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input);
            return digest.digest();
        } catch(Exception e) {
            throw new BaseException(e.getMessage());
        }
    }

    /**
     * Returns ciphertext whose length is the data length rounded up to a multiple of 8.
     */
    public static byte[] DES_CBC_Encrypt(byte[] data, byte[] key, byte[] initialVector) throws BaseException {
        try {
            SecretKey secret;
        	
        	// Overrides the caller's key before the length check, so the fixed key also goes
        	// through the truncation below.
        	if(Crypto.useStaticDigestKey())
	        	key = Crypto.getStaticDigestKey();
        	
        	DESKeySpec dks;
            // Only the first 8 bytes of a longer key are used; a key shorter than 8 bytes fails on
            // the copy and surfaces as BaseException.
            if (key.length == BLOCK_SIZE) {
                dks = new DESKeySpec(key);
            }
            else {
                byte[] byteKey = new byte[BLOCK_SIZE]; //create a new key with 8 bytes
                for(int i = 0; i < BLOCK_SIZE; i++) {
                    byteKey[i] = key[i];
                }
                dks = new DESKeySpec(byteKey);
            }

            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");    
            secret = skf.generateSecret(dks);            
            Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");        
            IvParameterSpec iv = new IvParameterSpec(initialVector);
           
            // Zero padding: 13 bytes gives remainder 5, so 3 zero bytes are added for a 16-byte
            // block input; input already a multiple of 8 gets no padding.
            int len = data.length;
            int remainder = len % BLOCK_SIZE;
            int numPad = 0;
            byte[] out = null;
           
            int totalLen = len; // data + padding
           
            if(remainder > 0)
            {
            	numPad = BLOCK_SIZE-remainder;
            	totalLen = len + numPad;
            }
           
            out = new byte[totalLen];
            byteArrayCopy(data, len, out, 0); // copy data
           
            for(int i=0; i<numPad; i++) // fill in padding
            {
                out[len+i] = (byte)0;
            } // end for(int i=0; i<numPad; i++)
           
            cipher.init(Cipher.ENCRYPT_MODE, secret, iv);
            return (cipher.doFinal(out));

        } catch (Exception e) {
            throw new BaseException(e.getMessage());
        }
    }

    /**
     * Mirrors DES_CBC_Encrypt's key handling so the same key bytes reach both directions.
     */
    public static byte[] DES_CBC_Decrypt(byte[] data, byte[] key, byte[] initialVector) throws BaseException{
        try {
            SecretKey secret;
           	
        	// Must match the flag's state at encryption time or the output will be garbage rather
        	// than an error.
        	if(Crypto.useStaticDigestKey())
        		key = Crypto.getStaticDigestKey();
        	
        	DESKeySpec dks;
            if (key.length == BLOCK_SIZE) {
                dks = new DESKeySpec(key);
            }
            else {
                byte[] byteKey = new byte[BLOCK_SIZE]; //create a new key with 8 bytes
                for(int i = 0; i < BLOCK_SIZE; i++) {
                    byteKey[i] = key[i];
                }
                dks = new DESKeySpec(byteKey);
            }

            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");    
            secret = skf.generateSecret(dks); 
            Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");    
            IvParameterSpec iv = new IvParameterSpec(initialVector);    
            cipher.init(Cipher.DECRYPT_MODE, secret, iv);    
            // With NoPadding the input length must be a multiple of 8, otherwise doFinal throws;
            // the zero padding added on encryption is not removed.
            return(cipher.doFinal(data));

        } catch (Exception e) {
            throw new BaseException(e.getMessage());
        }
    }

    /**
     * The password and user name are joined with an underscore and hashed, giving 16 bytes.
     */
    public static byte[] CreateKey(String userName, String password) throws BaseException {
        String password2 = password +"_"+ userName;
        try {
            byte[] md5_1 = MD5(password2.getBytes());
            byte[] key = new byte[BLOCK_SIZE];
            for(int i = 0; i < BLOCK_SIZE; i++) {
                // Takes hash bytes 8 to 15 as the DES key.
                key[i] = md5_1[BLOCK_SIZE+i];
            }
            // The 16-byte hash needs no padding, so the result is 16 bytes; when later used as a
            // key only its first 8 bytes matter.
            byte[] result = DES_CBC_Encrypt(md5_1, key, IV1);
            return result;
        } catch (Exception e) {
            throw new BaseException(e.getMessage());
        }
    }

    /**
     * A null key means the key is derived from the user name and password; any non-null key is
     * used as given.
     */
    public static byte[] EncryptData(byte[] data, String username, String password, byte[] key) throws BaseException {
        try {
            byte[] realKey = key;
            if (key==null) {
                realKey = CreateKey(username, password);
            }
            byte[] result = DES_CBC_Encrypt(data, realKey, IV2);
            return result;
        } catch (Exception e) {
            throw new BaseException(e.getMessage());
        }
    }

    /**
     * The adminToken is passed to EncryptData as the password, so it feeds key derivation when key
     * is null.
     */
    public static byte[] EncryptPassword(byte[] password, String username, String adminToken, byte[] key) throws BaseException {
        int lenPassword = password.length;
        int minSize = BLOCK_SIZE * 4; // minimum length of the encrypted password block
        byte[] data = password;
        
        if(lenPassword < minSize){
            data = new byte[minSize];
            
            // With minSize 32 and a 10-byte password: bytes 0 to 9 hold the password, byte 10 a
            // zero terminator, and 21 random bytes fill 11 to 31.
            int lenRandomData = minSize - lenPassword - 1;// length of random data in data
            try {
                SecureRandom sr = getSecureRandomObject();
                byte[] bTmpData = new byte[lenRandomData];
                sr.nextBytes(bTmpData);
                byteArrayCopy(password, lenPassword, data, 0); // copy password
                // The zero byte marks where the password ends, so a reader of the decrypted block
                // can drop the random tail.
                data[lenPassword] = '\0';
                byteArrayCopy(bTmpData, bTmpData.length, data, lenPassword+1); // copy random data
            }catch (NoSuchAlgorithmException e) {
                throw new BaseException("SecureRandom algorithm not found: " + e.getMessage());
            }catch(Exception e) {
                throw new BaseException(e.getMessage());
            }     
        }      
        // Passwords of 32 bytes or more are passed through unchanged and only zero padded by
        // DES_CBC_Encrypt.
        return EncryptData(data, username, adminToken, key);      
 }
 /**
  * Tries a provider-specific algorithm name, then SHA1PRNG, and finally the default constructor,
  * so it always returns an instance even though it declares NoSuchAlgorithmException.
  */
 public static SecureRandom getSecureRandomObject() throws java.security.NoSuchAlgorithmException
 {
	 SecureRandom sr = null;
	 
	 try{
	     sr = java.security.SecureRandom.getInstance("IBMSecureRandom");
     }catch (java.security.NoSuchAlgorithmException ex1) { // if cant get IBM secure random obj then try getting SUN secure random obj
    	 try{
	    	 sr = java.security.SecureRandom.getInstance("SHA1PRNG");
    	 }catch (java.security.NoSuchAlgorithmException ex2) {
    		 sr = new java.security.SecureRandom();
    	 } 
     }
	 return sr;
	}
    /**
     * Needs the same key, or the same user name and password, that were used for EncryptData,
     * since both use the same initial vector.
     */
    public static byte[] DecryptData(byte[] data, String username, String password, byte[] key) throws BaseException {
        try {
            byte[] realKey = key;
            if (key==null) {
                realKey = CreateKey(username, password);
            }
            byte[] result = DES_CBC_Decrypt(data, realKey, IV2);
            return result;
        } catch (Exception e) {
            throw new BaseException(e.getMessage());
        }
    }
}
