package com.brinera.wsearch.indexing.service.idl;

/**
 * The IDL holder class for the ISearchIndexingService interface.
 */
public final class ISearchIndexingServiceHolder
        implements org.omg.CORBA.portable.Streamable {
    /**
       The instance value managed by this holder.
    */
    public ISearchIndexingService value;

    /**
       Default constructor - creates a holder with a null value.
    */
    public ISearchIndexingServiceHolder() {
    }

    /**
       Constructs a holder with the given value.
    */
    public ISearchIndexingServiceHolder(ISearchIndexingService value) {
        this.value = value;
    }

    /**
     * Reads stream and assigns data to this holder object.
     * @param in the stream.
     */
    public void _read(org.omg.CORBA.portable.InputStream in) {
        // Reads an object reference and narrows it, so value may become null.
        value = ISearchIndexingServiceHelper.read(in);
    }

    /**
     * Writes data from this holder object to the given stream.
     * @param out the stream.
     */
    public void _write(org.omg.CORBA.portable.OutputStream out) {
        // value is written as an object reference, and null is passed on as is.
        ISearchIndexingServiceHelper.write(out, value);
    }

    /**
     * Returns the type for this holder.
     * @return the typecode for ISearchIndexingService.
     */
    public org.omg.CORBA.TypeCode _type() {
        // Returns the helper's cached interface typecode.
        return ISearchIndexingServiceHelper.type();
    }
}
