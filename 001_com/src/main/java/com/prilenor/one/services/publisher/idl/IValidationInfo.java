/*
 * Represents a CORBA union discriminated by IValidationType. It keeps one branch value in
 * ___value, typed Object, beside the discriminator that says which branch it is. The branch pairs
 * are: unvalidated with UNVALIDATED_TYPE, jsvalidated with VALIDATED_TYPE, staticvalidated with
 * STATIC_LIST and dynvalidated with DYNAMIC_LIST. Each getter checks the discriminator and throws
 * BAD_OPERATION if another branch is active. The one-argument setters pick the branch's own label.
 * The two-argument setters, which IValidationInfoHelper.read uses, take a caller-supplied
 * discriminator but reject one that does not belong to that branch.
 */
package com.prilenor.one.services.publisher.idl;

public final class IValidationInfo implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * A new instance has a null discriminator until a setter or __default runs. discriminator()
     * then returns null, and the is_ checks fail when they call value() on it.
     */
    public IValidationInfo()
    {
    }

    public IValidationType discriminator()
    {
        return ___discriminator;
    }

    /**
     * Each branch has exactly one label, so this test matches only the UNVALIDATED_TYPE code.
     */
    private boolean is_unvalidated(IValidationType ___q)
    {
        switch (___q.value())
        {
            case IValidationType._UNVALIDATED_TYPE:
            {
                return true;
            }

            default:
            {
                return false;
            }
        }
    }

    public boolean is_unvalidated()
    {
        return is_unvalidated(___discriminator);
    }

    public INONValidation unvalidated()
        throws org.omg.CORBA.BAD_OPERATION
    {
        // Minor code 12245 marks reading a branch that is not active, while 12227 marks setting a
        // branch with a label that is not its own.
        if (!is_unvalidated())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        else
        {
            return (INONValidation)___value;
        }
    }

    /**
     * Switches the union to this branch and drops whatever value another branch held.
     */
    public void unvalidated(INONValidation ___value)
    {
        ___discriminator = IValidationType.UNVALIDATED_TYPE;
        this.___value = ___value;
    }

    /**
     * Lets the caller supply the discriminator, which read does with the constant it decoded.
     * Passing any label other than UNVALIDATED_TYPE, for example STATIC_LIST, throws BAD_OPERATION
     * 12227 and leaves the union unchanged.
     */
    public void unvalidated(INONValidation ___value,
                            IValidationType ___q)
    {
        if (!is_unvalidated(___q))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        else
        {
            ___discriminator = ___q;
            this.___value = ___value;
        }
    }

    /**
     * The jsvalidated branch is selected by the VALIDATED_TYPE code, despite the different naming.
     */
    private boolean is_jsvalidated(IValidationType ___q)
    {
        switch (___q.value())
        {
            case IValidationType._VALIDATED_TYPE:
            {
                return true;
            }

            default:
            {
                return false;
            }
        }
    }

    public boolean is_jsvalidated()
    {
        return is_jsvalidated(___discriminator);
    }

    public IJSValidation jsvalidated()
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_jsvalidated())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        else
        {
            return (IJSValidation)___value;
        }
    }

    public void jsvalidated(IJSValidation ___value)
    {
        ___discriminator = IValidationType.VALIDATED_TYPE;
        this.___value = ___value;
    }

    /**
     * Only VALIDATED_TYPE is accepted here; any other label throws 12227 before either field
     * changes.
     */
    public void jsvalidated(IJSValidation ___value, IValidationType ___q)
    {
        if (!is_jsvalidated(___q))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        else
        {
            ___discriminator = ___q;
            this.___value = ___value;
        }
    }

    /**
     * The staticvalidated branch is selected by the STATIC_LIST code.
     */
    private boolean is_staticvalidated(IValidationType ___q)
    {
        switch (___q.value())
        {
            case IValidationType._STATIC_LIST:
            {
                return true;
            }

            default:
            {
                return false;
            }
        }
    }

    public boolean is_staticvalidated()
    {
        return is_staticvalidated(___discriminator);
    }

    public IStaticValidation staticvalidated()
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_staticvalidated())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        else
        {
            return (IStaticValidation)___value;
        }
    }

    public void staticvalidated(IStaticValidation ___value)
    {
        ___discriminator = IValidationType.STATIC_LIST;
        this.___value = ___value;
    }

    /**
     * Only STATIC_LIST is accepted; any mismatch throws before assignment, so the union keeps its
     * previous branch.
     */
    public void staticvalidated(IStaticValidation ___value,
                                IValidationType ___q)
    {
        if (!is_staticvalidated(___q))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        else
        {
            ___discriminator = ___q;
            this.___value = ___value;
        }
    }

    /**
     * The dynvalidated branch is selected by the DYNAMIC_LIST code.
     */
    private boolean is_dynvalidated(IValidationType ___q)
    {
        switch (___q.value())
        {
            case IValidationType._DYNAMIC_LIST:
            {
                return true;
            }

            default:
            {
                return false;
            }
        }
    }

    public boolean is_dynvalidated()
    {
        return is_dynvalidated(___discriminator);
    }

    public IDynamicValidation dynvalidated()
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_dynvalidated())
        {
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        else
        {
            return (IDynamicValidation)___value;
        }
    }

    public void dynvalidated(IDynamicValidation ___value)
    {
        ___discriminator = IValidationType.DYNAMIC_LIST;
        this.___value = ___value;
    }

    /**
     * Only DYNAMIC_LIST is accepted; a mismatch throws 12227 with no fields changed.
     */
    public void dynvalidated(IDynamicValidation ___value,
                             IValidationType ___q)
    {
        if (!is_dynvalidated(___q))
        {
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        else
        {
            ___discriminator = ___q;
            this.___value = ___value;
        }
    }

    /**
     * Puts the union in a no-branch state. IT_ENUM_MAX matches none of the four labels, so every
     * is_ check returns false and every getter throws 12245. The value field is set to the
     * discriminator object itself.
     */
    public void __default()
    {
        ___discriminator = IValidationType.IT_ENUM_MAX;
        this.___value = this.___discriminator;
    }

    /**
     * Changes only the discriminator; ___value keeps whatever the previous branch stored.
     */
    public void __default(IValidationType ___q)
    {
        ___discriminator = ___q;
    }

    /**
     * Selects the active branch; getters and the helper's write switch on its value().
     */
    private IValidationType ___discriminator;
    /**
     * Holds the active branch's object, or the discriminator after the no-argument __default;
     * getters cast it to the branch type.
     */
    private java.lang.Object ___value;
}
