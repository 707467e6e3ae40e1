/*
 * Reads rows of a ContainerClassnameQuery by column position, matching the select list: position 0
 * is the container id, turned into an Identifier, and position 1 is the class name.
 */
package com.garsaza.transformer;

/**
 * A class which handles the results of a ContainerClassnameQuery.
 */
class ContainerClassnameQueryResult extends QueryResult {
    // fields
    private final int m_object_id_column = 0;
    private final int m_classname = 1;
    private final int m_name = 2;

    ContainerClassnameQueryResult(QueryResult p_query_result) {
        super(p_query_result);
    }

    Identifier getContainerID() {
        return new Identifier((String) value(m_object_id_column));
    }

    String getClassname() {
        return (String) value(m_classname);
    }

}// ContainerClassnameQueryResult
