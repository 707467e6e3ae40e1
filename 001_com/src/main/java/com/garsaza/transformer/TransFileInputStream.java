/*
 * A FileInputStream over a temporary file that calls back into its TransFile on close, so the file
 * is deleted; TransFile.getStream hands one out only when the file needs cleanup.
 */
package com.garsaza.transformer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * An input stream for a temporary file that needs to be cleaned
 * up.  This processing only occurs when a temporary file has an
 * attached input stream.
 *
 * Closing the stream deletes the file.
 */
class TransFileInputStream extends FileInputStream {

    // parent
    private TransFile m_transFile;

    /**
     * Constructs a TransFileInputStream to manage the given file.
     * The close method is filtered.
     */
    public TransFileInputStream(TransFile transFile, File file)
    throws FileNotFoundException {
        super(file);

        m_transFile = transFile;
    }

    /**
     * Closes the input stream for the given file. When this occurs,
     * delete the temporary file.
     */
    public void close()
    throws IOException {
        // The handle is closed before cleanup deletes the file.
        super.close();

        m_transFile.cleanup();
    }
}
