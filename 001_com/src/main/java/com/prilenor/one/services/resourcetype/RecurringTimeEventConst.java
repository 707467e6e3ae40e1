/*
 * Declares an empty constants interface; every member comes from ControlledContainerTypeConst.
 */
package com.prilenor.one.services.resourcetype;

public interface RecurringTimeEventConst extends ControlledContainerTypeConst {
}
