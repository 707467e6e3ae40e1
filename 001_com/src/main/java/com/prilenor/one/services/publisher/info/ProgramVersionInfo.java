package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.Encryptor;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IProgramVersionInfo;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.garsaza.transformer.ContainerVersion;

/**
 * Store information about a program version.
 *
 */
public class ProgramVersionInfo extends DocumentVersionInfo implements ConvertableToPortalObject
{

    /**
     * The container-specific version information.
     */
	private IProgramVersionInfo m_pv;
	
	/**
	 * A program specfic helper.
	 */
	private ProgramInfoHelper m_pgmHelper;

	// data only, no persistent state here.
	private ParameterInfo[] m_param = null;

    /**
     * Create a new instance.
     * @param pv
     *      Program information as provided by the container services.
     * @param isCheckedOut
     *      Flag passed on to the document version information.
     */
	public ProgramVersionInfo(IProgramVersionInfo pv, boolean isCheckedOut)
	{
		// The superclass gets pv.docInfo and the helper gets pv.pgmBaseInfo, so edits through
		// either side change pv itself.
		super(pv.docInfo, isCheckedOut);
		m_pv = pv; 
		// The helper writes straight into m_pv.pgmBaseInfo, not into a copy.
		m_pgmHelper = new ProgramInfoHelper(m_pv.pgmBaseInfo);
	}

    /**
     * @return
     *      The document version information as provided by the container services.
     */
	public IProgramVersionInfo getIProgramVersionInfo()
	{
		// Returns the live structure, which holds every change made through the setters.
		return m_pv;
	}

    /**
     * @return
     *      An IDL representation of the program version information.
     */
	public IVersionInfo convertToIVersionInfo()
	{
		IVersionInfo info = new IVersionInfo();
		// Fills the IVersionInfo through its pgmVersion setter with this object's structure.
		info.pgmVersion(getIProgramVersionInfo());
		return info;
	}

	// proxies to the helper

    public boolean getUIDFlag() throws BaseException
    { return m_pgmHelper.getUIDFlag(); }
    
    /**
     * Every setter below writes through the helper and then calls setModified. Getters, encrypt
     * and decrypt never mark the object modified.
     */
    public void setUIDFlag(boolean b) throws BaseException
    { m_pgmHelper.setUIDFlag(b); setModified(); }
	
   public Parameter[] getRuntimeParameters() throws BaseException
    { return m_param; }
   
   public void setRuntimeParameters(final Parameter[] parms) throws BaseException
    {  }

   public boolean getRerun() throws BaseException
   { return m_pgmHelper.getRerun(); }
   
   public void setRerun(final boolean b) throws BaseException
   { m_pgmHelper.setRerun(b); setModified(); }
   
   public String getFlags() throws BaseException
   { return m_pgmHelper.getFlags(); }
   
   public void setFlags(final String flags) throws BaseException
   { m_pgmHelper.setFlags(flags); setModified(); }
   
   public long getOutputLifeSpan() throws BaseException
   { return m_pgmHelper.getOutputLifeSpan(); }
   
   public void setOutputLifeSpan(final long cnt) throws BaseException
   { m_pgmHelper.setOutputLifeSpan(cnt); setModified(); }
   
   public Uuid[] getOutputRoles() throws BaseException
   { return m_pgmHelper.getOutputRoles(); }
   
   public void setOutputRoles(final Uuid[] id) throws BaseException
   { m_pgmHelper.setOutputRoles(id); setModified(); }
   
   public boolean getOutputAutoDelete() throws BaseException
   { return m_pgmHelper.getOutputAutoDelete(); }

   public void setOutputAutoDelete(final boolean b) throws BaseException
   { m_pgmHelper.setOutputAutoDelete(b); setModified(); }

   /**
    * The helper's updateInfo resets this flag to false, overriding any value set here.
    */
   public void setDBInfoRequired(final boolean b) throws BaseException
   { m_pgmHelper.setDBInfoRequired(b); setModified(); }

   public boolean isDBInfoRequired() throws BaseException
   { return m_pgmHelper.isDBInfoRequired(); }

   public String getDBUserName() throws BaseException
   { return m_pgmHelper.getDBUserName(); }
   
   public void setDBUserName(final String str) throws BaseException
   { m_pgmHelper.setDBUserName(str); setModified(); }
   
   public String getDBPassword() throws BaseException
   { return m_pgmHelper.getDBPassword(); }
   
   /**
    * The password is stored as given and is only encrypted once encrypt() is called.
    */
   public void setDBPassword(final String str) throws BaseException
   { m_pgmHelper.setDBPassword(str); setModified(); }

