package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Named;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.DataSource;
import com.prilenor.one.services.publisher.DataSourceModel;
import com.prilenor.one.services.publisher.Database;
import com.prilenor.one.services.publisher.DatabaseServer;
import com.prilenor.one.services.publisher.DatabaseServerModel;
import com.prilenor.one.services.publisher.Host;
import com.prilenor.one.services.publisher.HostModel;
import com.prilenor.one.services.publisher.Platform;
import com.prilenor.one.services.publisher.PortalDomainQuery;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SQREngine;
import com.prilenor.one.services.publisher.SQRJob;
import com.prilenor.one.services.publisher.model.SQRJobModel;
import com.prilenor.one.services.publisher.SQRSubservice;
import com.prilenor.one.services.publisher.model.SQRSubserviceModel;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.SQRSubserviceInfo;
import com.prilenor.one.services.publisher.proxy.PortalEntityProxy;
import com.prilenor.one.services.publisher.proxy.SQRSubserviceProxy;
import com.garsaza.transformer.InputOutput;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Console menu for creating, listing, fetching, changing and deleting publisher entities. Each
 * menu entry's position in the vector is the number the user types, and doChoice maps that same
 * number to a handler.
 */
public class SQRJobMenu extends JobMenu
{
	/**
	 * Shared by every instance through the one-argument-set constructor. Inserting or reordering
	 * entries shifts the numbers, so the cases in doChoice must be renumbered to match.
	 */
	private static Vector m_menu;
	private static String m_menuHeading;

    private static PortalDomainQuery m_query;

	/**
	 * The list loaded by the most recent list, get, create or delete choice. The change-properties
	 * choices pass it on as it stands, so they act on whatever list was loaded last, or on null if
	 * nothing has been loaded yet in this instance.
	 */
	private Object[] tObjs;

	static
	{
		m_menuHeading = "\n\nSQRJob/JobOutput Menu...............";
		m_menu = new Vector();
		m_menu.addElement( "Exit" );						// 0

		m_menu.addElement( "List Database Types" );				// 1

		m_menu.addElement( "Create a Host Object" ); 		// 2
		m_menu.addElement( "List All Host Objects" ); 		// 3
		m_menu.addElement( "Get a Host Object" ); 			// 4
		m_menu.addElement( "Change Properties of a Host Object" ); 			// 5
		m_menu.addElement( "Delete a Host Object" ); 		// 6

		m_menu.addElement( "Create a DatabaseServer Object" ); 		// 7
		m_menu.addElement( "List All DatabaseServer Objects" ); 		// 8
		m_menu.addElement( "Get a DatabaseServer Object" ); 		// 9
		m_menu.addElement( "Change Properties of a DatabaseServer Object" ); 		// 10
		m_menu.addElement( "Delete a DatabaseServer Object" ); 		// 11

		m_menu.addElement( "Create a DataSource Object" ); 		// 12
		m_menu.addElement( "List All DataSource Objects" ); 		// 13
		m_menu.addElement( "Get a DataSource Object" ); 		// 14
		m_menu.addElement( "Change Properties of a DataSource Object" ); 		// 15
		m_menu.addElement( "Delete a DataSource Object" ); 		// 16

		m_menu.addElement( "List All SQREngine Objects" ); 		// 17
		m_menu.addElement( "Get a SQREngine Object" ); 			// 18

		m_menu.addElement( "Create a SQRSubservice Object" ); 		// 19
		m_menu.addElement( "List All SQRSubservice Objects" ); 		// 20
		m_menu.addElement( "Get an SQRSubservice Object" ); 		// 21
		m_menu.addElement( "Change Properties of an SQRSubservice Object" ); 		// 22
		m_menu.addElement( "Delete an SQRSubservice Object" ); 		// 23

		m_menu.addElement( "Perform SQR operation" ); 	// 24
	}

	public SQRJobMenu( Session s, PublisherService ps, InputOutput output ) throws BaseException
	{
		// Uses the static menu and heading built above.
		this( s, ps, output, m_menu, m_menuHeading );
	}

	/**
	 * Lets a caller supply its own menu and heading. Any such menu must keep the numbering that
	 * doChoice expects.
	 */
	public SQRJobMenu( Session s, PublisherService ps, InputOutput output, Vector menu, String menuHeading ) throws BaseException
	{
		super( s, ps, output, menuHeading, menu );
	}

	/**
	 * Fetched once and held in a static field, so every instance reuses the query obtained through
	 * whichever instance asked first.
	 */
	private PortalDomainQuery getDomainQuery() throws BaseException
	{
		if( m_query == null )
		{
			m_query = getPublisherService().getPortalDomainQuery();
		}
		return m_query;
	}

