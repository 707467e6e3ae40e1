/*
 * Converts IServiceDescriptor to and from CORBA streams and Any values, and builds its struct
 * TypeCode once, caching it in _type. The wire form is one boolean followed by three strings, each
 * encoded through this package's IStringHelper. insert sets the Any's type before writing. extract
 * requires a TypeCode equal to type() before reading, and throws BAD_TYPECODE otherwise.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class IServiceDescriptorHelper
{
    private static TypeCode _type;

    public static void insert(Any any, IServiceDescriptor that)
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static IServiceDescriptor extract(Any any)
    {
        if (!any.type().equal(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type != null) return _type;
        StructMember[] sm = new StructMember[4];
                sm[0] = new StructMember("localService", _orb().get_primitive_tc(TCKind.tk_boolean), null);
                // The three string members use the IString alias TypeCode rather than a primitive
                // string kind, matching the IStringHelper calls in read and write.
                sm[1] = new StructMember("servicename", IStringHelper.type(), null);
                sm[2] = new StructMember("hostname", IStringHelper.type(), null);
                sm[3] = new StructMember("hostaddress", IStringHelper.type(), null);
        _type = _orb().create_struct_tc(id(), "IServiceDescriptor", sm);
        return _type;
    }
    
        public static org.omg.CORBA.ORB _orb()
    {
		return org.omg.CORBA.ORB.init();
    }
    
        public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IServiceDescriptor:1.0";
    }
    
        public static IServiceDescriptor read(org.omg.CORBA.portable.InputStream input)
    {
        IServiceDescriptor that = new IServiceDescriptor();
                // Order on the wire: the localService boolean, then servicename, hostname and
                // hostaddress; write must emit exactly this sequence.
                that.localService = input.read_boolean();
                that.servicename = IStringHelper.read(input);
                that.hostname = IStringHelper.read(input);
                that.hostaddress = IStringHelper.read(input);
        return that;
    }
    
        public static void write(org.omg.CORBA.portable.OutputStream output, IServiceDescriptor that)
    {
        output.write_boolean(that.localService);
                IStringHelper.write(output, that.servicename);
                IStringHelper.write(output, that.hostname);
                IStringHelper.write(output, that.hostaddress);
    }
    
}
