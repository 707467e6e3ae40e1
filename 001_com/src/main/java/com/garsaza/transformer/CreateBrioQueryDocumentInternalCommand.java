/*
 * Creates a BrioQuery document on the server from bqy content sent by the client, either as a file
 * or as an in-memory byte array. The client builds the command with one of the constructors and
 * optional setters, and marshal writes the fields to TRCP. On the server, unmarshal reads them
 * back in the same order, then execute creates a Program holding the content and a
 * BrioQueryDocument with one version that points at that program's first version. The command runs
 * under a temporary role mask, which is always reset when execute finishes.
 */
package com.garsaza.transformer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Creates a BrioQuery document, together with its program, on the server.
 */
class CreateBrioQueryDocumentInternalCommand extends RepositoryCommand
{
   private static final String className = CreateBrioQueryDocumentInternalCommand.class.getName();
   private static String BRIO_QUERY_PRODUCT = "BrioQuery";

   /**
    * Content-type tags written before the payload in marshal: 0 means the payload follows as a
    * TransFile, and 1 means a length and raw bytes follow.
    */
   private static int m_file = 0;
   private static int m_mem = 1;
   private String m_docId;
   private ProgramVersion m_program_version;
   private String m_version_name;
   private String m_name;
   private String m_desc;
   private int m_pubRating;
   private QueryDBConnectivityList m_dbConnectivityList; 
   private JobActionList m_jobActions;
   private File    m_fileData;
   private byte[] m_byteData;
   private boolean m_browsable;
   private String m_clientFilename;
   private TransFile m_transFile;
   private boolean m_thinClientView;
   private Identifier m_identifierMask;
   /**
    * Null means no choice was made; marshal then sends NO_SECTIONS, so the receiving side always
    * holds a non-null value.
    */
   private SectionAttrForPregenEnum m_sectionAttrForPregenEnum = null;
   private BrioQuerySectionList m_section_list;
   /**
    * Lifespan in minutes; the default -1, or any negative value, leaves the document with no
    * expiration date in execute.
    */
   private int m_outputLifeSpan = -1;
   private boolean m_outputAutoDelete;
   
   CreateBrioQueryDocumentInternalCommand()
   {
   }

