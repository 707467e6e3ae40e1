package com.prilenor.one.common;

/**
 * This interface defines the functions associated with identity's access related service
 * <p>This interface is implemented by any object that has an access related identity.
 */

public interface Identity extends Named, Identifiable, Described
{

/** An empty list constant value */
static public final Identity[] EMPTYLIST = new Identity[0];

/**
 * Limits are declared for implementations; nothing in this interface enforces them.
 */
static public final int MAXIMUM_NAME_LENGTH = 250;

static public final int MAXIMUM_DESCRIPTION_LENGTH = 250;


/**
 * Retrieves the major access ID for this object.
 *
 * @return Uuid
 */
public Uuid getAccessID();

public InstanceIdentifier getInstanceIdentifier() throws UnauthorizedException, BaseException;

public FederatedName getFederatedName() throws UnauthorizedException, BaseException;  
public void setFederatedName(FederatedName newidentifier) throws UnauthorizedException, BaseException;

public Uuid getDomainId() throws BaseException;
public void setDomainId(final Uuid domainId ) throws BaseException;


}
