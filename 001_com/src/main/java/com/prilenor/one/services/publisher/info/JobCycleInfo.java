/*
 * Wraps a mutable IJobCycleInfo record that holds a cycle's identifier, name and folder, and
 * exposes them as Uuid and string values. The identity is parsed from the record's uuid string at
 * construction and handed to the superclass, while getIdentifier parses the record again on each
 * call. UUIDs are kept as strings in the record and turned into new Uuid objects on every read.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IJobCycleInfo;
import com.prilenor.one.utils.PrintUtility;
import com.garsaza.transformer.CommonServices;

public class JobCycleInfo
													extends BusinessObjectInfo
													implements JobCycle, PublisherConst {
	/**
	 * The logger is keyed by this class, which is resolved by name once through classForName and
	 * then cached in jobCycleInfoClass.
	 */
	private static Log log = Log.getLog(JobCycleInfo.jobCycleInfoClass == null ? (jobCycleInfoClass =
			classForName("com.prilenor.one.services.publisher.info.JobCycleInfo")) : JobCycleInfo.jobCycleInfoClass);
											
											

	public JobCycleInfo() {
		this(createIJobCycleInfo());
	}

	/**
	 * Parses cycle.uuid for the superclass identity, so a null cycle throws here. The record is
	 * kept by reference.
	 */
	public JobCycleInfo(IJobCycleInfo cycle) {
		super((new Uuid(cycle.uuid)));
		m_cycle = cycle;
	}

	public JobCycleInfo(Uuid identifier, Uuid categoryId,
											String name) {
		this(createIJobCycleInfo(identifier, categoryId, name));
	}

	public IJobCycleInfo getIJobCycleInfo() { return(m_cycle); }

	/**
	 * Errors raised while printing are logged rather than thrown.
	 */
	public void print(StringBuffer buffer, int tabCount) {
		try {
			PrintUtility.addLine(buffer, tabCount, "cycle id", getIdentifier());
			PrintUtility.addLine(buffer,tabCount, "folder", getIJobCycleInfo().folder); 
			PrintUtility.addLine(buffer, tabCount, "name", getIJobCycleInfo().name);
		} catch (Throwable t) {	
		  log.error(t);
		}
	}

	
	public String getName() {
		return(getIJobCycleInfo().name);
	}

	public void setName(String x) throws BaseException {
		getIJobCycleInfo().name = (x == null) ? "" : x;
	}

	
	public Uuid getCategory()	throws BaseException {
		return(new Uuid(getIJobCycleInfo().folder));
	}
	
	public void setCategory(Uuid uuid) throws BaseException {
		// Null is stored as the NULL_UUID string so that getCategory still has a string to parse.
		getIJobCycleInfo().folder = (uuid != null) ?  uuid.toString() : NULL_UUID.toString();
	}
	
	public Uuid getIdentifier() {
		return((new Uuid(getIJobCycleInfo().uuid)));
	}


	
	public static JobCycleInfo convert(IJobCycleInfo cycle) {
		return (new JobCycleInfo(cycle));
	}

	
	/**
	 * The default name is the message looked up under "publisher" and "PUB_JOB_CYCLE", with
	 * NULL_UUID used for both the identifier and the folder.
	 */
	public static IJobCycleInfo createIJobCycleInfo() {
		return(createIJobCycleInfo(NULL_UUID, NULL_UUID, 
															 CommonServices.getMessage("publisher", "PUB_JOB_CYCLE")));
	}

	
	/**
	 * Each argument is converted to the record's field type and passed positionally: identifier,
	 * then name, then folder.
	 */
	public static IJobCycleInfo createIJobCycleInfo(Uuid identifier,
																											 Uuid categoryId, String name) {
		return (new IJobCycleInfo(CommonIdlUtility.convert
								(identifier), CommonIdlUtility.convert(name),
								CommonIdlUtility.convert(categoryId)));
	}

	

	private IJobCycleInfo m_cycle;

	
	static Class jobCycleInfoClass;
	/**
	 * Turns a missing class into NoClassDefFoundError, so the failure surfaces while the logger is
	 * being set up during class initialisation.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}	

}
