package com.prilenor.one.services.authorization;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.sessionmanager.RequestContext;

/**
 * This interface describes the methods that must be supported by implementations for creating protected resource.
 *
 */
public interface ResourceCreator {
	/**
	 * This method creates a protected object using the default role mask specified for that type of object.
	 *
	 * @param instanceIdentifier the identifier of the object.
	 * @param rClient the client of the role.
	 */
	public void addResource(RequestContext rClient, InstanceIdentifier instanceIdentifier)
			throws UnauthorizedException,
				   BaseException;



	/**
	 * This method creates a protected object specifing the rolemask.
	 *
	 * @param instanceIdentifier the identifier of the object.
	 * @param mask the role mask to use.
	 * @param rClient the client of the role.
	 */
	public void addResource(RequestContext rClient, InstanceIdentifier instanceIdentifier, RoleMask mask)
			throws UnauthorizedException,
				   BaseException;

	/**
	 * This method creates a protected object with the given rolemask, specifing the owner of the object.
	 *
	 * @param instanceIdentifier the identifier of the objects.
	 * @param mask the mask options to use.
	 * @param ownerId the id of the owner.
	 */
	public void addResource(InstanceIdentifier instanceIdentifier, InstanceIdentifier ownerId, RoleMask mask)
			throws UnauthorizedException,
				   BaseException;

	/**
	 * This method creates a protected object with the role specified, specifing the owner of the object.
	 *
	 * @param forId the identifier of the objects.
	 * @param role the role to use.
	 * @param ownerId the id of the owner.
	 */
	public void addResource(InstanceIdentifier forId, InstanceIdentifier ownerId, Uuid role)
			throws UnauthorizedException,
				   BaseException;

	/**
	 * This method will change ownership.
	 *
	 * @param forId the identifier of the object.
	 * @param ownerId the id of the new owner.
	 * @param rClient the role client of the calling subject.
	 */
	public void changeOwner(RequestContext rClient, Uuid forId, InstanceIdentifier ownerId)
			throws UnauthorizedException,
				   EntityNotFoundException,
				   BaseException;

	/**
	 * This method will change ownership for all the objects.
	 *
	 * @param forIds the identifiers of the objects.
	 * @param ownerId the id of the new owner.
	 * @param rClient the role client of the calling subject.
	 */
	public void changeOwner(RequestContext rClient, Uuid[] forIds, InstanceIdentifier ownerId)
			throws UnauthorizedException,
				   EntityNotFoundException,
				   BaseException;

	/**
	 * This method will delete the access mask for the object.
	 *
	 * @param forId the identifier of the object.
	 * @param rClient the role client of the calling subject.
	 */
	public void removeResource(RequestContext rClient, Uuid forId)
			throws UnauthorizedException,
				   EntityNotFoundException,
				   BaseException;



	/**
	 * Deletes the specified token entries.
	 *
	 * @param instanceIdentifiers the id's of the objects to remove.
	 * @param rClient the role client of the calling subject.
	 */
	public void removeResource(RequestContext rClient, Uuid[] instanceIdentifiers)
			throws UnauthorizedException,
				   EntityNotFoundException,
				   BaseException;
}
