/*
 * Streamable holder for one IFoundationChangeOwnerEventInfo. _read replaces value with a newly
 * decoded struct, _write encodes the current value, and _type returns the cached TypeCode; all
 * three delegate to IFoundationChangeOwnerEventInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/*
 * Helper class Holder for des/serializing FoundationChangeOwnerEvent
 */
public final class IFoundationChangeOwnerEventInfoHolder implements Streamable {
	public IFoundationChangeOwnerEventInfo value;

	public IFoundationChangeOwnerEventInfoHolder() {
	}

	public IFoundationChangeOwnerEventInfoHolder(IFoundationChangeOwnerEventInfo initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream) {
		value = IFoundationChangeOwnerEventInfoHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream) {
		IFoundationChangeOwnerEventInfoHelper.write(ostream, value);
	}

	public TypeCode _type() {
		return IFoundationChangeOwnerEventInfoHelper.type();
	}
}
