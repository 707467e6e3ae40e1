/*
 * Contract for resolving a model either from a business object or from a class.
 */
package com.prilenor.one.common;

import com.prilenor.one.services.BusinessObject;

public interface ModelFactory
{
public Model getModel(BusinessObject object) throws BaseException;

public Model getModel(Class clazz) throws BaseException;
}
