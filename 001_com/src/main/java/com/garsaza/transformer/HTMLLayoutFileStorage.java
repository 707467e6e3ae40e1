package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 *  This class stores and retrieves
 *  HTMLLayout information to/from
 *  the database.
 **/


public class HTMLLayoutFileStorage extends Storage implements JDBCConstructor 
{
  private DBConfig m_db_config;
  private CommonServices m_cs;
  
  /**
   * These are 1-based JDBC column indexes in the GetHTMLLayout result. Only 1 and 4 are read here.
   */
  private static final int m_CONTAINER_UUID = 1;
  private static final int m_PRO_CONTAINER_UUID = 2;
  private static final int m_PRO_VERSION_NUMBER = 3;
  private static final int m_META_TYPE_UUID = 4;
  
  QueryPreparedDBOperation m_htmlGet = null;
  UpdatePreparedDBOperation m_htmlCreate = null;
  UpdatePreparedDBOperation m_htmlDelete = null;

  
  // Constructor
  HTMLLayoutFileStorage( CommonServices cs ) throws TransformerException  
  { 
    super( (DBConfig) cs.getConfig() );
    m_cs = cs;
  	m_db_config = (DBConfig) m_cs.getConfig();
    // The statements are looked up by name once and reused, with parameters rebound on each call.
    m_htmlGet     = (QueryPreparedDBOperation)super.getDBOperation("transformer.GetHTMLLayout");
	m_htmlCreate  = (UpdatePreparedDBOperation)super.getDBOperation("transformer.CreateHTMLLayout");
	m_htmlDelete  = (UpdatePreparedDBOperation)super.getDBOperation("transformer.DeleteHTMLLayout");
	
	
  }
  
	/**
	 *  JDBC Constructor implementation
	 **/
	public Object construct(ResultSet rs, DBTransaction t) throws TransformerException
	{
	  HTMLLayoutFile hl = null;
	  Vector v_data_container = new Vector( 5 );
	      
	    try
	    {
	  	 hl = new HTMLLayoutFile();
		 // One DataContainer is reused for every row. setHTMLFile and addElement keep only its
		 // identifier.
		 DataContainer dc = new DataContainer();
	  	 // The do/while reads the current row before calling next(), so rs must already be on its
	  	 // first row.
	  	 do
	  	 {
	       Identifier container_id = new Identifier(rs.getString(m_CONTAINER_UUID));
		   Identifier meta_type_id = new Identifier(rs.getString(m_META_TYPE_UUID));

		   MetaType meta_type = MetaType.get( m_cs, null, meta_type_id );
  		   dc.setIdentifier(container_id);
		   dc.setMetaType(meta_type);

    	   // logic to sort HTML Layout File from other files
   		   if ( MetaType.isHTMLLayout( meta_type ) )
		   {
             hl.setHTMLFile(dc);
		   }	
		   else // add the others
		   {
		   	 v_data_container.addElement(container_id);
		   }
     	}
  	    while (rs.next());
		 
		// Related ids are added after the loop because addElement needs the main file set, and
		// that row may come at any point.
		for ( int ii=0, len=v_data_container.size(); ii < len; ii++ )
		{
		  dc.setIdentifier((Identifier)v_data_container.elementAt(ii));
		  hl.addElement(dc);
		}
		return hl;
	  }
	  catch (SQLException ex)
	  {
  	    m_cs.log( ex);
	    throw new TransformerException( "ErrorMessages", ErrorMessages.m_ERROR_RETRIEVING_HTML_LAYOUT);
	  }
  	  
	}

