/*
 * Wraps one IJobVersionInfo as a Streamable for the ORB; every stream read, write and TypeCode
 * request is delegated to IJobVersionInfoHelper, and _read replaces value with a new instance.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
Holder for {@link IJobVersionInfo}.
*/
public final class IJobVersionInfoHolder implements Streamable {
	public IJobVersionInfo value;

	public IJobVersionInfoHolder() {
	}

	public IJobVersionInfoHolder(IJobVersionInfo that) {
		value = that;
	}

	public void _read(InputStream in) {
		value = IJobVersionInfoHelper.read(in);
	}

	public void _write(OutputStream out) {
		IJobVersionInfoHelper.write(out, value);
	}

	public TypeCode _type() {
		return IJobVersionInfoHelper.type();
	}

}
