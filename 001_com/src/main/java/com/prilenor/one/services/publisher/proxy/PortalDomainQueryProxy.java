/*
 * Adapts a remote portal-domain query object to the Java-side PortalDomainQuery interface. Each
 * lookup asks the rooted service proxy for the full request context, converts the prefetch advice
 * to its remote form, calls the remote query, then wraps each returned info record as a portal
 * object and converts it into the matching Java proxy type, keeping the remote order. Remote
 * IBaseException failures are passed to the service proxy's exception converter. Portal properties
 * are fetched once and then cached. The database-server and output-directory lookups run between a
 * lock and an unlock of the service proxy's encryption key.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.services.publisher.DataSource;
import com.prilenor.one.services.publisher.Database;
import com.prilenor.one.services.publisher.DatabaseServer;
import com.prilenor.one.services.publisher.FunctionDescriptor;
import com.prilenor.one.services.publisher.Host;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.OutputDirPhysicalResource;
import com.prilenor.one.services.publisher.Platform;
import com.prilenor.one.services.publisher.PortalDomainQuery;
import com.prilenor.one.services.publisher.PortalProperties;
import com.prilenor.one.services.publisher.PrinterPhysicalResource;
import com.prilenor.one.services.publisher.Product;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.PublisherServiceMethods;
import com.prilenor.one.services.publisher.SQREngine;
import com.prilenor.one.services.publisher.SQRSubservice;
import com.prilenor.one.services.publisher.idl.IDataSourceInfo;
import com.prilenor.one.services.publisher.idl.IDatabaseInfo;
import com.prilenor.one.services.publisher.idl.IDatabaseServerInfo;
import com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo;
import com.prilenor.one.services.publisher.idl.IHostInfo;
import com.prilenor.one.services.publisher.idl.IObjectTypeInfo;
import com.prilenor.one.services.publisher.idl.IOutputDirPhysicalResourceInfo;
import com.prilenor.one.services.publisher.idl.IPlatformInfo;
import com.prilenor.one.services.publisher.idl.IPortalDomainQuery;
import com.prilenor.one.services.publisher.idl.IPrinterPhysicalResourceInfo;
import com.prilenor.one.services.publisher.idl.IProductInfo;
import com.prilenor.one.services.publisher.idl.ISQREngineInfo;
import com.prilenor.one.services.publisher.idl.ISQRSubserviceInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;

/**
 * The PortalDomainQueryProxy servers as the proxy between the IDL
 * <code>IPortalDomainQuery</code> instance with the Java
 * <code>PortalDomainQuery</code> instance.
 */

