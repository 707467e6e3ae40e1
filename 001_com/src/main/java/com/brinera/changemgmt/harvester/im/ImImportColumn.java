/*
 * A tabular column whose dump prints its name, followed by "(Sort column)" when isSortColumn is
 * true, three spaces deeper than the given indent.
 */
package com.brinera.changemgmt.harvester.im;

import java.io.PrintStream;

public class ImImportColumn
extends ImTabularColumn {
    public ImImportColumn() {
    }

    public ImImportColumn(String name) {
        super(name);
    }

    public void dump(PrintStream ps, String indent) {
        String sortLabel = this.isSortColumn() ? "(Sort column)" : "";
        ps.println(indent + "   " + this.getName() + " " + sortLabel);
    }
}