  private void insertHTMLLayoutFile( HTMLLayoutFile hl, CVersion v, DBTransaction t ) throws TransformerException
  {
  	String obj_uuid = v.getIdentifier().toString();
	int obj_version = v.getVersion().getID();
	  
	try
	{
	/*
	 *  Stores all the HTML layout
	 *  data container IDs. 
	 */
	for ( int ii=0; ii < hl.size(); ii++ )
	{	
	  // The parameters are container id, object id and version number. Related rows are written
	  // first, then the main file, all in transaction t.
	  m_htmlCreate.setString(1,hl.elementAt(ii).toString());
	  m_htmlCreate.setString(2,obj_uuid);
	  m_htmlCreate.setInt(3,obj_version);
	  super.update(m_htmlCreate, t);
	}
	  
	/*
	 *  Stores the HTML file data container ID
	 */
	m_htmlCreate.setString(1,hl.getHTMLFile().toString());
	m_htmlCreate.setString(2,obj_uuid);
	m_htmlCreate.setInt(3,obj_version);
	super.update(m_htmlCreate, t);

	}
	catch (SQLException ex)
	{
	  m_cs.log( ex);
	  throw new DatabaseException( "ErrorMessages", ErrorMessages.m_ERROR_STORING_HTML_LAYOUT);
	}
  	  
  }
	/**
	 * stores the HTML Layout file to the database. 
	 */
  void saveHTMLLayoutFile( HTMLLayoutFile hl, CVersion v, DBTransaction t ) throws TransformerException 
  {
	/*
	 *  Either saving a brand new HTML Layout
	 *  or replacing one.
	 */
	deleteHTMLLayoutFile(v, t);

	/*
	 *  If there is nothing to save, then 
	 *  may be just saving an empty shell
	 *  where we've 'removed' the HTML layout
	 *  etc.  So in this case we just
	 *  leave the function.
	 */
	if ( hl == null )
	  return;
	// Without a main file only the delete happens, so related files are never stored alone.
	// insertHTMLLayoutFile needs a main file.
	if( hl.getHTMLFile() == null )
	  return;
	  
	insertHTMLLayoutFile(hl, v, t);
  }  
  
	HTMLLayoutFile getHTMLLayoutFile( CVersion v  ) throws TransformerException
	{
	  return getHTMLLayoutFile(v,null);
	}

	/**
	 * Retrieves the HTML Layout file for the object/version.
	 * If no HTML Layout File for provided object/version,
	 * then an empty HTML Layout shell is returned, i.e. a | HTMLLayoutFile |
     * object is always returned - never a null reference.
	 */
	HTMLLayoutFile getHTMLLayoutFile( CVersion v, DBTransaction t  ) throws TransformerException
	{
	  HTMLLayoutFile hl_file = null;

	  String obj_uuid = v.getIdentifier().toString();
	  int obj_version = v.getVersion().getID();

	  try
	  {
	    m_htmlGet.setString(1,obj_uuid);
		m_htmlGet.setInt(2,obj_version);
	    hl_file = (HTMLLayoutFile) super.get(m_htmlGet, this, t).getResult();
		// When nothing is stored, an empty shell is returned so callers never get null.
		if ( hl_file == null )
		  hl_file = new HTMLLayoutFile();
	  }
	  catch(SQLException ex)
	  {
	  	m_cs.log( ex);
	    throw new TransformerException( "ErrorMessages", ErrorMessages.m_ERROR_RETRIEVING_HTML_LAYOUT);
	  }

	  return hl_file;


	}

  public void
    deleteHTMLLayoutFile( CVersion v, DBTransaction t ) throws TransformerException 
	{
	  String obj_uuid = v.getIdentifier().toString();
 	  int obj_version = v.getVersion().getID();
	  try
	  {
	    // This removes every layout row for this object and version.
	    m_htmlDelete.setString(1,obj_uuid);
	    m_htmlDelete.setInt(2,obj_version);
	    super.update(m_htmlDelete, t);
	  }
	  catch (SQLException ex)
	  {
	  	m_cs.log( ex);
	    throw new TransformerException( "ErrorMessages", ErrorMessages.m_ERROR_DELETING_HTML_LAYOUT);
	  }

	}

  // PRIVATE HELPER FUNCTIONS //

	private boolean intToboolean(int value)
	{
	  if (value == 0)
	    return(false);
	  else
	    return(true);
	}

	private int booleanToint(boolean value)
	{
	  if (value)
	    return(1);
	  else
	    return(0);

	}

}
