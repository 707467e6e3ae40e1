/*
 * Version type for a job. It passes every constructor argument, including file size and client
 * file name, straight to MiniProgramCollectionVersion and adds no fields. Marshal, unmarshal and
 * print only delegate upward, so its serialized form is the parent's.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class MiniBrioQueryJobVersion extends MiniProgramCollectionVersion
{
    private static String className = "MiniBrioQueryJobVersion"; 


    MiniBrioQueryJobVersion()
    {
        super();
    }

 
    MiniBrioQueryJobVersion(Version version, Date dateCreated,
                            Date dateLastModified, Date expiration,
                            int publisherRating, long fileSize,
                            String clientFileName)
        throws BadParameterException
    {
        // MiniBrioQueryJob.addVersion uses this constructor and then registers the new object with
        // its job.
        super(version, dateCreated, dateLastModified, expiration,
              publisherRating, fileSize, clientFileName);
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
