/*
 * Client-side CORBA stub for the subject group locator interface: each IDL operation either sends
 * a remote request or calls a servant in the same process. For a remote object, a method opens a
 * request under the operation's name and writes its arguments in parameter order with their helper
 * classes. It then invokes the request and reads the typed reply; a declared IBaseException is
 * rebuilt from the reply, and any other user exception becomes CORBA UNKNOWN. For a colocated
 * object, it asks the ORB for the servant, checks it against the operations interface held in
 * _opsClass, calls it directly and hands it back in a finally block. Both paths sit in an endless
 * loop, so a RemarshalException or a refused local servant starts the call over.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseExceptionHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl, so _request, _invoke, _is_local and the servant calls all go through the
 * delegate that ObjectImpl holds. The stub keeps no per-call state of its own, so its operations
 * do not depend on each other or on the order in which they are called.
 */
public class _ISubjectGroupLocatorStub extends ObjectImpl implements ISubjectGroupLocator
{

	/**
	 * The type the local servant must implement, passed to every _servant_preinvoke. When this
	 * initializer runs, operationsClass (declared further down) still holds its default null. The
	 * interface is therefore loaded by name through class$ and stored in operationsClass as well.
	 * If the interface cannot be found, class initialization fails with NoClassDefFoundError.
	 */
	public static final Class _opsClass = _ISubjectGroupLocatorStub.operationsClass == null
		? ( operationsClass = class$( "com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorOperations" ) )
		: _ISubjectGroupLocatorStub.operationsClass;

  // IDL operations

