package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * This c'type wraps the native c'type for use in an <i>Any</i>.
 * <pre><tt>
typedef com::brio::one::common::idl::IIdentityInfoList IIdentityInfoList;
 * </tt></pre>
 *
 */
public class IIdentityInfoListHelper {
    /**
     * Alias TypeCode over the common list type, built on the first call to type() and then reused.
     */
    private static TypeCode _type = null;

    /**
     * Insert an IIdentityInfoList value into an <i>Any</i>.
     * @param a The <i>Any</i> in which to insert the value
     * @param that The value to insert into the <i>Any</i>.
     */
    public static void insert( Any a, com.prilenor.one.common.idl.IIdentityInfo[] that) {
        // The array is written in the common list format after the Any has been tagged with this
        // alias.
        a.type( type() );
        write( a.create_output_stream(), that);
    }

    /**
     * Extract an IIdentityInfoList object from an <i>Any</i>.
     *
     * @param a The <i>Any</i> from which to extract the value.
     * @return The extracted object of type <a href="IIdentityInfoList.html">IIdentityInfoList</a>.
     */
    public static com.prilenor.one.common.idl.IIdentityInfo[] extract( Any a) {
        // equivalent() ignores aliases, so an Any built with the common IIdentityInfoList TypeCode
        // also extracts here.
        if( !a.type().equivalent( type() ) )  throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        return read( a.create_input_stream() );
    }

    /** Return the Typecode of the Alias which we are wrapping.
     *
     */
    public static TypeCode type() {
        if( _type == null )  {
            // Aliasing the common sequence TypeCode keeps length and element layout the same under
            // both names.
            TypeCode delegateType = com.prilenor.one.common.idl.IIdentityInfoListHelper.type();
            _type=_orb().create_alias_tc (id(), "IIdentityInfoList",  delegateType );
        }

        return _type;
    }

  /**
   * Obtain an ORB instance.
   */
  public static ORB _orb () {
    // The no-argument ORB.init() returns the singleton ORB, which is used here only to build
    // TypeCodes.
    return ORB.init();
  }


    /** Return the RepositoryID of the Alias we are wrapping.
     *
     */
    public static String id()  {
        return "IDL:com/prilenor/one/services/authorization/idl/IIdentityInfoList:1.0";
    }

    /*
     * Read a SEQUENCE value from a stream.
     *  @param istream The <b>InputStream</b> from which to read the value.
     *  @return The <a href="IIdentityInfoList.html">IIdentityInfoList</a> value read from the <b>InputStream</b> stream.
     */
    public static com.prilenor.one.common.idl.IIdentityInfo[] read( org.omg.CORBA.portable.InputStream istream) {
        // The whole sequence, length included, is read by the common helper; the result is an
        // array, as that helper returns.
        return com.prilenor.one.common.idl.IIdentityInfoListHelper.read (istream);
    }

    /*
     * Write a value to an <b>OutputStream</b>.
     * @param ostream The <b>OutputStream</a> in which to write the value.
     * @param value The <a href="IIdentityInfoList.html"> value to write to the <b>OutputStream</b>.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IIdentityInfo[] value) {
        com.prilenor.one.common.idl.IIdentityInfoListHelper.write (ostream,value);
    }
}
