/*
 * Plain IDL struct carrying a business service's resource info, proxy class name, XML file id and
 * a short of support flags; IBusinessServiceInfoHelper marshals the fields in this order.
 */
package com.prilenor.one.services.idl;

/**
 * Information describing a BusinessService.
 */

public final class IBusinessServiceInfo
   implements org.omg.CORBA.portable.IDLEntity {

   public IResourceInfo resourceInfo;

   public String proxyClassName;

   public String xmlFileID;

   public short supportFlags;

   /**
    * Leaves the references null and supportFlags at 0, for the helper's read to fill in field by
    * field.
    */
   public IBusinessServiceInfo()
   {}

   /**
    * Create a IBusinessServiceInfo with the specified data
    */
   public IBusinessServiceInfo(IResourceInfo resourceInfo,
                               String proxyClassName,
                               String xmlFileID,
                               short supportFlags)
   {
      this.resourceInfo = resourceInfo;
      this.proxyClassName = proxyClassName;
      this.xmlFileID = xmlFileID;
      this.supportFlags = supportFlags;
   }
}
