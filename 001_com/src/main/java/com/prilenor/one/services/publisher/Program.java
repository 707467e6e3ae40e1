/*
 * A versioned, executable document that refers to a product by its Uuid.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;

public interface Program extends VersionedDocument, Executable
{
	public Uuid getProduct();
	public void setProduct( Uuid product);

}
