package com.garsaza.transformer;

import java.io.File;

/**
 * This command looks up the mini containers found under a path and name in the repository.
 */
public class GetMiniContainerBySmartCutCommand extends RepositoryCommand
{
    private static final String className = GetMiniContainerBySmartCutCommand.class.getName();
    
    /**
     * Any positive version selects that version number; these two negative values select all
     * versions or only the latest (-2).
     */
    public static final int RETURN_ALL_VERSIONS = -1;
    public static final int RETURN_LATEST_VERSION = RETURN_ALL_VERSIONS - 1;
    
    private String m_pathAndName;
    private int m_version;
    private String m_metaTypeName;
    private MiniContainerList m_list;
	private QueryResultVector m_result;
    
    // required for Transferable
    GetMiniContainerBySmartCutCommand() {}
    
    /**
     * Constructor.
     * 
     * @param pathAndName the path and name of the container
     * @param version the version of the object to return, RETURN_ALL_VERSIONS or RETURN_LATEST_VERSION
     * @param metaTypeName the name of the MetaType to restrict the lookup to, or null
     */
    public GetMiniContainerBySmartCutCommand( String pathAndName, int version, String metaTypeName)
    {
        refresh( pathAndName,  version,  metaTypeName );
    }

    /**
     * This method allows this command object to be recycled, without having to create a new
     * instance.
     * 
     * @param pathAndName the path and name of the container
     * @param version the version of the object to return, RETURN_ALL_VERSIONS or RETURN_LATEST_VERSION
     * @param metaTypeName the name of the MetaType to restrict the lookup to, or null
     */
    public void refresh( String pathAndName, int version, String metaTypeName )
    {
        m_pathAndName = pathAndName;
        m_version = version;
		m_metaTypeName = metaTypeName;  
    }

    
	 public Transferable execute( CommonServices cs ) throws TransformerException
    {
        if ((m_pathAndName == null))
        {
            throw new BadParameterException( "ErrorMessages", ErrorMessages.m_INVALID_PATH,
                                     new Object[]
                                     {className, "execute", m_pathAndName} );
        }
        
        int idx = m_pathAndName.lastIndexOf( '/' );
        // Rejects paths with no slash, and paths with a trailing slash other than "/". For
        // example, "abc" and "/a/" fail, while "/" passes.
        if ( idx == -1 || ( idx > 0 && idx == m_pathAndName.length() - 1 ) )
    	{
        	throw new BadParameterException( "ErrorMessages", ErrorMessages.m_INVALID_PATH,
                new Object[]
                {className, "execute", m_pathAndName} );
    	}   	
        
    	String folderPath;
    	String contName = null;   	
    	ResultVector rsv = null;
    	Folder f = null;
    	boolean isFolderInPathCache = false;
    	String parentUUID = null;
    	
    	// "/" yields folder "/" with no name, so the folder itself is returned. "/x" yields folder
    	// "/" and name "x". "/a/b" yields folder "/a" and name "b".
    	if ( idx == 0 ) 
    	{
    		folderPath = "/";
    		if ( m_pathAndName.length() > 1 )
    			contName = m_pathAndName.substring( 1 );	// the index 1 character is bound to
    													// be in this case
    	}
    	else
    	{
    		folderPath = m_pathAndName.substring( 0, idx );
    		contName = m_pathAndName.substring( idx + 1 );
    	}    	
    	
		FolderPathCache FPC = new FolderPathCache();

		// see if the folder maps to a uuid in the cache
		parentUUID = FPC.lookupUUIDByPath( folderPath );
		if ( parentUUID != null ) isFolderInPathCache= true;
		
		// do we need to look the folder up in the DB
		if ( isFolderInPathCache == false || contName == null )
		{
			// This runs in normal mode, so it returns a readable Folder or throws.
			f = (Folder)new GetFolderByPathCommand(folderPath).execute( cs );
    		parentUUID = f.getIdentifier().toString();
		}
		
    	if ( contName == null )
    	{
    		// here is where we need to return the folder
    		rsv = new ResultVector();
    		MiniContainer mc = new MiniFolder ( f ) ;
    		rsv.addElement( mc );
    		return( rsv );
    	}
//  Flag set to exclude JobRuns - we don't need them.
		Query q = new Query();
		q.setName( contName );
		q.setMaxJobRuns( 0 ); // return no job runs.
		// Latest-version requests fetch one version. Every other value fetches all versions, and a
		// positive number is narrowed by pickVersion below.
		if( m_version == RETURN_LATEST_VERSION )
		{
			q.setMaxVersions( 1 );
			q.setOrderBy( 3 ) ;			
		}
		else
		{
			q.setMaxVersions( -1 ) ;
		}

		if ( m_metaTypeName != null ) q.setMetaType( MetaType.get( cs,m_metaTypeName ) );
		q.setResolveLinks(true);
		q.setResolveCollections( 2 );
		q.setSPFOutputOptions( true );
		q.setSPFOutputHTMLContainers( true );
		q.setGeneratedBy(true);
		q.setGroupJobAndOutput( true );
		q.setUserAttributes(true);
		boolean inaccessible = false;
		int resultCount = 0;
		try
		{
			m_list = new MiniContainerList( cs, q );
			// The list is closed in the finally block whether makeList succeeds or throws.
			m_result = m_list.makeList( parentUUID );
			
			inaccessible = m_list.anyInaccessibleObjects();
		}
		catch ( TransformerException e )
		{
				throw e;
		}
		finally
		{
			if ( m_list != null )
	    	{
	    		m_list.close();
	    		
	    	}
			
		}
		// An empty result becomes an authorization error when matches were hidden, and a not-found
		// error otherwise.
		if ( m_result == null || m_result.size() == 0 )
		{
			if ( inaccessible )
			{
				throw new AuthorizationException( "ErrorMessages", ErrorMessages.m_NO_READ_ACCESS_TO_CONTAINER,
									     new Object[]
										     {className, "execute", m_pathAndName} );
			}
			else
			{
				throw new ContainerNotFoundException( "ErrorMessages", ErrorMessages.m_CONTAINER_NOT_FOUND,
									     new Object[]
										     {className, "execute", m_pathAndName} );
			}	
			            
		}
	
		// Only a positive version narrows versioned containers, including the targets of links.
		if ( m_version > 0 )
		{
			
			for( int i = 0; i < m_result.size(); i++ )
			{
				MiniContainer mc = ( MiniContainer ) m_result.elementAt( i );
	    		
				if( mc instanceof MiniVersionedContainer )
				{
					( ( MiniVersionedContainer )mc ).pickVersion( m_version );
				}
				else if(	mc instanceof MiniLink )
				{
					MiniContainer imc = ( ( MiniLink )mc ).getReferencedContainer();    	
					if( imc instanceof MiniVersionedContainer )
					{
						( ( MiniVersionedContainer )imc ).pickVersion( m_version );
					}
					
				}
			}
		}
		
		return ( m_result );
    }

    /**
     * Empties the result so a recycled command holds no rows from the previous run.
     */
    public void cleanup()
	{
    	if ( m_result != null )
    	{
    		m_result.removeAllElements();
    		m_result= null;
    	}
		m_list = null;
	}



    /**
     * The field order must match unmarshal: path, version, then MetaType name.
     */
    public void marshal( TRCP trcp ) throws Exception
	{
	    super.marshal( trcp );
	    trcp.sendString( m_pathAndName );
	    trcp.sendinteger( m_version );
	    trcp.sendString( m_metaTypeName );	    
	}
	
	public void unmarshal( TRCP trcp, File tmpDir ) throws Exception
	{
	    super.unmarshal( trcp, tmpDir );
	    m_pathAndName = trcp.receiveString();
	    m_version = trcp.receiveinteger();
	    m_metaTypeName = trcp.receiveString();
	}
	
	public void print( int level )
	{
	  printObject(level, "pathAndName: ", m_pathAndName);
	  printObject(level, "Version: ", new Integer(m_version));
	  printObject(level, "m_metaTypeName:", m_metaTypeName);
	}	
    
    public Transferable execute() throws TransformerException
	{
	    return null;
	}	
}
