/*
 * Converts usage objects to and from their IDL structs through static convert overloads. Each
 * overload builds a new target object and copies fields, handing identifier, name and object-type
 * list conversion to CommonIdlUtility. The two filter-criteria overloads mirror each other: object
 * types go out through convert and come back through convertToUuidList. The track-all flag is
 * copied unchanged in both directions.
 */
package com.prilenor.one.services.mgmt.usage.utils;

import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.usage.UsageEventType;
import com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfo;
import com.prilenor.one.mgmt.usage.utils.UsageIdlUtility;
import com.prilenor.one.services.mgmt.usage.UsageFilterCriteria;
import com.prilenor.one.services.mgmt.usage.idl.IUsageFilterCriteria;

/**
 * Provides utility calls for usage service.
 */
public class UsageServiceIdlUtility extends UsageIdlUtility
{

    /**
     * Event types convert only to the IDL form; there is no reverse overload here.
     */
    public static IUsageEventTypeInfo convert( UsageEventType type )
    {
        IUsageEventTypeInfo eventTypeInfo = new IUsageEventTypeInfo();
        eventTypeInfo.id = CommonIdlUtility.convert( type.getIdentifier() );
        eventTypeInfo.name = CommonIdlUtility.convert( type.getName() );
        return eventTypeInfo;
    }

    public static IUsageFilterCriteria convert( UsageFilterCriteria usageFilterCriteria )
    {
        IUsageFilterCriteria iUsageFilterCriteria = new IUsageFilterCriteria();
        iUsageFilterCriteria.objectTypes = CommonIdlUtility.convert( usageFilterCriteria.getObjectTypes() );
        // A plain boolean copy, so the flag survives a round trip through both filter overloads
        // unchanged.
        iUsageFilterCriteria.isTrackAllMetatypesEnabled = usageFilterCriteria.isTrackAllMetatypesEnabled();
        return iUsageFilterCriteria;
    }

    public static UsageFilterCriteria convert( IUsageFilterCriteria iUsageFilterCriteria )
    {
        UsageFilterCriteria usageFilterCriteria = new UsageFilterCriteria();
        usageFilterCriteria.setTrackAllMetatypesEnabled( iUsageFilterCriteria.isTrackAllMetatypesEnabled );
        // The IDL object-type field is turned back into a Uuid list, mirroring the outbound
        // conversion.
        usageFilterCriteria.setObjectTypes( CommonIdlUtility.convertToUuidList( iUsageFilterCriteria.objectTypes ) );
        return usageFilterCriteria;
    }

}
