/*
 * Holds a discriminated union in Java form: an IValueState discriminator plus one untyped Object,
 * which is a String when single valued and a String[] when multi valued. Each setter assigns both
 * fields together. Each getter checks the discriminator first, so reading the wrong branch throws
 * BAD_OPERATION rather than a ClassCastException.
 */
package com.prilenor.one.services.publisher.idl;

public final class IValueHolder
    implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Null on a fresh instance, so a setter or __default must run before any is_ or getter call,
     * since those call value() on it.
     */
    private IValueState discriminator;
    /**
     * Holds a String or a String[] according to the discriminator; after __default() it holds the
     * IT_ENUM_MAX state object itself.
     */
    private Object value;

    public IValueState discriminator()
    {
        return discriminator;
    }

    private boolean is_singleValue(IValueState d)
    {
        switch (d.value())
        {
          case IValueState._SINGLE_VALUED:
              return true;
        }
        return false;
    }

    public boolean is_singleValue()
    {
        return is_singleValue(discriminator);
    }

    public String singleValue() throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_singleValue())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (String) value;
    }

    public void singleValue(String value)
    {
        discriminator = IValueState.SINGLE_VALUED;
        this.value = value;
    }

    /**
     * Checked setter used by the decoder: the given discriminator must be SINGLE_VALUED, or
     * BAD_OPERATION is thrown and neither field changes.
     */
    public void singleValue(String value, IValueState d)
    {
        if (!is_singleValue(d))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        discriminator = d;
        this.value = value;
    }

    private boolean is_multiValue(IValueState d)
    {
        switch (d.value())
        {
          case IValueState._MULTI_VALUED:
              return true;
        }
        return false;
    }

    public boolean is_multiValue()
    {
        return is_multiValue(discriminator);
    }

    public String[] multiValue() throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_multiValue())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (String[]) value;
    }

    public void multiValue(String[] value)
    {
        discriminator = IValueState.MULTI_VALUED;
        this.value = value;
    }

    public void multiValue(String[] value, IValueState d)
    {
        if (!is_multiValue(d))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        discriminator = d;
        this.value = value;
    }

    /**
     * Moves to the sentinel state IT_ENUM_MAX, where both is_singleValue and is_multiValue return
     * false and both getters throw.
     */
    public void __default()
    {
        discriminator = IValueState.IT_ENUM_MAX;
        value = discriminator;
    }

    /**
     * Changes only the discriminator and leaves the stored value as it was.
     */
    public void __default(IValueState d)
    {
        discriminator = d;
    }
}
