package com.prilenor.one.security;

import com.prilenor.one.config.utils.RegistryUtil;

/**
 * <code>KeysStore</code> provides access to <code>Keys</code>
 */
public abstract class KeysStore
{
    /**
     * Read and written only under the class lock, in getInstance and setInstance.
     */
    private static KeysStore instance; // Singleton

    /**
     * Provides access to a singleton instance of class
     * 
     * @return <code>KeysStore</code> to be used
     */
    public static synchronized KeysStore getInstance()
    {
        // Created lazily, so if setInstance runs before the first call, DefaultKeysStore is never
        // built.
        if (instance == null)
        {
            instance = new DefaultKeysStore();
        }
        return instance;
    }

    /**
     * Sets singleton instance of class that provides access to
     * <code>KeysStore</code> implementation
     * 
     * @param newInstance of class that provides access to
     *          <code>KeysStore</code>
     * @return previous instance of class that provides access to
     *          <code>KeysStore</code>
     */
    public static synchronized KeysStore setInstance(KeysStore newInstance)
    {
        if(newInstance == null)
        {
            // Null is rejected, so once set the instance can be replaced but never cleared.
            throw new IllegalArgumentException("newInstance should not be null.");
        }
        KeysStore prevInstance = instance;
        instance = newInstance;
        return prevInstance;
    }

    /**
     * Obtains <code>Key</code> from keys store.
     * 
     * @param keyId is <code>Key.ID</code> identifying <code>Key</code> to be
     *          obtained.
     * 
     * @return obtained <code>Key</code>
     */
    public abstract Key getKey(Key.ID keyId);

    private static class DefaultKeysStore extends KeysStore
    {
        /**
         * @see com.prilenor.one.security.KeysStore#getKey(Key.ID)
         */
        public Key getKey(Key.ID keyId)
        {
            // Reads the value from the registry on every call; nothing is cached here.
            String keyValue = RegistryUtil.getInstance().getRaSetupEncryptedPropValue(
                    keyId.getFullyQualifiedName());
            return new Key(keyId, keyValue);
        }
    }

}
