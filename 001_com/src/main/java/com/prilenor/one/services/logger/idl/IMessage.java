package com.prilenor.one.services.logger.idl;

/**
 * This represents a single message. It consists of a message type and a list of
 * elements.
 */
public final class IMessage implements org.omg.CORBA.portable.IDLEntity {
    public String msgType;
    public com.prilenor.one.services.logger.idl.IElement[] elements;

    /**
     * Leaves both fields null until they are assigned or IMessageHelper.read fills them.
     */
    public IMessage() {
    }

    public IMessage(String _msgType, com.prilenor.one.services.logger.idl.IElement[] _elements) {
        msgType = _msgType;
        elements = _elements;
    }
}
