/*
 * Carries the product name and UUID for generic scheduled jobs, and maps between products and job
 * type strings. A job type is the inherited generic prefix, the delimiter and the product name
 * joined together. getProductName reads the name back through getInfo. getJobTypeForGeneric
 * derives the product from a program container, and canBeProcessed checks whether a factory
 * configuration has an executable for that product.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.ContainerType;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.Executable;
import com.garsaza.transformer.Program;
import com.garsaza.transformer.ProgramCollectionVersion;
import com.garsaza.transformer.SQRJobFactoryConfig;
import com.garsaza.transformer.VersionedProgramCollection;
import com.garsaza.transformer.VersionedProgramCollectionLink;

import java.util.Vector;

public class GenericSchedJobData extends SchedJobData {
	public String m_productName;
	public String m_productUuid;
	
	public GenericSchedJobData(String unloadCmd,String customerName, String productUuid,String productName) {
		super(unloadCmd,customerName);
		m_productName = productName;
		m_productUuid =productUuid;
	}
	
	public void setProductName(String productName) {
		m_productName = productName;
	}

	public String getProductName() {
		return m_productName;
	}
	
	/**
	 * Package-private, so only scheduling classes can change the UUID after construction.
	 */
	void setProductUuid(String productUuid) {
		m_productUuid = productUuid;
	}

	public String getProductUuid() {
		return m_productUuid;
	}

	public String getJobType() {
		return getJobType(m_productName);
	}
	
	/** 
	 * Obtains the <code>GENERIC-productname</code> jobtype
	 * according to the generic(non-handler based) container
	 * @param container container.
	 */
	static String getJobTypeForGeneric(ControlledContainer container) {
		// A link container is followed to the collection it references; any other container is
		// cast directly to a collection.
		VersionedProgramCollection programCollection;
		if (container.getContainerType().equals(ContainerType.getVersionedProgramCollectionLinkType())) { 
			VersionedProgramCollectionLink pclink = (VersionedProgramCollectionLink) container;
			programCollection = (VersionedProgramCollection) pclink.getReferencedContainer();
		} else {
			programCollection = (VersionedProgramCollection) container;
		}
		Program prog = null;
		try {
			// Only the first entry of getVersions is used. Any exception, such as an empty
			// versions array or a failed cast, is swallowed and leads to a null return.
			prog = (Program) ((ProgramCollectionVersion)programCollection.getContainerVersion(programCollection.getVersions()[0])).getProgramVersion().getVersionable();
		} catch (Exception e) {
		}
		if (prog == null)
			return null;
		else 
			return getJobType(prog.getProduct().getName());
	}
	
	static String  getJobType(String product) {
		StringBuffer jobTypeBuffer = new StringBuffer();
		// For example, product "SQR" yields m_GENERIC, then m_DELIMITER, then "SQR".
		jobTypeBuffer.append(m_GENERIC).append(m_DELIMITER).append(product);
		return jobTypeBuffer.toString();
	}
	
	public static String getProductName(String jobType) {
		// Returns the second element of the array that getInfo produces for the job type.
		return getInfo(jobType)[1];
	}
	


	/**
	 * Scans the factory's executables in order and stops at the first one whose product name
	 * equals the name taken from the job type. It returns false when there are no executables.
	 */
	public static boolean canBeProcessed(SQRJobFactoryConfig factoryConfig,String jobType) {
		Vector executables = factoryConfig.getExecutables();
		if (executables == null)
			return false; 

		boolean found = false;
		int n = executables.size();
		for (int i = 0 ; i < n; i++) {
			if ( ((Executable) executables.elementAt(i)).getProduct().getName().equals(getProductName(jobType))) {
				found = true;
				break;
			}
		}
		return found;
		
		
	}
	
	
}
