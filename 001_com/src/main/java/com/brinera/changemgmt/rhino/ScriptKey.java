package com.brinera.changemgmt.rhino;

/**
 * Key of a script in the document repository.
 */
public class ScriptKey {

	private String identifier;	
	
	/**
	 * Stores the repository key exactly as given, with no checks.
	 */
	public ScriptKey(String repositoryKey) {
		identifier = repositoryKey;		
	}
}
