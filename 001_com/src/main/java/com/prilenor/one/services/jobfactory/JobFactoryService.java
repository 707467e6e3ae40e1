package com.prilenor.one.services.jobfactory;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.garsaza.transformer.JobFactoryCommand;
import com.garsaza.transformer.SQRJobFactoryConnection;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

/**
 * <code>JobFactoryService</code> is the business service interface of the JobFactory
 */
public interface JobFactoryService extends BusinessService, SQRJobFactoryConnection {

	// Resource type of the JobFactoryService.
	public static final Uuid type = ResourceTypeUuidList.JOB_FACTORY;
	
		/**
		 * Submit a command to the JobFactory
		 * @param command
		 * @return Transferable
		 * @throws TransformerException
		 */
	public Transferable submit(JobFactoryCommand command) throws TransformerException;
	
}
