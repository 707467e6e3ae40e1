/*
 * Combines the registry's workspace info and app server name into one WorkspaceWebappInfo result,
 * reading both from the same RegistryUtil instance. The services argument is ignored. Only
 * base-class fields are marshalled, so the command carries no data of its own.
 */
package com.garsaza.transformer;

import com.prilenor.one.config.WorkspaceWebappInfo;
import com.prilenor.one.config.utils.RegistryUtil;

import java.io.File;

/**
 * Execute this command to obtain the following information as a WorkspaceWebappInfo abject:
 * The workspace info and the app server name.
 * @see com.prilenor.one.config.WorkspaceWebappInfo
 * 
 */
public class GetWorkspaceWebappInfo extends RepositoryCommand
{
	
	public GetWorkspaceWebappInfo() {
	}
	
	public void marshal(TRCP os) throws Exception {
		super.marshal(os);
	}
	
	public void unmarshal(TRCP trcp, File tempDir) throws Exception {
			super.unmarshal(trcp, tempDir);  
	} 

  /**
    * Get WorkspaceWebappInfo . 
    * @param  services      Not used; 
    * @return               The Workspace Webapp info transferable.
    */
	public Transferable execute(CommonServices services) throws TransformerException 
	{
		WorkspaceWebappInfo result=null;
		try{
            RegistryUtil ru = RegistryUtil.getInstance();
			// Both values come from one instance fetched once, and the result is built only if
			// both calls succeed.
			result=new WorkspaceWebappInfo (ru.getWorkspaceInfo(), ru.getAppServerName());
        }
		catch (Exception e){
			// The caught exception is kept as the cause of the TransformerException.
			throw new TransformerException(e);
		}
		return result;
	}
	
	 public Transferable execute() throws TransformerException
    {
		return null;}
}
