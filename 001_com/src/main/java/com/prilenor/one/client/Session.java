package com.prilenor.one.client;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.Subject;

/**
 * A session belongs to the client that created it. Its SessionToken lets another client join the
 * same session, through Client.joinSession or ClientFactory.createClient(SessionToken). keepActive
 * stops the session from timing out while idle, and isValid reports whether it is still usable.
 */
public interface Session
{

	/**
	 * Retreive the ClientContext associated with this Session.
	 *
	 * @return
	 */
	public ClientContext getClientContext() throws BaseException;

	/**
	 * Retreive the Session Context associated with this Session.
	 *
	 * @return
	 */
	public SessionContext getSessionContext() throws BaseException;

	/**
	 * Get the Session Token associated with this instance
	 *
	 * @return
	 */
	public SessionToken getToken();

	/**
	 * Return the session identifier.
	 *
	 * @return	session identifier.
	 */
	public Uuid getIdentifier();

	/**
	 * The Client from which the session was created.
	 *
	 * @return	Client return a reference to the client
	 */
	public Client getClient();

	/**
	 * Returns the subject for this session.
	 *
	 * @return	Subject The <code>Subject</code> for this Session
	 */
	public Subject getSubject();

	/**
	 * Returns the current domain the session is working for.
	 *
	 * @exception com.prilenor.one.common.BaseException
	 */
	public Domain getCurrentDomain()
		throws BaseException;

	/**
	 * Returns the Authentication system for this Session.
	 *
	 * @exception BaseException
	 */
	public AuthenticationSystem getAuthenticationSystem()
	throws SessionException, BaseException;

	/**
	 * Returns the time to live of the session.
	 *
	 * @return	long the time to live of the session.
	 */
	public long getTimeToLive();

	/**
	 * Returns the max idle time of the session.
	 *
	 * @return	long the max idle time of the session.
	 */
	public long getMaxIdleTime();

	/**
	 * Returns the time at wich the session was created.
	 *
	 * @return	creation time
	 */
	public long getCreationTime();

	/**
	 * Returns the CSS token of the session.
	 *
	 * @exception BaseException if problem obtaining token.
	 */
	public String getCSSToken()
		throws BaseException;

	/**
	 * Returns true if the CSS token passed in is for the same subject as the one this session represents or false if not.
	 *
	 * @exception BaseException if a problem obtaining user name
	 */
	public boolean isSameSubject(String cssToken)
		throws BaseException;

	/**
	 * Keep this session alive from dying due to inactivity.
	 *
	 * @exception BaseException if a problem keeping session alive
	 */
	public void keepActive()
		throws BaseException, SessionException;

	/**
	 * Returns whether this session is still valid.
	 *
	 * @throws com.prilenor.one.common.BaseException
	 * @throws com.prilenor.one.client.SessionException
	 */
	public boolean isValid()
		throws BaseException, SessionException;

	/**
	 * Release this session.
	 *
	 * @exception BaseException if a problem releasing session
	 */
	public void release()
		throws BaseException, SessionException;
}
