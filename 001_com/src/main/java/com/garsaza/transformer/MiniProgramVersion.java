/*
 * A container version that adds a file size and a client file name to the superclass fields. Both
 * are set by the constructor or the package-private setters and are carried through marshalling
 * after the superclass state.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class MiniProgramVersion extends MiniContainerVersion
{
    private static String className = "MiniProgramVersion";
    private long m_fileSize;
    private String m_clientFileName;

    /**
     * for unmarshalling only
     */
    MiniProgramVersion()
    {
    }

    MiniProgramVersion( Version version, Date dateCreated, Date dateLastModified, Date expiration, int publisherRating,
                        long fileSize, String clientFileName )
        throws BadParameterException
    {
        super( version, dateCreated, dateLastModified, expiration, publisherRating );

        m_fileSize = fileSize;
        m_clientFileName = clientFileName;
    }

    public long getFileSize()
    {
        return m_fileSize;
    }

    public String getClientFileName()
    {
        return m_clientFileName;
    }

    void setFileSize( long fileSize )
    {
        m_fileSize = fileSize;
    }

    void setClientFileName( String clientFileName )
    {
        m_clientFileName = clientFileName;
    }

    public void marshal( TRCP trcp ) throws Exception
    {
        super.marshal( trcp );

        // Unmarshal must read the long and then the string in this same order after the superclass
        // fields, or the stream falls out of step.
        trcp.sendlong( m_fileSize );
        trcp.sendString( m_clientFileName );
    }

    public void unmarshal( TRCP trcp, File f ) throws Exception
    {
        super.unmarshal( trcp, f );

        m_fileSize = trcp.receivelong();
        m_clientFileName = trcp.receiveString();
    }

    public void print( int offset )
    {
        super.print( offset );
        // The size is boxed as a Long for printObject, and both values are printed one level
        // deeper than the superclass output.
        printObject( offset + 1, "fileSize", new Long( m_fileSize ) );
        printObject( offset + 1, "clientFileName", m_clientFileName );
    }
}
