/*
 * Signals a missing encryption key; BusinessServiceProxy.convertCorbaException resets the proxy's
 * key timestamps when it catches one, and getType always returns 68.
 */
package com.prilenor.one.services.proxy;

import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.Uuid;

/**
 * when encryption key is not found in server
 */
public class EncryptionKeyNotFoundException extends EntityNotFoundException {
    public EncryptionKeyNotFoundException(String className, String methodName, Uuid uuid) {
        super(className, methodName, uuid);
    }

    public EncryptionKeyNotFoundException(String key) {
        super(key);
    }

    public int getType() {
        return 68;
    }
}
