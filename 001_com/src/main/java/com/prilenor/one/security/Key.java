/*
 * Pairs a secret value with the ID that names it. ID is a closed set of constants: its constructor
 * is private, so ID instances can only be created inside this class. The stored name of an ID is
 * the Key class name, a dot, and the short name. The value can be read as a String or encoded to
 * bytes.
 */
package com.prilenor.one.security;

import java.io.UnsupportedEncodingException;

/**
 * A secret key value, as kept in the <code>KeysStore</code>, with the <code>Key.ID</code> that
 * names it there.
 */
public class Key
{
    /**
     * Identifies a <code>Key</code> in the keys store.
     */
    public static final class ID
    {
        /**
         * Example: the fully qualified name of this constant is
         * com.prilenor.one.security.Key.ChangemgmtTranformerKey.
         */
        public static final ID ChangemgmtTranformerKey = new ID("ChangemgmtTranformerKey");

        private final String name;

        private ID(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }

        /**
         * @return the name under which the key value is stored
         */
        public String getFullyQualifiedName()
        {
            // toString returns the same string, so an ID printed or concatenated shows its full
            // stored name.
            return Key.class.getName() + "." + name;
        }

        public String toString()
        {
            return getFullyQualifiedName();
        }
    }

    private final ID id;
    private final String value;

    public Key(ID id, String value)
    {
        this.id = id;
        this.value = value;
    }

    public Key(String value)
    {
        // Creates a Key with no ID. getId then returns null.
        this(null, value);
    }

    public ID getId()
    {
        return id;
    }

    public String getValueAsString()
    {
        return value;
    }

    public byte[] getValueAsBytes()
    {
        try
        {
            // Encodes the value as UTF-8. If that charset is reported as unsupported, the catch
            // falls back to the platform default charset.
            return value.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return value.getBytes();
        }
    }
}
