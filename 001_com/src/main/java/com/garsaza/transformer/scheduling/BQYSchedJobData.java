package com.garsaza.transformer.scheduling;

import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;
import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.SQRJobFactoryConfig;
import com.garsaza.transformer.ServiceAgentPropertiesHelper;
import com.garsaza.transformer.utils.ConversionRoutines;

/**
 * Scheduling job data for BQY jobs
 */
public class BQYSchedJobData extends SchedJobData
{
	public String getJobType() {
		return m_BQY;
	}

	public BQYSchedJobData(String uuid, String name ) {
		super(uuid, name);		
	}
	
    /**
     * Returns true if this type of job can be processed now.
     * Checks that BQY jobs are supported and that a BI service can be acquired.
     * @param a_jfc The BQY scheduling service configuration.
     */
    public static boolean canBeProcessed( SQRJobFactoryConfig a_jfc ) {
    	// If BQY support is off, the method returns false without trying to acquire anything.
    	boolean result = ServiceAgentPropertiesHelper.getJobServiceSupportBQYValue(a_jfc);
		if( result ) { 
			 try {
				 // JobOnlyBI decides which service type must be available.
				 if ( ServiceAgentPropertiesHelper.getJobOnlyBIValue( a_jfc ) ) {
					 DebugLog.SCHEDULE_PROCESSING.debug ("BQYSchedData.canBeProcessed JobOnlyBI is set");
					 // The acquired service is not kept. Only whether acquisition throws decides
					 // the result.
					 ConversionRoutines.getServerClient().acquireService( ResourceTypeUuidListDef.BRIO_QUERY_JOB_SERVICE );
				 }
				 else {
					 DebugLog.SCHEDULE_PROCESSING.debug ("BQYSchedData.canBeProcessed JobOnlyBI is not set");
					 ConversionRoutines.getServerClient().acquireService( ResourceTypeUuidListDef.BRIO_QUERY_SERVICE );
				 }
			 }
			 catch( Exception e ) {
				 DebugLog.SCHEDULE_PROCESSING.debug ("BQYSchedData.canBeProcessed cannot acquire BI---", e);
				 result = false;
			 }			 	   	 
		 }
        
        return result;
    }

}
