package com.garsaza.transformer;

import com.garsaza.transformer.utils.ContainerUtil;

import java.io.File;

/**
 * This command gets the containers matching a path and name, using privileged
 * access. The matches are looked up as mini containers first and then fetched
 * from the container cache.
 * If the specified path is just a folder, the folder itself is returned.
 */
public class PrivGetContainerBySmartCutCommand extends RepositoryCommand {
    
   
   /** The class name for throwing exceptions */
   private static final String className = PrivGetContainerBySmartCutCommand.class.getName();
   
   /** The path and name of the container (path ex: "/Documents/" , name ex: "myFile ppt" )*/
   private String m_pathAndName;
   
   // The version that's being asked for (0 for the latest, a positive number for that version)
   private int m_version;
   
   /** The meta type uuid to search for if needed */
   private Identifier m_metaTypeUuid;

   /**
    * When true, the query for matches is marked internal through Query.setInternal.
    */
   private boolean m_internal;

   /**
    * Leaves every field unset; unmarshal or refresh must fill them before execute runs.
    */
   PrivGetContainerBySmartCutCommand() {}
   
   /**
    * Constructs a PrivGetContainerBySmartCutCommand given all of the info needed
    * The metaTypeUuid should be null if not known.
    * @param _pathAndName the path and name of the container (path ex: "/Documents/" , name ex: "myFile ppt" )
    * @param versionNumber the version to ask for
    * @param metaTypeUuid the metaTypeUuid to search for or null
    */ 
   public PrivGetContainerBySmartCutCommand( String _pathAndName, int versionNumber,
                                 Identifier metaTypeUuid) {
       refresh(_pathAndName, versionNumber, metaTypeUuid);
   }   

   /**
    * Constructs a PrivGetContainerBySmartCutCommand given all of the info needed.
    * The version number is set to -1.
    * The metaTypeUuid should be null if not known.   
    * 
    * @param _pathAndName the path and name of the container (path ex: "/Documents/" , name ex: "myFile ppt" )
    * @param metaTypeUuid the metaTypeUuid to search for or null
    */ 
   public PrivGetContainerBySmartCutCommand( String _pathAndName, 
                                 Identifier metaTypeUuid) {
       // -1 is neither 0 nor positive, so the query keeps all versions and no specific version is
       // picked afterwards.
       refresh(_pathAndName, -1, metaTypeUuid);
   }   

   public void setInternal(boolean b) {
       m_internal = b;
   }
   
   /**
    * refresh the command info
    * @param version the version to ask for
    */
   public void refresh( String _pathAndName, int version, Identifier metaTypeUuid) {
       /* Set the instance varialbes to the values that will be used */
       m_pathAndName = _pathAndName;
       m_version = version;
       m_metaTypeUuid = metaTypeUuid;
   }
   
   
   
   /*
    * (non-Javadoc)
    * 
    * @see com.garsaza.transformer.CommandExecutor#execute(CommonServices
    *      commonServices)
    */
   public Transferable execute(CommonServices commonServices)
         throws TransformerException {
      // A match is kept only if it passes the privileged-object check. It is then replaced by the
      // full container from the cache at m_version. Matches that fail the check are dropped
      // without an error.
      ResultVector miniConts = getMiniContainers(commonServices);
      ResultVector resultVect = new ResultVector();
      for(int i=0; i< miniConts.size();i++ ) {
          MiniContainer aCont = (MiniContainer)miniConts.elementAt(i);
          if (ContainerUtil.isValidPrivilegedObject(aCont)) {
              ControlledContainer cntrlCont = 
                  ContainerCache.get(commonServices, aCont.getIdentifier().toString(), m_version, 
                          null, true);
              resultVect.addElement(cntrlCont);
          }
          
      }
      return resultVect;
   }

    /**
     * Splits m_pathAndName at its last '/'. For example, "/Documents/myFile ppt" gives folder
     * "/Documents" and name "myFile ppt", while "/" alone gives folder "/" and no name, so the
     * folder itself is returned.
     */
    private ResultVector getMiniContainers(CommonServices commonServices)
            throws TransformerException
    {
        ResultVector results = new ResultVector();
        if (m_pathAndName == null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_PATH,
                                            new Object[] { className, "execute", m_pathAndName });

        // Rejects a path with no '/' at all. Also rejects one ending in '/' unless it is the root
        // "/" itself, so "/Documents/" throws.
        int index = m_pathAndName.lastIndexOf('/');
        if (index == -1 || (index > 0 && index == m_pathAndName.length() - 1))
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_PATH,
                                            new Object[] { className, "execute", m_pathAndName });

        String folderPath;
        String name = null;
        
        // A '/' at index 0 means the folder is the root.
        if (index == 0) {
            folderPath = "/";
            
            if (m_pathAndName.length() > 1)
                name = m_pathAndName.substring(1);
        }
        else {
            folderPath = m_pathAndName.substring(0, index);
            name = m_pathAndName.substring(index + 1); 
        }
        
