package com.prilenor.one.services;

/**
 * <tt>BusinessObjectType</tt> interface is the base interface
 * for all OneServer business object types. An example of an instance
 * is <tt>SubjectType</tt>. In order to minimize the footprint of
 * <tt>BusinessObject</tt>'s, common information about a class of
 * <tt>BusinessObject</tt>'s are represented by an instance of <tt>BusinessObjectType</tt>.
 */

public interface BusinessObjectType extends ResourceType {
}
