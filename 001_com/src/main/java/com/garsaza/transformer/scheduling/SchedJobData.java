package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.ContainerType;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.PortalProperties;
import com.garsaza.transformer.SQRJobFactoryConfig;

/**
 * Job data is a string whose leading code (m_BQY, m_SQR, m_GENERIC) chooses the matching rules,
 * with its fields separated by m_DELIMITER.
 */
public class SchedJobData{
	public  String m_schedUuid;
	public  String m_taskUuid;
	public static String m_BQY = "0";
	public static String m_SQR = "1";
	public static String m_GENERIC = "2";
	/**
	 * Read once at class load. It is used as a regular expression in getInfo, so special
	 * characters such as "|" must come escaped.
	 */
	public static String m_DELIMITER = PortalProperties.getSchedJobTypeSeparator();
	public SchedJobData(String sched_uuid, String task_uuid){
		m_schedUuid = sched_uuid;
		m_taskUuid = task_uuid;
	}
	void setScheduleUuid(String s_uuid){
		m_schedUuid = s_uuid;
	}
	public String getScheduleUuid(){
		return m_schedUuid;
	}
	void setTaskUuid(String t_uuid){
		m_taskUuid = t_uuid;
	}
	public String getTaskUuid(){
		return m_taskUuid;
	}

	/**
	 * Gets the resource type based on the scheduled task's container type.
	 * @param container
	 * @return The resource type based on the scheduled task's container type
	 */
	public static String getTypeForJob(ControlledContainer container){
 			if( container.getContainerType().equals(ContainerType.getBrioQueryJobType()) ||
			    container.getContainerType().equals(ContainerType.getBrioQueryJobLinkType()) ){ 
				return m_BQY;
			}else if(  container.getContainerType().equals(ContainerType.getSQRProgramType()) ||
		container.getContainerType().equals(ContainerType.getSQRProgramLinkType())){
		 

				return SQRSchedJobData.getJobTypeForSQR(container);
			}
			else{
				return GenericSchedJobData.getJobTypeForGeneric(container);
			}
	}
	/**
	 * Check if the task can be processed by the job service.
	 * @param config
	 * @param sjd
	 * @return True if the job service can process the task.
	 */
  	public static boolean canBeProcessed(SQRJobFactoryConfig config, String sjd){
 		// This matches on prefix only: anything not starting with "0" or "2" is checked as SQR. A
 		// null sjd throws NullPointerException.
 		if(sjd.startsWith(m_BQY)){
			return BQYSchedJobData.canBeProcessed( config);
		}else if(sjd.startsWith(m_GENERIC)){
		    return GenericSchedJobData.canBeProcessed( config, sjd);
		}else{
			return SQRSchedJobData.canBeProcessed( config, sjd);
		}
 	}

	public static String[] getInfo(String sjd){
		// Trailing empty fields are dropped. With delimiter ";", "1;a;;" gives {"1", "a"}.
		return sjd.split(m_DELIMITER);
	}
}
