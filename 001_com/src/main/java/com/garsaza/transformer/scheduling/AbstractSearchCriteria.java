package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;

/**
 * Abstract class for search criteria
 *
 */
public abstract class AbstractSearchCriteria extends Transferable implements ISearchCriteria {
	
	/**
	 * The column associated with the criteria
	 */
	protected String column = "";
	
	/**
	* Gets column
	* @return column
	*/	
	public String getColumn() {
		return column;
	}

	/**
	 * Sets column
	 * @param column
	 */
	public void setColumn(String column) {
		// Null is accepted, which makes constructWhereClause return null.
		this.column = column;
	}
	

  /**
   * Transforms current criteria information into stream of bytes
   * 
   * @throws Exception
   */
	public void marshal(TRCP a_trcp) throws Exception	{	
		super.marshal(a_trcp);
		// Writes the base data first and then the column. unmarshal must read in the same order.
		a_trcp.sendString(column);              
	}

	/**
	* Transforms current criteria information from stream of bytes
	* 
	* @param a_trcp The protocol instance specifying the encoding
	* @param a_dataDir The directory for attached files
	* @throws Exception
	*/
	public void unmarshal(TRCP a_trcp, File a_dataDir) throws Exception	{ 
		super.unmarshal(a_trcp, a_dataDir);
		column = a_trcp.receiveString();
	}

	/**
	 * Constructs where clause for the column that contains criteria string
	 * @return where clause
	 */
	public String constructWhereClause() {
		String result = null;
		// A null or blank column yields null instead of a clause. The column is passed on
		// untrimmed.
		if ((column != null) && (column.trim().length() > 0)) {
			result = constructWhereClause(column);
		}
		return result;
	}
	
	public abstract String toString();
	
  public abstract String criterionToString();
	
}
