package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/****************************************************************************
 * The MiniLink class is a lightweight version of Link and
 * is used to marshal Link objects over TRCP.
 ***************************************************************************/
public class MiniLink extends MiniContainer
{
  static private String           className = "MiniLink" ;
  private MiniContainer                 m_container ;

  MiniLink()
  {
  }

  public MiniContainer getReferencedContainer()
  {
    return m_container ;
  }

  void setReferencedContainer(MiniContainer container)
  {
    this.m_container = container ;
  }
  
  int getSortRating()
  { // a link sorts by the rating of the container it references
    if (m_container != null)
       return m_container.getSortRating() ;
    else 
      return 0 ;
  } 
  
  /**
   * Dates follow the referenced container too. Without one, the link's own last-modified date is
   * used.
   */
  Date getSortModificationDate()
  {
    if (m_container != null) 
      return m_container.getSortModificationDate() ;
    return getLastModifiedDate() ;
  }
  
  
  public void marshal(TRCP trcp)
      throws Exception
  {
    super.marshal(trcp) ;
    // The referenced container is sent as a nested transferable after the parent fields. unmarshal
    // must read it at the same point.
    trcp.sendTransferable(m_container) ;
  }

  public void unmarshal(TRCP trcp, File tmpDir)
      throws Exception
  {
    super.unmarshal(trcp, tmpDir) ;
    m_container = (MiniContainer) trcp.receiveTransferable(tmpDir) ;
  }

  public void print(int indent)
  {
    super.print(indent) ;
    printTransferable(indent + 1, m_container, "m_container") ;
  } 
}
