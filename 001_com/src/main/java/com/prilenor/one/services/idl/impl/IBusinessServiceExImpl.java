/*
 * Extends the business-service servant with an event sink and an event source.
 * createIBusinessServiceExPOATie wraps a new instance in a POA tie. On its first call, each getter
 * builds its IDL event object from the wrapped BusinessServiceExImpl, caches it in a field, and
 * sets it as the implementation's default proxy. Later calls return the cached object without
 * touching the implementation.
 */
package com.prilenor.one.services.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.component.event.impl.EventSinkImpl;
import com.prilenor.one.component.event.impl.EventSourceImpl;
import com.prilenor.one.component.event.impl.SEventSink;
import com.prilenor.one.component.event.impl.SEventSource;
import com.prilenor.one.component.event.proxy.EventSinkProxy;
import com.prilenor.one.component.event.proxy.EventSourceProxy;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.idl.IBusinessServiceExOperations;
import com.prilenor.one.services.idl.IBusinessServiceExPOATie;
import com.prilenor.one.services.impl.BusinessServiceExImpl;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.utils.Debug;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IBusinessServiceExImpl extends IBusinessServiceImpl implements IBusinessServiceExOperations{ 
  
  private static Log log = Log.getLog(IBusinessServiceExImpl.class);
  /**
   * Message for the BaseException raised when no extended service is wrapped.
   */
  protected static String NULL_OBJECT_EXCEPTION = "The operation failed because the object is null";
  
  public static IBusinessServiceExPOATie 
  createIBusinessServiceExPOATie(POA poa, BusinessServiceExImpl serviceImpl)
  throws SystemException 
  {
    IBusinessServiceExPOATie serviceRef = null;
    try {
      IBusinessServiceExImpl svc = new IBusinessServiceExImpl(serviceImpl);
      serviceRef = new IBusinessServiceExPOATie(svc, poa);
    } 
    catch (Exception e) {
      // Construction failures are only logged, and the method then returns null, so callers must
      // check the result.
      log.error(e);
    }
    return serviceRef;
  }
  private IEventSource m_ieSource;
  private IEventSink m_ieSink;
  
  public IBusinessServiceExImpl(BusinessServiceImpl boImpl) {
    super(boImpl);
    m_ieSource = null;
    m_ieSink = null;
  }
  public IBusinessServiceExImpl(BusinessServiceExImpl boImpl) {
    super(boImpl);
    m_ieSource = null;
    m_ieSink = null;
  }
  public BusinessServiceExImpl getServiceEx()
  {
    // The cast works only when the wrapped implementation is a BusinessServiceExImpl; an instance
    // built with a plain BusinessServiceImpl throws ClassCastException here.
    return (BusinessServiceExImpl)getService();
  }
  public IEventSink getEventSink()
  throws SystemException, IBaseException 
  {
    Debug.trace(Debug.DEBUG, "IBusinessServiceExImpl.getEventSink()");
    try {
      // Lazy creation: the conversion and proxy wiring happen once, and after that the cached sink
      // is returned.
      if (m_ieSink == null) {
        if (getServiceEx() != null) 
        {
          SEventSink seSink = getServiceEx().getEventSink();
          // The cast that follows needs the sink to be an EventSinkImpl, whose default proxy then
          // wraps the IDL sink just made.
          m_ieSink = EventIdlUtility.convertFromImpl(seSink);
          ((EventSinkImpl)seSink).setDefaultProxy(new EventSinkProxy(m_ieSink));
        }
        else {
          throw new BaseException(NULL_OBJECT_EXCEPTION);
        }
      }
    }
    catch (Throwable e) {
      // Every throwable, including the null-service BaseException, goes to
      // CommonIdlUtility.convert with the service's log writer; if that returns normally, the
      // sink, which may still be null, is returned.
      CommonIdlUtility.convert( e, getLogWriter() );
    }
    return m_ieSink;
  }
  public IEventSource getEventSource()
  throws SystemException, IBaseException 
  {
    Debug.trace(Debug.DEBUG, "IBusinessServiceExImpl.getEventSource()");
    try {
      // Mirrors getEventSink on the source side, caching into m_ieSource.
      if (m_ieSource == null) 
      {
        if (getServiceEx() != null) 
        {
          SEventSource seSource = getServiceEx().getEventSource();
          m_ieSource = EventIdlUtility.convertFromImpl(seSource);
          ((EventSourceImpl)seSource).setDefaultProxy(new EventSourceProxy(m_ieSource));
        }
        else {
          throw new BaseException(NULL_OBJECT_EXCEPTION);
        }
      }
    }
    catch (Throwable e) {
      CommonIdlUtility.convert( e, getLogWriter() );
    }
    return m_ieSource;
  }
}
