/*
 * Server-side skeleton for the widget service. The ORB hands each request to _invoke, which looks
 * up the operation name in a static table of reflective Method objects and calls the matching
 * static handler with the request stream, the reply handler and this servant. The table is filled
 * once, when the class loads, by this class's registration method and those of seven other
 * skeletons. Each widget handler unmarshals a request context and its arguments, calls the
 * operations method, and marshals either the result or an IBaseException into the reply.
 */
package com.prilenor.one.services.widget.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IIdentityPOA;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.event.admin.idl.IEventClientAdminPOA;
import com.prilenor.one.component.event.admin.idl.IEventSinkAdminPOA;
import com.prilenor.one.component.event.admin.idl.IEventSourceAdminPOA;
import com.prilenor.one.services.idl.IBusinessServiceExOperations;
import com.prilenor.one.services.idl.IBusinessServiceExPOA;
import com.prilenor.one.services.idl.IBusinessServicePOA;
import com.prilenor.one.services.idl.IResourcePOA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/** 
 * Skeleton that dispatches widget service requests to their static handlers.
 */
public abstract class IWidgetServicePOA extends Servant implements InvokeHandler, IWidgetServiceOperations, IBusinessServiceExOperations
{
    /**
     * Maps each IDL operation name to the static handler that serves it. The map is private and is
     * written only by the static block, so every instance dispatches through the same fixed table.
     */
    private static HashMap _IWidgetService_hashtable = new HashMap();

    /**
     * Narrows the generic reference from _this_object() to the widget service type, so callers get
     * a typed reference to this servant.
     */
    public IWidgetService _this()
    {
        return IWidgetServiceHelper.narrow(_this_object());
    }

    public IWidgetService _this(org.omg.CORBA.ORB orb)
    {
        return IWidgetServiceHelper.narrow(_this_object(orb));
    }

    /**
     * The ORB calls this for every request on this servant, and operation selects the handler.
     * Example: "updateWidget" finds _updateWidget_static, whose returned reply stream is what the
     * ORB sends back.
     */
    public OutputStream _invoke(String operation, InputStream inputstream, ResponseHandler responsehandler)
    {
			Object  oResult = null;          // result of the method
			// The array order must match the handlers' parameter list (InputStream,
			// ResponseHandler, operations object), which is the same type list used for
			// getDeclaredMethod when the table was built.
			Object  aoArgs[] = new Object[3];
			Method  methReflect; // reflect Method for this method
			aoArgs[0] = inputstream;
			aoArgs[1] = responsehandler;
			// Passing this makes each static handler call back into this servant's own operation
			// implementations.
			aoArgs[2] = this;
			methReflect = (Method) _IWidgetService_hashtable.get(operation);
			// An operation name with no entry is answered with the standard BAD_OPERATION system
			// exception.
			if(methReflect == null)
				throw new org.omg.CORBA.BAD_OPERATION();
			try
			{
				// The handlers are static, so reflection ignores the target object passed here.
				oResult = (Object)methReflect.invoke(this, aoArgs);
			}
			catch(InvocationTargetException invocationtargetexception)
			{
				// Rethrows the handler's own exception instead of the reflection wrapper, so
				// unchecked errors such as CORBA system exceptions reach the ORB unchanged. The
				// handlers in this class catch IBaseException themselves.
				throw (RuntimeException)invocationtargetexception.getTargetException();
			}
			catch(IllegalAccessException illegalaccessexception)
			{
				throw new org.omg.CORBA.BAD_OPERATION();
			}
			return (OutputStream)oResult;
    }

    /**
     * Reads the request context, asks the operations object for the service info and writes it
     * into a normal reply. An IBaseException is written into an exception reply instead, so the
     * client receives the user exception.
     */
    public static OutputStream _getWidgetServiceInfo_static(InputStream inputstream, ResponseHandler responsehandler, IWidgetServiceOperations iwidgetserviceoperations)
    {
			OutputStream is = null;
			try
			{
				// Reads must follow the order in which the client marshalled the arguments:
				// context first, then any operation parameters.
				IRequestContext requestcontext = IRequestContextHelper.read(inputstream);
				IWidgetServiceInfo iwidgetserviceinfo = iwidgetserviceoperations.getWidgetServiceInfo(requestcontext);
				is = responsehandler.createReply();
				IWidgetServiceInfoHelper.write(is, iwidgetserviceinfo);
			}
			catch(IBaseException ibaseexception)
			{
				is = responsehandler.createExceptionReply();
				IBaseExceptionHelper.write(is, ibaseexception);
			}
			return is;
    }

