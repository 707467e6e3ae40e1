package com.prilenor.one.component.transport.idl;

/**
 * One piece of a file sent in sections. Nothing here checks dataLength against data.length, or
 * currentSection against maxSections.
 */
public final class IRemoteFileInfo implements org.omg.CORBA.portable.IDLEntity {

        /* the size of the remote file */
    public long fileSize = 0;

        /* the current section - used for files that are sent in smaller pieces */
    public int currentSection = 0;

        /* the max number of sections if the file is sent in smaller pieces */
    public int maxSections = 0; 

        /* the length of the data array */
    public long dataLength = 0;

           /* a smaller section of the entire file */
    public byte[] data = null;
  
    public IRemoteFileInfo () {
    }

    public IRemoteFileInfo (long _fileSize, int _currentSection, int _maxSections, long _dataLength, byte[] _data) {
        fileSize = _fileSize;
        currentSection = _currentSection;
        maxSections = _maxSections;
        dataLength = _dataLength;
        data = _data;
    }

}
