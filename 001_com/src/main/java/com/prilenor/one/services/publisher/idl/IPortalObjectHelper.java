/*
 * Marshals the IPortalObject discriminated union to and from CORBA streams and Any values, and
 * describes it with a union TypeCode. The discriminator is an IPortalObjectEnum. write sends the
 * discriminator first and then only the branch it selects; read reverses this by reading the
 * discriminator and switching on it to pick the helper that decodes the payload. type() builds the
 * union TypeCode once, pairing each of the first 38 enum labels with its branch type. insert and
 * extract wrap an Any in that TypeCode around calls to write and read.
 */
package com.prilenor.one.services.publisher.idl;

public class IPortalObjectHelper {

    /**
     * Null until the first type() call. It is assigned only there, so every later call returns the
     * same union type code.
     */
    private static org.omg.CORBA.TypeCode _type;

    public IPortalObjectHelper()
    {}

    /**
     * Encodes the union through write into a scratch stream and loads those bytes into the Any.
     * The Any then carries the union type code together with exactly the bytes that read() will
     * later decode.
     */
    public static void insert(org.omg.CORBA.Any any, IPortalObject that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * Returns a newly decoded IPortalObject on each call, built from the Any's stored bytes once
     * the type check passes.
     */
    public static IPortalObject extract(org.omg.CORBA.Any any)
    {
        // TypeCode.equal compares structure, not object identity, so an Any built elsewhere from
        // the same union description passes. An Any holding any other type is rejected here before
        // a single byte is read.
        if(!any.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        
        // The stored bytes begin with the discriminator, which is the first thing read expects.
        org.omg.CORBA.portable.InputStream in = any.create_input_stream();
        return read(in);
    }

    /**
     * On first use this also forces the enum type code and the type code of every branch helper to
     * be built. The first call can therefore cascade through many helper classes before returning.
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Sized for enum positions 0 to 37 only. The enum lists 45 labels; the last seven,
            // from BQYJOBVERSIONINFO onward, get no member here and are handled by the default
            // case in read.
            org.omg.CORBA.UnionMember[] members = new org.omg.CORBA.UnionMember[38];
            // Both temporaries are reassigned for every member, so each UnionMember keeps its own
            // Any and TypeCode even though the variables are reused.
            org.omg.CORBA.Any tempAny = null;
            org.omg.CORBA.TypeCode tempTypeCode = null;

            // Each label is a new Any holding one enum value. It is inserted through the enum
            // helper so its type code matches the discriminator type later passed to
            // create_union_tc.
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.EMPTY);
            // The EMPTY branch carries a plain short named notset rather than a structure, which
            // is why read and write use read_short and write_short for that case.
            tempTypeCode = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
            // The null last argument gives the member no IDL definition object, so its type is
            // described by the TypeCode alone.
            members[0] = new org.omg.CORBA.UnionMember("notset", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.PORTALSUBJECT);
            // Every other branch takes its type from the matching helper's type(). The switches in
            // read and write call that same helper's read and write for this label.
            tempTypeCode = com.prilenor.one.services.publisher.idl.IPortalSubjectInfoHelper.type();
            members[1] = new org.omg.CORBA.UnionMember("portalSubjectInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.OBJECTTYPE);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IObjectTypeInfoHelper.type();
            members[2] = new org.omg.CORBA.UnionMember("objectTypeInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.CATEGORY);
            tempTypeCode = com.prilenor.one.services.publisher.idl.ICategoryInfoHelper.type();
            members[3] = new org.omg.CORBA.UnionMember("categoryInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.CATEGORYCHANNEL);
            tempTypeCode = com.prilenor.one.services.publisher.idl.ICategoryChannelInfoHelper.type();
            members[4] = new org.omg.CORBA.UnionMember("categoryChannelInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.USERCHANNEL);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IUserChannelInfoHelper.type();
            members[5] = new org.omg.CORBA.UnionMember("userChannelInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.HOST);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IHostInfoHelper.type();
            // create_union_tc takes each label from its member's Any, not from the array index.
            // The index here simply follows the enum order: HOST is position 6 in the enum list
            // and sits at members[6].
            members[6] = new org.omg.CORBA.UnionMember("hostInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.DATABASE);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IDatabaseInfoHelper.type();
            members[7] = new org.omg.CORBA.UnionMember("databaseInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.DATABASESERVER);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IDatabaseServerInfoHelper.type();
            members[8] = new org.omg.CORBA.UnionMember("databaseServerInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.DATASOURCE);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IDataSourceInfoHelper.type();
            members[9] = new org.omg.CORBA.UnionMember("dataSourceInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.LINK);
            tempTypeCode = com.prilenor.one.services.publisher.idl.ILinkInfoHelper.type();
            members[10] = new org.omg.CORBA.UnionMember("linkInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.EXTERNALLINK);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IExternalLinkInfoHelper.type();
            members[11] = new org.omg.CORBA.UnionMember("externalLinkInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.PUBLISHERRATING);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IPublisherRatingInfoHelper.type();
            members[12] = new org.omg.CORBA.UnionMember("publisherRatingInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.DOCUMENT);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IDocumentInfoHelper.type();
            members[13] = new org.omg.CORBA.UnionMember("documentInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.VERSIONEDCOLLECTION);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IVersionedCollectionInfoHelper.type();
            // The member name collectionInfo differs from its label VERSIONEDCOLLECTION. It
            // matches the IPortalObject accessor that read and write use for this branch.
            members[14] = new org.omg.CORBA.UnionMember("collectionInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.PARAMETER);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IParameterInfoHelper.type();
            members[15] = new org.omg.CORBA.UnionMember("parameterInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.JOB);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IJobInfoHelper.type();
            members[16] = new org.omg.CORBA.UnionMember("jobInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.SQRJOB);
            tempTypeCode = com.prilenor.one.services.publisher.idl.ISQRJobInfoHelper.type();
            members[17] = new org.omg.CORBA.UnionMember("sqrJobInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.SPFSET);
            tempTypeCode = com.prilenor.one.services.publisher.idl.ISPFSetInfoHelper.type();
            members[18] = new org.omg.CORBA.UnionMember("spfSetInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.VERSIONEDSPFSET);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IVersionedSPFSetInfoHelper.type();
            // VERSIONEDSPFSET and SPFSET get separate members with separate helper types, so the
            // label the sender picks decides which structure layout follows it.
            members[19] = new org.omg.CORBA.UnionMember("versionedSPFSetInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.JOBOUTPUT);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IJobOutputInfoHelper.type();
            members[20] = new org.omg.CORBA.UnionMember("jobOutputInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.SQRJOBOUTPUT);
            tempTypeCode = com.prilenor.one.services.publisher.idl.ISQRJobOutputInfoHelper.type();
            members[21] = new org.omg.CORBA.UnionMember("sqrJobOutputInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.FUNCTIONDESCRIPTOR);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfoHelper.type();
            members[22] = new org.omg.CORBA.UnionMember("functionDescriptorInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.PLATFORM);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IPlatformInfoHelper.type();
            members[23] = new org.omg.CORBA.UnionMember("platformInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.SQRENGINE);
            tempTypeCode = com.prilenor.one.services.publisher.idl.ISQREngineInfoHelper.type();
            members[24] = new org.omg.CORBA.UnionMember("sqrEngineInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.SQRSUBSERVICE);
            tempTypeCode = com.prilenor.one.services.publisher.idl.ISQRSubserviceInfoHelper.type();
            members[25] = new org.omg.CORBA.UnionMember("sqrSubserviceInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.PORTALPROPERTIES);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IPortalPropertiesInfoHelper.type();
            members[26] = new org.omg.CORBA.UnionMember("portalPropertiesInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.SEARCHDESCRIPTOR);
            tempTypeCode = com.prilenor.one.services.publisher.idl.ISearchDescriptorInfoHelper.type();
            members[27] = new org.omg.CORBA.UnionMember("searchDescriptorInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.BQYDOCUMENT);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IBQYDocumentInfoHelper.type();
            members[28] = new org.omg.CORBA.UnionMember("bqyDocumentInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.OCEDOCUMENT);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IOCEDocumentInfoHelper.type();
            members[29] = new org.omg.CORBA.UnionMember("oceDocumentInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.BQYJOBOUTPUT);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IBQYJobOutputInfoHelper.type();
            members[30] = new org.omg.CORBA.UnionMember("bqyJobOutputInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.BQYJOB);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IBQYJobInfoHelper.type();
            members[31] = new org.omg.CORBA.UnionMember("bqyJobInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.PRODUCT);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IProductInfoHelper.type();
            members[32] = new org.omg.CORBA.UnionMember("productInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.SQRJOBMODEL);
            tempTypeCode = com.prilenor.one.services.publisher.idl.ISQRJobModelInfoHelper.type();
            members[33] = new org.omg.CORBA.UnionMember("sqrJobModelInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.PRINTERPHYSICALRESOURCE);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IPrinterPhysicalResourceInfoHelper.type();
            // printerInfo, like outputDirInfo below, is shorter than its label and again matches
            // the accessor used in read and write, not the enum name.
            members[34] = new org.omg.CORBA.UnionMember("printerInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.OUTPUTDIRPHYSICALRESOURCE);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IOutputDirPhysicalResourceInfoHelper.type();
            members[35] = new org.omg.CORBA.UnionMember("outputDirInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.PROGRAM);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IProgramInfoHelper.type();
            members[36] = new org.omg.CORBA.UnionMember("programInfo", tempAny,
                    tempTypeCode, null);
            tempAny = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.insert(tempAny, com.prilenor.one.services.publisher.idl.IPortalObjectEnum.VERSIONINFO);
            tempTypeCode = com.prilenor.one.services.publisher.idl.IVersionInfoHelper.type();
            // verInfo at index 37 is the last member. Enum positions 38 to 44 have no member, so a
            // union carrying one of those labels has no payload.
            members[37] = new org.omg.CORBA.UnionMember("verInfo", tempAny,
                    tempTypeCode, null);

            // The member Any values were all filled through IPortalObjectEnumHelper, so passing
            // that helper's cached type as the discriminator keeps every label's type the same as
            // the discriminator type.
            org.omg.CORBA.TypeCode discriminator = com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.type();
            // The type code carries the repository id from id(). Both ends need the same string
            // for Any values to compare equal in extract.
            _type = _orb().create_union_tc(id(), "IPortalObject", discriminator, members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        // ORB.init() with no arguments returns the process-wide singleton ORB. The many _orb()
        // calls in type() all share that one instance, used here only to create Any and TypeCode
        // objects.
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IPortalObject:1.0";
    }

    /**
     * Reads the discriminator first and only then the single payload it selects. The order and the
     * helper chosen for each label mirror write exactly; if they differed, every later field in
     * the stream would be read from the wrong offset.
     */
    public static IPortalObject read(org.omg.CORBA.portable.InputStream istream)
    {
        // Starts empty. Each setter below is handed disc along with the payload, so the result
        // reports the exact label read from the stream.
        IPortalObject new_one = new IPortalObject();
        com.prilenor.one.services.publisher.idl.IPortalObjectEnum disc = null;
        // The label arrives as one unsigned long. For example, 6 selects the HOST case when the
        // enum class numbers its values in type-code order, and that case then decodes an
        // IHostInfo.
        disc = com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.read(istream);
        switch (disc.value ()) 
        {
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._EMPTY:
                // EMPTY still has a short payload, so even an unset union costs the discriminator
                // plus a short on the wire. The short has to be consumed here to keep the stream
                // aligned for what follows.
                new_one.notset(istream.read_short(), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PORTALSUBJECT:
                // Each structured branch hands the whole payload to its own helper, which leaves
                // the stream positioned just after that payload for whatever the caller reads
                // next.
                new_one.portalSubjectInfo(com.prilenor.one.services.publisher.idl.IPortalSubjectInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._OBJECTTYPE:
                new_one.objectTypeInfo(com.prilenor.one.services.publisher.idl.IObjectTypeInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._CATEGORY:
                // Example: a stream holding label CATEGORY, position 3, followed by an encoded
                // category structure lands here, and the result then answers categoryInfo() with
                // the decoded value.
                new_one.categoryInfo(com.prilenor.one.services.publisher.idl.ICategoryInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._CATEGORYCHANNEL:
                new_one.categoryChannelInfo(com.prilenor.one.services.publisher.idl.ICategoryChannelInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._USERCHANNEL:
                new_one.userChannelInfo(com.prilenor.one.services.publisher.idl.IUserChannelInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._HOST:
                new_one.hostInfo(com.prilenor.one.services.publisher.idl.IHostInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._DATABASE:
                new_one.databaseInfo(com.prilenor.one.services.publisher.idl.IDatabaseInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._DATABASESERVER:
                new_one.databaseServerInfo(com.prilenor.one.services.publisher.idl.IDatabaseServerInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._DATASOURCE:
                new_one.dataSourceInfo(com.prilenor.one.services.publisher.idl.IDataSourceInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._LINK:
                new_one.linkInfo(com.prilenor.one.services.publisher.idl.ILinkInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._EXTERNALLINK:
                new_one.externalLinkInfo(com.prilenor.one.services.publisher.idl.IExternalLinkInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PUBLISHERRATING:
                new_one.publisherRatingInfo(com.prilenor.one.services.publisher.idl.IPublisherRatingInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._DOCUMENT:
                new_one.documentInfo(com.prilenor.one.services.publisher.idl.IDocumentInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._VERSIONEDCOLLECTION:
                // The decoded value goes to collectionInfo, the accessor named like the type-code
                // member rather than the VERSIONEDCOLLECTION label.
                new_one.collectionInfo(com.prilenor.one.services.publisher.idl.IVersionedCollectionInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PARAMETER:
                new_one.parameterInfo(com.prilenor.one.services.publisher.idl.IParameterInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._JOB:
                new_one.jobInfo(com.prilenor.one.services.publisher.idl.IJobInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._SQRJOB:
                new_one.sqrJobInfo(com.prilenor.one.services.publisher.idl.ISQRJobInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._SPFSET:
                new_one.spfSetInfo(com.prilenor.one.services.publisher.idl.ISPFSetInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._VERSIONEDSPFSET:
                new_one.versionedSPFSetInfo(com.prilenor.one.services.publisher.idl.IVersionedSPFSetInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._JOBOUTPUT:
                // JOBOUTPUT and SQRJOBOUTPUT are distinct labels with distinct helpers, so a
                // payload written under one label is decoded only through that label's case.
                new_one.jobOutputInfo(com.prilenor.one.services.publisher.idl.IJobOutputInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._SQRJOBOUTPUT:
                new_one.sqrJobOutputInfo(com.prilenor.one.services.publisher.idl.ISQRJobOutputInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._FUNCTIONDESCRIPTOR:
                new_one.functionDescriptorInfo(com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PLATFORM:
                new_one.platformInfo(com.prilenor.one.services.publisher.idl.IPlatformInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._SQRENGINE:
                new_one.sqrEngineInfo(com.prilenor.one.services.publisher.idl.ISQREngineInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._SQRSUBSERVICE:
                new_one.sqrSubserviceInfo(com.prilenor.one.services.publisher.idl.ISQRSubserviceInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PORTALPROPERTIES:
                new_one.portalPropertiesInfo(com.prilenor.one.services.publisher.idl.IPortalPropertiesInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._SEARCHDESCRIPTOR:
                new_one.searchDescriptorInfo(com.prilenor.one.services.publisher.idl.ISearchDescriptorInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._BQYDOCUMENT:
                new_one.bqyDocumentInfo(com.prilenor.one.services.publisher.idl.IBQYDocumentInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._OCEDOCUMENT:
                new_one.oceDocumentInfo(com.prilenor.one.services.publisher.idl.IOCEDocumentInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._BQYJOBOUTPUT:
                new_one.bqyJobOutputInfo(com.prilenor.one.services.publisher.idl.IBQYJobOutputInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._BQYJOB:
                new_one.bqyJobInfo(com.prilenor.one.services.publisher.idl.IBQYJobInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PRODUCT:
                new_one.productInfo(com.prilenor.one.services.publisher.idl.IProductInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._SQRJOBMODEL:
                new_one.sqrJobModelInfo(com.prilenor.one.services.publisher.idl.ISQRJobModelInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PRINTERPHYSICALRESOURCE:
                // PRINTERPHYSICALRESOURCE and OUTPUTDIRPHYSICALRESOURCE store into printerInfo and
                // outputDirInfo, the shorter names also used for their type-code members.
                new_one.printerInfo(com.prilenor.one.services.publisher.idl.IPrinterPhysicalResourceInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._OUTPUTDIRPHYSICALRESOURCE:
                new_one.outputDirInfo(com.prilenor.one.services.publisher.idl.IOutputDirPhysicalResourceInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PROGRAM:
                new_one.programInfo(com.prilenor.one.services.publisher.idl.IProgramInfoHelper.read(istream), disc);
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._VERSIONINFO:
                // VERSIONINFO is the last label that has a payload. The seven enum labels after it
                // fall through to the default case below.
                new_one.verInfo(com.prilenor.one.services.publisher.idl.IVersionInfoHelper.read(istream), disc);
                break;
            default:
                // Labels without a member carry no payload, so nothing more is read here and the
                // stream stays at the byte after the discriminator. __default records the label
                // alone.
                new_one.__default(disc);
                break;
        }
        // Exactly one branch, or the default, has been set on the result by this point.
        return new_one;
    }

    /**
     * Writes the discriminator and then the selected branch's payload, using the same helpers and
     * the same order that read uses.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, IPortalObject value)
    {
        // A null value fails here with NullPointerException before anything reaches the stream.
        // Otherwise the discriminator goes out first as an unsigned long through the enum helper.
        com.prilenor.one.services.publisher.idl.IPortalObjectEnumHelper.write(ostream, value.discriminator());
        // The discriminator is fetched again for the switch, so the payload written follows the
        // label just announced on the stream.
        switch (value.discriminator().value ()) 
        {
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._EMPTY:
                // notset() supplies the short stored for EMPTY; read takes it back with
                // read_short.
                ostream.write_short(value.notset());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PORTALSUBJECT:
                // Each branch accessor returns the payload held for that label, and its helper
                // writes it in the layout that the matching helper's read expects.
                com.prilenor.one.services.publisher.idl.IPortalSubjectInfoHelper.write(ostream, value.portalSubjectInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._OBJECTTYPE:
                com.prilenor.one.services.publisher.idl.IObjectTypeInfoHelper.write(ostream, value.objectTypeInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._CATEGORY:
                com.prilenor.one.services.publisher.idl.ICategoryInfoHelper.write(ostream, value.categoryInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._CATEGORYCHANNEL:
                com.prilenor.one.services.publisher.idl.ICategoryChannelInfoHelper.write(ostream, value.categoryChannelInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._USERCHANNEL:
                com.prilenor.one.services.publisher.idl.IUserChannelInfoHelper.write(ostream, value.userChannelInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._HOST:
                com.prilenor.one.services.publisher.idl.IHostInfoHelper.write(ostream, value.hostInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._DATABASE:
                com.prilenor.one.services.publisher.idl.IDatabaseInfoHelper.write(ostream, value.databaseInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._DATABASESERVER:
                com.prilenor.one.services.publisher.idl.IDatabaseServerInfoHelper.write(ostream, value.databaseServerInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._DATASOURCE:
                com.prilenor.one.services.publisher.idl.IDataSourceInfoHelper.write(ostream, value.dataSourceInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._LINK:
                com.prilenor.one.services.publisher.idl.ILinkInfoHelper.write(ostream, value.linkInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._EXTERNALLINK:
                com.prilenor.one.services.publisher.idl.IExternalLinkInfoHelper.write(ostream, value.externalLinkInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PUBLISHERRATING:
                com.prilenor.one.services.publisher.idl.IPublisherRatingInfoHelper.write(ostream, value.publisherRatingInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._DOCUMENT:
                com.prilenor.one.services.publisher.idl.IDocumentInfoHelper.write(ostream, value.documentInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._VERSIONEDCOLLECTION:
                // collectionInfo() holds the VERSIONEDCOLLECTION payload, mirroring the
                // collectionInfo setter called in read.
                com.prilenor.one.services.publisher.idl.IVersionedCollectionInfoHelper.write(ostream, value.collectionInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PARAMETER:
                com.prilenor.one.services.publisher.idl.IParameterInfoHelper.write(ostream, value.parameterInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._JOB:
                com.prilenor.one.services.publisher.idl.IJobInfoHelper.write(ostream, value.jobInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._SQRJOB:
                com.prilenor.one.services.publisher.idl.ISQRJobInfoHelper.write(ostream, value.sqrJobInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._SPFSET:
                // SPFSET and VERSIONEDSPFSET go through different helpers, so the byte layout
                // after the discriminator depends on which of the two labels the value holds.
                com.prilenor.one.services.publisher.idl.ISPFSetInfoHelper.write(ostream, value.spfSetInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._VERSIONEDSPFSET:
                com.prilenor.one.services.publisher.idl.IVersionedSPFSetInfoHelper.write(ostream, value.versionedSPFSetInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._JOBOUTPUT:
                com.prilenor.one.services.publisher.idl.IJobOutputInfoHelper.write(ostream, value.jobOutputInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._SQRJOBOUTPUT:
                com.prilenor.one.services.publisher.idl.ISQRJobOutputInfoHelper.write(ostream, value.sqrJobOutputInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._FUNCTIONDESCRIPTOR:
                com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfoHelper.write(ostream, value.functionDescriptorInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PLATFORM:
                com.prilenor.one.services.publisher.idl.IPlatformInfoHelper.write(ostream, value.platformInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._SQRENGINE:
                com.prilenor.one.services.publisher.idl.ISQREngineInfoHelper.write(ostream, value.sqrEngineInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._SQRSUBSERVICE:
                com.prilenor.one.services.publisher.idl.ISQRSubserviceInfoHelper.write(ostream, value.sqrSubserviceInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PORTALPROPERTIES:
                com.prilenor.one.services.publisher.idl.IPortalPropertiesInfoHelper.write(ostream, value.portalPropertiesInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._SEARCHDESCRIPTOR:
                com.prilenor.one.services.publisher.idl.ISearchDescriptorInfoHelper.write(ostream, value.searchDescriptorInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._BQYDOCUMENT:
                com.prilenor.one.services.publisher.idl.IBQYDocumentInfoHelper.write(ostream, value.bqyDocumentInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._OCEDOCUMENT:
                com.prilenor.one.services.publisher.idl.IOCEDocumentInfoHelper.write(ostream, value.oceDocumentInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._BQYJOBOUTPUT:
                com.prilenor.one.services.publisher.idl.IBQYJobOutputInfoHelper.write(ostream, value.bqyJobOutputInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._BQYJOB:
                com.prilenor.one.services.publisher.idl.IBQYJobInfoHelper.write(ostream, value.bqyJobInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PRODUCT:
                com.prilenor.one.services.publisher.idl.IProductInfoHelper.write(ostream, value.productInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._SQRJOBMODEL:
                com.prilenor.one.services.publisher.idl.ISQRJobModelInfoHelper.write(ostream, value.sqrJobModelInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PRINTERPHYSICALRESOURCE:
                // printerInfo() and outputDirInfo() below supply the physical-resource payloads,
                // mirroring the setters that read calls for these labels.
                com.prilenor.one.services.publisher.idl.IPrinterPhysicalResourceInfoHelper.write(ostream, value.printerInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._OUTPUTDIRPHYSICALRESOURCE:
                com.prilenor.one.services.publisher.idl.IOutputDirPhysicalResourceInfoHelper.write(ostream, value.outputDirInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._PROGRAM:
                com.prilenor.one.services.publisher.idl.IProgramInfoHelper.write(ostream, value.programInfo());
                break;
            case com.prilenor.one.services.publisher.idl.IPortalObjectEnum._VERSIONINFO:
                // This switch has no default. For the seven labels without a member only the
                // four-byte discriminator is written, which is all that the default case in read
                // consumes.
                com.prilenor.one.services.publisher.idl.IVersionInfoHelper.write(ostream, value.verInfo());
                break;
        }
    }

}
