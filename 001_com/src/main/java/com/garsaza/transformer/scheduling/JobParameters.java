/*
 * Carries one job parameter as seven strings between TRCP peers. An instance is either built whole
 * by the seven-argument constructor or created empty and filled by unmarshal. There are no
 * setters, so the fields change only through unmarshal.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;

/**
 * One row of the job parameter list that JobParametersStorage builds: the parameter set's id,
 * its job, name, type, value type, value and remarks. Sent with TRCP.
 */
public class JobParameters extends Transferable {

   private String id = null;
   private String jobId = null;
   private String name = null;
   private String type = null;
   private String valueType = null;
   private String value = null;
   private String remarks = null;

   public JobParameters(String id, String jobId, String name, String type, String valueType,
                        String value, String remarks) {
      this.id = id;
      this.jobId = jobId;
      this.name = name;
      this.type = type;
      this.valueType = valueType;
      this.value = value;
      this.remarks = remarks;
   }

   /**
    * Leaves every field null for unmarshal to fill.
    */
   public JobParameters() {
   }

   public String getId() {
      return id;
   }

   public String getJobId() {
      return jobId;
   }

   public String getName() {
      return name;
   }

   public String getType() {
      return type;
   }

   public String getValueType() {
      return valueType;
   }

   public String getValue() {
      return value;
   }

   public String getRemarks() {
      return remarks;
   }

   /**
    * The write order must match unmarshal.
    */
   public void marshal(TRCP trcp) throws Exception {
      super.marshal(trcp);
      // Every field travels as a string. Nothing here checks value against valueType.
      trcp.sendString(id);
      trcp.sendString(jobId);
      trcp.sendString(name);
      trcp.sendString(type);
      trcp.sendString(valueType);
      trcp.sendString(value);
      trcp.sendString(remarks);
   }

   public void unmarshal(TRCP trcp, File tmpDir) throws Exception {
      super.unmarshal(trcp, tmpDir);
      id = trcp.receiveString();
      jobId = trcp.receiveString();
      name = trcp.receiveString();
      type = trcp.receiveString();
      valueType = trcp.receiveString();
      value = trcp.receiveString();
      remarks = trcp.receiveString();
   }
}
