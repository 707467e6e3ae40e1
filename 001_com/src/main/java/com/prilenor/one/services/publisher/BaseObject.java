/*
 * Gathers the attributes that Category and ExternalLink share through it, on top of PortalEntity,
 * Dated, Named and Described. These are path and parent, ownership, type Uuid and property
 * manager, plus flags for auto-delete, browsing, inline display, dashboard, pushed and internal
 * status.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Dated;
import com.prilenor.one.common.Described;
import com.prilenor.one.common.Named;
import com.prilenor.one.common.Uuid;

import java.util.ArrayList;

/**
 * The BaseObject interface defines attributes that are common to objects in Portal
 */
public interface BaseObject extends PortalEntity,
                                    Dated,
                                    Named,
                                    Described
{
    public String getPath() throws BaseException;
    public Category getParentCategory() throws BaseException;
    public Uuid getParentIdentity() throws BaseException;
    public boolean getAutoDelete() throws BaseException;
    public void setAutoDelete( boolean autoDelete) throws BaseException;
    public boolean getBrowsable() throws BaseException;
    public void setBrowsable( boolean browsable) throws BaseException;
    public PropertyManager getPropertyManager() throws BaseException;
    public void setPropertyManager( PropertyManager propertyManager) throws BaseException;
    public Uuid getObjectType() throws BaseException;
    public void setObjectType( Uuid objectType) throws BaseException;
    public void setInline( boolean inline) throws BaseException;
    public boolean getInline() throws BaseException;
    public Uuid getOwner() throws BaseException;
    /**
     * Unlike getOwner, getOwnerName declares no checked exception, so callers need no try block.
     */
    public String getOwnerName();
    public void setOwner( Uuid owner) throws BaseException;
    public void setDashboard( boolean dashboard) throws BaseException;
    public boolean isDashboard() throws BaseException;
    public void setPushed( boolean pushed) throws BaseException;
    public boolean isPushed() throws BaseException;
    public boolean isInternal() throws BaseException;
    /**
     * The raw ArrayList gives no element type, so callers must cast each element.
     */
    public ArrayList getFormattedDefaultKeywords() throws BaseException;
    /**
     * Declaring clone as public lets code holding only a BaseObject call it; Object.clone is
     * protected, so each implementing class must override it with a public method.
     */
    public Object clone();
}
