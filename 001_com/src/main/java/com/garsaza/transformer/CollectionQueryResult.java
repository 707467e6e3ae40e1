/*
 * Gives typed access to the two columns of a CollectionQuery result by their position.
 */
package com.garsaza.transformer;

class CollectionQueryResult extends QueryResult
{
/**
 * Positions 0 and 1 follow the order in which CollectionQuery adds GENERATED_BY_UUID and
 * RUN_STATUS.
 */
private int       m_generatedBy = 0;
private int       m_runStatus = 1;

CollectionQueryResult(QueryResult result) 
    {
        super(result);   
    }
    
    Identifier getGeneratedBy()
    {
        return new Identifier((String)value(m_generatedBy));
    }

    int getRunStatus()
    {
        // The cast requires the value at position 1 to be an Integer.
        return ((Integer)value(m_runStatus)).intValue(); 
    }
}
