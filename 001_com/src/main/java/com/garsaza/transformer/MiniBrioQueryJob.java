/*
 * Represents a job as a versioned program collection whose versions are MiniBrioQueryJobVersion
 * objects. addVersion builds a Version from the major and minor numbers and wraps it with the
 * dates, rating, file size and client file name. It registers the result through
 * addMiniContainerVersion and returns it. Marshalling and printing only defer to the superclass,
 * so the job adds no fields to the wire format.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class MiniBrioQueryJob extends MiniVersionedProgramCollection implements BrioQueryJobInf
{
    private static String className = "MiniBrioQueryJob";


    MiniBrioQueryJob()
    {
        super();
    }

    MiniContainerVersion addVersion(int majornum, String minornum, Date dateCreated, 
                         Date dateLastModified, Date expiration,
                         int publisherRating, 
                         long fileSize, String clientFileName)
         throws BadParameterException
    {
        Version version = new Version(majornum, minornum);
        MiniBrioQueryJobVersion brioQueryJobVersion = new MiniBrioQueryJobVersion(version,
                                   dateCreated, dateLastModified, expiration,
                                   publisherRating, fileSize, clientFileName);

        // Registration happens before the return, so the caller gets a version that already
        // belongs to this job.
        addMiniContainerVersion(brioQueryJobVersion);

        return brioQueryJobVersion;
    }

/**
 *==================================================
 *
 * Marshalling routines
 *
 *==================================================
 */

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
    }

    public void unmarshal(TRCP trcp, File tempdir) throws Exception
    {
        super.unmarshal(trcp, tempdir);
    }

    public void print(int indent)
    {
        super.print(indent);
    }

}
