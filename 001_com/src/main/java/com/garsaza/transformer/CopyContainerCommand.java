/*
 * Copies repository containers into a destination folder: either a given list of container ids, or
 * the contents of a source folder, optionally with its whole subfolder tree. The public
 * constructors check their arguments and store ids, folders or paths. execute resolves any paths
 * to folders and then takes one of three routes: a one-level folder copy, a breadth-first
 * recursive copy through populateSubFolders, or a plain item copy through copyItems. Each copied
 * or refused item becomes a CopyMiniContainer status entry in the returned ResultVector; most
 * failures are recorded or logged rather than thrown. A folder whose name already exists under the
 * destination is merged into that existing folder instead of being copied again.
 */
package com.garsaza.transformer;

import com.prilenor.one.mgmt.usage.utils.UsageTrackingUtility;
import com.garsaza.transformer.utils.ContainerUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class CopyContainerCommand extends RepositoryCommand
{
  private static final String className = "CopyContainerCommand";
  /**
   * Used only to test whether debug output is enabled; the messages themselves are written through
   * CommonServices.
   */
  private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG+className);
  /**
   * Ids for item-list mode; stays null when the command copies a folder.
   */
  private String[]           m_szSourceId = null;
  /**
   * Set by a constructor or resolved from m_strDestFolder in execute; in non-recursive folder mode
   * execute repoints it at the copied or merged folder.
   */
  private Folder             m_DestFolder = null;

  private Folder             m_SourceFolder = null;
  private String             m_strSourceFolder = null;
  private String             m_strDestFolder = null;

  /**
   * Only consulted when m_bFolderCopy is true.
   */
  private boolean            m_bRecurse = false;
  /**
   * Selects folder mode over id-list mode in execute; only the two folder constructors set it.
   */
  private boolean            m_bFolderCopy = false;

  /**
   * Cached lazily by getWAHandler and not marshalled, so an unmarshalled command looks the handler
   * up again.
   */
  private WARepository       m_WARepository = null;
  /**
   * Constructor for Serialization
   */
  CopyContainerCommand()
  {
  }
  /**
   * used for copying container from one folder to another
   * @param containerIDs 		- list of container ids
   * @param destFolder 			- target folder to which the container identified by containerID is to be copied 
   */
  public CopyContainerCommand(String[] containerIDs, Folder destFolder) throws TransformerException 
  {

    if (destFolder == null)
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_NULL_PARAMETER);
    // A null array and an empty array raise the same error.
    if (containerIDs == null ||  containerIDs.length == 0)
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_NULL_PARAMETER);
    m_szSourceId = containerIDs;
    m_DestFolder = destFolder;
  }
  /**
   * used for copying container from one folder to another
   * @param containerIDs 			- ids of the container
   * @param destfolderPath 		- the folder where container identified by containerIDs are to be copied 
   */
  public CopyContainerCommand(String[] containerIDs, String destfolderPath) throws TransformerException 
  {
    // An empty path is rejected like a null one.
    if (destfolderPath == null ||  destfolderPath.equals("") )
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_NULL_PARAMETER);
    if (containerIDs == null ||  containerIDs.length == 0)
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_NULL_PARAMETER);

    m_szSourceId = containerIDs;
    m_strDestFolder = destfolderPath;
  }
  /**
   * used for copying container from one folder to another
   * @param srcPath 			-  the source folder from where the containers are to be copied
   * @param destfolderPath - destination folder to which the container from the srcFolder is to be copied
   * @param recurse       - if true it will copy the whole tree rooted at srcPath
   */
  public CopyContainerCommand(String srcPath, String destfolderPath, boolean recurse) throws TransformerException 
  {

    if (destfolderPath == null ||  destfolderPath.equals("") )
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_NULL_PARAMETER);
    if (srcPath == null ||  srcPath.equals("") )
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_NULL_PARAMETER);

    m_strSourceFolder = srcPath;
    m_strDestFolder = destfolderPath;
    m_bRecurse = recurse;
    m_bFolderCopy = true;
  }
  /**
   * used for copying container from one folder to another
   * @param srcFolder - source folder from where the containers are to be copied
   * @param destfolder- destination folder to which the container from the srcFolder is to be copied
   * @param recurse   - if true it will copy the whole tree rooted at srcFolder
   */
  public CopyContainerCommand(Folder srcFolder, Folder destfolder, boolean recurse) throws TransformerException 
  {
    if (destfolder == null || srcFolder == null )
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_NULL_PARAMETER);

    m_SourceFolder = srcFolder;
    m_DestFolder = destfolder;
    m_bRecurse = recurse;
    m_bFolderCopy = true;
  }
  /**
   * Resolves paths, then dispatches on m_bFolderCopy and m_bRecurse; the returned ResultVector
   * holds one CopyMiniContainer per folder or item attempted, failures included.
   */
  public Transferable execute(CommonServices services) throws TransformerException{
    MiniContainer capture_um=null;
    MiniContainer save_um=null;
    QueryResultVector resultVector = null;
    ResultVector result = new ResultVector();
    ControlledContainer ui = null;
    
    // Holds the start time in milliseconds, passed as is to the usage tracker below.
    long duration =System.currentTimeMillis();
    // Look up the folders if we only have the paths
    //
    if (m_DestFolder == null )
      m_DestFolder = (Folder)new GetContainerCommand(m_strDestFolder).execute(services);
    // Only folder mode has a source; in id-list mode m_strSourceFolder is null.
    if (m_bFolderCopy && m_SourceFolder == null )
      m_SourceFolder = (Folder)new GetContainerCommand(m_strSourceFolder).execute(services);
    if (log.isDebugEnabled()) services.logDebug(this.toString());

    // One-level copy: reuse a same-named child of the destination or copy the folder itself, then
    // copy only the non-folder items directly inside the source.
    if ( m_bFolderCopy && !m_bRecurse ){
      Folder duplicate= childFolderCheck(services, m_SourceFolder, m_DestFolder);
      if ( duplicate != null ) {
        // Merge case: copying "Reports" into a destination that already holds "Reports" sends the
        // items into that existing folder and adds no folder entry to the result.
        m_DestFolder = duplicate;
      }
      else{
        CopyMiniContainer  retval = copySingleFolder(services,m_SourceFolder, m_DestFolder);
        result.addElement( retval );
        if ( retval.getStatus() != CopyMiniContainer.STATUS_SUCCESS ){
          // If the folder itself could not be copied, the result holds only that failure entry and
          // no items are tried.
          return result;
        }
        // Reloads the new copy by its id so the items land inside it rather than beside it.
        m_DestFolder  = getFolder( services, retval.getDestUuid() );
      }
      // Returns null when the folder holds no eligible items; copyItems then returns null as well.
      String ids[] = getItemsFromFolder(services, m_SourceFolder, false );
      ResultVector retval = copyItems(services,ids,m_DestFolder);
      result.append( retval );

    }else if ( m_bFolderCopy && m_bRecurse ){
      // Replaces the empty result; populateSubFolders builds the complete list itself.
      result = populateSubFolders(services, m_SourceFolder, m_DestFolder );
    }else{
      result = copyItems(services,m_szSourceId,m_DestFolder);
    }
    // report usage
    UsageTrackingUtility.trackCopyCommandUsageEvent(services, duration, result.size());
    if (log.isDebugEnabled()) 
      services.logDebug("CopyContainerCommand -- DEBUG -- Completed  Result Vector size is: "+result.size());
    return result;
  }
  public Transferable execute() {
    // Does no work; copying happens only in execute(CommonServices).
    return null;
  }
  /*
   * Method to check if a folder with the source folder's name already exists
   * in the given Dest Folder; returns that folder, or null if there is none
   */
  private Folder childFolderCheck(CommonServices services, Folder sourceFolder, Folder destFolder) throws TransformerException
  {
    Folder retval = null;
    QueryResultVector resultVector = null;
    MiniContainer capture_um = null;
    MiniContainer save_um    = null;
    // With no match, callers fall back to copySingleFolder.
    if ( sourceFolder == null || destFolder == null ) return null;
    try{
      String src_foldername = sourceFolder.getName();
      /*
       * Check If a folder of the same name exists in copy onto
       * the dest folder.
       */
      // Query the folders directly under the dest folder
      //
      Query queryObj = new Query();
      // Restricts the query to the "Category" meta type; only MiniFolder entries among the results
      // are compared below.
      queryObj.setMetaType(MetaType.get(services,null,"Category"));
      resultVector = (QueryResultVector)new QueryMiniContainersCommand(queryObj, destFolder).execute(services);
      int totalResults = resultVector.size();
      // Nothing to compare against
      if (totalResults == 0) return null;
      // The loop does not stop at a match, so if several children share the name the last one
      // fetched wins.
      for (int i= 0; i < totalResults; i++){
        capture_um = (MiniContainer)resultVector.elementAt(i);
        // Comparison uses String.equals, so names must match exactly, including case.
        if ( capture_um instanceof MiniFolder && capture_um.getName().equals(src_foldername) ){
          save_um = capture_um;
          GetContainerCommand getFolderCmd = new GetContainerCommand(save_um.getIdentifier().toString());
          retval = (Folder) getFolderCmd.execute(services);
        }
      }
    }catch(Exception e){
      // Any failure, including in GetContainerCommand, is only logged; retval is returned as it
      // stands, null if no match was fetched yet.
      services.logError(e.toString());
    }
    return retval;
  }
  /**
   * @param services
   * @param docIds - the list of the container ids that are to be copied
   * @param target - destination folder where the container identified by docIds are to be copied
   * @return given the 'target' folder, this method will attempt to copy each of the given documents
   *         into that folder. 
   *         it will also indicate specific details of what entity was not copied and for what reason.
   * @throws TransformerException
   */
  private ResultVector copyItems(CommonServices services,String docIds[], Folder target) 	throws TransformerException 
  {
    ControlledContainer control = null;
    ResultVector result = null;

    // Returns null, not an empty vector, when either argument is null.
    if ( target == null || docIds == null ) return (result);

    try{
      result = new ResultVector();
      try{
        // Write access is checked once for the target; if it fails, every id gets a
        // STATUS_NO_WRITE_PERMISSION entry and nothing is copied, e.g. three ids give three such
        // entries.
        verifyWritePrivilege(services, target);
      }catch(AuthorizationException ax){
        for ( int i=0; i<docIds.length; i++) 
        {
          CopyMiniContainer  retval = new CopyMiniContainer();
          retval.setStatus(CopyMiniContainer.STATUS_NO_WRITE_PERMISSION);
          retval.setSourceUuid(docIds[i]);
          retval.setExceptionMessage(ax.getMessage() 	);
          result.addElement( retval );
          if (log.isDebugEnabled()) services.logDebug(retval.toString());
        }
        return (result);
      }
      int length = 0;
      if (docIds != null) length = docIds.length;
      GetContainerCommand cmd = null;
      String id = null;
      // Each id adds exactly one entry in input order, from the fetch, read-check, copy or success
      // step, unless an unexpected exception ends the loop early.
      for (int i=0;i<length; i++) {
        cmd = new GetContainerCommand();
        // A fresh command per id, pointed at the id with refresh.
        cmd.refresh(docIds[i]);
        // Get the container.
        try{
          control = (ControlledContainer)cmd.execute(services);
        }catch(Exception ex ){
          CopyMiniContainer  retval = new CopyMiniContainer();
          retval.setStatus(CopyMiniContainer.STATUS_EXCEPTION_THROWN);
          retval.setSourceUuid(docIds[i]);
          retval.setExceptionMessage(ex.getMessage() 	);
          result.addElement( retval );
          if (log.isDebugEnabled()) services.logDebug(retval.toString());
          continue;
        }
        try{
          // Read access is checked per item, so one unreadable item does not stop the rest.
          verifyReadPrivilege(services, control );
        }catch ( AuthorizationException  ax ){
          CopyMiniContainer  retval = new CopyMiniContainer();
          retval.setStatus(CopyMiniContainer.STATUS_NO_READ_PERMISSION);
          retval.setSourceUuid(docIds[i]);
          retval.setExceptionMessage(ax.getMessage() 	);
          result.addElement( retval );
          if (log.isDebugEnabled()) services.logDebug(retval.toString());
          continue;
        }
        CopyMiniContainer copymini = null;
        try{
          // Containers of an analyzer meta type are copied by the WARepository handler, which
          // returns only the new id, so the success entry is built by hand.
          if ( ContainerUtil.isAnalyzerMetaType(control.getMetaType().getIdentifier()) ){
            // Use the WA handler
            WARepository waHandler = getWAHandler(services);
            // A missing handler or a null id is thrown into the catch below and becomes a
            // STATUS_EXCEPTION_THROWN entry, not an error to the caller.
            if ( waHandler == null )  throw new TransformerException("WA repository handler is not yet set.");
            id = waHandler.copyWADocument(docIds[i], control.getMetaType().getIdentifier().getValue(), target.getIdentifier().toString(), services.getUser().getIdentifier().toString(), services.getGroup().getName() );
            if ( id == null ) throw new TransformerException("WebAnalysis -- copyWADocument did not return a copied document.");
            copymini = new CopyMiniContainer();
            copymini.setStatus( CopyMiniContainer.STATUS_SUCCESS );
            copymini.setDestUuid(id);
            copymini.setSourceUuid(docIds[i]);
          }else{
            // Other containers copy themselves; their returned entry is added unchanged, whatever
            // its status.
            copymini = control.copy( services,  target   );
          }
        }catch(Exception ex ){
          CopyMiniContainer  retval = new CopyMiniContainer();
          retval.setStatus(CopyMiniContainer.STATUS_EXCEPTION_THROWN);
          retval.setSourceUuid(docIds[i]);
          retval.setExceptionMessage(ex.getMessage() 	);
          result.addElement( retval );
          if (log.isDebugEnabled()) services.logDebug(retval.toString());
          continue;
        }
        result.addElement(copymini);  
        if (log.isDebugEnabled()) services.logDebug(copymini.toString());
      }
    }catch(Exception e){
      // Unexpected failures are logged and the entries gathered so far are returned.
      services.logError(e.toString());
    }
    return result;
  }
  /**
   * @param services
   * @return get the web analysis handler
   */
  private WARepository getWAHandler(CommonServices services)   
  {
    // If the lookup returns null, it is tried again on the next call.
    if ( m_WARepository == null )
      m_WARepository = WARepository.getWARepositoryHandler(services);
    return m_WARepository;
  }
  /*
   * Method to do actual copy for CopyRecursive command
   *
   */
  private ResultVector populateSubFolders(CommonServices services, Folder sourceFolder, Folder destFolder) throws TransformerException {
    QueryResultVector resultVector = null;
    MiniContainer capture_um = null;
    MiniContainer save_um    = null;
    Folder parentFolder = null;
    Folder currentSource = null;
    ResultVector result = null;
    MiniFolder currentSourceFolder = null;
    ArrayList folderList = null;
    Folder dest_folder = null;
    Folder source_folder = null;
    int source_folder_size = 0; 
    boolean b_merge = false;
    TreeNode  tree_node = null;
    ArrayList foldersList=null;
    try{
      result = new ResultVector();


      // Maps each parent folder id string to the list of MiniFolder children beneath it, built
      // once for the whole subtree.
      HashMap folderMap = new HashMap();
      // The top folder is merged or copied exactly as in execute's one-level case.
      dest_folder  = childFolderCheck(services, sourceFolder, destFolder); 
      if ( dest_folder != null )
        b_merge = true;
      else{
        CopyMiniContainer  retval = copySingleFolder(services,sourceFolder, destFolder); 
        result.addElement( retval );
        // If the top folder cannot be copied, the walk stops with that failure as the only entry.
        if ( retval.getStatus() != CopyMiniContainer.STATUS_SUCCESS ) return result;
        dest_folder  = getFolder( services, retval.getDestUuid() );
      }
      String ids[] = getItemsFromFolder(services, sourceFolder, false );
      ResultVector retval = copyItems(services,ids,dest_folder);
      result.append( retval );

      createFolderTreeMap(services,folderMap,sourceFolder );
      // First level of the walk: the direct subfolders of the source.
      foldersList= getHash(folderMap,sourceFolder.getIdentifier().toString() );
      // Blank folderlist may throw NPE
      if ( foldersList!=null ){
        // Set the Current Folders under the source
        folderList = new ArrayList();
        for (int i=0; i< foldersList.size(); i++ ){
          currentSourceFolder =  (MiniFolder)foldersList.get(i);
          // Pairs each source child with its destination parent and whether that parent already
          // existed before the copy.
          tree_node = new TreeNode(dest_folder, b_merge, currentSourceFolder ); 
          folderList.add(tree_node);
        }
      }

      // step thru the tree
      ArrayList tempNode = null;
      // Breadth-first: each pass handles one depth level and gathers the next into tempNode; with
      // A holding B and C, and B holding D, pass one handles B and C, pass two D, then the list is
      // empty.
      while ( (folderList != null) && ( folderList.size() != 0) ) {
        source_folder = null;
        currentSource = null;
        tree_node = null;
        Folder new_source_folder  = null;
        tempNode = new ArrayList();
        for (int i=0, len=folderList.size(); i< len; i++ ) {
          tree_node =(TreeNode)folderList.get(i);
          String source_uuid = tree_node.m_SourceFolder.getIdentifier().toString();
          // The map holds MiniFolder entries, so the full Folder is fetched for copying and
          // querying.
          source_folder  =  getFolder( services, source_uuid );
          boolean new_bmerge = false;
          new_source_folder = null;
          // Only under a pre-existing parent can a same-named folder already exist; under a fresh
          // copy the folder is always copied.
          if ( tree_node.m_bDestMerge == true  && tree_node.m_DestFolder != null ){
            new_source_folder = childFolderCheck(services, source_folder, tree_node.m_DestFolder ); 
            if ( new_source_folder  != null )
              new_bmerge= true ;
          }
          if ( new_source_folder == null){
            new_bmerge= false ;
            CopyMiniContainer  copied = copySingleFolder(services,source_folder, tree_node.m_DestFolder );
            result.addElement( copied );
            // One failed subfolder copy stops the whole walk; folders not yet reached are neither
            // copied nor reported.
            if ( copied.getStatus() != CopyMiniContainer.STATUS_SUCCESS ) return result;
            new_source_folder  = getFolder( services, copied.getDestUuid() );
          }
          // new_source_folder here holds the destination folder, existing or newly copied, that
          // receives this folder's items.
          ids = getItemsFromFolder(services, source_folder, false );
          retval = copyItems(services,ids,new_source_folder);
          result.append( retval );

          // Children are looked up by the source folder's id, because the map was built from the
          // source tree.
          ArrayList subFolders = getHash(folderMap, source_uuid );
          // Blank folderlist may be null
          if ( subFolders!=null ){

            foldersList= new ArrayList();
            for (int k=0; k< subFolders.size(); k++ ){
              currentSourceFolder =  (MiniFolder)subFolders.get(k);
              // Children carry this folder's merge flag, so merging continues only down branches
              // that already existed.
              tree_node = new TreeNode(new_source_folder, new_bmerge , currentSourceFolder ); 
              foldersList.add(tree_node);
            }
          }else foldersList= null;
          if ( foldersList != null  ) tempNode.addAll( foldersList );
        }
        folderList = tempNode;
      }
    }catch(Exception e){
      // Exceptions are logged and the partial result is returned.
      services.logError(e.toString());
    }
    return result ;
  }
  /**
   * Indexes the whole source subtree, using one recursive query, into parent-to-children lists
   * used by populateSubFolders.
   */
  private void createFolderTreeMap(CommonServices services,HashMap map,Folder  sourceFolder) throws TransformerException {
    QueryResultVector resultVector = null;
    MiniContainer capture_um = null;
    MiniContainer save_um    = null;
    MiniFolder  parentFolder = null;
    // Query all folders below the source folder
    //
    Query queryObj = new Query();
    queryObj.setMetaType(MetaType.get(services,null,"Category"));
    queryObj.setRecursive(true);
    resultVector = (QueryResultVector)new QueryMiniContainersCommand(queryObj, sourceFolder).execute(services);

    int totalResults = resultVector.size();
    // index each result.
    for (int i= 0; i < totalResults; i++){
      capture_um = (MiniContainer)resultVector.elementAt(i);
      // Entries that are not MiniFolder are ignored; only folders shape the tree.
      if (capture_um instanceof MiniFolder){
        save_um = capture_um;
        parentFolder = (MiniFolder)capture_um;
        //
        // Group the folder under its parent folder id as the key
        // Folders with an empty parent id are not added to the map
        //
        putHash(map,  parentFolder );
      }
    }
  }

  /**
   * Appends the folder to the list under its parent's id string, creating the list for the first
   * child.
   */
  private void putHash(HashMap map,MiniFolder folder ){
    String parent_id = null;
    String child_id = null;
    ArrayList list = null;

    if (folder != null && map != null ) {

      // A folder with no parent reference keeps parent_id null; its list then goes under the null
      // key, which getHash never looks up.
      if (folder.getParentFolder() != null ){
        parent_id = folder.getParentFolder().toString();
        if ( parent_id == null || parent_id.equals("") )
          return;
      }
      list = getHash(map, parent_id );
      if (list == null  ){
        list = new ArrayList();
        list.add(folder);
        map.put( parent_id, list);
      }else
        list.add(folder);
    }
  }
  /*
   * Method to get the list of folders
   */
  private ArrayList getHash(HashMap map, String folderId ){
    ArrayList list = null;
    // A null or empty id, or a null map, yields null, which callers treat as having no children.
    if (folderId != null && ( !folderId.equals("")) &&  map != null )
      list = (ArrayList)map.get(folderId);
    return list;
  }
  /*
   * Retrieve the Folder
   */
  private Folder getFolder(CommonServices services, String id) throws TransformerException{
    GetContainerCommand getFolderCmd = null;
    ControlledContainer retval = null;
    Folder folder = null;
    try {
      getFolderCmd = new GetContainerCommand(id);
      // Other runtime exceptions are not caught here and reach the caller.
      retval = (ControlledContainer) getFolderCmd.execute(services);

      // Returns null when the id resolves to a container that is not a Folder or the lookup throws
      // TransformerException.
      if ( retval instanceof  Folder )
        folder = (Folder) retval ;
    }catch(TransformerException e){
      services.logError(e.toString());
      services.logError("CopyContainerCommmand::getFolder -- The folder id: "+id+" could not be retrieved.");
    }
    return folder;
  }

  private CopyMiniContainer  copySingleFolder(CommonServices services, Folder sourceFolder, Folder destFolder) throws TransformerException
  {
    CopyMiniContainer retval = new CopyMiniContainer();
    // Null arguments give a STATUS_UNDETERMINED entry with no source id.
    if ( sourceFolder == null || destFolder == null ) {
      services.logError("CopyContainerCommmand::copySingleFolder -- Null Parameters.");
      retval.setStatus( CopyMiniContainer.STATUS_UNDETERMINED );
      return retval;
    }
    try{
      // On success the entry from Folder.copy replaces the placeholder; on failure the placeholder
      // built above is filled in instead.
      retval  =  sourceFolder.copy( services,  destFolder );
    } catch ( Exception e){
      services.logError(e.toString());
      services.logError("CopyContainerCommmand::copySingleFolder -- The CC Name: "+sourceFolder.getName()+" ID: "+sourceFolder.getIdentifier()+ "could not be copied.");
      retval.setStatus(CopyMiniContainer.STATUS_EXCEPTION_THROWN);
      retval.setSourceUuid(sourceFolder.getIdentifier().toString());
      retval.setExceptionMessage(e.getMessage());
    }
    return retval;
  }
  private String[] getItemsFromFolder(CommonServices services, Folder folder , boolean b_includeFolders) throws TransformerException
  {
    // Returns null, not an empty array, when nothing is collected or the query fails.
    String docId [] = null;
    QueryResultVector  resultVector = null;
    MiniContainer maxicontainer      = null;
    ControlledContainer retval = null;
    try{
      ArrayList ids = new ArrayList();
      // Query all items in the folder
      //
      Query queryObj = new Query();
      // No meta type is set, so every kind of container in the folder is returned.
      resultVector = (QueryResultVector)new QueryMiniContainersCommand(queryObj, folder).execute(services);
      int totalResults = resultVector.size();
      // Collect the ids of the items to copy; programs other than SQR programs are skipped
      for (int i= 0; i < totalResults; i++){
        maxicontainer = (MiniContainer)resultVector.elementAt(i);
        if ( maxicontainer  == null )
          continue;
        // Folders are skipped unless b_includeFolders is true; the calls in this class pass false.
        if ( b_includeFolders == true || ! (maxicontainer instanceof MiniFolder )){
          if ( (maxicontainer instanceof MiniProgram )  && (!  ( maxicontainer instanceof MiniSQRProgram ) )) {
            continue;
          }
          ids.add(maxicontainer.getIdentifier().toString());
        }
      }
      // Leaves docId null for a folder with no eligible items.
      if (! ids.isEmpty() ){
        docId = new String [ids.size()];
        ids.toArray(docId);
      }

    } catch ( Exception e){
      services.logError(e.toString());
      services.logError("CopyContainerCommmand::getItemsFromFolder -- The CC folder Name: "+folder.getName()+ "could not be queried.");
    }

    return docId;
  }
  /**
   * @param services
   * @param folder 
   * @throws TransformerException
   */
  private void verifyWritePrivilege(CommonServices services, Folder folder) throws TransformerException{
    // Check the context user for write access.
    if (!folder.canWrite(services.getUser()))
    {
      // Logs and throws AuthorizationException, which copyItems turns into
      // STATUS_NO_WRITE_PERMISSION entries.
      services.logError("CopyContainerCommmand::verifyWritePrivilege -- The user id: "+services.getUser()+" does not have write permission on. "+folder );
      throw
      new AuthorizationException("ErrorMessages", ErrorMessages.m_NO_WRITE_PERM, new Object[]{folder.getName()});
    }
  }
  /**
   * @param services
   */
  private void verifyReadPrivilege(CommonServices services, ControlledContainer container) throws TransformerException
  {
    // Check the context user for read permission
    if (!container.canRead(services.getUser()))
    {
      // Logs and throws AuthorizationException, which copyItems turns into a
      // STATUS_NO_READ_PERMISSION entry for that item.
      services.logError("CopyContainerCommmand::verifyReadPrivilege -- The user id: "+services.getUser()+" does not have read permission on "+container.getName() );
      throw 
      new AuthorizationException("ErrorMessages", ErrorMessages.m_NO_READ_ACCESS_TO_CONTAINER, new Object[]{container.getName()});
    }
  }
  public void marshal(TRCP trcp) throws Exception
  {
    // The base class fields go first; unmarshal reads in the same order.
    super.marshal(trcp);
    // The field order here must match unmarshal exactly; m_WARepository is not sent.
    trcp.sendStringArray(m_szSourceId);
    trcp.sendTransferable(m_DestFolder);
    trcp.sendTransferable(m_SourceFolder);
    trcp.sendString(m_strSourceFolder);
    trcp.sendString(m_strDestFolder);
    trcp.sendboolean(m_bRecurse);
    trcp.sendboolean(m_bFolderCopy);
  }
  public void unmarshal(TRCP trcp, File root) throws Exception
  {
    super.unmarshal(trcp, root);
    // Reads the fields in the order marshal writes them.
    m_szSourceId = trcp.receiveStringArray();
    m_DestFolder = (Folder)trcp.receiveTransferable(root);
    m_SourceFolder = (Folder)trcp.receiveTransferable(root);
    m_strSourceFolder = trcp.receiveString();
    m_strDestFolder = trcp.receiveString();
    m_bRecurse = trcp.receiveboolean();
    m_bFolderCopy = trcp.receiveboolean();

  }
  /**
   * Non Marshalling method. For debug purpose.
   */
  public String toString()
  {
    StringBuffer buf = null;
    buf = new StringBuffer();

    buf.append("CopyContainerCommand -- DEBUG -- Printing Results \n");

    // Source ids are not printed, and the recursion flag is printed only when a source folder is
    // set.
    if (m_SourceFolder !=  null) {
      buf.append("Copying Source Folder --> "+m_SourceFolder.getIdentifier().toString()+"\n");
      if (m_bRecurse == true) buf.append("Recursive Copying --> TRUE\n");
      else buf.append("Recursive Copying --> FALSE\n");
    }
    if (m_DestFolder !=  null) {
      buf.append("Copying To Dest Folder --> "+m_DestFolder.getIdentifier().toString()+"\n");
    }
    return buf.toString();
  }
  public void print(int ind)
  {
    super.print(ind);
    // Treats a null id array as zero ids, so folder-mode commands print a count of 0.
    int len = m_szSourceId == null ? 0 : m_szSourceId.length;
    printObject(ind+1, "Document Id Count: ", new Integer(len));
    for (int i = 0; i < len; i++)
      printLine(ind+2,  m_szSourceId[i]);

      printTransferable(ind+1, m_DestFolder,"m_DestFolder");
      printTransferable(ind+1, m_SourceFolder,"m_SourceFolder");
      printObject(ind+1, "m_strSourceFolder", String.valueOf(m_strSourceFolder));
      printObject(ind+1, "m_strDestFolder", String.valueOf(m_strDestFolder));
      printObject(ind+1, "m_bRecurse", new Boolean(m_bRecurse));
      printObject(ind+1, "m_bFolderCopy", new Boolean(m_bFolderCopy));

  }
  /**
   * One pending folder in the breadth-first walk of populateSubFolders.
   */
  private static final  class TreeNode {

    Folder m_DestFolder = null;
    MiniFolder  m_SourceFolder = null;
    /**
     * True when m_DestFolder existed before this copy, so a same-named child may already be inside
     * it.
     */
    boolean   m_bDestMerge = false;

    TreeNode(Folder dest, boolean merge, MiniFolder source )
    {
      m_DestFolder = dest;
      m_SourceFolder = source;
      m_bDestMerge = merge;
    }
  }
}
