/*
 * Keeps the stored CSS providers in step with the providers the CSS API reports, and maps between
 * provider names, provider ids and NTLM domain ids. synchronizeProviders reads every provider name
 * from CSS first. It then inserts each name that the provider database manager does not yet know,
 * all over one borrowed connection. Name and id lookups read the provider cache held by the
 * ProviderDBManager. getDomainId creates and stores an NTLM domain the first time a provider is
 * asked for it, and setVirtualFolder uses that id or the provider id.
 */
package com.prilenor.one.services.authentication.impl.css;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.impl.AuthenticationServiceImpl;
import com.prilenor.one.services.authentication.impl.BaseManagerImpl;
import com.prilenor.one.services.authentication.impl.database.ProviderDBManager;
import com.prilenor.one.services.authentication.info.BaseAuthenticationInfo;
import com.brinera.css.CSSAPIIF;
import com.brinera.css.CSSException;
import com.garsaza.transformer.DBConnection;

import java.util.ArrayList;

public class CSSProviderManagerImpl extends BaseManagerImpl {
    private static Log log = Log.getLog(CSSProviderManagerImpl.class);
    
    public CSSProviderManagerImpl(AuthenticationServiceImpl authSvc) {
        super(authSvc);
    }
    
    /**
     * Works in two phases. All CSS reads finish before any connection is taken, so a CSS failure
     * never holds a database connection. For example, if CSS reports [A, B] and A is already
     * stored, only B is inserted.
     */
    void synchronizeProviders(CSSAPIIF css) throws BaseException {
        DBConnection conn = null;
        ArrayList providerNameList = new ArrayList();
        ProviderDBManager providerDBMgr = getProviderDBManager();
        
        try {
            // Uses the shared default context rather than a fresh map.
            String[] providerNames = css.getProviderNames(CSSUtility.getDefaultContext());
            for (int i = 0; i < providerNames.length; i++) {
                if (providerDBMgr.getCSSProvider(providerNames[i]) == null) {
                	providerNameList.add(providerNames[i]);
                }
            }
        } catch (CSSException e) {
        	// A CSS failure is logged with its CSS error code and wrapped in a BaseException
        	// before anything has been written.
        	log.error("Failed while retrieving CSSProviders. CSS ErrorCode: " + e.getErrorCode() + ". " + "Msg: " + e.getMessage());
            throw new BaseException(e);
        }
        
        try {
        	int size = providerNameList.size();
        	// A connection is borrowed only when there is at least one new provider to insert.
        	if (size > 0) {
                conn = getDBManager().getDBConnection();           
		        // The name list carries no provider type, so every newly inserted provider is
		        // recorded as UNKNOWN under a freshly generated id.
		        String type = "UNKNOWN";
        		for (int i = 0; i < size; i++) {
	                providerDBMgr.createCSSProvider(new CSSProvider(new Uuid(true), type, (String)providerNameList.get(i)), conn);
        		}
        	}
        } catch (BaseException e) {
        	log.error("Failed while storing CSSProviders. Msg: " + e.getMessage());
            // conn is still null here if the failure came from getting the connection itself.
            throwDatabaseException(conn, e);
        } finally {
            // Returns the connection to the DB manager whether the inserts succeeded or failed.
            if (conn != null) {
                getDBManager().putDBConnection(conn);
            }
        }
    }
    
    public ArrayList getCSSProviders() throws BaseException {
        return getProviderDBManager().getProviderCache().getProviders();
    }

    /**
     * Looks the name up in the provider cache and returns null when the cache has no provider of
     * that name.
     */
    Uuid getProviderId(String providerName) throws BaseException {
        CSSProvider provider = getProviderDBManager().getProviderCache().getProvider(providerName);
        
        if (provider != null) {
            return provider.getProviderId();
        } else {
            return null;
        }
    }

    /**
     * Reverse of getProviderId: looks up by id in the cache and returns null when the id is
     * unknown.
     */
    String getProviderName(Uuid providerId) throws BaseException {
        CSSProvider provider = getProviderDBManager().getProviderCache().getProvider(providerId);

        if (provider != null) {
            return provider.getProviderName();
        } else {
            return null;
        }
    }
    
    /**
     * Reads the provider through the database manager, not the cache. Returns null for an unknown
     * provider id. If the provider lacks the domain, it stores a new domain with a fresh id.
     * Synchronization on this instance keeps two threads from running the check and create steps
     * at the same time.
     */
    synchronized Uuid getDomainId(String domainName, Uuid providerId) throws BaseException {
        ProviderDBManager providerDBMgr = getProviderDBManager();
        CSSProvider provider = providerDBMgr.getCSSProvider(providerId);
        if (provider != null) {
            NTLMDomain domain = provider.getDomain(domainName);
            if (domain != null) {
                return domain.getDomainId();
            } else {
                // The id is generated before the insert so the same id can be returned to the
                // caller.
                domain = new NTLMDomain(new Uuid(true), providerId, domainName);
                DBConnection conn = null;
                try {
                    conn = getDBManager().getDBConnection();
                    providerDBMgr.createNTLMDomain(providerId, domain, conn);
                } catch (BaseException e) {
                    throwDatabaseException(conn, e);
                } finally {
                    if (conn != null) {
                        // The connection goes back to the DB manager even when the insert fails.
                        getDBManager().putDBConnection(conn);
                    }
                }
                return domain.getDomainId();
            }
        } else {
            return null;
        }
    }
    
    // Virtual folder for NTLM subjects is the domain id, for non-NTLM subjects it is the provider id
    public void setVirtualFolder(BaseAuthenticationInfo info) throws BaseException {
        String domainName = info.getNTLMDomain();
        Uuid providerId = info.getProviderId();
        
        // A null domain name is what CSSUtility.getNTLMDomain yields for non-NTLM providers. If
        // getDomainId finds no provider, the folder id is set to null.
        if (domainName == null) {
            info.setVirtualFolderId(providerId);
        } else {
            info.setVirtualFolderId(getDomainId(domainName, providerId));
        }
    }

    /**
     * Resolves a class by name and turns the checked ClassNotFoundException into an unchecked
     * NoClassDefFoundError.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