        String folderUuid;
        FolderPathCache folderPathCache = new FolderPathCache();
        Folder folder = null;
        boolean bFolderPathCacheReturnsSomething = true;
        // A cached UUID is enough to search by name. The folder object is fetched only on a cache
        // miss or when the folder itself was asked for.
        folderUuid = folderPathCache.lookupUUIDByPath(folderPath);
        if(folderUuid == null) {
            bFolderPathCacheReturnsSomething = false;
        }
        if(!bFolderPathCacheReturnsSomething || name == null) {
            GetFolderByPathCommand gfpCommand = new GetFolderByPathCommand(folderPath);
            gfpCommand.setPrivileged(true);
            // we need to get the folder
            folder = (Folder)gfpCommand.execute(commonServices);
            //we have the folder, so get the UUID
            folderUuid = folder.getIdentifier().toString();   
        }
        
        // folder is always set here, because a null name forces the fetch above.
        if (name == null) {
            // If they are asking for the folder, just wrap it in a mini folder
            ResultVector tmpLinks = new ResultVector();
            tmpLinks.addElement(new MiniFolder(folder));
            return tmpLinks;
        }

        Query query = new Query();
        query.setName(name);
        query.setMaxJobRuns(0);
        // Version 0 keeps one version per container. Any other value keeps all versions, so that a
        // positive version can be picked below.
        if (m_version == 0) {
            query.setMaxVersions(1);
            query.setOrderBy(3);
        }
        else
            query.setMaxVersions(-1);
        // A null meta type UUID means the search is not filtered by meta type.
        if (!Identifier.isNullUuid(m_metaTypeUuid))
            query.setMetaType(MetaType.get(commonServices, m_metaTypeUuid));
        query.setResolveLinks(true);
        query.setResolveCollections(0);
        query.setSPFOutputOptions(false);
        query.setSPFOutputHTMLContainers(false);
        query.setGeneratedBy(false);
        query.setGroupJobAndOutput(false);
        query.setUserAttributes(true);
        query.setInternal(m_internal);
        
        MiniContainerList mcList = null;
        // The list is closed in finally, whether makeList returns or throws.
        try {
            mcList = new MiniContainerList(commonServices, query);
            mcList.setPrivileged(true);
            results = mcList.makeList(folderUuid);
        }
        catch (TransformerException te) {
            throw te;
        }
        finally {
            if (mcList != null)
                mcList.close();
        }
        
        // An empty search result throws ContainerNotFoundException rather than returning an empty
        // vector.
        if (results == null || results.size() == 0)
            throw new ContainerNotFoundException("ErrorMessages", ErrorMessages.m_CONTAINER_NOT_FOUND,
                                                 new Object[] { className, "execute", m_pathAndName });

        // For a positive version, each versioned match is switched to that version. So is the
        // versioned target of a link. Other kinds of match are left as they are.
        if (m_version > 0)
        {
            for (int i = 0; i < results.size(); i++)
            {
                MiniContainer mc = (MiniContainer)results.elementAt(i);
                if (mc instanceof MiniVersionedContainer)
                    ((MiniVersionedContainer)mc).pickVersion(m_version);
                else if (mc instanceof MiniLink)
                {
                    MiniContainer refCont = ((MiniLink)mc).getReferencedContainer(); 
                    if (refCont instanceof MiniVersionedContainer)
                        ((MiniVersionedContainer)refCont).pickVersion(m_version);
                }
                        
            }
        }
        return results;
     }

   /* (non-Javadoc)
    * @see com.garsaza.transformer.CommandExecutor#execute()
    */
   public Transferable execute() throws TransformerException {
      return null;
   }

   /* (non-Javadoc)
    * @see com.garsaza.transformer.Transferable#marshal(com.garsaza.transformer.TRCP)
    */
   public void marshal(TRCP trcp) throws Exception {
      // Field order must match unmarshal: path, version, meta type UUID, internal flag.
      super.marshal(trcp);
      trcp.sendString(m_pathAndName);
      trcp.sendinteger(m_version);
      trcp.sendTransferable(m_metaTypeUuid);
      trcp.sendboolean(m_internal);
   }

   /* (non-Javadoc)
    * @see com.garsaza.transformer.Transferable#unmarshal(com.garsaza.transformer.TRCP, java.io.File)
    */
   public void unmarshal(TRCP trcp, File tempDir) throws Exception {
      super.unmarshal(trcp, tempDir);
      m_pathAndName = trcp.receiveString();
      m_version = trcp.receiveinteger();
      m_metaTypeUuid = (Identifier) trcp.receiveTransferable(tempDir);
      m_internal = trcp.receiveboolean();
   }

   /* (non-Javadoc)
    * @see com.garsaza.transformer.RepositoryCommand#print(int)
    */
   public void print(int numTabs) {
       printObject(numTabs, "pathAndName: ", m_pathAndName);
       printObject(numTabs, "Version: ", new Integer(m_version));
       printObject(numTabs, "m_metaTypeUuid:", m_metaTypeUuid);
   }

}
