/*
 * Fetches the links stored for one container. The constructor or refresh sets the container uuid,
 * and marshal and unmarshal carry it across TRCP after the base-class fields. execute(services)
 * hands the uuid to LinkStorage and returns its result vector.
 */
package com.garsaza.transformer;

import java.io.File;

public class GetLinksCommand extends RepositoryCommand
{
	
	/**
	 * Container uuid; it stays null after the no-argument constructor until refresh or unmarshal
	 * fills it.
	 */
	private String m_uuid;
	//container uuid
	public GetLinksCommand(){
	   
	}
		
	public GetLinksCommand(String uuid) {
	   refresh(uuid);
	}
	
	public void refresh(String id) {
	   m_uuid = id;
	}

	public Transferable execute(CommonServices services)
		throws DBConnectionException, TransformerException
	{
		ResultVector  result = null;
		ResultVector rv = new ResultVector ();

			LinkStorage cs = new LinkStorage (services);
			result = cs.getLinksForContainer (m_uuid);


		return (result);
	}

	public void marshal(TRCP os) throws Exception {
		super.marshal(os);
		// Written after the base fields, so unmarshal reads it back from the same position.
		os.sendString(m_uuid);
	}

	public void unmarshal(TRCP trcp, File tempDir) throws Exception {
		super.unmarshal(trcp, tempDir); 
		m_uuid = trcp.receiveString();
	}
	
	public void print(int indent){
	   super.print(indent);
	   printLine(indent, "Link uuid:",m_uuid);
	}

    public Transferable execute() throws TransformerException {
        return null;
     }
    
}
