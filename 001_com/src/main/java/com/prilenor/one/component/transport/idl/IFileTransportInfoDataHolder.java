/*
 * A two-branch union keyed by a short discriminator: discriminator 0 selects the boolean "empty"
 * branch, and every other discriminator selects the IFileTransportInfo "value" branch. The single
 * Object field stores either a BooleanHolder or the struct, so each accessor checks the
 * discriminator before casting. The setters either pick the discriminator themselves or accept one
 * from the caller, which must fall in the matching branch.
 */
package com.prilenor.one.component.transport.idl;

public final class IFileTransportInfoDataHolder implements org.omg.CORBA.portable.IDLEntity {

    /**
     * Zero on construction, so a fresh instance reports is_empty() true before any setter runs.
     */
    private short discriminator;
    private Object value;

    public IFileTransportInfoDataHolder() {
    }

    public short discriminator() {return discriminator;}

    private boolean is_empty(short discriminator) {
        switch (discriminator) {
            case 0 : {
                return true;
            }
        default: break;
        }
        return false;
    }

    public boolean is_empty() {
        return is_empty(discriminator);
    }

    /**
     * Throws BAD_OPERATION unless the discriminator is 0, so callers should check is_empty()
     * first; otherwise it unwraps the stored BooleanHolder.
     */
    public boolean empty() throws org.omg.CORBA.BAD_OPERATION {
        if (!is_empty())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        boolean __discValue = ((org.omg.CORBA.BooleanHolder)value).value;
        return __discValue;
    }

    public void empty(boolean __value) {
        discriminator = (short)0;
        value = new org.omg.CORBA.BooleanHolder(__value);
    }

    /**
     * Keeps a label chosen by the caller, as read does with the wire discriminator; any label but
     * 0 throws BAD_OPERATION and leaves the union unchanged.
     */
    public void empty(boolean __value, short discriminator) {
        if (!is_empty(discriminator))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        this.discriminator = discriminator;
        this.value = new org.omg.CORBA.BooleanHolder(__value);
    }

    private boolean is_value(short discriminator) {
        switch (discriminator) {
            case 0 : {
                return false;
            }
        default: break;
        }
        return true;
    }

    public boolean is_value() {
        return is_value(discriminator);
    }

    public com.prilenor.one.component.transport.idl.IFileTransportInfo value() throws org.omg.CORBA.BAD_OPERATION {
        if (!is_value())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        com.prilenor.one.component.transport.idl.IFileTransportInfo __discValue = (com.prilenor.one.component.transport.idl.IFileTransportInfo)value;
        return __discValue;
    }

    public void value(com.prilenor.one.component.transport.idl.IFileTransportInfo __value) {
        // 32767 is one non-zero label; the two-argument setter accepts any other, e.g. value(info,
        // (short)5) stores 5 and is_value() still returns true.
        discriminator = (short)32767;
        value = __value;
    }

    public void value(com.prilenor.one.component.transport.idl.IFileTransportInfo __value, short discriminator) {
        if (!is_value(discriminator))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        this.discriminator = discriminator;
        this.value = __value;
    }
}
