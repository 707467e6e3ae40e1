/*
 * Exposes a published job output as a collection proxy. Scalar properties such as job, completion
 * status, exception settings, rating and run date are read from and written to the JobOutputInfo
 * held by the base class. Member listings and member content are fetched through the
 * PublisherServiceProxy. getMembers turns the collection's element Uuids into SearchResult
 * descriptions with one process call and caches them in m_members, and getData(String) searches
 * that cached list by name before loading the matching document through the portal browser. setJob
 * and addElement work only when the instance is also a PublisherModel, and addElement clears the
 * member cache so the next listing includes the new element.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.JobOutput;
import com.prilenor.one.services.publisher.PrimaryMember;
import com.prilenor.one.services.publisher.PublisherModel;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.VersionedElement;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.JobOutputInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;

import java.util.Date;

public class JobOutputProxy extends CollectionProxy implements JobOutput
{
  //###########################################################################
  // Member Variables
  //###########################################################################
  SearchResult[] m_members;
  
  //###########################################################################
  // Constructors
  //###########################################################################

  public JobOutputProxy( PublisherServiceProxy proxy, JobOutputInfo info )
    throws BaseException
  {
    // Hands the info to CollectionProxy; every accessor below later casts getInfo() back to
    // JobOutputInfo.
    super( proxy, info );
  }

  //###########################################################################
  // Implementation
  //###########################################################################

  //###########################################################################
  protected JobOutputInfo getJobOutputInfo()
  {
    return (JobOutputInfo) getInfo();
  }
  
  //###########################################################################
  public Uuid getJob()
    throws BaseException
  {
    return getJobOutputInfo().getJob();
  }

  //###########################################################################
  public void setJob( Uuid job )
    throws BaseException
  {
    // Only a proxy that also implements PublisherModel may change the job; any other proxy throws
    // PUB_027 with the method name as its single argument, here {"setJob"}.
    if (this instanceof PublisherModel)
    {
      ((JobOutputInfo)getInfo()).setJob( job );
    }
    else 
    {
      throw new BaseException( "publisher", "PUB_027", new String[]{"setJob"} );
    }
  }
  
  //###########################################################################
  public int getCompletionStatus()
    throws BaseException
  {
    return getJobOutputInfo().getCompletionStatus();
  }

  //###########################################################################
  public void setExceptionsEnabled( boolean enabled )
    throws BaseException
  {
    // Unlike setJob and addElement, the exception and rating setters write to the info without the
    // PublisherModel check.
    getJobOutputInfo().setExceptionsEnabled( enabled );
  }

  //###########################################################################
  public boolean getExceptionsEnabled()
    throws BaseException
  {
    return getJobOutputInfo().getExceptionsEnabled();
  }

  //###########################################################################
  public void setExceptionText( String[] text )
    throws BaseException
  {
    getJobOutputInfo().setExceptionText( text );
  }

  //###########################################################################
  public String[] getExceptionText()
    throws BaseException
  {
    return getJobOutputInfo().getExceptionText();
  }

  //###########################################################################
  public void setException( boolean exception )
    throws BaseException
  {
    getJobOutputInfo().setException( exception );
  }

  //###########################################################################
  public boolean getException()
    throws BaseException
  {
    return getJobOutputInfo().getException();
  }

  //###########################################################################
  public void addElement( Uuid element )
    throws BaseException
  {        
    // Same guard as setJob: outside a PublisherModel the add is refused with PUB_027 and the
    // argument {"addElement"}.
    if (this instanceof PublisherModel)
    {
      super.addElement( element );
      // The cache is cleared only after the add succeeds, so if super.addElement throws, the
      // cached member list stays as it was.
      m_members = null;
    }
    else 
    {
      throw new BaseException( "publisher", "PUB_027", new String[]{"addElement"} );
    }
  }  
  
  //###########################################################################
  public PublisherRating getPublisherRating()
  		throws BaseException
  {
  	return getJobOutputInfo().getPublisherRating();
  }  
  
  //###########################################################################
  public void setPublisherRating( PublisherRating rating )
    throws BaseException
  {      
    getJobOutputInfo().setPublisherRating( rating );
  }

  //###########################################################################
  public String getHTMLVersion()
  {
    return getJobOutputInfo().getHTMLVersion();
  }
  
  //############################################################################
  public java.io.InputStream getData( VersionedIdentifier member )
    throws BaseException
  {
    // Loads the member's document by the Uuid part of the identifier with FULL prefetch; the
    // object must be a VersionedDocumentProxy or the cast fails.
    VersionedDocumentProxy doc = 
      (VersionedDocumentProxy) getPublisherServiceProxy().getPortalBrowser()
        .getObjectByUuid( member.getIdentifier(), PrefetchAdvice.FULL  );
    return doc.getData();    
  }  
  
  //###########################################################################
  public SearchResult[] getMembers()
    throws BaseException
  {
    // Members are fetched once and cached in m_members. Adding an element clears the cache, so the
    // next call fetches again. An empty result is cached as well, since only null triggers a
    // fetch.
    if ( m_members == null )
    {
      // Element order is kept: versionedElements[i] wraps memberUuids[i], so three elements give a
      // three-entry request in the same order.
      Uuid[] memberUuids = elements();
      VersionedElement[] versionedElements = 
        new VersionedElement[memberUuids.length];

      for ( int idx = 0; idx < versionedElements.length; idx++ )
      {
        versionedElements[idx] = 
          PublisherIDLUtility.createVersionedElement( memberUuids[idx] );
      }
      
      // fetch the search results describing the member elements
      Object[] obs = getPublisherServiceProxy().process( 
                       (short) 5,
                       getIdentifier(), versionedElements );

      // The result count comes from the service reply, not from the number of elements sent, and
      // each entry must be a SearchResult for the cast.
      m_members = new SearchResult[obs.length];
      
      for ( int idx = 0; idx < obs.length; idx++ )
      {
        m_members[idx] = (SearchResult) obs[idx];
      }
    }
    return m_members;
  }

  //############################################################################
  public java.io.InputStream getData( String name )
    throws BaseException
  {
    // Uses the cached list, so the first lookup may trigger the service call in getMembers while
    // later lookups scan the same array.
    SearchResult[] results = getMembers();
    
    for ( int idx = 0; idx < results.length; idx++ )
    {
      // Exact, case-sensitive String.equals match; the first member with that name wins, and a
      // null name never matches.
      if ( results[idx].getName().equals( name ) )
      {
        // Unlike getData(VersionedIdentifier), the document here is loaded with PARTIAL prefetch.
        VersionedDocumentProxy doc = 
          (VersionedDocumentProxy) getPublisherServiceProxy().getPortalBrowser()
            .getObjectByUuid( results[idx].getIdentifier(),
                              PrefetchAdvice.PARTIAL  );
        
        return doc.getData();
      }
    }
    // Reached when no member matches, including when the output has no members at all; the
    // requested name is the message argument.
    throw new BaseException( "publisher", "PUB_020", new String[]{name} );
  }

  //###########################################################################
  public String getInitialThinClientSection()
  {
    return getJobOutputInfo().getInitialThinClientSection();
  }

  //###########################################################################
  public Date getRunDate()
  {
    return getJobOutputInfo().getRunDate();
  }
  
  //###########################################################################
  public PrimaryMember[] getPrimaryMembers() throws BaseException
  {
    // Not cached: each call asks the service proxy again, keyed by this output's identifier.
    return getPublisherServiceProxy().getPrimaryOutputMembers( getIdentifier() );
  }
}
