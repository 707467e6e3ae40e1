/*
 * Client proxy for the IAppConfig interface, with two argument-free operations that return an
 * IProductConfig and an ILaunchTemplateConfig. Each call first asks _is_local(): a remote target
 * gets a request whose reply is read by the matching helper, while a colocated servant is called
 * directly between _servant_preinvoke and _servant_postinvoke. An IBaseException raised by the
 * server is rebuilt from its reply stream and rethrown, and any other user exception becomes
 * UNKNOWN.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class _IAppConfigStub
     extends org.omg.CORBA.portable.ObjectImpl
     implements com.prilenor.one.services.globalservicemanager.idl.IAppConfig
{
    /**
     * Names the operations type a local servant must have, which the cast to IAppConfigOperations
     * in each local branch relies on.
     */
    public static final java.lang.Class _opsClass = com.prilenor.one.services.globalservicemanager.idl.IAppConfigOperations.class;

    public com.prilenor.one.services.globalservicemanager.idl.IProductConfig getProductConfig() throws com.prilenor.one.common.idl.IBaseException
    {
        if ( !_is_local() )
        {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
                // true means a reply is expected; the operation takes no arguments, so the request
                // goes straight to _invoke.
                org.omg.CORBA.portable.OutputStream _out = _request ("getProductConfig", true);
                _in = _invoke (_out);
                com.prilenor.one.services.globalservicemanager.idl.IProductConfig _result = com.prilenor.one.services.globalservicemanager.idl.IProductConfigHelper.read (_in);
                return _result;
            }
            catch (org.omg.CORBA.portable.ApplicationException _ex)
            {
                String _id = _ex.getId ();
                // The reply's repository id chooses the case: only the IBaseException id is
                // unmarshalled into a typed exception, and any other id is reported as UNKNOWN
                // with that id appended.
                if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
                    throw com.prilenor.one.common.idl.IBaseExceptionHelper.read (_ex.getInputStream ());
                else
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // A RemarshalException asks for the request to be sent again, so the method calls
                // itself and returns that result.
                return this.getProductConfig();
            }
            finally
            {
                // Releases the reply stream on every exit path, including the exceptional ones.
                _releaseReply (_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getProductConfig", _opsClass);
            // null means the servant cannot be used locally for this call, so the method starts
            // over and may take the remote path.
            if (_so == null) 
                return getProductConfig();   // try again
            
            com.prilenor.one.services.globalservicemanager.idl.IAppConfigOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IAppConfigOperations) _so.servant;
            try
            {
                return _self.getProductConfig();
            } 
            finally
            {
                // Must pair with every successful _servant_preinvoke, even when the servant
                // throws.
                _servant_postinvoke (_so);
            }
        }
    } // getProductConfig


    public com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfig getLaunchTemplateConfig() throws com.prilenor.one.common.idl.IBaseException
    {
        if ( !_is_local() )
        {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
                // Same protocol as getProductConfig, differing only in the operation name and in
                // reading the result with ILaunchTemplateConfigHelper.
                org.omg.CORBA.portable.OutputStream _out = _request ("getLaunchTemplateConfig", true);
                _in = _invoke (_out);
                com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfig _result = com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfigHelper.read (_in);
                return _result;
            }
            catch (org.omg.CORBA.portable.ApplicationException _ex)
            {
                String _id = _ex.getId ();
                if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
                    throw com.prilenor.one.common.idl.IBaseExceptionHelper.read (_ex.getInputStream ());
                else
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                return this.getLaunchTemplateConfig();
            }
            finally
            {
                _releaseReply (_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLaunchTemplateConfig", _opsClass);
            if (_so == null) 
                return getLaunchTemplateConfig();   // try again
            
            com.prilenor.one.services.globalservicemanager.idl.IAppConfigOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IAppConfigOperations) _so.servant;
            try
            {
                return _self.getLaunchTemplateConfig();
            } 
            finally
            {
                _servant_postinvoke (_so);
            }
        }
    } // getLaunchTemplateConfig


    // Type-specific CORBA::Object operations
    public static final String[] _interfaces = {
        "IDL:com/prilenor/one/services/globalservicemanager/idl/IAppConfig:1.0"};

    /**
     * Reports the IAppConfig repository id as the only type this proxy implements.
     */
    public String[] _ids ()
    { return _interfaces;}
} // class _IAppConfigStub
