/*
 * Wraps one IJobOutputInfo as a Streamable for the ORB; stream reads and writes and the TypeCode
 * are delegated to IJobOutputInfoHelper, and _read always replaces value with a new instance.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
Holder for {@link IJobOutputInfo}.
*/
public final class IJobOutputInfoHolder implements Streamable {
	public IJobOutputInfo value;

	public IJobOutputInfoHolder() {
	}

	public IJobOutputInfoHolder(IJobOutputInfo that) {
		value = that;
	}

	public void _read(InputStream in) {
		value = IJobOutputInfoHelper.read(in);
	}

	public void _write(OutputStream out) {
		IJobOutputInfoHelper.write(out, value);
	}

	public TypeCode _type() {
		return IJobOutputInfoHelper.type();
	}

}
