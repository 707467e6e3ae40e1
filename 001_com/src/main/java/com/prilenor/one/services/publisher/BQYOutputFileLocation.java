/*
 * Describes where BQY output files go, either as a directory given by a Uuid path plus a String
 * alias or as an FTP address with user and password; every accessor may throw
 * UnauthorizedException.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Described;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;

/**
 * Describes where BQY output files are placed: a directory path and alias, or an FTP location.
 */
public interface BQYOutputFileLocation extends Described 
{
    public String getDirectoryAlias() throws UnauthorizedException;
    public Uuid getDirectoryPath() throws UnauthorizedException;
    public String getFTPAddress() throws UnauthorizedException;
    public void setDirectoryPath( Uuid directoryPath) throws UnauthorizedException;
    public void setDirectoryAlias( String directoryAlias) throws UnauthorizedException;
    public void setFTPAddress( String address) throws UnauthorizedException;
    /**
     * The FTP user and password are write-only here: no getter for either is declared.
     */
    public void setFTPUser( String ftpUser) throws UnauthorizedException;
    public void setFTPPassword( String ftpPassword) throws UnauthorizedException;
}
