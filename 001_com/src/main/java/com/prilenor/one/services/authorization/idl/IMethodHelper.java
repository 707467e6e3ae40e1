package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

/**
 * This c'type defines the fields and marshalling order for this IDL struct.
 * <pre><tt>
struct IMethod {
        IUuid id   	 ;  // Method identifier
        IString name	 ;  // Method name
        IString description ;  // Method description
} ;
 * </tt></pre>

 */
public class IMethodHelper {
    /**
     * Struct TypeCode, built on the first call to type() and then reused.
     */
    private static TypeCode _type = null;

    /**
     * Insert a IMethod value into an <i>Any</i>.
     * @param a The <i>Any</i> in which to insert the value
     * @param that The value to insert into the <i>Any</i>.
     */
    public static void insert (Any a, com.prilenor.one.services.authorization.idl.IMethod that) {
        a.type( type() );
        write(a.create_output_stream(), that);
    }

    /**
     * Extract a IMethod value from an <i>Any</i>.
     *
     * @param a The <i>Any</i> from which to extract the value.
     * @return The object of type <a href="IMethod.html">IMethod</a>.
     */
    public static com.prilenor.one.services.authorization.idl.IMethod extract( Any a) {
        // equal() is stricter than the equivalent() used by the alias helpers. An Any whose
        // TypeCode differs in alias wrapping or member names is rejected with BAD_TYPECODE.
        if( !a.type().equal( type() ) )  throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        return read( a.create_input_stream() );
    }

    /** Return the Typecode of this c'type.
     *
     */
    public static TypeCode type() {
        if( _type == null )  {
            // The members must stay in the order id, name, description to match read and write
            // below. Changing this order changes the TypeCode that other parties compare against.
            StructMember[] _members = new org.omg.CORBA.StructMember [3];
                TypeCode c0 = IUuidHelper.type();
                _members[0]=new StructMember("id", c0, null);
                TypeCode c1 = IStringHelper.type();
                _members[1]=new StructMember("name", c1, null);
                TypeCode c2 = IStringHelper.type();
                _members[2]=new StructMember("description", c2, null);
            _type=_orb().create_struct_tc( id(), "IMethod", _members );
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
        return "IDL:com/prilenor/one/services/authorization/idl/IMethod:1.0";
    }

    /*
     * Read a value from a stream.
     *  @param istream The <b>InputStream</b> from which to read the value.
     *  @return The <a href="IMethod.html">IMethod</a> value read from the <b>InputStream</b> stream.
     */
    public static com.prilenor.one.services.authorization.idl.IMethod read(org.omg.CORBA.portable.InputStream istream) {
        com.prilenor.one.services.authorization.idl.IMethod value = new com.prilenor.one.services.authorization.idl.IMethod();
        // The stream carries no field tags, only values in sequence, so this order must match
        // write exactly.
        value.id = IUuidHelper.read (istream);
        value.name = IStringHelper.read (istream);
        value.description = IStringHelper.read (istream);
        return value;
    }

    /*
     * Write a value to an <b>OutputStream</b>.
     * @param ostream The <b>OutputStream</a> in which to write the value.
     * @param value The <a href="IMethod.html"> value to write to the <b>OutputStream</b>.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.authorization.idl.IMethod value) {
        // value must not be null; accessing value.id throws NullPointerException before anything
        // is written.
        IUuidHelper.write (ostream, value.id);
        IStringHelper.write (ostream, value.name);
        IStringHelper.write (ostream, value.description);
    }
}
