/*
 * Marshals the field-change record, a struct of a field identifier, a change type and a
 * subcontext, to and from CORBA streams and Any values. read and write handle the three members in
 * the same fixed order, each through its own helper, and that order must match the member order of
 * the struct TypeCode built by type(). The TypeCode is built on the first call and cached in a
 * static field. insert and extract rely on it to tag and check an Any.
 */
package com.prilenor.one.component.event.idl;

/**
* Helper for IEventField.
*
*         <p>
*         <b>Name: IEventField</b>
*         </p>
*         <p>
*         <b>Description: Used to identify a field during a field change event</b>
*         </p>
*
*/

public class IEventFieldHelper
{
    private static String _id = "IDL:com/prilenor/one/component/event/idl/IEventField:1.0";

    public static void insert(org.omg.CORBA.Any a, com.prilenor.one.component.event.idl.IEventField that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static com.prilenor.one.component.event.idl.IEventField extract(org.omg.CORBA.Any a)
    {
        // Rejects an Any whose TypeCode is not equal to this struct's, throwing BAD_TYPECODE
        // before any bytes are read.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    public static org.omg.CORBA.TypeCode type()
    {
        // Building the member TypeCodes calls each member helper's type(), so those helpers may
        // build and cache their own TypeCodes here as well.
        if (__typeCode == null)
        {
            org.omg.CORBA.TypeCode __typeFieldId = com.prilenor.one.common.idl.IUuidHelper
                    .type();
            org.omg.CORBA.TypeCode __typeChangeType = com.prilenor.one.component.event.idl.IEventFieldChangeTypeHelper
                    .type();
            org.omg.CORBA.TypeCode        __typeSubcontext = com.prilenor.one.component.event.idl.IEventFieldPackage.subcontextHelper
                    .type();
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[3];

            members[0] = new org.omg.CORBA.StructMember("fieldId", __typeFieldId, null);
            members[1] = new org.omg.CORBA.StructMember("changeType", __typeChangeType, null);
            members[2] = new org.omg.CORBA.StructMember("subcontext", __typeSubcontext, null);
            __typeCode = _orb().create_struct_tc
                (com.prilenor.one.component.event.idl.IEventFieldHelper.id(), "IEventField",
                 members); 
        }

        return __typeCode;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return _id;
    }

    public static com.prilenor.one.component.event.idl.IEventField read(org.omg.CORBA.portable.InputStream istream)
    {
        // Creates an empty struct, then fills the members in wire order; a change-type code
        // outside 0 to 3 yields IT_ENUM_MAX rather than an error.
        com.prilenor.one.component.event.idl.IEventField value = null;
        value = new com.prilenor.one.component.event.idl.IEventField();
        value.fieldId = com.prilenor.one.common.idl.IUuidHelper.read(istream);
        value.changeType = com.prilenor.one.component.event.idl.IEventFieldChangeTypeHelper
                .read(istream);
        value.subcontext = com.prilenor.one.component.event.idl.IEventFieldPackage.subcontextHelper
                .read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
            com.prilenor.one.component.event.idl.IEventField value)
    {
        // Members go out in the same order read() consumes them, so reordering either side breaks
        // the other.
        com.prilenor.one.common.idl.IUuidHelper.write(ostream, value.fieldId);
        com.prilenor.one.component.event.idl.IEventFieldChangeTypeHelper.write(ostream,
                value.changeType);
        com.prilenor.one.component.event.idl.IEventFieldPackage.subcontextHelper.write(ostream,
                value.subcontext);
    }

}
