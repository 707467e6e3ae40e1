/*
 * Carries a maintenance-mode flag and a start time; execute(CommonServices) lists every service
 * agent instance and submits an UpdateMaintanenceModeCommand with the same flag and time to each
 * one. The services passed to execute are kept in m_cs, and the private notifier submits and logs
 * through that field. marshal and unmarshal write and read the flag, then the time, after the
 * superclass fields, so both sides must keep that order.
 */
package com.garsaza.transformer;

import java.io.File;

public class NotifyServiceModeChangeCommand extends NameServerCommand
{
   boolean m_mode;
   CommonServices m_cs;
   long m_startTime;
   
   public NotifyServiceModeChangeCommand(boolean mode, long startTime)
   {
      m_mode = mode;
      m_startTime = startTime;
   }
   
   public Transferable execute(CommonServices cs) throws TransformerException
   {
      // Must be set before notifying, because notifyServiceAgents reads the services from this
      // field and takes no services parameter.
      m_cs = cs;
      notifyServiceAgents(m_mode, m_startTime);
      return null;
   }
   
   private void notifyServiceAgents(boolean mode, long startTime)
   {
      try {
         ListServiceAgentInstancesCommand cmd = new ListServiceAgentInstancesCommand();
         // A failure while listing the agents ends the method before any agent is contacted; only
         // a TransformerException from the listing is logged.
         ResultVector saVector =(ResultVector)cmd.execute(m_cs);
         
         ServiceAgentInstance saInstance = null;
         // This try is inside the loop, so a failing agent is logged and the agents after it are
         // still notified. saInstance then names the agent being processed when the failure
         // happened.
         for (int i = 0; i < saVector.size(); i++) {
            try {
               saInstance = (ServiceAgentInstance)saVector.elementAt(i);
               UpdateMaintanenceModeCommand upd = new UpdateMaintanenceModeCommand(mode, startTime);
               m_cs.submit(upd, saInstance);
               // The logged figure is startTime minus the current clock in milliseconds, so a
               // start 60000 ms ahead logs 60000 and a start already past logs a negative number.
               m_cs.logDebug("Maintenance mode set on " + saInstance.getName() +
                     "in " + (startTime - System.currentTimeMillis()));
            } catch (Exception e) {
               if (saInstance != null) {
                  m_cs.logWarning("Service agent " + saInstance.getName() + " could not be notified of the maintenance mode");
               } else {
                  m_cs.logWarning("Error notifing the maintenance mode change");
               }
               m_cs.log(e);
            }
         }
      } catch (ConnectionException e) {
      } catch (TransformerException e) {
         m_cs.log(e);
      }
   }
   
   /**
    * The no-argument form does nothing and returns null; the notification only runs through
    * execute(CommonServices).
    */
   public Transferable execute() throws TransformerException
   {
      return null;
   }
   
   public void marshal(TRCP trcp) throws Exception
   {
      super.marshal(trcp);
      // unmarshal reads the flag and then the time in this same order, so a new field must go at
      // the same position in both methods.
      trcp.sendboolean(m_mode);
      trcp.sendlong(m_startTime);
   }

   public void unmarshal(TRCP trcp, File tmpdir) throws Exception
   {
      super.unmarshal(trcp, tmpdir);
      m_mode = trcp.receiveboolean();
      m_startTime = trcp.receivelong();
   }
}
