/*
 * Declares what a repository client offers: mapping paths to uuids and back, listing and
 * navigating folders, fetching files and versions, adding versions and publishing documents with
 * section OCE pairs, remapping those pairs, and querying harvested keywords. Most methods declare
 * InterruptedException, and interrupt and close sit beside them, so an implementation can be
 * stopped mid-call and released after use. Callers must handle SQLException, FinderException and
 * BaseException coming through from these methods.
 */
package com.brinera.changemgmt.util.service;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.VersionedDocument;
import com.brinera.changemgmt.bqy.dom.BqyDocument;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.jdbc.FinderException;
import com.brinera.changemgmt.rhino.RhinoException;
import com.brinera.changemgmt.transformer.service.DataModelSection;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface S9Repository
{
    public boolean isFolder(String path) throws InterruptedException;
    
    public boolean isFile(String path) throws InterruptedException;
    
    /**
     * Takes both the start path and its uuid. recursive selects whether subfolders are searched as
     * well. The result is a raw List whose element type this signature does not fix.
     */
    public List findFiles(String startPath, Uuid pathUuid, boolean recursive) throws InterruptedException, SQLException, FinderException;
    
    public Uuid getFileUuid(String path) throws InterruptedException, BaseException;
    
    public Uuid getFolderUuid(String path) throws InterruptedException, BaseException;
    
    public File convertBqyFileToUnicode(File bqyFile, int targetEncoding) throws InterruptedException, BaseException, RhinoException;
    
    public File retrieveFile(String path) throws InterruptedException, BaseException, IOException;
    
    /**
     * The one-argument overload takes no version number, so which version it fetches is left to
     * the implementation.
     */
    public File retrieveFile(String path, int version) throws InterruptedException, BaseException, IOException;
    
    public VersionedDocument retrieveVersionedDocument(String path) throws InterruptedException, BaseException;
    
    public int addVersion(String path, File bqyFile, String comment)
        throws InterruptedException, BaseException;

    /**
     * Each longer addVersion overload adds one more array, first section OCE pairs and then
     * associated section OCE pairs. All three return an int.
     */
    public int addVersion(String path, File bqyFile, String comment, SectionOCEPair[] sectionOCEs)
      throws InterruptedException, BaseException;
    
    public int addVersion(String path, File bqyFile, String comment, SectionOCEPair[] sectionOCEs, SectionOCEPair[] associatedSectionOCEs)
    throws InterruptedException, BaseException;
    
    /**
     * Takes the destination as folderUuid, plus the dashboard flag and initialThinClientSection.
     */
    public Uuid publishBqyFile(File bqyFile, String name, String description, Uuid folderUuid, boolean dashboard, String initialThinClientSection, SectionOCEPair[] sectionOCEs)
            throws InterruptedException, BaseException;
    
    /**
     * Takes the pairs to remap together with the parsed document, the versioned documents, a path
     * and version, a data model section and a second pair array, and returns an array of pairs.
     */
    public SectionOCEPair[] remapOCEs(SectionOCEPair[] oces, BqyDocument bqyDoc, Collection versionedDocuments, String fullPath, int version, DataModelSection dataModelSection, SectionOCEPair[] sopfOCEs)
            throws InterruptedException, SQLException, BaseException, DomException;
    
    public void close();
    
    /**
     * Neither interrupt nor close declares any checked exception.
     */
    public void interrupt();
    
    public String getPathForUuid(String uuid) throws SQLException, FinderException;
    
    public String getNameForUuid(String uuid) throws SQLException, FinderException;
    
    /**
     * These two return plain path arrays and, unlike the uuid lookups, declare no checked
     * exceptions.
     */
    public String[] getSubfolderPathsFor(String path, boolean recursive);
    
    public String[] getFolderContentsFor(String path, boolean recursive);
    
    public Uuid changeToFolder(String path) throws BaseException;
    
    /**
     * A folder entered with changeToFolder is reported back here, so the current folder is state
     * the implementation keeps between calls.
     */
    public String getCurrentFolder() throws BaseException;
    
    /**
     * The shorter makeFolder overloads drop recursive, then description.
     */
    public void makeFolder(String name, String description, boolean recursive) throws BaseException;

    public void makeFolder(String name, String description) throws BaseException;

    public void makeFolder(String name) throws BaseException;
    
    public boolean folderExists(String name) throws BaseException;
    
    /**
     * The overloads add a date range, then either a document uuid or a collection of document uuids.
     * All return a raw Collection.
     */
    public Collection findKeywordsFromHarvester() throws SQLException;
    
    public Collection findKeywordsFromHarvester(Date fromDate, Date toDate) throws SQLException;
    
    public Collection findKeywordsFromHarvester(String documentUuid, Date fromDate, Date toDate) throws SQLException;
    
    public Collection findKeywordsFromHarvester(Collection documentUuids, Date fromDate, Date toDate) throws SQLException;
    
    public String getScriptRepositoryPath();
}
