/*
 * Contract for a table with an id, a settable name and columns addressable by name, which stores
 * itself in a first pass under a document id.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.sql.SQLException;
import java.util.Collection;

public interface ImHpsuTable
{
    long getId();

    String getName();

    void setName(String name);

    void addHpsuColumn(ImHpsuColumn hpsuColumn);

    Collection getHpsuColumns();

    ImHpsuColumn getHpsuColumn(String columnName);

    void storeFirstPass(long documentId, Database database)
            throws SQLException;
}
