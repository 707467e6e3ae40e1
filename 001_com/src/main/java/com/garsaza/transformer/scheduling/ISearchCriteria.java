/*
 * Declares the two where-clause builders a criterion must provide: one with no argument, and one
 * that takes the column to place before the condition.
 */
package com.garsaza.transformer.scheduling;

/** ISearchCriteria declares the interface to any Criteria class that is used
 *  with the AbstractCompositeQuery class (holds the SQL criteria).
 */
public interface ISearchCriteria {
	
	public String constructWhereClause();
	
	public String constructWhereClause(String column);

}
