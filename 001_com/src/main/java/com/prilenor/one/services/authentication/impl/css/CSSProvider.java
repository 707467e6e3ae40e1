package com.prilenor.one.services.authentication.impl.css;

import com.prilenor.one.common.Uuid;

import java.util.Hashtable;

/**
 * The CSSProvider class is used by the CSSProviderCache to cache provider information
 * and provide access to related NTLMDomains.
 */
public class CSSProvider {

    /**
     * Unique provider id
     */
    private Uuid m_providerId;
    
    /**
     * Provider type
     */
    private String m_type;
    
    /**
     * Provider name
     */
    private String m_name;
    
    /**
     * Domains by id and by name
     */
    private Hashtable uuidToNTLMDomainMap = new Hashtable();
    /**
     * addDomain keeps both maps in step. Hashtable rejects null keys and values, so a domain with
     * a null id or name throws NullPointerException.
     */
    private Hashtable nameToNTLMDomainMap = new Hashtable();
    
    /**
     * Constructor
     * 
     * @param providerId unique provider id
     * @param type       provider type
     * @param name       provider name
     */
    public CSSProvider(Uuid providerId, String type, String name)
    {
        m_providerId = providerId;
        m_type = type;
        m_name = name;
    }
    
    /**
     * The getProviderId method returns the unique provider id
     * 
     * @return unique provider id
     */
    public Uuid getProviderId()
    {
        return m_providerId;
    }
    
    /**
     * The getProviderType method returns the provider type
     * 
     * @return provider type
     */
    public String getProviderType()
    {
        return m_type;
    }
    
    /**
     * The getProviderName method returns the provider name
     * 
     * @return provider name
     */
    public String getProviderName()
    {
        return m_name;
    }
    
    /**
     * The addDomain method adds the specified NTLMDomain to the domains
     * of the provider
     * 
     * @param domain the NTLMDomain to cache for the provider
     */
    public void addDomain(NTLMDomain domain)
    {
        // A later domain with the same id or name replaces the earlier entry only in that map, so
        // the two maps can then disagree.
        this.uuidToNTLMDomainMap.put(domain.getDomainId(), domain);
        this.nameToNTLMDomainMap.put(domain.getDomainName(), domain);
    }
    
    /**
     * The getDomain method returns the domain information of the specified NTLM
     * Domain ID.
     * 
     * @param domainId the id of the domain to get domain information for
     * @return domain information for the specified domain id
     */
    public NTLMDomain getDomain(Uuid domainId)
    {
        // Returns null when no domain with this id was added.
        return (NTLMDomain) this.uuidToNTLMDomainMap.get(domainId);
    }
    
    /**
     * The getDomain method returns the domain information of the specified NTLM
     * domain
     * 
     * @param domainName name of the domain
     * @return domain information for the specified domain name
     */
    public NTLMDomain getDomain(String domainName)
    {
    	return (NTLMDomain) this.nameToNTLMDomainMap.get(domainName);
    }
}
