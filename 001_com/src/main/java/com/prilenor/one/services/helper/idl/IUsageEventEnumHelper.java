/*
 * Passes usage event enum values straight through to the other package's helper for read and
 * write, so the bytes on the wire do not change. type() wraps that helper's TypeCode in an alias
 * and caches it. insert and extract use this alias to tag an Any and to check it.
 */
package com.prilenor.one.services.helper.idl;

import com.prilenor.one.mgmt.usage.idl.IUsageEventEnum;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

// Aliases the usage event enum of com.prilenor.one.mgmt.usage.idl under this package's repository id.
public class IUsageEventEnumHelper {
    private static TypeCode _type = null;

    public static void insert(Any a, IUsageEventEnum that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }
    
    public static com.prilenor.one.mgmt.usage.idl.IUsageEventEnum extract(Any a)
    {
        // equivalent() looks through aliases, so an Any tagged with the unaliased enum TypeCode
        // from the other helper is accepted as well.
        if (!a.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);    
    }
    
    public static TypeCode type()
    {
        if (_type == null)
        {
            TypeCode _tcOf_enum = com.prilenor.one.mgmt.usage.idl.IUsageEventEnumHelper.type();
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/helper/idl/IUsageEventEnum:1.0", "IUsageEventEnum", _tcOf_enum);
        }  
        return _type;
    }
    
    public static ORB _orb()
    {
        return ORB.init();
    }
    
    public static String id()
    {
        return "IDL:com/prilenor/one/services/helper/idl/IUsageEventEnum:1.0";
    }
    
    /**
     * No alias marker is written to the stream, so this reads exactly what the other helper's
     * write produced.
     */
    public static IUsageEventEnum read(InputStream in)
    {
    	return com.prilenor.one.mgmt.usage.idl.IUsageEventEnumHelper.read(in);
    }
    
    public static void write(OutputStream out, IUsageEventEnum that)
    {
    	com.prilenor.one.mgmt.usage.idl.IUsageEventEnumHelper.write(out, that);
    }
}
