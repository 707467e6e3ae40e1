package com.garsaza.transformer;

import java.util.Date;

/**********************************************************************
 * ContainerQueryResult transforms the results                        *
 * of a ContainerQuery query. This class wraps its super              *
 * QueryResult's methods with methods for retrieving                  *
 * result attribute values for a Table.                               *
 *                                                                    *
 * @see ContainerQuery                                                *
 **********************************************************************/
class ContainerQueryResult extends QueryResult 
{

	//  Container attribute indexes
	private final int m_object_id_column = 0;
	/**
	 * Each index is the position of the matching addColName call in
	 * ContainerQuerySetup.buildQuery. For example, 14 is B.CLIENT_FILE_NAME, the first
	 * version-table column. Inserting a column there shifts every later index.
	 */
	private final int m_creation_date_column = 1;
	private final int m_description_column = 2;
	private final int m_expiration_date_column = 3;
	private final int m_group_name_column = 4;
	private final int m_meta_type_id_column = 5;
	private final int m_name_column = 6;
	private final int m_parent_folder_id_column = 7;
	private final int m_user_name_column = 8;
	private final int m_classname = 9;
	private final int m_browsable = 10;
	private final int m_autoDelete = 11;
	private final int m_cascadeDelete = 12;
	private final int m_deleted = 13;
	private final int m_clientFileName = 14;
	private final int m_superclass = 15;
	private final int m_user_attribute_flag = 16;
	private final int m_pub_rating = 17;
	private final int m_file_size = 18;
	private final int m_inlined = 19;
	private final int m_last_modified = 20;
	private final int m_can_have_except = 21;

	//  Version attributes indexes 
	private final int m_version_number = 22;
	/**
	 * Indexes 22 to 27 are columns of the version table. Column 28, either the sequence number or
	 * a repeat of the user attribute flag, has no accessor.
	 */
	private final int m_version_name = 23;
	private final int m_version_creation_date = 24;
	private final int m_version_expiration_date = 25;
	private final int m_version_pub_rating = 26;
	private final int m_version_last_modified_date = 27;
	private final int m_internal = 29;

	/*
	 * constructor based on generic query result object
	 *
	 * @param p_query_result collection query result
	 */
	ContainerQueryResult(QueryResult p_query_result) 
	{
		super(p_query_result);
	} /* end of constructor 01 */

	/*
	 * getObjectID method returns the container identifier (UUID)
	 *
	 * @return container identifier
	 */
	Identifier getObjectID() 
	{
		// The UUID column holds a string, which is wrapped in a new Identifier on every call.
		return new Identifier((String)value(m_object_id_column));
	} /* end of getObjectID method */

	/*
	 * getCreationDate method returns the container creation date
	 *
	 * @return container creation date
	 */
	Date getCreationDate() 
	{
		return (Date)value(m_creation_date_column);
	} /* end of getCreationDate method */

	/*
	 * getExpirationDate method returns the container expiration date
	 *
	 * @return container expiration date
	 */
	Date getExpirationDate() 
	{
		return (Date)value(m_expiration_date_column);
	} /* end of getExpirationDate method */

	/*
	 * getLastModified method returns the container last modified date
	 *
	 * @return container last modified date
	 */
	Date getLastModified() 
	{
		return (Date)value(m_last_modified);
	} /* end of getLastModified method */

	/*
	 * getName method returns the container name
	 *
	 * @return container name
	 */
	String getName() 
	{
		return (String)value(m_name_column);
	} /* end of getName method */

	/*
	 * getDescription method returns the container description
	 *
	 * @return container description
	 */
	String getDescription() 
	{
		return (String)value(m_description_column);
	} /* end of getDescription method */

	/*
	 * getGroupName method returns the container group
	 *
	 * @return container group name
	 */
	String getGroupName() 
	{
		return (String)value(m_group_name_column);
	} /* end of getGroupName method */

	/*
	 * getMetaTypeID container meta type ID
	 *
	 * @return meta type identifier
	 */
	Identifier getMetaTypeID() 
	{
		return new Identifier((String)value(m_meta_type_id_column));
	} /* end of getMetaTypeID method */

