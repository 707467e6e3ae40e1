package com.brinera.changemgmt.harvester.service.request;

import com.prilenor.one.common.Uuid;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A harvester request contains one or more harvest/remove/synchronize actions
 * together with a scheduled time, a description and a priority.
 */
public class HarvesterRequest {
  /**
   * Constant for low harvest request priority.
   */
  public final static int LOW_PRIORITY = 1;

  /**
   * Constant for medium harvest request priority.
   */
  public final static int MEDIUM_PRIORITY = 2;

  /**
   * Constant for high harvest request priority.
   */
  public final static int HIGH_PRIORITY = 3;

  /**
   * Used by the no-argument constructor.
   */
  public final static String DEFAULT_DESCRIPTION =
          "Harvest: Default request.";

   /**
    * Time when request is to run.
    * By default is set to <code>NOW</code>.
    */
  public final static Date NOW = new Date(0);

  // request variables
  private Date scheduledTime;
  private String description;
  private int priority;
  /**
   * A HashSet relies on RequestAction equals and hashCode. A second harvest or remove of the same
   * UUID is dropped, all synchronize actions collapse into one, and iteration order is not
   * insertion order.
   */
  private Set actions;

  /**
   * Default constructor. The default description is
   * "<code>Harvest: Default request.</code>", the priority
   * is set to <code>MEDIUM_PRIORITY</code>, and the
   * scheduled time is set to <code>NOW</code>
   */
  public HarvesterRequest() {
    // NOW is the epoch-zero Date and marks a request to run immediately.
    this(NOW,DEFAULT_DESCRIPTION,MEDIUM_PRIORITY);
  }

  /**
   *
   * @param scheduledTime time when request should be serviced
   * @param description    description of request (for user)
   * @param priority       harvest request priority.
   *                       The order of request priority from high to low is HIGH, MEDIUM, LOW
   */
  public HarvesterRequest(Date scheduledTime, String description, int priority) {
    // The Date is kept by reference, so later changes to it change this request. Priority is
    // stored as given, without a range check.
    this.scheduledTime = scheduledTime;
    this.description = description;
    this.priority = priority;
    this.actions = new HashSet();
  }

  /**
   * Returns the time when request should be serviced
   *
   * @return time when scheduled to run
   */
  public Date getScheduledTime() {
    return scheduledTime;
  }

  /**
   * Gets the description of this request.
   *
   * @return  description
   */
  public String getDescription() {
    return description;
  }

  /**
   * Get harvester request priority.
   *
   * @return         integer indicating the request priority.
   *                 The order of request priority from high to low is HIGH, MEDIUM, LOW
   */
  public int getPriority() {
    return priority;
  }

    /**
     * Add a request action to this request.
     *
     * @param action the <code>RequestAction</code> to add to this request
     */
    public void addRequestAction(RequestAction action) {
      // An action equal to one already held is ignored.
      actions.add(action);
    }

  /**
   * Add harvest document action to this request.  The action description
   * defaults to the description of this object.
   *
   * @param uuid the UUID of the document to harvest
   */
  public void addHarvestAction(Uuid uuid) {
       // The action takes the request description as it stands at this call.
       actions.add(new RequestAction(RequestAction.HARVEST,uuid,description));
    }

  /**
   * Add remove document action to this request.  The action description
   * defaults to the description of this object.
   *
   * @param uuid the UUID of the document to remove
   */
  public void addRemoveAction(Uuid uuid) {
      actions.add(new RequestAction(RequestAction.REMOVE,uuid,description));
    }

  /**
   * Add a Synchronize action to this request.  The action has no document
   * UUID and its description defaults to the description of this object.
   *
   */
  public void addSynchronizeAction() {
      // equals and hashCode never read the UUID for SYNCHRONIZE, so a null UUID is fine for them.
      // The proxy sends NULL_UUID in its place.
      actions.add(new RequestAction(RequestAction.SYNCHRONIZE,null,description));
  }

  /**
   * Gets the actions in this request.
   *
   * @return  the actions in this request
   */
  public Collection actions() {
    // This is the live set, so adding through it bypasses the add methods.
    return actions;
  }

  /**
   * Get a string representation of this harvest request.
   *
   * @return string displaying a description of this request
   */
  @Override
  public String toString() {
    return "HarvesterRequest(actionCount=" + actions.size() + ", description=" + description + ")";
  }

  /**
   * Appends a string representation of a request to the buffer.
   * The scheduled time is replaced with the text "NOW" if it is set to NOW.
   *
   * @param buf  buffer receiving the representation of the harvest request
   */
  public void toLoggingString(StringBuffer buf) {
      // Compared with equals, so any Date whose time is 0 prints as "NOW".
      String time = (scheduledTime.equals(NOW)) ?
              "NOW" : scheduledTime.toString();
      buf.append("HarvesterRequest(");
      buf.append(description).append("|").append(time).append("|").append(priority).append("[");
       for (Iterator it = actions.iterator(); it.hasNext(); ) {
            RequestAction action = (RequestAction)it.next();
            action.toLoggingString(buf);
            // The separator goes only between actions, never after the last one.
            if (it.hasNext()) {
             buf.append(", ");
            }
      }
      buf.append("])");
  }
}
