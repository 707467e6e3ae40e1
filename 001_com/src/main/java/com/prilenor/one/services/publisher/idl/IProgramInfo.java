/*
 * Plain data struct that pairs a versioned document record with a product id; its helper streams
 * versioned first and product second.
 */
package com.prilenor.one.services.publisher.idl;

//
//          Full Program Creation/Update Information
//

public final class IProgramInfo implements org.omg.CORBA.portable.IDLEntity
{
  public com.prilenor.one.services.publisher.idl.IVersionedDocumentInfo versioned = null;
  public String product = null;

  public IProgramInfo ()
  {
  } // ctor

  public IProgramInfo (com.prilenor.one.services.publisher.idl.IVersionedDocumentInfo _versioned, String _product)
  {
    versioned = _versioned;
    product = _product;
  } // ctor

} // class IProgramInfo
