package com.garsaza.transformer;

import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

//
// Transferable wrapper around a data stream result, backed by a file,
// an input stream or a received TransFile.
//
public class ResultInputStream extends Transferable {
    private File                    m_file;             // entire stream as a file
    private boolean                 m_okToRename;
    private InputStream             m_inputstream;      // stream
    /**
     * -1 means the size is unknown. length() returns this value unchanged.
     */
    private long                    m_streamsize = -1;  // size of stream
    private TransFile               m_transFile;        // stream in another form...
    private boolean                 m_allowRenaming;
    private boolean                 m_useSocketIO;
    /**
     * Read once at class load. Boolean.getBoolean is true only when the system property "compress"
     * equals "true", ignoring case.
     */
    private static boolean          m_compress = Boolean.getBoolean("compress");

    // Buffer size used when copying stream data
    public  final static int DATA_BLOCK_SIZE = 8192;

    /**
     * Every source is left null. unmarshal() later supplies m_transFile and the size.
     */
    ResultInputStream() {
        m_file          = null;
        m_inputstream   = null;
        m_transFile     = null;
        m_useSocketIO   = false;
        m_okToRename    = false;
        m_streamsize    = -1;
    }

    public ResultInputStream(File file) throws BadParameterException {
        this(file, false);
    }

    /**
     * Allows setOkToRename(). Until it is called with true, getFile() hands out a temporary copy
     * rather than this file. File.length() gives 0 for a file that does not exist.
     */
    ResultInputStream(File file, boolean useSocketIO) throws BadParameterException {
        m_file          = file;
        m_useSocketIO   = useSocketIO;
        m_allowRenaming = true;
        if (m_file != null) {
            m_streamsize = file.length();
        }
    }

    /**
     * Renaming is disabled, so setOkToRename() has no effect. getFile() spools this stream to a
     * temporary file.
     */
    public ResultInputStream(InputStream is, int streamSize, boolean useSocketIO) 
        throws BadParameterException {
        this.m_inputstream   = is;
        this.m_streamsize    = (long)streamSize;
        this.m_useSocketIO   = useSocketIO;
        this.m_allowRenaming = false;
    }

    //
    // Closes any open stream.  Returns the error message if closing
    // failed, null otherwise.  An underlying file is not deleted.
    //
    public String close() {
        String err = null;
        try {
            if (m_transFile != null) {
                m_transFile.closeStream();
            }
            if (m_inputstream != null) {
                m_inputstream.close();
            }
        } catch (IOException ioe) {
            err = ioe.getMessage();
        }
        return err;
    }

