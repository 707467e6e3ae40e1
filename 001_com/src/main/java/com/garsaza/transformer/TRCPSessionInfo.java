/*
 * Extends the transaction timing and log state with a remote ping address, starting with skew 0
 * and a log directory. Whether logging is active is decided on each call by asking the `TRCP`
 * logger for that directory.
 */
package com.garsaza.transformer;

import com.garsaza.comutil.Debug;
import com.garsaza.comutil.NodeAddr;

import java.io.File;

class TRCPSessionInfo extends TRCPTranInfo
{
    private static final String classname = TRCPSessionInfo.class.getName();

    private NodeAddr remotepingaddr;

    TRCPSessionInfo(final String session,
					final NodeAddr self,
					final NodeAddr partner,
					final File logdir)
	{
		super(session, self, partner, 0);
		// Stays null until `setRemotePingAddr` is called.
		remotepingaddr = null; // Default(as initialized)
		setLogDir(logdir);
    }

    NodeAddr getRemotePingAddr()
	{
		return remotepingaddr;
    }

    void setRemotePingAddr(final NodeAddr remotepingaddr)
	{
		this.remotepingaddr = remotepingaddr;
    }

    NodeAddr getLocalPingAddr()
	{
		return TRCP.getLocalPingAddr();
    }

    boolean isETELoggingActive()
	{
		// False when no logger exists for the directory, so callers can skip logging without
		// checking for null.
		ETELogger l = TRCP.getLogger(getLogDir());
		return (l != null && l.isETELoggingActive());
    }

    public String toString()
	{
    	Debug d = new Debug(this,classname,null); 
    	d.append("remotepingaddr="+remotepingaddr);
    	d.append(", "+super.toString());
    	return d.toString(); 
    }
}
