/*
 * Wraps a transformer data source as a publisher DataSource, with create, update and delete sent
 * as commands through the dispatcher. A class-wide array caches the last fetched list:
 * getDataSources refills it from ListDataSourcesCommand, and name lookups scan it, loading it
 * first only while it is empty. The info is refreshed from the held data source, including its
 * database server info. update sets the database server named in the info before it sends the
 * changed properties.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.publisher.DataSource;
import com.prilenor.one.services.publisher.DatabaseServer;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.DataSourceInfo;
import com.prilenor.one.services.publisher.info.DatabaseServerInfo;
import com.garsaza.transformer.ChangeDataSourcePropertiesCommand;
import com.garsaza.transformer.CreateDataSourceCommand;
import com.garsaza.transformer.DeleteDataSourceCommand;
import com.garsaza.transformer.ListDataSourcesCommand;
import com.garsaza.transformer.ResultVector;

public class DataSourceImpl extends PortalEntityImpl implements DataSource, Createable
{
    /**
     * Shared by all instances; it starts empty, which makes the first fetchDataSource load the
     * list.
     */
    private static com.garsaza.transformer.DataSource[] s_datasources = new com.garsaza.transformer.DataSource[0];

    /**
     * The cached list is replaced by each newly fetched list.
     */
    private static void setDataSources( com.garsaza.transformer.DataSource[] datasources )
        throws BaseException
    {
        s_datasources = datasources;
    }

    /**
     * Copies the command result into a typed array, stores it as the cache, then wraps each entry
     * with full prefetch. The cache is set before any wrapper is built, so it holds the new list
     * even if a constructor throws.
     */
    public static DataSource[] getDataSources( CommandDispatcher dispatcher )
        throws BaseException
    {
        final ResultVector stuff = listDataSources( dispatcher );
        final DataSourceImpl[] impls = new DataSourceImpl[stuff.size()];
        final com.garsaza.transformer.DataSource[] datasources = new com.garsaza.transformer.DataSource[stuff.size()];
        for ( int i = 0; i < impls.length; i++ )
        {
            datasources[i] = (com.garsaza.transformer.DataSource) stuff.elementAt( i );
        }
        setDataSources( datasources );
        for ( int i = 0; i < impls.length; i++ )
        {
            impls[i] = new DataSourceImpl( dispatcher, datasources[i] );
        }
        return impls;
    }

    public static ResultVector listDataSources( CommandDispatcher dispatcher )
        throws BaseException
    {
        return (ResultVector) dispatcher.submit( new ListDataSourcesCommand() );
    }

    /**
     * The identifier is converted to a Uuid through its string form, and the info is filled at
     * once with full advice.
     */
    public DataSourceImpl( CommandDispatcher dispatcher, com.garsaza.transformer.DataSource dataSource )
        throws BaseException
    {
        super( dispatcher, dataSource, new DataSourceInfo(
            new Uuid( dataSource.getIdentifier().toString() ), dataSource.getName() ) );
        updateInfo( PrefetchAdvice.FULL );
    }

    /**
     * Takes only the info; no data source is fetched and updateInfo is not called here.
     */
    public DataSourceImpl( CommandDispatcher dispatcher, DataSourceInfo info )
        throws BaseException
    {
        super( dispatcher, info );
    }

    /**
     * The federated name is built from the data source uuid, the null uuid twice, an empty string
     * and the name; each refresh also wraps the current database server to copy its info.
     */
    void updateInfo( PrefetchAdvice advice )
        throws BaseException
    {
        super.updateInfo( advice );

        DataSourceInfo info = (DataSourceInfo) getInfo();
        info.setFederatedName( new FederatedNameImpl( getTAPIDataSource().getUuid(), PublisherConst.NULL_UUID,
            PublisherConst.NULL_UUID, "", getName() ) );
        info.setDescription( getTAPIDataSource().getDescription() );
        info.setDatabaseServer( (DatabaseServerInfo) ( (DatabaseServerImpl) getDatabaseServer() ).getInfo() );
    }

    public void update()
        throws BaseException
    {
        super.update();
        DataSourceInfo info = (DataSourceInfo) getInfo();
        // The server is fetched by the name held in the info, and the changed data source returned by
        // the server replaces the local one.
        setDatabaseServer( DatabaseServerImpl.getDatabaseServer( m_dispatcher, info.getDatabaseServer().getName() ) );
        setTransferable( m_dispatcher.submit( new ChangeDataSourcePropertiesCommand( getTAPIDataSource() ) ) );
    }

    public void delete()
        throws BaseException
    {
        m_dispatcher.submit( new DeleteDataSourceCommand( getTAPIDataSource() ) );
    }

    /**
     * Creates the data source from its name, the server looked up by the name held in the info,
     * and the description; the returned object becomes the held one before updateInfo reads it.
     */
    public Uuid create( PrefetchAdvice advice )
        throws BaseException
    {
        DataSourceInfo info = (DataSourceInfo) getInfo();
        CreateDataSourceCommand command = new CreateDataSourceCommand(
            getName(),
            DatabaseServerImpl.fetchDatabaseServer( m_dispatcher, info.getDatabaseServer().getName() ),
            getDescription() );
        setTransferable( m_dispatcher.submit( command ) );
        updateInfo( advice );
        return getIdentifier();
    }

    public com.garsaza.transformer.DataSource getTAPIDataSource()
    {
        return (com.garsaza.transformer.DataSource) getTransferable();
    }

    public DatabaseServer getDatabaseServer()
        throws BaseException
    {
        return new DatabaseServerImpl( m_dispatcher, getTAPIDataSource().getDBServer() );
    }

    public void setDatabaseServer( DatabaseServer server )
    {
        // Expects a DatabaseServerImpl; any other DatabaseServer type fails the cast.
        getTAPIDataSource().setDBServer( ( (DatabaseServerImpl) server ).getTAPIDatabaseServer() );
    }

    /**
     * Fails with PUB_ObjectNotFound, passing the requested name, when no cached data source
     * matches.
     */
    public static DataSource getDataSource( CommandDispatcher dispatcher, String name )
        throws BaseException
    {
        final com.garsaza.transformer.DataSource dataSource = fetchDataSource( dispatcher, name );
        if ( dataSource == null )
        {
            throw new BaseException( "publisher", "PUB_ObjectNotFound", new String[] { name } );
        }
        return new DataSourceImpl( dispatcher, dataSource );
    }

    /**
     * Name matching is exact and case-sensitive, and the first match wins. The list is loaded only
     * while the cache is empty, so a data source added after the last getDataSources call is not
     * found until that method runs again.
     */
    static com.garsaza.transformer.DataSource fetchDataSource( CommandDispatcher dispatcher, String name )
        throws BaseException
    {

        if ( s_datasources.length == 0 )
        {
            getDataSources( dispatcher );
        }

        for ( int i = 0; i < s_datasources.length; i++ )
        {
            if ( s_datasources[i].getName().equals( name ) )
            {
                return s_datasources[i];
            }
        }
        return null;
    }

}
