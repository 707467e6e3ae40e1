package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

/**
 * Properties shared by BQYDocument and BQYJob, which both extend this interface.
 */
public interface BQYCommonProperties 
{
	/*
	The section name to OCE name mapping information for this object.
	@return SectionOCEPair[] instance
	*/
	SectionOCEPair[] getSectionOCEMapping();

	/* This method sets the Section OCE name pair to the specified value.  It throws
	   a BaseException if a setting cannot be made.
	   @param aSectionOCEMapping SectionOCEPair[] instance
	   */
	void setSectionOCEMapping (SectionOCEPair[] aSectionOCEMapping)
	   throws BaseException;


	/**
	 * Attributes per section, alongside the section-to-OCE name pairs above.
	 */
	SectionOCEAttributes[] getSectionOCEAttributes();

	/**
	 * Section details of the BQY document this job or document holds.
	 */
	BQYSectionInfo []		   getBQYSectionInfo ();

	/**
	 * Returns the actions assigned for an alternate cycle of this job.
	 * @param aJobCycle JobCycle instance
	 */
	JobAction[]		      getActions( JobCycle aJobCycle );



	/**
	 * Sets the actions performed when alternate cycle is in effect
	 * @param aActions JobAction[], aJobCycle JobCycle
	 */
	void                   setActions( JobAction[] aActions, JobCycle aJobCycle )
										throws BaseException;


	/**
	 * Sets the flag indicating if the document is Thin-Client ready or not.
	 * @param aView boolean instance indicating if this job output is to allow
	 * thin-client viewing or not.
	 */

	public abstract void setThinClientView( boolean aView );


	/**
	 * Returns the Thin-Client setting
	 * @return boolean instance
	 */
	public abstract boolean getThinClientView();


	/**
	 * Sets flag indicating whether actions should be locked
	 */
	void setActionsLocked(boolean aFlag);


	/**
	 * Gets flag indicating whether actions are locked
	 */
	boolean getActionsLocked();


	/**
	 * Sets the initial thin-client section
	 * @param aSectionName Set the name of the initial section to be rendered on the thin client side.
	 */
	 void setInitialThinClientSection( String aSectionName )
		 	throws BaseException;


	/**
	* Get the initial section name that should be rendered on the thin client
	* side.
	@return String instance that indicates the section name.
	*/
	String   getInitialThinClientSection()
		throws BaseException;
	
	/**
	 * Pregeneration setting as a PregenerateEnum; BQYDocument adds a separate boolean for running
	 * it at job run time.
	 */
	void setPregenerate(PregenerateEnum aPregenerate);
	PregenerateEnum getPregenerate();
	/**
	 * Return an array of identifiers of the job outputs associated with this 
	 * job from pregeneration	
	 * 
	 * @return VersionedIdentifier[], array of job output identifiers 
	 */
	VersionedIdentifier[] getBQYJobOutputID()
							throws BaseException;

	/**
	 * Method that allows users to retrieve information about the JobOutputs that belong to this
     * job.
	 * @return BQYJobOutput[], array of interfaces representing job output info.
	 */
	BQYJobOutput[] getBQYJobOutput()
					throws BaseException;
}
