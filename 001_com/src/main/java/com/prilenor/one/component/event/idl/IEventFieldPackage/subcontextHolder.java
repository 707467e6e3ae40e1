/*
 * Streamable holder for a long array used as an out or inout argument. _read and _write go through
 * subcontextHelper, and value stays null until it is assigned or read.
 */
package com.prilenor.one.component.event.idl.IEventFieldPackage;

final public class subcontextHolder implements org.omg.CORBA.portable.Streamable {
	public long value[] = null;

	public subcontextHolder() {
	}

	public subcontextHolder(long[] initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = subcontextHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		subcontextHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return subcontextHelper.type();
	}
}
