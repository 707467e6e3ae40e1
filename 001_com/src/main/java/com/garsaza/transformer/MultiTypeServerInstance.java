/*
 * Describes a running multi-type server by name, host and port, each built around a new
 * MultiTypeServer, and turns a stored configuration into a live client agent.
 */
package com.garsaza.transformer;

import java.net.InetAddress;

/**
 * 
 * Instance object of an MultiTypeServer
 *
 */

public class MultiTypeServerInstance extends ServiceAgentInstance {
    
    MultiTypeServerInstance() {  }

    public MultiTypeServerInstance (Identifier id, 
			     String referent, 
			     InetAddress host,
			     int port) {
	super (id, referent, host, port, new MultiTypeServer());
    }

    public MultiTypeServerInstance (String referent, InetAddress host, int port) {
	// No identifier is known here, so null is passed for it.
	super (null, referent, host, port, new MultiTypeServer());
    }

    public ServiceAgent connect (SAConfig sa) throws TransformerException {
	// Name, password and temp directory come from the config, while address and port come from
	// this instance.
	return new STSMultiTypeServerAgent (
					      sa.getName(), 
			     sa.getPassword(), 
					      getInetAddress(), 
					      getPort(),
					      sa.getTempDirectory());
    }

    void populate (CommonServices bps, 
		   DBConnection conn, 
		   AgentConfigQueryResult result)
    throws TransformerException {
	
	super.populate (bps,
			conn, 
			result, 
			new MultiTypeServer());
    }


    
    public void print (int indent) {
      super.print (indent);
    }
}
