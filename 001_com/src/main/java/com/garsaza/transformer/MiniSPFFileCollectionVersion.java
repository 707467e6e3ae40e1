/*
 * A container version that holds SPF file output collections, required files, an SPF data
 * container and output options. Each output added is stamped with this version's getCVersion()
 * value as its generator unless it already has one. Two pruning steps rebuild the output vector:
 * one keeps a limited number of outputs, chosen through a sorted working copy and a last-modified
 * cutoff date; the other drops secure-mode outputs that have no HTML containers. Marshal and
 * unmarshal carry the four references in a fixed order after the superclass state.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

public class MiniSPFFileCollectionVersion extends MiniContainerVersion
{
    private static String className = "MiniSPFFileCollectionVersion";
    private MiniDataContainerVersion m_spf_container;
    private MiniContainerVector m_jobOutputs;
    private SPFOutputOptions m_spfOutputOptions;
    private MiniContainerVersionVector m_requiredFiles;

    /**
     * for unmarshalling only
     */
    MiniSPFFileCollectionVersion()
    {
    }

    MiniSPFFileCollectionVersion( Version version, Date dateCreated, Date dateLastModified, Date runDate,
                                  int publisherRating, long fileSize, String clientFileName )
        throws BadParameterException
    {
        // fileSize and clientFileName are accepted, but only the base-class values are stored.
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

    public void addJobOutput( MiniSPFFileOutputCollection jobOutput )
    {
        if ( m_jobOutputs == null ) m_jobOutputs = new MiniContainerVector();

        m_jobOutputs.addElement( jobOutput );

        // save reference to creating process
        setGeneratedBy( jobOutput );
    }

    private void setGeneratedBy( MiniSPFFileOutputCollection jobOutput )
    {
        // Only an unset generator is filled, so an output added to several versions keeps the
        // first one it was given.
        if ( jobOutput.getGeneratedBy() == null )
        {
            jobOutput.setGeneratedBy( this.getCVersion() );
        }
    }

    void addRequiredFile( MiniContainerVersion miniContainerVersion )
    {
        if ( m_requiredFiles == null ) m_requiredFiles = new MiniContainerVersionVector();
        m_requiredFiles.addElement( miniContainerVersion );
    }

    public MiniDataContainerVersion getSPFDataContainer()
    {
        return m_spf_container;
    }

    void setSPFDataContainer( MiniDataContainerVersion spf_container )
    {
        m_spf_container = spf_container;
    }

    public SPFOutputOptions getSPFOutputOptions()
    {
        return m_spfOutputOptions;
    }

    void setSPFOutputOptions( SPFOutputOptions spfOutputOptions )
    {
        m_spfOutputOptions = spfOutputOptions;
    }

    void pruneJobRuns( int nNumberToKeep )
        throws TransformerException
    {
        // A missing vector, or one already within the limit, is left untouched.
        if ( m_jobOutputs == null || m_jobOutputs.size() <= nNumberToKeep )
            return;

        ResultVector resultVector = new ResultVector( m_jobOutputs.size() );
        for ( int i = 0; i < m_jobOutputs.size(); i++ )
            resultVector.addElement( m_jobOutputs.elementAt( i ) );

        // The element at index nNumberToKeep - 1 is the last one within the limit in this sorted order.
        ResultVectorSorting.sort( resultVector, 3, false );

        // For example, with a limit of 2 and sorted dates 5,4,3,1, the cutoff is 4.
        Date cutoffdate = ((MiniContainer)resultVector.elementAt( nNumberToKeep - 1 )).getLastModifiedDate();

        // copy output
        MiniContainerVector copy = m_jobOutputs;
        // The selected element is read at index nNumberToKeep - 1, so this path relies on a limit
        // of at least 1; the rebuild then walks the original, unsorted order.
        m_jobOutputs = new MiniContainerVector( nNumberToKeep );
        for ( int i = 0; i < copy.size(); i++ )
        {
            MiniContainer jobOutput = copy.elementAt(i);
            // Every output dated on or after the cutoff qualifies, so outputs that tie at the
            // cutoff can exceed the limit, and the original order decides which are kept. With
            // cutoff 4, original dates 4, 1, 5, 4 and a limit of 2, the first 4 and the 5 are kept
            // and the loop stops.
            if ( !jobOutput.getLastModifiedDate().before( cutoffdate ) )
                m_jobOutputs.addElement( jobOutput );

            // Stopping at the limit keeps the vector to at most nNumberToKeep entries even when
            // extra outputs tie with the cutoff.
            if( m_jobOutputs.size() == nNumberToKeep )
                return;
        }
    }

    /**
     * Scrub the secure mode job outputs that are not visible because they have no html records.
     */
    void pruneNonVisibleSecureJobRuns()
        throws TransformerException
    {
        if ( m_jobOutputs == null )
            return;

        // The old vector is kept aside and a fresh one is filled, so the result keeps the original
        // order.
        MiniContainerVector jobOutputs = m_jobOutputs;
        m_jobOutputs = new MiniContainerVector();

        for( int i = 0; i < jobOutputs.size(); i++ )
        {
            // Every element is cast to MiniSPFFileOutputCollection. Non-secure outputs are always
            // kept; secure ones are kept only when getHTMLContainers returns a non-null, non-empty
            // vector.
            MiniSPFFileOutputCollection spfJobOutput = (MiniSPFFileOutputCollection)jobOutputs.elementAt( i );
            if( spfJobOutput.getSecureMode() )
            {
                Vector htmlRecords = spfJobOutput.getHTMLContainers();
                if( htmlRecords != null && htmlRecords.size() > 0 )
                {
                    m_jobOutputs.addElement( spfJobOutput );
                }
            }
            else
                m_jobOutputs.addElement( spfJobOutput );
        }
    }

    public void marshal( TRCP trcp ) throws Exception
    {
        super.marshal( trcp );

        // Unmarshal reads these four in the same order and casts each to its field type.
        trcp.sendTransferable( m_jobOutputs );
        trcp.sendTransferable( m_spfOutputOptions );
        trcp.sendTransferable( m_spf_container );
        trcp.sendTransferable( m_requiredFiles );
    }

    public void unmarshal( TRCP trcp, File f ) throws Exception
    {
        super.unmarshal( trcp, f );

        m_jobOutputs = (MiniContainerVector)trcp.receiveTransferable( f );
        m_spfOutputOptions = (SPFOutputOptions)trcp.receiveTransferable( f );
        m_spf_container = (MiniDataContainerVersion)trcp.receiveTransferable( f );
        m_requiredFiles = (MiniContainerVersionVector)trcp.receiveTransferable( f );
    }

    public void print( int offset )
    {
        super.print( offset );
        Transferable.printTransferable( offset, m_jobOutputs, "m_jobOutputs" );
        Transferable.printTransferable( offset, m_spfOutputOptions, "m_spfOutputOptions" );
        Transferable.printTransferable( offset, m_spf_container, "m_spf_container" );
        Transferable.printTransferable( offset, m_requiredFiles, "m_requiredFiles" );
    }
}
