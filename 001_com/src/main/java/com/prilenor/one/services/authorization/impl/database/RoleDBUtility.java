package com.prilenor.one.services.authorization.impl.database;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.RoleMask;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.ResourcePermInfo;
import com.prilenor.one.services.authorization.info.RoleInfo;
import com.prilenor.one.services.authorization.utils.RoleTypeIdlUtility;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.prilenor.one.utils.MethodMaker;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.TransformerException;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * Row-level reads and writes for roles, resource owners, access control, role masks and user-role
 * links. Failures reach callers through throwDatabaseException; only the user-role methods roll
 * back first.
 */
public class RoleDBUtility extends RoleDBFactory {

	//constructor
	public RoleDBUtility(DBConfigHolder config_holder) {
		super(config_holder);
	}

	/**
	 * Create the access control table entries
	 * @param accessor_array the accessors
	 * @throws DatabaseException
	 */
	public void setAccessControl(DBConnection connection,Uuid resource_id,Accessor[] accessor_array)throws DatabaseException
	{
		//step 1: delete
		deleteAccessControl(connection,resource_id);

		//step 2: add 
		addAccessControl(connection,resource_id,accessor_array);
	}
	
	
	/**
	 * Create the access control table entries
	 * @param accessor_array the accessors
	 * @throws DatabaseException
	 */
	public void addAccessControl(DBConnection connection,Uuid resource_id,Accessor[] accessor_array)throws DatabaseException
	{
		//if id is null, return
		if (resource_id == null) return;

		DBPreparedStatement dbprepstmt = null;

		try
		{
			dbprepstmt = connection.createPreparedStatement("insert into V8_ACCESS_CTRL (RESOURCE_ID, ACCESSOR_ID, "
					+ "ACCESSOR_TYPE, GRANT_ID, GRANT_TYPE) values (?,?,?,?,?)");
			// The trailing false and null are passed through to insertAccessInfo unchanged.
			insertAccessInfo(dbprepstmt,accessor_array,resource_id.toString(),false,null);
		}
		catch (TransformerException tex) 
		{
			throwDatabaseException(connection,tex);
		}
		catch (SQLException sqlex)
		{
			throwDatabaseException(connection,sqlex);
		}
		finally
		{
			close(dbprepstmt);			
		}

	}

	/**
	 * Get all of the resource owner for a list of object keys
	 * return a map with  ResourcePerm
	 * @throws DatabaseException
	 * @throws BaseException
	 */
	public HashMap getResourceOwnerInfo(DBConnection connection,Uuid[] object_key_array)throws BaseException,DatabaseException
	{
		HashMap result = null;

		//first check if the list is null or empty
		if((object_key_array == null) || (object_key_array.length == 0))
		{
			// Null or empty input gives null, not an empty map, so callers must check for null.
			return null;
		}
		// The map is sized at four times the key count, e.g. 10 keys give an initial capacity of
		// 40.
		result = new HashMap(object_key_array.length*4);
		// The SQL stops at the column name. dynamicResultQuery completes the condition from
		// object_key_array and fills result through the callback.
		dynamicResultQuery(connection,"select RESOURCE_ID, TYPE_ID, OWNER_ID from V8_RESOURCE_OWNER "
			+ "where RESOURCE_ID ",null,object_key_array,this,readResourceInfoListMethod,result);

		return result;
	}	
	
	//one-one function to implement readResultList
    public void readResourceInfoList(com.garsaza.transformer.DBConnection connection,java.sql.ResultSet resultset,HashMap result)throws DatabaseException
	{
		if ((resultset == null)  || (result == null))
		{
			return;
		}
		
		Object obj = null;
		Uuid uuid = null;
		Uuid owner_uuid = null;
		Uuid type_uuid = null;
		
		try
		{
			while (resultset.next() == true)
			{
				uuid = Uuid.createUuid(resultset.getString(1));
				type_uuid = Uuid.createUuid(resultset.getString(2));
				owner_uuid = Uuid.createUuid(resultset.getString(3));
				
				ResourcePermInfo rpi = ResourcePermInfo.getElement();
				// The instance identifier carries NULL_UUID as its third part, since only resource
				// and type are stored.
				rpi.identifier = new InstanceIdentifier(uuid,type_uuid,Uuid.NULL_UUID);
				rpi.ownerId = owner_uuid;
				
				// Keyed by resource Uuid, so a repeated RESOURCE_ID keeps the last row read.
				result.put(uuid,rpi);
			}				
		}
		catch(SQLException sqlex)
		{
			throwDatabaseException(connection,sqlex);
		}		
	}		
    private static Method readResourceInfoListMethod = null;
    static Class roleDBUtilityClass;
    static Class dbConnectionClass;
    static Class resultSetClass;
    static Class hashMapClass;
    
