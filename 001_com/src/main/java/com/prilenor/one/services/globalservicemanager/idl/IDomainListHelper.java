/*
 * Marshals an unbounded sequence of IDomain values, exposed as the alias IDomainList. Because
 * IDomain is itself an alias, the Java element type is IFederatedName. On the wire the data is an
 * unsigned long count followed by each element in array order, each delegated to IDomainHelper.
 * type() builds the sequence over IDomainHelper's TypeCode, wraps it in the alias once and caches
 * it.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IFederatedName;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class IDomainListHelper
{
    private static TypeCode _type = null;
    public static void insert(Any a, IFederatedName[] that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IFederatedName[] extract(final Any a) {
        if(!a.type().equivalent(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
       
        if(_type == null)
            {
                TypeCode att = IDomainHelper.type();
                // Bound 0 declares an unbounded sequence whose elements are typed as IDomain, not
                // as the plain federated name.
                TypeCode atc = _orb().create_sequence_tc(0, att);

                _type = _orb().create_alias_tc(IDomainListHelper.id(), "IDomainList", atc);
            }

        return _type;
    }

    public static ORB _orb() { 
        return ORB.init(); 
    }    

    public static String id()
    { 
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IDomainList:1.0"; 
    }

    public static IFederatedName[] read(final org.omg.CORBA.portable.InputStream _in) {       
        // The leading count sizes the array; a count of 0 returns an empty array and reads nothing
        // further from the stream.
        final int l = _in.read_ulong();
        final IFederatedName[] result = new IFederatedName[l];
        
        try
            {
                type().content_type();
                
                // Elements are read one after another in the same order write emitted them.
                for(int i = 0; i < l; ++i)
                    result[i] = IDomainHelper.read(_in);
            }
        catch (org.omg.CORBA.TypeCodePackage.BadKind e)
            {
            }
        return result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _out, final IFederatedName[] _s) {
        // Count first, then elements; for example, three names are sent as the count 3 followed by
        // the three names as IFederatedNameHelper writes them.
        _out.write_ulong(_s.length);

        for(int i = 0; i < _s.length; ++i)
            IDomainHelper.write(_out, _s[i]);
    }
}
