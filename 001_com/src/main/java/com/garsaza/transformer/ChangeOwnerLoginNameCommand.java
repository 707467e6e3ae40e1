/*
 * Sets the owner login column in one container's database row. It checks write permission first,
 * then drops the container from the container cache, and also clears the folder path caches when
 * the container is a folder. A null or empty login skips all of this and only logs a debug
 * message. marshal sends the container and then the login, and unmarshal reads them in that order.
 * execute returns the container it was given whether or not an update ran.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.sql.SQLException;

/*************************
 * Internal command that changes the owner login of a container. Do not add
 * more properties here; rather consider extending ChangePropertyCommand to add
 * more properties
 */
public class ChangeOwnerLoginNameCommand extends RepositoryCommand implements
		PropertyModifier {
	private ControlledContainer m_container;
	private String m_owner_login = null;

	/**
	 * Leaves both fields unset; unmarshal fills them in.
	 */
	ChangeOwnerLoginNameCommand() {
	}

	public ChangeOwnerLoginNameCommand(ControlledContainer px_container,
			String px_owner_login) {
		m_container = px_container;
		m_owner_login = px_owner_login;
	}

	/**
	 * execute the command
	 */
	@Override
	public Transferable execute(CommonServices px_commonServices)
			throws TransformerException {
		DBConnection dbConnection = null;
		DBPreparedStatement dbStm = null;
		if (m_owner_login != null && m_owner_login.length() != 0) { // do a basic sanity check
			try {
				User ttmp_User = px_commonServices.getUser();
				if (m_container instanceof ControlledContainer) {
					ControlledContainer cContainer = m_container;
					// Super users skip the write check, and a null user also passes; any other
					// user needs write permission on the container.
					if (ttmp_User != null
							&& ttmp_User.getSuperUserFlag() == false
							&& (cContainer.canWrite(ttmp_User) == false)) {
						throw new AuthorizationException(
								"ErrorMessages",
								ErrorMessages.m_NO_CONT_WRITE_PERM,
								new Object[] { m_container.getName() });
					}

					dbConnection = Persistent
							.getDBConnection(px_commonServices);
					dbStm = dbConnection
							.createPreparedStatement(SQLStatements.m_UPDATE_OWNER_LOGIN);
					dbStm.setStringParameter(1, m_owner_login);
					// The container identifier in string form selects the row to update.
					dbStm.setStringParameter(2, cContainer.getIdentifier()
							.toString());
					dbStm.executeUpdate();
					// Cache entries are dropped only after the update has run, so later reads
					// fetch the new login from the database.
					ContainerCache.remove(cContainer);
					if (ContainerType.isFolder(m_container)) {
						new FolderPathCache();
						// Folders are also cached by path, so all folder path entries and the
						// folder's own entry are invalidated.
						FolderPathCache.invalidateAll();
						Folder.invalidate(m_container.getIdentifier().toString());
					}

				} else {
					// no container given
					Thread.dumpStack();
				}
			} catch (Exception ex) {
				// Any failure, including the authorization error above, is logged and replaced by
				// a generic update error that names the container.
				px_commonServices.log(ex);
				throw new TransformerException(
						"ErrorMessages",
						ErrorMessages.m_ERROR_UPDATING_GENERIC,
						new Object[] { "Owner Login -" + m_container.getName() });
			} finally {
				try {
					if (dbStm != null)
						dbStm.close();
				} catch (SQLException sqlex) {
					px_commonServices.log(sqlex);
					throw new TransformerException(
							"ErrorMessages",
							ErrorMessages.m_ERROR_UPDATING_GENERIC,
							new Object[] { "Owner Login -"
									+ m_container.getName() });
				}
				// The statement is closed first, and then the connection is returned to the pool.
				if (dbConnection != null)
					Persistent.returnConnection(dbConnection);
			}
		} else {
			px_commonServices
					.logDebug("ChangeOwnerLoginNameCommand received a empty ownerlogin- returning without update");
		}
		return m_container;
	}

	/**
	 * marshal this request
	 */
	@Override
	public void marshal(TRCP px_trcp) throws Exception {
		super.marshal(px_trcp);
		px_trcp.sendTransferable(m_container);
		px_trcp.sendString(m_owner_login);
	}

	/**
	 * unmarshal this request
	 */
	@Override
	public void unmarshal(TRCP px_trcp, File px_file) throws Exception {
		super.unmarshal(px_trcp, px_file);
		m_container = (ControlledContainer) px_trcp.receiveTransferable(px_file);
		m_owner_login = px_trcp.receiveString();
	}

	@Override
	public void print(int px_inx) {
		super.print(px_inx);
		// Only the container is printed; the owner login is left out.
		printTransferable(px_inx + 1, m_container, "m_container");
	}

	/**
	 * execute - not used
	 */
	@Override
	public Transferable execute() throws TransformerException {
		return null;
	}

}
