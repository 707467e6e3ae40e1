package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

import java.io.InputStream;

/**
 * Archiveable is an interface for objects whose data can be set,
 * read back as a stream and saved to a file.
 */

public interface Archiveable {
    /**
     * Sets the data of this object.
     * 
     * @param anData
     *            String instance to get data from
     */

    public void setData (String anData)
      throws BaseException;
   
    /**
     * @param anData
     *            byte [] instance to get data from
     */

    public void setData (byte [] anData)
      throws BaseException;
    
    /**
     * This method returns an input stream containing the data for this instance
     *  
     * @return InputStream instance to return data
     */

    public InputStream getData ()
      throws BaseException;
    
     /**
     * Saves the contents of this object to a file.
     * 
     * @param aFileName
     *            String instance representing the file path
     * @param aThisExists
     *            boolean flag
     */
   
    public void saveContentsToFile(String aFileName, boolean aThisExists)
      throws BaseException;
}
