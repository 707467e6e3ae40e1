/*
 * Clears every repository-side cache at once: the container, folder path, program version, data
 * container and folder caches, then the permission checker's cache through the current services.
 * It adds no fields and overrides no marshalling, logs the action both to the debug log and to
 * standard output, and returns null.
 */
package com.garsaza.transformer;

import com.prilenor.one.services.authorization.PermissionFactory;

public class InvalidateAllCachesCommand extends RepositoryCommand
{
    private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG+InvalidationHelper.LOGGER_SUFFIX);    
    
    public Transferable execute(CommonServices services) throws TransformerException
    {
        ContainerCache.clear(false);
        FolderPathCache.invalidateAll(false);
        ProgramVersionStorage.invalidateAll(false);
        DataContainerStorage.invalidateAll(false);
        Folder.invalidateAll(false);

        PermissionFactory.getChecker().invalidateAll(services, false);
        
        log.debug("Invalidate all caches in " + services.getConfig().getName());
        System.out.println("Invalidate all caches in " + services.getConfig().getName());        
        return null;
    }

    public Transferable execute() throws TransformerException
    {
        return null;
    }
    
}
