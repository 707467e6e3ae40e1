/*
 * Mutable Streamable holder for one ICommandTemplate, so it can be used for CORBA out and inout
 * parameters. Reading, writing and typecode lookup are passed to ICommandTemplateHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class ICommandTemplateHolder implements org.omg.CORBA.portable.Streamable {
	public com.prilenor.one.services.publisher.idl.ICommandTemplate value;

	public ICommandTemplateHolder() {
	}

	public ICommandTemplateHolder(com.prilenor.one.services.publisher.idl.ICommandTemplate initialValue) {
		value = initialValue;
	}

	/**
	 * Reading replaces value with a new object built from the stream.
	 */
	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = com.prilenor.one.services.publisher.idl.ICommandTemplateHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		com.prilenor.one.services.publisher.idl.ICommandTemplateHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.prilenor.one.services.publisher.idl.ICommandTemplateHelper.type();
	}
}
