package com.prilenor.one.mgmt.usage.idl;

import com.prilenor.one.common.idl.IEncryptedText;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for IEncryptedText
 */
public class IEncryptedTextHelper
{
    /**
     * Alias TypeCode, built on the first call to type() and kept afterwards.
     */
    private static TypeCode _type;

    /**
     * Inserts the value of an IEncryptedText into an Any. 
     * @param any The Any object into which the insertion will take place. 
     * @param s The value to set the Any to.
     */
    public static void insert(Any any, IEncryptedText s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    /**
     * Extracts value of type IEncryptedText from the supplied Any.
     * @param any the Any to extract from.  
     * @return an IEncryptedText .
     */
    public static IEncryptedText extract(Any any)
    {
        // equivalent() ignores alias wrapping. An Any carrying the common IEncryptedText TypeCode
        // is accepted here, as is one carrying this alias.
        if(!any.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); 

        return read(any.create_input_stream());
    }

    /**
     * Returns the TypeCode associated with IEncryptedText.
     * @return an TypeCode for IEncryptedText.
     */
    public static TypeCode type()
    {
        if(_type == null)
        {
            TypeCode _tcOf_basetype = com.prilenor.one.common.idl.IEncryptedTextHelper.type();
            // Only the repository id and name are new. The content layout is taken entirely from
            // the common TypeCode.
            _type = _orb().create_alias_tc(id(), "IEncryptedText", _tcOf_basetype);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }
 

    /**
     * Returns the repository id associated with IEncryptedText.
     * @return the RepositoryId of IEncryptedText.
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/mgmt/usage/idl/IEncryptedText:1.0";
    }

    /**
     * Reads an instance of IEncryptedText from the supplied stream.
     * @param in the stream from which to read the data.
     * @return an IEncryptedText .
     */
    public static IEncryptedText read(InputStream in)
    {
        // No extra processing happens here. Reading and writing pass straight through to the
        // common helper, so both produce identical bytes.
        return com.prilenor.one.common.idl.IEncryptedTextHelper.read(in);
    }

    /**
     * Writes the supplied IEncryptedText to the supplied stream.
     * @param out the stream to write the data to.
     * @param s the IEncryptedText to be written. 
     */
    public static void write(OutputStream out, IEncryptedText s)
    {
        com.prilenor.one.common.idl.IEncryptedTextHelper.write(out, s);
    }

}
