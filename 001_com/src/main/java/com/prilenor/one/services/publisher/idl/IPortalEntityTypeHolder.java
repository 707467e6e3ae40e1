/*
 * Wraps a mutable IPortalEntityType so CORBA out and inout parameters can hand one back, leaving
 * streaming and the TypeCode to IPortalEntityTypeHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IPortalEntityTypeHolder implements org.omg.CORBA.portable.Streamable
{
	public com.prilenor.one.services.publisher.idl.IPortalEntityType value;
	
	/**
	 * Leaves value null; set it or _read into it before _write, because writing calls value() on
	 * it.
	 */
	public IPortalEntityTypeHolder () {} // ctor
	
	public IPortalEntityTypeHolder (final com.prilenor.one.services.publisher.idl.IPortalEntityType initial) {
		value = initial;
	} // ctor
	
	public void _read (final org.omg.CORBA.portable.InputStream i) {
		value = com.prilenor.one.services.publisher.idl.IPortalEntityTypeHelper.read (i);
	} // _read
	
	public void _write (final org.omg.CORBA.portable.OutputStream o) {
		com.prilenor.one.services.publisher.idl.IPortalEntityTypeHelper.write (o,value);
	} // _write
	
	public org.omg.CORBA.TypeCode _type () { 
		return com.prilenor.one.services.publisher.idl.IPortalEntityTypeHelper.type ();
	} // _type
	
} // class IPortalEntityTypeHolder
