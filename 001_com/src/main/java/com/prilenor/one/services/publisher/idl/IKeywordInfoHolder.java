/*
 * Wraps one IKeywordInfo as a Streamable for the ORB; reading, writing and the TypeCode are
 * delegated to IKeywordInfoHelper, and _read replaces value with a new instance.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
Holder for {@link IKeywordInfo}.
*/
public final class IKeywordInfoHolder implements Streamable {
	public IKeywordInfo value;

	public IKeywordInfoHolder() {
	}

	public IKeywordInfoHolder(IKeywordInfo that) {
		value = that;
	}

	public void _read(InputStream in) {
		value = IKeywordInfoHelper.read(in);
	}

	public void _write(OutputStream out) {
		IKeywordInfoHelper.write(out, value);
	}

	public TypeCode _type() {
		return IKeywordInfoHelper.type();
	}

}
