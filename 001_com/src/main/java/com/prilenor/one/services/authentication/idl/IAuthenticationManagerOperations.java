/*
 * Declares the calls a remote authentication manager answers; each takes a request context and
 * signals failure by throwing IBaseException.
 */
package com.prilenor.one.services.authentication.idl;

public interface IAuthenticationManagerOperations
{
  /**
   * Authenticates a username and encrypted password against a domain authority and returns the
   * subject with its encrypted token.
   */
  com.prilenor.one.services.authentication.idl.IAuthenticatedSubject authenticate(String username,
    com.prilenor.one.common.idl.IEncryptedText password,
    String domainAuthority,
    com.prilenor.one.common.idl.IRequestContext rqc) throws com.prilenor.one.common.idl.IBaseException;
  boolean authenticateSubject(String subjectIdAtIDAuthority,
    com.prilenor.one.common.idl.IEncryptedText password,
    com.prilenor.one.common.idl.IRequestContext rqc) throws com.prilenor.one.common.idl.IBaseException;
  /**
   * Takes a module key and an encrypted token rather than a password, yet yields the same
   * subject-and-token result.
   */
  com.prilenor.one.services.authentication.idl.IAuthenticatedSubject authenticateFromSecurityAgent(String DSSModuleKey,
    com.prilenor.one.common.idl.IEncryptedText token,
    com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;
  com.prilenor.one.services.authentication.idl.IAuthenticatedSubject authenticateUsingCSSToken(com.prilenor.one.common.idl.IEncryptedText token,
    com.prilenor.one.common.idl.IRequestContext rqc) throws com.prilenor.one.common.idl.IBaseException;
  /**
   * Takes an encrypted token and returns another encrypted text, not a subject.
   */
  com.prilenor.one.common.idl.IEncryptedText restoreCSSToken(com.prilenor.one.common.idl.IEncryptedText token,
    com.prilenor.one.common.idl.IRequestContext rqc) throws com.prilenor.one.common.idl.IBaseException;
} // interface IAuthenticationManagerOperations
