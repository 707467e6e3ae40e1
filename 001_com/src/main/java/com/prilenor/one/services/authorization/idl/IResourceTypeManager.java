package com.prilenor.one.services.authorization.idl;

// Менеджер типов ресурсов
public interface IResourceTypeManager extends IResourceTypeManagerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface IResourceTypeManager
