package com.prilenor.one.services.sessionmanager.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IIdentifier;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.property.utils.PropertyIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.idl.IAuthenticationSystem;
import com.prilenor.one.services.authentication.idl.ISubject;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authentication.proxy.SubjectProxy;
import com.prilenor.one.services.authentication.utils.AuthenticationIdlUtility;
import com.prilenor.one.services.idl.impl.IBusinessServiceImpl;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.sessionmanager.ServiceRequestContext;
import com.prilenor.one.services.sessionmanager.idl.IClientContextInfo;
import com.prilenor.one.services.sessionmanager.idl.IClientLoginInfo;
import com.prilenor.one.services.sessionmanager.idl.IClientSessionContextInfo;
import com.prilenor.one.services.sessionmanager.idl.ISSOInfo;
import com.prilenor.one.services.sessionmanager.idl.ISessionContextInfo;
import com.prilenor.one.services.sessionmanager.idl.ISessionLoginInfo;
import com.prilenor.one.services.sessionmanager.idl.ISessionManagerInfo;
import com.prilenor.one.services.sessionmanager.idl.ISessionManagerOperations;
import com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOATie;
import com.prilenor.one.services.sessionmanager.idl.ISessionToken;
import com.prilenor.one.services.sessionmanager.impl.SessionManagerImpl;
import com.prilenor.one.services.sessionmanager.info.ClientContextInfo;
import com.prilenor.one.services.sessionmanager.info.SessionContextInfo;
import com.prilenor.one.services.sessionmanager.utils.SessionManagerIdlUtility;
import com.prilenor.one.utils.POAFactory;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

/**
 * This class implements an IDL interface operations that enable
 * a client to access a Session Manger.
 *
 * The functionality and behavior of these operations is defined by a
 * Session Manager interface together with specific system policies and
 * settings for a code base. A code base that supports a system
 * services interface uses the Session Manager interface to create
 * client sessions, but also allows a previously created client
 * session to be joined or released.
 * 
 */
