package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.DynamicParameter;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IParameterInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.ISQRJobInfo;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

/**
 * Information about the <b>SQRJob</b> object.
 * @see ISQRJobInfo
 * @see SQRJob
 * @see SQRJobImpl
 */
public class SQRJobInfo extends JobInfo implements ConvertableToPortalObject
{
  // our logger
  private static Log log = Log.getLog(SQRJobInfo.class);

	private ISQRJobInfo m_sqrjob;
	/**
	 * These fields are held only on this wrapper, not in the ISQRJobInfo struct. They start null,
	 * and the setters store the given reference without copying.
	 */
	private Parameter[] m_askparams = null;
	private Uuid m_iniFile = null;
	private Uuid[] m_spfFiles = null;
	private Uuid[] m_dataFiles = null;
	private Uuid[] m_includeFiles = null;

	//===========================================================================
	// PUBLIC METHODS
	//===========================================================================

	/**
	 * Default constructor - calls <code>SQRJobInfo(ISQRJobInfo)</code>.
	 */
	public SQRJobInfo()
	{
		this(createISQRJobInfo());
	}

	/**
	 * Wraps the given IDL struct.
	 */
	public SQRJobInfo(ISQRJobInfo newSQRJob)
	{
		// The base class gets the nested jobInfo struct itself, so changes to job fields through
		// JobInfo and through this class land in the same struct.
		super(newSQRJob.jobInfo);
		m_sqrjob = newSQRJob;
	}

	/**
	 * Constructor.
	 */
	public SQRJobInfo(Uuid jobID,String jobName)
	{
		this(createISQRJobInfo(jobID,jobName));
	}

	/**
	 * Returns the IDL representation of this object.
	 */
	public ISQRJobInfo getISQRJobInfo()
	{
		return m_sqrjob;
	}

  public VersionInfo getVersionInfo()
  {
    // Only the first version entry is read, so an empty versions array throws
    // ArrayIndexOutOfBoundsException. That entry must hold the SQR variant.
    VersionInfo vi = new SQRVersionInfo(getVersionedArray().versions[0].sqrVersion(),getLocalTransfer());
    vi.setFileTransportManager(getTransportManager());
    return vi;
  }

  public void print(StringBuffer sb, int i)
  {
    super.print(sb,i);

    try
    {
    // SQR job specific stuff
    Parameter[] ask = this.getAskParameters();
    // Ask parameters are the only array given a null check here. The data, include and SPF arrays
    // must be set, or the first null one ends printing at that point through the catch below.
    PrintUtility.addLine(sb,i,"askparameters:",(ask == null ? 0 : ask.length) + " elements");
    for (int j = 0; ask != null && j < ask.length; j++)
    {
      // Each ask parameter must be a ParameterInfo, or the cast throws and printing stops.
      PrintUtility.addLine(sb,i+1,"parm[" + j + "]",(ParameterInfo)ask[j]);
    }

    Uuid[] data = this.getDataFiles();
    PrintUtility.addLine(sb,i,"datafiles:",data.length + " elements");
    for (int j = 0; j < data.length; j++)
    {
      PrintUtility.addLine(sb,i+1,"data[" + j + "]",data[j]);
    }

    Uuid[] inc = this.getIncludeFiles();
    PrintUtility.addLine(sb,i,"includefiles:",inc.length + " elements");
    for (int j = 0; j < inc.length; j++)
    {
      PrintUtility.addLine(sb,i+1,"include[" + j + "]",inc[j]);
    }

    Uuid[] spf = this.getSPFFiles();
    PrintUtility.addLine(sb,i,"spffiles:",spf.length + " elements");
    for (int j = 0; j < spf.length; j++)
    {
      PrintUtility.addLine(sb,i+1,"spf[" + j + "]",spf[j]);
    }

    PrintUtility.addLine(sb,i,"cmdline options",this.getCommandLineOptions());
    PrintUtility.addLine(sb,i,"bqd output",new Boolean(this.getBQDOutput()));
    PrintUtility.addLine(sb,i,"csv output",new Boolean(this.getCSVOutput()));
    PrintUtility.addLine(sb,i,"hp output",new Boolean(this.getHPOutput()));
    PrintUtility.addLine(sb,i,"html output",new Boolean(this.getHTMLOutput()));
    PrintUtility.addLine(sb,i,"lp output",new Boolean(this.getLPOutput()));
    PrintUtility.addLine(sb,i,"pdf output",new Boolean(this.getPDFOutput()));
    PrintUtility.addLine(sb,i,"ps output",new Boolean(this.getPSOutput()));
    PrintUtility.addLine(sb,i,"secure burst flag", this.getSecureBurstingFlag());
    PrintUtility.addLine(sb,i,"secure toc level", new Integer(this.getSecureTOCLevel()));
    PrintUtility.addLine(sb,i,"ini file",this.getINIFile());
    PrintUtility.addLine(sb,i,"subservice",this.getSubservice());
    PrintUtility.addLine(sb,i,"compiled",new Boolean(this.isCompiled()));
    PrintUtility.addLine(sb,i,"secure",new Boolean(this.isSecure()));
    }
    catch(Throwable t)
    {
      log.error(t);
    }
  }

