package com.garsaza.transformer.utils;

import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.SAConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Provides static methods to discover the provider of some service
 * 
 */

public class DiscoveryUtil
{
    /**
     * The default install location of discovery properties files.
     */
    public static final String SERVICE_HOME = "META-INF/services/";
    
    private static Log logger =
        Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "DiscoveryUtil");
    
    private DiscoveryUtil()
    {
        // this class is not instantiable
    }
    
    /**
     * @return An instance of the provided service class. The provider is
     *         discovered using the same algorithm as the <tt>discoverClass</tt>
     *         method.
     * @param serviceName
     *            the fully-qualified service class name
     * @param fallback
     *            the class to use if the discoverClass method fails to determine
     *            a provider
     * @see #discoverClass
     */
    public static Object newInstance(String serviceName, String fallback)
    {
        try
        {
            // Any failure is logged and returns null rather than throwing. This covers no
            // provider, no fallback, and a class that cannot be instantiated.
            return discoverClass(serviceName, fallback).newInstance();
        }
        catch(Exception e)
        {
            logger.error(e.getMessage(), e);
            return null;
        }
    }
    
    /**
     * Determine the provider class: the first loadable class listed in the
     * service file under SERVICE_HOME, otherwise the fallback class.
     * 
     * @param serviceName
     *            the fully-qualified service class name
     * @param fallback
     *            the class to use if the discoverClass method fails to determine
     *            a provider
     * @return the provider class
     * @throws ClassNotFoundException if no provider can be found
     */
    public static Class discoverClass(String serviceName, String fallback)
        throws ClassNotFoundException
    {
        // The calling thread's context class loader is used, so the result can differ between
        // threads.
        InputStream resourceStream =
            discoverProviderNames(SERVICE_HOME + serviceName, Thread
                .currentThread().getContextClassLoader());
        List serviceList = null;
        if(resourceStream != null)
        {
            try
            {
                serviceList = readServices(resourceStream);
            }
            finally
            {
                try
                {
                    resourceStream.close();
                }
                catch(IOException ioe)
                {
                    logger.warn(ioe.getMessage(), ioe);
                }
            }
        }
        
        if(serviceList != null)
        {
            Iterator ii = serviceList.iterator();
            while(ii.hasNext())
            {
                // Class.forName loads through this class's loader, not through the loader that
                // found the file. A name that fails to load is skipped and the next line is tried.
                try
                {
                    // return the first matching class
                    return Class.forName((String)ii.next());
                }
                catch(ClassNotFoundException cnfe)
                {
                    // silently ignore exception since the
                    // matching class may not necessarily
                    // be the right match.
                }
            }
        }
        
        // The fallback is used only when the file is absent or none of its names loads. A fallback
        // that cannot load throws ClassNotFoundException.
        if(fallback != null)
        {
            return Class.forName(fallback);
        }
        
        // Reached only when no listed class loads and fallback is null.
        throw new ClassNotFoundException();
    }
    
    /**
     * The recursion reaches the root loader first, so the parent-most loader holding the resource
     * wins. Only that one file is read; copies in child loaders are ignored.
     */
    private static InputStream discoverProviderNames(String resourceName,
        ClassLoader classloader)
    {
        // Chain to system classloader immediately, then check through,
        // from children to parents, to the application classloader.
        if(classloader == null)
        {
            // Ends the recursion above the topmost parent; this also covers a thread with no
            // context loader.
            return null;
        }
        
        InputStream resourceStream = null;
        resourceStream =
            discoverProviderNames(resourceName, classloader.getParent());
        
        if(resourceStream == null)
        {
            resourceStream = classloader.getResourceAsStream(resourceName);
        }
        return resourceStream;
    }
    
    /**
     * @param input
     *            input stream to read
     * @return List of service names
     */
    private static List readServices(InputStream input)
    {
        List serviceList = new ArrayList();
        BufferedReader bufferedReader;
        try
        {
            bufferedReader =
                new BufferedReader(new InputStreamReader(input, "UTF-8"));
        }
        catch(UnsupportedEncodingException e)
        {
            // Every Java platform must support UTF-8, so this platform-charset branch is not
            // expected to run.
            bufferedReader = new BufferedReader(new InputStreamReader(input));
        }
        try
        {
            String serviceLine;
            while((serviceLine = bufferedReader.readLine()) != null)
            {
                // strip off comments
                int commentIndex = serviceLine.indexOf('#');
                // Example: "com.x.Impl  # default" becomes "com.x.Impl". Blank and comment-only
                // lines are dropped.
                if(commentIndex >= 0)
                {
                    // if line contains comments, put only the content
                    // before start of comments
                    serviceLine = serviceLine.substring(0, commentIndex);
                }
                // get rid of whitespaces
                serviceLine = serviceLine.trim();
                // service not found if empty
                if(serviceLine.length() != 0)
                {
                    serviceList.add(serviceLine);
                }
            }
        }
        catch(IOException ioe)
        {
            // On a read error, the names read so far are still returned.
            logger.warn(ioe.getMessage(), ioe);
        }
        finally
        {
            try
            {
                bufferedReader.close();
            }
            catch(IOException ioe)
            {
                logger.warn(ioe.getMessage(), ioe);
            }
        }
        return serviceList;
    }
    
    public static void main(String[] args)
    {
        try
        {
            DiscoveryUtil.discoverClass("com.garsaza.transformer.WARepository",
                null);
        }
        catch(ClassNotFoundException e)
        {
            e.printStackTrace();
        }
    }
}