	/**
	 * The numbers match the indices of m_menu. There is no case for 0, and any other number
	 * without a case does nothing here. Choice 24 opens the properties menu on the current tObjs.
	 */
	protected void doChoice( int choice ) throws BaseException
	{
		switch( choice )
		{
			case 1:		// List Database Types
				doListDBTypes();
				break;

			case 2:		// Create a Host Object
				doCreateHost();
				break;
			case 3:		// List All Host Objects
				doListHosts();
				break;
			case 4:		// Get a Host Object
				doGetHost();
				break;

			case 5:
				doChangeHostProperties();      // 5
				break;

			case 6:		// Delete a Host Object
				doDeleteHost();
				break;

			case 7:		//	Create a DatabaseServer Object
				doCreateDBServer();
				break;
			case 8:		// List All DatabaseServer Objects
				doListDBServers();
				break;
			case 9:		// Get a DatabaseServer Object
				doGetDBServer();
				break;
			case 10:
				doChangeDBServerProperties();  // 10
				break;
			case 11:		// Delete a DatabaseServer Object
				doDeleteDBServer();
				break;

			case 12:	// Create a Data Source Object
				doCreateDataSource();
				break;
			case 13:	// List All Data Source Objects
				doListDataSources();
				break;
			case 14:	// get an Data Source Object
				doGetDataSource();
				break;
			case 15:
				doChangeDataSourceProperties();
				break;
			case 16:	// Delete a Data Source Object
				doDeleteDataSource();
				break;

			case 17:	// List all SQR Engine Objects
				doListSQREngines();
				break;
			case 18:	// get an SQR Engine Object

				doGetSQREngine();
				break;

			case 19:	// Create a a SQR Subservice Object
				doCreateSQRSubservice();
				break;
			case 20:	// List all SQR Subservice Objects
				doListSQRSubservices();
				break;
			case 21:	// Get an SQR Subservice Object
				doGetSQRSubservice();
				break;
			case 22:
				doChangeSQRSubserviceProperties();   // 22
				break;
			case 23:	// Delete an SQR Subservice Object
				doDeleteSQRSubservice();
				break;

			case 24:	// Perform SQR operation
				doChangeSQRJobProperties();
				break;
		} // end switch
	} // end doChoice

	/**
	 * Set by the last host created or picked from a list. doCreateDBServer offers it as the
	 * default.
	 */
	private Host currentHost = null;
	void doListDBTypes() throws BaseException
	{
		tObjs = getDomainQuery().getDatabases( PrefetchAdvice.PARTIAL );
		show( "DBType", tObjs, true );
	}

	void doCreateHost() throws BaseException
	{
		HostModel model;
		model = (HostModel) getPublisherService().getModelByUuid( PublisherConst.HOST_MODEL, PublisherConst.CURRENT_VERSION );
        model.setName(io.getString( "Enter the name for the Host : " ).trim() );
        model.setDomain(io.getString( "Enter Domain name for the host: " ).trim() );

        Platform[] platforms = getPublisherService().getPortalDomainQuery().getPlatforms( PrefetchAdvice.PARTIAL );
        for (int i = 0; i < platforms.length; i++)
        {
            // The listing is 1-based to match what the user types; the entry for i is shown as
            // i+1.
            int index = i+1;
            // right-align the index in a four character column
            String strIndex = "    "+index+". ";
            // Keeps the last four characters, so indices 1 to 99 line up. For example, "    7. "
            // becomes "  7. " minus one space, i.e. " 7. ", and "    12. " becomes "12. ".
            strIndex = strIndex.substring(strIndex.length()-4);
            System.out.println( strIndex + platforms[i].getArchitecture() + " - " + platforms[i].getOperatingSystem());
        }
        // A non-numeric entry throws NumberFormatException. A number outside 1..platforms.length
        // throws ArrayIndexOutOfBoundsException when the array is indexed below.
        int platformIndex = new Integer(io.getString( "Enter platform for the host: " )).intValue();
        model.setPlatform( platforms[platformIndex - 1] );

        System.out.println( "model to be submitted: " + model );

		// The timing covers only the publish call, not the refetch that follows.
		long timerGet = new java.util.Date().getTime();
		Uuid ref = getPublisherService().publish( (PortalEntityProxy) model );
		long timerEnd = new java.util.Date().getTime() - timerGet;
		// The entity is refetched with full prefetch so later create choices can use it as their
		// default host.
		currentHost = (Host) getPublisherService().getPortalBrowser().getObjectByUuid( ref, PrefetchAdvice.FULL );
		System.out.println( "returned object (" + timerEnd + " ms.): " );
	}

	void doListHosts() throws BaseException
	{
		tObjs =  getDomainQuery().getHosts( PrefetchAdvice.PARTIAL );
		show( "Host", tObjs, true );
	}

	void doGetHost() throws BaseException
	{
	    Host tObj = null;

        tObjs =  getDomainQuery().getHosts( PrefetchAdvice.PARTIAL );

		//Find out from user whether they want Host Object from a List or retrieve one by Name
		boolean fromList  = io.getBoolean( "Whether from a list of hosts (1), or by Name (0)", true );
		if( !fromList )
		{	// get by Name: by comparing the name field of the proxy object

			String name = io.getString( "\nEnter the name of host you want to retrieve", "cusk" );
			if( name == null )
				return;

			if( (tObjs == null) || (tObjs.length == 0) )
			{
				System.out.println( "No Host Found !!" );
			}
			for( int i = 0; i < tObjs.length; i++ )
			{
				// Exact, case-sensitive comparison. If several entries share a name, the first one
				// wins.
				if( name.equals( ((Named) tObjs[i]).getName() ) )
				{
					tObj =  (Host) tObjs[i];
					break;
				}
			}
		}
		else
		{	//displaying the List

			//show a List in table format for resource Hosts
			show( "Host", tObjs, true );
			// 0 cancels. Any other value is a 1-based position in the list just shown.
			int choice = io.getInt( "Enter your choice: ", 0 );
			if( choice == 0 )
				return;
			tObj =  (Host) tObjs[choice - 1];
		}

		// if not found, error/return
		if( tObj == null )
		{
			System.out.println( "No Such Host in the Portal !!" );
			return;
		}
		System.out.println( tObj );
	}