public class ISessionManagerImpl extends IBusinessServiceImpl
     implements ISessionManagerOperations {
	// Logger for this class.
    private static Log log = Log.getLog(ISessionManagerImpl.class);
    
    // The internal Session Manger implementation for this wrapper.
    protected SessionManagerImpl sessionImpl;
    
    /**
     * Creates and activates a ISessionManger with an associated 
     * SessionManagerImpl.
     *
     * @param poaFactory - The POA factory.
     * @param sessionImpl - The Session Manager implementation used to back
     * the CORBA object.
     *  
     * @return The ISessionManger tie object for the ISessionManager interface.
     *
     * @throws org.omg.CORBA.SystemException
     */
    public static ISessionManagerPOATie _create(POAFactory poaFactory,
                                           SessionManagerImpl sessionImpl)
        throws org.omg.CORBA.SystemException {
        // The tie delegates every IDL operation to this wrapper, so the wrapper must exist before
        // the tie is built.
        ISessionManagerImpl service = new ISessionManagerImpl(sessionImpl);
        // The tie is bound to the default POA from POAFactory, and the activation call below uses
        // that same POA through tie._default_POA().
        ISessionManagerPOATie tie = 
            new ISessionManagerPOATie(service,POAFactory.getDefaultPOA());

        // Activate the tie on the default POA under the Session Manager's
        // identifier.
        POAFactory.activateObject(tie, tie._default_POA(), 
                       sessionImpl.getIdentifier().toString());
        // The tie is returned already active, under an object id equal to the Session Manager's
        // identifier string. A caller can call _this() on it to get a usable reference.
        return tie;
    }
    
    /**
     * Constructor.
     * 
     * @param sessionManagerImpl - The internal implementation of the
     * Session Manager that this ISessionManagerImpl wraps.
     */
    public ISessionManagerImpl(SessionManagerImpl sessionManagerImpl) {
    	// sessionImpl holds the same object as the one passed to the base class. It keeps the
    	// SessionManagerImpl type, so the session-specific calls below need no cast.
    	super(sessionManagerImpl);
        sessionImpl = sessionManagerImpl;
    }

    /**
     * Returns a data structure that holds information about the Session
     * Manager.
     * 
     * @return the Session Manager information.
     * 
     * @see ISessionManagerInfo
     * 
     * @throws org.omg.CORBA.SystemException
     * @throws IBaseException
     */
    public ISessionManagerInfo getSessionManagerInfo() 
            throws org.omg.CORBA.SystemException, IBaseException { 
        
        // Stays null if the call fails and the catch block returns instead of throwing.
        ISessionManagerInfo result = null;
        ISessionManagerRequest request = null;

        try {
            // Every operation follows the same pattern. The request is opened first inside the
            // try, and the finally block closes it whether the work succeeds or fails. This
            // operation has no caller context, so null is passed.
            request = 
                new ISessionManagerRequest("getSessionManagerInfo", null,
                                           sessionImpl, log);

            // Call the Session Manager to get the information. Then convert the
            // result to the data structure need by the IDL interface and return
            // the result.
            result = SessionManagerIdlUtility.convert(sessionImpl.
                                                 getSessionManagerInfo());
        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            // Runs on success and on failure. If the request constructor itself threw, request is
            // still null when it gets here.
            IRequest.complete(request);
        }
        
        // Holds the converted value only if every step in the try block finished.
        return result;
    }

    /**
     *  Returns the Single Sign On (SSO) information for the specified client.
     *
     *  @param  context - The ISessionManager portion of the context.
     *  @param  clientId - The client the SSO information is requested for.
     *  @return the SSO information for the specified client.
     *
     * @see ISSOInfo
     * 
     * @throws org.omg.CORBA.SystemException
     * @throws IBaseException
     */
    public ISSOInfo getSingleSignOnInformation(IRequestContext context,
                                               String clientId)
        throws org.omg.CORBA.SystemException, IBaseException {
    	
    	// Stays null if any step fails and the catch block returns instead of throwing.
    	ISSOInfo result = null;
		ISessionManagerRequest request = null;
        
        try {
            // The encryption key comes from the business service proxy named in the caller's
            // context. The SSO information is converted with that key, so only that proxy's key
            // fits the result.
            request = 
                new ISessionManagerRequest("getSingleSignOnInformation", context,
                                           sessionImpl, log);
            
            // Convert the context into a request context needed by the
            // implementation layer.
            RequestContext requestContext = 
                CommonIdlUtility.convert(context);

            // Encryption key used to convert the result.
            String encryptionKey = this.getEncryptionKey(context);
            
            // Get the parameters needed by the implementation layer.
            Uuid clientUuid = CommonIdlUtility.convertToUuid(clientId);
            
            // Call the Session Manager to get the information and convert it
            // to the IDL data structure and return the result.
            result = SessionManagerIdlUtility.convert(
                              sessionImpl.getSingleSignOnInformation(requestContext, 
                                              clientUuid),
                              encryptionKey);
        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            // Completes the request even when the context conversion, the key lookup or the id
            // conversion threw.
            IRequest.complete(request);
        }
        
        return result;
    }

    /**
     *  Returns the Single Sign On (SSO) information for the specified client.
     *
     *  @param  serviceContext - The ISessionManager portion of the context
     *          and encryption key.
     *  @param  clientId - The client the SSO information is requested for.
     *  @return the SSO information for the specified client.
     *
     * @see ISSOInfo
     * 
     * @throws org.omg.CORBA.SystemException
     * @throws IBaseException
     */
    public ISSOInfo secureGetSingleSignOnInformation(IServiceRequestContext serviceContext,
                                                     String clientId)
        throws org.omg.CORBA.SystemException, IBaseException {
    	
    	// Declared as IRequest because it is only used for getRequestContext() and complete().
    	ISSOInfo result = null;
        IRequest request = null;
        
        // Here the key is looked up before the request is built, because the secure request
        // constructor needs it. If the lookup throws, request is still null when the finally block
        // runs. A null serviceContext fails at the .rc access and goes through the same catch.
        try {
            // Processing a secure request requires an encryption key. Get the 
            // key and use it to create the request.
            String encryptionKey = 
                this.getEncryptionKey(serviceContext.rc);
            
            // The cast two statements down expects this constructor to produce a
            // ServiceRequestContext. Any ClassCastException is caught and converted like other
            // failures.
            request = 
                new ISessionManagerRequest("secureGetSingleSignOnInformation", 
                                           serviceContext,
                                           encryptionKey, sessionImpl, log);
            
            // Get context needed by the implementation layer.
            ServiceRequestContext requestContext = 
                (ServiceRequestContext) request.getRequestContext();
            
            // Get the parameters needed by the implementation layer.
            Uuid clientUuid = CommonIdlUtility.convertToUuid(clientId);
            
            // Call the Session Manager to get the information and convert it
            // to the IDL data structure and return the result.
            result = SessionManagerIdlUtility.convert(
                              sessionImpl.getSingleSignOnInformation(requestContext, 
                                              clientUuid),
                              encryptionKey);
        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
        
        return result;
    }

    /**
     *  Creates a session for a specified authenticationSystem. The specified
     *  subject associated with the session will be used.
     *
     *  This operation is used when the system does not wish to accept default
     *  settings to be used.
     *
     *  <p>
     *  Creates a client session context associated with a new Session on the 
     *  server with the session and client attributes defined by the parameters.
     *  <p>
     *  The server creates a new client session that is auto-joined 
     *  and returns a Session Context Info data structure that has references to 
     *  the client and the session that were created.
     *  <p>
     *  Reference to the client session object is automatically returned and the
     *  client does not need to subsequently join in order to start participation
     *  in the Session.
     *
     *  @param context - The ISessionManager portion of the context.
     *
     *  @param loginInfo - Login information used to log this client session in.
     *         This information is used to associate a subject to the session.
     *         If the session is already associated with an authentication
     *         system, the subject that is returned with this client session will
     *         match the subject associated with the existing session.
     *
     *  @param subject - The subject associated with the client session.
     *         If no subject is supplied, then the default subject will be used.
     *
     *  @return reference to a client session context object.
     *
     * @see IClientSessionContextInfo
     * 
     * @throws org.omg.CORBA.SystemException
     * @throws IBaseException
     */
    public IClientSessionContextInfo createSubjectSession(IRequestContext context, 
    		                                              ISessionLoginInfo loginInfo,
                                                          IIdentifier subject)
    	         throws org.omg.CORBA.SystemException, IBaseException {
    	
        // Stays null unless the session, its client and the converted result are all produced.
        IClientSessionContextInfo result = null;
        ISessionManagerRequest request = null;
        
        try {
            // The key found from the caller's context is used twice: to read the login information
            // and to encrypt the returned structure. Both sides therefore depend on the same
            // service proxy. The property definitions are read once, so both conversions use one
            // consistent set.
            request = 
                new ISessionManagerRequest("createSubjectSession", context,
                                           sessionImpl, log);

            // Convert the context into a request context needed by the
            // implementation layer.
            RequestContext requestContext = 
                CommonIdlUtility.convert(context);

            // Encryption key used to convert the result.
            String encryptionKey = this.getEncryptionKey(context);
            
            // Get the session manager's property definitions.  This is needed to convert
            // the property values.
            HashMap propertyDefinitions = sessionImpl.getPropertyDefinitions();
            
            // Get the parameters needed by the implementation layer, convert
            // the parameters as necessary.
            ClientContextInfo clientContextInfo = 
                this.sessionImpl.
                createSession(requestContext, 
                              SessionManagerIdlUtility.convert(loginInfo, 
                                                               encryptionKey, 
                                                               propertyDefinitions,
                                                               sessionImpl.getPropertyValidators()),
                              SessionManagerIdlUtility.convert(subject));

            // If there wasn't an exception, we know that we created both a
            // session and a client. However, we need to return client session
            // context information that has both the session reference and client
            // reference.
            SessionContextInfo sessionContextInfo = 
                this.sessionImpl.
                    getSessionContextInfo(clientContextInfo.getSessionId());
            // The session is looked up again by the session id stored on the new client. The
            // result then carries the session token and both references that the caller needs to
            // skip a separate join.
            result = SessionManagerIdlUtility.convert(sessionContextInfo, 
                                                      clientContextInfo, 
                                                      sessionContextInfo.getSessionToken(),
                                                      encryptionKey,
                                                      propertyDefinitions);

        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
        
        return result;
    }

    /**
     *  Creates a client session context associated with a new Session on the 
     *  server with the session and client attributes defined by the parameters.
     *  <p>
     *  The server creates a new client session that is auto-joined 
     *  and returns a Session Context Info data structure that has references to 
     *  the client and the session that were created.
     *  <p>
     *  Reference to the client session object is automatically returned and the
     *  client does not need to subsequently join in order to start participation
     *  in the Session.
     *
     *  @param authenticationSystemName - Identifier used to look up the
     *         encryption key for this request.
     *  @param  loginInfo - Login information used by the authentication
     *          system.
     * 
     * @return reference to a client session context object.
     *
     * @see IClientSessionContextInfo
     * 
     * @throws org.omg.CORBA.SystemException
     * @throws IBaseException
     */
    public IClientSessionContextInfo createSession(String authenticationSystemName,
                                                   ISessionLoginInfo loginInfo)
        throws org.omg.CORBA.SystemException, IBaseException {
        
        // Stays null if any step fails and the catch block returns instead of throwing.
        IClientSessionContextInfo result = null;
        ISessionManagerRequest request = null;
        
        try {
            // There is no caller context here, so the request gets null. The encryption key is
            // looked up by authenticationSystemName, converted to a Uuid. A name that does not
            // convert fails before any session is created.
            request = 
                new ISessionManagerRequest("createSession", null, sessionImpl, log);

            // Encryption key used to convert the parameters and the result.
            String encryptionKey = this.getEncryptionKey(CommonIdlUtility.
                                        convertToUuid(authenticationSystemName));

        	// Get the session manager's property definitions.  This is needed to convert
            // the property values.
            HashMap propertyDefinitions = sessionImpl.getPropertyDefinitions();
            
            // Get the parameters needed by the implementation layer, convert
            // the parameters as necessary.
            ClientContextInfo clientContextInfo = 
                this.sessionImpl.
                     createSession(SessionManagerIdlUtility.
                                       convert(loginInfo,
                                               encryptionKey,
                                               propertyDefinitions,
                                               sessionImpl.getPropertyValidators()));

            // If there wasn't an exception, we know that we created both a
            // session and a client. However, we need to return client session
            // context information that has both the session reference and client
            // reference.
            SessionContextInfo sessionContextInfo = 
                this.sessionImpl.
                     getSessionContextInfo(clientContextInfo.getSessionId());
            // The key that decrypted the login information also encrypts this result, so the
            // client must hold the key registered for authenticationSystemName.
            result = SessionManagerIdlUtility.convert(sessionContextInfo,
                                                      clientContextInfo, 
                                                      sessionContextInfo.getSessionToken(),
                                                      encryptionKey,
                                                      propertyDefinitions);
        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
        
        return result;
    }
    
    /**
     *  Returns the session context info for the specified sessionId
     * 
     *  @param  context - Secure service request context, used to decrypt
     *          any encrpyted parameters that this method call might have.
     *  @param  sessionID - (CORBA compliant) String reference of the session 
     *          for which the session context is requested.
     *  @return reference to the session context info object.
     *
     * @see ISessionContextInfo
     * 
     * @throws org.omg.CORBA.SystemException
     * @throws IBaseException
     */
    public ISessionContextInfo getSessionInfo(IRequestContext context,
                                              String sessionID)
        throws org.omg.CORBA.SystemException, IBaseException {
        
        // Stays null if the session lookup, the key lookup or the conversion fails.
        ISessionContextInfo result = null;
        ISessionManagerRequest request = null;
        
        try {
            // Java evaluates arguments left to right. The session lookup therefore runs before the
            // key lookup, and a bad sessionID fails before any key is fetched.
            request = 
                new ISessionManagerRequest("getSessionInfo", context, sessionImpl, log);

            // Call the Session Manager to get the information and convert it
            // to the IDL data structure, then return the client info.
            result = SessionManagerIdlUtility.
                         convert(sessionImpl.getSessionContextInfo(CommonIdlUtility.
                                                     convertToUuid(sessionID)),
                                 getEncryptionKey(context),
                                 sessionImpl.getPropertyDefinitions());

        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
        
        return result;
    }

    /**
     *  Returns the client info for the specified clientID
     * 
     *  @param  context - Secure service request context, used to decrypt
     *          any encrpyted parameters that this method call might have.
     *  @param  clientID - (CORBA compliant) String reference of the client 
     *          whose Info object is requested.
     *  @return reference to the client info object.
     *
     * @see IClientContextInfo
     * 
     * @throws org.omg.CORBA.SystemException
     * @throws IBaseException
     */
    public IClientContextInfo getClientInfo(IRequestContext context,
                                            String clientID)
        throws org.omg.CORBA.SystemException, IBaseException {
        
        // Stays null if the client lookup or the conversion fails.
        IClientContextInfo result = null;
        ISessionManagerRequest request = null;
        
        try {
            // The client id is converted before the key is looked up, so a malformed clientID
            // fails first.
            request = 
                new ISessionManagerRequest("getClientInfo", context, sessionImpl, log);
            
            // Get the parameters needed by the implementation layer.
            Uuid clientUuid = CommonIdlUtility.convertToUuid(clientID);
            
            // Call the Session Manager to get the information and convert it
            // to the IDL data structure and return the client info.
            result = SessionManagerIdlUtility.
                         convert(sessionImpl.getClientContextInfo(clientUuid),
                                 this.getEncryptionKey(context),
                                 sessionImpl.getPropertyDefinitions());
        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
        
        return result;
    }

    /**
     *  Returns the request context of the specified client.
     *
     *  @param  clientID - (CORBA compliant) String reference of the client.
     *  @return the request context of the client.
     *
     * @throws org.omg.CORBA.SystemException
     * @throws IBaseException
     */
    public IRequestContext getRequestContext(String clientID)
        throws org.omg.CORBA.SystemException, IBaseException {
        
        // Stays null if clientID does not convert or the client lookup fails.
        IRequestContext result = null;
        ISessionManagerRequest request = null;
        
        try {
            // No caller context is attached to this request. The returned context is built only
            // from the client identified by clientID.
            request = 
                new ISessionManagerRequest("getRequestContext", null, sessionImpl, log);
            
            // Get the parameters needed by the implementation layer.
            Uuid clientUuid = CommonIdlUtility.convertToUuid(clientID);
            
            // Call the Session Manager to get the information and convert it
            // to the IDL data structure and return the client info.
            result = CommonIdlUtility.
                         convert(sessionImpl.getRequestContext(clientUuid));
        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
        
        return result;
    }

    /**
     *  Joins an existing session context associated with a client session on
     *  the server. The session is identified by the session token.
     * <p>
     *  The client can join the session if the session exist and if the client 
     *  meets the access criteria associated with the session.
     * <p>
     *  If the client is successfully joined, the server returns a client session
     *  context that contains a reference to the exsiting session and another
     *  reference to the client session that was created when the client was created.
     * <p>
     *  A reference to the client session object is returned and the
     *  client can start participating in the session.
     *
     *  @param  sessionToken - The token specifying the session for which the
     *          client wishes to participate in.
     *  @param  clientLoginInfo - (Optional) Reference to any additional information 
     *          the session manager may require in addition to the session token
     *          in order to determine if the client is allowed to join the session.
     *  @return reference to a client session context object.
     *
     * @see IClientSessionContextInfo
     *
     * @throws org.omg.CORBA.SystemException
     * @throws IBaseException
     */
    public IClientSessionContextInfo joinSession(String sessionManagerName,
                                                 ISessionToken sessionToken,
                                                 IClientLoginInfo clientLoginInfo)
        throws org.omg.CORBA.SystemException, IBaseException {
        
        
        // Stays null if the join or any conversion fails.
        IClientSessionContextInfo result = null;
        ISessionManagerRequest request = null;
        
        try {
            // With no caller context, the key is looked up by sessionManagerName. That key
            // decrypts clientLoginInfo and encrypts the result, so the joining client must hold
            // the key for that name.
            request = 
                new ISessionManagerRequest("joinSession", null,
                                           sessionImpl, log);

            // Encryption key used to convert the result.
            String encryptionKey = this.getEncryptionKey(CommonIdlUtility.
                                        convertToUuid(sessionManagerName));
            
            // Get the session manager's property definitions.  This is needed to convert
            // the property values.
            HashMap propertyDefinitions = sessionImpl.getPropertyDefinitions();

            // Get the parameters needed by the implementation layer, convert
            // the parameters as necessary.
            ClientContextInfo clientContextInfo = 
                this.sessionImpl.
                     joinSession(SessionManagerIdlUtility.convert(sessionToken),
                                 SessionManagerIdlUtility.convert(clientLoginInfo, 
                                                                  encryptionKey, 
                                                                  propertyDefinitions, 
                                                                  sessionImpl.getPropertyValidators()));

            // Get the session context information associated with this
            // this session.
            SessionContextInfo sessionContextInfo = 
                this.sessionImpl.
                     getSessionContextInfo(clientContextInfo.getSessionId());
            // The session is read back by the joined client's session id, so the returned token
            // and session reference belong to the session actually joined.
            result = SessionManagerIdlUtility.convert(sessionContextInfo,
                                                      clientContextInfo, 
                                                      sessionContextInfo.getSessionToken(),
                                                      encryptionKey,
                                                      propertyDefinitions);
            
        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
        
        return result;
    }
    
    /**
     *  Returns the session context associated with the specified clientId.
     * 
     * @param context - Secure service request context, used to decrypt
     *        any encrpyted parameters that this method call might have.
     * @param clientID - (CORBA compliant) String reference of the client 
     *        whose session context is requested.
     *  @return reference to the client session context object.
     *
     * @see IClientSessionContextInfo
     * 
     * @throws IBaseException
     */
    public IClientSessionContextInfo getClientSessionContext(IRequestContext context,
                                                             String clientID)
        throws IBaseException {
        
        // Stays null if the client or its session cannot be found.
        IClientSessionContextInfo result = null;
        ISessionManagerRequest request = null;
        
        try {
            // The client is looked up first, and its session id then selects the session. A client
            // whose session is gone fails at the second lookup and returns no partial result.
            request = 
                new ISessionManagerRequest("getClientSessionContext", context,
                                           sessionImpl, log);
            
            // Get the parameters needed by the implementation layer.
            Uuid clientUuid = CommonIdlUtility.convertToUuid(clientID);
            
            // Get the client context information
            ClientContextInfo clientContextInfo = 
                    this.sessionImpl.
                         getClientContextInfo(clientUuid);
    
            // Get the session context information associated with the client 
            // and format it for the IDL interface.
            SessionContextInfo sessionContextInfo = 
                this.sessionImpl.
                    getSessionContextInfo(clientContextInfo.getSessionId());
            // The key comes from the caller's context. It is looked up only after both lookups
            // have succeeded.
            result = SessionManagerIdlUtility.convert(sessionContextInfo,
                                                      clientContextInfo, 
                                                      sessionContextInfo.getSessionToken(),
                                                      this.getEncryptionKey(context),
                                                      sessionImpl.getPropertyDefinitions());
        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
        
        return result;
    }

    /**
     *  Leaves the session associated with the specified client and
     *  removes the client session from the server.
     * <p>
     *  Marks that the client has stopped hosting the sessions associated with
     *  this client.
     *
     *  @param  context - The primary Service Proxy context.
     *  @param  clientID - (CORBA compliant) String reference of the client 
     *          leaving the session.
     *
     * @see IClientContextInfo
     *
     * @throws org.omg.CORBA.SystemException
     * @throws IBaseException
     */
    public void releaseClient(IRequestContext context,
                              String clientID)
            throws org.omg.CORBA.SystemException, IBaseException {
        
        // There is no return value. The only visible result of a failure is the converted
        // exception.
        ISessionManagerRequest request = null;
        
        try {
            // The context and the id are converted in argument order, so a bad context fails
            // before clientID is parsed.
            request = new ISessionManagerRequest("releaseClient", context, sessionImpl, log);
            
            // Call the session manager implementation to process the
            // request. The implementation layer expects the context and
            // client ID to be converted to a request context and UUID.
            this.sessionImpl.releaseClient(CommonIdlUtility.convert(context),
                                           CommonIdlUtility.convertToUuid(clientID));

        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
    }

    /**
     *  Releases the session with the specified id.
     *
     *  @param  context - The primary Service Proxy context.
     *  @param  sessionId - (CORBA compliant) String reference of the session to
     *          be released.
     * 
     *  @throws  org.omg.CORBA.SystemException
     *  @throws  IBaseException
     */
    public void releaseSession(IRequestContext context,
                               String sessionId)
            throws org.omg.CORBA.SystemException, IBaseException {
        
        ISessionManagerRequest request = null;
        
        try {
            // The context and the id are converted in argument order, so a bad context fails
            // before sessionId is parsed.
            request = new ISessionManagerRequest("releaseSession", context, sessionImpl, log);
            
            // Call the session manager implementation to process the
            // request. The implementation layer expects the context and
            // session ID to be converted to a request context and UUID.
            this.sessionImpl.releaseSession(CommonIdlUtility.convert(context),
                                            CommonIdlUtility.convertToUuid(sessionId));

        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
    }

    /**
     *  Determines if the client associated with the clientId is valid. Returns 
     *  true if the client is valid. A client is considered valid if it is
     *  still associated in the server's data base.
     *
     *  @param  context - The primary Service Proxy context.
     *  @param  clientID - (CORBA compliant) String reference of the client.
     *
     *  @return true if the client id is still valid on the server.
     *
     * @throws org.omg.CORBA.SystemException
     * @throws IBaseException
     */
    public boolean isValidClient(IRequestContext context,
                                 String clientID)
        throws org.omg.CORBA.SystemException, IBaseException {
        
        // Defaults to false, so a call whose failure does not end in a thrown exception reports
        // the client as not valid.
        boolean result = false;
        ISessionManagerRequest request = null;
        
        try {
            // The client id is parsed with Uuid.createUuid here, and its result is passed straight
            // to isValidClient.
            request = new ISessionManagerRequest("isValidClient", context, sessionImpl, log);
            
            // Call the session manager implementation to process the
            // request. The implementation layer expects the context and
            // client ID to be converted to a request context and UUID.
            result = 
                this.sessionImpl.isValidClient(CommonIdlUtility.convert(context),
                                               Uuid.createUuid(clientID));

        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
        
        return result;
    }

    /**
     *  Determines if the session associated with the sessionId is valid. Returns 
     * true if the session is valid. A session is considered valid if it is still 
     * associated in the server's data base.
     *
     *  @param  context - The primary Service Proxy context.
     *  @param  sessionId - (CORBA compliant) String reference of the session.
     *
     *  @return true if the session id is still valid on the server.
     *
     *  @throws org.omg.CORBA.SystemException
     *  @throws IBaseException
     */
    public boolean isValidSession(IRequestContext context,
                                  String sessionId)
           throws org.omg.CORBA.SystemException, IBaseException {
        
        // Defaults to false, so a call whose failure does not end in a thrown exception reports
        // the session as not valid.
        boolean result = false;
        ISessionManagerRequest request = null;
        
        try {
            // The session id is parsed with Uuid.createUuid here, and its result is passed
            // straight to isValidSession.
            request = new ISessionManagerRequest("isValidSession", context, sessionImpl, log);
            
            // Call the session manager implementation to process the
            // request. The implementation layer expects the context and
            // session ID to be converted to a request context and UUID.
            result = 
               this.sessionImpl.isValidSession(CommonIdlUtility.convert(context),
                                               Uuid.createUuid(sessionId));

        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
        
        return result;
    }

    /**
     * Set the client's maximum idle time to the idleTime passed in. 
     *
     * @param context
     * @param clientID
     * @param idleTime
     * 
     * @throws org.omg.CORBA.SystemException
     */
    public void setMaxIdleTime(IRequestContext context,
                               String clientID,
                               String idleTime)
        throws org.omg.CORBA.SystemException, IBaseException {
        
        ISessionManagerRequest request = null;
        
        try {
            // idleTime arrives as text and is parsed with Long.parseLong after the request is
            // opened. For example, "300" becomes 300L. Null, empty, non-decimal or out-of-range
            // text raises NumberFormatException. That exception is caught and converted, and the
            // implementation is never called.
            request = new ISessionManagerRequest("setMaxIdleTime", context, sessionImpl, log);
            
            // Convert the String parameter into a long value.
            long setTime = Long.parseLong(idleTime);
            
            // Call the session manager implementation to process the
            // request. The implementation layer expects the context and
            // client ID to be converted to a request context and UUID.
            this.sessionImpl.setMaxIdleTime(CommonIdlUtility.convert(context),
                                            Uuid.createUuid(clientID),
                                            setTime);

        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
    }

    /**
     *  Returns the number of sessions for this server.
     *
     *  @param  context - The primary Service Proxy context.
     *
     *  @throws org.omg.CORBA.SystemException
     *  @throws IBaseException
     */
    public long getNumberSessions(IRequestContext context)
            throws org.omg.CORBA.SystemException, IBaseException {
        
        // Defaults to 0 when the count cannot be obtained and the catch block returns instead of
        // throwing.
        long result = 0;
        ISessionManagerRequest request = null;
        
        try {
            request = new ISessionManagerRequest("getNumberSessions", context, sessionImpl, log);
            
            // Call the session manager implementation to process the
            // request.
            result = this.sessionImpl.getNumberSessions(CommonIdlUtility.convert(context));

        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
        
        return result;
    }

    /**
     *  Returns the current server Sessions table.
     *
     *  @param  context - The primary Service Proxy context.
     *
     *  @throws org.omg.CORBA.SystemException
     *  @throws IBaseException
     */
    public ISessionContextInfo[] getServerSessionsTable(
                                           IRequestContext context)
           throws org.omg.CORBA.SystemException, IBaseException {
        
        // Stays null if the count or the table cannot be read. With zero sessions it becomes a
        // zero-length array.
        ISessionContextInfo[] iSessionContextArray = null;
        ISessionManagerRequest request = null;
        
        try {
            // The array is sized from the same single read of the sessions table that fills it.
            request = new ISessionManagerRequest("getServerSessionsTable", context, sessionImpl, log);
            
            // Collects the converted sessions before they are copied into the array.
            ArrayList sessionList = new ArrayList();
            
            // Convert each session in the sessions table and add it to the list.
            Enumeration sessionEnum = 
                this.sessionImpl.getServerSessionsTable(CommonIdlUtility.convert(context)).elements();
            // Sessions are stored in the table's enumeration order, not sorted.
            while(sessionEnum.hasMoreElements()) {
                SessionContextInfo session = (SessionContextInfo) sessionEnum.nextElement();
                // The key and the property definitions are looked up again for each session,
                // inside the loop.
                ISessionContextInfo iSession = SessionManagerIdlUtility.
                     convert(session, getEncryptionKey(context),
                             sessionImpl.getPropertyDefinitions());
                sessionList.add(iSession);
            }
            iSessionContextArray = (ISessionContextInfo[])
                sessionList.toArray(new ISessionContextInfo[sessionList.size()]);

        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
        
        // Holds the fully built array only if the loop finished.
        return iSessionContextArray;
    }

    /**
     *  Returns the number of clients associated with this session.
     *
     *  @param  context - The primary Service Proxy context.
     *  @param  sessionId - (CORBA compliant) sessionUuid.
     *
     *  @throws org.omg.CORBA.SystemException
     *  @throws IBaseException
     */
    public int getNumberClients(IRequestContext context,
                                String sessionId)
            throws org.omg.CORBA.SystemException, IBaseException {
        
        int result = 0;
        ISessionManagerRequest request = null;
        
        try {
            request = new ISessionManagerRequest("getNumberClients", context, sessionImpl, log);
            
            // Call the session manager implementation to process the
            // request.
            result = 
                this.sessionImpl.getNumberClients(CommonIdlUtility.convert(context), 
                                                  CommonIdlUtility.convertToUuid(sessionId));
        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
        
        return result;
    }

    /**
     * Gets the subject for a client.
     * 
     * @param context - the context of the client making the request.
     * @param clientId - the id of the client having the subject of interest.
     * 
     * @return the subject associated with the client.
     * 
     * @throws org.omg.CORBA.SystemException
     * @throws IBaseException
     */
    public ISubject getClientSubject(IRequestContext context, 
                                     String clientId)
    throws org.omg.CORBA.SystemException, IBaseException {
        
        // Stays null if the lookup, the cast or the conversion fails.
        ISubject idlSubject = null;
        ISessionManagerRequest request = null;
        
        try {
            request = new ISessionManagerRequest("getClientSubject", context, sessionImpl, log);
            
            // This cast requires the implementation to return a SubjectProxy. Anything else raises
            // ClassCastException, which is caught and converted.
            SubjectProxy subject = (SubjectProxy) sessionImpl.getClientSubject(CommonIdlUtility.convert(context), 
                                                           CommonIdlUtility.convertToUuid(clientId));

            // The IDL subject is built from the proxy's full form as returned by getFull().
            idlSubject = SessionManagerIdlUtility.convert(subject.getFull());
        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
        
        return idlSubject;
    }

    /**
     * Gets the subject for a client.
     * 
     * @param context - the context of the client making the request.
     * @param subjectId - the id of the subject to get.
     * 
     * @return the subject associated with the client.
     * 
     * @throws org.omg.CORBA.SystemException
     * @throws IBaseException
     */
    public ISubject getSubject(IRequestContext context, 
                               String subjectId)
            throws org.omg.CORBA.SystemException, IBaseException {
        
        // Stays null if the lookup, either cast or the conversion fails.
        ISubject idlSubject = null;
        ISessionManagerRequest request = null;
        
        try {
            // The subject is looked up by its own id, not by a client id. Unlike getClientSubject,
            // the proxy's getSubject() result is cast to SubjectInfo before conversion.
            request = new ISessionManagerRequest("getSubject", context, sessionImpl, log);
            
            // Get the subject.
            SubjectProxy subject = (SubjectProxy) 
                sessionImpl.getSubject(CommonIdlUtility.convert(context), 
                                       CommonIdlUtility.convertToUuid(subjectId));

            // Convert the subject into its IDL representation.
            idlSubject = SessionManagerIdlUtility.
                             convert((SubjectInfo) subject.getSubject());
        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
        
        return idlSubject;
    }

    /**
     * Updating a subject is not supported; every call is reported as an
     * unsupported operation.
     *
     * @param context - the context of the client making the request.
     * @param otherContext - not used.
     * @param idlSubject - not used.
     * 
     * @throws IBaseException
     */
    public void updateSubject(IRequestContext context, 
                              IRequestContext otherContext,
                              ISubject        idlSubject)
            throws IBaseException {
        
        // No request is opened, so this operation has no matching IRequest.complete call. Every
        // call, whatever its arguments, ends in the converted UnsupportedException.
        try {
        	// Updating a subject is not supported.
        	throw new UnsupportedException();
        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        }
    }

    /**
     *  Updates objects of type ISessionContextInfo and IClientContextInfo.
     * 
     * @param context - the secured context of the client making the request.
     * @param idlSessionOrClientId - the id of the object to update is either a session id or client id.
     * @param idlPropertyValues - the list of property values to be stored in the object.
     * 
     * @throws IBaseException
     */
    public void updateSessionInfo(IRequestContext context, 
                           String idlSessionOrClientId, IPropertyValue[] idlPropertyValues)
            throws IBaseException {
        
        // The id may name either a session or a client. It is passed through unchanged, and the
        // implementation decides which one it names.
        ISessionManagerRequest request = null;
        
        try {
            // The property values are decrypted with the key of the caller's service proxy. They
            // must therefore have been encrypted with that same key.
            request = new ISessionManagerRequest("updateSessionInfo", context, sessionImpl, log);
            
            // Call the session manager implementation to process the
            // request. The implementation layer expects the context and
            // parameters to be formatted in the expected internal format.
            this.sessionImpl.updateSessionInfo(CommonIdlUtility.convert(context),
                                        CommonIdlUtility.convertToUuid(idlSessionOrClientId),
                                        PropertyIdlUtility.
                                            convertIPropertyValues(idlPropertyValues,
                                                                   this.getEncryptionKey(context)));
        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
    }

    /**
     *  Updates objects of type ISessionContextInfo and IClientContextInfo.
     * 
     * @param context - the secured context of the client making the request.
     * @param idlSessionOrClientId - the id of the object to update is either a session id or client id.
     * @param idlPropertyValues - the list of property values to be stored in the object.
     * 
     * @throws IBaseException
     */
    public void updateClientInfo(IRequestContext context, 
                                 String idlSessionOrClientId, 
                                 IPropertyValue[] idlPropertyValues)
            throws IBaseException {
        
        // Same shape as updateSessionInfo, but it is routed to updateClientInfo in the
        // implementation.
        ISessionManagerRequest request = null;
        
        try {
            // The property values are decrypted with the key of the caller's service proxy. They
            // must therefore have been encrypted with that same key.
            request = new ISessionManagerRequest("updateClientInfo", context, sessionImpl, log);
            
            // Call the session manager implementation to process the
            // request. The implementation layer expects the context and
            // parameters to be formatted in the expected internal format.
            this.sessionImpl.updateClientInfo(CommonIdlUtility.convert(context),
                                              CommonIdlUtility.
                                                  convertToUuid(idlSessionOrClientId),
                                              PropertyIdlUtility.
                                                  convertIPropertyValues(idlPropertyValues,
                                                                         this.
                                                                         getEncryptionKey(context)));
        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }
    }

    /**
     * Lists the authentication systems known to the Session Manager as IDL structures. No caller
     * context is needed.
     */
    public IAuthenticationSystem[] getAuthenticationSystems() 
                throws IBaseException {
        
        ISessionManagerRequest request = null;
        
        try {
            // The return sits inside the try, so the finally block still completes the request
            // before the array leaves the method.
            request = new ISessionManagerRequest("getAuthenticationSystems", null, sessionImpl, log);
            
            // Convert the resulting authentication system objects into arrays of 
            // IDL structures.
            return AuthenticationIdlUtility.
                       convert(sessionImpl.
                                   getAuthenticationSystems());

        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }

        // Since the exception will be thrown, just return null.
        return null;
    }
    
    /**
     * Returns the caller's CSS token encrypted with the key of the caller's service proxy.
     */
    public IEncryptedText getCSSToken(IRequestContext context) throws IBaseException {
        
        ISessionManagerRequest request = null;
        
        try {
            request = new ISessionManagerRequest("getCSSToken", context, sessionImpl, log);
            
            // The plain token exists only inside this call. It leaves the method only in encrypted
            // form, and the request is completed by the finally block before the value is
            // returned.
            return CommonIdlUtility.
                       encrypt(sessionImpl.
                                   getCSSToken(CommonIdlUtility.convert(context)),
                               getEncryptionKey(context));
        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }

        // Since the exception will be thrown, just return null.
        return null;
    }
    
    /**
     * Reports whether the subject behind the encrypted CSS token matches the caller's subject.
     */
    public boolean isSameSubject(IRequestContext context,
                                 IEncryptedText encryptedCssToken) throws IBaseException {
        
        ISessionManagerRequest request = null;
        
        try {
            request = new ISessionManagerRequest("isSameSubject", context, sessionImpl, log);
            
            // The token is decrypted with the key found from this call's context. A token from
            // getCSSToken can therefore be read here only when both calls resolve to the same
            // service proxy key.
            String cssToken = CommonIdlUtility.
                                  decrypt(encryptedCssToken, getEncryptionKey(context));
            // The return inside the try still runs the finally block before the boolean leaves.
            return sessionImpl.isSameSubject(CommonIdlUtility.convert(context), cssToken);

        } catch (Throwable excp) {
            // Convert the exception into an IDL exception.
            CommonIdlUtility.convert(excp, log);
        } finally {
            IRequest.complete(request);
        }

        // Since the exception will be thrown, just return false.
        return false;
    }

    /**
     * Keys are per business service proxy. The proxy id is taken from the request context and then
     * resolved to its key.
     */
    private String getEncryptionKey(IRequestContext context) 
           throws BaseException {
    	// Get the encryption key for the service proxy associated with the context.
    	Uuid encryptionUuid = CommonIdlUtility.convertBusinessServiceProxyId(context);
        return getEncryptionKey(encryptionUuid);
    }
    
    /**
     * Resolves a key from a Uuid. Callers without a request context use this overload with an id
     * converted from a name.
     */
    private String getEncryptionKey(Uuid encryptionUuid) 
           throws BaseException {
    	
    	String result = null;

        // A failed lookup propagates as BaseException to the calling operation, whose catch block
        // converts it.
        result = sessionImpl.getEncryptionKey(encryptionUuid);

    	return result;
    }
}
