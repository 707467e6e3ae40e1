/*
 * Declares a service-agent connection that takes a DistributorCommand and returns its Transferable
 * result, or throws TransformerException.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.ServiceAgentConnection;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

/**
 * DistributorAgentConnection
 */
public interface DistributorAgentConnection extends ServiceAgentConnection
{


	public Transferable submit(DistributorCommand cmd)
		throws TransformerException;
	
}
