/*
 * Loads authorization data from the database: role permission masks, accessor grants on resources,
 * role rights per method, role definitions, role memberships and role containment. Single-id
 * lookups run a prepared statement and parse its rows inline. List lookups hand an id array to
 * dynamicResultQuery or dynamicCallableResultQuery, together with a reflective Method for one of
 * the public reader methods, and that reader fills a collection or map the caller supplies. The
 * readers merge consecutive rows that share a key, so each query orders its rows by that key, and
 * its column order must match what the reader reads. SQL and transformer exceptions go to
 * throwDatabaseException, and every statement a method prepares is closed in its finally block.
 */
package com.prilenor.one.services.authorization.impl.database;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.TriState;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.AccessorType;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.services.authorization.Right;
import com.prilenor.one.services.authorization.RoleClassification;
import com.prilenor.one.services.authorization.RoleSearchCriteria;
import com.prilenor.one.services.authorization.RoleType;
import com.prilenor.one.services.authorization.info.AccessorInfo;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.ObjectPermissionInfo;
import com.prilenor.one.services.authorization.info.ResourceMaskInfo;
import com.prilenor.one.services.authorization.info.ResourcePermInfo;
import com.prilenor.one.services.authorization.info.RoleInfo;
import com.prilenor.one.services.authorization.info.RoleMaskInfo;
import com.prilenor.one.services.authorization.info.UserRoleInfo;
import com.prilenor.one.services.authorization.utils.ResourceTypeIdlUtility;
import com.prilenor.one.services.authorization.utils.RoleTypeIdlUtility;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;
import com.prilenor.one.utils.MethodMaker;
import com.prilenor.one.utils.SimpleUtility;
import com.prilenor.one.utils.StringParser;
import com.prilenor.one.utils.ThreadCache;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.TransformerException;

import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The statement and query helpers called here without a receiver, such as createPreparedStatement,
 * close, dynamicResultQuery and performKeyValueQuery, come from the AuthorizationDBUtility
 * hierarchy; the constructor only passes the DBConfigHolder up.
 */
public class RoleDBLocator extends AuthorizationDBUtility {

	/**
	 * Grant-type flags compared with the GRANT_TYPE column: a value equal to TRUE marks the grant
	 * id as a role, and any other value marks it as an operation.
	 */
	static final short FALSE = 0;

	static final short TRUE = 1;


    /**
     * Reflective handles to the reader methods below, resolved once in the static initializer and
     * passed to the dynamic query helpers; they stay null if the initializer's try block fails,
     * since that exception is only printed.
     */
    private static Method parseRolesUsersMethod = null;
    private static Method readRoleMinimalInfoMethod = null;
    private static Method readResourceMaskListMethod = null;
    private static Method readPermissionListMethod = null;

    /**
     * Class objects cached on first use by the null-check ternaries in the static initializer, so
     * each class name goes through classForName at most once.
     */
    static Class roleDBLocatorClass;
    static Class dbConnectionClass;
    static Class resultSetClass;
    static Class hashMapClass;
    static Class collectionClass;
    static Class mapClass;

    static {
    	try {
    		// Each createMethod call names a public reader of this class and its exact parameter
    		// types: DBConnection, ResultSet and the collection type that reader fills; the types
    		// listed must match the reader's declared parameters.
    		MethodMaker maker = new MethodMaker();

            parseRolesUsersMethod = maker.createMethod("parseRolesUsers",
            		(roleDBLocatorClass == null ? (roleDBLocatorClass = classForName("com.prilenor.one.services.authorization.impl.database.RoleDBLocator")) : roleDBLocatorClass),
            		new Class[]{(dbConnectionClass == null ? (dbConnectionClass = classForName("com.garsaza.transformer.DBConnection")) : dbConnectionClass),
            					(resultSetClass == null ? (resultSetClass = classForName("java.sql.ResultSet")) : resultSetClass),
            					(hashMapClass == null ? (hashMapClass = classForName("java.util.HashMap")) : hashMapClass)});

            readRoleMinimalInfoMethod = maker.createMethod("readRoleMinimalInfo", 
            	(roleDBLocatorClass == null ? (roleDBLocatorClass = classForName("com.prilenor.one.services.authorization.impl.database.RoleDBLocator")) : roleDBLocatorClass),
            	new Class[]{(dbConnectionClass == null ? 
            			(dbConnectionClass = classForName("com.garsaza.transformer.DBConnection")) : dbConnectionClass),
                    (resultSetClass == null ? (resultSetClass = classForName("java.sql.ResultSet")) : resultSetClass),
                    (collectionClass == null ? (collectionClass = classForName("java.util.Collection")) : collectionClass)});

            readResourceMaskListMethod = maker.createMethod("readResourceMaskList", 
            		(roleDBLocatorClass == null ? (roleDBLocatorClass = classForName("com.prilenor.one.services.authorization.impl.database.RoleDBLocator")) : roleDBLocatorClass),
            		new Class[]{(dbConnectionClass == null ? (dbConnectionClass = classForName("com.garsaza.transformer.DBConnection")) : dbConnectionClass),
            				(resultSetClass == null ? (resultSetClass = classForName("java.sql.ResultSet")) : resultSetClass),
                    (collectionClass == null ? (collectionClass = classForName("java.util.Collection")) : collectionClass)});

            readPermissionListMethod = maker.createMethod("readPermissionList", 
                	(roleDBLocatorClass == null ? (roleDBLocatorClass = classForName("com.prilenor.one.services.authorization.impl.database.RoleDBLocator")) : roleDBLocatorClass),
                	new Class[]{(dbConnectionClass == null ? (dbConnectionClass = classForName("com.garsaza.transformer.DBConnection")) : dbConnectionClass),
                	(resultSetClass == null ? (resultSetClass = classForName("java.sql.ResultSet")) : resultSetClass),
                    (mapClass == null ? (mapClass = classForName("java.util.Map")) : mapClass)});
            
        } catch (Exception e) {
            // Only Exception is caught here; a NoClassDefFoundError from classForName is an Error
            // and passes out of the initializer.
            e.printStackTrace();
        }
    }

