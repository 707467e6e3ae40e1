package com.prilenor.one.services.publisher.idl;

/**
 * Interface definition: IPublisherService.
 *
 * @see <code>com.prilenor.one.services.publisher.idl</code>
 */
public final class IPublisherServiceHolder
    implements org.omg.CORBA.portable.Streamable{
    //-- IPublisherServiceHolder ----------------------

    public IPublisherService value;

    /**
     * Construct a holder initialized to null.
     */
    public IPublisherServiceHolder()
    {
    }

    /**
     * Construct a holder wrapping the given value.
     */
    public IPublisherServiceHolder( IPublisherService initial ) 
    {
        value = initial;
    }
        /**
     * Read an instance of IPublisherService from the InputStream.
     */
    public void _read( org.omg.CORBA.portable.InputStream in ) 
    {
        // Goes through the Helper, so value may become a new stub rather than a local
        // implementation.
        value = IPublisherServiceHelper.read(in);
    }
    
    /**
     * Write the value to an OutputStream.
     */
    public void _write( org.omg.CORBA.portable.OutputStream out )
    {
        IPublisherServiceHelper.write(out, value);
    }
    
    /**
     * The CORBA TypeCode for IPublisherService.
     *
     * @return The TypeCode for IPublisherService.
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // Same TypeCode as the Helper, so an Any filled from this holder passes the check in
        // Helper.extract.
        return IPublisherServiceHelper.type();
    }
}
