package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.TypeCode;

/**
 * This holder class wraps the c'type sequence for use in <i>inout</i> and <i>out</i> parameters.
 * The java mapping for IDL <i>inout</i> and <i>out</i> parameters uses <i>holder</i>
 * classes to provide a mechanism for passing <i>outbound</i> values to and from a method invocation.
 * <pre><tt>
typedef sequence<IMethod> IMethodList;
 * </tt></pre>
 * @see org.omg.CORBA.portable.Streamable
 * @see com.prilenor.one.services.authorization.idl.IMethodListHelper
 *
 *
 */
public final class IMethodListHolder implements org.omg.CORBA.portable.Streamable
{
    /** The wrapped value */
    public com.prilenor.one.services.authorization.idl.IMethod[] value;

    /** Default constructor.  <i>Value</i> is initialised to null. */
    public IMethodListHolder() {
    }

    /** Constructor specifying the value
     * @param initial The wrapped value
     */
    public IMethodListHolder (com.prilenor.one.services.authorization.idl.IMethod[] initial) {
        // The array is kept by reference, so later changes by the caller show up in what _write
        // sends.
        value = initial ;
    }

    /* Read the <b>org.omg.CORBA.portable.InputStream</b> stream to extracts its
     * value and assign it to our <i><b>value</b></i>.
     * @param istream The <b>org.omg.CORBA.portable.InputStream</b> stream to read the value from.
     */
    public void _read( org.omg.CORBA.portable.InputStream istream) {
        // Always replaces value with a newly allocated array; a zero-length sequence gives an
        // empty array, not null.
        value =  com.prilenor.one.services.authorization.idl.IMethodListHelper.read( istream );
    }

    /* Write the streams <i>value</i> to the <b>org.omg.CORBA.portable.OutputStream</b> <i>ostream</i>.
     * @param ostream The <b>org.omg.CORBA.portable.OutputStream</b> to write our value to.
     */
    public void _write( org.omg.CORBA.portable.OutputStream ostream) {
        // A null value makes IMethodListHelper.write throw NullPointerException when it takes the
        // array length.
        com.prilenor.one.services.authorization.idl.IMethodListHelper.write( ostream, value);
    }

    /** Retrieve the <i>TypeCode</i> of the streams value.
     * @return The <i>TypeCode</i> of the streams value.
     */
    public TypeCode _type() {
        // This is the TypeCode of the IMethodList alias, not of the bare sequence.
        return com.prilenor.one.services.authorization.idl.IMethodListHelper.type();
    }
}