	/**
	 * Any Throwable from the properties menu is printed and swallowed, so control returns to this
	 * menu. The flush runs whether or not the properties menu fails.
	 */
	void doChangeHostProperties() throws BaseException
	{
		try
		{

            // Show Properties Menu, and let user act on it
            new SQRJobUpdatePropertiesMenu( tObjs, getSession(), getPublisherService(), io).control();


		}
		catch ( Throwable e )
		{
			System.out.println( "Exception is Thrown " );
			e.printStackTrace();
		}
		finally
		{
			System.out.flush();
		}
	}


	void doDeleteHost() throws BaseException
	{
	    Host tObj = null;

        tObjs =  getDomainQuery().getHosts( PrefetchAdvice.PARTIAL );

		//Find out from user whether they want Host Object from a List or retrieve one by Name
		boolean fromList  = io.getBoolean( "Whether from a list of hosts (1), or by Name (0)", true );
		if( !fromList )
		{	// get by Name: by comparing the name field of the proxy object

			String name = io.getString( "\nEnter the name of host you want to DELETE" );
			if( name == null )
				return;

			if( (tObjs == null) || (tObjs.length == 0) )
			{
				System.out.println( "No Host Found !!" );
			}
			for( int i = 0; i < tObjs.length; i++ )
			{
				if( name.equals( ((Named) tObjs[i]).getName() ) )
				{
					tObj =  (Host) tObjs[i];
					break;
				}
			}
		}
		else
		{	//displaying the List

			//show a List in table format for resource Hosts
			show( "Host", tObjs, true );
			int choice = io.getInt( "Enter your choice: ", 0 );
			if( choice == 0 )
				return;
			tObj =  (Host) tObjs[choice - 1];
		}

		// if not found, error/return
		if( tObj == null )
		{
			System.out.println( "No Such Host in the Portal !!" );
			return;
		}
		// The delete goes through the proxy taken from the list fetched at the start of this call.
		tObj.delete();
		System.out.println( tObj.getName() + "    Deleted.." );
	}


	/**
	 * Like currentHost, these hold the last chosen or created entities and are offered as defaults
	 * by later create choices.
	 */
	private Database currentDB = null;
	private DatabaseServer currentDBServer = null;
	void doCreateDBServer() throws BaseException
	{
		boolean useCurrent = false;

		DatabaseServerModel model;
		model = (DatabaseServerModel) getPublisherService().getModelByUuid( PublisherConst.DATABASESERVER_MODEL, PublisherConst.CURRENT_VERSION );
        model.setName(io.getString( "Enter the name for the DatabaseServer : " ).trim() );

		boolean useCurrentHost  = false;
		// The question is asked only when a host is already known. Otherwise the user must pick
		// from the list.
		if( currentHost != null )
			useCurrentHost = io.getBoolean( "Whether to use current host or chose from List", true );

		
		if( !useCurrentHost )
		{
			tObjs = getDomainQuery().getHosts( PrefetchAdvice.PARTIAL );
			show( "Host", tObjs, true );
			int choice = io.getInt( "Enter your choice for Host: ", 0 );
			if( choice == 0 )
				return;
			// The host is stored before the database question is asked. If the user cancels at
			// that later step, the newly chosen host is still kept as current.
			currentHost = (Host) tObjs[choice - 1];
		}
		model.setHost( currentHost );

		boolean useCurrentDB  = false;
		if( currentDB != null )
			useCurrentDB = io.getBoolean( "Whether to use current Database Type or chose from List", true );

		// Overwrites tObjs, so a change-properties choice made next acts on the database list.
		if( !useCurrentDB )
		{
			tObjs = getDomainQuery().getDatabases( PrefetchAdvice.PARTIAL );

			show( "Database", tObjs, true );
			int choice = io.getInt( "Enter your choice for Database: ", 0 );
			if( choice == 0 )
				return;
			currentDB = (Database) tObjs[choice - 1];
		}

        model.setDatabase( currentDB );

		int port = 0;
		// Asked without a default value.
		port =  io.getInt( "Enter Port # for the DatabaseServer: " );
        model.setPort( port );
		// All text answers are trimmed, including the password.
		model.setDBUserName( io.getString( "Enter DB login name for the DatabaseServer: " ).trim() );
		model.setDBPassword( io.getString( "Enter DB Password for the DatabaseServer: " ).trim() );

      System.out.println( "model to be submitted: " + model );

		long timerGet = new java.util.Date().getTime();
		Uuid ref = getPublisherService().publish( (PortalEntityProxy) model );
		long timerEnd = new java.util.Date().getTime() - timerGet;
		// The server is remembered so doCreateDataSource can offer it as the default.
		currentDBServer = (DatabaseServer) getPublisherService().getPortalBrowser().getObjectByUuid( ref, PrefetchAdvice.FULL );
		System.out.println( "returned object (" + timerEnd + " ms.): " );
	}

