/*
 * Server-side skeleton that turns incoming CORBA requests into calls on IRoleLocatorOperations.
 * When the class loads, a static table is filled that maps each of the five operation names to a
 * matching static method found by reflection. _invoke looks up the operation name, and the chosen
 * static method reads the arguments from the request stream, calls the abstract operation
 * implemented by a subclass, and writes either a normal reply or an IBaseException reply through
 * the response handler. _this narrows the servant's activated reference to IRoleLocator.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IFederatedNameListHelper;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IPrefetchAdviceHelper;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IRequestContextHelper;
import com.prilenor.one.common.idl.IUuidHelper;
import com.prilenor.one.common.idl.IUuidListHelper;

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

public abstract class IRoleLocatorPOA extends Servant
  implements InvokeHandler, IRoleLocatorOperations
{
  /**
   * Operation name to reflected Method; written only by the static initializer and afterwards only
   * read by _invoke.
   */
  private static HashMap _IRoleLocator_hashtable = new HashMap();
  /**
   * Lazily resolved Class objects reused for the parameter type arrays and the getDeclaredMethod
   * lookups in _IRoleLocator_init_hash.
   */
  static Class inputStreamClass;
  static Class responseHandlerClass;
  static Class operationsClass;
  static Class poaClass;

  /**
   * Both overloads narrow the servant's object reference through IRoleLocatorHelper, yielding an
   * IRoleLocator or BAD_PARAM if the reference does not support that interface.
   */
  public IRoleLocator _this()
  {
    return IRoleLocatorHelper.narrow(_this_object());
  }

  public IRoleLocator _this(ORB orb) {
    return IRoleLocatorHelper.narrow(_this_object(orb));
  }

  /**
   * Dispatch entry point for each request. For example, opName searchRoles finds
   * _searchRoles_static, which is invoked with in, rh and this as its three arguments, matching
   * the InputStream, ResponseHandler, IRoleLocatorOperations signature registered for it, and
   * returns the reply stream it filled.
   */
  public OutputStream _invoke(String opName, InputStream in, ResponseHandler rh)
  {
    Object[] argv = { in, rh, this };

    Method method = (Method)_IRoleLocator_hashtable.get(opName);
    // An operation name not in the table, including any whose registration failed at class load,
    // is answered with BAD_OPERATION.
    if (method == null) {
      throw new BAD_OPERATION();
    }
    Object result = null;
    try {
      // The dispatched methods are static, so the receiver passed to invoke is ignored; the
      // servant reaches the method as its third argument.
      result = method.invoke(this, argv);
    }
    catch (IllegalAccessException ex) {
      throw new BAD_OPERATION();
    }
    catch (InvocationTargetException ex) {
      // Exceptions thrown inside the dispatched method arrive wrapped in
      // InvocationTargetException; the original is rethrown so the ORB sees the operation's own
      // exception.
      throw ((RuntimeException)ex.getTargetException());
    }
    return (OutputStream)result;
  }

  /**
   * Reads the request context, a list of role ids and prefetch advice in that order, which must
   * match the argument order on the wire; the resulting list is written to a normal reply.
   */
  public static OutputStream _getRoleById_static(InputStream in, ResponseHandler rh, IRoleLocatorOperations obj)
  {
    String[] _roleIds_did = null;
    IRoleHolder[] _result = (IRoleHolder[])null;
    try {
      IRequestContext _callContext_did = IRequestContextHelper.read(in);
      _roleIds_did = IUuidListHelper.read(in);
      IPrefetchAdvice _advice_did = IPrefetchAdviceHelper.read(in);
      _result = obj.getRoleById(_callContext_did, _roleIds_did, _advice_did);
      OutputStream out = rh.createReply();
      IRoleHolderListHelper.write(out, _result);
      return out;
    } catch (IBaseException ex) {
      OutputStream out = rh.createExceptionReply();
      IBaseExceptionHelper.write(out, ex);
      return out;
    }
  }

  /**
   * Same pattern as getRoleById, but the second argument is a list of federated names read with
   * IFederatedNameListHelper.
   */
  public static OutputStream _getRoleByName_static(InputStream in, ResponseHandler rh, IRoleLocatorOperations obj)
  {
    IFederatedName[] _roleNames_did = null;
    IRoleHolder[] _result = (IRoleHolder[])null;
    try {
      IRequestContext _callContext_did = IRequestContextHelper.read(in);
      _roleNames_did = IFederatedNameListHelper.read(in);
      IPrefetchAdvice _advice_did = IPrefetchAdviceHelper.read(in);
      _result = obj.getRoleByName(_callContext_did, _roleNames_did, _advice_did);
      OutputStream out = rh.createReply();
      IRoleHolderListHelper.write(out, _result);
      return out;
    } catch (IBaseException ex) {
      OutputStream out = rh.createExceptionReply();
      IBaseExceptionHelper.write(out, ex);
      return out;
    }
  }

  /**
   * Reads the context, an IRoleSearchCriteria struct and prefetch advice, and replies with a
   * single IRoleSearchResults value rather than a list.
   */
  public static OutputStream _searchRoles_static(InputStream in, ResponseHandler rh, IRoleLocatorOperations obj)
  {
    IRoleSearchCriteria _criteria_did = null;
    IRoleSearchResults _result = null;
    try {
      IRequestContext _callContext_did = IRequestContextHelper.read(in);
      _criteria_did = IRoleSearchCriteriaHelper.read(in);
      IPrefetchAdvice _advice_did = IPrefetchAdviceHelper.read(in);
      _result = obj.searchRoles(_callContext_did, _criteria_did, _advice_did);
      OutputStream out = rh.createReply();
      IRoleSearchResultsHelper.write(out, _result);
      return out;
    } catch (IBaseException ex) {
      OutputStream out = rh.createExceptionReply();
      IBaseExceptionHelper.write(out, ex);
      return out;
    }
  }

  /**
   * After the context and the id list come two booleans, includeSelf then nestedContainment;
   * swapping the two reads would swap their meaning. The result, a list of role ids, is written
   * back with IUuidListHelper.
   */
  public static OutputStream _getContainedRoleIds_static(InputStream in, ResponseHandler rh, IRoleLocatorOperations obj)
  {
    String[] _roleIds_did = null;
    boolean _includeSelf_did = false;
    boolean _nestedContainment_did = false;
    String[] _result = (String[])null;
    try {
      IRequestContext _callContext_did = IRequestContextHelper.read(in);
      _roleIds_did = IUuidListHelper.read(in);
      _includeSelf_did = in.read_boolean();
      _nestedContainment_did = in.read_boolean();
      _result = obj.getContainedRoleIds(_callContext_did, _roleIds_did, _includeSelf_did, _nestedContainment_did);
      OutputStream out = rh.createReply();
      IUuidListHelper.write(out, _result);
      return out;
    } catch (IBaseException ex) {
      OutputStream out = rh.createExceptionReply();
      IBaseExceptionHelper.write(out, ex);
      return out;
    }
  }

  /**
   * Takes a single role id read with IUuidHelper, not a list, and has no prefetch advice argument;
   * replies with the role's IRoleUsers.
   */
  public static OutputStream _getRoleUsers_static(InputStream in, ResponseHandler rh, IRoleLocatorOperations obj)
  {
    String _roleId_did = null;
    IRoleUsers _result = null;
    try {
      IRequestContext _callContext_did = IRequestContextHelper.read(in);
      _roleId_did = IUuidHelper.read(in);
      _result = obj.getRoleUsers(_callContext_did, _roleId_did);
      OutputStream out = rh.createReply();
      IRoleUsersHelper.write(out, _result);
      return out;
    } catch (IBaseException ex) {
      OutputStream out = rh.createExceptionReply();
      IBaseExceptionHelper.write(out, ex);
      return out;
    }
  }

  /**
   * Reports the one repository id this servant supports, the same string as
   * IRoleLocatorHelper.id(), whatever POA or object id is passed.
   */
  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    return new String[] { "IDL:com/prilenor/one/services/authorization/idl/IRoleLocator:1.0" };
  }

  // Maps each operation name to the static dispatch method used by _invoke.
  public static void _IRoleLocator_init_hash(HashMap hashtable)
  {
    // Each ternary resolves a Class on first use and stores it in the static cache, so later
    // entries reuse it; the array fixes the parameter signature that the argv built in _invoke
    // must follow.
    Class<?>[] _types_getRoleById = { inputStreamClass == null ? inputStreamClass = classForName("org.omg.CORBA.portable.InputStream") : inputStreamClass, responseHandlerClass == null ? responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass, operationsClass == null ? operationsClass = classForName("com.prilenor.one.services.authorization.idl.IRoleLocatorOperations") : operationsClass };
    try
    {
      // getDeclaredMethod looks the static method up by exact name and signature, so renaming a
      // _static method or changing its parameters breaks dispatch of that operation.
      hashtable.put("getRoleById", (poaClass == null ? poaClass = classForName("com.prilenor.one.services.authorization.idl.IRoleLocatorPOA") : poaClass).getDeclaredMethod("_getRoleById_static", _types_getRoleById));
    }
    catch (NoSuchMethodException ex) {
      // A missing method raises BAD_OPERATION, which ends this method and leaves the later
      // operations unregistered.
      throw new BAD_OPERATION();
    }
    Class<?>[] _types_getRoleByName = { inputStreamClass == null ? inputStreamClass = classForName("org.omg.CORBA.portable.InputStream") : inputStreamClass, responseHandlerClass == null ? responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass, operationsClass == null ? operationsClass = classForName("com.prilenor.one.services.authorization.idl.IRoleLocatorOperations") : operationsClass };
    try
    {
      hashtable.put("getRoleByName", (poaClass == null ? poaClass = classForName("com.prilenor.one.services.authorization.idl.IRoleLocatorPOA") : poaClass).getDeclaredMethod("_getRoleByName_static", _types_getRoleByName));
    }
    catch (NoSuchMethodException ex) {
      throw new BAD_OPERATION();
    }
    Class<?>[] _types_searchRoles = { inputStreamClass == null ? inputStreamClass = classForName("org.omg.CORBA.portable.InputStream") : inputStreamClass, responseHandlerClass == null ? responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass, operationsClass == null ? operationsClass = classForName("com.prilenor.one.services.authorization.idl.IRoleLocatorOperations") : operationsClass };
    try
    {
      hashtable.put("searchRoles", (poaClass == null ? poaClass = classForName("com.prilenor.one.services.authorization.idl.IRoleLocatorPOA") : poaClass).getDeclaredMethod("_searchRoles_static", _types_searchRoles));
    }
    catch (NoSuchMethodException ex) {
      throw new BAD_OPERATION();
    }
    Class<?>[] _types_getContainedRoleIds = { inputStreamClass == null ? inputStreamClass = classForName("org.omg.CORBA.portable.InputStream") : inputStreamClass, responseHandlerClass == null ? responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass, operationsClass == null ? operationsClass = classForName("com.prilenor.one.services.authorization.idl.IRoleLocatorOperations") : operationsClass };
    try
    {
      hashtable.put("getContainedRoleIds", (poaClass == null ? poaClass = classForName("com.prilenor.one.services.authorization.idl.IRoleLocatorPOA") : poaClass).getDeclaredMethod("_getContainedRoleIds_static", _types_getContainedRoleIds));
    }
    catch (NoSuchMethodException ex) {
      throw new BAD_OPERATION();
    }
    Class<?>[] _types_getRoleUsers = { inputStreamClass == null ? inputStreamClass = classForName("org.omg.CORBA.portable.InputStream") : inputStreamClass, responseHandlerClass == null ? responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass, operationsClass == null ? operationsClass = classForName("com.prilenor.one.services.authorization.idl.IRoleLocatorOperations") : operationsClass };
    try
    {
      hashtable.put("getRoleUsers", (poaClass == null ? poaClass = classForName("com.prilenor.one.services.authorization.idl.IRoleLocatorPOA") : poaClass).getDeclaredMethod("_getRoleUsers_static", _types_getRoleUsers));
    }
    catch (NoSuchMethodException ex)
    {
      throw new BAD_OPERATION();
    }
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
   * the lookup can be used inside expressions.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static {
    try {
      // Runs once at class load. Exceptions are printed and then ignored, leaving whatever entries
      // were added before the failure; NoClassDefFoundError from classForName is an Error, not an
      // Exception, so it escapes this catch and class initialization fails.
      _IRoleLocator_init_hash(_IRoleLocator_hashtable);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
