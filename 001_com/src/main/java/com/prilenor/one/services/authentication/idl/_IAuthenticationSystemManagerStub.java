/*
 * Client-side proxy for the remote authentication system manager, with one operation that returns
 * the list of authentication systems. When the target is remote, the call goes through the ORB and
 * the array is read with the list helper. When the target is colocated, it goes straight to the
 * servant cast to the operations interface in _opsClass. In both paths, a resend or an unusable
 * servant is handled by the method calling itself again.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IRequestContext;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IAuthenticationSystemManagerStub extends ObjectImpl implements IAuthenticationSystemManager
{

    // Operations interface used for colocated (local) calls
    public static final Class _opsClass = _IAuthenticationSystemManagerStub.cachedOpsClass != null ? _IAuthenticationSystemManagerStub.cachedOpsClass : (cachedOpsClass =loadClass("com.prilenor.one.services.authentication.idl.IAuthenticationSystemManagerOperations") );

    /**
     * Still null when _opsClass is initialized, since it is declared later, so the loaded class
     * ends up stored in both fields.
     */
    static Class cachedOpsClass;

    // Type-specific operations
    public IAuthenticationSystem[] getAuthenticationSystems (IRequestContext in_strContext) throws IBaseException
    {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("getAuthenticationSystems",true);
                // The context is the only argument. The whole array in the reply is decoded by
                // IAuthenticationSystemListHelper.
                IRequestContextHelper.write(_output,in_strContext);
                _input = this._invoke(_output);
                IAuthenticationSystem _result[] = IAuthenticationSystemListHelper.read(_input);
                return _result;
            } catch (RemarshalException _ex) {
                // the request has to be sent again
                return getAuthenticationSystems(in_strContext);
            } catch (ApplicationException _ex) {
              String _id = _ex.getId();
                 // Only IBaseException is rebuilt and rethrown; any other user exception ID
                 // surfaces as UNKNOWN carrying that ID.
                 if (_id.equals(IBaseExceptionHelper.id()))
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                throw new UNKNOWN("Unexpected User Exception;"+_id);
            } finally {
                // Releases the reply even when _invoke failed and _input is null.
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getAuthenticationSystems",_opsClass);
            if (_so == null){
                // Re-entering runs _is_local again, so the call may go out over the ORB instead.
                return getAuthenticationSystems(in_strContext);
            }
            IAuthenticationSystemManagerOperations _lsub = (IAuthenticationSystemManagerOperations) _so.servant;
            try{
                return _lsub.getAuthenticationSystems(in_strContext);
            } finally {
                // Paired with the preinvoke in finally, so the servant is released even when the
                // operation throws.
                _servant_postinvoke(_so);
            }
        }
    }
    public final static String[] _interfaces = new String[] { "IDL:com/prilenor/one/services/authentication/idl/IAuthenticationSystemManager:1.0"};
    public String[] _ids()
    {
        return _interfaces;
    }
    /**
     * Converts a missing operations class into NoClassDefFoundError, so the failure surfaces
     * during class initialization.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
           } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
       }
}
