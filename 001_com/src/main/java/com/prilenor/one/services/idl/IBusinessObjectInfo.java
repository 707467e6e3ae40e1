package com.prilenor.one.services.idl;

/** 
 * Information returned by the IBusinessObject.getInfo( ) method.
 *
 */
public final class IBusinessObjectInfo implements org.omg.CORBA.portable.IDLEntity
{
  public IBusinessObjectInfo()
  {
  } // ctor

  public IBusinessObjectInfo( IResourceInfo ri )
  {
	  resourceInfo = ri;
  }
	  
  /**
   * Set directly or by the one-argument constructor; the no-argument constructor leaves it null.
   */
  public IResourceInfo resourceInfo;


} // class IBusinessObjectInfo
