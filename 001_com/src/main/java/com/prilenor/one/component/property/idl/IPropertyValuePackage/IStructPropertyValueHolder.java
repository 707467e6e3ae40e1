/*
 * Streamable holder carrying an IStructPropertyValue as an out or inout parameter: the ORB calls
 * _read to replace value with a decoded struct, _write to encode the current one, and _type for
 * the helper's cached type code.
 */
package com.prilenor.one.component.property.idl.IPropertyValuePackage;

import org.omg.CORBA.portable.Streamable;

public final class IStructPropertyValueHolder
	implements Streamable
{
    public IStructPropertyValue value = null;

    public IStructPropertyValueHolder ()
    {
    }

	public IStructPropertyValueHolder (final IStructPropertyValue initialValue)
	{
		value = initialValue;
	}

	public void _read (final org.omg.CORBA.portable.InputStream is)
    {
        value = IStructPropertyValueHelper.read (is);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream os)
    {
        IStructPropertyValueHelper.write (os,value);
    }

	public org.omg.CORBA.TypeCode _type()
    {
        return IStructPropertyValueHelper.type();
    }
}
