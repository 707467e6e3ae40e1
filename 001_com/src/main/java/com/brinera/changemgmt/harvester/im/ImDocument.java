/*
 * Represents one harvested document, its databases and its sections, each kept in a map keyed by
 * name, and drives their storage in two passes. storeFirstPass gets the document id from
 * initialiseDocument and stores the databases that have columns. It then runs the first pass of
 * the data model, ImQuerySection, ImMddQuerySection, ImOLAPSection, tabular and unhandled
 * sections, in that order. storeSecondPass walks the data model, query, ImMddQuerySection, result,
 * table and unhandled sections, all with that same id. Equality and hashing use uuid and version
 * when a uuid is present, and otherwise path and document name.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

public class ImDocument extends ImGenericDocument {

    /**
     * Both maps stay null until their first add, and the getters treat null as empty.
     */
    private Map databases;
    private Map sections;

    public ImDocument(String uuid, int version, String path,
            String documentName, Date timeHarvested, TimeZone timeZone) {
        this.uuid = uuid;
        this.version = version;
        // Backslashes become forward slashes, so a path a\b\c is stored as a/b/c and compared in
        // that form in equals.
        this.path = path.replace('\\', '/');
        this.documentName = documentName;
        this.timeHarvested=timeHarvested;
        this.timeZone=timeZone;
        databases = null;
        sections = null;
    }

    /**
     * A database whose name is already present replaces the earlier entry.
     */
    public void addDatabase(ImRdbmsDatabase database) {
        if (databases == null) {
            databases = new HashMap();
        }
        databases.put(database.getName(), database);
    }

    public Collection getDatabases() {
        if (databases != null) {
            return databases.values();
        }
        return Collections.EMPTY_LIST;
    }

    public ImRdbmsDatabase getDatabase(String databaseName) {
        if (databases != null) {
            return (ImRdbmsDatabase) databases.get(databaseName);
        }
        return null;
    }

    /**
     * Gets or creates by name: a second call with the same name returns the object created by the
     * first.
     */
    public ImRdbmsDatabase retrieveOrAddDatabase(String databaseName) {
        ImRdbmsDatabase rdbmsDatabase = getDatabase(databaseName);
        if (rdbmsDatabase == null) {
            rdbmsDatabase = new ImRdbmsDatabase(databaseName);
            addDatabase(rdbmsDatabase);
        }
        return rdbmsDatabase;
    }

    /**
     * Sections are keyed by name, so a later section with the same name replaces the earlier one.
     */
    public void addSection(ImSection section) {
        if (sections == null) {
            sections = new HashMap();
        }
        sections.put(section.getName(), section);
    }

    /**
     * Returns the map's live values view when sections exist.
     */
    public Collection getSections() {
        if (sections != null) {
            return sections.values();
        }
        return Collections.EMPTY_LIST;
    }

    public ImSection getSection(String sectionName) {
        if (sections != null) {
            return (ImSection) sections.get(sectionName);
        }
        return null;
    }

    /**
     * This and the following type filters each build a new list per call from an instanceof test,
     * so one section can appear in several of them; an ImUnknownSection, for one, is returned by
     * both getUnknownSections and getUnhandledSections.
     */
    public Collection getDataModelSections() {
        if (sections != null) {
            Collection dataModelSections = new ArrayList();
            Iterator sectionIterator = sections.values().iterator();
            while (sectionIterator.hasNext()) {
                ImSection section = (ImSection) sectionIterator.next();
                if (section instanceof ImDataModelSection) {
                    dataModelSections.add(section);
                }
            }
            return dataModelSections;
        }
        return Collections.EMPTY_LIST;
    }

    public Collection getQuerySections() {
        if (sections != null) {
            Collection querySections = new ArrayList();
            Iterator sectionIterator = sections.values().iterator();
            while (sectionIterator.hasNext()) {
                ImSection section = (ImSection) sectionIterator.next();
                if (section instanceof ImQuerySection) {
                    querySections.add(section);
                }
            }
            return querySections;
        }
        return Collections.EMPTY_LIST;
    }

    public Collection getMddQuerySections() {
        if (sections != null) {
            Collection querySections = new ArrayList();
            Iterator sectionIterator = sections.values().iterator();
            while (sectionIterator.hasNext()) {
                ImSection section = (ImSection) sectionIterator.next();
                if (section instanceof ImMddQuerySection) {
                    querySections.add(section);
                }
            }
            return querySections;
        }
        return Collections.EMPTY_LIST;
    }

    public Collection getOLAPQuerySections() {
        if (sections != null) {
            Collection querySections = new ArrayList();
            Iterator sectionIterator = sections.values().iterator();
            while (sectionIterator.hasNext()) {
                ImSection section = (ImSection) sectionIterator.next();
                if (section instanceof ImOLAPSection) {
                    querySections.add(section);
                }
            }
            return querySections;
        }
        return Collections.EMPTY_LIST;
    }

    public Collection getResultSections() {
        if (sections != null) {
            Collection resultSections = new ArrayList();
            Iterator sectionIterator = sections.values().iterator();
            while (sectionIterator.hasNext()) {
                ImSection section = (ImSection) sectionIterator.next();
                if (section instanceof ImResultSection) {
                    resultSections.add(section);
                }
            }
            return resultSections;
        }
        return Collections.EMPTY_LIST;
    }

    public Collection getTableSections() {
        if (sections != null) {
            Collection tableSections = new ArrayList();
            Iterator sectionIterator = sections.values().iterator();
            while (sectionIterator.hasNext()) {
                ImSection section = (ImSection) sectionIterator.next();
                if (section instanceof ImTableSection) {
                    tableSections.add(section);
                }
            }
            return tableSections;
        }
        return Collections.EMPTY_LIST;
    }

    public Collection getTabularSections() {
        if (sections != null) {
            Collection tabularSections = new ArrayList();
            Iterator sectionIterator = sections.values().iterator();
            while (sectionIterator.hasNext()) {
                ImSection section = (ImSection) sectionIterator.next();
                if (section instanceof ImTabularSection) {
                    tabularSections.add(section);
                }
            }
            return tabularSections;
        }
        return Collections.EMPTY_LIST;
    }

    public Collection getUnknownSections() {
        if (sections != null) {
            Collection unknownSections = new ArrayList();
            Iterator sectionIterator = sections.values().iterator();
            while (sectionIterator.hasNext()) {
                ImSection section = (ImSection) sectionIterator.next();
                if (section instanceof ImUnknownSection) {
                    unknownSections.add(section);
                }
            }
            return unknownSections;
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Groups five section types that storeFirstPass and storeSecondPass handle only through the
     * generic ImSection store methods.
     */
    public Collection getUnhandledSections() {
        if (sections != null) {
            Collection unhandledSections = new ArrayList();
            Iterator sectionIterator = sections.values().iterator();
            while (sectionIterator.hasNext()) {
                ImSection section = (ImSection) sectionIterator.next();
                if (section instanceof ImUnknownSection
                        || section instanceof ImBoxSection
                        || section instanceof ImChartSection
                        || section instanceof ImPivotSection
                        || section instanceof ImReportSection) {
                    unhandledSections.add(section);
                }
            }
            return unhandledSections;
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * With sortSections, the values are copied and sorted by their natural order, which needs the
     * sections to be Comparable; otherwise the map's own iteration order is used. Databases print
     * nothing under their heading when none were added.
     */
    public void dump(boolean sortSections, PrintStream os, String indent) {
        os.println(indent + "Document: " + documentName);
        os.println(indent + "  path: " + path);
        os.println();
        os.println(indent + "  Databases");
        if (databases != null) {
            Iterator databaseIterator = databases.values().iterator();
            while (databaseIterator.hasNext()) {
                ImRdbmsDatabase database = (ImRdbmsDatabase) databaseIterator
                        .next();
                database.dump(os, indent + "  ");
            }
        }
        os.println();
        os.println(indent + "  Sections");
        if (sections != null) {
            Collection sectionCollection;
            if (sortSections) {
                sectionCollection = new ArrayList(sections.values());
                Collections.sort((ArrayList) sectionCollection);
            } else {
                sectionCollection = sections.values();
            }
            Iterator sectionIterator = sectionCollection.iterator();
            while (sectionIterator.hasNext()) {
                ImSection section = (ImSection) sectionIterator.next();
                section.dump(os, indent + "  ");
                os.println();
            }
        }
        
    }

    /**
     * initialiseDocument must run first: it sets id, which every later call in both passes passes
     * on as the document id.
     */
    public void storeFirstPass(Database database) throws SQLException {
        id = database.initialiseDocument(uuid, version, path,
                getParentFolder(), documentName, mimeType, encoding,timeHarvested,timeZone);
        if (databases != null) {
            Iterator databaseIterator = databases.values().iterator();
            while (databaseIterator.hasNext()) {
                ImRdbmsDatabase rdbmsDatabase = (ImRdbmsDatabase) databaseIterator
                        .next();
                // Databases without columns are skipped in this pass.
                if (rdbmsDatabase.hasColumns()) {
                    rdbmsDatabase.storeFirstPass(database);
                }
            }
        }
        Collection dataModelSections = getDataModelSections();
        Iterator dataModelSectionIterator = dataModelSections.iterator();
        while (dataModelSectionIterator.hasNext()) {
            ImDataModelSection dataModelSection = (ImDataModelSection) dataModelSectionIterator
                    .next();
            dataModelSection.storeFirstPass(id, database);
        }

        Collection querySections = getQuerySections();
        Iterator querySectionIterator = querySections.iterator();
        while (querySectionIterator.hasNext()) {
            ImQuerySection querySection = (ImQuerySection) querySectionIterator
                    .next();
            querySection.storeFirstPass(id, database);
        }

        Collection mddQuerySections = getMddQuerySections();
        Iterator mddQuerySectionIterator = mddQuerySections.iterator();
        while (mddQuerySectionIterator.hasNext()) {
            ImMddQuerySection mddQuerySection = (ImMddQuerySection) mddQuerySectionIterator
                    .next();
            mddQuerySection.storeFirstPass(id, database);
        }

        Collection olapQuerySections = getOLAPQuerySections();
        Iterator olapQuerySectionIterator = olapQuerySections.iterator();
        while (olapQuerySectionIterator.hasNext()) {
            ImOLAPSection olapSection = (ImOLAPSection) olapQuerySectionIterator
                    .next();
            olapSection.storeFirstPass(id, database);
        }

        // Tabular sections, like ImOLAPSection ones, are stored only in this pass, while result
        // and table sections appear only in storeSecondPass.
        Collection tabularSections = getTabularSections();
        Iterator querySectionTableIterator = tabularSections.iterator();
        while (querySectionTableIterator.hasNext()) {
            ImTabularSection query = (ImTabularSection) querySectionTableIterator
                    .next();
            query.storeFirstPass(id, database);
        }
        Collection unhandledSections = getUnhandledSections();
        Iterator unhandledSectionIterator = unhandledSections.iterator();
        while (unhandledSectionIterator.hasNext()) {
            ImSection unhandledSection = (ImSection) unhandledSectionIterator
                    .next();
            // Unhandled sections get a fresh object id from nextObjectId(id), the same way
            // ImDataModelSection gets its own.
            unhandledSection.storeFirstPass(database.nextObjectId(id), id,
                    database);
        }
    }

    /**
     * Passes on the id assigned in storeFirstPass, so call it after that pass; ImOLAPSection and
     * tabular sections get no second-pass call here.
     */
    public void storeSecondPass(Database database) throws SQLException {
        Collection dataModelSections = getDataModelSections();
        Iterator dataModelSectionIterator = dataModelSections.iterator();
        while (dataModelSectionIterator.hasNext()) {
            ImDataModelSection dataModelSection = (ImDataModelSection) dataModelSectionIterator
                    .next();
            dataModelSection.storeSecondPass(id, database);
        }
        Collection querySections = getQuerySections();
        Iterator querySectionIterator = querySections.iterator();
        while (querySectionIterator.hasNext()) {
            ImQuerySection querySection = (ImQuerySection) querySectionIterator
                    .next();
            querySection.storeSecondPass(id, database);
        }

        Collection mddQuerySections = getMddQuerySections();
        Iterator mddQuerySectionIterator = mddQuerySections.iterator();
        while (mddQuerySectionIterator.hasNext()) {
            ImMddQuerySection mddQuerySection = (ImMddQuerySection) mddQuerySectionIterator
                    .next();
            mddQuerySection.storeSecondPass(id, database);
        }

        Collection resultSections = getResultSections();
        Iterator resultSectionIterator = resultSections.iterator();
        while (resultSectionIterator.hasNext()) {
            ImResultSection resultSection = (ImResultSection) resultSectionIterator
                    .next();
            resultSection.storeSecondPass(id, database);
        }
        Collection tableSections = getTableSections();
        Iterator tableSectionIterator = tableSections.iterator();
        while (tableSectionIterator.hasNext()) {
            ImTableSection tableSection = (ImTableSection) tableSectionIterator
                    .next();
            tableSection.storeSecondPass(id, database);
        }
        Collection unhandledSections = getUnhandledSections();
        Iterator unhandledSectionIterator = unhandledSections.iterator();
        while (unhandledSectionIterator.hasNext()) {
            ImSection unhandledSection = (ImSection) unhandledSectionIterator
                    .next();
            unhandledSection.storeSecondPass(id, database);
        }
    }

    /**
     * The class must match exactly, so an instance of a subclass never equals an ImDocument.
     * Example with a uuid: two documents with uuid "u" and versions 3 and 4 are not equal,
     * whatever their paths.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (!getClass().equals(object.getClass())) {
            return false;
        }
        ImDocument otherImDocument = (ImDocument) object;
        // This object's uuid decides the branch. A document with a uuid is never equal to one
        // without.
        if (uuid == null) {
            return otherImDocument.uuid == null
                    && path.equals(otherImDocument.path)
                    && documentName.equals(otherImDocument.documentName);
        }
        return uuid.equals(otherImDocument.uuid)
                && version == otherImDocument.version;
    }

    /**
     * Built from the same fields equals compares in each branch, so equal documents get equal hash
     * codes; for example, a uuid hash h with version 2 gives h ^ 2.
     */
    public int hashCode() {
        if (uuid == null) {
            return path.hashCode() ^ documentName.hashCode();
        }
        return uuid.hashCode() ^ version;
    }

}
