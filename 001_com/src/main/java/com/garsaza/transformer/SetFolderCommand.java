package com.garsaza.transformer;

import java.io.File;

/**
 * Responsible for setting or resetting the current folder for a user's
 * session. If no folder was specified, the current folder will be set to
 * the parent folder of the user's current folder. If the folder specified
 * is not accessible to the user, the command will fail.
 */
public class SetFolderCommand    extends     ServiceAgentCommand
{
	private FolderInf             m_folder;

	/** Constructor
	 *
	 * @param  folder  Folder to set as current folder. Passing null will
	 *                 cause the folder to be set to the parent folder of the
	 *                 user's current folder (moves the user "up" one level).
	 */
	public SetFolderCommand( FolderInf folder )
	{
		refresh( folder );
	}
    /**
     * Replaces the target so the instance can be reused; null means move up one level.
     */
    public void refresh( FolderInf folder )
	{
		m_folder = folder;
	}
    
	public SetFolderCommand()
	{
		refresh();
	}
    public void refresh()
	{
		m_folder = null;
	}

	/**
	 * @param  services  provides access to the Command Execution Context.
	 *                   For details, see class SetFolderCommand.
	 * @return the new current folder
	 */
	public Transferable execute( CommonServices services )
                                                throws TransformerException
	{
		Folder newFolder = null;

		// A Folder is used as given; a MiniFolder is resolved to a full Folder by its identifier.
		if ( m_folder != null )
		{
			// Get the specified folder:
			if ( m_folder instanceof Folder )
				newFolder = (Folder) m_folder;
			else if ( m_folder instanceof MiniFolder )
            {
                // Only the identifier of the MiniFolder is used; the folder checked and stored
                // below is the fetched one.
                newFolder = getFolder( services, 
                       ( (MiniFolder) m_folder ).getIdentifier() );
            }
		}
		else
		{
			// Move up one level - by getting the parent folder:
			Identifier parentFolderId = services.getFolder().getParentFolder();

			// We might be already at top-level - by looking at the parent folder of root:
			if ( !Identifier.isNullUuid(parentFolderId) )
			{
				// The parent goes through the same fetch and read check as a named folder.
				newFolder = getFolder( services, parentFolderId );
			}
			else
			{
				// Nothing to do: user is already at the root folder.
				return services.getFolder();
			}
		}

		// Check if user has read access:
		if ( !newFolder.canRead(services.getUser()) )
		{
			// Thrown before setFolder, so a folder the user cannot read never becomes current.
			throw new AuthorizationException( "ErrorMessages",
			                                  ErrorMessages.m_FOLDER_RA_ERROR );
		}

		// Set the folder in the CommonServices object, so it is used by any further commands:
		services.getContext().setFolder( newFolder );

		return newFolder;
	}

	/**
	 * Retrieves a folder, given its identifier
	 *
	 * @return  Folder
	 */
	private Folder getFolder( CommonServices services,
							  Identifier     uuid )
										throws TransformerException
	{
		GetContainerCommand  gc = null;
		Folder               folder = null;

		try
		{
			gc = new GetContainerCommand( uuid );
		
			// The Folder class is looked up once and kept in the static m_Folder; two first calls
			// at once may both look it up, with the same result.
			gc.setContainerClass( 
				m_Folder==null ?
					( m_Folder=classForName("com.garsaza.transformer.Folder" ) ) :
						m_Folder
				);
			// A repository agent runs the command itself; any other agent submits it to the
			// configured repository instance.
			if ( services.isRepositoryAgent() )
				folder = ( Folder )gc.execute( services );
			else
				folder = ( Folder )services.submit( gc, 
					   services.getConfig().getRepositoryInstance() );
		}
		catch( ClassNotFoundException e )
		{
			throw new TransformerException( e.getMessage() );
		}

		return( folder );
	}


	// marshalling methods
    public void marshal( TRCP trcp ) throws Exception
    {
        super.marshal( trcp );
        // m_folder is cast to Transferable, so every FolderInf sent here must also be
        // Transferable.
        trcp.sendTransferable ( ( Transferable) m_folder );
    }

    public void unmarshal(TRCP trcp, File file) throws Exception
    {
        super.unmarshal( trcp, file );
        m_folder = (FolderInf) trcp.receiveTransferable( file );
    }

	// print methods
    public void print( int level )
    {
        super.print( level );
		Transferable.printTransferable( level + 1, ( Transferable )m_folder, 
																"m_folder" );
    }

	public Transferable execute() throws TransformerException
	{
		return null;
	}
	
	/**
	 * Filled lazily by getFolder.
	 */
	static Class m_Folder;
	static Class classForName(String clsName)
    {
		try { return Class.forName( clsName ); }
		catch (ClassNotFoundException cnfe)
		{
			// Turns the checked exception into an Error, so the ClassNotFoundException catch in
			// getFolder does not receive it.
			throw new NoClassDefFoundError( cnfe.getMessage() );
		}
    }
	
}
