/*
 * Reports the job service's current job count, read from the static counter in SQRJobFactoryImpl,
 * as a decimal string in a TransString; the command marshals nothing beyond its superclass fields.
 */
package com.garsaza.transformer;

import java.io.File;

public class GetJobServcieJobCountCommand extends JobFactoryCommand {

    public GetJobServcieJobCountCommand() {
    }

    public Transferable execute(CommonServices cs) throws TransformerException {
        Transferable result = null;
	result = new TransString(String.valueOf(SQRJobFactoryImpl.getJobCount()));
	return result;
    }

    public Transferable execute() {
    	return null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Transferable/TRCP implementation
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
    }
    
    public void unmarshal(TRCP trcp, File dataDirectory) throws Exception {
        super.unmarshal(trcp, dataDirectory);
    }

}
