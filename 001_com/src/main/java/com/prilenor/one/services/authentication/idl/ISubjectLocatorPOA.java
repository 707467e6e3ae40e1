/*
 * Server-side skeleton for the subject locator remote interface. An incoming request names an
 * operation, and _invoke looks that name up in a static table built once when the class is loaded,
 * then reflectively calls the matching static dispatcher. Each dispatcher reads the arguments from
 * the request stream in a fixed order and calls the ISubjectLocatorOperations method on the
 * servant. It then writes either a normal reply with the result or an exception reply carrying an
 * IBaseException. Subclasses supply the operations, and every instance shares the table and the
 * cached Class fields.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;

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

public abstract class ISubjectLocatorPOA extends Servant implements InvokeHandler, ISubjectLocatorOperations {
  /**
   * Maps each operation name sent by clients to its static dispatcher Method. The static block
   * fills it once and after that it is only read, so lookups are exact string matches such as
   * "getSubjectCount".
   */
  private static HashMap _ISubjectLocator_hashtable;
  
  public ISubjectLocatorPOA() {
  }
  
  /**
   * Gets the object reference for this servant from its POA and narrows it to the typed interface;
   * the ORB overload below does the same against an explicit ORB.
   */
  public ISubjectLocator _this() {
    return ISubjectLocatorHelper.narrow(_this_object());
  }
  
  public ISubjectLocator _this(ORB orb) {
    return ISubjectLocatorHelper.narrow(_this_object(orb));
  }
  
  /**
   * Dispatch entry point the ORB calls for each request. The three-element argument array matches
   * the (InputStream, ResponseHandler, ISubjectLocatorOperations) signature used for every table
   * entry, with this servant passed as the delegate.
   */
  public OutputStream _invoke(String method, InputStream input, ResponseHandler handler) {
    Object args[] = new Object[3];
    args[0] = input;
    args[1] = handler;
    args[2] = this;
    Method m = (Method) _ISubjectLocator_hashtable.get(method);
    // An operation name that is not in the table is rejected as BAD_OPERATION before anything is
    // read from the stream.
    if (m == null)
      throw new BAD_OPERATION();
    OutputStream output = null;
    Object invokeResult = null;
    
    try {
      // The dispatchers are static, so reflection ignores the receiver passed here; the reply
      // stream comes back as the return value.
      invokeResult = (Object) m.invoke(this, args);
    } catch (InvocationTargetException target) {
      // Unwraps an exception thrown inside the dispatcher, such as a CORBA system exception from
      // unmarshalling, and rethrows it so the ORB sees the original exception rather than the
      // reflection wrapper.
      RuntimeException cause = (RuntimeException) target.getTargetException();
      throw cause;          
    } catch (IllegalAccessException ille) {
      throw new BAD_OPERATION();
    }
    output = (OutputStream) invokeResult;
    return output;
  }
  
  /**
   * Reads the prefetch advice and then the request context, in the order the client wrote them;
   * reading them in any other order would misread the stream. An IBaseException from the delegate
   * becomes an exception reply instead of propagating, and any other exception escapes to _invoke.
   */
  public static OutputStream _getAdministrator_static(InputStream input, ResponseHandler handler, ISubjectLocatorOperations delegate) {
    OutputStream output = null;
    ISubjectHolder result = null;
    try {
      IPrefetchAdvice prefetchAdvice = IPrefetchAdviceHelper.read(input);
      IRequestContext context = IRequestContextHelper.read(input);
      result = delegate.getAdministrator(prefetchAdvice, context);
      // The reply stream is created only after the delegate returns, so a failed call never leaves
      // a half-written normal reply.
      output = handler.createReply();
      ISubjectHolderHelper.write(output, result);
    } catch (IBaseException exception) {
      output = handler.createExceptionReply();
      IBaseExceptionHelper.write(output, exception);
    }
    return output;
  }
  /**
   * Same pattern as above, with a federated name read between the prefetch advice and the context.
   */
  public static OutputStream _getSubjectByFederatedName_static(InputStream input, ResponseHandler handler, ISubjectLocatorOperations delegate) {
    OutputStream output = null;
    ISubjectHolder result = null;
    try {
      IPrefetchAdvice prefetchAdvice = IPrefetchAdviceHelper.read(input);
      IFederatedName federatedName = IFederatedNameHelper.read(input);
      IRequestContext context = IRequestContextHelper.read(input);
      result = delegate.getSubjectByFederatedName(prefetchAdvice, federatedName, context);
      output = handler.createReply();
      ISubjectHolderHelper.write(output, result);
    } catch (IBaseException exception) {
      output = handler.createExceptionReply();
      IBaseExceptionHelper.write(output, exception);
    }
    return output;
  }
  public static OutputStream _getSubjectByUuid_static(InputStream input, ResponseHandler handler, ISubjectLocatorOperations delegate) {
    OutputStream output = null;
    ISubjectHolder result = null;
    try {
      IPrefetchAdvice prefetchAdvice = IPrefetchAdviceHelper.read(input);
      // The UUID is read as a plain string through its IDL alias helper.
      String subjectUuid = IUuidHelper.read(input);
      IRequestContext context = IRequestContextHelper.read(input);
      result = delegate.getSubjectByUuid(prefetchAdvice, subjectUuid, context);
      output = handler.createReply();
      ISubjectHolderHelper.write(output, result);
    } catch (IBaseException exception) {
      output = handler.createExceptionReply();
      IBaseExceptionHelper.write(output, exception);
    }
    return output;
  }
  public static OutputStream _getSubjects_static(InputStream input, ResponseHandler handler, ISubjectLocatorOperations delegate) {
    OutputStream output = null;
    ISubjectListHolder result = null;
    try {
      IPrefetchAdvice prefetchAdvice = IPrefetchAdviceHelper.read(input);
      IAuthenticationSearchCriteria criteria = IAuthenticationSearchCriteriaHelper.read(input);
      IRequestContext context = IRequestContextHelper.read(input);
      result = delegate.getSubjects(prefetchAdvice, criteria, context);
      output = handler.createReply();
      ISubjectListHolderHelper.write(output, result);
    } catch (IBaseException exception) {
      output = handler.createExceptionReply();
      IBaseExceptionHelper.write(output, exception);
    }
    return output;
  }
  /**
   * Reads the same three arguments as getSubjects but replies with a search-results structure
   * instead of a list holder.
   */
  public static OutputStream _searchSubjects_static(InputStream input, ResponseHandler handler, ISubjectLocatorOperations delegate) {
    OutputStream output = null;
    ISubjectSearchResults result = null;
    try {
      IPrefetchAdvice prefetchAdvice = IPrefetchAdviceHelper.read(input);
      IAuthenticationSearchCriteria criteria = IAuthenticationSearchCriteriaHelper.read(input);
      IRequestContext context = IRequestContextHelper.read(input);
      result = delegate.searchSubjects(prefetchAdvice, criteria, context);
      output = handler.createReply();
      ISubjectSearchResultsHelper.write(output, result);
    } catch (IBaseException exception) {
      output = handler.createExceptionReply();
      IBaseExceptionHelper.write(output, exception);
    }
    return output;
  }
  public static OutputStream _getSubjectsByUuids_static(InputStream input, ResponseHandler handler, ISubjectLocatorOperations delegate) {
    OutputStream output = null;
    ISubjectListHolder result = null;
    try {
      IPrefetchAdvice prefetchAdvice = IPrefetchAdviceHelper.read(input);
      // The whole UUID array is read as one sequence before the context.
      String[] subjectUuids = IUuidListHelper.read(input);
      IRequestContext context = IRequestContextHelper.read(input);
      result = delegate.getSubjectsByUuids(prefetchAdvice, subjectUuids, context);
      output = handler.createReply();
      ISubjectListHolderHelper.write(output, result);
    } catch (IBaseException exception) {
      output = handler.createExceptionReply();
      IBaseExceptionHelper.write(output, exception);
    }
    return output;
  }
  /**
   * Unlike the other dispatchers, this one takes no prefetch advice: it reads the criteria, then a
   * boolean, then the context.
   */
  public static OutputStream _getSubjectCount_static(InputStream input, ResponseHandler handler, ISubjectLocatorOperations delegate) {
    OutputStream output = null;
    int result = 0;
    try {
      IAuthenticationSearchCriteria criteria = IAuthenticationSearchCriteriaHelper.read(input);
      boolean flag = input.read_boolean();
      IRequestContext context = IRequestContextHelper.read(input);
      result = delegate.getSubjectCount(criteria, flag, context);
      output = handler.createReply();
      // IDL long is 32 bits, so the Java int count is marshalled with write_long; a count of 42
      // goes out as a 4-byte IDL long.
      output.write_long(result);
    } catch (IBaseException exception) {
      output = handler.createExceptionReply();
      IBaseExceptionHelper.write(output, exception);
    }
    return output;
  }
  /**
   * Returns the same single repository id whatever the POA and object id are, so each object
   * served by this skeleton reports exactly one interface.
   */
  public String[] _all_interfaces(POA poa, byte[] objectId) {
    String[] interfaceNames = { "IDL:com/prilenor/one/services/authentication/idl/ISubjectLocator:1.0" };
    return interfaceNames;
  }
  /**
   * Registers each of the seven operations under the name clients send, pointing at the static
   * dispatcher named after that operation with a leading underscore and a _static suffix. Every
   * lookup uses the same three-parameter signature. A dispatcher with different parameter types is
   * therefore not found, BAD_OPERATION is thrown, and the remaining registrations do not run.
   */
  public static void _ISubjectLocator_init_hash(HashMap table) {
	  // Each Class is loaded on first use and cached in a static field, so later registrations
	  // reuse it.
	  Class[] methodArguments = new Class[] {
			  (inputStreamClass == null) ? inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream") : inputStreamClass,
			  (responseHandlerClass == null) ? responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass,
			  (subjectLocatorOperationsClass == null) ? subjectLocatorOperationsClass = loadClass("com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations") : subjectLocatorOperationsClass			  
	  };
	  
	  try {
		  // getDeclaredMethod searches this class itself, not a subclass, so the dispatchers must
		  // stay declared here.
		  table.put("getAdministrator", ((subjectLocatorPoaClass == null) ? subjectLocatorPoaClass = loadClass("com.prilenor.one.services.authentication.idl.ISubjectLocatorPOA") : subjectLocatorPoaClass).getDeclaredMethod("_getAdministrator_static", methodArguments));
	  } catch(NoSuchMethodException e) {
		  throw new BAD_OPERATION();
	  }
	  try {
		  table.put("getSubjectByFederatedName", ((subjectLocatorPoaClass == null) ? subjectLocatorPoaClass = loadClass("com.prilenor.one.services.authentication.idl.ISubjectLocatorPOA") : subjectLocatorPoaClass).getDeclaredMethod("_getSubjectByFederatedName_static", methodArguments));
	  } catch(NoSuchMethodException e) {
		  throw new BAD_OPERATION();
	  }
	  try {
		  table.put("getSubjectByUuid", ((subjectLocatorPoaClass == null) ? subjectLocatorPoaClass = loadClass("com.prilenor.one.services.authentication.idl.ISubjectLocatorPOA") : subjectLocatorPoaClass).getDeclaredMethod("_getSubjectByUuid_static", methodArguments));
	  } catch(NoSuchMethodException e) {
		  throw new BAD_OPERATION();
	  }  
	  try {
		  table.put("getSubjects", ((subjectLocatorPoaClass == null) ? subjectLocatorPoaClass = loadClass("com.prilenor.one.services.authentication.idl.ISubjectLocatorPOA") : subjectLocatorPoaClass).getDeclaredMethod("_getSubjects_static", methodArguments));
      } catch(NoSuchMethodException e) {
    	  throw new BAD_OPERATION();
      }
      try {
          table.put("searchSubjects", ((subjectLocatorPoaClass == null) ? subjectLocatorPoaClass = loadClass("com.prilenor.one.services.authentication.idl.ISubjectLocatorPOA") : subjectLocatorPoaClass).getDeclaredMethod("_searchSubjects_static", methodArguments));
          } catch(NoSuchMethodException e) {
        	  throw new BAD_OPERATION();
          }
      try {
    	  table.put("getSubjectsByUuids", ((subjectLocatorPoaClass == null) ? subjectLocatorPoaClass = loadClass("com.prilenor.one.services.authentication.idl.ISubjectLocatorPOA") : subjectLocatorPoaClass).getDeclaredMethod("_getSubjectsByUuids_static", methodArguments));
    	  } catch(NoSuchMethodException e) {
          	  throw new BAD_OPERATION();
          }
          try {
        	  table.put("getSubjectCount", ((subjectLocatorPoaClass == null) ? subjectLocatorPoaClass = loadClass("com.prilenor.one.services.authentication.idl.ISubjectLocatorPOA") : subjectLocatorPoaClass).getDeclaredMethod("_getSubjectCount_static", methodArguments));
        	  } catch(NoSuchMethodException e) {
                  throw new BAD_OPERATION();
          }    
  }
  static {
    // Builds the dispatch table when the class is initialised, before any request can reach
    // _invoke. Exceptions are printed rather than rethrown, so after a failure the table holds
    // only the entries registered before it. A NoClassDefFoundError from loadClass is an Error, so
    // this catch does not handle it.
    try {
      _ISubjectLocator_hashtable = new HashMap();
      _ISubjectLocator_init_hash(_ISubjectLocator_hashtable);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Cache fields for the lazily loaded classes. They have no initialisers, so appearing after the
   * static block does not clear the values it stored in them.
   */
  static Class inputStreamClass;
  static Class responseHandlerClass;
  static Class subjectLocatorOperationsClass;
  static Class subjectLocatorPoaClass;
  
  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the initialiser
   * expressions need no try block.
   */
  static Class loadClass(String name) {
	  try  {
		return Class.forName(name);
	  } catch(ClassNotFoundException e) {
		 throw new NoClassDefFoundError(e.getMessage());
	  }
  }  
}
