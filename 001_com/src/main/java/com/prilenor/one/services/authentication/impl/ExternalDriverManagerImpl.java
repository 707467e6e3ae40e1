package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.drivers.authentication.AuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriver_8_1_2;
import com.garsaza.transformer.drivers.authentication.AuthInternalException;
import com.garsaza.transformer.drivers.authentication.AuthUnsupportedException;

/**
 * This extends BaseExternalDriverManagerImpl, for the purposes of
 * implementing external driver manager behavior which is not common to
 * the subject manager and subject group manager.
 *
 */
public class ExternalDriverManagerImpl extends BaseExternalDriverManagerImpl {

	private static Log log = Log.getLog(ExternalDriverManagerImpl.class);

	/**
	 * Creates an <code>ExternalDriverManagerImpl</code> that uses an
	 * <code>ExternalDriverSynchronizer</code>.
	 *
	 * @param authenticationService the authentication service base class which
	 * contains base functionality for this class.
	 * @throws BaseException if an error occurs
	 */
	public ExternalDriverManagerImpl( AuthenticationServiceImpl authenticationService ) throws BaseException {
		super( authenticationService ) ;
		// The synchronizer is set only after the super constructor finishes, so nothing run by
		// that constructor can use it.
		ExternalDriverSynchronizer synchronizer = new ExternalDriverSynchronizer( authenticationService );
		setSynchronizer( synchronizer );
	}

	/**
	 * Is valid will determine if the user is a valid external user (in the external system)
	 * This is necessary since blindly adding a subject may allow invalid user login.
	 *
	 * @param externalid the unique external id as returned by the user driver
	 * @return true if the external user id is a valid external user
	 * @throws BaseException if an error occurs.
	 */
	public boolean isValidExternalUser( String externalid ) throws BaseException {
		try {
			AuthDriver driver = getAuthDriver();
			// A null driver or any driver exception is passed to handleAuthDriverException, which
			// always throws.
			boolean isvalid = driver.isValid( externalid );
			if ( isvalid == false ) {
				return false;
			} else {
				return true;
			}
		} catch ( Exception e ) {
			handleAuthDriverException( e ) ;
			// Never reached, because the handler always throws. The statement only satisfies the
			// compiler.
			return false;
		}
	}

	/**
	 * Since many external systems have a primary key
	 * that is a system level constraint (such as an int)
	 * and also have a user name/login, we make the distinction here
	 * so we can successfully log in a user in this case.
	 *
	 * <p>Get the external user id for this specific user.  This helps
	 * also in the case where the external system has a "distinguished name"
	 * which is more meaningful than the actual system level id.</p>
     *
     * <p>If the authentication driver does not have a function to get a unique id,
     * the user name is returned if it is a valid external user, or null otherwise.</p>
     *
     * @param userName the user to get the external id for.
     * @return the external user id as determined by the user driver.
     * @throws BaseException if an error occurs.
     */
    public String getExternalUserID(String userName) throws BaseException {
        AuthDriver authDriverTemp = getAuthDriver();
    	// Older drivers have no getUserID, so the user name itself serves as the external id when
    	// the user is valid.
    	if ( authDriverTemp instanceof AuthDriver_8_1_2  ) {
			AuthDriver_8_1_2 authDriver = (AuthDriver_8_1_2) authDriverTemp;
            return authDriver.getUserID( userName );
        } else {
            return isValidExternalUser( userName ) ? userName : null;
        }
    }

	/**
	 * Gets all external users listed by the auth driver.
	 *
	 * @return a list of all external users.
	 * @throws BaseException if listing users is not supported or an error occurs.
	 */
	public String[] getExternalUsers() throws BaseException {
		AuthDriver authDriver = getAuthDriver();

		String[] rtn = null;

		try {
			if ( authDriver.canListUsers() == true ) {
				// Listing users is allowed only when external users are automatically subjects.
				if ( areExternalUsersAutomaticallySubjects() == true ) {
					rtn = authDriver.listUsers() ;
				} else {
					throw new InternalException( "authentication", "AUTHEN_MethodExternalUsersInvoked" );
				}
			} else {
				throw new UnsupportedException( "authentication", "AUTHEN_ExternalDriverListUsersNotSupported" );
			}
		} catch ( Exception e ) {
			handleAuthDriverException( e ) ;
		}
		// Any failure has already thrown, so this holds the driver's own result.
		return rtn;
	}

	/**
	 * Get a list of external groups.
	 * It is valid for the external driver not to have this functionality.
	 *
	 * @return a string list of all group names
	 * @throws BaseException if the functionality is not supported or an error occurs.
	 */
	public String[] getExternalGroups() throws BaseException {
		String[] rtn = null;

		try {
			AuthDriver authDriver = getAuthDriver();
			rtn = authDriver.listGroups() ;

		} catch ( Exception e ) {
			handleAuthDriverException( e ) ;
		}

		return rtn;
	}

	/**
	 * Get a list of external groups that the user is a member of.
	 * It is valid for the external driver not to have this functionality.
	 *
	 * @param externalid the externalid to check which groups the user is in.
	 * @return a string list of all group names
	 * @throws BaseException if the functionality is not supported or an error occurs.
	 */
	public String[] getExternalGroupsUserMemberOf( String externalid ) throws BaseException {
		String[] rtn = null;

		try {
			AuthDriver authDriver = getAuthDriver();
			rtn = authDriver.listGroups( externalid ) ;

		} catch ( Exception e ) {
			handleAuthDriverException( e ) ;
		}

		return rtn;
	}

	/**
	 * Wraps an exception thrown by the auth driver.
	 *
	 * @param ade the auth driver exception to wrap
	 * @throws BaseException the base exception wrapping the auth driver exception.
	 */
	private void handleAuthDriverException( Exception ade ) throws BaseException {
		// Always throws. An unsupported driver error becomes UnsupportedException. An internal
		// driver error becomes BaseException, logging its root cause when there is one. Anything
		// else becomes InternalException carrying only the message.
		if ( ade instanceof AuthUnsupportedException ) {
			log.warn(ade);
			throw new UnsupportedException( "authentication", "AUTHEN_AuthUnsupportedException", new String[] { ade.getMessage()});
		} else if ( ade instanceof AuthInternalException ) {
			Throwable t = ((AuthInternalException) ade).getRootCause();
			if (t != null)
				log.warn(t);
			else
			    log.warn(ade);

			throw new BaseException( "authentication", "AUTHEN_AuthInternalException", new String[] { ade.getMessage()});
		} else {
			log.warn(ade);
			throw new InternalException( ade.getMessage() );
		}
	}

}
