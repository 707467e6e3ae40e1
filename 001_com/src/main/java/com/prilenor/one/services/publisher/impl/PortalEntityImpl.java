/*
 * Base for the publisher wrappers: each instance pairs a CommandDispatcher with one transformer
 * Transferable record and an info object passed to BusinessObjectImpl. Subclasses copy record
 * fields into the info in updateInfo and push info fields back onto the record in update, and both
 * subclasses shown call these base versions first. The base updateInfo stores the prefetch level
 * as an int and copies a Persistent record's Uuid into the info. getUpdateAdvice turns that int
 * back into a PrefetchAdvice. Deletion is refused for every entity.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.impl.BusinessObjectImpl;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.PortalEntity;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.BaseObjectMiniInfo;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.Transferable;

/**
 * C O N C R E T E PortalEntity base class used in
 * all implementation classes
 */
public class PortalEntityImpl extends BusinessObjectImpl
    implements PortalEntity, PublisherConst, BusinessObject
{
    // 0 = minimal, 1 = partial, 2 = full
    protected int m_advice = 1;

    /**
     * Set once by the constructor and used by subclasses to submit commands.
     */
    protected CommandDispatcher m_dispatcher;
    /**
     * The backing record; it is null when the entity is built from an info alone, and
     * setTransferable can replace it.
     */
    protected Transferable      m_transferable;


    public CommandDispatcher getCommandDispatcher()
    {
        return m_dispatcher;
    }

    /**
     * Check that the login user has administrator role
     * @param  systemIdentifier UUID of the system object
     * @return boolean value
     */
    public boolean checkSystemRole(Uuid systemIdentifier)
        throws UnauthorizedException, BaseException
    {
        return true;
    }

    // helper function to convert Uuid types
    private static Uuid convertIdentifier(Transferable transferable)
    {
        // The instanceof test is false for null, so a null record also yields NULL_UUID.
        return (transferable instanceof Persistent) ?
                   ((Persistent) transferable).getUuid
                       () :
                   NULL_UUID;
    }

    /**
     * constructs a PortalEntityImpl instance from a TAPI Transferable
     */
    public PortalEntityImpl(CommandDispatcher dispatcher,
                            Transferable transferable)
        throws BaseException
    {
        // Chains with a null info.
        this(dispatcher, transferable, null);
    }

    /**
     * constructs an PortalEntityImpl instance from a TAPI transferable and an info object
     */
    public PortalEntityImpl(CommandDispatcher dispatcher,
                        Transferable transferable,
                        BaseObjectMiniInfo info)
            throws BaseException
    {
        // getInfo later returns the inherited m_info cast to BusinessObjectInfo.
        super(info);

        m_dispatcher = dispatcher;
        m_transferable = transferable;
    }

    /**
     * constructs an PortalEntity impl instance from a BaseObjectMiniInfo instance
     */
    public PortalEntityImpl(CommandDispatcher dispatcher,
                            BaseObjectMiniInfo info)
            throws BaseException
    {
        // Builds an entity with no record, so getTransferable returns null until setTransferable
        // is called.
        this(dispatcher, (Transferable) null, info);
    }

    /**
     * Returns BaseObject transferable instance
     */
    public Transferable getTransferable()
    {
        return m_transferable;
    }

    /**
     * Sets BaseObject transferable instance
     */
    public void setTransferable(Transferable transferable)
    {
        m_transferable = transferable;
    }

    /**
     * Returns user input attributes of BaseObject for client
     */
    public BusinessObjectInfo getInfo()
    {
        // An info that is not a BusinessObjectInfo throws ClassCastException here.
        return (BusinessObjectInfo) m_info;
    }

    /**
     * Sets user input attributes of BaseObject for GarsaZa
     */
    public void setInfo(BusinessObjectInfo info)
    {
        m_info = info;
    }

    public void update()
        throws BaseException
    {}

    void updateInfo(PrefetchAdvice advice)
        throws BaseException
    {
        // Stores the level read by getUpdateMode and getUpdateAdvice; a null advice throws
        // NullPointerException before the info is touched.
        m_advice = advice.getType();
        // A record that is null or not Persistent leaves the info's identifier as it was.
        if (m_transferable instanceof Persistent)
        {
            getInfo().setIdentifier(
                ((Persistent) m_transferable).getUuid());
        }
    }

    /**
     * Returns the raw int, whereas getUpdateAdvice returns the matching PrefetchAdvice.
     */
    int getUpdateMode()
        throws BaseException
    {
        return m_advice;
    }

    protected void setUpdateAdvice(PrefetchAdvice advice)
    {
        // Unlike updateInfo, this changes only the stored level and touches neither the info nor
        // the record.
        m_advice = advice.getType();
    }

    protected PrefetchAdvice getUpdateAdvice()
    {
        // Only 0 and 2 are mapped explicitly. The default value 1, and any other stored value such
        // as 5, yields PARTIAL.
        PrefetchAdvice advice = PrefetchAdvice.PARTIAL;
        switch (m_advice)
        {
            case 0:
                advice = PrefetchAdvice.MINIMAL;
                break;

            case 2:
                advice = PrefetchAdvice.FULL;
                break;
        }

        return advice;
    }

    /**
     * Unsupported delete operation
     */
    public void delete()
        throws BaseException
    {
        // Always throws the publisher message key PUB_014 with no arguments.
        throw new BaseException("publisher", "PUB_014", NULL_LIST);
    }

    public boolean checkPermission(Uuid initiator)
        throws UnauthorizedException, BaseException
    {
        return true;
    }

    public void checkPermissionEx(Uuid initiator)
        throws UnauthorizedException, BaseException
    {}

}