    static {
      MethodMaker methodMaker = new MethodMaker();
      try {
        // readResourceInfoList is handed to dynamicResultQuery as a reflective callback. Its name
        // and its parameter types (DBConnection, ResultSet, HashMap) must stay in step with this
        // lookup. An Exception here is only printed, which leaves the field null. A
        // NoClassDefFoundError from loadClass is an Error, so it escapes the catch and fails class
        // initialization.
        readResourceInfoListMethod =
            methodMaker.createMethod("readResourceInfoList",
                                     roleDBUtilityClass == null ?
                                         (roleDBUtilityClass =
                                          loadClass("com.prilenor.one.services.authorization.impl.database.RoleDBUtility")) :
                                         roleDBUtilityClass,
                                     new Class[] {dbConnectionClass == null ? (dbConnectionClass =
                                                                                   loadClass("com.garsaza.transformer.DBConnection")) :
                                                  dbConnectionClass, resultSetClass == null ?
                                                  (resultSetClass =
                                                   loadClass("java.sql.ResultSet")) : resultSetClass,
                                                  hashMapClass == null ?
                                                  (hashMapClass =
                                                   loadClass("java.util.HashMap")) :
                                                  hashMapClass});
      } catch (Exception e) {
        e.printStackTrace();
      }
    }    

	/**
	 * Get the owner of the resource
	 * @parm resource_uuid - uuid of the resource
	 * @throws DatabaseException
	 */
	public Uuid getResourceOwnerId(DBConnection connection,Uuid resource_uuid) throws DatabaseException
	{
		// A null id returns null without querying.
		if(resource_uuid == null ) return null;

		DBPreparedStatement dbprepstmt = null;
		ResultSet dbresset = null;
		Uuid owner_uuid = null;

		try
		{
			dbprepstmt = connection.createPreparedStatement("select OWNER_ID from V8_RESOURCE_OWNER "
					+ "where RESOURCE_ID = ?");

			/* RESOURCE_ID */ dbprepstmt.setStringParameter(1,resource_uuid.toString());

			dbresset = dbprepstmt.execute();

			//take the owner from the first record
			if(dbresset.next())
			{
				owner_uuid = Uuid.createUuid(dbresset.getString(1));
			}
			close(dbresset);
		}
		catch(TransformerException tex)
		{
			throwDatabaseException(connection,tex);
		}
		catch(SQLException sqlex)
		{
			throwDatabaseException(connection,sqlex);
		}
		finally
		{
			close(dbprepstmt);
		}

		return owner_uuid;	
	}
		
	/**
	 * Clear the owner of a resource in the resource owner table
	 * @param uuid        - resource key
	 * @param connection -  dbconnection
	 * @return int count of updates
	 * @throws DatabaseException
	 */
	public int deleteResourceOwnerId(DBConnection connection,Uuid uuid)throws DatabaseException
	{
		return updateResourceOwnerId(connection,uuid,null);	
	}

	/**
	 * Update the resource owner table
	 * @param resource_key        - resrouce key
	 * @param resource_owner_key  - owner key
	 * @param connection -  dbconnection
	 * @return int count of eupdations
	 * @throws DatabaseException
	 */
	public int updateResourceOwnerId(DBConnection connection,Uuid resource_key, Uuid resource_owner_key) 
	throws DatabaseException
	{
		// A null key updates nothing and returns 0.
		if(resource_key != null)
		{
			// call method with uuid array
			return updateResourceOwnerId(connection, new Uuid[]{resource_key}, resource_owner_key);
		}
		return 0;
	}	

	/**
	 * Update the resource owner table
	 * @param resource_key        - resrouce key
	 * @param resource_owner_key  - owner key
	 * @param connection -  dbconnection
	 * @return int count of eupdations
	 * @throws DatabaseException
	 */
	public int updateResourceOwnerId(DBConnection connection,Uuid[] resource_key, Uuid resource_owner_key) 
	throws DatabaseException
	{
		//if owner_key is null, the owner is set to the null uuid
		if(resource_owner_key == null)
		{
			//deal with delete
			resource_owner_key = Uuid.NULL_UUID;
		}
		
		// The statement ends at the column name; executeUpdateList adds the key condition for
		// resource_key.
		return executeUpdateList(connection,"update V8_RESOURCE_OWNER SET OWNER_ID = ? WHERE RESOURCE_ID ",
				new Uuid[]{resource_owner_key}, resource_key);
	}	

