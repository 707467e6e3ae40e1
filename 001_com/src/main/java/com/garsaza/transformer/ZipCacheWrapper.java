package com.garsaza.transformer;

import java.util.zip.ZipFile;

/**
 * Pairs a UUID with its zip file; equals compares against a UUID string.
 */
class ZipCacheWrapper {
   private String     m_uuid;
   private ZipFile    m_zip;


   ZipCacheWrapper (String uuid, ZipFile zip)
   {  
      m_uuid = uuid;
      m_zip  = zip;
   } 


   ZipFile getZipFile ()
   {
      return m_zip;
   }


   String getUUID ()
   {
      return m_uuid;
   }


   /**
    * Only a String equal to the UUID matches. Another wrapper is never equal, even one holding the
    * same UUID.
    */
   public boolean equals (Object obj)
   {
      if (obj == null)
      {
         return false;
      }

      if (!(obj instanceof String))
      {
         return false;
      }

      return m_uuid.equals ((String)obj);
   }
}
