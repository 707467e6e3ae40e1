package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * An abstract base class describing a section of a book.
 **/
public abstract class ImSection implements Comparable {
	/**
	 * Stays -1 until storeFirstPass adopts the id of the shared table record.
	 */
	private long id;
	private String name; // <section name="...">
	private String rptName; // <section rptName="...">
	private String runtimeClassName; // <section runtimeClassName="...">
	private Collection sectionDependencies;

	/**
	 * Creates an instance of ImSection without assigning an ID.
	 *
	 * @param name the section's name
	 * @param rptName the report name associated with the section
	 * @param runtimeClassName the runtime class associated with the section (which
	 * is pretty much the same as the implementing Java class)
	 **/
	public ImSection(String name, String rptName, String runtimeClassName) {
		this.id = -1L;
		this.name = name;
		this.rptName = rptName;
		this.runtimeClassName = runtimeClassName;
		this.sectionDependencies = null;
	}

	// ----------------------------------------
	// Access attributes.
	// ----------------------------------------
	public long getId() { return id; }
	public void setId(long id) { this.id = id; }

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public abstract int getRuntimeClassType();

	/**
	 * Keeps insertion order; a duplicate by equals (same class and name) is not added again.
	 */
	public void addSectionDependency(ImSection sectionDependency) {
		if (sectionDependencies == null)
			sectionDependencies = new ArrayList();
		if (! sectionDependencies.contains(sectionDependency))
			sectionDependencies.add(sectionDependency);
	}

	/**
	 * Returns the sections that this section is dependent upon.  In other
	 * words, the objects this section requires to be closed before being
	 * opened during publishing.
	 *
	 * @return a Collection of ImSections that this section is dependent upon
	 **/
	public Collection getSectionDependencies() {
		return (sectionDependencies == null) ? Collections.EMPTY_LIST : sectionDependencies;
	}

	// ----------------------------------------
	// Miscellaneous methods.
	// ----------------------------------------
	public void dump(PrintStream out, String prefix) {
		out.println(prefix + "  name:   " + name);
		out.println(prefix + "  rptName:          " + rptName);
		out.println(prefix + "  runtimeClassName: " + runtimeClassName);
		out.println(prefix + "  Class Name:       " + getClass().getName());
		if (sectionDependencies != null) {
			out.println(prefix + "  dependencies:");
			for (Iterator iterSectionDependency = sectionDependencies.iterator(); iterSectionDependency.hasNext(); ) {
				ImSection imSection = (ImSection) iterSectionDependency.next();
				out.println(prefix + "     " + imSection.getName());
			}
		}
	}

	/**
	 * Takes the id from the caller instead of generating one. This must run for every section
	 * before any storeSecondPass, because dependency rows read both ids.
	 */
	public void storeFirstPass(long imSectionId, long documentId, Database db) throws SQLException {
		this.id = imSectionId; // Assumes the ImHpsuTableImpl record has been created.
		db.insertImSection(imSectionId, name, getRuntimeClassType(), documentId);
	}

	/**
	 * Writes one row per dependency carrying both sections' ids; a dependency that has not been
	 * stored yet contributes -1.
	 */
	public void storeSecondPass(long documentId, Database db) throws SQLException {
		if (sectionDependencies != null) {
			for (Iterator iterSectionDependencies = sectionDependencies.iterator(); iterSectionDependencies.hasNext(); ) {
				ImSection dependentSection = (ImSection) iterSectionDependencies.next();
				db.insertImSectionDependency(
						id,                                 // ID of the current object
						name,                 // Name of the current object
                        getRuntimeClassType(),// Runtime class of the current object
                        dependentSection.getId(),           // ID of the dependent object
                        dependentSection.getName(),         // Name of the dependent object
                        dependentSection.getRuntimeClassType(), // Runtime class of the dependent object
                        documentId);                        // Document id
			}
		}
	}

	/**
	 * Sections of the same class with equal names count as one in dependency lists and hashed
	 * collections, and name must be non-null.
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		if (!getClass().equals(obj.getClass())) {
			return false;
		}

		ImSection other = (ImSection) obj;
		return name.equals(other.name);
	}

	public int hashCode() {
		return name.hashCode();
	}

	/**
	 * Orders by name alone, so sections of different classes with the same name compare as 0 even
	 * though equals returns false; a non-section also compares as 0.
	 */
	public int compareTo(Object o) {
		if (o instanceof ImSection)
			return name.compareTo(((ImSection) o).getName());
		else
			return 0;
	}
}
