/*
 * Write operations of the subject manager, layered on the subject lookups it extends. Each one
 * takes a request context and reports failures as IBaseException.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IRequestContext;

public interface ISubjectManagerOperations extends ISubjectLocatorOperations {
  ISubject createSubject(ISubject subject, IEncryptedText password, IRequestContext context) throws IBaseException;
  /**
   * Takes only the new password, whereas setCredential also takes the old one.
   */
  void setCredentialByAdmin(String subjectUuid, IEncryptedText newPassword, IRequestContext context) throws IBaseException;
  void setCredential(String subjectUuid, IEncryptedText oldPassword, IEncryptedText newPassword, IRequestContext context) throws IBaseException;
  void updateSubject(ISubject subject, IRequestContext context) throws IBaseException;
  void changeActivation(String subjectUuid, boolean activationState, IRequestContext context) throws IBaseException;
}
