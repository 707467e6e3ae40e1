package com.brinera.changemgmt.bqy.dom;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.reader.Parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A DocumentFactory which can be used to load different file types.
 */
public class DocumentFactory
{
    private static final Log log = Log.getLog(DocumentFactory.class);

    private File tempDirectory;

    // Map<Document, File>
    private Map tempFiles;

    /**
     * A null directory makes temp copies go to the system default temp directory.
     */
    public DocumentFactory(File tempDirectory)
    {
        this.tempDirectory = tempDirectory;

        tempFiles = new HashMap();
    }

    public DocumentFactory()
    {
        this(null);
    }
    
    /**
     * Quick way of loading a file.  Uses all default values.
     * 
     * @param path  The path of the file to open.
     * @return The BQY Document.
     * @throws DomException If anything goes wrong.
     */
    public static BqyDocument loadBqyDocument(String path) throws DomException
    {
        // The static loaders never copy the file and never set a factory on the document, so
        // closing such a document touches no temp file.
        return Parser.parseBqyDocument(new File(path), false);
    }
    
    /**
     * Quick way of loading a file.  Uses all default values.
     * 
     * @param path  The path of the file to open.
     * @return The OCE Document.
     * @throws DomException If anything goes wrong.
     */
    public static OceDocument loadOceDocument(String path) throws DomException
    {
        return Parser.parseOceDocument(new File(path), false);
    }

    /**
     * Loads the BQY document at the provided path without loading all
     * nodes. The BQY document returned will know which DocumentFactory
     * created it.
     * 
     * @param path  The location of the BQY file to load.
     * @param copy  If TRUE, then the document will not be used, but
     *              rather a copy of it.
     * @return The BQYDocument at the location.
     * @throws DomException If anything goes wrong.
     */
    public BqyDocument loadBqyDocument(String path, boolean copy) throws DomException
    {
        return loadBqyDocument(path, false, copy);
    }

    /**
     * Loads the BQY document at the provided path. The BQY document
     * returned will know which DocumentFactory created it.
     * 
     * @param path      The location of the BQY file to load.
     * @param parseRaw  Whether all nodes of the document are loaded.
     * @param copy      If TRUE, then the document will not be used, but
     *                  rather a copy of it.
     * @return The BQYDocument at the location.
     * @throws DomException If anything goes wrong.
     */
    public BqyDocument loadBqyDocument(String path, boolean parseRaw, boolean copy)
        throws DomException
    {
        // Load the document
        log.debug("Loading BQY Document: " + path + " [AllNodes: " +
            parseRaw + ", CreateCopy: " + copy + "]");
        
        File file;
        if (copy)
        {
            // copy it to a temp file and load that
            try
            {
                // The document is parsed from a private copy, so the file at path is only read.
                file = copyToTempFile(path);
            }
            catch (IOException e)
            {
                log.error("Copy of " + path + " to TMP file threw an IOException ", e);
                throw new DomException("Copy of "+path+" to TMP file threw an IOException ",e);
            }
        }
        else
            file = new File(path);

        BqyDocument doc = Parser.parseBqyDocument(file, parseRaw);
        // Only copies are tracked, so close and closeDocument never delete the caller's file.
        if (copy)
            tempFiles.put(doc, file);
        
        // Lets Document.close call back into closeDocument.
        doc.setFactory(this);
        
        return doc;
    }

    /**
     * Loads the OCE document at the provided path without loading all
     * nodes. The OCE document returned will know which DocumentFactory
     * created it.
     * 
     * @param path  The location of the OCE file to load.
     * @param copy  If TRUE, then the document will not be used, but
     *              rather a copy of it.
     * @return The OCEDocument at the location.
     * @throws DomException
     */
    public OceDocument loadOceDocument(String path, boolean copy)
        throws DomException
    {
        return loadOceDocument(path, false, copy);
    }
    
    /**
     * Loads the OCE document at the provided path. The OCE document
     * returned will know which DocumentFactory created it.
     * 
     * @param path      The location of the OCE file to load.
     * @param parseRaw  Whether all nodes of the document are loaded.
     * @param copy      If TRUE, then the document will not be used, but
     *                  rather a copy of it.
     * @return The OCEDocument at the location.
     * @throws DomException
     */
    public OceDocument loadOceDocument(String path, boolean parseRaw, boolean copy)
        throws DomException
    {
        // Load the document
        log.debug("Loading OCE Document: " + path + " [AllNodes: " +
            parseRaw + ", CreateCopy: " + copy + "]");
        
        File file;
        if (copy)
        {
            // copy it to a temp file and load that
            try
            {
                file = copyToTempFile(path);
            }
            catch (IOException e)
            {
                log.error("Copy of " + path + " to TMP file threw an IOException", e);
                throw new DomException("Copy of " + path + " to TMP file threw an IOException", e);
            }
        }
        else
            file = new File(path);

        OceDocument doc = Parser.parseOceDocument(file, parseRaw);
        if (copy)
            tempFiles.put(doc, file);
        
        doc.setFactory(this);
        
        return doc;
    }

    /**
     * Closes all open documents loaded by this factory, and removes
     * temporary files.
     * 
     * @throws IOException If anything goes wrong.
     */
    public void close() throws IOException
    {
        // Each entry is removed before doc.close. That close calls closeDocument, which would
        // otherwise change the map during this iteration and break it; with the entry gone it
        // finds nothing, and the temp file is deleted here instead.
        Iterator it = tempFiles.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry)it.next();
            Document doc = (Document)entry.getKey();
            File tempFile = (File)entry.getValue();
            it.remove();
            
            doc.close();
            
            tempFile.delete();
        }
    }

    /**
     * Deletes the temp copy of a document loaded with copy set, and forgets it. It does nothing
     * for documents this factory did not copy.
     */
    public void closeDocument(Document doc)
    {
        if (tempFiles.containsKey(doc))
        {
            ((File)tempFiles.get(doc)).delete();
            tempFiles.remove(doc);
        }
    }

    private File copyToTempFile(String path) throws IOException
    {
        // The name starts with "DocumentTemp" and has no suffix, since the suffix is empty rather
        // than null.
        File tempFile =
            File.createTempFile("DocumentTemp", "", tempDirectory);
        
        FileInputStream inStream = new FileInputStream(path);
        try
        {
            byte[] buf = new byte[2048];
            int count;
        
            FileOutputStream outStream = new FileOutputStream(tempFile);
            try
            {
                for(;;)
                {
                    count = inStream.read(buf);
                    if (count < 0)
                        break;
                    outStream.write(buf, 0, count);
                }
            }
            finally
            {
                outStream.close();
            }
        }
        finally
        {
            inStream.close();
        }
        
        return tempFile;
    }
}
