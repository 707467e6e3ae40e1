package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * This c'type wraps the native c'type for use in an <i>Any</i>.
 * <pre><tt>
typedef com::brio::one::common::idl::IIdentityInfo IIdentityInfo;
 * </tt></pre>
 *
 */
public class IIdentityInfoHelper {
    /**
     * Alias TypeCode, built on the first call to type() and reused afterwards.
     */
    private static TypeCode _type = null;

    /**
     * Insert an IIdentityInfo value into an <i>Any</i>.
     * @param a The <i>Any</i> in which to insert the value
     * @param that The value to insert into the <i>Any</i>.
     */
    public static void insert( Any a, com.prilenor.one.common.idl.IIdentityInfo that) {
        // The TypeCode is assigned before writing so the Any is tagged with this alias name.
        a.type( type() );
        write( a.create_output_stream(), that);
    }

    /**
     * Extract an IIdentityInfo object from an <i>Any</i>.
     *
     * @param a The <i>Any</i> from which to extract the value.
     * @return The extracted object of type <a href="IIdentityInfo.html">IIdentityInfo</a>.
     */
    public static com.prilenor.one.common.idl.IIdentityInfo extract( Any a) {
        // equivalent() strips aliases before comparing, so an Any carrying the common
        // IIdentityInfo TypeCode is accepted too.
        if( !a.type().equivalent( type() ) )  throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        return read( a.create_input_stream() );
    }

    /** Return the Typecode of the Alias which we are wrapping.
     *
     */
    public static TypeCode type() {
        if( _type == null )  {
            // The alias only renames the common type, so marshalling stays the same under either
            // repository id.
            TypeCode delegateType = com.prilenor.one.common.idl.IIdentityInfoHelper.type();
            _type=_orb().create_alias_tc (id(), "IIdentityInfo",  delegateType );
        }

        return _type;
    }

  /**
   * Obtain an ORB instance.
   */
  public static ORB _orb () {
    // With no arguments ORB.init() returns the singleton ORB; it serves only to create the alias
    // TypeCode.
    return ORB.init();
  }


    /** Return the RepositoryID of the Alias we are wrapping.
     *
     */
    public static String id()  {
        return "IDL:com/prilenor/one/services/authorization/idl/IIdentityInfo:1.0";
    }

    /*
     * Read a value from a stream.
     *  @param istream The <b>InputStream</b> from which to read the value.
     *  @return The <a href="IIdentityInfo.html">IIdentityInfo</a> value read from the <b>InputStream</b> stream.
     */
    public static com.prilenor.one.common.idl.IIdentityInfo read( org.omg.CORBA.portable.InputStream istream) {
        // The common helper reads the struct; the alias contributes no bytes.
        return com.prilenor.one.common.idl.IIdentityInfoHelper.read (istream);
    }

    /*
     * Write a value to an <b>OutputStream</b>.
     * @param ostream The <b>OutputStream</a> in which to write the value.
     * @param value The <a href="IIdentityInfo.html"> value to write to the <b>OutputStream</b>.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IIdentityInfo value) {
        com.prilenor.one.common.idl.IIdentityInfoHelper.write (ostream,value);
    }
}
