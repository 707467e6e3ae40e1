package com.prilenor.one.services.idl;

/**
 * Information about a Domain along with its child Domains.
 */
public final class IDomainInfo
   implements org.omg.CORBA.portable.IDLEntity
{
   public IBusinessObjectInfo info;
   /**
    * Has the same type as the enclosing struct, so domains can nest to any depth.
    */
   public com.prilenor.one.services.idl.IDomainInfo[] children;

   public IDomainInfo()
   {}

   public IDomainInfo(IBusinessObjectInfo info, com.prilenor.one.services.idl.IDomainInfo[] children)
   {
      this.info = info;
      this.children = children;
   }
}
