/*
 * Carries one time event's identity, owner, type and status between processes that speak TRCP.
 * Callers fill it through the setters, marshal writes the Transferable base part and then each
 * field, and unmarshal reads them back in the same sequence on the receiving side. The type
 * travels twice, as a number in typeId and as text in type. Nothing here keeps the two in step, so
 * a caller sets both.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;

/**
 * One row of the time event list (recurring and externally triggered events) that
 * CommonTimeEventStorage builds, sent with TRCP.
 */
public class CommonTimeEventDTO extends Transferable {

   private Identifier id = null;
   private String name = null;
   private String description = null;
   private Uuid ownerId = null;
   private int typeId = 0;
   private String type = null;
   private String status = null;

   public Identifier getId() {
      return id;
   }

   public void setId(Identifier id) {
      this.id = id;
   }

   public String getName() {
      return name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getDescription() {
      return description;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public Uuid getOwnerId() {
      return ownerId;
   }

   public void setOwnerId(Uuid ownerId) {
      this.ownerId = ownerId;
   }

   public int getTypeId() {
      return typeId;
   }

   public void setTypeId(int typeId) {
      this.typeId = typeId;
   }

   public String getType() {
      return type;
   }

   public void setType(String type) {
      this.type = type;
   }

   public String getStatus() {
      return status;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   /**
    * The write order must match unmarshal.
    */
   public void marshal(TRCP trcp) throws Exception {
      super.marshal(trcp);
      // id and ownerId go as nested transferables. unmarshal casts them back to Identifier and
      // Uuid, so a stream holding another type at that place fails with a ClassCastException.
      trcp.sendTransferable(id);
      trcp.sendString(name);
      trcp.sendString(description);
      trcp.sendTransferable(ownerId);
      trcp.sendinteger(typeId);
      trcp.sendString(type);
      trcp.sendString(status);
   }

   /**
    * The base part must be read first because marshal wrote it first. One field out of place
    * shifts every later value.
    */
   public void unmarshal(TRCP trcp, File tmpDir) throws Exception {
      super.unmarshal(trcp, tmpDir);
      id = (Identifier) trcp.receiveTransferable(tmpDir);
      name = trcp.receiveString();
      description = trcp.receiveString();
      ownerId = (Uuid) trcp.receiveTransferable(tmpDir);
      typeId = trcp.receiveinteger();
      type = trcp.receiveString();
      status = trcp.receiveString();
   }
}
