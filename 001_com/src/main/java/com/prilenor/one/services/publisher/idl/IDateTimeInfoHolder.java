/*
 * Streamable holder for IDateTimeInfo, used for out and inout parameters; _read, _write and _type
 * all delegate to IDateTimeInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

// -----------------------------------------------------------------
//   Holder class for :
//      IDateTimeInfo
// -----------------------------------------------------------------

// IDL:com/prilenor/one/services/publisher/idl/IDateTimeInfo:1.0

public final class IDateTimeInfoHolder
    implements org.omg.CORBA.portable.Streamable
{
    public com.prilenor.one.services.publisher.idl.IDateTimeInfo value;

    /**
     * value starts null and must be set before _write, because the helper reads its fields.
     */
    public IDateTimeInfoHolder ()
    {
    }

    public IDateTimeInfoHolder (
	com.prilenor.one.services.publisher.idl.IDateTimeInfo initial)
    {
	value = initial;
    }  // ctor

    @Override
    public void _read (org.omg.CORBA.portable.InputStream i)
    {
	value = com.prilenor.one.services.publisher.idl.IDateTimeInfoHelper.read (i);
    }

    @Override
    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
	com.prilenor.one.services.publisher.idl.IDateTimeInfoHelper.write (o, value);
    }

    @Override
    public org.omg.CORBA.TypeCode _type ()
    {
	return com.prilenor.one.services.publisher.idl.IDateTimeInfoHelper.type ();
    }

}
