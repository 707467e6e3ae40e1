/*
 * Subscription to the output of one job, kept as the job's identifier together with a folder
 * identifier and a flag telling whether the job is a link. These three fields are added to the
 * base Subscription. The package constructor sets them, and the setJob overloads and setFolder
 * replace them from container objects. populate reads them from a database row after the
 * superclass has read its columns, and marshal and unmarshal carry them over TRCP after the
 * superclass fields.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.FolderInf;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniSQRProgramLink;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.MiniVersionedProgramCollectionLink;
import com.garsaza.transformer.MiniVersionedSPFFileCollectionLink;
import com.garsaza.transformer.SQRProgramInf;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.VersionedProgramCollectionInf;
import com.garsaza.transformer.VersionedSPFFileCollectionInf;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.distribution.DistributionMessage;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ProgramOutputSubscription extends Subscription
{
   private Identifier m_job_uuid;

   private boolean m_isLink;

   private Identifier m_folder_uuid;

   /**
    * Leaves all three fields null or false until unmarshal or populate fills them.
    */
   public ProgramOutputSubscription()
   {
   }

   /**
    * link_info becomes the is-link flag. The remaining arguments go to the Subscription
    * constructor in its own order, with wqs ahead of droplet_code and repeat.
    */
   ProgramOutputSubscription(MiniUser owner, String name,
         String description, Identifier job_uuid, boolean link_info,
         Identifier folder_uuid, int droplet_code, DistributionMessage dist_msg,
         WebsqribeServlet wqs, boolean repeat)
   {
      super(owner, name, description, dist_msg, wqs, droplet_code, repeat);
      m_job_uuid = job_uuid;
      m_isLink = link_info;
      m_folder_uuid = folder_uuid;
   }

   /**
    * Needs a folder identifier already set; a null one throws NullPointerException.
    */
   public String getFolderUUID()
   {
      return m_folder_uuid.toString();
   }

   /**
    * The folder is cast to ControlledContainer to read its identifier, so the object passed must
    * be one, or a ClassCastException is thrown.
    */
   public void setFolder(FolderInf finf)
   {
      m_folder_uuid = ((ControlledContainer) finf).getIdentifier();
   }

   public String getJobUUID()
   {
      return m_job_uuid.toString();
   }

   /**
    * Each setJob overload keeps only the identifier of the job object it gets, so all six job
    * kinds end up in the same field; none of them changes the is-link flag.
    */
   public void setJob(MiniVersionedProgramCollectionLink vpcl)
   {
      m_job_uuid = vpcl.getIdentifier();
   }

   public void setJob(MiniSQRProgramLink sql)
   {
      m_job_uuid = sql.getIdentifier();
   }

   public void setJob(MiniVersionedSPFFileCollectionLink vspfl)
   {
      m_job_uuid = vspfl.getIdentifier();
   }

   public void setJob(VersionedSPFFileCollectionInf vspfci)
   {
      m_job_uuid = vspfci.getIdentifier();
   }

   public void setJob(VersionedProgramCollectionInf vpci)
   {
      m_job_uuid = vpci.getIdentifier();
   }

   public void setJob(SQRProgramInf sqrpi)
   {
      m_job_uuid = sqrpi.getIdentifier();
   }

   public boolean isProgramALink()
   {
      return m_isLink;
   }

   /**
    * Appends the job identifier, link flag and folder identifier after the superclass fields;
    * unmarshal reads them in this same order.
    */
   public void marshal(TRCP trcp) throws Exception
   {
      super.marshal(trcp);
      trcp.sendTransferable(m_job_uuid);
      trcp.sendBoolean(new Boolean(m_isLink));
      trcp.sendTransferable(m_folder_uuid);
   }

   public void unmarshal(TRCP trcp, File tmpdir) throws Exception
   {
      super.unmarshal(trcp, tmpdir);
      m_job_uuid = (Identifier) trcp.receiveTransferable(tmpdir);
      m_isLink = trcp.receiveBoolean().booleanValue();
      m_folder_uuid = (Identifier) trcp.receiveTransferable(tmpdir);
   }

   /**
    * The superclass reads its columns first. Column 9 gives the link flag, 1 meaning true and any
    * other value false, so 0 or 2 both give false. Column 10 is the folder identifier and column
    * 12 the job identifier; column 11 is not read here.
    */
   void populate(CommonServices cs, DBConfig dbConfig, ResultSet rs)
         throws TransformerException, SQLException
   {
      super.populate(cs, dbConfig, rs);
      int program_link_value = rs.getInt(9);
      if (program_link_value == 1)
      {
         m_isLink = true;
      }
      else
      {
         m_isLink = false;
      }

      m_folder_uuid = new Identifier(rs.getString(10));
      m_job_uuid = new Identifier(rs.getString(12));
   }

   /**
    * The two identifiers are printed one level deeper than the superclass output, while the link
    * flag stays at the same level.
    */
   public void print(int indent)
   {
      super.print(indent);
      Transferable.printTransferable(indent + 1, m_job_uuid, "m_job_uuid");
      printObject(indent, "Is Link:", new Boolean(m_isLink));
      Transferable.printTransferable(indent + 1, m_folder_uuid, "m_folder_uuid");
   }
}
