package com.prilenor.one.services.authentication.impl.database;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.impl.css.CSSProvider;
import com.prilenor.one.services.authentication.impl.css.CSSProviderCache;
import com.prilenor.one.services.authentication.impl.css.NTLMDomain;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Auth Provider DB Manager. 
 * 
 */
public class ProviderDBManager extends BaseDatabaseManager
{
	/**
	 * Logger.
	 */
	private static Log log = Log.getLog( ProviderDBManager.class );
	
	/*
	 * In memory Cache for CSS Providers.
	 * Initialized at first use.
	 */
	private CSSProviderCache m_providerCache = null;
	
	/**
	 * Provider DBManager Constructor. Having an internal reference to this manager
	 * is handy for references to other DB Managers managed by this one.
	 * @param authenticationManager
	 *    Overall Authentication Manager.
	 */
	public ProviderDBManager( AuthenticationDBManager authenticationManager )
	{
		super(authenticationManager);
	}

	
	/**
	 * Initialize the in memory providerCache.	
	 * Creates a new provider cache and fills it with the providers and
	 * NTLM domains from the DB.
	 * 
	 * @throws  BaseException
	 *    Any base exception that occurs during I/O with the DB.
	 */
	private void initializeProviderManager( ) throws BaseException
	{
		CSSProviderCache cache = new CSSProviderCache();
		

		// Add the providers from the DB
		ArrayList providers = getCSSProviders();
		
		for ( int providerCount = 0, providersSize = providers.size( ); providerCount < providersSize; providerCount++ )
		{
			cache.addProvider( (CSSProvider)providers.get( providerCount ) );
		}
		
		
		// Ntlm domain population requires that the cache already be established,
		// because each domain is attached to its provider.
		ArrayList domains = getNTLMDomains();
		
		int ntlmDomainCount = domains.size();
		
		for ( int i = 0; i < ntlmDomainCount; ++i )
		{
			NTLMDomain ntlmDomain = (NTLMDomain)domains.get( i );
			CSSProvider parentProvider = cache.getProvider( ntlmDomain.getProviderId() );
			if ( parentProvider != null )
			{
				parentProvider.addDomain( ntlmDomain );
			}
			else
			{
				// A domain whose provider is missing is logged and not attached to any provider in
				// the cache.
				log.error( "No provider found for the NTLMDomain: " + ntlmDomain.getDomainName() );
			}
		}
		m_providerCache = cache;
	}
	
	
	/**
	 * Get the provider cache for the system.
	 * @return
	 *    The provider cache.
	 *
	 * @throws BaseException
	 *    Any exception that occurs during retrieval, or reloading of the cache.
	 */
	public synchronized CSSProviderCache getProviderCache()
	throws BaseException
	{
		// The cache is built lazily on first use. The method is synchronized, so concurrent first
		// calls build it only once. Later inserts update the cache in place rather than reloading
		// it.
		if ( m_providerCache == null )
		{
			initializeProviderManager( );
		}
		return m_providerCache;
	}

	
	/**
	 * Get the Network Provider for the specified key.
	 * @param providerId
	 *    The id of the network key.
	 * @return
	 *    The Provider.
	 *    
	 * @throws BaseException
	 *    Any base exception that occurs during I/O with the DB.
	 */
	public CSSProvider getCSSProvider( Uuid providerId )
	throws BaseException
	{
		// Both getCSSProvider overloads go through the cache, loading it from the database on
		// first use. An unknown id is answered from the cache alone, without a reload.
		return getProviderCache().getProvider( providerId );
	}
	
	
	/**
	 * Get the Network Provider for the specified key.
	 * 
	 * @param providerId
	 *    The id of the network provider.
	 * @return
	 *    The Provider.
	 *    
	 * @throws BaseException
	 *    Any exception that occurs during I/O with the DB, or creation of the cache.
	 */
	public CSSProvider getCSSProvider( String providerId )
	throws BaseException
	{
		return getProviderCache().getProvider( providerId );
	}
	
	
	/**
	 * Get the CSS Providers defined for this site.
	 * 
	 * @return
	 *    A list of the CSS Providers.
	 *    
	 * @throws BaseException
	 *    Any base exception that occurs during I/O with the DB.
	 */
	private ArrayList getCSSProviders( )
	throws BaseException
	{
		DBPreparedStatement statement = null;
		DBConnection connection = null;
		
		try
		{
			// This uses its own pooled connection rather than a caller's, so the cache load runs
			// outside any caller's transaction. The connection is returned in finally.
			connection = getDBConnection();
			StringBuffer query = new StringBuffer( );
			query.append( "SELECT PROVIDER_ID, TYPE, NAME FROM V8_CSS_PROVIDER " );
			statement = createPreparedStatement( connection, query.toString() );
			
			return getCSSProviders( statement, connection );
		}
		catch ( BaseException be )
		{
			throwDatabaseException( connection, be );
		}
		
		finally
		{
			if ( connection != null )
			{
				putDBConnection( connection );
			}
			close( statement );
		}
		
		return null;
	}
	
	
	/**
	 * Get the CSSProviders from the database.
	 * 
	 * @param statement
	 *    The statement to execute.
	 * @param connection
	 *    The connection being used for this transaction.
	 * @return
	 *    The list of CSSProviders returned.
	 *    
	 * @throws BaseException
	 *    Any base exception that occurs during I/O with the DB.
	 */
	private ArrayList getCSSProviders( DBPreparedStatement statement,
			                           DBConnection connection )
	throws BaseException
	{
		ResultSet rs = null;

		try
		{
			ArrayList arrList = new ArrayList();

			// Simply issue the statement
			rs = statement.execute();

			// Step through result set and add to array list.
			while ( rs.next() )
			{
				// Columns are read in SELECT order: PROVIDER_ID, TYPE, NAME. Changing the order on
				// either side requires the other to follow.
				int inc = 1;

				// Provider Id
				Uuid providerId = Uuid.createUuid( rs.getString( inc++ ) );
				String providerType = rs.getString( inc++ );
				String providerName = rs.getString( inc++ );

				// Add the CSSProvider to the list.
				arrList.add( new CSSProvider( providerId, providerType, providerName ) );
			}

			return arrList;
		}
		catch( SQLException sqle )
		{
			log.error( "Failed to retrieve CSSProviders. " );
			throwDatabaseException( statement, sqle );
		}
		
		finally
		{
			close( rs );
		}
		
		return null;
	}

	
	/**
	 * Get the NTLMDomain.
	 * 
	 * @param domainId
	 * @return
	 * @throws BaseException
	 *    Any base exception that occurs during I/O with the DB.
	 */
	public NTLMDomain getNTLMDomain( Uuid domainId )
	throws BaseException
	{
		// This is served from the cache, which is loaded from the database on first use.
		return getProviderCache().getNTLMDomain( domainId );
	}
	
	
	/**
	 * Get the NTLMDomains defined for this site.
	 * 
	 * @return
	 *    A list of the NTLMDomains.
	 *    
	 * @throws BaseException
	 *    Any base exception that occurs during I/O with the DB.
	 */
	private ArrayList getNTLMDomains( )
	throws BaseException
	{
		DBPreparedStatement statement = null;
		DBConnection connection = null;
		try
		{
			// This also uses its own pooled connection, returned in finally, so domains are read
			// outside any caller's transaction.
			connection = getDBConnection();
			StringBuffer query = new StringBuffer( );
			query.append( "SELECT NTLM_DOMAIN_ID, PROVIDER_ID, NAME FROM V8_NTLM_DOMAIN " );
			statement = createPreparedStatement( connection, query.toString() );
			return getNTLMDomains( statement, connection );
		}

		catch ( BaseException be )
		{
			throwDatabaseException( connection, be );
		}
		
		finally
		{
			if ( connection != null )
			{
				putDBConnection( connection );
			}
			close( statement );
		}
		
		return null;
	}
	
	
	/**
	 * Get the NTLM Domains from the database.
	 * 
	 * @param statement
	 *    The statement to execute.
	 * @param connection
	 *    The connection being used for this transaction.
	 * @return
	 *    The list of NTLMDomain returned.
	 *    
	 * @throws BaseException
	 *    Any base exception that occurs during I/O with the DB.
	 */
	private ArrayList getNTLMDomains( DBPreparedStatement statement,
			                          DBConnection connection )
	throws BaseException
	{
		ResultSet rs = null;

		try
		{
			ArrayList arrList = new ArrayList();

			// Simply issue the statement
			rs = statement.execute();

			// Step through result set and add to array list.
			while( rs.next() )
			{
				// Columns are read in SELECT order: NTLM_DOMAIN_ID, PROVIDER_ID, NAME. Both ids
				// are text columns parsed into Uuids.
				int inc = 1;

				// Domain Id
				Uuid domainId = Uuid.createUuid( rs.getString( inc++ ) );
				Uuid providerId = Uuid.createUuid( rs.getString( inc++ ) );
				String domainName = rs.getString( inc++ );

				// Add the NTLMDomain to the list.
				arrList.add( new NTLMDomain( domainId, providerId, domainName ) );
			}

			return arrList;
		}
		catch( SQLException sqle )
		{
			log.error( "Failed to retrieve NTLMDomains. ");
			throwDatabaseException( statement, sqle );
		}
		
		finally
		{
			close( rs );
		}
		
		return null;
	}	
	
	
	/**
	 * Adds a CSSProvider record to the repository.
	 * 
	 * @param provider
	 *    The provider object.
	 * @param connection
	 *    The database connection.
	 * @throws DatabaseException
	 *    Any database exception that occurs during transaction processing.
	 * @throws BaseException
	 *    Any i18n exception that occurs during transaction processing.
	 */
	public void createCSSProvider( CSSProvider provider, DBConnection connection )
	throws DatabaseException, BaseException
	{
		try
		{
			// The row is inserted before the cache is touched, so a failed insert never adds the
			// provider to the cache. On a DatabaseException the caller's connection is rolled back
			// and the exception is rethrown. Other BaseExceptions propagate without a rollback.
			insertCssProvider( provider, connection );
			getProviderCache().addProvider( provider );
		}
		catch( DatabaseException oe )
		{
			log.error( "Failed to store new CSSProvider: " + provider.getProviderName() );
			rollback( connection );
			throw oe;
		}
		log.info( "Successfully stored new CSSProvider: " + provider.getProviderName() );
	}
	
	
	/**
	 * Adds a CSSProvider record to the repository.
	 * 
	 * @param providerInfo
	 *    The provider object.
	 * @param connection
	 *    The database connection.
	 * @throws DatabaseException
	 *    Any database exception that occurs during transaction processing.
	 * @throws BaseException
	 *    Any i18n exception that occurs during transaction processing.
	 */
	private void insertCssProvider( CSSProvider providerInfo, DBConnection connection )
	throws DatabaseException, BaseException
	{
		DBPreparedStatement pst = null;
		
		try 
		{
			// Create Statement.
			pst = createPreparedStatement( connection, "INSERT INTO V8_CSS_PROVIDER (PROVIDER_ID, TYPE, NAME) VALUES (?, ?, ?)" );
						
			// Set parameters
			pst.setUuidParameter( 1, providerInfo.getProviderId() );
			pst.setStringParameter( 2, providerInfo.getProviderType() );
			pst.setStringParameter( 3, providerInfo.getProviderName() );
			
			// Create new provider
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
	 * Adds an NTLMDomain record to the repository.
	 * 
	 * @param providerId
	 *    The id of the provider which contains this domain.
	 * @param domain
	 *    The domain object.
	 * @param connection
	 *    The database connection.
	 * @throws DatabaseException
	 *    Any database exception that occurs during transaction processing.
	 * @throws BaseException
	 *    Any i18n exception that occurs during transaction processing.
	 */
	public void createNTLMDomain( Uuid providerId, NTLMDomain domain, DBConnection connection )
	throws DatabaseException, BaseException
	{
		try
		{
			insertNTLMDomain( providerId, domain, connection );
			// The provider must already be in the cache. The domain is attached to it only after
			// its row has been inserted. On a DatabaseException the caller's connection is rolled
			// back, as in createCSSProvider.
			getProviderCache().getProvider( providerId ).addDomain( domain );
		}
		catch( DatabaseException oe )
		{
			log.error( "Failed to store new NTLMDomain: " + domain.getDomainName() );
			rollback( connection );		
			throw oe;
		}
		log.info( "Successfully stored new NTLMDomain: " + domain.getDomainName() );
	}
	
	
	/**
	 * Adds an NTLMDomain record to the repository.
	 * 
	 * @param providerId
	 *    The id of the provider into which this domain is being inserted.
	 * @param domain
	 *    The domain object.
	 * @param connection
	 *    The database connection.
	 * @throws DatabaseException
	 *    Any database exception that occurs during transaction processing.
	 * @throws BaseException
	 *    Any i18n exception that occurs during transaction processing.
	 */
	private void insertNTLMDomain( Uuid providerId, NTLMDomain domain, DBConnection connection )
	throws DatabaseException, BaseException
	{
		DBPreparedStatement pst = null;
		
		try
		{  
			// Create Statement.
			pst = createPreparedStatement( connection, "INSERT INTO V8_NTLM_DOMAIN (NTLM_DOMAIN_ID, PROVIDER_ID, NAME) VALUES (?, ?, ?)" );
						
			// Set parameters
			pst.setUuidParameter( 1, domain.getDomainId() );
			// The providerId argument, not the id held by the domain, is stored. This matches the
			// provider the domain is attached to in the cache, and it is the id used to attach the
			// domain when the cache is rebuilt.
			pst.setUuidParameter( 2, providerId );
			pst.setStringParameter( 3, domain.getDomainName() );
			
			// Create new domain
			pst.executeUpdate();			
		}
		catch( SQLException sqle )
		{
			throwDatabaseException( connection, sqle );			
		}
		
		finally
		{
			close( pst );
		}
	}
}
