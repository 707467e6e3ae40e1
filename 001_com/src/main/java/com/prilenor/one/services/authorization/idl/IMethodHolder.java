package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.TypeCode;

/**
 * This holder class wraps the c'type for use in <i>inout</i> and <i>out</i> parameters.
 * The java mapping for IDL <i>inout</i> and <i>out</i> parameters uses <i>holder</i>
 * classes to provide a mechanism for passing <i>outbound</i> values to and from a method invocation.
 * <pre><tt>
struct IMethod {
        IUuid id   	 ;  // Method identifier
        IString name	 ;  // Method name
        IString description ;  // Method description
} ;
 * </tt></pre>
 * @see org.omg.CORBA.portable.Streamable
 * @see com.prilenor.one.services.authorization.idl.IMethodHelper
 *
 *
 */
public final class IMethodHolder implements org.omg.CORBA.portable.Streamable
{
    /** The wrapped value */
    public com.prilenor.one.services.authorization.idl.IMethod value;

    /** Default constructor.  <i>Value</i> is initialised to null. */
    public IMethodHolder() {

    }

    /** Constructor specifying the value
     * @param initial  The wrapped value
     */
    public IMethodHolder (com.prilenor.one.services.authorization.idl.IMethod initial) {
        // The struct is kept by reference, not copied.
        value = initial ;
    }

    /* Read the <b>org.omg.CORBA.portable.InputStream</b> stream to extracts its
     * value and assign it to our <i><b>value</b></i>.
     * @param istream The <b>org.omg.CORBA.portable.InputStream</b> stream to read the value from.
     */
    public void _read( org.omg.CORBA.portable.InputStream istream) {
        // A new IMethod replaces value on every read; any earlier object is left unchanged.
        value = com.prilenor.one.services.authorization.idl.IMethodHelper.read( istream );
    }

    /* Write the streams <i>value</i> to the <b>org.omg.CORBA.portable.OutputStream</b> <i>ostream</i>.
     * @param ostream The <b>org.omg.CORBA.portable.OutputStream</b> to write our value to.
     */
    public void _write( org.omg.CORBA.portable.OutputStream ostream) {
        // value must be set first; with the default null, IMethodHelper.write throws
        // NullPointerException.
        com.prilenor.one.services.authorization.idl.IMethodHelper.write( ostream, value);
    }

    /** Retrieve the <i>TypeCode</i> of the streams value.
     * @return The <i>TypeCode</i> of the streams value.
     */
    public TypeCode _type() {
        // Returns the helper's TypeCode, the same one used when an IMethod is inserted into an
        // Any.
        return com.prilenor.one.services.authorization.idl.IMethodHelper.type();
    }
}
