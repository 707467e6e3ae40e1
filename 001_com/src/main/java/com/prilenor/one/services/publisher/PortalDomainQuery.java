package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;

/**
 * Queries for portal domain objects.
 */
public interface PortalDomainQuery
{
  /**
   * This overload takes no PrefetchAdvice, like getObjectTypesFromExtension and
   * getObjectTypeFromMimeType. The other registry queries all require one.
   */
  public PortalProperties getPortalProperties() throws BaseException;
  
  /**
   * Returns a single PortalProperties, not an array as the registry queries below do.
   * getObjectTypesFromExtension returns Uuids, while getObjectTypeFromMimeType returns one
   * ObjectType.
   */
  public PortalProperties getPortalProperties(PrefetchAdvice prefetchAdvice) throws BaseException;
  
  /** Returns an collection of SQR Engines currently registered for this portal
   * @param      prefetchAdvice
   * @exception  BaseException
   */
  public SQREngine[] getSQREngines(PrefetchAdvice prefetchAdvice) throws BaseException;  
  
  /** Returns an collection of SQR Subservices currently registered for this portal
   */
  public SQRSubservice[] getSQRSubservices(PrefetchAdvice prefetchAdvice) throws BaseException;

  /** Returns an collection of Data Sources currently registered for this portal
   */
  public DataSource[] getDataSources(PrefetchAdvice prefetchAdvice) throws BaseException;

  /** Returns an collection of Databases currently registered for this portal
   */
  public Database[] getDatabases(PrefetchAdvice prefetchAdvice) throws BaseException;

  /** Returns an collection of DatabaseServers currently registered for this portal
   */
  public DatabaseServer[] getDatabaseServers(PrefetchAdvice prefetchAdvice) throws BaseException;

  /** Returns an collection of ObjectTypes currently registered for this portal
   */
  public ObjectType[] getObjectTypes(PrefetchAdvice prefetchAdvice) throws BaseException;

  /**
  * Returns the object types associated with the given file extension.
  */
  public Uuid[] getObjectTypesFromExtension(String extension) throws BaseException;

  /**
  * Returns the object type associated with the given mime type.
  */
  public ObjectType getObjectTypeFromMimeType(String mimeType) throws BaseException;

  /** Returns an collection of Platforms currently registered for this portal
   */
  public Platform[] getPlatforms(PrefetchAdvice prefetchAdvice) throws BaseException;

  /** Returns an collection of Hosts currently registered for this portal
   */
  public Host[] getHosts(PrefetchAdvice prefetchAdvice) throws BaseException;

  /** Returns an collection of publisher ratings currently registered for this portal
   */
  public PublisherRating[] getPublisherRatings(PrefetchAdvice prefetchAdvice) throws BaseException;

  /**
   * Returns descriptors of the builtin formula functions.
   *
   * @exception BaseException
   */
  public FunctionDescriptor[] getBuiltinFunctions(PrefetchAdvice prefetchAdvice) throws BaseException;

  /** Returns an collection of Products currently registered for this portal
   */
  public Product[] getProducts(PrefetchAdvice prefetchAdvice) throws BaseException;

  /** Returns an collection of print resources currently registered with this portal
   */
  public PrinterPhysicalResource[] getPrinterResources(PrefetchAdvice prefetchAdvice) throws BaseException;

  /** Returns an collection of output directory resources currently registered with this portal
   * @param  resourceType  the subset of resources to return
   */
  public OutputDirPhysicalResource[] getOutputDirResources(PrefetchAdvice prefetchAdvice, int resourceType) throws BaseException;
}
