/*
 * Adapts group management to groups supplied by CSS. It copies a CSS group's name, identity,
 * provider and NTLM domain onto the group info objects that the base SubjectGroupManagerImpl
 * stores. joinGroupsInternal is called when a subject is created: each CSS group is looked up by
 * its CSS identity, created when first seen, and then joined by the subject. Virtual folder
 * assignment is handed to CSSProviderManagerImpl, so groups follow the same domain or provider
 * folder rule as subjects.
 */
package com.prilenor.one.services.authentication.impl.css;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.impl.AuthenticationServiceImpl;
import com.prilenor.one.services.authentication.impl.SubjectGroupManagerImpl;
import com.prilenor.one.services.authentication.info.SubjectGroupInfo;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoMini;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoPartial;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.impl.Request;
import com.brinera.css.common.CSSGroupIF;

import java.util.Map;

public class CSSSubjectGroupManagerImpl extends SubjectGroupManagerImpl {
    private static Log log = Log.getLog(CSSSubjectGroupManagerImpl.class);

    public CSSSubjectGroupManagerImpl(AuthenticationServiceImpl authSvc) {
        super(authSvc);
    }
    
    /**
     * A null or empty array is a no-op, which matches CSSUtility.getGroups returning null for a
     * user with no groups. Lookups and joins go through the server client request. Group creation
     * uses the caller's request, so a new group is made in the caller's transaction.
     */
    public void joinGroupsInternal(Request req, SubjectInfo info, CSSGroupIF[] groups) throws BaseException {
        if (groups == null || groups.length <= 0) {
            return;
        }
        
        Uuid subjId = info.getIdentifier();
        Request clientRequest = req.getServerClientRequest();
        
        for (int i = 0; i < groups.length; i++) {
            CSSGroupIF group = groups[i];
            SubjectGroupInfoMini groupInfo = getSubjectGroupByCSSIdentity(clientRequest, PrefetchAdvice.MINIMAL, group.getIdentity());
            // A group seen for the first time is created from the CSS data and then joined in the
            // same pass.
            if (groupInfo == null) {
                log.info(info.getName() + " belongs to group " + group.getName() +
                         " which has not yet been added to the ASR. Adding group to ASR.");

                groupInfo = addGroupInternal(req, group);
            }
            
            // Skips the join if no group info came back from creation.
            if (groupInfo != null) {
                joinGroup(clientRequest, groupInfo.getIdentifier(), subjId, false, true, true);
            }
        }
    }
    
    /**
     * Builds a fresh group info from the CSS group and persists it through the base class
     * createGroupInternal.
     */
    SubjectGroupInfo addGroupInternal(Request req, CSSGroupIF group) throws BaseException {
        SubjectGroupInfo info = new SubjectGroupInfo();
        setGroupProperties(group, info);
        return createGroupInternal(req, info);
    }

    protected void setVirtualFolder(SubjectGroupInfoPartial info) throws BaseException {
        CSSProviderManagerImpl cssProviderMgr = getCSSProviderManager();
        cssProviderMgr.setVirtualFolder(info);
    }

    /**
     * The provider id is null when the provider name is not in the provider cache. The NTLM domain
     * is null for non-NTLM providers.
     */
    private void setGroupProperties(CSSGroupIF group, SubjectGroupInfoPartial info) throws BaseException {
        info.setName  (group.getName());
        info.setAuthenticationSystemId(getManagedAuthenticationSystemId());
        info.setDomainId              (getDomainForExternalGroups());
        info.setCSSIdentity           (group.getIdentity());
        
        Map groupInfo = group.getGroupInfo();        
        
        String providerName = CSSUtility.getProviderName(groupInfo);
        info.setProviderName(providerName);
        info.setProviderId(getCSSProviderManager().getProviderId(providerName));
        
        info.setNTLMDomain(CSSUtility.getNTLMDomain(groupInfo));
    }
    
    void updateGroupInternal(Request req, CSSGroupIF group, SubjectGroupInfoPartial info) throws BaseException {
        // Must be computed before setGroupProperties overwrites the stored name; computed
        // afterwards it would always be false.
        boolean nameChanged = !group.getName().equals(info.getName());
        
        setGroupProperties(group, info);
        // The folder is recomputed because the provider or NTLM domain may have changed along with
        // the other properties.
        setVirtualFolder(info);
        
        // Writes on the request's own connection, so the update joins the caller's transaction
        // before the change event is sent.
        getSubjectGroupDBManager().updateGroup(info, nameChanged, req.getDBConnection());
        notifyGroupChanged(req, info.getIdentifier());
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
