package com.prilenor.one.services.authentication.impl.css;

import com.prilenor.one.common.Uuid;

import java.util.ArrayList;

/**
 * The CSSProviderCache class caches CSS provider information for the
 * authentication service.
 */
public class CSSProviderCache {
    
    /**
     * Provider list
     */
    private ArrayList m_providerList = new ArrayList();
    
    /**
     * Constructor.
     */
    public CSSProviderCache()
    {
        super();
        m_providerList = new ArrayList();
    }
    
    /**
     * The getProvider method finds the provider information given a provider id
     * 
     * @param providerId the provider id to find provider information for
     * @return the provider information for the specified provider id
     */
    public CSSProvider getProvider(Uuid providerId)
    {
        int listSize = m_providerList.size();
        for (int ix = 0; ix < listSize; ix++) {
            CSSProvider provider = (CSSProvider) m_providerList.get(ix);
            // Linear search in insertion order, so with duplicate ids the first provider added
            // wins.
            if (provider.getProviderId().equals(providerId)) {
                return provider;
            }
        }
        return null;
    }

    /**
     * The getProvider method finds the provider information given a provider name
     * 
     * @param providerName provider name
     * @return the provider information for the specified provider name
     */
    public CSSProvider getProvider(String providerName)
    {
        int listSize = m_providerList.size();
        for (int ix = 0; ix < listSize; ix++) {
            CSSProvider provider = (CSSProvider) m_providerList.get(ix);
            // Names are compared case-sensitively. A cached provider with a null name throws
            // NullPointerException here.
            if (provider.getProviderName().equals(providerName)) {
                return provider;
            }
        }
        return null;
    }
    
    /**
     * The getNTLMDomain method searches the cached provider information
     * for the specified NTLM Domain ID and returns the information about
     * the domain.
     * 
     * @param domainId the id of the domain to get information for
     * @return the information for the domain or null if the information
     *         cannot be found
     */
    public NTLMDomain getNTLMDomain(Uuid domainId)
    {
        NTLMDomain ntlmDomain = null;
        
        int listSize = m_providerList.size();
        for (int ix = 0; ix < listSize; ix++) {
            CSSProvider provider = (CSSProvider) m_providerList.get(ix);
            // The first provider holding the domain id wins, and null means no provider has it.
            ntlmDomain = provider.getDomain(domainId);
            if (ntlmDomain != null) {
                break;
            }
        }
        
        return ntlmDomain;
    }
    
    /**
     * The addProvider method adds a provider to the global provider cache
     * 
     * @param provider the provider to add to the cache
     */
    public void addProvider(CSSProvider provider)
    {
        // No duplicate check is made, so the same provider or id can be added twice.
        m_providerList.add(provider);
    }

    /**
     * The getProviders methods returns the list of cached CSS providers
     * 
     * @return the list of cached CSS providers
     */
    public ArrayList getProviders()
    {
        // This is the cache's own list, so changes made by the caller change the cache.
        return m_providerList;
    }
}
