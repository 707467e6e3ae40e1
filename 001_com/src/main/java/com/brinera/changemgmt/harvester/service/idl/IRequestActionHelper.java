/*
 * Converts IRequestAction values to and from CORBA streams and Any values, and supplies their
 * struct TypeCode. write and read handle the four fields in one fixed order, which must match the
 * member order in type() and the order the peer uses. insert and extract carry that same stream
 * encoding inside an Any tagged with the TypeCode. The TypeCode is built on first use and kept in
 * the static _type field.
 */
package com.brinera.changemgmt.harvester.service.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL struct "IRequestAction"
 */
public class IRequestActionHelper
{
    //--------------------------------------------------------------------
    // Private member data
    //--------------------------------------------------------------------

    private static TypeCode _type;


    //--------------------------------------------------------------------
    // Static methods
    //--------------------------------------------------------------------

    /**
     * Method to insert a value into an Any.
     */
    public static void insert(Any any,
                              IRequestAction that)
    {
        any.type(type());
        OutputStream out = any.create_output_stream();
        write(out, that);
    }


    /**
     * Method to extract a value from an Any.
     */
    public static IRequestAction extract(Any any)
    {
        // equal is the strict comparison and, unlike equivalent, does not look through aliases, so
        // an Any whose TypeCode wraps this struct in an alias is rejected.
        if (!any.type().equal(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        
        InputStream in = any.create_input_stream();
        return read(in);
    }


    /**
     * Method to return the TypeCode
     */
    public static TypeCode type()
    {
        // Built on the first call and cached; later calls return the same object.
        if (_type == null)
        {
            StructMember[] members = new StructMember[4];
            
            TypeCode typeCommand;
            // tk_long is the 32-bit IDL integer, matching the Java int fields command and
            // documentVersionId.
            typeCommand = _orb().get_primitive_tc(TCKind.tk_long);
            members[0] = new StructMember(
                "command",
                typeCommand,
                null);

            TypeCode typeDocumentUuid;
            // The string members use the IString alias TypeCode rather than the plain string kind,
            // so that alias id becomes part of this struct's TypeCode.
            typeDocumentUuid = IStringHelper.type();
            members[1] = new StructMember(
                "documentUuid",
                typeDocumentUuid,
                null);

            TypeCode typeDocumentVersionId;
            typeDocumentVersionId = _orb().get_primitive_tc(TCKind.tk_long);
            members[2] = new StructMember(
                "documentVersionId",
                typeDocumentVersionId,
                null);

            TypeCode typeDescription;
            typeDescription = IStringHelper.type();
            members[3] = new StructMember(
                "description",
                typeDescription,
                null);

            // The member order here, 0 to 3, must stay identical to the order used by read and
            // write.
            _type = _orb().create_struct_tc(
                IRequestActionHelper.id(),
                "IRequestAction",
                members);
        }
        
        return _type;
    }


    /**
     * Method to return our ORB
     */
    public static ORB _orb()
    {
        // The argument-less ORB.init() returns the singleton ORB, used here only as a TypeCode
        // factory.
        return ORB.init();
    }


    /**
     * Method to return the repository id of this type.
     */
    public static String id()
    {
        return "IDL:com/brinera/changemgmt/harvester/service/idl/IRequestAction:1.0";
    }


    /**
     * Method to extract an IRequestAction instance.
     */
    public static IRequestAction read(InputStream in)
    {
        IRequestAction that = new IRequestAction();
            
        // Reading must follow the exact order write uses; swapping any two of these lines shifts
        // every later field.
        that.command = in.read_long();
        that.documentUuid = IStringHelper.read(in);
        that.documentVersionId = in.read_long();
        that.description = IStringHelper.read(in);
            
        return that;
    }


    /**
     * Method to write an IRequestAction instance.
     */
    public static void write(OutputStream out,
                             IRequestAction that)
    {
        // A null argument throws NullPointerException here, before anything is written.
        out.write_long(that.command);
        IStringHelper.write(out, that.documentUuid);
        out.write_long(that.documentVersionId);
        IStringHelper.write(out, that.description);
    }


} // IRequestAction
