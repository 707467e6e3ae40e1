/*
 * Marshals an unbounded sequence of IDomainContextInfo structs, exposed under the alias
 * IDomainContextInfoList. On the wire the data is an unsigned long count followed by each element,
 * written by IDomainContextInfoHelper in array order. type() builds the alias over a sequence
 * TypeCode once and caches it. extract compares with equivalent, so alias differences between
 * TypeCodes do not cause a rejection.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class IDomainContextInfoListHelper
{
    private static TypeCode _type = null;
    public static void insert(Any a, IDomainContextInfo[] that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IDomainContextInfo[] extract(final Any a) {
        if(!a.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
       
        if(_type == null)
            {
                TypeCode att = IDomainContextInfoHelper.type();
                // A bound of 0 makes the sequence unbounded.
                TypeCode atc = _orb().create_sequence_tc(0, att);

                _type = _orb().create_alias_tc(IDomainContextInfoListHelper.id(), "IDomainContextInfoList", atc);
            }

        return _type;
    }

    public static ORB _orb() { 
        return ORB.init(); 
    }    

    public static String id()
    { 
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IDomainContextInfoList:1.0"; 
    }

    public static IDomainContextInfo[] read(final org.omg.CORBA.portable.InputStream _in) {       
        // The count read here sizes the result array, so a count of 0 yields a zero-length array
        // without reading any elements.
        final int l = _in.read_ulong();
        final IDomainContextInfo[] result = new IDomainContextInfo[l];
        
        try
            {
                type().content_type();
                
                for(int i = 0; i < l; ++i)
                    result[i] = IDomainContextInfoHelper.read(_in);
            }
        catch (org.omg.CORBA.TypeCodePackage.BadKind e)
            {
            }
        return result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _out, final IDomainContextInfo[] _s) {
        // The length goes first so that read knows how many elements follow; for example, two
        // structs are written as the count 2 and then each struct's three fields in turn.
        _out.write_ulong(_s.length);

        for(int i = 0; i < _s.length; ++i)
            IDomainContextInfoHelper.write(_out, _s[i]);
    }
}