    /**
     * Like the handler above, but it reads a widget UUID after the context and replies with the
     * widget's IWidgetInfo.
     */
    public static OutputStream _getWidgetByValue_static(InputStream inputstream, ResponseHandler responsehandler, IWidgetServiceOperations iwidgetserviceoperations)
    {
			OutputStream is = null;
			try
			{
				IRequestContext requestcontext = IRequestContextHelper.read(inputstream);
				java.lang.String widgetUuid = IUuidHelper.read(inputstream);
				IWidgetInfo iwidgetinfo = iwidgetserviceoperations.getWidgetByValue(requestcontext, widgetUuid);
				is = responsehandler.createReply();
				IWidgetInfoHelper.write(is, iwidgetinfo);
			}
			catch(IBaseException ibaseexception)
			{
				is = responsehandler.createExceptionReply();
				IBaseExceptionHelper.write(is, ibaseexception);
			}
			return is;
    }

    /**
     * Takes the same arguments as getWidgetByValue, but writes an IWidget through IWidgetHelper
     * instead of an IWidgetInfo.
     */
    public static OutputStream _getWidgetByReference_static(InputStream inputstream, ResponseHandler responsehandler, IWidgetServiceOperations iwidgetserviceoperations)
    {
			OutputStream is = null;
			try
			{
				IRequestContext requestcontext = IRequestContextHelper.read(inputstream);
				java.lang.String widgetUuid = IUuidHelper.read(inputstream);
				IWidget iwidget = iwidgetserviceoperations.getWidgetByReference(requestcontext, widgetUuid);
				is = responsehandler.createReply();
				IWidgetHelper.write(is, iwidget);
			}
			catch(IBaseException ibaseexception)
			{
				is = responsehandler.createExceptionReply();
				IBaseExceptionHelper.write(is, ibaseexception);
			}
			return is;
    }

    /**
     * Reads the context and the new widget info, then performs the update. The operation returns
     * nothing, so the normal reply carries no body.
     */
    public static OutputStream _updateWidget_static(InputStream inputstream, ResponseHandler responsehandler, IWidgetServiceOperations iwidgetserviceoperations)
    {
			OutputStream is = null;
			try
			{
				IRequestContext requestcontext = IRequestContextHelper.read(inputstream);
				IWidgetInfo widgetInfo = IWidgetInfoHelper.read(inputstream);
				iwidgetserviceoperations.updateWidget(requestcontext, widgetInfo);
				is = responsehandler.createReply();
			}
			catch(IBaseException ibaseexception)
			{
				is = responsehandler.createExceptionReply();
				IBaseExceptionHelper.write(is, ibaseexception);
			}
			return is;
    }

    /**
     * Lists the repository IDs this servant supports, most-derived first, for the ORB's type
     * checks. The eight IDs match the eight registration calls in the static block.
     */
    public String[] _all_interfaces(POA poa, byte objectId[])
    {
        return (new String[] {
            "IDL:com/prilenor/one/services/widget/idl/IWidgetService:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0"
        });
    }

