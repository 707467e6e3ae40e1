/*
 * Holds a topic name and a column name with value equality. equals and hashCode use both names and
 * compare them case-sensitively, so a HashSet of references keeps each pair only once.
 */
package com.brinera.changemgmt.harvester.im;

/**
 * A table.column reference found in SQL text: the topic (table) name and the column name.
 */
public class ColumnReference {

    private String topicName;
    private String columnName;


    public ColumnReference(String topicName, String columnName) {
        this.topicName  = topicName;
        this.columnName = columnName;
    }


    public String getTopicName() { return topicName; }
    public String getColumnName() { return columnName; }


    public boolean equals(Object obj) {
        if (!(obj instanceof ColumnReference)) {
            return false;
        }
        ColumnReference other = (ColumnReference) obj;
        // A null name in this object makes equals throw, and hashCode throws for it too.
        return topicName.equals(other.topicName) && columnName.equals(other.columnName);
    }


    public int hashCode() {
        return topicName.hashCode() ^ columnName.hashCode();
    }
}
