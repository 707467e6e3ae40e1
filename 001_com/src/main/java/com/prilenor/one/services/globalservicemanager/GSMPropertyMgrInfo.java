/*
 * Pairs a property manager type with its Uuid, the argument that
 * PropertyLocator.getPropertyManager takes; the constructor fills both public fields.
 */
package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.Uuid;

public class GSMPropertyMgrInfo
{
    public PropertyManagerType mPropertyType;
    public Uuid mPropertyTypeID;

    public GSMPropertyMgrInfo( PropertyManagerType type,
			       Uuid typeid )
    {
	mPropertyType = type;
	mPropertyTypeID = typeid;
    }

}
