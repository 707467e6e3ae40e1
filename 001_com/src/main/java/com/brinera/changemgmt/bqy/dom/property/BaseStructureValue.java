/*
 * Abstract base for structured values that subclasses expose as a raw byte array and can copy
 * through cloneValue.
 */
package com.brinera.changemgmt.bqy.dom.property;

public abstract class BaseStructureValue {
	
	public BaseStructureValue() {
	}

	public abstract byte[] getData();
	
	public abstract Object cloneValue();
}
