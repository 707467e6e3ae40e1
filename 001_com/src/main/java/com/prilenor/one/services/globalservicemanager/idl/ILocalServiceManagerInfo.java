package com.prilenor.one.services.globalservicemanager.idl;

/**
     * Defines the data structure for a local Service Manager.
     */
public final class ILocalServiceManagerInfo implements org.omg.CORBA.portable.IDLEntity
{

  /**
         * Basic information about the local Service Manager.
         */
  public com.prilenor.one.services.idl.IBusinessServiceInfo serviceInfo;

  /**
   * Leaves serviceInfo null. The helper's read sets it from the stream.
   */
  public ILocalServiceManagerInfo ()
  {
  } // ctor

  public ILocalServiceManagerInfo (com.prilenor.one.services.idl.IBusinessServiceInfo _serviceInfo)
  {
    serviceInfo = _serviceInfo;
  } // ctor

} // class ILocalServiceManagerInfo
