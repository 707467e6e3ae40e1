/*
 * Transports an external link: its target URL, two window flags, an optional icon version and the
 * icon's dimensions. The icon accessors derive a UUID and a version number from the icon's owning
 * container, and return null or 0 when there is no icon. The sort hooks give every external link
 * rating 0 and its own last-modified date. marshal and unmarshal exchange the fields in one fixed
 * order.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/****************************************************************************
 * The MiniExternalLink class is a lightweight version of ExternalLink and
 * is used to marshal ExternalLink objects over TRCP.
 ***************************************************************************/
public class MiniExternalLink extends MiniContainer
{
  static private String           className = "MiniExternalLink" ;
  /**
   * setURL rejects null, but unmarshal assigns whatever string the stream delivers.
   */
  private String                  m_url  ;
  private boolean                 m_externalWindow  ;
  private boolean                 m_fullWindow  ;
  /**
   * Null means the link has no icon.
   */
  private MiniDataContainerVersion       m_icon ;
  /**
   * A value of 0 or less counts as unspecified; see isIconSizeSpecified.
   */
  private int                     m_iconHeight ;
  private int                     m_iconWidth ;

  MiniExternalLink()
  {
  }

  public String getURL()
  {
    return m_url ;
  }

  void setURL(String url)
    throws BadParameterException
  {

    // Fails with the generic null-value message, naming the parameter "url".
    if(url == null)
      throw new BadParameterException("ErrorMessages",
              ErrorMessages.m_GENERIC_NULL_VALUE,
              new String[]{"url"}) ;

    this.m_url = url ;
  }

  void setExternalWindow(boolean externalWindow)
  {
    this.m_externalWindow = externalWindow ;
  }

  public boolean getExternalWindow()
  {
    return m_externalWindow ;
  }

  void setFullWindow(boolean fullWindow)
  {
    this.m_fullWindow = fullWindow ;
  }

  public boolean getFullWindow()
  {
    return m_fullWindow ;
  }

  public MiniDataContainerVersion getIcon()
  {
    return m_icon ;
  }

  void setIcon(MiniDataContainerVersion icon)
  {
    this.m_icon = icon ;
  }

  public String getIconUUID()
  {
    // The identifier comes from the container that owns the icon version, cast to
    // MiniDataContainer.
    if(m_icon == null)
      return null ;
    else
      return ((MiniDataContainer)m_icon.getVersionable()).getIdentifier().toString() ;
  }
    
  public int getIconVersionNumber()
  {
    // Without an icon this returns 0 rather than a real version ID.
    if(m_icon == null)
      return 0 ;
    else
      return m_icon.getVersion().getID() ;
  }

    void setIconWidth(int iconWidth)
  {
    this.m_iconWidth = iconWidth ;
  }

  public int getIconWidth()
  {
    return m_iconWidth ;
  }

    void setIconHeight(int iconHeight)
  {
    this.m_iconHeight = iconHeight ;
  }

  public int getIconHeight()
  {
    return m_iconHeight ;
  }

  public boolean isIconSizeSpecified() {
    // Both dimensions must be positive; for example, width 32 with height 0 gives false.
    if(m_iconWidth > 0 && m_iconHeight > 0) 
      return true ;
    else 
      return false;
  }
  
  /**
   * A constant, so all external links tie when sorting by rating.
   */
  int getSortRating() { return 0; }
  
  Date getSortModificationDate() {
      return getLastModifiedDate(); 
  }
  
  
  public void marshal(TRCP trcp)
      throws Exception
  {
    super.marshal(trcp) ;
    trcp.sendString(m_url) ;
    trcp.sendboolean(m_externalWindow) ;
    trcp.sendboolean(m_fullWindow) ;
    // The icon travels as a full transferable with header. unmarshal receives it with the same
    // temp directory and casts it back.
    trcp.sendTransferable(m_icon) ;
    trcp.sendinteger(m_iconHeight) ;
    trcp.sendinteger(m_iconWidth) ;
  }

  public void unmarshal(TRCP trcp, File tmpDir)
      throws Exception
  {
    super.unmarshal(trcp, tmpDir) ;
    this.m_url = trcp.receiveString();
    this.m_externalWindow = trcp.receiveboolean() ;
    this.m_fullWindow = trcp.receiveboolean() ;
    this.m_icon = (MiniDataContainerVersion)trcp.receiveTransferable(tmpDir) ;
    // Height is read before width, matching the order in marshal.
    this.m_iconHeight = trcp.receiveinteger() ;
    this.m_iconWidth = trcp.receiveinteger();
  }

 public void print(int indent)
  {
    super.print(indent) ;
    Transferable.printLine(indent, "m_url:", m_url) ;
    Transferable.printLine(indent, "m_externalWindow:",
                    new Boolean(m_externalWindow).toString()) ;
    Transferable.printLine(indent, "m_fullWindow:",
                    new Boolean(m_fullWindow).toString()) ;
    printTransferable(indent+1, m_icon, "m_icon") ;
    Transferable.printLine(indent, "m_iconHeight:",
                    new Integer(m_iconHeight).toString()) ;
    Transferable.printLine(indent, "m_iconWidth:",
                    new Integer(m_iconWidth).toString()) ;
  }
}
