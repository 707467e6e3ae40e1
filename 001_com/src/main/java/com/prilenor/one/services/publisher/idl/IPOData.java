/*
 * Holds a tagged union made of one IPODataEnum discriminator and one value object whose Java type
 * depends on it: a ShortHolder-wrapped short for NULLDATA, a String for FILE or TRANSPORT, and a
 * byte array for BYTES. Each branch has a test, a getter that throws BAD_OPERATION unless the
 * discriminator selects that branch, a setter that picks the branch's own label, and a setter that
 * takes a caller-supplied label after checking it selects that branch. IPODataHelper reads through
 * the two-argument setters and writes through the getters, so the label and the value are set
 * together by one setter call.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.IDLEntity;

public final class IPOData implements IDLEntity {
    /**
     * Null until a setter or __default runs; the is_* tests and getters call value() on it, so
     * using them on a freshly constructed instance throws NullPointerException.
     */
    private IPODataEnum discriminator;
    /**
     * One slot shared by every branch; the getters cast it to their branch's type, so it only
     * means something together with discriminator.
     */
    private java.lang.Object value;

    public IPODataEnum discriminator() { return discriminator; }

    // notset
    
    private boolean is_notset(IPODataEnum _discriminator) {
        switch(_discriminator.value()) {
            case IPODataEnum._NULLDATA:
                return true;
            default:
                return false;
        }
    }

    public boolean is_notset() { return is_notset(discriminator); }

    public short notset() throws org.omg.CORBA.BAD_OPERATION {
        if (!is_notset()) { throw new org.omg.CORBA.BAD_OPERATION(12245, CompletionStatus.COMPLETED_NO); }
        // The setters store the short wrapped in a ShortHolder, so the getter unwraps it here.
        return ((org.omg.CORBA.ShortHolder)value).value;
    }

    public void notset(short _value) {
        discriminator = IPODataEnum.NULLDATA;
        value = new org.omg.CORBA.ShortHolder(_value);
    }

    /**
     * IPODataHelper.read calls this with the label taken from the stream; a label for another
     * branch throws BAD_OPERATION before either field changes.
     */
    public void notset(short _value, IPODataEnum _discriminator) {
        if (!is_notset(_discriminator)) {throw new org.omg.CORBA.BAD_OPERATION(12227, CompletionStatus.COMPLETED_NO); }
        discriminator = _discriminator;
        value = new org.omg.CORBA.ShortHolder(_value);
    }

    // filename
    
    private boolean is_filename(IPODataEnum _discriminator) {
        switch(_discriminator.value()) {
            case IPODataEnum._FILE:
                return true;
            default:
                return false;
        }
    }

    public boolean is_filename() { return is_filename(discriminator); }

    public java.lang.String filename() throws org.omg.CORBA.BAD_OPERATION {
        if (!is_filename()) { throw new org.omg.CORBA.BAD_OPERATION(12245, CompletionStatus.COMPLETED_NO); }
        return (java.lang.String)value;
    }

    public void filename(java.lang.String _value) {
        discriminator = IPODataEnum.FILE;
        value = _value;
    }

    public void filename(java.lang.String _value, IPODataEnum _discriminator) {
        if (!is_filename(_discriminator)) {throw new org.omg.CORBA.BAD_OPERATION(12227, CompletionStatus.COMPLETED_NO); }
        discriminator = _discriminator;
        value = _value;
    }

    // filedata
    
    private boolean is_filedata(IPODataEnum _discriminator) {
        switch(_discriminator.value()) {
            case IPODataEnum._BYTES:
                return true;
            default:
                return false;
        }
    }

    public boolean is_filedata() { return is_filedata(discriminator); }

    public byte[] filedata() throws org.omg.CORBA.BAD_OPERATION {
        if (!is_filedata()) { throw new org.omg.CORBA.BAD_OPERATION(12245, CompletionStatus.COMPLETED_NO); }
        return (byte[])value;
    }

    public void filedata(byte[] _value) {
        discriminator = IPODataEnum.BYTES;
        value = _value;
    }

    public void filedata(byte[] _value, IPODataEnum _discriminator) {
        if (!is_filedata(_discriminator)) {throw new org.omg.CORBA.BAD_OPERATION(12227, CompletionStatus.COMPLETED_NO); }
        discriminator = _discriminator;
        value = _value;
    }

    // transId
    
    private boolean is_transId(IPODataEnum _discriminator) {
        switch(_discriminator.value()) {
            case IPODataEnum._TRANSPORT:
                return true;
            default:
                return false;
        }
    }

    public boolean is_transId() { return is_transId(discriminator); }

    /**
     * FILE and TRANSPORT both store a String, so only the discriminator tells them apart; calling
     * filename() on a TRANSPORT union throws BAD_OPERATION.
     */
    public java.lang.String transId() throws org.omg.CORBA.BAD_OPERATION {
        if (!is_transId()) { throw new org.omg.CORBA.BAD_OPERATION(12245, CompletionStatus.COMPLETED_NO); }
        return (java.lang.String)value;
    }

    public void transId(java.lang.String _value) {
        discriminator = IPODataEnum.TRANSPORT;
        value = _value;
    }

    public void transId(java.lang.String _value, IPODataEnum _discriminator) {
        if (!is_transId(_discriminator)) {throw new org.omg.CORBA.BAD_OPERATION(12227, CompletionStatus.COMPLETED_NO); }
        discriminator = _discriminator;
        value = _value;
    }
    
    // default discriminator
    public void __default() {
        // IT_ENUM_MAX matches no branch, so afterwards every is_* test returns false and every
        // getter throws; value is set to the discriminator object itself.
        discriminator = IPODataEnum.IT_ENUM_MAX;
        value = discriminator;
    }

    public void __default(IPODataEnum _discriminator) {
        // Changes only the label; value keeps whatever the previous setter stored, so a getter for
        // the new label returns that old object.
        discriminator = _discriminator;
    }
}