	public RoleDBLocator(DBConfigHolder dbHolder) {
		super(dbHolder);
	}
	
	/**
	 * Public entry point for a role's permission mask; it delegates to findRoleMask.
	 */
	public RoleMaskInfo getRoleMask(DBConnection con, Uuid roleID) throws DatabaseException {
		return findRoleMask(con, roleID);
	}

	/**
	 * Reads every V8_PUBMASK row owned by the role into a RoleMaskInfo, grouped by resource type
	 * and then by accessor; a role that owns no rows still gets a RoleMaskInfo holding its id and
	 * an empty list.
	 */
	protected RoleMaskInfo findRoleMask(DBConnection con, Uuid roleID)
		throws DatabaseException {

		DBPreparedStatement ps = null;
		ArrayList rinfoList = new ArrayList();

		try {
			ps = createPreparedStatement(con,
				"select TYPE_ID, ACCESSOR_ID, ACCESSOR_TYPE, GRANT_ID, GRANT_TYPE from " +
				"V8_PUBMASK where OWNER_ID = ? ORDER BY TYPE_ID, ACCESSOR_TYPE, ACCESSOR_ID");

			ps.setStringParameter(1, roleID.toString());

			ResultSet rs = ps.execute();

			// The ORDER BY above keeps rows of one type and one accessor adjacent, which
			// readResourceMaskList relies on to merge them; the selected columns are in the order
			// it reads them.
			readResourceMaskList(con, rs, rinfoList);

			// The result set is closed here on the normal path, while the statement is closed in
			// finally either way.
			close(rs);

		} catch (SQLException e) {
			throwDatabaseException(con, e);
		} finally {
			close(ps);
		}

		return new RoleMaskInfo(roleID, rinfoList);

	}
	


    /**
     * Fetches V8_ACCESS_CTRL rows for a batch of resource ids through dynamicResultQuery, parsed
     * by readResourceMaskList, so RESOURCE_ID fills the type slot and each resource yields one
     * ResourceMaskInfo. It returns null, not an empty list, when idList is null or empty.
     */
    protected ArrayList getAccessorInfoList(DBConnection con, Uuid[] idList)
        throws DatabaseException, BaseException {
        ArrayList infoList = null;
        if (idList != null && idList.length > 0) {
            infoList = new ArrayList(idList.length);
            dynamicResultQuery(con,
                               "select RESOURCE_ID, ACCESSOR_ID, ACCESSOR_TYPE, GRANT_ID, GRANT_TYPE from " +
                               "V8_ACCESS_CTRL where RESOURCE_ID ",
                               " ORDER BY RESOURCE_ID, ACCESSOR_TYPE, ACCESSOR_ID",
                               idList, this, readResourceMaskListMethod, infoList);

        }
        return infoList;
    }

    /**
     * Turns the per-resource list into a map from the id held in each ResourceMaskInfo's type to
     * its accessor list; it returns null whenever getAccessorInfoList does.
     */
    protected HashMap getAccessorInfoListAsMap(DBConnection con, Uuid[] idList)
        throws DatabaseException, BaseException {
        ArrayList infoList = getAccessorInfoList(con, idList);
        HashMap map = null;
        if (infoList != null) {
            // The initial capacity is four times the id count, so 25 ids give a capacity of 100.
            map = new HashMap(idList.length * 4);
            ResourceMaskInfo maskInfo;
            int x = 0;
            for (int size = infoList.size(); x < size; x++) {
                maskInfo = (ResourceMaskInfo)infoList.get(x);
                map.put(maskInfo.getResourceTypeId().getType(), 
                        maskInfo.getAccessorList());
            }
        }
        return map;
    }


    
    /**
     * Runs a stored procedure over queryParams in chunks. Each call binds every serverName entry
     * as a string, then runCount strings that each join up to recordCount parameters with "|".
     * With a reader Method it runs a query per call and invokes the reader with (con, rs, arg);
     * without one it runs updates and returns their summed count. It returns 0 at once when sql or
     * queryParams is null or empty.
     */
    public int dynamicCallableResultQuery(DBConnection con, String sql, Object serverName[], Object queryParams[], int runCount, int recordCount, Object declaring, Method m, Object arg)
        throws BaseException, DatabaseException {
        int rows = 0;
        if (sql == null || queryParams == null || queryParams.length < 1)
            return rows;
        int offsetParam = 0;
        int parameter = 0;
        CallableStatement proc = null;
        Object args[] = null;
        ResultSet rs = null;
        // The argument array is built once; slot 1 is replaced by each new result set, so the
        // reader always gets the connection, the current rows and arg.
        if (m != null)
            args = MethodMaker.createObjectArray(con, rs, arg);
        try {
            int numParams = queryParams.length;
            // parms is reused across calls, and each pass of the outer loop overwrites all
            // runCount entries.
            String parms[] = new String[runCount];
            proc = con.getConnection().prepareCall(sql);
            // For example, getObjectPermissionCallable passes runCount 3 and recordCount 90, so
            // one call covers offsets 0, 90 and 180, which is 270 ids; 300 ids need a second call,
            // starting at offsets 270, 360 and 450.
            while (offsetParam < numParams) {
                // each call takes runCount batches of recordCount ids, joined with "|"
                for (int i = 0; i < runCount; i++) {
                    parms[i] = StringParser.combineArray(queryParams, "|", offsetParam, recordCount);
                    offsetParam += recordCount;
                }

                // Parameter numbering restarts at 1 for each call; the single-entry
                // ACCESS_DELIMITER plus three chunks bind four placeholders, matching
                // brioproc_getAccessCtrl(?,?,?,?).
                parameter = 1;
                for (int i = 0; i < serverName.length; i++)
                    proc.setString(parameter++, serverName[i].toString());

                // Chunks that the helper returns as null are bound as SQL NULL of type
                // LONGVARCHAR, so each call keeps the same parameter count.
                for (int i = 0; i < parms.length; i++)
                    if (parms[i] != null)
                        proc.setObject(parameter++, parms[i], Types.LONGVARCHAR);
                    else
                        proc.setNull(parameter++, Types.LONGVARCHAR);

                // On the reader path rows is never incremented, so a query run returns 0.
                if (m != null) {
                    rs = proc.executeQuery();
                    args[1] = rs;
                    MethodMaker.callMethod(m, declaring, args);
                    close(rs);
                } else {
                	rows += proc.executeUpdate();
                }
            }


            return rows;
        }
        catch (TransformerException te) {
            closeStatement(con, proc);
            throwDatabaseException(con, te);
        }
        catch (SQLException se) {
            closeStatement(con, proc);
            throwDatabaseException(con, se);
        }
        finally{
        	closeStatement(con, proc);
        }

        return rows;
    }	
    /**
     * Passed as the serverName array, so "|" is bound as the procedure's first argument.
     */
    private static String[] ACCESS_DELIMITER = new String[]{"|"}; 


