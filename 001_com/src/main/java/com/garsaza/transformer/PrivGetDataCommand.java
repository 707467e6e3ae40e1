/*
 * A GetDataCommand that also carries a Program and a DataContainer. These are sent over TRCP after
 * the superclass fields and read back in the same order. getControlledContainer picks between
 * them. The constructors that take a container or program leave both fields null, so these fields
 * are set only by unmarshal.
 */
package com.garsaza.transformer;

import java.io.File;

class PrivGetDataCommand extends GetDataCommand implements TransformerCommand {

   private Program m_program;
   private DataContainer m_datacontainer;

   PrivGetDataCommand() {
   }

   // intentionally empty
   PrivGetDataCommand(DataContainer dc) throws BadParameterException {
   }

   // intentionally empty
   PrivGetDataCommand(DataContainer dc, int ignoreDeletes) throws BadParameterException {
   }

   // intentionally empty
   PrivGetDataCommand(Program p) throws BadParameterException {
   }

   PrivGetDataCommand(RawDataFile containerFile) throws BadParameterException {
      super(containerFile);
   }


   /**
    * The program wins: the data container is returned only when no program is set, and null when
    * neither is set.
    */
   ControlledContainer getControlledContainer(CommonServices services) throws TransformerException {
      if (m_program != null)
         return (m_program);
      else
         return (m_datacontainer);
   }

   public Transferable execute(CommonServices services) throws TransformerException {
      return (super.execute(services));
   }

   public void marshal(TRCP trcp) throws Exception {
      super.marshal(trcp);
      trcp.sendTransferable(m_program);
      trcp.sendTransferable(m_datacontainer);
   }

   public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
      super.unmarshal(trcp, tmpdir);
      // The casts require the sender to have written a Program and then a DataContainer, in that
      // order, as marshal does.
      m_program = (Program) trcp.receiveTransferable(tmpdir);
      m_datacontainer = (DataContainer) trcp.receiveTransferable(tmpdir);
   }
}
