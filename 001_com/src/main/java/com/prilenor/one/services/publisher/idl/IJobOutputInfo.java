package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IDate;

import org.omg.CORBA.portable.IDLEntity;

/**
Describes the output from a job submission, including information about
the collection that the output was created in.
*/
public final class IJobOutputInfo implements IDLEntity {

	/*-----------------------------------------------------------
	Contents
	-----------------------------------------------------------*/
	/**
	Information about the collection that
	the output objects were created in.
	*/
	public ICollectionInfo collectionInfo;

	/**
	Errors, warnings and info messages resulting from the job execution.
	*/
	public IExceptionableInfo exceptionInfo;

	/**
	The uuid of the executed document
	*/
	public String job;

	/**
	The completion status of the job.
	*/
	public short completionStatus;

	/**
	Unique identifiers of
	the output objects of this job.
	*/
	public String[] outputObjects;

	/**
	Rating for the output of the job.
	*/
	public short rating;

	/**
	The initial section of the output.
	*/
	public String initialSection;

	/**
	The date and time the output was produced by the executed job.
	*/
 	public IDate runDate;

	/**
	The HTML version of the output.
	*/
	public String htmlVersion;

	/*-----------------------------------------------------------
	Constructors
	-----------------------------------------------------------*/
	public IJobOutputInfo(
		ICollectionInfo collectionInfo,
		IExceptionableInfo exceptionInfo,
		String job,
		short completionStatus,
		String[] outputObjects,
		short rating,
		String initialSection,
 		IDate runDate,
		String htmlVersion) {
		// Arguments are stored as given; outputObjects stays the caller's array, and null values
		// are accepted here.
		this.collectionInfo = collectionInfo;
		this.exceptionInfo = exceptionInfo;
		this.job = job;
		// completionStatus and rating travel as 16-bit IDL shorts, so only -32768 to 32767 fit.
		this.completionStatus = completionStatus;
		this.outputObjects = outputObjects;
		this.rating = rating;
		this.initialSection = initialSection;
		// runDate keeps the caller's IDate reference, so changes to that object show through here.
		this.runDate = runDate;
		this.htmlVersion = htmlVersion;
	}
	/**
	Default constructor. Leaves all fields at their default values.
	*/
	public IJobOutputInfo() {
	}
}
