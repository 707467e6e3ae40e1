/*
 * Holds a database's identifier, name and description for the repository and for transfer; marshal
 * and unmarshal move the base fields, then the name, then the description, in that order.
 */
package com.garsaza.transformer;

import java.io.File;

public class Database extends Persistent  
{
	private String m_name;
		/**
	@algorithm: identically named objects match
	*/
	private String m_description;
	/**
	@algorithm: irrelevant
	*/
  
  
  Database()
  {
  }
  
  Database(Identifier identifier, String name, String description)
  {
    super(identifier);
    m_name = name;
    m_description = description;
  }
  
  public boolean equals(Database database)
  {
    // Only names are compared, so two databases with different descriptions or identifiers still
    // match.
    return(m_name.equals(database.getName()));
  }
  
  public String getName()
  {
    return m_name;
  }
  
  public String getDescription()
  {
    return m_description;
  }
  
  public void marshal(TRCP trcp) throws Exception
  {
    super.marshal(trcp);
    trcp.sendString(m_name);
    trcp.sendString(m_description);
  }
  
  
  public void unmarshal(TRCP trcp, File blob_dir) throws Exception
  {
    super.unmarshal(trcp, blob_dir);
    m_name        = trcp.receiveString();
    m_description = trcp.receiveString();
  }
  
  public void print(int indent)
  {
    super.print(indent);
    printLine(indent, "Name:", m_name);
    printLine(indent, "Description:", m_description);
  }
}
