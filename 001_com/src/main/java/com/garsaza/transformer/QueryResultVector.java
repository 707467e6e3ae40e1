/*
 * Holds search results as a ResultVector and edits them in place. It can sort by a column, trim
 * versions or job runs on each versioned entry, and remove entries that secure mode leaves empty.
 * Each pruning method first follows MiniLink chains to the referenced container, so a link is
 * judged by what it points to. Sorting is delegated to a ResultVectorSorting that is bound to this
 * vector and created on first use.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 * Class for holding and sorting the results of a
 * <CODE>QueryMiniContainersCommand</CODE>.
 *
 */

public class QueryResultVector extends ResultVector {

   private ResultVectorSorting m_sort;

   /**
    * No-arg constructor
    */
   public QueryResultVector()
   {
      super();
   }
   
   /**
    * Constructor
    * @param inSize Size of the underlying <CODE>Vector</CODE>.
    */
   public QueryResultVector(int inSize)
   {
      super(inSize);
   }

   /**
    * Method sort
    * sorts the vector in place based on the passed in column
    * @param column The column on which to sort.
    * @param ascending Whether the sort is ascending.
    * @exception TransformerException
    */
    public void sort (int column, boolean ascending)  
    throws TransformerException {

        // Created on the first sort and bound to this vector, so later sorts reuse it and see the
        // current contents.
        if (m_sort == null) {
            m_sort = new ResultVectorSorting(this);
        }
        m_sort.sort(column, ascending);
    }

   void pruneVersions(int numVers){
      // Zero is treated as 1, so at least one version is kept per container. Entries that do not
      // resolve to a MiniVersionedContainer are left alone.
      if(numVers==0) numVers=1;
      MiniContainer mc;
      for(int i=0;i<this.size();i++){
         mc = (MiniContainer)elementAt(i);
         // Follows a chain of links of any length down to the final referenced container.
         while(mc instanceof MiniLink){
            mc = ((MiniLink)mc).getReferencedContainer();
         }
            
         if (mc instanceof MiniVersionedContainer){
            ((MiniVersionedContainer)mc).prune(numVers);
         }
      }
   }

    void pruneJobRuns(int numRuns) throws TransformerException {
        // Follows the same rule as pruneVersions: zero means keep one run. Only the four listed
        // kinds of container are pruned, and any other entry is left untouched.
        if (numRuns==0) numRuns=1;
        Transferable next;
        for (int i=0;i<this.size();i++){
            next = elementAt(i);
            while (next instanceof MiniLink){
                next = ((MiniLink)next).getReferencedContainer();
            }
            if (next instanceof MiniVersionedProgramCollection){
                ((MiniVersionedProgramCollection)next).pruneJobRuns(numRuns);
            } else if (next instanceof MiniSQRProgram) {
                ((MiniSQRProgram)next).pruneJobRuns(numRuns);
            } else if (next instanceof MiniOutputGroup) {
                ((MiniOutputGroup)next).pruneJobRuns(numRuns);
            } else if (next instanceof MiniVersionedSPFFileCollection) {
                ((MiniVersionedSPFFileCollection)next).pruneJobRuns(numRuns);
            }
        }
    }


