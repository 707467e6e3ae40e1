package com.prilenor.one.services.authorization.idl;

// Менеджер типов ресурсов
public interface IResourceTypeManagerOperations 
{

  // возвращает информацию о типе ресурса
  com.prilenor.one.services.idl.IResourceTypeInfo getResourceTypeById (com.prilenor.one.common.idl.IRequestContext requestContext, String resourceTypeId) throws com.prilenor.one.common.idl.IBaseException;

  // возвращает список типов ресурсов
  com.prilenor.one.services.idl.IResourceTypeInfo[] getResourceTypeList (com.prilenor.one.common.idl.IRequestContext requestContext, int resourceTypeVersion) throws com.prilenor.one.common.idl.IBaseException;
} // interface IResourceTypeManagerOperations
