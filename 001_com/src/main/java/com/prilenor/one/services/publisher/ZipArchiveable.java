/*
 * Declares how an object saves its contents as a zip, either under a path, returning a Uuid, or
 * into an in-memory byte array. Each form takes a timestamp, and the optional comment string is
 * always given to the byte-array form.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

import java.util.Date;

/**
 * An object whose contents can be saved as a zip document.
 */
public interface ZipArchiveable
{
    public Uuid saveContentsToZip(String path, Date timestamp) throws BaseException;

    public Uuid saveContentsToZip(String path, Date timestamp, String comment) throws BaseException;

    public byte[] saveContentsToZipByteArray(Date timestamp, String comment) throws BaseException;
}
