package com.prilenor.one.services.authentication.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.idl.IMemberList;
import com.prilenor.one.services.authentication.idl.ISubjectGroupHolder;
import com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder;
import com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorOperations;
import com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOATie;
import com.prilenor.one.services.authentication.idl.ISubjectGroupMemberFilter;
import com.prilenor.one.services.authentication.idl.ISubjectGroupSearchResults;
import com.prilenor.one.services.authentication.idl.ISubjectListHolder;
import com.prilenor.one.services.authentication.impl.SubjectGroupLocatorImpl;
import com.prilenor.one.services.authentication.utils.AuthenticationIdlUtility;
import com.prilenor.one.services.idl.impl.IRequest;

import java.util.ArrayList;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * A set of methods to get subject group information from an authentication system.
 */
public class ISubjectGroupLocatorImpl implements ISubjectGroupLocatorOperations
{
  // Local Definitions
  private static Log log                  = Log.getLog( ISubjectGroupLocatorImpl.class ); // Log for Event Logging
  
  // Local variables
  private SubjectGroupLocatorImpl locator;

  /**
   * Returns a CORBA enabled ISubjectGroupLocatorPOATie for the given 
   * SubjectGroupLocatorImpl object.
   * 
   * @param poa the <code>POA</code> object.
   * 
   * @param object the object for which ISubjectGroupLocatorPOATie is to be created.
   * 
   * @return <code>ISubjectGroupLocatorPOATie</code> object.
   * @throws SystemException
   *           Throws SystemException if any error occurs while creating 
   *           <code>ISubjectGroupLocatorPOATie</code> object.
   * 
   */
  public static ISubjectGroupLocatorPOATie _create( POA poa, SubjectGroupLocatorImpl object )
    throws SystemException
  {
    // The tie gets IDL calls from the POA and passes each one to this operations object, which
    // wraps the given locator.
    ISubjectGroupLocatorImpl local = new ISubjectGroupLocatorImpl( object );
    return new ISubjectGroupLocatorPOATie( local, poa );
  }
  
  /**
   * Constructor. 
   * This constructor creates object of <code>ISubjectGroupLocatorImpl</code>. 
   * 
   * @param object
   *   The <code>SubjectGroupLocatorImpl</code> object
   */  
  public ISubjectGroupLocatorImpl ( SubjectGroupLocatorImpl object )
  {
    super();
    // Kept as given. Every operation dereferences it, so a null locator fails on the first call.
    locator = object;
  }
  