	/**
	 * Loads permissions for a batch of resource ids through the stored procedure, parsed by
	 * readPermissionList into a map from resource Uuid to ResourcePermInfo. It returns null when
	 * idList is null or empty.
	 */
	public HashMap  getObjectPermissionCallable(DBConnection con, Uuid[] idList) throws DatabaseException, BaseException {

		HashMap objectPermissionsMap = null;
		
		if(idList!=null && idList.length>0){
			objectPermissionsMap = new HashMap();		
			dynamicCallableResultQuery(con, "{call brioproc_getAccessCtrl(?,?,?,?)}", ACCESS_DELIMITER, idList, 3, 90, this, readPermissionListMethod, objectPermissionsMap);
		}
		return objectPermissionsMap;
	}

	/**
	 * Parses rows of resource id, owner id, type id, accessor id, accessor type, grant id and
	 * grant type. Consecutive rows with the same resource share one ObjectPermissionInfo, and
	 * within it consecutive rows with the same accessor share one AccessorInfo. Rows must
	 * therefore arrive grouped by resource and then by accessor; otherwise entries split and the
	 * map keeps the last one written for a resource id.
	 */
	public void readPermissionList(DBConnection con, ResultSet rs, Map permissionsMap)
	throws DatabaseException{
		
		if(rs!=null && permissionsMap!=null){
			String resIdStr = null;
			String accessorIdStr = null;
			int grantType = -1;
			int accessType = -1;
			ObjectPermissionInfo info = null;
			ArrayList accessorList = new ArrayList(16);
			AccessorInfo aInfo = null;
			ResourcePermInfo destination = null;
			
			try{
				while(rs.next()){
					int columnIndex = 1;
					
					resIdStr =rs.getString(columnIndex++);

					if(info!=null && info.getIdentifier().equals(resIdStr)){
						// same resource as the previous row: skip the owner and type columns
						columnIndex+=2;
					}
					else{
						// A new resource begins here, so the finished resource first receives the
						// accessors collected for it.
						if(info!=null){
							info.setInitAccessorList(accessorList);
						}
						
						Uuid resId = Uuid.createUuid(resIdStr);
						Uuid resOwnerId = Uuid.createUuid(rs.getString(columnIndex++));
						Uuid typeId = Uuid.createUuid(rs.getString(columnIndex++));
						
						// The same list object is cleared and refilled for every resource, after
						// setInitAccessorList has received it.
						accessorList.clear();
						
						// destination comes from ResourcePermInfo.getElement and is wired to a new
						// ObjectPermissionInfo whose identifier uses the resource id, the type id
						// and Uuid.NULL_UUID. It goes into the map at once, so a resource without
						// accessor rows is still present.
						destination = ResourcePermInfo.getElement();
						destination.identifier = new InstanceIdentifier(resId, typeId, Uuid.NULL_UUID);
						destination.ownerId = resOwnerId;
						info = new ObjectPermissionInfo(destination.identifier, null);
						info.setInitOwnerId(destination.ownerId);
						destination.perm = info;
						permissionsMap.put(resId, destination);
						// Resetting aInfo stops an accessor of the previous resource from taking
						// rows of this one when the accessor ids match.
						aInfo = null;
					}
					
					accessorIdStr = rs.getString(columnIndex++);
					
					// A null accessor column marks a resource row with no grant, and its remaining
					// four columns are not read.
					if(accessorIdStr != null) {
						
						Uuid accessorId = Uuid.createUuid(accessorIdStr);
						accessType = rs.getShort(columnIndex++);
						Uuid grantId = Uuid.createUuid(rs.getString(columnIndex++));
						grantType = rs.getShort(columnIndex++);
						
						//if accessorList is empty or is the current accessor does not mach, create a new accessor
						if(aInfo == null || !aInfo.getAccessorId().equals(accessorId)){
							aInfo = new AccessorInfo(accessorId, AccessorType.findType((byte) accessType));
							accessorList.add(aInfo);
						}
						
						//grant is a role
						if(TRUE == grantType){
							aInfo.getRoleArrayList().add(grantId);
						}
						else{ // grant is an operation
							aInfo.getOperationArrayList().add(grantId);
						}
					}
				}

			//set the accessors of the last resource read
			if(info!=null){
				info.setInitAccessorList(accessorList);
			}
			
			}
			catch(SQLException e){
				throwDatabaseException(con, e);
			}
		}
		
	}
	
