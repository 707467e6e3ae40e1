package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.Document;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.DocumentInfo;
import com.prilenor.one.services.publisher.info.DocumentVersionInfo;
import com.prilenor.one.services.publisher.info.VersionInfo;
import com.prilenor.one.services.publisher.info.VersionedDocumentInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.DataContainerVersion;
import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.FileExtension;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MiniDataContainer;
import com.garsaza.transformer.MiniDataContainerVersion;
import com.garsaza.transformer.StoreDataCommand;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.Version;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * Document - Document object in the repository
 */

public class DocumentImpl extends VersionedDocumentImpl
                                 implements Document,
																				Createable
{

	/**
	 * The "unknown" MetaType is cached for the whole class. It is fetched once through the first
	 * dispatcher that needs it.
	 */
	static private MetaType s_unknown = null;

    public DocumentImpl(CommandDispatcher commandDispatcher, PrefetchAdvice advice, MiniDataContainer source) throws BaseException
	{
		// The mini container is used only for its Uuid; the full container is fetched from the
		// server.
		this(commandDispatcher, advice, fetchDocument(commandDispatcher, source.getUuid()));
	}
    public DocumentImpl(CommandDispatcher dispatcher, MiniDataContainer source) throws BaseException
    {
		this(dispatcher, source, new DocumentInfo(source.getIdentifier(), source.getName()));
    }

    public DocumentImpl(CommandDispatcher commandDispatcher, MiniDataContainer source, DocumentInfo documentInfo) throws BaseException
    {
        super(commandDispatcher, (MiniContainer) source, (VersionedDocumentInfo)documentInfo);
    }

    public DocumentImpl(CommandDispatcher commandDispatcher, PrefetchAdvice advice, MiniDataContainerVersion source) throws BaseException
    {
        // The document is found through the container id of the version's CVersion, not the
        // version's own id.
        this(commandDispatcher, advice, fetchDocument(commandDispatcher, new Uuid(source.getCVersion().getIdentifier().toString())));
    }
    public DocumentImpl(CommandDispatcher commandDispatcher, PrefetchAdvice advice, DataContainer source) throws BaseException
    {
		this(commandDispatcher, source, new DocumentInfo(source.getIdentifier(), source.getName()));
        // Only this constructor refreshes the info; the protected one leaves it as passed.
        updateInfo(advice);
    }

    protected DocumentImpl(CommandDispatcher commandDispatcher, DataContainer source, DocumentInfo documentInfo) throws BaseException
    {
		super(commandDispatcher, source, documentInfo);
    }

	/**
     * Build a document for the repository object identified by the DocumentInfo
     * @param commandDispatcher - Command Dispatcher
	 * @param documentInfo - Document info
     * @exception BaseException if an error occurs
	 */
    public DocumentImpl(CommandDispatcher commandDispatcher, DocumentInfo documentInfo) throws BaseException
    {
		// fetchDocument returns null for NULL_UUID, and that null is handed to the superclass
		// unchanged.
		super(commandDispatcher, fetchDocument(commandDispatcher, documentInfo.getIdentifier()), documentInfo);
	}

    public static DataContainer fetchDocument(CommandDispatcher commandDispatcher, Uuid identifier) throws BaseException
	{
        // A NULL_UUID identifier yields null without submitting a command.
        if(identifier.equals(PublisherConst.NULL_UUID))
        	return null;
		return (DataContainer) commandDispatcher.submit(new GetContainerCommand(identifier.toString()));
    }

	void updateInfo(PrefetchAdvice advice) throws BaseException
	{
		super.updateInfo(advice);
        DocumentInfo documentInfo = (DocumentInfo) getInfo();
		documentInfo.setMaximized(getMaximized());
		documentInfo.setExpirationDate(getExpirationDate());
		documentInfo.setClientFileName(getClientFileName());
	}

	/**
	 * The info values are written onto the container before the base update sends it.
	 */
	public void update() throws BaseException
	{
        DocumentInfo documentInfo = (DocumentInfo) getInfo();
		setMaximized(documentInfo.getMaximized());
		setExpirationDate(documentInfo.getExpirationDate());
		setClientFileName(documentInfo.getClientFileName());

		super.update();
		return;

	}
	public ContainerVersion updateVersionProperties(VersionInfo info, Version version_) throws BaseException, TransformerException {
		DataContainerVersion newVersion = (DataContainerVersion) super.updateVersionProperties(info, version_);

		DocumentVersionInfo versionInfo = (DocumentVersionInfo) info;
		// A blank or whitespace-only client name falls back to the container's name.
		String client = versionInfo.getClientFileName().trim();
		if(client.equals(""))
		{
			client = ((DataContainer) newVersion.getVersionable()).getName();
		}
		newVersion.setClientFilename(client);

		return newVersion;
	}

    /**
     * Delete the object from the ASE repository
     * @exception BaseException if an error occurs
     */
    public void delete() throws BaseException
    {
        m_dispatcher.submit(new DeleteContainerCommand(getTAPIDataContainer()));
    }
    
    /** Create a new object in the ASE repository using the DocumentInfo
    * @exception BaseException if an error occurs
    * @return Uuid Identifier for the new object
    **/
    public Uuid create(PrefetchAdvice advice) throws BaseException{
		try {
			DocumentInfo docInfo = (DocumentInfo)getInfo();
			// data format 0: no data available
			if(docInfo.getDataFormat()==VersionInfo.NULL_DATA)
			{
				throw new BaseException("publisher", "PUB_FileUnavailable", PublisherConst.NULL_LIST);
			}
			// The newest version becomes active. For example, 3 versions give index 2.
			docInfo.setActiveVersion(docInfo.getVersionCount() - 1);

		
			// we need to give a client file name; when none is given use the document name
			String clientFileName = docInfo.getClientFileName();
			// Only null is replaced; an empty string is kept as given.
			if(clientFileName==null) {
				clientFileName = docInfo.getName();
				docInfo.setClientFileName(clientFileName);
			}
			File dataFile=null;
			byte[] dataBuffer = null;
			// data format 2: raw data is a byte array
			if(docInfo.getDataFormat()==VersionInfo.BYTE_DATA)
			{
				dataBuffer=(byte[])docInfo.getRawData();
			} else {
				dataFile = getDataFile(docInfo);
			}
			
			StoreDataCommand storeCommand=null;
			// The file form takes no client file name, while the byte form passes clientFileName
			// explicitly.
			if(dataFile!=null)

			{
				storeCommand = new StoreDataCommand(
										docInfo.getName(),
										docInfo.getDescription(),
										getMetaType(),
										dataFile,
										docInfo.getBrowsable(),
										docInfo.getVersionName(),
				                        docInfo.getPublisherRating().getValue()
										);
			}
			else
			{
				storeCommand = new StoreDataCommand(
										docInfo.getName(),
										docInfo.getDescription(),
										getMetaType(),
										dataBuffer,
										docInfo.getBrowsable(),
										clientFileName,
										docInfo.getVersionName(),
				                        docInfo.getPublisherRating().getValue()
										);
			}
			// create lets the server rename on a name clash; loadDocument sets this to false.
			storeCommand.setOkToRename( true );
		
			setTransferable(m_dispatcher.submit(storeCommand));
			if(dataFile!=null)
			{
				// The local data file is deleted once the store command has returned.
				SimpleUtility.deleteFile(dataFile, "DocumentImpl.create()");
			}
			// The flag is set only while update and updateInfo run for the new document.
			m_created=true;
		
			setUpdateAdvice(advice);
			// update writes the info onto the stored container first; updateInfo then reads the
			// server values back into the info.
			update();
			updateInfo(advice);
			m_created=false;
			return getIdentifier();
		} catch(IOException e) {
			throw new BaseException("publisher", e);
		}
	}

	private MetaType getMetaType() throws BaseException {
		DocumentInfo docInfo = (DocumentInfo)getInfo();
		MetaType mt;
		if(s_unknown==null) s_unknown = ObjectTypeImpl.fetchObjectType(m_dispatcher, "unknown");
		// With no object type, the type is derived from the text after the last dot. For example,
		// "report.v2.pdf" gives "pdf".
		if(docInfo.getObjectType().isNull()) {

			String clientFileName = docInfo.getClientFileName();

			// A name without a dot gets the "unknown" type. A trailing dot yields an empty
			// extension, which is still looked up.
			if(clientFileName == null || clientFileName.lastIndexOf(".") == -1){
				mt = s_unknown;
			} else {

				String fileExtension = clientFileName.substring(clientFileName.lastIndexOf(".") + 1);
				FileExtension fe = ObjectTypeImpl.fetchFileExtension(m_dispatcher, fileExtension);
				mt = fe.getPrimary();
				// The first active MetaType of the extension wins over the primary one. The
				// primary is kept only if none is active.
				for (int i = 0; i < fe.getMetaTypeList().size(); ++i) {
					MetaType tmp = fe.getMetaTypeList().elementAt(i);
					if (tmp.getActiveFlag()) {
						mt = tmp;
						break;
					}
				}
				if (mt == null) {
					mt = s_unknown;
				}
			}			
		} else {
			// An explicit object type is used as is, taking the first result of the lookup.
			MetaType mts[] = ObjectTypeImpl.getMetaTypes(m_dispatcher, new Uuid[] {docInfo.getObjectType()});
			mt = mts[0];
		}
		return mt;
	}

	/**
	 * Store a new document in the repository from the given data.
     * @param categoryPath - Path to category to store into
	 * @param name - Name
	 * @param Object_type - object type id string
	 * @param data - object data which can be a File Object for file data OR
     *		 			byte array in the case of byte data
	 * @param searchable - searchable boolean
	 * @param description - Description
	 * @param keywords - Keywords string array
	 * @param autoDelete - auto delete boolean
	 * @param custProps - String[][]
	 * @param expirationDate - Date
	 * @param exceptionsEnabled - exceptions enabled
	 * @param exceptionText - the Exception text
	 * @param maxVersions - Maximum versions
     * @param versionName - the version name
	 * @exception BaseException if an error occurs
	 * @return Uuid - identifier
	 */
    static Uuid loadDocument(CommandDispatcher commandDispatcher,
							String categoryPath,
							String name,
							String Object_type,
							Object data,
							boolean searchable,
							String description,
							String[] keywords,
							boolean autoDelete,
							String[][] custProps,
							Date expirationDate,
							boolean exceptionsEnabled,
							String[] exceptionText,
							int maxVersions,
                            String versionName
							) throws BaseException {
		boolean usingFile = true;
		Category saveCategory = null;

		// get the appropriate metatype
		MetaType mt;

		// A null type defaults to the "DataContainer" type.
		mt = (Object_type!=null)?ObjectTypeImpl.fetchObjectType(commandDispatcher, Object_type)
				                : ObjectTypeImpl.fetchObjectType(commandDispatcher, "DataContainer");

		if(custProps==null) custProps = new String[0][];
		if(keywords == null) keywords = PublisherIDLUtility.EMPTY_STRING_LIST;
		String cName = name;
		// For a File, name defaults to the file's name, and cName is always the file's name. For a
		// byte array, name is required and becomes cName. Any other data, including null, is
		// rejected.
		if(data instanceof File) {
			// File case
			File dataFile = (File)data;
			if(name==null) name = dataFile.getName();
			cName = dataFile.getName();
		} else if (data instanceof byte[]) {
			usingFile = false;
			if(name==null)
				throw new BaseException("publisher", "PUB_NullArgument", new String[] {"name"});
		} else
			throw new BaseException("publisher", "PUB_NullArgument", new String[] {"objectData"});
	
		// Handle the defaulting of the category
        if(categoryPath!=null) {
            // The dispatcher's active category is switched for the store and restored in finally.
            // Errors while restoring are ignored. Nothing is restored if no category was active
            // before.
            saveCategory = commandDispatcher.getActiveCategory();
			commandDispatcher.setActiveCategory(categoryPath);
		}

		try {
			if(description==null) description = "";
			StoreDataCommand storeCommand;

			if(usingFile) {
				storeCommand = new StoreDataCommand(
									name,
									description,
									mt,
									(File)data,
									searchable
									);
			} else {
				storeCommand = new StoreDataCommand(
									name,
									description,
									mt,
									(byte[])data,
									searchable,
									cName
									);
			}
			// A name clash is not renamed here, and the data is stored uncompressed.
			storeCommand.setOkToRename(false);
			storeCommand.setCompress(false);

			DocumentImpl docImpl = new DocumentImpl(commandDispatcher, PrefetchAdvice.PARTIAL, (DataContainer)commandDispatcher.submit(storeCommand));
			docImpl.setKeywords(keywords);
			docImpl.setAutoDelete(autoDelete);
			docImpl.setExpirationDate(expirationDate);
			docImpl.setExceptionsEnabled(exceptionsEnabled);
			docImpl.setExceptionText(exceptionText);
			docImpl.setCustomProperties(custProps);
			docImpl.setMaxVersions(maxVersions);
			// The version name is applied to the first version, index 0.
			docImpl.setActiveVersion(0).setName(versionName);
			// The info must be refreshed from the setters above before update, because update
			// copies the info back onto the container.
			docImpl.updateInfo(PrefetchAdvice.PARTIAL);
			docImpl.update();
			return docImpl.getIdentifier();
		} catch(Exception e) {
			// A BaseException is rethrown unchanged; any other exception is wrapped.
			if(e instanceof BaseException) throw (BaseException)e;
			throw new BaseException(e);
		} finally {
	        if(saveCategory!=null) {
	        	try{
	        		commandDispatcher.setActiveCategory(saveCategory.getPath());
				} catch(Exception e) {
				}
			}
		}
    }

	/**
	 * Return the Transformer API representation of the DataContainer
	 * This is to remove dependency on the Transformer API from the Java API
	 */
	public DataContainer getTAPIDataContainer()
	{
		return((DataContainer)getTransferable());
	}

	/**
	 * Get the container version of the document.
	 * @return  -  The container version.
	 */
	public DataContainerVersion getDataContainerVersion() throws BaseException {
		return((DataContainerVersion)m_vmanager.getTAPIContainerVersion());
	}

	/**
	 * Not implemented; always throws a RuntimeException.
	 * @param	subject
	 */
	public void setFavorite (Subject subject)
		throws BaseException
	{
		throw new RuntimeException("not implemented");
	}

	/**
	 * Not implemented; always throws a RuntimeException.
	 * @param	subjects
	 */
	public void setFavorite (Subject[] subjects)
		throws BaseException
	{
		throw new RuntimeException("not implemented");
	}
	/**
	 * Not implemented; always throws a RuntimeException.
	 * @param	subject
	 */	
	public void removeFavorite (Subject subject)
		throws BaseException
	{
		throw new RuntimeException("not implemented");
	}
	/**
	 * Not implemented; always throws a RuntimeException.
	 * @param	subjects
	 */	
	public void removeFavorite (Subject[] subjects)
		throws BaseException
	{
		throw new RuntimeException("not implemented");
	}
	/**
	 * Get the maximized property of the document
     * @return  -  The maximized flag.
	 */
	public boolean getMaximized() throws BaseException {
		// The maximized flag is stored as the container's inlined flag.
		return getTAPIDataContainer().getInlined();
	}

	/**
	 * Set the maximized property of the document.
	 * @param	maximized -  The new maximized flag.
	 * @exception BaseException
	 */
	public void setMaximized(boolean maximized) throws BaseException {
		getTAPIDataContainer().setInlined(maximized);
	}

	/**
	 * Get the name of the data file when downloading.
	 * @return  -  The file name.
     * @exception BaseException
	 */
	public String getClientFileName() throws BaseException {
		// A null client file name is reported as "".
		return (getDataContainerVersion().getClientFilename()==null) ? "" : getDataContainerVersion().getClientFilename();
	}

    /**
	 * Set the name of the data file when downloading.
	 * <code>Null</code> derives the name from the document name and object type.
	 * @param	clientFileName
	 */
	public void setClientFileName(String clientFileName) throws BaseException {
		// A null name falls back to the document name, or to a fresh Uuid if that is null. The
		// first associated extension is added when there is no dot. For example, "Sales" with
		// extensions {"pdf"} becomes "Sales.pdf".
		if(SimpleUtility.equals(clientFileName,null))
		{
			clientFileName = getName();
			if(SimpleUtility.equals(clientFileName,null)) clientFileName = new Uuid(true).toString();
			if(clientFileName.lastIndexOf(".") == -1){
				ObjectType[] types = ObjectTypeImpl.getObjectTypes(m_dispatcher, new Uuid[] {getObjectType()});
				if(types!=null && types.length>0) {
					String[] extensions = types[0].getAssociatedExtensions();
					if(extensions!=null && extensions.length>0)
						clientFileName = clientFileName + "." +extensions[0];
				}
			}
		}
		// Any name starting with "tmp" is replaced by the document name, without an extension.
		if(clientFileName.startsWith("tmp")) clientFileName=getName();
        getDataContainerVersion().setClientFilename(clientFileName);
    }

	/**
	 * Get the Document Size.
	 * @return  -  The size of this document.
	 */
	public long getFileSize() throws BaseException {
		return (getDataContainerVersion().getFileSize());
	}

	/**
	 * Set the document data from the named file
	 */
	public void setData(String fileName) throws BaseException {
		setData(fileName, false);
	}

	/**
	 * Set the document data from the named file
	 */
	public void setData(String fileName, boolean okToRename) throws BaseException {
		setData(fileName, getDataContainerVersion(), ((DocumentInfo)getInfo()).getVersionInfo().isDataUpdated(), okToRename);
	}
	
	public void setData(byte[] dataBuffer) throws BaseException {
		setData(dataBuffer, getDataContainerVersion(), ((DocumentInfo)getInfo()).getVersionInfo().isDataUpdated());
	}
	public void setData(String fileName, ContainerVersion version,
	                       boolean dataUpdated, boolean okToRename) throws BaseException
	{
		File file=new File(fileName);
		// The path must name an existing, readable, regular file.
		if(!file.exists()
				 || !file.canRead()
				 || !file.isFile())
		{
			throw new BaseException("publisher", "PUB_FileInvalid", new String[] {fileName});
		} else {
			try{
				DataContainerVersion genericVersion = (DataContainerVersion) version;
				// The data is replaced only when it is marked updated or the size differs. A
				// same-size change that is not marked updated is not sent.
				if(dataUpdated || SimpleUtility.lengthLowerBound(file) != genericVersion.getFileSize())
				{
					genericVersion.setData(file);
					genericVersion.setOkToRename( okToRename );
				}
			} catch(IOException e) {
				throw new BaseException("publisher", e);
            }
		}
	}

	public void setData(byte[] data, ContainerVersion newVersion, boolean dataUpdated) throws BaseException
	{
		// A null or empty array is rejected.
		if(data==null || data.length == 0) throw new BaseException("publisher", "PUB_FileInvalid", new String[] {"byte array"});
		// The data is replaced only when the length differs or it is marked updated.
		if(((DataContainerVersion) newVersion).getFileSize() != data.length 
		|| dataUpdated)
		{
			((DataContainerVersion) newVersion).setData(data);
		}
	}
}
