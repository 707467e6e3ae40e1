package com.prilenor.one.services.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.proxy.ClientProxy;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.BaseRuntimeException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.ModelFactory;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.transport.FileTransport;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.component.transport.proxy.FileTransportProxy;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IServiceStatus;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.utils.ServicesIdlUtility;
import com.prilenor.one.utils.Compatibility;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.Mutex;
import com.prilenor.one.utils.Performance;
import com.garsaza.transformer.security.SessionKey;
import com.garsaza.transformer.security.SessionKeyProtocolException;

import java.math.BigInteger;

import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.SystemException;

/**
 * class BusinessServiceProxy
 * Implements <CODE>com.prilenor.one.services.BusinessService</CODE>
 */
public class BusinessServiceProxy
        extends ResourceProxy
        implements com.prilenor.one.services.BusinessService {

    private ModelFactory m_factory;
    /**
     * Each proxy instance has its own identifier. It is sent with key generation and stamped into
     * every full request context.
     */
    private final Uuid businessServiceProxyIdentifier = new Uuid(true);
    /**
     * 60000 ms per minute times the configured minutes, so 5 minutes gives 300000 ms.
     */
    public static long ENCRYPTION_KEY_TTL = 60000 * Performance.ENCRYPTION_KEY_TTL_IN_MINUTES;
    private String encryptionKey = null;
    /**
     * A last-accessed time of 0 makes the key count as expired at the next lock. A lock time of 0
     * means no lockEncryptionKey is in effect.
     */
    private long encryptionKeyTimeLastAccessed = 0;
    private long encryptionKeyTimeLocked = 0;
    private Mutex encryptionKeyLock;
    private IBusinessService m_IBusinessService = null;

    protected BusinessServiceProxy(Client client, IBusinessService i_service) {
        super(client, i_service);
        // Kept next to m_interface so isValid can query status without a cast. restoreServiceLink
        // updates both.
        m_IBusinessService = i_service;
    }

    protected BusinessServiceProxy(Client client, IBusinessService i_service, ModelFactory f) {
        this(client, i_service);
        m_factory = f;
    }

    /**
     * Returns the current parameters being used for the Business Service.
     * @return The BusinessServiceInfo object.  Can be null if there are
     * no parameters or the business service has not been started.
     */
    public BusinessServiceInfo getBusinessServiceInfo() {
        // If the interface is not an IBusinessService, m_info stays null, null is returned, and
        // every call tries again.
        if (m_info == null) {
            initializeInfo();
        }
        return ((BusinessServiceInfo) m_info);
    }


    /**
     * Initializes the info for a <code>BusinessServiceProxy</code>.
     * The <code>BusinessServiceInfo</code> is created from an
     * <code>IBusinessServiceInfo</code>.
     * @see #initializeServiceInfo()
     **/
    public void initializeInfo() {
        initializeServiceInfo();
    }


    /**
     * Initualizes the service's info.
     **/
    public BusinessServiceInfo initializeServiceInfo() {
        // When this succeeds, each call fetches the info remotely again and replaces m_info.
        if (m_interface != null && m_interface instanceof IBusinessService) {
            IBusinessServiceInfo iBusinessServiceInfo = ((IBusinessService) m_interface).getInfo();

            BusinessServiceInfo businessServiceInfo = new BusinessServiceInfo();
            ServicesIdlUtility.copy(businessServiceInfo, iBusinessServiceInfo);

            m_info = businessServiceInfo;

            return businessServiceInfo;
        } else {
            return null;
        }
    }

    /**
     * This constructor is for internal use only when the interface has already been
     * retrieved for this resource.
     *
     **/
    public BusinessServiceProxy(IBusinessService intf) {
        // With this constructor the proxy has no Client.
        this(null, intf);
    }

    /**
     * Retrieves the model factory. This method should return the same
     * ModelFactory that was passed into the
     * {@link com.prilenor.one.services.BusinessService#setModelFactory(ModelFactory)}
     * method.
     *
     * @return the ModelFactory
     * @throws com.prilenor.one.common.BaseException if there was a problem retriving
     * the model factory
     */
    public ModelFactory getModelFactory() throws BaseException {
        return (m_factory);
    }


    /**
     * Sets the model factory.
     *
     * @throws com.prilenor.one.common.BaseException
     *          if there was a problem setting the model factory
     * @see ModelFactory
     */
    public void setModelFactory(ModelFactory factory) throws BaseException {
        m_factory = factory;
    }


    /**
     * Does nothing in this proxy.
     */
    public void releaseService() {
    }

    /**
     * Obtains the Access ID that must be used by this business service
     * when checking into the Security Manager for access to a specific
     * instance identified by a specific AccessID. If the business service
     * supports instance permission the resource's own Access ID is returned.
     * Otherwise, it will return the standard ResourceTypeId for this business service.
     *
     * @return the Access ID that must be used by this service when
     * checking into the Security Manager.
     */
    public Uuid getAccessID() {
        // A compatibility switch picks between the instance's own access ID and the resource type
        // ID.
        if (Compatibility.BUSINESS_SERVICE_INSTANCE_PERMISSION) {
            return super.getAccessID();
        } else {
            try {
                return getFederatedName().getResourceTypeId();
            } catch (BaseException baseEx) {
                // getAccessID declares no checked exceptions, so the BaseException is wrapped.
                throw (new BaseRuntimeException(baseEx));
            }
        }
    }

    /**
     * This method generates the encryption key lazily
     */
    private String generateEncryptionKey()
            throws BaseException {
        // A new session token is sent to the server with this proxy's identifier. The server's
        // answer is set back on the key before the shared key is derived.
        SessionKey key =
                new SessionKey();
        String sstoken = key.getToken().toString();
        String encStoken = null;

        try {
            encStoken = getIBusinessService()
                    .generateEncryptionKey(
                            sstoken, CommonIdlUtility.convert(businessServiceProxyIdentifier));
        } catch (IBaseException be) {
            CommonIdlUtility.convert(be);
        } catch (SystemException se) {
            CommonIdlUtility.convert(se);
        }

        // The server's reply must be a decimal integer string.
        key.setToken(new BigInteger(encStoken));

        try {
            return key.getSessionKey();
        } catch (SessionKeyProtocolException e) {
            throw new InternalException(e);
        }
    }

    public IRequestContext getFullIRequestContext() {


        // Needs a non-null client. The context carries this proxy's identifier.
        return CommonIdlUtility.convert(client.getRequestContext(), businessServiceProxyIdentifier);

    }

    public IRequestContext getSafeFullIRequestContext() {


        return CommonIdlUtility.convert(client.getSafeRequestContext(), businessServiceProxyIdentifier);

    }

    /**
     * lockEncryptionKey must be invoked before calling this method
     */
    public String getEncryptionKey() throws BaseException{
        // A lock time of 0 shows that no lockEncryptionKey is in effect, so a key read here could
        // be stale or in the middle of being replaced.
        if (this.encryptionKeyTimeLocked == 0) {
            throw new InternalException("must invoke lockEncryptionKey prior to calling getEncryptionKey");
        }
        if (this.encryptionKey == null) {
            throw new InternalException("getEncryptionKey returned null encryption key!");
        }

        return encryptionKey;
    }

    private boolean hasEncryptionKeyExpired() {
        // The key expires TTL ms after its last access. With last access at 1000 and a TTL of
        // 300000, it expires after 301000. A last access of 0 is always expired.
        return encryptionKeyTimeLastAccessed + ENCRYPTION_KEY_TTL < System.currentTimeMillis();
    }

    public void lockEncryptionKey() throws BaseException {
        // The second check under the monitor ensures exactly one Mutex per proxy.
        if (encryptionKeyLock == null) {
            synchronized (this) {
                if (encryptionKeyLock == null) {
                    encryptionKeyLock = new Mutex();
                }
            }
        }

        if (DebugLog.ENCRYPTION.isDebugEnabled()) {
            DebugLog.ENCRYPTION.debug("trying to acquire encryption lock for proxy "
                    + this.getClass().getName() + " with id : " + businessServiceProxyIdentifier);
        }

        // Blocks until the lock is held. Callers release it with unlockEncryptionKey.
        encryptionKeyLock.lock();

        if (DebugLog.ENCRYPTION.isDebugEnabled()) {
            DebugLog.ENCRYPTION.debug("acquired encryption lock for proxy: " + businessServiceProxyIdentifier);
        }
        // The lock time is recorded first because unlockEncryptionKey(true) copies it into the
        // last-access time.
        encryptionKeyTimeLocked = System.currentTimeMillis();

        if (hasEncryptionKeyExpired()) {
            try {
                encryptionKey = generateEncryptionKey();
            } catch (BaseException e) {
                // Releases the lock before rethrowing so a failed generation does not leave it
                // held. Passing false leaves the TTL unextended.
                unlockEncryptionKey(false);
                throw e;
            }

            if (DebugLog.ENCRYPTION.isDebugEnabled()) {
                DebugLog.ENCRYPTION.debug("PROXY - Storing key for proxy: " + businessServiceProxyIdentifier);
            }

            encryptionKeyTimeLastAccessed = System.currentTimeMillis();
        }
        if (encryptionKey == null)
            throw new InternalException("validateEncryptionKey returned null encryption key!");
    }

    public boolean isLocked() {
        return encryptionKeyLock != null && encryptionKeyLock.isLocked();
    }

    /**
     * Zeroing the last-access time forces a new key at the next lock. getEncryptionKey then fails
     * until the key is locked again.
     */
    public void resetEncryptionKey() {
        encryptionKeyTimeLocked = 0;
        encryptionKeyTimeLastAccessed = 0;
    }


    public void convertCorbaException(Exception t) throws BaseException {
        try {
            CommonIdlUtility.convertCorbaException(t, getLogWriter());
        } catch (EncryptionKeyNotFoundException t2) {
            resetEncryptionKey();
            throw t2;
        }
    }

    public void unlockEncryptionKey(boolean extendKey) {
        // Does nothing when there is no lock or the calling thread does not hold it.
        if (encryptionKeyLock == null
                || !encryptionKeyLock.currentThreadHasLock()) {
            return;
        }

        if (DebugLog.ENCRYPTION.isDebugEnabled()) {
            DebugLog.ENCRYPTION.debug("about to unlock encryption key for proxy: " + businessServiceProxyIdentifier);
        }

        if (extendKey) {
            if (DebugLog.ENCRYPTION.isDebugEnabled()) {
                DebugLog.ENCRYPTION.debug("extending TTL on client for proxy: " + businessServiceProxyIdentifier);
            }
            // Extends from when this lock was taken, not from now.
            encryptionKeyTimeLastAccessed = encryptionKeyTimeLocked;
        }

        // Cleared while still holding the lock so the next holder never sees this holder's lock
        // time.
        encryptionKeyTimeLocked = 0;
        encryptionKeyLock.unlock();
    }

    public Uuid getBusinessServiceProxyId() {
        return businessServiceProxyIdentifier;
    }

    public IBusinessService getIBusinessService() {

        return ((IBusinessService) getInterface());

    }

    protected FileTransport getFileTransport() throws BaseException {
        FileTransportProxy fT = null;

        try {
            IFileReceiver iFR = getIBusinessService().getFileReceiver();

            // A null receiver gives a null transport.
            if (iFR != null) {
                fT = new FileTransportProxy(iFR);
            }
        } catch (SystemException se) {
            CommonIdlUtility.convert(se);
        }
        return (fT);
    }


    public static FileTransport getFileTransport(BusinessService service) throws BaseException {
        if (service != null) {
            // A non-null service must be a BusinessServiceProxy, or the cast throws
            // ClassCastException.
            return (((BusinessServiceProxy) service).getFileTransport());
        }
        return (null);
    }

    public boolean restoreServiceLink() throws BaseException {
        // Reconnects only when the current link is not valid. The client must be a ClientProxy.
        // Returns true only when both interface fields were replaced.
        if (!isValid()) {
            Uuid id = getIdentifier();
            BusinessService service = ((ClientProxy) getClient()).getBaseServiceById(id);
            if (service != null) {
                m_interface = ((BusinessServiceProxy) service).getIBusinessService();
                m_IBusinessService = (IBusinessService) m_interface;
                return (true);
            }
        }
        return (false);

    }

    public boolean isValid() {
        // Any SystemException, IBaseException or RuntimeException from the status query counts as
        // not valid, and none of them escape.
        boolean b = false;
        if (m_interface != null) {
            try {
                // status value 0 means the service is running
                if (m_IBusinessService.getServiceStatus().value() == IServiceStatus._SERVICE_AVAILABLE) {
                    b = true;
                }
            } catch (OBJECT_NOT_EXIST one) { // if this occurs then it is safe to assume this is no longer valid.

            } catch (SystemException corbaUnknown) { // similarly for general corba exceptions, ignore them and assume its dead

            } catch (IBaseException ibe) { // if we cannot get status for any other reason then assume its dead

            } catch (RuntimeException re) {

            }
        }
        return (b);

    }

    public static boolean isValid(BusinessServiceProxy proxy) {
        // A null proxy counts as not valid.
        if (proxy == null) return (false);

        return (proxy.isValid());

    }
}
