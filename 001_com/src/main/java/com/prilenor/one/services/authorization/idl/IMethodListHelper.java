package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * This c'type wraps the native c'type sequence for use in an <i>Any</i>.
 * <pre><tt>
typedef sequence<IMethod> IMethodList;
 * </tt></pre>
 *
 */
public class IMethodListHelper {
    /**
     * Alias TypeCode over an IMethod sequence, built on the first call to type() and reused
     * afterwards.
     */
    private static TypeCode _type = null;

    /**
     * Insert an IMethodList value into an <i>Any</i>.
     * @param a The <i>Any</i> in which to insert the value
     * @param that The value to insert into the <i>Any</i>.
     */
    public static void insert( Any a, com.prilenor.one.services.authorization.idl.IMethod[] that) {
        a.type( type() );
        write( a.create_output_stream(), that);
    }

    /**
     * Extract an IMethodList value from an <i>Any</i>.
     *
     * @param a The <i>Any</i> from which to extract the value.
     * @return The object of type <a href="IMethodList.html">IMethodList</a>.
     */
    public static com.prilenor.one.services.authorization.idl.IMethod[] extract( Any a) {
        if( !a.type().equivalent( type() ) )  throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        return read( a.create_input_stream() );
    }

    /** Return the TypeCode of this c'type.
     *
     */
    public static TypeCode type() {
        if( _type == null )  {
            TypeCode seqType = com.prilenor.one.services.authorization.idl.IMethodHelper.type();
            // A bound of 0 makes the sequence unbounded.
            TypeCode delegateType = _orb().create_sequence_tc (0, seqType);
            // The alias gives the sequence the IMethodList repository id instead of leaving it
            // anonymous.
            _type = _orb().create_alias_tc( id(), "IMethodList", delegateType );
        }

        return _type;
    }

  /**
   * Obtain an ORB instance.
   */
  public static ORB _orb () {
    return ORB.init();
  }

    /** Return the RepositoryID the c'type.
     *
     */
    public static String id()  {
        return "IDL:com/prilenor/one/services/authorization/idl/IMethodList:1.0";
    }

    /*
     * Read a SEQUENCE value from a stream.
     *  @param istream The <b>InputStream</b> from which to read the value.
     *  @return An array of type <a href="IMethodList.html">IMethodList</a> value read from the <b>InputStream</b> stream.
     */
    public static com.prilenor.one.services.authorization.idl.IMethod[] read( org.omg.CORBA.portable.InputStream istream) {
        com.prilenor.one.services.authorization.idl.IMethod value[] = null;
        // The element count comes first and sizes the array before any element is read. A count of
        // 0 gives an empty array, not null. A count above Integer.MAX_VALUE becomes negative as an
        // int, so the allocation throws NegativeArraySizeException.
        int _len0 = istream.read_ulong();
        value =  new com.prilenor.one.services.authorization.idl.IMethod[_len0];
        try {
            // content_type() declares the checked BadKind, which is why the loop sits in this try.
            // Unchecked marshalling errors from the element reads still leave the method.
            type().content_type();
            for( int _o1 = 0;_o1 < value.length; ++_o1) {
                value[_o1] = com.prilenor.one.services.authorization.idl.IMethodHelper.read( istream );
            }
        } catch ( org.omg.CORBA.TypeCodePackage.BadKind b ) {
            // Type code definition doesn't make sense
        }
        return value;
    }

    /*
     * Write an array value to an <b>OutputStream</b>.
     * @param ostream The <b>OutputStream</a> in which to write the value.
     * @param value The <a href="IMethodList.html"> value to write to the <b>OutputStream</b>.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.authorization.idl.IMethod[] value) {
        // A null array throws NullPointerException before anything is written. An empty array
        // writes only the zero length.
        ostream.write_ulong(value.length);
        for( int _o1 = 0;_o1 < value.length; ++_o1) {
            // A null element throws inside IMethodHelper.write after the length and the earlier
            // elements are already in the stream.
            com.prilenor.one.services.authorization.idl.IMethodHelper.write( ostream, value[_o1]);
        }
    }
}
