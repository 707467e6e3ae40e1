/*
 * Holds the source of a file transfer: either an in-memory byte stream with no file, or a stream
 * opened on a file together with that file, so getFile returning null tells the two cases apart.
 */
package com.garsaza.transformer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;

// Transmittable file stream

class TransStream implements Serializable 
{ 
    private InputStream m_inputstream;
    private File m_file;

    TransStream(ByteArrayInputStream inputstream)
    {
        m_inputstream = inputstream;
        m_file = null;
    }

    TransStream(File file) throws TransformerException
    {
        // A null file leaves both stream and file null rather than failing.
        if ( file == null )
        {
            m_inputstream = null;
            m_file = null;
        }
        else
        {
            try
            {
                m_inputstream = new FileInputStream(file);
                m_file = file;
            }
            catch ( FileNotFoundException e )
            {
                // The missing file is reported through the ErrorMessages bundle with the class
                // name, "<init>" and the underlying message as parameters.
                throw new TransformerException("ErrorMessages",
                                               ErrorMessages.m_FILE_NOT_FOUND,
                                               new String[] {"TransStream",
                                                             "<init>",
                                                             e.getMessage()});
            }
        }
    }

    InputStream getStream() 
    { 
        return m_inputstream; 
    }

    File getFile()
    {
        return m_file;
    }
}
