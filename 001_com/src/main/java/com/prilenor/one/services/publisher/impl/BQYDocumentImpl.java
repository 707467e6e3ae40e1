/*
 * Represents a query document held by the Transformer and keeps a BQYDocumentInfo in step with it.
 * Constructors fetch or wrap the remote document and then pull its properties into the info
 * object. update() pushes info values back to the remote object, and create() builds a new
 * document from a file, transported data or raw bytes. addDocumentVersion loads data through
 * setData and registers the new version with the version manager. executePregeneration runs a
 * chosen version and records its output, and move relocates the document together with all its job
 * outputs and their elements.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.BQYDocument;
import com.prilenor.one.services.publisher.PortalEntityType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.BQYDocumentInfo;
import com.prilenor.one.services.publisher.info.BQYVersionInfo;
import com.prilenor.one.services.publisher.info.VersionInfo;
import com.prilenor.one.services.publisher.info.VersionedIdentifierInfo;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.BrioQueryDocument;
import com.garsaza.transformer.BrioQueryDocumentVersion;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.CreateBrioQueryDocumentCommand;
import com.garsaza.transformer.CreateVersionCommand;
import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetMiniContainerByVersionNumberCommand;
import com.garsaza.transformer.MiniBrioQueryDocument;
import com.garsaza.transformer.MiniBrioQueryDocumentVersion;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MiniContainerVector;
import com.garsaza.transformer.MiniOutputCollection;
import com.garsaza.transformer.MoveContainerCommand;
import com.garsaza.transformer.ProgramVersion;
import com.garsaza.transformer.QueryDBConnectivity;
import com.garsaza.transformer.RunBrioQueryDocumentCommand;
import com.garsaza.transformer.Version;

import java.io.File;
import java.io.IOException;

/**
 * Handle a BQY object
 */
