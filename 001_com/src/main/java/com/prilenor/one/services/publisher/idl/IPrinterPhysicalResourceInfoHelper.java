/*
 * Marshals the IPrinterPhysicalResourceInfo struct, whose TypeCode lists physicalResourceInfo
 * followed by printerName. read builds a new struct and fills those two fields in that order;
 * write sends them in the same order, with the nested resource info going through its own helper
 * and the name going through IStringHelper. insert and extract carry this encoding inside an Any;
 * extract first requires an exact TypeCode match. The TypeCode is created on first use and cached.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPrinterPhysicalResourceInfoHelper
{
    private static TypeCode _type = null;

    public IPrinterPhysicalResourceInfoHelper()
    {
    } // ctor


    public static void insert(Any a, IPrinterPhysicalResourceInfo that)
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    } // insert


    public static IPrinterPhysicalResourceInfo extract(Any a)
    {
        // equal requires an identical TypeCode, names included; a mismatch raises BAD_TYPECODE
        // before any reading starts.
        if(!a.type().equal(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        InputStream in = a.create_input_stream();
        return read(in);
    } // extract


    public static TypeCode type()
    {
        if(_type == null)
        {
            // Two members, in the order read and write use; the encoding has no field tags, so
            // this order defines the layout.
            StructMember[] _members0 = new StructMember[2];
            TypeCode _tcOf_members0 = null;
            _tcOf_members0 = IPhysicalResourceInfoHelper.type();
            _members0[0] = new StructMember("physicalResourceInfo", _tcOf_members0, null);
            _tcOf_members0 = IStringHelper.type();
            _members0[1] = new StructMember("printerName", _tcOf_members0, null);
            _type = _orb().create_struct_tc(id(), "IPrinterPhysicalResourceInfo", _members0);
        }
        return _type;
    } // type


    public static ORB _orb()
    {
    	return ORB.init();
    }


    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IPrinterPhysicalResourceInfo:1.0";
    } // id


    public static IPrinterPhysicalResourceInfo read(InputStream istream)
    {
        // Always returns a new instance; the nested physicalResourceInfo is read in full before
        // printerName.
        IPrinterPhysicalResourceInfo value = new IPrinterPhysicalResourceInfo();
        value.physicalResourceInfo = IPhysicalResourceInfoHelper.read(istream);
        value.printerName = IStringHelper.read(istream);
        return value;
    } // read


    public static void write(OutputStream ostream, IPrinterPhysicalResourceInfo value)
    {
        // A null value throws NullPointerException on this first field access.
        IPhysicalResourceInfoHelper.write(ostream, value.physicalResourceInfo);
        IStringHelper.write(ostream, value.printerName);
    } // write


} // class IPrinterPhysicalResourceInfoHelper
