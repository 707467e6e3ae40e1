/*
 * Marshals IVersionInfo unions to and from CORBA streams and anys, and builds their TypeCode. read
 * and write share one layout: the IVersionTypeEnum discriminator first, then the payload of the
 * branch it selects, encoded by that branch's own helper. The case numbers 0 to 8 line up with the
 * union members built in type() and with the is_ checks in IVersionInfo. insert and extract wrap
 * that layout in an Any tagged with the TypeCode from type(), which is built on first use and
 * cached in a static field.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * Helper class for : IVersionInfo
 */ 
public class IVersionInfoHelper
{
    /**
     * Insert IVersionInfo into an any
     * @param a an any
     * @param t IVersionInfo value
     */
    public static void insert( org.omg.CORBA.Any a, IVersionInfo t )
    {
        // The any's TypeCode is set before the value is streamed into it, so extract can later
        // compare against it.
        a.type(type());
        write( a.create_output_stream(), t );
    }

    /**
     * Extract IVersionInfo from an any
     * @param a an any
     * @return the extracted IVersionInfo value
     */
    public static IVersionInfo extract( org.omg.CORBA.Any a )
    {
        // TypeCode.equal requires an exact match of the union, including its repository id, names
        // and members. A mismatch raises BAD_TYPECODE before anything is read from the any.
        if ( !a.type().equal( type() ) )
            throw new org.omg.CORBA.BAD_TYPECODE(
                "Error inserting/extracting value from typecode."
            );
        return read( a.create_input_stream() );
    }

    /**
     * Cache for type(); it stays null until the first call builds the union TypeCode.
     */
    private static org.omg.CORBA.TypeCode _type;
    /**
     * Return the IVersionInfo TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // The TypeCode is built on the first call only; later calls return the same object.
        if (_type == null)
        {
            // One member per branch. Array position i matches discriminator case i in read and
            // write, for example position 3 holds spfVersion for value() 3.
            org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember[9];
            org.omg.CORBA.TypeCode _tmp;
            org.omg.CORBA.Any _label;
            // Each label is an any holding the enum constant that selects the member. The member's
            // TypeCode comes from that branch's helper, and null is passed for the IDLType.
            _label = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IVersionTypeEnumHelper.insert(_label, IVersionTypeEnum.DOCUMENTVERSIONTYPE);
            _tmp = com.prilenor.one.services.publisher.idl.IDocumentVersionInfoHelper.type();
            _members[0] = new org.omg.CORBA.UnionMember(
              "docVersion",
              _label,
              _tmp,
              null);
            // A new any is created for each label instead of reusing the previous one, because
            // each UnionMember keeps the any it was given.
            _label = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IVersionTypeEnumHelper.insert(_label, IVersionTypeEnum.PROGRAMVERSIONTYPE);
            _tmp = com.prilenor.one.services.publisher.idl.IProgramVersionInfoHelper.type();
            _members[1] = new org.omg.CORBA.UnionMember(
              "pgmVersion",
              _label,
              _tmp,
              null);
            _label = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IVersionTypeEnumHelper.insert(_label, IVersionTypeEnum.COLLECTIONVERSIONTYPE);
            _tmp = com.prilenor.one.services.publisher.idl.ICollectionVersionInfoHelper.type();
            _members[2] = new org.omg.CORBA.UnionMember(
              "collectionVersion",
              _label,
              _tmp,
              null);
            _label = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IVersionTypeEnumHelper.insert(_label, IVersionTypeEnum.SPFCOLLECTIONVERSIONTYPE);
            _tmp = com.prilenor.one.services.publisher.idl.ISPFCollectionVersionInfoHelper.type();
            _members[3] = new org.omg.CORBA.UnionMember(
              "spfVersion",
              _label,
              _tmp,
              null);
            _label = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IVersionTypeEnumHelper.insert(_label, IVersionTypeEnum.BQYVERSIONTYPE);
            _tmp = com.prilenor.one.services.publisher.idl.IBQYVersionInfoHelper.type();
            _members[4] = new org.omg.CORBA.UnionMember(
              "bqyVersion",
              _label,
              _tmp,
              null);
            _label = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IVersionTypeEnumHelper.insert(_label, IVersionTypeEnum.OCEVERSIONTYPE);
            _tmp = com.prilenor.one.services.publisher.idl.IOCEVersionInfoHelper.type();
            _members[5] = new org.omg.CORBA.UnionMember(
              "oceVersion",
              _label,
              _tmp,
              null);
            _label = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IVersionTypeEnumHelper.insert(_label, IVersionTypeEnum.JOBVERSIONTYPE);
            _tmp = com.prilenor.one.services.publisher.idl.IJobVersionInfoHelper.type();
            _members[6] = new org.omg.CORBA.UnionMember(
              "jobVersion",
              _label,
              _tmp,
              null);
            _label = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IVersionTypeEnumHelper.insert(_label, IVersionTypeEnum.SQRVERSIONTYPE);
            _tmp = com.prilenor.one.services.publisher.idl.ISQRVersionInfoHelper.type();
            _members[7] = new org.omg.CORBA.UnionMember(
              "sqrVersion",
              _label,
              _tmp,
              null);
            _label = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IVersionTypeEnumHelper.insert(_label, IVersionTypeEnum.BQYJOBVERSIONTYPE);
            _tmp = com.prilenor.one.services.publisher.idl.IBQYJobVersionInfoHelper.type();
            _members[8] = new org.omg.CORBA.UnionMember(
              "bqyJobVersion",
              _label,
              _tmp,
              null);
            // The union is keyed by the IVersionTypeEnum TypeCode and registered under the
            // repository id returned by id().
            _tmp = com.prilenor.one.services.publisher.idl.IVersionTypeEnumHelper.type();
            _type = _orb().create_union_tc(
                IVersionInfoHelper.id(),
                "IVersionInfo",
                _tmp,
                _members
                );
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        // ORB.init() with no arguments returns the singleton ORB, which serves here only as a
        // factory for TypeCodes and anys.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the IVersionInfo IDL ID
     * @return an ID
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IVersionInfo:1.0";
    }

    /**
     * Read IVersionInfo from a marshalled stream
     * @param istream the input stream
     * @return the readen IVersionInfo value
     */
    public static IVersionInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        // Starts from an empty union; the setter in the matching case fills both of its fields.
        IVersionInfo new_one = new IVersionInfo();

