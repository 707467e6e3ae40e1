/*
 * Stores Brio Query documents by building on BrioQueryJobStorage. construct turns the job the
 * parent loads into a BrioQueryDocument with BrioQueryDocumentVersion versions. The create, modify
 * and createVersion methods wrap the parent's calls in a transaction. If the caller passes null, a
 * local transaction is taken, committed on success, rolled back on SQLException and always
 * returned in finally. A caller's transaction is never committed or rolled back here. The delete
 * paths remove job outputs through repository commands before the rows are deleted.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class BrioQueryDocumentStorage extends BrioQueryJobStorage 
{
	private static com.prilenor.one.mgmt.logging.Log log;
	
	static
	{
		log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "BrioQueryDocumentStorage");
	}
	
	/**
	 * Kept for the repository commands and program-version calls made outside the parent's SQL.
	 */
	private CommonServices m_cs;

	BrioQueryDocumentStorage(CommonServices cs) throws TransformerException 
	{
		super(cs);
		m_cs = cs;
	}

	/**
	 * The parent reads the row as a plain BrioQueryJob. Each of its versions is then rebuilt as a
	 * document version, so a job with three versions yields an array of length three.
	 */
	public Object construct(ResultSet rs, DBTransaction trans) throws SQLException, TransformerException 
	{

		BrioQueryJob  tempJobParent = (BrioQueryJob)super.construct(rs, trans);

		CollectionVersion[] oldCVs = tempJobParent.getCollectionVersions();
		BrioQueryDocumentVersion[] newCVs = new BrioQueryDocumentVersion[oldCVs.length];
		BrioQueryJobVersion tempAppParent = null;
		for (int i = 0; i < oldCVs.length; i++) 
		{
			tempAppParent = (BrioQueryJobVersion)oldCVs[i];
			
			// Job actions go through the constructor because setJobActions on a document version
			// throws AuthorizationException.
			newCVs[i] = new BrioQueryDocumentVersion(
					tempAppParent.getVersion(),
					tempAppParent.getDateCreated(),
					tempAppParent.getDateLastModified(),
					tempAppParent.getExpiration(),
					tempAppParent.getPublisherRating(),
					tempAppParent.getProgramVersion(),
					tempAppParent.getPrimaryOutputFileFormat(),
					tempAppParent.getQueryDBConnectivity(),
					tempAppParent.getJobActions());
			
			// Fields the constructor does not take are copied with setters.
			newCVs[i].setExceptions(tempAppParent.getExceptions());
			newCVs[i].setHasException(tempAppParent.getHasException());
			newCVs[i].setModifiedBy(tempAppParent.getModifiedBy());
            newCVs[i].setBrioQuerySectionList(tempAppParent.getBrioQuerySectionList());
            newCVs[i].setInitialTCSection(tempAppParent.getInitialTCSection());
            newCVs[i].setSectionAttributeForPregeneration(tempAppParent.getSectionAttributeForPregeneration());
		}

		// The document is built with null versions. The rebuilt versions are attached below so
		// that each one's versionable points at the new document, not at the parent job.
		BrioQueryDocument cd = new BrioQueryDocument(
				tempJobParent.getIdentifier(),
				tempJobParent.getName(),
				tempJobParent.getDescription(),
				tempJobParent.getGroup(),
				tempJobParent.getDateCreated(),
				tempJobParent.getLastModifiedDate(),
				tempJobParent.getExpiration(),
				tempJobParent.getOwner(),
				tempJobParent.getMetaType(),
				tempJobParent.getKeywords(),
				tempJobParent.getParentFolder(),
				tempJobParent.isBrowsable(),
				tempJobParent.getAutoDelete(),
				tempJobParent.getCascadeDelete(),
				null,
				tempJobParent.getOutputMetatype());
		
		cd.setInlined(tempJobParent.getInlined());
		cd.setDeleted(tempJobParent.isDeleted());
		cd.setUserAttribute(tempJobParent.getUserAttribute());
		cd.setCanHaveException(tempJobParent.getCanHaveException());
		cd.setPushed(tempJobParent.isPushed());
		// The push-changed flag is cleared on the loaded document instead of being copied from the
		// parent.
		cd.setPushChanged(false);


		for (int i = 0; i < newCVs.length; i++) 
		{
			newCVs[i].setVersionable(cd);
			cd.addCollectionVersion(newCVs[i]);
		}

		return cd;
	}


	/*------------------------------------------------
	modify
	-------------------------------------------------*/	

	public BrioQueryDocument modify(BrioQueryDocument cd) throws TransformerException 
	{
		super.modify(cd);
		return cd;
	}

	public ContainerVersion modifyVersion(BrioQueryDocumentVersion cdv) throws TransformerException 
   	{
		return this.modifyVersion(null, cdv);
	}
	
	/**
	 * When new data was set, the program version is updated and all output of this version is
	 * deleted. With the NO_SECTIONS pregeneration attribute, the output is deleted too. These
	 * steps run before and outside the transaction below, so a rollback does not undo them.
	 */
	public ContainerVersion modifyVersion(DBTransaction trans, BrioQueryDocumentVersion cdv) throws TransformerException 
	{
		if (cdv.isDataSpecified())
		{
			ProgramVersion bqp = cdv.getProgramVersion();
			bqp.update(m_cs);
			deleteAllOutput(cdv);
		} 
		else if (cdv.getSectionAttributeForPregeneration().value() == SectionAttrForPregenEnum.NO_SECTIONS.value())
		{
		    deleteAllOutput(cdv);
		}
		
		boolean localTrans = false;
		if (trans == null) {
			trans = getTransaction(false);
			localTrans = true;
		}
		try {
			super.modifyVersion(trans, cdv);

			if (localTrans) {
				trans.commit();
			}
			return cdv;

		} catch (SQLException dbex) {
			Persistent.handleSQLError(trans.getDBConnection(), dbex, "modifyVersion", log);
			try {	
				if (localTrans) {
					trans.rollback();
				}
			} catch (SQLException ex) {
				Persistent.handleSQLError(trans.getDBConnection(), ex, "modifyVersion", log);
			}
			throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_UPDATING_BQDOC_VERSION);					
		}
		finally 
		{
			// Runs on success and on failure, so a local transaction is always handed back.
			if (localTrans) 			
				returnTransaction(trans);
		}
	}

	/*------------------------------------------------
	  create
	-------------------------------------------------*/	

	public void create(BrioQueryDocument cd) throws TransformerException {
		this.create(null, cd);
	}
	
	/**
	 * Same local-transaction handling as modifyVersion, but nothing is returned and no output is
	 * deleted.
	 */
	public void create(DBTransaction trans, BrioQueryDocument cd) throws TransformerException 
	{
		boolean localTrans = false;
		if (trans == null) {
			trans = getTransaction(false);
			localTrans = true;
		}
		try {
			super.create(trans, cd);

			if (localTrans) {
				trans.commit();
			}

		} catch (SQLException dbex) {
			Persistent.handleSQLError(trans.getDBConnection(), dbex, "create", log);
			try {	
				if (localTrans) {
					trans.rollback();
				}
			} catch (SQLException ex) {
				Persistent.handleSQLError(trans.getDBConnection(), ex, "create", log);
			}
			throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_STORING_BQDOC_VERSION);					
		}
		finally 
		{
			if (localTrans) 			
				returnTransaction(trans);
		}

	}

	public BrioQueryDocumentVersion createVersion(BrioQueryDocumentVersion cdv) throws TransformerException {
		return this.createVersion(null, cdv);
	}
	public BrioQueryDocumentVersion createVersion(DBTransaction trans, BrioQueryDocumentVersion cdv) throws TransformerException 
	{
		// The program version is created first, outside the transaction, and only when data was
		// set.
		if (cdv.isDataSpecified())
			cdv.getProgramVersion().create(m_cs);		
		
		boolean localTrans = false;
		if (trans == null) {
			trans = getTransaction(false);
			localTrans = true;
		}
		
		try {
			super.createVersion(trans, cdv);
			if (localTrans) {
				trans.commit();
			}

			return cdv;
			
		} catch (SQLException dbex) {
			Persistent.handleSQLError(trans.getDBConnection(), dbex, "createVersion", log);
			try {	
				if (localTrans) {
					trans.rollback();
				}
			} catch (SQLException ex) {
				Persistent.handleSQLError(trans.getDBConnection(), ex, "createVersion", log);
			}
			throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_STORING_BQDOC_VERSION);					
		}
		finally 
		{
			if (localTrans) 			
				returnTransaction(trans);
		}
	}

	/*------------------------------------------------
  get
	-----------------------------------------------*/	

	VersionedProgramCollection get(String objID, int version) throws TransformerException 
	{
		return super.get(objID, version);
	}

	/*------------------------------------------------
  delete
	-----------------------------------------------*/	
	public void deleteVersion(BrioQueryDocumentVersion version) throws TransformerException 
	{
		try 
		{
			// Outputs are deleted through repository commands, so they must be found while the
			// version row still exists.
			deleteAllOutput(version); // Call this before deleting the version from the database.
			super.deleteVersion(version, false);
		} 
		catch (DatabaseException dbex) 
		{
			// A DatabaseException from either step is logged and rethrown as a
			// TransformerException with the document-version delete message.
			logSQLError(null, dbex, "deleteVersion", log);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_BQDOC_VERSION);
		}
	}

	void delete(BrioQueryDocument cd) throws TransformerException 
	{
		try 
		{
			// Clears job outputs of every version before the document rows are removed; other
			// errors propagate unchanged.
			deleteAllOutput(cd);
			super.delete(cd, false);
		} 
		catch (DatabaseException dbex) 
		{
			logSQLError(null, dbex, "delete", log);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_BQDOC);
		}
	}
	/*------------------------------------------------
  Utility
	-------------------------------------------------*/	

	private void deleteAllOutput(BrioQueryDocument cd) throws TransformerException 
	{	
		// The document is looked up by its UUID, with -1 passed for both the version and job-run
		// limits.
		GetMiniContainersCommand getMiniContainersCmd = new GetMiniContainersCommand();
		getMiniContainersCmd.setUUID(cd.getIdentifier().toString());
		getMiniContainersCmd.setMaxVersions(-1);
		getMiniContainersCmd.setMaxJobRuns(-1);

		QueryResultVector qrv = (QueryResultVector)getMiniContainersCmd.execute(m_cs);
		// Only the first result is used; it is expected to be this document's mini container.
		MiniBrioQueryDocument mc = (MiniBrioQueryDocument)qrv.elementAt(0);
		Vector qrvVersions = mc.getVersionsVector();

		for (int i = 0; i < qrvVersions.size(); i++) 
		{
			MiniBrioQueryDocumentVersion mcv = (MiniBrioQueryDocumentVersion)qrvVersions.elementAt(i);
			MiniContainerVector mcvJobOutputs = mcv.getJobOutputs();

			// Versions without job outputs are skipped. Each output found is deleted as its own
			// container.
			if (mcvJobOutputs != null)
				for (int j = 0; j < mcvJobOutputs.size(); j++) 
				{
					MiniOutputCollection mcJobOutput = (MiniOutputCollection)mcvJobOutputs.elementAt(j);
					DeleteContainerCommand dc = new DeleteContainerCommand(mcJobOutput);
					dc.execute(m_cs);
				}
		}
		
	}

	private void deleteAllOutput(BrioQueryDocumentVersion cdv) throws TransformerException
	{
		// The lookup is scoped to one version, using the container's UUID and this version's
		// number.
		GetMiniContainerByVersionNumberCommand getMiniContainerByVersionNumberCmd = new GetMiniContainerByVersionNumberCommand();
		
		getMiniContainerByVersionNumberCmd.setUUID(cdv.getCVersion().getIdentifier().toString());
		
		getMiniContainerByVersionNumberCmd.setVersionNumber(cdv.getCVersion().getVersion().getID());
		
		getMiniContainerByVersionNumberCmd.setMaxJobRuns(-1);
		getMiniContainerByVersionNumberCmd.setResolveCollections(0);
		
		MiniBrioQueryDocument mbqd = (MiniBrioQueryDocument)getMiniContainerByVersionNumberCmd.execute(m_cs);
				
		// The result is taken to hold just the requested version, read from index 0 of
		// getVersions.
		MiniBrioQueryDocumentVersion mcv = (MiniBrioQueryDocumentVersion)mbqd.getContainerVersion(mbqd.getVersions()[0]);
		MiniContainerVector mcvJobOutputs = mcv.getJobOutputs();
		
		if (mcvJobOutputs != null)
		{
			for (int j = 0; j < mcvJobOutputs.size(); j++) 
			{
				MiniOutputCollection mcJobOutput = (MiniOutputCollection)mcvJobOutputs.elementAt(j);
				DeleteContainerCommand dc = new DeleteContainerCommand(mcJobOutput);
				dc.execute(m_cs);
			}
		}
	}	
}
