package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;

/*
Interface representing a BQY Job Action.
*/

public interface BQYJobAction extends JobAction
{

	/*
	Set the Output File Location
	@param aOutputLocation BQYOutputFileLocation instance
	*/
	public void setOutputFileLocation (BQYOutputFileLocation aOutputLocation)
		throws UnauthorizedException,
			   BaseException;

	/*
	Get the Output File Location
	@return BQYOutputFileLocation instance
	*/
	public BQYOutputFileLocation getOutputFileLocation()
		throws UnauthorizedException,
			   BaseException;


	/**
	 * Sets the name of the section rendered when this thinclient action is evoked
	 */
	void setSection	(String aSectionName)
				   throws UnauthorizedException,
					  BaseException;
	/**
	 * Gets the name of the section to be rendered when the thinclient action is evoked
	 */
	String getSection( )
					   throws UnauthorizedException,
						  BaseException;


	/**
	 * This method will set the flag for saving the results
	 * with the document.
	 * @param aFlag, boolean
	 */
	 void setSaveResultsWithDocument(boolean aFlag)
			throws UnauthorizedException,
				   BaseException;


	/**
	 * This method will return true if results
	 * are to be saved with the document.
	 * @return boolean
	 */
	 boolean getSaveResultsWithDocument()
		   throws UnauthorizedException,
				  BaseException;


    /**
	 * This method will set the flag for saving the computed values
	 * with the document.
	 * @param aFlag, boolean
	 */
	 void setSaveComputedValuesWithDocument(boolean aFlag)
								 throws BaseException;

    /**
	 * This method will return true if computed values are to be saved with the document.
	 * @return boolean
	 */
	 boolean getSaveComputedValuesWithDocument()
										throws BaseException;
}
