package com.garsaza.transformer;

import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

/**
 *  Holds the key (container id) of an HTML layout file and the keys of its
 *  related files for an SQR program.
 */


public class HTMLLayoutFile extends Persistent
{

  /**
   * This stays null until a layout file is set or loaded. Related files can only be added once it
   * is set.
   */
  private Identifier      m_html_layout_file;
  private Vector          m_related_files;

  /**
   *  Constructor
   */
  HTMLLayoutFile() {
    super();
    m_related_files = new Vector();
    m_html_layout_file = null;
  }

  /**
   *  Constructor for new associated file object
   *
   * @param  sqr_program
   */
  HTMLLayoutFile( Identifier sqr_program )
  {
    super( sqr_program );
    m_related_files = new Vector();
    m_html_layout_file = null;
  }

  /**
   * Creates and returns a copy of this object.
   *
   * @return  Copy of this <code>HTMLLayoutFile</code>.
   */
  protected Object clone()
  {
    HTMLLayoutFile hlf = new HTMLLayoutFile();

    // This is a deep copy. The identifier, the layout file id and each related id are cloned, so
    // the copy shares no Identifier with this object.
    hlf.setIdentifier( ( getIdentifier() == null ? null : (Identifier)getIdentifier().clone() ) );

    Vector v = new Vector();
    for ( int i = 0; i < size(); i++ ) {
      v.addElement( (Identifier) elementAt( i ).clone() );
    }

    hlf.cloneCopy( ( m_html_layout_file == null ? null : (Identifier)m_html_layout_file.clone() ),
                   v );

    return hlf;
  }

  /**
   * Complete a clone copy... package access for storage
   *
   * @param  html
   * @param  related
   */
  void cloneCopy( Identifier html, Vector related )
  {
    // Both references are stored as given. The vector is not copied, so later changes made through
    // the caller's vector show here.
    m_html_layout_file = html;
    m_related_files = related;
  }

  /**
   *  Gets the file ID of the main HTML file
   *
   * @return  the container id associated with the layout file, or null if no
   *      layout file exists.
   */
  public Identifier getHTMLFile()
  {
    return m_html_layout_file;
  }

  /**
   *  Sets the HTML layout file.
   *
   * @param  dc                   the data container for the HTML layout file.
   * @exception  TransformerException  on error related to the data container,
   *      specifically if the data container is <code>null</code> or if the
   *      data container is not an HTML layout file (as determined by the
   *      meta type).
   * @see MetaType
   */
  public void setHTMLFile( DataContainer dc )
    throws TransformerException
  {
    if ( dc == null )
      throw new BadParameterException( "ErrorMessages",
                                       ErrorMessages.m_HTML_LAYOUT_NULL );

    // Only a container whose meta type is an HTML layout may become the main file.
    if ( MetaType.isHTMLLayout( dc.getMetaType() ) )
      m_html_layout_file = dc.getIdentifier();
    else
      throw new BadParameterException( "ErrorMessages",
                                       ErrorMessages.m_HTML_LAYOUT_REQ );
  }

  /**
   *  Gets the number of files related to this HTML layout file. These files may
   *  be gif files, etc that may be used by the HTML layout file. This is a
   *  wrapper of <code>Vector.size()</code>.
   *
   * @return  the number of related files, or zero if no related files exist.
   */
  public final int size()
  {
    return m_related_files.size();
  }

  /**
   *  Returns the container id of the data container object for the associated
   *  HTML file at the specified index. This is a wrapper of <code>
   *  Vector.elementAt( index )</code>.
   *
   * @param  index                       the index of the file.
   * @return                             the container id of the data
   *      container object for the associated HTML file at the specified index.
   */
  public final Identifier elementAt( int index )
  {
    return (Identifier)m_related_files.elementAt( index );
  }

  /**
   *  Removes all associated files.
   */
  public final void removeAllElements()
  {
    m_related_files.removeAllElements();
  }

  /**
   *  Removes all associated files and HTML Layout file.
   */
  public final void removeHTMLLayoutFile()
  {
    // This clears the main file as well. removeAllElements keeps it.
    m_related_files.removeAllElements();
    m_html_layout_file = null;
  }

  /**
   *  Adds an associated file.
   *
   * @param  dc                   the data container to add.
   * @exception  TransformerException  if no HTML layout file has been set yet.
   */
  public final void addElement( DataContainer dc )
    throws TransformerException
  {
    // Related files belong to a main layout file, so one must be set first.
    if ( m_html_layout_file == null )
      throw new BadParameterException( "ErrorMessages",
                                       ErrorMessages.m_HTML_LAYOUT_NULL2 );
    m_related_files.addElement( dc.getIdentifier() );
  }

  public void marshal( TRCP stream ) throws Exception
  {
    super.marshal( stream );

    // A missing layout file is sent as a null string, and unmarshal turns it back into null.
    if ( m_html_layout_file == null )
      stream.sendString( null );
    else
      stream.sendString( m_html_layout_file.toString() );
    // Related ids go without a header, so unmarshal must read them the same way.
    stream.sendVectorWithoutHeader( m_related_files );
  }