	/**
	 * Parses rows of type id, accessor id, accessor type, grant id and grant type into one
	 * ResourceMaskInfo per run of equal type ids, added to rinfoList in row order. Each
	 * ResourceMaskInfo gets its own new accessor list.
	 */
	public void readResourceMaskList(DBConnection con, ResultSet rs, Collection rinfoList) 
	throws DatabaseException {
		
		if(rs!=null && rinfoList!=null){
			int grantType = -1;
			int accessType = -1;
			ResourceMaskInfo info = null;
			ArrayList accessorList = null;
			AccessorInfo aInfo = null;
			
			try{
				while(rs.next()){
					int columnIndex = 1;
				
					Uuid typeId = Uuid.createUuid(rs.getString(columnIndex++));
					Uuid accessorId = Uuid.createUuid(rs.getString(columnIndex++));
					// The accessor type is read as a short and narrowed to a byte for
					// AccessorType.findType.
					accessType = rs.getShort(columnIndex++);
					Uuid grantId = Uuid.createUuid(rs.getString(columnIndex++));
					grantType = rs.getShort(columnIndex++);

					
		
					// Example: rows (T1,A,role g1), (T1,A,op g2), (T1,B,role g3), (T2,A,role g4)
					// give T1 with A holding role g1 and operation g2, and B holding role g3, then
					// T2 with a new A holding role g4.
					if(info ==null || !info.getResourceTypeId().equals(typeId)){
						accessorList = new ArrayList();
						info = new ResourceMaskInfo(PermissionType.createSafeType(typeId), accessorList);
						rinfoList.add(info);
						
						aInfo = null;
					}
					
					if(aInfo == null || !aInfo.getAccessorId().equals(accessorId)){
						aInfo = new AccessorInfo(accessorId, AccessorType.findType((byte) accessType));
						accessorList.add(aInfo);
					}
					
					//grant is a role
					if(TRUE == grantType){
						aInfo.getRoleArrayList().add(grantId);
					}
					else{ // grant is an operation
						aInfo.getOperationArrayList().add(grantId);
					}					
				}
			
			}
			catch(SQLException e){
				throwDatabaseException(con, e);
			}
		}
		
	}
	
    /**
     * Single-resource variant. It returns AccessorInfo.EMPTY_LIST for a null id; otherwise it
     * returns the accessors with their role and operation grants, in ACCESSOR_TYPE then
     * ACCESSOR_ID order.
     */
    protected AccessorInfo[] getAccessorInfoList(DBConnection con, Uuid resourceId) 
    	throws DatabaseException {
    		
    	if (resourceId == null)
    		return AccessorInfo.EMPTY_LIST;
			
		DBPreparedStatement ps = null;
		ArrayList accessorList = new ArrayList();

		try {
			ps = createPreparedStatement(con,
				"select RESOURCE_ID, ACCESSOR_ID, ACCESSOR_TYPE, GRANT_ID, GRANT_TYPE from " +
				"V8_ACCESS_CTRL where RESOURCE_ID = ? ORDER BY ACCESSOR_TYPE, ACCESSOR_ID");

			ps.setStringParameter(1, resourceId.toString());
			
			ResultSet rs = ps.execute();

			int grantType = -1;
			int accessType = -1;
			AccessorInfo aInfo = null;

			while(rs.next()){
				int columnIndex = 1;
			
				// The RESOURCE_ID column is read and discarded, since it equals resourceId on
				// every row.
				rs.getString(columnIndex++);
				Uuid accessorId = Uuid.createUuid(rs.getString(columnIndex++));
				accessType = rs.getShort(columnIndex++);
				Uuid grantId = Uuid.createUuid(rs.getString(columnIndex++));
				grantType = rs.getShort(columnIndex++);

				//if accessorList is empty or is the current accessor does not mach, create a new accessor
				if(aInfo == null || !aInfo.getAccessorId().equals(accessorId)){
					aInfo = new AccessorInfo(accessorId, 
						AccessorType.findType( (byte) accessType));

					accessorList.add(aInfo);
				}
				
				//grant is a role
				if(TRUE == grantType){
					aInfo.getRoleArrayList().add(grantId);
				}
				else{ // grant is an operation
					aInfo.getOperationArrayList().add(grantId);
				}					
			}
			close(rs);
		} catch (SQLException e) {
			throwDatabaseException(con, e);
		} finally {
			close(ps);
		}

		// An empty result yields a zero-length array.
		AccessorInfo[] infos = new AccessorInfo[accessorList.size()];
		accessorList.toArray(infos);
			
		return infos;
	}

    /**
     * Builds an ObjectPermissionInfo for each identifier, keyed by its resource instance Uuid.
     * Rights are read only for identifiers that are resource types, accessors come from one
     * batched V8_ACCESS_CTRL read, and resources without rows get AccessorInfo.EMPTY_LIST. A null
     * or empty array returns null, and two identifiers with the same instance leave only the later
     * entry.
     */
    public HashMap getObjectPermission(DBConnection con, InstanceIdentifier[] identifierList)
	throws DatabaseException, BaseException {
		
		HashMap  objectPermissionsMap = null;
 		
		if(identifierList!=null && identifierList.length>0){

            HashMap accessorListMap = getAccessorInfoListAsMap(con, CommonHelper.getUuidList(identifierList));

			objectPermissionsMap = new HashMap(identifierList.length * 4);

			for (int x = 0; x < identifierList.length; x++){
				Right[] rights = Right.EMPTYLIST;
				Uuid id = identifierList[x].getResourceInstance();
				if(identifierList[x].isResourceType()){
					rights = getRights(con, id);
				}
				
                Accessor[] accessors = null;

                if(accessorListMap != null) {
                  accessors = (Accessor[])accessorListMap.get(id);
                }

                if(accessors == null) {
                  accessors = AccessorInfo.EMPTY_LIST;
                }
				
				objectPermissionsMap.put(id, 
						new ObjectPermissionInfo(identifierList[x], rights, accessors));
			}
            // The intermediate map is emptied once its lists have been handed to the results.
            if(accessorListMap != null) {
              accessorListMap.clear();
            }
		}
		return objectPermissionsMap;
	}
	
	/**
	 * A null identifier is replaced by InstanceIdentifier.EMPTY_VALUE and gets no rights;
	 * otherwise rights are read only when the identifier is a resource type. Accessors come from
	 * the single-resource getAccessorInfoList.
	 */
	public ObjectPermission getObjectPermission(DBConnection con, InstanceIdentifier identifier)
		throws DatabaseException {
		
		ObjectPermissionInfo objectPermission = null;
 		Right[] rights = Right.EMPTYLIST;

		if(identifier!=null){
			if(identifier.isResourceType()){
				rights = getRights(con, identifier.getResourceInstance());		
			}
		}
		else{
			identifier = InstanceIdentifier.EMPTY_VALUE;
		}
		
		objectPermission = new ObjectPermissionInfo(
				identifier,
				rights,
				getAccessorInfoList(con, identifier.getResourceInstance()));

		return objectPermission;
	}

