/*
 * Keeps service records in the role database through one RoleDBUtility that is built at
 * construction and shared by every method. The two write methods borrow an updateable connection,
 * run two statements on it and commit; the read methods borrow a plain connection and hand it back
 * in a finally block. Service ids come from V8_RESOURCE_OWNER joined to V8_RESOURCETYPE where KIND
 * is 2. The matching identities are then loaded and turned into ServiceAccessInfo objects. The
 * name lookup loads every service and scans them in memory.
 */
package com.prilenor.one.services.authorization.install;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authorization.impl.database.RoleDBUtility;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.info.ResourceTypeInfo;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.DBConnection;

import java.util.ArrayList;

/**
 * 
 * This class manages the serivce access control configuration on BrioOne.
 * 
 * @see ServiceAccessInfo
 */
public class ServiceAccessConfigManager {

	/**
	 * Every method borrows its connection from this utility and returns it through putDBConnection
	 * in a finally block.
	 */
	private RoleDBUtility 	roleDBUtility = null;	
	private LogWriter logWriter = null;
	
	/**
	 * Constructor,creates a config manager using Connection Info.
	 * @param dbserv
	 * @param dbname
	 * @param username
	 * @param password
	 * @param errorlog
	  */
	public ServiceAccessConfigManager(String dbserv, String dbname, String username, String password, LogWriter errorlog) throws DatabaseException {
		
		DatabaseConfigurationImpl dbInfo = new DatabaseConfigurationImpl(dbserv, dbname, username, password);
		initialize(dbInfo, errorlog);
	}

	
	private void initialize(DatabaseConfigurationImpl dbInfo, LogWriter errorlog) throws DatabaseException{
		
		// The driver is loaded before the config holder is built, so it is registered before any
		// connection is requested.
		dbInfo.loadDriver();
		logWriter = errorlog;
		// A null writer from the caller is replaced by a stdout writer named "authorization". If
		// creating that writer throws, the stack trace is printed and logWriter stays null when it
		// is passed to the holder.
		if (logWriter == null) {
			try {
				this.logWriter = LogWriterFactory.getInstance("authorization", "stdout");
			}
			catch (Exception excp) {
				excp.printStackTrace();
			}
		}
		DBConfigHolderImpl dbHolder = new DBConfigHolderImpl(dbInfo, logWriter);
		roleDBUtility 	= new RoleDBUtility(dbHolder);	 		
	}

	/**
	 * Add a service to BrioOne.
	 * 
	 * @param serviceInfo ServiceAccessInfo 
	 * @throws DatabaseException 
	 * @throws BaseException 
	 * @throws InvalidNameException 
	 */
	public void addService(ServiceAccessInfo serviceInfo) throws DatabaseException, BaseException, InvalidNameException {

		DBConnection connection = null;
		boolean done = false;
		try{
			// The caller's FederatedName is changed in place to the root domain before conversion,
			// so the stored identity always carries Domain.ROOT_DOMAIN.
			serviceInfo.getFederatedName().setDomainId(Domain.ROOT_DOMAIN);
			connection = roleDBUtility.getUpdateableConnection();
			// The identity row and its resource info, which has Uuid.NULL_UUID as the second id,
			// share one connection, so the commit makes both visible together.
			roleDBUtility.insertIdentity(connection, ServiceAccessInfo.convert(serviceInfo));
			roleDBUtility.insertResourceInfo(connection, serviceInfo.getFederatedName().getInstanceIdentifier(), Uuid.NULL_UUID);
			roleDBUtility.commit(connection);			
		}
		finally{
			roleDBUtility.rollback(connection);
			roleDBUtility.putDBConnection(connection);
		}
	}

	/**
	 * Remove the service from directory.
	 * 
	 * @param Uuid id of identity  
	 * @throws DatabaseException 
	 * @throws BaseException 
	 */
	public void removeService(Uuid id) throws DatabaseException, BaseException {
		
		DBConnection connection = null;
		boolean done = false;
		try{
			connection = roleDBUtility.getUpdateableConnection();
			// The resource rows are deleted before the V8_IDENTITY row, inside the same
			// transaction that is committed just below.
			roleDBUtility.deleteResource(connection, id);
			roleDBUtility.executeUpdate(connection, "DELETE FROM V8_IDENTITY WHERE ID = ?", id);
			roleDBUtility.commit(connection);			
		}
		finally{
			roleDBUtility.rollback(connection);
			roleDBUtility.putDBConnection(connection);
		}
	}
	
	/**
	 * Returns ServiceAccessInfo
	 * 	  
	 * @param id 
	 * @return ServiceAccessInfo serviceInfo
	 * @throws DatabaseException 
	 * @throws BaseException 
	 */
	public ServiceAccessInfo getService(Uuid id) throws DatabaseException, BaseException {
		
		DBConnection connection = null;
		IdentityInfo idInfo = null;
		try{
			connection = roleDBUtility.getDBConnection();
			// Only a one-element id array is queried, and element 0 is taken from the result. If
			// that element is null, convert returns null and the caller gets null.
			IdentityInfo[] idInfos = roleDBUtility.getIdentityById(connection, new Uuid [] { id} );
			idInfo = (IdentityInfo)SimpleUtility.getElement(idInfos, 0);
		}
		finally{
			roleDBUtility.putDBConnection(connection);			
		}
      // Conversion runs after the connection has gone back to the utility, so it needs no database
      // access.
      return ServiceAccessInfo.convert(idInfo);
	}
	


