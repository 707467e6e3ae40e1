/*
 * A persistent record tying an OCE file, identified by the Identifier held in the Persistent
 * superclass, to a Host. marshal and unmarshal handle the superclass data first and then the host
 * without a type header, so both sides must keep that order and agree on the type. populate and
 * store have empty bodies, while delete removes the record through JFOceFileStorage.
 */
package com.garsaza.transformer;

import java.io.File;

//=======================================================================
public class JFOceFile extends Persistent
{
   /**
    * Null after the no-argument constructor until setHost or unmarshal fills it.
    */
   private Host m_host;

   /**
    * Leaves identifier and host unset, for filling by unmarshal or the setters.
    */
   JFOceFile()
   {
   }

//------------------------------- constructor ---------------------------
// identifier is in the Persistent superclass
   JFOceFile(Identifier identifier, Host host)
   {
      super(identifier);

      m_host = host;
   }
//------------------------------- accessors -----------------------------
   public void setHost(Host host)
   {
      m_host = host;
   }

   //------------------------------------------------------------------------

   public Host getHost()
   {
      return m_host;
   }

   //------------------------------------------------------------------------

   public void marshal( TRCP connection )
           throws Exception
   {
      // marshal the super class first:
      super.marshal( connection );

      // marshal this class' data second, without a header
      connection.sendTransferableWithoutHeader( m_host );
   }

   //------------------------------------------------------------------------

   public void unmarshal( TRCP connection, File blob_file )
           throws Exception
   {
      // unmarshal the super class first:
      super.unmarshal( connection, blob_file );

      // unmarshal this class' data second, without a header
      m_host = (Host)connection.receiveTransferableWithoutHeader( blob_file );
   }

   //------------------------------------------------------------------------

   void populate(CommonServices commonServices, DBConnection dbconnection, Identifier identifier)
      throws TransformerException
   {
   }

   //------------------------------------------------------------------------

   void store(CommonServices commonServices)
      throws TransformerException
   {
   }

   //------------------------------------------------------------------------
   /**
    * Calling this method deletes this OCE File object from the repository.
    * @param commonServices Repository services (how to get to the db)
    * @throws TransformerException If it's not deleted.
    */
   void delete(CommonServices commonServices)
      throws TransformerException
   {
      JFOceFileStorage jfofsi = new JFOceFileStorage(commonServices);
      // Passes this object and a null second argument; any failure reaches the caller as a
      // TransformerException.
      jfofsi.deleteOCEFile( this, null );
   }

   //------------------------------------------------------------------------


   public void print(int level)
   {
      super.print(level);

      // The host is printed one level deeper than the superclass fields.
      Transferable.printTransferable(level + 1, m_host, "m_host");
   }

}
