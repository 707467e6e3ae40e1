/*
 * Holds a raw SQL fragment and an optional parameter list, and turns them into a partial where
 * clause. The column passed to constructWhereClause is put first, and each parameter is spliced in
 * after a text piece of the fragment. addParameter quotes strings as it stores them. marshal and
 * unmarshal carry the fragment and the parameters after the superclass fields, in the same order
 * on both sides.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;

import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;

/** Holds an SQL expression search criteria.  This class holds an SQL expression,
 *  such as "= 'DESIGNER'", as the search criteria.  The constructWhereClause
 *  method will create an SQL where (partial) clause by prefixing the column
 *  name to the sqlWhere statement.  This enables the AbstractCompositeQuery
 *  class to use an sql statement normally.  However, it requires some ability
 *  to handle sql on the programmers part.
 */
public class CompositeSQLSearchCriteria extends AbstractSearchCriteria {

	/** The SQL-expression to put in the where clause. */
	protected String sqlExpression = "";

	/**
	 * Values spliced into the fragment as literal text. Null or empty means the fragment is used
	 * as is.
	 */
	protected ArrayList parameters = null; 

	public static Integer ALL = new Integer(0);
	public static Integer PUBLIC_RECURRING = new Integer(1);
	public static Integer PERSONAL_RECURRING = new Integer(2);
	public static Integer EXTERNAL = new Integer(3);

	public static Integer STATUS_ALL = new Integer(2);
	public static Integer STATUS_ACTIVE = new Integer(0);
	public static Integer STATUS_INACTIVE = new Integer(1);


	/** Creates an empty CompositeSQLSearchCriteria. */
	public CompositeSQLSearchCriteria() {
		init("",null);
	}

	/** Creates a CompositeSQLSearchCriteria with a valid SQL-expression.
	 *  @param sqlWhere The SQL-expression that will be placed in the where
	 *  clause.
	 */
	public CompositeSQLSearchCriteria(String sqlWhere) {
		init(sqlWhere,null);
	}

	public CompositeSQLSearchCriteria(String sqlWhere, ArrayList parameters) {
		init(sqlWhere,parameters);
	}
	
	/**
	 * Every constructor goes through here, so the inherited column always starts as "1" whatever
	 * expression is given.
	 */
	protected void init(String sqlWhere, ArrayList parameters) {
		// placeholder column name
		this.column = "1";
		this.sqlExpression = sqlWhere;
		this.parameters = parameters;
	}

	/** Not used in this class. */
	public String criterionToString() { return ""; }

	/** Constructs an SQL where-clause.  This method generates the SQL where
	 *  clause by placing the column name followed by the sqlWhere
	 *  SQL-expression, with any '?' replaced by the parameters in order.
	 */
	public String constructWhereClause(String column) {
		// A null or empty column leaves only a leading space before the fragment.
		String realColumn = "";
		if (column != null && column.length() > 0)
			realColumn = column;
		if (parameters == null || parameters.size() == 0) 
			return realColumn + " " + sqlExpression;
		else {
			// The fragment is split on '?', and StringTokenizer drops empty pieces. After each
			// piece one parameter is appended, in order, until the list runs out. Example:
			// "BETWEEN ? AND ?" with [1, 5] and column X gives the pieces "BETWEEN " and " AND ",
			// which produce "X BETWEEN 1 AND 5".
			StringTokenizer token = new StringTokenizer(sqlExpression, "?");
			StringBuffer statement = new StringBuffer(token.countTokens()*2);
			int iCount = 0;
			statement.append(realColumn + " ");
			while (token.hasMoreElements()) {
				statement.append((String) token.nextElement());
				if (iCount < parameters.size())
					statement.append(parameters.get(iCount++));
			}
			return statement.toString();
		} 
	}

	/**
	 * Inserts at the given position, shifting later entries, so an index beyond the current size
	 * throws IndexOutOfBoundsException. A String such as O'Brien is stored as 'O''Brien'. Lists
	 * supplied through the constructor or setParameters skip this quoting.
	 */
	public void addParameter(int index, Object parameter) {
		if (parameters == null)
			parameters = new ArrayList();
		// string literals are quoted, with embedded quotes doubled
		if (parameter instanceof String)
			parameter = "'" + ((String) parameter).replace("'", "''") + "'";
		parameters.add(index, parameter);
	}

 	public ArrayList getParameters() {
		return parameters;
	}

	public void setParameters(ArrayList parameters) {
		this.parameters = parameters;
	}
	
	public String getSqlExpression() {
		return sqlExpression;
	}

	public void setSqlExpression(String sqlExpression) {
		this.sqlExpression = sqlExpression;
	}

	/**
	 * The parameter list is sent after the fragment, and unmarshal must read the two in this same
	 * order.
	 */
	public void marshal(TRCP rcp) throws Exception {
		super.marshal(rcp);
		rcp.sendString(sqlExpression);
		rcp.sendArrayList(parameters);
	}

	public void unmarshal(TRCP rcp, File cacheDir) throws Exception {
		super.unmarshal(rcp,cacheDir);
		sqlExpression = rcp.receiveString();
		parameters = rcp.receiveArrayList(cacheDir);
	}

	public String toString() {
		return sqlExpression;
	}
}
