package com.garsaza.transformer;

/**
 * Public interface to a VersionedSPFFileCollection object.
 * 
 * @see  VersionedSPFFileCollection
 */
public interface VersionedSPFFileCollectionInf
	extends BaseInf
{

}
