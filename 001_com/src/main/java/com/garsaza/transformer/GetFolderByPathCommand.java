package com.garsaza.transformer;

import java.io.File;
import java.util.StringTokenizer;

/**
 * Resolves a slash-separated folder path to a Folder. When check-existence is set, it returns the
 * folder's Identifier instead, or null when a segment has no match.
 */
public class GetFolderByPathCommand extends RepositoryCommand
{
    private static final String className = GetFolderByPathCommand.class.getName();

    // the forward slash delimiter
    static final String m_delim = "/";

    // the hard coded id for the root folder.
    static final String ROOT_FOLDER_UUID = "REPORTMART";
    /**
     * The root folder always has this fixed id, so "/" never needs a name lookup.
     */
    static final Identifier ROOT_FOLDER_ID = new Identifier( ROOT_FOLDER_UUID );

    // the full path we're looking for for the folder
    private String m_folderFullPath;

    // a boolean indicating if we just want to check for existance of the folder.
    // this defaults to false.
    private boolean m_checkExistance = false ;

    // required by Transferable
    GetFolderByPathCommand()
    {
    }

    public GetFolderByPathCommand( String folderFullPath )
    {
        refresh( folderFullPath );
    }

    public void refresh( String folderFullPath )
    {
        m_folderFullPath = folderFullPath;
    }
    
    // a privileged lookup (PrivGetContainerBySmartCutCommand, in the agent) skips the read check
    private boolean m_privileged = false;

    public void setPrivileged( boolean privileged )
    {
        m_privileged = privileged;
    }

    public void setCheckExistance( boolean checkExistence )
    {
        m_checkExistance = checkExistence ;
    }
    
    public boolean getCheckExistance()
    {
        return( m_checkExistance );
    }

//  This method will throw a ContainerNotFoundException if not found.

    public Transferable execute( CommonServices cs ) throws TransformerException
    {
        // A null or empty path is rejected before any pooled connection is taken.
        if ((m_folderFullPath == null) || (m_folderFullPath.equals("")) )
        {
            throw new TransformerException( "ErrorMessages",
                                            ErrorMessages.m_BAD_FOLDER_PATH,
                                            new Object[]{className,"execute"} );
        }

        return( translatePathToFolder( cs ) );
    }

    /**
     * In normal mode this returns a Folder the user can read, or throws. In check-existence mode
     * it returns an Identifier, or null at the first path segment that has no match.
     */
    Transferable translatePathToFolder( CommonServices cs ) throws TransformerException
    {
        // first we see if we do not have a valid connection
        DBConnection conn = null;
        Folder currentFolder = null;
        boolean releaseConnection = false;
        ContainerIDQuery query = null;
        String currentUUID = null;

        try
        {
            // conn starts as null, so a pooled connection and a query are always taken here. The
            // finally block hands both back.
            if ( conn == null )
            {
                conn = DBConnectionPool.get( ( (DBConfig) cs.getConfig() ).
                                             getLogicalConnection() );
                releaseConnection = true;

                query = new ContainerIDQuery( conn );
            }

            FolderPathCache FPC = new FolderPathCache();

            // if the path is just a /, it is the root
            if ( m_folderFullPath.equals( m_delim ) )
            {
                // in this case we got a path to the root folder, if it's not in the cache
                // make one and put it in.
                currentFolder = getRootFolder( cs, conn );

                // In check-existence mode the root answers with its fixed id, and no read check is
                // made.
                if( m_checkExistance == false )
                {
                    return( currentFolder ) ;
                }
                else
                {
                    return( ROOT_FOLDER_ID ) ;
                }
            }

            Folder startFolder = getStartFolder(cs, conn);
            // The cache is keyed by path text alone, so it is only used when the walk starts at
            // the root folder.
            boolean fromRoot = ( startFolder != null ) &&
                ROOT_FOLDER_UUID.equals( startFolder.getIdentifier().toString() );

            // see if the folder maps to a uuid in the cache
            currentUUID = fromRoot ? FPC.lookupUUIDByPath( m_folderFullPath ) : null;

            // Only a cache miss walks the path through the database, one segment at a time.
            if ( currentUUID == null) // if not in the cache
            {
                currentFolder = startFolder;

                // The tokenizer skips empty segments, so "/a//b/" gives "a" then "b". A path made
                // only of slashes, other than "/", has no tokens, so nextToken throws
                // NoSuchElementException.
                StringTokenizer folderPath = new StringTokenizer( m_folderFullPath,
                    m_delim );

                // The first call to nextToken() will get 'Reports', the second
                // call will get 'Human Resources' skipping delim of /
                String folderName = folderPath.nextToken();
                
                // The walk starts from the start folder's id. Each matched segment replaces
                // currentUUID with the child's id.
                currentUUID = currentFolder.getIdentifier().toString();

                // this will lookup the children id and return name on the fly
                // Assigning null to folderName indicates lookup finished appropriately
                while ( folderName != null )
                {
                    if ( query.lookupByName( currentUUID, folderName) == false )
                    {
                        if( m_checkExistance == false )
                        {
                            throw new ContainerNotFoundException( "ErrorMessages",
                                ErrorMessages.m_NO_SUCH_PATH,
                                new Object[] {className, "translatePathToFolder",
                                m_folderFullPath} );
                        }
                        else
                        {
                            return( null ) ;
                        }
                    }

                    currentUUID = query.getContainerUUID();
                    if ( folderPath.hasMoreTokens() )
                    {
                        folderName = folderPath.nextToken();
                    }
                    else
                    {
                        folderName = null;
                    }
                }

                // Only a walk from the root that matched every segment is cached, so failed paths
                // are never stored.
                if ( fromRoot )
                {
                    FPC.addEntry( currentUUID, m_folderFullPath );
                }
            }

            // The folder is loaded and its read access checked on cache hits too, so a cached path
            // still enforces access.
            if( m_checkExistance == false )
            {
                if ( currentUUID == null )
                {
                    throw new TransformerException( "ErrorMessages",
                                                    ErrorMessages.m_NULL_FOLDER_ID,
                                                    new Object[]
                                                    {className,
                                                    "translatePathToFolder",
                                                    m_folderFullPath} );
                }
    
                currentFolder = (Folder) new Folder().populate( cs, currentUUID );
    
                if ( !m_privileged && !currentFolder.canRead( cs.getUser() ) )
                {
                    throw new AuthorizationException( "ErrorMessages",
                                                      ErrorMessages.
                                                      m_NO_READ_ACCESS_TO_FOLDER,
                                                      new Object[]
                                                      {className,
                                                      "translatePathToFolder",
                                                      m_folderFullPath} );
                }
            }
            else
            {
                if ( currentUUID != null )
                {
                    Folder existingFolder = (Folder) new Folder().populate( cs, currentUUID );

                    if ( !existingFolder.canRead( cs.getUser() ) )
                    {
                        throw new AuthorizationException( "ErrorMessages",
                                                          ErrorMessages.
                                                          m_NO_READ_ACCESS_TO_FOLDER,
                                                          new Object[]
                                                          {className,
                                                          "translatePathToFolder",
                                                          m_folderFullPath} );
                    }
                }
                return( Identifier.createIdentifier( currentUUID ) ) ;
            }
        }
        finally
        {
            // This runs on every early return and throw as well, so the query and connection are
            // never leaked.
            if ( query != null )
            {
                query.close();
            }
            if ( releaseConnection == true )
            {
                DBConnectionPool.put( conn );
            }
        }

        // Only normal mode reaches this line; check-existence mode has returned above.
        return ( currentFolder );
    }

