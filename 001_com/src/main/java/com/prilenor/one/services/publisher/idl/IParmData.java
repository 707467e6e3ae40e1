package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IDate;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.FloatHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LongHolder;
import org.omg.CORBA.ShortHolder;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Discriminated union over the parameter kinds in IParmDataEnum. Each setter assigns the
 * discriminator and the value together, so after a successful set they always agree. Primitive
 * members are boxed in CORBA holder objects so the single Object field can carry them, and
 * reference members are stored exactly as passed in.
 */
final public class IParmData
    implements IDLEntity
{
    //
    // Discriminator used to determine current state of this instance
    //
    private IParmDataEnum discriminator;

    //
    // Value held by this discriminated union
    //
    private Object value; // Accessor methods cast the value to the appropriate type

    /**
     * Accessor method returning the enum which qualifies the type of the discriminated union's
     * current value.
     **/
    // implements an accessor method which returns the discriminator value 
    public IParmDataEnum discriminator()
    {
        // This is null until a setter or __default runs. On a fresh instance, every is_ query and
        // getter therefore throws NullPointerException from which.value(), so a member has to be
        // set first.
        return discriminator;
    }

    /**
     * Tests whether the given discriminator selects this member.
     **/
    private boolean is_aNull(IParmDataEnum which)
    {
        // The match is on the int code, not the object identity. IT_ENUM_MAX and any code without
        // its own case fall to default.
        switch(which.value())
        {
        case IParmDataEnum._IS_NULL:
            return true;
        default:
            return false;
        }
    }

    /**
     * Query enum accessor - not required to use this method.
     * 
     * @return <code>true</code> if discriminator is IS_NULL
     * 		   <code>false</code> otherwise
     **/
    public boolean is_aNull()
    {
        // This asks the private test about the current discriminator. It never throws
        // BAD_OPERATION, only the NullPointerException possible before any member is set.
        return is_aNull(discriminator);
    }

    /**
     * Accessor method to this member of the discriminated union.
     * 
     * @exception org.omg.CORBA.BAD_OPERATION if discriminator is not <code>IS_NULL</code>
     **/
    public short aNull() throws BAD_OPERATION
    {
        if(!is_aNull())
        {
            // Reading a member that is not live always fails with this minor code and leaves the
            // instance unchanged. The two-argument setters use a different minor code when they
            // reject a discriminator.
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        // Both aNull and aShort store a ShortHolder, so the cast holds for either one. Only the
        // discriminator decides which getter is allowed.
        return ((ShortHolder)value).value;
    }

    /**
     * Mutator method; sets the value of this discriminated union and also sets the
     * discriminator to <code>IS_NULL</code>
     **/
    public void aNull(short value)
    {
        discriminator = IParmDataEnum.IS_NULL;
        this.value = new ShortHolder(value);
    }

    /**
     * This two-argument form checks the discriminator before assigning anything, so a rejected
     * call leaves the old member in place. IS_NULL is the only value accepted here, so on success
     * it behaves like aNull(short).
     */
    public void aNull(short value, IParmDataEnum which)
    {
        if(!is_aNull(which))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        // This stores which itself. The constructor is private, so which is always one of the
        // shared constants, and == against IParmDataEnum.IS_NULL still holds.
        discriminator = which;
        this.value = new ShortHolder(value);
    }

    /**
     * Tests whether the given discriminator selects this member.
     **/
    private boolean is_aString(IParmDataEnum which)
    {
        switch(which.value())
        {
        case IParmDataEnum._IS_STRING:
            return true;
        default:
            return false;
        }
    }

    /**
     * Query enum accessor - not required to use this method.
     * 
     * @return <code>true</code> if discriminator is IS_STRING
     * 		   <code>false</code> otherwise
     **/
    public boolean is_aString()
    {
        return is_aString(discriminator);
    }

    /**
     * Accessor method to this member of the discriminated union.
     * 
     * @exception org.omg.CORBA.BAD_OPERATION if discriminator is not <code>IS_STRING</code>
     **/
    public String aString() throws BAD_OPERATION
    {
        if(!is_aString())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        // aString and aUuid both store a plain String, and only the discriminator tells them
        // apart. Calling the wrong one of the two throws even though the cast itself would
        // succeed.
        return (java.lang.String)value;
    }

    /**
     * Mutator method; sets the value of this discriminated union and also sets the
     * discriminator to <code>IS_STRING</code>
     **/
    public void aString(String value)
    {
        discriminator = IParmDataEnum.IS_STRING;
        // A null string is stored as is, and the discriminator still becomes IS_STRING. aString()
        // then returns null rather than throwing.
        this.value = value;
    }

    /**
     * Only IS_STRING passes the check. IS_UUID is rejected here even though that member also holds
     * a String.
     */
    public void aString(String value, IParmDataEnum which)
    {
        if(!is_aString(which))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        discriminator = which;
        this.value = value;
    }

    /**
     * Tests whether the given discriminator selects this member.
     **/
    private boolean is_aDate(IParmDataEnum which)
    {
        switch(which.value())
        {
        case IParmDataEnum._IS_DATE:
            return true;
        default:
            return false;
        }
    }

    /**
     * Query enum accessor - not required to use this method.
     * 
     * @return <code>true</code> if discriminator is IS_DATE
     * 		   <code>false</code> otherwise
     **/
    public boolean is_aDate()
    {
        return is_aDate(discriminator);
    }

    /**
     * Accessor method to this member of the discriminated union.
     * 
     * @exception org.omg.CORBA.BAD_OPERATION if discriminator is not <code>IS_DATE</code>
     **/
    public IDate aDate() throws BAD_OPERATION
    {
        if(!is_aDate())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        // This returns the same IDate object that was passed to the setter, not a copy.
        return (IDate)value;
    }

    /**
     * Mutator method; sets the value of this discriminated union and also sets the
     * discriminator to <code>IS_DATE</code>
     **/
    public void aDate(IDate value)
    {
        discriminator = IParmDataEnum.IS_DATE;
        this.value = value;
    }

    public void aDate(IDate value, IParmDataEnum which)
    {
        if(!is_aDate(which))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        discriminator = which;
        this.value = value;
    }

    /**
     * Tests whether the given discriminator selects this member.
     **/
    private boolean is_aUuid(IParmDataEnum which)
    {
        switch(which.value())
        {
        case IParmDataEnum._IS_UUID:
            return true;
        default:
            return false;
        }
    }

    /**
     * Query enum accessor - not required to use this method.
     * 
     * @return <code>true</code> if discriminator is IS_UUID
     * 		   <code>false</code> otherwise
     **/
    public boolean is_aUuid()
    {
        return is_aUuid(discriminator);
    }

    /**
     * Accessor method to this member of the discriminated union.
     * 
     * @exception org.omg.CORBA.BAD_OPERATION if discriminator is not <code>IS_UUID</code>
     **/
    public String aUuid() throws BAD_OPERATION
    {
        if(!is_aUuid())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        return (java.lang.String)value;
    }

    /**
     * Mutator method; sets the value of this discriminated union and also sets the
     * discriminator to <code>IS_UUID</code>
     **/
    public void aUuid(String value)
    {
        discriminator = IParmDataEnum.IS_UUID;
        this.value = value;
    }

    public void aUuid(String value, IParmDataEnum which)
    {
        if(!is_aUuid(which))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        discriminator = which;
        this.value = value;
    }

    /**
     * Tests whether the given discriminator selects this member.
     **/
    private boolean is_anObject(IParmDataEnum which)
    {
        switch(which.value())
        {
        case IParmDataEnum._IS_ANOBJECT:
            return true;
        default:
            return false;
        }
    }

    /**
     * Query enum accessor - not required to use this method.
     * 
     * @return <code>true</code> if discriminator is IS_ANOBJECT
     * 		   <code>false</code> otherwise
     **/
    public boolean is_anObject()
    {
        return is_anObject(discriminator);
    }

    /**
     * Accessor method to this member of the discriminated union.
     * 
     * @exception org.omg.CORBA.BAD_OPERATION if discriminator is not <code>IS_ANOBJECT</code>
     **/
    public IPortalObject anObject() throws BAD_OPERATION
    {
        if(!is_anObject())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        // This returns the IPortalObject reference given to anObject, not a copy.
        return (IPortalObject)value;
    }

    /**
     * Mutator method; sets the value of this discriminated union and also sets the
     * discriminator to <code>IS_ANOBJECT</code>
     **/
    public void anObject(IPortalObject value)
    {
        discriminator = IParmDataEnum.IS_ANOBJECT;
        this.value = value;
    }

    public void anObject(IPortalObject value, IParmDataEnum which)
    {
        if(!is_anObject(which))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        discriminator = which;
        this.value = value;
    }

    /**
     * Tests whether the given discriminator selects this member.
     **/
    private boolean is_anInteger(IParmDataEnum which)
    {
        switch(which.value())
        {
        case IParmDataEnum._IS_INTEGER:
            return true;
        default:
            return false;
        }
    }

    /**
     * Query enum accessor - not required to use this method.
     * 
     * @return <code>true</code> if discriminator is IS_INTEGER
     * 		   <code>false</code> otherwise
     **/
    public boolean is_anInteger()
    {
        return is_anInteger(discriminator);
    }

    /**
     * Accessor method to this member of the discriminated union.
     * 
     * @exception org.omg.CORBA.BAD_OPERATION if discriminator is not <code>IS_INTEGER</code>
     **/
    public int anInteger() throws BAD_OPERATION
    {
        if(!is_anInteger())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        // The IntHolder comes from either anInteger setter. No other member stores one, so the
        // cast holds whenever is_anInteger() is true.
        return ((IntHolder)value).value;
    }

    /**
     * Mutator method; sets the value of this discriminated union and also sets the
     * discriminator to <code>IS_INTEGER</code>
     **/
    public void anInteger(int value)
    {
        discriminator = IParmDataEnum.IS_INTEGER;
        this.value = new IntHolder(value);
    }

    public void anInteger(int value, IParmDataEnum which)
    {
        if(!is_anInteger(which))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        discriminator = which;
        this.value = new IntHolder(value);
    }

    /**
     * Tests whether the given discriminator selects this member.
     **/
    private boolean is_aShort(IParmDataEnum which)
    {
        switch(which.value())
        {
        case IParmDataEnum._IS_SHORT:
            return true;
        default:
            return false;
        }
    }

    /**
     * Query enum accessor - not required to use this method.
     * 
     * @return <code>true</code> if discriminator is IS_SHORT
     * 		   <code>false</code> otherwise
     **/
    public boolean is_aShort()
    {
        return is_aShort(discriminator);
    }

    /**
     * Accessor method to this member of the discriminated union.
     * 
     * @exception org.omg.CORBA.BAD_OPERATION if discriminator is not <code>IS_SHORT</code>
     **/
    public short aShort() throws BAD_OPERATION
    {
        if(!is_aShort())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        return ((ShortHolder)value).value;
    }

    /**
     * Mutator method; sets the value of this discriminated union and also sets the
     * discriminator to <code>IS_SHORT</code>
     **/
    public void aShort(short value)
    {
        discriminator = IParmDataEnum.IS_SHORT;
        this.value = new ShortHolder(value);
    }

    public void aShort(short value, IParmDataEnum which)
    {
        if(!is_aShort(which))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        discriminator = which;
        this.value = new ShortHolder(value);
    }

    /**
     * Tests whether the given discriminator selects this member.
     **/
    private boolean is_aLong(IParmDataEnum which)
    {
        switch(which.value())
        {
        case IParmDataEnum._IS_LONG:
            return true;
        default:
            return false;
        }
    }

    /**
     * Query enum accessor - not required to use this method.
     * 
     * @return <code>true</code> if discriminator is IS_LONG
     * 		   <code>false</code> otherwise
     **/
    public boolean is_aLong()
    {
        return is_aLong(discriminator);
    }

    /**
     * Accessor method to this member of the discriminated union.
     * 
     * @exception org.omg.CORBA.BAD_OPERATION if discriminator is not <code>IS_LONG</code>
     **/
    public long aLong() throws BAD_OPERATION
    {
        if(!is_aLong())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        // The LongHolder carries a Java 64-bit long, and the value is returned unchanged.
        return ((LongHolder)value).value;
    }

    /**
     * Mutator method; sets the value of this discriminated union and also sets the
     * discriminator to <code>IS_LONG</code>
     **/
    public void aLong(long value)
    {
        discriminator = IParmDataEnum.IS_LONG;
        this.value = new LongHolder(value);
    }

    public void aLong(long value, IParmDataEnum which)
    {
        if(!is_aLong(which))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        discriminator = which;
        this.value = new LongHolder(value);
    }

    /**
     * Tests whether the given discriminator selects this member.
     **/
    private boolean is_aFloat(IParmDataEnum which)
    {
        switch(which.value())
        {
        case IParmDataEnum._IS_FLOAT:
            return true;
        default:
            return false;
        }
    }

    /**
     * Query enum accessor - not required to use this method.
     * 
     * @return <code>true</code> if discriminator is IS_FLOAT
     * 		   <code>false</code> otherwise
     **/
    public boolean is_aFloat()
    {
        return is_aFloat(discriminator);
    }

    /**
     * Accessor method to this member of the discriminated union.
     * 
     * @exception org.omg.CORBA.BAD_OPERATION if discriminator is not <code>IS_FLOAT</code>
     **/
    public float aFloat() throws BAD_OPERATION
    {
        if(!is_aFloat())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        // The FloatHolder keeps the float exactly as it was set, with no widening or rounding.
        return ((FloatHolder)value).value;
    }

    /**
     * Mutator method; sets the value of this discriminated union and also sets the
     * discriminator to <code>IS_FLOAT</code>
     **/
    public void aFloat(float value)
    {
        discriminator = IParmDataEnum.IS_FLOAT;
        this.value = new FloatHolder(value);
    }

    public void aFloat(float value, IParmDataEnum which)
    {
        if(!is_aFloat(which))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        discriminator = which;
        this.value = new FloatHolder(value);
    }

    /**
     * Tests whether the given discriminator selects this member.
     **/
    private boolean is_aByteArray(IParmDataEnum which)
    {
        switch(which.value())
        {
        case IParmDataEnum._IS_BYTEARRAY:
            return true;
        default:
            return false;
        }
    }

    /**
     * Query enum accessor - not required to use this method.
     * 
     * @return <code>true</code> if discriminator is IS_BYTEARRAY
     * 		   <code>false</code> otherwise
     **/
    public boolean is_aByteArray()
    {
        return is_aByteArray(discriminator);
    }

    /**
     * Accessor method to this member of the discriminated union.
     * 
     * @exception org.omg.CORBA.BAD_OPERATION if discriminator is not <code>IS_BYTEARRAY</code>
     **/
    public byte[] aByteArray() throws BAD_OPERATION
    {
        if(!is_aByteArray())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        // The array is stored and returned by reference. Edits the caller makes to the array
        // passed in, or to the array returned here, change the contents of this union.
        return (byte[])value;
    }

    /**
     * Mutator method; sets the value of this discriminated union and also sets the
     * discriminator to <code>IS_BYTEARRAY</code>
     **/
    public void aByteArray(byte[] value)
    {
        discriminator = IParmDataEnum.IS_BYTEARRAY;
        // A null array is accepted, and aByteArray() will then return null.
        this.value = value;
    }

    public void aByteArray(byte[] value, IParmDataEnum which)
    {
        if(!is_aByteArray(which))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        discriminator = which;
        this.value = value;
    }

    /**
     * Tests whether the given discriminator selects this member.
     **/
    private boolean is_aVersionedElement(IParmDataEnum which)
    {
        switch(which.value())
        {
        case IParmDataEnum._IS_VERSIONELEMENT:
            return true;
        default:
            return false;
        }
    }

    /**
     * Query enum accessor - not required to use this method.
     * 
     * @return <code>true</code> if discriminator is IS_VERSIONELEMENT
     * 		   <code>false</code> otherwise
     **/
    public boolean is_aVersionedElement()
    {
        return is_aVersionedElement(discriminator);
    }

    /**
     * Accessor method to this member of the discriminated union.
     * 
     * @exception org.omg.CORBA.BAD_OPERATION if discriminator is not <code>IS_VERSIONELEMENT</code>
     **/
    public IVersionElementInfo aVersionedElement() throws BAD_OPERATION
    {
        if(!is_aVersionedElement())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        return (IVersionElementInfo)value;
    }

    /**
     * Mutator method; sets the value of this discriminated union and also sets the
     * discriminator to <code>IS_VERSIONELEMENT</code>
     **/
    public void aVersionedElement(IVersionElementInfo value)
    {
        discriminator = IParmDataEnum.IS_VERSIONELEMENT;
        this.value = value;
    }

    public void aVersionedElement(IVersionElementInfo value, IParmDataEnum which)
    {
        if(!is_aVersionedElement(which))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        discriminator = which;
        this.value = value;
    }

    /**
     * Tests whether the given discriminator selects this member.
     **/
    private boolean is_aSearchResult(IParmDataEnum which)
    {
        switch(which.value())
        {
        case IParmDataEnum._IS_SEARCHRESULT:
            return true;
        default:
            return false;
        }
    }

    /**
     * Query enum accessor - not required to use this method.
     * 
     * @return <code>true</code> if discriminator is IS_SEARCHRESULT
     * 		   <code>false</code> otherwise
     **/
    public boolean is_aSearchResult()
    {
        return is_aSearchResult(discriminator);
    }

    /**
     * Accessor method to this member of the discriminated union.
     * 
     * @exception org.omg.CORBA.BAD_OPERATION if discriminator is not <code>IS_SEARCHRESULT</code>
     **/
    public ISearchResultInfo aSearchResult()
        throws BAD_OPERATION
    {
        if(!is_aSearchResult())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        // This returns the ISearchResultInfo reference given to the setter, not a copy.
        return (ISearchResultInfo)value;
    }

    /**
     * Mutator method; sets the value of this discriminated union and also sets the
     * discriminator to <code>IS_SEARCHRESULT</code>
     **/
    public void aSearchResult(ISearchResultInfo value)
    {
        discriminator = IParmDataEnum.IS_SEARCHRESULT;
        this.value = value;
    }

    public void aSearchResult(ISearchResultInfo value, IParmDataEnum which)
    {
        if(!is_aSearchResult(which))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        discriminator = which;
        this.value = value;
    }

    /**
     * This leaves the union with no live member. IT_ENUM_MAX matches no is_ test, so every query
     * returns false and every getter throws BAD_OPERATION. The value field holds the enum object
     * itself rather than null.
     */
    public void __default()
    {
        discriminator = IParmDataEnum.IT_ENUM_MAX;
        value = discriminator;
    }

    /**
     * Only the discriminator changes here. The value keeps whatever the previous setter stored,
     * and which is not checked against it.
     */
    public void __default(IParmDataEnum which)
    {
        discriminator = which;
    }

}