	/**
	 * Selects the resources of role, subject or subject-group type on which the accessor bound to
	 * the first placeholder holds grants, with each grant's id and kind.
	 */
	protected final static String DEL_REVERSE_PERM =
		"select A.RESOURCE_ID, A.TYPE_ID, B.GRANT_ID, B.GRANT_TYPE from " +
			"V8_RESOURCE_OWNER A, V8_ACCESS_CTRL B " + 
				"where A.RESOURCE_ID = B.RESOURCE_ID AND " +
					"B.ACCESSOR_ID = ? " + 
						"AND A.TYPE_ID in (?,?,?)";
		
	/**
	 * Reverse lookup: each row becomes its own AccessorInfo, whose id is the resource found and
	 * whose type is AccessorType.findType of that resource's type id, holding that row's one
	 * grant. Rows are not merged, so a resource with three grants appears three times. id must be
	 * non-null because toString is called on it, and the result is EMPTY_LIST when nothing
	 * matches.
	 */
	public AccessorInfo[] getReversePermissionInfo(DBConnection con, Uuid id) 
	    throws DatabaseException {

		ArrayList accessorList2 = null;
		DBPreparedStatement ps = null;
		String qry = DEL_REVERSE_PERM;

		try {
			ps = createPreparedStatement(con, qry);
    		ps.setStringParameter(1, id.toString());
    		ps.setStringParameter(2, ResourceTypeUuidListDef.ROLE.toString());
    		ps.setStringParameter(3, ResourceTypeUuidListDef.SUBJECT.toString());
    		ps.setStringParameter(4, ResourceTypeUuidListDef.SUBJECT_GROUP.toString());

			ResultSet rs = ps.execute();
			
			String resIdStr = null;
			String typeIdStr = null;
			byte grantType = -1;
			String grantIdStr = null;
			AccessorInfo aInfo = null;
			accessorList2 = new ArrayList(64);

			while(rs.next()){
				int columnIndex = 1;
			
				resIdStr = rs.getString(columnIndex++);
				typeIdStr = rs.getString(columnIndex++);
				grantIdStr = rs.getString(columnIndex++);
				// GRANT_TYPE is read as a byte here and widened for the comparison with the short
				// TRUE.
				grantType = rs.getByte(columnIndex++);

				aInfo = new AccessorInfo(Uuid.createUuid(resIdStr), 
						AccessorType.findType( Uuid.createUuid(typeIdStr)));

				accessorList2.add(aInfo);
				
				//grant is a role
				if(TRUE == grantType){
					aInfo.getRoleArrayList().add(Uuid.createUuid(grantIdStr));
				}
				else{ // grant is an operation
					aInfo.getOperationArrayList().add(Uuid.createUuid(grantIdStr));
				}					
			}
			close(rs);
		} catch (SQLException e) {
			throwDatabaseException(con, e);
		} finally {
			close(ps);
		}

		AccessorInfo[] infos = AccessorInfo.EMPTY_LIST;
		if(accessorList2 !=null && accessorList2.size()>0){
			infos = new AccessorInfo[accessorList2.size()];
			accessorList2.toArray(infos);
		}
		return infos;
	}

	/**
	 * Runs a one-placeholder query that returns resource id and accessor id, and folds consecutive
	 * rows with the same resource into one Right, with those accessors as allowed ids and null
	 * denied ids. Example: rows (R1,A), (R1,B), (R2,C) yield Right(R1,[A,B]) and Right(R2,[C]). No
	 * rows gives Right.EMPTYLIST.
	 */
	protected Right[] getRights(DBConnection con, String sql, Uuid id) throws DatabaseException {
		
		Right[] right = Right.EMPTYLIST;
		
		DBPreparedStatement ps = null;
		
		try {
            Uuid resourceId = null;
            ArrayList accessorIds = new ArrayList(100);
            ArrayList rightList = new ArrayList(32);
			ps = createPreparedStatement(con, sql);

			ps.setStringParameter(1, id.toString());

			ResultSet rs = ps.execute();

            while(rs.next()){
				int columnIndex = 1;
			
                String resourceIdStr = rs.getString(columnIndex++);
                String accessorIdStr = rs.getString(columnIndex++);

				if (resourceId == null || !resourceId.equals(resourceIdStr)){
					// The collected group is flushed when the resource changes; on the first row
					// the list is empty and nothing is flushed.
					if (accessorIds.size() > 0) {
						rightList.add(new Right(resourceId, CommonHelper.getUuidList(accessorIds), null));
						accessorIds.clear();
					}
					resourceId = Uuid.createUuid(resourceIdStr);
				}
				accessorIds.add(Uuid.createUuid(accessorIdStr));
        }
        close(rs);
			// Flushes the last group, which the loop itself never closes.
			if (accessorIds.size() > 0) {
				rightList.add(new Right(resourceId, CommonHelper.getUuidList(accessorIds), null));
				accessorIds.clear();
			}

			int rowCount = rightList.size();
			if (rowCount > 0){
				right = new Right[rowCount];
                rightList.toArray(right);
			}
		} catch (SQLException e) {
			throwDatabaseException(con, e);
        } finally {
            close(ps);
		}
		return right;

	}
	
    
    /**
     * Builds the role search SQL from the criteria and returns matching role ids ordered by name.
     * Placeholders are appended in the order name pattern, role class, updateable flag, and the -1
     * sentinels tell the overload which optional ones to bind. With a class filter and updateable
     * set to TriState.INVALID, for example, the SQL has two placeholders and updateableState stays
     * -1.
     */
    public Uuid[] getAllRoles(DBConnection con, RoleSearchCriteria searchCriteria)
    throws DatabaseException, EntityNotFoundException {
        
        Uuid result[] = null;
        StringBuffer buff = new StringBuffer(512);
        byte roleClassification = -1;
        byte updateableState = -1;
        
        buff.append("SELECT I.ID FROM V8_IDENTITY I, V8_ROLEDEF A WHERE A.ROLEID = I.ID AND UPPER(I.NAME) LIKE ?");
        
        if (!RoleSearchCriteria.ALL_ROLES.equals(searchCriteria.roleClassification)) {
            buff.append(" AND A.ROLE_CLASS = ?");
            roleClassification = searchCriteria.roleClassification.getClassification();
        }
        
        // 0 selects active roles, 1 inactive ones, anything else both
        switch (searchCriteria.getActiveType()) {
            case 0:
                buff.append(" AND ").append("I.DEACTIVATION_ID != I.ID");
                break;
            case 1:
                buff.append(" AND ").append("I.DEACTIVATION_ID = I.ID");
                break;
            default:
                break;
        }
        
        if (!TriState.INVALID.equals(searchCriteria.updateable)) {
            buff.append(" AND A.ISUPDATEABLE = ?");
            updateableState = searchCriteria.updateable.getState();
        }
        
        buff.append(" ORDER BY I.NAME");
        
        result = getAllRoles(con, buff.toString(), searchCriteria.getSQLFormattedString(), roleClassification, updateableState);
        
        return result;
        
    }
    
