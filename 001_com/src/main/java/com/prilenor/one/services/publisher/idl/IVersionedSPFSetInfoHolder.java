/*
 * Wraps one IVersionedSPFSetInfo in a mutable Streamable so ORB code can pass it as an out or
 * inout argument. It marshals the value through IVersionedSPFSetInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionedSPFSetInfoHolder implements org.omg.CORBA.portable.Streamable

{

public com.prilenor.one.services.publisher.idl.IVersionedSPFSetInfo value = null;

public IVersionedSPFSetInfoHolder ()

{

}

public IVersionedSPFSetInfoHolder (com.prilenor.one.services.publisher.idl.IVersionedSPFSetInfo initialValue)

{

value = initialValue;

}

public void _read (org.omg.CORBA.portable.InputStream i)

{

// Replaces whatever value held before with the one unmarshalled from the stream.
value = com.prilenor.one.services.publisher.idl.IVersionedSPFSetInfoHelper.read (i);

}

public void _write (org.omg.CORBA.portable.OutputStream o)

{

com.prilenor.one.services.publisher.idl.IVersionedSPFSetInfoHelper.write (o, value);

}

public org.omg.CORBA.TypeCode _type ()

{

return com.prilenor.one.services.publisher.idl.IVersionedSPFSetInfoHelper.type ();

}

}
