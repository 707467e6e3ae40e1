/*
 * Data record holding a property manager type and a type ID string, both public and null until
 * set; IGSMPropertyManagerInfoHelper marshals them in field order.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class IGSMPropertyManagerInfo implements org.omg.CORBA.portable.IDLEntity
{        public GSMPropertyManagerType propertyType = null;
  public String propertyTypeID = null;

  public IGSMPropertyManagerInfo() { } // ctor

  public IGSMPropertyManagerInfo(GSMPropertyManagerType _propertyType, String _propertyTypeID)
  {
    propertyType = _propertyType;
    propertyTypeID = _propertyTypeID;
  } // ctor

} // class IGSMPropertyManagerInfo
