package com.brinera.changemgmt.rhino.util;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.rhino.RepositoryAccessException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * The representation of a Jar file containing features of the
 * Rhino Change Management Repository. It wraps a JarFile and
 * throws RepositoryAccessExceptions when reading entries fails.
 *
 */
public class RhinoJar
{
    private static final Log log = Log.getLog(RhinoJar.class);

    public static void main(String[] args)
    {
    }


    JarFile jar;

    /**
     * Creates a new RhinoJar for the given JarFile.
     * @param jar
     */
    public RhinoJar(JarFile jar)
    {
        this.jar = jar;
    }
    /**
     * reads a stream representing the entry at the given path (stored
     * inside this jar) and returns it encoded in an array of bytes.
     * @param entryPath the path of the entry in this jar to read
     * @return an array of bytes, encoding the contents of the stored entry
     * @throws RepositoryAccessException
     */
    public byte[] readEntry(String entryPath) throws RepositoryAccessException
    {
        ZipEntry entry = jar.getEntry(entryPath);
        long size = entry.getSize();
        // ByteBuffer capacity is an int, so an entry must fit in Integer.MAX_VALUE bytes.
        if (size > Integer.MAX_VALUE) {
            throw new RepositoryAccessException(
                "The size (" + size + ") of entry '" + entryPath
                + "' is larger than can be stored in a ByteBuffer");
        }

        // The buffer is sized from the entry header. put throws BufferOverflowException if the
        // stream yields more bytes than that.
        ByteBuffer buffer = ByteBuffer.allocate((int) size);
        try {
            InputStream inStream = jar.getInputStream(entry);
            // The entry is read in chunks of up to 100000 bytes. read may return fewer, so only
            // length bytes are copied each time.
            byte[] entryBuffer = new byte[100000];
            int length;
            while ((length = inStream.read(entryBuffer)) != -1) {
                buffer.put(entryBuffer, 0, length);
            }
        }
        catch (IOException e) {
            throw new RepositoryAccessException(
                "An exception was thrown while trying to read '" + entryPath
                + "' from JAR '" + jar.getName() + "'", e);
        }
        // The backing array is returned whole; its length is the entry size from the header.
        return buffer.array();
    }
    /**
     * returns an enumeration of all content-entries stored in this jar
     * @return enumeration of contents
     */
    public Enumeration entries() {
        return jar.entries();
    }
    
    /**
     * returns an inputstream for the given entry
     * @param entry
     * @return
     * @throws IOException
     */
    public InputStream getInputStream(JarEntry entry) throws IOException {
        return jar.getInputStream(entry);
    }
    /**
     * tests if the given path is existing in this JAR
     */
    public boolean containsPath(String path) {
    	// Any exception during lookup counts as not found, so this method never throws.
    	boolean found = false;
    	try {
    		found = jar.getEntry(path) != null;
    	}catch(Exception e) {}
    	
    	return found;
    }
    
    /**
     * 
     * @param path
     * @return the entry described by the given path, null if no
     * 			such entry exists
     */
    public ZipEntry getEntry(String path){
    	// Unlike containsPath, exceptions from the lookup propagate to the caller.
    	return jar.getEntry(path);
    }
}
