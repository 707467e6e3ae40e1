/*
 * Repository command that creates an external link item in the caller's current folder. The sender
 * sets name, description, metatype and URL by constructor or refresh, and marshal and unmarshal
 * also carry window flags and icon settings. execute with services checks its inputs and write
 * permission, builds an ExternalLink owned by the current user and group, applies the window and
 * icon settings, then stores and returns it. The parameterless execute returns null.
 */
package com.garsaza.transformer;

import java.io.File;

public class CreateExternalLinkCommand extends RepositoryCommand {
  private String m_name;

  private String m_desc;

  private MetaType m_metatype;

  private String m_url;

  /**
   * The window flags and icon fields are not set by the constructor or refresh; they keep Java
   * defaults (false, null, 0) unless unmarshal fills them.
   */
  private boolean m_externalWindow;

  private boolean m_fullWindow;

  private String m_iconUUID;

  private int m_iconVersionNumber;

  private int m_iconHeight;

  private int m_iconWidth;

  CreateExternalLinkCommand() {
  }

  public CreateExternalLinkCommand (String name,
                                    String desc,
                                    MetaType metatype,
                                    String url) {
    refresh (name, desc, metatype, url);
  }

  public void refresh (String name,
                       String desc,
                       MetaType metatype,
                       String url) {
    m_name = name;
    m_desc = desc;
    m_metatype = metatype;
    m_url = url;
  }

  public Transferable execute (CommonServices commonServices)
  throws TransformerException {
    // Checks run in a fixed order: URL, then metatype, then permission, so a request with a null
    // URL and no write permission reports the null URL.
    if (m_url == null) {
      throw new BadParameterException ("ErrorMessages",
                                       ErrorMessages.m_NULL_PARAMETER,
                                       new Object[] { "url" });
    }

    if (m_metatype == null) {
      throw new BadParameterException ("ErrorMessages",
                                       ErrorMessages.m_METATYPE_CANNOT_BE_NULL);
    }

    // Write permission is checked on the current folder for the current user; the error names that
    // folder.
    if (!commonServices.getFolder().canWrite (commonServices.getUser())) {
      throw new AuthorizationException ("ErrorMessages",
                                        ErrorMessages.m_NO_WRITE_PERM,
                                        new Object[] { commonServices.getFolder().getName() });
    }

    // The creator is recorded as the user's identifier in string form, the parent as the current
    // folder's identifier, and the type as the external link container type; the URL is the last
    // argument.
    ExternalLink newrelrefItem = new ExternalLink (null,
                                                   m_name,
                                                   m_desc,
                                                   commonServices.getGroup(),
                                                   null,
                                                   null,
                                                   null,
                                                   commonServices.getUser().getIdentifier().toString(),
                                                   m_metatype,
                                                   commonServices.getFolder().getIdentifier(),
                                                   true,
                                                   false,
                                                   false,
                                                   ContainerType.getExternalLinkType(),
                                                   null,
                                                   m_url);
    // Window and icon settings are applied after construction and before store, so they are saved
    // with the item.
    newrelrefItem.setExternalWindow (m_externalWindow);
    newrelrefItem.setFullWindow (m_fullWindow);
    newrelrefItem.setIcon (m_iconUUID,
                           m_iconVersionNumber,
                           m_iconHeight,
                           m_iconWidth);

    // Stored with a null second argument, then the same instance is returned.
    newrelrefItem.store (commonServices, null);

    return newrelrefItem;
  }

  public void marshal (TRCP TRCP) throws Exception {
    // Superclass state, then the strings, metatype, URL, two booleans, icon UUID and three ints;
    // unmarshal reads this exact order, so a field added to one side must be added to the other at
    // the same position.
    super.marshal (TRCP);
    TRCP.sendString (m_name);
    TRCP.sendString (m_desc);
    TRCP.sendTransferable (m_metatype);
    TRCP.sendString (m_url);
    TRCP.sendboolean (m_externalWindow);
    TRCP.sendboolean (m_fullWindow);
    TRCP.sendString (m_iconUUID);
    TRCP.sendinteger (m_iconVersionNumber);
    TRCP.sendinteger (m_iconHeight);
    TRCP.sendinteger (m_iconWidth);
  }

  public void unmarshal (TRCP TRCP, File tempDir) throws Exception {
    super.unmarshal (TRCP, tempDir);
    m_name = TRCP.receiveString();
    m_desc = TRCP.receiveString();
    m_metatype = (MetaType)TRCP.receiveTransferable(tempDir);
    m_url = TRCP.receiveString();
    m_externalWindow = TRCP.receiveboolean();
    m_fullWindow = TRCP.receiveboolean();
    m_iconUUID = TRCP.receiveString();
    m_iconVersionNumber = TRCP.receiveinteger();
    m_iconHeight = TRCP.receiveinteger();
    m_iconWidth = TRCP.receiveinteger();
  }

  public void print (int level) {
    super.print (level);
    printLine (level, "m_name:", m_name);
    printLine (level, "m_desc:", m_desc);
    printTransferable (level+1, m_metatype, "m_metatype");
    printLine (level, "m_url:", m_url);
    // Booleans and ints are converted to strings because printLine takes a string value.
    printLine (level, "m_externalWindow:", (new Boolean (m_externalWindow)).toString());
    printLine (level, "m_fullWindow:", (new Boolean (m_fullWindow)).toString());
    printLine (level, "m_iconUUID:", m_iconUUID);
    printLine (level, "m_iconVersionNumber:", (new Integer (m_iconVersionNumber)).toString());
    printLine (level, "m_iconHeight:", (new Integer (m_iconHeight)).toString());
    printLine (level, "m_iconWidth:", (new Integer (m_iconWidth)).toString());
  }

  public Transferable execute()
  throws TransformerException {
    return null;
  }
}
