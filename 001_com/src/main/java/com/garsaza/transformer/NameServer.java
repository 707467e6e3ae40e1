/*
 * Client-side agent for the name server: both constructors pass the NameServerCommand class name
 * to the superclass, the shorter one using port 1498, and submit forwards a command through
 * sendCommand and returns its reply.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

public class NameServer extends ServiceAgent implements NameServerConnection {

    private static final int PORT = 1498;

    public NameServer (String name, String password, InetAddress host, String tempdir, File home)
    throws TransformerException {
	super (name, password, host, PORT, tempdir, home, "com.garsaza.transformer.NameServerCommand");
    }
    
   public NameServer (String name, String password, InetAddress host, int port, String tempdir, File home)
    throws TransformerException {
	super (name, password, host, port, tempdir, home, "com.garsaza.transformer.NameServerCommand");
    }
    
    public Transferable submit (NameServerCommand m) throws TransformerException {
	return sendCommand (m);
    }
}
