/*
 * Typesafe enumeration of the two grant kinds. The private constructor keeps OPERATION and ROLE
 * the only instances made here. Because the class is Serializable, deserialized copies are new
 * objects, so equals and hashCode compare the integer code rather than identity.
 */
package com.prilenor.one.services.authorization;

import java.io.Serializable;

/**
 The kind of grant an access control entry holds: a role or an operation.
 The type code is the GRANT_TYPE column of V8_ACCESS_CTRL and V8_PUBMASK,
 where 1 marks a role grant and 0 an operation grant.
 */
public class KeyType implements Serializable
{
    public static final KeyType OPERATION = new KeyType( 0 );
    public static final KeyType ROLE = new KeyType( 1 );

    private int type_;

    private KeyType( int type )
    {
        type_ = type;
    }

    public int getType()
    {
        return type_;
    }

    public String toString()
    {
        // Any code other than 1 prints as OPERATION.
        return (type_ == 1 ? "ROLE" : "OPERATION");
    }

    public boolean equals( Object obj )
    {
        if ( obj == this ) return true;
        if ( obj instanceof KeyType == false ) return false;
        return (type_ == ((KeyType) obj).getType());
    }

    public int hashCode()
    {
        return type_;
    }
}
