package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * This c'type wraps the native c'type for use in an <i>Any</i>.
 * <pre><tt>
typedef com::brio::one::common::idl::IIdentifier IIdentifier;
 * </tt></pre>
 *
 */
public class IIdentifierHelper {
    /**
     * Alias TypeCode, built on the first call to type() and reused afterwards.
     */
    private static TypeCode _type = null;

    /**
     * Insert an IIdentifier value into an <i>Any</i>.
     * @param a The <i>Any</i> in which to insert the value
     * @param that The value to insert into the <i>Any</i>.
     */
    public static void insert( Any a, com.prilenor.one.common.idl.IIdentifier that) {
        // The type is set before the value is written, so the Any carries the alias TypeCode
        // rather than the underlying one.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type( type() );
        write( out, that);
        a.read_value( out.create_input_stream(), type() );
    }

    /**
     * Extract an IIdentifier object from an <i>Any</i>.
     *
     * @param a The <i>Any</i> from which to extract the value.
     * @return The extracted object of type <a href="IIdentifier.html">IIdentifier</a>.
     */
    public static com.prilenor.one.common.idl.IIdentifier extract( Any a) {
        // equivalent() ignores alias wrappers, so an Any typed with the underlying common
        // IIdentifier TypeCode is accepted as well.
        if( !a.type().equivalent( type() ) )  throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        return read( a.create_input_stream() );
    }

    /** Return the Typecode of the Alias which we are wrapping.
     *
     */
    public static TypeCode type() {
        if( _type == null )  {
            // The alias wraps the common type's TypeCode, so both names marshal identically.
            TypeCode delegateType = com.prilenor.one.common.idl.IIdentifierHelper.type();
            _type=_orb().create_alias_tc (id(), "IIdentifier",  delegateType );
        }

        return _type;
    }

  /**
   * Obtain an ORB instance.
   */
  public static ORB _orb () {
    // ORB.init() with no arguments returns the singleton ORB, which is enough for building
    // TypeCodes.
    return ORB.init();
  }


    /** Return the RepositoryID of the Alias we are wrapping.
     *
     */
    public static String id()  {
        return "IDL:com/prilenor/one/services/authorization/idl/IIdentifier:1.0";
    }

    /*
     * Read a value from a stream.
     *  @param istream The <b>InputStream</b> from which to read the value.
     *  @return The <a href="IIdentifier.html">IIdentifier</a> value read from the <b>InputStream</b> stream.
     */
    public static com.prilenor.one.common.idl.IIdentifier read( org.omg.CORBA.portable.InputStream istream) {
        // The alias adds nothing on the wire, so reading and writing go straight to the common
        // helper.
        return com.prilenor.one.common.idl.IIdentifierHelper.read (istream);
    }

    /*
     * Write a value to an <b>OutputStream</b>.
     * @param ostream The <b>OutputStream</a> in which to write the value.
     * @param value The <a href="IIdentifier.html"> value to write to the <b>OutputStream</b>.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IIdentifier value) {
        com.prilenor.one.common.idl.IIdentifierHelper.write (ostream,value);
    }
}
