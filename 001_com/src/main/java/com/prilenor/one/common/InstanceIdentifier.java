/*
 * Mutable holder for three Uuids naming a resource instance, its type and its version. The
 * constructor takes them in instance, type, version order. It offers a constant whose three parts
 * are all the null Uuid, and a type test based on those parts.
 */
package com.prilenor.one.common;

import com.prilenor.one.services.ResourceType;
import com.prilenor.one.utils.SimpleUtility;

public class InstanceIdentifier implements Cloneable
{
    
public InstanceIdentifier() {
        m_instance = null;
        m_type = null;
        m_version = null;
    }

protected Uuid m_type;

protected Uuid m_version;

protected Uuid m_instance;

/**
 * One instance shared by every reference to EMPTY_VALUE.
 */
public static final InstanceIdentifier EMPTY_VALUE = 
                new InstanceIdentifier(Uuid.NULL_UUID, Uuid.NULL_UUID, Uuid.NULL_UUID);


public static final InstanceIdentifier[] EMPTYLIST = new InstanceIdentifier[]{};


/**
 * @return Object
 * @throws CloneNotSupportedException
 */
public Object clone()
		throws CloneNotSupportedException
	{
    // Simply duplicate the top level.  The remaining sub-objects are
    // assumed immutable 
    return new InstanceIdentifier
            (
            	this.m_instance, 
                this.m_type,
                this.m_version
            );
	}

public boolean isResourceType()
{
    // True when the type is not a null Uuid and equals the instance, meaning the resource is its
    // own type, or when the type equals ResourceType.type.
    if( (!Uuid.isNullUuid(this.m_type) && SimpleUtility.equals(this.m_instance, this.m_type))
            || ResourceType.type.equals(this.m_type))
    {
        return true;
    } 
    
    return false;
}


/**
 * Argument order is instance, type, version, which differs from the field declaration order.
 */
public InstanceIdentifier
	(
		Uuid instance,
		Uuid type,
		Uuid version
	)
{
	this.m_instance = instance;
	this.m_type = type;
	this.m_version = version;
}


public Uuid getResourceTypeId()
{
    return this.m_type;
}


public void setResourceTypeId(final Uuid type)
{
	this.m_type = type;
}


public Uuid getResourceVersionId()
{
    return this.m_version;
}
public void setResourceVersionId(final Uuid version)
{
	this.m_version = version;
}


public Uuid getResourceInstance()
{
    return this.m_instance;
}

public void setResourceInstance(final Uuid instance)
{
   this.m_instance = instance;
}

}
