package com.brinera.changemgmt.rhino.fileformats.bqy;

import org.w3c.dom.Node;

/** provides ready access to information about a &quot;Query&quot; section type */
public class BrioQuery extends BrioSection {

    private BrioQueryColumn columns[] = null;

    public BrioQuery(Node node) {
        super(node);
    }

    /** construct a BrioQuery from an existing BrioSection */
    public BrioQuery(BrioSection section) {
        this(section.getNode());
    }

    /** @return all columns found within the query */
    public BrioQueryColumn[] getColumns() {

        // The columns are built on the first call and cached, so later calls return the same
        // array.
        if (columns == null) {
            // Only subsections at this path become columns. If none are found, the result is an
            // empty array.
            BrioSection[] nodeColumns = getSubsections("Qry.MyQry/QryCol.MyQryCol");
            int len = nodeColumns.length;
            columns = new BrioQueryColumn[len];
            for (int i = 0; i < len; i++) {
                columns[i] = new BrioQueryColumn(nodeColumns[i]);
            }
        }
        return columns;
    }
}