   /**
    * The file must be non-null, because its name is read right away as the client filename,
    * extension included.
    */
   public CreateBrioQueryDocumentInternalCommand(
            String name, 
            String description, File file, boolean browsable, 
            String version_name, 
            int publisherRating, QueryDBConnectivityList dbConnectivityList
            )
   throws BadParameterException
   {
      m_name = name;
      m_desc = description;
      m_fileData = file;         // bqy file is payload
      m_browsable = browsable;
      m_version_name = version_name;
      m_clientFilename = m_fileData.getName();		// get filename with extension
      if ( !PublisherRating.isValid(publisherRating) )
         throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_PUB_RATING, new Object[] {className, "setPublisherRating"}); 
      m_pubRating = publisherRating;
      m_dbConnectivityList = dbConnectivityList;
      m_program_version = null;
   }

   /**
    * Same as the file constructor, but also carries the output lifespan and auto-delete flag,
    * which the other constructors leave at -1 and false.
    */
   public CreateBrioQueryDocumentInternalCommand(
            String name, 
            String description, File file, boolean browsable, 
            String version_name, 
            int publisherRating, QueryDBConnectivityList dbConnectivityList,
            int outputLifeSpan, boolean outputAutoDelete
            )
   throws BadParameterException
   {
      m_name = name;
      m_desc = description;
      m_fileData = file;         // bqy file is payload
      m_browsable = browsable;
      m_version_name = version_name;
      m_clientFilename = m_fileData.getName();		// get filename with extension
      
      m_outputAutoDelete = outputAutoDelete;
      m_outputLifeSpan = outputLifeSpan;

      
      if(!PublisherRating.isValid(publisherRating))
      {
      	throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_PUB_RATING,
                          new Object[] {className, "setPublisherRating"});
      }
      m_pubRating = publisherRating;
      m_dbConnectivityList = dbConnectivityList;
      m_program_version = null;
   }


   /**
    * In-memory variant: the bytes carry no name of their own, so clientFilename is required and
    * null is rejected.
    */
   public CreateBrioQueryDocumentInternalCommand(
            String name, 
            String description, byte[] byteData, boolean browsable,
            String clientFilename, 
            String version_name, 
            int publisherRating, QueryDBConnectivityList dbConnectivityList
            )
   throws BadParameterException
   {
      m_name = name;
      m_desc = description;
      m_byteData = byteData;         // bqy file payload in memory
      m_browsable = browsable;
      if ( clientFilename == null)
         throw new BadParameterException("ErrorMessages", ErrorMessages.m_NO_CLIENTFILENAME, new Object[] {className, "CreateBrioQueryDocumentInternalCommand"});
      m_clientFilename = clientFilename;
      m_version_name = version_name;
      if ( !PublisherRating.isValid(publisherRating) )
         throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_PUB_RATING, new Object[] {className, "setPublisherRating"}); 
      m_pubRating = publisherRating;
      m_dbConnectivityList = dbConnectivityList;
      m_program_version = null;
   }

   /**
    * An empty or null id is ignored in execute, and the document keeps whatever id its constructor
    * gave it.
    */
   public void setIdentifier(String docId)
   {
      m_docId = docId;
   }

   public void setThinClientView(boolean thinClientView)
   {
      m_thinClientView = thinClientView;
   }

   public boolean getThinClientView()
   {
      return m_thinClientView;
   }

   public void setSectionAttributeForPregeneration(SectionAttrForPregenEnum attr_enum)
                 throws BadParameterException
   {
      m_sectionAttrForPregenEnum = attr_enum;
   }

 
   public void setBrioQuerySectionList(BrioQuerySectionList section_list)
   {
      m_section_list = section_list;
   }


   /**
    * Runs on the server after unmarshal, so m_fileData or m_byteData and m_transFile reflect what
    * was received.
    */
   public Transferable execute(CommonServices cs) 
   throws TransformerException
   {
      Folder F = cs.getFolder();
 
      /*
       * Verify permission to write.
       */
      if (!F.canWrite(cs.getUser())) {
          throw new AuthorizationException("ErrorMessages", ErrorMessages.m_NO_WRITE_PERM,
               new Object[] {F.getName()} );
      }

      /*
       * Look up the metatypes and the BrioQuery product, then create the
       * program holding the bqy data and the document with its first version.
       */
      new Keywords();
      MetaType.get(cs, "BrioQueryJob");

      MetaType.get(cs, "BrioQueryOutputCollection");

      Product P = getBrioQueryProduct(cs);
      Program program = null;
      BrioQueryDocument D = null;

      try {
         // Every lookup and create below runs with this role mask; the finally block restores the
         // normal roles even if creation throws.
         cs.setTemporaryRoleMask(m_identifierMask);

	 // convert memory-content to a disk file before creating program
	 fileOnDisk(cs);

	 // first create the program
	 CreateProgramCommand cpc = new CreateProgramCommand(
	        m_name, P, MetaType.get(cs, "BrioQueryProgram"), m_fileData, m_pubRating, m_outputLifeSpan, m_outputAutoDelete);

         // set client filename of the BrioQuery document
         if ( m_clientFilename != null)
            cpc.setClientFilename(m_clientFilename);
			
	 // The program must exist before the document, because the document version refers to the
	 // program's version.
	 program = (Program)cpc.execute(cs);

         // The content now belongs to the program, so the server-side copy in m_fileData is
         // deleted.
         tempFileCleanup();
	 // Only the first version of the newly created program is used as the data version.
	 m_program_version = (ProgramVersion)program.getContainerVersion(program.getVersions()[0]);

	 // the new document starts with a single version
	 BrioQueryDocumentVersion[] version_list = new BrioQueryDocumentVersion[1];
	 // The document's single version is numbered 1 and carries the caller's version name.
	 Version version_base = new Version(1, m_version_name);
         BrioQueryDocumentVersion version = new BrioQueryDocumentVersion(version_base,
								 null,
								 null,
								 null,
								 m_pubRating, 
								 m_program_version, // program data version
								 "*.bqy", 
								 m_dbConnectivityList,
								 m_jobActions
								 );
         version.setBrioQuerySectionList(m_section_list);
         version.setSectionAttributeForPregeneration(m_sectionAttrForPregenEnum);
	 
	 version_list[0] = version;
	 Date d = null;
	 
	 // Converts minutes to milliseconds; for example, a lifespan of 30 adds 30 * 60000 = 1,800,000
	 // ms to the current time.
	 long lifespan_milliseconds = 60*1000;
	 
     if (m_outputLifeSpan >= 0)
     {
    	 d = new Date();
        // expiration=> convert minutes into long
    	d.setTime(d.getTime() + (m_outputLifeSpan * lifespan_milliseconds));
     } 

	 // create doc with ptr to versionlist
	 D = new BrioQueryDocument(null,
                            m_name,
                            m_desc,
                            cs.getGroup(),		// ..group_id
                            new Date(),
                            new Date(), 
                            d,		// ..expiration
                            cs.getUser().getIdentifier().toString(),	// ..owner 
                            MetaType.get(cs, "application/x-brioquery"),
                            new Keywords(),
                            cs.getFolder().getIdentifier(),
			    m_browsable,
        	            m_outputAutoDelete, // ..autoDelete
        	            false, // internal
	    		    version_list,
	                    MetaType.get(cs, "BrioQueryOutputCollection"));
         D.setThinClientView(m_thinClientView);
         // A null or empty docId is skipped, so setDocId is called only for a non-empty id.
         if (m_docId == null || m_docId.length() <= 0) {
            // no document id given
         } else {
            D.setDocId(m_docId);
         }

	 // link the version back to its document
	 version.setVersionable(D);
 
         // This comes after setVersionable, so the version already points at its document when the
         // document is stored.
         D.create(cs);

	 // give the program the access control of the created document
	 program.setAccessControlId(D,cs);
      }
      finally {
         cs.resetTemporaryRoleMask();
      }
      return D;
   }


   /**
    * Asks the server for all products and returns the first one whose name is exactly "BrioQuery".
    * A null or empty result, or no match, throws a not-found error.
    */
   private Product getBrioQueryProduct(CommonServices cs) 
   throws TransformerException
   {
      Product P = null;
      
      ListProductsCommand lpc = new ListProductsCommand();
      ResultVector result = (ResultVector)cs.submit(lpc, cs.getSBInstance());
			
      for (int inx = 0; result != null && inx < result.size(); inx++)
         if ( ((Product)result.elementAt(inx)).getName().equals(BRIO_QUERY_PRODUCT) ) {
            P = (Product)result.elementAt(inx);
            break;
   	 }
			
      if (P == null ) 
         throw new TransformerException("ErrorMessages", ErrorMessages.m_CONTAINER_NOT_FOUND,
               new Object[]{"CreateBrioQueryDocumentInternalCommand", "getBrioQueryProduct", BRIO_QUERY_PRODUCT});
      return P;
   }

   /**
    * Makes sure m_fileData names a file on disk before the program is created. A received
    * TransFile takes priority, and bytes are written to a temp file only when no file is set yet.
    */
   private void fileOnDisk(CommonServices cs) 
   throws TransformerException
   {
      try {
	if ( m_transFile != null ) {		// file received through TRCP
            m_fileData = m_transFile.getFile();
	}
	else if ( m_fileData == null && m_byteData != null ) {	// memory
           // The temp file goes in the configured temp directory under a name from
           // TRCP.tempFileName; any IOException is logged and rethrown as a TransformerException.
           m_fileData = new File(cs.getConfig().getTempDirectory(),
                                 TRCP.tempFileName());
           FileOutputStream fos = new FileOutputStream(m_fileData);
           fos.write(m_byteData);
           fos.close();
	}
      }
      catch (IOException ae) {
         cs.log(ae);
         throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] {ae.getMessage()});
      } 
   }


   // delete the file written at the server. Ignore if cannot delete
   private void tempFileCleanup()
   {
      // Any failure to delete is swallowed, and the field is cleared in every case, so a second
      // call does nothing.
      if ( m_fileData != null ) {
         try {
            m_fileData.delete();
	 } catch ( Exception e )
            {}
	 m_fileData = null;
      }
   }


   public void setIdentifierMask(Identifier identifierMask) 
   {
      m_identifierMask = identifierMask;
   }

   /**
    * The no-argument form does nothing and returns null; creation needs CommonServices.
    */
   public Transferable execute() throws TransformerException
   {
      return null;
   }

   /////////////////////////////////////////////////////////////////////////////
   // TRCP marshaling and unmarshaling
   /////////////////////////////////////////////////////////////////////////////

   public void marshal(TRCP trcp) throws Exception 
   {
      super.marshal(trcp);
      trcp.sendString (m_name);
      trcp.sendString (m_desc);
      trcp.sendString (m_version_name);
      trcp.sendboolean (m_browsable);
      trcp.sendString (m_clientFilename);
      trcp.sendinteger (m_pubRating);

      // pass either in-memory data as content or on-disk data
      if (m_byteData != null) { 
        // The in-memory form sends the tag, then the length, then the bytes; receiveByteData reads
        // the same layout.
        trcp.sendinteger(m_mem);	// set content type
	trcp.sendinteger(m_byteData.length);
        trcp.sendBytes (m_byteData, m_byteData.length);
      }
      else {
        trcp.sendinteger(m_file);	// set content type
        // The length is cast to int only to compare it with 512*1024 = 524,288 bytes; files of
        // that size or larger are flagged as large on the TransFile.
        int file_len = (int)m_fileData.length();	// cast

	TransFile tf = new TransFile(m_fileData,false, false, false);
     	if (file_len >= 512*1024 )
	     tf.setIsLargeFile( true);

        trcp.sendTransferableWithoutHeader(tf);
      }
      trcp.sendTransferable (m_dbConnectivityList);

      trcp.sendTransferable (m_jobActions);

      trcp.sendboolean (m_thinClientView);
      trcp.sendString (m_docId);
      trcp.sendTransferableWithoutHeader(m_identifierMask);

      // The int value sent here is rebuilt into a SectionAttrForPregenEnum in unmarshal.
      if ( m_sectionAttrForPregenEnum != null ) {
         trcp.sendinteger(m_sectionAttrForPregenEnum.value());
      } else {
         trcp.sendinteger(SectionAttrForPregenEnum.NO_SECTIONS.value());
      }
      trcp.sendTransferable (m_section_list);
      
      trcp.sendinteger(m_outputLifeSpan);
      trcp.sendboolean(m_outputAutoDelete);
   }

   public void unmarshal(TRCP trcp, File tempDir) throws Exception 
   {
      super.unmarshal(trcp, tempDir);
      m_name = trcp.receiveString();
      m_desc = trcp.receiveString();
      m_version_name = trcp.receiveString();
      m_browsable = trcp.receiveboolean();
      m_clientFilename = trcp.receiveString ();
      m_pubRating = trcp.receiveinteger ();

      // Any tag other than m_mem is read as a file transfer; the received file becomes m_fileData,
      // and m_transFile is kept for fileOnDisk.
      int type = trcp.receiveinteger(); // content type
      m_fileData = null;
      if (type == m_mem) {
         int byteLength = trcp.receiveinteger();
         m_byteData = receiveByteData(trcp, byteLength);
      } else {
         // file content type.
         m_transFile =
              (TransFile) trcp.receiveTransferableWithoutHeader(tempDir);
          m_byteData = null;
          m_fileData = m_transFile.getFile();
      }
      m_dbConnectivityList = (QueryDBConnectivityList) trcp.receiveTransferable(tempDir);

      m_jobActions = (JobActionList) trcp.receiveTransferable(tempDir);

      m_thinClientView = trcp.receiveboolean();
      m_docId = trcp.receiveString();
      m_identifierMask = 
          (Identifier) trcp.receiveTransferableWithoutHeader(tempDir);

      // A new enum is always built from the received int, so a null sent as NO_SECTIONS comes back
      // as a NO_SECTIONS object rather than null.
      m_sectionAttrForPregenEnum = new SectionAttrForPregenEnum(trcp.receiveinteger());
      m_section_list = (BrioQuerySectionList) trcp.receiveTransferable(tempDir);
      
      m_outputLifeSpan = trcp.receiveinteger();
      m_outputAutoDelete = trcp.receiveboolean();
   }

   // read the in-memory content in chunks, so that storage grows only with the data received
   private static byte[] receiveByteData(TRCP trcp, int byteLength) throws Exception
   {
      // A negative length from the stream is rejected before any buffer is allocated.
      if (byteLength < 0)
         throw new IOException("Invalid content length: " + byteLength);
      // Buffers are capped at 64 KiB, so memory grows with the bytes actually read and not with
      // the announced length; a length of 0 gives an empty array without reading.
      int chunkSize = Math.min(byteLength, 64*1024);
      ByteArrayOutputStream bos = new ByteArrayOutputStream(chunkSize);
      byte[] chunk = new byte[chunkSize];
      int remaining = byteLength;
      // For example, 150,000 bytes are read as 65,536, then 65,536, then 18,928, after which
      // remaining reaches 0.
      while (remaining > 0) {
         int n = Math.min(remaining, chunk.length);
         trcp.receiveBytes (chunk, n);
         bos.write(chunk, 0, n);
         remaining -= n;
      }
      return bos.toByteArray();
   }

   public void print(int level)
   {
      super.print(level);
      printLine(level,"m_name ",m_name);
      printLine(level,"m_desc ",m_desc);
      printLine(level,"m_version_name ",m_version_name);
      printLine(level,"m_browsable ", m_browsable+"");
      printLine(level,"m_clientFilename ", m_clientFilename);
      printLine(level,"m_pubRating",new Integer(m_pubRating).toString());
      printTransferable(level,m_dbConnectivityList, "m_dbConnectivityList"); 

      printTransferable(level,m_jobActions, "m_jobActions"); 
      printLine(level, "m_thinClientView", m_thinClientView+"");
      printTransferable(level+1, m_identifierMask, "m_identifierMask");
   }
};