	void doListDBServers() throws BaseException
	{
		tObjs = getDomainQuery().getDatabaseServers (  PrefetchAdvice.PARTIAL );
		show( "DBServer", tObjs, true );
	}

	void doGetDBServer() throws BaseException
	{
	    DatabaseServer tObj = null;

        tObjs =  getDomainQuery().getDatabaseServers( PrefetchAdvice.PARTIAL );
		//Find out from user whether they want DatabaseServer Object from a List or retrieve one by Name
		boolean fromList  = io.getBoolean( "Whether from a list of Database Servers (1), or by Name (0)", true );
		if( !fromList )
		{	// get by Name: by comparing the name field of the proxy object

			String name = io.getString( "\nEnter the name of Database Server you want to retrieve", "cusk" );
			if( name == null )
				return;

			if( (tObjs == null) || (tObjs.length == 0) )
			{
				System.out.println( "No DatabaseServer Found !!" );
			}
			for( int i = 0; i < tObjs.length; i++ )
			{
				if( name.equals( ((Named) tObjs[i]).getName() ) )
				{
					tObj =  (DatabaseServer) tObjs[i];
					break;
				}
			}
		}
		else
		{	//displaying the List

			//show a List in table format for DatabaseServer
			show( "DatabaseServer", tObjs, true );
			int choice = io.getInt( "Enter your choice: ", 0 );
			if( choice == 0 )
				return;
			tObj =  (DatabaseServer) tObjs[choice - 1];
		}

		// if not found, error/return
		if( tObj == null )
		{
			System.out.println( "No Such DatabaseServer in the Portal !!" );
			return;
		}

		System.out.println( tObj );

	}

	void doChangeDBServerProperties() throws BaseException
	{
		try
		{

            // Show Properties Menu, and let user act on it
            new SQRJobUpdatePropertiesMenu( tObjs, getSession(), getPublisherService(), io).control();


		}
		catch ( Throwable e )
		{
			System.out.println( "Exception is Thrown " );
			e.printStackTrace();
		}
		finally
		{
			System.out.flush();
		}
	}


	void doDeleteDBServer() throws BaseException
	{
	    DatabaseServer tObj = null;

        tObjs =  getDomainQuery().getDatabaseServers( PrefetchAdvice.PARTIAL );

		//Find out from user whether they want DatabaseServer Object from a List or retrieve one by Name
		boolean fromList  = io.getBoolean( "Whether from a list of Database Servers (1), or by Name (0)", true );
		if( !fromList )
		{	// get by Name: by comparing the name field of the proxy object

			String name = io.getString( "\nEnter the name of Database Server you want to DELETE" );
			if( name == null )
				return;

			if( (tObjs == null) || (tObjs.length == 0) )
			{
				System.out.println( "No DatabaseServer Found !!" );
			}
			for( int i = 0; i < tObjs.length; i++ )
			{
				if( name.equals( ((Named) tObjs[i]).getName() ) )
				{
					tObj =  (DatabaseServer) tObjs[i];
					break;
				}
			}
		}
		else
		{	//displaying the List

			//show a List in table format for DatabaseServer
			show( "DatabaseServer", tObjs, true );
			int choice = io.getInt( "Enter your choice: ", 0 );
			if( choice == 0 )
				return;
			tObj =  (DatabaseServer) tObjs[choice - 1];
		}

		// if not found, error/return
		if( tObj == null )
		{
			System.out.println( "No Such DatabaseServer in the Portal !!" );
			return;
		}

		// Now delete the DatabaseServer Object
		tObj.delete();
		System.out.println( tObj.getName() + "    Deleted.."  );
	}


	private DataSource currentDataSource = null;
	void doCreateDataSource() throws BaseException
	{
		boolean useCurrent = false;

		DataSourceModel model;
		// A DataSource needs only a name, a description and a DatabaseServer.
		model = (DataSourceModel ) getPublisherService().getModelByUuid( PublisherConst.DATASOURCE_MODEL, PublisherConst.CURRENT_VERSION );
        model.setName(io.getString( "Enter the name for the DataSource : " ).trim() );
        model.setDescription(io.getString( "Enter a description  for the DataSource : " ).trim() );

		boolean useCurrentDBServer  = false;
		if( currentDBServer != null )
			useCurrentDBServer = io.getBoolean( "Whether to use current Database Server or chose from List", true );

		
		if( !useCurrentDBServer )
		{
			tObjs = getDomainQuery().getDatabaseServers( PrefetchAdvice.PARTIAL );
			show( "DatabaseServer", tObjs, true );
			int choice = io.getInt( "Enter your choice: ", 0 );
			// Cancelling here returns before publish, so nothing is created.
			if( choice == 0 )
				return;
			currentDBServer = (DatabaseServer) tObjs[choice - 1];
		}
		model.setDatabaseServer( currentDBServer );

		int port = 0;
      System.out.println( "model to be submitted: " + model );

		long timerGet = new java.util.Date().getTime();
		Uuid ref = getPublisherService().publish( (PortalEntityProxy) model );
		long timerEnd = new java.util.Date().getTime() - timerGet;
		// The data source is remembered so doCreateSQRSubservice can offer it as the default.
		currentDataSource = (DataSource) getPublisherService().getPortalBrowser().getObjectByUuid( ref, PrefetchAdvice.FULL );
	}

