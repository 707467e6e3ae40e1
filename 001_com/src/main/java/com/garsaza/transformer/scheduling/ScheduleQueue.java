/*
 * Keeps scheduled-task entries in per-priority lists held in one static map, and mirrors each
 * change to the database through a ScheduleQueueDataManager, which must be set before any add,
 * state change, move or removal. addToQueue first asks the manager for the entry identifier and
 * then appends a ScheduleQueueData to the list for the task's priority. changeStateInQueue,
 * popTopInQueue and pushBottomInQueue look up the entry by that identifier in its task's priority
 * list, while removeFromQueue searches every list. These four methods update memory first and then
 * call the matching manager method, and each throws TransformerException with
 * m_ERROR_FIND_SELECTED_JOB when no entry matches.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.ScheduleQueueDataManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * In-memory queue of scheduled tasks, grouped by priority and mirrored in the
 * database through the ScheduleQueueDataManager.
 */
public class ScheduleQueue {
   /**
    HashMap<priority as String, LinkedList<ScheduleQueueData>>
    **/

   static HashMap m_schedulesQueued = new HashMap();

   /**
    * Null until setScheduleQueueDataManager is called, and every database-mirroring step uses it
    * without a check.
    */
   private ScheduleQueueDataManager scheduleQueueDataManager = null;

   public void ScheduleQueue() {
   }

   /**
    * Returns a shallow copy so callers can inspect the list without touching the shared one. It
    * returns null both when no list exists and when the list is empty, and the move methods rely
    * on this to treat the two cases alike.
    */
   public synchronized LinkedList getQueueList(int priority) {
      LinkedList lst = (LinkedList)m_schedulesQueued.get(String.valueOf(priority));
      if (lst != null && lst.size() > 0) {
         return (LinkedList)lst.clone();
      }
      else {
         return null;
      }
   }


   public synchronized void setScheduleQueueDataManager(ScheduleQueueDataManager scheduleQueueDataManager) {
      this.scheduleQueueDataManager = scheduleQueueDataManager;
   }

   public ScheduleQueueDataManager getScheduleQueueDataManager() {
      return scheduleQueueDataManager;
   }