	//===========================================================================
	// PUBLIC METHODS
	//===========================================================================

	/**
	 * Retrieves the BQ Document output for the job.
	 * @return <code>true</code> if the job should write the BQ Document, <code>false</code> otherwise.
	 */
	public boolean getBQDOutput() throws BaseException
	{
		return(getISQRJobInfo().bqdOutput);
	}

	/**
	 * Sets the BQ Document output flag for the job.
	 * @param bqdOutput  <code>true</code> if the job should write the BQ Document, <code>false</code> otherwise.
	 */
	public void setBQDOutput(boolean bqdOutput) throws BaseException
	{
		getISQRJobInfo().bqdOutput = bqdOutput;
	}

	/**
	 * Retrieves the CSV (Comma Separated Values) output for the job.
	 * @return <code>true</code> if the job should write the CSV Document, <code>false</code> otherwise.
	 */
	public boolean getCSVOutput() throws BaseException
	{
		return(getISQRJobInfo().csvOutput);
	}

	/**
	 *  Sets the CSV (Comma Separated Values) flag for the job.
	 * @param csvOutput  <code>true</code> if the job should write the CSV Document, <code>false</code> otherwise.
	 */
	public void setCSVOutput(boolean csvOutput) throws BaseException
	{
		getISQRJobInfo().csvOutput = csvOutput;
	}

	/**
	 * Retrieves the Pages (Generic/PostScript) output for the job.
	 * @return <code>true</code> if the job should write the Pages Document, <code>false</code> otherwise.
	 */
	public boolean getHPOutput() throws BaseException
	{
		return(getISQRJobInfo().hpOutput);
	}

	/**
	 * Sets the Pages (Generic/PostScript) output flag for the job.
	 * @param hpOutput  <code>true</code> if the job should write the Pages Document, <code>false</code> otherwise.
	 */
	public void setHPOutput(boolean hpOutput) throws BaseException
	{
		getISQRJobInfo().hpOutput = hpOutput;
	}

	/**
	 * Retrieves the HTML output for the job.
	 * @return <code>true</code> if the job should write the HTML Document, <code>false</code> otherwise.
	 */
	public boolean getHTMLOutput() throws BaseException
	{
		return(getISQRJobInfo().htmlOutput);
	}

	/**
	 * Sets the HTML output flag for the job.
	 * @param htmlOutput  <code>true</code> if the job should write the HTML Document, <code>false</code> otherwise.
	 */
	public void setHTMLOutput(boolean htmlOutput) throws BaseException
	{
		getISQRJobInfo().htmlOutput = htmlOutput;
	}

	/**
	 * Retrieves the Printer output for the job.
	 * @return <code>true</code> if the job should print output, <code>false</code> otherwise.
	 */
	public boolean getLPOutput() throws BaseException
	{
		return(getISQRJobInfo().lpOutput);
	}

	/**
	 * Sets the Printer output flag for the job.
	 * @param lpOutput  <code>true</code> if the job should print output, <code>false</code> otherwise.
	 */
	public void setLPOutput(boolean lpOutput) throws BaseException
	{
		getISQRJobInfo().lpOutput = lpOutput;
	}

	/**
	 * Retrieves the PDF (Portable Document Format) output for the job.
	 * @return <code>true</code> if the job should write the PDF Document, <code>false</code> otherwise.
	 */
	public boolean getPDFOutput() throws BaseException
	{
		return(getISQRJobInfo().pdfOutput);
	}

	/**
	 * Sets the PDF (Portable Document Format) output flag for the job.
	 * @param pdfOutput  <code>true</code> if the job should write the PDF Document, <code>false</code> otherwise.
	 */
	public void setPDFOutput(boolean pdfOutput) throws BaseException
	{
		getISQRJobInfo().pdfOutput = pdfOutput;
	}

	/**
	 * Retrieves the PostScript output for the job.
	 * @return <code>true</code> if the job should write the PostScript Document, <code>false</code> otherwise.
	 */
	public boolean getPSOutput() throws BaseException
	{
		return(getISQRJobInfo().psOutput);
	}

