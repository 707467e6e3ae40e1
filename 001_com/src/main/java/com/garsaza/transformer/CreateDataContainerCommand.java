/*
 * Creates a generic data container in a chosen folder, owned by the current user and given the
 * caller's group. If the requested folder differs from the current one, execute switches to it
 * with SetFolderCommand, checks write permission there, builds and creates the container with its
 * initial version, and switches back in a finally block. When no keywords are supplied, they are
 * derived from the name and description. marshal and unmarshal move every field in the same fixed
 * order.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.utils.ContainerUtil;

import java.io.File;
import java.util.Date;

public class      CreateDataContainerCommand
       extends    RepositoryCommand
{
   String m_name;
   String m_desc;
   MetaType m_metatype;
   boolean m_browsable, m_internal, m_autoDelete;
   Date    m_expiration;
   int     m_pubRating;
   boolean m_canHaveException;
   Folder  m_folder;
   Keywords m_keywords;
   VersionAttribute m_attributes;


   CreateDataContainerCommand()
   {
   }

   public CreateDataContainerCommand(String name, String description,
         MetaType metatype, boolean browsable, 
         Date expiration, boolean autoDelete, 
	 boolean internal, boolean canHaveException,
         int publisherRating, 
         Folder folder,
         Keywords keywords,
         VersionAttribute attributes
         )
   throws BadParameterException
   {
      m_name = name;
      m_desc = description;
      m_metatype = metatype;
      m_browsable = browsable;
      m_expiration = expiration;
      m_autoDelete = autoDelete;
      m_internal = internal;
      m_pubRating = publisherRating;
      m_canHaveException = canHaveException;
      m_folder = folder;
      m_keywords = keywords;
      m_attributes = attributes;
   }


   /**
    * Returns the created DataContainer; on any failure the exception propagates, and the original
    * folder is still restored.
    */
   public Transferable execute(CommonServices cs) throws TransformerException
   {
   	
      Transferable result = null;
      Folder       orig_folder = null;
      boolean      folder_changed = false;

      orig_folder = cs.getFolder();

      try
      {

         /*
          * If a folder was specified then make sure the current folder is the
          * same as the specified folder.
          */ 
         Folder new_folder = cs.getFolder();
         if (m_folder != null)
         {
            // Folders are compared by identifier, so passing the current folder causes no switch
            // and no restore.
            if (!orig_folder.getIdentifier().equals(m_folder.getIdentifier()))
            {
               new SetFolderCommand(m_folder).execute(cs);
               folder_changed = true;
               new_folder = cs.getFolder();
            }
         }

         /*
          * Create the document instance as specified.
          */
         if (!cs.getFolder().canWrite(cs.getUser())) {
             // The check reads cs.getFolder() after any switch, so write permission is judged on
             // the target folder, not the one that was current on entry.
             throw new AuthorizationException("ErrorMessages", ErrorMessages.m_NO_WRITE_PERM,
                                    new Object[] {cs.getFolder().getName()} );
         }
         // Keywords are derived only when none were given; for example, name "Sales" and
         // description "Q1 totals" give the text "Sales Q1 totals" to ContainerUtil.addKeywords,
         // while a null description gives just "Sales".
         if (m_keywords == null) {
             m_keywords = new Keywords();
             String keywords = m_name;
             if (m_desc != null){
               keywords += " "+m_desc;
             }
             ContainerUtil.addKeywords(m_keywords, keywords);
         }
         DataContainer container = new DataContainer(m_name,
                                          m_desc,          // description
                                          null,
                                          m_expiration,
                                          cs.getUser().getIdentifier().toString(),
                                          m_metatype, m_keywords, 
                                          new_folder.getIdentifier(),
                                          m_browsable,//browsable 
                                          m_autoDelete,//autoDeletable 
                                          false
                                          );
         container.setInternal(m_internal);
         container.setCanHaveException(m_canHaveException);
         // The initial version gets the publisher rating and attributes before create, so the
         // container is stored together with its first version.
         container.setInitialVersion(cs, null, m_pubRating,
                                     m_attributes);
         container.setGroup(cs.getGroup());
         
         container.create(cs);
         
         result = container;
      }
      finally
      {
         // folder_changed is set only after a successful switch, so the restore runs only when the
         // folder was actually changed.
         if (folder_changed)
         {
            // Restore to original folder.
            new SetFolderCommand(orig_folder).execute(cs);
         }
      }
      return result;
   }


   public Transferable execute() 
   {
      return null;
   }

   /////////////////////////////////////////////////////////////////////////////
   // TRCP marshaling and unmarshaling
   /////////////////////////////////////////////////////////////////////////////

   public void marshal(TRCP trcp) throws Exception 
   {
      // The order of fields sent here (autoDelete, then canHaveException, then internal) must
      // match unmarshal exactly, because TRCP reads them by position.
      super.marshal(trcp);
      trcp.sendString(m_name);
      trcp.sendString(m_desc);
      trcp.sendTransferable(m_metatype);
      trcp.sendboolean(m_browsable);
      trcp.sendboolean(m_autoDelete);
      trcp.sendboolean(m_canHaveException);
      trcp.sendboolean(m_internal);
      trcp.sendDate(m_expiration);
      trcp.sendinteger(m_pubRating);
      trcp.sendTransferable(m_attributes);
      trcp.sendTransferable(m_folder);
      trcp.sendTransferable(m_keywords);
   }

   public void unmarshal(TRCP trcp, File tmpDir) throws Exception
   {
      super.unmarshal(trcp, tmpDir);
      m_name = trcp.receiveString();
      m_desc = trcp.receiveString();
      m_metatype = (MetaType) trcp.receiveTransferable(tmpDir);
      m_browsable = trcp.receiveboolean();
      m_autoDelete = trcp.receiveboolean();
      m_canHaveException = trcp.receiveboolean();
      m_internal = trcp.receiveboolean();
      m_expiration = trcp.receiveDate();
      m_pubRating = trcp.receiveinteger();
      m_attributes = (VersionAttribute) trcp.receiveTransferable(tmpDir);
      m_folder = (Folder) trcp.receiveTransferable(tmpDir);
      m_keywords = (Keywords) trcp.receiveTransferable(tmpDir);
   }
	
   public void print(int level)
   {
      super.print(level);
      printLine(level,"Name:", m_name);
      printLine(level,"Description:", m_desc);
      printTransferable(level+1, m_metatype, "m_metatype");
      printObject(level,"Expiration date:", m_expiration);
      printLine(level,"m_pubRating:", new Integer(m_pubRating).toString());
      printTransferable(level+1, m_attributes, "m_attributes");
      printTransferable(level+1, m_folder, "m_folder");
      printObject(level,"m_canHaveException:", new Boolean(m_canHaveException));
      printObject(level,"m_internal:", new Boolean(m_internal));
   }
   
}
