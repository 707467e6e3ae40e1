package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;

/**
 * A command that hands a DistributionMessage, with optional attachment, image directory and
 * notification files, to the DistributionServer. Its fields travel by TRCP marshalling.
 */
public class SendDistributionMessageCommand extends DistributorCommand {
   private String           m_imageDirToken = null;
   private DistributionMessage m_dmMsg = null;
   private ResultInputStream   m_atch = null;
   private String           m_filename = null;
   private NotificationFileVector m_notifFileVect = null;

   /**
    * Fields stay null until unmarshal fills them.
    */
   public SendDistributionMessageCommand() {
      // just for unmarshaling
   }

   /**
    * Public: Constructor with distribution <code>m_dmMsg</code> to distribute.
    *
    * @param m_dmMsg     The message.
    */
   public SendDistributionMessageCommand(DistributionMessage m_dmMsg) {
      refresh(m_dmMsg);
   }

   /**
    * Public: Constructor.
    *
    * @param m_dmMsg     The message.
    * @param rs       The attachment stream
    * @param filename The original name of the file.
    */
   public SendDistributionMessageCommand(DistributionMessage m_dmMsg,
                                         ResultInputStream rs,
                                         String filename) {
      refresh(m_dmMsg, rs, filename);
   }

   /**
    * Public: Constructor.
    *
    * @param m_dmMsg       The message.
    * @param imageDirToken A String pointing to the image directory.
    */
   public SendDistributionMessageCommand(DistributionMessage m_dmMsg,
                                         String imageDirToken) {
      refresh(m_dmMsg, imageDirToken);
   }
   /**
    * Public: Constructor.
    *
    * @param m_dmMsg       The message.
    * @param imageDirToken A String pointing to the image directory.
    * @param rs       The attachment stream
    * @param filename The original name of the file.
    */
   public SendDistributionMessageCommand(DistributionMessage m_dmMsg,
                                         String imageDirToken,
                                         ResultInputStream rs,
                                         String filename) {
      refresh(m_dmMsg, imageDirToken, rs, filename);
   }

   /**
    * Does nothing; the real work needs CommonServices and lives in the overload below.
    */
   public Transferable execute() {
      return null;
   }

   public Transferable execute(CommonServices cs) {
      DistributionServer ds;
      // The message is prepared only when present, but it is sent either way. User-defined data
      // goes into the body before the image directory is set.
      if(m_dmMsg != null) {
         m_dmMsg.putUserDefinedDataIntoBody();
         if (m_imageDirToken != null) {
            m_dmMsg.initImageDir(m_imageDirToken);
         }
      }
      // A null or empty notification file vector means a plain send without files, with the
      // attachment when there is one.
      if(m_notifFileVect == null  ||  m_notifFileVect.size() == 0) {
          ds = DistributionServer.getDistributionServer(cs);
          if (m_atch != null) {
             ds.send(m_dmMsg, m_atch, m_filename);
          } else {
             ds.send(m_dmMsg);
          }
      } else {
          ds = DistributionServer.getDistributionServer(cs);
          ds.send(m_dmMsg, m_notifFileVect);
      }

      return null;
   }

    public NotificationFileVector getNotifFileVect() {
         return m_notifFileVect;
     }

   /**
    * The field order here must match unmarshal exactly: filename, message, attachment, image
    * directory token, notification files.
    */
   public void marshal(TRCP trcp) throws Exception {
      super.marshal(trcp);
      trcp.sendString(m_filename);
      trcp.sendTransferable(m_dmMsg);
      trcp.sendTransferable(m_atch);
      trcp.sendString(m_imageDirToken);
      trcp.sendTransferable(m_notifFileVect);
   }

   /**
    * Prints only the filename, message and attachment.
    */
   public void print(int indent) {
      super.print(indent);
      Transferable.printLine(indent, "m_filename", m_filename);
      Transferable.printTransferable(indent + 1, m_dmMsg, "m_dmMsg");
      Transferable.printTransferable(indent + 1, m_atch , "m_atch" );
   }

   /**
    * Public: Change the DistributionMessage (mainly for reuse);
    *
    * @param m_dmMsg The DistributionMessage.
    */
   public void refresh(DistributionMessage m_dmMsg) {
      // The shorter refresh forms pass null for whatever they omit, so reusing the command clears
      // the earlier image directory, attachment and filename.
      refresh(m_dmMsg, null, null, null);
   }

   /**
    * Public: Change the DistributionMessage and stream to new values.
    *
    * @param m_dmMsg DistributionMessage to set right.
    * @param rs      The attachment stream
    * @param filename The original name of the file.
    */
   public void refresh(DistributionMessage m_dmMsg, ResultInputStream rs,
                                                                        String filename) {
      refresh(m_dmMsg, null, rs, filename);
   }

   /**
    * Public: Change the DistributionMessage and image dir.
    * @param m_dmMsg DistributionMessage to set right.
    */
   public void refresh(DistributionMessage m_dmMsg, String imageDirToken) {
      refresh(m_dmMsg, imageDirToken, null, null);
   }

   /**
    * Public: Change the DistributionMessage and image dir and stream to new values.
    * @param m_dmMsg DistributionMessage to set right.
    */
   public void refresh(DistributionMessage m_dmMsg, String imageDirToken,
                                         ResultInputStream rs, String filename) {
      // The notification file vector is not reset here and carries over when the command is
      // reused.
      this.m_dmMsg = m_dmMsg;
      m_imageDirToken = imageDirToken;
      this.m_atch = rs;
      this.m_filename = filename;
   }

   public void setNotifFileVect(NotificationFileVector notifFileVect) {
      this.m_notifFileVect = notifFileVect;
   }
   /**
    * Reads fields in the same order marshal writes them.
    */
   public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
      super.unmarshal(trcp, tmpdir);
      m_filename = trcp.receiveString();
      m_dmMsg = (DistributionMessage) trcp.receiveTransferable(tmpdir);
      m_atch = (ResultInputStream) trcp.receiveTransferable(tmpdir);
      m_imageDirToken = trcp.receiveString();
      m_notifFileVect = (NotificationFileVector)
                                        trcp.receiveTransferable(tmpdir);
   }

}
