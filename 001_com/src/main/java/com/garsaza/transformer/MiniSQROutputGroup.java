package com.garsaza.transformer;

import java.util.Date;

/**
 * A collection of MiniSQRProgramOutput objects.
 *
 * @see MiniSQRProgramOutput
 */
public class MiniSQROutputGroup extends MiniOutputGroup
{

    private static final String className = classForName("com.garsaza.transformer.MiniSQROutputGroup").getName();

    /**
     * The highest rating among the program outputs, cached after the first call. Ratings 2, 9, 4
     * give 9; no outputs or only negative ratings give 0.
     */
    int getSortRating() {
        if (derivedPublisherRating == null) {
            int maxPublisherRating = 0;

            for (int j=0; j < m_jobOutputs.size(); j++) {
                MiniSQRProgramOutput mvodc = (MiniSQRProgramOutput) m_jobOutputs.elementAt(j);
                int rating = mvodc.getSortRating();
                if (rating > maxPublisherRating)
                    maxPublisherRating = rating;
            }
            derivedPublisherRating = new Integer(maxPublisherRating);
        }
        return derivedPublisherRating.intValue();
    }

    /**
     * The latest date among the outputs, cached once found. With no outputs the result is null and
     * nothing is cached, so each call rescans.
     */
    Date getSortModificationDate() {
        if (derivedDateLastModified == null) {
            Date latestModDate  = null;
            for ( int j=0; j < m_jobOutputs.size(); j++) {
                MiniSQRProgramOutput mvodc = (MiniSQRProgramOutput) m_jobOutputs.elementAt(j);
                Date modDate = mvodc.getSortModificationDate();
                if (latestModDate == null)
                    latestModDate = modDate;
                else if (modDate.after(latestModDate))
                    latestModDate = modDate;
            }
            derivedDateLastModified = latestModDate;
        }
        return derivedDateLastModified;

    }

    /**
     * Scours the contents of the group for secure items.  Secure
     * items that are non-visible to the user whose session this
     * group is utilized will be removed from secure output collections.
     * If an output collection is emptied of versions because of this
     * pruning it is itself removed from the group.
     *
     * @throws TransformerException if there is an error performing security operations
     */
    void pruneNonVisibleSecureJobRuns() throws TransformerException {
        if (m_jobOutputs != null) {
            // The kept outputs go into a new vector so the old one can be iterated unchanged. A
            // secure output stays only if its SPF file collection list is non-null and non-empty;
            // non-secure outputs are always kept.
            MiniContainerVector oldJobOutputs = m_jobOutputs;
            m_jobOutputs = new MiniContainerVector();
            for (int j=0; j < oldJobOutputs.size(); j++) {
                MiniSQRProgramOutput mvodc = (MiniSQRProgramOutput)oldJobOutputs.elementAt(j);
                if (mvodc.getSecureMode() == true) {
                    mvodc.pruneNonVisibleSecureJobRuns();
                    // add this guy only if it has some versions left
                    MiniContainerVector childOutputs = mvodc.getVersionedSPFFileCollections();
                    if (childOutputs != null && childOutputs.size() > 0)
                        m_jobOutputs.addElement(mvodc);
                } else
                    m_jobOutputs.addElement(mvodc);
            }
        }
    }

    /**
     * Turns the checked exception into an Error so the method can be called from a static field
     * initialiser.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError (cnfe.getMessage());
        }
    }


}