	void doListDataSources() throws BaseException
	{
		tObjs = getDomainQuery().getDataSources(  PrefetchAdvice.PARTIAL );
		show( "DataSource", tObjs, true );
	}

	void doGetDataSource() throws BaseException
	{
	    DataSource tObj = null;

        tObjs =  getDomainQuery().getDataSources( PrefetchAdvice.PARTIAL );

		//Find out from user whether they want DataSource Object from a List or retrieve one by Name
		boolean fromList  = io.getBoolean( "Whether from a list of Data sources (1), or by Name (0)", true );
		if( !fromList )
		{	// get by Name: by comparing the name field of the proxy object

			String name = io.getString( "\nEnter the name of Data source you want to retrieve", "cusk" );
			if( name == null )
				return;

			if( (tObjs == null) || (tObjs.length == 0) )
			{
				System.out.println( "No DataSource Found !!" );
			}
			for( int i = 0; i < tObjs.length; i++ )
			{
				if( name.equals( ((Named) tObjs[i]).getName() ) )
				{
					tObj =  (DataSource) tObjs[i];
					break;
				}
			}
		}
		else
		{	//displaying the List

			//show a List in table format for DataSource
			show( "DataSource", tObjs, true );
			int choice = io.getInt( "Enter your choice: ", 0 );
			if( choice == 0 )
				return;
			tObj =  (DataSource) tObjs[choice - 1];
		}

		// if not found, error/return
		if( tObj == null )
		{
			System.out.println( "No Such DataSource in the Portal !!" );
			return;
		}

		System.out.println( tObj );

	}

	void doChangeDataSourceProperties() throws BaseException
	{
		try
		{

            // Show Properties Menu, and let user act on it
            new SQRJobUpdatePropertiesMenu( tObjs, getSession(), getPublisherService(), io).control();


		}
		catch ( Throwable e )
		{
			System.out.println( "Exception is Thrown " );
			e.printStackTrace();
		}
		finally
		{
			System.out.flush();
		}
	}


	void doDeleteDataSource() throws BaseException
	{
	    DataSource tObj = null;

        tObjs =  getDomainQuery().getDataSources( PrefetchAdvice.PARTIAL );

		//Find out from user whether they want DataSource Object from a List or retrieve one by Name
		boolean fromList  = io.getBoolean( "Whether from a list of Data sources (1), or by Name (0)", true );
		if( !fromList )
		{	// get by Name: by comparing the name field of the proxy object

			String name = io.getString( "\nEnter the name of Data source you want to DELETE" );
			if( name == null )
				return;

			if( (tObjs == null) || (tObjs.length == 0) )
			{
				System.out.println( "No DataSource Found !!" );
			}
			for( int i = 0; i < tObjs.length; i++ )
			{
				if( name.equals( ((Named) tObjs[i]).getName() ) )
				{
					tObj =  (DataSource) tObjs[i];
					break;
				}
			}
		}
		else
		{	//displaying the List

			//show a List in table format for DataSource
			show( "DataSource", tObjs, true );
			int choice = io.getInt( "Enter your choice: ", 0 );
			if( choice == 0 )
				return;
			tObj =  (DataSource) tObjs[choice - 1];
		}

		// if not found, error/return
		if( tObj == null )
		{
			System.out.println( "No Such DataSource in the Portal !!" );
			return;
		}

		// Now delete the DataSource Object
		tObj.delete();
		System.out.println( tObj.getName() + "    Deleted.."  );
	}

	private SQREngine currentSQREngine = null;
	private SQRSubservice currentSSS = null ;
	/**
	 * Builds a subservice from a DataSource and an SQREngine. Each one defaults to the current
	 * value when one exists; otherwise it is picked from a fresh list.
	 */
	void doCreateSQRSubservice() throws BaseException
	{
		boolean useCurrentDS = false;

		SQRSubserviceModel model;
		model = (SQRSubserviceModel) getPublisherService().getModelByUuid( PublisherConst.SQRSUBSERVICE_MODEL, PublisherConst.CURRENT_VERSION );
		model.setName(io.getString( "Enter the name for the SQRSubservice : " ).trim() );

		if( currentDataSource != null )
		{
			useCurrentDS = io.getBoolean( "Whether to use current DataSource or choose from List", true );
		}
		if( !useCurrentDS )
		{
			tObjs = getDomainQuery().getDataSources( PrefetchAdvice.PARTIAL );
			show( "DataSource", tObjs, true );
			int choice = io.getInt( "Enter your choice for the DataSource: ", 0 );
			if( choice == 0 )
				return;
			currentDataSource = (DataSource) tObjs[choice - 1];
		}

		model.setDataSource( currentDataSource );

		boolean useCurrentSQRENG = false;
		if( currentSQREngine != null )
		{
			useCurrentSQRENG = io.getBoolean( "Whether to use current SQREngine or choose from List", true );
		}
		if( !useCurrentSQRENG )
		{
			// There is no create choice for engines, so the engine always comes from this list
			// unless one was picked earlier.
			tObjs = getDomainQuery().getSQREngines( PrefetchAdvice.PARTIAL );
			show( "SQREngine", tObjs, true );
			int choice = io.getInt( "Enter your choice for the SQREngine: ", 0 );
			if( choice == 0 )
				return;
			currentSQREngine = (SQREngine) tObjs[choice - 1];
			// Printed only when an engine is newly picked, not when the current one is reused.
			System.out.println( "Database in TD " + currentSQREngine.getDBType().getName() );
			System.out.println( "SqrVersion in TD " + currentSQREngine.getSQRVersion() );
		}
		model.setEngine( currentSQREngine );

      System.out.println( "model to be submitted: " + model );

		long timerGet = new java.util.Date().getTime();
		Uuid ref = getPublisherService().publish( (PortalEntityProxy) model );
		long timerEnd = new java.util.Date().getTime() - timerGet;
		// Kept so that publishing a job can offer this subservice as the default.
		currentSSS = (SQRSubservice) getPublisherService().getPortalBrowser().getObjectByUuid( ref, PrefetchAdvice.FULL );
	}

