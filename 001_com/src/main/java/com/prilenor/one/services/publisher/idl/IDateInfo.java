/*
 * Plain data struct holding three IDate values, which IDateInfoHelper marshals in declaration
 * order.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IDate;

public final class IDateInfo implements org.omg.CORBA.portable.IDLEntity
{
   public IDate creationDate;
   public IDate lastModifiedDate;
   public IDate expirationDate;

   /**
    * Leaves all three dates null until IDateInfoHelper.read fills them.
    */
   public IDateInfo() {}

   public IDateInfo(
      IDate creationDate,
      IDate lastModifiedDate,
      IDate expirationDate)
   {
      this.creationDate = creationDate;
      this.lastModifiedDate = lastModifiedDate;
      this.expirationDate = expirationDate;
   }

}
