package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.SQRJobFactoryConfig;

import java.util.Date;

/**
 * wrapper class to hold schedule uuid and job factory depiction
 */
class SchedAndJobService {
	
	/**
	 * Set only in the constructor. The fire date travels with the pair so a failed submit can
	 * requeue the schedule with its original time.
	 */
	private String m_schedUuid = null;
	private SQRJobFactoryConfig m_saConfig = null;
	
	// original fire date of the schedule
	private Date m_fireDate;

	/**
	 * constructor
	 */
	SchedAndJobService(String schedUuid, SQRJobFactoryConfig config, Date origScheduledDate) {
		m_schedUuid = schedUuid;
		m_saConfig  = config;
		m_fireDate = origScheduledDate;
	}
	
	/**
	 *
	 * @return job factory config 
	 */
	SQRJobFactoryConfig getSQRJobFactoryConfig() {
		return m_saConfig;
	}
	
	/**
	 *
	 * @return SchedUuid 
	 */
	String getSchedUuid() {
		return m_schedUuid;
	} 

	/**
	 *
	 * @return original fire date 
	 */
	Date getOriginalFireDate() {
		return m_fireDate;
	} 
}
