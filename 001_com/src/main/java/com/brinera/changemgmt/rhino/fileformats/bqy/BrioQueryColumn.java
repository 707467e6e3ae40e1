/*
 * Reads the Name and SQL properties of a query column and splits the SQL on literal dots to derive
 * a table and column name. For SQL split into T and C, getTableName gives T and getColumnName
 * gives C, or null when no second part follows.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import com.brinera.changemgmt.rhino.QIQ;

import org.w3c.dom.Node;

/** provides ready access to information about a &quot;Query column&quot; section type */
public class BrioQueryColumn extends BrioSection {

    public BrioQueryColumn(Node node) {
        super(node);
    }
    public BrioQueryColumn(BrioSection section) {
        super(section.getNode());
    }
    public String getName() {
        return getPropertyValue("Name");
    }
    public String getSQL() {
        return getPropertyValue("SQL");
    }
    public String getTableName() {
        return QIQ.split(getSQL(), "\\.")[0];
    }
    public String getColumnName() {
        String[] parts = QIQ.split(getSQL(), "\\.");
        return parts.length > 1 ? parts[1] : null;
    }
}
