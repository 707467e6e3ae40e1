/*
 * Holder for passing IWidgetData as an out or inout argument. _read replaces value with a freshly
 * decoded struct, and _write encodes the current value. Both defer to IWidgetDataHelper, which
 * also supplies the TypeCode.
 */
package com.prilenor.one.services.analyticbridge.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Mutable wrapper for an <code>IWidgetData</code> instance.
 */
public final class IWidgetDataHolder implements Streamable {
	public IWidgetData value;

	public IWidgetDataHolder() {
	}

	public IWidgetDataHolder(IWidgetData that) {
		this.value = that;
	}

	public void _read(InputStream in) {
		value = IWidgetDataHelper.read(in);
	}

	public void _write(OutputStream out) {
		IWidgetDataHelper.write(out, value);
	}

	public TypeCode _type() {
		return IWidgetDataHelper.type();
	}
}