  /**
   * Gets the root group, known as the <B><I>World</I></B> group.
   * 
   * @return ISubjectGroupHolder
   *   Returns an <code>ISubjectGroupHolder</code> to a <code>ISubjectGroup</code> CORBA object for the World group.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public ISubjectGroupHolder getWorldGroup(IPrefetchAdvice advice, IRequestContext rc)
    throws SystemException, IBaseException
  {
    // Declared outside the try so the finally block can complete it. It is still null if the
    // constructor throws.
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest("getWorldGroup", rc, locator, log);
      // The trailing true is passed as is. getDomainGroup passes the same value in the same
      // position.
      return AuthenticationIdlUtility.convertToHolder( 
          this.locator.getWorldGroup( request, CommonIdlUtility.convert( advice ), true ) );
    }
    catch( Throwable err )
    {
      // All Throwables, SystemException included, go through the converter. The declared
      // SystemException does not reach the caller directly from this block.
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      // Runs on every path, after convert too, so each request is completed once.
      IRequest.complete( request );
    }
    // Only reached when convert returns normally. The caller then gets a null holder.
    return null;
  }

  /**
   * Gets the group that is the owner of a given domain.
   * 
   * @param domainUuid
   *   The <code>UUID</code> of the domain.
   * @return ISubjectGroupHolder
   *   Returns an <code>ISubjectGroupHolder</code> to the <code>ISubjectGroup</code> CORBA object that represents the given domain.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public ISubjectGroupHolder getDomainGroup(IPrefetchAdvice advice, String domainUuid, IRequestContext rc)
    throws SystemException, IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest("getDomainGroup", rc, locator, log);
      return AuthenticationIdlUtility.convertToHolder(
        this.locator.getDomainGroup( request, CommonIdlUtility.convert( advice ), CommonIdlUtility.convertToUuid( domainUuid ), true ) );
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
    return null;
  }

  /**
   * Gets an <code>ISubjectGroupHolder</code> corresponding to the
   * <code>ISubjectGroup</code> represented by the <code>IFederatedName</code>.
   * 
   * @param advice 
   *   The <code>IPrefetchAdvice</code> indicating which properties of the Subject Group should be prefetched.
   * @param federatedName
   *   The <code>IFederatedName</code> to lookup.
   * @return ISubjectGroupHolder
   *   Returns an <code>ISubjectGroupHolder</code> to the CORBA object
   *   for the subject group corresponding to the federated name.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public ISubjectGroupHolder getSubjectGroupByFederatedName( IPrefetchAdvice advice, 
    IFederatedName federatedName, IRequestContext rc )
      throws SystemException, IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest("getSubjectGroupByFederatedName", rc, locator, log);
      return AuthenticationIdlUtility.convertToHolder( 
          this.locator.getSubjectGroup( request, CommonIdlUtility.convert( advice ),
              CommonIdlUtility.convert( federatedName ) ) );
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
    return null;
  }

  /**
   * Gets an <code>ISubjectGroupHolder</code> corresponding to the
   * <code>ISubjectGroup</code> represented by the UUID of the SubjectGroup.
   * 
   * @param advice 
   *   The <code>IPrefetchAdvice</code> structure that indicates which properties of the Subject Group should be prefetched.
   * @param subjectGroupUuid 
   *   The <code>Uuid</code> of the Subject Group to lookup.
   * @return ISubjectGroupHolder
   *   Returns an <code>ISubjectGroupHolder</code> to the CORBA object
   *   for the subject group corresponding to the given UUID.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public ISubjectGroupHolder getSubjectGroupByUuid( IPrefetchAdvice advice, String subjectGroupUuid, IRequestContext rc )
    throws SystemException, IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest("getSubjectGroupByUuid", rc, locator, log);
      // Passes false then true in the two trailing flags. The federated-name lookup above passes
      // neither.
      return AuthenticationIdlUtility.convertToHolder( 
          this.locator.getSubjectGroup( request, CommonIdlUtility.convert( advice ), 
              CommonIdlUtility.convertToUuid( subjectGroupUuid ), false, true ));
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
    return null;
  }

  /**
   * Gets the subject groups in the system that meet the search criteria.
   * 
   * @param advice
   *   The <code>IPrefetchAdvice</code> indicating which properties of the Subject Group should be prefetched.
   * @param subjectGroupSearchCriteria 
   *   The <code>IAuthenticationSearchCriteria</code> describing what subject groups to return to the caller.
   * @return ISubjectGroupListHolder
   *   Returns a <code>ISubjectGroupListHolder</code> for the subject groups that meet the search criteria.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public ISubjectGroupListHolder getSubjectGroups( IPrefetchAdvice advice,
    IAuthenticationSearchCriteria subjectGroupSearchCriteria, IRequestContext rc )
      throws SystemException, IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest("getSubjectGroups", rc, locator, log);
      return AuthenticationIdlUtility.convertToSubjectGroupListHolder(
          locator.getSubjectGroups( request, CommonIdlUtility.convert( advice ),
              AuthenticationIdlUtility.convert( subjectGroupSearchCriteria ) ) );
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
    return null;
  }

  /**
   * Searches the subject groups in the system that meet the search criteria.
   * 
   * @param advice
   *   The <code>IPrefetchAdvice</code> indicating which properties of the Subject Group should be prefetched.
   * @param subjectGroupSearchCriteria 
   *   The <code>IAuthenticationSearchCriteria</code> describing what subject groups to return to the caller.
   * @return ISubjectGroupSearchResults
   *   Returns a <code>ISubjectGroupSearchResults</code> CORBA struct for the subject groups that meet the search criteria.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public ISubjectGroupSearchResults searchSubjectGroups( IPrefetchAdvice advice,
    IAuthenticationSearchCriteria subjectGroupSearchCriteria, IRequestContext rc )
      throws SystemException, IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest( "searchSubjectGroups", rc, locator, log );
      return AuthenticationIdlUtility.convertToSubjectGroupSearchResults(
          locator.searchSubjectGroups( request, CommonIdlUtility.convert( advice ),
              AuthenticationIdlUtility.convert( subjectGroupSearchCriteria ) ) );
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
    return null;
  }

  /**
   * Gets the subject groups with the specific UUIDs.
   * 
   * @param advice
   *   The <code>IPrefetchAdvice</code> indicating which properties of the Subject Group should be prefetched.
   * @param subjectGroupUuids
   *   Array of subject group UUIDs
   * 
   * @return ISubjectGroupListHolder
   *   Returns a <code>ISubjectGroupListHolder</code> for the subject groups 
   *   with the specific UUIDs.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public ISubjectGroupListHolder getSubjectGroupsByUuids(IPrefetchAdvice advice,
      String[] subjectGroupUuids, IRequestContext rc ) throws SystemException, IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest("getSubjectGroupsByUuids", rc, locator, log);
      return AuthenticationIdlUtility.convertToSubjectGroupListHolder(
          locator.getSubjectGroups( request, CommonIdlUtility.convert( advice ),
              CommonIdlUtility.convertToUuidList( subjectGroupUuids ) ) );
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
    return null;
  }
  
  /**
   * Gets the count of groups.
   * 
   * @param expression
   *   The <code>IAuthenticationSearchCriteria</code> describing what subject groups to count
   * @param applyVisibilityFilter
   *   Indicates if visibility filter should be applied.
   * @return int
   *   Returns requested count of groups.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public int getGroupCount(IAuthenticationSearchCriteria expression, boolean applyVisibilityFilter, IRequestContext rc)
    throws SystemException, IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest("getGroupCount", rc, locator, log);
      // Argument order differs from this method's signature: the locator takes
      // applyVisibilityFilter before the converted expression. Swapping them when editing would
      // not compile only if the types differ, so keep the order as shown.
      return locator.getGroupCount( request, applyVisibilityFilter, AuthenticationIdlUtility.convert( expression ));
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
    // Only reached when convert returns normally. A 0 here cannot be told apart from a real count
    // of zero.
    return 0;
  }
  
  /**
   * Gets the group(s) to which the specified subject group belongs. 
   * 
   * @param advice
   *   The <code>IPrefetchAdvice</code> indicating which properties of the Subject Group should be prefetched.
   * @param subjectGroupUuid 
   *   The <code>UUID</code> uniquely identifying the group.
   * @param transitiveClosure
   *   A <code>boolean</code> indicating whether or not to use a transitive closure algorithm.
   * @param onlyReturnGroupsReadableByCaller
   *   Indicates if only Subject Groups readable by the method caller should be returned.
   * @return ISubjectGroupListHolder
   *   Returns a <code>ISubjectGroupListHolder</code> of the group(s) that contain the subject group.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public ISubjectGroupListHolder getGroupsMemberOf( IPrefetchAdvice advice, String subjectGroupUuid,
    boolean transitiveClosure, boolean onlyReturnGroupsReadableByCaller, IRequestContext rc )
      throws SystemException, IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest("getGroupsMemberOf", rc, locator, log);
      return AuthenticationIdlUtility.convertToSubjectGroupListHolder(
          locator.getGroupsMemberOf( request, CommonIdlUtility.convert( advice ), 
              CommonIdlUtility.convertToUuid( subjectGroupUuid ), transitiveClosure, onlyReturnGroupsReadableByCaller ) );
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
    return null;
  }

  /**
   * Determines if one group is a member of another.
   * 
   * @param groupUuid 
   *   The <code>UUID</code> of the group for which membership is checked.
   * @param memberGroupUuid 
   *   The <code>UUID</code> uniquely identifying the possible group member.
   * @param transitiveFlag
   *   <code>boolean</code> to check membership transitively.
   * @return boolean
   *   Returns <code>true</code> if the second group is a member of the first, and <code>false</code> otherwise.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public boolean isMemberOf(String groupUuid, String memberGroupUuid, boolean transitiveFlag, IRequestContext rc)
    throws SystemException, IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest("isMemberOf", rc, locator, log);
      // groupUuid is the container and memberGroupUuid the candidate. Their order must match the
      // locator's parameters.
      return locator.isMemberOf( request, CommonIdlUtility.convertToUuid( groupUuid ), 
          CommonIdlUtility.convertToUuid( memberGroupUuid ), transitiveFlag );
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
    // Only reached when convert returns normally. A false here looks the same as "not a member".
    return false;
  }

  /**
   * Gets the immediate 'children' for the specified subject group,
   * both subject groups and subjects.
   * 
   * @param advice
   *   The <code>IPrefetchAdvice</code> indicating which properties of the Subject Group should be prefetched.
   * @param subjectGroupUuid 
   *   The <code>UUID</code> uniquely identifying the group.
   * @return IMemberList
   *   Returns an <code>IMemberList</code> struct with the members of the group.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */
  public IMemberList getMembers( IPrefetchAdvice advice, String subjectGroupUuid, IRequestContext rc )
    throws SystemException, IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest("getMembers", rc, locator, log);
      // The last argument is 1 here, 2 in getMembersOfTypeSubjectGroup and 3 in
      // getMembersOfTypeSubject. Those two read different slots of the returned array.
      return AuthenticationIdlUtility.convertToMemberList( 
          locator.getMembers( request, CommonIdlUtility.convert( advice ),
              CommonIdlUtility.convertToUuid( subjectGroupUuid ), 1 ) );
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
    return null;
  }
  
  /**
   * Gets the immediate 'children' groups for the specified subject group.
   * 
   * @param advice
   *   The <code>IPrefetchAdvice</code> indicating which properties of the Subject Group should be prefetched.
   * @param subjectGroupUuid 
   *   The <code>UUID</code> uniquely identifying the group.
   * @return ISubjectGroupListHolder
   *   Returns a <code>ISubjectGroupListHolder</code> to a list of 
   *   <code>ISubjectGroup</code> groups that are members of the subject group.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */  
  public ISubjectGroupListHolder getMembersOfTypeSubjectGroup( IPrefetchAdvice advice,
    String subjectGroupUuid, IRequestContext rc )
      throws SystemException, IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest("getMembersOfTypeSubjectGroup", rc, locator, log);
      ArrayList membersOfTypeSubjectGroup = null;
      // Requests with 2. The group list is then read from index 1 of the result.
      ArrayList[] membersList = locator.getMembers( request, CommonIdlUtility.convert( advice ), 
          CommonIdlUtility.convertToUuid( subjectGroupUuid ), 2 );
      // Guards against a null or short array before indexing. Example: a result of length 1 leaves
      // the list null, and that null is passed to the holder conversion.
      if( membersList != null && membersList.length >= 2 )
      {
        membersOfTypeSubjectGroup = membersList[1];
      }
      return AuthenticationIdlUtility.convertToSubjectGroupListHolder( membersOfTypeSubjectGroup );    
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log);
    }
    finally
    {
      IRequest.complete( request );
    }
    return null;
  }
  
  /**
   * Gets the subjects that are members of the specified subject group.
   * 
   * @param advice
   *   The <code>IPrefetchAdvice</code> indicating which properties of the Subject should be prefetched.
   * @param subjectGroupUuid 
   *   The <code>UUID</code> uniquely identifying the group.
   * @return ISubjectListHolder
   *   Returns a <code>ISubjectListHolder</code> to a list of <code>ISubject</code> subjects.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */  
  public ISubjectListHolder getMembersOfTypeSubject( IPrefetchAdvice advice,
    String subjectGroupUuid, IRequestContext rc )
      throws SystemException, IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest("getMembersOfTypeSubject", rc, locator, log);
      // Stays null unless the array below has a first slot.
      ArrayList membersOfTypeSubject = null;
      // Requests with 3. The subject list is then read from index 0 of the result.
      ArrayList[] membersList = locator.getMembers( request, CommonIdlUtility.convert( advice ), 
          CommonIdlUtility.convertToUuid( subjectGroupUuid ), 3 );
      // Needs at least one slot for index 0. A null or empty array passes a null list to the
      // holder conversion.
      if( membersList != null && membersList.length >= 1 )
      {
        membersOfTypeSubject =  membersList[0];
      }
      return AuthenticationIdlUtility.convertToSubjectListHolder( membersOfTypeSubject );
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
    return null;
  }
  
  /**
   * Gets the Count of members based on the filtration criteria.
   * 
   * @param subjectGroupUuid 
   *   The <code>UUID</code> uniquely identifying the group.
   * @param searchCriteria
   *   The <code>ISubjectGroupMemberFilter</code> describing the criteria of Members count.
   * @return int
   *   Returns the total number of members in the <code>ISubjectGroup</code> group that match the criteria.
   * @exception IBaseException
   *   Thrown if any other exception(s) occur.
   */  
  public int getMemberCount(String subjectGroupUuid, ISubjectGroupMemberFilter searchCriteria, IRequestContext rc)
    throws SystemException, IBaseException
  {
    IAuthenticationServiceRequest request = null;
    try
    {
      request = new IAuthenticationServiceRequest("getMemberCount", rc, locator, log);
      // The filter is converted before the call, so a conversion failure is reported through the
      // same catch block as a locator failure.
      return locator.getMemberCount( request, CommonIdlUtility.convertToUuid( subjectGroupUuid ),
          AuthenticationIdlUtility.convert( searchCriteria ) );
    }
    catch( Throwable err )
    {
      CommonIdlUtility.convert( err, log );
    }
    finally
    {
      IRequest.complete( request );
    }
    // Only reached when convert returns normally. A 0 here cannot be told apart from an empty
    // group.
    return 0;
  }
  
  /**
   * Returns the SubjectGroupLocatorImpl.
   * @return {@link SubjectGroupLocatorImpl}
   * 
   * @see SubjectGroupLocatorImpl
   */
  SubjectGroupLocatorImpl getSubjectGroupLocator()
  {
    // Package-private, so only classes in this package can reach the wrapped locator.
    return locator;
  }
}
