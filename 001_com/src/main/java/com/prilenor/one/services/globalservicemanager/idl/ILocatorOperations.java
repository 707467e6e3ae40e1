package com.prilenor.one.services.globalservicemanager.idl;

/**
     * Defines the remote interface of the Locator.
     */
public interface ILocatorOperations 
{

  /**
             * \brief Obtains the service with the specified identifier.
             * 
             * \param identifier The identifier of the service.
             * \return A reference of the service.
             */
  com.prilenor.one.services.idl.IBusinessService findServiceByID (String identifier) throws com.prilenor.one.common.idl.IBaseException;

  /**
             * \brief Gets a reference to one of the services that matches the
             *                  specified attributes.
             * 
             * \param criteria The data of the searched service.
             * \return A reference of the service.
             */
  com.prilenor.one.services.idl.IBusinessService findService (com.prilenor.one.services.globalservicemanager.idl.IServiceCriteria criteria) throws com.prilenor.one.common.idl.IBaseException;

  /**
             * \brief Returns the domain information.
             */
  com.prilenor.one.services.idl.IDomainInfo getDomains () throws com.prilenor.one.common.idl.IBaseException;
} // interface ILocatorOperations
