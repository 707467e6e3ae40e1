package com.brinera.wsearch.indexing;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.Term;

/**
 * Interface that defines operations to perform index maintenance tasks.
 */
public interface SearchIndexing {

   /**
    * Adds the given document to the index.
    *
    * @param document document descriptor
    * @param analyzer analyzer
    * @throws java.rmi.RemoteException
    * @throws IOException
    */
   void addDocument(final Document document, final Analyzer analyzer) throws RemoteException, IOException;

    /**
     * Replaces the indexed document that has the same value in field pkField as document.
     *
     * @param document document descriptor
     * @param pkField name of the field that holds the unique identifier of the document descriptor
     * @param analyzer analyzer
     * @throws RemoteException
     * @throws IOException
     */
   void replaceDocument(
        final Document document, 
        final String pkField,
        final Analyzer analyzer) throws RemoteException, IOException;
    
    
   /**
    * Deletes all documents containing the given unique term from the index.
    *
    * @param term unique term
    * @throws RemoteException
    * @throws IOException
    */
   void deleteDocuments(final Term term) throws RemoteException, IOException;

   /**
    * Deletes all documents containing the given unique terms from the index.
    *
    * @param terms unique terms
    * @throws RemoteException
    * @throws IOException
    */
   void deleteDocuments(final Term[] terms) throws RemoteException, IOException;

   /**
    * Deletes all documents containing the given unique terms from the index.
    *
    * @param terms unique terms
    * @throws RemoteException
    * @throws IOException
    */
   void deleteDocuments(final List terms) throws RemoteException, IOException;

   /**
    * Resets the index.
    *
    * @throws RemoteException
    * @throws IOException
    */
   void resetIndex() throws RemoteException, IOException;

    /**
     * Returns the document descriptors whose Uuid lies between fromUid
     * and toUid.
     *
     * @param fromUid first Uuid of the range, included
     * @param toUid end of the range, excluded; null for no upper bound
     * @return Collection of document descriptors
     * @throws RemoteException
     * @throws IOException
     */
   Collection getDocumentDescriptors(final String fromUid, final String toUid) throws RemoteException, IOException;
}
