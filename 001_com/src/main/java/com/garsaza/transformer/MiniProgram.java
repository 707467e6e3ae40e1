/*
 * A versioned container whose versions are MiniProgramVersion objects carrying a file size and a
 * client file name. addVersion builds one from its arguments and registers it, while marshal,
 * unmarshal and print add nothing to the superclass.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class MiniProgram extends MiniVersionedContainer
{
    private transient static String className = "MiniProgram";

    MiniProgram()
    {
    }

    MiniContainerVersion addVersion( int majorVersion, String minorVersion, Date dateCreated, Date dateLastModified, Date runDate, int publisherRating,
                                     long fileSize, String clientFileName )
        throws BadParameterException
    {
        // The major and minor numbers are combined into a Version, and runDate fills the
        // constructor parameter that MiniProgramVersion names expiration.
        MiniContainerVersion miniProgramVersion = new MiniProgramVersion( new Version( majorVersion, minorVersion ),
            dateCreated, dateLastModified, runDate, publisherRating, fileSize, clientFileName );

        addMiniContainerVersion( miniProgramVersion );

        return miniProgramVersion;
    }

    public void marshal( TRCP trcp ) throws Exception
    {
        super.marshal( trcp );
    }

    public void unmarshal( TRCP trcp, File f ) throws Exception
    {
        super.unmarshal( trcp, f );
    }

    public void print( int offset )
    {
        super.print( offset );
    }
}