  public void unmarshal( TRCP stream, File temp_dir  ) throws Exception
  {
    super.unmarshal( stream, temp_dir  );
    String file_string = stream.receiveString();
    if (file_string == null)
      m_html_layout_file = null;
    else
      m_html_layout_file = new Identifier( file_string );
    m_related_files = stream.receiveVectorWithoutHeader( temp_dir  );
  }

  void populate( CommonServices common, DBConnection conn, Identifier sqr_program )
  throws TransformerException
  {
    boolean boolean_close = false;


    HTMLLayoutFileQueryResult  query_result = null;
    Identifier                 data_cont_ID = null;
    Identifier                 meta_type_ID = null;
    MetaType                   meta_type    = null;
    HTMLLayoutFileQuery        query        = null;
    DBStatement                stmt         = null;


    try
    {
      // With no connection passed in, one is taken here and returned to the pool in finally. A
      // caller's connection is left as it is.
      if ( conn == null )
      {
        conn = getDBConnection( common );
        boolean_close = true;
      }

      stmt = conn.createStatement();
      query = new HTMLLayoutFileQuery( sqr_program );
      query_result = (HTMLLayoutFileQueryResult) query.execute( stmt );

      // Each row is one container of the program. A row whose meta type is HTML layout becomes the
      // main file, and if several qualify the last one wins. Other rows are appended to the
      // related list, which is not cleared first.
      while ( query_result.next() )
      {
      data_cont_ID = query_result.getDataContainerID();

      meta_type_ID  = query_result.getMetatypeID();
      meta_type = MetaType.get( common,  conn, meta_type_ID );

        if ( MetaType.isHTMLLayout( meta_type ) )
          m_html_layout_file = data_cont_ID;
        else
          m_related_files.addElement( data_cont_ID );

      }

    }
    catch ( DatabaseException dbe )
    {
      throw ( new TransformerException( dbe.getMessage() ) );
    }
    catch ( SQLException sql_ex )
    {
      throw ( new TransformerException( sql_ex.getMessage() ) );
    }
    catch ( TransformerException se )
    {
      throw se;
    }
    finally
    {
      try
      {
        if ( boolean_close )
          DBConnectionPool.put( conn );
      }
      catch ( DBConnectionException dbce )
      {
        throw new TransformerException( dbce.getMessage() );
      }
    }
  }

  void store( CommonServices common, DBConnection conn, Identifier sqr_program )
  throws TransformerException
  {
    HTMLLayoutFileInsert     insert;
    HTMLLayoutFileDelete     delete;
    Identifier           mult_id = null;

    boolean            boolean_close = false;


    DBStatement            stmt         = null;


    try
    {
      if ( conn == null )
      {
        conn = getDBConnection( common );
        boolean_close = true;
      }

      // Only a connection opened here is switched to manual commit and committed here. A caller's
      // connection stays under the caller's transaction.
      if ( boolean_close )
        conn.setAutoCommit( false );

      stmt = conn.createStatement();

      // Saving replaces rather than merges: every row for the program is removed before the main
      // and related ids are inserted again.
      delete = new HTMLLayoutFileDelete( sqr_program );
      delete.execute( stmt );

      if ( m_html_layout_file != null )
      {
      insert = new HTMLLayoutFileInsert( sqr_program, m_html_layout_file  );
      insert.execute( stmt );
      }

      for ( int i=0, len = m_related_files.size(); i < len; i++ )
      {
      mult_id  = (Identifier)m_related_files.elementAt(i);
      insert = new HTMLLayoutFileInsert( sqr_program, mult_id  );
      insert.execute( stmt );
      }

      if ( boolean_close )
        conn.commit();
    }
      catch ( Exception ex )
      {
        try
        {
          // Any failure rolls back the connection, including one passed in by the caller, and is
          // rethrown as a TransformerException.
          conn.rollback();
          throw new TransformerException( ex.getMessage() );
        }
        catch (SQLException se)
        {
          throw new TransformerException( se.getMessage() );
        }
      }
      finally
      {
        try
        {
          if ( boolean_close && conn != null )
            DBConnectionPool.put( conn );
        }
        catch ( DBConnectionException dbce )
        {
          throw new TransformerException( dbce.getMessage() );
        }
      }
  }

  void delete( CommonServices common, DBConnection conn, Identifier sqr_program )
  throws TransformerException
  {
    boolean                   boolean_close = false;
    HTMLLayoutFileDelete      delete;
    DBStatement               stmt         = null;


    try
    {
      if ( conn == null )
      {
        conn = getDBConnection( common );
        boolean_close = true;
      }

      stmt = conn.createStatement();

      delete = new HTMLLayoutFileDelete( sqr_program );
      // Nothing is committed here, so the delete follows whatever commit mode the connection has.
      delete.execute( stmt );
    }
    catch ( SQLException se )
    {
      throw new TransformerException( se.getMessage() );
    }
      finally
      {
        try
        {
          if ( boolean_close && conn != null )
            DBConnectionPool.put( conn );
        }
        catch ( DBConnectionException dbce )
        {
          throw new TransformerException( dbce.getMessage() );
        }
      }
  }

  public void print( int level )
  {
    super.print( level );
    printTransferable( level + 1, m_html_layout_file, "m_html_layout_file" );
    printVector( level + 1, m_related_files, "m_related_files" );
  }

}
