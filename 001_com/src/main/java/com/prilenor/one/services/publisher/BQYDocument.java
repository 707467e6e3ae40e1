package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

/**
 * A Document is the BQY output part of the document model.
 */
public interface BQYDocument extends Document, Executable, BQYCommonProperties
{
    /**
     * Set whether or not pregeneration should be executed when a job is run
     * @param aPregenerate  Boolean to determine whether or not pregeneration should be run at job run time.
     */
	void setExecutePregenerate(boolean aPregenerate)
						   throws BaseException;
	
	/**
	 * Returns whether or not pregeneration should be executed when a job is run
	 * @return Boolean value indicating whether or not pregeneration should be run at job run time.
	 */
	boolean getExecutePregenerate()
				throws BaseException;
  
	/**
	 * Runs pregeneration and returns the identifier of the job output it produced.
	 */
	VersionedIdentifier executePregeneration ()
				   throws BaseException;
				

   /**
    * Overload without a number and overload taking an output number, for documents with several
    * outputs.
    */
   BQYJobOutput getBQYDocumentOutput()
                 throws BaseException;
    BQYJobOutput getBQYDocumentOutput(int outputNumber)
                 throws BaseException;

}
