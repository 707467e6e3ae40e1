package com.prilenor.one.services.authorization.idl;

// Интерфейс фабрики ролей
public interface IRoleFactory extends IRoleFactoryOperations, com.prilenor.one.services.authorization.idl.IRoleLocator
{
} // interface IRoleFactory
