package com.prilenor.one.services.publisher;

/**
 * A Parameter Model instantiated object represents a report definition write parameter and
 *  is generally used to modify the characteristics of a Parameter
 * 
 * All of the Parameter Model methods of this interface must be called
 * against the parent interface (Parameter) and then the Model interface
 * commit() method must be called to apply the changes to the portal.
 * 
 * 
 */
public interface ParameterModel extends Parameter, PublisherModel {
}
