/*
 * Client-side proxy for a remote property locator. It reads default property values, values per
 * subject and component, and values per authentication system, and it writes updated values back.
 * Each operation either marshals its arguments into a named request and decodes an IPropertyValue
 * array from the reply, or, for a colocated target, calls the servant cast to the operations
 * interface in _opsClass between a preinvoke and a postinvoke. Reply streams and servants are
 * released in finally blocks, and IBaseException is the only user exception rebuilt. Resends and
 * unusable local servants are handled by the method calling itself with the same arguments.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.component.property.idl.IPropertyValue;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IPropertyLocatorStub extends ObjectImpl implements IPropertyLocator
{

    // Operations interface used for colocated (local) calls
    public static final Class _opsClass = _IPropertyLocatorStub.cachedOpsClass != null ? _IPropertyLocatorStub.cachedOpsClass : (cachedOpsClass =loadClass("com.prilenor.one.services.authentication.idl.IPropertyLocatorOperations") );

    /**
     * Still null when _opsClass is initialized, because it is declared afterwards, so loadClass
     * runs and its result is kept here too.
     */
    static Class cachedOpsClass;

    // Type-specific operations
    public IPropertyValue[] getDefaultPropertyValues (IRequestContext in_strContext) throws IBaseException
    {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("getDefaultPropertyValues",true);
                IRequestContextHelper.write(_output,in_strContext);
                // _invoke blocks for the reply and raises RemarshalException for a resend or
                // ApplicationException for a user exception from the target.
                _input = this._invoke(_output);
                IPropertyValue _result[] = IPropertyValueListHelper.read(_input);
                return _result;
            } catch (RemarshalException _ex) {
                // the request has to be sent again
                return getDefaultPropertyValues(in_strContext);
            } catch (ApplicationException _ex) {
              // The exception's repository ID is compared with IBaseException's. A match is read
              // from the exception stream and thrown, and any other ID becomes UNKNOWN with the ID
              // in its message.
              String _id = _ex.getId();
                 if (_id.equals(IBaseExceptionHelper.id()))
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                throw new UNKNOWN("Unexpected User Exception;"+_id);
            } finally {
                // Runs on every exit, including when no reply arrived and _input is still null.
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getDefaultPropertyValues",_opsClass);
            if (_so == null){
                // Calling itself re-runs the _is_local check, so an unusable servant sends the
                // call down the remote path.
                return getDefaultPropertyValues(in_strContext);
            }
            IPropertyLocatorOperations _lsub = (IPropertyLocatorOperations) _so.servant;
            try{
                return _lsub.getDefaultPropertyValues(in_strContext);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
    /**
     * Both IDs are marshalled with the Uuid helper, subject first and component second. Swapping
     * the arguments would send each ID where the other is expected.
     */
    public IPropertyValue[] getPropertyValues (
                String in_strSubjectID,
                String in_strComponentID,
                IRequestContext in_strContext
    ) throws IBaseException
    {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("getPropertyValues",true);
                IUuidHelper.write(_output,in_strSubjectID);
                IUuidHelper.write(_output,in_strComponentID);
                IRequestContextHelper.write(_output,in_strContext);
                _input = this._invoke(_output);
                IPropertyValue _result[] = IPropertyValueListHelper.read(_input);
                return _result;
            } catch (RemarshalException _ex) {
                // the request has to be sent again
                return getPropertyValues(in_strSubjectID,in_strComponentID,in_strContext);
            } catch (ApplicationException _ex) {
              String _id = _ex.getId();
                 if (_id.equals(IBaseExceptionHelper.id()))
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                throw new UNKNOWN("Unexpected User Exception;"+_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getPropertyValues",_opsClass);
            if (_so == null){
                return getPropertyValues(in_strSubjectID,in_strComponentID,in_strContext);
            }
            IPropertyLocatorOperations _lsub = (IPropertyLocatorOperations) _so.servant;
            try{
                return _lsub.getPropertyValues(in_strSubjectID,in_strComponentID,in_strContext);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
    /**
     * Same wire layout as getPropertyValues except that the context is an IServiceRequestContext.
     * That context is written with its own helper under a different operation name.
     */
    public IPropertyValue[] secureGetPropertyValues (
                String in_strSubjectID,
                String in_strComponentID,
                IServiceRequestContext in_strContext
    ) throws IBaseException
    {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("secureGetPropertyValues",true);
                IUuidHelper.write(_output,in_strSubjectID);
                IUuidHelper.write(_output,in_strComponentID);
                // The service context has its own helper, distinct from IRequestContextHelper used
                // by the other operations.
                IServiceRequestContextHelper.write(_output,in_strContext);
                _input = this._invoke(_output);
                IPropertyValue _result[] = IPropertyValueListHelper.read(_input);
                return _result;
            } catch (RemarshalException _ex) {
                // the request has to be sent again
                return secureGetPropertyValues(in_strSubjectID,in_strComponentID,in_strContext);
            } catch (ApplicationException _ex) {
              String _id = _ex.getId();
                 if (_id.equals(IBaseExceptionHelper.id()))
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                throw new UNKNOWN("Unexpected User Exception;"+_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("secureGetPropertyValues",_opsClass);
            if (_so == null){
                return secureGetPropertyValues(in_strSubjectID,in_strComponentID,in_strContext);
            }
            IPropertyLocatorOperations _lsub = (IPropertyLocatorOperations) _so.servant;
            try{
                return _lsub.secureGetPropertyValues(in_strSubjectID,in_strComponentID,in_strContext);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
    /**
     * Writes an array of property values for a subject and component and returns nothing.
     */
    public void updatePropertyValues (
                String in_strSubjectID,
                String in_strComponentID,
                IPropertyValue[] in_caPropertyValues,
                IRequestContext in_strContext
    ) throws IBaseException
    {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("updatePropertyValues",true);
                IUuidHelper.write(_output,in_strSubjectID);
                IUuidHelper.write(_output,in_strComponentID);
                // The whole array is written by the list helper, between the two IDs and the
                // context.
                IPropertyValueListHelper.write(_output,in_caPropertyValues);
                IRequestContextHelper.write(_output,in_strContext);
                // The reply carries no result and is never read. _invoke is still needed to wait
                // for completion or a user exception, and _input is kept only so it can be
                // released.
                _input = this._invoke(_output);
            } catch (RemarshalException _ex) {
                // the request has to be sent again
                updatePropertyValues(in_strSubjectID,in_strComponentID,in_caPropertyValues,in_strContext);return;
            } catch (ApplicationException _ex) {
              String _id = _ex.getId();
                 if (_id.equals(IBaseExceptionHelper.id()))
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                throw new UNKNOWN("Unexpected User Exception;"+_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("updatePropertyValues",_opsClass);
            if (_so == null){
                 // The void form calls itself and then returns explicitly, since there is no
                 // result to pass back.
                 updatePropertyValues(in_strSubjectID,in_strComponentID,in_caPropertyValues,in_strContext);return;
            }
            IPropertyLocatorOperations _lsub = (IPropertyLocatorOperations) _so.servant;
            try{
                _lsub.updatePropertyValues(in_strSubjectID,in_strComponentID,in_caPropertyValues,in_strContext);return;
            } finally {
                // Releases the local servant whether updatePropertyValues completed or threw.
                _servant_postinvoke(_so);
            }
        }
    }
    /**
     * The system ID travels as a Uuid. The result is a property value array, decoded like the
     * other getters.
     */
    public IPropertyValue[] getAuthenticationSystemPropertyValues (String in_strSystemID, IRequestContext in_strContext) throws IBaseException
    {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("getAuthenticationSystemPropertyValues",true);
                IUuidHelper.write(_output,in_strSystemID);
                IRequestContextHelper.write(_output,in_strContext);
                _input = this._invoke(_output);
                IPropertyValue _result[] = IPropertyValueListHelper.read(_input);
                return _result;
            } catch (RemarshalException _ex) {
                // the request has to be sent again
                return getAuthenticationSystemPropertyValues(in_strSystemID,in_strContext);
            } catch (ApplicationException _ex) {
              String _id = _ex.getId();
                 if (_id.equals(IBaseExceptionHelper.id()))
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                throw new UNKNOWN("Unexpected User Exception;"+_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getAuthenticationSystemPropertyValues",_opsClass);
            if (_so == null){
                return getAuthenticationSystemPropertyValues(in_strSystemID,in_strContext);
            }
            IPropertyLocatorOperations _lsub = (IPropertyLocatorOperations) _so.servant;
            try{
                return _lsub.getAuthenticationSystemPropertyValues(in_strSystemID,in_strContext);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
    /**
     * The single repository ID reported for this proxy's type. It names the remote property
     * locator interface.
     */
    public final static String[] _interfaces = new String[] { "IDL:com/prilenor/one/services/authentication/idl/IPropertyLocator:1.0"};
    public String[] _ids()
    {
        // Hands back the shared static array itself, not a copy.
        return _interfaces;
    }
    /**
     * A missing operations class becomes NoClassDefFoundError, so _opsClass is never left unset
     * after initialization succeeds.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
           } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
       }
}
