/*
 * Data bean describing one scheduled job, built from a database row by ScheduledJobStorage and
 * passed between processes through the TRCP marshalling methods. marshal writes the superclass
 * data and then all ten fields in a fixed order, and unmarshal reads them back in that same order.
 * A new field must therefore be added at the same position in both methods.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Date;

/**
 *
 * This class is a data bean to store data about a scheduled job.
 *
 */
public class ScheduledJob extends Transferable {

   private String m_jobUUID;
   private String m_jobName;
   /**
    * Schedule identifier, exposed through getId and setId.
    */
   private String m_sheduleId;
   private String m_scheduleName;
   private String m_jobRunnerName;
   private String m_type;
   /**
    * Location and the service name below are filled only by their setters or by unmarshal; neither
    * constructor sets them.
    */
   private String m_location;
   private Date m_date;
   private String m_serviceName;
   private String m_jobPath;

   public ScheduledJob() {
   }

   /**
    * Leaves location and service name null; ScheduledJobStorage passes an empty string as the
    * path.
    */
   public ScheduledJob(String jobUUID, String jobName, String scheduleid,
      String scheduleName, String jobRunnerName, String type, Date date, String path) {
      this.m_jobUUID = jobUUID;
      this.m_jobName = jobName;
      this.m_sheduleId = scheduleid;
      this.m_scheduleName = scheduleName;
      this.m_jobRunnerName = jobRunnerName;
      this.m_type = type;
      this.m_date = date;
      this.m_jobPath = path;
   }

   public void marshal(TRCP trcp) throws Exception {
      super.marshal(trcp);
      trcp.sendString(m_jobUUID);
      trcp.sendString(m_jobName);
      trcp.sendString(m_sheduleId);
      trcp.sendString(m_scheduleName);
      trcp.sendString(m_jobRunnerName);
      trcp.sendString(m_type);
      trcp.sendString(m_location);
      trcp.sendDate(m_date);
      trcp.sendString(m_serviceName);
      trcp.sendString(m_jobPath);
   }

   public void unmarshal(TRCP trcp, File tmpDir) throws Exception {
      super.unmarshal(trcp, tmpDir);
      m_jobUUID = trcp.receiveString();
      m_jobName = trcp.receiveString();
      m_sheduleId = trcp.receiveString();
      m_scheduleName = trcp.receiveString();
      m_jobRunnerName = trcp.receiveString();
      m_type = trcp.receiveString();
      m_location = trcp.receiveString();
      m_date = trcp.receiveDate();
      m_serviceName = trcp.receiveString();
      m_jobPath = trcp.receiveString();
   }



   public String getJobName() {
      return m_jobName;
   }

   public void setJobName(String jobName) {
      this.m_jobName = jobName;
   }

   public String getScheduleName() {
      return m_scheduleName;
   }

   public void setScheduleName(String scheduleName) {
      this.m_scheduleName = scheduleName;
   }

   public String getJobRunnerName() {
      return m_jobRunnerName;
   }

   public void setJobRunnerName(String jobRunnerName) {
      this.m_jobRunnerName = jobRunnerName;
   }

   public String getType() {
      return m_type;
   }

   public void setType(String type) {
      this.m_type = type;
   }

   public String getLocation() {
      return m_location;
   }

   public void setLocation(String location) {
      this.m_location = location;
   }

   public Date getDate() {
      return m_date;
   }

   public void setDate(Date date) {
      this.m_date = date;
   }

   public String getServiceName() {
      return m_serviceName;
   }

   public void setServiceName(String serviceName) {
      this.m_serviceName = serviceName;
   }

   /**
    * Returns the schedule identifier, not the job UUID, which getJobUUID returns.
    */
   public String getId() {
      return m_sheduleId;
   }

   public void setId(String scheduleId) {
      this.m_sheduleId = scheduleId;
   }

   public String getJobPath() {
      return m_jobPath;
   }

   public void setJobPath(String path) {
      this.m_jobPath = path;
   }

   public void setJobUUID(String m_jobUUID) {
      this.m_jobUUID = m_jobUUID;
   }

   public String getJobUUID() {
      return m_jobUUID;
   }


}
