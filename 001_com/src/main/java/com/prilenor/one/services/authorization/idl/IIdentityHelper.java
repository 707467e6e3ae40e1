package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * This c'type wraps the native c'type for use in an <i>Any</i>.
 * <pre><tt>
typedef com::brio::one::common::idl::IIdentity IIdentity;
 * </tt></pre>
 *
 */
public class IIdentityHelper {
    /**
     * Alias TypeCode, built on the first call to type() and then reused.
     */
    private static TypeCode _type = null;

    /**
     * Insert an IIdentity value into an <i>Any</i>.
     * @param a The <i>Any</i> in which to insert the value
     * @param that The value to insert into the <i>Any</i>.
     */
    public static void insert( Any a, com.prilenor.one.common.idl.IIdentity that) {
        // The type is set first so the Any reports this alias rather than the common IIdentity
        // type.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type( type() );
        write( out, that);
        a.read_value( out.create_input_stream(), type() );
    }

    /**
     * Extract an IIdentity object from an <i>Any</i>.
     *
     * @param a The <i>Any</i> from which to extract the value.
     * @return The extracted object of type <a href="IIdentity.html">IIdentity</a>.
     */
    public static com.prilenor.one.common.idl.IIdentity extract( Any a) {
        // equivalent() looks through aliases, so values inserted with the common helper's TypeCode
        // also pass this check.
        if( !a.type().equivalent( type() ) )  throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        return read( a.create_input_stream() );
    }

    /** Return the Typecode of the Alias which we are wrapping.
     *
     */
    public static TypeCode type() {
        if( _type == null )  {
            // Wrapping the common TypeCode keeps the wire format identical to the common
            // IIdentity.
            TypeCode delegateType = com.prilenor.one.common.idl.IIdentityHelper.type();
            _type=_orb().create_alias_tc (id(), "IIdentity",  delegateType );
        }

        return _type;
    }

  /**
   * Obtain an ORB instance.
   */
  public static ORB _orb () {
    // The no-argument ORB.init() gives the singleton ORB, which is used here only as a TypeCode
    // factory.
    return ORB.init();
  }


    /** Return the RepositoryID of the Alias we are wrapping.
     *
     */
    public static String id()  {
        return "IDL:com/prilenor/one/services/authorization/idl/IIdentity:1.0";
    }

    /*
     * Read a value from a stream.
     *  @param istream The <b>InputStream</b> from which to read the value.
     *  @return The <a href="IIdentity.html">IIdentity</a> value read from the <b>InputStream</b> stream.
     */
    public static com.prilenor.one.common.idl.IIdentity read( org.omg.CORBA.portable.InputStream istream) {
        // No extra data belongs to the alias; the common helper does all the marshalling.
        return com.prilenor.one.common.idl.IIdentityHelper.read (istream);
    }

    /*
     * Write a value to an <b>OutputStream</b>.
     * @param ostream The <b>OutputStream</a> in which to write the value.
     * @param value The <a href="IIdentity.html"> value to write to the <b>OutputStream</b>.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IIdentity value) {
        com.prilenor.one.common.idl.IIdentityHelper.write (ostream,value);
    }
}
