/*
 * Holds one value of an IDL union with nine payload types, where an IVersionTypeEnum discriminator
 * picks the branch and each branch is tied to one discriminator value from 0 to 8. A one-argument
 * setter stores its payload together with that branch's fixed enum constant. The two-argument
 * setter, which IVersionInfoHelper.read uses, first checks that the decoded discriminator selects
 * the branch and then stores it. Each getter checks the current discriminator before casting the
 * untyped stored value, so a payload can only be read back through the branch that matches the
 * discriminator.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * IDL:com/prilenor/one/services/publisher/idl/IVersionInfo:1.0
 */
public final class IVersionInfo
        implements org.omg.CORBA.portable.IDLEntity 
{
    // private storage for the discriminator
    private IVersionTypeEnum ___discriminator;

    // value storage
    private Object ___value;

    /**
     * Leaves both the discriminator and the value null. A setter or __default must run before any
     * is_ check or getter, because those call value() on the discriminator.
     */
    public IVersionInfo()
    {
    }

    public IVersionTypeEnum discriminator()
    {
        return ___discriminator;
    }

    /**
     * Branch test on any discriminator, shared by is_docVersion() and the two-argument setter.
     * Only an enum whose value() is 0 selects this branch; every other value returns false.
     */
    private boolean is_docVersion(IVersionTypeEnum __discriminator__)
    {
        boolean __result__ = true;
        switch (__discriminator__.value())
        {
        case 0: __result__ = true; break;
        default: __result__ = false; break;
        }
        return __result__;
    }

    public boolean is_docVersion()
    {
        // Tests the stored discriminator rather than a passed one, so the answer follows the last
        // setter or __default call.
        return is_docVersion(___discriminator);
    }

    public IDocumentVersionInfo docVersion()
        throws org.omg.CORBA.BAD_OPERATION
    {
        // Refuses to cast when another branch is active. For example, after pgmVersion(p) the
        // discriminator's value() is 1, not 0, so this throws BAD_OPERATION with minor code 12245
        // and COMPLETED_NO instead of reaching the cast.
        if (!is_docVersion()) { 
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        return (IDocumentVersionInfo) ___value;
    }

    public void docVersion(IDocumentVersionInfo __value__)
    {
        // Sets the discriminator and the value together, so a getter never sees a payload paired
        // with another branch's constant. Any payload from an earlier branch is replaced.
        ___discriminator = IVersionTypeEnum.DOCUMENTVERSIONTYPE;
        ___value = __value__;
    }

    public void docVersion(IDocumentVersionInfo __value__, IVersionTypeEnum __discriminator__)
    {
        // verify that the discriminator isn't changed for consistency.
        if (!is_docVersion(__discriminator__)) { 
            // A discriminator for another branch is rejected with minor code 12227, unlike the
            // getters' 12245. Passing an enum with value() 1 here throws, and the union keeps its
            // previous state because the fields are written only after the check.
            throw new org.omg.CORBA.BAD_OPERATION(12227,
                                                  org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        // Keeps the caller's enum object rather than a fixed constant; IVersionInfoHelper.read
        // passes the one it has just decoded.
        ___discriminator = __discriminator__;  
        ___value = __value__;  
    }

    /**
     * Matches only discriminator value() 1, the program branch.
     */
    private boolean is_pgmVersion(IVersionTypeEnum __discriminator__)
    {
        boolean __result__ = true;
        switch (__discriminator__.value())
        {
        case 1: __result__ = true; break;
        default: __result__ = false; break;
        }
        return __result__;
    }

    public boolean is_pgmVersion()
    {
        return is_pgmVersion(___discriminator);
    }

    public IProgramVersionInfo pgmVersion()
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_pgmVersion()) { 
            // Thrown when the stored discriminator is not value() 1, for example after
            // docVersion(d).
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        return (IProgramVersionInfo) ___value;
    }

    public void pgmVersion(IProgramVersionInfo __value__)
    {
        // Replaces whatever branch was set before with the program branch and its fixed constant.
        ___discriminator = IVersionTypeEnum.PROGRAMVERSIONTYPE;
        ___value = __value__;
    }

    /**
     * Same check as the document branch's two-argument setter, but it accepts only value() 1.
     */
    public void pgmVersion(IProgramVersionInfo __value__, IVersionTypeEnum __discriminator__)
    {
        // verify that the discriminator isn't changed for consistency.
        if (!is_pgmVersion(__discriminator__)) { 
            throw new org.omg.CORBA.BAD_OPERATION(12227,
                                                  org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        ___discriminator = __discriminator__;  
        ___value = __value__;  
    }

    /**
     * Matches only discriminator value() 2, the collection branch.
     */
    private boolean is_collectionVersion(IVersionTypeEnum __discriminator__)
    {
        boolean __result__ = true;
        switch (__discriminator__.value())
        {
        case 2: __result__ = true; break;
        default: __result__ = false; break;
        }
        return __result__;
    }

    public boolean is_collectionVersion()
    {
        return is_collectionVersion(___discriminator);
    }

    public ICollectionVersionInfo collectionVersion()
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_collectionVersion()) { 
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        return (ICollectionVersionInfo) ___value;
    }

    public void collectionVersion(ICollectionVersionInfo __value__)
    {
        // The collection branch's constant is stored with the payload, so is_collectionVersion()
        // answers true afterwards.
        ___discriminator = IVersionTypeEnum.COLLECTIONVERSIONTYPE;
        ___value = __value__;
    }

    public void collectionVersion(ICollectionVersionInfo __value__, IVersionTypeEnum __discriminator__)
    {
        // verify that the discriminator isn't changed for consistency.
        if (!is_collectionVersion(__discriminator__)) { 
            throw new org.omg.CORBA.BAD_OPERATION(12227,
                                                  org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        ___discriminator = __discriminator__;  
        ___value = __value__;  
    }

    /**
     * Matches only discriminator value() 3.
     */
    private boolean is_spfVersion(IVersionTypeEnum __discriminator__)
    {
        boolean __result__ = true;
        switch (__discriminator__.value())
        {
        case 3: __result__ = true; break;
        default: __result__ = false; break;
        }
        return __result__;
    }

    public boolean is_spfVersion()
    {
        return is_spfVersion(___discriminator);
    }

    public ISPFCollectionVersionInfo spfVersion()
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_spfVersion()) { 
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        // Reached only when the stored discriminator is value() 3, so the stored object is one
        // that spfVersion set.
        return (ISPFCollectionVersionInfo) ___value;
    }

    public void spfVersion(ISPFCollectionVersionInfo __value__)
    {
        ___discriminator = IVersionTypeEnum.SPFCOLLECTIONVERSIONTYPE;
        ___value = __value__;
    }

    public void spfVersion(ISPFCollectionVersionInfo __value__, IVersionTypeEnum __discriminator__)
    {
        // verify that the discriminator isn't changed for consistency.
        if (!is_spfVersion(__discriminator__)) { 
            throw new org.omg.CORBA.BAD_OPERATION(12227,
                                                  org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        ___discriminator = __discriminator__;  
        ___value = __value__;  
    }

    /**
     * Matches only discriminator value() 4.
     */
    private boolean is_bqyVersion(IVersionTypeEnum __discriminator__)
    {
        boolean __result__ = true;
        switch (__discriminator__.value())
        {
        case 4: __result__ = true; break;
        default: __result__ = false; break;
        }
        return __result__;
    }

    public boolean is_bqyVersion()
    {
        return is_bqyVersion(___discriminator);
    }

    public IBQYVersionInfo bqyVersion()
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_bqyVersion()) { 
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        return (IBQYVersionInfo) ___value;
    }

    public void bqyVersion(IBQYVersionInfo __value__)
    {
        ___discriminator = IVersionTypeEnum.BQYVERSIONTYPE;
        ___value = __value__;
    }

    /**
     * Rejects any discriminator whose value() is not 4 before touching either field.
     */
    public void bqyVersion(IBQYVersionInfo __value__, IVersionTypeEnum __discriminator__)
    {
        // verify that the discriminator isn't changed for consistency.
        if (!is_bqyVersion(__discriminator__)) { 
            throw new org.omg.CORBA.BAD_OPERATION(12227,
                                                  org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        ___discriminator = __discriminator__;  
        ___value = __value__;  
    }

    /**
     * Matches only discriminator value() 5.
     */
    private boolean is_oceVersion(IVersionTypeEnum __discriminator__)
    {
        boolean __result__ = true;
        switch (__discriminator__.value())
        {
        case 5: __result__ = true; break;
        default: __result__ = false; break;
        }
        return __result__;
    }

    public boolean is_oceVersion()
    {
        return is_oceVersion(___discriminator);
    }

    public IOCEVersionInfo oceVersion()
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_oceVersion()) { 
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        return (IOCEVersionInfo) ___value;
    }

    public void oceVersion(IOCEVersionInfo __value__)
    {
        ___discriminator = IVersionTypeEnum.OCEVERSIONTYPE;
        ___value = __value__;
    }

    public void oceVersion(IOCEVersionInfo __value__, IVersionTypeEnum __discriminator__)
    {
        // verify that the discriminator isn't changed for consistency.
        if (!is_oceVersion(__discriminator__)) { 
            throw new org.omg.CORBA.BAD_OPERATION(12227,
                                                  org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        ___discriminator = __discriminator__;  
        ___value = __value__;  
    }

    /**
     * Matches only discriminator value() 6.
     */
    private boolean is_jobVersion(IVersionTypeEnum __discriminator__)
    {
        boolean __result__ = true;
        switch (__discriminator__.value())
        {
        case 6: __result__ = true; break;
        default: __result__ = false; break;
        }
        return __result__;
    }

    public boolean is_jobVersion()
    {
        return is_jobVersion(___discriminator);
    }

    public IJobVersionInfo jobVersion()
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_jobVersion()) { 
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        return (IJobVersionInfo) ___value;
    }

    public void jobVersion(IJobVersionInfo __value__)
    {
        // Replaces the current branch with the job branch's constant and payload.
        ___discriminator = IVersionTypeEnum.JOBVERSIONTYPE;
        ___value = __value__;
    }

    public void jobVersion(IJobVersionInfo __value__, IVersionTypeEnum __discriminator__)
    {
        // verify that the discriminator isn't changed for consistency.
        if (!is_jobVersion(__discriminator__)) { 
            throw new org.omg.CORBA.BAD_OPERATION(12227,
                                                  org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        ___discriminator = __discriminator__;  
        ___value = __value__;  
    }

    /**
     * Matches only discriminator value() 7.
     */
    private boolean is_sqrVersion(IVersionTypeEnum __discriminator__)
    {
        boolean __result__ = true;
        switch (__discriminator__.value())
        {
        case 7: __result__ = true; break;
        default: __result__ = false; break;
        }
        return __result__;
    }

    public boolean is_sqrVersion()
    {
        return is_sqrVersion(___discriminator);
    }

    public ISQRVersionInfo sqrVersion()
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_sqrVersion()) { 
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        return (ISQRVersionInfo) ___value;
    }

    public void sqrVersion(ISQRVersionInfo __value__)
    {
        ___discriminator = IVersionTypeEnum.SQRVERSIONTYPE;
        ___value = __value__;
    }

    public void sqrVersion(ISQRVersionInfo __value__, IVersionTypeEnum __discriminator__)
    {
        // verify that the discriminator isn't changed for consistency.
        if (!is_sqrVersion(__discriminator__)) { 
            throw new org.omg.CORBA.BAD_OPERATION(12227,
                                                  org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        ___discriminator = __discriminator__;  
        ___value = __value__;  
    }

    /**
     * Matches only discriminator value() 8, the last of the nine cases that
     * IVersionInfoHelper.read and write switch on.
     */
    private boolean is_bqyJobVersion(IVersionTypeEnum __discriminator__)
    {
        boolean __result__ = true;
        switch (__discriminator__.value())
        {
        case 8: __result__ = true; break;
        default: __result__ = false; break;
        }
        return __result__;
    }

    public boolean is_bqyJobVersion()
    {
        return is_bqyJobVersion(___discriminator);
    }

    public IBQYJobVersionInfo bqyJobVersion()
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_bqyJobVersion()) { 
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        // Reached only after value() 8 passed the check above.
        return (IBQYJobVersionInfo) ___value;
    }

    public void bqyJobVersion(IBQYJobVersionInfo __value__)
    {
        ___discriminator = IVersionTypeEnum.BQYJOBVERSIONTYPE;
        ___value = __value__;
    }

    public void bqyJobVersion(IBQYJobVersionInfo __value__, IVersionTypeEnum __discriminator__)
    {
        // verify that the discriminator isn't changed for consistency.
        if (!is_bqyJobVersion(__discriminator__)) { 
            throw new org.omg.CORBA.BAD_OPERATION(12227,
                                                  org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        ___discriminator = __discriminator__;  
        ___value = __value__;  
    }

    /**
     * Selects the IT_ENUM_MAX constant as the discriminator and stores that same enum object as
     * the value, so no branch payload is held. Which is_ check, if any, then returns true depends
     * on that constant's value().
     */
    public void __default()
    {
        ___discriminator = IVersionTypeEnum.IT_ENUM_MAX;
        ___value = ___discriminator ;
    }

    /**
     * Changes only the discriminator. The stored value is left as it was, and no branch check is
     * made on the new discriminator.
     */
    public void __default(IVersionTypeEnum __discriminator__)
    {
        ___discriminator = __discriminator__;
    }

}
