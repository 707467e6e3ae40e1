package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/**
 * The VersionedSPFFileCollectionLink class represents a connection to a VersionedSPFFileCollection object or
 * simple file in the repository.
 * 
 * @see VersionedSPFFileCollection
 */
public class VersionedSPFFileCollectionLink
	extends Link
{

	/**
	 * Constructs a new VersionedSPFFileCollectionLink object.
	 */
	VersionedSPFFileCollectionLink()
	{
	}


	/**
	 * Constructor for creating a fully populated VersionedSPFFileCollectionLink container.
	 *
	 * @param	id				the unique Identifier for this object
	 * @param	name				the simple name of this object
	 * @param	desc				a short description of this object
	 * @param	grp				the Group this object belongs to
	 * @param	crt_dt			the date and time this object was created
	 * @param	mod_dt			the date and time this object was last modified
	 * @param	eff_dt			the date and time this object will be effective
	 * @param	cmnts	 			text describing this object for the catalog
	 * @param	type				contains information about the class and attributes that comprise these contents
	 * @param	is_global			true if the object is globally visible
	 * @param	is_browsable		true if the object is browsable
	 * @param	is_hidden			true if the object is protected
	 * @param	controlled_pub		the container to which this version was published to
	 * @param	keywords			an AttributeList object
	 *
	 * @throws	InvalidNameException	if name exceeds the maximum allowable length
	 */	
	VersionedSPFFileCollectionLink(
		Identifier id, 
		String name, 
		String desc, 
		Group grp,
		Date crt_dt,
		Date mod_dt,
		Date eff_dt,
		String cmnts,
		MetaType type,
		Identifier id_publisher,
		boolean is_global,
		boolean is_browsable,
		boolean is_hidden,
		ControlledContainer controlled_pub,
		Keywords keywords)
		throws InvalidNameException 
	{
		// Only the link container type is added. All other state belongs to Link.
		super(id, name, desc, grp, crt_dt, mod_dt, eff_dt, cmnts, type, id_publisher,
				is_global, is_browsable, is_hidden, controlled_pub,
				ContainerType.getVersionedSPFFileCollectionLinkType(), keywords);
	}

	// 	---------------------------------------------------------------------------
	/**
	 * Constructs a new VersionedSPFFileCollectionLink object.
	 *
	 * @param   name 			the value of m_name
	 * @param   desc 			the value of m_desc
	 * @param   grp 			the value of m_group
	 * @param   creation_date 	the value of m_creation_date
	 * @param   comments 		the value of m_comments
	 * @param   type 			the value of m_type
	 * @param   id_publisher 	the value of m_id_publisher
	 * @param   is_global 		the value of m_is_global
	 * @param   is_browsable 		the value of m_is_browsable
	 * @param   is_hidden 		the value of m_is_hidden
	 * @param   controlled_pub the value of m_id
	 * @param   keywords 		an AttributeList object
	 *
	 * @throws	InvalidNameException
	 * @throws	BadParameterException
	 * @see 		Identifier 
	 * @see 		Group 
	 * @see 		MetaType 
	 */	
	VersionedSPFFileCollectionLink(
		String name, 
		String desc, 
		Group grp, 
		Date creation_date, 
		String comments, 
		MetaType type, 
		Identifier id_publisher, 
		boolean is_global, 
		boolean is_browsable, 
		boolean is_hidden, 
		ControlledContainer controlled_pub,
		Keywords keywords) 
		throws InvalidNameException, BadParameterException
	{
		// This constructor takes no identifier, so identity is left to Link. It passes the same
		// link type as the constructor above.
		super(name, desc, grp, creation_date, comments, type, id_publisher, 
			  is_global, is_browsable, is_hidden, controlled_pub,
			  ContainerType.getVersionedSPFFileCollectionLinkType(), keywords);
	}

	/**
	 * No fields are added, so the wire format is exactly Link's.
	 */
	public void marshal(TRCP conn) throws Exception {
		super.marshal(conn);
	}

	// 	---------------------------------------------------------------------------

	public void unmarshal(TRCP conn, File destination_folder)
		throws Exception {
		// Reads only what Link wrote, matching marshal above.
		super.unmarshal(conn, destination_folder);
	}

	// 	---------------------------------------------------------------------------
	/**
	 * Stores this link in the database.
	 *
	 * @param	cs						a reference to an existing and initialized common services.
	 * @param	db_ref					a reference to an existing and initialized database connection
	 * @exception	TransformerException	if the container has already been stored.
	 * @exception	AlreadyDefinedException	if the container with the same name already exists.
	 */
	void store(CommonServices cs, DBConnection db_ref)
		throws TransformerException, AlreadyDefinedException
	{
		super.store(cs, db_ref);
	}

	//  ------------------------------------------------------------------------------------------
	/**
	 * Populate this class object.
	 *
	 * @param	cs	the CommonServices object
	 * @param	db_ref	an open database connection
	 * @param	obj_id	the identifier used to retrieve the object
	 *
	 * @exception	TransformerException	if an error occurs
	 */
	void populate(CommonServices cs, DBConnection db_ref, Identifier obj_id)
		throws TransformerException
	{
		super.populate(cs, db_ref, obj_id);
	}

	// 	---------------------------------------------------------------------------

	/**
	 * Prints out this class object.
	 */
	public void print(int indent)
	{
		super.print(indent);
	}

}
