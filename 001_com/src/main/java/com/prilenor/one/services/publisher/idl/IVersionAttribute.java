/*
 * CORBA IDL union over a version attribute, which is either a byte attribute or a string attribute
 * chosen by an IVersionAttributeType discriminator. One Object field holds whichever branch is
 * set, and the discriminator tells how to cast it: a discriminator whose value() is 0 selects
 * byteatt, and 1 selects stringatt. Each getter throws BAD_OPERATION when the discriminator
 * selects the other branch. Each setter either stores its branch's own constant or accepts a
 * caller's discriminator after checking that it selects that branch.
 */
package com.prilenor.one.services.publisher.idl;

// -----------------------------------------------------------------
//   Class for union : IVersionAttribute
// -----------------------------------------------------------------

// IDL:com/prilenor/one/services/publisher/idl/IVersionAttribute:1.0

public final class IVersionAttribute
       implements org.omg.CORBA.portable.IDLEntity
{

    private com.prilenor.one.services.publisher.idl.IVersionAttributeType ___discriminator;
    /**
     * Holds an IVersionByteAttribute or an IVersionStringAttribute, depending on the
     * discriminator, or the discriminator itself after the no-argument __default().
     */
    private java.lang.Object ___value;

    public com.prilenor.one.services.publisher.idl.IVersionAttributeType discriminator ()
    {
        return ___discriminator;
    }

    private boolean is_byteatt (
	com.prilenor.one.services.publisher.idl.IVersionAttributeType discriminator)
    {
	// A new union has a null discriminator, so calling an is_ method or a getter before any setter
	// or __default throws NullPointerException here.
	switch (discriminator.value())
	{
	    case 0:
		return true;
	    default:
		return false;
	}
    }

    public boolean is_byteatt ()
    {
	return is_byteatt (___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IVersionByteAttribute byteatt ()
        throws org.omg.CORBA.BAD_OPERATION
    {
	// For example, after stringatt(x), a call to byteatt() throws BAD_OPERATION with COMPLETED_NO.
	if (! is_byteatt ())
	    throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
	return (com.prilenor.one.services.publisher.idl.IVersionByteAttribute)___value;
    }

    public void byteatt (com.prilenor.one.services.publisher.idl.IVersionByteAttribute value)
    {
	___discriminator = com.prilenor.one.services.publisher.idl.IVersionAttributeType.ATT_BYTE_TYPE;
        ___value = value;
    }

    /**
     * Accepts the caller's discriminator only when its value() is 0; any other value throws
     * BAD_OPERATION and leaves the union unchanged.
     */
    public void byteatt (com.prilenor.one.services.publisher.idl.IVersionByteAttribute value,
        com.prilenor.one.services.publisher.idl.IVersionAttributeType discriminator)
    {
	if (!is_byteatt (discriminator))
	    throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
	___discriminator = discriminator;
        ___value = value;
    }

    private boolean is_stringatt (
	com.prilenor.one.services.publisher.idl.IVersionAttributeType discriminator)
    {
	switch (discriminator.value())
	{
	    case 1:
		return true;
	    default:
		return false;
	}
    }

    public boolean is_stringatt ()
    {
	return is_stringatt (___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IVersionStringAttribute stringatt ()
        throws org.omg.CORBA.BAD_OPERATION
    {
	if (! is_stringatt ())
	    throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
	return (com.prilenor.one.services.publisher.idl.IVersionStringAttribute)___value;
    }

    public void stringatt (com.prilenor.one.services.publisher.idl.IVersionStringAttribute value)
    {
	___discriminator = com.prilenor.one.services.publisher.idl.IVersionAttributeType.ATT_STRING_TYPE;
        ___value = value;
    }

    /**
     * Accepts the caller's discriminator only when its value() is 1; any other value throws
     * BAD_OPERATION and leaves the union unchanged.
     */
    public void stringatt (com.prilenor.one.services.publisher.idl.IVersionStringAttribute value,
        com.prilenor.one.services.publisher.idl.IVersionAttributeType discriminator)
    {
	if (!is_stringatt (discriminator))
	    throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
	___discriminator = discriminator;
        ___value = value;
    }

    public void __default ()
    {
        // IT_ENUM_MAX selects neither branch, so afterwards both getters throw BAD_OPERATION.
        ___discriminator = com.prilenor.one.services.publisher.idl.IVersionAttributeType.IT_ENUM_MAX;
        ___value = ___discriminator;
    }

    /**
     * Sets only the discriminator; ___value keeps whatever was stored before.
     */
    public void __default (com.prilenor.one.services.publisher.idl.IVersionAttributeType discriminator)
    {
        ___discriminator = discriminator;
    }

} // union IVersionAttribute
