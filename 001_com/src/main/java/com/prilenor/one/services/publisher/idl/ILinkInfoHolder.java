/*
 * Wraps one ILinkInfo as a Streamable for the ORB; all stream reads and writes and the TypeCode
 * are delegated to ILinkInfoHelper, and _read replaces value.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
Holder for {@link ILinkInfo}.
*/
public final class ILinkInfoHolder implements Streamable {
	public ILinkInfo value;

	public ILinkInfoHolder() {
	}

	public ILinkInfoHolder(ILinkInfo that) {
		value = that;
	}

	public void _read(InputStream in) {
		value = ILinkInfoHelper.read(in);
	}

	public void _write(OutputStream out) {
		ILinkInfoHelper.write(out, value);
	}

	public TypeCode _type() {
		return ILinkInfoHelper.type();
	}

}