    /**
     * Binds the search string, then each optional short whose value is not -1, in the order the
     * SQL was built, and collects column 1 of every row as a Uuid. The working list comes from
     * ThreadCache and is returned to it after conversion.
     */
    protected Uuid[] getAllRoles(DBConnection con, String sql, String searchString, byte roleClassification, byte updateableState)
    throws DatabaseException {
        
        Uuid[] roleList = null;
        DBPreparedStatement ps = null;
        ArrayList roles = ThreadCache.getArrayList(64);
        
        try {
            int ndx = 1;
            ps = con.createPreparedStatement(sql);    
            ps.setStringParameter(ndx++, searchString);
            if (roleClassification != -1)
                ps.setShortParameter(ndx++, (short) roleClassification);
            if (updateableState != -1)
                ps.setShortParameter(ndx++, (short) updateableState);
            ResultSet rs = ps.execute();              
            
            while (rs.next()) {
                roles.add(Uuid.createUuid(rs.getString(1)));
            }
            
            close(rs);            
        }
        catch (TransformerException e) {
            throwDatabaseException(con, e);
        }
        catch (SQLException se) {
            throwDatabaseException(con, se);
        }
        finally {
            close(ps);
        }
        
        roleList = CommonHelper.getUuidList(roles);
        ThreadCache.freeArrayList(roles);
        return roleList;
        
    }
    
	/**
	 * Reader for DEL_ROLE_MINIMAL_INFO rows. The first five columns build the role's
	 * FederatedName, with the ROLE type string inserted second; description, class, updateable
	 * flag and deactivation id follow, so that query's column order must not change. A role counts
	 * as active when its deactivation id is SQL NULL or the null Uuid. An SQLException inside a
	 * row is converted, while one from rs.next() is thrown as is.
	 */
	public void readRoleMinimalInfo(DBConnection con, ResultSet rs, Collection users) 
	
		throws SQLException, DatabaseException {

        if(rs != null && users != null) {
            while(rs.next()){
                try{
			int ndx = 1;
			FederatedName fName = buildFederatedName(
								rs.getString(ndx++),
								ResourceTypeUuidList.ROLE.toString(),
								rs.getString(ndx++),
								rs.getString(ndx++),
							rs.getString(ndx++),
							rs.getString(ndx++));
			String description = rs.getString(ndx++);
                RoleInfo info = new NamedRoleInfo(fName, description);
			info.setType(RoleType.NAMED_ROLE);
            info.setTypeClassification(RoleClassification.findClassification(rs.getShort(ndx++)));
            info.setUpdateableFlag(convertToBoolean(rs.getShort(ndx++)));
			   String did = rs.getString(ndx++);
			   // wasNull refers to the getString just above, which reads the deactivation id.
			   if(rs.wasNull() || Uuid.isNullUuid(did))
				   info.setActive(true);
			   else
			       info.setActive(false);
                    users.add(info);
                }catch(SQLException exc){
                    throwDatabaseException(con, exc);
                }
            }
        }
	}

	/**
	 * Loads user-role associations for the given roles through dynamicResultQuery; the select text
	 * and the ORDER BY are passed separately with idList, and parseRolesUsers fills a map from
	 * role id to UserRoleInfo.
	 */
	public HashMap getRolesUsers(DBConnection con, Uuid[] idList) 
		throws DatabaseException, BaseException {
		
		HashMap objectPermissionsMap =  new HashMap();	
    	dynamicResultQuery(con,
               "SELECT A.ROLEID, A.USERID, A.TYPE_ID FROM " +
               "V8_USERROLEASSC A WHERE A.ROLEID ",
               " ORDER BY A.ROLEID", idList, this, parseRolesUsersMethod, objectPermissionsMap);
		return objectPermissionsMap;
	}
	

    /**
     * Reads role id, member id and TYPE_ID, and starts a new UserRoleInfo whenever the role id
     * differs from the previous row's. Each member is added with its TYPE_ID through addId. A role
     * id that reappears after another role replaces its earlier map entry, so rows must be ordered
     * by role id.
     */
    public void parseRolesUsers (DBConnection con, ResultSet rs, HashMap roleUsers) 
    throws DatabaseException {

        if(rs != null && roleUsers != null) {
            Uuid currRIID = null;
            Uuid riid;
            Uuid uuid;
            int assn;
            UserRoleInfo uinfo = null;
            try {
                while(rs.next()) {
                    riid = Uuid.createUuid(rs.getString(1));
                    uuid = Uuid.createUuid(rs.getString(2));
                    assn = rs.getInt(3);
                    if(uinfo == null || !currRIID.equals(riid)) {
			            currRIID = riid;
                        uinfo = new UserRoleInfo();
			            roleUsers.put(riid, uinfo);
                    }
                    uinfo.addId(assn, uuid);
                }
            } catch(SQLException exc) {
                throwDatabaseException(con, exc);
            }
        }
    }
	
