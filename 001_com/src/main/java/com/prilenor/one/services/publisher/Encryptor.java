package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.idl.IEncryptedText;

/**
 * The Encryptor interface provides access to the encryption algorithm used internally by Portal
 */
public interface Encryptor 
{
    /**
     * Input and output are both IEncryptedText, so encryption and decryption share one type.
     */
    public IEncryptedText encryptText( IEncryptedText encryptedText) throws BaseException;
    public IEncryptedText decryptText( IEncryptedText encryptedText) throws BaseException;
}
