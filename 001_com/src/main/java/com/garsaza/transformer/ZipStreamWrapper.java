/*
 * Pairs an input stream with a count of uncompressed bytes supplied by the caller. Neither value
 * is checked or changed after construction.
 */
package com.garsaza.transformer;

import java.io.InputStream;

class ZipStreamWrapper {
   private InputStream       m_istream;
   private int               m_numUncompressedBytes;


   ZipStreamWrapper (InputStream istream, int numUncompressedBytes)
   {
      m_istream = istream;
      m_numUncompressedBytes = numUncompressedBytes;
   }


   InputStream getInputStream ()
   {
      return m_istream;
   }
   

   int getNumberOfUncompressedBytes ()
   {
      return m_numUncompressedBytes;
   }
}
