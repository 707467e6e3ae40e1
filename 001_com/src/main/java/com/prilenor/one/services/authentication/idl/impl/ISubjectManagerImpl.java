/*
 * Adds subject write operations on top of the lookups inherited from ISubjectLocatorImpl,
 * forwarding each one to the SubjectManagerImpl given to the constructor. Credentials arrive as
 * IEncryptedText and become plain strings before reaching the manager. To decrypt them, the code
 * reads the business-service proxy id from the request context, fetches the service's encryption
 * key for that id, and applies ServicesIdlUtility.decrypt. Each operation builds its request first
 * and does conversion and decryption inside the same try, so their failures take the common
 * CommonIdlUtility.convert path, and it always completes the request in finally.
 */
package com.prilenor.one.services.authentication.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.idl.ISubject;
import com.prilenor.one.services.authentication.idl.ISubjectManagerOperations;
import com.prilenor.one.services.authentication.idl.ISubjectManagerPOATie;
import com.prilenor.one.services.authentication.impl.SubjectManagerImpl;
import com.prilenor.one.services.authentication.utils.AuthenticationIdlUtility;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.utils.ServicesIdlUtility;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * Inherits every lookup operation, so a single servant of this type answers both read and write
 * calls.
 */
public class ISubjectManagerImpl extends ISubjectLocatorImpl implements ISubjectManagerOperations {
    /**
     * Shadows nothing visible from the superclass, whose log is private; requests made here are
     * logged under this class.
     */
    private static Log log;

    /**
     * Wraps a new servant in a tie bound to p_parentPoa.
     */
    public static ISubjectManagerPOATie _create(POA p_parentPoa, SubjectManagerImpl p_manager)
        throws SystemException
    {
        ISubjectManagerOperations servant = new ISubjectManagerImpl(p_manager);
        return new ISubjectManagerPOATie(servant, p_parentPoa);
    }

    // Constructor
    //******************************************************************************
    public ISubjectManagerImpl(SubjectManagerImpl p_manager) {
        super(p_manager);
    }

    // Operations
    //******************************************************************************
    public ISubject createSubject(ISubject p_subject, IEncryptedText p_credential,
            IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        // Taken before the try, so a cast failure here bypasses the exception mapping.
        SubjectManagerImpl manager = getManager();
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest(
                "createSubject", p_requestContext, manager, log);
            // The credential is decrypted after the request exists and before the manager call, so
            // a decryption failure never reaches createSubject and is still completed in finally.
            return AuthenticationIdlUtility.convert(
                manager.createSubject(request, AuthenticationIdlUtility.convert(p_subject),
                    this.decrypt(p_credential, p_requestContext)));
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
            return null;
        } finally {
            IRequest.complete(request);
        }
    }

    public void setCredentialByAdmin(String p_subjectUuid, IEncryptedText p_credential,
            IRequestContext p_requestContext)
            throws SystemException, IBaseException
    {
        SubjectManagerImpl manager = getManager();
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest("setCredentialByAdmin",
                p_requestContext, manager, log);
            // The administrator path needs only the new credential, and it passes a constant false
            // that callers cannot set.
            manager.setCredential(request,CommonIdlUtility.convertToUuid(p_subjectUuid),
                this.decrypt(p_credential, p_requestContext), false);
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
        } finally {
            IRequest.complete(request);
        }
    }

    public void setCredential(String p_subjectUuid, IEncryptedText p_oldCredential,
            IEncryptedText p_newCredential, IRequestContext p_requestContext)
            throws SystemException, IBaseException
    {
        SubjectManagerImpl manager = getManager();
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest("setCredential",
                p_requestContext, manager, log);
            CommonIdlUtility.convert(p_requestContext);
            // The proxy id is derived once and reused for both credentials, so the old and the new
            // value are decrypted with the same key.
            Uuid proxyId = CommonIdlUtility.convertBusinessServiceProxyId(p_requestContext);
            // Uses the setCredential overload that takes the old and new credentials, unlike the
            // administrator path.
            manager.setCredential(request,CommonIdlUtility.convertToUuid(p_subjectUuid),
                this.decrypt(p_oldCredential, proxyId),
                this.decrypt(p_newCredential, proxyId));
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
        } finally {
            IRequest.complete(request);
        }
    }

    public void updateSubject(ISubject p_subject, IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        SubjectManagerImpl manager = getManager();
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest("updateSubject",
                p_requestContext, manager, log);
            manager.updateSubject(request,AuthenticationIdlUtility.convert(p_subject));
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
        } finally {
            IRequest.complete(request);
        }
    }

    public void changeActivation(String p_subjectUuid, boolean p_isActive,
            IRequestContext p_requestContext)
        throws SystemException, IBaseException
    {
        SubjectManagerImpl manager = getManager();
        IAuthenticationServiceRequest request = null;
        try {
            request = new IAuthenticationServiceRequest("changeActivation",
                p_requestContext, manager, log);
            // The trailing false is fixed, so callers choose only the uuid and the active state.
            manager.changeActivation(request,CommonIdlUtility.convertToUuid(p_subjectUuid), p_isActive, false);
        } catch (Throwable t) {
            CommonIdlUtility.convert(t, log);
        } finally {
            IRequest.complete(request);
        }
    }

    //******************************************************************************
    private SubjectManagerImpl getManager() {
        // The constructor passes a SubjectManagerImpl to the superclass, which is what this cast
        // relies on.
        return (SubjectManagerImpl)this.getLocator();
    }

    /**
     * Decrypts with the proxy id taken from the request context; the overload below does the
     * actual key lookup.
     */
    private String decrypt(IEncryptedText p_text, IRequestContext p_requestContext)
            throws BaseException
    {
        Uuid proxyId = CommonIdlUtility.convertBusinessServiceProxyId(p_requestContext);
        return this.decrypt(p_text, proxyId);
    }

    private String decrypt(IEncryptedText p_text, Uuid p_proxyId)
            throws BaseException
    {
        SubjectManagerImpl manager = this.getManager();
        // The key comes from the manager's service for the given proxy id, so a different proxy id
        // in the context selects a different key.
        return ServicesIdlUtility.decrypt(p_text,
            manager.getService().getEncryptionKey(p_proxyId));
    }

    /**
     * Resolves a class by name, turning ClassNotFoundException into NoClassDefFoundError.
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
        // Assigns log at class load, before any request can be built.
        log = Log.getLog(class$("com.prilenor.one.services.authentication.idl.impl.ISubjectManagerImpl"));
    }

}
