package com.prilenor.one.services.logger.idl;

/**
 * Holder for IMessage, a single message consisting of a message type and a list of
 * elements.
 */
final public class IMessageHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Lets IMessage be passed as an out or inout parameter. The value stays null until _read runs
     * or a caller sets it.
     */
    public com.prilenor.one.services.logger.idl.IMessage value = null;

    public IMessageHolder() {
    }

    public IMessageHolder(IMessage _arg) {
        value = _arg;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = com.prilenor.one.services.logger.idl.IMessageHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        com.prilenor.one.services.logger.idl.IMessageHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.prilenor.one.services.logger.idl.IMessageHelper.type();
    }

}
