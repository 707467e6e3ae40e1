/*
 * A tabular section that reports runtime class type 5. Its dump prints the inherited section
 * output, then a TableColumns heading, then each column from getAllColumns one level deeper.
 */
package com.brinera.changemgmt.harvester.im;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Iterator;

public class ImImportSection
extends ImTabularSection {
    public ImImportSection(String name, String description, String owner) {
        super(name, description, owner);
    }

    public int getRuntimeClassType() {
        return 5;
    }

    public void dump(PrintStream ps, String indent) {
        super.dump(ps, indent);
        ps.println(indent + "   TableColumns");
        Collection colls = this.getAllColumns();
        Iterator iter = colls.iterator();
        while (iter.hasNext()) {
            // The cast expects getAllColumns to yield only ImTabularColumn objects; any other
            // element fails with ClassCastException.
            ImTabularColumn itc = (ImTabularColumn)iter.next();
            itc.dump(ps, indent + "   ");
        }
    }
}
