package com.prilenor.one.services.authentication.idl;

/**
* @ingroup ImpInterface
* @ingroup IIdlAuthentication
*/

public interface ISubjectGroupManager extends ISubjectGroupManagerOperations, ISubjectGroupLocator
{
}
