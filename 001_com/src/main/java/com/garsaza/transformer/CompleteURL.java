/*
 * Holds a URL with its container UUID, version number and an extended-URL flag; fields are set
 * only in the constructor and read through package-private getters.
 */
package com.garsaza.transformer;

class CompleteURL {
	
	private String m_url;
	private String m_containerUUID;
	private int m_version;
	private boolean m_extURL;
	
	CompleteURL(String containerUUID, int version, String url, boolean extURL){
		
		m_containerUUID= containerUUID;
		m_version=version;
		m_url=url;
		m_extURL=extURL;
		
	}

	
	String getURL(){
		return m_url;
	}
	boolean isExtendedURL(){
		
		return m_extURL;
	}
	String getContainerUUID(){
		
		return m_containerUUID;
	}
	
	int getVersion(){
		
		return m_version;
	}
	
}
