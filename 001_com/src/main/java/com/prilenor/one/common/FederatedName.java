package com.prilenor.one.common;

import java.io.Serializable;

/**
 * Interface defines fundamental behavioral for federated names
 *
 */

public interface FederatedName extends Serializable, Cloneable
{

/**
 * A shared zero-length array; it can be handed out freely because it holds no elements.
 */
public static final FederatedName[] EMPTYLIST = new FederatedName[]{};

public static final String PATH_SEPARATOR = "/";

/**
 *  Fully qualified name
 *  @return name
 */
public String getFullFederatedName();

public InstanceIdentifier getInstanceIdentifier();


/** gets the resource name. */
public String getResourceName();
  
public void setResourceName(final String name);

/** get the type id of this vfolder. */
public Uuid getResourceTypeId();


/** sets the type id of this vfolder. */
public void setResourceTypeId
	(
		final Uuid typeId
	);


/** gets the version id of this vfolder. */
public Uuid getResourceVersionId();


/** sets the version id of this vfolder. */
public void setResourceVersionId
	(
		final Uuid versionId
	);


public Uuid getResourceInstance();


/** sets the instance id of this vfolder. */
public void setResourceInstance
	(
		final Uuid instanceId
	);


/**
 *  Get Domain folder hierarchy
 *  @return domain hierarchy
 */
public String getDomainHierarchy();

/**
 *  Get Domain folder hierarchy as list
 *  @return domain hierarchy as list
 */
public String[] getDomainHierarchyList();


public Uuid getDomainId();

public void setDomainId
	(
		final Uuid domainId
	);


/**
 *  Get file folder hierarchy
 *  @return file folder hierarchy
 */
public String getFileHierarchy();

/**
 *  Get file folder hierarchy as list
 *  @return file folder hierarchy as list
 */
public String[] getFileHierarchyList();

/**
 * Gets the virtual folder instance id of this Object
 *
 * @return Uuid
 */
public Uuid getVirtualFolderId();

/**
 * Redeclared so the string form is part of this contract.
 */
public String toString();

/**
 * Compares the FederatedName object with another FederatedName object.
 *
 * @param fnOther FederatedName
 * @return boolean true if they are equal; false otherwise
 */
public boolean equals
	(
		final FederatedName fnOther
	);


/**
 * Only this overload overrides Object.equals, so collections and hash lookups call it. The
 * FederatedName overload is picked only when the argument's static type is FederatedName.
 */
public boolean equals
	(
		final Object oOther
	);


/**
 * Creates a copy of the name
 *
 * @return Object
 * @throws CloneNotSupportedException if clone failed
 */
public Object clone() throws CloneNotSupportedException;

public boolean isResourceType();

}
