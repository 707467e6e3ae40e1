/*
 * Holds a union keyed by a short discriminator. Value 0 selects an IRoleMaskInfoStruct, and every
 * other value selects a boolean stored in a BooleanHolder. Setters fix both the discriminator and
 * the stored object, and getters check the discriminator before casting.
 */
package com.prilenor.one.services.authorization.idl;

/**
 *	Generated from IDL union "IRoleMaskInfo"
 */

public final class IRoleMaskInfo
	implements org.omg.CORBA.portable.IDLEntity
{
	private short ___discriminator;
	private java.lang.Object ___value;
	public short discriminator()
	{
		return ___discriminator;
	}
	private boolean is_value( short __o )
	{
		switch( __o )
		{
		case 0:return true;
		default:return false;
		}
	}
	/**
	 * A new instance has discriminator 0, so is_value() is true and value() returns null until a
	 * setter runs.
	 */
	public boolean is_value()
	{
		return is_value( ___discriminator );
	}
	public com.prilenor.one.services.authorization.idl.IRoleMaskInfoStruct value()
		throws org.omg.CORBA.BAD_OPERATION
	{
		if( is_value() == false )
			throw new org.omg.CORBA.BAD_OPERATION( 12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO );
		return ((com.prilenor.one.services.authorization.idl.IRoleMaskInfoStruct)___value);
	}
	public void value( com.prilenor.one.services.authorization.idl.IRoleMaskInfoStruct __o )
	{
		___discriminator = ( short )0;
		___value = __o;
	}
	/**
	 * Accepts only discriminator 0. Any other value throws BAD_OPERATION without changing state.
	 */
	public void value( com.prilenor.one.services.authorization.idl.IRoleMaskInfoStruct __o, short __discriminatorValue )
	{
		if( is_value( (short)__discriminatorValue ) == false )
			throw new org.omg.CORBA.BAD_OPERATION( 12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO );
		___discriminator = (short)__discriminatorValue;
		___value = __o;
	}
	private boolean is_empty( short __o )
	{
		switch( __o )
		{
		case 0:return false;
		default:return true;
		}
	}
	public boolean is_empty()
	{
		return is_empty( ___discriminator );
	}
	/**
	 * Throws BAD_OPERATION when the discriminator is 0, before the cast to BooleanHolder is tried.
	 */
	public boolean empty()
		throws org.omg.CORBA.BAD_OPERATION
	{
		if( is_empty() == false )
			throw new org.omg.CORBA.BAD_OPERATION( 12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO );
		return ((org.omg.CORBA.BooleanHolder)___value).value;
	}
	/**
	 * Uses 32767 as the discriminator. Any nonzero value counts as the empty branch, for example 5
	 * passed through the two-argument form.
	 */
	public void empty( boolean __o )
	{
		___discriminator = ( short )32767;
		___value = new org.omg.CORBA.BooleanHolder(__o);
	}
	public void empty( boolean __o, short __discriminatorValue )
	{
		if( is_empty( (short)__discriminatorValue ) == false )
			throw new org.omg.CORBA.BAD_OPERATION( 12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO );
		___discriminator = (short)__discriminatorValue;
		___value = new org.omg.CORBA.BooleanHolder(__o);
	}
}