	/**
	 * The column order is the one readRoleMinimalInfo reads; the text ends at ROLEID, and getRole
	 * passes it with a null suffix.
	 */
	protected final static String DEL_ROLE_MINIMAL_INFO =
		"SELECT DISTINCT A.ROLEID, I.TYPE_VERSION_ID, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.NAME, I.DESCRIPTION, A.ROLE_CLASS, A.ISUPDATEABLE, I.DEACTIVATION_ID from " +
			"V8_ROLEDEF A, V8_IDENTITY I WHERE ID = ROLEID and ROLEID ";

	/**
	 * Single-id form: wraps the id in an array and takes element 0 of the batch result; a null id
	 * gives null.
	 */
	public NamedRoleInfo getRole(DBConnection connection, Uuid roleID) throws DatabaseException, BaseException{
	    NamedRoleInfo result = null;
        if(roleID != null) {
                result = (NamedRoleInfo)SimpleUtility.getElement(getRole(connection, new Uuid[]{roleID}), 0);
        }
        return result;
	}
	
	/**
	 * Returns null, not an empty array, when no role is found.
	 */
	public NamedRoleInfo[] getRole(DBConnection connection, Uuid[] roleIds) throws DatabaseException, BaseException{
		ArrayList results = ThreadCache.getArrayList( roleIds == null ? 10 : roleIds.length);
        NamedRoleInfo[] roles = null;
		dynamicResultQuery(connection,
               DEL_ROLE_MINIMAL_INFO,
               null, roleIds, this, readRoleMinimalInfoMethod, results);
        if(results.size() > 0) {
          roles = new NamedRoleInfo[results.size()];
          results.toArray(roles);
          ThreadCache.freeArrayList(results);
        }
		return roles;
	}
	
	/**
	 * Placeholder 1 is RESOURCEID and placeholder 2 is METHODID; ALLOW separates allowed roles
	 * from denied ones.
	 */
	protected final static String DEL_RIGHT =
		"SELECT ALLOW, ROLEID " +
			"FROM V8_ROLEASSOC WHERE RESOURCEID=? AND METHODID=?";
	
	/**
	 * Finds every distinct method id recorded for the resource, then reads one Right per method
	 * from V8_ROLEASSOC. The statement is prepared once with the resource bound to parameter 1 and
	 * reused, while getResourceRights rebinds parameter 2 for each method. Returns null, not
	 * EMPTYLIST, when no method is found.
	 */
	public Right[] getRights( DBConnection con, Uuid operation) throws DatabaseException {
		
		Right[] rights = null;
		DBPreparedStatement ps = null;
		
		try {
			ArrayList rightList = null;
			
			String[] resourceList = getResourceRightsMethod(con,
					ResourceTypeIdlUtility.convert(operation));
			
			if(resourceList != null && resourceList.length > 0){
				rightList = ThreadCache.getArrayList(64);
				ps = createPreparedStatement(con, DEL_RIGHT);

				ps.setStringParameter(1, RoleTypeIdlUtility.convert(operation));
				
				for (int i = 0; i < resourceList.length; i++) {
					rightList.add(getResourceRights(ps, resourceList[i]));
				}
			}
			
			if(rightList!=null && rightList.size() > 0){
				rights = new Right[rightList.size()];
				rightList.toArray(rights);
				ThreadCache.freeArrayList(rightList);
			}
		
		} catch (SQLException e) {
			throwDatabaseException(con, e);
		} finally {
			close(ps);
		}
		
		return rights;
	}

	/**
	 * Runs the shared statement for one method id, bound as METHODID, and splits the role ids by
	 * ALLOW: 1 means allowed and any other value means denied. Example: rows (1,R1), (0,R2),
	 * (1,R3) give allowed [R1,R3] and denied [R2]. Errors are converted through the statement, not
	 * the connection.
	 */
	protected Right getResourceRights(DBPreparedStatement ps, String resourceId) throws DatabaseException{
		
		final int ALLOW = 1;
        
		Uuid roleId = null;
		short allow = -1;

		Right right = null;

		try {
			ps.setStringParameter(2, RoleTypeIdlUtility.convert(resourceId));
			
			ResultSet rs = ps.execute();
			
			ArrayList allowedList = ThreadCache.getArrayList(64);
			ArrayList deniedList = ThreadCache.getArrayList(64);
			
			while(rs.next()){
				int columnIndex = 1;
			
				allow = rs.getShort(columnIndex++);			
				roleId = Uuid.createUuid(rs.getString(columnIndex++));			
				
				if(allow == ALLOW){
					allowedList.add(roleId);
				}
				else{
					deniedList.add(roleId);
				}
				
			}
		close(rs);
		
			Uuid[] allowedRoles = 
			CommonHelper.getUuidList(allowedList);
		
			Uuid[] deniedRoles = 
		            CommonHelper.getUuidList(deniedList);
			
			ThreadCache.freeArrayList(allowedList);
			ThreadCache.freeArrayList(deniedList);
			
			right = new Right(Uuid.createUuid(resourceId), allowedRoles, deniedRoles);
    		       
		} catch (SQLException e) {
			throwDatabaseException(ps, e);
		}

		return right;
	}

	protected final static String DEL_RESOURCE_METHODS =
		"SELECT DISTINCT METHODID FROM V8_ROLEASSOC WHERE RESOURCEID=?";
    /**
     * Returns the distinct method ids recorded for the resource, as strings from
     * performSimpleStringQuery.
     */
    protected String[] getResourceRightsMethod(DBConnection con, String resourceID)
		throws DatabaseException {
		
        String[] instances = performSimpleStringQuery(con, DEL_RESOURCE_METHODS, new String[]{resourceID});

		return instances;

	}

	/**
	 * Removes entries with equal identifiers, the later one winning, and the result order follows
	 * HashMap iteration rather than the input. Example: [a(id1), b(id2), c(id1)] gives c and b in
	 * unspecified order. Null input gives null.
	 */
	public ArrayList purgeList(ArrayList infoList) {
		ArrayList list = null;
		if(infoList != null) {
			HashMap infoMap = new HashMap();
			IdentityInfo idInfo;
			
			for(int x = 0; x < infoList.size(); x++) {	
				idInfo = (IdentityInfo)infoList.get(x);
				infoMap.put(idInfo.getIdentifier(), idInfo);
			}
			list = new ArrayList(infoMap.values());
		}
		return list;
	}

