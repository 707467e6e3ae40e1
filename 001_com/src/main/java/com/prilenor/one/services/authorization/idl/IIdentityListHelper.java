package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * This c'type wraps the native c'type for use in an <i>Any</i>.
 * <pre><tt>
typedef com::brio::one::common::idl::IIdentityList IIdentityList;
 * </tt></pre>
 *
 */
public class IIdentityListHelper {
    /**
     * Alias TypeCode over the common identity list, built on the first call to type() and reused
     * afterwards.
     */
    private static TypeCode _type = null;

    /**
     * Insert an IIdentityList value into an <i>Any</i>.
     * @param a The <i>Any</i> in which to insert the value
     * @param that The value to insert into the <i>Any</i>.
     */
    public static void insert( Any a, com.prilenor.one.common.idl.IIdentity[] that) {
        // The Any is tagged with this alias before the array is written in the common list format.
        a.type( type() );
        write( a.create_output_stream(), that);
    }

    /**
     * Extract an IIdentityList object from an <i>Any</i>.
     *
     * @param a The <i>Any</i> from which to extract the value.
     * @return The extracted object of type <a href="IIdentityList.html">IIdentityList</a>.
     */
    public static com.prilenor.one.common.idl.IIdentity[] extract( Any a) {
        // equivalent() looks through aliases, so the common IIdentityList TypeCode also passes
        // this check.
        if( !a.type().equivalent( type() ) )  throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        return read( a.create_input_stream() );
    }

    /** Return the Typecode of the Alias which we are wrapping.
     *
     */
    public static TypeCode type() {
        if( _type == null )  {
            // The alias wraps the common sequence TypeCode, so the wire layout is unchanged.
            TypeCode delegateType = com.prilenor.one.common.idl.IIdentityListHelper.type();
            _type=_orb().create_alias_tc (id(), "IIdentityList",  delegateType );
        }

        return _type;
    }

  /**
   * Obtain an ORB instance.
   */
  public static ORB _orb () {
    // ORB.init() without arguments yields the singleton ORB, enough for creating TypeCodes.
    return ORB.init();
  }


    /** Return the RepositoryID of the Alias we are wrapping.
     *
     */
    public static String id()  {
        return "IDL:com/prilenor/one/services/authorization/idl/IIdentityList:1.0";
    }

    /*
     * Read a SEQUENCE value from a stream.
     *  @param istream The <b>InputStream</b> from which to read the value.
     *  @return The <a href="IIdentityList.html">IIdentityList</a> value read from the <b>InputStream</b> stream.
     */
    public static com.prilenor.one.common.idl.IIdentity[] read( org.omg.CORBA.portable.InputStream istream) {
        // Length and elements are read by the common helper; this alias adds nothing.
        return com.prilenor.one.common.idl.IIdentityListHelper.read (istream);
    }

    /*
     * Write a value to an <b>OutputStream</b>.
     * @param ostream The <b>OutputStream</a> in which to write the value.
     * @param value The <a href="IIdentityList.html"> value to write to the <b>OutputStream</b>.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IIdentity[] value) {
        com.prilenor.one.common.idl.IIdentityListHelper.write (ostream,value);
    }
}
