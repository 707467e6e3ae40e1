/*
 * Sits at the top of the harvest tree for one Web Analysis report. It carries the document
 * metadata inherited from ImGenericDocument plus the data sources found in the report, and writes
 * the document row before each data source.
 */
package com.brinera.changemgmt.harvester.wa.im;

import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.harvester.im.ImGenericDocument;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

public class WADocument extends ImGenericDocument 
{
    private Map dataSources;

    public WADocument(
            String uuid,
            int version,
            String path,
            String documentName,
            Date timeHarvested,
            TimeZone documentTimeZone)
    {
        this.uuid = uuid;
        this.version = version;
        // Backslashes become forward slashes, so a path written with backslash separators is
        // stored with forward slashes. A null path throws NullPointerException here.
        this.path = path.replace('\\', '/');
        this.documentName = documentName;
        this.timeHarvested = timeHarvested;
        this.timeZone = documentTimeZone;
        // The map is created lazily on the first addDataSource.
        dataSources = null;
    }

    //////////////////////////////////////////////////////////
    //       Harvest building methods
    //////////////////////////////////////////////////////////
    public void addDataSource(DataSource datasource)
    {
        if (dataSources == null)
        {
            dataSources = new HashMap();
        }
        // Keyed by name, so a second data source with the same name replaces the first. HashMap
        // iteration order is unspecified, so the stored order need not match the report order.
        dataSources.put(datasource.getName(), datasource);
    }

    public Collection getDataSources()
    {
        if (dataSources == null)
        {
            // Returns an empty list rather than null when nothing was added, so store can iterate
            // without a check.
            return Collections.EMPTY_LIST;
        }
        return dataSources.values();
    }

    //////////////////////////////////////////////////////////
    //       Db Harvest storage methods
    //////////////////////////////////////////////////////////
    public void store(Database database) throws SQLException
    {
	// initialiseDocument returns the document id that becomes the parent of every data source.
	// mimeType and encoding must be set before this call, as the engine does.
	id = database.initialiseDocument(uuid, version, path, getParentFolder(), documentName, mimeType, encoding, timeHarvested, timeZone);
        for (Iterator iDataSource = getDataSources().iterator(); iDataSource.hasNext(); )
        {
            DataSource dataSource = (DataSource)iDataSource.next();
	    dataSource.setDocumentId(this.id);
            dataSource.store(this.id, database);
        }
    }
}