	/**
	 * Insert to the resource owner table
	 * @param resource  - resource
	 * @param owner_id  - owner key
	 * @param connection -  dbconnection
	 * @return int count of eupdations
	 * @throws BaseException, DatabaseException
	 */
	public int insertResourceInfo(DBConnection connection,InstanceIdentifier resource, Uuid owner_id) 
				throws DatabaseException, BaseException
	{
		DBPreparedStatement dbprepstmt = null;
		
		//first check the resource and the owner
		if(resource == null || owner_id == null)
		{
			throw new InvalidArgumentException("Missing resource or owner");
		}
		// Both the instance and the type must be non-null uuids. The owner is only checked for
		// null.
		if(Uuid.isNullUuid(resource.getResourceInstance()) || Uuid.isNullUuid(resource.getResourceTypeId()))
		{
			throw new InvalidArgumentException("Missing Resource Uuid or TypeId");
		}

		try
		{
			dbprepstmt = connection.createPreparedStatement("insert into V8_RESOURCE_OWNER (RESOURCE_ID, TYPE_ID, "
					+ "OWNER_ID) values (?,?,?)");
			/* RESOURCE_ID */ dbprepstmt.setStringParameter(1,resource.getResourceInstance().toString());			
			/* TYPE_ID */ 	  dbprepstmt.setStringParameter(2,resource.getResourceTypeId().toString());			
			/* OWNER_ID */ 	  dbprepstmt.setStringParameter(3,owner_id.toString());
			return dbprepstmt.executeUpdate();
		}
		catch (TransformerException tex) 
		{
			throwDatabaseException(connection,tex);
		}
		catch (SQLException sqlex)
		{
			throwDatabaseException(connection,sqlex);
		}
		finally
		{
			close(dbprepstmt);			
		}
		// Reached only when throwDatabaseException returns instead of throwing.
		return 0;
	}

	/**
	 * Delete role mask table rows
	 * @param owner_uuid   - owner
	 * @param connection -  dbconnection
	 * @return int count of deltions
	 * @throws DatabaseException
	 */
	public int deleteRoleMask(DBConnection connection,Uuid owner_uuid)throws DatabaseException
	{
		return deleteDataList(connection,"delete from V8_PUBMASK where OWNER_ID ",owner_uuid);
	}

	/**
	 * Delete role mask table rows
	 * @param owner_uuid_array  - list of uuids
	 * @param connection     -  dbconnection
	 * @return int count of deltions
	 * @throws DatabaseException
	 */
	public int deleteRoleMask(DBConnection connection,Uuid[] owner_uuid_array)throws DatabaseException
	{
		return deleteDataList(connection,"delete from V8_PUBMASK where OWNER_ID ",owner_uuid_array);
	}

	/**
	 * Delete AccessControl rows.
	 * @param resource_uuid   - resource uuid
	 * @param connection     -  dbconnection
	 * @return int count of deletions
	 * @throws DatabaseException
	 */
	public int deleteAccessControl(DBConnection connection,Uuid resource_uuid)throws DatabaseException
	{
		return deleteDataList(connection,"delete from V8_ACCESS_CTRL where RESOURCE_ID ",resource_uuid);
	}

	/**
	 * Delete AccessControl rows.
	 * @param resource_uuid_array   - resource uuid list
	 * @param connection     -  dbconnection
	 * @return int count of deltions
	 * @throws DatabaseException
	 */
	public int deleteAccessControl(DBConnection connection,Uuid[] resource_uuid_array)throws DatabaseException
	{
		return deleteDataList(connection,"delete from V8_ACCESS_CTRL where RESOURCE_ID ",resource_uuid_array);
	}

    /**
     * Delete the previous entry, then insert the
     * new one into the pubmask table. 
     * @param role_mask RoleMask object
     * @param connection - connection
     * @throws DatabaseException
     */
    public void setRoleMask(DBConnection connection, RoleMask role_mask) throws DatabaseException
    {
		// A null mask neither deletes nor inserts. Otherwise the old rows of the mask owner are
		// dropped before the new one is written.
		if(role_mask != null)
		{
			//step 1: delete
			deleteRoleMask(connection,role_mask.getMaskOwnerId());

			//step 2: insert
			insertRoleMask(connection,role_mask);
		}		
    }	
	
