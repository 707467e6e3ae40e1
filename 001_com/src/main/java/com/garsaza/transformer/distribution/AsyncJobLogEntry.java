/*
 * Log entry for an asynchronous job. It adds start and stop times, a system-job flag and the
 * output container's UUID and name to the InterestLogEntry fields. marshal and unmarshal extend
 * the parent's wire format by appending the two dates and then the two container strings, so both
 * sides must keep that order. store passes the entry to AsyncJobLogEntryStorage for updating.
 * print appends these fields to the parent's output.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.util.Date;

public class AsyncJobLogEntry extends InterestLogEntry
{
   private Date        m_starttime;
   private Date        m_stoptime;
   private String      m_output_containerUUID;
   private String      m_output_containerName;
   private boolean     m_systemjob;
   private String      m_async_handle_uuid;


   /**
    * Leaves every field at its default (null or false), as an empty entry that unmarshal can fill.
    */
   public AsyncJobLogEntry ()
   {}


   /**
    * Sets only the times and the output container UUID. systemjob stays false and the container
    * name stays null.
    */
   AsyncJobLogEntry (Date starttime, Date stoptime, String output_containerUUID)
   {
      m_starttime = starttime;
      m_stoptime = stoptime;
      m_output_containerUUID = output_containerUUID;
   }


   AsyncJobLogEntry (Date starttime, Date stoptime, boolean systemjob, int sequence, boolean visible, boolean enabled,
                     String system_comment, MiniUser creator, String output_containerUUID, String interest_logentryUUID,
                     String output_containerName, String subscriptionUUID, String output_filename, boolean resubmissible)
   {
      super (sequence, visible, enabled, creator, subscriptionUUID,
             system_comment, output_filename, resubmissible);
      // The entry's identifier is built from interest_logentryUUID after the superclass
      // constructor has run.
      setIdentifier (new Identifier (interest_logentryUUID));

      m_starttime = starttime;
      m_stoptime = stoptime;
      m_systemjob = systemjob;
      m_output_containerUUID = output_containerUUID;
      m_output_containerName = output_containerName;
   }


   public Date getStartTime ()
   {
      return m_starttime;
   }


   public Date getStopTime ()
   {
      return m_stoptime;
   }


   public boolean getSystemJob ()
   {
      return m_systemjob;
   }


   public String getOutputContainerUUID ()
   {
      return m_output_containerUUID;
   }


   public String getOutputContainerName ()
   {
      return m_output_containerName;
   }


   public void marshal (TRCP trcp)
      throws Exception
   {
      super.marshal (trcp);

      // These fields are written after the parent's fields, and unmarshal must read them back in
      // exactly this order. m_systemjob and m_async_handle_uuid are not sent, so a received entry
      // holds false and null for them.
      trcp.sendDate (m_starttime);
      trcp.sendDate (m_stoptime);
      trcp.sendString (m_output_containerUUID);
      trcp.sendString (m_output_containerName);
   }


   public void unmarshal (TRCP trcp, File tmpdir)
      throws Exception
   {
      // The parent's fields are read first to match the order marshal writes them in.
      super.unmarshal (trcp, tmpdir);

      m_starttime = trcp.receiveDate ();
      m_stoptime = trcp.receiveDate ();
      m_output_containerUUID = trcp.receiveString ();
      m_output_containerName = trcp.receiveString ();
   }


   void store (CommonServices cs, DBConfig dbc)
      throws TransformerException
   {
      AsyncJobLogEntryStorage ajlep;


      // The storage object comes from a static factory that takes the services and the database
      // config.
      ajlep = AsyncJobLogEntryStorage.getAsyncJobLogEntryStorage (cs, dbc);
      ajlep.updateAsyncJobLogEntry (this);
   }


   public void print (int level)
   {
      super.print (level);
      // A null date is printed as a null value instead of calling toString on it.
      if (m_starttime == null)
      {
         Transferable.printLine (level, "Start time:", null);
      }
      else
      {
         Transferable.printLine (level, "Start time:", m_starttime.toString ());
      }

      if (m_stoptime == null)
      {
         Transferable.printLine (level, "Stop time:", null);
      }
      else
      {
         Transferable.printLine (level, "Stop time:", m_stoptime.toString ());
      }

      Transferable.printLine (level, "Output Container Name:", m_output_containerName);
      // The flag is boxed because printObject takes an Object.
      printObject (level, "System job:", new Boolean (m_systemjob));
   }
}
