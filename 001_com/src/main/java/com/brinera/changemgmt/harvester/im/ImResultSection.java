package com.brinera.changemgmt.harvester.im;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Iterator;

/**
 * Represents a query or report object.
 **/
public class ImResultSection extends ImTabularSection {
	public ImResultSection(String name, String rptName, String runtimeClassName) {
		super(name, rptName, runtimeClassName);
	}

	/**
	 * Fixed runtime class type written with this section's rows.
	 */
	public int getRuntimeClassType() { return 10; }

	/**
	 * Returns the section that is the query section underlying this section.
	 * Really this should be returning a single ImQuerySection, because the
	 * Image Module result sections have a single query section dependency.
	 *
	 * @return the section that is the query section underlying this section
	 **/
	public ImSection getQueryDependency() {
		// Dependencies keep insertion order, so "first" means the earliest one added; returns null
		// when there is none.
		Collection queryDependencies = getSectionDependencies();
		if (queryDependencies.size() == 0) {
			return null;
		} else {
			return (ImSection) queryDependencies.iterator().next(); // first
		}
	}

	/**
	 * Columns are printed in hash map order, not in the order they were added.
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
