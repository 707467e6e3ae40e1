package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
Provides information about a job's parameters, required files,
type of output data, product and program.
*/
public final class IJobInfo implements IDLEntity {

	/*-----------------------------------------------------------
	Contents
	-----------------------------------------------------------*/
	/**
	Information about the versioned collection of the job.
	*/
	public IVersionedCollectionInfo collectionInfo;

	/**
	The parameters of this job.
	*/
	public IParameterInfo [] param;

	/**
	The data of the job object.
	*/
	public IPODataMover objectData;

	/**
	The uuid of the metatype of the output objects.
	*/
	public String outputMetatype;
	
	/**
	The uuid of the product
	*/
	public String product;

	/**
	The uuid of the program
	*/
	public String program;

	/**
	The uuids of the files needed to
	execute this job.
	*/
	public String[] requiredFiles;

	/**
	True if single sign-on is allowed,
	false otherwise.
	*/
	public boolean ssoAllowed;

	/**
	True if single sign-on is supported,
	false otherwise.
	*/
	public boolean ssoSupported;

	/*-----------------------------------------------------------
	Constructors
	-----------------------------------------------------------*/
	public IJobInfo(
		IVersionedCollectionInfo collectionInfo,
		IParameterInfo[] param,
		IPODataMover objectData,
		String outputMetatype,
		String product,
		String program,
		String[] requiredFiles,
		boolean ssoAllowed,
		boolean ssoSupported) {
		// Every argument is stored as given, with no null check and no copy, so the arrays stay
		// shared with the caller and later edits to them show up here and in anything written
		// afterwards.
		this.collectionInfo = collectionInfo;
		this.param = param;
		this.objectData = objectData;
		this.outputMetatype = outputMetatype;
		this.product = product;
		this.program = program;
		this.requiredFiles = requiredFiles;
		// ssoAllowed and ssoSupported are independent flags; nothing here ties one to the other.
		this.ssoAllowed = ssoAllowed;
		this.ssoSupported = ssoSupported;
	}
	/**
	Default constructor. Leaves all fields at their default values.
	*/
	public IJobInfo() {
	}
}
