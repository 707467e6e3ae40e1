package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

/**
 * Storage for SQR program outputs and the containers they hold.
 */
class SQRProgramOutputStorage extends Storage {

	/**
	 * Log stream for this class
	 */
	private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "SQRProgramOutputStorage");

	/**
	 * Name of this class for logging purposes
	 */
	private static final String className = SQRProgramOutputStorage.class.getName();

	/**
	 * Common services used by this storage
	 */
	CommonServices m_cs;

	/**
	 * Database configuration
	 */
	DBConfig m_db_config;

	private static final int m_CONTAINER_UUID = 1;

	private static final int m_META_TYPE_UUID = 2;

	private static final int m_NAME = 3;

	private static final int m_CREATION_DATE = 4;

	private static final int m_EXPIRATION_DATE = 5;

	private static final int m_DESCRIPTION = 6;

	private static final int m_CLASSNAME = 7;

	private static final int m_BROWSABLE = 8;

	private static final int m_PARENT_FOLDER_UUID = 9;

	private static final int m_AUTO_DELETE = 10;

	private static final int m_CASCADE_DELETE = 11;

	private static final int m_DELETED = 12;

	private static final int m_SUPERCLASS = 13;

	private static final int m_USER_ATTR_FLAG = 14;

	private static final int m_USER_NAME = 15;

	private static final int m_GROUP_NAME = 16;

	private static final int m_PUB_RATING = 17;

	private static final int m_IS_INLINED = 18;

	private static final int m_LAST_MODIFIED_DATE = 19;

	private static final int m_V_CREATION_DATE = 20;

	private static final int m_V_EXPIRATION_DATE = 21;

	private static final int m_VERSION_NAME = 22;

	private static final int m_FILE_SIZE = 23;

	private static final int m_V_PUB_RATING = 24;

	private static final int m_V_LAST_MODIFIED_DATE = 25;

	private static final int m_CLIENT_FILE_NAME = 26;

	private static final int m_VERSION_NUMBER = 27;

	private static final int m_PRO_CONTAINER_UUID = 28;

	private static final int m_PRO_VERSION_NUMBER = 29;

	/**
	 * Members to fecilitate some preparedStatement caching
	 */
	private UpdateDBOperation m_outputCreate = null;

	private UpdateDBOperation m_insertCollectionMembersTable = null;

	private UpdateDBOperation m_insertCollectionTable = null;

	private UpdateDBOperation m_disconnectSPFs = null;

	private UpdateDBOperation m_deletePgmOutput = null;

	private UpdateDBOperation m_deleteCollection = null;

	private UpdateDBOperation m_deleteCollectionMembers = null;

	private VersionedSPFFileCollectionStorage m_spf_store;

	private DataContainerStorage m_dc_store;

	/**
	 * Constructor
	 */
	SQRProgramOutputStorage(CommonServices cs) {
		super((DBConfig)cs.getConfig());
		m_cs = cs;
		m_db_config = (DBConfig)cs.getConfig();
		// The prepared operations are fetched once and reused by every call on this storage
		// object.
		m_outputCreate = (UpdateDBOperation)super.getDBOperation("RM20.CreateSQRProgramOutput");

		m_insertCollectionMembersTable = (UpdateDBOperation)super.getDBOperation("transformer.CreateCollectionMember");
		m_insertCollectionTable = (UpdateDBOperation)super.getDBOperation("transformer.CreateCollection");
		m_disconnectSPFs = (UpdateDBOperation)super.getDBOperation("RM20.DisassociateSPFFromSQROutput");
		m_deletePgmOutput = (UpdateDBOperation)super.getDBOperation("RM20.DeleteSQRProgramOutput");
	}

	/**
	 * Factory method for VersionedSPFFileCollectionStorage
	 *
	 * @return VersionedSPFFileCollectionStorage
	 * @throws TransformerException
	 */
	private VersionedSPFFileCollectionStorage SPFStorageFactory() throws TransformerException {

		// The storage is created on first use and reused after that.
		if (m_spf_store == null) {
			m_spf_store = new VersionedSPFFileCollectionStorage(m_cs);
		}

		return m_spf_store;
	}

	/**
	 * Factory method for DataContainerStorage
	 *
	 * @return DataContainerStorage
	 * @throws TransformerException
	 */
	private DataContainerStorage DCStorageFactory() throws TransformerException {

		// The storage is created on first use and reused after that.
		if (m_dc_store == null) {
			m_dc_store = new DataContainerStorage(m_cs);
		}
		return m_dc_store;
	}

	//*******************************************************************
	// Create SQRProgramOutput
	//*******************************************************************

	/**
	 * Inserts an SQRProgramOutput instance into the database
	 *
	 * @param name                    the name of the output
	 * @param cproVersion             the program version that generated the output
	 * @param dcVector                the data containers to add to the output
	 * @param spfFileCollectionVector the SPF file collections to add to the output
	 * @param isSecureMode            whether the output is in secure mode
	 * @param exceptionStrings        exception messages to record with the output
	 * @exception TransformerException
	 *                when an error occurs during insertion
	 * @return the newly created output
	 */
	MiniSQRProgramOutput createOutput(String name,
			CVersion cproVersion,
			Vector dcVector,
			Vector spfFileCollectionVector,
			boolean isSecureMode,
			String[] exceptionStrings) throws TransformerException {

		SQRProgramOutput output = null;
		boolean bRegisteredWithAuthZ = false;

		// At least one SPF collection is required. The check runs before any transaction is taken.
		if ((spfFileCollectionVector == null) || (spfFileCollectionVector.size() == 0)) {
			throw new TransformerException("ErrorMessages", ErrorMessages.m_NO_SPF_COLLS_SPECIFIED);
		}

		Group group = m_cs.getGroup();
		String ownerIdStr = m_cs.getUser().getIdentifier().toString();

		boolean browsable = true;
		Identifier parentFolderIdentifier = m_cs.getFolder().getIdentifier();
		MetaType.get(m_cs, "SPFFileCollection");
		Date expiration = null;
		int publisherRating = 0;
		boolean isAutoDelete = false;
		boolean inline = true;
		DBTransaction tr = super.getTransaction(false);
		ContainerStorage cstore = new ContainerStorage(m_cs);

		try {
			Identifier outputUUID;

			output = new SQRProgramOutput(name,
					null,
					group,
					expiration,
					ownerIdStr,
					parentFolderIdentifier,
					cproVersion,
					new Keywords(),
					spfFileCollectionVector,
					browsable,
					isAutoDelete,
					inline);

			output.setMetaType(MetaType.get(m_cs, "SQRProgramOutput"));
			output.setPublisherRating(publisherRating);
			output.setSecureMode(isSecureMode);

			//  add the Exception info to the ouput if need be
			if ((exceptionStrings != null) && (exceptionStrings.length > 0)) {
				output.setHasException(true);
				ExceptionInfoVector eiv = new ExceptionInfoVector();

				for (int i = 0; i < exceptionStrings.length; i++) {
					eiv.addElement(new ExceptionInfo(null, exceptionStrings[i]));
				}

				output.setExceptions(eiv);
			}

			outputUUID = cstore.createContainer(tr, output);
			output.setIdentifier(outputUUID);

			// Authorization registration comes after the container exists, because the output
			// needs its identifier. The flag records that an SQL failure must undo the
			// registration.
			ControlledContainer.registerWithAuthorizationService(output, m_cs);
			bRegisteredWithAuthZ = true;

			m_outputCreate.setString(1, outputUUID.toString());
			// A new output is always version 1. The same number is used for the collection row and
			// the SPF associations.
			m_outputCreate.setInt(2, 1);
			m_outputCreate.setString(3, cproVersion.getIdentifier().toString());
			m_outputCreate.setInt(4, cproVersion.getVersion().getID());
			update(m_outputCreate, tr);

			// register the output as a collection
			m_insertCollectionTable.setString(1, outputUUID.toString());
			m_insertCollectionTable.setInt(2, 1);
			update(m_insertCollectionTable, tr);

			// associate each of the given SPF file collections with the output
			VersionedSPFFileCollectionStorage store = new VersionedSPFFileCollectionStorage(m_cs);

			for (int i = 0, n = spfFileCollectionVector.size(); i < n; i++) {
				VersionedSPFFileCollection spfColl = (VersionedSPFFileCollection)spfFileCollectionVector.elementAt(i);
				// The collection takes the output's identifier as its access-control id before it
				// is associated.
				spfColl.setAccessControlId(outputUUID);
				store.associateWithSQRProgramOutput(tr, outputUUID, 1, spfColl);
			}

			// add the initial version of each data container to the output and its collection members
			Vector outputDCvec = output.getDataContainers();

			// dcVector is iterated without a null check, so callers pass an empty Vector rather
			// than null.
			for (int i = 0, n = dcVector.size(); i < n; i++) {
				DataContainer dc = (DataContainer)dcVector.elementAt(i);
				dc.setAccessControlId(outputUUID);
				Version[] versions = dc.getVersions();

				// Only the first version of each data container joins the output. Each container
				// must have at least one version.
				outputDCvec.addElement((DataContainerVersion)dc.getContainerVersion(versions[0]));
				insertCollectionMember(tr, outputUUID.toString(), dc.getIdentifier().toString(), versions[0].getID());
			}

			MiniSQRProgramOutput mso = new MiniSQRProgramOutput(output);

			tr.commit();
			return mso;
		} catch (SQLException sqe) {

			if (bRegisteredWithAuthZ) {
				ControlledContainer.unregisterFromAuthorizationService(output, m_cs);
			}

			Persistent.handleSQLError(tr.getDBConnection(), sqe, "createOutput", log);

			try {
				tr.rollback();
				// The rethrow happens inside this try, so the original SQLException is caught by
				// the catch below. The caller therefore always gets a DatabaseException tagged
				// "(rollback)", whether the statement or the rollback failed.
				throw sqe;
			} catch (SQLException sqe2) {
				throw new DatabaseException("ErrorMessages",
						ErrorMessages.m_ERROR_IN_SQL,
						new Object[] {className, "createOutput", sqe2.getMessage(), "(rollback)"});
			}
		} catch (TransformerException te) {
			if (bRegisteredWithAuthZ) {
				ControlledContainer.unregisterFromAuthorizationService(output, m_cs);
			}

			m_cs.log(te);

			try {
				tr.rollback();
				// A TransformerException is not caught by the SQLException handler below, so it
				// reaches the caller unchanged after the rollback. The transaction is still
				// returned in finally.
				throw te;
			} catch (SQLException sqe2) {
				throw new DatabaseException("ErrorMessages",
						ErrorMessages.m_ERROR_IN_SQL,
						new Object[] {className, "createOutput", sqe2.getMessage(), "(rollback)"});
			}
		} finally {
			super.returnTransaction(tr);
		}

	}

	//*******************************************************************
	// Create SQRProgramOutput
	//*******************************************************************


	MiniSQRProgramOutput createOutput(SQRProgramVersion spv, SQROutputStreams outputStreams) throws TransformerException {

		return createOutput(spv, outputStreams, null);
	}

	/**
	 * Inserts an SQRProgramOutput instance into the database
	 *
	 * @param spv        sqr program version that this is nested within
	 * @param outputStreams   streams that were generated from that program
	 * @param exceptions exception messages to record with the output
	 * @exception TransformerException   when an error occurs during insertion
	 *
	 */
	MiniSQRProgramOutput createOutput(SQRProgramVersion spv, SQROutputStreams outputStreams, String[] exceptions) throws TransformerException {

		MiniSQRProgramOutput mso = null;
		SQRProgramOutput output = null;

		CVersion pCView = spv.getCVersion();
		SQRProgram program = (SQRProgram)spv.getVersionable();

		Date creationDate = new Date();
		Group group = m_cs.getGroup();
		// For example, a program named "Sales" yields "Output from Sales". The description falls
		// back to this name when the program has none.
		String name = new StringBuffer().append("Output from ").append(program.getName()).toString();
		String description = (program.getDescription() == null)
				? name
				: new StringBuffer().append("Output from ").append(program.getDescription()).toString();
		String ownerIdStr = m_cs.getUser().getIdentifier().toString();
		boolean bRegisteredWithAuthZ = false;

		// set temporary middleware access control
		m_cs.setTemporaryRoleMask(program.getInstanceIdentifier());

		Identifier folderUUID = m_cs.getFolder().getIdentifier();
		Keywords keywords = program.getKeywords();
		MetaType collectionMetaType = MetaType.get(m_cs, "SPFFileCollection");
		boolean isSecureMode = program.getSecureMode();
		Date encompassingExpiration = null;
		boolean encompassingAutoDelete = spv.getOutputAutoDelete();
		int encompassingLifeSpan = spv.getOutputLifeSpan();

		// the life span is given in minutes
		if (encompassingLifeSpan >= 0) {
			encompassingExpiration = new Date();
			// The life span is in minutes and a negative value leaves the expiration null. For
			// example, 90 minutes adds 90 * 60 * 1000 = 5,400,000 ms to now. The cast to long
			// comes before the multiplication so that spans above about 35,791 minutes do not
			// overflow int.
			encompassingExpiration.setTime(((long)encompassingLifeSpan) * 60 * 1000 + encompassingExpiration.getTime());
		}

		Vector spfFileCollectionVector = new Vector();
		DBTransaction tr = super.getTransaction(false);
		ContainerStorage cstore = new ContainerStorage(m_cs);

		try {
			output = new SQRProgramOutput(name,
					description,
					group,
					encompassingExpiration,
					ownerIdStr,
					folderUUID,
					pCView,
					keywords,
					spfFileCollectionVector,
					true,
					encompassingAutoDelete,
					true);

			output.setMetaType(MetaType.get(m_cs, "SQRProgramOutput"));
			output.setPublisherRating(spv.getPublisherRating());
			output.setSecureMode(isSecureMode);

			//  add the exception info
			if ((exceptions != null) && (exceptions.length > 0)) {
				output.setHasException(true);
				ExceptionInfoVector eiv = new ExceptionInfoVector();

				for (int i = 0; i < exceptions.length; i++) {
					eiv.addElement(new ExceptionInfo(null, exceptions[i]));
				}

				output.setExceptions(eiv);
			}

			boolean hasKeywords = false;

			// The flag is set on cstore before createContainer so the container row is written
			// with it. The keywords themselves are stored at line 486 in the same transaction.
			if ((keywords != null) && (keywords.isEmpty() == false)) {
				cstore.setHasKeywords(true);
				hasKeywords = true;
			}

			//First create the output container & get it's UUID....

			Identifier outputUUID = cstore.createContainer(tr, output);
			output.setIdentifier(outputUUID);

			//  Register it with authorization
			ControlledContainer.registerWithAuthorizationService(output, m_cs);
			bRegisteredWithAuthZ = true;

			NamedResultInputStream[] streams = null;

			VersionedSPFFileCollection[] spfVecs = null;

			// The arrays are allocated only when there is at least one SPF set. Otherwise the loop
			// below runs zero times and streams stays null, which line 474 checks.
			if (outputStreams.numSPFSets() > 0) {
				spfVecs = new VersionedSPFFileCollection[outputStreams.numSPFSets()];
				streams = new NamedResultInputStream[outputStreams.numSPFSets()];
			}

			// Create a set of SPFFileCollections
			for (int i = 0; i < outputStreams.numSPFSets(); i++) {
				streams[i] = outputStreams.getSPFStreamSet(i).getSPF();
				spfVecs[i] = new VersionedSPFFileCollection(null,
						pCView,
						outputUUID,
						name,
						description,
						group,
						creationDate,
						creationDate,
						encompassingExpiration,
						ownerIdStr,
						keywords,
						collectionMetaType,
						folderUUID,
						true,
						encompassingAutoDelete,
						true,
						null);

				spfVecs[i].setSecureMode(program.getSecureMode());

				spfVecs[i].setInitialVersion(m_cs,
						spv.getSPFOutputOptions(),
						null,
						null,
						creationDate,
						spv.getPublisherRating());

				// Each SPF collection takes the output's identifier as its access-control id, so
				// authorization of the collection follows the output.
				spfVecs[i].setAccessControlId(output.getIdentifier());
			}

			//********************* connect entry in RM20.outputs back to the run **************************
			m_outputCreate.setString(1, outputUUID.toString());
			m_outputCreate.setInt(2, 1);
			m_outputCreate.setString(3, pCView.getIdentifier().toString());
			m_outputCreate.setInt(4, pCView.getVersion().getID());
			update(m_outputCreate, tr);

			// register the output as a collection
			m_insertCollectionTable.setString(1, outputUUID.toString());
			m_insertCollectionTable.setInt(2, 1);
			update(m_insertCollectionTable, tr);
			//******************************************************************************

			createOtherAsundryDataContainers(tr, outputStreams, output, program.getSecureMode());

			// store each SPF file collection with its stream

			if (streams != null) {
				CVersion pCV;

				for (int zz = 0; zz < streams.length; zz++) {
					// Every SPF collection is recorded as generated by version 1 of the new
					// output.
					pCV = new CVersion(outputUUID, new Version(1, "1"));
					spfFileCollectionVector.addElement(SPFStorageFactory().create(tr, spfVecs[zz], streams[zz], pCV, outputStreams.getFilesToPropagate()));
				}
			}

			// store the keywords

			if (hasKeywords) {
				new KeywordStorage(m_cs).create(tr, outputUUID, keywords);
			}

			// create the mini output to return

			mso = new MiniSQRProgramOutput(output);

			// This runs before the commit and inside the same transaction, so a job output failure
			// keeps the whole output from being committed. processOutputs pairs the i-th SPF
			// collection of the mini output with the i-th SPF stream set, so both must stay in the
			// order they were created at line 479.
			processOutputs(tr, spv, outputStreams, mso);
			tr.commit();
			return mso;
		} catch (SQLException sqe) {

			if (bRegisteredWithAuthZ) {
				ControlledContainer.unregisterFromAuthorizationService(output, m_cs);
			}

			Persistent.handleSQLError(tr.getDBConnection(), sqe, "createOutput", log);

			try {
				tr.rollback();
			} catch (SQLException sqe2) {
				throw new DatabaseException("ErrorMessages",
						ErrorMessages.m_ERROR_IN_SQL,
						new Object[] {className, "createOutput", sqe2.getMessage(), "(rollback)"});
			}

		} catch (TransformerException te) {
			if (bRegisteredWithAuthZ) {
				ControlledContainer.unregisterFromAuthorizationService(output, m_cs);
			}

			throw te;
		} finally {
			m_cs.resetTemporaryRoleMask();

			super.returnTransaction(tr);
		}

		return mso;
	}

	private void processOutputs(DBTransaction tr,
			SQRProgramVersion spv,
			SQROutputStreams outputStreams,
			MiniSQRProgramOutput mso) throws TransformerException {

		// attach the job output of each SPF file collection of the output
		// to the collection's initial version

		//this is the mini output container that was just created
		MiniContainerVector mcv = mso.getVersionedSPFFileCollections();
		MiniVersionedSPFFileCollection spfColl;
		MiniSPFFileCollectionVersion spfCollVersion = null;
		int i;
		int size = mcv.size();

		// Index i serves both the mini output's collections and outputStreams.getSPFStreamSet(i),
		// so the two sequences must line up one to one.
		for (i = 0; i < size; i++) {
			spfColl = (MiniVersionedSPFFileCollection)mcv.elementAt(i);
			spfColl.setAccessControlId(mso.getIdentifier());
			Version[] versions = spfColl.getVersions();
			SPFFileOutputCollectionStorage og;
			try {
				 // Only the first version of each collection receives the job output.
				 spfCollVersion = (MiniSPFFileCollectionVersion)spfColl.getContainerVersion(versions[0]);
			} catch(InvalidVersionException ivx) {
				ivx.printStackTrace();
				throw ivx;
			}
			og = new SPFFileOutputCollectionStorage(m_cs,
					spv,
					outputStreams.getSPFStreamSet(i),
					spfCollVersion);
			spfCollVersion.addJobOutput(og.create(tr));
		}
	}

	/*
	 * Stores the SQR log and each data stream as a data container member of the output
	 */
	void createOtherAsundryDataContainers(DBTransaction tr,
			SQROutputStreams ostreams,
			SQRProgramOutput output,
			boolean isSecure) throws TransformerException, SQLException {

		MetaType mType = null;
		DataContainerVersion dcv = null;

		Vector v = output.getDataContainers();
		Identifier outputUUID = output.getIdentifier();

		NamedResultInputStream nis = ostreams.getSQRLog();

		// The SQR log is optional. When present, it is stored as "text/logfile" and always with
		// secure mode off.
		if (nis != null) {
			mType = MetaType.get(m_cs, "text/logfile");
			dcv = storeDataContainerMember(tr, nis, outputUUID, mType, output, false);
			v.addElement(dcv);
		}

		int mSize = ostreams.numDataStreams();
		NamedResultInputStream nrs = null;

		// If there are no data streams, the method returns after the log has been stored.
		if (mSize > 0) {
			mType = MetaType.get(m_cs, "DataContainer");
		} else {
			return;
		}

		for (int i = 0; i < mSize; i++) {
			nrs = ostreams.getDataStream(i);
			// Each data stream gets its meta type from its file name extension. The secure flag is
			// the program's.
			dcv = storeDataContainerMember(tr, nrs, outputUUID, getStreamMetaType(nrs), output, isSecure);
			v.addElement(dcv);
		}
	}

	private MetaType getStreamMetaType(NamedResultInputStream s) throws TransformerException {

		FileExtension fe;

		GetFileExtensionCommand gf = new GetFileExtensionCommand();
		String fileName;
		MetaType mType;
		int len;
		char zzz;
		StringBuffer buf = new StringBuffer();
		StringBuffer st = new StringBuffer();

		//find the file extension of this name
		fileName = s.getName();
		st.insert(0, fileName);
		st.setLength(fileName.length());
		st.reverse();
		buf.setLength(0);
		len = st.length();

		// The name is reversed and cut at the first '.', which is the last dot of the original.
		// For example, "report.v2.csv" reverses to "vsc.2v.troper", is cut to "vsc", and is
		// reversed back to "csv". A name with no dot leaves buf empty.
		for (int i = 0; i < len; i++) {
			zzz = st.charAt(i);

			if (zzz == '.') {
				st.setLength(i);
				buf.insert(0, st.toString());
				buf.setLength(i);
				buf.reverse();
				break;
			}
		}

		gf.refresh(buf.toString());
		fe = (FileExtension)gf.execute(m_cs);

		// When no FileExtension is found, the stream is stored with the generic "DataContainer"
		// meta type.
		if (fe != null) {
			mType = fe.getPrimary();
		} else {
			mType = MetaType.get(m_cs, "DataContainer");
		}

		return mType;
	}

	private DataContainerVersion storeDataContainerMember(DBTransaction tr,
			NamedResultInputStream s,
			Identifier outputUUID,
			MetaType mType,
			SQRProgramOutput output,
			boolean isSecure) throws TransformerException, SQLException {
		DataContainerVersion dcv = null;

		String description = null;
		DataContainerStorage dcstore;
		DataContainer dc = null;

		dcstore = DCStorageFactory();

		description = s.getName();
		String ownerIdStr = m_cs.getUser().getIdentifier().toString();
		Identifier parentFolderIdentifier = m_cs.getFolder().getIdentifier();
		// The stream name serves as both name and description. The container takes the output's
		// expiration and auto-delete settings.
		dc = new DataContainer(s.getName(),
				description,
				m_cs.getGroup(),
				output.getExpiration(),
				ownerIdStr,
				mType,
				null,
				parentFolderIdentifier,
				true,
				output.getAutoDelete(),
				true);
		dc.setAccessControlId(output.getIdentifier());

		if (s != null) {
			dc.setInitialVersion(m_cs, null, 0, s.getName(), s.getFile());
			Version[] versions = dc.getVersions();
			// The version is captured before dcstore.create. The container returned by create
			// replaces dc, so the collection member uses the stored container's identifier.
			dcv = (DataContainerVersion)dc.getContainerVersion(versions[0]);
			dc = dcstore.create(tr, dc);
		}

		//associate it with the collection

		insertCollectionMember(tr, outputUUID.toString(), dc);
		return dcv;
	}

	/**
	 * Inserts a collection member entry linking version 1 of the given
	 * container to the collection.
	 *
	 * @param tr             the database transaction
	 * @param collectionUUID the uuid of the collection
	 * @param dc             the member container; nothing is inserted when null
	 * @exception SQLException when an exception occurs during insertion
	 */

	private void insertCollectionMember(DBTransaction tr,
			String collectionUUID,
			ControlledContainer dc) throws SQLException, TransformerException {
		// A null container adds no member row.
		if (dc == null) {
			return;
		}

		// Collection version 1 is linked to version 1 of the member.
		m_insertCollectionMembersTable.setString(1, collectionUUID);
		m_insertCollectionMembersTable.setInt(2, 1);
		m_insertCollectionMembersTable.setString(3, dc.getIdentifier().toString());
		m_insertCollectionMembersTable.setInt(4, 1);
		m_insertCollectionMembersTable.setInt(5, 1);
		update(m_insertCollectionMembersTable, tr);
	}


	private void insertCollectionMember(DBTransaction tr,
			String collectionUUID,
			String versionedUUID,
			int versionNumber) throws SQLException, TransformerException {
		// If either identifier is null, the call returns without inserting anything.
		if ((collectionUUID == null) || (versionedUUID == null)) {
			return;
		}

		m_insertCollectionMembersTable.setString(1, collectionUUID);
		m_insertCollectionMembersTable.setInt(2, 1);
		m_insertCollectionMembersTable.setString(3, versionedUUID);
		// The member's version comes from the caller, unlike the other overload, which always uses
		// 1.
		m_insertCollectionMembersTable.setInt(4, versionNumber);
		m_insertCollectionMembersTable.setInt(5, 1);
		update(m_insertCollectionMembersTable, tr);
	}

	//******************************************************************
	//Retrieve output container
	//******************************************************************

	/**
	 * Retrieves a SQRProgramOutput instance from the database
	 *
	 * @param uuid
	 *            the uuid of the container to retrieve
	 * @exception TransformerException
	 *                when an error occurs during retrieval
	 * @return the container
	 */
	SQRProgramOutput get(String uuid) throws TransformerException {
		return get(uuid, (DBTransaction) null);
	}

	/**
	 * Retrieves a SQRProgramOutput instance from the database
	 *
	 * @param uuid
	 *            the uuid of the container to retrieve
	 * @param tr
	 *            the database transaction within which the database operations
	 *            are performed
	 * @exception TransformerException
	 *                when an error occurs during retrieval
	 * @return the container
	 */
	synchronized SQRProgramOutput get(String uuid, DBTransaction tr) throws TransformerException {

		try {
			GetMiniContainersCommand gspf = new GetMiniContainersCommand();
			gspf.setUUID(uuid);
			gspf.setResolveCollections(2);
			gspf.setMaxJobRuns(-1);
			gspf.setClientFilename(true);
			gspf.setGeneratedBy(true);
			gspf.setSPFOutputHTMLContainers(true);
			gspf.setSPFOutputOptions(true);
			gspf.setUserAttributes(true);

			QueryResultVector qrvec = (QueryResultVector)gspf.execute(m_cs);
			// firstElement throws NoSuchElementException when no container matches the uuid.
			MiniSQRProgramOutput mso = (MiniSQRProgramOutput)qrvec.firstElement();

			// grab the keywords for the output

			KeywordStorage kws = new KeywordStorage(m_cs);
			Keywords kwords = kws.get(mso.getIdentifier(), tr);

			// create output container

			SQRProgramOutput outputContainer = new SQRProgramOutput(mso.getIdentifier(),
					mso.getName(),
					mso.getDescription(),
					mso.getGroup(),
					mso.getDateCreated(),
					mso.getLastModifiedDate(),
					mso.getExpiration(),
					mso.getOwner(),
					mso.getParentFolder(),
					mso.getGeneratedBy(),
					kwords,
					new Vector(),
					mso.isBrowsable(),
					mso.getAutoDelete(),
					mso.getCascadeDelete());
			outputContainer.setPublisherRating(mso.getPublisherRating());
			outputContainer.setMetaType(mso.getMetaType());
			outputContainer.setInlined(mso.getInlined());
			outputContainer.setDeleted(mso.isDeleted());
			outputContainer.setUserAttribute(mso.getUserAttribute());
			outputContainer.setSecureMode(mso.getSecureMode());

			//	copy the exception info
			outputContainer.setHasException(mso.getHasException());
			outputContainer.setExceptions(mso.getExceptions());

			// iterate through sqr output data containers from mini output
			// and peg in container version vector in outputContainer

			MiniContainerVersionVector data = mso.getDataContainers();

			if (data != null) {
				for (int i = 0; i < data.size(); i++) {
					MiniDataContainerVersion dcv = (MiniDataContainerVersion)data.elementAt(i);
					outputContainer.getDataContainers().addElement(dcv);
				}
			}

			// iterate through the spf file collections and add
			// them into the versionedSPFVector

			MiniContainerVector spfc = mso.getVersionedSPFFileCollections();

			if (spfc != null) {
				for (int i = 0; i < spfc.size(); i++) {
					MiniVersionedSPFFileCollection mvSPF = (MiniVersionedSPFFileCollection)spfc.elementAt(i);

					Version[] versions = mvSPF.getVersions();
					// Only the first version of each SPF collection is placed in the returned
					// container.
					MiniSPFFileCollectionVersion mvspf = (MiniSPFFileCollectionVersion)mvSPF.getContainerVersion(versions[0]);
					outputContainer.getVersionedSPF().addElement(mvspf);
				}
			}

			return outputContainer;
		} catch (ClassCastException cce) {
			m_cs.log(cce);
			throw new TransformerException(new StringBuffer().append("Runtime exception: ").append(cce.getMessage()).toString());
		} catch (SQLException sqe) {
			Persistent.handleSQLError(tr.getDBConnection(), sqe, "get", log);

			throw new TransformerException("ErrorMessages",
					ErrorMessages.m_ERROR_IN_SQL,
					new Object[] {className, "get", sqe.getMessage(), ""});
		}
	}

	//******************************************************************
	//Delete output container--this method delegates to the other, passing null as
	//the transaction arg
	//******************************************************************

	/**
	 * Deletes a container & all of its containing
	 * version instances from the database
	 *
	 * @param outputContainer the container to delete
	 * @exception TransformerException
	 *                when an error occurs during deletion
	 */
	synchronized void delete(SQRProgramOutput outputContainer) throws TransformerException {
		delete(null, outputContainer);
	}

	//******************************************************************
	//Delete output container
	//******************************************************************

	/**
	 * Deletes a container & all of its containing
	 * version instances from the database
	 *
	 * @param oContainer
	 *            the container to delete
	 * @param tr
	 *            the database transaction within which the database operations
	 *            are performed
	 * @exception TransformerException
	 *                when an error occurs during deletion
	 */

	synchronized void delete(DBTransaction tr, SQRProgramOutput oContainer) throws TransformerException {

		// This records whether the transaction was opened here. Only an owned transaction is
		// rolled back and returned in finally.
		boolean createdTransaction = false;
		MiniContainerVector jobOutputs = null;
		Vector allJobOutputs = new Vector();
		MiniDataContainerVersion dcv;
		SPFFileOutputCollectionStorage zipStorage = null;

		if (tr == null) {
			tr = super.getTransaction(false);
			createdTransaction = true;
		}

		try {

			Identifier outputUUID = oContainer.getIdentifier();

			GetContainerCommand ccmd = new GetContainerCommand();

			ContainerStorage cstore = new ContainerStorage(m_cs);

			// load the full SPF file collections of the output
			Vector v = oContainer.getVersionedSPF();
			// vspfv is filled index for index with v. The loop at line 922 relies on
			// vspfv.elementAt(i) being the full collection for v.elementAt(i).
			Vector vspfv = new Vector(v.size());

			// The full collections are loaded before any rows are changed, so their current state
			// is read before the deletes below.
			for (int i = 0; i < v.size(); i++) {
				MiniSPFFileCollectionVersion spfc = (MiniSPFFileCollectionVersion)v.elementAt(i);
				ccmd.refresh(((MiniVersionedSPFFileCollection)spfc.getVersionable()).getIdentifier());
				VersionedSPFFileCollection vf = (VersionedSPFFileCollection)ccmd.execute(m_cs);
				vspfv.insertElementAt(vf, i);
			}

			//Mark the standalone DataContainers as deleted

			DataContainerStorage dcStoreObject = new DataContainerStorage(m_cs);

			for (int i = 0; i < oContainer.getDataContainers().size(); i++) {
				dcv = (MiniDataContainerVersion)oContainer.getDataContainers().elementAt(i);
				// Member data containers are deleted logically, not removed. Each is marked
				// deleted, set to auto-delete and given an expiration of now. Only the output's
				// own rows are removed.
				DataContainer containerTmp = dcStoreObject.get(tr, ((MiniDataContainer)dcv.getVersionable()).getIdentifier().toString(), -1);
				containerTmp.setExpiration(new Date());
				containerTmp.setDeleted(true);
				containerTmp.setAutoDelete(true);
				cstore.updateContainer(tr, containerTmp);
			}

			// delete the job outputs and mark the SPF file collections and their data containers as deleted

			for (int i = 0; i < v.size(); i++) {
				MiniSPFFileCollectionVersion spfCollectionVersion = (MiniSPFFileCollectionVersion)v.elementAt(i);
				MiniDataContainerVersion spfContainer = spfCollectionVersion.getSPFDataContainer();
				jobOutputs = spfCollectionVersion.getJobOutputs();

				VersionedSPFFileCollection vc;

				if (jobOutputs != null) {
					allJobOutputs.addElement(jobOutputs);
					if (zipStorage == null) {
						zipStorage = new SPFFileOutputCollectionStorage(m_cs);
					}

					for (int j = 0; j < jobOutputs.size(); j++) {
						zipStorage.delete((jobOutputs.elementAt(j)).getIdentifier(), tr);
					}
				}

				vc = (VersionedSPFFileCollection)vspfv.elementAt(i);
				vc.setExpiration(new Date());
				vc.setDeleted(true);
				vc.setAutoDelete(true);
				cstore.updateContainer(tr, vc);

				if (spfContainer != null) {
					DataContainer containerTmp = dcStoreObject.get(tr, ((MiniDataContainer)spfContainer.getVersionable()).getIdentifier().toString(), -1);
					containerTmp.setExpiration(new Date());
					containerTmp.setDeleted(true);
					containerTmp.setAutoDelete(true);
					cstore.updateContainer(tr, containerTmp);
				}
			}

			// Delete the SPF file collections from the SQR Output file collections table

			m_disconnectSPFs.setString(1, outputUUID.toString());
			update(m_disconnectSPFs, tr);

			// now, ripple through and whack any reference of the output in
			// the collection members tables

			if (m_deleteCollectionMembers == null) {
				m_deleteCollectionMembers = (UpdateDBOperation)super.getDBOperation("transformer.DeleteCollectionMembers");
			}

			m_deleteCollectionMembers.setString(1, outputUUID.toString());
			update(m_deleteCollectionMembers, tr);

			if (m_deleteCollection == null) {
				m_deleteCollection = (UpdateDBOperation)super.getDBOperation("transformer.DeleteCollection");
			}

			m_deleteCollection.setString(1, outputUUID.toString());
			update(m_deleteCollection, tr);

			m_deletePgmOutput.setString(1, outputUUID.toString());
			update(m_deletePgmOutput, tr);

			// delete the keywords & the SQR output

			KeywordStorage ks = new KeywordStorage(m_cs);
			ks.delete(tr, outputUUID);
			new ContainerStorage(m_cs).deleteContainer(tr, outputUUID);

			// Unlike modify, this commits even a transaction passed in by the caller.
			tr.commit();

			// remove the zip files of the deleted job outputs

			for (int k = 0; k < allJobOutputs.size(); k++) {
				jobOutputs = (MiniContainerVector)allJobOutputs.elementAt(k);
				for (int i = 0; i < jobOutputs.size(); i++) {
					zipStorage.deleteZipFile(jobOutputs.elementAt(i).getIdentifier().toString());
				}
			}
		} catch (SQLException sqe) {

			try {

				// Zip file deletions are rolled back only when this method owns the transaction.
				// With a caller-supplied transaction, the caller decides whether to roll back.
				if (createdTransaction) {

					for (int k = 0; k < allJobOutputs.size(); k++) {
						jobOutputs = (MiniContainerVector)allJobOutputs.elementAt(k);
						for (int i = 0; i < jobOutputs.size(); i++) {
							zipStorage.rollbackZipFileDeletion(jobOutputs.elementAt(i).getIdentifier().toString());
						}
					}

					tr.rollback();
				}
			} catch (SQLException sqe2) {
				throw new DatabaseException("ErrorMessages",
						ErrorMessages.m_ERROR_IN_SQL,
						new Object[] {className, "delete", sqe2.getMessage(), "(rollback)"});
			}

			throw new DatabaseException("ErrorMessages",
					ErrorMessages.m_ERROR_IN_SQL,
					new Object[] {className, "delete", sqe.getMessage(), ""});
		} finally {

			if (createdTransaction) {
				super.returnTransaction(tr);
			}
		}

		// This is reached only when no exception was thrown, so a failed delete stays registered
		// with authorization.
		ControlledContainer.unregisterFromAuthorizationService(oContainer, m_cs);
	}


	//*******************************************************************
	// delete sqr program output called by the garbage collection scripts
	//*******************************************************************

