/*
 * Plain data struct pairing an IVersionedDocumentInfo with a maximized flag. The no-arg
 * constructor leaves versioned null and maximized false.
 */
package com.prilenor.one.services.publisher.idl;

public final class IDocumentInfo implements org.omg.CORBA.portable.IDLEntity
{
   public IVersionedDocumentInfo versioned;
   public boolean maximized;

   public IDocumentInfo() {}

   public IDocumentInfo(
      IVersionedDocumentInfo versioned,
      boolean maximized)
   {
      this.versioned = versioned;
      this.maximized = maximized;
   }

}
