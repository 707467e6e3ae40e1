package com.prilenor.one.component.property;

/**
  * A <code>StructuredPropertyValue</code> contains one or more named properties.
  */
public interface StructuredPropertyValue extends AggregatePropertyValue {

}
