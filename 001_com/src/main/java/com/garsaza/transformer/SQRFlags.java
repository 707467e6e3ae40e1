package com.garsaza.transformer;

import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

/**
 *
 * This class is the instantiation of the the Getter/Setter "container"
 * methods for:
 * - Getting "getters" that return flags (because a complete collection
 *   of flags must be returned, vs. a single flag)
 */
public class SQRFlags extends Persistent
{
	/**
	 * Holds the SQRCommandLineOption objects; unmarshal replaces this vector wholesale rather than
	 * merging into it.
	 */
	private Vector m_cmd_line;

	/**
	* Default constructor: creates an empty set of command line options.
	*/
	SQRFlags() 
	{
	  this.m_cmd_line		= new Vector();
	}   
	
	/**
	* Constructor: used for retrieving a pre-existing SQR command line.
	*/
	SQRFlags(Identifier identifier) 
	{
	  super(identifier);
	  this.m_cmd_line		= new Vector();
	}   
	
	//
	// Public Interface Methods
	//
	/**
	 * Method that returns the number of SQRCommandLineOption objects
   * stored in this object.
	 */
	public final int size()
	{
		return m_cmd_line.size();
	}
	
	/**
	 * Method that gets a SQRCommandLineOption object representing the
	 * command line options for an SQR executable from the vector of
	 * command line options stored in this object at the passed through
	 * index.
	 */
	public final synchronized SQRCommandLineOption elementAt(int Index)
	{
		return (SQRCommandLineOption)m_cmd_line.elementAt(Index);
	}
	/**
	 * Method that removes all SQRCommandLineOption objects from the 
	 * vector of SQRCommandLineOption objects stored in this 
	 * object.
	 */
	public final synchronized void removeAllElements()
	{
		m_cmd_line.removeAllElements();
	}
  /**
   * Method that removes a SQRCommandLineOption for a SQR
   * executable.
   */
  public final synchronized void removeElement(SQRCommandLineOption sc)
  {
    m_cmd_line.removeElement(sc);
  }

  /**
  * Method that adds a SQRCommandLineOption to the vector of SQRCommandLineOption
  * Objects stored in this object.
  */
  public final synchronized void addElement(SQRCommandLineOption sc)
  {
    m_cmd_line.addElement(sc);
  }

  /**
   * Method that marshalls the information contained in the object passed in.
   */
  public void marshal(TRCP connection)
  throws Exception
  {
    // The superclass fields go first and the vector second; unmarshal must read them back in this
    // same order.
    super.marshal(connection);
    connection.sendVectorWithoutHeader(m_cmd_line);
  }
  /**
   * Method that unmarshalls the information from a SQR Command line object.
   */
  public void unmarshal(TRCP connection, File tmpdir)
  throws Exception
  {
    super.unmarshal(connection, tmpdir);
    // Superclass fields are read before the vector, mirroring marshal.
    m_cmd_line = connection.receiveVectorWithoutHeader(tmpdir);
  }
  /**
   * Method that populates a given SQRFlags object by selecting all the data 
   * from V8_FLAGS that corresponds to the passed through sqr_exe_id
   */
  void populate(CommonServices cs, DBConnection dc, Identifier sqr_exe_id) 
  throws TransformerException
  {
    QueryStatement q_delegate = null;
    boolean closeConnection = false;
    Vector sourceTables = new Vector();
    Vector sourceNamesList = new Vector();
    Vector sourceTypesList = new Vector();
    Vector sourceKeys = new Vector();
    String identifierString = null;
    DBStatement stmt = null;
    QueryResult result = null;
    
    buildVectors(sourceTables, sourceNamesList, sourceTypesList, sourceKeys);
    
    try
    {
      // A connection is borrowed only when the caller passes none, and only that borrowed one is
      // returned to the pool below; a caller's connection stays open.
      if(dc == null)
      {
        dc = getDBConnection(cs);
        closeConnection = true;
      }
      stmt = dc.createStatement();
      
      // Now execute the built query 
      identifierString = new StringBuffer().append("CONTAINER_UUID = '").append(sqr_exe_id.toString()).append("'").toString();
      // The select list is the column order set in buildVectors, so value(0) is FLAG_UUID,
      // value(1) NAME and value(2) VALUE.
      q_delegate = new QueryStatement(sourceTables, sourceNamesList, identifierString);
      q_delegate.buildStatement();
      result = q_delegate.execute(stmt);
      // Rows are appended to any options already held, so populating twice gives duplicates. Every
      // row is rebuilt as a SingleValueCommandLine, including options that were stored as
      // BooleanCommandLine.
      while(result.next())
      {
        this.addElement(new SingleValueCommandLine(new Identifier((String)result.value(0)),
                                      (String)result.value(1), " ",(String)result.value(2)));
      }
    }
    catch (DatabaseException dbe)
    {
      throw new TransformerException(dbe.toString());
    }
    catch (SQLException sql)
    {
      throw new TransformerException(sql.toString());
    }
    catch (TransformerException te)
    {
      throw te;
    }
    finally
    {
      try
      {
        if(closeConnection && (dc != null))
        {
          DBConnectionPool.put(dc);
        }
      }
      catch(DBConnectionException dbce)
      { 
        throw new TransformerException(dbce.getMessage());
      }
    }
  }
  
