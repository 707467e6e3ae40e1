/*
 * A container version that holds job outputs and required files, both in vectors created on first
 * add. Adding an output replaces, in place, any existing one with the same identifier string. Its
 * sort rating and modification date are maxima over the outputs, computed once and cached. Pruning
 * delegates to MiniOutputGroup.pruneJobRuns. Marshal and unmarshal carry both vectors after the
 * superclass state, in the same order.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class MiniProgramCollectionVersion extends MiniContainerVersion
{
    private static String className = "MiniProgramCollectionVersion";
    private MiniContainerVector m_jobOutputs;
    private MiniContainerVersionVector m_requiredFiles;

    Integer derivedPublisherRating = null;
    Date derivedDateLastModified = null;

    /**
     * for unmarshalling only
     */
    MiniProgramCollectionVersion()
    {
    }

    MiniProgramCollectionVersion( Version version, Date dateCreated, Date dateLastModified, Date runDate,
                                  int publisherRating, long fileSize, String clientFileName )
        throws BadParameterException
    {
        // Only the base-class values are stored; this constructor does not keep fileSize or
        // clientFileName.
        super( version, dateCreated, dateLastModified, runDate, publisherRating );
    }

    public MiniContainerVector getJobOutputs()
    {
        return m_jobOutputs;
    }

    public MiniContainerVersionVector getRequiredFiles()
    {
        return m_requiredFiles;
    }

    public void addJobOutput( MiniOutputCollection jobOutput )
    {
        if ( m_jobOutputs == null ) m_jobOutputs = new MiniContainerVector();

        //
        // If this collection has already been added then replace it
        //
        for( int i = 0; i < m_jobOutputs.size(); i++ )
        {
            MiniOutputCollection collection = (MiniOutputCollection)m_jobOutputs.elementAt( i );
            // Identifiers are compared through their string forms, and the replacement takes the
            // old entry's position.
            if( collection.getIdentifier().toString().equals( jobOutput.getIdentifier().toString() ) )
            {
                m_jobOutputs.setElementAt( jobOutput, i );
                return;
            }
        }

        m_jobOutputs.addElement( jobOutput );
    }

    void addRequiredFile( MiniContainerVersion miniContainerVersion )
    {
        if ( m_requiredFiles == null ) m_requiredFiles = new MiniContainerVersionVector();
        m_requiredFiles.addElement( miniContainerVersion );
    }

    int getSortRating()
    {
        // With no vector, the version's own rating is used and nothing is cached.
        if ( m_jobOutputs == null )
        {
            // no output collection, so no sorting by output collection members
            return getPublisherRating();
        }

        if ( derivedPublisherRating == null )
        {
            // Starting at 0 means an empty vector, or all-negative member ratings, yields 0 rather
            // than the version's own rating; member ratings 2, 5, 3 give 5.
            int nPublisherRating = 0;

            for ( int i = 0; i < m_jobOutputs.size(); i++ )
            {
                int nTestRating = ((MiniOutputCollection)m_jobOutputs.elementAt( i )).getPublisherRating();
                if( nTestRating > nPublisherRating )
                    nPublisherRating = nTestRating;
            }

            // Cached after the first computation, so later additions or pruning do not change the
            // returned rating.
            derivedPublisherRating = new Integer( nPublisherRating );
        }

       return derivedPublisherRating.intValue();
    }

    /**
     * Get the last modification date for sorting.
     */
    Date getSortModificationDate()
    {
        if ( m_jobOutputs == null )
        {
            // no output collection, so no sorting by output collection members
            return getDateLastModified();
        }

        if ( derivedDateLastModified == null )
        {
            // Starts from the version's own date, so the result is never earlier than it; a member
            // wins only if it is strictly later.
            Date maxModificationDate = getDateLastModified();

            for ( int i = 0; i < m_jobOutputs.size(); i++ )
            {
                Date nTestDateLastModified = ((MiniOutputCollection)m_jobOutputs.elementAt( i )).getLastModifiedDate();
                if( nTestDateLastModified.after( maxModificationDate ) )
                    maxModificationDate = nTestDateLastModified;
            }

            derivedDateLastModified = maxModificationDate;
        }

       return derivedDateLastModified;
    }

    void pruneJobRuns( int nNumberToKeep )
        throws TransformerException
    {
        // Pruning replaces the vector; the cached rating and date fields are left as they are.
        m_jobOutputs = MiniOutputGroup.pruneJobRuns( m_jobOutputs, nNumberToKeep );
    }

    public void marshal( TRCP trcp ) throws Exception
    {
        super.marshal( trcp );

        // Both vectors are sent and received in this order, after the superclass fields.
        trcp.sendTransferable( m_jobOutputs );
        trcp.sendTransferable( m_requiredFiles );
    }

    public void unmarshal( TRCP trcp, File f ) throws Exception
    {
        super.unmarshal( trcp, f );

        m_jobOutputs = (MiniContainerVector)trcp.receiveTransferable( f );
        m_requiredFiles = (MiniContainerVersionVector)trcp.receiveTransferable( f );
    }

    public void print( int offset )
    {
        super.print( offset );
        Transferable.printTransferable( offset, m_jobOutputs, "m_jobOutputs" );
        Transferable.printTransferable( offset, m_requiredFiles, "m_requiredFiles" );
    }
}