	/**
	 * Delete resource owner table data, role mask data, access control data etc
	 * <br>(Note: the relationship data must have already been updated, 
	 *  just the resources to be deleted are interpreted). 
	 * @param resource_uuid   - resource uuid
	 * @param connection     -  dbconnection
	 * @return int count of deletions
	 * @throws DatabaseException
	 */
	public int deleteResource(DBConnection connection,Uuid resource_uuid)throws DatabaseException
	{
		// A null id is still wrapped into a one-element array.
		return (deleteResource(connection,new Uuid[]{resource_uuid}));
	}

	/**
	 * Delete resource owner table data, role mask data, access control data etc
	 * <br>(Note: the relationship data must have already been updated, 
	 *  just the resources to be deleted are interpreted). 
	 * @param resource_uuid_array   - resource uuid list
	 * @param connection     -  dbconnection
	 * @return int count of deltions
	 * @throws DatabaseException
	 */
	public int deleteResource(DBConnection connection,Uuid[] resource_uuid_array)throws DatabaseException
	{
		int count = 0;
		//step 1: access control and resource owner
		count =(deleteAccessControl(connection,resource_uuid_array)
				+ deleteDataList(connection,"delete from V8_RESOURCE_OWNER where RESOURCE_ID ",resource_uuid_array));
		 
		//step 2: role mask
		deleteRoleMask(connection,resource_uuid_array);

		//third clearn out role relationships
		deleteDataList(connection,"delete from V8_USERROLEASSC where USERID ",resource_uuid_array);

		// Each resource is expected to have one access-control row and one owner row. For example,
		// 2 + 2 deleted rows give 4, which is returned as 2. Integer division truncates odd sums,
		// and role mask and association deletions are not counted.
		return count/2;
	}

	/**
	 * Delete a  role entry(not name as RoleEntry) object from the store.
	 * @param connection
	 * @param role_id
	 * @throws DatabaseException,EntityNotFoundException, BaseException
	 */
	public void deleteRole(DBConnection connection, Uuid role_id)
		throws BaseException, EntityNotFoundException
	{
		//get the store with the role store entry id
		DBPreparedStatement dbprepstmt = null;
		try
		{
			//delete en containers table
			deleteContainerTableRoles(connection,role_id);

			//Delete in the V8_ROLEDEF table.
			dbprepstmt =connection.createPreparedStatement("DELETE FROM V8_ROLEDEF WHERE ROLEID = ?");
			// Unlike the convert calls elsewhere, toString is called directly here, so a null
			// role_id fails at this point.
			dbprepstmt.setStringParameter(1,role_id.toString());
			int count = dbprepstmt.executeUpdate();
			// No V8_ROLEDEF row ends the delete here. Container links were already removed, while
			// identity and resource rows are left in place.
			if(count == 0)
			{
				throw new EntityNotFoundException(role_id);
			}

			//now delete in identity table
			close(dbprepstmt);
			dbprepstmt = null;
			dbprepstmt = connection.createPreparedStatement("DELETE FROM V8_IDENTITY WHERE ID = ?");
			dbprepstmt.setStringParameter(1,role_id.toString());
			count = dbprepstmt.executeUpdate();
			if(count == 0)
			{
				throw new EntityNotFoundException(role_id);
			}
			
			// Resource owner, access control, mask and user-role rows are removed only after both
			// table deletes found their row.
			deleteResource(connection,role_id);
		}
		catch (TransformerException tex)
		{
			throwDatabaseException(connection,tex);	
		}
		catch (SQLException sqlex)
		{
			throwDatabaseException(connection,sqlex);	
		}		
		finally
		{
			close(dbprepstmt);	
		}
	}

	
	/**
	 * Remove the association between a role and an user.
	 * @param roleId -the role id
	 * @param userId - the user.
	 * @return the result
	 * @throws DatabaseException
	 */
	public int removeUserRoleAssociation(DBConnection connection, Uuid roleId, Uuid userId)
		throws DatabaseException
	{
		int result = 0;
		DBPreparedStatement dbprepstmt = null;
		try
		{
			dbprepstmt = connection.createPreparedStatement("DELETE FROM V8_USERROLEASSC WHERE ROLEID=? AND USERID=?");

			//roleId
			dbprepstmt.setStringParameter(1, RoleTypeIdlUtility.convert(roleId));

			//userId
			dbprepstmt.setStringParameter(2, RoleTypeIdlUtility.convert(userId));
			result = dbprepstmt.executeUpdate();
		}
		catch (TransformerException tex)
		{
			// Rolled back before the exception is raised, unlike the non-user methods above.
			rollback(connection);
			throwDatabaseException(connection, tex);
		}
		catch (SQLException sqlex)
		{
			rollback(connection);
			throwDatabaseException(connection,sqlex);
		}
		finally
		{
			close(dbprepstmt);			
		}
		return result;
	}

