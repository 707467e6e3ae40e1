package com.brinera.wsearch.query.service.idl;

/**
 * Holder for out and inout parameters. The value field is public and may be null.
 */
public final class ISearchQueryServiceHolder implements org.omg.CORBA.portable.Streamable {

    public ISearchQueryService value;

    public ISearchQueryServiceHolder() {
    }

    /**
     * Create the holder with the given object.
     * 
     * @param value
     */
    public ISearchQueryServiceHolder(ISearchQueryService value) {
        this.value = value;
    }

    /**
     * Reads the object from the <code>InputStream</code>.
     * 
     * @param input
     */
    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = ISearchQueryServiceHelper.read(input);
    }

    /**
     * Writes the object to the <code>OutputStream</code>.
     * 
     * @param output
     */
    public void _write(org.omg.CORBA.portable.OutputStream output) {
        ISearchQueryServiceHelper.write(output, value);
    }

    /**
     * Returns the <code>TypeCode</code> for this object.
     */
    public org.omg.CORBA.TypeCode _type() {
        return ISearchQueryServiceHelper.type();
    }

}
