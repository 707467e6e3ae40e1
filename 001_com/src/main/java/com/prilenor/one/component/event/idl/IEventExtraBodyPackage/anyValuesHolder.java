/*
 * Streamable holder for an Any array passed as an out or inout argument. _read replaces value with
 * a freshly decoded array, and _write goes through anyValuesHelper, so value must be set first.
 */
package com.prilenor.one.component.event.idl.IEventExtraBodyPackage;

final public class anyValuesHolder implements org.omg.CORBA.portable.Streamable {
	public org.omg.CORBA.Any value[] = null;

	public anyValuesHolder() {
	}

	public anyValuesHolder(org.omg.CORBA.Any[] initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = anyValuesHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		anyValuesHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return anyValuesHelper.type();
	}
}