	/**
	 * Update a role
	 * @param connection-  dbconnection
	 * @param role_info    -  role info
	 * @return boolean success/failure
	 * @throws EntityNotFoundException, BaseException
	 */
	public boolean updateRole(DBConnection connection, RoleInfo role_info) 
				throws EntityNotFoundException, BaseException
	{
		//update role identity
		updateIdentity(connection, role_info);
		
		// Users are rewritten only when FULL.isGreater(advice) is false. Named-role links are
		// rewritten under the weaker PARTIAL test.
		if( PrefetchAdvice.FULL.isGreater(role_info.getAdvice())  == false)
		{
			//update users
			updateUsers(connection, role_info);
		}	
		if (role_info instanceof NamedRoleInfo && 
			PrefetchAdvice.PARTIAL.isGreater(role_info.getAdvice()) == false) 
		{
			//update named rule
			updateNamedRoles(connection, (NamedRoleInfo) role_info);
		}
		return true;
	}

	/**
	 * Insert roles
	 * @param role_info   -  role info
	 * @param connection -  connection
	 * @return count of roles inserted
	 * @exception  DatabaseException, BaseException
	 */
	public int updateNamedRoles(DBConnection connection, NamedRoleInfo role_info)
		throws DatabaseException, BaseException
	{
        DBPreparedStatement dbprepstmt = null;
		int result_count = 0;
		Uuid[] container_roles_list = role_info.getContainerRoles();
		Uuid[] contained_roles_list = role_info.getContainedRoles();

		try
		{
			//If advice is full
			if(PrefetchAdvice.FULL.isGreater(role_info.getAdvice()) == false)
			{
				//Delete from V8_ROLECONT table where CONTAINERID or CONTENTID = role_id
				deleteContainerTableRoles(connection,role_info.getIdentifier());
			}
			else
			{
				//Delete from V8_ROLECONT table where CONTAINERID = role_id
				deleteDataList(connection,"delete from V8_ROLECONT where CONTAINERID ",role_info.getIdentifier());	
			}

			//then insert for every rule
			dbprepstmt = connection.createPreparedStatement("insert into V8_ROLECONT (CONTAINERID, CONTENTID) values (?,?)");
			String role_id_string = role_info.getIdentifier().toString();

			//containers are only inserted if advice is full
			if(PrefetchAdvice.FULL.isGreater(role_info.getAdvice()) == false)
			{
				//container set
				dbprepstmt.setStringParameter(2,role_id_string);
				for (int index = 0; container_roles_list != null  && index < container_roles_list.length; index++) 
				{
					dbprepstmt.setStringParameter(1, RoleTypeIdlUtility.convert(container_roles_list[index]));
					result_count += dbprepstmt.executeUpdate();
				}
			}

			//contained set
			dbprepstmt.setStringParameter(1,role_id_string);
			for (int containedIndex = 0; contained_roles_list != null  && containedIndex < contained_roles_list.length; containedIndex++) 
			{
				dbprepstmt.setStringParameter(2, RoleTypeIdlUtility.convert(contained_roles_list[containedIndex]));
				result_count += dbprepstmt.executeUpdate();
			}
		}
		catch (TransformerException tex)
		{
			throwDatabaseException(connection,tex);	
		}
		catch (SQLException sqlex)
		{
			throwDatabaseException(connection,sqlex);	
		}		
		finally
		{
			close(dbprepstmt);
		}
		return result_count;
	}

