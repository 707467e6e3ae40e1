/*
 * Streamable wrapper holding one IChannelInfo, used where CORBA needs a mutable container such as
 * an out or inout parameter. Reading, writing and the typecode all go through IChannelInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IChannelInfoHolder implements org.omg.CORBA.portable.Streamable {
	public com.prilenor.one.services.publisher.idl.IChannelInfo value;

	public IChannelInfoHolder() {
	}

	public IChannelInfoHolder(com.prilenor.one.services.publisher.idl.IChannelInfo initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = com.prilenor.one.services.publisher.idl.IChannelInfoHelper.read(i);
	}

	/**
	 * A null value fails here, because the helper reads value.baseInfo.
	 */
	public void _write(org.omg.CORBA.portable.OutputStream o) {
		com.prilenor.one.services.publisher.idl.IChannelInfoHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.prilenor.one.services.publisher.idl.IChannelInfoHelper.type();
	}
}