	void doListSQRSubservices() throws BaseException
	{
		tObjs = getDomainQuery().getSQRSubservices ( PrefetchAdvice.PARTIAL );
		show( "SQRSubservice", tObjs, true );
	}

	/**
	 * Returns the chosen subservice. It returns null if the user cancels or if no entry matches
	 * the name.
	 */
	SQRSubservice doGetSQRSubservice() throws BaseException
	{
	    SQRSubservice tObj = null;

        tObjs =  getDomainQuery().getSQRSubservices( PrefetchAdvice.PARTIAL );

		//Find out from user whether they want SQRSubservice Object from a List or retrieve one by Name
		boolean fromList  = io.getBoolean( "Whether from a list of SQR Subservices (1), or by Name (0)", true );
		if( !fromList )
		{	// get by Name: by comparing the name field of the proxy object

			String name = io.getString( "\nEnter the name of SQR Subservice you want to retrieve", "cusk" );
			if( name == null )
				return( null );

			if( (tObjs == null) || (tObjs.length == 0) )
			{
				System.out.println( "No SQRSubservice Found !!" );
			}
			for( int i = 0; i < tObjs.length; i++ )
			{
				if( name.equals( ((Named) tObjs[i]).getName() ) )
				{
					tObj =  (SQRSubservice) tObjs[i];
					break;
				}
			}
		}
		else
		{	//displaying the List

			//show a List in table format for SQRSubservice
			show( "SQRSubservice", tObjs, true );
			int choice = io.getInt( "Enter your choice: ", 0 );
			if( choice == 0 )
				return( null );
			tObj =  (SQRSubservice) tObjs[choice - 1];
		}

		// if not found, error/return
		if( tObj == null )
		{
			System.out.println( "No Such SQRSubservice in the Portal !!" );
		}
		else
		{
			System.out.println( tObj );
		}

		return( tObj );
	}

	/**
	 * Subservices have no editable properties here. This choice only prints a message.
	 */
	void doChangeSQRSubserviceProperties() throws BaseException
	{	System.out.println( "Can not modify any property or attribute" );
	}


	void doDeleteSQRSubservice() throws BaseException
	{
	    SQRSubservice tObj = null;

        tObjs =  getDomainQuery().getSQRSubservices( PrefetchAdvice.PARTIAL );

		//Find out from user whether they want SQRSubservice Object from a List or retrieve one by Name
		boolean fromList  = io.getBoolean( "Whether from a list of SQR Subservices (1), or by Name (0)", true );
		if( !fromList )
		{	// get by Name: by comparing the name field of the proxy object

			String name = io.getString( "\nEnter the name of SQR Subservice you want to DELETE" );
			if( name == null )
				return;

			if( (tObjs == null) || (tObjs.length == 0) )
			{
				System.out.println( "No SQRSubservice Found !!" );
			}
			for( int i = 0; i < tObjs.length; i++ )
			{
				if( name.equals( ((Named) tObjs[i]).getName() ) )
				{
					tObj =  (SQRSubservice) tObjs[i];
					break;
				}
			}
		}
		else
		{	//displaying the List

			//show a List in table format for SQRSubservice
			show( "SQRSubservice", tObjs, true );
			int choice = io.getInt( "Enter your choice: ", 0 );
			if( choice == 0 )
				return;
			tObj =  (SQRSubservice) tObjs[choice - 1];
		}

		// if not found, error/return
		if( tObj == null )
		{
			System.out.println( "No Such SQRSubservice in the Portal !!" );
			return;
		}

		// Now delete the SQRSubservice Object
		tObj.delete();
		System.out.println( tObj.getName() + "    Deleted.." );
	}


	void doListSQREngines() throws BaseException
	{
		tObjs = getDomainQuery().getSQREngines ( PrefetchAdvice.PARTIAL );
		show( "SQREngine", tObjs, true );
	}

