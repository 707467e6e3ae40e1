package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
Describes the version of a job: its collection version and program.
*/
public final class IJobVersionInfo implements IDLEntity {

	/*-----------------------------------------------------------
	Contents
	-----------------------------------------------------------*/
	/**
	Version information for this collection.
	*/
	public ICollectionVersionInfo cvInfo;

	/**
	Version-independent information about the program.
	*/
	public IProgramBaseInfo pgmBaseInfo;

	/**
	The client-side file name.
	*/
	public String clientFileName;

	/**
	The primary output format.
	*/
	public String primaryOutputFormat;

	/**
	The size of the file.
	*/
	public long fileSize;

	/*-----------------------------------------------------------
	Constructors
	-----------------------------------------------------------*/
	public IJobVersionInfo(
		ICollectionVersionInfo cvInfo,
		IProgramBaseInfo pgmBaseInfo,
		String clientFileName,
		String primaryOutputFormat,
		long fileSize) {
		// Values are kept as given; fileSize is a 64-bit long sent as an IDL long long, so sizes
		// past 2,147,483,647 fit.
		this.cvInfo = cvInfo;
		this.pgmBaseInfo = pgmBaseInfo;
		// Both strings may be null here; nothing in this class checks them.
		this.clientFileName = clientFileName;
		this.primaryOutputFormat = primaryOutputFormat;
		this.fileSize = fileSize;
	}
	/**
	Default constructor. Leaves all fields at their default values.
	*/
	public IJobVersionInfo() {
	}
}