	/**
	 * Returns Uuid of all services.
	 * 	  
	 * @return Uuid[] 
	 * @throws DatabaseException 
	 * @throws BaseException 
	 */
	public Uuid[] getServicesIds() throws DatabaseException, BaseException {

		DBConnection connection = null;
		
		try{
			connection = roleDBUtility.getDBConnection();
		
			StringBuffer buff = new StringBuffer();
			
			buff.append("select A.RESOURCE_ID from V8_RESOURCE_OWNER A, V8_RESOURCETYPE B ");
			// The KIND value is concatenated into the SQL, which is why the query below is given
			// null parameters.
			buff.append("where A.TYPE_ID = B.TYPE_ID AND B.KIND  = ");
			buff.append(String.valueOf(2));
			
			String serviceIdStrings[] = roleDBUtility.performSimpleStringQuery(connection,buff.toString(), null);
			// Each returned RESOURCE_ID string is turned into a Uuid by CommonHelper.
			return CommonHelper.convertStringList(serviceIdStrings);
		}
		finally{
			roleDBUtility.putDBConnection(connection);			
		}		
	}	
	
	/**
	 * Returns ServiceAccessInfo 
	 * 	  
	 * @param String  
	 * @param Uuid typeid 
	 * @return ServiceAccessInfo serviceInfo
	 * @throws DatabaseException 
	 * @throws BaseException 
	 */
	public ServiceAccessInfo getService(String name, Uuid typeId) throws DatabaseException, BaseException {

		// A name equal to null makes the lookup return null before any database work.
		if(SimpleUtility.equals(name, null))
			return null;
			
		ServiceAccessInfo[] serviceInfos = getServices();
		
		if(serviceInfos == null || serviceInfos.length <= 0)
			return null;
		
		for(int i = 0; i < serviceInfos.length; i++){
			// The first match in getServices order wins, and a null typeId matches any type.
			// Example: with services "X"/type A and "X"/type B, a null typeId returns whichever
			// comes first.
			if(name.equals(serviceInfos[i].getName()) && 
			  (typeId == null || typeId.equals(serviceInfos[i].getFederatedName().getResourceTypeId())))
			  return serviceInfos[i];
		}

		return null;
	}


	/**
	 * Returns all ServiceAccessInfo inside a container.
	 * 	  
	 * @return ServiceAccessInfo serviceInfo
	 * @throws DatabaseException 
	 * @throws BaseException 
	 */
	public ServiceAccessInfo[] getServices() throws DatabaseException, BaseException {

		DBConnection connection = null;
		IdentityInfo[] serviceInfos = null;		
		
		try{
			connection = roleDBUtility.getDBConnection();
		
			StringBuffer buff = new StringBuffer();
			
			buff.append("select A.RESOURCE_ID from V8_RESOURCE_OWNER A, V8_RESOURCETYPE B ");
			buff.append("where A.TYPE_ID = B.TYPE_ID AND B.KIND  = ");
			buff.append(String.valueOf(2));
			
			String serviceIdStrings[] = roleDBUtility.performSimpleStringQuery(connection,buff.toString(), null);
			Uuid[] ids = CommonHelper.convertStringList(serviceIdStrings);

			// Identities are loaded on the same connection as the id query, before the finally
			// block releases it.
			serviceInfos = roleDBUtility.getIdentityById(connection,ids);
		}
		finally{
			roleDBUtility.putDBConnection(connection);			
		}
      // For a null or empty identity array, convert returns the shared EMPTYLIST.
      return ServiceAccessInfo.convert(serviceInfos);
	}

	/**
	 * Returns all ServiceAccessInfo FederatedName inside a container.
	 * 	  
	 * @return FederatedName[]
	 * @throws DatabaseException 
	 * @throws BaseException 
	 */
	public FederatedName[] getServiceTypeNames() throws DatabaseException, BaseException {

		DBConnection connection = null;
		ArrayList  temp = null;
		ResourceTypeInfo [] rInfo = null;
		
		try{
			connection = roleDBUtility.getDBConnection();
			rInfo = roleDBUtility.getResourceTypes(connection);
		}
		finally{
			roleDBUtility.putDBConnection(connection);			
		}
		// The type rows are filtered in memory to KIND 2, where getServices filters in SQL. Each
		// kept federated name is added in the order the types were returned.
		temp = new ArrayList(rInfo.length);
		if( rInfo != null && rInfo.length > 0){
			 for(int i = 0; i < rInfo.length; i++){
			 	if( rInfo[i].getKind() == 2)
			 		temp.add( rInfo[i].getFederatedName());
			 }
		}
		
	      // The collected FederatedName objects are turned into an array by CommonHelper.
	      return CommonHelper.getFederatedNameList(temp);
	}	
}
