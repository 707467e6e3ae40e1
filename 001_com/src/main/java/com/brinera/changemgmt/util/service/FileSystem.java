/*
 * Routes file creation, the platform path separator and writing bytes to a stream through instance
 * methods over java.io.
 */
package com.brinera.changemgmt.util.service;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class FileSystem
{
    public File getFile(String name)
    {
        return new File(name);
    }
    
    public String getSeparator()
    {
        return File.separator;
    }
    
    /**
     * Writes the whole array but neither flushes nor closes out; that stays with the caller.
     */
    public void writeBytesToStream(OutputStream out, byte[] b) throws IOException
    {
        out.write(b);
    }
}
