/*
 * Marshals the IDomainContextInfo struct to and from CORBA streams and Any values, and builds its
 * struct TypeCode once, on first use. The three fields travel in a fixed order: properties, then
 * domainID, then domainName. Each field is delegated to its own helper, so read, write and the
 * member order declared in type() must stay in step. insert marshals into a fresh output stream
 * and loads the bytes back into the Any. extract checks the Any's TypeCode and then reads from the
 * Any's input stream.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public class IDomainContextInfoHelper
{
    /**
     * Cached struct TypeCode; stays null until type() first runs and is then reused by every later
     * call.
     */
    private static TypeCode _type = null;
    /**
     * The Any's type is set before the value is marshalled, and read_value then copies the written
     * bytes into the Any, so the Any ends up holding both the TypeCode and the value.
     */
    public static void insert(Any a, IDomainContextInfo that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static IDomainContextInfo extract(final Any a) {
        // equal demands an identical TypeCode, so an Any carrying an alias of this struct is
        // rejected with BAD_TYPECODE.
        if(!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
       
        if(_type == null)
            {
                // Member order here must match the order in which read and write handle the
                // fields.
                StructMember[] sm = new StructMember[3];

                TypeCode atc = IPropertyListHelper.type();
                sm[0] = new StructMember("properties", atc, null);

                atc = IUuidHelper.type();
                sm[1] = new StructMember("domainID", atc, null);

                atc = IStringHelper.type();
                sm[2] = new StructMember("domainName", atc, null);
                
                _type = _orb().create_struct_tc(IDomainContextInfoHelper.id(), "IDomainContextInfo", sm);
            }

        return _type;
    }

    public static ORB _orb() { 
        return ORB.init(); 
    }    

    public static String id()
    { 
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IDomainContextInfo:1.0"; 
    }

    /**
     * Builds a fresh struct and fills it field by field, consuming the stream in the same order
     * that write produced it.
     */
    public static IDomainContextInfo read(final org.omg.CORBA.portable.InputStream _in) {
        final IDomainContextInfo result = new IDomainContextInfo();
        //read data into result...
        //property list
        result.properties = IPropertyListHelper.read(_in);

	//IUuid
        result.domainID = IUuidHelper.read(_in);

        //domain name
        result.domainName = IStringHelper.read(_in);
        return result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _out, final IDomainContextInfo _s) {

	//property list
        IPropertyListHelper.write(_out, _s.properties);

	//IUuid
        IUuidHelper.write(_out, _s.domainID);
	
        //domain name
        IStringHelper.write(_out, _s.domainName);
    }
}
