/*
 * Adds subject creation, activation, update and credential changes on top of the locator, calling
 * the same remote reference cast to ISubjectManager. Each of these calls rejects a null argument
 * before any lock or remote step, then forwards the converted values with a request context. Calls
 * that carry a password encrypt it with the shared encryption key while that key is locked, and a
 * finally block always unlocks it, passing whether the remote call completed. Those credential
 * calls use getFullIRequestContext; the others use getIRequestContext.
 */
package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectManager;
import com.prilenor.one.services.authentication.SubjectModel;
import com.prilenor.one.services.authentication.idl.ISubject;
import com.prilenor.one.services.authentication.idl.ISubjectManager;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authentication.utils.AuthenticationIdlUtility;
import com.prilenor.one.services.resourcetype.ActiveConst;
import com.prilenor.one.services.resourcetype.AuthenticationServiceConst;

/**
 * Implements the {@link com.prilenor.one.services.authentication.SubjectManager} interface.
 */
public class SubjectManagerProxy extends SubjectLocatorProxy
    implements SubjectManager
{
    /**
     * Create a new subject manager.
     *
     * @param service The base authentication service proxy
     * @param manager The subject manager
     */
    public SubjectManagerProxy( AuthenticationServiceProxy service,
        ISubjectManager manager )
    {
        // The ISubjectManager is stored as the locator reference, and getManager relies on this
        // when it casts it back.
        super( service, manager );
    }

    /**
     * {@inheritDoc}
     */
    public Subject createSubject( SubjectModel subjectModel )
        throws BaseException
    {
        // Permission is checked before the null check, so a caller without create rights gets the
        // permission error even when the model is null.
        checkPermissionEx( AuthenticationServiceConst.M_CREATE_SUBJECT );

        validateNonNull( subjectModel );

        // The cast ties this method to models built as SubjectModelProxy; any other SubjectModel
        // implementation fails here with ClassCastException.
        SubjectModelProxy modelProxy = ( SubjectModelProxy )subjectModel;
        SubjectInfo subject = modelProxy.getSubject();
        // The credential travels apart from the subject info and is sent encrypted below, not as
        // part of the converted info.
        String password = modelProxy.getCredential();

        boolean encryptSuccess = false;
        try
        {
            lockEncryptionKey();

            ISubject encryptedSubject = getManager().createSubject(
                AuthenticationIdlUtility.convert( subject ),
                CommonIdlUtility.encrypt( password, getEncryptionKey() ),
                getFullIRequestContext() );

            // Set only after the remote call returns, so the finally block can tell
            // unlockEncryptionKey whether that call completed.
            encryptSuccess = true;
            // The server's reply goes through the full-info overload, so the returned proxy holds
            // a SubjectInfo rather than a mini.
            return SubjectLocatorProxy.convert( getClient(), encryptedSubject );
        }
        catch ( Exception e )
        {
            // If convertCorbaException returns, the method ends with null.
            convertCorbaException( e );
        }
        finally
        {
            // Runs on success, on failure and after the return above, so the key lock is released
            // on every path.
            unlockEncryptionKey( encryptSuccess );
        }
        
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public void changeActivation( Subject subject, boolean activationFlag )
        throws BaseException
    {
        // Null is rejected first because the permission check that follows is called on the
        // subject itself, not on the manager.
        validateNonNull( subject );

        // requires the change-activation permission on the subject
        subject.checkPermissionEx( ActiveConst.M_CHANGE_ACTIVATION );

        try
        {
            getManager().changeActivation( CommonIdlUtility.convert( subject.getIdentifier() ),
                activationFlag, getIRequestContext() );
        }
        catch ( Exception e )
        {
            convertCorbaException( e );
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public void updateSubject( Subject subject )
        throws BaseException
    {
        validateNonNull( subject );
        
        // The cast requires a SubjectProxy; its full SubjectInfo is what gets converted and sent.
        SubjectInfo sgmp = ( ( SubjectProxy )subject ).getFull();
        
        try
        {
            getManager().updateSubject( AuthenticationIdlUtility.convert( sgmp ), getIRequestContext() );
        }
        catch ( Exception e )
        {
            convertCorbaException( e );
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setCredential( Subject subject, String newCredential )
        throws BaseException
    {
        validateNonNull( subject );

        boolean encryptSuccess = false;
        try
        {
            lockEncryptionKey();
            // The admin form sends only the new credential, with no old one, under the full
            // request context.
            getManager().setCredentialByAdmin(
                CommonIdlUtility.convert( subject.getIdentifier() ),
                CommonIdlUtility.encrypt( newCredential, getEncryptionKey() ),
                getFullIRequestContext() );

            encryptSuccess = true;
        }
        catch ( Exception e )
        {
            convertCorbaException( e );
        }
        finally
        {
            unlockEncryptionKey( encryptSuccess );
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setCredential( Subject subject, String oldCredential,
        String newCredential )
            throws BaseException
    {
        validateNonNull( subject );

        boolean encryptSuccess = false;
        try
        {
            lockEncryptionKey();

            // The key is read once while locked, so the old and new credentials are encrypted
            // under the same key.
            String encryptionKey = getEncryptionKey();
            getManager().setCredential(
                CommonIdlUtility.convert( subject.getIdentifier() ),
                CommonIdlUtility.encrypt( oldCredential, encryptionKey ),
                CommonIdlUtility.encrypt( newCredential, encryptionKey ),
                getFullIRequestContext() );

            encryptSuccess = true;
        }
        catch ( Exception e )
        {
            convertCorbaException( e );
        }
        finally
        {
            unlockEncryptionKey( encryptSuccess );
        }
    }
    
    /**
     * Retrieves the <code>ISubjectLocator</code> as an <code>ISubjectManager</code>.
     *
     * @return the ISubjectLocator as an ISubjectManager to use in methods
     */
    private ISubjectManager getManager()
    {
        // This cast holds because the constructor passes an ISubjectManager as the locator.
        return ( ISubjectManager )getLocator();
    }
    
    /**
     * If the object is null, then throws a InvalidArgumentException.
     *
     * @param object the object to validate
     * @exception InvalidArgumentException 
     */
    private void validateNonNull( Object object )
        throws BaseException
    {
        if ( object == null )
        {
            throw new InvalidArgumentException( "authentication", "AUTHEN_ArgumentNull" );
        }
    }
}
