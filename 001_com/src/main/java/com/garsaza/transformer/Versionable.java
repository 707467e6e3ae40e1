package com.garsaza.transformer;

/**
 * An interface that an object that can have multiple versions
 * implements. It essentially provides a way to get a version and the
 * version specific data for the object.
 * <p>
 */

public interface Versionable {

   /**
    * Get the versions of this object.
    */
   public Version[] getVersions();

   /**
    * Get the version specific data for a specific version.
    *
    * @param version  A Version object
    *
    * @return The ContainerVersion object for the Version
    * 
    * @exception InvalidVersionException
    *            indicates that the version is not associated
    *            with this object
    *
    */
   public ContainerVersion getContainerVersion(Version version)
      throws InvalidVersionException;
}
