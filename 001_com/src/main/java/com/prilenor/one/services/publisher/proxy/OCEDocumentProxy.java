/*
 * Extends the document proxy with settings held in an OCEDocumentInfo: a default database login,
 * whether to prompt the user, a linked meta OCE document with its own login and use flag, and SSO
 * flags. Every accessor passes straight through to the info; nothing here is fetched from a
 * service or cached.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.OCEDocument;
import com.prilenor.one.services.publisher.OCEDocumentMethods;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.OCEDocumentInfo;

public class OCEDocumentProxy extends DocumentProxy 
   implements OCEDocument, OCEDocumentMethods
{
    
  //###########################################################################
  // Constructors
  //###########################################################################
  public OCEDocumentProxy( PublisherServiceProxy proxy, OCEDocumentInfo info)
    throws BaseException
  {
    // The info must be an OCEDocumentInfo, which every accessor below casts back to.
    super( proxy, info);
  }

  //###########################################################################
  // Implementation
  //###########################################################################

  //###########################################################################
  public OCEDocumentInfo getOCEDocumentInfo()
  {
    // The SSO accessors reach the info through this method, while the other accessors cast the
    // inherited m_info field directly.
    return (OCEDocumentInfo) getInfo();
  }
    
  //###########################################################################
  public String getDefaultDBUserName() throws BaseException
  {
    // The default login values are stored and returned as given; this proxy neither checks nor
    // changes them.
    return ((OCEDocumentInfo) m_info).getDefaultDBUserName();
  }

  //###########################################################################
  public void setDefaultDBUserName( String userName) throws BaseException
  {
    ((OCEDocumentInfo) m_info).setDefaultDBUserName( userName );
  }

  //###########################################################################
  public String getDefaultDBPassword() throws BaseException
  {
    return ((OCEDocumentInfo) m_info).getDefaultDBPassword();
  }

  //###########################################################################
  public void setDefaultDBPassword( String password)
      throws BaseException
  {
    ((OCEDocumentInfo) m_info).setDefaultDBPassword( password );
  }

  //###########################################################################
  public boolean isPromptUser() throws BaseException
  {
    // The prompt flag and the default login sit side by side on the info, and this proxy makes
    // neither depend on the other.
    return ((OCEDocumentInfo) m_info).isPromptUser();
  }

  //###########################################################################
  public void setPromptUser(boolean promptUser) throws BaseException
  {
    ((OCEDocumentInfo) m_info).setPromptUser( promptUser );
  }

  //###########################################################################
  public boolean isMetaOCERequired() throws BaseException
  {
    // Read-only here because this proxy has no setter, so the value comes only from the info.
    return ((OCEDocumentInfo) m_info).isMetaOCERequired();
  }

  //###########################################################################
  public VersionedIdentifier getMetaOCEDocument() throws BaseException
  {
    // The meta document is held as a VersionedIdentifier, so a reference can name a version as
    // well as an object.
    return ((OCEDocumentInfo) m_info).getMetaOCEDocument();
  }

  //###########################################################################
  public void setMetaOCEDocument( VersionedIdentifier metaOCEDocument)
      throws BaseException
  {
    ((OCEDocumentInfo) m_info).setMetaOCEDocument(metaOCEDocument);
  }

  //###########################################################################
  public String getMetaOCEUserName() throws BaseException
  {
    // This login belongs to the meta document and is kept apart from the default login above.
    return ((OCEDocumentInfo) m_info).getMetaOCEUserName();
  }

  //###########################################################################
  public void setMetaOCEUserName( String metaOCEUserName)
      throws BaseException
  {
    ((OCEDocumentInfo) m_info).setMetaOCEUserName(metaOCEUserName);
  }

  //###########################################################################
  public String getMetaOCEPassword() throws BaseException
  {
    return ((OCEDocumentInfo) m_info).getMetaOCEPassword();
  }

  //###########################################################################
  public void setMetaOCEPassword( String metaOCEPassword)
      throws BaseException
  {
    ((OCEDocumentInfo) m_info).setMetaOCEPassword(metaOCEPassword);
  }

  //###########################################################################
  public boolean getMetaOCEUseThis() throws BaseException
  {
    // The use flag is stored next to the meta document, and this proxy does not tie it to whether
    // a meta document is set.
    return ((OCEDocumentInfo) m_info).getMetaOCEUseThis();
  }

  //###########################################################################
  public void setMetaOCEUseThis( boolean metaOCEUseThis)
      throws BaseException
  {
    ((OCEDocumentInfo) m_info).setMetaOCEUseThis(metaOCEUseThis);
  }      
  
  //###########################################################################
  public boolean isSSOAllowed() throws BaseException
  {
    // Same pair of SSO accessors as JobProxy, but read from the document's info.
    return getOCEDocumentInfo().isSSOAllowed();
  }
  
  //###########################################################################
  public void setSSOAllowed( boolean ssoAllowed ) throws BaseException
  {
      getOCEDocumentInfo().setSSOAllowed( ssoAllowed );
  }
  
  //###########################################################################
  public boolean isSSOSupported() throws BaseException
  {
      // Only a getter is offered, so support cannot be changed through this proxy.
      return getOCEDocumentInfo().isSSOSupported();
  }
  
    
}
