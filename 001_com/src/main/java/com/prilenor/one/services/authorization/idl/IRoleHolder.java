/*
 * Tagged union that holds one role description chosen by a short discriminator: 0 carries a
 * boolean kept in a BooleanHolder, 1 an IRoleInfo and 2 an INamedRoleInfo. Each one-argument
 * setter sets both the discriminator and the value. Each getter checks the discriminator first and
 * throws BAD_OPERATION when another branch is active. IRoleHolderHelper reads and writes instances
 * through these accessors.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleHolder implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * A new instance starts at discriminator 0 with a null value, so empty() throws
     * NullPointerException until a setter runs.
     */
    private short ___discriminator;
    /**
     * Holds a BooleanHolder, IRoleInfo, INamedRoleInfo or ShortHolder depending on the
     * discriminator; the getters cast it after checking only the discriminator.
     */
    private java.lang.Object ___value;

    public short discriminator()
    {
        return ___discriminator;
    }

    private boolean is_empty(short value)
    {
        switch (value)
        {
            case 0:
                return true;
            default:
                return false;
        }
    }

    public boolean is_empty()
    {
        return is_empty(___discriminator);
    }

    public boolean empty() throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_empty())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        return ((org.omg.CORBA.BooleanHolder) ___value).value;
    }

    public void empty(boolean value)
    {
        ___discriminator = (short) 0;
        ___value = new org.omg.CORBA.BooleanHolder(value);
    }

    /**
     * The two-argument setters keep a discriminator read from the wire and reject with
     * BAD_OPERATION one that does not select their branch; for example, empty(true, (short) 1)
     * throws.
     */
    public void empty(boolean value, short discriminator)
    {
        if (!is_empty(discriminator))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        ___discriminator = discriminator;
        ___value = new org.omg.CORBA.BooleanHolder(value);
    }

    private boolean is_info(short value)
    {
        switch (value)
        {
            case 1:
                return true;
            default:
                return false;
        }
    }

    public boolean is_info()
    {
        return is_info(___discriminator);
    }

    public IRoleInfo info() throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_info())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        return (IRoleInfo) ___value;
    }

    /**
     * Switching to this branch drops whatever value the previous branch held.
     */
    public void info(IRoleInfo value)
    {
        ___discriminator = (short) 1;
        ___value = value;
    }

    public void info(IRoleInfo value, short discriminator)
    {
        if (!is_info(discriminator))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        ___discriminator = discriminator;
        ___value = value;
    }

    private boolean is_nameRoleInfo(short value)
    {
        switch (value)
        {
            case 2:
                return true;
            default:
                return false;
        }
    }

    public boolean is_nameRoleInfo()
    {
        return is_nameRoleInfo(___discriminator);
    }

    public INamedRoleInfo nameRoleInfo() throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_nameRoleInfo())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        return (INamedRoleInfo) ___value;
    }

    public void nameRoleInfo(INamedRoleInfo value)
    {
        ___discriminator = (short) 2;
        ___value = value;
    }

    public void nameRoleInfo(INamedRoleInfo value, short discriminator)
    {
        if (!is_nameRoleInfo(discriminator))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        ___discriminator = discriminator;
        ___value = value;
    }

    public void __default()
    {
        // 32767, the largest short value, lies outside the three branch labels, so every is_
        // method then returns false.
        ___discriminator = (short) 32767;
        ___value = new org.omg.CORBA.ShortHolder(___discriminator);
    }

    /**
     * Only the discriminator changes and the previous value stays stored; IRoleHolderHelper.read
     * uses this for discriminators that have no branch, for example 7.
     */
    public void __default(short discriminator)
    {
        ___discriminator = discriminator;
    }
}
