/*
 * Marshals arrays of IOCEDocumentInfo as an unbounded CORBA sequence named by an alias. write
 * sends the element count as an unsigned long and then each element through
 * IOCEDocumentInfoHelper. read takes the count, allocates the array and fills it the same way, so
 * an empty array costs only the count.
 */
package com.prilenor.one.services.publisher.idl;

public class IOCEDocumentInfoArrayHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(org.omg.CORBA.Any any, IOCEDocumentInfo[] that)
    {
        any.type(type());
        IOCEDocumentInfoArrayHelper.write(any.create_output_stream(), that);
    }

    public static IOCEDocumentInfo[] extract(org.omg.CORBA.Any any)
    {
        // equivalent looks through the alias, so an Any typed as a bare sequence of the same
        // struct also passes.
        if (!any.type().equivalent(IOCEDocumentInfoArrayHelper.type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return IOCEDocumentInfoArrayHelper.read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_alias_tc(IOCEDocumentInfoArrayHelper.id(),
                "IOCEDocumentInfoArray",_orb().create_sequence_tc(0,IOCEDocumentInfoHelper.type()));
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IOCEDocumentInfoArray:1.0";
    }

    public static IOCEDocumentInfo[] read(org.omg.CORBA.portable.InputStream input)
    {
        // A count above Integer.MAX_VALUE arrives as a negative int, and the array allocation then
        // throws NegativeArraySizeException.
        int _len0 = (int)input.read_ulong();
        IOCEDocumentInfo[] _result0 = new IOCEDocumentInfo[_len0];
        try {
          // elements are read only if the typecode has a content type
          type().content_type();
          for (int _o1=0;_o1 < _result0.length;++_o1) {
            _result0[_o1] = IOCEDocumentInfoHelper.read(input);
          }
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {}
        return _result0;
    }

    public static void write(org.omg.CORBA.portable.OutputStream output, IOCEDocumentInfo[] value)
    {
        output.write_ulong((int)value.length);
        for (int _i0=0;_i0 < value.length;++_i0)
            IOCEDocumentInfoHelper.write(output,value[_i0]);
    }
}
