package com.prilenor.one.mgmt.usage;

/**
 *  This tag interface is used to identify the object 
 * classes that provide their own time tracking. 
 * The object may not be a TimedDocument, but needs to provide
 * a TimedObject for tracking time as part of an action.
 */
public interface TimedObject extends UsageObject {
}
