package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.Model;
import com.prilenor.one.common.ModelFactory;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.info.ResourceInfo;
import com.prilenor.one.services.proxy.BusinessServiceExProxy;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.DynamicParameter;
import com.prilenor.one.services.publisher.EncryptionCallback;
import com.prilenor.one.services.publisher.Encryptor;
import com.prilenor.one.services.publisher.FileTransportManager;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PortalDomainQuery;
import com.prilenor.one.services.publisher.PortalEntity;
import com.prilenor.one.services.publisher.PortalEntityType;
import com.prilenor.one.services.publisher.PrimaryMember;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherDate;
import com.prilenor.one.services.publisher.PublisherModel;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.PublisherServiceMethods;
import com.prilenor.one.services.publisher.SQRJob;
import com.prilenor.one.services.publisher.idl.ICategoryInfo;
import com.prilenor.one.services.publisher.idl.IPOData;
import com.prilenor.one.services.publisher.idl.IPublisherService;
import com.prilenor.one.services.publisher.idl.IPublisherServiceHelper;
import com.prilenor.one.services.publisher.idl.IServiceDescriptor;
import com.prilenor.one.services.publisher.info.BaseObjectInfo;
import com.prilenor.one.services.publisher.info.DynamicParameterInfo;
import com.prilenor.one.services.publisher.info.PrimaryMemberInfo;
import com.prilenor.one.services.publisher.info.SQRJobInfo;
import com.prilenor.one.services.publisher.info.Serialize;
import com.prilenor.one.services.publisher.model.PublisherModelFactory;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.PlatformReader;
import com.prilenor.one.utils.PlatformWriter;
import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Represents a proxy to a server-side PublisherService instance for Client.
 *
 */
