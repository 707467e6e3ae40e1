/*
 * Converts ISearchDescriptorInfo search descriptors to and from CORBA streams and Any values, and
 * builds the matching struct TypeCode. insert sets the Any's type and then writes through write,
 * while extract checks the type and then passes the Any's input stream to read. read and write
 * walk the same 24 fields in the same order. Nested values go to their own helpers and primitives
 * go straight to the stream, so both ends of a connection must agree on this order. type() builds
 * the TypeCode on first use and keeps it in _type for every later call.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class ISearchDescriptorInfoHelper
{
    /**
     * Cached struct TypeCode; null until the first type() call builds it, then returned as is by
     * type() for insert, extract and the Holder.
     */
    private static TypeCode _type;

    /**
     * The type is set before writing, so the Any reports the ISearchDescriptorInfo TypeCode for
     * the bytes written through its output stream.
     */
    public static void insert(Any any, ISearchDescriptorInfo that)
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * TypeCode.equal compares the repository id, the name and every member name and type. An Any
     * whose TypeCode differs only in member names, or is wrapped in an alias, is therefore
     * rejected with BAD_TYPECODE.
     */
    public static ISearchDescriptorInfo extract(Any any)
    {
        if (!any.type().equal(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type != null) return _type;
        // Member order and kinds here must follow the field order of read and write below, or the
        // TypeCode describes the wrong field at each position. For example, sm[11] advice is
        // tk_long, matching read_long and write_long at the twelfth position.
        StructMember[] sm = new StructMember[24];
                sm[0] = new StructMember("miniInfo", IBaseObjectMiniInfoHelper.type(), null);
                sm[1] = new StructMember("category", IUuidHelper.type(), null);
                // Primitive members take their TypeCodes from the ORB, while struct, alias and
                // sequence members take theirs from the helper of that type.
                sm[2] = new StructMember("recurse", _orb().get_primitive_tc(TCKind.tk_boolean), null);
                sm[3] = new StructMember("objectTypes", IUuidArrayHelper.type(), null);
                sm[4] = new StructMember("owner", IUuidHelper.type(), null);
                sm[5] = new StructMember("keywords", IKeywordInfoHelper.type(), null);
                sm[6] = new StructMember("matchAll", _orb().get_primitive_tc(TCKind.tk_boolean), null);
                sm[7] = new StructMember("browsable", IBooleanFilterHelper.type(), null);
                sm[8] = new StructMember("expired", IBooleanFilterHelper.type(), null);
                sm[9] = new StructMember("startDate", IDateHelper.type(), null);
                sm[10] = new StructMember("endDate", IDateHelper.type(), null);
                sm[11] = new StructMember("advice", _orb().get_primitive_tc(TCKind.tk_long), null);
                sm[12] = new StructMember("resolveCollections", _orb().get_primitive_tc(TCKind.tk_long), null);
                sm[13] = new StructMember("deleted", IBooleanFilterHelper.type(), null);
                sm[14] = new StructMember("caseSensitive", _orb().get_primitive_tc(TCKind.tk_boolean), null);
                sm[15] = new StructMember("generatedBy", _orb().get_primitive_tc(TCKind.tk_boolean), null);
                sm[16] = new StructMember("groupJobAndOutput", _orb().get_primitive_tc(TCKind.tk_boolean), null);
                sm[17] = new StructMember("lookForSubtypes", _orb().get_primitive_tc(TCKind.tk_boolean), null);
                sm[18] = new StructMember("requiredFiles", _orb().get_primitive_tc(TCKind.tk_boolean), null);
                sm[19] = new StructMember("resolveLinks", _orb().get_primitive_tc(TCKind.tk_boolean), null);
                sm[20] = new StructMember("returnChannel", _orb().get_primitive_tc(TCKind.tk_boolean), null);
                sm[21] = new StructMember("spfOutputHtml", _orb().get_primitive_tc(TCKind.tk_boolean), null);
                sm[22] = new StructMember("spfOutputOptions", _orb().get_primitive_tc(TCKind.tk_boolean), null);
                sm[23] = new StructMember("userAttributes", _orb().get_primitive_tc(TCKind.tk_boolean), null);
        // The 24 members are tied to id(), so a peer that matches by repository id sees this exact
        // struct layout.
        _type = _orb().create_struct_tc(id(), "ISearchDescriptorInfo", sm);
        return _type;
    }
    
        /**
         * The no-argument ORB.init() returns the process-wide singleton ORB, which these helpers
         * use only as a TypeCode factory.
         */
        public static org.omg.CORBA.ORB _orb()
    {
		return org.omg.CORBA.ORB.init();
    }
    
        /**
         * Repository id stored in the struct TypeCode; TypeCode comparisons in extract include it,
         * so it must match the id the peer uses.
         */
        public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/ISearchDescriptorInfo:1.0";
    }
    
        /**
         * Each call consumes bytes from the stream in declaration order, so moving one line shifts
         * every field that follows. The IDL longs advice and resolveCollections arrive as 32-bit
         * Java ints.
         */
        public static ISearchDescriptorInfo read(org.omg.CORBA.portable.InputStream input)
    {
        ISearchDescriptorInfo that = new ISearchDescriptorInfo();
                that.miniInfo = IBaseObjectMiniInfoHelper.read(input);
                that.category = IUuidHelper.read(input);
                that.recurse = input.read_boolean();
                that.objectTypes = IUuidArrayHelper.read(input);
                that.owner = IUuidHelper.read(input);
                that.keywords = IKeywordInfoHelper.read(input);
                that.matchAll = input.read_boolean();
                that.browsable = IBooleanFilterHelper.read(input);
                that.expired = IBooleanFilterHelper.read(input);
                that.startDate = IDateHelper.read(input);
                that.endDate = IDateHelper.read(input);
                that.advice = input.read_long();
                that.resolveCollections = input.read_long();
                that.deleted = IBooleanFilterHelper.read(input);
                that.caseSensitive = input.read_boolean();
                that.generatedBy = input.read_boolean();
                that.groupJobAndOutput = input.read_boolean();
                that.lookForSubtypes = input.read_boolean();
                that.requiredFiles = input.read_boolean();
                that.resolveLinks = input.read_boolean();
                that.returnChannel = input.read_boolean();
                that.spfOutputHtml = input.read_boolean();
                that.spfOutputOptions = input.read_boolean();
                that.userAttributes = input.read_boolean();
        return that;
    }
    
        /**
         * Mirror of read: the same 24 fields in the same order, so the output of write followed by
         * read on the same bytes yields an equal field-by-field copy.
         */
        public static void write(org.omg.CORBA.portable.OutputStream output, ISearchDescriptorInfo that)
    {
        IBaseObjectMiniInfoHelper.write(output, that.miniInfo);
                IUuidHelper.write(output, that.category);
                output.write_boolean(that.recurse);
                IUuidArrayHelper.write(output, that.objectTypes);
                IUuidHelper.write(output, that.owner);
                IKeywordInfoHelper.write(output, that.keywords);
                output.write_boolean(that.matchAll);
                IBooleanFilterHelper.write(output, that.browsable);
                IBooleanFilterHelper.write(output, that.expired);
                IDateHelper.write(output, that.startDate);
                IDateHelper.write(output, that.endDate);
                output.write_long(that.advice);
                output.write_long(that.resolveCollections);
                IBooleanFilterHelper.write(output, that.deleted);
                output.write_boolean(that.caseSensitive);
                output.write_boolean(that.generatedBy);
                output.write_boolean(that.groupJobAndOutput);
                output.write_boolean(that.lookForSubtypes);
                output.write_boolean(that.requiredFiles);
                output.write_boolean(that.resolveLinks);
                output.write_boolean(that.returnChannel);
                output.write_boolean(that.spfOutputHtml);
                output.write_boolean(that.spfOutputOptions);
                output.write_boolean(that.userAttributes);
    }
    
}
