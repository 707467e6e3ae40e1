package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * Represents a Job object.  
 */
public interface Job extends Archiveable, BaseObject, Collection, FavoriteItem, Exceptionable, Keywordable, Rateable, Executable
{
    /**
     * Negative sentinel, set apart from any zero or positive value. It is a compile-time constant,
     * so its value is copied into every class that reads it. Changing it means recompiling all of
     * those readers.
     */
    public static final int FOREVER = -1;
	
    /** 
     * Replace job model file.
     * 
     * @param targetFile - file contains job model contents.
     * @param source - job model to replace the contents of.
     * @exception BaseException
     */
    void replaceContentsFromFile(String targetFile, JobModel source)
	throws BaseException;
    
    /**
     * Assiciate job object with a Product.
     * 
     * @param product The product to set.
     * @exception BaseException
     */
    void setProduct(Uuid product) throws BaseException;
    
    /**
     * Get product object associated with Job object.
     * 
     * @return Associated product.
     * @exception BaseException
     */
    Uuid getProduct() throws BaseException;

    /**
     * Get program object associated with Job object.
     * 
     * @return Associated program.
     * @exception BaseException
     */
    Uuid getProgram() throws BaseException;

    /** 
     * Get job output(list of VersionedIdentifiers referencing job outputs'
     * versions).
     * 
     * @return list of VersionedIdentifiers.
     * @exception BaseException
     */
    VersionedIdentifier[] getJobOutputs() throws BaseException;

    /**
     * Get a JobOutput array for job.
     * 
     * @return Array of JobOutputs associated with job.
     * @exception BaseException
     */
    JobOutput[] getJobOutputArray() throws BaseException;
    
    /** 
     * Return the current File Size of the Job.
     * 
     * @return Current file size used by the job.
     * @exception BaseException 
     */
    long getFileSize() throws BaseException;

    /** 
     * Get job primary output format.
     * 
     * @return Primary output format.
     */
    String getPrimaryOutputFormat();

    /**
     * Set job primary output format.
     * 
     * @param primaryOutputType Primary Output Format.
     * @exception BaseException
     */
    void setPrimaryOutputFormat(String primaryOutputType) throws BaseException;

    /**
     * Return filname for HTML client.
     * 
     * Primarily used by HTML client to determine filename when saving.
     * 
     * @return String filename
     * @exception BaseException
     */
    String getClientFileName() throws BaseException;

    /**
     * Set filname for HTML client.
     * 
     * Primarily used by HTML client to determine filename when saving.
     * 
     * @param clientFileName result file client name
     * @exception BaseException
     */
    void  setClientFileName(java.lang.String clientFileName) throws BaseException;
    
    /** Set required files associated with this job.
     * 
     *  @param requiredFiles to be associated with this job.
     *  @exception BaseException Indicates that the server encountered an error 
     *        while trying to execute the requested action.  
     * */
     public void setRequiredFiles(Uuid[] requiredFiles) 
         throws BaseException;

    
    /** Get required files associated with this job.
     * @return Array of required files.
     * @exception BaseException Indicates that the server encountered an error
     *        while trying to execute the requested action.
     */
     public Uuid[] getRequiredFiles() throws BaseException;
     
     /**
      * Indicates whether single sign on is allowed for the external security 
      * provider of the Portal user.
      * 
      * @return True if SSO is allowed for this Job.
      * @throws BaseException
      */
     public boolean isSSOAllowed()
     	throws BaseException;
     
     /**
      * Set the value indicating whether single sign on is allowed for
      * the Portal user's external security provider.
      * 
      * @param allowed True if SSO is allowed for this Job.
      * @throws BaseException
      */
     public void setSSOAllowed( boolean allowed ) 
     	throws BaseException;    
     
     /**
      * Indicates whether single sign on is supported for the external security 
      * provider of the Portal user.
      * 
      * @return True if SSO is supported for this Job.
      * @throws BaseException
      */
     public boolean isSSOSupported()
     	throws BaseException;

}
