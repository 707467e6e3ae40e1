/*
 * Client-side agent that sends distributor, scheduler and subscriber commands to one server over a
 * single agent connection. Both constructors end in the superclass constructor with
 * MultiTypeServer.CMD_CLASS as the command class. Each submit overload passes its command to the
 * inherited sendCommand and returns the reply, so the overload is chosen by the command's
 * compile-time type.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.distribution.DistributorCommand;
import com.garsaza.transformer.scheduling.SchedulerCommand;
import com.garsaza.transformer.subscription.SubscriberCommand;

import java.io.File;
import java.net.InetAddress;

/**
 * 
 * Service agent that talks in the distributor, scheduler
 * and subscriber protocols.
 *
 */

public class MultiTypeServerAgent extends ServiceAgent implements DistributorConnection,
                                                     SchedulerConnection, 
                                                     SubscriberConnection {
    private static final int PORT = 1493;

    public MultiTypeServerAgent (String name,
		       String password,
		       InetAddress host,
		       String tempdir,
		       File home) throws TransformerException {
	// Delegates with the PORT constant, so callers that give no port connect on 1493.
	this (name, password, host, PORT, tempdir, home);
    }

    public MultiTypeServerAgent (String name, 
			  String password,
			  InetAddress host,
			  int port,
			  String tempdir,
			  File home) throws TransformerException {
        super (name,
             password, 
             host, 
             port,
             tempdir,
             home,
             MultiTypeServer.CMD_CLASS);
    }


    public Transferable submit (DistributorCommand cmd)
	throws TransformerException {
	return sendCommand(cmd);
    }


    public Transferable submit (SchedulerCommand cmd) throws TransformerException {
	return sendCommand(cmd);
    }


    public Transferable submit (SubscriberCommand cmd) throws TransformerException {
	return sendCommand(cmd);
    }

}