	void doGetSQREngine() throws BaseException
	{
	    SQREngine tObj = null;

        tObjs =  getDomainQuery().getSQREngines( PrefetchAdvice.PARTIAL );

		//Find out from user whether they want SQREngine Object from a List or retrieve one by Name
		boolean fromList  = io.getBoolean( "Whether from a list of SQREngines (1), or by Name (0)", true );
		if( !fromList )
		{	// get by Name: by comparing the name field of the proxy object

			String name = io.getString( "\nEnter the name of SQREngine you want to retrieve", "cusk" );
			if( name == null )
				return;

			if( (tObjs == null) || (tObjs.length == 0) )
			{
				System.out.println( "No SQREngine Found !!" );
			}
			for( int i = 0; i < tObjs.length; i++ )
			{
				if( name.equals( ((Named) tObjs[i]).getName() ) )
				{
					tObj =  (SQREngine) tObjs[i];
					break;
				}
			}
		}
		else
		{	//displaying the List

			//show a List in table format for SQREngine
			show( "SQREngine", tObjs, true );
			int choice = io.getInt( "Enter your choice: ", 0 );
			if( choice == 0 )
				return;
			tObj =  (SQREngine) tObjs[choice - 1];
		}

		// if not found, error/return
		if( tObj == null )
		{
			System.out.println( "No Such SQREngine in the Portal !!" );
			return;
		}

		System.out.println( tObj );

	}

	private SQRJob currentJob = null;

	/**
	 * Publishes an SQR program file as an SQRJob bound to a chosen SQRSubservice.
	 */
	void doPublishSQRJob() throws BaseException
	{
		Uuid uuid;

		SQRJobModel model;
		model = ( SQRJobModel ) getPublisherService().getModelByUuid( PublisherConst.SQRJOB_MODEL, PublisherConst.CURRENT_VERSION );

        model.setName( io.getString( "Enter the SQR Program Name in Portal: " ).trim() );

		// The default is the empty string, so just pressing Enter gives a File that does not exist
		// and fails the first check.
		String dataFile = io.getString( "Enter the SQR file name: ", "" );
        File file = new File( dataFile );
        try
		{   // syntax checks
			// The path must be an existing regular file whose name ends in .sqr, in any letter
			// case. For example, "Report.SQR" passes. A BaseException thrown here leaves the
			// method before anything is published.
			if ( !file.exists()||file.isDirectory() )
				throw new BaseException( "file doesn't exist or is directory: "+file.getCanonicalPath() );
			if ( !file.getName().toLowerCase().endsWith(".sqr") )
				throw new BaseException( "file must be of type .sqr: "+file.getCanonicalPath() );
		}
        catch ( IOException e )
		{
			e.printStackTrace();
        }
		// The data is set to the path as typed, and the filename to its last part. For example,
		// "reports/a.sqr" gives data "reports/a.sqr" and filename "a.sqr".
		model.setData(dataFile);
		model.setDataFilename(file.getName());

		boolean useCurrentSSS = false;
		if( currentSSS != null )
			useCurrentSSS = io.getBoolean( "Whether to use current SQRSubservice or choose from List", true );

		if( !useCurrentSSS )
		{
			tObjs = getDomainQuery().getSQRSubservices( PrefetchAdvice.PARTIAL );
			show( "SQRSubservice", tObjs, true );
			int choice = io.getInt( "Enter your choice for the SQRSubservice: ", 0 );
			if( choice == 0 )
				return;
			currentSSS = (SQRSubservice) tObjs[choice - 1];
		}
        // The model takes the subservice's identifier rather than the object. The cast requires
        // the subservice to be an SQRSubserviceProxy; otherwise a ClassCastException is thrown.
        model.setSubservice( ((SQRSubserviceInfo) ((SQRSubserviceProxy)currentSSS).getInfo()).getIdentifier() );

        System.out.println( "model to be submitted: " + model );

		long timerGet = new java.util.Date().getTime();
		uuid = getPublisherService().publish( (PortalEntityProxy) model );
		long timerEnd = new java.util.Date().getTime() - timerGet;
		// Remembered as the job that doRunSQRJob executes.
		currentJob = (SQRJob) getPublisherService().getPortalBrowser().getObjectByUuid( uuid, PrefetchAdvice.FULL );
		System.out.println( "The UUID of the SQRJob published is:  " + currentJob );
	}

	void doChangeSQRJobProperties() throws BaseException
	{
		try
		{

            // Show Properties Menu, and let user act on it
            new SQRJobUpdatePropertiesMenu( tObjs, getSession(), getPublisherService(), io).control();
		}
		catch ( Throwable e )
		{
			System.out.println( "Exception is Thrown " );
			e.printStackTrace();
		}
		finally
		{
			System.out.flush();
		}
	}

	/**
	 * Runs currentJob with runtime arguments and connection details typed in by the user, then
	 * prints the identifier of the first output.
	 */
	void doRunSQRJob() throws BaseException
	{
        String parameters[] = null;
		String user = null;
		String password = null;
        String connectString  = null;
		String commandLineFlags = null;
        int countOfCommandArgs = 0;
		if( currentJob == null )
		{
			tObjs = getObjectsByType( JobMenu.SQRJOB_TYPE );
			show( "SQRJob", tObjs, true );
			int choice = io.getInt( "\nEnter your choice for the SQRJob: ", 0 );
			if( choice == 0 )
				return;
			// Job lists hold SearchResult entries, not proxies. The job itself has to be fetched
			// by its identifier.
			SearchResult object = (SearchResult) tObjs[choice - 1];
			Uuid uuid = object.getIdentifier();
			currentJob = (SQRJob) getPublisherService().getPortalBrowser().getObjectByUuid( uuid, PrefetchAdvice.FULL );
			throw new BaseException( "Create/Publish a SQRJob first" );
		}


        // With the default of 0, or any negative number, parameters stays null and no argument
        // prompts appear. With 2, two names are asked for and passed in order.
        countOfCommandArgs = io.getInt( "Enter # of RunTime Arguments to be processed with the SQRJob (default = 0): ", 0 );
        if( countOfCommandArgs > 0 )
 			parameters = new String[countOfCommandArgs];
        for( int i=0; i<countOfCommandArgs; i++ )
        {
            parameters[i] = io.getString( "Enter the name of an argument", "" );
        }

		user = io.getString( "Enter the user name for the SQRJob: " );
        password = io.getString( "Enter the Password for the SQRJob: " );
        connectString = io.getString( "Enter DB connect string to be used for this execution: " );
		commandLineFlags = io.getString( "Enter the command line flags for the SQRJob:" );

        VersionedIdentifier[] results = currentJob.execute( convertToParameters( parameters ), user, password, connectString, commandLineFlags );
		// Only the first returned identifier is printed; an empty result array throws
		// ArrayIndexOutOfBoundsException.
		System.out.println( "The UUID of the SQRJobOutput is:  " + results[0].getIdentifier().toString() );
	}

