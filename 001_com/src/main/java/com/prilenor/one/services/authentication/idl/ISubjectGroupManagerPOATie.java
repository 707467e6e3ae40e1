/*
 * Exposes a subject-group manager as a CORBA servant through tie delegation. Each operation method
 * passes its arguments unchanged to the ISubjectGroupManagerOperations delegate and returns the
 * delegate's result. The delegate is set by a constructor or by _delegate, and it can be swapped
 * later, so any later call reaches the new object. A POA given at construction replaces the
 * skeleton's default POA. An IBaseException or runtime exception thrown by the delegate reaches
 * the caller without being caught here.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;

import org.omg.PortableServer.POA;

public class ISubjectGroupManagerPOATie extends ISubjectGroupManagerPOA
{
  /** Return the delegate being used.
    */
  public ISubjectGroupManagerOperations _delegate ()
  {
    // Returns the object that now receives forwarded calls. After
    // _delegate(ISubjectGroupManagerOperations) has run, this may not be the object given to the
    // constructor.
    return delegate;
  }

  /** Change the current delegate.
    */
  public void _delegate (ISubjectGroupManagerOperations delegate)
  {
    // Replaces the target for every later forwarded call. There is no null check, so passing null
    // makes the next operation fail with a NullPointerException.
    this.delegate = delegate;
  }

    public POA _default_POA ()
  {
    // A POA is held only when the two-argument constructor was used with a non-null POA. Otherwise
    // the choice falls back to the inherited default.
    if (poa != null)
      {
	return poa;
      }
    else
      {
	return super._default_POA ();
      }
  }
    
  /**
   * Every operation method reads this field at call time. If it is null, each forwarded call
   * throws a NullPointerException.
   */
  private ISubjectGroupManagerOperations delegate;

  /** POA to use, if set.
    */
  private POA poa;

   
  /** Create a tie that forwards all calls to the given delegate.
    */
  public ISubjectGroupManagerPOATie (ISubjectGroupManagerOperations delegate)
  {
    // Leaves poa null, so _default_POA defers to the superclass.
    this.delegate = delegate;
  }
    
  /** Create a tie that forwards all calls to the given delegate and uses
    * the given POA as its default POA.
    */
  public ISubjectGroupManagerPOATie (ISubjectGroupManagerOperations delegate, POA poa)
  {
    this.delegate = delegate;
    // Kept for _default_POA. Passing null here behaves the same as the one-argument constructor.
    this.poa = poa;
  }

  public ISubjectGroupHolder getWorldGroup (IPrefetchAdvice prefetch, IRequestContext context)
	throws IBaseException
      {
	// prefetch and context are passed through untouched. This class does no validation or caching
	// of the holder the delegate returns.
	return delegate.getWorldGroup(prefetch, context);
    }

  public ISubjectGroupHolder getDomainGroup (IPrefetchAdvice prefetch, String domainUuid, IRequestContext context)
	throws IBaseException
      {
	return delegate.getDomainGroup(prefetch, domainUuid, context);
    }

  public ISubjectGroupHolder getSubjectGroupByFederatedName (IPrefetchAdvice prefetch,
                                                             IFederatedName federatedName,
							     IRequestContext context)
	throws IBaseException
      {
	return delegate.getSubjectGroupByFederatedName(prefetch, federatedName, context);
    }



  public ISubjectGroupHolder getSubjectGroupByUuid (IPrefetchAdvice prefetch, String uuid, IRequestContext context)
	throws IBaseException
      {
	return delegate.getSubjectGroupByUuid(prefetch, uuid, context);
    }

  public ISubjectGroupListHolder getSubjectGroups (IPrefetchAdvice prefetch,
                                                   IAuthenticationSearchCriteria criteria,
						   IRequestContext context)
	throws IBaseException
      {
	return delegate.getSubjectGroups(prefetch, criteria, context);
    }


  public ISubjectGroupSearchResults searchSubjectGroups (IPrefetchAdvice prefetch,
                                                         IAuthenticationSearchCriteria criteria,
							 IRequestContext context)
	throws IBaseException
      {
	return delegate.searchSubjectGroups(prefetch, criteria, context);
    }

  public ISubjectGroupListHolder getSubjectGroupsByUuids (IPrefetchAdvice prefetch,
                                                          String[] uuids,
							  IRequestContext context)
	throws IBaseException
      {
	// Passes the uuids array through by reference. Any handling of null, unknown or repeated uuids
	// is left to the delegate.
	return delegate.getSubjectGroupsByUuids(prefetch, uuids, context);
    }



  /**
   * The count and membership queries take no prefetch argument. They return primitives straight
   * from the delegate.
   */
  public int getGroupCount (IAuthenticationSearchCriteria criteria,
                            boolean includeSystemGroups,
                            IRequestContext context)
	throws IBaseException
      {
	return delegate.getGroupCount(criteria, includeSystemGroups, context);
    }

  public boolean isMemberOf (String groupUuid,
                             String subjectUuid,
			     boolean allowSubjectGroups,
                             IRequestContext context)
	throws IBaseException
      {
	return delegate.isMemberOf(groupUuid, subjectUuid, allowSubjectGroups, context);
    }

  public ISubjectGroupListHolder getGroupsMemberOf (IPrefetchAdvice prefetch,
                                                    String subjectUuid,
						    boolean recursive,
                                                    boolean includeSystemGroups,
						    IRequestContext context)
	throws IBaseException
      {
	return delegate.getGroupsMemberOf(prefetch, subjectUuid, recursive, includeSystemGroups, context);
    }




  
  public IMemberList getMembers (IPrefetchAdvice prefetch, String groupUuid, IRequestContext context)
	throws IBaseException
      {
	return delegate.getMembers(prefetch, groupUuid, context);
    }

  public ISubjectGroupListHolder getMembersOfTypeSubjectGroup (IPrefetchAdvice prefetch,
                                                               String groupUuid,
						               IRequestContext context)
	throws IBaseException
      {
	return delegate.getMembersOfTypeSubjectGroup(prefetch, groupUuid, context);
    }
    
  public ISubjectListHolder getMembersOfTypeSubject (IPrefetchAdvice prefetch,
                                                     String groupUuid,
						     IRequestContext context)
	throws IBaseException
      {
	return delegate.getMembersOfTypeSubject(prefetch, groupUuid, context);
    }

  public int getMemberCount (String groupUuid,
                             ISubjectGroupMemberFilter memberTypeFilter,
						     IRequestContext context)
	throws IBaseException
      {
	return delegate.getMemberCount(groupUuid, memberTypeFilter, context);
    }


  public ISubjectGroup createGroup (ISubjectGroup group,
                                    IRequestContext context)
	throws IBaseException
      {
	return delegate.createGroup(group, context);
    }
  
  /**
   * The update, activation, join and membership-change operations return nothing. The only failure
   * signal the caller receives is an exception thrown by the delegate.
   */
  public void updateGroup (ISubjectGroup group, IRequestContext context)
	throws IBaseException
      {
	delegate.updateGroup(group, context);
    }


  public void changeActivation (String subjectGroupUuid, boolean isActive, IRequestContext context)
	throws IBaseException
      {
	delegate.changeActivation(subjectGroupUuid, isActive, context);
    }

  public void joinGroup (String memberUuid, String groupUuid, boolean isGroupMember, IRequestContext context)
	throws IBaseException
      {
	delegate.joinGroup(memberUuid, groupUuid, isGroupMember, context);
    }




  /**
   * Array arguments such as memberUuids are handed to the delegate as received. This class does
   * not check for null, empty or duplicate entries.
   */
  public void joinGroups (String[] memberUuids, String groupUuid, boolean isGroupMember, IRequestContext context)
	throws IBaseException
      {
	delegate.joinGroups(memberUuids, groupUuid, isGroupMember, context);
    }


  public void unjoinGroup (String memberUuid, String groupUuid, boolean isGroupMember, IRequestContext context)
	throws IBaseException
      {
	delegate.unjoinGroup(memberUuid, groupUuid, isGroupMember, context);
    }


  public void unjoinGroups (String[] memberUuids, String groupUuid, boolean isGroupMember, IRequestContext context)
	throws IBaseException
      {
	delegate.unjoinGroups(memberUuids, groupUuid, isGroupMember, context);
    }

  public void addMembers (String groupId, String[] subjectIds, String[] groupIds, IRequestContext context)
	throws IBaseException
      {
	delegate.addMembers(groupId, subjectIds, groupIds, context);
    }


  public void removeMembers (String groupId, String[] subjectIds, String[] groupIds, IRequestContext context)
  	throws IBaseException
  {
    // subjectIds and groupIds go to the delegate together with groupId in one call, in the order
    // they were received.
    delegate.removeMembers(groupId, subjectIds, groupIds, context);
  }
}
