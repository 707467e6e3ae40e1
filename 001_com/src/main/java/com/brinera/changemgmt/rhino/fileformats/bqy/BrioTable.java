/*
 * Reads a table section's named properties and its column subsections. getColumns builds the
 * BrioTableColumn array once from the DMTabCol.Col XPath. The sorted name array and the
 * name-to-column map are each derived from that array on first use and then kept. Lookups by index
 * or name log an error and return null when the column is missing.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import com.prilenor.one.mgmt.logging.Log;

import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;

import org.w3c.dom.Node;

public class BrioTable extends BrioSection {
    
    private static final Log       log           = Log.getLog(BrioTable.class);

    private BrioTableColumn       columns[];
    private String[]              columnNames   = null;
    private TreeMap        columnMap     = null;

    /** construct a Table from an existing Node */
    public BrioTable(Node node) {
        super(node);
    }

    /** construct a Table from an existing BrioSection */
    public BrioTable(BrioSection section) {
        super(section.node);
    }

    /**
     * @return int : the number of table columns
     */
    public int numberOfColumns() {
        // Counts distinct column names, since getColumnNames folds duplicates in its set; with
        // columns named A, B, A this returns 2 while getColumns().length is 3.
        return getColumnNames().length;
    }

    /**
     * Return the BrioTableColumn held in the column indexed by index.
     * 
     * @param index
     *            Index of the column required.
     * @return BrioTableColumn
     */
    public BrioTableColumn getColumn(int index) {
        BrioTableColumn column = null;
        BrioTableColumn[] columns = getColumns();
        int numberOfColumns = columns.length;
        // The index addresses getColumns in document order, not the sorted order of
        // getColumnNames; an index at or past the end gives null after logging.
        if (index < numberOfColumns) {
            column = columns[index];
        } else {
            if (numberOfColumns == 1) {
                log.error("BrioTable.getColumn(" + index + ") -- "
                                + " table '" + getName() + "' only has "
                                + " one column");
            } else {
                log.error("BrioTable.getColumn(" + index + ") -- "
                                + " table '" + getName() + "' only has "
                                + numberOfColumns + " columns");
            }
        }
        return column;
    }

    public BrioTableColumn getColumn(String name) {
        BrioTableColumn column = null;
        // Names are matched exactly against the map keys; for a missing name the log lists every
        // available name.
        if (getColumnMap().containsKey(name)) {
            column = (BrioTableColumn) columnMap.get(name);
        } else {
            String availableColumns = getColumnNamesAsString();
            log.error("BrioTable.getColumn() -- table '"
                            + getName() + "' does not have a"
                            + " column named '" + name + "'."
                            + " Available columns are: " + availableColumns);
        }
        return column;
    }

    public String[] getColumnNames() {
        if (columnNames == null) {
            // A TreeSet sorts names in natural string order and drops repeats, so the array is
            // alphabetical, not in document order.
            TreeSet columnNamesSet = new TreeSet();
            BrioTableColumn[] cols = getColumns();
            for (int i = 0; i < cols.length; i++) {
                columnNamesSet.add(cols[i].getName());
            }
            columnNames = new String[columnNamesSet.size()];
            Iterator iterator = columnNamesSet.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                columnNames[index++] = (String) iterator.next();
            }
        }
        return columnNames;
    }

    public String getColumnNamesAsString() {
        String names = "";
        String[] columnNames = getColumnNames();
        for (int i = 0; i < columnNames.length; i++) {
            if (i > 0) {
                names += ", ";
            }
            // Each name is quoted and joined by a comma and space: names a and b give 'a', 'b',
            // and no columns give an empty string.
            names += "'" + columnNames[i] + "'";
        }
        return names;
    }

    private TreeMap getColumnMap() {
        if (columnMap == null) {
            columnMap = new TreeMap();
            BrioTableColumn[] cols = getColumns();
            for (int i = 0; i < cols.length; i++) {
                BrioTableColumn column = cols[i];
                // With duplicate names, the last column in document order wins the map entry.
                columnMap.put(column.getName(), column);
            }
        }
        return columnMap;
    }

    /**
     * Populate an array of BrioSections with the table columns. This is used
     * to access all the properties of all of the table columns.
     */
    public BrioTableColumn[] getColumns() {
        if (this.columns == null) {
            BrioSection[] sections = getSectionsByXPath("DMTabCol.Col");
            // Each found section is rewrapped by its node as a BrioTableColumn so the
            // column-specific getters are available.
            this.columns = new BrioTableColumn[sections.length];
            for (int i = 0; i < sections.length; i++) {
                this.columns[i] = new BrioTableColumn(
                        sections[i].getNode());
            }
        }
        return this.columns;
    }

    /**
     * @return name
     */
    public String getName() {
        return getPropertyValue("Name");
    }

    /** Get physical name for table. */
    public String getPhysicalName() {
        return this.getPropertyValue("PhysicalName");
    }

    /** Get SQL for table. */
    public String getSql() {
        return this.getPropertyValue("SQL");
    }

    /** Get table owner for table. */
    public String getTableOwner() {
        return this.getPropertyValue("TableOwner");
    }

    /** @return returns true if the table is meta */
    public boolean isMeta() {
        // The Meta value must parse as an integer, or Integer.parseInt throws
        // NumberFormatException; only 1 counts as true.
        return Integer.parseInt(getPropertyValue("Meta")) == 1;
    }
}