	/**
	 *  Sets the PostScript output flag for the job.
	 * @param psOutput  <code>true</code> if the job should write the PostScript Document, <code>false</code> otherwise.
	 */
	public void setPSOutput(boolean psOutput) throws BaseException
	{
		getISQRJobInfo().psOutput = psOutput;
	}

	/**
	 * Sets the output for ALL documents for the job.
	 * @param flag  <code>true</code> if the job should write ALL Documents, <code>false</code> otherwise.
	 */
	public void setAllOutput(boolean flag) throws BaseException
	{
		// This covers the same seven flags that print reports, so a new output flag needs adding
		// here too.
		getISQRJobInfo().bqdOutput = flag;
		getISQRJobInfo().csvOutput = flag;
		getISQRJobInfo().hpOutput = flag;
		getISQRJobInfo().htmlOutput = flag;
		getISQRJobInfo().lpOutput = flag;
		getISQRJobInfo().pdfOutput = flag;
		getISQRJobInfo().psOutput = flag;
	}

	/**
	 * Sets the command line parameters for the SQR report
	 * @param options  the string containing the command line options
	 */
	public void setCommandLineOptions(String options) throws BaseException
	{
		// Storing null as "" keeps the struct field non-null.
		getISQRJobInfo().commandLineOptions = (options == null) ? "" : options;
	}

	/**
	 * Retrieves the command line parameters for the SQR report
	 * @return the command line options
	 */
	public String getCommandLineOptions() throws BaseException
	{
		return(getISQRJobInfo().commandLineOptions);
	}

	/**
	 * Retrieves the Parameter object for the SQR compile and execute; these
	 * values are used if the Ask Parameters are true.
	 * @return  the array of Parameter objects
	 */
	public Parameter[] getAskParameters() throws BaseException
	{
		// The array is held on this wrapper and may be null until setAskParameters is called.
		return(m_askparams);
	}

	/**
	* Retrieves the Dynamic Parameter object for the SQR compile and execute.
	* Always returns <code>null</code> here.
        * @param dbinfo the database information
        * @param sqcExe the sqc executable
        * @return The array of parameters.
	*/
        public DynamicParameter[] getDynamicAskParameters(String dbinfo, String sqcExe) throws BaseException {
          // Callers must handle null, because this class never builds dynamic parameters.
          return null;
        }

	/**
	 * Retrieves the Dynamic Parameter Object for the SQR run.
	 * Always returns <code>null</code> here.
         * @param dbinfo the database information
         * @param sqrExe the sqr executable
	 */
        public DynamicParameter[] getDynamicInputParameters(String dbinfo, String sqrExe) throws BaseException {
          return null;
        }

	/**
	 * Sets the Parameter object for the SQR compile and execute; these values
	 * are used if the Ask Parameters are true.
	 * @param  asks  the array of Parameter objects
	 */
	public void setAskParameters(Parameter[] asks) throws BaseException
	{
		m_askparams = asks;
	}

	/**
	 * Indicates whether or not the SQR job has been compiled.
	 * @return  <code>true</code> if the SQR job has been compiled, <code>false</code> otherwise
	 */
	public boolean isCompiled() throws BaseException
	{
		return getISQRJobInfo().isCompiled;
	}

	/**
	 * Sets the compiled flag for this object.
	 * @param compiled  <code>true</code> if the SQR has been compiled, <code>false</code> otherwise
	 */
	public void setCompiled(boolean compiled)
	{
		getISQRJobInfo().isCompiled = compiled;
	}

	/**
	 * Returns the id for the ini file
	 * @return  the id for the ini file
	 */
	public Uuid getINIFile() throws BaseException
	{
		return(m_iniFile);
	}

	/**
	 * Sets the ini file for this job
	 * @param  newFile  the new ini file
	 */
	public void setINIFile(Uuid newFile) throws BaseException
	{
		m_iniFile = newFile;
	}

	/**
	 * Returns the id of the subservice used during compilation
	 * @return  the id of the subservice
	 */
	public Uuid  getSubservice() throws BaseException
	{
		// A new Uuid is parsed from the stored string on every call. An unset subservice yields
		// the NULL_UUID value rather than null.
		return(new Uuid(getISQRJobInfo().subservice));
	}

	/**
	 * Sets the subservice id to be used during compilation
	 * @param  newSubserviceID  the new subservice id
	 */
	public void setSubservice(Uuid newSubserviceID) throws BaseException
	{
		// Storing null as the NULL_UUID string keeps the field parseable by getSubservice.
		getISQRJobInfo().subservice = (newSubserviceID != null) ? newSubserviceID.toString() : PublisherConst.NULL_UUID.toString();
	}

	/**
	 * Returns the data files as an array of Uuids.
	 * @return  the data files as an array of Uuids
	 */
	public Uuid[] getDataFiles() throws BaseException
	{
		return(m_dataFiles);
	}

