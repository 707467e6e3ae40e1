package com.garsaza.transformer;

import java.util.Vector;

/**
 * Email objects implement this interface when they either: <UL>
 * <LI> send data as an email attachment, or </LI> <LI> they
 * have multiple email attachments </LI> </ul> 
 */
public interface EmailAttachment {

  /**
   * @return the Identifier of the data that was originally
   * sent as an email attachment.  
   */
   Identifier getEmailAttachment() ;

  /**
   * In many cases, we do not convert incoming file attachments to
   * streams.  When that is the case, return the filename of the
   * attached file.  Otherwise return null. 
   */
   String getEmailAttachmentFileName() ;

   /**
    * In many cases, we do not convert incoming file attachments to
    * streams.  When that is the case, return the size of the
    * attached file.
    */
   long getEmailAttachmentFilesize() ;


   /**
    * @return a Vector of Identifiers corresponding to multiple 
    * attached files (attachments), or null if there is only one
    * attachment or no attachment.   
    */
   Vector getMultiEmailAttachments() ;
}
