/*
 * Converts IPortalPropertiesInfo to and from CORBA streams and Any values, and builds its struct
 * TypeCode. write sends the 32 fields in a fixed order and read takes them back in that same order
 * into a new object, so these two methods, the TypeCode member list and the struct's fields must
 * all be kept in step. Nested values go through their own helpers: IBaseObjectMiniInfoHelper,
 * IDateHelper, IStringHelper, IUuidHelper, one ArrayHelper per array, and IPropertyListHelper.
 * insert and extract wrap write and read with a TypeCode, and type() builds that TypeCode once and
 * keeps it in a static field.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Only static members are used; the public constructor makes an instance that holds no state.
 */
public class IPortalPropertiesInfoHelper
{
	/**
	 * Cache for type(); null until the first call, then reused by later calls, including those
	 * made from insert and extract.
	 */
	private static org.omg.CORBA.TypeCode _type;

	public IPortalPropertiesInfoHelper()
	{
	}

	/**
	 * The Any's TypeCode is set first and the struct is written to a stream obtained from that
	 * Any; read_value then loads those encoded bytes into the Any under the struct TypeCode, which
	 * is the value extract later decodes.
	 */
	public static void insert(org.omg.CORBA.Any any, IPortalPropertiesInfo val)
	{
		OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Compares with equal, not equivalent, so the Any must carry exactly this struct TypeCode; an
	 * alias of it is refused with BAD_TYPECODE before any bytes are read. On a match the value is
	 * decoded afresh, so each call returns a new object.
	 */
	public static IPortalPropertiesInfo extract(org.omg.CORBA.Any any)
	{
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	/**
	 * Builds the struct TypeCode on first use and returns the cached one afterwards; the member
	 * list must name and type every field in the order write uses, or the TypeCode would describe
	 * a layout other than the bytes write produces.
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
            // One slot per struct field, indexes 0 to 31 in wire order; adding a field means
            // enlarging this array and adding a matching step at the same position in read and
            // write.
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[32];

            // miniInfo is a nested struct, so its member TypeCode comes from
            // IBaseObjectMiniInfoHelper rather than from the ORB.
            org.omg.CORBA.TypeCode _tcOf_members0 = com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.type();
            members[0] = new org.omg.CORBA.StructMember(
                                             "miniInfo",
                                             _tcOf_members0,
                                             null);
            // Primitive member TypeCodes are fetched from the ORB returned by _orb(); each call to
            // _orb() calls ORB.init() again.
            org.omg.CORBA.TypeCode _tcOf_members1 = _orb().get_primitive_tc(
                                                     org.omg.CORBA.TCKind.tk_boolean);
            members[1] = new org.omg.CORBA.StructMember(
                                             "isSubscriptionsEnabled",
                                             _tcOf_members1,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members2 = _orb().get_primitive_tc(
                                                     org.omg.CORBA.TCKind.tk_boolean);
            members[2] = new org.omg.CORBA.StructMember(
                                             "isPublishEventsEnabled",
                                             _tcOf_members2,
                                             null);
           org.omg.CORBA.TypeCode _tcOf_members3 = _orb().get_primitive_tc(
                                                    org.omg.CORBA.TCKind.tk_boolean);
           members[3] = new org.omg.CORBA.StructMember(
                                            "isAttachmentsEnabled",
                                            _tcOf_members3,
                                            null);
           org.omg.CORBA.TypeCode _tcOf_members4 = _orb().get_primitive_tc(
                                                    org.omg.CORBA.TCKind.tk_boolean);
           members[4] = new org.omg.CORBA.StructMember(
                                            "isPublisherRatingsEnabled",
                                            _tcOf_members4,
                                            null);
           // The date member is typed by IDateHelper, the same helper read and write use for this
           // field.
           org.omg.CORBA.TypeCode _tcOf_members5 = IDateHelper.type();
           members[5] = new org.omg.CORBA.StructMember(
                                            "publishingEffectiveDate",
                                            _tcOf_members5,
                                            null);
           // Strings are typed through IStringHelper.type() instead of the ORB's primitive string
           // TypeCode, so this member carries whatever TypeCode that helper defines.
           org.omg.CORBA.TypeCode _tcOf_members6 = IStringHelper.type();
           members[6] = new org.omg.CORBA.StructMember(
                                            "mailServer",
                                            _tcOf_members6,
                                            null);
           org.omg.CORBA.TypeCode _tcOf_members7 = IStringHelper.type();
           members[7] = new org.omg.CORBA.StructMember(
                                            "mailSender",
                                            _tcOf_members7,
                                            null);
           // tk_long is the CORBA 32-bit integer, matching the Java int mailProtocol; the 64-bit
           // kind, tk_longlong, is used for the next member.
           org.omg.CORBA.TypeCode _tcOf_members8 = _orb().get_primitive_tc(
                                                     org.omg.CORBA.TCKind.tk_long);
           members[8] = new org.omg.CORBA.StructMember(
                                            "mailProtocol",
                                            _tcOf_members8,
                                            null);
           org.omg.CORBA.TypeCode _tcOf_members9 = _orb().get_primitive_tc(
                                                     org.omg.CORBA.TCKind.tk_longlong);
           members[9] = new org.omg.CORBA.StructMember(
                                            "maxAttachmentSize",
                                            _tcOf_members9,
                                            null);
           // motdCategory is a Java String but is described by IUuidHelper, matching how read and
           // write encode it.
           org.omg.CORBA.TypeCode _tcOf_members10 = IUuidHelper.type();
           members[10] = new org.omg.CORBA.StructMember(
                                            "motdCategory",
                                            _tcOf_members10,
                                            null);
           // Indexes 11 to 14 are the three TTL fields and schedulerRepeat, all 64-bit tk_longlong
           // to match Java long.
           org.omg.CORBA.TypeCode _tcOf_members11 = _orb().get_primitive_tc(
                                                     org.omg.CORBA.TCKind.tk_longlong);
           members[11] = new org.omg.CORBA.StructMember(
                                            "asyncInterestLogTTL",
                                            _tcOf_members11,
                                            null);
           org.omg.CORBA.TypeCode _tcOf_members12 = _orb().get_primitive_tc(
                                                     org.omg.CORBA.TCKind.tk_longlong);
           members[12] = new org.omg.CORBA.StructMember(
                                            "subscriptionLogTTL",
                                            _tcOf_members12,
                                            null);
           org.omg.CORBA.TypeCode _tcOf_members13 = _orb().get_primitive_tc(
                                                     org.omg.CORBA.TCKind.tk_longlong);
           members[13] = new org.omg.CORBA.StructMember(
                                            "schedulerLogTTL",
                                            _tcOf_members13,
                                            null);
           org.omg.CORBA.TypeCode _tcOf_members14 = _orb().get_primitive_tc(
                                                     org.omg.CORBA.TCKind.tk_longlong);
           members[14] = new org.omg.CORBA.StructMember(
                                            "schedulerRepeat",
                                            _tcOf_members14,
                                            null);
            // webClientPort is a 32-bit tk_long, the same kind as mailProtocol.
            org.omg.CORBA.TypeCode _tcOf_members15 = _orb().get_primitive_tc(
                                                      org.omg.CORBA.TCKind.tk_long);
            members[15] = new org.omg.CORBA.StructMember(
                                             "webClientPort",
                                             _tcOf_members15,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members16 = IStringHelper.type();
            members[16] = new org.omg.CORBA.StructMember(
                                             "webClientName",
                                             _tcOf_members16,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members17 = IStringHelper.type();
            members[17] = new org.omg.CORBA.StructMember(
                                             "webClientDescription",
                                             _tcOf_members17,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members18 = IStringHelper.type();
            members[18] = new org.omg.CORBA.StructMember(
                                             "webClientHostname",
                                             _tcOf_members18,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members19 = IStringHelper.type();
            members[19] = new org.omg.CORBA.StructMember(
                                             "webClientResourceRoot",
                                             _tcOf_members19,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members20 = IStringHelper.type();
            members[20] = new org.omg.CORBA.StructMember(
                                             "webClientProtocol",
                                             _tcOf_members20,
                                             null);
            // From index 21 to 29 each array field takes its TypeCode from its own ArrayHelper, in
            // the same order those helpers are called in read and write.
            org.omg.CORBA.TypeCode _tcOf_members21 = IPublisherRatingInfoArrayHelper.type();
            members[21] = new org.omg.CORBA.StructMember(
                                             "publisherRatings",
                                             _tcOf_members21,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members22 = IHostInfoArrayHelper.type();
            members[22] = new org.omg.CORBA.StructMember(
                                             "hostDefinitions",
                                             _tcOf_members22,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members23 = IPlatformInfoArrayHelper.type();
            members[23] = new org.omg.CORBA.StructMember(
                                             "platformDefinitions",
                                             _tcOf_members23,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members24 = IFunctionDescriptorInfoArrayHelper.type();
            members[24] = new org.omg.CORBA.StructMember(
                                             "builtinFunctions",
                                             _tcOf_members24,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members25 = ISQRSubserviceInfoArrayHelper.type();
            members[25] = new org.omg.CORBA.StructMember(
                                             "sqrSubservices",
                                             _tcOf_members25,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members26 = ISQREngineInfoArrayHelper.type();
            members[26] = new org.omg.CORBA.StructMember(
                                             "sqrEngines",
                                             _tcOf_members26,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members27 = IDataSourceInfoArrayHelper.type();
            members[27] = new org.omg.CORBA.StructMember(
                                             "dataSources",
                                             _tcOf_members27,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members28 = IDatabaseServerInfoArrayHelper.type();
            members[28] = new org.omg.CORBA.StructMember(
                                             "databaseServers",
                                             _tcOf_members28,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members29 = IObjectTypeInfoArrayHelper.type();
            members[29] = new org.omg.CORBA.StructMember(
                                             "objectTypes",
                                             _tcOf_members29,
                                             null);
            // isUTF8Encoding at index 30 sits between objectTypes and properties, not beside the
            // other booleans at indexes 1 to 4.
            org.omg.CORBA.TypeCode _tcOf_members30 = _orb().get_primitive_tc(
                                                      org.omg.CORBA.TCKind.tk_boolean);
            members[30] = new org.omg.CORBA.StructMember(
                                             "isUTF8Encoding",
                                             _tcOf_members30,
                                             null);
            org.omg.CORBA.TypeCode _tcOf_members31 = IPropertyListHelper.type();
            members[31] = new org.omg.CORBA.StructMember(
                                             "properties",
                                             _tcOf_members31,
                                             null);

            // The repository id from id() and the name IPortalPropertiesInfo identify the struct;
            // once stored in _type, later calls skip the building and return it.
            _type = _orb().create_struct_tc(IPortalPropertiesInfoHelper.id(), "IPortalPropertiesInfo", members);

		}
		return _type;
	}

	/**
	 * ORB.init() with no arguments returns the default singleton ORB, which here serves as the
	 * TypeCode factory for type().
	 */
	public static ORB _orb()
	{
		return ORB.init();
	}

	/**
	 * Repository id in the standard IDL:path:version form; it is passed to create_struct_tc and
	 * identifies this struct to other CORBA parties.
	 */
	public static String id()
	{
		return "IDL:com/prilenor/one/services/publisher/idl/IPortalPropertiesInfo:1.0";
	}

	/**
	 * Decodes a new IPortalPropertiesInfo by pulling each field in turn; the stream must hold the
	 * fields in exactly the order write produces, since nothing here checks names or counts. If a
	 * field were read at the wrong width, for example read_long taking 4 bytes where
	 * write_longlong put 8, every later field would be decoded from the wrong bytes.
	 */
	public static IPortalPropertiesInfo read(InputStream in)
	{
		IPortalPropertiesInfo this1 = new IPortalPropertiesInfo();
		this1.miniInfo = com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.read(in);
		this1.isSubscriptionsEnabled = in.read_boolean();
		this1.isPublishEventsEnabled = in.read_boolean();
		this1.isAttachmentsEnabled = in.read_boolean();
		this1.isPublisherRatingsEnabled = in.read_boolean();
                this1.publishingEffectiveDate = IDateHelper.read(in);
                this1.mailServer = IStringHelper.read(in);
                this1.mailSender = IStringHelper.read(in);
                this1.mailProtocol = in.read_long();
                // maxAttachmentSize is read as a 64-bit long long while mailProtocol before it is
                // a 32-bit long, matching the two write calls.
                this1.maxAttachmentSize = in.read_longlong();
                this1.motdCategory = IUuidHelper.read(in);
                // The three TTL fields and schedulerRepeat come next, each a 64-bit long long.
                this1.asyncInterestLogTTL = in.read_longlong();
                this1.subscriptionLogTTL = in.read_longlong();
                this1.schedulerLogTTL = in.read_longlong();
                this1.schedulerRepeat = in.read_longlong();
                this1.webClientPort = in.read_long();
                this1.webClientName = IStringHelper.read(in);
                this1.webClientDescription = IStringHelper.read(in);
                this1.webClientHostname = IStringHelper.read(in);
                this1.webClientResourceRoot = IStringHelper.read(in);
                this1.webClientProtocol = IStringHelper.read(in);
                // Arrays are decoded by their own helpers, which decide how length and elements
                // are read.
                this1.publisherRatings = IPublisherRatingInfoArrayHelper.read(in);
                this1.hostDefinitions = IHostInfoArrayHelper.read(in);
                this1.platformDefinitions = IPlatformInfoArrayHelper.read(in);
                this1.builtinFunctions = IFunctionDescriptorInfoArrayHelper.read(in);
                this1.sqrSubservices = ISQRSubserviceInfoArrayHelper.read(in);
                this1.sqrEngines = ISQREngineInfoArrayHelper.read(in);
                this1.dataSources         = IDataSourceInfoArrayHelper.read(in);
                this1.databaseServers     = IDatabaseServerInfoArrayHelper.read(in);
                this1.objectTypes         = IObjectTypeInfoArrayHelper.read(in);
                // isUTF8Encoding is read here, after objectTypes, not together with the other
                // booleans.
                this1.isUTF8Encoding          = in.read_boolean();
                this1.properties          = IPropertyListHelper.read(in);
		return this1;
	}

	/**
	 * Encodes every field in the fixed order read expects; there are no null checks here, so
	 * passing null for that throws a NullPointerException at the first field access, and null
	 * field values are handed as they are to the nested helpers, which decide what happens.
	 */
	public static void write(OutputStream out, IPortalPropertiesInfo that)
	{
		com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.write(out, that.miniInfo);
		out.write_boolean(that.isSubscriptionsEnabled);
		out.write_boolean(that.isPublishEventsEnabled);
		out.write_boolean(that.isAttachmentsEnabled);
		out.write_boolean(that.isPublisherRatingsEnabled);
                IDateHelper.write(out, that.publishingEffectiveDate);
                IStringHelper.write(out, that.mailServer);
                IStringHelper.write(out, that.mailSender);
                // mailProtocol goes out as a 4-byte CORBA long and maxAttachmentSize as an 8-byte
                // long long; changing either width would shift every later field for the reader.
                out.write_long(that.mailProtocol);
                out.write_longlong(that.maxAttachmentSize);
                IUuidHelper.write(out, that.motdCategory);
                
                out.write_longlong(that.asyncInterestLogTTL);
                out.write_longlong(that.subscriptionLogTTL );
                out.write_longlong(that.schedulerLogTTL);
                out.write_longlong(that.schedulerRepeat);

                // webClientPort is written as a 32-bit long, followed by the five web client
                // strings.
                out.write_long(that.webClientPort);
                IStringHelper.write(out, that.webClientName);
                IStringHelper.write(out, that.webClientDescription);
                IStringHelper.write(out, that.webClientHostname);
                IStringHelper.write(out, that.webClientResourceRoot);
                IStringHelper.write(out, that.webClientProtocol);

				// The array helpers are called in the same order as in read and in the TypeCode,
				// from publisherRatings through objectTypes.
				IPublisherRatingInfoArrayHelper.write(out, that.publisherRatings);

                IHostInfoArrayHelper.write(out, that.hostDefinitions);
                IPlatformInfoArrayHelper.write(out, that.platformDefinitions);
                IFunctionDescriptorInfoArrayHelper.write(out, that.builtinFunctions);
                
                ISQRSubserviceInfoArrayHelper.write(out, that.sqrSubservices);
                ISQREngineInfoArrayHelper.write(out, that.sqrEngines);
                
                IDataSourceInfoArrayHelper.write(out, that.dataSources);
                IDatabaseServerInfoArrayHelper.write(out, that.databaseServers);
                
                IObjectTypeInfoArrayHelper.write(out, that.objectTypes);
                
                // isUTF8Encoding and then properties close the struct, mirroring the last two
                // steps of read.
                out.write_boolean(that.isUTF8Encoding);
                IPropertyListHelper.write(out, that.properties);
	}
}