  // implementation of getWorldGroup
  public ISubjectGroupHolder getWorldGroup (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {

    // This loop ends only by return or throw. A caught RemarshalException, or a null servant from
    // _servant_preinvoke, falls through to the while(true) test and repeats the whole call,
    // building a fresh request from the unchanged arguments.
    do {

      // _is_local is asked again on each pass, so a retried call can switch between the remote
      // path and the local path.
      if( !_is_local() ) {
        // Declared outside the try so that the finally block can release it. It stays null if
        // _request, a helper write or _invoke throws before the assignment.
        InputStream _is = null;

        try {
          // true asks for a reply. The returned stream is where the arguments go, written in the
          // same order in which the receiving side reads them.
          OutputStream _os = _request( "getWorldGroup", true );

          IPrefetchAdviceHelper.write (_os, prefetchAdvice);
          IRequestContextHelper.write (_os, context);
          // _invoke sends the request and returns the reply stream. A user exception raised by the
          // server arrives as ApplicationException, and a request to resend arrives as
          // RemarshalException, which the empty handler turns into another pass of the loop.
          _is = _invoke (_os);

          return (ISubjectGroupHolder)ISubjectGroupHolderHelper.read( _is );
        }
        catch( RemarshalException _ex ) {
        }
        catch( ApplicationException _ex ) {
          // The exception's repository id decides what is thrown: only IBaseException's id is
          // decoded into a typed exception.
          String _id = _ex.getId();
          if( _id.equals( IBaseExceptionHelper.id() ) ) {
            // The exception is read from the stream carried by the ApplicationException and thrown
            // as the operation's declared checked exception.
            throw com.prilenor.one.common.idl.IBaseExceptionHelper.read( _ex.getInputStream() );
          }

          // Any other id is outside the operation's declared exceptions, so it is reported as the
          // system exception UNKNOWN. The id is appended right after the semicolon; for example,
          // an id X gives the message "Unexpected User Exception;X".
          throw new UNKNOWN( "Unexpected User Exception;" + _id );
        }
        finally {
          // Runs on return, throw and retry alike, giving the reply stream back to the ORB before
          // the method leaves or loops again.
          _releaseReply( _is );
        }
      }
      else {
        // Asks the ORB for the colocated servant for this operation name; _opsClass is the type
        // that servant must implement.
        ServantObject _so = _servant_preinvoke( "getWorldGroup", _opsClass );
        // null means the local call cannot go ahead. continue jumps to the loop test and re-runs
        // _is_local, which may route the retry to the remote path.
        if( _so == null ) continue;
        // The cast matches the type passed in _opsClass, so the servant is called directly with no
        // marshaling.
        ISubjectGroupLocatorOperations _localServant = (ISubjectGroupLocatorOperations)_so.servant;
    
        try {
          // Exceptions thrown by the servant, IBaseException included, reach the caller directly,
          // with no repository id check.
          return _localServant.getWorldGroup (prefetchAdvice, context);
        }
        finally {
          // Each preinvoke that returned a servant is paired with this postinvoke, even when the
          // servant throws.
          _servant_postinvoke( _so );
        } 
      }
    } while( true );
  }

  // implementation of getDomainGroup
  public ISubjectGroupHolder getDomainGroup (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String domainUuid, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {

    // Same retry loop as getWorldGroup. The extra domainUuid is placed between the prefetch advice
    // and the context.
    do {

      if( !_is_local() ) {
        InputStream _is = null;

        try {
          OutputStream _os = _request( "getDomainGroup", true );

          IPrefetchAdviceHelper.write (_os, prefetchAdvice);
          // The UUID string is written with the IUuid helper, in second place, so it must be read
          // back in that position.
          IUuidHelper.write (_os, domainUuid);
          IRequestContextHelper.write (_os, context);
          _is = _invoke (_os);

          // The reply holds only the result, so one helper read consumes it.
          return (ISubjectGroupHolder)ISubjectGroupHolderHelper.read( _is );
        }
        catch( RemarshalException _ex ) {
        }
        catch( ApplicationException _ex ) {
          String _id = _ex.getId();
          if( _id.equals( IBaseExceptionHelper.id() ) ) {
            throw com.prilenor.one.common.idl.IBaseExceptionHelper.read( _ex.getInputStream() );
          }

          // The message is the fixed text followed directly by the unexpected id.
          throw new UNKNOWN( "Unexpected User Exception;" + _id );
        }
        finally {
          // Also runs after a RemarshalException, so each resend starts with no reply stream left
          // open.
          _releaseReply( _is );
        }
      }
      else {
        ServantObject _so = _servant_preinvoke( "getDomainGroup", _opsClass );
        // A refused local servant retries the whole call, just as a remarshal does on the remote
        // path.
        if( _so == null ) continue;
        ISubjectGroupLocatorOperations _localServant = (ISubjectGroupLocatorOperations)_so.servant;
    
        try {
          return _localServant.getDomainGroup (prefetchAdvice, domainUuid, context);
        }
        finally {
          _servant_postinvoke( _so );
        } 
      }
    } while( true );
  }

  // implementation of getSubjectGroupByFederatedName
  public ISubjectGroupHolder getSubjectGroupByFederatedName (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.common.idl.IFederatedName federatedName, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {

    // Same shape as getWorldGroup, with a federated name as the extra lookup key.
    do {

      if( !_is_local() ) {
        InputStream _is = null;

        try {
          OutputStream _os = _request( "getSubjectGroupByFederatedName", true );

          IPrefetchAdviceHelper.write (_os, prefetchAdvice);
          // The federated name is a structured IDL value written by its own helper, after the
          // prefetch advice and before the context.
          IFederatedNameHelper.write (_os, federatedName);
          IRequestContextHelper.write (_os, context);
          _is = _invoke (_os);

          return (ISubjectGroupHolder)ISubjectGroupHolderHelper.read( _is );
        }
        catch( RemarshalException _ex ) {
        }
        catch( ApplicationException _ex ) {
          String _id = _ex.getId();
          if( _id.equals( IBaseExceptionHelper.id() ) ) {
            throw com.prilenor.one.common.idl.IBaseExceptionHelper.read( _ex.getInputStream() );
          }

          throw new UNKNOWN( "Unexpected User Exception;" + _id );
        }
        finally {
          // Releases the reply whether the holder was read, an exception was decoded or the loop
          // is about to resend.
          _releaseReply( _is );
        }
      }
      else {
        ServantObject _so = _servant_preinvoke( "getSubjectGroupByFederatedName", _opsClass );
        if( _so == null ) continue;
        ISubjectGroupLocatorOperations _localServant = (ISubjectGroupLocatorOperations)_so.servant;
    
        try {
          return _localServant.getSubjectGroupByFederatedName (prefetchAdvice, federatedName, context);
        }
        finally {
          _servant_postinvoke( _so );
        } 
      }
    } while( true );
  }

  // implementation of getSubjectGroupByUuid
  public ISubjectGroupHolder getSubjectGroupByUuid (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String uuid, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {

    // Sends the same argument types in the same order as getDomainGroup. Only the operation name
    // on the request differs, so that name alone tells the server which lookup to run.
    do {

      if( !_is_local() ) {
        InputStream _is = null;

        try {
          // The operation name here must match the name the server dispatches on; a mismatch would
          // surface as a system exception instead of a result.
          OutputStream _os = _request( "getSubjectGroupByUuid", true );

          IPrefetchAdviceHelper.write (_os, prefetchAdvice);
          IUuidHelper.write (_os, uuid);
          IRequestContextHelper.write (_os, context);
          _is = _invoke (_os);

          return (ISubjectGroupHolder)ISubjectGroupHolderHelper.read( _is );
        }
        catch( RemarshalException _ex ) {
        }
        catch( ApplicationException _ex ) {
          String _id = _ex.getId();
          if( _id.equals( IBaseExceptionHelper.id() ) ) {
            throw com.prilenor.one.common.idl.IBaseExceptionHelper.read( _ex.getInputStream() );
          }

          throw new UNKNOWN( "Unexpected User Exception;" + _id );
        }
        finally {
          _releaseReply( _is );
        }
      }
      else {
        // The local path passes the same name, so the ORB sees one operation name on both paths.
        ServantObject _so = _servant_preinvoke( "getSubjectGroupByUuid", _opsClass );
        if( _so == null ) continue;
        ISubjectGroupLocatorOperations _localServant = (ISubjectGroupLocatorOperations)_so.servant;
    
        try {
          return _localServant.getSubjectGroupByUuid (prefetchAdvice, uuid, context);
        }
        finally {
          _servant_postinvoke( _so );
        } 
      }
    } while( true );
  }

  // implementation of getSubjectGroups
  public ISubjectGroupListHolder getSubjectGroups (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria criteria, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {

    // Takes search criteria instead of a single key and returns a list holder instead of a single
    // group.
    do {

      if( !_is_local() ) {
        InputStream _is = null;

        try {
          OutputStream _os = _request( "getSubjectGroups", true );

          IPrefetchAdviceHelper.write (_os, prefetchAdvice);
          // The criteria are written with their helper between the prefetch advice and the
          // context.
          com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteriaHelper.write (_os, criteria);
          IRequestContextHelper.write (_os, context);
          _is = _invoke (_os);

          // The reply is read as a list holder by its own helper.
          return (ISubjectGroupListHolder)ISubjectGroupListHolderHelper.read( _is );
        }
        catch( RemarshalException _ex ) {
        }
        catch( ApplicationException _ex ) {
          String _id = _ex.getId();
          if( _id.equals( IBaseExceptionHelper.id() ) ) {
            throw com.prilenor.one.common.idl.IBaseExceptionHelper.read( _ex.getInputStream() );
          }

          throw new UNKNOWN( "Unexpected User Exception;" + _id );
        }
        finally {
          _releaseReply( _is );
        }
      }
      else {
        ServantObject _so = _servant_preinvoke( "getSubjectGroups", _opsClass );
        if( _so == null ) continue;
        ISubjectGroupLocatorOperations _localServant = (ISubjectGroupLocatorOperations)_so.servant;
    
        try {
          return _localServant.getSubjectGroups (prefetchAdvice, criteria, context);
        }
        finally {
          _servant_postinvoke( _so );
        } 
      }
    } while( true );
  }

  // implementation of searchSubjectGroups
  public ISubjectGroupSearchResults searchSubjectGroups (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria criteria, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {

    // Takes the same arguments in the same order as getSubjectGroups, but the reply is read as
    // ISubjectGroupSearchResults.
    do {

      if( !_is_local() ) {
        InputStream _is = null;

        try {
          OutputStream _os = _request( "searchSubjectGroups", true );

          IPrefetchAdviceHelper.write (_os, prefetchAdvice);
          com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteriaHelper.write (_os, criteria);
          IRequestContextHelper.write (_os, context);
          _is = _invoke (_os);

          // The result type is the only wire-level difference from getSubjectGroups, apart from
          // the operation name.
          return (ISubjectGroupSearchResults)ISubjectGroupSearchResultsHelper.read( _is );
        }
        catch( RemarshalException _ex ) {
        }
        catch( ApplicationException _ex ) {
          String _id = _ex.getId();
          if( _id.equals( IBaseExceptionHelper.id() ) ) {
            throw com.prilenor.one.common.idl.IBaseExceptionHelper.read( _ex.getInputStream() );
          }

          throw new UNKNOWN( "Unexpected User Exception;" + _id );
        }
        finally {
          _releaseReply( _is );
        }
      }
      else {
        ServantObject _so = _servant_preinvoke( "searchSubjectGroups", _opsClass );
        if( _so == null ) continue;
        ISubjectGroupLocatorOperations _localServant = (ISubjectGroupLocatorOperations)_so.servant;
    
        try {
          return _localServant.searchSubjectGroups (prefetchAdvice, criteria, context);
        }
        finally {
          _servant_postinvoke( _so );
        } 
      }
    } while( true );
  }

  // implementation of getSubjectGroupsByUuids
  public ISubjectGroupListHolder getSubjectGroupsByUuids (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String[] uuids, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {

    // Looks up many groups in one round trip instead of calling getSubjectGroupByUuid once per
    // UUID.
    do {

      if( !_is_local() ) {
        InputStream _is = null;

        try {
          OutputStream _os = _request( "getSubjectGroupsByUuids", true );

          IPrefetchAdviceHelper.write (_os, prefetchAdvice);
          // The whole array is written as one sequence by the IUuidList helper.
          IUuidListHelper.write (_os, uuids);
          IRequestContextHelper.write (_os, context);
          _is = _invoke (_os);

          return (ISubjectGroupListHolder)ISubjectGroupListHolderHelper.read( _is );
        }
        catch( RemarshalException _ex ) {
        }
        catch( ApplicationException _ex ) {
          String _id = _ex.getId();
          if( _id.equals( IBaseExceptionHelper.id() ) ) {
            throw com.prilenor.one.common.idl.IBaseExceptionHelper.read( _ex.getInputStream() );
          }

          throw new UNKNOWN( "Unexpected User Exception;" + _id );
        }
        finally {
          _releaseReply( _is );
        }
      }
      else {
        ServantObject _so = _servant_preinvoke( "getSubjectGroupsByUuids", _opsClass );
        if( _so == null ) continue;
        ISubjectGroupLocatorOperations _localServant = (ISubjectGroupLocatorOperations)_so.servant;
    
        try {
          return _localServant.getSubjectGroupsByUuids (prefetchAdvice, uuids, context);
        }
        finally {
          _servant_postinvoke( _so );
        } 
      }
    } while( true );
  }

  // implementation of getGroupCount
  public int getGroupCount (com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria criteria, boolean refresh, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {

    // No prefetch advice here: the criteria come first, then the refresh flag, then the context.
    do {

      if( !_is_local() ) {
        InputStream _is = null;

        try {
          OutputStream _os = _request( "getGroupCount", true );

          com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteriaHelper.write (_os, criteria);
          // refresh travels as a single boolean between the criteria and the context.
          _os.write_boolean (refresh);
          IRequestContextHelper.write (_os, context);
          _is = _invoke (_os);

          // A CORBA long is 32 bits and read_long returns a Java int, so the count fits the int
          // return type unchanged.
          return _is.read_long();
        }
        catch( RemarshalException _ex ) {
        }
        catch( ApplicationException _ex ) {
          String _id = _ex.getId();
          if( _id.equals( IBaseExceptionHelper.id() ) ) {
            throw com.prilenor.one.common.idl.IBaseExceptionHelper.read( _ex.getInputStream() );
          }

          throw new UNKNOWN( "Unexpected User Exception;" + _id );
        }
        finally {
          _releaseReply( _is );
        }
      }
      else {
        ServantObject _so = _servant_preinvoke( "getGroupCount", _opsClass );
        if( _so == null ) continue;
        ISubjectGroupLocatorOperations _localServant = (ISubjectGroupLocatorOperations)_so.servant;
    
        try {
          return _localServant.getGroupCount (criteria, refresh, context);
        }
        finally {
          _servant_postinvoke( _so );
        } 
      }
    } while( true );
  }

  // implementation of isMemberOf
  public boolean isMemberOf (String targetGroupUuid, String subjectUuid, boolean isTransitive, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {

    // Two UUIDs, a flag and a context; the result is a single boolean.
    do {

      if( !_is_local() ) {
        InputStream _is = null;

        try {
          OutputStream _os = _request( "isMemberOf", true );

          // Target group first, then subject. Both are written with the same helper, so swapping
          // these two writes would make the server read each UUID as the other without any error.
          IUuidHelper.write (_os, targetGroupUuid);
          IUuidHelper.write (_os, subjectUuid);
          // isTransitive follows both UUIDs and comes before the context.
          _os.write_boolean (isTransitive);
          IRequestContextHelper.write (_os, context);
          _is = _invoke (_os);

          // The reply body is one boolean.
          return _is.read_boolean();
        }
        catch( RemarshalException _ex ) {
        }
        catch( ApplicationException _ex ) {
          String _id = _ex.getId();
          if( _id.equals( IBaseExceptionHelper.id() ) ) {
            throw com.prilenor.one.common.idl.IBaseExceptionHelper.read( _ex.getInputStream() );
          }

          throw new UNKNOWN( "Unexpected User Exception;" + _id );
        }
        finally {
          _releaseReply( _is );
        }
      }
      else {
        ServantObject _so = _servant_preinvoke( "isMemberOf", _opsClass );
        if( _so == null ) continue;
        ISubjectGroupLocatorOperations _localServant = (ISubjectGroupLocatorOperations)_so.servant;
    
        try {
          return _localServant.isMemberOf (targetGroupUuid, subjectUuid, isTransitive, context);
        }
        finally {
          _servant_postinvoke( _so );
        } 
      }
    } while( true );
  }

  // implementation of getGroupsMemberOf
  public ISubjectGroupListHolder getGroupsMemberOf (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String subjectUuid, boolean onlyEffective, boolean refresh, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {

    // Carries two flags after the subject UUID, so its argument order matters more than in the
    // other operations.
    do {

      if( !_is_local() ) {
        InputStream _is = null;

        try {
          OutputStream _os = _request( "getGroupsMemberOf", true );

          IPrefetchAdviceHelper.write (_os, prefetchAdvice);
          IUuidHelper.write (_os, subjectUuid);
          // onlyEffective, then refresh: two booleans with nothing between them, so their position
          // is all that tells them apart on the wire.
          _os.write_boolean (onlyEffective);
          _os.write_boolean (refresh);
          IRequestContextHelper.write (_os, context);
          _is = _invoke (_os);

          return (ISubjectGroupListHolder)ISubjectGroupListHolderHelper.read( _is );
        }
        catch( RemarshalException _ex ) {
        }
        catch( ApplicationException _ex ) {
          String _id = _ex.getId();
          if( _id.equals( IBaseExceptionHelper.id() ) ) {
            throw com.prilenor.one.common.idl.IBaseExceptionHelper.read( _ex.getInputStream() );
          }

          throw new UNKNOWN( "Unexpected User Exception;" + _id );
        }
        finally {
          _releaseReply( _is );
        }
      }
      else {
        ServantObject _so = _servant_preinvoke( "getGroupsMemberOf", _opsClass );
        if( _so == null ) continue;
        ISubjectGroupLocatorOperations _localServant = (ISubjectGroupLocatorOperations)_so.servant;
    
        try {
          // The local call passes the flags in the same order as the remote writes.
          return _localServant.getGroupsMemberOf (prefetchAdvice, subjectUuid, onlyEffective, refresh, context);
        }
        finally {
          _servant_postinvoke( _so );
        } 
      }
    } while( true );
  }

  // implementation of getMembers
  public IMemberList getMembers (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String groupUuid, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {

    // Returns the members of a group as an IMemberList, read with its own helper.
    do {

      if( !_is_local() ) {
        InputStream _is = null;

        try {
          OutputStream _os = _request( "getMembers", true );

          IPrefetchAdviceHelper.write (_os, prefetchAdvice);
          IUuidHelper.write (_os, groupUuid);
          IRequestContextHelper.write (_os, context);
          _is = _invoke (_os);

          // Read with IMemberListHelper; the result is returned as the list itself.
          return (IMemberList)IMemberListHelper.read( _is );
        }
        catch( RemarshalException _ex ) {
        }
        catch( ApplicationException _ex ) {
          String _id = _ex.getId();
          if( _id.equals( IBaseExceptionHelper.id() ) ) {
            throw com.prilenor.one.common.idl.IBaseExceptionHelper.read( _ex.getInputStream() );
          }

          throw new UNKNOWN( "Unexpected User Exception;" + _id );
        }
        finally {
          _releaseReply( _is );
        }
      }
      else {
        ServantObject _so = _servant_preinvoke( "getMembers", _opsClass );
        if( _so == null ) continue;
        ISubjectGroupLocatorOperations _localServant = (ISubjectGroupLocatorOperations)_so.servant;
    
        try {
          return _localServant.getMembers (prefetchAdvice, groupUuid, context);
        }
        finally {
          _servant_postinvoke( _so );
        } 
      }
    } while( true );
  }

  // implementation of getMembersOfTypeSubjectGroup
  public ISubjectGroupListHolder getMembersOfTypeSubjectGroup (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String groupUuid, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {

    // Sends the same arguments as getMembers. Only the operation name and the reply type, a group
    // list holder, differ.
    do {

      if( !_is_local() ) {
        InputStream _is = null;

        try {
          OutputStream _os = _request( "getMembersOfTypeSubjectGroup", true );

          IPrefetchAdviceHelper.write (_os, prefetchAdvice);
          IUuidHelper.write (_os, groupUuid);
          IRequestContextHelper.write (_os, context);
          _is = _invoke (_os);

          return (ISubjectGroupListHolder)ISubjectGroupListHolderHelper.read( _is );
        }
        catch( RemarshalException _ex ) {
        }
        catch( ApplicationException _ex ) {
          String _id = _ex.getId();
          if( _id.equals( IBaseExceptionHelper.id() ) ) {
            throw com.prilenor.one.common.idl.IBaseExceptionHelper.read( _ex.getInputStream() );
          }

          throw new UNKNOWN( "Unexpected User Exception;" + _id );
        }
        finally {
          _releaseReply( _is );
        }
      }
      else {
        ServantObject _so = _servant_preinvoke( "getMembersOfTypeSubjectGroup", _opsClass );
        if( _so == null ) continue;
        ISubjectGroupLocatorOperations _localServant = (ISubjectGroupLocatorOperations)_so.servant;
    
        try {
          return _localServant.getMembersOfTypeSubjectGroup (prefetchAdvice, groupUuid, context);
        }
        finally {
          _servant_postinvoke( _so );
        } 
      }
    } while( true );
  }

  // implementation of getMembersOfTypeSubject
  public ISubjectListHolder getMembersOfTypeSubject (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String groupUuid, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {

    // Sends the same arguments again, but the reply is read as a subject list holder.
    do {

      if( !_is_local() ) {
        InputStream _is = null;

        try {
          OutputStream _os = _request( "getMembersOfTypeSubject", true );

          IPrefetchAdviceHelper.write (_os, prefetchAdvice);
          IUuidHelper.write (_os, groupUuid);
          IRequestContextHelper.write (_os, context);
          _is = _invoke (_os);

          // Uses a different helper from getMembersOfTypeSubjectGroup because the element type
          // differs.
          return (ISubjectListHolder)ISubjectListHolderHelper.read( _is );
        }
        catch( RemarshalException _ex ) {
        }
        catch( ApplicationException _ex ) {
          String _id = _ex.getId();
          if( _id.equals( IBaseExceptionHelper.id() ) ) {
            throw com.prilenor.one.common.idl.IBaseExceptionHelper.read( _ex.getInputStream() );
          }

          throw new UNKNOWN( "Unexpected User Exception;" + _id );
        }
        finally {
          _releaseReply( _is );
        }
      }
      else {
        ServantObject _so = _servant_preinvoke( "getMembersOfTypeSubject", _opsClass );
        if( _so == null ) continue;
        ISubjectGroupLocatorOperations _localServant = (ISubjectGroupLocatorOperations)_so.servant;
    
        try {
          return _localServant.getMembersOfTypeSubject (prefetchAdvice, groupUuid, context);
        }
        finally {
          _servant_postinvoke( _so );
        } 
      }
    } while( true );
  }

  // implementation of getMemberCount
  public int getMemberCount (String groupUuid, com.prilenor.one.services.authentication.idl.ISubjectGroupMemberFilter filter, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {

    // The group UUID comes first, then a member filter instead of prefetch advice, then the
    // context.
    do {

      if( !_is_local() ) {
        InputStream _is = null;

        try {
          OutputStream _os = _request( "getMemberCount", true );

          IUuidHelper.write (_os, groupUuid);
          // The filter is written with its own helper in second position.
          com.prilenor.one.services.authentication.idl.ISubjectGroupMemberFilterHelper.write (_os, filter);
          IRequestContextHelper.write (_os, context);
          _is = _invoke (_os);

          // Read as a 32-bit CORBA long into the int return value, as in getGroupCount.
          return _is.read_long();
        }
        catch( RemarshalException _ex ) {
        }
        catch( ApplicationException _ex ) {
          String _id = _ex.getId();
          if( _id.equals( IBaseExceptionHelper.id() ) ) {
            throw com.prilenor.one.common.idl.IBaseExceptionHelper.read( _ex.getInputStream() );
          }

          throw new UNKNOWN( "Unexpected User Exception;" + _id );
        }
        finally {
          _releaseReply( _is );
        }
      }
      else {
        ServantObject _so = _servant_preinvoke( "getMemberCount", _opsClass );
        if( _so == null ) continue;
        ISubjectGroupLocatorOperations _localServant = (ISubjectGroupLocatorOperations)_so.servant;
    
        try {
          // The local path returns the servant's int directly.
          return _localServant.getMemberCount (groupUuid, filter, context);
        }
        finally {
          _servant_postinvoke( _so );
        } 
      }
    } while( true );
  }

  // Type-specific CORBA::Object operations

  public static final String[] _interfaces = {
    "IDL:com/prilenor/one/services/authentication/idl/ISubjectGroupLocator:1.0"};

  /**
   * Returns the shared static array itself, not a copy. Its single entry is this interface's
   * repository id, the type the stub reports for the object.
   */
  public String[] _ids() { return _interfaces; }

		/**
		 * Filled by the _opsClass initializer. It is package-private and mutable, and holds the
		 * same Class as _opsClass once loading succeeds.
		 */
		static Class operationsClass; 

		/**
		 * Loads a class by its fully qualified name with Class.forName. A checked
		 * ClassNotFoundException is turned into an unchecked NoClassDefFoundError that keeps the
		 * original message, so the method can be called from a static field initializer.
		 */
		static Class class$( String className )
		{
			try {
				return Class.forName( className );
			}
			catch( ClassNotFoundException ex ) { 
				throw new NoClassDefFoundError( ex.getMessage() );
			}
		}

			}
