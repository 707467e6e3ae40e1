/*
 * Broker command that returns the job-factory service configurations able to take more work. It
 * skips any config that is not an SQRJobFactoryConfig, as well as services on hold. It asks each
 * remaining service for its current job count and keeps the service when the count is below its
 * limit or the limit is unlimited. The count is also stored in the service's properties.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.util.Vector;

public class ListAvailableJobServciesCommand extends ServiceBrokerCommand  {

	@Override
	public Transferable execute(CommonServices services)
			throws TransformerException {
		ResultVector result = new ResultVector();
		Vector configs = ((ServiceBrokerConfig) services.getConfig()).getSAConfigs();
		int n = configs.size();
		SAConfig config = null;
		try {
			for(int i=0; i<n; i++) {
				 int job_count = 0;
				  config = (SAConfig)configs.elementAt(i) ;
				  if(config instanceof SQRJobFactoryConfig)	{
					  SQRJobFactoryConfig sqc = (SQRJobFactoryConfig) config;
					  ServiceAgentProperties props = sqc.getSAProperties();
					  // Services on hold are never offered, whatever their count.
					  if(ServiceAgentPropertiesHelper.getJobServiceHoldValue(sqc)) {
							continue; // dont add this service for tasking
					  }
					  try {
						  TransString ts_job_count = null;
						  try {
							  
							   ts_job_count= (TransString)services.submit(new GetJobServcieJobCountCommand(), sqc.getInstance());
						  }
						  catch (ConnectionException ce){
						  // continue the loop with the next service//
						    	  continue;
						  }
						  DebugLog.SCHEDULE_PROCESSING.debug("ListAvailableJobServciesCommand- executed 'GetJobServcieJobCountCommand' and recived a current job count of" + ts_job_count);
						  job_count = SimpleUtility.intValue( ts_job_count.toString());
						  int job_limit = ServiceAgentPropertiesHelper.getJobServiceLimitValue(sqc);
					      // if the job limit is not set or is set to unlimited or the service has atlteast 1 job available for processing
						  // add this service to the list of available job servicves//
						  if((job_limit > 0 && job_count < job_limit) || job_limit == 0 || job_limit == -1) {
							  DebugLog.SCHEDULE_PROCESSING.debug("ListAvailableJobServciesCommand- found a free job service-" + sqc.getName());
							  DebugLog.SCHEDULE_PROCESSING.debug("ListAvailableJobServciesCommand-job_limit =" + job_limit + " job Count=" + job_count);
							  // Stores the count in the service's properties, where the caller can
							  // read it from the returned config.
							  props.put(SQRJobFactoryConfig.m_jobCount, String.valueOf(job_count ));
							  result.addElement(sqc);
						   }
					  }
					  catch(Exception e) {
						  // Any other error for one service is logged, and the loop moves on to
						  // the next service.
						  services.log(e);
					  }
				  }
				 
			}
		}
		catch (Exception e) {
			// A failure outside the per-service handling ends the loop, and only the services
			// added so far are returned.
			services.log(e);
		}
		return result;
	}

	
	@Override
	public Transferable execute() {
		
	
		// The no-argument form produces no result.
		return null;
	}
	@Override
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
	}

	@Override
	public void unmarshal(TRCP trcp, File tempdir) throws Exception {
		super.unmarshal(trcp, tempdir);
	}

}
