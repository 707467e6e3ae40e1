/*
 * Makes a NameServer tagged with the ServerToServer marker; each constructor forwards its
 * arguments and supplies null just before the name-server directory.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

class STSNameServer
    extends NameServer
    implements ServerToServer
{

    STSNameServer(String userid,
		  String passwd,
		  InetAddress host,
		  int port,
		  File nms_dir)
	throws TransformerException
    {
	super(userid, passwd, host, port, null, nms_dir);
    }



    /**
     * Omits the port and relies on the five-argument NameServer constructor.
     */
    STSNameServer(String userid,
		  String passwd,
		  InetAddress host,
		  File nms_dir)
	throws TransformerException
    {
	super(userid, passwd, host, null, nms_dir);
    }


} // end of STSNameServer.java
