package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

/**
 *  Command which invalidates cache on specified SB servers
 */
public class InvalidateSBCachesCommand extends NameServerCommand
{
    private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.SERVICE_BROKER_PKG+InvalidationHelper.LOGGER_SUFFIX);
    /**
     * Holds cache type codes as decimal strings, so they can be sent as a string array.
     */
    protected Vector ids;
        
    /**
     * Adds given type to the list of types whose caches have to be invalidated.
     * If not suppoerted type is specified then it will be ignored
     *
     * @param cacheType type of cache that need to be invalidated
     * @return The updated command
     */
    public NameServerCommand addCacheType(int cacheType)
    {
        // Codes outside 7 to 11 are dropped without notice. Duplicates are not checked, so a
        // repeated code is invalidated twice.
        if (InvalidationHelper.isSBCacheType(cacheType))
        {
            getCaches().add(String.valueOf(cacheType));
        }
        
        return this;
    }
    
    public NameServerCommand addCacheClass(java.lang.Class cacheClass)
    {
        // A class with no known type maps to 0 and is therefore ignored.
        return addCacheType(InvalidationHelper.getCacheType(cacheClass));
    }
    
    /**
     * Created on first add, so a command with nothing added carries no list.
     */
    protected Vector getCaches()
    {
        if (ids == null)
        {
            ids = new Vector();
        }
        return ids;
    }
    
    /**
     * Invalidates each of the listed SB caches
     *
     * @param services
     */
    public Transferable execute(CommonServices services) throws TransformerException
    {
        if (ids == null)
        {
            return null;
        }
        
        int len = ids.size();
        // Walks the list from last to first. Because unmarshal reverses the list, the receiver
        // runs in the sender's order. For example, if the sender adds 7 then 8, the receiver
        // stores [8, 7] and invalidates 7 and then 8.
        for (int ii = len; ii-- > 0; ) 
        {
            // Each entry was stored through String.valueOf, so it parses back to the original
            // code.
            switch (Integer.parseInt((String) ids.get(ii)))
            {
            case InvalidationHelper.HOST_CACHE:
                    Host.invalidateCache(services);
                break;
            case InvalidationHelper.PRODUCT_CACHE:
                    Product.invalidateCache(services);
                break;
            case InvalidationHelper.SQRSUBSERVICE_CACHE:
                    SQRSubService.invalidateCache(services);
                break;
            case InvalidationHelper.DOMAINPROPS_CACHE:
                	DomainProperties.invalidateCache(services);
                break;
                case InvalidationHelper.WEBSQRIBESERVLET_CACHE:
                	WebsqribeServlet.invalidateCache(services);
            	break;
            }                
        }
        
        if (log.isDebugEnabled())
        {
            for (int ii = 0; ii < len; ii++)
            {
                int cacheType = Integer.parseInt((String)ids.get(ii));
                log.debug("Invalidate " + InvalidationHelper.getCacheClass(cacheType).getName() + " cache in " + services.getConfig().getName());
            }
        }
                
        return null;
    }

    /**
     * Not supported without common services.
     *
     * @return null
     *
     * @exception TransformerException
     */
    public Transferable execute() throws TransformerException
    {
        return null;
    }
    
    /**
     * @param trcp
     *
     * @exception Exception
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);                
        if (ids != null)
        {
            trcp.sendStringArray((String[]) ids.toArray(new String[ids.size()]));
        }
        else
        {
            trcp.sendStringArray(new String[0]);
        }
    }

    /**
     * @param trcp
     *
     * @exception Exception
     */
    public void unmarshal(TRCP trcp, File tempDirectory) throws Exception
    {
        super.unmarshal(trcp, tempDirectory);                
        
        String[] items = trcp.receiveStringArray();        
        // A null or empty array leaves ids null, and execute then returns at once.
        if (items != null && items.length != 0)
        {        
            int len =  items.length;
            ids = new Vector(len);
            for (int ii = len; ii-- > 0; ) 
            {
                ids.add(items[ii]);
            }                
        }
    }
    
}
