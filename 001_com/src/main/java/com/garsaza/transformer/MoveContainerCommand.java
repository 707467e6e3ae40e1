/*
 * Command that moves a container into another folder inside one database transaction. execute
 * holds a shared lock, checks write rights and returns early when the folder is unchanged.
 * Otherwise it validates the move, updates the stored rows through moveContainer, refreshes the
 * folder tree for folders, clears the affected caches and then commits. Any failure rolls back and
 * surfaces as a TransformerException, and the pooled connection is handed back in every case.
 */
package com.garsaza.transformer;

import java.io.File;
import java.sql.SQLException;
import java.util.Date;

public class MoveContainerCommand extends RepositoryCommand
{
	private ControlledContainer m_container;
	private Folder m_destFolder;

	MoveContainerCommand () {}

	public MoveContainerCommand (ControlledContainer container,
		Folder destFolder)
	{
		refresh (container, destFolder);
	}

	public void refresh (ControlledContainer container, Folder destFolder)
	{
		m_container = container;
		m_destFolder = destFolder;
	}

	public Transferable execute(CommonServices services)
		throws TransformerException {

		Transferable result = null;

		// Moves run one at a time under CircularRef.m_moveLinkSynch, so the circular-reference
		// checks and the update never interleave with another block holding the same lock.
		synchronized (CircularRef.m_moveLinkSynch) {
			DBConnection conn = null;
			boolean bConnOpened = false;
			try
			{
				if (conn == null) {
					conn = DBConnectionPool.get(((DBConfig) services.getConfig()).getLogicalConnection());
					// Auto-commit is off so the updates made on this connection commit or roll
					// back together.
					conn.setAutoCommit(false);
					bConnOpened = true;
				}

				verifyUserPrivilege (services, conn);

//				No need to execute further if parent (src) and destination folders are the same.
				if ( m_destFolder.getIdentifier().equals(m_container.getParentFolder()) ) {
					// Returns null without committing; the finally block still puts the connection
					// back in the pool.
					return result;
				}

				verifyMove (services, conn);

				// A folder must not land inside itself and must not clash with a same-named entry
				// in the target; for a link, only a link to a folder gets the circular check, run
				// on the folder it refers to.
				if (ContainerType.isFolder(m_container)) {
					CircularRef.verify(services, conn, m_destFolder.getIdentifier(),
						m_container.getIdentifier());
					verifyNameUniqueness(services, conn);
				} else if (ContainerType.isLink(m_container)) {
					Link link = new Link();
					link.populate(services, conn, m_container.getIdentifier());
					if (ContainerType.isFolder(link.getReferencedContainer())) {
						CircularRef.verify(services, conn, m_destFolder.getIdentifier(),
							link.getReferencedContainer().getIdentifier());
					}
				}

				moveContainer(services, conn);

				/* Update the folder hierarchy */
				if (ContainerType.isFolder(m_container)) {
					// The tree update uses the same connection, so it belongs to the transaction;
					// path and folder caches are invalidated only when a folder moves.
					FolderTree ft = new FolderTree(services);
					ft.moveFolder(m_container.getIdentifier().toString(),
						m_destFolder.getIdentifier().toString(), conn);

					//invalidate the cached folder paths and the moved folder
					new FolderPathCache().invalidateAll();
					Folder.invalidate(m_container.getIdentifier().toString());
				}

//				Invalidate the stored program versions of the moved container.
				ProgramVersionStorage.invalidate(m_container.getIdentifier().toString());

				//the moved container needs to be removed from ContainerCache
				ContainerCache.remove(m_container);   
				// The commit comes last, so a failure at any earlier step rolls back the database
				// changes.
				conn.commit();				
			} catch (Exception e) {
        e.printStackTrace();
        if (bConnOpened) {
					try {
						conn.rollback();
					} catch (SQLException sqle) 
					{}
				}
				// Every exception, including authorization and parameter errors, is rewrapped as a
				// plain TransformerException carrying only its message; a failed rollback is
				// ignored.
				throw new TransformerException(e.getMessage());
			} finally {
				try {
					if (conn != null && bConnOpened) {
						DBConnectionPool.put(conn);
						conn = null;
					}
				} catch (DBConnectionException e){}
			}
		}
		return result;
  }

