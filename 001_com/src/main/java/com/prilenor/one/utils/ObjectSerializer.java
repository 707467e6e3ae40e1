package com.prilenor.one.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * General utility functions to serialize/ deserialize Objects
 */
public class ObjectSerializer
{
    /**
     * default empty byte array
     */
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    /**
     * Serialize an object in a byte array
     */
    public static byte [] toBytes(Object o)
    {
        byte []b = null;
        
        try
        {
            b = toBytesInternal(o);
        }
        catch (Exception ex)
        {
            System.out.println("Error writing to byte stream");
            ex.printStackTrace();
        }

        return b;
    }

    /**
     * Deserialize an object from byte array
     */
    public static Object fromBytes(byte []b)
    {
        Object o = null;
        
        try
        {
            o = fromBytesInternal(b);
        }
        catch (Exception ex)
        {
            System.out.println("Corrupted Stream");
            ex.printStackTrace();
        }
        
        return o;
    }

    /**
     * @param obj object to clone
     * @return the cloned object
     */
    public static Object clone(Object obj)
    {
        byte[] b = toBytes(obj);
        return fromBytes(b);
    }
    
    /**
     * Clones an object through serialization, propagating any failure.
     * @param obj object to clone
     * @return the cloned object
     * @throws Exception if serialization or deserialization fails
     */
    public static Object cloneInternal(Object obj) throws Exception
    {
        byte[] b = toBytesInternal(obj);
        return fromBytesInternal(b);
    }
    
    /**
     * Internal implementation of the object serialization
     * @param o object to serialize
     * @return the serialized bytes, or an empty array for null
     * @throws Exception if serialization fails
     */
    public static byte[] toBytesInternal(Object o) throws Exception
    {
        byte []b = null;
        
        if (o != null)
        {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ObjectOutputStream oout = new ObjectOutputStream(bout);
            oout.writeObject(o);

            b = bout.toByteArray();
        }
        
        if (b == null)
            b = EMPTY_BYTE_ARRAY;
        
        return b;
    }
    
    /**
     * Internal implementation of the object deserialization
     * @param b serialized bytes
     * @return the deserialized object, or null for null or empty input
     * @throws Exception if deserialization fails
     */
    public static Object fromBytesInternal(byte []b) throws Exception
    {
        Object o = null;
        
        if (b != null && b.length > 0)
        {
            ByteArrayInputStream bin = new ByteArrayInputStream(b);
            ObjectInputStream oin = new ObjectInputStream(bin);
            o = oin.readObject();
        }
        
        return o;
    }
}
