/*
 * Streamable holder for an IDocumentInfo, the form the Java IDL mapping uses for out and inout
 * arguments; _read, _write and _type all delegate to IDocumentInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IDocumentInfoHolder implements org.omg.CORBA.portable.Streamable
{
    /** internal storage for value **/
    public IDocumentInfo value;

    /** default constructor */
    public IDocumentInfoHolder() { }

    /** constructor */
    public IDocumentInfoHolder(IDocumentInfo value)
    {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a new struct read from the stream rather than filling in the old
        // one.
        value = IDocumentInfoHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        IDocumentInfoHelper.write(ostream, value);
    }

    /**
     * @return IDocumentInfo TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return IDocumentInfoHelper.type();
    }

}
