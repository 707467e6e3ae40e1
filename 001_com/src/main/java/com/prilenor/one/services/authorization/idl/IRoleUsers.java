/*
 * Java form of an IDL union selected by a short discriminator. Label 0 carries an
 * IRoleUsersStruct, and every other label carries a boolean boxed in a BooleanHolder. Each setter
 * stores the label and the value together. Each getter throws BAD_OPERATION when the current label
 * selects the other branch, so callers should check is_value or is_empty first.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleUsers implements org.omg.CORBA.portable.IDLEntity {
    private short discriminator;
    /**
     * Holds either an IRoleUsersStruct or a BooleanHolder; the discriminator alone decides which
     * cast the getters apply.
     */
    private Object unionValue;

    public short discriminator() {
        return discriminator;
    }

    private boolean is_value(short discriminator) {
        switch (discriminator) {
            case (short) (0):
                return true;
 
	    }
        return false;
    }

    public boolean is_value() {
        return is_value(this.discriminator);
    }

    public IRoleUsersStruct value() throws org.omg.CORBA.BAD_OPERATION{
        if (!is_value())
            throw new org.omg.CORBA.BAD_OPERATION(
			    12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO );
        // The cast is safe only because is_value() has confirmed label 0, and only the struct
        // setters store label 0.
        return (IRoleUsersStruct)unionValue;
    }

    public void  value(IRoleUsersStruct value) {
        // Picking the struct branch always means label 0, since 0 is the only label is_value
        // accepts.
        this.discriminator = (short)0;
        this.unionValue = value;
    }

    public void value(IRoleUsersStruct value, short discriminator)
    {
        // Rejects every label except 0, so a struct can never be stored under a boolean-branch
        // label.
        if (!is_value(discriminator)) throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        this.discriminator = discriminator;
        this.unionValue=value;
    }
    private boolean is_empty(short discriminator)
    {
        // Mirrors is_value exactly: label 0 is the struct branch, and every other short, negative
        // ones included, selects the boolean branch.
        switch (discriminator)
            {
            case (short) (0): return false;
			default: return true;
            }
    }

    public boolean is_empty()
        {
            return is_empty(this.discriminator);
        }

    public boolean empty() throws org.omg.CORBA.BAD_OPERATION
        {
            if (!is_empty())
                throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
            // The boolean is stored boxed in a BooleanHolder, so the getter unwraps it here.
            return ((org.omg.CORBA.BooleanHolder)unionValue).value;
        }

    public void empty(boolean value)
        {
            // Any nonzero short would select this branch; 32767 is the label this setter chooses
            // when the caller gives none.
            this.discriminator = (short) (32767);
            this.unionValue = new org.omg.CORBA.BooleanHolder(value);
        }

    public void empty(boolean value, short discriminator)
        {
            // Rejects label 0, which belongs to the struct branch, so a boolean cannot be stored
            // under it.
            if (!is_empty(discriminator)) throw new org.omg.CORBA.BAD_OPERATION(12227,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
            this.discriminator = discriminator;
            this.unionValue = new org.omg.CORBA.BooleanHolder(value);
        }
}
