/*
 * Marshals IPropertyValue arrays for the session manager by aliasing the list type from the
 * component property idl package rather than the common one. read and write delegate to that
 * package's helper, so both sides of a call depend on its format. type() builds the alias over its
 * typecode once and caches the result in _type for insert and extract.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.component.property.idl.IPropertyValue;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPropertyValueListHelper
{
    private static TypeCode _type;

    public IPropertyValueListHelper ()
    {
    }

    public static void insert (Any any, IPropertyValue[] that)
    {
        any.type (type ());
        write (any.create_output_stream (), that);
    }

    public static IPropertyValue[] extract (org.omg.CORBA.Any any)
    {
        if (!any.type ().equivalent (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");
        return read (any.create_input_stream ());
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            // The base typecode comes from the property package's helper, unlike the other alias
            // helpers here, which wrap common idl types.
            TypeCode temp0 = com.prilenor.one.component.property.idl.IPropertyValueListHelper.type ();
            _type = _orb ().create_alias_tc (id (), "IPropertyValueList", temp0);
        }
        return _type;
    }

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static String id ()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/IPropertyValueList:1.0";
    }

    public static IPropertyValue[] read (InputStream istream)
    {
        return com.prilenor.one.component.property.idl.IPropertyValueListHelper.read (istream);
    }

    public static void write (OutputStream ostream, IPropertyValue[] that)
    {
        com.prilenor.one.component.property.idl.IPropertyValueListHelper.write (ostream, that);
    }

}
