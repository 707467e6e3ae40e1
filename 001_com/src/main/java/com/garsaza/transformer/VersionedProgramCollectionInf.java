/*
 * Read access to a versioned program collection: list its versions and fetch the container version
 * for one, possibly throwing InvalidVersionException.
 */
package com.garsaza.transformer;

//=========================================================================
//    VersionedProgramCollectionInf 
//=========================================================================
public interface VersionedProgramCollectionInf extends BaseInf
{
	

	Version[] getVersions();
	ContainerVersion getContainerVersion(Version ver) throws InvalidVersionException;
	
}