    /**
     * Adds this interface's four operations to the map, each keyed by its IDL name.
     * getDeclaredMethod matches exact parameter types, so a renamed handler or a changed signature
     * makes the lookup fail. That failure throws BAD_OPERATION, and the later entries in this
     * method are then never added.
     */
    public static void _IWidgetService_init_hash(HashMap hashmap)
    {
        // parameter types shared by all static dispatch methods
        Class  aclass[] = new Class[3];
							try
							{
									// Each Class object is resolved once and then cached in the
									// static fields below.
									aclass[0] = inputStreamClass == null ? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")) : inputStreamClass;
									aclass[1] = responseHandlerClass == null ? (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass;
			            aclass[2] = widgetServiceOperationsClass == null ? (widgetServiceOperationsClass = classForName("com.prilenor.one.services.widget.idl.IWidgetServiceOperations")) : widgetServiceOperationsClass;
									hashmap.put("getWidgetServiceInfo", (widgetServicePOAClass == null ? (widgetServicePOAClass = classForName("com.prilenor.one.services.widget.idl.IWidgetServicePOA")) : widgetServicePOAClass).getDeclaredMethod("_getWidgetServiceInfo_static", aclass));
							}
							catch(NoSuchMethodException nosuchmethodexception)
							{
									throw new org.omg.CORBA.BAD_OPERATION();
							}
							try
							{
								aclass[0] = inputStreamClass == null ? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")) : inputStreamClass;
								aclass[1] = responseHandlerClass == null ? (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass;
			          aclass[2] = widgetServiceOperationsClass == null ? (widgetServiceOperationsClass = classForName("com.prilenor.one.services.widget.idl.IWidgetServiceOperations")) : widgetServiceOperationsClass;
								hashmap.put("getWidgetByValue", (widgetServicePOAClass == null ? (widgetServicePOAClass = classForName("com.prilenor.one.services.widget.idl.IWidgetServicePOA")) : widgetServicePOAClass).getDeclaredMethod("_getWidgetByValue_static", aclass));
							}
							catch(NoSuchMethodException nosuchmethodexception)
							{
									throw new org.omg.CORBA.BAD_OPERATION();
							}
							try
							{
									aclass[0] = inputStreamClass == null ? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")) : inputStreamClass;
									aclass[1] = responseHandlerClass == null ? (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass;
						      aclass[2] = widgetServiceOperationsClass == null ? (widgetServiceOperationsClass = classForName("com.prilenor.one.services.widget.idl.IWidgetServiceOperations")) : widgetServiceOperationsClass;
									hashmap.put("getWidgetByReference", (widgetServicePOAClass == null ? (widgetServicePOAClass = classForName("com.prilenor.one.services.widget.idl.IWidgetServicePOA")) : widgetServicePOAClass).getDeclaredMethod("_getWidgetByReference_static", aclass));
							}
							catch(NoSuchMethodException nosuchmethodexception)
							{
									throw new org.omg.CORBA.BAD_OPERATION();
							}
							try
							{
									aclass[0] = inputStreamClass == null ? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")) : inputStreamClass;
									aclass[1] = responseHandlerClass == null ? (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass;
					        aclass[2] = widgetServiceOperationsClass == null ? (widgetServiceOperationsClass = classForName("com.prilenor.one.services.widget.idl.IWidgetServiceOperations")) : widgetServiceOperationsClass;
									hashmap.put("updateWidget", (widgetServicePOAClass == null ? (widgetServicePOAClass = classForName("com.prilenor.one.services.widget.idl.IWidgetServicePOA")) : widgetServicePOAClass).getDeclaredMethod("_updateWidget_static", aclass));
							}
							catch(NoSuchMethodException nosuchmethodexception)
							{
									throw new org.omg.CORBA.BAD_OPERATION();
							}
    }

    /**
     * Builds the dispatch table once per class load. HashMap.put overwrites, so if two
     * registrations use the same operation name, the handler from the later call is the one
     * dispatched.
     */
    static
    {
        try
        {
            _IWidgetService_hashtable.clear();
            IBusinessServicePOA._IBusinessService_init_hash(_IWidgetService_hashtable);
            IIdentityPOA._IIdentity_init_hash(_IWidgetService_hashtable);
            IBusinessServiceExPOA._IBusinessServiceEx_init_hash(_IWidgetService_hashtable);
            IEventSinkAdminPOA._IEventSinkAdmin_init_hash(_IWidgetService_hashtable);
            IEventSourceAdminPOA._IEventSourceAdmin_init_hash(_IWidgetService_hashtable);
            IResourcePOA._IResource_init_hash(_IWidgetService_hashtable);
            _IWidgetService_init_hash(_IWidgetService_hashtable);
						IEventClientAdminPOA._IEventClientAdmin_init_hash(_IWidgetService_hashtable);
        }
        catch(Exception exception)
        {
            // An Exception from any registration stops the remaining calls and is only printed.
            // The class still loads with a partial table, so the operations left out fail with
            // BAD_OPERATION in _invoke.
            exception.printStackTrace();
        }
    }


		/**
		 * Wraps Class.forName so the lookup can sit inside the caching ternaries. The checked
		 * ClassNotFoundException becomes an unchecked NoClassDefFoundError with the same message,
		 * which the catch in the static block does not handle, since it is an Error.
		 */
		static Class classForName(String s)
	  {
		  try
		  {
		      return Class.forName(s);
		  }
		  catch(ClassNotFoundException classnotfoundexception)
		  {
		      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		  }
		}

		/**
		 * Lazily filled caches of the Class objects used to build handler signatures. Each stays
		 * null until the registration method first needs it.
		 */
		static Class  inputStreamClass;
		static Class  responseHandlerClass;
		static Class  widgetServiceOperationsClass;
		static Class  widgetServicePOAClass;
}
