/*
 * Client proxy for IAppLocator, whose two operations take no arguments and return an
 * IProductLocator and an ILaunchTemplateLocator. A call goes over the wire when _is_local() is
 * false, with the reply decoded by the matching helper, and otherwise runs on the colocated
 * servant inside a _servant_preinvoke and _servant_postinvoke pair. An IBaseException from the
 * server is unmarshalled and rethrown; other user exceptions surface as UNKNOWN.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class _IAppLocatorStub
     extends org.omg.CORBA.portable.ObjectImpl
     implements com.prilenor.one.services.globalservicemanager.idl.IAppLocator
{
    /**
     * Expected servant type handed to _servant_preinvoke; the cast to IAppLocatorOperations relies
     * on it.
     */
    public static final java.lang.Class _opsClass = com.prilenor.one.services.globalservicemanager.idl.IAppLocatorOperations.class;

    public com.prilenor.one.services.globalservicemanager.idl.IProductLocator getProductLocator() throws com.prilenor.one.common.idl.IBaseException
    {
        if ( !_is_local() )
        {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
                // A request for an operation with a reply and no arguments, so the reply stream
                // carries just the result.
                org.omg.CORBA.portable.OutputStream _out = _request ("getProductLocator", true);
                // _invoke returns only on a normal reply; user exceptions arrive as
                // ApplicationException instead.
                _in = _invoke (_out);
                com.prilenor.one.services.globalservicemanager.idl.IProductLocator _result = com.prilenor.one.services.globalservicemanager.idl.IProductLocatorHelper.read (_in);
                return _result;
            }
            catch (org.omg.CORBA.portable.ApplicationException _ex)
            {
                String _id = _ex.getId ();
                // For example, a reply carrying the IBaseException repository id is read back into
                // that exception, while any other id, such as that of an undeclared exception, is
                // wrapped as UNKNOWN ending in that id.
                if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
                    throw com.prilenor.one.common.idl.IBaseExceptionHelper.read (_ex.getInputStream ());
                else
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // The ORB asked for the request to be rebuilt, so the whole call is repeated
                // recursively and its result returned.
                return this.getProductLocator();
            }
            finally
            {
                // Runs on success and failure alike; _in stays null if _invoke never returned.
                _releaseReply (_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getProductLocator", _opsClass);
            // With no usable local servant, the call restarts from the top, where _is_local() is
            // checked again.
            if (_so == null) 
                return getProductLocator();   // try again
            
            com.prilenor.one.services.globalservicemanager.idl.IAppLocatorOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IAppLocatorOperations) _so.servant;
            try
            {
                return _self.getProductLocator();
            } 
            finally
            {
                // Tells the ORB the local call is over; the finally keeps it paired with the
                // preinvoke above.
                _servant_postinvoke (_so);
            }
        }
    } // getProductLocator


    public com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocator getLaunchTemplateLocator() throws com.prilenor.one.common.idl.IBaseException
    {
        if ( !_is_local() )
        {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
                // Mirrors getProductLocator step for step; only the operation name and
                // ILaunchTemplateLocatorHelper differ.
                org.omg.CORBA.portable.OutputStream _out = _request ("getLaunchTemplateLocator", true);
                _in = _invoke (_out);
                com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocator _result = com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocatorHelper.read (_in);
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
                return this.getLaunchTemplateLocator();
            }
            finally
            {
                _releaseReply (_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLaunchTemplateLocator", _opsClass);
            if (_so == null) 
                return getLaunchTemplateLocator();   // try again
            
            com.prilenor.one.services.globalservicemanager.idl.IAppLocatorOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IAppLocatorOperations) _so.servant;
            try
            {
                return _self.getLaunchTemplateLocator();
            } 
            finally
            {
                _servant_postinvoke (_so);
            }
        }
    } // getLaunchTemplateLocator


    // Type-specific CORBA::Object operations
    public static final String[] _interfaces = {
        "IDL:com/prilenor/one/services/globalservicemanager/idl/IAppLocator:1.0"};

    /**
     * Lists IAppLocator as the sole repository id of this proxy.
     */
    public String[] _ids ()
    { return _interfaces;}
} // class _IAppLocatorStub
