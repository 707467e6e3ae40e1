package com.prilenor.one.services;

/**
 * <tt>BusinessServiceType</tt> is a class of <tt>ResourceType</tt> associated with <tt>BusinessService</tt>'s.
 */

public interface BusinessServiceType extends ResourceType {

}
