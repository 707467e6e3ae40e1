/*
 * Client proxy for IDeploy with four void operations: add and remove take IServiceRegInfo values,
 * while addService and removeService pass business service objects and their info records, and
 * addService also passes property values, a node name and a redirect target. Remote calls marshal
 * the arguments in declaration order through their helpers and then invoke, reading no result;
 * colocated calls hand the same arguments to the servant between _servant_preinvoke and
 * _servant_postinvoke. An IBaseException from the server is rebuilt and rethrown, any other user
 * exception becomes UNKNOWN, and a remarshal or an unusable local servant leads to a recursive
 * retry.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class _IDeployStub
     extends org.omg.CORBA.portable.ObjectImpl
     implements com.prilenor.one.services.globalservicemanager.idl.IDeploy
{
    /**
     * Expected servant type for _servant_preinvoke; the cast to IDeployOperations in each local
     * branch depends on it.
     */
    public static final java.lang.Class _opsClass = com.prilenor.one.services.globalservicemanager.idl.IDeployOperations.class;

    public void add(com.prilenor.one.services.globalservicemanager.idl.IServiceRegInfo[] app,
                     com.prilenor.one.services.globalservicemanager.idl.IServiceRegInfo[] language) throws com.prilenor.one.common.idl.IBaseException
{
        if ( !_is_local() )
        {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
                // Arguments are written in parameter order, app before language; the server reads
                // them back positionally, so swapping these writes would mix up the two lists.
                org.omg.CORBA.portable.OutputStream _out = _request ("add", true);
                com.prilenor.one.services.globalservicemanager.idl.IServiceRegInfoListHelper.write (_out, app);
                com.prilenor.one.services.globalservicemanager.idl.IServiceRegInfoListHelper.write (_out, language);
                // Nothing is read from the reply because add returns void; _in is kept only so
                // that finally can release it.
                _in = _invoke (_out);
                return ;
            }
            catch (org.omg.CORBA.portable.ApplicationException _ex)
            {
                String _id = _ex.getId ();
                // Only the IBaseException repository id is decoded into a typed exception; any
                // other id is rethrown as UNKNOWN carrying that id.
                if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
                    throw com.prilenor.one.common.idl.IBaseExceptionHelper.read (_ex.getInputStream ());
                else
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                 // Resends the whole request; once the retry returns, finally releases this
                 // attempt's reply and the method ends.
                 this.add(app, language);
            }
            finally
            {
                // _in is still null if _invoke threw, as it does on the exception paths above.
                _releaseReply (_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("add", _opsClass);
            if (_so == null) 
            {
                 // With no usable local servant the call restarts and may go remote; the return
                 // keeps execution away from the null _so below.
                 add(app, language);   // try again
                 return;
            }
            com.prilenor.one.services.globalservicemanager.idl.IDeployOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IDeployOperations) _so.servant;
            try
            {
                _self.add(app, language);
            } 
            finally
            {
                // Runs even if the servant throws, keeping the ORB's pre- and post-invoke calls
                // balanced.
                _servant_postinvoke (_so);
            }
        }
    } // add


    public void remove(com.prilenor.one.services.globalservicemanager.idl.IServiceRegInfo[] app,
                       com.prilenor.one.services.globalservicemanager.idl.IServiceRegInfo service) throws com.prilenor.one.common.idl.IBaseException
    {
        if ( !_is_local() )
        {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
                // remove pairs a list with a single record, so app goes through the list helper
                // and service through IServiceRegInfoHelper.
                org.omg.CORBA.portable.OutputStream _out = _request ("remove", true);
                com.prilenor.one.services.globalservicemanager.idl.IServiceRegInfoListHelper.write (_out, app);
                com.prilenor.one.services.globalservicemanager.idl.IServiceRegInfoHelper.write (_out, service);
                _in = _invoke (_out);
                return ;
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
                 // Same retry as in add: the call is repeated from the start.
                 this.remove(app, service);
            }
            finally
            {
                _releaseReply (_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("remove", _opsClass);
            if (_so == null) 
            {
                 // Restarts the call and returns, so the cast below is never reached with a null
                 // _so.
                 remove(app, service);   // try again
                 return;
            }
            com.prilenor.one.services.globalservicemanager.idl.IDeployOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IDeployOperations) _so.servant;
            try
            {
                _self.remove(app, service);
            } 
            finally
            {
                _servant_postinvoke (_so);
            }
        }
    } // remove


    public void addService(com.prilenor.one.services.idl.IBusinessService newservice,
                   com.prilenor.one.services.idl.IBusinessServiceInfo newserviceinfo,
                   com.prilenor.one.component.property.idl.IPropertyValue[] props,
                   com.prilenor.one.services.idl.IBusinessService parent,
                   com.prilenor.one.services.idl.IBusinessServiceInfo parentinfo,
                   String NodeName,
                   String redirectTarget) throws com.prilenor.one.common.idl.IBaseException
{
        if ( !_is_local() )
        {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
                // Seven arguments follow in signature order; moving any of them breaks the match
                // with the server's unmarshalling.
                org.omg.CORBA.portable.OutputStream _out = _request ("addService", true);
                com.prilenor.one.services.globalservicemanager.idl.IBusinessServiceHelper.write (_out, newservice);
                com.prilenor.one.services.globalservicemanager.idl.IBusinessServiceInfoHelper.write (_out, newserviceinfo);
                com.prilenor.one.services.globalservicemanager.idl.IPropertyValueListHelper.write (_out, props);
                com.prilenor.one.services.globalservicemanager.idl.IBusinessServiceHelper.write (_out, parent);
                com.prilenor.one.services.globalservicemanager.idl.IBusinessServiceInfoHelper.write (_out, parentinfo);
                // NodeName and redirectTarget are both Java strings but go through different
                // helpers; IUuidHelper forwards to the common IUuidHelper.
                com.prilenor.one.services.globalservicemanager.idl.IStringHelper.write (_out, NodeName);
                com.prilenor.one.services.globalservicemanager.idl.IUuidHelper.write (_out, redirectTarget);
                _in = _invoke (_out);
                return ;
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
                 // Recursive retry with the original seven arguments after a RemarshalException.
                 this.addService(newservice, newserviceinfo, props, parent, parentinfo, NodeName, redirectTarget);
            }
            finally
            {
                _releaseReply (_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("addService", _opsClass);
            if (_so == null) 
            {
                 // Retries when no local servant is available, then returns without touching _so.
                 addService(newservice, newserviceinfo, props, parent, parentinfo, NodeName, redirectTarget);   // try again
                 return;
            }
            com.prilenor.one.services.globalservicemanager.idl.IDeployOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IDeployOperations) _so.servant;
            try
            {
                // The stub passes the caller's argument objects straight to the servant without
                // marshalling them.
                _self.addService(newservice, newserviceinfo, props, parent, parentinfo, NodeName, redirectTarget);
            } 
            finally
            {
                _servant_postinvoke (_so);
            }
        }
    } // addService


    public void removeService(com.prilenor.one.services.idl.IBusinessService child,
                   com.prilenor.one.services.idl.IBusinessServiceInfo childinfo,
                   com.prilenor.one.services.idl.IBusinessService parent,
                   com.prilenor.one.services.idl.IBusinessServiceInfo parentinfo) throws com.prilenor.one.common.idl.IBaseException
{
        if ( !_is_local() )
        {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
                // The child service and its info are written before the parent pair, matching the
                // parameter order.
                org.omg.CORBA.portable.OutputStream _out = _request ("removeService", true);
                com.prilenor.one.services.globalservicemanager.idl.IBusinessServiceHelper.write (_out, child);
                com.prilenor.one.services.globalservicemanager.idl.IBusinessServiceInfoHelper.write (_out, childinfo);
                com.prilenor.one.services.globalservicemanager.idl.IBusinessServiceHelper.write (_out, parent);
                com.prilenor.one.services.globalservicemanager.idl.IBusinessServiceInfoHelper.write (_out, parentinfo);
                // A normal reply carries no data for this void operation.
                _in = _invoke (_out);
                return ;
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
                 // Retries the full request with the same child and parent arguments.
                 this.removeService(child, childinfo, parent, parentinfo);
            }
            finally
            {
                _releaseReply (_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("removeService", _opsClass);
            if (_so == null) 
            {
                 // Restarts the call when the local servant is unavailable, returning so that the
                 // null _so is never used.
                 removeService(child, childinfo, parent, parentinfo);   // try again
                 return;
            }
            com.prilenor.one.services.globalservicemanager.idl.IDeployOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IDeployOperations) _so.servant;
            try
            {
                _self.removeService(child, childinfo, parent, parentinfo);
            } 
            finally
            {
                // Ends the local invocation on both normal and exceptional exits.
                _servant_postinvoke (_so);
            }
        }
    } // removeService


    // Type-specific CORBA::Object operations
    public static final String[] _interfaces = {
        "IDL:com/prilenor/one/services/globalservicemanager/idl/IDeploy:1.0"};

    /**
     * Reports IDeploy as the single repository id this proxy implements.
     */
    public String[] _ids ()
    { return _interfaces;}
} // class _IDeployStub
