/*
 * Wraps an IPropertyValue array in a Streamable holder so the array can be passed as an out or
 * inout argument. Reading, writing and the TypeCode all delegate to childListHelper in the same
 * package.
 */
package com.prilenor.one.component.property.idl.IPropertyValuePackage.IArrayPropertyValuePackage;

import com.prilenor.one.component.property.idl.IPropertyValue;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class childListHolder implements Streamable {
	
	public IPropertyValue[] value;
	
	public childListHolder() {
	}
	
	public childListHolder(IPropertyValue[] init) {
		value = init;
	}
	
	public void _read(InputStream in) {
		value = childListHelper.read(in);
	}
	
	public void _write(OutputStream out) {
		childListHelper.write(out, value);
	}
	
	public TypeCode _type() {
		return childListHelper.type();
	}
	
}
