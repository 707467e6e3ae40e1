/*
 * Result of an authentication as a CORBA struct: a subject paired with an encrypted token, kept in
 * public fields the helper fills in that order.
 */
package com.prilenor.one.services.authentication.idl;

public final class IAuthenticatedSubject implements org.omg.CORBA.portable.IDLEntity
{
  public com.prilenor.one.services.authentication.idl.ISubject subject;
  public com.prilenor.one.common.idl.IEncryptedText cssToken;

  public IAuthenticatedSubject()
  {
  }

  public IAuthenticatedSubject(
    com.prilenor.one.services.authentication.idl.ISubject subject,
    com.prilenor.one.common.idl.IEncryptedText cssToken)
  {
    this.subject = subject;
    this.cssToken = cssToken;
  }

}
