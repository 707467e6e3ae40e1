package com.prilenor.one.mgmt.usage;

/**
 *  This tag interface is used to identify the document 
 * classes that provide their own QueryTiming classes for 
 * instrumentation.
 */
public interface TimedDocument {
}