public class PortalDomainQueryProxy
    implements PortalDomainQuery, 
               PublisherServiceMethods,
               PublisherConst
{
  /**
   * Remote query that every lookup delegates to. It is set once, in the constructor.
   */
  private IPortalDomainQuery  m_query;
  /**
   * Rooted service proxy. It supplies the request context for each call, is the target of every
   * conversion, and owns exception translation and the encryption-key lock.
   */
  private PublisherServiceProxy m_proxy;
  /**
   * Cache for the portal properties. It stays null until the first successful fetch or a
   * setPortalProperties call. While it is non-null, getPortalProperties makes no remote call.
   */
  private PortalPropertiesProxy m_pprops = null;

  /**
   * Creates a PortalDomainQuery using a rooted PublisherServiceProxy 
   * and IPortalDomainQuery.
   *
   * @param proxy the rooted PublisherServiceProxy
   * @param query the IPortalDomainQuery.
   */

  public PortalDomainQueryProxy(PublisherServiceProxy proxy,
                                IPortalDomainQuery query)
    throws BaseException
  {
    // Only stores both references. No remote call happens here, even though the constructor
    // declares BaseException.
    m_proxy = proxy;
    m_query = query;
  }

  public PublisherServiceProxy getPublisherServiceProxy()
  {
    return m_proxy;
  }

  public IPortalDomainQuery getPortalDomainQuery()
    throws BaseException
  {
    return m_query;
  }

  public PortalProperties getPortalProperties() 
    throws BaseException
  {
    // Uses MINIMAL advice. If the properties are already cached, that object is returned whatever
    // advice it was first loaded with.
    return getPortalProperties(PrefetchAdvice.MINIMAL);
  }

  public PortalProperties getPortalProperties(PrefetchAdvice advice) 
   throws BaseException
  {
    // The advice only matters on the first load. For example, if getPortalProperties() runs first
    // with MINIMAL, a later call with FULL still returns that cached MINIMAL result.
    if (m_pprops == null)
    {
      try 
      {
        // Builds the request context, fetches the limited properties with the converted advice,
        // wraps the result as a portal object, then converts it back through the service proxy.
        // The cast means the converter must produce a PortalPropertiesProxy, or a
        // ClassCastException is thrown.
        m_pprops = (PortalPropertiesProxy) PublisherIDLUtility.convert(
        getPublisherServiceProxy(), 
        PublisherIDLUtility.convertToIPortalObject(
        getPortalDomainQuery().getLimitedPortalProperties(
        getPublisherServiceProxy().getFullIRequestContext(),
        PublisherIDLUtility.convert(advice))), true);
      }
      catch (IBaseException e) 
      {
        // The converter is expected to throw. The null return below is reached only if it returns
        // normally, and in both cases the cache stays null, so the next call tries the remote
        // fetch again.
        convertCorbaException(e);
        return null;
      }
    }
    return m_pprops;
  }

  /**
   * Replaces the cache directly without any remote call. Passing null makes the next
   * getPortalProperties call fetch again.
   */
  public void setPortalProperties(PortalPropertiesProxy pprops) 
  {
    m_pprops = pprops;
  }

  public SQREngine[] getSQREngines(PrefetchAdvice advice) 
    throws BaseException 
  {
    try
    {
      // The returned array decides the size of the result. An empty remote array gives an empty
      // Java array, not null.
      ISQREngineInfo[] sqrEngines =
        getPortalDomainQuery().getSQREngines(
        getPublisherServiceProxy().getFullIRequestContext(), 
        PublisherIDLUtility.convert(advice));
      
      SQREngine[] engines = new SQREngine[sqrEngines.length];
      for (int i=0; i<sqrEngines.length; i++)
      {
        // Converts each engine record at the same index, so the caller sees the remote order.
        // Every lookup in this class converts its records the same way, including the true
        // argument.
        engines[i] = (SQREngine) PublisherIDLUtility.convert(
          getPublisherServiceProxy(),
          PublisherIDLUtility.convertToIPortalObject(sqrEngines[i]), true);
      }
      return engines;
    }
    catch (IBaseException e) 
    {
      // If the converter returns instead of throwing, the caller receives null, not an empty
      // array.
      convertCorbaException(e);
      return null;
    }
  }

  public SQRSubservice[] getSQRSubservices(PrefetchAdvice advice) 
    throws BaseException
  {
    try
    {
      ISQRSubserviceInfo[] sqrSubservices =
        getPortalDomainQuery().getSQRSubservices(
        getPublisherServiceProxy().getFullIRequestContext(), 
        PublisherIDLUtility.convert(advice));
      
      // Same pattern as the engine lookup: one converted subservice per remote record, in order.
      SQRSubservice[] subservices = new SQRSubservice[sqrSubservices.length];
      for (int i=0; i<sqrSubservices.length; i++)
      {
        subservices[i] = (SQRSubservice) PublisherIDLUtility.convert(
          getPublisherServiceProxy(),
          PublisherIDLUtility.convertToIPortalObject(sqrSubservices[i]), true);
      }
      return subservices;
    }
    catch (IBaseException e) 
    {
      convertCorbaException(e);
      return null;
    }
  }

  public DataSource[] getDataSources(PrefetchAdvice advice)
    throws BaseException
  {
    try
    {
      IDataSourceInfo[] dataSources =
        getPortalDomainQuery().getDataSources(
        getPublisherServiceProxy().getFullIRequestContext(), 
        PublisherIDLUtility.convert(advice));
      
      // One DataSource per remote record, at the same index.
      DataSource[] sources = new DataSource[dataSources.length];
      for (int i=0; i<dataSources.length; i++)
      {
        sources[i] = (DataSource) PublisherIDLUtility.convert(
          getPublisherServiceProxy(),
          PublisherIDLUtility.convertToIPortalObject(dataSources[i]), true);
      }
      return sources;
    }
    catch (IBaseException e) 
    {
      convertCorbaException(e);
      return null;
    }
  }

  public DatabaseServer[] getDatabaseServers(PrefetchAdvice advice)
    throws BaseException
  {
    // Stays false unless the remote call and every conversion finish. That tells
    // unlockEncryptionKey whether the work completed.
    boolean completed = false;
    try
    {
      // The lock is taken inside the try block. If locking itself throws, the finally block still
      // runs and unlocks with completed still false.
      lockEncryptionKey();
      IDatabaseServerInfo[] databaseServers =
        getPortalDomainQuery().getDatabaseServers(
        getPublisherServiceProxy().getFullIRequestContext(), 
        PublisherIDLUtility.convert(advice));
      
      DatabaseServer[] converted = new DatabaseServer[databaseServers.length];
      for (int i=0; i<databaseServers.length; i++)
      {
        converted[i] = (DatabaseServer) PublisherIDLUtility.convert(
          getPublisherServiceProxy(),
          PublisherIDLUtility.convertToIPortalObject(databaseServers[i]), true);
      }
      // Set only after the loop, so a failure in any single conversion leaves it false.
      completed = true;
      return converted;
    }
    catch (IBaseException e) 
    {
      convertCorbaException(e);
      return null;
    }
    finally 
    {
      // Runs on every exit, including when convertCorbaException throws, so a taken lock is always
      // handed back to the service proxy.
      unlockEncryptionKey(completed);
    }
  }

  public Database[] getDatabases(PrefetchAdvice advice) 
    throws BaseException 
  {
    try
    {
      IDatabaseInfo[] databases =
        getPortalDomainQuery().getDatabases(
        getPublisherServiceProxy().getFullIRequestContext(), 
        PublisherIDLUtility.convert(advice));
      // One Database per remote record, in the remote order.
      Database[] converted = new Database[databases.length];
      for (int i=0; i<databases.length; i++)
      {
        converted[i] = (Database) PublisherIDLUtility.convert(
          getPublisherServiceProxy(),
          PublisherIDLUtility.convertToIPortalObject(databases[i]), true);
      }
      return converted;
    }
    catch (IBaseException e) 
    {
      convertCorbaException(e);
      return null;
    }
  }

  public ObjectType[] getObjectTypes(PrefetchAdvice advice) 
    throws BaseException
  {
    try
    {
      IObjectTypeInfo[] objectTypes =
        getPortalDomainQuery().getObjectTypes(
        getPublisherServiceProxy().getFullIRequestContext(), 
        PublisherIDLUtility.convert(advice));
      
      // One ObjectType per remote record, in the remote order.
      ObjectType[] types = new ObjectType[objectTypes.length];
      for (int i=0; i<objectTypes.length; i++)
      {
        types[i] = (ObjectType) PublisherIDLUtility.convert(
          getPublisherServiceProxy(),
          PublisherIDLUtility.convertToIPortalObject(objectTypes[i]), true);
      }
      return types;
    }
    catch (IBaseException e) 
    {
      convertCorbaException(e);
      return null;
    }
  }

  public ObjectType getObjectTypeFromMimeType(String mimeType)
    throws BaseException
  {
    try
    {
      // Always requests FULL prefetch, whatever the caller wants elsewhere, and passes the MIME
      // type through unchanged.
      IObjectTypeInfo objectType =
        getPortalDomainQuery().getObjectTypeFromMimeType(
        getPublisherServiceProxy().getFullIRequestContext(),
        PublisherIDLUtility.convert(PrefetchAdvice.FULL), mimeType);
      
      // A single record is converted here, not an array.
      return (ObjectType) PublisherIDLUtility.convert(
        getPublisherServiceProxy(),
        PublisherIDLUtility.convertToIPortalObject(objectType), true);
    }
    catch (IBaseException e) 
    {
      convertCorbaException(e);
      return null;
    }
  }

  public Platform[] getPlatforms(PrefetchAdvice advice)
    throws BaseException
  {
    try
    {
      IPlatformInfo[] platforms =
        getPortalDomainQuery().getPlatforms(
        getPublisherServiceProxy().getFullIRequestContext(), 
        PublisherIDLUtility.convert(advice));
      
      // One Platform per remote record, in the remote order.
      Platform[] converted = new Platform[platforms.length];
      for (int i=0; i<platforms.length; i++)
      {
        converted[i] = (Platform) PublisherIDLUtility.convert(
          getPublisherServiceProxy(),
          PublisherIDLUtility.convertToIPortalObject(platforms[i]), true);
      }
      return converted;
    }
    catch (IBaseException e) 
    {
      convertCorbaException(e);
      return null;
    }
  }

  public Host[] getHosts(PrefetchAdvice advice) 
    throws BaseException
  {
    try
    {
      IHostInfo[] hosts =
        getPortalDomainQuery().getHosts(
        getPublisherServiceProxy().getFullIRequestContext(), 
        PublisherIDLUtility.convert(advice));
      
      // One Host per remote record, in the remote order.
      Host[] converted = new Host[hosts.length];
      for (int i=0; i<hosts.length; i++)
      {
        converted[i] = (Host) PublisherIDLUtility.convert(
          getPublisherServiceProxy(),
          PublisherIDLUtility.convertToIPortalObject(hosts[i]), true);
      }
            
      return converted;
    }
    catch (IBaseException e) 
    {
      convertCorbaException(e);
      return null;
    }
  }


  public PublisherRating[] getPublisherRatings(PrefetchAdvice advice)
    throws BaseException 
  {
    // Reads the ratings through the cached portal properties, so the advice takes effect only if
    // the properties are not loaded yet.
    return getPortalProperties(advice).getPublisherRatings();
  }


  public FunctionDescriptor[] getBuiltinFunctions(PrefetchAdvice advice)
    throws BaseException
  {
    try
    {
      IFunctionDescriptorInfo[] builtinFunctions =
        getPortalDomainQuery().getBuiltinFunctions(
        getPublisherServiceProxy().getFullIRequestContext(), 
        PublisherIDLUtility.convert(advice));
      
      // One descriptor per remote built-in function record, in order.
      FunctionDescriptor[] descriptors = 
        new FunctionDescriptor[builtinFunctions.length];
      for (int i=0; i<builtinFunctions.length; i++)
      {
        descriptors[i] = (FunctionDescriptor) PublisherIDLUtility.convert(
          getPublisherServiceProxy(),
          PublisherIDLUtility.convertToIPortalObject(builtinFunctions[i]), 
          true);
      }
      return descriptors;
    }
    catch (IBaseException e) 
    {
      convertCorbaException(e);
      return null;
    }
  }
  
  
  public Uuid[] getObjectTypesFromExtension(String extension)
      throws BaseException
  {

      // Null or whitespace-only input is rejected before any remote call, with error PUB_011
      // naming the "extension" argument.
      if (( extension == null ) || (extension.trim().equals("")))
      {
          throw new BaseException("publisher", "PUB_011", 
              new String[] {"extension"} );
      }

      // keep only the part after the last '.' in case a file name
      // or a leading '.' is passed in.
      extension = extension.trim();
      // Example: "report.sqr" becomes "sqr", ".TXT" becomes "TXT", and "a.b.c" becomes "c". Input
      // without a dot, such as "pdf", is used as is after trimming.
      int dot = extension.lastIndexOf(".");

      if (dot != -1)
          extension = extension.substring((dot + 1));
      
      try
      {
          // Unlike the other lookups, no prefetch advice is sent, and the remote side returns
          // plain strings rather than info records.
          String[] otypes =
              getPortalDomainQuery().getObjectTypesFromExtension(
                  getPublisherServiceProxy().getFullIRequestContext(), 
                  extension);
          
          Uuid[] uuids =
              new Uuid[otypes.length];
          
          for (int i = 0; i < uuids.length; i++)
          {
              // Each returned string is parsed into a Uuid at the same index.
              uuids[i] = new Uuid(otypes[i]);
          }

          return uuids;
      }
      catch (IBaseException re)
      {
          convertCorbaException(re);
          return null;
      }
  }


  public Product[] getProducts(PrefetchAdvice advice)
    throws BaseException
  {
    try
    {
      IProductInfo[] products =
        getPortalDomainQuery().getProducts(
          getPublisherServiceProxy().getFullIRequestContext(), 
          PublisherIDLUtility.convert(advice));
      
      // One Product per remote record, in the remote order.
      Product[] converted = new Product[products.length];
      for (int i=0; i<products.length; i++)
        {
          converted[i] =(Product) PublisherIDLUtility.convert(
            getPublisherServiceProxy(),
            PublisherIDLUtility.convertToIPortalObject(
              products[i]), true);
          
        }
      return converted;
    }
    catch (IBaseException e) 
    {
      convertCorbaException(e);
      return null;
    }
  }

  public PrinterPhysicalResource[] getPrinterResources(PrefetchAdvice advice) 
    throws BaseException
  {
    try
    {
      IPrinterPhysicalResourceInfo[] printerResources =
        getPortalDomainQuery().getPrinterResources(
        getPublisherServiceProxy().getFullIRequestContext(), 
        PublisherIDLUtility.convert(advice));
      
      // One printer resource per remote record, in the remote order.
      PrinterPhysicalResource[] resources = 
        new PrinterPhysicalResource[printerResources.length];
      for (int i=0; i<printerResources.length; i++)
      {
        resources[i] = (PrinterPhysicalResource) PublisherIDLUtility.convert(
          getPublisherServiceProxy(),
          PublisherIDLUtility.convertToIPortalObject(printerResources[i]),
          true);
      }
      return resources;
    }
    catch (IBaseException e) 
    {
      convertCorbaException(e);
      return null;
    }
  }


  /**
   * startIndex is passed to the remote call unchanged. This is the only lookup here that takes a
   * position argument.
   */
  public OutputDirPhysicalResource[] getOutputDirResources(
    PrefetchAdvice advice, int startIndex)
    throws BaseException
  {
    boolean completed = false;
    try
    {
      // Same lock discipline as getDatabaseServers: locked inside the try and always released in
      // the finally block with the completion flag.
      lockEncryptionKey();
      IOutputDirPhysicalResourceInfo[] outputDirResources =
        getPortalDomainQuery().getOutputDirResources(
        getPublisherServiceProxy().getFullIRequestContext(), 
        PublisherIDLUtility.convert(advice), startIndex);
      
      OutputDirPhysicalResource[] converted =
        new OutputDirPhysicalResource[outputDirResources.length];
      for (int i=0; i<outputDirResources.length; i++)
      {
        converted[i] = (OutputDirPhysicalResource) PublisherIDLUtility.convert(
          getPublisherServiceProxy(),
          PublisherIDLUtility.convertToIPortalObject(outputDirResources[i]),
          true);
      }
      // Reached only after every record has converted, so a partial result is never reported as
      // completed.
      completed = true;
      return converted;
    }
    catch (IBaseException e) 
    {
      convertCorbaException(e);
      return null;
    }
    finally 
    {
      unlockEncryptionKey(completed);
    }
  }
  // internal methods


  private void convertCorbaException(Exception e)
    throws BaseException
  {
    // Hands the failure to the service proxy. Callers return null after this only if the service
    // proxy returns normally instead of throwing.
    getPublisherServiceProxy().convertCorbaException(e);
  }

  private void lockEncryptionKey() 
    throws BaseException
  {
    // Declared to throw BaseException, which callers let pass through. Their finally blocks still
    // release the lock.
    getPublisherServiceProxy().lockEncryptionKey();
  }

  private void unlockEncryptionKey(boolean completed)
  {
    // The flag tells the service proxy whether the locked operation finished successfully.
    getPublisherServiceProxy().unlockEncryptionKey(completed);
  }
}
