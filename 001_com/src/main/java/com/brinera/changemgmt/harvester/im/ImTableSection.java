package com.brinera.changemgmt.harvester.im;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Iterator;

/**
 * Represents a table section
 **/
public class ImTableSection extends ImTabularSection {
	public ImTableSection(String name, String rptName, String runtimeClassName) {
		super(name, rptName, runtimeClassName);
	}

	/**
	 * Fixed runtime class type written with this section's rows.
	 */
	public int getRuntimeClassType() { return 11; }

	/**
	 * Retrieves the only tabular section on which this table section
	 * depends.
	 *
	 * @return the ImTabularSection on which this table section depends
	 **/
	public ImTabularSection getTabularDependency() {
		// Returns the earliest dependency added, or null when there is none; it throws
		// ClassCastException if that dependency is not tabular.
		Collection tabularDependencies = getSectionDependencies();
		if (tabularDependencies.size() == 0) {
			return null;
		} else {
			return (ImTabularSection) tabularDependencies.iterator().next(); // first
		}
	}

	/**
	 * Columns are printed in hash map order.
	 */
	public void dump(PrintStream out, String prefix) {
		super.dump(out, prefix);
		out.println(prefix + "   TableColumns");
		for (Iterator iterColumns = getAllColumns().iterator(); iterColumns.hasNext(); ) {
			ImTabularColumn imTabularColumn = (ImTabularColumn) iterColumns.next();
			imTabularColumn.dump(out, prefix + "   ");
		}
	}
}
