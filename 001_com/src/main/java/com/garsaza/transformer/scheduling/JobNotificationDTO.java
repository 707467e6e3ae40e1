/*
 * Carries one job notification between processes as a Transferable: its id, job type and name,
 * schedule name, start and end dates, an error message, a notify type and a job path. The fields
 * are plain properties filled through the constructor or the setters. marshal writes them to a
 * TRCP stream and unmarshal reads them back, and the two must keep the same field order or the
 * receiver decodes values into the wrong fields.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Date;

public class JobNotificationDTO extends Transferable {
    
    private String id = null;
    private String jobName = null;    
    private String jobType = null;
    private String schedName = null;
    private Date startDate = null;
    private Date endDate = null;
    private String errorMsg = null;
    private String jobPath = null;
    
    public final static int BACKGROUND_JOB_NOTIFY = 1;
    public final static int SCHEDULE_JOB_NOTIFY = 2;
    
    /**
     * Holds BACKGROUND_JOB_NOTIFY or SCHEDULE_JOB_NOTIFY once set; it stays 0, which matches
     * neither constant, until setNotifyType or unmarshal assigns it.
     */
    private int notifyType = 0;
    
    /**
     * Leaves every field at its default, so unmarshal or the setters must fill it.
     */
    public JobNotificationDTO() {
    
    }
    
    /**
     * Takes jobType before jobName, the reverse of the field order. errorMsg stays null and
     * notifyType stays 0, so callers must set those separately.
     */
    public JobNotificationDTO(String id, String jobType, String jobName, String schedName,
                              Date startDate, Date endDate, String jobPath) {
        this.id = id;
        this.jobType = jobType;
        this.jobName = jobName;
        this.schedName = schedName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.jobPath = jobPath;
    }
    
    public String getJobName() {
        return jobName;
    }
    
    public String getSchedName() {
        return schedName;
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String id){
        this.id = id;
    }
    
    public Date getStartDate(){
        return startDate;
    }
    
    public void setJobName(String jobName) {
        this.jobName = jobName;
    }
    
    public void setSchedName(String schedName) {
        this.schedName = schedName;
    }
    
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
    
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
    
    public Date getEndDate() {
        return endDate;
    }
    
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
    
    public String getErrorMsg() {
        return errorMsg;
    }
    
    public int getNotifyType(){
        return notifyType;
    }
    
    public void setNotifyType(int notifyType){
        this.notifyType = notifyType;
    }
    
    public String getJobType() {
        return jobType;
    }
    
    public void setJobType(String jobType) {
        this.jobType = jobType;
    }
    
    /**
     * Superclass fields go first, then these in a fixed order: id, jobType, jobName, schedName,
     * the two dates, errorMsg, notifyType, jobPath. A new field must be added at the same position
     * in unmarshal.
     */
    public void marshal(TRCP trcp)throws Exception {
        super.marshal(trcp);
        trcp.sendString(id);
        trcp.sendString(jobType);
        trcp.sendString(jobName);
        trcp.sendString(schedName);
        trcp.sendDate(startDate);
        trcp.sendDate(endDate);
        trcp.sendString(errorMsg);
        trcp.sendinteger(notifyType);
        trcp.sendString(jobPath);
    }

    /**
     * Reads in exactly the order marshal writes; a mismatch shifts every later value into the
     * wrong field. jobLogsDir is only passed up to the superclass.
     */
    public void unmarshal(TRCP trcp, File jobLogsDir)throws Exception {
        super.unmarshal(trcp,jobLogsDir);
        id                  = trcp.receiveString();
        jobType             = trcp.receiveString();
        jobName             = trcp.receiveString();
        schedName           = trcp.receiveString();
        startDate           = trcp.receiveDate();
        endDate             = trcp.receiveDate();
        errorMsg            = trcp.receiveString();
        notifyType          = trcp.receiveinteger();
        jobPath             = trcp.receiveString();
    }
    
    public String getJobPath() {
        return jobPath;
    }

    public void setJobPath(String jobPath) {
        this.jobPath = jobPath;
    }


}
