/*
 * Makes a SQRJobFactory that carries the ServerToServer marker, forwarding each argument unchanged
 * and passing null in the slot just before the directory.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

class STSJobFactory
    extends SQRJobFactory
    implements ServerToServer
{

    STSJobFactory(String username,
		  String password,
		  InetAddress host,
		  int port,
		  File dir)
	throws TransformerException
    {
	super(username, password, host, port, null, dir);
    }

    /**
     * Portless variant, which calls the five-argument superclass constructor instead.
     */
    STSJobFactory(String username,
		  String password,
		  InetAddress host,
		  File dir)
	throws TransformerException
    {
	super(username, password, host, null, dir);
    }
}
