/*
 * Document that keeps several versions of its content, of which one is active. It also takes on
 * the archive, zip-archive, exception, keyword and rating behavior of its parent interfaces.
 * Versions are added with their data and a name, and deleted by number or by name. The active
 * version is chosen by number or by id, and both calls return the Version chosen.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * A document that keeps versions of its content; one version is the active one.
 */
public interface VersionedDocument extends BaseObject, Archiveable, ZipArchiveable, Exceptionable, Keywordable, Rateable
{
    public String getClientFileName() throws BaseException;

    public void setClientFileName(String clientFileName) throws BaseException;

    public long getFileSize() throws BaseException;

    public int getVersionCount() throws BaseException;

    /**
     * Unlike the other accessors here, getActiveVersion declares no exception.
     */
    public int getActiveVersion();

    public Version setActiveVersion(int version) throws BaseException;

    public Version setVersionById(int versionId) throws BaseException;

    public String getVersionName() throws BaseException;

    public void setVersionName(String versionName) throws BaseException;

    public int getID() throws BaseException;

    public void setMaxVersions(int maxVersions) throws BaseException;

    public int getMaxVersions() throws BaseException;

    public void addVersion(Object data, String versionName) throws BaseException;

    public void deleteVersion(int version) throws BaseException;

    public void deleteVersion(String versionName) throws BaseException;

    public void move(Uuid category) throws BaseException;

    public Uuid link(Uuid category, String name, String description) throws BaseException;
}
