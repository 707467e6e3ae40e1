package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
Describes the business object that a particular object links to.
*/
public final class ILinkableInfo implements IDLEntity {

	/*-----------------------------------------------------------
	Contents
	-----------------------------------------------------------*/
	/**
	Uuid of the linked object.
	*/
	public String dest;

	/*-----------------------------------------------------------
	Constructors
	-----------------------------------------------------------*/
	public ILinkableInfo(String dest) {
		// dest is stored as given, including null; nothing here checks that it is a uuid.
		this.dest = dest;
	}
	/**
	Default constructor.
	*/
	public ILinkableInfo() {
	}
}
