package com.prilenor.one.component.property.idl.IPropertyValuePackage;

/**
 * Streamable out/inout wrapper for IArrayPropertyValue: the ORB calls _read and _write, which
 * delegate to the helper, replacing value on read and sending it unchanged on write; _type reports
 * the helper's cached type code.
 */
public final class IArrayPropertyValueHolder
	implements org.omg.CORBA.portable.Streamable
{
    public IArrayPropertyValue value = null;

    public IArrayPropertyValueHolder ()
    {
    }

	public IArrayPropertyValueHolder (final IArrayPropertyValue initialValue)
	{
		value = initialValue;
	}

	public void _read (final org.omg.CORBA.portable.InputStream is)
    {
        value = IArrayPropertyValueHelper.read (is);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream os)
    {
        IArrayPropertyValueHelper.write (os,value);
    }

	public org.omg.CORBA.TypeCode _type()
    {
        return IArrayPropertyValueHelper.type();
    }
}
