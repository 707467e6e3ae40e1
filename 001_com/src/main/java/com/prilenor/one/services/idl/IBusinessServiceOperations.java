package com.prilenor.one.services.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.transport.idl.IFileReceiver;

/**
 * Server-side signatures for IBusinessService, on top of the inherited IResource operations. A new
 * method here is dispatched only once IBusinessServicePOA registers a handler for its name, and
 * the tie must forward it.
 */
public interface IBusinessServiceOperations
   extends IResourceOperations
{

   /**
    * @return the file receiver of this BusinessService
    */
   IFileReceiver getFileReceiver();

   /**
    * Return all info about this BusinessService in an IBusinessServiceInfo structure.
    *
    * @return an IBusinessServiceInfo object
    */
   IBusinessServiceInfo getInfo();

   /**
    * Generates an encryption key for the given user and domain.
    *
    * @param username   name of the user to supply the key for
    * @param domainUuid uuid of the domain
    * @return the encryption key
    * @throws IBaseException if the encryption key was not generated
    */
   String generateEncryptionKey(String username, String domainUuid)
      throws IBaseException;

   /**
    * Returns the current status of the service.
    *
    * @return an IServiceStatus object
    * @throws IBaseException if the status was not available
    */
   IServiceStatus getServiceStatus()
      throws IBaseException;

   /**
    * Releases this BusinessService for the given request context.
    *
    * @param rc information necessary to release the BusinessService
    */
   void releaseService(IRequestContext rc);

}
