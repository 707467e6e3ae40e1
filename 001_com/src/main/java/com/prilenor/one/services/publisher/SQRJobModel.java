/*
 * Writable view of an SQR job, adding to SQRJob and PublisherModel the run's user name, password,
 * replace-parameters flag and four kinds of attached files. Each kind (extra, custom, SPF,
 * include) comes as a pair of properties: one holds file names as strings, the other holds Uuids
 * of preloaded files. A caller fills whichever side of a pair applies.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * The writable form of SQRJob, with the names of the files to load with the job.
 */
public interface SQRJobModel extends SQRJob, PublisherModel
{
    public void setReplaceParms(boolean replaceParms);

    /**
     * The getter declares BaseException but setReplaceParms does not, so only reading this flag
     * can fail.
     */
    public boolean getReplaceParms() throws BaseException;

    /**
     * The user name accessors declare no checked exception, while both password accessors declare
     * BaseException.
     */
    public String getUsername();

    public void setUsername(String username);

    public String getPassword() throws BaseException;

    public void setPassword(String password) throws BaseException;

    public void setExtraFileNames(String[] fileNames) throws BaseException;

    public String[] getExtraFileNames() throws BaseException;

    public void setPreloadedExtraFiles(Uuid[] files) throws BaseException;

    public Uuid[] getPreloadedExtraFiles() throws BaseException;

    public void setCustomFileNames(String[] fileNames) throws BaseException;

    public String[] getCustomFileNames() throws BaseException;

    public void setPreloadedCustomFiles(Uuid[] files) throws BaseException;

    public Uuid[] getPreloadedCustomFiles() throws BaseException;

    public void setSPFFileNames(String[] fileNames) throws BaseException;

    public String[] getSPFFileNames() throws BaseException;

    public void setPreloadedSPFFiles(Uuid[] files) throws BaseException;

    public Uuid[] getPreloadedSPFFiles() throws BaseException;

    public void setIncludeFileNames(String[] fileNames) throws BaseException;

    public String[] getIncludeFileNames() throws BaseException;

    public void setPreloadedIncludeFiles(Uuid[] files) throws BaseException;

    public Uuid[] getPreloadedIncludeFiles() throws BaseException;
}
