/*
 * Holds one publish-log record about a container event. Its fields are the container and parent
 * folder identifiers, container name, event code, class name, creation time, read flag, publisher
 * rating, exception flag, version number, description and user name. It extends Persistent and is
 * sent over a TRCP stream: marshal and unmarshal write and read the same fields in the same order,
 * after the Persistent part. PublishLogStorage creates these entries and rebuilds them from
 * database rows.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class PublishLogEntry extends Persistent
{
  private boolean  	m_read;
  private Identifier 	m_cont_UUID;
  private Identifier    m_parent_folder_UUID;
  private int 		m_event;
  private String	m_classname;
  private String 	m_cont_name;
  private Date    	m_creation_date;
  private int 		m_publisher_rating;
  private int 		m_cont_version_number;
  private boolean 	m_has_exception;
  private String	m_description;
  private String     	m_username;
              

   /**
    * The no-argument form leaves every field at its default, and unmarshal fills them in.
    */
   public PublishLogEntry() { };

  /**
   * New entries start NOT_RATED, with no exception and a version number of -1.
   */
  public PublishLogEntry(Identifier cont_UUID, String cont_name, Identifier parent_folder_UUID, int event, String classname, java.util.Date creation_date, boolean read)
  {
    m_cont_UUID          = cont_UUID;
    m_cont_name          = cont_name;
    m_parent_folder_UUID = parent_folder_UUID;
    m_event              = event;
    m_classname          = classname;
    m_creation_date      = creation_date;
    m_read               = read;
    m_publisher_rating   = PublisherRating.NOT_RATED;
    m_has_exception      = false;
    m_cont_version_number =  -1;
  }
  
  public boolean getRead()
  {
    return(m_read);
  }
  
  public void setRead(boolean read)
  {
    m_read = read;
  }
  
  public String getContainerUUID()
  {
    // Requires a container identifier; a null one throws NullPointerException here.
    return(m_cont_UUID.toString());
  }

  public String getContainerName()
  {
    return(m_cont_name);
  }

  public String getParentFolderUUID()
  {
    if (m_parent_folder_UUID != null)
    {
      return(m_parent_folder_UUID.toString());
    } 
    else 
    {
    return null;
    }
    
  }
  
  public int getEvent()
  {
    return(m_event);
  }

  public String getClassname()
  {
    return(m_classname);
  }

  public java.util.Date getCreationDate()
  {
    return(m_creation_date);
  }

  public int getPublisherRating()
  {
    return(m_publisher_rating);
  }

  public void setPublisherRating(int rating)
  {
    m_publisher_rating = rating;
  }

  public boolean getHasException()
  {
    return(m_has_exception);
  }

  public void setHasException(boolean has_exception)
  {
    m_has_exception = has_exception;
  }

  public int getContainerVersionNumber()
  {
    return(m_cont_version_number);
  }

  void setContainerUUID(Identifier cont_uuid)
  {
    m_cont_UUID = cont_uuid;
  }

  void setContainerVersionNumber(int cont_version_number)
  {
    m_cont_version_number = cont_version_number;
  }
  
  public String getUsername() {
    return m_username;
  }
  
  public void setUsername(String username) {
    m_username = username;
  }
  
  public String getDescription() {
    return m_description;
  }
  
  public void setDescription( String description) {
    m_description = description;
  }
  
  
  
   /**
    * Starts from the container description, then walks the container's versions in array order. It
    * overwrites the description with each version's name and stops at the first version whose ID
    * equals version_num. If none matches, the last version's name remains. If there are no
    * versions, the container description remains. Any Throwable is swallowed, such as a
    * ClassCastException when cc is not Versionable, leaving whatever was set last. Example: with
    * versions whose IDs are 1, 2 and 3 and version_num 2, the entry keeps the name of version 2.
    */
   public static void setDescription(ControlledContainer cc, PublishLogEntry entry, int version_num){
   String des = cc.getDescription();
     entry.setDescription(des);
      try{
         Version [] vers = ((Versionable)cc).getVersions();
         for ( int i = 0; i < vers.length; i++){
            String desc = vers[i].getName();
           entry.setDescription(desc);
           if(vers[i].getID() == version_num){
              return;
            }
            
        }
        
     } catch (Throwable t) {}
  }

    
    
    

   public void
  marshal(TRCP trcp	 )
    throws Exception
  {
    // The field order after super.marshal must match unmarshal exactly, because the stream carries
    // no field names.
    super.marshal(trcp);
    trcp.sendboolean(m_read);
    // Null identifiers are sent as null strings, and unmarshal turns a null string back into a
    // null identifier.
    String xval = null;
    if(m_cont_UUID == null) {
      xval = null;
    } else {
      xval = m_cont_UUID.toString();
    }
    trcp.sendString(xval);
    trcp.sendString(m_cont_name);

    if(m_parent_folder_UUID == null) {
      xval = null;
    } else {
      xval = m_parent_folder_UUID.toString();
    }
    
    trcp.sendString(xval);
    trcp.sendinteger(m_event);
    trcp.sendString(m_classname);
    trcp.sendDate(m_creation_date);
    trcp.sendinteger(m_publisher_rating);
    trcp.sendboolean(m_has_exception);
    trcp.sendinteger(m_cont_version_number);
    trcp.sendString(m_description);
    trcp.sendString(m_username);
  }
  
  /**
   * Reads in the order marshal writes. Adding a field means adding it at the same position on both
   * sides.
   */
  public void
  unmarshal(
    TRCP			trcp,
    File			directory)
    throws Exception	
  {
    super.unmarshal(trcp, directory);
    
    m_read = trcp.receiveboolean();
    String xval = null; 
    
    xval = trcp.receiveString();
    if(xval == null) {
      m_cont_UUID = null;
    } else {
      m_cont_UUID = new Identifier(xval);
    } 

    m_cont_name = trcp.receiveString();

    xval = trcp.receiveString();
    if(xval == null) {
      m_parent_folder_UUID = null;
    } else {
      m_parent_folder_UUID = new Identifier(xval);
    }

    m_event = trcp.receiveinteger();
    m_classname = trcp.receiveString();
    m_creation_date = trcp.receiveDate();
    m_publisher_rating = trcp.receiveinteger();
    m_has_exception = trcp.receiveboolean();
    m_cont_version_number = trcp.receiveinteger();
    m_description = trcp.receiveString();
    m_username = trcp.receiveString();
    
  }

  public void
  print(int printindent)
  {
    super.print(printindent);
    Transferable.printTransferable(printindent,        m_cont_UUID, "m_cont_uuid");
    Transferable.printTransferable(printindent,        m_parent_folder_UUID, "m_parent_folder_UUID");
    // The printed order differs from the wire order used by marshal.
    printObject(printindent,			    "Event: ", new Integer(m_event));
    Transferable.printLine(printindent, "Classname: ", m_classname);
    Transferable.printLine(printindent, "Description: ", m_description);
    Transferable.printLine(printindent, "username: ", m_username);
    printObject(printindent,			    "Read Flag:", new Boolean(m_read));
    printDate(printindent,                   "Creation Date:", m_creation_date);
    printObject(printindent,			    "Name:", m_cont_name);
    printObject(printindent,			    "Publisher Rating:", new Integer(m_publisher_rating));

    printObject(printindent,			    "Has Exception:", new Boolean(m_has_exception));
    printObject(printindent,			    "Container Version Number:", new Integer(m_cont_version_number));
  }
}
