/*
 * Reads the web server information from the RegistryUtil singleton and returns it as the command
 * result; the services argument plays no part. Nothing beyond the base-class fields is marshalled.
 */
package com.garsaza.transformer;

import com.prilenor.one.config.utils.RegistryUtil;

import java.io.File;

/**
 * Execute this command to obtain the web server information from the registry.
 */
public class GetWebServerInfo extends RepositoryCommand
{
	
	public GetWebServerInfo() {
	}
	
	public void marshal(TRCP os) throws Exception {
		super.marshal(os);
	}
	
	public void unmarshal(TRCP trcp, File tempDir) throws Exception {
			super.unmarshal(trcp, tempDir);  
	} 

  /**
    * Get the web server info from the registry.
    * @param  services      Not used; 
    * @return               The web server info.
    */
	public Transferable execute(CommonServices services) throws TransformerException 
	{
		Transferable result=null;
		try
        {
			result=RegistryUtil.getInstance().getWebServInfo();
        }
		catch (Exception e)
        {
			// Any failure in the registry lookup becomes a TransformerException with no message or
			// cause attached.
			throw new TransformerException();
		}
		return result;
	}
	
	 public Transferable execute() throws TransformerException
    {
		return null;}
}
