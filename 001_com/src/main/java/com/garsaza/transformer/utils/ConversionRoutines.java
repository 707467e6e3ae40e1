/*
 * Adapts the platform's client, subject, property and authorization objects into this layer's
 * User, Group, UserAttribute, folder and permission answers. Static state ties the methods
 * together: a server client set once through setServerClient, a global service manager set by init
 * or setServerClient or taken lazily from the current CommonServiceThread, and a lazily acquired
 * authorization service. Permission queries funnel through the private checkPermission overloads,
 * which resolve a RequestContext to its Client and call the shared permission checker, either for
 * one id or for an array whose non-null slots mark granted ids. Many methods hand a BaseException
 * to CommonServices.logAndThrow.
 */
package com.garsaza.transformer.utils;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientContext;
import com.prilenor.one.client.Session;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.PermissionFactory;
import com.prilenor.one.services.authorization.ResourceCreator;
import com.prilenor.one.services.authorization.impl.PermissionCheckerImpl;
import com.prilenor.one.services.bqservice.BQService;
import com.prilenor.one.services.globalservicemanager.GSMFactory;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.impl.ResourceImpl;
import com.prilenor.one.services.portal.PortalConst;
import com.prilenor.one.services.resourcetype.ControlledContainerTypeConst;
import com.prilenor.one.services.resourcetype.ExecutableConst;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.ReflectiveUuidCache;
import com.garsaza.transformer.AccessControl;
import com.garsaza.transformer.AuthorizationException;
import com.garsaza.transformer.CommonServiceThread;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Folder;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.ObjectNotFoundException;
import com.garsaza.transformer.PortalProperties;
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.RequestContextProxy;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;
import com.garsaza.transformer.UserAttribute;
import com.garsaza.transformer.UserContext;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class ConversionRoutines {

    /**
     * Shared by every caller. init and setServerClient overwrite it, and getGSM fills it from the
     * current thread only while it is still null.
     */
    private static GlobalServiceManager m_gsm;
    private static Hashtable            m_hashtable = new Hashtable();
    /**
     * Set exactly once by setServerClient: a second call throws, and getServerClient throws while
     * this is null. setServerClient must therefore run before acquireBQService,
     * getAuthorizationService or getUserContext.
     */
    private static ServerClient         m_server_client = null;

    // cached Authorization service, acquired lazily from the server client
    private static AuthorizationService m_authorization_service;

    // creates a new User object from the RequestContextProxy
    public static User getUser( RequestContextProxy rcp ) throws TransformerException {
        return new User( rcp );
    }

    // creates a new User object from the Subject and RequestContextProxy
    public static User getUser( Subject s, RequestContextProxy rcp ) throws TransformerException {
        return new User( s, rcp );
    }

    /**
     * Wraps the raw RequestContext in a RequestContextProxy, so this overload builds the same User
     * as the proxy overload.
     */
    public static User getUser( Subject s, RequestContext rc ) throws TransformerException {
        return new User( s, new RequestContextProxy( rc ) );
    }

    public static User getUser( Client client ) throws TransformerException {
        return new User( client );
    }

    public static Group getGroup( SubjectGroup group ) throws TransformerException {
        try {
            // Only the group's name carries over into the new Group. A failure of any Exception
            // type, not just BaseException, goes to logAndThrow.
            return new Group( group.getName() );
        } catch ( Exception exc ) {
            CommonServices.logAndThrow( exc );
        }

        return null;
    }

    public static String getSubjectIdentifier( Subject group ) throws TransformerException
    {
        try {
            return group.getIdentifier().toString();
        } catch ( BaseException exc ) {
            CommonServices.logAndThrow( exc );
        }

        return null;
    }

    public static String getSubjectName( Subject group ) throws TransformerException
    {
        try {
            return group.getName();
        } catch ( BaseException exc ) {
            CommonServices.logAndThrow( exc );
        }

        return null;
    }

    /**
     * The login name of the user with the given uuid, as the authentication service knows it.
     */
    public static String getUserNameByUuid( Client client, Uuid userUuid ) throws BaseException
    {
        // Unlike the other subject helpers, this one does not catch BaseException, so a failed
        // service acquisition or lookup propagates to the caller. The subject is fetched with
        // minimal prefetch, and only its name is read from it.
        AuthenticationService authenticationService = (AuthenticationService) client.acquireService( AuthenticationService.type );
        return authenticationService.getSubjectLocator().getSubject( userUuid, PrefetchAdvice.MINIMAL ).getName();
    }

    public static String getSubjectDesc( Subject group ) throws TransformerException
    {
        try {
            return group.getDescription();
        } catch ( BaseException exc ) {
            CommonServices.logAndThrow( exc );
        }

        return null;
    }

    public static void setFolder( RequestContext rc, String folderId ) throws TransformerException {
        try {
            // The folder is written on the client context of the validated request, so a failure
            // inside validateRequestContextEx also lands in the catch below.
            ClientContext cc = getClient(rc).getClientContext();
            PropertyManager pm = cc.getPropertyManager();
            // The category definition is looked up by uuid in the property-definition map, and its
            // model is cast to ScalarProperty. A missing key therefore ends in a
            // NullPointerException and a non-scalar model in a ClassCastException, and both are
            // caught as Exception.
            PropertyDefinition pDef = (PropertyDefinition)getPropertyDefinitions().get( PortalConst.CATEGORY_PROPERTY_DEFN_UUID );
            ScalarProperty property = (ScalarProperty)pDef.getPropertyModel();

            property.setValue( folderId );
            pm.setProperty( property );
            // update runs after setProperty so that the newly set folder value is committed
            // through the property manager.
            pm.update();
        } catch ( Exception ex ) {
            CommonServices.logAndThrow( ex );
        }
    }

    /**
     * The map is fetched fresh on each call. getGSM can throw InternalException when no manager is
     * set and the current thread is not a CommonServiceThread.
     */
    private static HashMap getPropertyDefinitions() throws BaseException {
        // we go directly to the property locator interface here
        return getGSM().getPropertyLocatorInterface().getPropertyDefinitionHashMap();
    }

    public static UserAttribute getUserAttributes( Subject user ) throws TransformerException {
        // att stays null when the user or its property manager is null. In that case an empty
        // UserAttribute is returned instead of null.
        UserAttribute att = null;

        try {
            if ( user != null ) {
                PropertyManager pm = user.getPropertyManager();
                if ( pm != null ) {
                    att = new UserAttribute( pm );
                }
            }
        } catch ( BaseException exc ) {
            CommonServices.logAndThrow( exc );
        }

        if ( att == null ) {
            att = new UserAttribute();
        }

        return att;
    }

    public static boolean hasRole( Client owner, Uuid role ) throws TransformerException
    {
        try {
            return owner.checkRole( role );
        } catch ( BaseException exc ) {
            CommonServices.logAndThrow( exc );
        }
        return false;
    }
    public static boolean hasRole( Subject owner, Uuid role ) throws TransformerException
    {
        try {
            boolean retVal = owner.checkRole( role );
            // With the debug flag on, the role uuid is printed by its symbolic name from
            // ReflectiveUuidCache, together with the result.
            if (Debug.CONVERSION_ROUTINES) System.out.println("ConversionRoutines::Permission Check on " + ReflectiveUuidCache.getSafeVariableName( role ) + " = " + retVal );
            return retVal;
        } catch ( BaseException exc ) {
            CommonServices.logAndThrow( exc );
        }
        return false;
    }

    /**
     * A null context makes getClientContext throw a BaseException, which is handed to logAndThrow
     * like any other lookup failure.
     */
    public static Uuid getCurrentFolder( RequestContext context ) throws TransformerException {
        try {
            ClientContext clientContext = getClientContext( context );
            PropertyManager propertyManager = clientContext.getPropertyManager();
            return getCategoryUuid( propertyManager );
        } catch ( BaseException exc ) {
            CommonServices.logAndThrow( exc );
        }

        return null;
    }

    /**
     * Falls back to the default category when the property manager is null, when the category
     * property is absent or not scalar, or when its value is a null uuid according to
     * Uuid.isNullUuid. Otherwise the stored string is parsed into a Uuid.
     */
    private static Uuid getCategoryUuid( PropertyManager propertyManager ) {
        if ( propertyManager != null ) {
            Property p = propertyManager.getProperty( PortalConst.M_CATEGORY );
            if ( ( p != null ) && ( p instanceof ScalarProperty )) {
                String value = ((ScalarProperty)p).getValue();
                if ( !Uuid.isNullUuid( value )) {
                    return new Uuid( value );   // return what we have
                }
            }
        }

        // property manager == null, or null id, set to top level folder
        return getDefaultCategoryUuid();
    }

    public static Uuid getDefaultCategoryUuid() {
       return PortalProperties.getDefaultCategoryUuid();
    }

    // validates the RequestContext and returns the Client behind it
    private static Client getClient( RequestContext context ) throws BaseException {
        return ResourceImpl.validateRequestContextEx( context );
    }

    private static ClientContext getClientContext( RequestContext context ) throws BaseException {
        // A null context is rejected up front with the ErrorMessages null-request-context message.
        if ( context == null ) {
            throw new BaseException( "ErrorMessages", ErrorMessages.m_NULL_REQUEST_CONTEXT );
        }
        return getClient( context ).getClientContext();
    }

    /**
     * Both init overloads and setServerClient overwrite m_gsm, so the last of these calls wins.
     */
    public static void init( Client client ) {
        m_gsm = client.getGlobalServiceManager();
    }

    public static void init( Session session ) {
        m_gsm = session.getClient().getGlobalServiceManager();
    }

    /**
     * Allowed once only. The first call stores the client and rebuilds m_gsm through GSMFactory
     * from CommonServices.getGSM(). Any later call throws InternalException and changes neither
     * field.
     */
    public static void setServerClient( ServerClient sc ) throws BaseException {
        if ( m_server_client == null ) {
            m_server_client = sc;
            m_gsm = GSMFactory.getInstance().getGSM( CommonServices.getGSM() );
        } else {
            throw new InternalException( "CodeIsNotInitializedCorrectly" );
        }
    }

    public static ServerClient getServerClient() throws BaseException {
        if ( m_server_client == null ) {
            throw new InternalException( "CodeIsNotInitializedCorrectly" );
        }
        return m_server_client;
    }

    /**
     * Each call creates a new subject client from the server client, so the service is acquired
     * under that subject's identity. The result is cast to BQService.
     */
    public static BQService acquireBQService( Uuid subjectId ) throws BaseException {
        ServerClient sc = getServerClient();
        Client client = sc.createSubjectClient( subjectId );
        BQService bqs = (BQService)(client.acquireService( ResourceTypeUuidListDef.BRIO_QUERY_SERVICE ) );
        return bqs;
    }

    // falls back to the GSM of the current CommonServiceThread when none was set
    private static GlobalServiceManager getGSM() throws BaseException {
        // Only the first successful lookup is cached. The current thread must be a
        // CommonServiceThread; otherwise the cast fails and is reported as InternalException.
        if ( m_gsm == null ) {
            try {
                CommonServiceThread cst = (CommonServiceThread)Thread.currentThread();
                GSMFactory factory = GSMFactory.getInstance();
                m_gsm = factory.getGSM( cst.getCommonServices().getGSM() );
            } catch ( java.lang.ClassCastException cce ) {
                throw new InternalException( "CodeIsNotInitializedCorrectly" );
            }
        }
        return m_gsm;
    }

    /**
     * The can and isPushed overloads differ only in the method uuid they pass to checkPermission.
     * Read, write, delete and pushed use ControlledContainerTypeConst ids, and execute uses
     * ExecutableConst.M_EXEC.
     */
    public static boolean canRead( RequestContext rc, Uuid idName ) throws BaseException {
        return checkPermission( rc, idName, ControlledContainerTypeConst.M_READ );
    }

    /**
     * The array variants return the checker's array unchanged. The filter methods below treat a
     * non-null slot at index i as permission for the i-th id.
     */
    public static Uuid[] canRead( RequestContext rc, Uuid[] idList ) throws BaseException {
        return  checkPermission( rc, idList, ControlledContainerTypeConst.M_READ );
    }
    public static Uuid[] canRead( Client client, Uuid[] idList ) throws BaseException {
        return  checkPermission( client, idList, ControlledContainerTypeConst.M_READ );
    }
    public static boolean canRead( Client client, Uuid resId ) throws BaseException {
        return checkPermission( client, resId, ControlledContainerTypeConst.M_READ );
    }
    public static boolean canRead( RequestContext rc, InstanceIdentifier id ) throws BaseException {
        return checkPermission( rc, id, ControlledContainerTypeConst.M_READ );
    }
    public static boolean canWrite( RequestContext rc, Uuid idName ) throws BaseException {
        return checkPermission( rc, idName, ControlledContainerTypeConst.M_WRITE );
    }
    public static Uuid[] canWrite( RequestContext rc, Uuid[] idList ) throws BaseException {
        return  checkPermission( rc, idList, ControlledContainerTypeConst.M_WRITE );
    }
    public static Uuid[] canWrite( Client client, Uuid[] idList ) throws BaseException {
        return  checkPermission( client, idList, ControlledContainerTypeConst.M_WRITE );
    }
    public static boolean canWrite( RequestContext rc, InstanceIdentifier id ) throws BaseException {
        return checkPermission( rc, id, ControlledContainerTypeConst.M_WRITE );
    }
    public static boolean canWrite( Client client, InstanceIdentifier id ) throws BaseException {
        return checkPermission( client, id, ControlledContainerTypeConst.M_WRITE );
    }
    public static boolean canWrite( Client client, Uuid id ) throws BaseException {
        return checkPermission( client, id, ControlledContainerTypeConst.M_WRITE );
    }

    public static boolean canExecute( RequestContext rc, InstanceIdentifier id ) throws BaseException {
        return checkPermission( rc, id, ExecutableConst.M_EXEC );
    }
    public static boolean canExecute( Client client,  InstanceIdentifier id ) throws BaseException {
        boolean result = checkPermission( client, id, ExecutableConst.M_EXEC );
        // The permission itself is checked on the resource instance, but the debug line prints the
        // resource type id.
        if (Debug.CONVERSION_ROUTINES) System.out.println( "ConevrsionRoutines:canExecute()::Permission Check on " + ReflectiveUuidCache.getSafeVariableName(id.getResourceTypeId()) + " :  " + result);
        return result;
    }
    public static boolean canExecute( Client client,  Uuid id ) throws BaseException {
        return checkPermission( client, id, ExecutableConst.M_EXEC );
    }

    public static boolean canDelete( Client client, Uuid id ) throws BaseException {
        return checkPermission( client, id, ControlledContainerTypeConst.M_DELETE );
    }
    public static boolean canDelete( Client client, InstanceIdentifier id ) throws BaseException {
        return checkPermission( client, id, ControlledContainerTypeConst.M_DELETE );
    }
    public static boolean canDelete( RequestContext rc, Uuid id ) throws BaseException {
        return checkPermission( rc, id, ControlledContainerTypeConst.M_DELETE );
    }
    public static boolean canDelete( RequestContext rc, InstanceIdentifier id ) throws BaseException {
        return checkPermission( rc, id, ControlledContainerTypeConst.M_DELETE );
    }
    public static boolean isPushed( Client client, Uuid id ) throws BaseException {
        return checkPermission( client, id, ControlledContainerTypeConst.M_PUSHED );
    }
    public static boolean isPushed( RequestContext rc, Uuid id ) throws BaseException {
        return checkPermission( rc, id, ControlledContainerTypeConst.M_PUSHED );
    }



    public static boolean canExecuteCommand( RequestContext rc, InstanceIdentifier id, PrivilegedCommand privilegedCommand ) throws BaseException
    {
        return canExecuteCommand( rc, id, privilegedCommand.getMethodID() );
    }
    /**
     * Unlike the other InstanceIdentifier checks, this one passes the resource type id rather than
     * the instance uuid, so the command is checked against the type.
     */
    public static boolean canExecuteCommand( RequestContext rc, InstanceIdentifier id, Uuid cmdID ) throws BaseException
    {
        boolean result = checkPermission( rc, id.getResourceTypeId(), cmdID );
        if (Debug.CONVERSION_ROUTINES) System.out.println( "Permission Check on " + ReflectiveUuidCache.getSafeVariableName(id.getResourceTypeId()) + " : " + ReflectiveUuidCache.getSafeVariableName(cmdID) + " = " + result);
        return result;
    }
    /**
     * Reduces the identifier to its instance uuid, so identifier-based checks share the Uuid path
     * below.
     */
    private static boolean checkPermission( RequestContext rc, InstanceIdentifier id, Uuid methodId ) throws BaseException {
        return checkPermission( rc, id.getResourceInstance(), methodId );
    }
    private static boolean checkPermission( Client client, InstanceIdentifier id, Uuid methodId ) throws BaseException {
        return checkPermission( client, id.getResourceInstance(), methodId );
    }
    /**
     * Every single-id check ends here, whether it started from a RequestContext or an
     * InstanceIdentifier, and asks PermissionFactory's shared checker. The debug lines print the
     * method and the id by symbolic name before and after the check.
     */
    private static boolean checkPermission( Client client, Uuid idName, Uuid methodId ) throws BaseException {
        if (Debug.CONVERSION_ROUTINES) System.out.println( "Method = " + ReflectiveUuidCache.getSafeVariableName(methodId) + " on idName = " + ReflectiveUuidCache.getSafeVariableName(idName) );
        boolean result = PermissionFactory.getChecker().checkPermission( client, idName, methodId );
        if (Debug.CONVERSION_ROUTINES) System.out.println( "Method = " + ReflectiveUuidCache.getSafeVariableName(methodId) + " on idName = " + ReflectiveUuidCache.getSafeVariableName(idName) + " = " + result );
        return  result;
    }
    /**
     * getClient validates the request context, so an invalid context throws before any permission
     * lookup takes place.
     */
    private static boolean checkPermission( RequestContext rc, Uuid idName, Uuid methodId ) throws BaseException {
        return  checkPermission( getClient( rc ), idName, methodId );
    }
    private static Uuid[] checkPermission( RequestContext rc, Uuid[] idList, Uuid methodId ) throws BaseException {
        return  checkPermission( getClient( rc ), idList, methodId );
    }

    private static Uuid[] checkPermission( Client client, Uuid[] idList, Uuid methodId ) throws BaseException {
        return PermissionFactory.getChecker().checkPermission(client, idList, methodId, false );
    }

    // registers the container with the Authorization service
    public static void registerControlledContainer( ControlledContainer cc, CommonServices services )
            throws TransformerException
    {
        // Registers the container under its instance identifier, through the InstanceIdentifier
        // overload.
        registerObject( cc.getInstanceIdentifier(), services );
    }
    public static void registerObject( Uuid resourceTypeId, Uuid resourceInstance, Uuid resourceManager,
                CommonServices services ) throws TransformerException
    {
        // Builds the InstanceIdentifier from the three uuids in type, instance, manager order.
        registerObject(  new InstanceIdentifier( resourceTypeId, resourceInstance, resourceManager ) , services );
    }

    public static void registerObject( InstanceIdentifier resourceUuid, CommonServices services ) throws TransformerException
    {
        try {
            // Without a resource creator, the stack is dumped and registration is skipped without
            // raising an exception.
            ResourceCreator creator = getResourceCreator();
            if ( creator == null ) {
                Thread.dumpStack();
                return;
            }

            // A null role mask, which means there is no context or no subject, also ends
            // registration quietly. getRoleMask has already dumped the stack in that case.
            InstanceIdentifier roleMaskId = getRoleMask( services );
            if ( roleMaskId == null ) {
                return;
            }

            // The resource is added with the current subject's identifier, the resource identifier
            // and the role mask's instance uuid. A temporary role mask on services therefore
            // replaces the subject's own mask for this registration.
            creator.addResource( services.getContext().getSubject().getInstanceIdentifier(),
                                 resourceUuid,
                                 roleMaskId.getResourceInstance() );
        } catch ( BaseException exc ) {
            CommonServices.logAndThrow( exc );
        }
        if (Debug.CONVERSION_ROUTINES) System.out.println( "Successfully registered " + ReflectiveUuidCache.getSafeVariableName(resourceUuid.getResourceTypeId()) + " [Uuid = " + resourceUuid.getResourceInstance() + "] with Auth service" );
    }


    public static void unregisterObject( Uuid resourceInstance, CommonServices services )
            throws TransformerException
    {
        // Passes a null connection to the three-argument form, so requestDeletion receives no
        // DBConnection.
        unregisterObject( resourceInstance, services, null );
    }

    public static void unregisterObject( Uuid resourceInstance, CommonServices services, DBConnection conn )
            throws TransformerException
    {
        try {
            // nothing more to do if the permission checker has handled the deletion
            if ( PermissionCheckerImpl.requestDeletion( conn, resourceInstance ) == true ) {
                return;
            }

            ResourceCreator creator = getResourceCreator();
            if ( creator == null ) {
                Thread.dumpStack();
                return;
            }

            // Removal goes through the request context of services, whereas registration passes
            // the subject's instance identifier.
            creator.removeResource( services.getContext().getRequestContext(), resourceInstance );
        } catch ( BaseException exc ) {
            CommonServices.logAndThrow( exc );
        }
    }


    // removes the entries the user cannot read; returns null for a null vector or user
    public static ResultVector filterByRead( ResultVector filterMe, User user ) {
        if ( filterMe == null || user == null ) {
            return null;
        }

        // Removes entries in place and steps i back after each removal, so the element that shifts
        // into slot i is checked next. For example, in [a, b, c] with a unreadable, a is removed,
        // i goes from 0 to -1 and back to 0, and b is checked. Every element must be an
        // AccessControl, or the cast throws ClassCastException.
        for ( int i = 0; i < filterMe.size(); i++ ) {
            if ( ((AccessControl)filterMe.elementAt( i )).canRead( user ) == false ) {
                filterMe.removeElementAt( i );
                i--;
            }
        }
        return filterMe;
    }


    private static InstanceIdentifier getRoleMask( CommonServices services ) throws BaseException, TransformerException
    {
        // A temporary role mask on services takes precedence over the subject's identifier.
        InstanceIdentifier roleMaskId = services.getTemporaryRoleMask();
        if ( roleMaskId != null ) {
            if (Debug.CONVERSION_ROUTINES) System.out.println( "Returning Temporary RoleMask" );
            return roleMaskId;
        }

        // A missing context or subject dumps the stack and yields null, and registerObject then
        // skips the registration.
        if ( services.getContext() == null ) {
            Thread.dumpStack();
            return null;
        }
        if ( services.getContext().getSubject() == null ) {
            Thread.dumpStack();
            return null;
        }

        if (Debug.CONVERSION_ROUTINES) System.out.println( "Returning Subject RoleMask" );
        return( services.getContext().getSubject().getInstanceIdentifier() );
    }

    private static ResourceCreator getResourceCreator() throws TransformerException {
        ResourceCreator creator = null;
        try {
            // The creator is requested from the cached authorization service on each call. A
            // BaseException goes to logAndThrow.
            creator = getAuthorizationService().getResourceCreator();
        } catch ( BaseException exc ) {
            CommonServices.logAndThrow( exc );
        }
        return creator;
    }

    private static AuthorizationService getAuthorizationService() throws BaseException {
        // The service is acquired once through the server client and cached in the static field. A
        // null from acquireService throws with the acquire-service error message and leaves the
        // field null, so a later call tries again.
        if ( m_authorization_service == null ) {
            ServerClient serverClient = getServerClient();
            m_authorization_service = (AuthorizationService)serverClient.acquireService( AuthorizationService.type );
            if ( m_authorization_service == null ) {
                throw new BaseException( "ErrorMessages", ErrorMessages.m_ERROR_ACQUIRE_SERVICE );
            }
        }
        return m_authorization_service;
    }

    public static Uuid getDefaultFolder( Client client ) throws BaseException {
        // The subject's stored folder is kept only if it is the default category or the client can
        // read it. For example, a stored folder X that differs from the default and that canRead
        // rejects is replaced by the default category uuid.
        Uuid defId = getDefaultFolder( client.getSubject() );
        Uuid defCat = getDefaultCategoryUuid();
        if ( ( defCat.equals( defId ) == false ) && ( canRead( client, defId ) == false )) {
            defId = defCat;
        }
        return defId;
    }

    /**
     * Returns null only for a null subject. A subject without a property manager or without a
     * folder property gets the default category from getCategoryUuid.
     */
    public static Uuid getDefaultFolder( Subject subject ) throws TransformerException {
        Uuid result = null;
        try {
            if ( subject == null ) {
                return result;
            }

            PropertyManager propertyManager = subject.getPropertyManager();
            return getCategoryUuid( propertyManager );
        } catch ( BaseException exc ) {
            CommonServices.logAndThrow( exc );
        }
        return result;
    }
    
    
    public static UserContext getUserContext(Uuid subjectId_p) throws TransformerException {
        try {
            ServerClient sc = getServerClient( );
            // A client is created for the given subject id from the server client, and the
            // UserContext is built from that client's request context.
            Client client = sc.createSubjectClient(subjectId_p);    
            return new UserContext( new RequestContextProxy( client.getRequestContext() ) );
        } catch ( EntityNotFoundException enf ) {
            throw new ObjectNotFoundException( enf.getMessage() );
        } catch ( BaseException exc ) {
            CommonServices.logAndThrow( exc );
        }
        return null;
    }   
    
    
    public static String getEmailAddress(Subject subject) throws TransformerException    {
        try{
        		// Null is returned for a null subject, for a subject with no property manager, and
        		// for an email property that is absent or not scalar.
        		if ( subject == null )
            return null;
            
                PropertyManager propertyManager = subject.getPropertyManager();
                
                if(propertyManager == null)
                    return null;
        		
       			Property p = propertyManager.getProperty(PortalConst.M_EMAIL_ADDRESS);
        		if ( ( p != null ) && ( p instanceof ScalarProperty ))
                {
        	    	ScalarProperty prop = (ScalarProperty) p;
            
                    return prop.getValue();
                }
                
                return null;
        } catch ( BaseException ex ){
            CommonServices.logAndThrow( ex );
        }
        
        return null;
    }

    
    public static boolean checkFolderWriteAccess (CommonServices services_p)
        throws AuthorizationException, TransformerException {
        // Never returns false: a folder the user cannot write raises an AuthorizationException
        // naming the folder, so a return of true means the check passed.
        Folder folder = services_p.getFolder();
        if (!folder.canWrite(services_p.getUser())){
            throw new AuthorizationException("ErrorMessages", ErrorMessages.m_NO_WRITE_PERM, new Object[] { folder.getName() } );
        }
        
        return true;
    }

    /**
    * Adds to filteredObjects those objects whose ids pass the given permission check.
    */
    public static void filterInaccessibleObjects( Uuid permission, List objects, List filteredObjects, Uuid subjectIds[], Client client )
        throws BaseException
    {
        // Null inputs, or an empty object list, leave filteredObjects unchanged.
        if( objects == null || filteredObjects == null || subjectIds == null )
        {
            return;
        }
        
        
        int nObjects = objects.size();
        if( nObjects == 0 )
        {
            return;
        }
        
        Uuid permissions[] = null;
        
        // trim the id list to the number of objects
        
       	if(nObjects != subjectIds.length)
        {
        			// The first nObjects ids are copied into a new array so that ids and objects
        			// line up by index. subjectIds must hold at least nObjects ids, or
        			// System.arraycopy throws IndexOutOfBoundsException. For example, 5 ids for 3
        			// objects keep ids 0 to 2.
        			Uuid subjectIds2[] = new Uuid[nObjects];
        			System.arraycopy(subjectIds, 0, subjectIds2, 0, nObjects);
        			subjectIds = subjectIds2;
        } 
        
        // A null result from the checker adds nothing. Otherwise a non-null slot i means
        // objects.get(i) passes and is appended in its original order.
        if( ( permissions = checkPermission( client, subjectIds, permission)) == null )
        {
            return;
        }
        
        for( int i = 0; i < nObjects; i++ ) 
        {
            if( permissions[ i ] != null )
            {
                filteredObjects.add( objects.get( i ) );
            }
        }
    }
    
    /**
    * Adds to accessibleObjects those objects whose ids the client can read.
    */
    public static void filterUnaccessibleObjects( List objects, List accessibleObjects, Uuid subjectIds[], Client client )
        throws BaseException
    {
        // Follows the same flow as filterInaccessibleObjects, but is fixed to the read permission
        // through canRead.
        if( objects == null || accessibleObjects == null || subjectIds == null )
        {
            return;
        }
        
        int nObjects = objects.size();
        if( nObjects == 0 )
        {
            return;
        }
        
        Uuid[] readable = null;
        
        // trim the id list to the number of objects
        
       	if(nObjects != subjectIds.length)
        {
        			// The same alignment rule applies: the ids are cut to nObjects and must number
        			// at least that many.
        			Uuid subjectIds2[] = new Uuid[nObjects];
        			System.arraycopy(subjectIds, 0, subjectIds2, 0, nObjects);
        			subjectIds = subjectIds2;
        } 
        
         
        if( ( readable = canRead( client, subjectIds )) == null )
        {
            return;
        }
        
        for( int i = 0; i < nObjects; i++ ) 
        {
            if( readable[ i ] != null )
            {
                accessibleObjects.add( objects.get( i ) );
            }
        }
    }

    // The objects checked are the ids of the vector's elements (UUIDQueryUtil's Identifiers)
    public static void filterUnaccessibleObjects( com.garsaza.transformer.ResultVector objects, com.garsaza.transformer.ResultVector accessibleObjects, Client client )
        throws BaseException
    {
        // One id per element, parsed from that element's toString and kept in the same order, so
        // indexes match the objects.
        Uuid[] ids = new Uuid[ objects.size() ];
        for( int i = 0; i < ids.length; i++ )
        {
            ids[ i ] = new Uuid( objects.elementAt( i ).toString() );
        }
        // Filters the underlying vectors directly, so readable elements are appended to the vector
        // of accessibleObjects.
        filterUnaccessibleObjects( objects.getVector(), accessibleObjects.getVector(), ids, client );
    }

    // The locale of the services' user: the default locale of the global properties that the
    // user's client reaches, as CommonServices reads it for the service thread's user
    public static java.util.Locale getUserLocale( CommonServices cs ) throws BaseException
    {
        return new com.prilenor.one.client.impl.GlobalPropertiesImpl( cs.getUser().getClient().getGlobalServiceManager() ).getDefaultLocale();
    }

    public static void filterUnaccessibleObjects( List objects, List accessibleObjects, Uuid[] subjectIds, CommonServices services ) throws TransformerException
    {
        // Without a user, or without a client, nothing is added and no error is raised.
        User user = services.getUser();
        Client client = null;

        if( user != null )
        {
            client = user.getClient();
        }
        
        if( client != null )
        {
            try
            {
                ConversionRoutines.filterUnaccessibleObjects(objects, accessibleObjects, subjectIds, client );
            }
            catch( BaseException be )
            {
                // The BaseException is rewrapped as a TransformerException that carries only its
                // message.
                throw new TransformerException( be.getMessage() );
            }
        }
    }
}
