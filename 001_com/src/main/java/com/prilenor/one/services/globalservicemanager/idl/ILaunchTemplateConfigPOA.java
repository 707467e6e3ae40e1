/*
 * Receives CORBA requests for the launch template configuration and locator operations and routes
 * each one to a servant method. The static initializer fills one shared map from operation name to
 * a reflected static skeleton method: first the three configuration operations, then whatever
 * ILaunchTemplateLocatorPOA registers. `_invoke` looks up the incoming name and calls the skeleton
 * with the request stream, the response handler and this servant. Each skeleton unmarshals its
 * argument, calls the servant, and builds either an empty normal reply or an IBaseException reply.
 * Concrete servants, such as the tie class, supply the operation bodies.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;

// IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateConfig:1.0
/** Configuration operations for an ILaunchTemplate locator/configurator. */
  public abstract class ILaunchTemplateConfigPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfigOperations, com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocatorOperations
  {
    /**
     * Shared by every instance and filled once during class initialization, so every servant of
     * this class dispatches through the same name-to-method table.
     */
    static private final java.util.HashMap _ILaunchTemplateConfig_hashtable = new java.util.HashMap();

    /**
     * The map field's initializer runs before this block because it appears earlier in the class,
     * so the map exists when the init methods fill it.
     */
    static
      {
        try
          {
            _ILaunchTemplateConfig_init_hash(_ILaunchTemplateConfig_hashtable);
            // Locator entries are added to the same map, so one lookup in `_invoke` serves
            // operations inherited from the locator interface as well.
            ILaunchTemplateLocatorPOA._ILaunchTemplateLocator_init_hash(_ILaunchTemplateConfig_hashtable);
          }
        catch (Exception e)
          {
            // The failure is only printed and class loading carries on, so the map may be partly
            // filled; requests for any name that was not added then get BAD_OPERATION from
            // `_invoke`.
            e.printStackTrace();
          }
      }

    public ILaunchTemplateConfig _this()
      {
        return ILaunchTemplateConfigHelper.narrow(_this_object());
      }

    public ILaunchTemplateConfig _this(org.omg.CORBA.ORB orb)
      {
        return ILaunchTemplateConfigHelper.narrow(_this_object(orb));
      }

    public org.omg.CORBA.portable.OutputStream _invoke(String opName,
                                                       org.omg.CORBA.portable.InputStream in,
                                                       org.omg.CORBA.portable.ResponseHandler handler)
      {
        // The order must match the parameter types used for the reflective lookup: input stream,
        // response handler, then the servant.
        Object[] parms = {in, handler, this};

        // The key is the operation name exactly as the request carries it, for example
        // "deleteLaunchTemplateByName".
        java.lang.reflect.Method op = (java.lang.reflect.Method) _ILaunchTemplateConfig_hashtable.get(opName);
        if (op == null)
          throw new org.omg.CORBA.BAD_OPERATION();

        Object rc = null;

        try
          {
            // The mapped methods are static, so the receiver passed here is ignored; `this`
            // reaches the skeleton as the third argument instead.
            rc = op.invoke(this, parms);
            return (org.omg.CORBA.portable.OutputStream) rc;
          }
        catch (java.lang.reflect.InvocationTargetException ex)
          {
            // Unwraps what the skeleton threw, so CORBA system exceptions and other runtime
            // exceptions reach the ORB directly and not wrapped by reflection.
            throw (RuntimeException) ex.getTargetException();
          }
        catch (IllegalAccessException ex)
          {
            throw new org.omg.CORBA.BAD_OPERATION();
          }
      }

    /**
     * Skeleton for registerLaunchTemplate: reads one ILaunchTemplateInfo struct and passes it to
     * the servant. The operation returns nothing, so a normal reply carries no body. Only
     * IBaseException becomes a user exception reply; any other exception leaves through `_invoke`.
     */
    public static org.omg.CORBA.portable.OutputStream _registerLaunchTemplate_static(
                                                                                    org.omg.CORBA.portable.InputStream in,
                                                                                    org.omg.CORBA.portable.ResponseHandler handler,
                                                                                    com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfigOperations servant)
      {
        org.omg.CORBA.portable.OutputStream out = null;

        try
          {
            ILaunchTemplateInfo _info = ILaunchTemplateInfoHelper.read(in);
            servant.registerLaunchTemplate(_info);
          }
        catch (IBaseException _e1)
          {
            // The exception reply is created only after the servant has thrown, so a failed call
            // never also starts a normal reply.
            out = handler.createExceptionReply();
            IBaseExceptionHelper.write(out, _e1);
            return out;
          }

        out = handler.createReply();

        return out;
      }

    public static org.omg.CORBA.portable.OutputStream _registerMultipleLaunchTemplates_static(
                                                                                             org.omg.CORBA.portable.InputStream in,
                                                                                             org.omg.CORBA.portable.ResponseHandler handler,
                                                                                             com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfigOperations servant)
      {
        org.omg.CORBA.portable.OutputStream out = null;

        try
          {
            // Reads an unsigned count followed by that many structs, so a count of 2 yields an
            // array of two entries.
            ILaunchTemplateInfo _info[] = ILaunchTemplateInfoListHelper.read(in);
            servant.registerMultipleLaunchTemplates(_info);
          }
        catch (IBaseException _e1)
          {
            out = handler.createExceptionReply();
            IBaseExceptionHelper.write(out, _e1);
            return out;
          }

        out = handler.createReply();

        return out;
      }

    public static org.omg.CORBA.portable.OutputStream _deleteLaunchTemplateByName_static(
                                                                                        org.omg.CORBA.portable.InputStream in,
                                                                                        org.omg.CORBA.portable.ResponseHandler handler,
                                                                                        com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfigOperations servant)
      {
        org.omg.CORBA.portable.OutputStream out = null;

        try
          {
            // The name is read through its typedef helper, so the wire format follows that helper.
            String _name = ILaunchTemplateNameHelper.read(in);
            servant.deleteLaunchTemplateByName(_name);
          }
        catch (IBaseException _e1)
          {
            out = handler.createExceptionReply();
            IBaseExceptionHelper.write(out, _e1);
            return out;
          }

        out = handler.createReply();

        return out;
      }

    /**
     * Gives the repository IDs this servant supports, most derived first, which the ORB uses to
     * answer type checks such as `_is_a`.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
      {
        return new String[] {"IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateConfig:1.0",
                             "IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateLocator:1.0"};
      }

    /**
     * These four class caches have no initializers, so values the static block stores in them
     * during class initialization are not reset afterwards.
     */
    static Class inputStreamClass;

    static Class responseHandlerClass;

    static Class configOperationsClass;

    static Class configPoaClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so the lookup can sit
     * inside the conditional expressions that fill the caches.
     */
    static Class classForName(String className)
      {
        try
          {
            return Class.forName(className);
          }
        catch (ClassNotFoundException ex)
          {
            throw new NoClassDefFoundError(ex.getMessage());
          }
      }

    /**
     * Registers the three configuration skeletons under their IDL operation names. Each lookup
     * needs the exact parameter list `(InputStream, ResponseHandler,
     * ILaunchTemplateConfigOperations)`, which every skeleton here declares. If a method is
     * missing, BAD_OPERATION is thrown and the static initializer catches it.
     */
    public static void _ILaunchTemplateConfig_init_hash(java.util.HashMap hashtable)
      {
        // Each class is resolved once and then reused from its cache field for later entries.
        Class[] _forParams = {(inputStreamClass == null ? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")) : inputStreamClass),
                (responseHandlerClass == null ? (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass),
                (configOperationsClass == null ? (configOperationsClass = classForName("com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfigOperations")) : configOperationsClass)};

        try
          {
            hashtable.put("registerLaunchTemplate",
                          ((configPoaClass == null ? (configPoaClass = classForName("com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfigPOA")) : configPoaClass)).getDeclaredMethod("_registerLaunchTemplate_static",
                                                                                                                                                                                              _forParams));
          }
        catch (java.lang.NoSuchMethodException ex)
          {
            throw new org.omg.CORBA.BAD_OPERATION();
          }

        try
          {
            hashtable.put("registerMultipleLaunchTemplates",
                          ((configPoaClass == null ? (configPoaClass = classForName("com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfigPOA")) : configPoaClass)).getDeclaredMethod("_registerMultipleLaunchTemplates_static",
                                                                                                                                                                                                           _forParams));
          }
        catch (java.lang.NoSuchMethodException ex)
          {
            throw new org.omg.CORBA.BAD_OPERATION();
          }

        try
          {
            hashtable.put("deleteLaunchTemplateByName",
                          ((configPoaClass == null ? (configPoaClass = classForName("com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfigPOA")) : configPoaClass)).getDeclaredMethod("_deleteLaunchTemplateByName_static",
                                                                                                                                                                                                         _forParams));
          }
        catch (java.lang.NoSuchMethodException ex)
          {
            throw new org.omg.CORBA.BAD_OPERATION();
          }
      }

  } // class ILaunchTemplateConfigPOA
