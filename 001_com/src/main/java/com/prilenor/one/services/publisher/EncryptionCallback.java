package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

/**
 * The EncryptionCallback interface encrypts or decrypts its data using a supplied Encryptor
 */
public interface EncryptionCallback 
{
    /**
     * Both operations take the Encryptor from the caller instead of choosing one.
     */
    public void encrypt( Encryptor encryptor) throws BaseException;
    public void decrypt( Encryptor encryptor) throws BaseException;
}
