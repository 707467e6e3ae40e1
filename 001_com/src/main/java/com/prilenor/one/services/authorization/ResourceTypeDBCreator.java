package com.prilenor.one.services.authorization;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DBLogicalConnection;
import com.garsaza.transformer.DBPreparedStatement;

/**
 * Utility class for Managing ResourceType in One. Use this class for Unit Testing/ also to
 * pre-load resourceType in the DB.
 */
public class ResourceTypeDBCreator
{
	
	/**
	 * Handle passed to DBConnectionPool.get for every statement this class prepares.
	 */
	private DBLogicalConnection mLogicalConn = null;
	
	 final static String INSERT_RESOURCETYPE =
	       "INSERT INTO V8_RESOURCETYPE (TYPEID, KIND, VERSIONID, ACCESSCTRL, INTNAME, IS_DEF_VERSIONID, VERSION_STRING) VALUES (?,?,?,?,?,?,?)";
	    
	    /**
	     * Clears the default flag on every stored version of a type; createResourceType reads an
	     * update count of 0 as meaning the type has no earlier rows.
	     */
	    final static String UNSET_DEFAULT_TYPE = 
	       "UPDATE V8_RESOURCETYPE SET IS_DEF_VERSIONID = 0  WHERE TYPEID = ?";
	   
	    /**
	     * createIdentity binds the type id to both the id and type columns.
	     */
	    final static String INSERT_IDENTITY = 
	        "INSERT INTO v8_identity (id, type, typever, DOMAIN, FOLDER, name, DESCRIPTION) VALUES (?,?,?,?,?,?,?)";

	  /**
	   * Creates a creator that works on the given database configuration.
	   */
	public ResourceTypeDBCreator( DatabaseConfigurationImpl dbConfig)
	{
	        try 
	        {
	           /*
    	        * Load the JDBC driver for DB Transformer.
	            */
	        	Class.forName(dbConfig.getDBDriver()).newInstance();
            // Taken only after the driver class has loaded; if either step throws, the stack trace
            // is printed and construction still completes.
            mLogicalConn = dbConfig.getDBLogicalConnection();
        }
        catch (Exception e) 
        {
           e.printStackTrace();
           
        }
	}
	
	  /**
     * Create a new ResourceType
     * <p>
     * This method persists a new ResourceType as the default version of its type. An associated
     * identity is only created when no earlier version of the type existed.
     * </p>
     * 
     * @param typeId - A UUID that uniquely identifies this resource type.
     * @param kind - A value that classifies this resource type.
     * @param versionId - A UUID that represents the version of this resource type.
     * @param VersionString - The textual version of this resource type.
     * @param accessCtrl - A value that classifies whether instances of this resource type require
     *            access control.
     * @param intName - A string-based internal name to use for this resource type.
     * @param domain - The domain in which to create the new identity
     * @param folderPath - The folder in which to create the new identity
     * @param identityName - A user-visible name for this resource type.
     * @param description - A user-visible description for this resource type.
     * @return always null
     */
	public ResourceType createResourceType(String typeId, String kind,
			String versionId, String VersionString, String accessCtrl,
			String intName, String domain, String folderPath,
			String identityName, String description) throws Exception
	{
		// No earlier default version was updated, so the identity does not exist yet.
		if(unsetDefaultResourceType(typeId)==0)
		{
			System.out.println("creating identity");
			createIdentity(typeId, versionId, domain, folderPath, identityName,
					description);
		}

      // Must run after the unset, so the new row is the only one of its type with IS_DEF_VERSIONID
      // = 1; in the other order the new row's flag would be cleared too.
      DBPreparedStatement resourceStmt =
         getStatement(INSERT_RESOURCETYPE);
      resourceStmt.setStringParameter(1, typeId);
      resourceStmt.setStringParameter(2, kind);
      resourceStmt.setStringParameter(3, versionId);
      resourceStmt.setStringParameter(4, accessCtrl);
      resourceStmt.setStringParameter(5, intName);
      // 1 marks this row as the default version of its type.
      resourceStmt.setIntParameter(6, 1);
      resourceStmt.setStringParameter(7, VersionString);
      resourceStmt.executeUpdate();
      


      return null;
	}
	
	/**
	 * Returns the update count for the type id, which decides whether createResourceType also
	 * creates an identity.
	 */
	int unsetDefaultResourceType(String typeId) throws Exception
	{
		DBPreparedStatement unsetResource =
	         getStatement(UNSET_DEFAULT_TYPE);
		unsetResource.setStringParameter(1, typeId);
		return unsetResource.executeUpdate();
	} 
	
	void createIdentity(String typeId, String versionId, String domain,
			String folderPath,
			String identityName, String description) throws Exception
	{
		DBPreparedStatement identityStmt =
	         getStatement(INSERT_IDENTITY);
	     identityStmt.setStringParameter(1, typeId);
	     // The identity's type column holds the type id itself, the same value as its id.
	     identityStmt.setStringParameter(2, typeId);
	     identityStmt.setStringParameter(3, versionId);
	     identityStmt.setStringParameter(4, domain);
	     identityStmt.setStringParameter(5, folderPath);
	     identityStmt.setStringParameter(6, identityName);
	     identityStmt.setStringParameter(7, description);
	     identityStmt.executeUpdate();
	}
	
	 /**
     * Create a statement for the Logical Connection.
     */
    DBPreparedStatement getStatement(String sql)
      throws Exception
    {
       DBPreparedStatement statement = null;

       // Each call prepares a new statement on the pooled connection for mLogicalConn.
       statement = DBConnectionPool.get(mLogicalConn)
          .createPreparedStatement(sql);

       return statement;
    }
    
    /**
	 * Delete records from v8_identity and v8_resourcetype tables
	 * 
	 * @return number of resourcetype records deleted.
	 */
	public int deleteResources() throws Exception {

		/**
		 * Delete identities before deleting any resourcetype.
		 */
		DBPreparedStatement identityStmt =
	         getStatement("delete from v8_identity");
		identityStmt.executeUpdate();
		
		DBPreparedStatement resourceStmt =
	         getStatement("delete from v8_resourcetype");
		   
		// Only resource type rows are counted; identity rows deleted above are not included.
		return resourceStmt.executeUpdate();
		
	}

	/**
	 * create test records in v8_resourcetype using index as a seq id
	 * 
	 * @param index
	 * @throws Exception 
	 */
	public void createTestValues(int index, int versionIndex) throws Exception {

		new Uuid(true);
		
		String kind = "1";
		String accessCtrl="1";
		String intName="test type"+index;
		String typeId = Uuid.createUuid("typeId"+index).toString();
		// The seed joins both numbers with no separator, so index 1 with versionIndex 12 and index
		// 11 with versionIndex 2 both give "VersinID112".
		String versionId = Uuid.createUuid("VersinID"+index+versionIndex).toString();

		String description="test type";
		String domain="testhost.example";
		String folderPath = "";
		String identityName = "test";
		String VersionString = "VERSIONSTRING";
		
		createResourceType(typeId, kind, versionId,VersionString, accessCtrl, intName,
				domain, folderPath, identityName, description);
				
	}

	
	
	
	static void main(String[] args) throws Exception {
		
		Object obj = null;

	} // main

	/**
	 * Utility method for testing
	 */
	static void print(Object o) {

		System.out.println(o);

	} // print
	
	

} // ResourceTypeDBCreator