    //
    //  This call returns the file object associated with this object.
    //
    public File getFile() throws TransformerException {
        return getFile(null);
    }
    //
    //  This call returns the file object associated with this object.
    //
    public File getFile(File dir) throws TransformerException {
        // If we don't have a file object, try to create one
        if ((m_file == null) && (m_transFile != null)) {
            try {
                m_file = m_transFile.getFile();
            } catch (IOException ioe) {
                throw new TransformerException(ioe.getMessage());
            }
        } else if ((m_file == null) && (m_transFile == null) && (m_inputstream != null)) {
            BufferedInputStream bis = null;
            FileOutputStream    fos = null;
            try {
                // m_inputstream is non-null here, so getStream() returns it, and the copy reads it
                // to the end.
                bis = new BufferedInputStream(getStream());
                dir = getTempDirectory(dir);
                m_file = new File(dir, TRCP.tempFileName());
                fos = new FileOutputStream(m_file);
                int len;
                byte[] bytes = new byte[DATA_BLOCK_SIZE];
                while ((len = bis.read(bytes, 0, DATA_BLOCK_SIZE)) != -1) {
                    fos.write(bytes, 0, len);
                }
                fos.close();
            } catch (java.io.IOException ioe) {
                throw new TransformerException(ioe.getMessage());
            }
        }

        // If we don't have a file, it's an error!!
        if (m_file == null) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_FILE_OBJECT_NULL);
        }

        // If the original file may not be handed out directly,
        // return a copy of it instead
        if ((!m_okToRename)       && 
            (m_transFile == null) && 
            (m_inputstream    == null)) {
            try {
                dir = getTempDirectory(dir);
                File tmpFile = new File(dir, TRCP.tempFileName());
                TRCP.copyFile(m_file, tmpFile);
                if (tmpFile != null) {
                    return (tmpFile);
                }
            } catch (java.io.IOException ioe) {
                throw new TransformerException(ioe.getMessage());
            }
        }

        return m_file;
    }

    // Return a temp directory for creating temporary files
    private File getTempDirectory(File dir) throws TransformerException {
        // With no directory given, the TRCP temp directory is used, then the current directory.
        if (dir == null) {
            dir = getTempDirectory();
        }
        // The directory must exist and be writable
        if (!dir.exists() || 
            !dir.isDirectory() || 
            !dir.canWrite()) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DIRECTORY_NA);
        }
        return dir;
    }

    // Try to find a temp directory for creating temporary files
    private File getTempDirectory() {
        File dir = TRCP.getTempDirectory();
        if (dir == null) {
            if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
                DebugLog.FILE_TRANSPORT.debug("ResultInputStream.getFile - unable to acquire TRCP temp directory - using current directory instead");
            }
            return new File("."+File.separator);           
        } 

        return dir;
    }

    //
    // This call returns stream object content associated with this object.
    //
    public InputStream getStream() throws TransformerException {
        // If we don't have a input stream, try to create one
        if ((m_inputstream == null) && (m_transFile != null)) {
            try {
                m_inputstream = m_transFile.getStream();
            } catch (IOException ioe) {
                throw new TransformerException(ioe.getMessage());
            }
        }
        // If we don't have a inputstream, but do have a file, get one!
        if ((m_inputstream == null) && (m_file != null)) {
            try {
                // If the file cannot be opened, getStream() returns null instead of throwing.
                m_inputstream = new BufferedInputStream(new FileInputStream(m_file), DATA_BLOCK_SIZE);
            } catch (IOException ioe) {
                m_inputstream = null;
            }
        }

        return m_inputstream;
    }

    //
    //  This call returns a byte array of the data associated with the stream
    //
    public byte[] getBytes() throws TransformerException {
        try {
            // Reads from wherever the cached stream currently stands.
            return (SimpleUtility.streamToBytes(getStream()));
        } catch (IOException ioe) {
            throw new TransformerException(ioe.getMessage());
        }
    }

    //
    //  This returns the size of the stream.  If the stream could not be
    //  determined, a -1 is returned.
    //
    public long length() {
        return m_streamsize;
    }

    /**
     * Write order: base header, TransFile, then size. unmarshal() reads in this same order. A
     * stream-backed size is narrowed to int, so -1 stays -1.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        if (m_transFile != null) {
            trcp.sendTransferableWithoutHeader(m_transFile);
        } else if (m_file != null) {
            trcp.sendTransferableWithoutHeader(new TransFile(m_file, m_compress, m_okToRename, m_useSocketIO));
        } else {
            trcp.sendTransferableWithoutHeader(new TransFile(m_inputstream, 
                                                             (int)m_streamsize, 
                                                             m_compress,
                                                             m_okToRename,
                                                             m_useSocketIO));
        }
        trcp.sendlong(m_streamsize);
    }

    /**
     * setOkToRename determines whether a file will be copied to another file
     * upon a call to getFile().  If true, then the file is used without 
     * copying.  Ignored unless renaming is allowed for this object.
     *
     */
    public void setOkToRename(boolean ok) {
        if (m_allowRenaming)
            m_okToRename = ok;
    }

    /**
     * After this, m_file and m_inputstream are derived lazily from the received TransFile.
     */
    public void unmarshal(TRCP trcp, File dir) throws Exception {
        super.unmarshal(trcp, dir);
        m_transFile = (TransFile)trcp.receiveTransferableWithoutHeader(dir);
        m_streamsize = trcp.receivelong();
    }

}