	/*
	 * getParentFolderID parent folder ID
	 *
	 * @return parent folder identifier, or null if there is none
	 */
	Identifier getParentFolderID() 
	{
		// A null parent column is returned as null, not as an Identifier.
		if(value(m_parent_folder_id_column) == null)
			return null;
		else
			return new Identifier((String)value(m_parent_folder_id_column));
	} /* end of getParentFolderID method */

	/*
	 * getUserID user identifier
	 *
	 * @return user name
	 */
	String getUserID() 
	{
		return (String)value(m_user_name_column);
	} /* end of getUserID method */

	/*
	 * getPermissions permissions for a container
	 *
	 * @return permissions with every privilege off
	 */
	Permissions getPermissions() 
	{
		Permissions null_permissions = new Permissions(false, false, false, 
							false, false, false, 
							false, false, false);
		//  this is a stub and always returns empty permissions

		return null_permissions;
	} /* end of getPermissions method */

	/*
	 * getClassname Class Name
	 *
	 * @return class name
	 */
	String getClassname() 
	{
		return (String)value(m_classname);
	} /* end of getClassname method */

	/*
	 * getBrowsable Browsable flag
	 *
	 * @return browsable flag
	 */
	boolean getBrowsable() 
	{
		// Flags are stored as integers and converted with intToBoolean. This accessor and the
		// other delete flags below cast without a null check.
		return intToBoolean((Integer) value(m_browsable));
	} /* end of getBrowsable method */

	/*
	 * getDeleted Deleted flag
	 *
	 * @return deleted flag
	 */
	boolean getDeleted() 
	{
		return intToBoolean((Integer) value(m_deleted));
	} /* end of getDeleted method */

	/*
	 * getAutoDelete Auto Delete flag
	 *
	 * @return auto delete flag
	 */
	boolean getAutoDelete() 
	{
		return intToBoolean((Integer) value(m_autoDelete));
	} /* end of getAutoDelete method */

	/*
	 * getCascadeDelete Cascade Delete flag
	 *
	 * @return cascade delete flag
	 */
	boolean getCascadeDelete() 
	{
		return intToBoolean((Integer) value(m_cascadeDelete));
	} /* end of getCascadeDelete method */

	/*
	 * getClientFileName client file name
	 *
	 * @return client file name
	 */
	String getClientFileName() 
	{
		return (String) value(m_clientFileName);
	} /* end of getClientFileName method */

	/*
	 * getSuperClass super class name
	 *
	 * @return super class name
	 */
	String getSuperClass() 
	{
		return (String) value(m_superclass);
	} /* end of getSuperClass method */

	/*
	 * getUserAttributeFlag User Attribute flag
	 *
	 * @return user attribute flag
	 */
	boolean getUserAttributeFlag()
	{
		return intToBoolean((Integer) value(m_user_attribute_flag));
	}
  	/*
	 * getPublisherRating method returns the container publisher rating
	 *
	 * @return collection pub rating (0 if not set)
	 */
	int getPublisherRating() 
	{
		// A null rating reads as 0.
		if(value(m_pub_rating) == null)
			return 0;
		else
			return ((Integer)value(m_pub_rating)).intValue();
	} 

  	/*
	 * getFileSize method returns the container file size
	 *
	 * @return collection file size (if available, else -1)
	 */
	long getFileSize() 
	{
		// A null size reads as -1, which keeps "no size" apart from a size of 0.
		if(value(m_file_size) == null)
			return -1;
		else
			return ((Integer)value(m_file_size)).intValue();

	} 
  
	boolean getInlined()
	{
		// Unlike the flags above, a null here reads as false.
		if(value(m_inlined) == null)
			return false;
	  else 
	 	return intToBoolean((Integer) value(m_inlined));
	}

	boolean getCanHaveException()
	{
		if(value(m_can_have_except) == null)
			return false;
	  else
	 	return intToBoolean((Integer) value(m_can_have_except));
	}

	boolean getInternal()
	{
		if(value(m_internal) == null)
			return false;
	  else
	 	return intToBoolean((Integer) value(m_internal));
	}

} /* end of ContainerQueryResult */
