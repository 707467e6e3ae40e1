/*
 * Client-side CORBA proxy for the subject locator: each of its seven operations either sends a
 * remote request or, when the target object is served in the same process, calls the servant
 * directly. Remote calls write the arguments through generated helper classes in a fixed order,
 * invoke, and decode the reply with the matching result helper. Every operation runs in an endless
 * loop that starts the call over on a remarshal request and, on the local path, when preinvoke
 * yields no servant. A declared base exception from the server is rebuilt and rethrown, while any
 * other user exception becomes CORBA UNKNOWN.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;

/**
 * Extends ObjectImpl, so the ORB delegate attached to the instance supplies _request, _invoke,
 * _is_local and the servant pre/post hooks used by every operation below.
 */
public class _ISubjectLocatorStub extends org.omg.CORBA.portable.ObjectImpl implements com.prilenor.one.services.authentication.idl.ISubjectLocator {
  /**
   * Cache for the operations interface class; it is still null when the _opsClass initializer
   * runs, because static fields are initialized in textual order and nothing assigns it earlier.
   */
  static Class operationsClass;

  /**
   * Sends only the prefetch advice and request context, and decodes the reply body as one subject
   * holder.
   */
  public ISubjectHolder getAdministrator(IPrefetchAdvice advice,IRequestContext context) throws IBaseException {
    // The loop exits only by return or throw; each continue, or a null servant on the local path,
    // starts the whole call over and re-checks whether the target is local.
    while (true) {
      // _is_local asks the delegate whether the object is served in this process; if it is,
      // nothing is marshaled.
      if (! _is_local()) {
        // Stays null until a reply arrives, so the finally block hands null to _releaseReply when
        // marshaling or the invoke itself fails.
        org.omg.CORBA.portable.InputStream input = null;
        try {
          // The true flag requests a two-way call that waits for a reply; the operation name must
          // match the IDL name the server dispatches on.
          org.omg.CORBA.portable.OutputStream output = (org.omg.CORBA.portable.OutputStream)_request("getAdministrator", true);
          // Arguments are written in declaration order and the receiving side reads them back in
          // that same order, so reordering these writes would misalign the request.
          IPrefetchAdviceHelper.write(output, advice);
          IRequestContextHelper.write(output, context);
          // _invoke blocks until the reply returns and hands back its stream; a user exception
          // raised by the server arrives as ApplicationException instead.
          input = _invoke(output);
          return ISubjectHolderHelper.read(input);
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
          // RemarshalException means the ORB wants the request rebuilt, for example after a
          // location forward, so the loop begins again with a fresh output stream.
          continue;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
          // The repository id says which exception the server raised; only the base exception is
          // declared for this operation, so only that id is decoded from the exception stream and
          // thrown as the typed Java exception.
          String id = ex.getId();
          if (id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(ex.getInputStream());
          }
          // Any other id is outside this operation's signature and is reported as a CORBA system
          // exception whose message carries that id.
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
        } finally {
          // Returns the reply stream to the ORB on every exit path, including after the result has
          // already been read and returned.
          _releaseReply(input);
        }
      } else {
        // Local path: preinvoke hands out the servant for this operation, checked against
        // _opsClass; a null result sends control back round the loop.
        org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("getAdministrator", _opsClass);
        if (servantObject != null) {
          com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations servant = (com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations)servantObject.servant;
          try {
            return servant.getAdministrator(advice,context);
          } finally {
            // Postinvoke has to follow every non-null preinvoke, even when the servant throws, so
            // the ORB can release what preinvoke set up.
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Same flow as getAdministrator, with the federated name written between the advice and the
   * context.
   */
  public ISubjectHolder getSubjectByFederatedName(IPrefetchAdvice advice,IFederatedName federatedName,IRequestContext context) throws IBaseException {
    while (true) {
      if (! _is_local()) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
          org.omg.CORBA.portable.OutputStream output = (org.omg.CORBA.portable.OutputStream)_request("getSubjectByFederatedName", true);
          IPrefetchAdviceHelper.write(output, advice);
          IFederatedNameHelper.write(output, federatedName);
          IRequestContextHelper.write(output, context);
          input = _invoke(output);
          return ISubjectHolderHelper.read(input);
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
          continue;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
          String id = ex.getId();
          if (id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(ex.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
        } finally {
          _releaseReply(input);
        }
      } else {
        org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("getSubjectByFederatedName", _opsClass);
        if (servantObject != null) {
          com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations servant = (com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations)servantObject.servant;
          try {
            return servant.getSubjectByFederatedName(advice,federatedName,context);
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * The uuid string is marshaled through IUuidHelper, so its wire form is whatever that helper
   * defines.
   */
  public ISubjectHolder getSubjectByUuid(IPrefetchAdvice advice,java.lang.String uuid,IRequestContext context) throws IBaseException {
    while (true) {
      if (! _is_local()) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
          org.omg.CORBA.portable.OutputStream output = (org.omg.CORBA.portable.OutputStream)_request("getSubjectByUuid", true);
          IPrefetchAdviceHelper.write(output, advice);
          IUuidHelper.write(output, uuid);
          IRequestContextHelper.write(output, context);
          input = _invoke(output);
          return ISubjectHolderHelper.read(input);
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
          continue;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
          String id = ex.getId();
          if (id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(ex.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
        } finally {
          _releaseReply(input);
        }
      } else {
        org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("getSubjectByUuid", _opsClass);
        if (servantObject != null) {
          com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations servant = (com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations)servantObject.servant;
          try {
            return servant.getSubjectByUuid(advice,uuid,context);
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Takes search criteria and returns a subject list holder; searchSubjects writes the same three
   * arguments in the same order but decodes a search results value instead.
   */
  public ISubjectListHolder getSubjects(IPrefetchAdvice advice,IAuthenticationSearchCriteria criteria,IRequestContext context) throws IBaseException {
    while (true) {
      if (! _is_local()) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
          org.omg.CORBA.portable.OutputStream output = (org.omg.CORBA.portable.OutputStream)_request("getSubjects", true);
          IPrefetchAdviceHelper.write(output, advice);
          IAuthenticationSearchCriteriaHelper.write(output, criteria);
          IRequestContextHelper.write(output, context);
          input = _invoke(output);
          return ISubjectListHolderHelper.read(input);
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
          continue;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
          String id = ex.getId();
          if (id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(ex.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
        } finally {
          _releaseReply(input);
        }
      } else {
        org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("getSubjects", _opsClass);
        if (servantObject != null) {
          com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations servant = (com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations)servantObject.servant;
          try {
            return servant.getSubjects(advice,criteria,context);
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Differs from getSubjects only in the operation name and in the helper that reads the reply.
   */
  public ISubjectSearchResults searchSubjects(IPrefetchAdvice advice,IAuthenticationSearchCriteria criteria,IRequestContext context) throws IBaseException {
    while (true) {
      if (! _is_local()) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
          org.omg.CORBA.portable.OutputStream output = (org.omg.CORBA.portable.OutputStream)_request("searchSubjects", true);
          IPrefetchAdviceHelper.write(output, advice);
          IAuthenticationSearchCriteriaHelper.write(output, criteria);
          IRequestContextHelper.write(output, context);
          input = _invoke(output);
          return ISubjectSearchResultsHelper.read(input);
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
          continue;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
          String id = ex.getId();
          if (id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(ex.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
        } finally {
          _releaseReply(input);
        }
      } else {
        org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("searchSubjects", _opsClass);
        if (servantObject != null) {
          com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations servant = (com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations)servantObject.servant;
          try {
            return servant.searchSubjects(advice,criteria,context);
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * The uuid array is written as a single sequence through IUuidListHelper rather than element by
   * element here.
   */
  public ISubjectListHolder getSubjectsByUuids(IPrefetchAdvice advice,java.lang.String[] uuids,IRequestContext context) throws IBaseException {
    while (true) {
      if (! _is_local()) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
          org.omg.CORBA.portable.OutputStream output = (org.omg.CORBA.portable.OutputStream)_request("getSubjectsByUuids", true);
          IPrefetchAdviceHelper.write(output, advice);
          IUuidListHelper.write(output, uuids);
          IRequestContextHelper.write(output, context);
          input = _invoke(output);
          return ISubjectListHolderHelper.read(input);
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
          continue;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
          String id = ex.getId();
          if (id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(ex.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
        } finally {
          _releaseReply(input);
        }
      } else {
        org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("getSubjectsByUuids", _opsClass);
        if (servantObject != null) {
          com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations servant = (com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations)servantObject.servant;
          try {
            return servant.getSubjectsByUuids(advice,uuids,context);
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Unlike the other operations this one takes no prefetch advice and returns a primitive count.
   */
  public int getSubjectCount(IAuthenticationSearchCriteria criteria,boolean fast,IRequestContext context) throws IBaseException {
    while (true) {
      if (! _is_local()) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
          org.omg.CORBA.portable.OutputStream output = (org.omg.CORBA.portable.OutputStream)_request("getSubjectCount", true);
          IAuthenticationSearchCriteriaHelper.write(output, criteria);
          // The flag travels as a single CORBA boolean between the criteria and the context,
          // matching the parameter order.
          output.write_boolean(fast);
          IRequestContextHelper.write(output, context);
          input = _invoke(output);
          // read_long reads an IDL long, a 32-bit signed value, which maps exactly onto a Java
          // int.
          int _result = input.read_long();
          return _result;
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
          continue;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
          String id = ex.getId();
          if (id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(ex.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
        } finally {
          _releaseReply(input);
        }
      } else {
        // The local call dispatches under the same operation name as the remote request.
        org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("getSubjectCount", _opsClass);
        if (servantObject != null) {
          com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations servant = (com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations)servantObject.servant;
          try {
            return servant.getSubjectCount(criteria,fast,context);
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Evaluated once during class initialization; if the operations interface cannot be loaded the
   * resulting NoClassDefFoundError stops this stub class from initializing at all.
   */
  public static final Class _opsClass = operationsClass == null ? (operationsClass = _ISubjectLocatorStub.classForName("com.prilenor.one.services.authentication.idl.ISubjectLocatorOperations")) : operationsClass;
  /**
   * Repository id advertised by this stub, naming the ISubjectLocator interface at version 1.0.
   */
  public static final String[] _interfaces = {"IDL:com/prilenor/one/services/authentication/idl/ISubjectLocator:1.0"};

  /**
   * Returns the shared static array itself rather than a new one on each call.
   */
  public String[] _ids() {
    return _interfaces;
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, which is what lets it be called from a
   * static field initializer.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
