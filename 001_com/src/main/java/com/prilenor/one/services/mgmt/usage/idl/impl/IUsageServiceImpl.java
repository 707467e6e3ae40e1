/*
 * Serves the usage service's remote configuration and tracking calls by translating each IDL
 * request into a call on a UsageServiceImpl business object. Most operations follow the same
 * steps. They create an IUsageServiceRequest naming the operation, convert the context and
 * arguments with UsageServiceIdlUtility, and call the business method. Any Throwable goes to
 * UsageServiceIdlUtility.convert with the log writer, and a finally block completes the request.
 * _create builds the servant, wraps it in an IUsageServicePOATie and activates it, and the tie
 * forwards incoming calls here.
 */
package com.prilenor.one.services.mgmt.usage.idl.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.usage.idl.IUsageEvent;
import com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfo;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.mgmt.log4jservice.idl.impl.ILog4jServiceImpl;
import com.prilenor.one.services.mgmt.usage.idl.IUsageFilterCriteria;
import com.prilenor.one.services.mgmt.usage.idl.IUsageServiceInfo;
import com.prilenor.one.services.mgmt.usage.idl.IUsageServiceOperations;
import com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOATie;
import com.prilenor.one.services.mgmt.usage.impl.UsageServiceImpl;
import com.prilenor.one.services.mgmt.usage.utils.UsageServiceIdlUtility;
import com.prilenor.one.utils.POAFactory;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IUsageServiceImpl extends ILog4jServiceImpl implements IUsageServiceOperations {
    /**
     * Per-class logger. It is handed to each IUsageServiceRequest, and track uses it directly
     * because track logs errors instead of converting them.
     */
    private Log log = Log.getLog(IUsageServiceImpl.class);

    /**
     * Passes impl to ILog4jServiceImpl; the operations below cast getService() back to
     * UsageServiceImpl, so a UsageServiceImpl is expected here.
     */
    public IUsageServiceImpl(UsageServiceImpl impl) {
        super(impl);
    }

    /**
     * <code>_create</code> creates an instance of this class given the
     * passed POAFactory and business service instance.
     * 
     * @param poaFactory a <code>POAFactory</code> value
     * @param instance a <code>UsageServiceImpl</code> value
     * @return an <code>IUsageServicePOATie</code> value
     * @exception SystemException if an error occurs
     */
    public static IUsageServicePOATie _create(POAFactory poaFactory, UsageServiceImpl instance) throws SystemException {
        // The servant is hosted in the default POA obtained statically from POAFactory.
        POA rootPOA = POAFactory.getDefaultPOA();
        IUsageServiceImpl servant = new IUsageServiceImpl(instance);
        // The tie receives the same POA it is activated in, so its _default_POA reports that POA
        // instead of the inherited default.
        IUsageServicePOATie poaTie = new IUsageServicePOATie(servant, rootPOA);
        // The object id is the business instance's identifier in string form, so the activated id
        // follows that identifier.
        POAFactory.activateObject(poaTie, rootPOA, instance.getIdentifier().toString());
        return poaTie;
    }

    public boolean isSystemEnabled(IRequestContext _ctx) throws SystemException, IBaseException {

        IUsageServiceRequest _request = null;

        try {
            // The request is created inside the try, so a failure in its constructor is converted
            // like any other; in that case _request is still null when the finally block passes it
            // to IRequest.complete.
            _request = new IUsageServiceRequest("isSystemEnabled", _ctx, getService(), log);

            return ((UsageServiceImpl)getService()).isEnabled(UsageServiceIdlUtility.convert(_ctx));
        } catch (Throwable e) {
            // Maps the throwable to the declared exceptions using the superclass's log writer.
            // Anything thrown here still passes through the finally block before it leaves the
            // method.
            UsageServiceIdlUtility.convert(e, getLogWriter());
        } finally {
            IRequest.complete(_request);
        }
        // Reached only when the conversion returns instead of throwing; the caller then gets false
        // rather than an error.
        return false;
    }

    public void setSystemEnabled(IRequestContext _ctx, boolean enabled) throws SystemException, IBaseException {

        IUsageServiceRequest _request = null;

        try {
            _request = new IUsageServiceRequest("setSystemEnabled", _ctx, getService(), log);

            ((UsageServiceImpl)getService()).setEnabled(UsageServiceIdlUtility.convert(_ctx), enabled);
        } catch (Throwable e) {
            UsageServiceIdlUtility.convert(e, getLogWriter());
        } finally {
            IRequest.complete(_request);
        }
    }

    public boolean isEventEnabled(IRequestContext _ctx, IUsageEventTypeInfo eventInfo) throws SystemException, IBaseException {
        IUsageServiceRequest _request = null;

        try {
            _request = new IUsageServiceRequest("isEventEnabled", _ctx, getService(), log);

            // Same steps as isSystemEnabled, except the event type info is also converted to the
            // business form before the lookup.
            return ((UsageServiceImpl)getService()).isEnabled(UsageServiceIdlUtility.convert(_ctx), 
                                                              UsageServiceIdlUtility.convert(eventInfo));
        } catch (Throwable e) {
            UsageServiceIdlUtility.convert(e, getLogWriter());
        } finally {
            IRequest.complete(_request);
        }

        return false;
    }

    public void setEventEnabled(IRequestContext _ctx, IUsageEventTypeInfo info, boolean enabled) throws SystemException, IBaseException {
        IUsageServiceRequest _request = null;

        try {
            _request = new IUsageServiceRequest("setEventEnabled", _ctx, getService(), log);

            ((UsageServiceImpl)getService()).setEnabled(UsageServiceIdlUtility.convert(_ctx),
                                                        UsageServiceIdlUtility.convert(info), enabled);
        } catch (Throwable e) {
            UsageServiceIdlUtility.convert(e, getLogWriter());
        } finally {
            IRequest.complete(_request);
        }
    }

    public boolean isObjectTypeEnabled(IRequestContext _ctx, IUsageEventTypeInfo eventInfo, IUsageFilterCriteria objectType) throws SystemException, IBaseException {
        IUsageServiceRequest _request = null;

        try {
            _request = new IUsageServiceRequest("isObjectTypeEnabled", _ctx, getService(), log);

            // Three-level check: the context, the event type and the filter criteria are each
            // converted and passed to the three-argument isEnabled overload.
            return ((UsageServiceImpl)getService()).isEnabled(UsageServiceIdlUtility.convert(_ctx),
                                                              UsageServiceIdlUtility.convert(eventInfo),
                                                              UsageServiceIdlUtility.convert(objectType));
        } catch (Throwable e) {
            UsageServiceIdlUtility.convert(e, getLogWriter());
        } finally {
            IRequest.complete(_request);
        }

        return false;
    }

    /**
     * Setter counterpart of isObjectTypeEnabled; enabled is a plain boolean and needs no
     * conversion.
     */
    public void setObjectTypeEnabled(IRequestContext _ctx, IUsageEventTypeInfo eventInfo, IUsageFilterCriteria objectType, boolean enabled) throws SystemException, IBaseException {
        IUsageServiceRequest _request = null;

        try {
            _request = new IUsageServiceRequest("setObjectTypeEnabled", _ctx, getService(), log);

            ((UsageServiceImpl)getService()).setEnabled(UsageServiceIdlUtility.convert(_ctx), 
                                                        UsageServiceIdlUtility.convert(eventInfo),
                                                        UsageServiceIdlUtility.convert(objectType), enabled);
        } catch (Throwable e) {
            UsageServiceIdlUtility.convert(e, getLogWriter());
        } finally {
            IRequest.complete(_request);
        }
    }

    public void setGarbageCollectionInterval(IRequestContext _ctx, long interval) throws SystemException, IBaseException {
        IUsageServiceRequest _request = null;

        try {
            _request = new IUsageServiceRequest("setGarbageCollectionInterval", _ctx, getService(), log);

            ((UsageServiceImpl)getService()).setGarbageCollectionInterval(
                         UsageServiceIdlUtility.convert(_ctx), interval);
        } catch (Throwable e) {
            UsageServiceIdlUtility.convert(e, getLogWriter());
        } finally {
            IRequest.complete(_request);
        }
    }

    public long getGarbageCollectionInterval(IRequestContext _ctx) throws SystemException, IBaseException {
        IUsageServiceRequest _request = null;

        try {
            _request = new IUsageServiceRequest("getGarbageCollectionInterval", _ctx, getService(), log);

            // The long from the business object is returned as is, with no unit conversion on
            // either the getter or the setter side.
            return ((UsageServiceImpl)getService()).getGarbageCollectionInterval(UsageServiceIdlUtility.convert(_ctx));
        } catch (Throwable e) {
            UsageServiceIdlUtility.convert(e, getLogWriter());
        } finally {
            IRequest.complete(_request);
        }
        // A fallback of 0 is used when the conversion does not throw, matching the false fallback
        // of the boolean queries.
        return 0;
    }

    public void setGarbageCollectionExpiration(IRequestContext _ctx, long expiration) throws SystemException, IBaseException {
        IUsageServiceRequest _request = null;

        try {
            _request = new IUsageServiceRequest("setGarbageCollectionExpiration", _ctx, getService(), log);

            ((UsageServiceImpl)getService()).setGarbageCollectionExpiration(
                         UsageServiceIdlUtility.convert(_ctx), expiration);
        } catch (Throwable e) {
            UsageServiceIdlUtility.convert(e, getLogWriter());
        } finally {
            IRequest.complete(_request);
        }
    }

    public long getGarbageCollectionExpiration(IRequestContext _ctx) throws SystemException, IBaseException {
        IUsageServiceRequest _request = null;

        try {
            _request = new IUsageServiceRequest("getGarbageCollectionExpiration", _ctx, getService(), log);

            return ((UsageServiceImpl)getService()).getGarbageCollectionExpiration(
                UsageServiceIdlUtility.convert(_ctx));
        } catch (Throwable e) {
            UsageServiceIdlUtility.convert(e, getLogWriter());
        } finally {
            IRequest.complete(_request);
        }
        return 0;
    }

    public IUsageServiceInfo getUsageServiceInfo(IRequestContext _ctx) throws SystemException, IBaseException {
	return null;
    }

    public void track(IUsageEvent event) {
        IUsageServiceRequest _request = null;

        try {
            // track receives no request context, so null is passed as the context.
            _request = new IUsageServiceRequest("track", null, getService(), log);

            ((UsageServiceImpl)getService()).track(UsageServiceIdlUtility.convert(event).getInfo());
        } catch (Throwable e) {
            // Unlike the other operations, failures here are only logged and never reach the
            // caller, which fits a signature that declares no IBaseException.
            log.error(e);
        } finally {
            // complete is wrapped as well, so an error while finishing the request is also logged
            // instead of escaping from track.
            try {
                IRequest.complete(_request);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    public void setDBUsername(IRequestContext _ctx, String username) throws SystemException, IBaseException {
        IUsageServiceRequest _request = null;

        try {
            _request = new IUsageServiceRequest("setDBUsername", _ctx, getService(), log);

            ((UsageServiceImpl)getService()).setDBUsername(UsageServiceIdlUtility.convert(_ctx), username);
        } catch (Throwable e) {
            UsageServiceIdlUtility.convert(e, getLogWriter());
        } finally {
            IRequest.complete(_request);
        }
    }

    public String getDBUsername(IRequestContext _ctx) throws SystemException, IBaseException {
        IUsageServiceRequest _request = null;

        try {
            _request = new IUsageServiceRequest("getDBUsername", _ctx, getService(), log);

            // The username from the business object is converted back to the IDL string form
            // before it is returned.
            return UsageServiceIdlUtility.convert(
                ((UsageServiceImpl)getService()).getDBUsername(
                     UsageServiceIdlUtility.convert(_ctx)));
        } catch (Throwable e) {
            UsageServiceIdlUtility.convert(e, getLogWriter());
        } finally {
            IRequest.complete(_request);
        }
        // Returns an empty string rather than null when the conversion does not throw, so the
        // remote string result always has a value.
        return "";
    }

    public void setDBPassword(IRequestContext _ctx, IEncryptedText password) throws SystemException, IBaseException {

        IUsageServiceRequest _request = null;

        try {
            //
            // Need to decrypt using the key
            //
            _request = new IUsageServiceRequest("setDBPassword", _ctx, getService(), log);

            // The proxy id taken from the context selects which encryption key the business object
            // returns for decryption.
            Uuid _proxyId = UsageServiceIdlUtility.convertBusinessServiceProxyId(_ctx);
            // Decryption happens before setDBPassword, so the business object receives the
            // decrypted text, not the IEncryptedText.
            String decryptPassword = UsageServiceIdlUtility.decrypt(password, ((UsageServiceImpl)getService()).getEncryptionKey(_proxyId));

            ((UsageServiceImpl)getService()).setDBPassword(UsageServiceIdlUtility.convert(_ctx), decryptPassword);
        } catch (Throwable e) {
            UsageServiceIdlUtility.convert(e, getLogWriter());
        } finally {
            // Completes the request on every path. logList, below, skips the request wrapper and
            // passes the list straight to the business object's track.
            IRequest.complete(_request);
        }
    }

    /**
     * <code>logList</code> passes a list of usage events
     * to the usage service for tracking.
     *
     * @param list a <code>String[]</code> of  usage events.
     */
    public void logList(String[] list) {
        ((UsageServiceImpl)getService()).track(list);
    }
}