	void moveContainer(CommonServices services, DBConnection conn)
		throws TransformerException {
		try {
			DBStatement stmt = null;
			stmt = conn.createStatement();
			// V8_CONTAINER is always re-parented; for a link, V8_LINK is updated too, through the
			// same statement.
			ContainerMoveUpdate mv = new ContainerMoveUpdate("V8_CONTAINER",
				m_container.getIdentifier(), m_destFolder.getIdentifier());
			mv.execute(stmt);
			// Only browsable containers get a publish log entry that records the new folder.
			if (m_container.isBrowsable()) {
				PublishLogEntry pleNew = new PublishLogEntry(m_container.getIdentifier(),
					m_container.getName(), m_destFolder.getIdentifier(),
					1, m_container.getContainerType().getClassname(),
					new Date(), false);
				PublishLogEntry.setDescription(m_container, pleNew, -1);
				new VirtualPublishLog(services).createPublishLogEntry(pleNew);
			}

			if (ContainerType.isLink(m_container)) {
				mv = new ContainerMoveUpdate("V8_LINK",
					m_container.getIdentifier(), m_destFolder.getIdentifier());
				mv.execute(stmt);
			}
		} catch (SQLException e) {
			throw new TransformerException(e.getMessage());
		}
	}

	void verifyNameUniqueness(CommonServices services, DBConnection conn)
		throws AlreadyDefinedException, TransformerException {
		try {
			MetaType categoryType = MetaType.get(services, "Category");
			// Any row returned by the check for this name under the destination folder, with the
			// Category type identifier, means the name is already taken.
			FolderQueryCheck qc = new FolderQueryCheck(m_container.getName(),
				m_destFolder.getIdentifier(), categoryType.getIdentifier());
			DBStatement stmt = conn.createStatement();
			if (qc.execute(stmt).next()) {
				throw new AlreadyDefinedException ("ErrorMessages", ErrorMessages.m_MOVE_ERROR,
      			new Object [] {m_container.getName()} );
			}
    } catch (SQLException e) {
    	throw new TransformerException(e.getMessage());
    }
	}

	void verifyMove(CommonServices services, DBConnection conn) throws TransformerException {
		Folder curFolder = null;
		Identifier container;

		// Containers that are not folders skip this check.
		if ( !ContainerType.isFolder ( m_container ) ) {
			return;
		}

		if ( m_destFolder.getIdentifier().equals(m_container.getIdentifier()) ) {
 			throw new BadParameterException ( "ErrorMessages", ErrorMessages.m_MOVE_ERROR2,
  			new Object [] { m_container.getName()} );
		}

		container = m_container.getIdentifier();
		// Works on a clone because populate overwrites the folder's fields while climbing, which
		// leaves m_destFolder untouched.
		curFolder = (Folder) m_destFolder.clone();
		// Climbs from the destination to the root through parent IDs; meeting the moved folder as
		// any ancestor means a move into its own subtree.
		while (curFolder.getParentFolder() != null) {
			if (curFolder.getParentFolder().equals(container)) {
				throw new BadParameterException("ErrorMessages", ErrorMessages.m_MOVE_ERROR4,
						new String [] {m_container.getName()});
			}
			curFolder.populate(services, conn, curFolder.getParentFolder());
		}
	}

	void verifyUserPrivilege(CommonServices services, DBConnection conn) throws TransformerException {
		// Write rights are needed on the destination, on the container itself and on its current
		// parent folder, which is loaded with this connection.
		if (!m_destFolder.canWrite(services.getUser())) {
			throw new AuthorizationException( "ErrorMessages", ErrorMessages.m_MOVE_ERROR3,
      	new Object [] { m_container.getName(), "destination" });
		}
		if (!m_container.canWrite(services.getUser())) {
			throw new AuthorizationException( "ErrorMessages", ErrorMessages.m_MOVE_ERROR3,
      	new Object [] { m_container.getName(), "source" });
		}
		Folder curFolder = new Folder();
		curFolder.populate(services, conn, m_container.getParentFolder());
		if (!curFolder.canWrite(services.getUser())) {
			throw new AuthorizationException( "ErrorMessages", ErrorMessages.m_MOVE_ERROR3,
      	new Object [] { m_container.getName(), "source" });
		}
	}
	
	public Transferable execute() throws TransformerException {
		return null;
	}
	
  public void marshal(TRCP trcp) throws Exception {
    super.marshal(trcp);

    // Sent as container, then destination folder; unmarshal reads them back in that order.
    trcp.sendTransferable (m_container);
    trcp.sendTransferable (m_destFolder);
  }

  public void unmarshal(TRCP trcp, File xferFile) throws Exception {
    super.unmarshal(trcp, xferFile);

    m_container = (ControlledContainer)
    	trcp.receiveTransferable(xferFile);
    m_destFolder = (Folder)
    	trcp.receiveTransferable(xferFile);
  }

  public void print(int indent) {
    super.print(indent);
    
    Transferable.printTransferable(indent+1, m_container, "m_container");
    Transferable.printTransferable(indent+1, m_destFolder, "m_destFolder");
  }
}
