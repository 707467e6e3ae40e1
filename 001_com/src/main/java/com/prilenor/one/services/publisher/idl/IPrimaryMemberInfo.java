/*
 * Plain CORBA IDL struct pairing an IVersionElementInfo with metaType and icon strings; it has no
 * logic, the full constructor stores the three arguments as given, and the empty one leaves them
 * null.
 */
package com.prilenor.one.services.publisher.idl;

final public class IPrimaryMemberInfo implements org.omg.CORBA.portable.IDLEntity
{
    // core extended properties
  public com.prilenor.one.services.publisher.idl.IVersionElementInfo veInfo;

  // included properties   
  public String          metaType;
  public String          icon;

  public IPrimaryMemberInfo ()
  {
  }

  public IPrimaryMemberInfo (com.prilenor.one.services.publisher.idl.IVersionElementInfo veInfo,
                             String              metaType,
                             String              icon)
  {
     this.veInfo    = veInfo;
     this.metaType = metaType;
     this.icon     = icon;
  } // ctor

}
