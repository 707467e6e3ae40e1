/*
 * Describes a running name server by name, host and port around a new NmServer. connect opens an
 * STSNameServer client agent from the config's name, password and temp directory, with this
 * instance's address and port.
 */
package com.garsaza.transformer;

import java.net.InetAddress;

public class NameServerInstance extends ServiceAgentInstance {
    
    NameServerInstance() {  }

    public NameServerInstance (Identifier id, 
			     String referent, 
			     InetAddress host,
			     int port) {
	super (id, referent, host, port, new NmServer());
    }

    public NameServerInstance (String referent, InetAddress host, int port) {
	// No identifier is known, so null is passed.
	super (null, referent, host, port, new NmServer());
    }

    ServiceAgent connect (SAConfig sa) throws TransformerException {
	return new STSNameServer (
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
			new NmServer());
    }


    
    public void print (int indent) {
      super.print (indent);
    }
}
