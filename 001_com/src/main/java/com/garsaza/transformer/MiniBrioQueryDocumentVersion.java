/*
 * Models one version of a document as a read-only container version that adds a file size, a
 * client file name and a list of job outputs to the base version data. Job outputs are added one
 * at a time, and an output whose identifier text matches an existing entry replaces that entry in
 * place. The sort rating and sort modification date use the base values when there are no outputs.
 * Otherwise they are computed once from the outputs and cached in the two derived fields. Marshal
 * and unmarshal must write and read the same fields in the same order after the superclass data.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class MiniBrioQueryDocumentVersion extends MiniContainerVersion
{
    private static String className = "MiniBrioQueryDocumentVersion"; 

    private long                   m_fileSize;
    private String                 m_clientFileName;
    /**
     * Stays null until the first addJobOutput call or until unmarshal fills it, so callers of
     * getJobOutputs must handle null.
     */
    private MiniContainerVector    m_jobOutputs;

    /**
     * Cache for getSortRating; null means it has not been computed yet.
     */
    Integer derivedPublisherRating = null;

    /**
     * Cache for getSortModificationDate; null means it has not been computed yet.
     */
    Date derivedDateLastModified = null;


    MiniBrioQueryDocumentVersion()
    {
        super();
    }
 

    MiniBrioQueryDocumentVersion(Version version, Date dateCreated, 
                                 Date dateLastModified, Date expiration,
                                 int publisherRating, long fileSize,
                                 String clientFileName)
        throws BadParameterException
    {
        super(version, dateCreated, dateLastModified, expiration,
              publisherRating);

        m_fileSize       = fileSize;
        m_clientFileName = clientFileName;
    }

 
    public long getFileSize()
    {
        return m_fileSize;
    }


    void setFileSize(long fileSize)
    {
        m_fileSize = fileSize;
    }


    public String getClientFileName()
    {
        return m_clientFileName;
    }


    public MiniContainerVector getJobOutputs()
    {
        return m_jobOutputs;
    }


    /**
     * Outputs are matched by the text form of getIdentifier. A second output with the same
     * identifier text takes the first one's index instead of being appended, so list order is kept
     * and there are no duplicates.
     */
    public void addJobOutput(MiniOutputCollection jobOutput)
    {
        if (m_jobOutputs == null)
            m_jobOutputs = new MiniContainerVector();

        for (int i = 0; i < m_jobOutputs.size(); i++)
        {
            MiniOutputCollection job = (MiniOutputCollection)m_jobOutputs.elementAt(i);
            if (job.getIdentifier().toString().equals(
                                         jobOutput.getIdentifier().toString()))
            {
                m_jobOutputs.setElementAt(jobOutput, i);
                return;
            }
        }

        m_jobOutputs.addElement(jobOutput);
    }


    /**
     * With no outputs, the version's own publisher rating is returned. Otherwise the result is the
     * highest output rating, worked out on the first call and then read from the cache.
     */
    int getSortRating()
    {
        if (m_jobOutputs == null)
            return getPublisherRating();

        if (derivedPublisherRating == null)
        {
            // The maximum starts at 0, and the document's own rating is not part of this
            // comparison. Example: outputs rated 2 and 5 give 5.
            int maxRating = 0;
            for (int i = 0; i < m_jobOutputs.size(); i++)
            {
                MiniOutputCollection joboutput = 
                                        (MiniOutputCollection)m_jobOutputs.elementAt(i);
                int rating = joboutput.getPublisherRating();
                if (rating > maxRating)
                    maxRating = rating;
            }
            derivedPublisherRating = new Integer(maxRating);
        }

        return derivedPublisherRating.intValue();
    }


    Date getSortModificationDate()
    {
        if (m_jobOutputs == null)
            return getDateLastModified();

        if (derivedDateLastModified == null)
        {
            // Starting from this version's own date makes the result the latest of that date and
            // every output's last modified date.
            Date lastDate = getDateLastModified();
            for (int i = 0; i < m_jobOutputs.size(); i++)
            {
                MiniOutputCollection joboutput = 
                                        (MiniOutputCollection)m_jobOutputs.elementAt(i);
                Date date = joboutput.getLastModifiedDate();
                if (date.after(lastDate))
                    lastDate = date;
            }
            derivedDateLastModified = lastDate;
        }

        return derivedDateLastModified;
    }


    /**
     * The field order here must match unmarshal exactly: file size, then client file name, then
     * the output vector.
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendlong(m_fileSize);
        trcp.sendString(m_clientFileName);
        trcp.sendTransferable(m_jobOutputs);
    }

    public void unmarshal(TRCP trcp, File tempdir) throws Exception
    {
        super.unmarshal(trcp, tempdir);
        m_fileSize       = trcp.receivelong();
        m_clientFileName = trcp.receiveString();
        m_jobOutputs     = (MiniContainerVector)
                                       trcp.receiveTransferable(tempdir);
    }


    public void print(int indent)
    {
        super.print(indent);
        printObject(indent+1, "fileSize", new Long(m_fileSize));
        printObject(indent+1, "clientFileName", m_clientFileName);
        printTransferable(indent, m_jobOutputs, "m_jobOutputs");
    }
}
