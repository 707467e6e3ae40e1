/*
 * Declares getId, the single operation of IEventBase, which may throw IBaseException.
 */
package com.prilenor.one.component.event.idl;

import com.prilenor.one.common.idl.IBaseException;

public interface IEventBaseOperations
{
  String getId () throws IBaseException;
} // interface IEventBaseOperations
