package com.garsaza.transformer;

/** Internal interface that is implemented by objects handling direct reading of 
  * data saved inside RDBMS and the file system.
  */

interface RawDataFile  {

    /** This method returns the size of the data file.
     * @return length of the file.
     **/
    long getFileSize();

    /** This method returns the original data file name sent by the client. 
     @return Name of the file sent by the client.
     **/
    String getClientFilename();

    /** This method sets the data file name sent by the client. 
     @param name The file name.
     **/
    void setClientFilename(String name)
        throws InvalidNameException;

    /** This method returns the file url of the data file.
     @return file URL. 
     **/
    String getFileSystemURL();

    /** This method indicates if the file URL is an extended one **/
    boolean isExtendedFileSystemURL();

    /** This method returns the actual size of the same content inside RDBMS. 
     @return length of the file.
     **/
    long getInternalFileSize();

    /** This method sets the size of the file.
     @param size the size to be set.
     **/
    void setFileSize(long size);

    /** This method returns true if data is zipped inside RDBMS. 
     @return true/false corresponding to zipped/unzipped.
     **/
    boolean isZipped();

    /** Sets whether the saved content is to be kept zipped.
      * @param compressed if true, the saved content is zipped
    */
    void setInZipfile(boolean compressed);

    /** Returns the data in zipped form.
     */
    ZipStreamWrapper getZippedData(CommonServices service) throws TransformerException;

}
