package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
Defines the information required to link a business object.
*/
public final class ILinkInfo implements IDLEntity {

	/*-----------------------------------------------------------
	Contents
	-----------------------------------------------------------*/
	/**
	The information common to all business objects.
	*/
	public IBaseObjectInfo baseInfo;

	/**
	Information about the keywords assigned to
	the business object.
	*/
	public IKeywordInfo keywords;

	/**
	The object that the link points to.
	*/
	public String referencedObject;

	/*-----------------------------------------------------------
	Constructors
	-----------------------------------------------------------*/
	public ILinkInfo(
		IBaseObjectInfo baseInfo,
		IKeywordInfo keywords,
		String referencedObject) {
		// References are kept as given; the keywords object is shared with the caller, not copied.
		this.baseInfo = baseInfo;
		this.keywords = keywords;
		this.referencedObject = referencedObject;
	}
	/**
	Default constructor. Sets <code>keywords</code> and
	<code>baseInfo</code> to null.
	*/
	public ILinkInfo() {
		// referencedObject is left at its Java default of null too.
		this.baseInfo = null;
		this.keywords = null;
	}
}