public void gcDelete(DBTransaction tr, Identifier outputUUID) throws TransformerException {
	boolean createdTransaction = false;

	// When no transaction is given, one is opened here and returned in finally.
	if (tr == null) {
		tr = super.getTransaction(false);
		createdTransaction = true;
	}

	// Unlike delete, this removes only the output's own rows. Member containers and job outputs
	// are left untouched.
	try {

			// Delete the SPF file collections from the SQR Output file collections table

	m_disconnectSPFs.setString(1, outputUUID.toString());
	update(m_disconnectSPFs, tr);

			// now, ripple through and whack any reference of the output in
			// the collection members tables

		if (m_deleteCollectionMembers == null) {
			m_deleteCollectionMembers = (UpdateDBOperation)super.getDBOperation("transformer.DeleteCollectionMembers");
		}

   m_deleteCollectionMembers.setString(1, outputUUID.toString());
	 update(m_deleteCollectionMembers, tr);

		if (m_deleteCollection == null) {
			m_deleteCollection = (UpdateDBOperation)super.getDBOperation("transformer.DeleteCollection");
		}

	m_deleteCollection.setString(1, outputUUID.toString());
	update(m_deleteCollection, tr);

	m_deletePgmOutput.setString(1, outputUUID.toString());
	update(m_deletePgmOutput, tr);

		  // delete the keywords & the SQR output

	KeywordStorage ks = new KeywordStorage(m_cs);
	ks.delete(tr, outputUUID);


	ContainerStorage	cstore = new ContainerStorage(m_cs);
	cstore.deleteContainer(tr, outputUUID);

			// This commits even a transaction passed in by the caller.
			tr.commit();

	} catch (SQLException sqe) {
		Persistent.handleSQLError(tr.getDBConnection(), sqe, "gcDelete", log);
			try {

				if (createdTransaction) {
					tr.rollback();
				}
			} catch (SQLException sqe2) {
				throw new DatabaseException("ErrorMessages",
						ErrorMessages.m_ERROR_IN_SQL,
						new Object[] {className, "delete", sqe2.getMessage(), "(rollback)"});
			}

			throw new DatabaseException("ErrorMessages",
					ErrorMessages.m_ERROR_IN_SQL,
					new Object[] {className, "delete", sqe.getMessage(), ""});
		} finally {

			if (createdTransaction) {
				super.returnTransaction(tr);
			}
		}

		// The output is unregistered only after the database delete has succeeded.
		ConversionRoutines.unregisterObject(outputUUID, m_cs, null);	}

	//******************************************************************
	//Modify output container--this method delegates to the other, passing null
	// for the transaction argument.
	//******************************************************************

	/**
	 * Alters the state of an existing container. Includes logical deletion.
	 *
	 * @param outputContainer the container to modify
	 * @exception TransformerException
	 *                when an error occurs during modification
	 */
	synchronized void modify(SQRProgramOutput outputContainer) throws TransformerException {
		modify(null, outputContainer);
	}

	/**
	 * Alters the state of an existing container. Includes logical deletion.
	 *
	 * @param outputContainer
	 *            the container to modify
	 * @param tr
	 *            the database transaction within which the database operations
	 *            are performed
	 * @exception TransformerException
	 *                when an error occurs during modification
	 */
	synchronized void modify(DBTransaction tr, SQRProgramOutput outputContainer) throws TransformerException {
		boolean createdTransaction = false;

		if (tr == null) {
			tr = super.getTransaction(false);
			createdTransaction = true;
		}

		try {
			// Keywords are replaced first, then the container row is updated, both in the same
			// transaction.
			Identifier uuid = outputContainer.getIdentifier();

			// update the keywords

			Keywords kwords = outputContainer.getKeywords();
			KeywordStorage kws = new KeywordStorage(m_cs);
			kws.modify(tr, uuid, kwords);

			ContainerStorage cstore = new ContainerStorage(m_cs);

			// The keyword flag is set on cstore before updateContainer, so the container row
			// records that keywords exist.
			if ((kwords != null) && (kwords.isEmpty() == false)) {
				cstore.setHasKeywords(true);
			}

			cstore.updateContainer(tr, outputContainer);

			// A caller-supplied transaction is left uncommitted for the caller to commit or roll
			// back.
			if (createdTransaction) {
				tr.commit();
			}
		} catch (SQLException sqe) {

			try {

				if (createdTransaction) {
					tr.rollback();
				}
			} catch (SQLException sqe2) {
				throw new DatabaseException("ErrorMessages",
						ErrorMessages.m_ERROR_IN_SQL,
						new Object[] {className, "modify", sqe2.getMessage(), "(rolllack)"});
			}

			throw new DatabaseException("ErrorMessages",
					ErrorMessages.m_ERROR_IN_SQL,
					new Object[] {className, "modify", sqe.getMessage(), ""});
		} finally {

			if (createdTransaction) {
				super.returnTransaction(tr);
			}
		}
	}
}
