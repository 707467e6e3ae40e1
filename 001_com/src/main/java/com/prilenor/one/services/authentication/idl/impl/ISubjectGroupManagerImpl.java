/*
 * Exposes subject-group management as a CORBA servant: _create ties a new instance to a parent
 * POA, and each operation forwards to the SubjectGroupManagerImpl handed to the superclass. Every
 * operation follows the same sequence: build an IAuthenticationServiceRequest named after the
 * operation, convert the IDL arguments (string uuids, string arrays, ISubjectGroup) to internal
 * types, call the manager, and convert any result back. Any Throwable is routed through
 * CommonIdlUtility.convert with this class's log, and the request is passed to IRequest.complete
 * in a finally block.
 */
package com.prilenor.one.services.authentication.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.idl.ISubjectGroup;
import com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations;
import com.prilenor.one.services.authentication.idl.ISubjectGroupManagerPOATie;
import com.prilenor.one.services.authentication.impl.SubjectGroupManagerImpl;
import com.prilenor.one.services.authentication.utils.AuthenticationIdlUtility;
import com.prilenor.one.services.idl.impl.IRequest;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * Group read operations come from ISubjectGroupLocatorImpl; this subclass adds the write
 * operations and reaches the same backing object through getManager.
 */
public class ISubjectGroupManagerImpl extends ISubjectGroupLocatorImpl
    implements ISubjectGroupManagerOperations {
    /**
     * Set once by the static initializer, so every request created here logs under this class
     * rather than under the superclass.
     */
    private static Log log;

    /**
     * Builds the servant and wraps it in a tie bound to p_parentPoa; the tie, not this object, is
     * what gets activated and receives remote calls.
     */
    public static ISubjectGroupManagerPOATie _create(POA p_parentPoa, SubjectGroupManagerImpl p_manager)
        throws SystemException
    {
        ISubjectGroupManagerOperations servant = new ISubjectGroupManagerImpl(p_manager);
        return new ISubjectGroupManagerPOATie(servant, p_parentPoa);
    }

    // Constructor
    //******************************************************************************
    public ISubjectGroupManagerImpl(SubjectGroupManagerImpl p_manager)
    {
        super(p_manager);
    }

    // Operations
    //******************************************************************************
    public ISubjectGroup createGroup(ISubjectGroup p_group, IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        // Fetched before the try, so a failing cast here escapes without passing through
        // CommonIdlUtility.convert.
        SubjectGroupManagerImpl manager = getManager();
        // Starts as null so the finally block can still run if the request constructor itself
        // throws; in that case complete receives null.
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest(
                "createGroup", p_requestContext, manager, log);
            // The group is converted twice: the incoming IDL group becomes an internal one for the
            // manager, and the stored group the manager returns is converted back to IDL for the
            // caller.
            return AuthenticationIdlUtility.convert(manager.createGroup(request,
                AuthenticationIdlUtility.convert(p_group)));
        } catch (Throwable t) {
            // The null returned next reaches the caller only if convert returns instead of
            // throwing the mapped exception.
            CommonIdlUtility.convert(t, log);
            return null;
        } finally {
            // Runs on success and on failure, so each request created above is completed exactly
            // once per call.
            IRequest.complete(request);
        }
    }

    public void updateGroup(ISubjectGroup p_group, IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        SubjectGroupManagerImpl manager = getManager();
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest(
                "updateGroup", p_requestContext, manager, log);
            manager.updateGroup(request, AuthenticationIdlUtility.convert(p_group));
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
        } finally {
            IRequest.complete(request);
        }
    }

    public void changeActivation(String p_groupUuid, boolean p_isActive,
            IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        SubjectGroupManagerImpl manager = getManager();
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest(
                "changeActivation", p_requestContext, manager, log);
            // The trailing false is fixed here, so remote callers control only the uuid and the
            // active state.
            manager.changeActivation(request,CommonIdlUtility.convertToUuid(p_groupUuid),
                p_isActive, false);
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
        } finally {
            IRequest.complete(request);
        }
    }


    public void joinGroup(String p_subjectUuid,String p_groupUuid, boolean p_wait,
            IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        SubjectGroupManagerImpl manager = getManager();
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest(
                "joinGroup", p_requestContext, manager, log);
            // Both uuids are parsed from strings inside the try, so a malformed uuid takes the
            // same exception path as a manager failure; the trailing true and false are constants,
            // leaving only p_wait to the caller.
            manager.joinGroup(request,CommonIdlUtility.convertToUuid(p_subjectUuid),
                CommonIdlUtility.convertToUuid(p_groupUuid), p_wait, true, false);
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
        } finally {
            IRequest.complete(request);
        }
    }

    public void joinGroups(String[] p_subjectUuids,String p_groupUuid, boolean p_wait,
            IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        SubjectGroupManagerImpl manager = getManager();
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest(
                "joinGroups", p_requestContext, manager, log);
            // Many subjects join one group in a single manager call: the array becomes a uuid
            // list, while the group stays a single uuid.
            manager.joinGroups(request,CommonIdlUtility.convertToUuidList(p_subjectUuids),
                CommonIdlUtility.convertToUuid(p_groupUuid), p_wait, false);
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
        } finally {
            IRequest.complete(request);
        }
    }

    public void unjoinGroup(String p_subjectUuid,String p_groupUuid, boolean p_wait,
            IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        SubjectGroupManagerImpl manager = getManager();
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest(
                "unjoinGroup", p_requestContext, manager, log);
            // Mirrors joinGroup, with the same fixed true and false trailing flags.
            manager.unjoinGroup(request,CommonIdlUtility.convertToUuid(p_subjectUuid),
                CommonIdlUtility.convertToUuid(p_groupUuid), p_wait, true, false);
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
        } finally {
            IRequest.complete(request);
        }
    }

    public void unjoinGroups(String[] p_subjectUuids,String p_groupUuid, boolean p_wait,
            IRequestContext p_requestContext)
            throws SystemException, IBaseException {
        SubjectGroupManagerImpl manager = getManager();
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest(
                "unjoinGroups", p_requestContext, manager, log);
            // Mirrors joinGroups for removal, with the same fixed trailing false.
            manager.unjoinGroups(request,CommonIdlUtility.convertToUuidList(p_subjectUuids),
                CommonIdlUtility.convertToUuid(p_groupUuid), p_wait, false);
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
        } finally {
            IRequest.complete(request);
        }
    }

    public void addMembers(String p_groupUuid,String[] p_subjectUuids, String[] p_groupUuids,
            IRequestContext p_requestContext)
            throws SystemException, IBaseException {
        SubjectGroupManagerImpl manager = getManager();
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest(
                "addMembers", p_requestContext, manager, log);
            // A group's members may be subjects, groups or both: the two arrays are converted
            // separately and passed as distinct lists alongside the target group uuid.
            manager.addMembers(request,CommonIdlUtility.convertToUuid(p_groupUuid),
                CommonIdlUtility.convertToUuidList(p_subjectUuids),
                CommonIdlUtility.convertToUuidList(p_groupUuids));
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
        } finally {
            IRequest.complete(request);
        }
    }

    public void removeMembers(String p_groupUuid,String[] p_subjectUuids, String[] p_groupUuids,
            IRequestContext p_requestContext)
            throws SystemException, IBaseException {
        SubjectGroupManagerImpl manager = getManager();
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest(
                "removeMembers", p_requestContext, manager, log);
            // Takes the same three arguments as addMembers, in the same order.
            manager.removeMembers(request,CommonIdlUtility.convertToUuid(p_groupUuid),
                CommonIdlUtility.convertToUuidList(p_subjectUuids),
                CommonIdlUtility.convertToUuidList(p_groupUuids));
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
        } finally {
            IRequest.complete(request);
        }
    }

    // Helper methods
    //**************************************************************************************
    SubjectGroupManagerImpl getManager() {
        // The constructor passes a SubjectGroupManagerImpl to the superclass, and this cast relies
        // on the superclass handing back that same object.
        return (SubjectGroupManagerImpl)getSubjectGroupLocator();
    }

    /**
     * Loads a class by name and turns a ClassNotFoundException into a NoClassDefFoundError, so a
     * failure during static initialization surfaces as an Error.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    static {
        // Runs once at class load, before any operation can use log.
        log = Log.getLog(class$("com.prilenor.one.services.authentication.idl.impl.ISubjectGroupManagerImpl"));
    }

}
