/*
 * Represents an SQR program container: a Program of the SQR program container type that adds a
 * sub-service, a database-information-required flag and a secure-mode flag, and exposes single
 * sign-on permission through a user attribute. It sends and receives these extra fields over TRCP
 * after the Program fields. It makes a detached copy through clone and loads a stored version
 * through ProgramVersionStorage in populate. Execution rights are decided by the user object, not
 * by this class.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.utils.ContainerUtil;

import java.io.File;
import java.util.Date;
import java.util.Hashtable;

public class SQRProgram extends Program implements SQRProgramInf, ExecutionAccessControl, SecureComponent
{

    private SQRSubService m_sub_service;  // type of service
    private boolean	  m_dbinfo_required;
    /**
     * Both constructors start this at false; setSecureMode and unmarshal change it.
     */
    private boolean	  m_isSecure;

    public SQRProgram()
    {
    }
    
    /**
     * Takes the identifier explicitly as cuuid, which clone uses; both constructors pass null and
     * the SQR program container type to Program in the same places.
     */
    SQRProgram(Version[] vs,
       Hashtable ts,
       Identifier cuuid,
       String competent,
       String description,
       Group group,
       Date dateCreated,
       Date lastModifiedDate,
       Date expireDate,
       String owner,
       MetaType mt,
       Identifier nuuid,
       Keywords keywords,
       boolean html_toc,
       boolean isBrowsable,
       boolean autoDelete,
       boolean deleteWithNode,
       SQRSubService svc,
       boolean info_req) throws InvalidNameException
    {
        super(vs, ts,
            cuuid,
            competent,
            description,
            group,
            dateCreated,
            lastModifiedDate,
            expireDate,
            owner,
            mt,
            nuuid,
            keywords,
            html_toc,
            isBrowsable,
            autoDelete,
            deleteWithNode,
            null,
            ContainerType.getSQRProgramType());
        m_sub_service = svc;
        m_dbinfo_required = info_req;
        m_isSecure = false;
    }
    
    /**
     * Same as the constructor above but without an identifier argument, and with MetaType moved to
     * the end.
     */
    SQRProgram(Version[] vs,
	       Hashtable ts,
	       String competent,
	       String description,
	       Group group,
	       Date dateCreated,
	       Date lastModifiedDate,
	       Date expireDate,
	       String owner,
	       Identifier nuuid,
	       Keywords keywords,
	       boolean html_toc,
	       boolean isBrowsable,
	       boolean autoDelete,
           boolean deleteWithNode,
	       SQRSubService svc,
               boolean info_req,
               MetaType mt) throws InvalidNameException
    {
	super(vs, ts,
            competent,
            description,
            group,
            dateCreated,
            lastModifiedDate,
            expireDate,
            owner,
            mt,
            nuuid,
            keywords,
            html_toc,
            isBrowsable,
            autoDelete,
            deleteWithNode,
            null,
            ContainerType.getSQRProgramType());
        m_sub_service = svc;
        m_dbinfo_required = info_req;
        m_isSecure = false;
    }

	public ContainerVersion getContainerVersion(Version v)
		throws InvalidVersionException
	{
		return super.getContainerVersion(v);
	}
	
	public Version[] getVersions()
	{
		return super.getVersions();
	}
	
	/**
	 * Copies the identifier, strings, dates, group, keywords, parent folder and user attribute.
	 * MetaType and sub-service are shared with this object. Group, keywords, both dates and the
	 * user attribute must be non-null. On any exception the trace is printed and null is
	 * returned.
	 */
	protected Object clone()
    {
        SQRProgram program = null;

        try
        {
            // Versions and the Hashtable are passed as null; the one version the copy gets is
            // added below.
            program = new SQRProgram(null,
                                   null,
                  (getIdentifier() == null) ? null : (Identifier)getIdentifier().clone(),  // luuid
                  (getName() == null) ? null : new String(getName()),        // competent
                  (getDescription() == null) ? null : new String(getDescription()), // description
                  (Group)getGroup().clone(),                    // group
                  new Date(getDateCreated().getTime()),         // dateCreated
                  new Date(getLastModifiedDate().getTime()),    // lastModifiedDate
                  (getExpiration() == null) ? null : new Date(getExpiration().getTime()), // expireDate
                  (getOwner() == null) ? null : new String(getOwner()),              // owner
                  getMetaType(),                                // MetaType
                  (getParentFolder() == null) ? null : (Identifier)getParentFolder().clone(), // parentFolder
                  (Keywords)getKeywords().clone(),                     // Keywords
                  getHTMLtoc(),                                 // HTMLtoc
                  isBrowsable(),                                // browsable
                  getAutoDelete(),                              // auto-delete
                  getCascadeDelete(),                               // delete with node
                  getSubService(),                              // SQR Sub service type
                  getDBInfoRequiredFlag());                     // DB info required
            // Flags that the Program constructor does not take are copied through setters after
            // construction.
            program.setSecureMode(getSecureMode());
            program.setInlined(getInlined());
            program.setCanHaveException(getCanHaveException());
            program.setUserAttribute((UserAttribute)getUserAttribute().clone());
            
            // Only the version returned for getVersions()[0] is copied. Its clone is pointed at
            // the new program with setVersionable before being added, so it does not refer back to
            // this object. An empty version array ends up in the catch, and the result is null.
            SQRProgramVersion version = (SQRProgramVersion)getContainerVersion(getVersions()[0]);
		 	version = (SQRProgramVersion) version.clone();
		 	version.setVersionable(program);
		 	program.addContainerVersion(version);
        } catch (Exception e)
        {
            e.printStackTrace();
            program = null;
        }

         return program;
    }

    public boolean getSecureMode() {
    	return m_isSecure;
    }
    
    public void setSecureMode(boolean secure) {
    	m_isSecure = secure;
    }

    public SQRSubService getSubService() {
	return m_sub_service;
    }

    public void setSubService(SQRSubService svc) {
	m_sub_service = svc;
    }

    public boolean getDBInfoRequiredFlag() {
	return m_dbinfo_required;
    }

    public void setDBInfoRequiredFlag(boolean b) {
	m_dbinfo_required = b;
    }

	public boolean isSSOAllowed()
	{
		// Reads the ALLOW_SSO user attribute. Boolean.valueOf is true only for the text true in
		// any letter case, so a missing attribute, another value or null all give false.
		// getUserAttribute must not return null.
		Attribute attr = getUserAttribute().findAttribute("ALLOW_SSO");
		if (attr != null)
			return Boolean.valueOf(attr.getValue()).booleanValue();
		else
			return false;
	}

	public void setSSOAllowed(boolean sso)
	{
		// Stores the flag as the same ALLOW_SSO attribute through ContainerUtil, so isSSOAllowed
		// reads it back.
		ContainerUtil.setUserBooleanAttribute(this,"ALLOW_SSO",sso);
	}

	public boolean canExecute(User authenticatedUser)
	{
		// Asks the user whether it may run this instance identifier; a null user throws
		// NullPointerException.
		return authenticatedUser.canExecute(getInstanceIdentifier());
	}

    public void marshal(TRCP p) throws Exception
    {
        // After the Program fields come the DB-info flag, the sub-service without a type header,
        // and the secure flag. unmarshal reads them in this order, and the headerless sub-service
        // is cast straight to SQRSubService on receipt.
        super.marshal ( p );
        p.sendboolean ( m_dbinfo_required );
        p.sendTransferableWithoutHeader ( m_sub_service );
    	p.sendboolean ( m_isSecure );
    }

    public void unmarshal( TRCP p, File tempdir) throws Exception
    {
        super.unmarshal ( p, tempdir );
        m_dbinfo_required = p.receiveboolean();
        m_sub_service = (SQRSubService) p.receiveTransferableWithoutHeader(tempdir);
	m_isSecure = p.receiveboolean();
    }

	ControlledContainer populate(CommonServices svcs, String luuid, int version)
		throws TransformerException
	{
		// Loads the requested version of the program with that luuid from storage and returns that
		// loaded object instead of filling this one; the config must be a DBConfig or the cast
		// fails.
		ProgramVersionStorage ps = new ProgramVersionStorage((DBConfig)svcs.getConfig());
		SQRProgram program = (SQRProgram)ps.getProgramVersion(luuid,version);
		if (program != null)
		{
			return program;
		} else {
			// A missing program raises SQRPROGRAM_BUILD_ERROR with the luuid as its message
			// argument.
			throw new TransformerException("ErrorMessages",
										   ErrorMessages.m_SQRPROGRAM_BUILD_ERROR,
										   new String[] { luuid });
		}
	}
	
	
	void replace(CommonServices services, byte[] u)
		throws TransformerException
	{
	}

	void delete(CommonServices services, DBConnection dbc)
		throws TransformerException
	{
	}

    void buildProgramVectors(SQLStatement query, String luuid)
    {
    }

    void buildProgramVectors2(SQLStatement query, String luuid)
    {
    }
    
    public void print(int depth)
    {
	// Adds the two flags to the Program dump and, one level deeper, the sub-service.
	super.print(depth);
	printObject(depth, "m_dbinfo_required ", new Boolean(m_dbinfo_required));
	printObject(depth, "Secure Mode:", new Boolean(m_isSecure));
	printTransferable(depth+1, m_sub_service, "m_sub_service ");
    }
}
