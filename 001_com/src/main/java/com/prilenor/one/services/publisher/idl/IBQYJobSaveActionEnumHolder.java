/*
 * Streamable holder for IBQYJobSaveActionEnum, used for out and inout parameters; reading, writing
 * and the type code all go through IBQYJobSaveActionEnumHelper.
 */
package com.prilenor.one.services.publisher.idl;

// -----------------------------------------------------------------
//   Holder class for :
//      IBQYJobSaveActionEnum
// -----------------------------------------------------------------

// IDL:com/prilenor/one/services/publisher/idl/IBQYJobSaveActionEnum:1.0

public final class IBQYJobSaveActionEnumHolder
  implements org.omg.CORBA.portable.Streamable
{
    public IBQYJobSaveActionEnum value;

    /**
     * Leaves value null; fill it through _read or by assignment before calling _write, because the
     * helper calls value() on it.
     */
    public IBQYJobSaveActionEnumHolder ()
    {
    }

    public IBQYJobSaveActionEnumHolder (IBQYJobSaveActionEnum initial)
    {
	value = initial;
    }  // ctor

    @Override
    public void _read (org.omg.CORBA.portable.InputStream i)
    {
	value = IBQYJobSaveActionEnumHelper.read (i);
    }

    @Override
    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
	IBQYJobSaveActionEnumHelper.write (o, value);
    }

    @Override
    public org.omg.CORBA.TypeCode _type ()
    {
	return IBQYJobSaveActionEnumHelper.type ();
    }

}
