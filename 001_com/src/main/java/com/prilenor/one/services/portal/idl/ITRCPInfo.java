package com.prilenor.one.services.portal.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This class represents the idl struct ITRCPInfo, holding the
 * host and port of a TRCP.
 */
public final class ITRCPInfo implements IDLEntity
{

    /**
     * host is null after the no-argument constructor, and ITRCPInfoHelper.write passes it on as
     * is.
     */
    public String host;
    /**
     * Marshalled as a 32-bit IDL long.
     */
    public int port;

    /**
     * Constructs an empty <code>ITRCPInfo</code>
     */
    public ITRCPInfo()
    {
    }

    /**
     * Constructs a <code>ITRCPInfo</code> with the specified paramaters.
     * 
     * @param host the hostname
     * @param port the port
     */
    public ITRCPInfo( String host, int port )
    {
        this.host = host;
        this.port = port;
    }
}
