package com.prilenor.one.services.authentication.impl.database;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.component.property.impl.database.PropertyDBManager;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.impl.ExtendedAuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.impl.css.CSSProvider;
import com.prilenor.one.services.authentication.impl.css.CSSProviderCache;
import com.prilenor.one.services.authentication.impl.css.NTLMDomain;
import com.prilenor.one.services.authentication.info.AuthenticationSystemInfo;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.prilenor.one.services.impl.database.BaseDBManager;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Base DB Manager, offering utility methods like changeActivation, counting
 * entities and so on. These methods are used by many derived
 * manager classes.
 * 
 */
public class BaseDatabaseManager extends BaseDBManager
implements AuthenticationSqlStmt
{
	/**
	 * Logger.
	 */
	private Log              log                       = Log.getLog( BaseDatabaseManager.class );
	
	/**
	 * Reference to authentication manager.
	 */
	AuthenticationDBManager authenticationDBManager    = null;
	
	/**
	 * In memory cache of all AuthenticationSystems. They are loaded into memory
	 * on first use, and if a lookup fails, all of the systems may be re-loaded
	 * and the lookup tried again ONCE only. If it fails again, then
	 * a "null" will be returned.
	 */
	private AuthenticationSystemInfo[] authenticationSystems = null;
	
	
	/**
	 * Constructor using config holder.
	 * 
	 * @param configHolder
	 *    Configuration holder.
	 */
	protected BaseDatabaseManager( DBConfigHolder configHolder )
	{
		// This constructor leaves authenticationDBManager null. The manager getters below then
		// return null, and the provider-based lookups cannot be used.
		super( configHolder );
	}
	
	
	/**
	 * 
	 * @param authenticationDBManager
	 */
	public BaseDatabaseManager( AuthenticationDBManager authenticationDBManager )
	{
		// The manager must be non-null. Its config holder is reused for this object's own database
		// access.
		super( authenticationDBManager.getConfigHolder() );
		this.authenticationDBManager = authenticationDBManager;
	}
	
	
	
	/*-------------------------------------------------------------------------
	 * Authentication Manager References
	 *-----------------------------------------------------------------------*/
	
	/**
	 * Get Subject DB Manager.
	 * 
	 * @return     DB Manager instance for subject.
	 */
	public SubjectDBManager getSubjectDBManager()
	{
		// Each manager getter returns null when no authentication manager was supplied.
		if( authenticationDBManager != null )
		{
			return authenticationDBManager.getSubjectDBManager();
		}
		
		return null;
	}
	
	
	/**
	 * Get Subject Group DB Manager.
	 * 
	 * @return     DB Manager instance for subject group.
	 */
	public SubjectGroupDBManager getSubjectGroupDBManager()
	{
		if( authenticationDBManager != null )
		{
			return authenticationDBManager.getSubjectGroupDBManager();
		}
		
		return null;
	}
	
	
	/**
	 * Get Authentication System DB Manager.
	 * 
	 * @return     DB Manager instance for Authentication System.
	 */
	public AuthenticationSystemDBManager getAuthenticationSystemDBManager()
	{
		if( authenticationDBManager != null )
		{
			return authenticationDBManager.getAuthenticationSystemDBManager();
		}
		
		return null;
	}
	
	
	/**
	 * Get Property DB Manager.
	 * 
	 * @return     DB Manager instance for Property.
	 */
	public PropertyDBManager getPropertyDBManager()
	{
		if( authenticationDBManager != null )
		{
			return authenticationDBManager.getPropertyDBManager();
		}
		
		return null;
	}
	
	
	/**
	 * Get Provider DB Manager.
	 * 
	 * @return     DB Manager instance for Provider.
	 */
	public ProviderDBManager getProviderDBManager()
	{
		if( authenticationDBManager != null )
		{
			return authenticationDBManager.getProviderDBManager();
		}
		
		return null;
	}
	
	
	
	/*-------------------------------------------------------------------------
	 * Manager Methods
	 *-----------------------------------------------------------------------*/	
	
	/**
	 * Change the activation state of the given business object.
	 * 
	 * @param   id
	 *    Business object identifier of object to change activation state for.
	 * @param   active
	 *    Flag for activation/deactivation of a business object.
	 * @param   connection
	 *    Current database connection (for transactional 2-pc, must get at the
	 *    high level where the transaction was initiated).
	 *    
	 * @throws  DatabaseException
	 *    For database errors on creation or update.
	 * @throws  BaseException
	 *    Thrown for missing entity or any other property error condition.
	 */
	public void changeActivation(Uuid id, boolean active,
	     DBConnection connection)     
	     throws DatabaseException, BaseException
	{
		// Activation is kept in DEACTIVATION_ID. It holds the null uuid while active and the
		// identity's own ID once deactivated. The search conditions test for exactly this.
		DBPreparedStatement statement = null;
		
		try 
		{
			StringBuffer sbuf = new StringBuffer();
			
			sbuf.append( "UPDATE V8_IDENTITY SET DEACTIVATION_ID = ?, LAST_UPDATE_DATE = ? WHERE ID = ?" );

			
			// Create the statement
			
			statement = createPreparedStatement( connection, sbuf.toString() );
			
			
			// Set parameters
			
			statement.setUuidParameter( 1, active ? Uuid.NULL_UUID : id );
			statement.setTimestampParameter( 2, new Timestamp( System.currentTimeMillis() ) );			
			statement.setUuidParameter( 3, id );
			
			
			final int nUpdateCount = statement.executeUpdate();
			
			// Raise exception if object was not found.				
			
			if( nUpdateCount == 0 )
			{
				// Zero updated rows means no identity has this id.
				throw new EntityNotFoundException( "authentication", "AUTHEN_ObjectNotFound", id );				
			}
		}
		catch( SQLException sqle )
		{					
			throwDatabaseException( connection, sqle );
		}
		
		finally
		{
			close( statement );
		}
	}
	
	
	
	/**
	 * Insert Identity record.
	 * 
	 * @param ident        for IdentityInfo
	 * @param typeId       Uuid
	 * @param typeVersionId  Uuid
	 * @param connection     DBConnection
	 * @throws DatabaseException
	 */    
	public void insertIdentity (  IdentityInfo ident, Uuid typeId, Uuid typeVersionId,
            			          DBConnection connection )
	throws DatabaseException
	{
		DBPreparedStatement pst = null;
		
		try 
		{
			// Create statement
			pst = createPreparedStatement( connection, "INSERT INTO V8_IDENTITY (ID, TYPE_ID, TYPE_VERSION_ID, DOMAIN_ID, VIRTUAL_FOLDER_ID, NAME, DESCRIPTION, CREATION_DATE, LAST_UPDATE_DATE, DEACTIVATION_ID) values (?,?,?,?,?,?,?,?,?,?)" );
						
			// Set statement parameters.
			pst.setUuidParameter( 1, ident.getIdentifier() );
			pst.setUuidParameter( 2, typeId );
			pst.setUuidParameter( 3, typeVersionId );
			pst.setUuidParameter( 4, ident.getDomainId() );
			
			// Use the null uuid for top folder reference.... else the identifier for the virtual folder.
			Uuid vfid = ident.getVirtualFolderId();
			pst.setUuidParameter( 5, ( ( vfid != null )? vfid : Uuid.NULL_UUID ) );			
			pst.setStringParameter( 6, ident.getName() );
			pst.setStringParameter( 7, ident.getDescription() );
			
			// Use same timestamp creation date and last updated date.
			Timestamp creationDate = new Timestamp( System.currentTimeMillis() );
			pst.setTimestampParameter( 8, creationDate );
			pst.setTimestampParameter( 9, creationDate );
			
			// The deactivation field is initialized to the null uuid.
			pst.setUuidParameter( 10, Uuid.NULL_UUID );
			
			// Create new entity.
			pst.executeUpdate();
		}
		catch ( SQLException sqle )
		{
			throwDatabaseException( connection, sqle );
		}
		
		finally
		{
			close( pst );
		}
	}
	
	
	
	/**
	 * Update Identity record.
	 * 
	 * @param ident        IdentityInfo
	 * @param connection   DBConnection
	 * @throws BaseException
	 */
	public void updateIdentity ( BusinessObjectInfo ident, DBConnection connection )
	throws BaseException
	{
		DBPreparedStatement pst = null;
		
		try 
		{
			// Create statement
			pst = createPreparedStatement ( connection, "UPDATE V8_IDENTITY SET NAME = ?, DESCRIPTION = ?, DOMAIN_ID = ?, LAST_UPDATE_DATE = ?, VIRTUAL_FOLDER_ID = ? WHERE ID = ?" );
						
			// Set statement parameters.
			pst.setStringParameter ( 1, ident.getName() );
			pst.setStringParameter ( 2, ident.getDescription() );
			pst.setUuidParameter ( 3, ident.getDomainId() );			
			pst.setTimestampParameter ( 4, new Timestamp ( System.currentTimeMillis() ) );
			pst.setUuidParameter( 5, ident.getVirtualFolderId() );
			pst.setUuidParameter( 6, ident.getIdentifier() );
			
			// Update entity.
			int numRecords = pst.executeUpdate();
			
			// Zero updated rows means the identifier is unknown. The error carries both the id and
			// the name.
			if ( numRecords == 0 )
			{
				throw new EntityNotFoundException ( "authentication", "AUTHEN_ObjectWithNameNotFound",
							                        ident.getIdentifier(), ident.getName() );
			}
		}
		
		catch ( SQLException sqle )
		{
			throwDatabaseException ( connection, sqle );
		}
		
		finally
		{
			close( pst );
		}
	}	
	
	
	
	/**
	 * Return search conditions by criteria. This is a standard method
	 * for all entities.
	 * 
	 * @param asc
	 *    Search criteria for DB query.
	 *    
	 * @return
	 *    Formatted string representing the search criteria.
	 *    
	 * @throws BaseException
	 */
	public String getSearchConditions( AuthenticationSearchCriteria asc )
	throws BaseException
	{
		if ( asc == null )
		{
			return null;
		}
		
		// Where condition buffer
		StringBuffer wsb = null;

		
		//  Search Criteria String
		String searchString = asc.getSearchString();

		
		// Include in where clause if there is a search string.
		if ( searchString != null && searchString.length() != 0 )
		{
			// Need to look at search attribute
			switch ( asc.getSearchAttribute() )	
			{
				case AuthenticationSearchCriteria.NAME:
					wsb = addCondition( wsb, "UPPER(I.NAME) LIKE ?" );					
					break;
					
				case AuthenticationSearchCriteria.SUBJECT_FULL_NAME:
					wsb = addCondition( wsb, "UPPER(A.FULL_NAME) LIKE ?" );					
					break;
				
				default:
					throw new InternalException ( "authentication", "AUTHEN_SearchAttributeInvalid",
							                      new Object [] {Integer.toString( asc.getSearchAttribute() )} );			
			}			
		}
		
		
		// Check for activation conditions
		final byte activeType = asc.getActiveType();
		
		// Active type 2 means all records and adds no condition. Type 0 selects active
		// records. Every other value selects deactivated ones, that is, rows whose DEACTIVATION_ID
		// equals their own ID.
		switch ( activeType )
		{
			// Case for all.... do not add any condition.
			case AuthenticationSearchCriteria.BOTH_ACTIVE_AND_INACTIVE :
				break;
			
			// Add condition for active records.
			case AuthenticationSearchCriteria.ACTIVE_ONLY :
				wsb = addCondition( wsb, "I.DEACTIVATION_ID != I.ID" );
				break;
				
			// Default to deactivated records.
			default :
				wsb = addCondition( wsb, "I.DEACTIVATION_ID = I.ID" );
		}		
		
		
		// SAA Domain
		if ( asc.getDomainId() != null )
		{
			wsb = addCondition( wsb, "I.DOMAIN_ID = ?" );
		}
		
		
		// Authentication System
		if ( asc.getAuthenticationSystemId() != null )
		{
			wsb = addCondition( wsb, "A.AUTH_SYSTEM_ID = ?" );
		}	
		
		// Check for Virtual Folder Id which is specifically part of 
		// the Subject Search.
		if ( asc instanceof ExtendedAuthenticationSearchCriteria && 
				 ( (ExtendedAuthenticationSearchCriteria)asc ).getVirtualFolderId() != null )
		{
			wsb = addCondition( wsb, "I.VIRTUAL_FOLDER_ID = ?" );
		}
		
		
		// Return string builder as a string....
		if ( wsb == null )
		{
			// The result is null, not an empty string, when no condition was added. That happens
			// only with active type 2 and no other criterion set.
			return null;
		}
			
		return wsb.toString();
	}
	
	
	/**
	 * Add condition to query under construction.
	 * 
	 * @param wsb
	 *    String builder representing search condition.
	 * @param condition
	 *    New condition to append.
	 *    
	 * @return
	 *    String Builder representing total condition.  If supplied buffer is not
	 *    null, it will be returned.  Otherwise, a new buffer is allocated.
	 */
	private StringBuffer addCondition( StringBuffer wsb, String condition )
	{
		// Make sure already allocated.
		if ( wsb == null )
		{
			// The first condition opens the clause and later ones are joined with AND. Example:
			// domain and system conditions give " WHERE I.DOMAIN_ID = ? AND A.AUTH_SYSTEM_ID = ?".
			wsb = new StringBuffer(  " WHERE " );
		}
		
		else
		{
			wsb.append( " AND " );
		}

		wsb.append( condition );

		return wsb;
	}
	
	
	/**
	 * Set search criteria in prepared statement.  Returning the next
	 * statement index to used in the SQL statement.
	 * 
	 * @param pstmt
	 *    Prepared statement to fill in.
	 * @param asc
	 *    Authentication Search criteria to use.
	 *    
	 * @return
	 *    Next prepared statement index to use.
	 *    
	 * @throws DatabaseException
	 */
	public int setSearchParameters( DBPreparedStatement pstmt,
			                        AuthenticationSearchCriteria asc )
	throws DatabaseException
	{
		// Example: criteria with a search string and a domain id bind indexes 1 and 2 and return
		// 3, where the caller binds its next parameter. Null criteria bind nothing and return 1.
		int idx = 1;
		
		// No search criteria?
		if ( asc == null )
		{
			return idx;
		}
		
		try
		{
			//  Search Criteria String
			final String searchString = asc.getSearchString();
	
			// Include in where clause if there is a search string.
			if ( searchString != null && searchString.length() != 0 )
			{
				// Parameters are bound in the same order in which getSearchConditions adds its
				// placeholders: search string, domain, authentication system, then virtual folder.
				// The activation condition has no placeholder, so it takes no index. A new
				// condition must be added at the same position in both methods, or values shift
				// onto the wrong placeholders.
				pstmt.setStringParameter( idx++, asc.getSQLFormattedString() );	
			}
			
			// Get domain id
			Uuid domainId = asc.getDomainId();
				
			// SAA Domain
			if ( domainId != null )
			{
				pstmt.setUuidParameter( idx++, domainId );
			}
			
			// Authentication System
			Uuid asId = asc.getAuthenticationSystemId();
			
			if ( asId != null )
			{
				pstmt.setUuidParameter( idx++, asId );
			}	
			
			if ( asc instanceof ExtendedAuthenticationSearchCriteria )
			{
				// Get virtual folder id	
				Uuid vfid = ( ( (ExtendedAuthenticationSearchCriteria)asc ).getVirtualFolderId() );
				
				// Virtual Folder
				if ( vfid != null )
				{
					pstmt.setUuidParameter( idx++, vfid );
				}	
			}
		}
		
		catch ( SQLException sqle )
		{
			throwDatabaseException( pstmt, sqle );
		}
		
		return idx;
	}
	
	
	/**
	 * Get count of entities with given query and condition. This
	 * is a standard method for entities with a search string, activation and
	 * domain scoping.
	 * 
	 * @param subQueryString
	 *    Sub-query string used in conjunction with entity type.
	 * @param condition
	 *    Condition to be used with entity type in count query.
	 * @param folderId
	 *    Reference to virtual folder to get count for, may be null for all
	 * @param asc
	 *    Search criteria.
	 * @param connection
	 *    Current database connection.
	 *    
	 * @throws BaseException
	 * 
	 * @return
	 *    Requested count.
	 */
	public int getCount( String subQueryString, String condition,
			             Uuid folderId, AuthenticationSearchCriteria asc, 
	                     DBConnection connection )
	throws BaseException
	{
		DBPreparedStatement statement = null;
		
		try
		{			
			// Create full from clause for query
			StringBuffer qbuf = new StringBuffer( subQueryString );
			
			// Add search conditions clause
			qbuf.append( getSearchConditions( asc ) );
			
			// Add join conditions
			qbuf.append( " AND " );
			// The condition is joined with AND, so asc must produce a WHERE clause here. Any
			// placeholders in the condition are bound after those of asc.
			qbuf.append( condition );
			
			// Create statement
			statement = createPreparedStatement( connection, qbuf.toString() );
					
			// Search parameters, then folder Id
			int idx = setSearchParameters( statement, asc );
			
			if ( folderId != null )
			{
				// The folder id takes the next free index after the search parameters. The folder
				// placeholder must therefore be the last one in the query, and present only when
				// folderId is non-null.
				statement.setUuidParameter( idx++, folderId );
			}
			
			// Execute query and return value...
			ResultSet rs = statement.execute();
			
			// No return value?
			if ( ! rs.next() )
			{
				// An empty result counts as zero.
				return 0;
			}
			
			// Return value
			return rs.getInt( 1 );
		}
		
		catch ( SQLException sqle )
		{
			throwDatabaseException( connection, sqle );
		}
		
		finally
		{
			// Closing statement will close all resources.
			close( statement );
		}
		
		return 0;		
	}
	
	
	/**
	 * Get count of entities with given query and condition.
	 * 
	 * @param query
	 *    Query string for number of members.
	 * @param subjectId
	 *    Which subject are the count concerned with. 
	 * @param connection
	 *    Current Database Connection.
	 *    
	 * @throws
	 *    Throws DatabaseException if any error occurs.
	 */
	public int getMemberCount( String query, Uuid subjectId, DBConnection connection )
	throws DatabaseException
	{
		// The query must take the subject id as its only parameter and return the count in its
		// first column. An empty result counts as zero.
		DBPreparedStatement statement = null;
		
		try
		{			
			// Create statement
			statement = createPreparedStatement( connection, query );
					
			// Subject Id of concern.
			statement.setUuidParameter( 1, subjectId );
			
			// Execute query and return value...
			ResultSet rs = statement.execute();
			
			// No return value?
			if ( ! rs.next() )
			{
				return 0;
			}
			
			// Return value
			return rs.getInt( 1 );
		}
		
		catch ( SQLException sqle )
		{
			throwDatabaseException( connection, sqle );
		}
		
		finally
		{
			// Closing statement will close all resources.
			close( statement );
		}
		
		return 0;		
	}
	
	

	/**
	 * This method generates a business object's federated name.
	 * If the virtual folder reference is set the name includes it in it's representation.
	 * If the virtual folder reference is set and the virtual folder cannot be found,
	 * then the file hierarchy is set to "UNKNOWN".
	 * 
	 * @param id
	 * @param typeId
	 * @param typeVersionId
	 * @param domainId
	 * @param name
	 * @param virtualFolderId
	 * @return
	 * @throws BaseException
	 */
	protected FederatedName generateSubjectOrGroupFederatedName( Uuid id, Uuid typeId, 
			                                                     Uuid typeVersionId, Uuid domainId,
						                                         String name, Uuid virtualFolderId )
	throws BaseException
	{
		FederatedNameImpl federatedName = (FederatedNameImpl)generateFederatedName( id, typeId, typeVersionId,
				                                           	                        domainId, name,
				                                           	                        virtualFolderId );
		
		// Only look up virtual folder if not NULL.
		if ( virtualFolderId != null )
		{
			// Look up virtual folder.  If found, get name.
			String virtualFolderPath = getAuthenticationSystemName( virtualFolderId, false );
			
			// Do not continue if name has already been located.
			if ( virtualFolderPath == null )
			{
				// The cached authentication systems were checked first without a refresh. The
				// provider and NTLM domain caches are tried next, and only then is the system list
				// reloaded from the database. This way an id that belongs to a provider or a
				// domain never forces that reload.
				virtualFolderPath = getProviderNameFileHierarchy( virtualFolderId );
				
				if ( virtualFolderPath == null )
				{
					virtualFolderPath = getNTLMDomainFileHierarchy( virtualFolderId );
					
					if ( virtualFolderPath == null )
					{
						// Last resort: this call may reload every authentication system. If the id
						// is still unknown it yields null, and the hierarchy becomes UNKNOWN.
						virtualFolderPath = getAuthenticationSystemName( virtualFolderId, true );
					}
				}
			}
				
			
			// - Virtual folder path cannot be determined.
			if ( virtualFolderPath == null )
			{
				log.warn( "could not find virtual folder for ID " + virtualFolderId +
						  " for subject or group " + id );
				
				// Set dummy value.
				federatedName.setFileHierarchy( "UNKNOWN" );
			}
			
			// Set name
			else
			{
				federatedName.setFileHierarchy( virtualFolderPath );
			}
		}			
		
		return federatedName;
	}
	
	
	/**
	 * The getProviderName method returns the name of the cached provider for a given Uuid.
	 * 
	 * @param providerId
	 * @return
	 */
	protected String getProviderName( Uuid providerId )
	throws BaseException
	{
		// Requires an authentication manager, because getProviderDBManager returns null without
		// one. An unknown provider id yields null.
		CSSProvider associatedProvider = getProviderDBManager().getCSSProvider( providerId );
		
		if ( associatedProvider != null )
		{
			return associatedProvider.getProviderName();
		}
		
		return null;
	}
	
	
	/**
	 * This is a utility method which attempts to determine whether the supplied
	 * ID was the Uuid for an existing provider .
	 * If so, then the appropriate name string that should appear in the type field of the
	 * federated name for that entity is returned or NULL.
	 *  
	 * @param virtualFolderId
	 * @return
	 * @throws BaseException
	 */
	private String getProviderNameFileHierarchy( Uuid virtualFolderId )
	throws BaseException
	{
		String providerPath = null;
		String providerName = getProviderName( virtualFolderId );

		if ( providerName != null )
		{
			// Example: a provider named P yields "css/P". Ids that are not providers yield null.
			StringBuffer buffer = new StringBuffer( "css/" );
			
			buffer.append( providerName );
			
			providerPath = buffer.toString();
		}
		
		return providerPath;
	}
	
	
	/**
	 * The getNTLMDomainFileHierarchy method returns the file hierarchy of the cached
	 * NTLM domain for a given Uuid, or null if there is none.
	 * 
	 * @param domainId
	 * @return
	 */
	private String getNTLMDomainFileHierarchy( Uuid domainId )
	throws BaseException
	{
		// The empty path marks "not found". A missing domain, or a domain whose provider is not
		// cached, both end in null. Example: domain D under provider P yields "css/P/D".
		String 			  domainName = "";
		String 			  domainPath = "";
		CSSProviderCache   providers = getProviderDBManager().getProviderCache();
		NTLMDomain         domain = providers.getNTLMDomain( domainId );
		CSSProvider        parent = null;
		
		if ( domain != null )
		{
			domainName = domain.getDomainName();
			parent = providers.getProvider( domain.getProviderId() );
			
			if ( parent != null )
			{
				String parentName = parent.getProviderName();
				
				StringBuffer buffer = new StringBuffer( "css/" );
			
				buffer.append( parentName );
				buffer.append( "/" );
				buffer.append( domainName );
			
				domainPath = buffer.toString();
			}
		}
		
		if ( domainPath.length() > 0 )
		{
			return domainPath;
		}
		else
		{
			return null;
		}
	}
	
	
	/**
	 * The generateFederatedName method generates a business object's federated name
	 * without a file hierarchy component.
	 * 
	 * @param id
	 * @param typeId
	 * @param typeVersionId
	 * @param domainId
	 * @param name
	 * @param virtualFolderId
	 * @return
	 * @throws BaseException
	 */
	protected FederatedName generateFederatedName( Uuid id, Uuid typeId, Uuid typeVersionId,
										           Uuid domainId, String name, Uuid virtualFolderId )
	throws BaseException
	{
		String noValue = null;
		// Two name parts are passed as null. The file hierarchy is set afterwards by callers such
		// as generateSubjectOrGroupFederatedName.
		FederatedNameImpl federatedName = new FederatedNameImpl( id, typeId, typeVersionId, domainId,
				                                                 noValue, noValue, name );
				
		federatedName.setVirtualFolderId( virtualFolderId );
		
		return federatedName;
	}
	
	
	/**
	 * Return the name of the authentication system described by this unique id. 
	 * 
	 * @param authenticationSystemId
	 *   Id of the authentication system of concern.
	 * @return
	 *   Return the name of the given authentication system, or null if no such id exists.
	 * @throws BaseException
	 */
	String getAuthenticationSystemName( Uuid authenticationSystemId ) 
	throws BaseException 
	{
		// Refresh is allowed here, so a miss reloads the authentication systems once.
		return getAuthenticationSystemName( authenticationSystemId, true );
	}
	
	
	/**
	 * Return the name of the given authentication system from identified.	If the authentication
	 * system cannot be found and a refresh is allowed, a refresh of the cache is done. If not
	 * found again, then null will be returned.	 
	 * 
	 * @param authenticationSystemId
	 *   Id of the authentication system of concern. 
	 * @param allowRefresh
	 *   True, if the authentication systems are to be refreshed when the given id is
	 *   not found.  False, otherwise. This is required because a virtual folder
	 *   must also be checked when looking up auth. systems and it might ask for the auth. system
	 *   more than once.
	 *   
	 * @return
	 *   Return the name of the authentication system of the given id. Or null, if the given id
	 *   is not recognized.
	 *   
	 * @throws InternalException
	 *   If any problem occurs when fetching the list of authentication systems. 
	 */
	synchronized String getAuthenticationSystemName( Uuid authenticationSystemId, 
													 boolean allowRefresh ) 
	throws BaseException 
	{
		// If the auth systems have never been loaded, then load them.
		if ( authenticationSystems == null )
		{
			// The cache is loaded once, on first use. It is reloaded only on a miss with
			// allowRefresh set. The method is synchronized so that loading and reading the array
			// do not overlap between threads.
			initializeAuthenticationSystemCache();
		}
		
		// Check to see if we have found a name for the authentication system.
		String authenticationSystemName = getAuthenticationSystemNameFromCache( authenticationSystemId );
		
		// If we have a name then return it, else we will retry getting systems from 
		// database and then try the look-up again.
		if ( authenticationSystemName != null || 
				allowRefresh == false )
		{
			return authenticationSystemName;
		}
		else
		{
			// Second and final attempt. A reload happens at most once per call, so an unknown id
			// costs one database read each time it is looked up with refresh allowed.
			initializeAuthenticationSystemCache();
			
			// If we fail once more, then we are assuming it is a bogus system
			return getAuthenticationSystemNameFromCache( authenticationSystemId );
		}
	}
	
	
	/**
	 * Initialize (or re-initialize) the authentication system cache. If the call is
	 * successful then the "authenticationSystems" array will be populated with all
	 * authentication systems from the database. If there are none.... then an
	 * exception will result.
	 * 
	 * @throws InternalException
	 * 
	 */
	private void initializeAuthenticationSystemCache() throws BaseException
	{
		DBConnection  connection = null;

		try
		{		
			connection = getDBConnection();
			
			ArrayList arrList = getAuthenticationSystemDBManager().getAuthenticationSystems( connection );

			if ( arrList == null || arrList.size() == 0 )
	        {
				// An empty or missing list is an error. Any previous cache is kept, because the
				// array is replaced only after this check.
				throw new InternalException( "authentication", "AUTHEN_AuthenticationSystemsNull" );
	        }
			
			authenticationSystems = new AuthenticationSystemInfo[arrList.size()];			
			authenticationSystems = (AuthenticationSystemInfo[])arrList.toArray( authenticationSystems );
		}
		finally
		{
			// The pooled connection is returned even when loading fails.
			putDBConnection( connection );
		}
	}
	
	
	/**
	 * Search through the cached authentication systems and return the name of the 
	 * matching id.  If no id can be found then return null.
	 * 
	 * @param authenticationSystemId
	 * @return
	 *    Return the authentication system name, or null.
	 */	
	private String getAuthenticationSystemNameFromCache( Uuid authenticationSystemId )
	{
		// Linear scan; the first matching id wins. This is reached only after the array has been
		// loaded, so the array is never null here.
		for ( int i = 0; i < authenticationSystems.length; i++)
		{
			AuthenticationSystemInfo info = authenticationSystems[i];
			
			if ( info.getIdentifier().equals( authenticationSystemId ) )
            {
				return info.getName();
            }
		}
		
		return null;
	}	
}