	void doListSQRJobs() throws BaseException
	{
		tObjs = getObjectsByType( JobMenu.SQRJOB_TYPE );
		show( "SQRJob", tObjs, true );
	}

	/**
	 * Returns the chosen job fetched with partial prefetch. It returns null on cancel or when no
	 * name matches.
	 */
	SQRJob doGetSQRJob() throws BaseException
	{
		SearchResult searchResult = null;

        tObjs = getObjectsByType( JobMenu.SQRJOB_TYPE );

		//Find out from user whether they want SQRJob Object from a List or retrieve one by Name
		boolean fromList  = io.getBoolean( "Whether from a list of SQRJob (1), or by Name (0)", true );
		if( !fromList )
		{	// get by Name: by comparing the name field of the search result

			String name = io.getString( "\nEnter the name of SQRJob you want to retrieve", "" );
			if( name == null )
				return( null );

			if( (tObjs == null) || (tObjs.length == 0) )
			{
				System.out.println( "No SQRJob Found !!" );
			}
			for( int i = 0; i < tObjs.length; i++ )
			{
				// Each search result is read through its Named name for the comparison.
				if( name.equals( ((Named) tObjs[i]).getName() ) )
				{
					searchResult =  (SearchResult) tObjs[i];
					break;
				}
			}
		}
		else
		{	//displaying the List

			//show a List in table format for SQRJob
			show( "SQRJob", tObjs, true );
			int choice = io.getInt( "\nEnter your choice for the SQRJob: ", 0 );
			if( choice == 0 )
				return( null );
			searchResult = (SearchResult) tObjs[choice - 1];
		}

		// if not found, error/return
		if( searchResult == null )
		{
			System.out.println( "No Such SQRJob in the Portal !!" );
			return( null );
		}

		// Now fetch the SQRJob Object for the chosen search result
		SQRJob sqrJob = (SQRJob) getPublisherService().getPortalBrowser().getObjectByUuid( searchResult.getIdentifier(), PrefetchAdvice.PARTIAL );
		System.out.println( sqrJob );

		return( sqrJob );
	}

	/**
	 * Declares no checked exception, because every Throwable from the properties menu is caught
	 * here.
	 */
	void doChangeProperties()
	{
		try
		{
            // Show Properties Menu, and let user act on it
            new SQRJobUpdatePropertiesMenu( tObjs, getSession(), getPublisherService(), io).control();
		}
		catch ( Throwable e )
		{
			System.out.println( "Exception is Thrown " );
			e.printStackTrace();
		}
		finally
		{
			System.out.flush();
		}
	}

	void doDeleteSQRJob() throws BaseException
	{
		SearchResult searchResult = null;

        tObjs = getObjectsByType( JobMenu.SQRJOB_TYPE );

		//Find out from user whether they want SQRJob Object from a List or retrieve one by Name
		boolean fromList  = io.getBoolean( "Whether from a list of SQRJob (1), or by Name (0)", true );
		if( !fromList )
		{	// get by Name: by comparing the name field of the search result

			String name = io.getString( "\nEnter the name of SQRJob you want to Delete", "" );
			if( name == null )
				return;

			if( (tObjs == null) || (tObjs.length == 0) )
			{
				System.out.println( "No SQRJob Found !!" );
			}
			for( int i = 0; i < tObjs.length; i++ )
			{
				if( name.equals( ((Named) tObjs[i]).getName() ) )
				{
					searchResult =  (SearchResult) tObjs[i];
					break;
				}
			}
		}
		else
		{	//displaying the List

			//show a List in table format for SQRJob
			show( "SQRJob", tObjs, true );
			int choice = io.getInt( "\nEnter your choice for the SQRJob to Delete: ", 0 );
			if( choice == 0 )
				return;
			searchResult = (SearchResult) tObjs[choice - 1];
		}

		// if not found, error/return
		if( searchResult == null )
		{
			System.out.println( "No Such SQRJob in the Portal !!" );
			return;
		}

		// Now fetch the SQRJob Object and delete it
		SQRJob sqrJob = (SQRJob) getPublisherService().getPortalBrowser().getObjectByUuid( searchResult.getIdentifier(), PrefetchAdvice.PARTIAL );
		sqrJob.delete();
		System.out.println( sqrJob.getName() + "    Deleted.." );
	}

}
