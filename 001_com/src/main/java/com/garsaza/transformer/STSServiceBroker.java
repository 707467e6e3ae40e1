/*
 * Makes a ServiceBroker that carries the ServerToServer marker; each constructor forwards the
 * credentials, host and directory, with null just before the directory argument.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

class STSServiceBroker
    extends ServiceBroker
    implements ServerToServer
{

    STSServiceBroker(String username,
		     String password,
		     InetAddress host,
		     int port,
		     File sb_dir)
	throws TransformerException
    {
	super(username, password, host, port, null, sb_dir);
    }



    /**
     * Takes no port and calls the five-argument ServiceBroker constructor.
     */
    STSServiceBroker(String username,
		     String password,
		     InetAddress host,
		     File sb_dir)
	throws TransformerException
    {
	super(username, password, host, null, sb_dir);
    }


} // end of STSServiceBroker.java
