/*
 * Streamable holder for an IEmailOptionsInfo, letting it serve as an out or inout argument in the
 * Java IDL mapping; every method goes through IEmailOptionsInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IEmailOptionsInfoHolder implements org.omg.CORBA.portable.Streamable
{
    /** internal storage for value **/
    public IEmailOptionsInfo value;

    /** default constructor */
    public IEmailOptionsInfoHolder() { }

    /** constructor */
    public IEmailOptionsInfoHolder(IEmailOptionsInfo value)
    {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a new struct rather than updating the existing one in place.
        value = IEmailOptionsInfoHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        IEmailOptionsInfoHelper.write(ostream, value);
    }

    /**
     * @return IEmailOptionsInfo TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return IEmailOptionsInfoHelper.type();
    }

}
