/*
 * Holds a vector of job outputs, created on first add, and derives sort keys from it: the greatest
 * name, the latest creation date and the latest run date among the members. Each key is computed
 * on first request and then cached in a field. Subclasses supply the rating and modification-date
 * keys. Pruning copies the outputs into a ResultVector, sorts it, cuts it after a given number of
 * distinct runs, and rebuilds the vector in its original order from the survivors. Marshal and
 * unmarshal carry the vector after the superclass state.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public abstract class MiniOutputGroup extends Transferable
{
    private transient static final String className = MiniOutputGroup.class.getName();

    protected MiniContainerVector m_jobOutputs;
    protected Integer derivedPublisherRating = null;
    protected Date derivedDateLastModified = null;
    protected String derivedName = null;
    protected Date derivedCreationDate = null;
    protected Date derivedRunDate = null;

    MiniOutputGroup()
    {
    }

    public MiniContainerVector getJobOutputs()
    {
        return m_jobOutputs;
    }

    public void addJobOutput( MiniContainer jobOutput )
    {
        // The vector is created on the first add, so getJobOutputs returns null until then.
        if ( m_jobOutputs == null ) m_jobOutputs = new MiniContainerVector();

        m_jobOutputs.addElement( jobOutput );
    }

    abstract int getSortRating();

    abstract Date getSortModificationDate();

    /**
     * Get the name for sorting.
     */
    String getSortName()
    {
        // The result is cached after the first call, so outputs added or pruned later do not
        // change it; a null result from an empty vector is recomputed on each call.
        if ( derivedName == null )
        {
            String name = null;
            for ( int i = 0; i < m_jobOutputs.size(); i++ )
            {
                String collName = m_jobOutputs.elementAt( i ).getName();

                // Keeps the lexicographically greatest name by String.compareTo, so "beta" wins
                // over "alpha"; on equal names the earlier entry stays.
                if( name == null || collName.compareTo( name ) > 0 )
                    name = collName;                    
            }
            derivedName = name;
        }
        return derivedName;
    }

    /**
     * Get the date created for sorting.
     */
    Date getSortCreationDate()
    {
        if ( derivedCreationDate == null )
        {
            Date date = null;
            for ( int i = 0; i < m_jobOutputs.size(); i++ )
            {
                Date collDate = m_jobOutputs.elementAt( i ).getDateCreated();

                // Strict after() means the latest date wins and ties keep the first one found.
                if( date == null || collDate.after( date ) )
                    date = collDate;
            }
            derivedCreationDate = date;
        }
       return derivedCreationDate;
    }

    /**
     * Get the date run for sorting.
     */
    Date getSortRunDate()
    {
        if ( derivedRunDate == null )
        {
            Date date = null;
            for ( int i = 0; i < m_jobOutputs.size(); i++ )
            {
                Date collDate = m_jobOutputs.elementAt( i ).getSortRunDate();

                if( date == null || collDate.after( date ) )
                    date = collDate;
            }
            derivedRunDate = date;

        }
       return derivedRunDate;
    }

    void pruneJobRuns( int numberToKeep )
        throws TransformerException
    {
        // Replaces the vector with the pruned result, which is the same instance when no pruning
        // was needed.
        m_jobOutputs = pruneJobRuns( m_jobOutputs, numberToKeep );
    }

    static MiniContainerVector pruneJobRuns( MiniContainerVector jobOutputs, int numberToKeep )
        throws TransformerException
    {
        // Nothing is pruned when there are no outputs or no more than numberToKeep of them;
        // otherwise a sorted working copy decides which entries survive.
        if ( jobOutputs != null && jobOutputs.size() > numberToKeep )
        {
            ResultVector resultVector = new ResultVector( jobOutputs.size() );
            for ( int i = 0; i < jobOutputs.size(); i++ )
                 resultVector.addElement( jobOutputs.elementAt(i) );

            ResultVectorSorting.sort( resultVector, 7, false );

            findCutoff( resultVector, numberToKeep );

            // copy output
            MiniContainerVector copy = jobOutputs;
            jobOutputs = new MiniContainerVector( resultVector.size() );
            // Rebuilds from the unsorted original so survivors keep their original order;
            // membership in the truncated resultVector decides which stay.
            for ( int i = 0; i < copy.size(); i++ )
            {
                MiniContainer jobOutput = copy.elementAt(i);
                if ( resultVector.contains( jobOutput ) )
                {
                    jobOutputs.addElement( jobOutput );
                }
            }
        }
        return jobOutputs;
    }

    /**
     * Counts distinct runs in the sorted vector and cuts off the vector after numberToKeep
     * distinct runs are represented.
     */
    private static void findCutoff( ResultVector resultVector, int numberToKeep )
    {
        String nLastRunKey = null;
        int nDistinctRuns = 0;

        int size = resultVector.size();
        for ( int i = 0; i < size; i++ )
        {
            MiniContainer miniContainer = (MiniContainer)resultVector.elementAt( i );

            String nInternalKey = null;
            if( miniContainer instanceof MiniOutputCollection )
                if ( ((MiniOutputCollection)miniContainer).getRunId() != null )
                    nInternalKey = ((MiniOutputCollection)miniContainer).getRunId().toString();

            // A new run starts when the key differs from the previous one or either key is null,
            // so every output without a run id counts as its own run. With keys A, A, B, null and
            // numberToKeep 2, A and B give two runs; at null the count already equals 2, so the
            // vector is cut to size 3.
            if ( nLastRunKey == null || nInternalKey == null || !nLastRunKey.equals( nInternalKey ) )
            {
                if ( nDistinctRuns == numberToKeep )
                {
                    resultVector.setSize( i );
                    return;
                }
                nLastRunKey = nInternalKey;
                nDistinctRuns++;
            }
        }
    }

    public void marshal( TRCP trcp ) throws Exception
    {
        super.marshal( trcp );

        // Unmarshal must receive the vector in the same position, after the superclass fields.
        trcp.sendTransferable( m_jobOutputs );
    }

    public void unmarshal( TRCP trcp, File f ) throws Exception
    {
        super.unmarshal( trcp, f );

        m_jobOutputs = (MiniContainerVector)trcp.receiveTransferable( f );
    }

    public void print( int offset )
    {
        super.print( offset );
        Transferable.printTransferable( offset + 1, m_jobOutputs, "m_jobOutputs" );
    }
}