	/**
	 * Delete all referencces to a role in the V8_ROLECONT table.
	 * @param connection - connection
	 * @param role_id   -  the role_id to be deleted
	 */
	public void deleteContainerTableRoles(DBConnection connection,Uuid role_id) throws DatabaseException, SQLException
	{
		DBPreparedStatement dbprepstmt = null;
		try
		{
			String role_id_string = RoleTypeIdlUtility.convert(role_id);
            dbprepstmt = connection.createPreparedStatement("DELETE FROM V8_ROLECONT WHERE CONTAINERID=? OR CONTENTID=?");
			dbprepstmt.setStringParameter(1, role_id_string);
			dbprepstmt.setStringParameter(2, role_id_string);
			dbprepstmt.executeUpdate();
		}
		catch (TransformerException tex)
		{
			throwDatabaseException(connection,tex);	
		}
		finally
		{
			close(dbprepstmt);			
		}
	}

	/**
	 * Update users
	 * @param role_info   -  role info
	 * @param connection -  connection
	 * @throws  DatabaseException, BaseException
	 */
	public void updateUsers(DBConnection connection, RoleInfo role_info)
		throws BaseException, DatabaseException
	{
		Uuid role_uuid = role_info.getIdentifier();

		// first clear out previous set
		clearRoleUsers(connection, role_uuid);

		// then insert user entries for this rule
		insertRoleUsers(connection, role_uuid, role_info.getUserInfo());
	}

	/**
	 * Delete the role relationship of the given user
	 * @param user_uuid  - the user
	 * @param connection -  dbconnection
	 * @return int count of deletions
	 * @throws DatabaseException
	 */
	public int deleteUserRoles(DBConnection connection,Uuid user_uuid) throws DatabaseException
	{
		int number = 0;
        DBPreparedStatement dbprepstmt = null;
		try
		{
			dbprepstmt = connection.createPreparedStatement("delete from V8_USERROLEASSC where USERID = ?");
			dbprepstmt.setStringParameter(1, RoleTypeIdlUtility.convert(user_uuid));
			number = dbprepstmt.executeUpdate();
		}
		catch (TransformerException tex) 
		{
			rollback(connection);
			throwDatabaseException(connection,tex);
		}
		catch (SQLException sqlex)
		{
			rollback(connection);
			throwDatabaseException(connection,sqlex);
		}
		finally
		{
			close(dbprepstmt);
		}
		return number;
	}

	/**
	 * Add user role association
	 * @param user_obj_key   -  the user 
	 * @param role_uuid_array   - role uuid list
	 * @param type_id   -  type
	 * @param connection -  dbconnection
	 * @return boolean success/failure
	 * @throws DatabaseException, BaseException
	 */
	public boolean setUserRoles(DBConnection connection,Uuid user_obj_key,
				Uuid[] role_uuid_array, short type_id) throws DatabaseException, BaseException
	{
		boolean result = false;
		DBPreparedStatement dbprepstmt = null;
		int number = 0;
		
		try
		{
			dbprepstmt =  connection.createPreparedStatement("insert into V8_USERROLEASSC (USERID, ROLEID, TYPE_ID) "
					+ "values (?,?,?)");
			dbprepstmt.setStringParameter(1, RoleTypeIdlUtility.convert(user_obj_key));
			// The short type id is stored in its decimal string form.
			dbprepstmt.setStringParameter(3, String.valueOf(type_id));
			// A null array throws NullPointerException. An empty array inserts nothing and returns
			// true.
			for (int index = 0; index < role_uuid_array.length; index++)
			{
				dbprepstmt.setStringParameter(2, RoleTypeIdlUtility.convert(role_uuid_array[index]));
				number += dbprepstmt.executeUpdate();
			}
			// True only when every insert reported exactly one affected row.
			if (number == role_uuid_array.length)
			{
				// all entries have been inserted, return true
				result = true;
			}
		}
		catch (TransformerException tex) 
		{
			rollback(connection);
			throwDatabaseException(connection,tex);
		}
		catch (SQLException sqlex)
		{
			rollback(connection);
			throwDatabaseException(connection,sqlex);
		}
		finally
		{
			close(dbprepstmt);
		}
		return result;
	}

	//loads a class by name for the method lookup
	static Class loadClass(String class_name)
	{
		try
		{
			// The checked ClassNotFoundException is rethrown as NoClassDefFoundError, so callers
			// need no throws clause.
			return Class.forName(class_name);
		}
		catch (ClassNotFoundException cnfex)
		{
			throw new NoClassDefFoundError(cnfex.getMessage());
		}
	}
}