	/**
	 * Sets the data files as an array of Uuids.
	 * @param  dataFiles  the array of Uuids
	 */
	public void setDataFiles(Uuid[] dataFiles) throws BaseException
	{
		m_dataFiles = dataFiles;
	}

	/**
	 * Returns the SPF files as an array of Uuids.
	 * @return  the SPF files as an array of Uuids
	 */
	public Uuid[] getSPFFiles() throws BaseException
	{
		return(m_spfFiles);
	}

	/**
	 * Sets the SPF files as an array of Uuids.
	 * @param  spfFiles  the array of Uuids
	 */
	public void setSPFFiles(Uuid[] spfFiles) throws BaseException
	{
		m_spfFiles = spfFiles;
	}

	/**
	 * Returns the include files as an array of Uuids.
	 * @return  the include files as an array of Uuids
	 */
	public Uuid[] getIncludeFiles() throws BaseException
	{
		return(m_includeFiles);
	}


	/**
	 * Sets the include files as an array of Uuids.
	 * @param  includeFiles  the array of Uuids
	 */
	public void setIncludeFiles(Uuid[] includeFiles) throws BaseException
	{
		m_includeFiles = includeFiles;
	}

	/**
	 *  Indicates whether or not this SQRJob uses Secure Reports.
	 * @return  <code>true</code> if this SQRJob is a Secure Report Job, <code>false</code> otherwise
	 */
	public boolean isSecure()
	{
		return getISQRJobInfo().isSecure;
	}

	/**
	 * Sets whether or not this object is a Secure Report job
	 * @param newSecure  <code>true</code> if the object is a Secure Report Job, <code>false</code> otherwise
	 */
	public void setSecure(boolean newSecure)
	{
		getISQRJobInfo().isSecure = newSecure;
	}

	/**
	 * Establishes the bursting flag for the Secure Report
	 * @param newflag  The bursting field for a Secure Bursting report
	 */
	public void setSecureBurstingFlag(String newflag)
	{
		// Storing null as "" keeps the struct field non-null.
		getISQRJobInfo().secureBurstingFlag = (newflag != null) ? newflag : "";
	}

	/**
	 * Gets the current setting of the bursting flag for the Secure Report
	 * @return  The bursting flag
	 */
	public String getSecureBurstingFlag()
	{
		return getISQRJobInfo().secureBurstingFlag;
	  }

	/**
	 * Sets the level on the secure table of contents (TOC)
	 * @param newlevel  The level defined in SQR
	 */
	public void setSecureTOCLevel(short newlevel)
	{
		getISQRJobInfo().secureTOCLevel = newlevel;
	}

	/**
	 * Gets the current setting of the secure table of contents level
	 * @return  The secure table of contents level
	 */
	public short getSecureTOCLevel()
	{
		return getISQRJobInfo().secureTOCLevel;
	}

  //===========================================================================
  // STATIC PUBLIC METHODS
  //===========================================================================

  public IPortalObject convert()
  {
    IPortalObject portalObject = new IPortalObject();
    portalObject.sqrJobInfo(PublisherIDLUtility.convert(this));
    return portalObject;
  }

	/**
	 * Creates a IVersionInfo struct with the given parameters.
	 */
	public IVersionInfo createIVersionInfo(Uuid id,String filename,int version) throws BaseException
	{
		IVersionInfo vi = new IVersionInfo();
		// The version union is set to its SQR variant, which getVersionInfo later reads back.
		vi.sqrVersion(SQRVersionInfo.createISQRVersionInfo(id,filename,version));
		return vi;
	}

	public static ISQRJobInfo createISQRJobInfo()
	{
		return createISQRJobInfo(PublisherConst.NULL_UUID,"job");
	}

	public static ISQRJobInfo createISQRJobInfo(Uuid id,String name)
	{
		// The arguments are positional against the ISQRJobInfo constructor, so reordering the
		// struct's fields silently reassigns these defaults. Strings and lists are given empty,
		// non-null values, and the two id strings are NULL_UUID.
		return(new ISQRJobInfo(
			createIJobInfo(id,name),
			false,false,false,false,false,true,false,false,false,"",new IParameterInfo[] {},
			PublisherConst.NULL_UUID.toString(),PublisherConst.NULL_UUID.toString(),
			PublisherIDLUtility.EMPTY_STRING_LIST,
			PublisherIDLUtility.EMPTY_STRING_LIST,
			PublisherIDLUtility.EMPTY_STRING_LIST,"",(short)2
			));
	}

  /**
   * This always returns -1 and never uses sql or fullSubPath.
   */
  public int compile(String sql, String fullSubPath) throws BaseException {
    // just a stub; always returns -1
    return -1;
  }
}