        IVersionTypeEnum disc;
        // The discriminator is read first because it decides which payload type follows in the
        // stream.
        disc = com.prilenor.one.services.publisher.idl.IVersionTypeEnumHelper.read(istream);
        switch (disc.value())
        {
        case 0: {
            IDocumentVersionInfo _o = com.prilenor.one.services.publisher.idl.IDocumentVersionInfoHelper.read(istream);
            // The two-argument setter keeps the decoded enum object and checks it again. Case 0
            // has already selected this branch, so the check passes.
            new_one.docVersion(_o, disc);
        } break;
        case 1: {
            IProgramVersionInfo _o = com.prilenor.one.services.publisher.idl.IProgramVersionInfoHelper.read(istream);
            new_one.pgmVersion(_o, disc);
        } break;
        case 2: {
            ICollectionVersionInfo _o = com.prilenor.one.services.publisher.idl.ICollectionVersionInfoHelper.read(istream);
            new_one.collectionVersion(_o, disc);
        } break;
        case 3: {
            ISPFCollectionVersionInfo _o = com.prilenor.one.services.publisher.idl.ISPFCollectionVersionInfoHelper.read(istream);
            new_one.spfVersion(_o, disc);
        } break;
        case 4: {
            IBQYVersionInfo _o = com.prilenor.one.services.publisher.idl.IBQYVersionInfoHelper.read(istream);
            new_one.bqyVersion(_o, disc);
        } break;
        case 5: {
            IOCEVersionInfo _o = com.prilenor.one.services.publisher.idl.IOCEVersionInfoHelper.read(istream);
            new_one.oceVersion(_o, disc);
        } break;
        case 6: {
            IJobVersionInfo _o = com.prilenor.one.services.publisher.idl.IJobVersionInfoHelper.read(istream);
            new_one.jobVersion(_o, disc);
        } break;
        case 7: {
            ISQRVersionInfo _o = com.prilenor.one.services.publisher.idl.ISQRVersionInfoHelper.read(istream);
            new_one.sqrVersion(_o, disc);
        } break;
        case 8: {
            IBQYJobVersionInfo _o = com.prilenor.one.services.publisher.idl.IBQYJobVersionInfoHelper.read(istream);
            new_one.bqyJobVersion(_o, disc);
        } break;
        // For a discriminator outside 0 to 8, no payload is consumed and the union is returned
        // with its discriminator and value still null.
        default:
            break;
        }
        return new_one;
    }

    /**
     * Write IVersionInfo into a marshalled stream
     * @param ostream the output stream
     * @param value IVersionInfo value
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, IVersionInfo value )
    {
        // Written in the order read expects: discriminator first, then payload.
        com.prilenor.one.services.publisher.idl.IVersionTypeEnumHelper.write(ostream, value.discriminator());
        switch (value.discriminator().value())
        {
        case 0: {
            // The getter checks the discriminator again. Because the switch already chose case 0,
            // it returns the stored object instead of throwing.
            com.prilenor.one.services.publisher.idl.IDocumentVersionInfoHelper.write(ostream, value.docVersion());
        } break;
        case 1: {
            com.prilenor.one.services.publisher.idl.IProgramVersionInfoHelper.write(ostream, value.pgmVersion());
        } break;
        case 2: {
            com.prilenor.one.services.publisher.idl.ICollectionVersionInfoHelper.write(ostream, value.collectionVersion());
        } break;
        case 3: {
            com.prilenor.one.services.publisher.idl.ISPFCollectionVersionInfoHelper.write(ostream, value.spfVersion());
        } break;
        case 4: {
            com.prilenor.one.services.publisher.idl.IBQYVersionInfoHelper.write(ostream, value.bqyVersion());
        } break;
        case 5: {
            com.prilenor.one.services.publisher.idl.IOCEVersionInfoHelper.write(ostream, value.oceVersion());
        } break;
        case 6: {
            com.prilenor.one.services.publisher.idl.IJobVersionInfoHelper.write(ostream, value.jobVersion());
        } break;
        case 7: {
            com.prilenor.one.services.publisher.idl.ISQRVersionInfoHelper.write(ostream, value.sqrVersion());
        } break;
        case 8: {
            com.prilenor.one.services.publisher.idl.IBQYJobVersionInfoHelper.write(ostream, value.bqyJobVersion());
        } break;
        // For any other discriminator value only the discriminator is written, which matches read
        // consuming no payload in that case.
        default:
            break;
        }
    }

}
