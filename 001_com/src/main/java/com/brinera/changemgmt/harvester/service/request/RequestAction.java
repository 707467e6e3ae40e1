package com.brinera.changemgmt.harvester.service.request;

import com.prilenor.one.common.Uuid;

/**
 * A <code>RequestAction</code> specifies a command to perform and an argument
 * for the request.
 *
 * @see HarvesterRequest
 */
public class RequestAction {
  /**
   * Constant for action to kick off the harvest process for a target document.
   */
  public final static int HARVEST = 201;

  /**
   * Constant for action to remove a target document.
   */
  public final static int REMOVE = 202;

  /**
   * Constant for action to peform a synchronization.
   */
  public final static int SYNCHRONIZE = 203;

  // local variables
  private int command;
  /**
   * Null for SYNCHRONIZE actions. Every other command needs a non-null value for equals and
   * hashCode.
   */
  private Uuid documentUuid;
  private String description;

  /**
   * Create an RequestAction with the specified command, document UUID, and
   * action description.
   *
   * @param command     the command to perform for the specified object
   * @param documentUuid    the UUID for the object to act on
   * @param description the description for this action
   */
  public RequestAction(int command, Uuid documentUuid, String description) {
    this.command = command;
    this.documentUuid = documentUuid;
    this.description = description;
  }

  /**
   * Get the action command.
   *
   * @return the command to perform on the object
   */
  public int getCommand() {
    return command;
  }

  /**
   * Set the action command.
   *
   * @param command the command to perform on the object
   */
  public void setCommand(int command) {
    // Changing the command or UUID of an action already held in a HashSet changes its hash, and
    // the set can then no longer find it.
    this.command = command;
  }

  /**
   * Get the action object document UUID.
   *
   * @return document UUID of the object to act on
   */
  public Uuid getDocumentUuid() {
    return documentUuid;
  }

  /**
   * Set the action object UUID.
   *
   * @param documentUuid the UUID of the object to act on
   */
  public void setDocumentUuid(Uuid documentUuid) {
    this.documentUuid = documentUuid;
  }

  /**
   * Get the description for this action.
   *
   * @return the description
   */
  public String getDescription() {
    return description;
  }

  /**
   * Set the description for this action.
   *
   * @param description the description
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Compare this <code>RequestAction</code> to another <code>RequestAction</code>.
   * Two <code>SYNCHRONIZE</code> actions are equal regardless of the document
   * UUIDs; other actions are equal if both command and document UUID match.
   *
   * @param o object to compare
   * @return true if equal else false
   */
  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (this == o) {
      return true;
    }
    if (!this.getClass().equals(o.getClass())) {
      return false;
    }
    RequestAction action = (RequestAction)o;
    // A SYNCHRONIZE action equals any other SYNCHRONIZE action whatever its UUID. A mismatched
    // command stops the check before the UUID is compared.
    if (command == SYNCHRONIZE)
        return (command == action.command);
    return (command == action.command && documentUuid.equals(action.documentUuid));
  }

  /**
   * Obtain a hash code for this <code>RequestAction</code>.
   * The hashcode for a <code>RequestAction</code> is the command value
   * if the command type is <code>SYNCHRONIZE.</code> Otherwise,
   * the hashcode is the command value exclusive ored with the
   * Document Uuid hash code.
   *
   */
  @Override
  public int hashCode() {
      if(command == SYNCHRONIZE)
    return command;
      // A harvest and a remove of the same UUID hash apart, as 201 ^ h differs from 202 ^ h.
      return (command ^ documentUuid.hashCode());
  }

  /**
   * Append a string to use for logging
   */
  public void toLoggingString(StringBuffer buf) {
      String cmd;
      switch(command) {
      case HARVEST:
    cmd = "Harvest";
    break;
      case REMOVE:
    cmd = "Remove";
    break;
      case SYNCHRONIZE:
    cmd = "Synchronize";
    break;
      default:
    cmd = "Undefined";
    break;
      }
      // A null UUID is appended as the text "null".
      buf.append("RequestAction(")
   .append(cmd).append("|")
   .append(documentUuid).append(")");
  }

  /** 
   * Extract the directory from a full file path (drop last token).
   *
   * @param fullPath full directory path
   * @return         base directory component of the full path.
   */
  public static String extractDirFromFullPath(String fullPath) {
      String value;
      // "/a/b/c.txt" gives "/a/b", "/c.txt" gives "/", and "/a/b/" gives "/a/b". A path with no
      // '/' gives -1, and substring then raises StringIndexOutOfBoundsException.
      int index = fullPath.lastIndexOf('/');
      if(index == 0)
    value = "/";
      else
    value = fullPath.substring(0,index);
      return value;
  }
}
