/*
 * Holds one of 38 alternative portal payloads, selected by a discriminator, in the shape of a
 * CORBA IDL union. All methods share two private fields: a discriminator from IPortalObjectEnum
 * and an untyped value slot. Each branch has four parts: a private test that matches one integer
 * from 0 to 37, a public test applied to the current discriminator, a getter that runs the test
 * before casting the slot, and two setters that overwrite both fields. One setter uses a fixed
 * constant and the other checks a discriminator supplied by the caller. A setter or __default must
 * run before any test or getter, because a new instance has a null discriminator.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * Implements the CORBA portable IDLEntity marker, which extends java.io.Serializable, so both
 * private fields are written out when the object is serialized. Only the shown accessors read or
 * change those fields.
 */
public final class IPortalObject implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Leaves both fields null. Every public is_ test and every getter calls value() on the
     * discriminator, so any of them throws NullPointerException until a setter or __default has
     * run. discriminator() returns null in that state.
     */
    public IPortalObject()
    {
    } // ctor

    /**
     * Selects the active branch. The tests read only its value() integer, so two enum instances
     * that report the same integer select the same branch. It is replaced together with ___value
     * by every setter and by the no-argument __default.
     */
    private IPortalObjectEnum ___discriminator;
    /**
     * Payload of the active branch, typed as Object because its runtime type depends on the
     * branch. It is a ShortHolder for notset, the branch's own info type for the other 37
     * branches, and the discriminator itself after the no-argument __default.
     */
    private java.lang.Object ___value;

    /**
     * Returns the stored reference unchanged, or null on a fresh instance. Callers can switch on
     * its value() to choose the one getter that will not throw.
     */
    public com.prilenor.one.services.publisher.idl.IPortalObjectEnum discriminator()
    {
        return ___discriminator;
    }

    /**
     * Matches by integer value alone: 0 gives true and any other value gives false. Each private
     * branch test has this shape with a single different case, from 0 here up to 37 for verInfo,
     * so no two of the 38 tests accept the same discriminator.
     */
    private boolean is_notset(IPortalObjectEnum disc)
    {
        switch (disc.value()) {
            case 0:
                return true;
            default:
                return false;
        }

    } // is_notset

    /**
     * Runs the private test on the current discriminator. With no discriminator set it throws
     * NullPointerException instead of returning false.
     */
    public boolean is_notset()
    {
        return is_notset(___discriminator);
    }

    public short notset() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        // Checks the branch before touching the slot. A wrong branch raises BAD_OPERATION with
        // minor code 12245 and COMPLETED_NO, the same pair every getter uses. This exception is
        // unchecked, so callers are not forced to catch it.
        if (!is_notset())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        // The short is kept inside an org.omg.CORBA.ShortHolder, so the getter casts to the holder
        // and reads its public value field. Storing a plain Short in this branch would make the
        // cast throw ClassCastException.
        return ((org.omg.CORBA.ShortHolder)___value).value;
    }

    public void notset(short value)
    {
        // Assigns the EMPTY constant without running is_notset on it, so is_notset() afterwards
        // returns true only if EMPTY reports value 0.
        ___discriminator = IPortalObjectEnum.EMPTY;
        // Wraps the primitive in a new holder on every call, which is the form notset() expects to
        // unwrap.
        ___value = new org.omg.CORBA.ShortHolder(value);
    }

    public void notset(short value, IPortalObjectEnum disc)
    {
        // The test runs before either field is assigned. A mismatched discriminator, for example
        // one reporting 3, throws BAD_OPERATION with minor code 12227 and leaves the previous
        // branch and value as they were. A null disc throws NullPointerException at the same
        // point, also before any change.
        if (!is_notset(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        // Stores the caller's enum instance rather than EMPTY, so discriminator() later returns
        // that exact reference.
        ___discriminator = disc;
        ___value = new org.omg.CORBA.ShortHolder(value);
    }

    private boolean is_portalSubjectInfo(IPortalObjectEnum disc)
    {
        // Only value 1 returns true. Values 0 and 2, which belong to the neighbouring branches,
        // return false.
        switch (disc.value()) {
            case 1:
                return true;
            default:
                return false;
        }

    } // is_portalSubjectInfo

    public boolean is_portalSubjectInfo()
    {
        return is_portalSubjectInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IPortalSubjectInfo portalSubjectInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        // Same guard as every other getter. If any branch other than value 1 is active, the
        // exception is thrown and no cast is attempted.
        if (!is_portalSubjectInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        // The cast succeeds for anything stored through either portalSubjectInfo setter, because
        // both accept only IPortalSubjectInfo. A null stored earlier comes back as null with no
        // exception.
        return (com.prilenor.one.services.publisher.idl.IPortalSubjectInfo)___value;
    }

    public void portalSubjectInfo(com.prilenor.one.services.publisher.idl.IPortalSubjectInfo value)
    {
        // Replaces whatever branch was active, including a notset ShortHolder, without any check.
        // A null value is stored as given.
        ___discriminator = IPortalObjectEnum.PORTALSUBJECT;
        ___value = value;
    }

    public void portalSubjectInfo(com.prilenor.one.services.publisher.idl.IPortalSubjectInfo value, IPortalObjectEnum disc)
    {
        // With a discriminator reporting 1 this stores the value. With one reporting 2, which is
        // the objectTypeInfo value, it throws minor code 12227 and nothing changes.
        if (!is_portalSubjectInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_objectTypeInfo(IPortalObjectEnum disc)
    {
        // Value 2 is the only match. The check is an integer comparison, so the enum instance's
        // identity does not matter.
        switch (disc.value()) {
            case 2:
                return true;
            default:
                return false;
        }

    } // is_objectTypeInfo

    public boolean is_objectTypeInfo()
    {
        return is_objectTypeInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IObjectTypeInfo objectTypeInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_objectTypeInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        // Relies on the invariant that the setters pair value 2 with an IObjectTypeInfo payload.
        // Only __default(disc), which changes the discriminator alone, can break that pairing.
        return (com.prilenor.one.services.publisher.idl.IObjectTypeInfo)___value;
    }

    public void objectTypeInfo(com.prilenor.one.services.publisher.idl.IObjectTypeInfo value)
    {
        // Switching branches is just overwriting both fields. After hostInfo(h) followed by
        // objectTypeInfo(o), the union no longer holds any reference to h.
        ___discriminator = IPortalObjectEnum.OBJECTTYPE;
        ___value = value;
    }

    public void objectTypeInfo(com.prilenor.one.services.publisher.idl.IObjectTypeInfo value, IPortalObjectEnum disc)
    {
        if (!is_objectTypeInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_categoryInfo(IPortalObjectEnum disc)
    {
        // Value 3 selects categoryInfo. Setters for this branch accept only a discriminator
        // reporting 3.
        switch (disc.value()) {
            case 3:
                return true;
            default:
                return false;
        }

    } // is_categoryInfo

    public boolean is_categoryInfo()
    {
        return is_categoryInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.ICategoryInfo categoryInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        // Reading categoryInfo while, say, a host payload is active throws here with minor code
        // 12245. The caller must check is_categoryInfo() or discriminator() first.
        if (!is_categoryInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.ICategoryInfo)___value;
    }

    public void categoryInfo(com.prilenor.one.services.publisher.idl.ICategoryInfo value)
    {
        ___discriminator = IPortalObjectEnum.CATEGORY;
        ___value = value;
    }

    public void categoryInfo(com.prilenor.one.services.publisher.idl.ICategoryInfo value, IPortalObjectEnum disc)
    {
        // Rejects any disc whose value is not 3, before assignment, so a failed call has no side
        // effect.
        if (!is_categoryInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_categoryChannelInfo(IPortalObjectEnum disc)
    {
        // Value 4 selects categoryChannelInfo. Membership depends only on the discriminator, never
        // on the stored object's class.
        switch (disc.value()) {
            case 4:
                return true;
            default:
                return false;
        }

    } // is_categoryChannelInfo

    public boolean is_categoryChannelInfo()
    {
        return is_categoryChannelInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.ICategoryChannelInfo categoryChannelInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_categoryChannelInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.ICategoryChannelInfo)___value;
    }

    public void categoryChannelInfo(com.prilenor.one.services.publisher.idl.ICategoryChannelInfo value)
    {
        // Uses the fixed CATEGORYCHANNEL constant. The matching test is true afterwards only if
        // that constant reports 4.
        ___discriminator = IPortalObjectEnum.CATEGORYCHANNEL;
        ___value = value;
    }

    public void categoryChannelInfo(com.prilenor.one.services.publisher.idl.ICategoryChannelInfo value, IPortalObjectEnum disc)
    {
        if (!is_categoryChannelInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_userChannelInfo(IPortalObjectEnum disc)
    {
        // Value 5 selects userChannelInfo. A discriminator reporting 4 belongs to
        // categoryChannelInfo, even though both payloads are channel info types.
        switch (disc.value()) {
            case 5:
                return true;
            default:
                return false;
        }

    } // is_userChannelInfo

    public boolean is_userChannelInfo()
    {
        return is_userChannelInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IUserChannelInfo userChannelInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        // Minor code 12245 marks a read of a branch that is not active, and 12227 marks a setter
        // given a discriminator for a different branch. The two codes let callers tell these
        // failures apart.
        if (!is_userChannelInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IUserChannelInfo)___value;
    }

    public void userChannelInfo(com.prilenor.one.services.publisher.idl.IUserChannelInfo value)
    {
        ___discriminator = IPortalObjectEnum.USERCHANNEL;
        ___value = value;
    }

    public void userChannelInfo(com.prilenor.one.services.publisher.idl.IUserChannelInfo value, IPortalObjectEnum disc)
    {
        if (!is_userChannelInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_hostInfo(IPortalObjectEnum disc)
    {
        // Value 6 selects hostInfo. For example, a discriminator reporting 6 passes hostInfo(h, d)
        // and one reporting 7 makes it throw.
        switch (disc.value()) {
            case 6:
                return true;
            default:
                return false;
        }

    } // is_hostInfo

    public boolean is_hostInfo()
    {
        return is_hostInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IHostInfo hostInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_hostInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        // The returned reference is the stored object itself, so changes the caller makes to it
        // are visible through later reads of this union.
        return (com.prilenor.one.services.publisher.idl.IHostInfo)___value;
    }

    public void hostInfo(com.prilenor.one.services.publisher.idl.IHostInfo value)
    {
        ___discriminator = IPortalObjectEnum.HOST;
        ___value = value;
    }

    public void hostInfo(com.prilenor.one.services.publisher.idl.IHostInfo value, IPortalObjectEnum disc)
    {
        if (!is_hostInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_databaseInfo(IPortalObjectEnum disc)
    {
        // Value 7 selects databaseInfo. Value 8, for the database server branch, is a separate
        // case and does not match.
        switch (disc.value()) {
            case 7:
                return true;
            default:
                return false;
        }

    } // is_databaseInfo

    public boolean is_databaseInfo()
    {
        return is_databaseInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IDatabaseInfo databaseInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_databaseInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IDatabaseInfo)___value;
    }

    public void databaseInfo(com.prilenor.one.services.publisher.idl.IDatabaseInfo value)
    {
        ___discriminator = IPortalObjectEnum.DATABASE;
        ___value = value;
    }

    public void databaseInfo(com.prilenor.one.services.publisher.idl.IDatabaseInfo value, IPortalObjectEnum disc)
    {
        // Only a discriminator reporting 7 is accepted. Any other value throws before the fields
        // change.
        if (!is_databaseInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_databaseServerInfo(IPortalObjectEnum disc)
    {
        // Value 8 selects databaseServerInfo.
        switch (disc.value()) {
            case 8:
                return true;
            default:
                return false;
        }

    } // is_databaseServerInfo

    public boolean is_databaseServerInfo()
    {
        return is_databaseServerInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IDatabaseServerInfo databaseServerInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_databaseServerInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        // Returns the payload as IDatabaseServerInfo. A payload stored under value 7 cannot be
        // read here, because the test rejects it first.
        return (com.prilenor.one.services.publisher.idl.IDatabaseServerInfo)___value;
    }

    public void databaseServerInfo(com.prilenor.one.services.publisher.idl.IDatabaseServerInfo value)
    {
        ___discriminator = IPortalObjectEnum.DATABASESERVER;
        ___value = value;
    }

    public void databaseServerInfo(com.prilenor.one.services.publisher.idl.IDatabaseServerInfo value, IPortalObjectEnum disc)
    {
        if (!is_databaseServerInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_dataSourceInfo(IPortalObjectEnum disc)
    {
        // Value 9 selects dataSourceInfo.
        switch (disc.value()) {
            case 9:
                return true;
            default:
                return false;
        }

    } // is_dataSourceInfo

    public boolean is_dataSourceInfo()
    {
        return is_dataSourceInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IDataSourceInfo dataSourceInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_dataSourceInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IDataSourceInfo)___value;
    }

    public void dataSourceInfo(com.prilenor.one.services.publisher.idl.IDataSourceInfo value)
    {
        ___discriminator = IPortalObjectEnum.DATASOURCE;
        ___value = value;
    }

    public void dataSourceInfo(com.prilenor.one.services.publisher.idl.IDataSourceInfo value, IPortalObjectEnum disc)
    {
        // Validation happens on disc, not on the current discriminator. A union holding any branch
        // can be switched to this one as long as disc reports 9.
        if (!is_dataSourceInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_linkInfo(IPortalObjectEnum disc)
    {
        // Value 10 selects linkInfo. Value 11 belongs to externalLinkInfo and gives false here.
        switch (disc.value()) {
            case 10:
                return true;
            default:
                return false;
        }

    } // is_linkInfo

    public boolean is_linkInfo()
    {
        return is_linkInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.ILinkInfo linkInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_linkInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.ILinkInfo)___value;
    }

    public void linkInfo(com.prilenor.one.services.publisher.idl.ILinkInfo value)
    {
        ___discriminator = IPortalObjectEnum.LINK;
        ___value = value;
    }

    public void linkInfo(com.prilenor.one.services.publisher.idl.ILinkInfo value, IPortalObjectEnum disc)
    {
        if (!is_linkInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_externalLinkInfo(IPortalObjectEnum disc)
    {
        // Value 11 selects externalLinkInfo. It is distinct from linkInfo at 10, so each getter
        // reads only a payload stored under its own value.
        switch (disc.value()) {
            case 11:
                return true;
            default:
                return false;
        }

    } // is_externalLinkInfo

    public boolean is_externalLinkInfo()
    {
        return is_externalLinkInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IExternalLinkInfo externalLinkInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_externalLinkInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IExternalLinkInfo)___value;
    }

    public void externalLinkInfo(com.prilenor.one.services.publisher.idl.IExternalLinkInfo value)
    {
        ___discriminator = IPortalObjectEnum.EXTERNALLINK;
        ___value = value;
    }

    public void externalLinkInfo(com.prilenor.one.services.publisher.idl.IExternalLinkInfo value, IPortalObjectEnum disc)
    {
        if (!is_externalLinkInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_publisherRatingInfo(IPortalObjectEnum disc)
    {
        // Value 12 selects publisherRatingInfo.
        switch (disc.value()) {
            case 12:
                return true;
            default:
                return false;
        }

    } // is_publisherRatingInfo

    public boolean is_publisherRatingInfo()
    {
        return is_publisherRatingInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IPublisherRatingInfo publisherRatingInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_publisherRatingInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IPublisherRatingInfo)___value;
    }

    public void publisherRatingInfo(com.prilenor.one.services.publisher.idl.IPublisherRatingInfo value)
    {
        ___discriminator = IPortalObjectEnum.PUBLISHERRATING;
        ___value = value;
    }

    public void publisherRatingInfo(com.prilenor.one.services.publisher.idl.IPublisherRatingInfo value, IPortalObjectEnum disc)
    {
        // Accepts only a discriminator reporting 12. Null throws NullPointerException before any
        // state changes.
        if (!is_publisherRatingInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_documentInfo(IPortalObjectEnum disc)
    {
        // Value 13 selects documentInfo. The bqy and oce document branches use 28 and 29 and do
        // not match here.
        switch (disc.value()) {
            case 13:
                return true;
            default:
                return false;
        }

    } // is_documentInfo

    public boolean is_documentInfo()
    {
        return is_documentInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IDocumentInfo documentInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_documentInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IDocumentInfo)___value;
    }

    public void documentInfo(com.prilenor.one.services.publisher.idl.IDocumentInfo value)
    {
        ___discriminator = IPortalObjectEnum.DOCUMENT;
        ___value = value;
    }

    public void documentInfo(com.prilenor.one.services.publisher.idl.IDocumentInfo value, IPortalObjectEnum disc)
    {
        if (!is_documentInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_collectionInfo(IPortalObjectEnum disc)
    {
        // Value 14 selects this branch. Its accessor is named collectionInfo, its payload type is
        // IVersionedCollectionInfo, and its constant is VERSIONEDCOLLECTION, so the three names
        // differ while the value keeps them paired.
        switch (disc.value()) {
            case 14:
                return true;
            default:
                return false;
        }

    } // is_collectionInfo

    public boolean is_collectionInfo()
    {
        return is_collectionInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IVersionedCollectionInfo collectionInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_collectionInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        // Returns the stored IVersionedCollectionInfo only while value 14 is active, and throws
        // minor code 12245 otherwise.
        return (com.prilenor.one.services.publisher.idl.IVersionedCollectionInfo)___value;
    }

    public void collectionInfo(com.prilenor.one.services.publisher.idl.IVersionedCollectionInfo value)
    {
        ___discriminator = IPortalObjectEnum.VERSIONEDCOLLECTION;
        ___value = value;
    }

    public void collectionInfo(com.prilenor.one.services.publisher.idl.IVersionedCollectionInfo value, IPortalObjectEnum disc)
    {
        if (!is_collectionInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_parameterInfo(IPortalObjectEnum disc)
    {
        // Value 15 selects parameterInfo.
        switch (disc.value()) {
            case 15:
                return true;
            default:
                return false;
        }

    } // is_parameterInfo

    public boolean is_parameterInfo()
    {
        return is_parameterInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IParameterInfo parameterInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_parameterInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IParameterInfo)___value;
    }

    public void parameterInfo(com.prilenor.one.services.publisher.idl.IParameterInfo value)
    {
        ___discriminator = IPortalObjectEnum.PARAMETER;
        ___value = value;
    }

    public void parameterInfo(com.prilenor.one.services.publisher.idl.IParameterInfo value, IPortalObjectEnum disc)
    {
        if (!is_parameterInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_jobInfo(IPortalObjectEnum disc)
    {
        // Value 16 selects jobInfo. The sqr and bqy job branches use 17 and 31, so one job payload
        // never satisfies another job branch's test.
        switch (disc.value()) {
            case 16:
                return true;
            default:
                return false;
        }

    } // is_jobInfo

    public boolean is_jobInfo()
    {
        return is_jobInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IJobInfo jobInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_jobInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IJobInfo)___value;
    }

    public void jobInfo(com.prilenor.one.services.publisher.idl.IJobInfo value)
    {
        ___discriminator = IPortalObjectEnum.JOB;
        ___value = value;
    }

    public void jobInfo(com.prilenor.one.services.publisher.idl.IJobInfo value, IPortalObjectEnum disc)
    {
        if (!is_jobInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_sqrJobInfo(IPortalObjectEnum disc)
    {
        // Value 17 selects sqrJobInfo.
        switch (disc.value()) {
            case 17:
                return true;
            default:
                return false;
        }

    } // is_sqrJobInfo

    public boolean is_sqrJobInfo()
    {
        return is_sqrJobInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.ISQRJobInfo sqrJobInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_sqrJobInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.ISQRJobInfo)___value;
    }

    public void sqrJobInfo(com.prilenor.one.services.publisher.idl.ISQRJobInfo value)
    {
        ___discriminator = IPortalObjectEnum.SQRJOB;
        ___value = value;
    }

    public void sqrJobInfo(com.prilenor.one.services.publisher.idl.ISQRJobInfo value, IPortalObjectEnum disc)
    {
        if (!is_sqrJobInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_spfSetInfo(IPortalObjectEnum disc)
    {
        // Value 18 selects spfSetInfo. The versioned variant is value 19, a separate branch with
        // its own payload type.
        switch (disc.value()) {
            case 18:
                return true;
            default:
                return false;
        }

    } // is_spfSetInfo

    public boolean is_spfSetInfo()
    {
        return is_spfSetInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.ISPFSetInfo spfSetInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_spfSetInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.ISPFSetInfo)___value;
    }

    public void spfSetInfo(com.prilenor.one.services.publisher.idl.ISPFSetInfo value)
    {
        ___discriminator = IPortalObjectEnum.SPFSET;
        ___value = value;
    }

    public void spfSetInfo(com.prilenor.one.services.publisher.idl.ISPFSetInfo value, IPortalObjectEnum disc)
    {
        if (!is_spfSetInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_versionedSPFSetInfo(IPortalObjectEnum disc)
    {
        // Value 19 selects versionedSPFSetInfo.
        switch (disc.value()) {
            case 19:
                return true;
            default:
                return false;
        }

    } // is_versionedSPFSetInfo

    public boolean is_versionedSPFSetInfo()
    {
        return is_versionedSPFSetInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IVersionedSPFSetInfo versionedSPFSetInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_versionedSPFSetInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IVersionedSPFSetInfo)___value;
    }

    public void versionedSPFSetInfo(com.prilenor.one.services.publisher.idl.IVersionedSPFSetInfo value)
    {
        ___discriminator = IPortalObjectEnum.VERSIONEDSPFSET;
        ___value = value;
    }

    public void versionedSPFSetInfo(com.prilenor.one.services.publisher.idl.IVersionedSPFSetInfo value, IPortalObjectEnum disc)
    {
        if (!is_versionedSPFSetInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_jobOutputInfo(IPortalObjectEnum disc)
    {
        // Value 20 selects jobOutputInfo. An object stored under 21 or 30 cannot be read here,
        // whatever its class.
        switch (disc.value()) {
            case 20:
                return true;
            default:
                return false;
        }

    } // is_jobOutputInfo

    public boolean is_jobOutputInfo()
    {
        return is_jobOutputInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IJobOutputInfo jobOutputInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_jobOutputInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IJobOutputInfo)___value;
    }

    public void jobOutputInfo(com.prilenor.one.services.publisher.idl.IJobOutputInfo value)
    {
        ___discriminator = IPortalObjectEnum.JOBOUTPUT;
        ___value = value;
    }

    public void jobOutputInfo(com.prilenor.one.services.publisher.idl.IJobOutputInfo value, IPortalObjectEnum disc)
    {
        if (!is_jobOutputInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_sqrJobOutputInfo(IPortalObjectEnum disc)
    {
        // Value 21 selects sqrJobOutputInfo.
        switch (disc.value()) {
            case 21:
                return true;
            default:
                return false;
        }

    } // is_sqrJobOutputInfo

    public boolean is_sqrJobOutputInfo()
    {
        return is_sqrJobOutputInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.ISQRJobOutputInfo sqrJobOutputInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_sqrJobOutputInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.ISQRJobOutputInfo)___value;
    }

    public void sqrJobOutputInfo(com.prilenor.one.services.publisher.idl.ISQRJobOutputInfo value)
    {
        ___discriminator = IPortalObjectEnum.SQRJOBOUTPUT;
        ___value = value;
    }

    public void sqrJobOutputInfo(com.prilenor.one.services.publisher.idl.ISQRJobOutputInfo value, IPortalObjectEnum disc)
    {
        if (!is_sqrJobOutputInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_functionDescriptorInfo(IPortalObjectEnum disc)
    {
        // Value 22 selects functionDescriptorInfo.
        switch (disc.value()) {
            case 22:
                return true;
            default:
                return false;
        }

    } // is_functionDescriptorInfo

    public boolean is_functionDescriptorInfo()
    {
        return is_functionDescriptorInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo functionDescriptorInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_functionDescriptorInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo)___value;
    }

    public void functionDescriptorInfo(com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo value)
    {
        ___discriminator = IPortalObjectEnum.FUNCTIONDESCRIPTOR;
        ___value = value;
    }

    public void functionDescriptorInfo(com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo value, IPortalObjectEnum disc)
    {
        if (!is_functionDescriptorInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_platformInfo(IPortalObjectEnum disc)
    {
        // Value 23 selects platformInfo.
        switch (disc.value()) {
            case 23:
                return true;
            default:
                return false;
        }

    } // is_platformInfo

    public boolean is_platformInfo()
    {
        return is_platformInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IPlatformInfo platformInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_platformInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IPlatformInfo)___value;
    }

    public void platformInfo(com.prilenor.one.services.publisher.idl.IPlatformInfo value)
    {
        ___discriminator = IPortalObjectEnum.PLATFORM;
        ___value = value;
    }

    public void platformInfo(com.prilenor.one.services.publisher.idl.IPlatformInfo value, IPortalObjectEnum disc)
    {
        if (!is_platformInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_sqrEngineInfo(IPortalObjectEnum disc)
    {
        // Value 24 selects sqrEngineInfo. Value 25, for the subservice branch, does not match.
        switch (disc.value()) {
            case 24:
                return true;
            default:
                return false;
        }

    } // is_sqrEngineInfo

    public boolean is_sqrEngineInfo()
    {
        return is_sqrEngineInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.ISQREngineInfo sqrEngineInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_sqrEngineInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.ISQREngineInfo)___value;
    }

    public void sqrEngineInfo(com.prilenor.one.services.publisher.idl.ISQREngineInfo value)
    {
        ___discriminator = IPortalObjectEnum.SQRENGINE;
        ___value = value;
    }

    public void sqrEngineInfo(com.prilenor.one.services.publisher.idl.ISQREngineInfo value, IPortalObjectEnum disc)
    {
        if (!is_sqrEngineInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_sqrSubserviceInfo(IPortalObjectEnum disc)
    {
        // Value 25 selects sqrSubserviceInfo.
        switch (disc.value()) {
            case 25:
                return true;
            default:
                return false;
        }

    } // is_sqrSubserviceInfo

    public boolean is_sqrSubserviceInfo()
    {
        return is_sqrSubserviceInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.ISQRSubserviceInfo sqrSubserviceInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_sqrSubserviceInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.ISQRSubserviceInfo)___value;
    }

    public void sqrSubserviceInfo(com.prilenor.one.services.publisher.idl.ISQRSubserviceInfo value)
    {
        ___discriminator = IPortalObjectEnum.SQRSUBSERVICE;
        ___value = value;
    }

    public void sqrSubserviceInfo(com.prilenor.one.services.publisher.idl.ISQRSubserviceInfo value, IPortalObjectEnum disc)
    {
        if (!is_sqrSubserviceInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_portalPropertiesInfo(IPortalObjectEnum disc)
    {
        // Value 26 selects portalPropertiesInfo.
        switch (disc.value()) {
            case 26:
                return true;
            default:
                return false;
        }

    } // is_portalPropertiesInfo

    public boolean is_portalPropertiesInfo()
    {
        return is_portalPropertiesInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IPortalPropertiesInfo portalPropertiesInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_portalPropertiesInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IPortalPropertiesInfo)___value;
    }

    public void portalPropertiesInfo(com.prilenor.one.services.publisher.idl.IPortalPropertiesInfo value)
    {
        ___discriminator = IPortalObjectEnum.PORTALPROPERTIES;
        ___value = value;
    }

    public void portalPropertiesInfo(com.prilenor.one.services.publisher.idl.IPortalPropertiesInfo value, IPortalObjectEnum disc)
    {
        if (!is_portalPropertiesInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_searchDescriptorInfo(IPortalObjectEnum disc)
    {
        // Value 27 selects searchDescriptorInfo.
        switch (disc.value()) {
            case 27:
                return true;
            default:
                return false;
        }

    } // is_searchDescriptorInfo

    public boolean is_searchDescriptorInfo()
    {
        return is_searchDescriptorInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.ISearchDescriptorInfo searchDescriptorInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_searchDescriptorInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.ISearchDescriptorInfo)___value;
    }

    public void searchDescriptorInfo(com.prilenor.one.services.publisher.idl.ISearchDescriptorInfo value)
    {
        ___discriminator = IPortalObjectEnum.SEARCHDESCRIPTOR;
        ___value = value;
    }

    public void searchDescriptorInfo(com.prilenor.one.services.publisher.idl.ISearchDescriptorInfo value, IPortalObjectEnum disc)
    {
        if (!is_searchDescriptorInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_bqyDocumentInfo(IPortalObjectEnum disc)
    {
        // Value 28 selects bqyDocumentInfo.
        switch (disc.value()) {
            case 28:
                return true;
            default:
                return false;
        }

    } // is_bqyDocumentInfo

    public boolean is_bqyDocumentInfo()
    {
        return is_bqyDocumentInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IBQYDocumentInfo bqyDocumentInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_bqyDocumentInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IBQYDocumentInfo)___value;
    }

    public void bqyDocumentInfo(com.prilenor.one.services.publisher.idl.IBQYDocumentInfo value)
    {
        ___discriminator = IPortalObjectEnum.BQYDOCUMENT;
        ___value = value;
    }

    public void bqyDocumentInfo(com.prilenor.one.services.publisher.idl.IBQYDocumentInfo value, IPortalObjectEnum disc)
    {
        if (!is_bqyDocumentInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_oceDocumentInfo(IPortalObjectEnum disc)
    {
        // Value 29 selects oceDocumentInfo.
        switch (disc.value()) {
            case 29:
                return true;
            default:
                return false;
        }

    } // is_oceDocumentInfo

    public boolean is_oceDocumentInfo()
    {
        return is_oceDocumentInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IOCEDocumentInfo oceDocumentInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_oceDocumentInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IOCEDocumentInfo)___value;
    }

    public void oceDocumentInfo(com.prilenor.one.services.publisher.idl.IOCEDocumentInfo value)
    {
        ___discriminator = IPortalObjectEnum.OCEDOCUMENT;
        ___value = value;
    }

    public void oceDocumentInfo(com.prilenor.one.services.publisher.idl.IOCEDocumentInfo value, IPortalObjectEnum disc)
    {
        if (!is_oceDocumentInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_bqyJobOutputInfo(IPortalObjectEnum disc)
    {
        // Value 30 selects bqyJobOutputInfo.
        switch (disc.value()) {
            case 30:
                return true;
            default:
                return false;
        }

    } // is_bqyJobOutputInfo

    public boolean is_bqyJobOutputInfo()
    {
        return is_bqyJobOutputInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IBQYJobOutputInfo bqyJobOutputInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_bqyJobOutputInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IBQYJobOutputInfo)___value;
    }

    public void bqyJobOutputInfo(com.prilenor.one.services.publisher.idl.IBQYJobOutputInfo value)
    {
        ___discriminator = IPortalObjectEnum.BQYJOBOUTPUT;
        ___value = value;
    }

    public void bqyJobOutputInfo(com.prilenor.one.services.publisher.idl.IBQYJobOutputInfo value, IPortalObjectEnum disc)
    {
        if (!is_bqyJobOutputInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_bqyJobInfo(IPortalObjectEnum disc)
    {
        // Value 31 selects bqyJobInfo.
        switch (disc.value()) {
            case 31:
                return true;
            default:
                return false;
        }

    } // is_bqyJobInfo

    public boolean is_bqyJobInfo()
    {
        return is_bqyJobInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IBQYJobInfo bqyJobInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_bqyJobInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IBQYJobInfo)___value;
    }

    public void bqyJobInfo(com.prilenor.one.services.publisher.idl.IBQYJobInfo value)
    {
        ___discriminator = IPortalObjectEnum.BQYJOB;
        ___value = value;
    }

    public void bqyJobInfo(com.prilenor.one.services.publisher.idl.IBQYJobInfo value, IPortalObjectEnum disc)
    {
        if (!is_bqyJobInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_productInfo(IPortalObjectEnum disc)
    {
        // Value 32 selects productInfo.
        switch (disc.value()) {
            case 32:
                return true;
            default:
                return false;
        }

    } // is_productInfo

    public boolean is_productInfo()
    {
        return is_productInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IProductInfo productInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_productInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IProductInfo)___value;
    }

    public void productInfo(com.prilenor.one.services.publisher.idl.IProductInfo value)
    {
        ___discriminator = IPortalObjectEnum.PRODUCT;
        ___value = value;
    }

    public void productInfo(com.prilenor.one.services.publisher.idl.IProductInfo value, IPortalObjectEnum disc)
    {
        if (!is_productInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_sqrJobModelInfo(IPortalObjectEnum disc)
    {
        // Value 33 selects sqrJobModelInfo.
        switch (disc.value()) {
            case 33:
                return true;
            default:
                return false;
        }

    } // is_sqrJobModelInfo

    public boolean is_sqrJobModelInfo()
    {
        return is_sqrJobModelInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.ISQRJobModelInfo sqrJobModelInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_sqrJobModelInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.ISQRJobModelInfo)___value;
    }

    public void sqrJobModelInfo(com.prilenor.one.services.publisher.idl.ISQRJobModelInfo value)
    {
        ___discriminator = IPortalObjectEnum.SQRJOBMODEL;
        ___value = value;
    }

    public void sqrJobModelInfo(com.prilenor.one.services.publisher.idl.ISQRJobModelInfo value, IPortalObjectEnum disc)
    {
        if (!is_sqrJobModelInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_printerInfo(IPortalObjectEnum disc)
    {
        // Value 34 selects this branch. Its accessor is printerInfo, its payload type is
        // IPrinterPhysicalResourceInfo, and its constant is PRINTERPHYSICALRESOURCE.
        switch (disc.value()) {
            case 34:
                return true;
            default:
                return false;
        }

    } // is_printerInfo

    public boolean is_printerInfo()
    {
        return is_printerInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IPrinterPhysicalResourceInfo printerInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_printerInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IPrinterPhysicalResourceInfo)___value;
    }

    public void printerInfo(com.prilenor.one.services.publisher.idl.IPrinterPhysicalResourceInfo value)
    {
        // Uses the fixed PRINTERPHYSICALRESOURCE constant without checking it. is_printerInfo() is
        // afterwards true only if that constant reports 34.
        ___discriminator = IPortalObjectEnum.PRINTERPHYSICALRESOURCE;
        ___value = value;
    }

    public void printerInfo(com.prilenor.one.services.publisher.idl.IPrinterPhysicalResourceInfo value, IPortalObjectEnum disc)
    {
        if (!is_printerInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_outputDirInfo(IPortalObjectEnum disc)
    {
        // Value 35 selects this branch, with accessor outputDirInfo, payload type
        // IOutputDirPhysicalResourceInfo and constant OUTPUTDIRPHYSICALRESOURCE.
        switch (disc.value()) {
            case 35:
                return true;
            default:
                return false;
        }

    } // is_outputDirInfo

    public boolean is_outputDirInfo()
    {
        return is_outputDirInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IOutputDirPhysicalResourceInfo outputDirInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_outputDirInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IOutputDirPhysicalResourceInfo)___value;
    }

    public void outputDirInfo(com.prilenor.one.services.publisher.idl.IOutputDirPhysicalResourceInfo value)
    {
        ___discriminator = IPortalObjectEnum.OUTPUTDIRPHYSICALRESOURCE;
        ___value = value;
    }

    public void outputDirInfo(com.prilenor.one.services.publisher.idl.IOutputDirPhysicalResourceInfo value, IPortalObjectEnum disc)
    {
        if (!is_outputDirInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_programInfo(IPortalObjectEnum disc)
    {
        // Value 36 selects programInfo.
        switch (disc.value()) {
            case 36:
                return true;
            default:
                return false;
        }

    } // is_programInfo

    public boolean is_programInfo()
    {
        return is_programInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IProgramInfo programInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_programInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        return (com.prilenor.one.services.publisher.idl.IProgramInfo)___value;
    }

    public void programInfo(com.prilenor.one.services.publisher.idl.IProgramInfo value)
    {
        ___discriminator = IPortalObjectEnum.PROGRAM;
        ___value = value;
    }

    public void programInfo(com.prilenor.one.services.publisher.idl.IProgramInfo value, IPortalObjectEnum disc)
    {
        if (!is_programInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    private boolean is_verInfo(IPortalObjectEnum disc)
    {
        // Value 37 selects verInfo, the highest case any test accepts. A discriminator reporting a
        // value outside 0 to 37 makes every public test false and every getter throw.
        switch (disc.value()) {
            case 37:
                return true;
            default:
                return false;
        }

    } // is_verInfo

    public boolean is_verInfo()
    {
        return is_verInfo(___discriminator);
    }

    public com.prilenor.one.services.publisher.idl.IVersionInfo verInfo() 
        throws org.omg.CORBA.BAD_OPERATION
    {
        if (!is_verInfo())
            throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        // Returns the stored IVersionInfo. The constant used by the one-argument setter is
        // VERSIONINFO rather than a name built from verInfo.
        return (com.prilenor.one.services.publisher.idl.IVersionInfo)___value;
    }

    public void verInfo(com.prilenor.one.services.publisher.idl.IVersionInfo value)
    {
        ___discriminator = IPortalObjectEnum.VERSIONINFO;
        ___value = value;
    }

    public void verInfo(com.prilenor.one.services.publisher.idl.IVersionInfo value, IPortalObjectEnum disc)
    {
        if (!is_verInfo(disc))
            throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        ___discriminator = disc;
        ___value = value;
    }

    public void __default()
    {
        // Assigns IT_ENUM_MAX so that no named branch setter is used. Whether any is_ test then
        // returns true depends on that constant's value(), and only values 0 to 37 match.
        ___discriminator = IPortalObjectEnum.IT_ENUM_MAX;
        // Puts the discriminator itself in the slot, so the previous payload is no longer
        // referenced after this call.
        ___value = ___discriminator;
    }

    public void __default(IPortalObjectEnum disc)
    {
        // Changes only the discriminator and keeps the previous slot. For example, if an IJobInfo
        // is stored and disc reports 6, is_hostInfo() becomes true and hostInfo() casts the old
        // IJobInfo object, which throws ClassCastException rather than BAD_OPERATION.
        ___discriminator = disc;
    }
} // class IPortalObject
