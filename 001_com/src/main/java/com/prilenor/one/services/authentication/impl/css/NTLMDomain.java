/*
 * Value holder for one NTLM domain: its own id, the id of its CSS provider, and its name. All
 * three are set once in the constructor and exposed only through getters.
 */
package com.prilenor.one.services.authentication.impl.css;

import com.prilenor.one.common.Uuid;

public class NTLMDomain {
	private Uuid   m_ntlmDomainId;
	private String m_domainName; 
	private Uuid   m_providerId;
	
	public NTLMDomain(Uuid ntlmDomainId, Uuid providerId, String domainName) {
		m_ntlmDomainId = ntlmDomainId;
		m_providerId   = providerId;
		m_domainName   = domainName;
	}
	
	public String getDomainName() {
		return m_domainName;
	}
	
    public Uuid getDomainId() {
		return m_ntlmDomainId;
	}
    
    public Uuid getProviderId() {
    	return m_providerId;
    }
}
