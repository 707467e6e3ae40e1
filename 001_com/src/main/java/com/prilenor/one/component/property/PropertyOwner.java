package com.prilenor.one.component.property;

import com.prilenor.one.common.BaseException;

//----------------------------------------------------------------------------------------------------------------------
//
//     Interface PropertyOwner          Interface implemented by owners of property manager.
//
//----------------------------------------------------------------------------------------------------------------------

/**
 * Interface implemented by owners of property manager.
 */
public interface PropertyOwner
{
/**
 * May throw BaseException, so callers cannot assume a manager is always available.
 */
PropertyManager getPropertyManager() throws BaseException;
}
