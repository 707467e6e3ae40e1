package com.prilenor.one.component.event.admin.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.component.event.idl.IEventSource;

import org.omg.PortableServer.POA;

/**
* IEventSourceAdminPOATie is the POA tie class that forwards
* IEventSourceAdmin calls to a delegate IEventSourceAdminOperations
* implementation.  A constructor optionally takes in a POA, which is
* then returned by _default_POA() instead of the default one.
* 
*/
public class IEventSourceAdminPOATie extends IEventSourceAdminPOA   {

 private IEventSourceAdminOperations _delegate;

 private POA _poa;

 /**
  * Leaves _poa null, so _default_POA() falls back to the inherited default.
  */
 public IEventSourceAdminPOATie(IEventSourceAdminOperations delegate) {
     this._delegate = delegate;
     
 }

 /**
  * Use this form to tie the servant to a given POA, which _default_POA() then returns.
  */
 public IEventSourceAdminPOATie(IEventSourceAdminOperations delegate, org.omg.PortableServer.POA poa) {
     this._delegate = delegate;
     this._poa = poa;
 }

 public IEventSourceAdminOperations _delegate() {
     return _delegate;
 }

 /**
  * Replaces the target; later calls are forwarded to the new delegate.
  */
 public void _delegate(IEventSourceAdminOperations delegate) {
     this._delegate = delegate;
 }

 public POA _default_POA() {
     if (_poa != null) {
         return _poa;
     } else {    
         return super._default_POA();
     } 
 }

public IEventSource getEventSource() throws IBaseException {
    return _delegate.getEventSource();
  }

}
