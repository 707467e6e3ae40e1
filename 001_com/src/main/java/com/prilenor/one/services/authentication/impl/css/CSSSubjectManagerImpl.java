/*
 * Creates and updates subjects from CSS user records. There are two creation paths.
 * addSubjectInternal(CSSUserIF) builds its own request as the owner of external subjects.
 * createSubjectForExternalUser resolves a subject name to exactly one CSS user, rejects it if
 * another subject already holds that CSS identity, and creates it in the caller's request. Both
 * paths fetch the user's CSS groups while autocommit is still on. They then create the subject and
 * join its groups in one transaction, which is rolled back on any Throwable. setSubjectProperties
 * is where CSS user attributes are mapped onto subject info, and updates use it too.
 */
package com.prilenor.one.services.authentication.impl.css;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.impl.AuthenticationServiceImpl;
import com.prilenor.one.services.authentication.impl.SubjectManagerImpl;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authentication.info.SubjectInfoMini;
import com.prilenor.one.services.authentication.info.SubjectInfoPartial;
import com.prilenor.one.services.impl.Request;
import com.prilenor.one.utils.SimpleUtility;
import com.brinera.css.CSSAPIIF;
import com.brinera.css.CSSException;
import com.brinera.css.common.CSSGroupIF;
import com.brinera.css.common.CSSUserIF;
import com.garsaza.transformer.DBConnection;

import java.util.Map;

public class CSSSubjectManagerImpl extends SubjectManagerImpl {
    Log log = Log.getLog(CSSSubjectManagerImpl.class);
    
    public CSSSubjectManagerImpl(AuthenticationServiceImpl authSvc) {
        super(authSvc);
    }
    
    /**
     * Owns the whole request: it creates it, runs the transaction and finishes it in the finally
     * block.
     */
    void addSubjectInternal(CSSUserIF cssUser) throws BaseException {
        // The request runs as the configured owner of external subjects and groups.
        Uuid subjectOwnerId = getManagedAuthenticationSystemAsExternal().getOwnerForExternalSubjectsAndGroups();
        
        Client client = getServerClient().createSubjectClient(subjectOwnerId);
        Request req = new Request(client.getRequestContext(), this.getService(), this.getDBManager());
        CSSGroupIF[] groups = null;
        
        boolean usingExternalGroups = isUsingExternalGroups();
        if (usingExternalGroups) {
            // should be called before setting the autocommit to false as we do a backend css query
            // to fetch the groups for this user
            groups = CSSUtility.getGroups(getCSS(), cssUser);
        }

        DBConnection conn = req.getDBConnection();
        // setAutoCommit hands back the previous value so the finally block can pass it on.
        boolean oldAutoCommitValue = setAutoCommit(conn, false);
        
        try {
            SubjectInfo info = addSubjectInternal(req, cssUser);
   
            if (usingExternalGroups) {
                getCSSSubjectGroupManager().joinGroupsInternal(req, info, groups);
            }
        } catch (Throwable t) {
            rollback(conn);
            throwBaseException(conn, t);
        } finally {
            // Runs after a rollback too and is given the saved autocommit value. The request is
            // finished last.
            commitAndResetIfNecessary(conn, oldAutoCommitValue);
            req.finish();
        }
    }
 
    /**
     * Does no transaction handling of its own; the caller's request and connection govern it.
     */
    SubjectInfo addSubjectInternal(Request req, CSSUserIF cssUser) throws BaseException {
        SubjectInfo info = new SubjectInfo();
        setSubjectProperties(cssUser, info);
        
        return createSubjectInternal(req, info, null);
    }

    private void setSubjectProperties(CSSUserIF user, SubjectInfoPartial info) throws BaseException {
        info.setName (CSSUtility.getLoginName(user));
        
        // an existing full name is kept, otherwise one is built from
        // whatever first and last name the css user object supplies
        if (SimpleUtility.isNullOrEmpty(info.getFullName())) {
            String fname = user.getFirstName();
            String lname = user.getLastName();
            boolean nofname = SimpleUtility.isNullOrEmpty(fname);
            boolean nolname = SimpleUtility.isNullOrEmpty(lname);
            
            if (nofname && nolname) {
                // default full name to subject name if both first and last are missing
                info.setFullName(info.getName());
            } else {
                // For example, first name Ana with no last name gives "Ana " with a trailing
                // space, and no first name with last name Lee gives "Lee".
                StringBuffer fullName = new StringBuffer();
                if (!nofname) {
                    fullName.append(fname).append(" ");
                }
                if (!nolname) {
                    fullName.append(lname);
                }
                info.setFullName(fullName.toString());
            }
        }
        info.setAuthenticationSystemId(getManagedAuthenticationSystemId());
        info.setDomainId              (getDomainForExternalUsers());       
        info.setCSSIdentity           (user.getIdentity());        
    
        Map userInfo = user.getUserInfo();
    
        // The provider id stays null if this provider name is not yet in the provider cache.
        String providerName = CSSUtility.getProviderName(userInfo);
        info.setProviderName(providerName);
        info.setProviderId(getCSSProviderManager().getProviderId(providerName));
        info.setNTLMDomain(CSSUtility.getNTLMDomain(userInfo));       
    }

