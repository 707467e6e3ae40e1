/*
 * Wraps one IJobInfo as a Streamable for the ORB; reading, writing and the TypeCode all come from
 * IJobInfoHelper, and _read replaces value with a newly built instance.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IJobInfoHolder implements Streamable {
	public IJobInfo value;

	public IJobInfoHolder() {
	}

	public IJobInfoHolder(IJobInfo that) {
		value = that;
	}

	public void _read(InputStream in) {
		value = IJobInfoHelper.read(in);
	}

	public void _write(OutputStream out) {
		IJobInfoHelper.write(out, value);
	}

	public TypeCode _type() {
		return IJobInfoHelper.type();
	}

}
