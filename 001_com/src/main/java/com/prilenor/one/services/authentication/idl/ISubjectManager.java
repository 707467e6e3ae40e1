/*
 * Remote interface combining subject-management operations with every subject lookup.
 */
package com.prilenor.one.services.authentication.idl;

public interface ISubjectManager extends ISubjectManagerOperations, ISubjectLocator {
}
