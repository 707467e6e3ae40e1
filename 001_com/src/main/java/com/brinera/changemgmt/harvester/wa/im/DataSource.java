/*
 * Holds one named report data source and its query. It writes the query first, so the data source
 * row can reference the query's id.
 */
package com.brinera.changemgmt.harvester.wa.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.sql.SQLException;

public class DataSource
{
    private long datasrcId;
    private long documentId;
    private String name;
    private OLAPQuery query;

    public DataSource()
    {
    }

    public long getDatasrcId()
    {
        return datasrcId;
    }

    public void setDatasrcId(long datasrcId)
    {
        this.datasrcId = datasrcId;
    }

    public long getDocumentId()
    {
        return documentId;
    }

    public void setDocumentId(long documentId)
    {
        this.documentId = documentId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public OLAPQuery getQuery()
    {
        return query;
    }

    public void setQuery(OLAPQuery query)
    {
        this.query = query;
    }

    /**
     * Does nothing when no query is set. The query must be stored first because insertWADatasrc
     * needs the id that OLAPQuery.store assigns; datasrcId is passed as it stands, 0 unless it was
     * set.
     */
    public void store(long documentId, Database database) throws SQLException
    {
        if (query != null)
        {
            query.store(database);
            database.insertWADatasrc(datasrcId, documentId, query.getQueryId(), name);
        }
    }
}
