/*
 * Runs a mini-container search within one folder scope and returns the hits with folders first. A
 * caller sets the Query and an optional folder through a constructor or refresh, and marshal sends
 * both across. On the server side, execute builds a MiniContainerList, runs makeList on the
 * folder's identifier, always closes the list and then reorders the results. When no folder was
 * given, the folder held by CommonServices is used. cleanup drops all references so the command
 * can be refilled with refresh.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * Command to query for minicontainer information.
 *
 */

public class QueryMiniContainersCommand extends RepositoryCommand {

    /**
     * Passed together with "execute" as the arguments of the bad-folder error.
     */
    private final static String className = "QueryMiniContainersCommand";

   private Query m_query;
   private FolderInf m_folder;

   private MiniContainerList m_mcList;
   private QueryResultVector m_resVector;

   /**
    * Construct a QueryMiniContainersCommand specific to the REPOSITORY_SERVER.
    */
   QueryMiniContainersCommand() { }

   /**
    * Construct a QueryMiniContainersCommand specific to search within a root.
    * @param query Query object representing the search criteria.
    */
   public QueryMiniContainersCommand(Query query) {
        refresh(query);
   }
   
   /**
    * Construct a QueryMiniContainersCommand specific to a folder hierarchy search.
    * @param query Query object representing the search criteria.
    * @param folder FolderInf object representing the search starting position.
    */
   public QueryMiniContainersCommand(Query query, FolderInf folder) {
        refresh(query, folder);
   }
   
   /**
    * Update the command for reuse (no folder scope).
    */
   public void refresh(Query query) {
        m_query = query;
        // Clears any earlier folder so that a reused command falls back to the CommonServices
        // folder in execute.
        m_folder=null;
   }

   /**
    * Update the command for reuse.
    */
   public void refresh(Query query, FolderInf folder) {
        m_query = query;
        m_folder = folder;
   }

   /**
    * @see RepositoryCommand#execute(CommonServices)
    */
   public Transferable execute(CommonServices cs) throws TransformerException {
        try {
            m_mcList = new MiniContainerList(cs, m_query);
            // If arbitrary folder scope was not set, get it from the CommonServices object
            if (m_folder == null) {
                // The fallback folder is stored in m_folder, so a later execute on this same
                // object also uses it until refresh or cleanup clears it.
                m_folder = cs.getFolder();
            }
            // Both a missing folder and a folder without an identifier are rejected, because
            // makeList needs the identifier's string form.
            if (m_folder == null ||
                m_folder.getIdentifier() == null) {
                throw new TransformerException(
                                               "ErrorMessages", ErrorMessages.m_BAD_FOLDER, new Object [] {className, "execute"});
            }
            m_resVector = m_mcList.makeList(m_folder.getIdentifier().toString());
        } catch (TransformerException e) {
            throw e;
        } finally {
            // Runs on success and on failure alike, so the list is closed even when the folder
            // check or makeList throws.
            if (m_mcList != null)
                m_mcList.close();
        }
        // put the folders at the head of the list
        if(m_resVector.size()>1){
                // A result of zero or one element needs no reordering, which also avoids copying
                // it.
                m_resVector = moveFoldersUp(m_resVector);
        }
        return m_resVector;
   }
   /**
    * This should not execute by itself.
    */
   public Transferable execute () throws TransformerException {
       return null; 
   }
   

   /**
    * puts all the MiniFolders first
    * @param rv QueryResultVector to sort
    * @return QueryResultVector sorted search results 
    */
   private QueryResultVector moveFoldersUp(QueryResultVector rv){
       // Performs a stable partition in two passes: first the folders in their original order,
       // then everything else in its original order. For example, [A, F1, B, F2] becomes [F1, F2,
       // A, B]. The new vector is sized to the input, and the truncated flag is copied separately
       // because it is not carried by the elements.
       int numElements = rv.size();
       Transferable tf;
       QueryResultVector newRV = new QueryResultVector(numElements);
      
       //first add the MiniFolders
       for(int i = 0; i < numElements; i++){
           tf = rv.elementAt(i);
           if(tf instanceof MiniFolder){
               newRV.addElement(tf);
           }
       }
      //add the rest
       for(int i = 0; i < numElements; i++){
           tf = rv.elementAt(i);
           if(!(tf instanceof MiniFolder)){
               newRV.addElement(tf);
           }
       }
       if(rv.isTruncated()) newRV.setTruncated(true);
       return newRV;
   }
   /**
    * Call parent cleanup and make object specific cleanup.
    */
    public void cleanup() {
        // execute returned this same vector to its caller, so emptying it here also empties the
        // results that caller received.
        if ( m_resVector != null ) {
            m_resVector.removeAllElements();
            m_resVector = null;
        }
        m_mcList = null;
        m_folder = null;
        m_query = null;
   }

   /**
    * Marshal the argument to the TRCP.
    * @param t transport object
    * @exception Exception
    */
   public void marshal(TRCP t) throws Exception {
        // The query is sent before the folder, and unmarshal reads them in that same order, so the
        // two methods must change together. The folder may be null when the CommonServices scope
        // is meant.
        super.marshal(t);
        t.sendTransferable(m_query);
        t.sendTransferable((Transferable)m_folder);
   }
   
   /**
    * Unmarshal the argument from the TRCP.
    * @param t transport object
    * @param tmpdir file to read from
    * @exception Exception
    */
   public void unmarshal(TRCP t, File tmpdir) throws Exception {
        super.unmarshal(t,tmpdir);
        m_query=(Query)t.receiveTransferable(tmpdir);
        m_folder=(FolderInf)t.receiveTransferable(tmpdir);
   }
   
    /**
     * Print some debug information.
     */
    public void print(int indent) {
        super.print(indent);
        Transferable.printTransferable(indent+1, m_query, "m_query");
        Transferable.printTransferable(indent+1,
                                       (Transferable) m_folder, "m_folder");
    }

   /**
    * This is not an exclusive command.
    */
   void setExclusive() { }

} // QueryMiniContainersCommand
