/*
 * Describes one file that belongs to an output collection: its own id, the collection id, the file
 * name and the meta type id, plus flags, size and a file-system URL that are set after
 * construction. It is sent between processes as a Transferable. The public constructor rejects a
 * null-UUID collection or meta type with BadParameterException and starts the display name equal
 * to the file name. marshal writes every field in a fixed order, sending identifiers as strings or
 * null, and unmarshal reads them back in that same order and rebuilds identifiers from the
 * non-null strings.
 */
package com.garsaza.transformer;

import java.io.File;

public class OutputCollectionMemberInfo extends Transferable
{
   private Identifier m_id;
   private Identifier m_collection_id;
   private String m_filename;
   private Identifier m_metatype_id;
   private boolean m_primary;
   private String m_filesystem_url;
   private int m_filesize;
   private boolean m_has_attr;
   private boolean m_iszipped;
   private boolean m_mark_deleted;
   private boolean m_secure_mode;
   private String m_name;


   /**
    * Leaves every field at its default and skips the null-UUID checks; values then come only from
    * unmarshal or the setters.
    */
   OutputCollectionMemberInfo() {}

   public OutputCollectionMemberInfo(Identifier id, Identifier collection_id, String filename,
                                     Identifier metatype_id)
      throws BadParameterException
   {
      // The collection id is checked first, so when both ids are null UUIDs the bad-parameter
      // error is the one thrown. The member id is not checked here.
      if (Identifier.isNullUuid(collection_id)) {
         throw new BadParameterException("ErrorMessages",
                                         ErrorMessages.m_BAD_PARAMETER_VALUE);
      } else if (Identifier.isNullUuid(metatype_id)) {
         throw new BadParameterException("ErrorMessages",
                                         ErrorMessages.m_METATYPE_CANNOT_BE_NULL);
      }
      m_id = id;
      m_collection_id = collection_id;
      m_filename = filename;
      m_metatype_id = metatype_id;
      // The name starts as the file name, and setName can later make the two differ; both are
      // marshalled separately.
      m_name = m_filename;
   }
   
   public void setName(String name)
   {
      m_name = name;
   }

   public void setIsPrimary(boolean primary)
   {
      m_primary = primary;
   }

   public boolean getIsPrimary()
   {
      return m_primary;
   }

   public void setFileSystemURL(String url)
   {
      m_filesystem_url = url;
   }

   public String getFileSystemURL()
   {
      return m_filesystem_url;
   }

   public Identifier getIdentifier()
   {
      return m_id;
   }

   public Identifier getCollectionId()
   {
      return m_collection_id;
   }

   public String getFileName()
   {
      return m_filename;
   }
   
   public String getName()
   {
      return m_name;
   }

   public Identifier getMetaTypeId()
   {
      return m_metatype_id;
   }
   
   public void   setFileSize(int filesize)
   {
      m_filesize = filesize;
   }

   public int    getFileSize()
   {
      return m_filesize;
   }

   public void   setHasUserAttributes(boolean has_attr)
   {
      m_has_attr = has_attr;
   }

   public boolean getHasUserAttributes()
   {
      return m_has_attr;
   }
   
   public boolean getIsZipped()
   {
      return m_iszipped;
   }
   
   /**
    * Pairs with getIsZipped; both methods use m_iszipped.
    */
   public void setInZipfile(boolean iszipped)
   {
      m_iszipped     = iszipped;
   }

   public boolean getMarkDeleted()
   {
      return m_mark_deleted;
   }

   public void setMarkDeleted(boolean mark_deleted)
   {
      m_mark_deleted = mark_deleted;
   }

   public void setSecureMode(boolean secure_mode)
   {
      m_secure_mode = secure_mode;
   }

   public boolean getSecureMode()
   {
      return m_secure_mode;
   }

   public void marshal(TRCP trcp) throws Exception
   {
      super.marshal(trcp);
      
      // Each identifier is sent as its string form or as a null string, so the receiver can tell
      // an absent id from a present one and restore null.
      if (m_id == null) {
         trcp.sendString(null);
      } else {
         trcp.sendString(m_id.toString());
      }
      if (m_collection_id == null) {
         trcp.sendString(null);
      } else {
         trcp.sendString(m_collection_id.toString());
      }
      
      trcp.sendString(m_filename);
      
      if (m_metatype_id == null) {
         trcp.sendString(null);
      } else {
         trcp.sendString(m_metatype_id.toString());
      }
      
      // The remaining fields follow in a fixed order that unmarshal repeats exactly, so a field
      // added here must be read at the same place there.
      trcp.sendboolean(m_primary);
      trcp.sendString(m_filesystem_url);
      trcp.sendinteger(m_filesize);
      trcp.sendboolean(m_has_attr);
      trcp.sendboolean(m_iszipped);
      trcp.sendboolean(m_mark_deleted);
      trcp.sendboolean(m_secure_mode);
      trcp.sendString(m_name);
   }

   public void unmarshal(TRCP trcp, File tmpdir) throws Exception
   {
      super.unmarshal(trcp, tmpdir);
      
      String str = trcp.receiveString();
      // A null string means the sender had a null id; any other text is turned back into an
      // Identifier.
      if (str == null) {
         m_id = null;
      } else {
         m_id = new Identifier(str);
      }

      str = trcp.receiveString();
      if (str == null) {
         m_collection_id = null;
      } else {
         m_collection_id = new Identifier(str);
      }
      
      m_filename = trcp.receiveString();
      
      str = trcp.receiveString();
      if (str == null) {
         m_metatype_id = null;
      } else {
         m_metatype_id = new Identifier(str);
      }
      
      m_primary = trcp.receiveboolean();
      m_filesystem_url = trcp.receiveString();
      m_filesize = trcp.receiveinteger();
      m_has_attr = trcp.receiveboolean();
      m_iszipped = trcp.receiveboolean();
      m_mark_deleted = trcp.receiveboolean();
      m_secure_mode = trcp.receiveboolean();
      m_name = trcp.receiveString();
   }

   public void print(int indent)
   {
      // For identifiers this prints only whether each is set, not its value. Besides the file
      // name, it prints only the primary, zipped and deleted flags.
      super.print(indent);
      
      if (m_id != null) {
         printLine(indent, "m_id", "  not null");
      } else {
         printLine(indent, "m_id", "  null");
      }
      if (m_collection_id != null) {
         printLine(indent, "m_collection_id", "  not null");
      } else {
         printLine(indent, "m_collection_id", "  null");
      }
      
      printLine(indent, "m_filename", m_filename);
      
      if (m_metatype_id != null) {
         printLine(indent, "m_metatype_id", "  not null");
      } else {
         printLine(indent, "m_metatype_id", "  null");
      }
      
      printLine(indent, "m_primary", (new Boolean(m_primary)).toString());
      printLine(indent, "m_iszipped", (new Boolean(m_iszipped)).toString());
      printLine(indent, "m_mark_deleted", (new Boolean(m_mark_deleted)).toString());
   }

}