   /**
    * Searches only the list for the task's priority and updates the first entry with a matching
    * identifier, in memory and then in the database. The entry keeps its position.
    */
   public synchronized void changeStateInQueue(ScheduledTask scheduledTask, Identifier envIdentifier, int state) throws
   TransformerException {
      int priority = scheduledTask.getPriority();
      String uuid = scheduledTask.getUuid().toString();

      //get the LinkedList by priority
      LinkedList queueList = (LinkedList) m_schedulesQueued.get(String.valueOf(priority));
      ScheduleQueueData selectedSchedule = null;
      ListIterator iter = queueList.listIterator();
      boolean foundKey = false;
      while (iter.hasNext() && !foundKey) {
         ScheduleQueueData scheduleQueueData = (ScheduleQueueData) iter.next();
         if (envIdentifier.equals(scheduleQueueData.getId())) {
            selectedSchedule = scheduleQueueData;
            foundKey = true;
         }//end if
      }//end while

      // the entry stays in the queue, only its state is updated
      if (foundKey) {
         selectedSchedule.setState(state);
         scheduleQueueDataManager.changeState(uuid, envIdentifier, state);
      }else {
         throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_FIND_SELECTED_JOB,
                                        new Object[] { envIdentifier.toString() });
      }//end if
   }//end changeStateInQueue


   /**
    * Moves the matching entry to the head of a list found by walking the priority values down from
    * the last index. The walk passes every value not below the task's priority and every non-empty
    * list, and stops at index 0 at the latest. For example, with values {1,2,3,4,5}, priority 3
    * and list 2 empty, the walk stops at index 1, steps back to index 2, and the entry goes to the
    * head of list 3. If lists 1 and 2 both held entries, the walk would stop at index 0 and the
    * entry would go to list 1.
    */
   public synchronized void popTopInQueue(ScheduledTask scheduledTask, Identifier envIdentifier) throws
   TransformerException {
      int priority = scheduledTask.getPriority();
      String uuid = scheduledTask.getUuid().toString();

      //get the LinkedList by priority
      LinkedList queueList = (LinkedList) m_schedulesQueued.get(String.valueOf(priority));

      ScheduleQueueData selectedSchedule = null;
      ListIterator iter = queueList.listIterator();
      boolean foundKey = false;
      while (iter.hasNext() && !foundKey) {
         ScheduleQueueData scheduleQueueData = (ScheduleQueueData) iter.next();
         if (envIdentifier.equals(scheduleQueueData.getId())) {
            selectedSchedule = scheduleQueueData;
            foundKey = true;
         }//end if
      }//end while

      if (foundKey) {
         Identifier schedIdentifier = null;
         int[] priorityValues = ScheduledTask.getPriorityValues();
         boolean foundPriority = false;
         int i;
         // walk down while the priority is not below the task's or its queue still holds entries
         for (i = priorityValues.length - 1; i > 0 && (priorityValues[i] >= priority
               || getQueueList(priorityValues[i]) != null && !getQueueList(priorityValues[i]).isEmpty()); i--) {
         }//end for-i
         //move scheduledTask to this priority Batch
         if (getQueueList(priorityValues[i]) != null && !getQueueList(priorityValues[i]).isEmpty()) {
            queueList = (LinkedList) m_schedulesQueued.get(String.valueOf(priorityValues[i]));
            priority = priorityValues[i];
         }
         else {
            // The list at the stop index is empty, so the index moves back to the value the walk
            // passed just before it.
            i++;
            queueList = (LinkedList) m_schedulesQueued.get(String.valueOf(priorityValues[i]));
            priority = priorityValues[i];
         }//end if
         // The entry is cloned and removed through the scan iterator before the clone is inserted.
         // If the target is the list being scanned, inserting first would make iter.remove throw
         // ConcurrentModificationException.
         ScheduleQueueData newScheduleQueueData = (ScheduleQueueData) selectedSchedule.clone();
         iter.remove();
         queueList.addFirst(newScheduleQueueData);

         //change the database
         scheduleQueueDataManager.moveInDatabase(envIdentifier, uuid, priority, true);
      }else {
         throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_FIND_SELECTED_JOB,
                                        new Object[] { envIdentifier.toString() });
      }//end if
   }//end if popTopInQueue

   /**
    * Mirrors popTopInQueue. It walks up from index 0 past every value not above the task's
    * priority and every non-empty list, and stops at the last index at the latest, then appends to
    * the chosen list. For example, with values {1,2,3,4,5}, priority 3 and list 4 empty, it stops
    * at index 3, steps back to 2, and the entry goes to the end of list 3. With lists 4 and 5
    * non-empty it stops at index 4 and uses list 5.
    */
   public synchronized void pushBottomInQueue(ScheduledTask scheduledTask, Identifier envIdentifier) throws
   TransformerException {
      int priority = scheduledTask.getPriority();
      String uuid = scheduledTask.getUuid().toString();
      //get the LinkedList by priority
      LinkedList queueList = (LinkedList) m_schedulesQueued.get(String.valueOf(priority));
      ScheduleQueueData selectedSchedule = null;
      ListIterator iter = queueList.listIterator();
      boolean foundKey = false;
      while (iter.hasNext() && !foundKey) {
         ScheduleQueueData scheduleQueueData = (ScheduleQueueData) iter.next();
         if (envIdentifier.equals(scheduleQueueData.getId())) {
            selectedSchedule = scheduleQueueData;
            foundKey = true;
         }//end if
      }//end while

      if (foundKey) {
         Identifier schedIdentifier = null;
         int[] priorityValues = ScheduledTask.getPriorityValues();

         boolean foundPriority = false;
         int i;
         // walk up while the priority is not above the task's or its queue still holds entries
         for (i = 0; i < priorityValues.length - 1 && (priorityValues[i] <= priority
               || getQueueList(priorityValues[i]) != null && !getQueueList(priorityValues[i]).isEmpty()); i++) {
         }//end for-i
         //move scheduledTask to this priority Batch
         if (getQueueList(priorityValues[i]) != null && !getQueueList(priorityValues[i]).isEmpty()) {
            queueList = (LinkedList) m_schedulesQueued.get(String.valueOf(priorityValues[i]));
            priority = priorityValues[i];
         }
         else {
            // An empty list at the stop index sends the entry to the value the walk passed just
            // before it.
            i--;
            queueList = (LinkedList) m_schedulesQueued.get(String.valueOf(priorityValues[i]));
            priority = priorityValues[i];
         }//end if
         // Removal happens before appending for the same reason as in popTopInQueue, because the
         // target may be the scanned list.
         ScheduleQueueData newScheduleQueueData = (ScheduleQueueData) selectedSchedule.clone();
         iter.remove();
         queueList.addLast(newScheduleQueueData);

         //change the database
         scheduleQueueDataManager.moveInDatabase(envIdentifier, uuid, priority, false);
      }else {
         throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_FIND_SELECTED_JOB,
                                        new Object[] { envIdentifier.toString() });
      }//end if
   }//end pushBottomInQueue

   /**
    * add the schedule to the corresponding priority queue by a non-hold state
    */
   public synchronized Identifier addToQueue(ScheduledTask scheduledTask, Date fireTime) throws TransformerException {
      // Passes isHold as false, so the entry starts in SCHEDULE_STATE_NORMAL.
      return addToQueue(scheduledTask, fireTime, false);
   }//end addToQueue


   /**
    *
    * add the schedule to the corresponding priority queue, held if isHold is set
    *
    */
   public synchronized Identifier addToQueue(ScheduledTask scheduledTask, Date fireTime, boolean isHold) throws
   TransformerException {
      String schedUUID = scheduledTask.getIdentifier().toString();

      int priority = scheduledTask.getPriority();
      String priorityStr = String.valueOf(priority);
      Identifier envIdentifier = null;

      LinkedList schedulesForPriority = null;
      // A missing list for this priority is created here and stored by the put below; for an
      // existing list the put rewrites the same mapping.
      if (m_schedulesQueued.size() > 0 && m_schedulesQueued.get(priorityStr) != null) {
         schedulesForPriority = (LinkedList) m_schedulesQueued.get(priorityStr);
      }
      else {
         schedulesForPriority = new LinkedList();
      }//end if

      // The database row is written first and supplies the identifier that later lookups match on.
      // If this call throws, the in-memory queue is left unchanged.
      envIdentifier = scheduleQueueDataManager.addToQueue(scheduledTask, fireTime, isHold);
      ScheduleQueueData scheduleData = new ScheduleQueueData(envIdentifier, schedUUID, fireTime);
      scheduleData.setState(isHold ? ScheduleQueueDTO.SCHEDULE_STATE_HOLD : ScheduleQueueDTO.SCHEDULE_STATE_NORMAL);
      // New entries go to the tail, behind earlier entries of the same priority.
      schedulesForPriority.add(scheduleData);
      m_schedulesQueued.put(priorityStr, schedulesForPriority);

      if (DebugLog.SCHEDULE_PROCESSING.isDebugEnabled()) {
         DebugLog.SCHEDULE_PROCESSING.debug("ScheduleQueue -ScheduleQueue -Added schedule uuid/name" + schedUUID + "/" +
         scheduledTask.getName() + " to the queue");
      }

      return envIdentifier;
   }//end addToQueue


   /**
    * Searches only the list for the given priority. It returns the iterator positioned just after
    * the first matching entry, so a following remove or set acts on that entry. When nothing
    * matches, it logs and returns null.
    */
   private synchronized ListIterator findInQueue(int priority, Identifier envIdentifier, ScheduleQueueData selectedSched) {
      LinkedList queueList = (LinkedList)m_schedulesQueued.get(String.valueOf(priority));
      ListIterator iter = queueList.listIterator();
      while (iter.hasNext()) {
         ScheduleQueueData scheduleQueueData = (ScheduleQueueData)iter.next();
         if (envIdentifier.equals(scheduleQueueData.getId())) {
            selectedSched = scheduleQueueData;
            return iter;
         } //end if
      }//end while

      DebugLog.SCHEDULE_PROCESSING.always(
         "ScheduleQueue Cannot find scheduled job id=" + envIdentifier.toString() + " in queue ");

      return null;
   } //end findInQueue


   /**
    *  remove the schedule from the priority queues and from the database
    */
   public synchronized void removeFromQueue(String schedUUID, Identifier envIdentifier) throws TransformerException {

      // Scans the priority lists in HashMap key order, which is unspecified, and stops at the
      // first entry whose identifier matches.
      Identifier key = null;
      ScheduleQueueData selectedSchedule = null;

      ListIterator selectedScheduleIter = null;
      boolean foundKey = false;

      Set set = m_schedulesQueued.keySet();
      Iterator iter = set.iterator();
      while (iter.hasNext() && !foundKey) {
         String priorityKey = (String) iter.next();
         selectedScheduleIter = ((LinkedList) m_schedulesQueued.get(priorityKey)).listIterator();
         while (selectedScheduleIter.hasNext() && !foundKey) {
            ScheduleQueueData scheduleQueueData = (ScheduleQueueData) selectedScheduleIter.next();
            scheduleQueueData.getId().toString();
            scheduleQueueData.getUuid();
            if (envIdentifier.equals(scheduleQueueData.getId())) {
               selectedSchedule = scheduleQueueData;
               foundKey = true;
               // The break leaves selectedScheduleIter just past the matched entry, and foundKey
               // ends the outer loop before the iterator is replaced, so the remove below deletes
               // that entry.
               break;
            }//end if
         }//end while
      }//end while

      if (foundKey) {
         selectedScheduleIter.remove();
         // schedUUID is used only for the database removal; the in-memory match is by identifier
         // alone.
         scheduleQueueDataManager.removeFromDatabase(envIdentifier, schedUUID);
         return;
      }else {
         throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_FIND_SELECTED_JOB,
                                        new Object[] { envIdentifier.toString() });
      }//end if
   }//end removeFromQueue


   /**
    * Totals entries over all priority values by reading STWorkerThread.getQueueList rather than
    * this class's map, and skips priorities that have no list.
    */
   public static synchronized int size() {
      int size = 0;
      int[] priorities = ScheduledTask.getPriorityValues();
      for (int i = 0; i < priorities.length; i++) {
         int k = priorities[i];
         List list = STWorkerThread.getQueueList(k);
         if (list != null && list.size() > 0) {
            size += list.size();
         }
      }//end for-i

      return size;
   }//end size

}//end class
