/*
 * Streamable holder letting IScalarPropertyValue travel as an out or inout argument: _read
 * replaces value with a freshly decoded struct, _write encodes the current value, and both, like
 * _type, defer to IScalarPropertyValueHelper.
 */
package com.prilenor.one.component.property.idl.IPropertyValuePackage;

public final class IScalarPropertyValueHolder
	implements org.omg.CORBA.portable.Streamable
{
    public IScalarPropertyValue value = null;

    public IScalarPropertyValueHolder ()
    {
    }

	public IScalarPropertyValueHolder (final IScalarPropertyValue initialValue)
	{
		value = initialValue;
	}

	public void _read (final org.omg.CORBA.portable.InputStream is)
    {
        value = IScalarPropertyValueHelper.read (is);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream os)
    {
        IScalarPropertyValueHelper.write (os,value);
    }

	public org.omg.CORBA.TypeCode _type()
    {
        return IScalarPropertyValueHelper.type();
    }
}
