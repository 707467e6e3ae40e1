/*
 * Makes a RepositoryAgent tagged with the ServerToServer marker interface; each constructor
 * forwards the credentials, host and directory, and passes null in the argument just before the
 * directory.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

class STSRepositoryAgent
    extends RepositoryAgent
    implements ServerToServer
{

    STSRepositoryAgent(String username,
		       String password,
		       InetAddress host,
		       int port,
		       File ra_dir)
	throws TransformerException
    {
	super(username, password, host, port, null, ra_dir);
    }



    /**
     * Port-free form, which goes to the five-argument RepositoryAgent constructor.
     */
    STSRepositoryAgent(String username,
		       String password,
		       InetAddress host,
		       File ra_dir)
	throws TransformerException
    {
	super(username, password, host, null, ra_dir);
    }


} // end of STSRepositoryAgent.java