public class PublisherServiceProxy
  extends BusinessServiceExProxy
  implements PublisherService, PublisherServiceMethods, FileTransportManager,
  Encryptor
{
  /**
   * publisherServiceProxyClass is still null while this initializer runs, so the class is always
   * looked up by name here and cached in that field.
   */
  private static Log log = Log.getLog(
      PublisherServiceProxy.publisherServiceProxyClass == null
      ? (PublisherServiceProxy.publisherServiceProxyClass = classForName(
      "com.prilenor.one.services.publisher.proxy.PublisherServiceProxy"))
      : PublisherServiceProxy.publisherServiceProxyClass);

  // Have we called releaseService?
  protected boolean m_closed = false;

  // cached copy of query interface
  private PortalDomainQuery m_query = null;

  // cached copy of descriptor interface
  private IServiceDescriptor m_descriptor = null;

  /**
   * Read once per instance. Only a value equal to "true", ignoring case, turns server-side
   * permission checks on.
   */
  private boolean m_checkPerms =
      new Boolean(System.getProperty("brio.one.checkperms", "false")).
      booleanValue();

  /**
   * Constructs a new instance representing the specified IPublisherService.
   *
   * @param client
   *                 the client that owns this service proxy
   * @param service
   *                 the associated corba-level PublisherService
   * @exception BaseException
   *                 if a service exception occurs
   */
  public PublisherServiceProxy(Client client, IPublisherService service)
      throws BaseException
  {
    this(client, service, null);
  }

  public PublisherServiceProxy(Client client, IPublisherService service,
      ModelFactory factory)
      throws BaseException
  {
    super(client, service, factory);
  }

  /**
   * Notifies the service instance that the user wishes to close the service.
   */
  public void releaseService()
  {
    // A failed release is only logged. m_closed is set in every case, so getActiveCategory and
    // checkPermission refuse all later calls.
    try
    {
      getPublisherService().releaseService(getFullIRequestContext());
    }
    catch (BaseException n)
    {
      log.warn(n);
    }
    finally
    {
      m_closed = true;
    }
  }

  /**
   * Gives the corba-level PublisherService associated with this.
   *
   * @return the corba-level PublisherService associated with this
   * @exception BaseException
   *                 if a service exception occurs
   */
  public IPublisherService getPublisherService()
      throws BaseException
  {
    // make sure service descriptor is fetched
    getServiceDescriptor();

    // Reached only after the descriptor fetch has succeeded, since its failures propagate first.
    return (IPublisherService) getIBusinessService();
  }

  /**
   * Gets the ModelFactory for this service. Subclasses should define this
   * method to set the returned object as the ModelFactory of this service
   * proxy object.
   *
   * @return the ModelFactory for this service
   */
  public ModelFactory getModelFactory()
      throws BaseException
  {
    // locate an appropriate ModelFactory
    ModelFactory result = super.getModelFactory();
    // When no factory is set yet, a PublisherModelFactory bound to this proxy is created and
    // stored.
    if (result == null)
    {
      setModelFactory(result = new PublisherModelFactory(this));
    }
    return result;
  }

  /**
   * This method publishes a PublisherModel object.
   *
   * @param entity
   *                 the entity to publish
   * @return Uuid
   * @exception BaseException
   *                 if a service exception occurs
   */
  public Uuid publish(PortalEntity entity)
      throws BaseException
  {
    // A null entity also fails this test and is reported with the class name "null".
    if (!(entity instanceof PublisherModel))
    {
      throw new BaseException(
          "publisher", "PUB_033",
          new String[]
          {
          entity == null ? "null" : entity.getClass().getName()});
    }
    // A PublisherModel that is not a PortalEntityProxy throws ClassCastException here.
    PortalEntityProxy proxy = (PortalEntityProxy) entity;
    BusinessObjectInfo info = proxy.getBusinessObjectInfo();
    boolean encrypted = false;
    if (info instanceof BaseObjectInfo)
      serializeOut(info);

    try
    {
      // The key is locked only for infos that implement EncryptionCallback. The finally block
      // unlocks under the same test. encrypted becomes true only after the server call returns,
      // which tells the unlock whether the call succeeded.
      if (info instanceof EncryptionCallback)
        lockEncryptionKey();

      String id = getPublisherService().publish(getFullIRequestContext(),
          PublisherIDLUtility.convertToPortalObject(this, info));
      encrypted = true;
      return new Uuid(id);
    }
    catch (IBaseException e)
    {
      // The null return is reached only if convertCorbaException returns without throwing.
      convertCorbaException(e);
      return null;

    }
    finally
    {
      if (info != null && info instanceof EncryptionCallback)
        unlockEncryptionKey(encrypted);
    }
  }

  /**
   * Sets the active category to a Category object.
   *
   * @exception BaseException
   */
  public void setActiveCategory(Uuid categoryId)
      throws BaseException
  {

    try
    {
      // A null categoryId throws NullPointerException before any remote call.
      getPublisherService().setActiveCategory(getFullIRequestContext(),
          categoryId.toString());
    }
    catch (IBaseException e)
    {
      convertCorbaException(e);
    }
  }

  /**
   * Sets the active category to a Category object by the given fully qualified
   * name.
   *
   * @exception BaseException
   */
  public void setActiveCategory(String path)
      throws BaseException
  {
    try
    {
      getPublisherService().setActiveCategoryByPath(getFullIRequestContext(),
          path);
    }
    catch (IBaseException e)
    {
      convertCorbaException(e);
    }
  }

  /**
   * This method is used to get the active category.
   *
   * @return the active category
   * @exception BaseException
   */
  public Category getActiveCategory()
      throws BaseException
  {
    return getActiveCategory(PrefetchAdvice.PARTIAL);
  }

  /**
   * This method is used to get the active category.
   *
   * @return the active category
   * @param advice
   *                 the prefetch advice
   * @exception BaseException
   */
  public Category getActiveCategory(PrefetchAdvice advice)
      throws BaseException
  {
    // Of the remote calls, only this one and checkPermission test m_closed.
    if (m_closed)
      throw new BaseException("publisher", "PUB_034",
          PublisherConst.NULL_LIST);
    try
    {
      return (Category) PublisherIDLUtility.convert(this,
          PublisherIDLUtility.convertToIPortalObject(getPublisherService().
          getActiveCategory(getFullIRequestContext(),
          PublisherIDLUtility.convert(advice))), true);
    }
    catch (IBaseException e)
    {
      convertCorbaException(e);
      return null;
    }
  }

  /**
   * This is a convenience method to be called when there a UUID for a
   * PortalDBModel object is known.
   *
   * @param uuid
   *                 the UUID of the model object.
   * @param parent
   *                 the UUID of the parent object.
   * @exception BaseException.
   *                 if simple object by uuid passed in does not exist
   * @by.hidden
   */
  public Model getModelByUuid(Uuid uuid, Uuid parent)
      throws BaseException
  {
    return ((PublisherModelFactory) getModelFactory()).getModelByUuid(uuid,
        parent);
  }

  /**
   * Gets the portal domain query interface.
   *
   * @return the portal domain query interface.
   * @exception BaseException
   */
  public PortalDomainQuery getPortalDomainQuery()
      throws BaseException
  {
    // The proxy is cached after the first success. A failure leaves m_query null, so the next call
    // retries.
    if (m_query == null)
    {
      try
      {
        m_query = new PortalDomainQueryProxy(this,
            getPublisherService().getPortalDomainQuery(
            getFullIRequestContext()));
      }
      catch (IBaseException e)
      {
        convertCorbaException(e);
        return null;
      }
    }
    return m_query;
  }

  /**
   * Gets the portal browser interface to assist browsers in navigation of the
   * portal space.
   *
   * @return the PortalBrowser interface
   * @exception BaseException
   */
  public PortalBrowser getPortalBrowser()
      throws BaseException
  {
    try
    {
      // Unlike the query interface, a new browser proxy is built on every call.
      return new PortalBrowserProxy(this,
          getPublisherService().getPortalBrowser(getFullIRequestContext()));
    }
    catch (IBaseException e)
    {
      convertCorbaException(e);
      return null;
    }
  }

  /**
   * This method will update PortalObject with its new properties.
   *
   * @param proxy
   *                 PortalObject model whose properties have been changed.
   * @exception BaseException
   *                 if a service exception occurs.
   */
  public void update(PortalEntityProxy proxy)
      throws BaseException
  {
    // Same locking scheme as publish, except that a null proxy throws before the lock is taken.
    BusinessObjectInfo info = proxy.getBusinessObjectInfo();
    boolean encrypted = false;
    if (info instanceof BaseObjectInfo)
      serializeOut(info);
    try
    {
      if (info instanceof EncryptionCallback)
        lockEncryptionKey();

      getPublisherService().update(getFullIRequestContext(),
          PublisherIDLUtility.convertToPortalObject(this, info));
      encrypted = true;
    }
    catch (IBaseException e)
    {
      convertCorbaException(e);
    }
    finally
    {
      if (info instanceof EncryptionCallback)
        unlockEncryptionKey(encrypted);
    }
  }

  /**
   * This method will delete Simple objects such as Event, Category and Schedule
   * by the Uuid of the simple object.
   *
   * @exception BaseException
   *                 if a service exception occurs
   */
  public void delete(PortalEntityProxy proxy)
      throws BaseException
  {
    try
    {
      PortalEntityType type = PortalEntityType.findType(proxy);
      getPublisherService().delete(getFullIRequestContext(), PublisherIDLUtility.
          convert(proxy.getIdentifier()), PublisherIDLUtility.convert(type));
    }
    catch (IBaseException e)
    {
      convertCorbaException(e);
    }
  }

  /*
   * (non-Javadoc)
   * @see com.prilenor.one.services.publisher.PublisherService#getServiceDescriptor()
   */
  public IServiceDescriptor getServiceDescriptor()
      throws BaseException
  {
    // use cached descriptor if already obtained
    if (m_descriptor != null)
      return m_descriptor;

    // get descriptor from server object
    try
    {
      InetAddress clientHost = InetAddress.getLocalHost();
      // Uses getIBusinessService directly because getPublisherService calls this method, so going
      // through it would recurse. The descriptor is cached only when the call succeeds.
      return m_descriptor =
          ((IPublisherService) getIBusinessService()).getServiceDescriptor(
          getFullIRequestContext(), clientHost.getHostName(), clientHost.
          getHostAddress());
    }
    catch (UnknownHostException e)
    {
      // An unresolvable local host name is wrapped, so callers see only BaseException.
      throw new BaseException(e);
    }
    catch (IBaseException e)
    {
      convertCorbaException(e);
      return null;
    }
  }

  /**
   * Retrieves whether this client is running on the same machine as the server
   * or not.
   *
   * @exception BaseException
   *                 if a service exception occurs and the service information
   *                 could not be obtained.
   * @by.hidden
   * @by.implement
   */
  public boolean isLocalService()
      throws BaseException
  {
    return getServiceDescriptor().localService;
  }

  /**
   * Retrieves the versioned data
   *
   * @param uuid
   *                 the uuid
   * @param version
   *                 the version
   * @exception BaseException
   *                 if a service exception occurs
   * @by.hidden
   * @by.implement
   */
  public IPOData getVersionedData(Uuid uuid, int version)
      throws BaseException
  {
    try
    {
      return getPublisherService().getVersionedData(getFullIRequestContext(),
          PublisherIDLUtility.convert(uuid), version);
    }
    catch (IBaseException e)
    {
      convertCorbaException(e);
      return null;
    }
  }

  /**
   * Runs an operation on the server for the given object
   *
   * @exception BaseException
   *                 if a service exception occurs
   * @param op the operation
   * @param uuid the object id
   * @param data the operation parameters
   * @by.hidden
   * @by.implement
   */
  public Object[] process(short op, Uuid uuid, Object[] data)
      throws BaseException
  {
    try
    {
      // A null uuid throws NullPointerException before the remote call.
      return PublisherIDLUtility.convertFromParmData(getPublisherService().
          process(getFullIRequestContext(), op, uuid.toString(),
          PublisherIDLUtility.convertToParmData(data)));
    }
    catch (IBaseException x)
    {
      convertCorbaException(x);
      return null;
    }
  }

  /**
   * Creates a <code>PublisherServiceProxy</code> that represents the
   * specified PublisherService.
   *
   * @param client
   *                 the client that is to own the service proxy
   * @param service
   *                 the service to represent
   * @return the created proxy
   * @exception BaseException
   *                 if a service exception occurs
   * @by.api
   * @by.implement
   * @by.hidden
   */
  public static PublisherServiceProxy getInstance(Client client,
      IBusinessService service)
      throws InternalException, BaseException
  {
    try
    {
      // narrow throws BAD_PARAM when the service is not an IPublisherService. The message is
      // appended without a separator, for example "BAD_PARAMxyz".
      IPublisherService serviceCori = IPublisherServiceHelper.narrow(service);
      return new PublisherServiceProxy(client, serviceCori);
    }
    catch (org.omg.CORBA.BAD_PARAM bpe)
    {
      throw new InternalException("BAD_PARAM" + bpe.getMessage());
    }
  }

  // WARNING -- you can never read a file using a platform different
  // from that which wrote it.
  // WARNING -- "default serial" is just some text for serializing out bugs.
  private void serializeOut(BusinessObjectInfo info)
  {
    try
    {
      // Infos that do not implement Serialize keep this one-element placeholder. Any error is
      // logged and not rethrown.
      String[] serializedData = new String[]{"default serial"};
      PlatformWriter writer = new PlatformWriter();

      if (info instanceof Serialize)
      {
        ResourceInfo.platformWrite(info, writer);
        serializedData = new String[writer.getStringList().size()];
        for (int i = 0; i < serializedData.length; i++)
          serializedData[i] = (String) writer.getStringList().get(i);
      }
      ( (BaseObjectInfo) info).setSerializedData(serializedData);
    }
    catch (Throwable th)
    {
      // we just wish to log error
      log.error("Exception in serializing out", th);
    }
  }

  /**
   * obj must be an ICategoryInfo. When the converted info is not Serialize, an empty
   * BusinessObjectInfo is returned.
   */
  private BusinessObjectInfo serializeInCategory(IDLEntity obj)
      throws BaseException
  {
    BusinessObjectInfo info = new BusinessObjectInfo();

    BaseObjectInfo converted = PublisherIDLUtility.convert(
        (ICategoryInfo) obj);
    ArrayList serializedData = new ArrayList();
    String[] sdata = converted.getSerializedData();
    for (int i = 0; i < sdata.length; i++)
      serializedData.add(sdata[i]);

    PlatformReader reader = new PlatformReader();
    reader.setStringList(serializedData);

    if (converted instanceof Serialize)
      info = (BusinessObjectInfo) ResourceInfo.platformRead(reader, obj);

    return info;
  }

  // Performs a verification of client permissions
  boolean checkPermission(String method, Uuid objectId)
      throws BaseException
  {
    if (m_closed)
      throw new BaseException("publisher", "PUB_034",
          PublisherConst.NULL_LIST);

    // With checks off, every object is allowed. Denial throws rather than returning false, so this
    // method only ever returns true.
    boolean allowed = m_checkPerms ? super.checkPermission(objectId) : true;
    if (!allowed)
      throw new UnauthorizedException(objectId, "method: " + method);
    return allowed;
  }

  // Performs a verification of client permissions
  public boolean checkPermission(Uuid objectId)
      throws BaseException
  {
    // "default" appears as the method name in the denial message.
    return checkPermission("default", objectId);
  }

  public IEncryptedText encryptText(IEncryptedText text)
      throws BaseException
  {
    // Uses the current key without locking it, unlike the compile and parameter calls.
    return PublisherIDLUtility.encryptText(text, getEncryptionKey());
  }

  public IEncryptedText decryptText(IEncryptedText text)
      throws BaseException
  {
    return PublisherIDLUtility.decryptText(text, getEncryptionKey());
  }

  public File receiveFile(Uuid fileUuid, String fileName)
      throws IOException,
      BaseException
  {

    String extension;
    // A null name adds no suffix; otherwise the name follows an underscore. For example, name
    // "a.txt" gives <safe-uuid>_a.txt in the transport temp directory.
    if (SimpleUtility.equals(fileName, null))
      extension = "";
    else
      extension = "_" + fileName;

    File newFile = new File(Configuration.getTransportTempDirectory(),
        CommonHelper.convertToSafeString(fileUuid) + extension);
    return getFileTransport().requestFile(fileUuid,
        newFile.getCanonicalPath());
  }

  public Uuid sendFile(File file, boolean deleteAfterSent)
      throws IOException,
      BaseException
  {

    return getFileTransport().sendFile(file, new Uuid(true), deleteAfterSent);
  }

  public Uuid sendData(byte[] data)
      throws IOException,
      BaseException
  {
    return getFileTransport().sendFile(data, null, null);
  }

  public int compileSQRJob(SQRJob job, String userName,
      String password)
      throws BaseException
  {
    SQRJobProxy jobProxy = (SQRJobProxy) job;
    SQRJobInfo srcInfo = (SQRJobInfo) jobProxy.getBusinessObjectInfo();

    boolean encrypted = false;
    // -1 is returned only if convertCorbaException returns without throwing.
    int ret = -1;
    try
    {
      // Locked unconditionally here, and unlocked in finally on every path, including when
      // getEncryptionKey throws.
      lockEncryptionKey();
      String key = getEncryptionKey();

      ret = getPublisherService().compileSQRJob(getFullIRequestContext(),
          PublisherIDLUtility.convert(srcInfo),
          PublisherIDLUtility.convert(userName),
          PublisherIDLUtility.encrypt(password, key));

      encrypted = true;
      return ret;
    }
    catch (IBaseException e)
    {
      convertCorbaException(e);
    }

    finally
    {
      unlockEncryptionKey(encrypted);
    }
    return ret;
  }

  public DynamicParameterInfo[] getDynamicSQRParameters(Uuid jobUuid,
      String queryName, String queryId, boolean isScheduling)
      throws BaseException
  {
    boolean encrypted = false;
    DynamicParameterInfo[] ret = null;
    try
    {
      lockEncryptionKey();
      String key = getEncryptionKey();

      ret = PublisherIDLUtility.convert(getPublisherService().
          getDynamicSQRParameters(getFullIRequestContext(),
          PublisherIDLUtility.convert(jobUuid),
          PublisherIDLUtility.convert(queryName),
          PublisherIDLUtility.encrypt(queryId, key), isScheduling));

      encrypted = true;
      return ret;
    }
    catch (IBaseException e)
    {
      convertCorbaException(e);
    }
    finally
    {
      unlockEncryptionKey(encrypted);
    }
    return ret;
  }

  public PrimaryMember[] getPrimaryOutputMembers(Uuid jobUuid)
      throws BaseException
  {
    boolean encrypted = false;
    PrimaryMemberInfo[] ret = null;
    try
    {
      lockEncryptionKey();
      // The returned key is not used; only the call itself happens while the lock is held.
      getEncryptionKey();

      ret = PublisherIDLUtility.convert(getPublisherService().
          getPrimaryOutputMembers(getFullIRequestContext(),
          PublisherIDLUtility.convert(jobUuid)));

      encrypted = true;
      return ret;
    }
    catch (IBaseException e)
    {
      convertCorbaException(e);
    }
    finally
    {
      unlockEncryptionKey(encrypted);
    }
    return ret;
  }

  /**
   * The service runs in this installation's server, whose clock and time zone these are.
   */
  public PublisherDate getPublisherDateInfo() throws BaseException
  {
    return new PublisherDate(new Date(), TimeZone.getDefault());
  }

  public DynamicParameter[] getDynamicSQRAskParameters(Uuid jobUuid,
      String queryName, String queryId)
      throws BaseException
  {
    // Ask parameters use isScheduling false; input parameters below use true.
    return getDynamicSQRParameters(jobUuid, queryName, queryId, false);
  }

  public DynamicParameter[] getDynamicSQRInputParameters(Uuid
      jobUuid, String queryName, String queryId)
      throws BaseException
  {
    return getDynamicSQRParameters(jobUuid, queryName, queryId, true);
  }

  /**
   * Filled by the log initializer on first use.
   */
  static Class publisherServiceProxyClass;
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