public class BQYDocumentImpl
	extends BQYJobImpl
	implements BQYDocument, Createable, VersionedDataContainer
{
	/**
	 * Pregeneration flag read from the info object by update() and create(); getExecutePregenerate
	 * reports it, so it starts false until one of those runs.
	 */
	private boolean m_execGenerate;

	// cached class object for BrioQueryDocument, loaded on first use
	static Class BrioQueryDocumentClass;

	/**
	 * Construct an in-memory representation of an existing BQYDocument object based
	 * on the MiniBrioQueryDocument container passed in.
	 * 
	 * @param tmp - CommandDispatcher to talk to the Transformer
	 * @param prefetch - amount of data to prefetch.
	 * @param mini - MiniBrioQueryDocument container to be instantiated.
	 * @throws BaseException
	 */
	public BQYDocumentImpl(
		CommandDispatcher tmp,
		PrefetchAdvice prefetch,
		MiniBrioQueryDocument mini)
		throws BaseException
	{
		// The mini container carries only an identifier, so the full document is fetched by its
		// Uuid before delegating. For NULL_UUID the fetch yields null, and the next constructor
		// would then fail on bqy.getUuid().
		this(tmp, prefetch, fetchBQYDocument(tmp, mini.getUuid()));
	}

	/**
	 * Construct an in-memory representation of an existing BQYDocument object based
	 * on the BrioQueryDocument passed in.
	 * 
	 * @param tmp - Commanddispatcher to talk to Transformer
	 * @param prefetch - amount of data to prefetch.
	 * @param bqy - BrioQueryDocument object to be instantiated.
	 * @throws BaseException
	 */
	public BQYDocumentImpl(
		CommandDispatcher tmp,
		PrefetchAdvice prefetch,
		BrioQueryDocument bqy)
		throws BaseException
	{
		// Builds a fresh info object from the document's own Uuid and name, then fills in the rest
		// from the remote object.
		this(
			tmp,
			bqy,
			new BQYDocumentInfo(bqy.getUuid(), bqy.getName()));
		// Runs only after the protected constructor has stored the document, because updateInfo
		// reads properties from it.
		updateInfo(prefetch);
	}

	/**
	 * Construct an in-memory representation of a BQYDocument object, providing
	 * a specific info object to set/get properties from this object.
	 * 
	 * @param tmp - CommandDispatcher to talk to the Transformer
	 * @param bqy - BrioQueryDocument
	 * @param info - the BQYDocumentInfo object.
	 * @throws BaseException 
	 */
	protected BQYDocumentImpl(
		CommandDispatcher tmp,
		BrioQueryDocument bqy,
		BQYDocumentInfo info)
		throws BaseException
	{
		super(tmp, bqy, info);
	}

	/**
	 * Construct a BQYDocument based on a <code>MiniContainer</code>.
	 * 
	 * @param tmp - command dispatcher to talk to the Transformer
	 * @param mini - a mini-container object to be instantiated.
	 * @throws BaseException
	 */
	protected BQYDocumentImpl(CommandDispatcher tmp, MiniContainer mini)
		throws BaseException
	{
		super(tmp, mini, new BQYDocumentInfo(mini.getUuid(), mini.getName()));
	}

	/**
	 * Create a BQYDocument instance with whatever info is avaiable
	 * via the info object.
	 * 
	 * @param tmp CommandDispatcher to talk to the Transformer
	 * @param info - BQYDocumentInfo for this object.
	 * @throws BaseException
	 */
	public BQYDocumentImpl(CommandDispatcher tmp, BQYDocumentInfo info)
		throws BaseException
	{
		// Keeps the caller's info object instead of making a new one, and fetches the matching
		// remote document by the info's identifier.
		this(tmp, fetchBQYDocument(tmp, info.getIdentifier()), info);
	}

	/**
	 * Attempts to fetch a <code>BrioQueryDocument</code> container.
	 * 
	 * @param tmp <code>CommandDispatcher</code>
	 * @param ident an <code>Uuid</code> value
	 * @return the <code>BrioQueryDocument</code> object fetched, or null for NULL_UUID
	 * @exception BaseException if an error occurs
	 */
	public static BrioQueryDocument fetchBQYDocument(
		CommandDispatcher tmp,
		Uuid ident)
		throws BaseException
	{
		// A NULL_UUID identifier stands for "no document", so no command is sent and null is
		// returned.
		if (ident.equals(PublisherConst.NULL_UUID))
			return null;
       
		// The BrioQueryDocument class object is loaded once and cached in the static field, and
		// every later call reuses it. Two threads that race on the first call would both load it,
		// which is harmless because they store the same class.
		return (com.garsaza.transformer.BrioQueryDocument) tmp.submit(
			new GetContainerCommand(
				ident,
				(BrioQueryDocumentClass == null) ?
					(BrioQueryDocumentClass = loadClass("com.garsaza.transformer.BrioQueryDocument")) :
					BrioQueryDocumentClass));
	}

	/**
	 * Update the information in the local info object.
	 * 
	 * @param prefetch - the amount of data to prefetch.
	 * @throws BaseException
	 */
	void updateInfo(PrefetchAdvice prefetch) throws BaseException
	{
		// Copies the maximum version count and the maximized (inlined) flag from the remote
		// document into the info before the superclass fills in its own fields.
		BQYDocumentInfo info = (BQYDocumentInfo) getInfo();
		info.setMaxVersions(getMaxVersions());
		info.setMaximized(getMaximized());

        super.updateInfo(prefetch);
		// After a refresh the object no longer counts as newly created, and the info's pregenerate
		// request is cleared so that a later update() does not carry it forward.
		m_created = false;
		info.setExecutePregenerate(false);
	}

	/**
	 * Called when we are ready to push any updates to the TAPI.
	 * Will also call the super's update.
	 */
	public void update() throws BaseException
	{
		// The info value is copied into m_execGenerate before the superclass pushes the remaining
		// properties.
		setExecutePregenerate(
			((BQYDocumentInfo) getInfo()).getExecutePregenerate());
		super.update();
	}

	
	public ContainerVersion updateVersionProperties(VersionInfo vi, Version real)
						throws BaseException
	{
		// The superclass applies the shared version properties; this cast holds because versions
		// of this container are query document versions.
		BrioQueryDocumentVersion bqdv = (BrioQueryDocumentVersion)super.updateVersionProperties(vi, real);
		String cfn = ((BQYVersionInfo)vi).getClientFileName();
		// The client file name comes from the BQYVersionInfo and passes through checkFileName
		// before it is stored on the version.
		bqdv.setClientFilename( checkFileName(cfn) );
		return(bqdv);
	}
	
    /**
	 * Deletes the job outputs belonging to the given version.
	 */
    private void removeExistingPregeneratedOutput(int version) throws BaseException
    {
        // Looks up the outputs of the given version and issues one delete command per output
        // container.
        MiniContainerVector mcv = getJobOutputs(version);
            
        for(int i=0; i<mcv.size(); i++)
        {
            MiniContainer mc = mcv.elementAt(i);
            m_dispatcher.submit( new DeleteContainerCommand( mc ) );
        }    
        
    }
	/**
	 * Associate a specific data file with the BQY object.
	 * 
	 * @param versionInfo info describing the data for the new version
	 * 
	 * @return the newly created version. Its ID is also placed in the
	 *         <code>VersionInfo</code>
	 */
	public Version addDocumentVersion(VersionInfo versionInfo)
		throws BaseException
	{
		// if command dispatcher receives a file then
		// we are to use that file if not use file name
		// passed in, either way file name is from versionInfo
		java.io.File newFile = null;

		// The data is loaded into the current TAPI version object, which createContainerVersion
		// then submits as the new version.
		BrioQueryDocumentVersion vResult = getTAPIBrioQueryDocumentVersion();
		// Only TRANSPORT, FILE_DATA and BYTE_DATA are accepted; any other format ends in a PUB_011
		// error naming versionData.
		if (versionInfo.getDataFormat() == VersionInfo.TRANSPORT)
		{
			try
			{
				// The dispatcher receives the transported content into a local file named after
				// the version; its canonical path is then validated and loaded.
				newFile =
					m_dispatcher.receiveFile(
						versionInfo.getTransportID(),
						versionInfo.getName());
                        
				setData(newFile.getCanonicalPath(), vResult, true, true);

				if (DebugLog.FILE_TRANSPORT.isDebugEnabled())
					DebugLog.FILE_TRANSPORT.debug(
						"BQYDocumetImpl.addDocumentVersion("
							+ newFile.getCanonicalPath() + ") - received by transport");
			}
			catch (IOException e)
			{
				throw new BaseException("publisher", e);
			}
		}
		else if (versionInfo.getDataFormat() == VersionInfo.FILE_DATA)
		{
			String inFile = versionInfo.getFileName();
			// Keeping a reference to the caller's file means the same file is deleted after the
			// version has been created.
			newFile = new File(inFile);
			setData(inFile, vResult, true, true);
			if (DebugLog.FILE_TRANSPORT.isDebugEnabled())
				DebugLog.FILE_TRANSPORT.debug(
					"BQYDocumetImpl.addDocumentVersion("
						+ versionInfo.getFileName() + ") - received as FILE_DATA");
		}
		else if (versionInfo.getDataFormat() == VersionInfo.BYTE_DATA)
		{
			byte[] filedata = versionInfo.getFileData();
			int bytelen=filedata.length;
			// Byte data produces no local file, so newFile stays null and nothing is deleted
			// afterwards.
			setData(filedata, vResult, true, false);
		}
		else
			throw new BaseException("publisher", "PUB_011", new String[] {"versionData"});

		// Submits the loaded version under a name; the version manager then refreshes its cached
		// copy from the created version.
		ContainerVersion cv = createContainerVersion(vResult, versionInfo);
		m_vmanager.refreshTAPIContainerVersion(cv, cv.getVersion(), true);

		// The received or supplied file is removed only after the version exists, because creation
		// reads the data that setData attached.
		if (newFile != null)
			SimpleUtility.deleteFile(
				newFile,
				"BQYDocumentImpl.addDocumentVersion()");

		// Writes the new version's ID back into the caller's VersionInfo, as well as returning the
		// version.
		versionInfo.setID(cv.getVersion().getID());

		return cv.getVersion();
	}

	ContainerVersion createContainerVersion (ContainerVersion vResult, VersionInfo versionInfo)
		throws BaseException
	{
		String cvName = null;
		// An empty name falls back to a numbered label; for example, ID 3 gives "Version 3".
		if (! versionInfo.getName().equals( "" ))
			cvName = versionInfo.getName();
		else 
			cvName = "Version " + versionInfo.getID();

		return (ContainerVersion)m_dispatcher.submit( new CreateVersionCommand( vResult, cvName ) );
   	}
   	
	/**
	 * Set the version data by specifying the input file.
	 * 
	 * @param inFile the file to be added.
	 */
	public void setData(
		String inFile,
		ContainerVersion veR,
		boolean dataUpdated,
		boolean prevdeleted)
		throws BaseException
	{
		File newFile = new File(inFile);
		// The path must name an existing, readable, regular file; a directory or missing path
		// raises PUB_FileInvalid with the path as its argument.
		if (newFile.exists()
			&& newFile.canRead()
			&& newFile.isFile())
		{
			try
			{
				BrioQueryDocumentVersion vResult =
					(BrioQueryDocumentVersion) veR;
				// Data is replaced when the caller says it changed, or when the file length
				// differs from the stored size. For example, with dataUpdated false, a 2048-byte
				// file over a stored size of 2048 is skipped. Callers in this class always pass
				// true.
				if (dataUpdated || (SimpleUtility.lengthLowerBound(newFile) != vResult.getFileSize()))
					vResult.setData(newFile);
			}
			catch (IOException e)
			{
				throw new BaseException("publisher", e);
			}
		}
		else
			throw new BaseException(
				"publisher",
				"PUB_FileInvalid",
				new String[] {inFile});

	}

	/**
	 * Set the version data by specifying the input bytes
	 * 
	 * @param data the bytes to be added.
	 */
	public void setData(
		byte[] data,
		ContainerVersion veR,
		boolean dataUpdated,
		boolean prevUpdate)
		throws BaseException
	{
		// A null or zero-length array is rejected with PUB_FileInvalid naming "byte array".
		if (data != null && data.length != 0)
		{
			BrioQueryDocumentVersion vResult =
				(BrioQueryDocumentVersion) veR;
			// Same rule as the file overload: the bytes replace the data when flagged as updated
			// or when the length differs from the stored file size.
			if (dataUpdated || vResult.getFileSize() != data.length)
				vResult.setData(data);
		}
		else
			throw new BaseException(
				"publisher",
				"PUB_FileInvalid",
				new String[] {"byte array"});

	}

	/**
	 * Figure out our load area
	 * @param VersionInfo info, with information about the inbound data
	 * @return a File, the file passed in, or in the info, or 
	 * in the byte array in the info.
	 */
	private File setupLoadAreaXXX(VersionInfo info) throws BaseException
	{
		// Returns a local File for the inbound data. TRANSPORT data is received under the client
		// file name, FILE_DATA uses the named file, and BYTE_DATA is written into a dispatcher
		// temp file. Any other format yields null.
		File in = null;
		try
		{
			if (info.getDataFormat() == VersionInfo.TRANSPORT)
				in =
					m_dispatcher.receiveFile(
						info.getTransportID(),
						getClientFileName());
			else if (info.getDataFormat() == VersionInfo.FILE_DATA)
				in = new File(info.getFileName());
			else if (info.getDataFormat() == VersionInfo.BYTE_DATA)
				in = SimpleUtility.bytesToFile(m_dispatcher.getTempFile(),
					info.getFileData());
		}
		catch (IOException e)
		{
			throw new BaseException(e);
		}
		return (in);
	}

	/**
	 * Create object in transformer and fill in some information.
	 * Prefetch is the amount of data this object needs to 
	 * retrieved setup until the next time created/update/get is called.
	 * @param prefetch
	 * @return UUID
	 */
	public Uuid create(PrefetchAdvice prefetch)
		throws BaseException
	{
		// The prefetch advice is recorded first, so it governs what is retrieved until the next
		// create, update or get call.
		setUpdateAdvice(prefetch);

		try
		{
			BQYDocumentInfo info = (BQYDocumentInfo) getInfo();

			// Taken from the info object up front so that the update() call further down sees the
			// same value.
			setExecutePregenerate(info.getExecutePregenerate());

			// a data format must be given
			if( info.getDataFormat() == VersionInfo.NULL_DATA )
				throw new BaseException("publisher", "PUB_024", PublisherConst.NULL_LIST);

			// Without a client file name, the document name is used; it is passed only in the
			// byte-data form of the command.
			String clientFileName = info.getClientFileName();
			if (clientFileName == null)
				clientFileName = info.getName();
			
			// Section-to-OCE pairs from the info are turned into connectivity entries that are
			// sent with the create command.
			QueryDBConnectivity[] sectionOCEMappings = BQYJobImpl.translateToQueryDBConnectivity(m_dispatcher, info.getSectionOCEMapping());

			CreateBrioQueryDocumentCommand cmd = null;

			File newFile = null;
			byte[] rawData = null;

			// Byte data goes into the command as raw bytes; every other format is resolved to a
			// local file through getDataFile.
			if( info.getDataFormat() == VersionInfo.BYTE_DATA )
				rawData = (byte[]) info.getRawData();
			else
				newFile = getDataFile(info);

			if (newFile != null)
			{
				
				cmd = new CreateBrioQueryDocumentCommand(
					info.getName(),
					info.getDescription(),
					newFile,
					info.getBrowsable(),
					info.getVersionName(),
					info.getPublisherRating().getValue(),
					sectionOCEMappings
					);
			}
			else
			{

				// Raw-data form of the command, which carries the client file name, since the
				// bytes have no file name of their own.
				cmd = new CreateBrioQueryDocumentCommand(
					info.getName(),
					info.getDescription(),
					rawData,
					info.getBrowsable(),
					clientFileName,
					info.getVersionName(),
					info.getPublisherRating().getValue(),
					sectionOCEMappings
					);
			}

			// The submit result becomes the wrapped remote object, which update() and updateInfo()
			// below then read and write.
			setTransferable(m_dispatcher.submit(cmd));

			// The local data file is deleted once the create command has consumed it.
			if (newFile != null)
				SimpleUtility.deleteFile(
					newFile,
					"BQYDocumentImpl.create()");

			// m_created is true while update() pushes the initial properties. updateInfo resets it
			// to false, and the assignment after that keeps it false.
			m_created = true;
			update();
			updateInfo(prefetch);
			m_created = false;

			return getIdentifier();
		}
		catch (BadParameterException e)
		{
			throw new BaseException(e);
		}
		catch (IOException e)
		{
			throw new BaseException("publisher", e);
		}
	}

	/** 
	 * Access the TAPI's BrioQueryDocument object
	 */
	public com.garsaza.transformer.BrioQueryDocument getTAPIBrioQueryDocument()
	{
		return (com.garsaza.transformer.BrioQueryDocument) getTransferable();
	}

	/**
	 * Return the TAPI representation of the versionable container, from<br>
	 * the TAPI BrioQueryDocument.
	 * 
	 * @return the TAPI representation of the container version
	 * @exception BaseException if an error occurs
	 */
	public BrioQueryDocumentVersion getTAPIBrioQueryDocumentVersion()
		throws BaseException
	{
		return (BrioQueryDocumentVersion) getTAPIContainerVersion();
	}

	/**
	 * Return the TAPI representation of the program version from<br>
	 * a brioQueryDocument.
	 * 
	 * @return the TAPI representation of the program version
	 * @exception BaseException if an error occurs
	 */
	public ProgramVersion getTAPIProgramVersion()
		throws BaseException
	{
		return getTAPIBrioQueryDocumentVersion().getProgramVersion();
	}

	/**
	 * Retrieve the Job Outputs for this document's Version.<br>
	 * Reqires a <code>MiniBrioQueryDocument</code> container.
	 * 
	 * @param ver - version to retrieve outputs for
	 * @return a <code>MiniContainerVector</code> of <code>MiniBrioQueryOutputCollection</code> containers 
	 * @exception BaseException if an error occurs
	 */
	MiniContainerVector getJobOutputs(int ver) throws BaseException
	{
		// Requests a mini view of this document limited to one version number, passing -1 as the
		// maximum job-run count.
		GetMiniContainerByVersionNumberCommand getmmc =
			new GetMiniContainerByVersionNumberCommand();
		getmmc.setUUID(this.getIdentifier().toString());
		getmmc.setVersionNumber(ver);
		getmmc.setMaxJobRuns(-1);
		MiniBrioQueryDocument mcv = (MiniBrioQueryDocument)
			m_dispatcher.submit(getmmc);
		// Reads the first version listed in the reply, then returns that version's job outputs.
		return ((MiniBrioQueryDocumentVersion) mcv.getContainerVersion(mcv.getVersions()[0])).getJobOutputs();
	}

	/**
	 * Specifies the client file name.
	 * 
	 * @param fileName String of the client file name.
	 * @exception BaseException if an error occurs
	 */
	public void setClientFileName(String fileName) throws BaseException
	{
		BrioQueryDocumentVersion version =
			(BrioQueryDocumentVersion) getTAPIBrioQueryJobVersion();
		version.setClientFilename(
					checkFileName(fileName));
	}

	/**
	 * Returns the client file name.
	 * 
	 * @return String of the client file name.
	 * @exception BaseException if an error occurs
	 */
	public String getClientFileName() throws BaseException
	{
		BrioQueryDocumentVersion version =
			(BrioQueryDocumentVersion) getTAPIBrioQueryJobVersion();
		return version.getClientFilename();
	}
	
	public long getFileSize() throws BaseException
	{
		BrioQueryDocumentVersion version =
			(BrioQueryDocumentVersion) getTAPIBrioQueryJobVersion();
		return(
			version.getFileSize() );
	}

	/**
	 * Returns the maximized property of the document.
	 * 
	 * @return boolean maximized property.
	 * @exception BaseException if an error occurs
	 */
	public boolean getMaximized() throws BaseException
	{
		// The maximized property is stored on the remote document as its inlined flag.
		return getTAPIBrioQueryDocument().getInlined();
	}

	/**
	 * Specifies the maximized property of the document.
	 * 
	 * @param inline the maximized property.
	 * @exception BaseException if an error occurs
	 */
	public void setMaximized(boolean inline) throws BaseException
	{
		getTAPIBrioQueryDocument().setInlined(inline);
	}

	/**
	 * Specifies the output pregeneration flag.
	 * 
	 * @exception BaseException if an error occurs
	 */
	public void setExecutePregenerate(boolean exec) throws BaseException
	{
		// Kept locally only; it is not written to the remote document here.
		m_execGenerate = exec;
	}


	/**
	 * Determines whether the object should have its content pregenerated.
	 * 
	 * @return true if version content is to be pregenerated. Default is FALSE.
	 */
	public boolean getExecutePregenerate()throws BaseException
	{
		return m_execGenerate;
	}

	/**
	 * Searches the versions for the one whose ID matches, runs it, and stores the resulting output
	 * identifier in the info as a one-element array. Activating each version in turn leaves the
	 * active version at the match, or at the last version when none matches.
	 */
	public VersionedIdentifier executePregeneration(Integer ID)
		throws BaseException
	{
		BQYDocumentInfo info = (BQYDocumentInfo)getInfo();
		VersionedIdentifier id=null;
		
		for(int i=0;i<getVersionCount();i++)
		{
			// Switching the active version makes getID() and getTAPIBrioQueryJobVersion() refer to
			// version i.
			setActiveVersion(i);
			
			//get the version ID
			if(ID.intValue()==getID())
			{
				BrioQueryDocumentVersion bqdv = (BrioQueryDocumentVersion)getTAPIBrioQueryJobVersion();
				
				//execute the job 
				MiniOutputCollection moc = (MiniOutputCollection)m_dispatcher.submit(new RunBrioQueryDocumentCommand(bqdv));
				
				// The run returns the output collection it produced; its Uuid becomes the
				// identifier returned to the caller.
				id = new VersionedIdentifierInfo(moc.getUuid());
				VersionedIdentifier [] vidArray={id};
				info.setBQYJobOutputID( vidArray );
				
				break;
			}
		}
		// No version had the requested ID, so the ID is reported in a PUB_0000 error.
		if (id == null)
			throw new BaseException("publisher", "PUB_0000", new String[] {ID.toString()});
		return( id );
	}	

	/**
	 * Moves the document itself through the superclass first, then each of its job outputs, and
	 * then each output's member elements into the same folder.
	 */
	public void move( CategoryImpl folder )
		throws BaseException
	{        
		//update job
		super.move( folder );
		
		//update all job outputs
		MiniContainerVector mcv = getJobOutputs(-1);
		//move all output pieces too
		for(int i=0; mcv!=null && i<mcv.size(); i++)
		{
			//move folder
			MiniContainer mc = mcv.elementAt(i);
			// Every output is moved to the folder's TAPI folder, then loaded in full so that
			// moveElements can move its members as well.
			m_dispatcher.submit( new MoveContainerCommand(mc, folder.getTAPIFolder()) );
			
			//now get obj and all elements
			JobOutputImpl joi = (JobOutputImpl)m_dispatcher.getObjectByUuid( PrefetchAdvice.FULL, mc.getIdentifier(), PortalEntityType.BASE_OBJECT );
			moveElements( joi.elements(), folder );
		}    
	}


    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError, so a missing class
     * surfaces as an Error and the static lookup needs no throws clause.
     */
    static Class loadClass( String name )
    {
        try
        {
            return( Class.forName( name ) );
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
        
    }
}
