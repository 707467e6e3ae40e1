/*
 * A tabular grouping column that only adds a one-line dump of its name and sort-column marker.
 */
package com.brinera.changemgmt.harvester.im;

import java.io.PrintStream;

public class ImGroupingColumn extends ImTabularColumn {

    public ImGroupingColumn() {
    }

    public ImGroupingColumn(String name) {
        super();
        setName(name);
    }

    public void dump(PrintStream os, String indent) {
        String sortColumn;
        if (isSortColumn()) {
            sortColumn = "(Sort column)";
        } else {
            sortColumn = "";
        }
        // For a column that is not a sort column, the line still ends with ", " followed by
        // nothing.
        os.println(indent + "   " + getName() + ", " + sortColumn);
    }
}
