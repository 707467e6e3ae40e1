package com.prilenor.one.services.mgmt.usage.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
	IUsageFilterCriteria - object specifying filter criteria against usage tracking.
	
	<p>objectTypes - the object types to filter on
	<p>isTrackAllMetatypesEnabled - whether to track all metatypes
 */
public final class IUsageFilterCriteria 
    implements IDLEntity
{        
    /**
     * Fields are public and mutable. The no-argument constructor leaves objectTypes null and the
     * flag false.
     */
    public String[] objectTypes;
    public boolean isTrackAllMetatypesEnabled;

    public IUsageFilterCriteria() {
    }

    public IUsageFilterCriteria(
                String[] objectTypes,
                boolean isTrackAllMetatypesEnabled
                ) {
        this.objectTypes = objectTypes;
        this.isTrackAllMetatypesEnabled = isTrackAllMetatypesEnabled;
    }
}
