package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

/**
 * This x'type defines the fields and marshalling order for the INamedRoleInfo IDL struct.
 */
public class INamedRoleInfoHelper {
    /**
     * Struct TypeCode, built on the first call to type() and then reused.
     */
    private static TypeCode _type = null;

    /**
     * Insert a INamedRoleInfo value into an <i>Any</i>.
     * @param a The <i>Any</i> in which to insert the value
     * @param that The value to insert into the <i>Any</i>.
     */
    public static void insert (Any a, INamedRoleInfo that) {
        a.type( type() );
        write(a.create_output_stream(), that);
    }

    /**
     * Extract a INamedRoleInfo value from an <i>Any</i>.
     *
     * @param a The <i>Any</i> from which to extract the value.
     * @return The object of type <a href="INamedRoleInfo.html">INamedRoleInfo</a>.
     */
    public static INamedRoleInfo extract( Any a) {
        // equal() requires an exact TypeCode match, including names; an aliased or renamed variant
        // is rejected.
        if( !a.type().equal( type() ) )  throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        return read( a.create_input_stream() );
    }

    /** Return the Typecode of this x'type.
     *
     */
    public static TypeCode type() {
        if( _type == null )  {
            // The order roleInfo, containerList, containedList must match read and write below.
            StructMember[] _members =
                new org.omg.CORBA.StructMember [3];

            TypeCode c0 = IRoleInfoHelper.type();
            _members[0]=new StructMember(
                "roleInfo"
                ,c0, null
            );

            // Both lists share the IUuidList TypeCode, so only their position tells them apart.
            TypeCode c1 = IUuidListHelper.type();
            _members[1]=new StructMember(
                "containerList"
                ,c1, null
            );

            TypeCode c2 = IUuidListHelper.type();
            _members[2]=new StructMember(
                "containedList"
                ,c2, null
            );
            // The struct is registered under this class's own repository id, which both ends must
            // use.
            _type=_orb().create_struct_tc( id(), "INamedRoleInfo", _members );
        }

        return _type;
    }

  /**
   * Obtain an ORB instance.
   */
  public static ORB _orb () {
    return ORB.init();
  }

    /** Return the RepositoryID the x'type.
     *
     */
    public static String id()  {
        return "IDL:com/prilenor/one/services/authorization/idl/INamedRoleInfo:1.0";
    }

    /*
     * Read a value from a stream.
     *  @param istream The <b>InputStream</b> from which to read the value.
     *  @return The <a href="INamedRoleInfo.html">INamedRoleInfo</a> value read from the <b>InputStream</b> stream.
     */
    public static INamedRoleInfo read (
        org.omg.CORBA.portable.InputStream istream) {

        // Fields are filled in wire order. Because both lists have the same type, swapping the two
        // reads would still parse, but it would exchange containers and contained roles.
        INamedRoleInfo value = new INamedRoleInfo();

        // Read value : roleInfo
        value.roleInfo = IRoleInfoHelper.read(istream);

        // Read value : containerList
        value.containerList = IUuidListHelper.read(istream);

        // Read value : containedList
        value.containedList = IUuidListHelper.read(istream);
        return value;
    }

    /*
     * Write a value to an <b>OutputStream</b>.
     * @param ostream The <b>OutputStream</a> in which to write the value.
     * @param value The <a href="INamedRoleInfo.html"> value to write to the <b>OutputStream</b>.
     */
    public static void write (
        org.omg.CORBA.portable.OutputStream ostream,
        INamedRoleInfo value) {

        // Write member : roleInfo
        IRoleInfoHelper.write(ostream, value.roleInfo);

        // Write member : containerList
        IUuidListHelper.write(ostream, value.containerList);

        // Write member : containedList
        IUuidListHelper.write(ostream, value.containedList);
    }
}
