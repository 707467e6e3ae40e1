/*
 * Exception for zip file problems. Its three constructors pass straight through to
 * TransformerException, and getType reports type 61.
 */
package com.garsaza.transformer;

public class ZipFileException extends TransformerException
{

   public ZipFileException (String bundle_name, String message_key, Object[] params)
   {
      super(bundle_name, message_key, params);
   }

   public ZipFileException (String message)
   {
      super(message);
   }

   public ZipFileException ()
   {
      super();
   }
   
   public int getType ()
   {
      return 61;
   }
}