    /**
     * Returns all resource type ids, active or not.
     */
    public Uuid[] getResourceTypeIds(DBConnection con) throws DatabaseException {
        return CommonHelper.convertStringList(performSimpleStringQuery(con, "SELECT TYPE_ID FROM V8_RESOURCETYPE", null));
    }

    /**
     * A type counts as active when the DEACTIVATION_ID of its identity row differs from its own
     * ID.
     */
    public Uuid[] getActiveResourceTypeIds(DBConnection con) throws DatabaseException {
        return CommonHelper.convertStringList(performSimpleStringQuery(con, "SELECT A.TYPE_ID FROM V8_RESOURCETYPE A, " +
            " V8_IDENTITY I WHERE A.TYPE_ID = I.ID AND " + "I.DEACTIVATION_ID != I.ID", null));
    }

    /**
     * Builds one ObjectPermission per active resource type, reading each through the
     * single-identifier getObjectPermission on the type's federated instance identifier; it
     * returns null when either lookup yields null.
     */
    public ObjectPermission[] getAllTypePermission(DBConnection con) throws DatabaseException, BaseException {
        ObjectPermission[] permissions = null;
        Uuid[] typeIds = getActiveResourceTypeIds(con);

        FederatedName[] integrationPoints = getFederatedNameById(con, typeIds); 
        

        if(typeIds != null && integrationPoints != null) {
            permissions = new ObjectPermission[typeIds.length];
            for(int y = 0; y < integrationPoints.length; y++){
                permissions[y] = getObjectPermission(con, integrationPoints[y].getInstanceIdentifier());
            }
        }
        
        return permissions;
    }

    /**
     * Maps permission ids to their active roles in SORT_ORDER; performKeyValueQuery is called with
     * false here and its result is cast to HashMap.
     */
    public HashMap getPermissionMaskRoles(DBConnection con, Uuid[] idList) throws DatabaseException {
        return (HashMap)performKeyValueQuery(con,
            "SELECT A.PERM_ID, A.ROLE_ID FROM V8_PERMMASKROLES A," +
            " V8_IDENTITY I WHERE A.ROLE_ID = I.ID AND " + "I.DEACTIVATION_ID != I.ID" + " AND PERM_ID ",
            " ORDER BY A.PERM_ID, SORT_ORDER", idList, false);
    }

    /**
     * With true, the result of performKeyValueQuery is cast to a Set of active role ids held by
     * any of the given users, then converted to an array; the empty suffix adds no ORDER BY.
     */
    public Uuid[] getUserRoleIds(DBConnection con, Uuid[] idList) throws DatabaseException {
        Uuid[] rids = Uuid.EMPTYLIST;
       return CommonHelper.getUuidList((Set)performKeyValueQuery(con,
           "SELECT A.ROLEID from V8_USERROLEASSC A, V8_IDENTITY I WHERE A.ROLEID = I.ID AND " +
           "I.DEACTIVATION_ID != I.ID" + " AND USERID ", "", idList, true));
    }

    /**
     * Maps each container role id to the active roles it contains.
     */
    public HashMap getContainedRoles(DBConnection con, Uuid[] idList) throws DatabaseException {
        return (HashMap)performKeyValueQuery(con,
            "SELECT A.CONTAINERID, A.CONTENTID FROM V8_ROLECONT A," +
            " V8_IDENTITY I WHERE A.CONTENTID = I.ID AND " + "I.DEACTIVATION_ID != I.ID" +
            " AND A.CONTAINERID ", " ORDER BY A.CONTAINERID", idList, false);
    }

    /**
     * The reverse of getContainedRoles: maps each content role id to its active containers.
     */
    public HashMap getContainerRoles(DBConnection con, Uuid[] idList) throws DatabaseException {
        return (HashMap)performKeyValueQuery(con,
            "SELECT A.CONTENTID, A.CONTAINERID FROM V8_ROLECONT A," +
            " V8_IDENTITY I WHERE A.CONTAINERID = I.ID AND " + "I.DEACTIVATION_ID != I.ID" +
            " AND A.CONTENTID ", " ORDER BY A.CONTENTID", idList, false);
    }

    /**
     * Maps each business role that directly contains a system role to that system role (one
     * system role per business role; with several, the last row read wins).
     */
    public HashMap getBusinessRolesContainingSystemRoles(DBConnection con) throws DatabaseException {
        DBPreparedStatement ps = null;
        HashMap map = new HashMap();
        try {
            ps = createPreparedStatement(con,
                "SELECT A.CONTAINERID, A.CONTENTID FROM V8_ROLECONT A, V8_ROLEDEF B, V8_ROLEDEF C" +
                " WHERE A.CONTAINERID = B.ROLEID AND B.ROLE_CLASS = ?" +
                " AND A.CONTENTID = C.ROLEID AND C.ROLE_CLASS = ?");
            // Parameter 1 restricts the container to business roles, and parameter 2 restricts the
            // content to system roles.
            ps.setShortParameter(1, RoleClassification.BUSINESS_ROLE.getClassification());
            ps.setShortParameter(2, RoleClassification.SYSTEM_ROLE.getClassification());
            ResultSet rs = ps.execute();
            while (rs.next()) {
                map.put(new Uuid(rs.getString(1)), new Uuid(rs.getString(2)));
            }
            close(rs);
        } catch (SQLException e) {
            throwDatabaseException(con, e);
        } finally {
            close(ps);
        }
        return map;
    }

    /**
     * Resolves a class by name, rethrowing a missing class as NoClassDefFoundError, an unchecked
     * Error.
     */
    static Class classForName(String s) {
         try {
             return Class.forName(s);
         }
         catch (ClassNotFoundException cnfe) {
             throw new NoClassDefFoundError(cnfe.getMessage());
         }
     }
}
