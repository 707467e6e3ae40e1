package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.CustomCalendar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

/**
 * Job version whose data lives in its program version. The file methods forward to
 * getProgramVersion(), which must be non-null. A flag records whether data was set, so that
 * storage rewrites the program and clears outputs.
 */
public class BrioQueryDocumentVersion extends BrioQueryJobVersion implements RawDataFile 
{
	/**
	 * fully qualified classname
	 */
	 private static String className = BrioQueryDocumentVersion.class.getName();
     // whether this version's data has been set
	private boolean m_setDataFlag;
        
	public BrioQueryDocumentVersion() 
	{
		super();
	}

	BrioQueryDocumentVersion
	(
		Version version,
		Date dateCreated,
		Date dateLastModified,
		Date expiration,
		int  publisherRating,
		ProgramVersion program,
		String primaryOutputFileFormat,
		QueryDBConnectivityList queryDBConnectivity,
		JobActionList jobActions
	)
	throws BadParameterException 
	{
		super(null,
			  version,
			  dateCreated,
			  dateLastModified,
			  expiration,
		      publisherRating,
			  program,
			  primaryOutputFileFormat,
			  queryDBConnectivity,
			  jobActions);
	}

    /**
     * Documents ignore output format choices. generateJobActions returns null, and both
     * pregeneration flags are always false.
     */
    public void setOutputFormats(boolean p2h, boolean p2p)
    {
        ;
    }

    static JobAction[] generateJobActions(String primaryOutputFormat, boolean p2h, boolean p2p)
    {
        return null;
    }

    boolean getPreGenerateHTML()
    {
        return false;
    }

    boolean getPreGeneratePDF()
    {
        return false;
    }
	
	private static String removeFileNameExtension(String filename)
	{
		int lastDot = filename.lastIndexOf(".");
		
		if (lastDot >= 0)
			filename = filename.substring(0, lastDot);
		
		return filename;
	}

    /**
     * Custom calendars are refused in both directions with a BadParameterException.
     */
    public void setCustomCalendar(CustomCalendar cc) throws BadParameterException
    {
        throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_BQ_DOCUMENT_OP_CC_NOT_ALLOWED);
    }

    public CustomCalendar getCustomCalendar() throws BadParameterException
    {
        throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_BQ_DOCUMENT_OP_CC_NOT_ALLOWED);
    }
    
    /**
     * Any call throws, including from the property menu. Actions loaded from storage arrive
     * through the constructor, which this override does not block.
     */
    public void setJobActions(JobActionList actions) throws TransformerException  
	{
		throw new AuthorizationException("ErrorMessages", ErrorMessages.m_INVALID_ACTION, new Object[] {"setJobActions", "BrioQueryDocument"});
	}
	
	/**
	 * Saving with data set rewrites the program version and deletes this version's outputs before
	 * the row is updated.
	 */
	protected ContainerVersion update(CommonServices cs) throws TransformerException 
	{
		BrioQueryDocumentStorage cdm = new BrioQueryDocumentStorage(cs);
		return cdm.modifyVersion(this);	
	}

	protected ContainerVersion create(CommonServices cs) throws TransformerException 
	{
		BrioQueryDocumentStorage cdm = new BrioQueryDocumentStorage(cs);
		return cdm.createVersion(this);	
	}

	protected void delete(CommonServices cs) throws TransformerException 
	{
		BrioQueryDocumentStorage cdm = new BrioQueryDocumentStorage(cs);
		cdm.deleteVersion(this);
	}

    /** return the size of the data */

    public long getFileSize()
    {
        return getProgramVersion().getFileSize();
    }

    /** return the filename for which this version is meant */

    public String getClientFilename()
    {
        return getProgramVersion().getClientFilename();
    }

    /** return whether this object's data is stored zipped */

    public boolean isZipped()
    {
        return getProgramVersion().isZipped();
    }

    /** identify whether or not the data is in a zip file
     * @param val true if the data is in a zip file, false if not
     */

    public void setInZipfile(boolean val)
    {
        getProgramVersion().setInZipfile(val);
    }
    
    public ZipStreamWrapper getZippedData(CommonServices cs) 
		throws TransformerException
	{
	    return getProgramVersion().getZippedData(cs);
	}

    /** Get the filesystem URL for the data for this Container
     * @return a String representing the URL.
     */

	public String getFileSystemURL()
	{
	    return getProgramVersion().getFileSystemURL();
	}

    /** Return the internal file size of this object.
     */

    public long getInternalFileSize()
    {
        return getProgramVersion().getInternalFileSize();
    }

    /** Return whether the file system URL for this object is an extended one.
     */

    public boolean isExtendedFileSystemURL()
    {
        return getProgramVersion().isExtendedFileSystemURL();
    }

    /** set the size of this object's data.
     * @param val a long giving the file size
     */

    public void setFileSize(long val)
    {
        getProgramVersion().setFileSize(val);
    }

    /** Set the client filename for this Version 
     * @param name the client filename for this Version
     * @exception InvalidNameException if the filename is invalid 
     */
    
    public void setClientFilename(String name) throws InvalidNameException 
    {
         getProgramVersion().setClientFilename(name);
    }

    /** set the data for the container to be the byte array.
     * @param data the bytes to use as this version's data
     */

	public void setData(byte[] data) throws TransformerException 
	{	
		getProgramVersion().setData(data);				
		m_setDataFlag = true;				
	}

		 
    /** set the data and clientFilename for the container to be the byte array.
     * @param data the bytes to use as this version's data
     * @param clientFilename the client filename for this version
     */

	public void setData(byte[] data, String clientFilename) 
		throws TransformerException 
	{	
		// The data is stored before the filename is set. If the filename is rejected, the data is
		// already replaced and the flag stays unset.
		getProgramVersion().setData(data);		
		setClientFilename(clientFilename);		
		m_setDataFlag = true;				
	}
	 
    /** associate the passed file with this version's Data.
     * @param file the file containing the data to reference for this version
     */

	public void setData(File file) 
    {
		getProgramVersion().setData(file);
        m_setDataFlag = true;
    }

	/** returns a TransStream containing this version's data
	 *	@return a TransStream over this version's data
	 */

	public TransStream getData() throws IOException, FileNotFoundException 
	{
		return (getProgramVersion().getData());
	}

	/** allows querying if the data has been set for this version
		 * @return true if data is specified or false otherwise
		 */

	protected boolean isDataSpecified()
	{
		// True only after a setData call on this object or after unmarshalling a true flag.
		// Nothing here resets it.
		return m_setDataFlag;
	}

	public void marshal(TRCP trcp) throws Exception 
	{	
		super.marshal(trcp);
		// The flag goes after the parent's fields. unmarshal reads it in the same position, so the
		// receiving side sees whether data was set.
		trcp.sendboolean(m_setDataFlag);
	}

	/** Un-marshal this Container from the passed TRCP
	 * @param trcp the TRCP to un-marshal this object from
	 * @param systemRoot the root directory of the system; this passed value is used 
     * when reconstructing  file objects
	 * @exception Exception if any error occurs during this operation
	 */

	public void unmarshal(TRCP trcp, File systemRoot) throws Exception 
	{
		super.unmarshal(trcp, systemRoot);	
		m_setDataFlag = trcp.receiveboolean();
	}


    /** Print the contents of this object to stdout
     * @param indent an int giving the indentation level
     */

    public void print(int indent)
    {
        super.print(indent);
    }

}