   public String getDBConnectString() throws BaseException
   { return m_pgmHelper.getDBConnectString(); }
   
   /**
    * Null is stored as an empty string.
    */
   public void setDBConnectString(final String str) throws BaseException
   { m_pgmHelper.setDBConnectString(str); setModified(); }

   public Uuid[] getCustomForms() throws BaseException
   { return m_pgmHelper.getCustomForms(); }
   
   public void setCustomForms(final Uuid[] forms) throws BaseException
   { m_pgmHelper.setCustomForms(forms); setModified(); }

   public void setShowParameterLists(final boolean b) throws BaseException
   { m_pgmHelper.setShowParameterLists(b); setModified(); }
   
   public boolean getShowParameterLists() throws BaseException
   { return m_pgmHelper.getShowParameterLists(); }
   
   public void setShowDefaultsPrompt(final boolean b) throws BaseException
   { m_pgmHelper.setShowDefaultsPrompt(b); setModified(); }
   
   public boolean getShowDefaultsPrompt() throws BaseException
   { return m_pgmHelper.getShowDefaultsPrompt(); }

   // JobCycles
   
   public JobCycle[] getJobCycles() throws BaseException
   { return m_pgmHelper.getJobCycles(); }
   
   /**
    * Every element must be a non-null JobCycleInfo, as ProgramInfoHelper.setJobCycles requires.
    */
   public void setJobCycles(final JobCycle[] cycles) throws BaseException
   { m_pgmHelper.setJobCycles(cycles); setModified(); }

   public boolean getHTMLToc() throws BaseException
   { return m_pgmHelper.getHTMLToc(); }
   
	public void setHTMLToc(final boolean bHtmlToc) throws BaseException
	{ m_pgmHelper.setHTMLToc(bHtmlToc); setModified(); }
	
	// Also proxies the encrypt/decrypt

	/**
	 * Not a true object override - a convenience routine for the proxy<br>
	 * Used to encrypt attached DB password<br>
	 */
    public void encrypt(Encryptor enc) throws BaseException 
    { m_pgmHelper.encrypt(enc); }

	/**
	 * Not a true object override - a convenience routine for the proxy<br> 
	 * Used to decrypt attached DB password<br>  
	 */
    public void decrypt(Encryptor dec) throws BaseException
    { m_pgmHelper.decrypt(dec); }
	
	/**
	 * Print "this" to the StringBuffer. This is a logging support method
	 */
    public void print(StringBuffer buf, int indent)
	{ 
		// Document fields are printed first, then the program fields at the same indent.
		super.print(buf, indent); 
		m_pgmHelper.print(buf, indent);
	}

	/**
	 * Update a program from a container representation of the information.
     * @param dispatcher
     *      Dispatcher used to generate container requests and receive responses.
     * @param prefetch
     *      Prefetch information for the program.
     * @param version
     *      A program version.
     * @throws com.prilenor.one.common.BaseException
     *      If an error occurs accessing the program information.
	 */
	public void updateInfo(CommandDispatcher dispatcher, PrefetchAdvice prefetch, ContainerVersion version)
		throws BaseException
	{
		// first ... always
		super.updateInfo(dispatcher, prefetch, version);
		// then 
		m_pgmHelper.updateInfo(dispatcher, prefetch, version);
	}

	/**
	 * Create a new IProgramVersionInfo structure with default values.
     * @return
     *      An IProgramVersionInfo.  All IProgramVersionInfo fields are assigned default values.
	 */
	public static IProgramVersionInfo createIProgramVersionInfo()
	{
		// The defaults are NULL_UUID as the uuid, "pgmversion" as the name and 1 as the version
		// number.
		return createIProgramVersionInfo(PublisherConst.NULL_UUID, "pgmversion", 1);
	}
	
	/**
	 * Create a new IProgramVersionInfo structure with non-default values defined by the parameters.
     * @param uuid
     *      The uuid for the document version information.
     * @param name
     *      The document name.
     * @param versionNumber
     *      The version number.
     * @return
     *      An IProgramVersionInfo structure with a defined uuid, name and version.
	 */
	public static IProgramVersionInfo createIProgramVersionInfo(Uuid uuid, String name, int versionNumber)
	{
		// Pairs a new document version structure with a new program base structure, so nothing is
		// shared with another instance.
		return new IProgramVersionInfo(
			createIDocumentVersionInfo(uuid, name, versionNumber),
			ProgramInfoHelper.createIProgramBaseInfo()
			);
	}
}