  /**
   * Names and types are parallel lists, one VARCHAR per column. Their order fixes the result
   * indexes in populate and the value order in store. Pass null for sourceKeys to skip it.
   */
  void buildVectors(Vector sourceTables, Vector sourceNamesList,
                        Vector sourceTypesList, Vector sourceKeys)
  {
    sourceTables.addElement("V8_FLAGS");
    sourceNamesList.addElement("FLAG_UUID");
    sourceNamesList.addElement("NAME");
    sourceNamesList.addElement("VALUE");
    sourceNamesList.addElement("CONTAINER_UUID");
    sourceTypesList.addElement("VARCHAR");
    sourceTypesList.addElement("VARCHAR");
    sourceTypesList.addElement("VARCHAR");
    sourceTypesList.addElement("VARCHAR");
    if(sourceKeys != null) sourceKeys.addElement("NAME");
  }

  /**
   * Method that stores the command line options of this object into
   * V8_FLAGS, replacing the rows stored for the passed through sqr_exe_id
   */
  void store(CommonServices cs, DBConnection dc, Identifier sqr_exe_id) 
  throws TransformerException
  {
    boolean closeConnection = false;
    DBStatement stmt = null;
    Vector sourceTables = new Vector();
    Vector sourceNamesList = new Vector();
    Vector sourceTypesList = new Vector();
    Vector valuesList = new Vector();
    
    buildVectors(sourceTables, sourceNamesList, sourceTypesList, null);
    try
    {
      if(dc == null)
      {
        dc = getDBConnection(cs);
        closeConnection = true;
      }
      // Only a connection opened here is switched to manual commit. A caller's connection is left
      // for the caller to commit.
      if (closeConnection)
      {
        dc.setAutoCommit(false);
      }
      
      stmt = dc.createStatement();
      // The same connection is passed on, so delete neither opens its own nor commits. The delete
      // and the inserts then commit together here, or together under the caller. An empty set
      // leaves no rows for this id.
      this.delete(cs,dc,sqr_exe_id);
      InsertStatement i_sql = new InsertStatement();
      i_sql.setTable("V8_FLAGS");
      i_sql.setColNamesTypes(sourceNamesList, sourceTypesList);
      SQRCommandLineOption curOpt;
      for(int i=0; i<this.size(); i++)
      {
        curOpt = (SQRCommandLineOption)m_cmd_line.elementAt(i);
        //identifier generation
        valuesList.addElement(cs.generateIdentifier());
        valuesList.addElement(curOpt.getName());
        if(curOpt instanceof BooleanCommandLine){
          // Boolean options have no value, so a single space is written in the VALUE column.
          valuesList.addElement(" ");
        }
        else{
          valuesList.addElement(curOpt.getValue());
        }
        valuesList.addElement(sqr_exe_id.toString());
        i_sql.setColValues(valuesList);
        i_sql.buildStatement();
        i_sql.execute(stmt);
        // The list is reused, so it is cleared before the next row's four values.
        valuesList.removeAllElements();
      }
      if(closeConnection)
      {
        dc.commit();
      }
    }
    catch(DBConnectionException dbce)
    {
      throw new TransformerException(dbce.toString());
    }
    catch (SQLException sql)
    {
      throw new TransformerException(sql.toString());
    }
    catch (TransformerException te)
    {
      throw te;
    }
    finally
    {
      try
      {
        if(closeConnection && (dc != null))
        {
          // Discards any uncommitted work before the connection goes back to the pool.
          try { dc.rollback(); } catch(Exception e) { }
          DBConnectionPool.put(dc);
        }
      }
      catch(DBConnectionException dbce)
      { 
        throw new TransformerException(dbce.getMessage());
      }
    }
  }
  /**
   * Method that deletes all the rows of V8_FLAGS that correspond to
   * the passed through sqr_exe_id
   */
  void delete(CommonServices cs, DBConnection dc, Identifier sqr_exe_id) 
  throws TransformerException
  {
    boolean closeConnection = false;
    DBStatement stmt = null;
    
    try
    {
      if(dc == null)
      {
        dc = getDBConnection(cs);
        closeConnection = true;
      }
      // Commits only when this method opened the connection; inside store the caller's transaction
      // covers the delete.
      if (closeConnection)
      {
        dc.setAutoCommit(false);
      }
      
      stmt = dc.createStatement();
      
      String identifierString = new StringBuffer().append("CONTAINER_UUID = '").append(sqr_exe_id.toString()).append("'").toString();
      DeleteStatement q_sql = new DeleteStatement("V8_FLAGS", identifierString);
      q_sql.buildStatement();
      q_sql.execute(stmt);
      
      if(closeConnection)
      {
        dc.commit();
      }
    }
    catch(DatabaseException dbe)
    {
      throw new TransformerException(dbe.toString());
    }
    catch (SQLException sql)
    {
      throw new TransformerException(sql.toString());
    }
    catch (TransformerException te)
    {
      throw te;
    }
    finally
    {
      try
      {
        if(closeConnection && (dc != null))
        {
          DBConnectionPool.put(dc);
        }
      }
      catch(DBConnectionException dbce)
      { 
        throw new TransformerException(dbce.getMessage());
      }
    }
  }
  
  /**
     * Method that will print the Flags container values
     */
  public void print(int numTabs)
  {
    super.print(numTabs);
    this.printVector(numTabs+1, m_cmd_line, "m_cmd_line");
  }
}
