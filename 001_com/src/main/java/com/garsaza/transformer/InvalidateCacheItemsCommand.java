/*
 * Narrows the parent's cache invalidation to named entries: the inherited type code picks the
 * cache and idArray lists the identifiers to drop from it. Each identifier is invalidated one at a
 * time, except for the permission cache, which gets the whole list in one call. On the wire the
 * identifiers follow the parent's cache type code.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.authorization.PermissionFactory;

import java.io.File;

public class InvalidateCacheItemsCommand extends InvalidateCacheCommand
{
    private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG+InvalidationHelper.LOGGER_SUFFIX);
    /**
     * Stays null after the no-argument constructor until unmarshal fills it; the array constructor
     * keeps the caller's array itself rather than a copy.
     */
    protected String[] idArray = null;

    public InvalidateCacheItemsCommand()
    {        
    }

    public InvalidateCacheItemsCommand(int cacheType, String uuid)
    {
        super (cacheType);
        idArray = new String[] { uuid};
    }

    public InvalidateCacheItemsCommand(int cacheType, String[] uuids)
    {
        super (cacheType);
        idArray = uuids;
    }
    
    public Transferable execute(CommonServices services) throws TransformerException
    {
        // With no list there is nothing to invalidate; an empty array instead falls through and
        // every loop runs zero times.
        if (idArray == null)
        {
            return null;
        }
        
        int len = idArray.length;
        switch (cacheType) 
        {
        case InvalidationHelper.FOLDER_PATH_CACHE: 
            {
                for(int ii = 0; ii < len; ii++)
                {
                    FolderPathCache.invalidate(idArray[ii], false);
                }
            }
            break;

        case InvalidationHelper.FOLDER_CACHE:
            {
                for(int ii = 0; ii < len; ii++)
                {
                    Folder.invalidate(idArray[ii], false);
                }
            }
            break;
            
        case InvalidationHelper.PROGRAM_VERSION_CACHE:
            {
                for(int ii = 0; ii < len; ii++)
                {
                    ProgramVersionStorage.invalidate(idArray[ii], false);
                }
            }
            break;

        case InvalidationHelper.DATA_CONTAINER_CACHE:
            {
                for(int ii = 0; ii < len; ii++)
                {
                    DataContainerStorage.invalidateCacheMember(idArray[ii], false);
                }
            }
            break;

        case InvalidationHelper.CONTAINER_CACHE:
            {
                for(int ii = 0; ii < len; ii++)
                {
                    // ContainerCache.remove takes an Identifier here, so each string is converted
                    // before removal.
                    ContainerCache.remove(Identifier.createIdentifier(idArray[ii]), false);
                }
            }
            break;

        case InvalidationHelper.PERMISSION_CACHE:
            {
                // The permission checker receives all identifiers at once, converted from the
                // array by CommonHelper, rather than one call per entry.
                PermissionFactory.getChecker().invalidateCache(CommonHelper.convertStringList(idArray));
            }
            break;
        }

        if (log.isDebugEnabled())
        {
            // Only when debug is on: one line per identifier, naming the cache class looked up
            // from the type code.
            String className = InvalidationHelper.getCacheClass(cacheType).getName();
            for(int ii = 0; ii < len; ii++)
            {
                log.debug("Invalidate " + idArray[ii] + " in "+ className + " of " + services.getConfig().getName());
            }
        }
        
        return null;
    }

    public Transferable execute() throws TransformerException
    {
        return null;
    }

    public void marshal(TRCP trcp) throws Exception 
    {
        super.marshal(trcp);
        // Sent after super.marshal has written the cache type code, matching the read order in
        // unmarshal.
        trcp.sendStringArray(idArray);  
    }
    
    public void unmarshal(TRCP trcp, File tempDirectory) throws Exception
    {            
        super.unmarshal(trcp, tempDirectory);      
        idArray = trcp.receiveStringArray();        
    }

}
