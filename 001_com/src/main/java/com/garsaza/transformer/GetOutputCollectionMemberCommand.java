/*
 * Looks up an output collection member's data container by its output name through
 * OutputCollectionMemberInfoStorage. The two names are set by the public constructor or by
 * unmarshal. The package-private no-argument constructor lets unmarshalling create an empty
 * instance first.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * Retrieves a data container from the db based on the output name.
 * 
 * 
 */
public class GetOutputCollectionMemberCommand extends RepositoryCommand {
	private static final String className =
		GetOutputCollectionMemberCommand.class.getName();

	// Instance variables
	private String m_output_name;
	private String m_job_path_name;

	/**
	 * Just for marshalling purposes
	 * 
	 */
	GetOutputCollectionMemberCommand() {
	}

	public GetOutputCollectionMemberCommand(String output_name, String job_path_name) {
		this.m_output_name = output_name;
		this.m_job_path_name = job_path_name;
	}

	public Transferable execute(CommonServices services)throws TransformerException
	{
		// Only the output name is passed to the lookup; the other three arguments are null.
		Transferable container = new OutputCollectionMemberInfoStorage(services).getDataContainerByName(m_output_name, null,null,null);
		return container;
	}

	//Implement marshalling interface
	public void marshal(TRCP os) throws Exception {
		// Only these two strings are written, with no base-class call, and unmarshal reads the
		// same two in the same order.
		os.sendString(m_output_name);
		os.sendString(m_job_path_name);
	}

	public void unmarshal(TRCP trcp, File tempDir) throws Exception {
		m_output_name = trcp.receiveString();
		m_job_path_name = trcp.receiveString();

	} 

    public Transferable execute() throws TransformerException
    {
        return null;
    }
    
}
