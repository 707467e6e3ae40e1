package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
Describes the keywords of a business object: either the default
keywords or a set of its own.
*/
public final class IKeywordInfo implements IDLEntity {

	/*-----------------------------------------------------------
	Contents
	-----------------------------------------------------------*/
	/**
	True if the default keywords are to be used, false if
	<code>keywords</code> are to be used.
	*/
	public boolean defaultKeywords;

	/**
	The set of keywords assigned to the business object.
	*/
	public String[] keywords;

	/*-----------------------------------------------------------
	Constructors
	-----------------------------------------------------------*/
	public IKeywordInfo(boolean defaultKeywords, String[] keywords) {
		// The array is kept by reference, not copied; the helper writes it even when
		// defaultKeywords is true.
		this.defaultKeywords = defaultKeywords;
		this.keywords = keywords;
	}
	/**
	Default constructor. Leaves all fields at their default values.
	*/
	public IKeywordInfo() {
	}
}
