/*
 * Carries the details of one queued schedule entry between processes: marshal writes the
 * superclass data and then each field to a TRCP stream, and unmarshal reads them back in exactly
 * that order.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;

public class ScheduleQueueDTO extends Transferable {

   /**
    * ScheduleQueue stores HOLD for entries added as held and NORMAL otherwise.
    */
   public static final int SCHEDULE_STATE_NORMAL = 0;
   public static final int SCHEDULE_STATE_HOLD = 1;

   private Identifier id = null;
   private String schedTaskUUID = null;
   private String jobName = null;
   private String scheduleName = null;
   private String type = null;
   private java.util.Date fireDate = null;
   private int priority = 0;
   private int position = 0;
   /**
    * Defaults to SCHEDULE_STATE_NORMAL, so a DTO never given a state reads as not held.
    */
   private int state = SCHEDULE_STATE_NORMAL;
   private String jobPath;




   public Identifier getId() {
      return id;
   }

   public void setId(Identifier id) {
      this.id = id;
   }

   public void setSchedTaskUUID(String schedTaskUUID) {
      this.schedTaskUUID = schedTaskUUID;
   }

   public String getSchedTaskUUID() {
      return schedTaskUUID;
   }

   public String getJobName() {
      return jobName;
   }

   public void setJobName(String jobName) {
      this.jobName = jobName;
   }

   public String getScheduleName() {
      return scheduleName;
   }

   public void setScheduleName(String scheduleName) {
      this.scheduleName = scheduleName;
   }

   public String getType() {
      return type;
   }

   public void setType(String type) {
      this.type = type;
   }

   public java.util.Date geFireDate() {
      return fireDate;
   }

   public void setFireDate(java.util.Date fireDate) {
      this.fireDate = fireDate;
   }

   public int getPosition() {
      return position;
   }

   public void setPosition(int position) {
      this.position = position;
   }

   public int getPriority() {
      return priority;
   }

   public void setPriority(int priority) {
      this.priority = priority;
   }

   public int getState() {
      return state;
   }

   public void setState(int state) {
      this.state = state;
   }


   public String getJobPath() {
      return jobPath;
   }

   public void setJobPath(String jobPath) {
      this.jobPath = jobPath;
   }



   public void marshal(TRCP trcp) throws Exception {
      super.marshal(trcp);
      trcp.sendTransferable(id);
      trcp.sendString(schedTaskUUID);
      trcp.sendString(jobName);
      trcp.sendString(scheduleName);
      trcp.sendString(type);
      trcp.sendDate(fireDate);
      // Position is written before priority, the reverse of the field order. unmarshal reads them
      // in the same sequence, so both methods must change together or the two values swap.
      trcp.sendinteger(position);
      trcp.sendinteger(priority);
      trcp.sendinteger(state);
      trcp.sendString(jobPath);
   }

   public void unmarshal(TRCP trcp, File tmpDir) throws Exception {
      super.unmarshal(trcp, tmpDir);
      // The cast expects the sender to have written an Identifier first; anything else fails here
      // with ClassCastException.
      id = (Identifier) trcp.receiveTransferable(tmpDir);
      schedTaskUUID = trcp.receiveString();
      jobName = trcp.receiveString();
      scheduleName = trcp.receiveString();
      type = trcp.receiveString();
      fireDate = trcp.receiveDate();
      position = trcp.receiveinteger();
      priority = trcp.receiveinteger();
      state = trcp.receiveinteger();
      jobPath = trcp.receiveString();
   }
}
