/*
 * Client-side proxy for the remote IPropertyLocator interface: each of its six operations either
 * sends a CORBA request or, when the target servant lives in the same ORB, calls that servant
 * directly. Every method runs the same loop: on the remote path it marshals its arguments in a
 * fixed order, invokes, and unmarshals any result; on the local path it gets the servant through
 * _servant_preinvoke, casts it to IPropertyLocatorOperations and calls the same method. A
 * RemarshalException or a null servant restarts the loop, so the request is rebuilt from scratch.
 * Only IBaseException passes through as a user exception; any other reported exception id becomes
 * CORBA UNKNOWN.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.component.property.idl.IPropertyDefinition;
import com.prilenor.one.component.property.idl.IPropertyType;
import com.prilenor.one.component.property.idl.IPropertyValidator;
import com.prilenor.one.component.property.idl.IPropertyValue;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IPropertyLocatorStub extends ObjectImpl implements IPropertyLocator {

    /**
     * Operations interface class handed to _servant_preinvoke as the type the local servant must
     * have. Static initializers run in textual order and the cache field below has no initializer,
     * so it is still null here and classForName always runs; if the class cannot be loaded, class
     * initialization fails with NoClassDefFoundError.
     */
    public static final Class _opsClass = _IPropertyLocatorStub.iPropertyLocatorOperationsClass != null ? _IPropertyLocatorStub.iPropertyLocatorOperationsClass : (_IPropertyLocatorStub.iPropertyLocatorOperationsClass = classForName("com.prilenor.one.services.globalservicemanager.idl.IPropertyLocatorOperations"));
    /**
     * Repository id returned by _ids; it is the only type this proxy reports.
     */
    public static final String[] _interfaces = new String[] { "IDL:com/prilenor/one/services/globalservicemanager/idl/IPropertyLocator:1.0"};
    static Class iPropertyLocatorOperationsClass;
    
    
    public IPropertyValue[] getProperties(IGSMPropertyManagerInfo dataset) throws IBaseException {
      // The loop exists only for retries: each pass either returns, throws, or continues after a
      // remarshal request or a missing local servant.
      while(true) {
        // _is_local is checked on every pass, so a retry can switch between the remote and the
        // in-process path.
        if (!this._is_local()) {
          // Declared outside the try so the finally block can release the reply even when _request
          // or _invoke threw and it is still null.
          InputStream _is = null;

          try {
            // The second argument asks for a reply; the operation name must match the server
            // skeleton exactly.
            OutputStream _os = this._request("getProperties", true);
            IGSMPropertyManagerInfoHelper.write(_os, dataset);
            // Sends the request and blocks until the reply stream arrives; a user exception from
            // the server surfaces here as ApplicationException.
            _is = this._invoke(_os);
            return IPropertyValueListHelper.read(_is);
          } catch (RemarshalException e) {
            // The ORB asks for the request to be sent again, so a fresh request is built from the
            // same arguments on the next pass.
            continue;
          } catch (ApplicationException ex) {
            String _id = ex.getId();
            // Only the IBaseException repository id is declared for this operation; any other id
            // is reported as UNKNOWN carrying that id in its message.
            if (!_id.equals(IBaseExceptionHelper.id())) {
              throw new UNKNOWN("Unexpected User Exception;" + _id);
            }

            // Unmarshals the exception body from the reply stream and rethrows it to the caller as
            // a typed IBaseException.
            throw IBaseExceptionHelper.read(ex.getInputStream());
          } finally {
            this._releaseReply(_is);
          }
        } else {
          // Returns null when the ORB cannot hand out a servant of type _opsClass, in which case
          // the loop tries again.
          ServantObject _so = this._servant_preinvoke("getProperties", _opsClass);
          if (_so == null) {
            continue;
          }

          IPropertyLocatorOperations _self = (IPropertyLocatorOperations)_so.servant;

          try {
            return _self.getProperties(dataset);
          } finally {
            // Must pair with the successful preinvoke above whether the servant call returns or
            // throws.
            this._servant_postinvoke(_so);
          }
        }
      }
    } //getProperties

    
    /**
     * Same retry pattern as getProperties; the request context is marshalled before the dataset,
     * and the server reads them in that order.
     */
    public IPropertyValue[] secureGetProperties(IServiceRequestContext ctx, IGSMPropertyManagerInfo dataset) throws IBaseException {
      while(true) {
        if (!this._is_local()) {
          InputStream _is = null;

          try {
            OutputStream _os = this._request("secureGetProperties", true);
            IServiceRequestContextHelper.write(_os, ctx);
            IGSMPropertyManagerInfoHelper.write(_os, dataset);
            _is = this._invoke(_os);
            return IPropertyValueListHelper.read(_is);
          } catch (RemarshalException e) {
            continue;
          } catch (ApplicationException ex) {
            String _id = ex.getId();
            if (!_id.equals(IBaseExceptionHelper.id())) {
              throw new UNKNOWN("Unexpected User Exception;" + _id);
            }

            throw IBaseExceptionHelper.read(ex.getInputStream());
          } finally {
            this._releaseReply(_is);
          }
        } else {
          ServantObject _so = this._servant_preinvoke("secureGetProperties", _opsClass);
          if (_so == null) {
            continue;
          }

          IPropertyLocatorOperations _self = (IPropertyLocatorOperations)_so.servant;

          try {
            return _self.secureGetProperties(ctx, dataset);
          } finally {
            this._servant_postinvoke(_so);
          }
        }
      }
    }
    
    /**
     * Takes no arguments, so the request body is empty and only the validator sequence is read
     * back.
     */
    public IPropertyValidator[] getPropertyValidators() throws IBaseException {
      while(true) {
        if (!this._is_local()) {
          InputStream _is = null;

          try {
            OutputStream _os = this._request("getPropertyValidators", true);
            _is = this._invoke(_os);
            return IPropertyValidatorListHelper.read(_is);
          } catch (RemarshalException e) {
            continue;
          } catch (ApplicationException ex) {
            String _id = ex.getId();
            if (!_id.equals(IBaseExceptionHelper.id())) {
              throw new UNKNOWN("Unexpected User Exception;" + _id);
            }

            throw IBaseExceptionHelper.read(ex.getInputStream());
          } finally {
            this._releaseReply(_is);
          }
        } else {
          ServantObject _so = this._servant_preinvoke("getPropertyValidators", _opsClass);
          if (_so == null) {
            continue;
          }

          IPropertyLocatorOperations _self = (IPropertyLocatorOperations)_so.servant;

          try {
            return _self.getPropertyValidators();
          } finally {
            this._servant_postinvoke(_so);
          }
        }
      }
    } //getPropertyValidators

    
    /**
     * Same argument-free pattern, reading a definition sequence.
     */
    public IPropertyDefinition[] getPropertyDefinitions() throws IBaseException {
      while(true) {
        if (!this._is_local()) {
          InputStream _is = null;

          try {
            OutputStream _os = this._request("getPropertyDefinitions", true);
            _is = this._invoke(_os);
            return IPropertyDefinitionListHelper.read(_is);
          } catch (RemarshalException e) {
            continue;
          } catch (ApplicationException ex) {
            String _id = ex.getId();
            if (!_id.equals(IBaseExceptionHelper.id())) {
              throw new UNKNOWN("Unexpected User Exception;" + _id);
            }

            throw IBaseExceptionHelper.read(ex.getInputStream());
          } finally {
            this._releaseReply(_is);
          }
        } else {
          ServantObject _so = this._servant_preinvoke("getPropertyDefinitions", _opsClass);
          if (_so == null) {
            continue;
          }

          IPropertyLocatorOperations _self = (IPropertyLocatorOperations)_so.servant;

          try {
            return _self.getPropertyDefinitions();
          } finally {
            this._servant_postinvoke(_so);
          }
        }
      }
    } //getPropertyDefinitions

    /**
     * Same argument-free pattern; the result is read as a sequence of property types.
     */
    public IPropertyType[] getPropertyType() throws IBaseException {
      while(true) {
        if (!this._is_local()) {
          InputStream _is = null;

          try {
            OutputStream _os = this._request("getPropertyType", true);
            _is = this._invoke(_os);
            return IPropertyTypeListHelper.read(_is);
          } catch (RemarshalException e) {
            continue;
          } catch (ApplicationException ex) {
            String _id = ex.getId();
            if (!_id.equals(IBaseExceptionHelper.id())) {
              throw new UNKNOWN("Unexpected User Exception;" + _id);
            }

            throw IBaseExceptionHelper.read(ex.getInputStream());
          } finally {
            this._releaseReply(_is);
          }
        } else {
          ServantObject _so = this._servant_preinvoke("getPropertyType", _opsClass);
          if (_so == null) {
            continue;
          }

          IPropertyLocatorOperations _self = (IPropertyLocatorOperations)_so.servant;

          try {
            return _self.getPropertyType();
          } finally {
            this._servant_postinvoke(_so);
          }
        }
      }
    } //getPropertyType

    /**
     * Writes context, dataset and values in that order and reads no result; success is signalled
     * only by _invoke returning without an exception.
     */
    public void updatePropertyValues(IRequestContext ctx, IGSMPropertyManagerInfo dataset, IPropertyValue[] propValues) throws IBaseException {
      while(true) {
        if (!this._is_local()) {
          InputStream _is = null;

          try {
            OutputStream _os = this._request("updatePropertyValues", true);
            IRequestContextHelper.write(_os, ctx);
            IGSMPropertyManagerInfoHelper.write(_os, dataset);
            IPropertyValueListHelper.write(_os, propValues);
            // The reply is kept only so the finally block can release it.
            _is = this._invoke(_os);
            return;
          } catch (RemarshalException e) {
            continue;
          } catch (ApplicationException ex) {
            String _id = ex.getId();
            if (!_id.equals(IBaseExceptionHelper.id())) {
              throw new UNKNOWN("Unexpected User Exception;" + _id);
            }

            throw IBaseExceptionHelper.read(ex.getInputStream());
          } finally {
            this._releaseReply(_is);
          }
        } else {
          ServantObject _so = this._servant_preinvoke("updatePropertyValues", _opsClass);
          if (_so == null) {
            continue;
          }

          IPropertyLocatorOperations _self = (IPropertyLocatorOperations)_so.servant;

          try {
            _self.updatePropertyValues(ctx, dataset, propValues);
            return;
          } finally {
            this._servant_postinvoke(_so);
          }
        }
      }
    }

    
    public String[] _ids() {
      return _interfaces;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error so it can be called from
     * static initializers.
     */
    static Class classForName(String className) {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
