/*
 * Client-side proxy for the remote authentication manager. Each of its five operations either
 * sends the call through the ORB or, when the target servant runs in the same process, calls that
 * servant directly. On the remote path, the arguments are marshalled into a request named after
 * the operation and the reply is decoded into the result. The reply stream is released on every
 * exit. On the local path, the servant is obtained with a preinvoke, cast to the operations
 * interface held in _opsClass, and released with a postinvoke. Both paths retry by having the
 * method call itself with the same arguments.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IRequestContext;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl, which supplies the delegate-backed _request, _invoke, _is_local,
 * _releaseReply and servant pre/postinvoke calls that every method here relies on.
 */
public class _IAuthenticationManagerStub extends ObjectImpl implements IAuthenticationManager
{

    // Operations interface used for colocated (local) calls
    public static final Class _opsClass = _IAuthenticationManagerStub.cachedOpsClass != null ? _IAuthenticationManagerStub.cachedOpsClass : (cachedOpsClass =loadClass("com.prilenor.one.services.authentication.idl.IAuthenticationManagerOperations") );

    /**
     * Declared after _opsClass, so it still holds null when _opsClass is initialized; that
     * initializer therefore loads the operations class and stores it here too.
     */
    static Class cachedOpsClass;

    /**
     * Sends the four arguments as the "authenticate" operation and returns the
     * IAuthenticatedSubject decoded from the reply. An IBaseException raised by the target reaches
     * the caller as a local IBaseException.
     */
    public IAuthenticatedSubject authenticate (
                String in_strUsername,
                IEncryptedText in_cptPassword,
                String in_strSubjectID,
                IRequestContext in_strContext
    ) throws IBaseException
    {
        // _is_local picks the path: false marshals the call over the ORB, true tries a direct call
        // on a servant in this process.
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                // The true flag asks for a reply. The operation name must match the one the target
                // dispatches on.
                OutputStream _output = this._request("authenticate",true);
                // Arguments are written in the order the target reads them, and reordering them or
                // changing a helper misaligns the stream. The username goes as a plain string, but
                // the subject ID goes through the Uuid helper.
                IStringHelper.write(_output,in_strUsername);
                IEncryptedTextHelper.write(_output,in_cptPassword);
                IUuidHelper.write(_output,in_strSubjectID);
                IRequestContextHelper.write(_output,in_strContext);
                // _invoke sends the request and waits for the reply. It throws RemarshalException
                // when the request must be sent again, and ApplicationException when the target
                // raised a user exception.
                _input = this._invoke(_output);
                IAuthenticatedSubject _result = IAuthenticatedSubjectHelper.read(_input);
                return _result;
            } catch (RemarshalException _ex) {
                // the request has to be sent again
                return authenticate(in_strUsername,in_cptPassword,in_strSubjectID,in_strContext);
            } catch (ApplicationException _ex) {
              // The repository ID of the user exception decides how it is rebuilt. Only
              // IBaseException's ID is matched, and its body is read from the exception stream.
              // Any other ID becomes a CORBA UNKNOWN system exception whose message carries that
              // ID.
              String _id = _ex.getId();
                 if (_id.equals(IBaseExceptionHelper.id()))
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                throw new UNKNOWN("Unexpected User Exception;"+_id);
            } finally {
                // Runs on every exit, including when _invoke never returned and _input is still
                // null.
                this._releaseReply(_input);
            }
        } else {
            // Asks for the colocated servant, checked against the operations class. A null result
            // means it cannot be used directly for this call.
            ServantObject _so = _servant_preinvoke("authenticate",_opsClass);
            if (_so == null){
                // Re-entering the method runs the _is_local check again, so the call can fall
                // through to the remote path.
                return authenticate(in_strUsername,in_cptPassword,in_strSubjectID,in_strContext);
            }
            IAuthenticationManagerOperations _lsub = (IAuthenticationManagerOperations) _so.servant;
            try{
                return _lsub.authenticate(in_strUsername,in_cptPassword,in_strSubjectID,in_strContext);
            } finally {
                // Every successful preinvoke needs a matching postinvoke, so it sits in finally
                // and also runs when the servant throws.
                _servant_postinvoke(_so);
            }
        }
    }
    // Type-specific operations
    public boolean authenticateSubject (String in_strUserID, IEncryptedText in_cptPassword, IRequestContext in_strContext) throws IBaseException
    {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                // Only a Uuid-typed user ID, the encrypted password and the context are sent.
                // Unlike authenticate, there is no username string or subject ID.
                OutputStream _output = this._request("authenticateSubject",true);
                IUuidHelper.write(_output,in_strUserID);
                IEncryptedTextHelper.write(_output,in_cptPassword);
                IRequestContextHelper.write(_output,in_strContext);
                _input = this._invoke(_output);
                // The reply is a single boolean, read straight from the stream without a helper.
                boolean _result = _input.read_boolean();
                return _result;
            } catch (RemarshalException _ex) {
                // the request has to be sent again
                return authenticateSubject(in_strUserID,in_cptPassword,in_strContext);
            } catch (ApplicationException _ex) {
              String _id = _ex.getId();
                 if (_id.equals(IBaseExceptionHelper.id()))
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                throw new UNKNOWN("Unexpected User Exception;"+_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("authenticateSubject",_opsClass);
            if (_so == null){
                return authenticateSubject(in_strUserID,in_cptPassword,in_strContext);
            }
            IAuthenticationManagerOperations _lsub = (IAuthenticationManagerOperations) _so.servant;
            try{
                return _lsub.authenticateSubject(in_strUserID,in_cptPassword,in_strContext);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
    /**
     * Sends an agent name and encrypted client credentials as "authenticateFromSecurityAgent" and
     * returns the authenticated subject from the reply, with the same retry and exception handling
     * as authenticate.
     */
    public IAuthenticatedSubject authenticateFromSecurityAgent (
                String in_strAgentName,
                IEncryptedText in_cptClientCredentials,
                IRequestContext in_strContext
    ) throws IBaseException
    {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("authenticateFromSecurityAgent",true);
                // The agent name is sent as a plain string through IStringHelper, not as a Uuid.
                IStringHelper.write(_output,in_strAgentName);
                IEncryptedTextHelper.write(_output,in_cptClientCredentials);
                IRequestContextHelper.write(_output,in_strContext);
                _input = this._invoke(_output);
                IAuthenticatedSubject _result = IAuthenticatedSubjectHelper.read(_input);
                return _result;
            } catch (RemarshalException _ex) {
                // the request has to be sent again
                return authenticateFromSecurityAgent(in_strAgentName,in_cptClientCredentials,in_strContext);
            } catch (ApplicationException _ex) {
              String _id = _ex.getId();
                 if (_id.equals(IBaseExceptionHelper.id()))
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                throw new UNKNOWN("Unexpected User Exception;"+_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("authenticateFromSecurityAgent",_opsClass);
            if (_so == null){
                return authenticateFromSecurityAgent(in_strAgentName,in_cptClientCredentials,in_strContext);
            }
            IAuthenticationManagerOperations _lsub = (IAuthenticationManagerOperations) _so.servant;
            try{
                return _lsub.authenticateFromSecurityAgent(in_strAgentName,in_cptClientCredentials,in_strContext);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
    /**
     * Takes only an encrypted token and the request context. The subject in the reply is decoded
     * the same way as in authenticate.
     */
    public IAuthenticatedSubject authenticateUsingCSSToken (IEncryptedText in_cptCSSToken, IRequestContext in_strContext) throws IBaseException
    {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("authenticateUsingCSSToken",true);
                IEncryptedTextHelper.write(_output,in_cptCSSToken);
                IRequestContextHelper.write(_output,in_strContext);
                _input = this._invoke(_output);
                IAuthenticatedSubject _result = IAuthenticatedSubjectHelper.read(_input);
                return _result;
            } catch (RemarshalException _ex) {
                // the request has to be sent again
                return authenticateUsingCSSToken(in_cptCSSToken,in_strContext);
            } catch (ApplicationException _ex) {
              String _id = _ex.getId();
                 if (_id.equals(IBaseExceptionHelper.id()))
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                throw new UNKNOWN("Unexpected User Exception;"+_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("authenticateUsingCSSToken",_opsClass);
            if (_so == null){
                return authenticateUsingCSSToken(in_cptCSSToken,in_strContext);
            }
            IAuthenticationManagerOperations _lsub = (IAuthenticationManagerOperations) _so.servant;
            try{
                return _lsub.authenticateUsingCSSToken(in_cptCSSToken,in_strContext);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
    /**
     * Encrypted text goes both ways: the argument and the result both go through
     * IEncryptedTextHelper.
     */
    public IEncryptedText restoreCSSToken (IEncryptedText in_cptNSUsername, IRequestContext in_strContext) throws IBaseException
    {
        if (!this._is_local()) {
            InputStream _input = null;
            try {
                OutputStream _output = this._request("restoreCSSToken",true);
                IEncryptedTextHelper.write(_output,in_cptNSUsername);
                IRequestContextHelper.write(_output,in_strContext);
                _input = this._invoke(_output);
                IEncryptedText _result = IEncryptedTextHelper.read(_input);
                return _result;
            } catch (RemarshalException _ex) {
                // the request has to be sent again
                return restoreCSSToken(in_cptNSUsername,in_strContext);
            } catch (ApplicationException _ex) {
              String _id = _ex.getId();
                 if (_id.equals(IBaseExceptionHelper.id()))
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                throw new UNKNOWN("Unexpected User Exception;"+_id);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = _servant_preinvoke("restoreCSSToken",_opsClass);
            if (_so == null){
                // As in the other methods, an unusable local servant sends control back through
                // the locality check.
                return restoreCSSToken(in_cptNSUsername,in_strContext);
            }
            IAuthenticationManagerOperations _lsub = (IAuthenticationManagerOperations) _so.servant;
            try{
                return _lsub.restoreCSSToken(in_cptNSUsername,in_strContext);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
    /**
     * The single repository ID this proxy reports for its type. It names the remote interface and
     * must match the ID the target object carries.
     */
    public final static String[] _interfaces = new String[] { "IDL:com/prilenor/one/services/authentication/idl/IAuthenticationManager:1.0"};
    public String[] _ids()
    {
        // Returns the shared static array itself rather than a copy.
        return _interfaces;
    }
    /**
     * Turns a missing class into NoClassDefFoundError. Because that is an Error, a failure while
     * setting _opsClass fails class initialization instead of leaving the field null.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
           } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
       }
}
