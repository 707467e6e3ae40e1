/*
 * Checks whether putting a child under a parent would create a cycle in the folder tree. verify
 * first walks up from the parent through V8_CONTAINER.PARENT_FOLDER_UUID, putting the parent and
 * all its ancestors on a forbidden list. It then walks down from the child through its subfolders
 * and links, recursively, and throws CircularDetectionException if it reaches any node on that
 * list. All queries run on the caller's connection, and nothing here commits or releases it.
 */
package com.garsaza.transformer;

import java.sql.SQLException;
import java.util.Vector;

//----------------------------------------------------------------------------
// Data Repository - Circular Reference Class
//----------------------------------------------------------------------------
class CircularRef {
	static Integer m_moveLinkSynch = new Integer(0);

	static void verify(CommonServices commonServices, DBConnection conn, 
		Identifier parent, Identifier child) 
		throws CircularDetectionException, TransformerException {
			// Example: parent P sits under A, which sits under root R, so the forbidden list is
			// [P, A, R].
			Vector forbiddenList = getForbiddenList(commonServices, conn, parent);
			// The child is both the node expanded and, as a new Identifier, the extra entry
			// checked against the list. Placing A under P therefore fails at once, because A is on
			// the list even before its subfolders are read.
			checkCircularReference(commonServices, conn, child, forbiddenList, 
				new Identifier(child.toString()));
		}



	//----------------------------------------------------------------------------
	// Check for a circular reference
	//----------------------------------------------------------------------------

	private static void checkCircularReference( 	CommonServices commonServices, 
													DBConnection conn, Identifier parentID, 
													Vector forbiddenList, Identifier childID )
					throws CircularDetectionException, TransformerException {
		int i, j ;
		Identifier Id;
		// The subfolders are read before childID is appended, so the child is checked but never
		// expanded through this list.
		Vector subFolderVector = getSubFolders( commonServices, conn, parentID );
														
		//  Add the child to the enclosed list
		if( childID != null )
		{
			subFolderVector.addElement( childID );
		}
		
// check against the forbidden list level by level
		for( i = 0; i < subFolderVector.size(); i ++ )
		{
			Id = ( Identifier )subFolderVector.elementAt( i );
	
			for( j = 0; j < forbiddenList.size(); j ++ )
			{
				if( Id.equals ( ( Identifier )forbiddenList.elementAt( j ) ) )
				{
					throw new CircularDetectionException( "ErrorMessages",
						ErrorMessages.m_CIRCULAR_REF );
				}
			}
		}
		// The current node stays on the list while its subtree is searched and is removed
		// afterwards. The list therefore holds the ancestors plus the current descent path, and a
		// subtree that leads back into that path also throws.
		forbiddenList.addElement( parentID );
		
		for( i = 0; i < subFolderVector.size(); i ++ )
		{
			// don't want to pass down the child ID
			checkCircularReference( commonServices, conn, 
				( Identifier )subFolderVector.elementAt( i ), forbiddenList, null );
		}

		forbiddenList.removeElement( parentID );
	}

	private static Vector getSubFolders( CommonServices commonServices, 
										DBConnection conn, 
										Identifier parentID )
				throws TransformerException
	{
		Vector subFolderVector = new Vector();
		
		try{
			QueryStatement selectSubFolders = null;
			
			// The same WHERE is used for V8_CONTAINER and V8_LINK, so both queries return only
			// Folder-class rows whose PARENT_FOLDER_UUID is this parent.
			String where = "PARENT_FOLDER_UUID = '" + parentID.toString( ) + "'" +
					" AND CLASSNAME = '" + "com.garsaza.transformer.Folder" + "'";
			
			DBStatement statement = conn.createStatement();
			
			// go into REPOSITORY Table to get the folder ID
			selectSubFolders = new QueryStatement();
			selectSubFolders.addTableName( "V8_CONTAINER" );
			selectSubFolders.addColName( "CONTAINER_UUID" );
			selectSubFolders.setWhere( where );
			selectSubFolders.buildStatement();
			
			QueryResult queryResultFolder = selectSubFolders.execute( statement );
			while( queryResultFolder.next() )
			{ 
				subFolderVector.addElement( new Identifier( ( String )queryResultFolder.value( 0 ) ) );
			}

			
			// go into LINK Table to get the link ID
			selectSubFolders = new QueryStatement();
			selectSubFolders.addTableName( "V8_LINK" );
			selectSubFolders.addColName( "CON_CONTAINER_UUID" );
			selectSubFolders.setWhere( where );
			selectSubFolders.buildStatement();
			
			QueryResult queryResultLink = selectSubFolders.execute( statement );
			
			while( queryResultLink.next() )
			{ 
				// A link contributes its target CON_CONTAINER_UUID, so a folder reached by a link
				// is searched like a real subfolder.
				subFolderVector.addElement( new Identifier( ( String )queryResultLink.value( 0 ) ) );
			}
		}
		catch ( SQLException e )
		{
			commonServices.log( e );
			
			String arg = e.getMessage();
		
			throw new DatabaseException( "ErrorMessages", ErrorMessages.m_DATABASE_MSG,
				new Object[]{ arg } );
	
		}
		
		return ( subFolderVector );
	}

	private static Vector getForbiddenList( CommonServices commonServices, 
											DBConnection conn, Identifier parentID )                 
										throws TransformerException
	{
		Identifier folderContainer;	
		Vector forbiddenList = new Vector();

		// The parent is forbidden itself, so placing a folder under itself fails.
		forbiddenList.addElement( parentID );
		
		try {
			QueryStatement selectParent = null;
			
			folderContainer = parentID;
			StringBuffer buf = null;
			DBStatement statement = conn.createStatement();
			
			// The statement and column are set once; each step of the loop changes only the WHERE
			// and rebuilds it.
			selectParent = new QueryStatement();
			selectParent.addTableName( "V8_CONTAINER" );
			selectParent.addColName( "PARENT_FOLDER_UUID" );
			while( folderContainer != null )
			{
				buf = new StringBuffer();
				buf.append( "CONTAINER_UUID = '" + folderContainer.toString() + "'" );
				
				selectParent.setWhere( buf.toString() );
				selectParent.buildStatement( );
				
				QueryResult queryResult = selectParent.execute( statement );
				queryResult.next();
				
				if(queryResult.value(0) != null)
				{
					folderContainer = new Identifier( (String)queryResult.value( 0 ) );
				}
				else
				{
					folderContainer = null;
				}
				
				// The walk ends when PARENT_FOLDER_UUID is null, meaning the top of the tree was
				// reached. For P under A under R, the list grows to [P, A, R].
				if( folderContainer != null ) forbiddenList.addElement( folderContainer );
			}			
		} catch (SQLException sqlException) {
			commonServices.log( sqlException );
			
			String arg = sqlException.getMessage();
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_DATABASE_MSG,
                new Object[] { arg });

		}
		
		return( forbiddenList );		
	}
}
