/*
 * Holds one queued firing: which queue row, which task, when it fired, and whether it is held.
 * Only state can change after construction, and it starts as normal.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.Identifier;

import java.util.Date;

/**
 * One entry of the in-memory schedule queue (ScheduleQueue): the queue row's identifier, the
 * scheduled task's UUID, the time the schedule fired and the entry's state
 * (ScheduleQueueDTO.SCHEDULE_STATE_NORMAL or SCHEDULE_STATE_HOLD).
 */
public class ScheduleQueueData implements Cloneable {

   private Identifier id;
   private String uuid;
   private Date fireDate;
   private int state = ScheduleQueueDTO.SCHEDULE_STATE_NORMAL;

   public ScheduleQueueData(Identifier id, String uuid, Date fireDate) {
      this.id = id;
      this.uuid = uuid;
      this.fireDate = fireDate;
   }

   public Identifier getId() {
      return id;
   }

   public String getUuid() {
      return uuid;
   }

   public Date getFireDate() {
      return fireDate;
   }

   public int getState() {
      return state;
   }

   public void setState(int state) {
      this.state = state;
   }

   /**
    * Shallow copy. The copy shares the Identifier and Date objects with the original but has its
    * own state, so setState on one leaves the other unchanged.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }
}
