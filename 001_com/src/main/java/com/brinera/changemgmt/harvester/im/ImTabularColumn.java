package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.HarvesterConstants;
import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;

/**
 * Abstract base class describing a column displayed or available to be
 * displayed in a tabular section object.  Descendant classes implement
 * mapping of these columns to either query column objects or other
 * table columns.
 **/
public abstract class ImTabularColumn extends ImHpsuColumn {
// 101 is do not display
// 102 is display normally
// 103 is display and sort
	private int descriptorFlag;

	/**
	 * New columns default to 102, which means displayed but not sorted.
	 */
	public ImTabularColumn() {
		super();
		this.descriptorFlag = HarvesterConstants.DISPLAY_COLUMN;
	}

	public ImTabularColumn(String name) {
		super(name);
		this.descriptorFlag = HarvesterConstants.DISPLAY_COLUMN;
	}

	public int getDescriptorFlag() { return descriptorFlag; }
	/**
	 * Only 101, 102 and 103 are accepted, so the two predicates below cover every state.
	 */
	public void setDescriptorFlag(int descriptorFlag) {
		if ((descriptorFlag != HarvesterConstants.LIMIT_ONLY_COLUMN) && (descriptorFlag != HarvesterConstants.DISPLAY_COLUMN) && (descriptorFlag != HarvesterConstants.SORT_COLUMN))
			throw new IllegalArgumentException("Descriptor flag must have one of the three values: 101, 102 or 103.");
		this.descriptorFlag = descriptorFlag;
	}

	/**
	 * A sort column (103) also counts as displayed.
	 */
	public boolean isDisplayColumn() { return (descriptorFlag == HarvesterConstants.DISPLAY_COLUMN) || (descriptorFlag == HarvesterConstants.SORT_COLUMN); }
	public boolean isSortColumn() { return descriptorFlag == HarvesterConstants.SORT_COLUMN; }

	public abstract void dump(PrintStream out, String prefix);

	/**
	 * The superclass pass must assign getId first, because the tabular column row reuses that id;
	 * imHpsuId ties the row to the owning table record.
	 */
	public void storeFirstPass(long imHpsuId, Database db) throws SQLException {
		super.storeFirstPass(imHpsuId, db);
		db.insertImTabularColumn(getId(), getName(), getDescriptorFlag(), imHpsuId);
	}

	/**
	 * Stores column reference data, which depends upon a full set of
	 * ImTabularColumns for all objects having been created.
	 *
	 * @param imHpsuId the value passed on by the owning section; currently unused here
	 * @param db the persistent store for the column information
	 * @throws SQLException when an error occurs inserting the information into the database
	 **/
	public void storeSecondPass(long imHpsuId, Database db) throws SQLException {
/*
 * Nothing to do yet, but leaving the hook in place.
 */
	}

}
