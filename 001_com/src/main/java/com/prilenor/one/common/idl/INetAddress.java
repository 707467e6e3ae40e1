/*
 * Plain IDL struct that pairs a host name with a port; INetAddressHelper marshals these two fields
 * in that order.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * IDL struct "INetAddress"
 */


public final class INetAddress
	implements IDLEntity
{
  public String hostName;
  public int port;

  public INetAddress ()
  {
  } // ctor

  public INetAddress (String _hostName, int _port)
  {
    this.hostName = _hostName;
    this.port = _port;
  } // ctor

} // class INetAddress
