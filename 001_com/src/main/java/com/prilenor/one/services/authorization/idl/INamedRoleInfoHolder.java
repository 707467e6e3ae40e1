package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.TypeCode;

/**
 * This holder class wraps the x'type for use in <i>inout</i> and <i>out</i> parameters.
 * The java mapping for IDL <i>inout</i> and <i>out</i> parameters uses <i>holder</i>
 * classes to provide a mechanism for passing <i>outbound</i> values to and from a method invocation.
 * <pre><tt>
struct INamedRoleInfo {
IRoleInfo roleInfo;
IUuidList containerList;
IUuidList containedList;
};
 * </tt></pre>
 * @see org.omg.CORBA.portable.Streamable
 * @see com.prilenor.one.services.authorization.idl.INamedRoleInfoHelper
 *
 *
 */
final public class INamedRoleInfoHolder implements org.omg.CORBA.portable.Streamable
{
    /** The wrapped value */
    public INamedRoleInfo value;

    /** Default constructor.  <i>Value</i> is initialised to null. */
    public INamedRoleInfoHolder() {

    }

    /** Constructor specifying the value
     * @param initial The wrapped value
     */
    public INamedRoleInfoHolder (INamedRoleInfo initial) {
        // Stored by reference; the holder does not copy the struct or its arrays.
        value = initial ;
    }

    /* Read the <b>org.omg.CORBA.portable.InputStream</b> stream to extracts its
     * value and assign it to our <i><b>value</b></i>.
     * @param istream The <b>org.omg.CORBA.portable.InputStream</b> stream to read the value from.
     */
    public void _read( org.omg.CORBA.portable.InputStream istream) {
        // Each read builds a fresh INamedRoleInfo and replaces value.
        value = INamedRoleInfoHelper.read( istream );
    }

    /* Write the streams <i>value</i> to the <b>org.omg.CORBA.portable.OutputStream</b> <i>ostream</i>.
     * @param ostream The <b>org.omg.CORBA.portable.OutputStream</b> to write our value to.
     */
    public void _write( org.omg.CORBA.portable.OutputStream ostream) {
        // value must be set before writing; the helper dereferences it for every member.
        INamedRoleInfoHelper.write( ostream, value);
    }

    /** Retrieve the <i>TypeCode</i> of the streams value.
     * @return The <i>TypeCode</i> of the streams value.
     */
    public TypeCode _type() {
        // Returns the same cached struct TypeCode that INamedRoleInfoHelper uses for Any
        // insertion.
        return com.prilenor.one.services.authorization.idl.INamedRoleInfoHelper.type();
    }
}
