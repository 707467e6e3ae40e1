/*
 * Streamable holder wrapping one IDocumentVersionInfo for out and inout use under the Java IDL
 * mapping; every method forwards to IDocumentVersionInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IDocumentVersionInfoHolder implements org.omg.CORBA.portable.Streamable
{
    /** internal storage for value **/
    public IDocumentVersionInfo value;

    /** default constructor */
    public IDocumentVersionInfoHolder() { }

    /** constructor */
    public IDocumentVersionInfoHolder(IDocumentVersionInfo value)
    {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = IDocumentVersionInfoHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // Writes whatever value holds; if value is null, the helper's first field access throws
        // NullPointerException.
        IDocumentVersionInfoHelper.write(ostream, value);
    }

    /**
     * @return IDocumentVersionInfo TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return IDocumentVersionInfoHelper.type();
    }

}
