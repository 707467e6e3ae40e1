package com.prilenor.one.services;

/**
 * <tt>BusinessObject</tt> interface is the base interface
 * for all OneServer business objects. An example of an instance
 * is a <tt>Subject</tt>.
 */

public interface BusinessObject extends Resource {
}
