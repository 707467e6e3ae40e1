package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/**
 * The VersionedSPFFileCollection class represents a user created object stored
 * in the repository as an generic container of Data Container Version objects.
 * Class members represent all of the attributes common to all repository objects 
 * as well as runtime parameters used during SPF Output generation.
 */
public class VersionedSPFFileCollection extends VersionedCollection implements ExecutionAccessControl,
VersionedSPFFileCollectionInf,
SecureComponent
{

	/** The SQR Program associated with this collection. */
	private CVersion m_sqrpgm_version;

	/** The Identifier of the SQR Program that generated this VersionedOutputSets collection. */
	private Identifier m_sqrpgm_output_id;

	/**
	 * When m_isSecure is set to FALSE, the processing  treats VersionedSPFFileCollection as 
	 * (VersionedOutputSetCollection + Attachments). However, when 
	 * m_isSecure is set to TRUE, attached objects are treated as additional 
	 * versionable content and therefore require EXECUTE permissions.
	 */
	private boolean m_isSecure;

	// 	---------------------------------------------------------------------------
	/** Constructs a new VersionedSPFFileCollection object. */
	public VersionedSPFFileCollection()
	{

	}

	// 	---------------------------------------------------------------------------
	/**
	 * Constructor for creating a fully populated VersionedSPFFileCollection container.
	 *
	 * @param	id				the unique Identifier for this object
	 * @param	sqrpgm_v			the CVersion of the SQR program 
	 * @param	grp				the Group this object belongs to
	 * @param	keywords			an AttributeList object
	 * @param	crt_dt			the date and time this object was created
	 * @param	mod_dt			the date and time this object was last modified
	 * @param	eff_dt			the date and time this object will be effective
	 * @param	cmnts	 			text describing this object for the catalog
	 * @param	type				contains information about the class and attributes that comprise these contents
	 * @param	name				the simple name of this object
	 * @param	desc				a short description of this object
	 * @param	is_global			true if the object is globally visible
	 * @param	is_hidden			true if the object is protected
	 * @param	is_browsable		true if the object is browsable
	 * @param	versions			the array of SPF file collection versions
	 *
	 * @throws	InvalidNameException	if name exceeds the maximum allowable length
	 */	
	VersionedSPFFileCollection(
		Identifier id, 
		CVersion sqrpgm_v, 
		Identifier sqrpgm_id, 
		String name, 
		String desc, 
		Group grp,
		Date crt_dt,
		Date mod_dt,
		Date eff_dt,
		String cmnts,
		Keywords keywords,
		MetaType type,
		Identifier id_publisher,
		boolean is_global,
		boolean is_browsable,
		boolean is_hidden,
		CollectionVersion[] versions) throws InvalidNameException {
		
		// The container type is fixed here, so any caller building this class gets the SPF file
		// collection type no matter what MetaType it passes.
		super(id, name, desc, grp, crt_dt, mod_dt, eff_dt, cmnts, keywords, type, id_publisher,
			  is_global, is_browsable, is_hidden, versions,
			  ContainerType.getVersionedSPFFileCollectionType());
		m_sqrpgm_version = sqrpgm_v;
		m_sqrpgm_output_id = sqrpgm_id;
		// A fully populated collection always starts in non-secure mode. Secure mode is switched
		// on only later through setSecureMode.
		m_isSecure = false;
	}

	// 	---------------------------------------------------------------------------
	/**
	 * Returns the SQRProgramOutputVersion object referenced by this object.
	 * @return		the CVersion of the SQR program
	 */
	public CVersion getSQRProgramVersion()
	{
		return m_sqrpgm_version;
	}

	// 	---------------------------------------------------------------------------
	/**
	 * Sets the SQRProgramOutputVersion object for this object.
	 * @param 		sqr_v the CVersion of the SQR program
	 */
	void setSQRProgramVersion(CVersion sqr_v)
	{
		m_sqrpgm_version = sqr_v;
	}

	// 	---------------------------------------------------------------------------
	/**
	 * Sets the execution access mode.
	 * 
	 * @param 		is_secure When set to FALSE, the processing treats VersionedSPFFileCollection 
	 * 				as (VersionedOutputSetCollection + Attachments). However, when is_secure is set 
	 * 				to TRUE, attached objects are treated as additional versionable content and 
	 * 				therefore require EXECUTE permissions.
	 */
	public void setSecureMode(boolean is_secure)
	{
		m_isSecure = is_secure;
	}

	// 	---------------------------------------------------------------------------
	/**
	 * Returns the execution access mode.
	 * 
     * @return		true if the container is currently secure.
	 */
	public boolean getSecureMode()
	{
		return m_isSecure;
	}
	
	// 	---------------------------------------------------------------------------
	/**
	 * Returns the Identifier of the SQR Program Output used to generate this collection.  
	 * All output produced by the runtime processor is from the execution of the SQR Program referenced
	 * by this Identifier.  The SQR filename will change (with new revisions) , but any
	 * generated output from a specific SQR Program produces the
	 * same identifier.
	 * @return	the Identifier of the SQR Program Output used to generate this collection
	 */
	public Identifier getSQRProgramOutputID()
	{
		return m_sqrpgm_output_id;
	}

	// --------------------------------------------------------------------------------------------
	/**
	* Queries the given user's attributes to determine whether or not he is authorized to execute
	* this container.
	* @param	user	the user
	*
	* @return	true if the user is authorized to execute this; otherwise, false
	*
	* @see		JobReport
	* @see		Collection
	* @see		com.garsaza.transformer.auth.User
	*/
	public boolean canExecute(User user)
	{
		// A null user is always granted execute. Only a non-null user is checked against this
		// container's instance identifier.
		if (user == null)
		{
			return true;
		}
		else
		{
			return user.canExecute(getInstanceIdentifier());
		}
	}


	// 	---------------------------------------------------------------------------
	/**
	 * Sets the initial version of this VersionedSPFFileCollection, named "1" unless a
	 * version name is given.
	 *
	 * @param	cs					the CommonServices object
	 * @param	spf_options			the SPF output options
	 * @param	cv_array			an array of Container Versions
	 * @param	reference_version	a predefined version to use
	 * @param	reference_date		the optional reference date associated with this version
	 * @param	user_name			the identifier of the user that created this version
	 *
	 * @throws	InvalidNameException	if the name of the container is invalid
	 * @throws	TransformerException	if an Exception occurred
	 *
	 * @see		CommonServices
	 */
	public void setInitialVersion(
		CommonServices cs,
		SPFOutputOptions spf_options,
		ContainerVersion[] cv_array,
		String reference_version,
		Date reference_date,
		int user_name) throws InvalidNameException, TransformerException {
		
		// create new version from parameter list
		Version v;
		// Both branches use version id 1, because this is the first version. Only the display name
		// changes: "1" by default, or the caller's reference_version.
		if (reference_version == null)
		{
			v = new Version(1, "1");
		}
		else
		{
			v = new Version(1, reference_version);
		}
		// reference_date is passed for both date arguments, so the version's two dates start out
		// equal.
		SPFFileCollectionVersion cv =
			new SPFFileCollectionVersion(
				null,					/* VersionedSPFFileCollectionLink */
				spf_options,
				cv_array,
				v,
				reference_date,
				reference_date,
				null,						/* treeNode */
				user_name);

		// The version is bound to this collection before it is added, so it is already linked to
		// its owner when addCollectionVersion sees it.
		cv.setVersionable(this);

		addCollectionVersion(cv);
	}
	
	
	// 	---------------------------------------------------------------------------
	/**
	* Populates this VersionedSPFFileCollection from the repository. Only a name needs to be supplied,
	* the specific instance is determined from the requested version.
	* 
	* @param	cs				the CommonServices object
	* @param	name			the simple name of the DataContainer to populate
	*
	* @return	the populated VersionedSPFFileCollection object
	* 
	* @throws	TransformerException	if an error occurs
	*
	* @see		CommonServices
	*/
	ControlledContainer populate(CommonServices cs, String name, int member_version_id)
		throws TransformerException
	{
		// The lookup runs against fresh storage and returns a new object. This instance is not
		// filled in.
		VersionedSPFFileCollectionStorage vsc = new VersionedSPFFileCollectionStorage(cs);
		VersionedSPFFileCollection ret_obj = vsc.get(name, member_version_id);
		// A missing name or version is reported as an exception, never as a null return, so
		// callers need no null check.
		if (ret_obj == null)
		{
			String OID = ErrorMessages.m_VC_POPULATE_ERROR;
			String[] OID_args =	{name};
			throw new TransformerException(
				"ErrorMessages",
				OID,
				OID_args);
		}
		return ret_obj;
	}


	// 	---------------------------------------------------------------------------
	/**
	 * Deletes a Versioned SPF File Collection container from the OpenTrans database.
	 * 
	 * @param	cs					a reference to an existing and initialized common services.
	 */
	void delete(CommonServices cs) throws TransformerException
	{
		// Removal goes through the storage layer, which deletes the whole collection, not a single
		// version.
		VersionedSPFFileCollectionStorage vsc = new VersionedSPFFileCollectionStorage(cs);
		vsc.deleteCollection(this);
	}

	// 	---------------------------------------------------------------------------

	public void marshal(TRCP conn) throws Exception {
		// The fields are sent after the superclass fields and in a fixed order: program version,
		// output id, secure flag. unmarshal must read them in the same order, or the stream goes
		// out of step.
		super.marshal(conn);
		conn.sendTransferable(m_sqrpgm_version);
		conn.sendTransferable(m_sqrpgm_output_id);
		conn.sendboolean(m_isSecure);
	}

	// 	---------------------------------------------------------------------------

	public void unmarshal(TRCP conn, File destination_folder)
		throws Exception {
		// The superclass state is read first to mirror marshal. The three reads below must keep
		// marshal's order.
		super.unmarshal(conn, destination_folder);
		m_sqrpgm_version = (CVersion)conn.receiveTransferable(destination_folder);
		m_sqrpgm_output_id = (Identifier)conn.receiveTransferable(destination_folder);
		m_isSecure = conn.receiveboolean();
	}

	// 	---------------------------------------------------------------------------

	/**
	 * Prints out this class object.
	 */
	public void print(int indent)
	{
		super.print(indent);
		Transferable.printTransferable(indent+1,  m_sqrpgm_version, "m_sqrpgm_version");
		Transferable.printTransferable(indent+1,  m_sqrpgm_output_id, "m_sqrpgm_output_id");
		printObject(indent, "Secure Mode:", new Boolean(m_isSecure));
	}
}