    /**
     * An absolute path starts at the root folder, or at the parent of the first accessible folder
     * above the user's default folder. A relative path starts at cs.getFolder().
     */
    Folder getStartFolder( CommonServices cs,
                           DBConnection conn ) throws TransformerException
    {
        Folder f;
        // execute rejects an empty path, so index 0 always exists here.
        if(m_folderFullPath.charAt( 0 ) == '/')  // path starts at the root
            
        {
            f = getRootFolder(cs, conn);
            // if this client has a default folder,
            // we want that folder to appear as the root folder,
            // so we walk up the folder hierarchy from the client's
            // default folder to the first folder that is accessable
            // and use it's parent as the root folder.
            try {
                // Any exception while resolving the default folder leaves the root as the start
                // folder.
                cs.getUser().getClient();
                String pn = getPath(cs, cs.getUser().getDefaultFolder().toString());
                Folder tf = (Folder)ContainerCache.get(cs, cs.getUser().getDefaultFolder().toString());
                // When the full path and the cache's relative path of the default folder are
                // equal, the root is kept as the start.
                if (pn.equals(ContainerCache.getRelativePath(cs, cs.getUser().getDefaultFolder().toString())) ) {}
                else {
                    
                    tf = ContainerCache.getFirstAccessibleFolder(cs, tf.getIdentifier());
                    if (tf != null)
                    {
                        // A folder with no parent leaves the root as the start.
                        if (tf.getParentFolder() != null)
                            f = (Folder)cs.submit(new GetContainerCommand(tf.getParentFolder().toString()), cs.getConfig().getRepositoryInstance());
                    }
                    // if tf == null, use f (rootFolder) as is instead of setting f = null
                }
            }
            catch( Exception e ){} // ignore - is ok not to have default folder.
        }
        else
            f = cs.getFolder();
        
        return f;
    }
    /**
     * Only the first element of the result is read. An empty result throws, which getStartFolder's
     * catch turns into the root fallback.
     */
    private String getPath(CommonServices cs, String uuid) throws TransformerException {
        ResultVector rv = (ResultVector)cs.submit(new GetContainerPathNameCommand(uuid), cs.getConfig().getRepositoryInstance());
        ContainerPathName cpn  = (ContainerPathName)rv.elementAt(0);
        return cpn.getFullPathName();
    }
    /**
     * The root is loaded from the database once, then served from FolderPathCache.
     */
    Folder getRootFolder( CommonServices cs,
                          DBConnection conn ) throws TransformerException
    {
        FolderPathCache FPC = new FolderPathCache();

        Folder rootFolder = FPC.getRootFolder();

        if ( rootFolder == null )
        {
            rootFolder = new Folder();
            rootFolder.populate( cs, conn, ROOT_FOLDER_ID );
            FPC.setRootFolder( rootFolder );
        }

        return ( rootFolder );
    }


    public Transferable execute() throws TransformerException
    {
        return( null );
    }

    /**
     * The field order must match unmarshal exactly.
     */
    public void marshal( TRCP trcp ) throws Exception
    {
        super.marshal( trcp );
        trcp.sendString( m_folderFullPath );
        trcp.sendboolean( m_checkExistance );
    }

    public void unmarshal( TRCP trcp, File tmpDir ) throws Exception
    {
        super.unmarshal( trcp, tmpDir );
        m_folderFullPath = trcp.receiveString();
        m_checkExistance = trcp.receiveboolean();
    }

    public void print( int level )
    {
        super.print( level );
        Transferable.printLine( level + 1, m_folderFullPath, "m_folderFullPath" );
        Transferable.printLine( level + 1,
                                String.valueOf( m_checkExistance ),
                                "m_checkExistance" );
    }
}
