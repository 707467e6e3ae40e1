/*
 * Invalidates one whole repository cache chosen by a numeric type code from InvalidationHelper,
 * and carries that code across the wire after the parent's fields. The services-based execute
 * dispatches on the code; the execute without services does nothing and returns null.
 */
package com.garsaza.transformer;

import com.prilenor.one.services.authorization.PermissionFactory;

import java.io.File;

public class InvalidateCacheCommand extends RepositoryCommand
{
    private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG+InvalidationHelper.LOGGER_SUFFIX);
    /**
     * One of the repository type codes 1 to 6; subclasses read it too, and the no-argument
     * constructor leaves it 0 until unmarshal sets it.
     */
    protected int cacheType;
    
    public InvalidateCacheCommand()
    {        
    }
    
    public InvalidateCacheCommand(int cacheType)
    {
        this.cacheType = cacheType;
    }
    
    public Transferable execute(CommonServices services) throws TransformerException
    {
        // A code outside 1 to 6, such as the 0 left by the no-argument constructor, matches no
        // case, so no cache is touched.
        switch (cacheType) 
        {
        case InvalidationHelper.FOLDER_PATH_CACHE: 
                FolderPathCache.invalidateAll(false);                
            break;

        case InvalidationHelper.FOLDER_CACHE:
                Folder.invalidateAll(false);                
            break;
            
        case InvalidationHelper.PROGRAM_VERSION_CACHE:
                ProgramVersionStorage.invalidateAll(false);
            break;

        case InvalidationHelper.DATA_CONTAINER_CACHE:
                DataContainerStorage.invalidateAll(false);
            break;

        case InvalidationHelper.CONTAINER_CACHE:
                ContainerCache.clear(false);                
            break;

        case InvalidationHelper.PERMISSION_CACHE:
                PermissionFactory.getChecker().invalidateAll(services, false);
            break;
        }
        log.debug("Invalidate " + InvalidationHelper.getCacheClass(cacheType).getName() + " in " + services.getConfig().getName());
                
        return null;
    }

    public Transferable execute() throws TransformerException
    {
        return null;
    }

    public void marshal(TRCP trcp) throws Exception 
    {
        super.marshal(trcp);
        // Written after the parent's fields; unmarshal must read it back in the same position.
        trcp.sendinteger(cacheType);        
    }
    
    public void unmarshal(TRCP trcp, File tempDirectory) throws Exception
    {            
        super.unmarshal(trcp, tempDirectory);      
        cacheType = trcp.receiveinteger(); 
    }

}