    void pruneNonVisibleSecureJobRuns(boolean hideNoOwnerVersions)
            throws TransformerException {

        boolean prune = false;
        boolean isDoc2 = false;
        boolean baseContainerSecureAndHidden_FlagToPrune = false;

        // Surviving entries are collected here and copied back at the end, so removals never shift
        // indexes while the loop is running.
        ResultVector prunedTransferables = new ResultVector();

        for (int i=0;i<this.size();i++){
            baseContainerSecureAndHidden_FlagToPrune = false;
            prune = false;
            isDoc2 = false;
            Transferable next = elementAt(i);

            // A link is kept as the link itself. Setting the flag stops its resolved container
            // from also being added at the end, though that target's job runs are still pruned
            // below. As a result, a link is never removed, even when its target ends up empty.
            if(next instanceof MiniLink){
                baseContainerSecureAndHidden_FlagToPrune = true;
                isDoc2 = true;
                prunedTransferables.addElement(next);
            }

            // Follow the links to the referenced container
            while (next instanceof MiniLink){
                next = ((MiniLink)next).getReferencedContainer();
            }

            if (next instanceof MiniVersionedSPFFileCollection) {
                if (((MiniVersionedSPFFileCollection) next).getSecureMode()) {
                    // A collection with no program output ID counts as a hidden run. The condition
                    // holds whenever the collection has an output ID, and for hidden runs only
                    // when hideNoOwnerVersions is set. For example, with hideNoOwnerVersions false
                    // and no output ID, the collection is neither pruned nor removed.
                    boolean hiddenRun = (((MiniVersionedSPFFileCollection) next).getSQRProgramOutputID() == null);
                    if ((hideNoOwnerVersions && hiddenRun) || (!hiddenRun)) {
                        ((MiniVersionedSPFFileCollection) next).pruneNonVisibleSecureJobRuns();
                        // Once pruning leaves no versions, the collection is dropped from the
                        // results.
                        if (((MiniVersionedSPFFileCollection)next).getVersionCount() == 0) baseContainerSecureAndHidden_FlagToPrune = true;
                    }
                }
            } else if (next instanceof MiniSQRProgram) {
                // Secure programs have their runs pruned but are always kept.
                if (((MiniSQRProgram)next).getSecureMode()) {
                    ((MiniSQRProgram)next).pruneNonVisibleSecureJobRuns();
                }
            } else if (next instanceof MiniSPFFileOutputCollection) {
                if (((MiniSPFFileOutputCollection)next).getSecureMode()) {
                    Vector miniHTMLColl = ((MiniSPFFileOutputCollection)next).getHTMLContainers();
                    // A secure output collection with no HTML containers is dropped; it is not
                    // pruned itself.
                    if (miniHTMLColl == null || miniHTMLColl.size()==0) {
                        baseContainerSecureAndHidden_FlagToPrune = true;
                    }
                }
            } else if (next instanceof MiniSQRProgramOutput) {
                if (((MiniSQRProgramOutput)next).getSecureMode()) {
                    ((MiniSQRProgramOutput)next).pruneNonVisibleSecureJobRuns();
                    MiniContainerVector miniSPFFileCollVec = ((MiniSQRProgramOutput)next).getVersionedSPFFileCollections();
                    if (miniSPFFileCollVec == null || miniSPFFileCollVec.size()==0)  baseContainerSecureAndHidden_FlagToPrune = true;
                }
            } else if (next instanceof MiniSQROutputGroup) {
                ((MiniSQROutputGroup)next).pruneNonVisibleSecureJobRuns();
                // Output groups and SPF groups are pruned whatever their secure mode, and are
                // dropped when no job outputs remain.
                MiniContainerVector miniProgOutputVec =  ((MiniSQROutputGroup)next).getJobOutputs();
                if (miniProgOutputVec == null || miniProgOutputVec.size()==0)  baseContainerSecureAndHidden_FlagToPrune = true;
            } else if (next instanceof MiniSPFGroup) {
                ((MiniSPFGroup)next).pruneNonVisibleSecureJobRuns();
                MiniContainerVector miniProgOutputVec = ((MiniSPFGroup)next).getJobOutputs();
                if (miniProgOutputVec == null || miniProgOutputVec.size()==0)  baseContainerSecureAndHidden_FlagToPrune = true;
            }

            // Non-link entries that survive are added as their own object.
            if(!baseContainerSecureAndHidden_FlagToPrune) prunedTransferables.addElement(next);
        }     
        // The vector is emptied and refilled, so callers holding this QueryResultVector see the
        // pruned contents in their original order.
        removeAllElements();
        for(int i=0;i<prunedTransferables.size();i++){
            addElement(prunedTransferables.elementAt(i));
        }
    }

}
