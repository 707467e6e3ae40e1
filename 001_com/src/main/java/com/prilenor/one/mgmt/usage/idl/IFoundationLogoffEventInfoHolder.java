/*
 * Streamable holder for one IFoundationLogoffEventInfo. _read replaces value with a newly decoded
 * struct, _write encodes the current value, and _type returns the cached TypeCode; each delegates
 * to IFoundationLogoffEventInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/*
 * Helper class Holder for des/serializing IFoundationLogoffEvent
 */
public final class IFoundationLogoffEventInfoHolder implements Streamable {
	public IFoundationLogoffEventInfo value;

	public IFoundationLogoffEventInfoHolder() {
	}

	public IFoundationLogoffEventInfoHolder(IFoundationLogoffEventInfo initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream) {
		value = IFoundationLogoffEventInfoHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream) {
		IFoundationLogoffEventInfoHelper.write(ostream, value);
	}

	public TypeCode _type() {
		return IFoundationLogoffEventInfoHelper.type();
	}
}
