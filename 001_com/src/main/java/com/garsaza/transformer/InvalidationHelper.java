/*
 * Maps cache classes to numeric type codes and back, sorts those codes into repository caches (1
 * to 6) and service broker caches (7 to 11), and broadcasts invalidation commands. A propagate
 * call turns the class into a code, builds a per-item or whole-cache repository command or a
 * service broker command from the code's range, marks it for broadcast with this agent's
 * configuration UUID as sender, and submits it to the service broker. The command classes use the
 * same codes to choose which cache to clear when they run.
 */
package com.garsaza.transformer;

import com.prilenor.one.services.authorization.PermissionChecker;

public class InvalidationHelper
{
    /**
     * Appended to a service package name to form the logger names used here and by the
     * invalidation commands.
     */
    public static final String LOGGER_SUFFIX = "Invalidation";
    private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG+LOGGER_SUFFIX);    
    public static final String BLACK_LIST = "repositories.blackList";
    
    /**
     * Codes 1 to 6 must stay contiguous because isRepositoryCacheType tests them as a range;
     * adding a cache also means adding it to getCacheClass, getCacheType and the switch of the
     * matching command.
     */
    public static final int FOLDER_PATH_CACHE = 1;
    public static final int FOLDER_CACHE = 2;
    public static final int PROGRAM_VERSION_CACHE = 3;
    public static final int DATA_CONTAINER_CACHE = 4;
    public static final int CONTAINER_CACHE = 5;
    public static final int PERMISSION_CACHE = 6;

    /**
     * Codes 7 to 11 are the range tested by isSBCacheType, whose upper bound is
     * WEBSQRIBESERVLET_CACHE itself, so a code above 11 would not count as a broker cache unless
     * that bound changes.
     */
    public static final int HOST_CACHE = 7;
    public static final int PRODUCT_CACHE = 8;
    public static final int SQRSUBSERVICE_CACHE = 9;
    public static final int DOMAINPROPS_CACHE = 10;
    public static final int WEBSQRIBESERVLET_CACHE = 11;
    
    /**
     *  Use the service broker to inform all SA's to invalidate a particular object in the specified cache.
     */
    public static void propagateCacheInvalidation(CommonServices services, java.lang.Class cacheClass, String uuid)
    {
        // The code is looked up before the null checks; an unknown class gives 0, which falls in
        // neither range and ends in the warning below.
        int cacheType = getCacheType(cacheClass);
        
        if (services == null || uuid == null)
        {            
            return;
        }
        
        Command command = null;
        if (isRepositoryCacheType(cacheType))
        {
            command = new InvalidateCacheItemsCommand(cacheType, uuid);
        }
        else if (isSBCacheType(cacheType))
        {
            // Broker caches are only cleared whole, so for codes 7 to 11 the uuid is dropped; for
            // example Host.class gives 7 and a command to invalidate the whole host cache is
            // broadcast.
            command = new InvalidateSBCachesCommand().addCacheType(cacheType);
        }
        else
        {
            log.warn("Unknown cache class " + cacheClass.getName());
            return;
        }
        
        command.setBroadcast(true);
        command.setSenderAgent(services.getConfig().getUuid().toString());
                
        // A submission failure is logged as a warning and swallowed, so callers of either
        // propagate method never see an exception.
        try
        {
            if (log.isDebugEnabled())
            {
                log.debug(services.getConfig().getName() + " initializes invalidation of " + uuid);
            }
            services.submit(command, services.getSBInstance());
        } 
        catch (TransformerException e) 
        {
            log.warn("Unable to propagate cache invalidation");
        }
    }

    /**
     *  Use the service broker to inform all SA's to invalidate the whole specified cache.
     */
    public static void propagateCacheInvalidation(CommonServices services, java.lang.Class cacheClass)
    {
        int cacheType = getCacheType(cacheClass);        
        
        if (services == null)
        {            
            return;
        }
        
        Command command = null;
        // Same dispatch as the per-item variant, but a repository code builds a whole-cache
        // InvalidateCacheCommand; for example ContainerCache.class gives 5 and the whole container
        // cache is cleared when it runs.
        if (isRepositoryCacheType(cacheType))
        {            
            command = new InvalidateCacheCommand(cacheType);
        }
        else if (isSBCacheType(cacheType))
        {
            command = new InvalidateSBCachesCommand().addCacheType(cacheType);
        }
        else
        {
            log.warn("Unknown cache class " + cacheClass.getName());
            return;
        }        

        command.setBroadcast(true);
        command.setSenderAgent(services.getConfig().getUuid().toString());
                
        try
        {
            if (log.isDebugEnabled())
            {
                log.debug(services.getConfig().getName() + " initializes invalidation of cache");
            }
            services.submit(command, services.getSBInstance());
        } 
        catch (TransformerException e) 
        {
            log.warn("Unable to propagate cache invalidation");
        }
    }
    
    /**
     * @param cacheType
     * @return the class of the cache with the given type, or null if the type is unknown
     */
    public static Class getCacheClass(int cacheType)
    {
        // Inverse of getCacheType; an unknown code, including 0, returns null.
        switch (cacheType) 
        {
        case FOLDER_PATH_CACHE: 
                return FolderPathCache.class;                

        case FOLDER_CACHE: 
                return Folder.class;                

        case PROGRAM_VERSION_CACHE:
                return ProgramVersionStorage.class;

        case DATA_CONTAINER_CACHE:
                return DataContainerStorage.class;
                
        case CONTAINER_CACHE:
                return ContainerCache.class;
                
        case PERMISSION_CACHE:
                return PermissionChecker.class;
                
        case HOST_CACHE:
                return Host.class;
                
        case PRODUCT_CACHE:
                return Product.class;    
            
        case SQRSUBSERVICE_CACHE:
            return SQRSubService.class;    
            
        case DOMAINPROPS_CACHE:
            return DomainProperties.class;    
            
        case WEBSQRIBESERVLET_CACHE:
            return WebsqribeServlet.class;    
        }
        
        return null;
    }
    
    /**
     * Compares exact classes with equals, so a subclass of a listed class is not recognised and
     * yields 0.
     */
    public static int getCacheType(Class cacheClass)
    {        
        if (cacheClass.equals(FolderPathCache.class))
            return FOLDER_PATH_CACHE;
        
        if (cacheClass.equals(Folder.class))
            return FOLDER_CACHE;

        if (cacheClass.equals(ProgramVersionStorage.class))
            return PROGRAM_VERSION_CACHE;

        if (cacheClass.equals(DataContainerStorage.class))
            return DATA_CONTAINER_CACHE;

        if (cacheClass.equals(ContainerCache.class))
            return CONTAINER_CACHE;

        if (cacheClass.equals(PermissionChecker.class))
            return PERMISSION_CACHE;
            
        if (cacheClass.equals(Host.class))
            return HOST_CACHE;
            
        if (cacheClass.equals(Product.class))
            return PRODUCT_CACHE;
            
        if (cacheClass.equals(SQRSubService.class))
            return SQRSUBSERVICE_CACHE;
            
        if (cacheClass.equals(DomainProperties.class))
            return DOMAINPROPS_CACHE;

        if (cacheClass.equals(WebsqribeServlet.class))
            return WEBSQRIBESERVLET_CACHE;
        
        return 0;
    }

    /**
     * 
     * @param cacheClass
     * @return true if the class represents a cache which is in SB
     */
    public static boolean isSBCacheClass(Class cacheClass)
    {
        return isSBCacheType(getCacheType(cacheClass));
    }

    /**
     * 
     * @param cacheType
     * @return true if the type represents a cache which is in SB
     */
    public static boolean isSBCacheType(int cacheType)
    {
        // For example 9 is a broker code and 6 is not; 0 from an unknown class fails both this and
        // isRepositoryCacheType.
        return (cacheType >= HOST_CACHE && cacheType <= WEBSQRIBESERVLET_CACHE);
    }

    /**
     * 
     * @param cacheClass
     * @return true if the class represents a cache which is in SA
     */
    public static boolean isRepositoryCacheClass(Class cacheClass)
    {
        return isRepositoryCacheType(getCacheType(cacheClass));
    }

    /**
     * 
     * @param cacheType
     * @return true if the type represents a cache which is in SA
     */
    public static boolean isRepositoryCacheType(int cacheType)
    {
        return (cacheType >= FOLDER_PATH_CACHE  &&  cacheType <= PERMISSION_CACHE);
    }

    /**
     * Propagates invalidation of the whole cache with the given type.
     *
     * @param services
     * @param cacheType
     */
    public static void propagateSBCacheInvalidation(CommonServices services, int cacheType)
    {
        // Converts the code to a class only so the class-based method can convert it back, e.g. 8
        // becomes Product.class and then 8 again, sending a whole-cache broker command.
        InvalidationHelper.propagateCacheInvalidation(services, getCacheClass(cacheType)); 
    }
}