    protected void setVirtualFolder(SubjectInfoPartial info) throws BaseException {
        CSSProviderManagerImpl cssProviderMgr = getCSSProviderManager();
        cssProviderMgr.setVirtualFolder(info);
    }
    
    protected SubjectInfo createSubjectForExternalUser(Request req, SubjectInfo info) throws BaseException {
        CSSAPIIF css = getCSS();
        getSubjectGroupManager();

        String subjectName = info.getName();
        CSSUserIF[] users = null;
        try {
            // A CSS lookup failure is logged with its cause and reported as a BaseException with
            // the CSSGetUsersFailed key.
            users = css.getUsers(CSSUtility.getDefaultContext(), subjectName);
        } catch (CSSException e) {
            log.error( "css.getUsers() failed for user " + subjectName, e);
            throw new BaseException ("authentication", "AUTHEN_CSSGetUsersFailed");
        }
        
        // A null result counts as zero matches. Zero users raises UnsupportedException, and two or
        // more users with that name raise InvalidNameException as not uniquely resolvable.
        switch (users == null ? 0 : users.length) {
            case 0:
                throw new UnsupportedException ("authentication", "AUTHEN_ExternalAuthenticationSystemSubjectNameInvalid");
            case 1:
                break;
             default:
                throw new InvalidNameException("authentication",
                                               "AUTHEN_CSSNameNotUniquelyIdentifiesUser",
                                               subjectName,
                                               InvalidNameException.NAME_NOT_UNIQUELY_RESOLVABLE);
        }
        
        // exactly 1 CSS user found with this name
        CSSUserIF css_user = users[0];
        // need to check and ensure that there is not another external login
        // account that is using the same network id
        Request minReq = new Request(getServerClientRequestContext(), getService(), getDBManager());        
        try {
            // Checks the CSS identity within the managed authentication system. An active holder
            // and an inactive holder produce different message keys, but both are unique-name
            // violations.
            SubjectInfoMini subjectMini = getSubjectLocator().getSubjectByCSSIdentity(minReq, PrefetchAdvice.MINIMAL, css_user.getIdentity(), getManagedAuthenticationSystemId());
            if (subjectMini != null) {                
                if (subjectMini.isActive()) {
                    throw new InvalidNameException("authentication",
                            "AUTHEN_SubjectNameUniquenessViolation", subjectMini.getName(),
                            InvalidNameException.UNIQUE_NAME_VIOLATION);
                }
                throw new InvalidNameException("authentication",
                        "AUTHEN_InactiveSubjectForUserExists", subjectMini.getName(),
                        InvalidNameException.UNIQUE_NAME_VIOLATION);
            }
        } finally {
            // The lookup request is finished even when a violation is thrown.
            finish(minReq);
        }
        
        // info is filled from the CSS user only after every check has passed.
        setSubjectProperties(css_user, info);
        
        // should be called before setting the autocommit to false as we do a backend css query
        // to fetch the groups for this user       
        CSSGroupIF[] groups = null;
        boolean usingExternalGroups = isUsingExternalGroups();
        if (usingExternalGroups) {
            groups = CSSUtility.getGroups(css, css_user);
        }

        DBConnection conn = req.getDBConnection();
        
        boolean oldAutoCommitValue = setAutoCommit(conn, false);
        try {
            SubjectInfo newInfo = createSubjectInternal(req, info, null);
    
            if (usingExternalGroups) {
                getCSSSubjectGroupManager().joinGroupsInternal(req, newInfo, groups);
                // Re-reads the subject with full prefetch so the returned info includes the group
                // memberships just added.
                newInfo = (SubjectInfo) getSubject(req, PrefetchAdvice.FULL, newInfo.getIdentifier(), true);
            }
     
            return newInfo;
        } catch (Throwable t) {
            rollback(conn);
            throwBaseException(conn, t);
            return null;
        } finally {
            // Only the autocommit state is handled here; req belongs to the caller and is not
            // finished.
            commitAndResetIfNecessary(conn, oldAutoCommitValue);
        }
    }
    
    /**
     * Applies fresh CSS properties, recomputes the folder, and writes on the request's connection
     * with no transaction handling of its own. Listeners are notified afterwards.
     */
    public void updateSubjectInternal(Request req, CSSUserIF subject, SubjectInfoPartial info) throws BaseException {
        setSubjectProperties(subject, info);
        setVirtualFolder(info);
        
        getSubjectDBManager().updateSubject(info, req.getDBConnection());
        getEventManager().notifySubjectChanged(info.getIdentifier());
    }
    
    /**
     * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
