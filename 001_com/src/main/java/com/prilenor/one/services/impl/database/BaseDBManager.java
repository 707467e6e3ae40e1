package com.prilenor.one.services.impl.database;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseConnectionException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.utils.MethodMaker;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.TransformerException;

import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Helpers for pooled connections, statements and batched IN-clause queries. SQL and pool failures
 * surface as DatabaseException or DatabaseConnectionException.
 */
public class BaseDBManager implements BaseSqlStmt
{
  /**
   * Starting capacity for building IN clauses. The largest, with 250 placeholders, is 5 + 250 +
   * 249 + 1 = 505 characters, so it never grows.
   */
  public static final int INITIAL_BUFFER_SIZE = 1024;

  private DBConfigHolder configHolder;
  private static Log log = Log.getLog( BaseDBManager.class );

  /**
   * Instantiate BaseDBManager with a DBConfigHolder.
   *
   * @param configHolder DBConfigHolder.
   */
  public BaseDBManager( DBConfigHolder configHolder )
  {
    this.configHolder = configHolder;
  }

  /**
   * Return the DBConfigHolder object.
   *
   * @return DBConfigHolder.
   */
  public DBConfigHolder getConfigHolder()
  {
    return this.configHolder;
  }

  /**
   * Simple method to get a connection from the pool with auto commit on.
   * Any failure is rethrown as a DatabaseException.
   *
   * @return Auto commit connection.
   * @throws DatabaseException
   */
  public DBConnection getDBConnection() throws DatabaseException
  {
    DBConnection connection = null;
    try {
      // Every call takes a connection from the pool. The caller must hand it back with
      // putDBConnection.
      connection = DBConnectionPool.get( configHolder.getDatabaseConfiguration().getDBLogicalConnection() );
      connection.setAutoCommit( true );
      return connection;
    } catch( Exception e ) {
      // throwDatabaseException always throws. The return below exists only because Java requires
      // one and is never reached.
      throwDatabaseException( connection, e );
    }
    return null;
  }

  /**
   * This is the same as getDBConnection(), except it returns a connection
   * with auto commit off.
   *
   * @return Connection with auto commit off.
   * @throws DatabaseException
   */
  public DBConnection getUpdateableConnection() throws DatabaseException
  {
    DBConnection connection = null;
    try {
      connection = DBConnectionPool.get( configHolder.getDatabaseConfiguration().getDBLogicalConnection() );
      connection.setAutoCommit( false );
      return connection;
    } catch( Exception e ) {
      // Always throws, so this method never returns null for a failed connection.
      throwDatabaseException( connection, e );
    }
    return null;
  }

  /**
   * Put a DB connection back in the pool when finished. A null connection is
   * ignored. A DBConnectionException from the pool is rethrown as a
   * DatabaseException.
   *
   * @param connection DBConnection to be returned to the pool.
   * @throws DatabaseException
   */
  public void putDBConnection( DBConnection connection ) throws DatabaseException
  {
    try {
      if( null != connection )
        DBConnectionPool.put( connection );
    } catch( DBConnectionException e ) {
      // A DBConnectionException marks the connection questionable and is rethrown as
      // DatabaseConnectionException.
      throwDatabaseException( connection, e );
    }
  }

  /**
   * Commit a DB connection. When using the utilities provided here, if you use
   * a connection for a single DB operation with auto commit turned on, your statement
   * will be committed automatically via the database engine. If your connection is
   * used for multiple statements (auto commit turned of), you will need to commit
   * and manage the connection yourself. If you have an error, you will need to call
   * rollback.
   *
   * @param connection DBConnection.
   * @throws DatabaseException
   */
  public void commit( DBConnection connection ) throws DatabaseException
  {
    try {
      if( null != connection ) {
        connection.commit();
      }
    } catch( Exception e ) {
      throwDatabaseException( connection, e );
    }
  }

  /**
   * Reset a DB connection before returning it to the pool.
   *
   * @param connection DBConnection.
   * @throws DatabaseException
   */
  public void reset( DBConnection connection ) throws DatabaseException
  {
    try {
      if( null != connection ) {
        connection.reset();
      }
    } catch( Exception e ) {
      throwDatabaseException( connection, e );
    }
  }

  /**
   * Rollback a connection that was used. If the connection has auto commit turned
   * off, this method will perform a rollback of all operations since the last commit.
   *
   * @param connection DBConnection.
   * @throws DatabaseException
   */
  public void rollback( DBConnection connection ) throws DatabaseException
  {
    try {
      // Only a transacted connection is rolled back. With auto commit on, each statement has
      // already been committed.
      if ( ( null != connection ) && ( connection.getAutoCommit() == false ) ){
         connection.rollback();
      }
    } catch( Exception e ) {
      throwDatabaseException( connection, e );
    }
  }

  /**
   * Set the auto commit state of a connection. This method will return
   * the state of the connection before modifying it, so if multiple
   * methods are using the connection it is save to do the following:
   *
   * <pre>
   * boolean boFlag = setAutoCommit( connection, false ); // make sure transacted
   * try {
   *    // perform other work without worry
   *
   *    // commit if necessary
   *    commitAndResetIfNecessary( connection, boFlag );
   * } catch( Exception e ) {
   *    rollback( connection ); // must rollback to commit state
   *    setAutoCommit( connection, boFlag );
   * }
   * </pre>
   *
   * If the connection is multiplexed via this pattern, the original
   * state of the connection will be restored via setAutoCommit().
   * Note! If you 'throw' using this pattern, it is the responsibility
   * of the code that is above to manage the connection.
   *
   * @param connection DBConnection.
   * @param commitFlag true/false - commit/don't commit.
   * @return The original state of the connection.
   * @throws DatabaseException
  */
  public boolean setAutoCommit( DBConnection connection, boolean commitFlag ) throws DatabaseException
  {
    try {
      // The prior state is read before the change so the caller can restore it. A null connection
      // fails here with "No connection passed", which reaches the caller as a DatabaseException.
      boolean me = getAutoCommit( connection );
      if( null != connection ) {
        connection.setAutoCommit( commitFlag );
      }
      return me;
    } catch( Exception e ) {
      throwDatabaseException( connection, e );
    }
    return false;
  }

  /**
   * Returns the auto commit state of the connection.
   *
   * @param con The DBConnection.
   * @return true/false - It is/is not autocommit mode.
   * @throws BaseException
  */
  public boolean getAutoCommit( DBConnection con ) throws BaseException
  {
    try {
      if( con != null ) {
        return con.getAutoCommit();
      }
      // This is not an SQLException, so the catch below lets it propagate unchanged.
      throw new BaseException( "No connection passed" );
    } catch( SQLException e ) {
      throwDatabaseException( con, e );
    }
    return false;
  }

  /**
   * This method checks whether the original connection state was auto commit and
   * if so, it performs a commit and resets the connection with auto commit 'on'.
   * If the connection was in a transacted state, we leave the connection alone.
   * This assumes that in your application framework, the caller manages operations
   * that require transactions (i.e. commit/rollback on DB exception).
   *
   * @param connection DBConnection.
   * @param autoCommit true/false - Perform auto commit/don't.
   * @throws DatabaseException
   */
  public void commitAndResetIfNecessary( DBConnection connection, boolean autoCommit ) throws DatabaseException
  {
    try {
      // Acts only when the caller's saved state was auto commit. Pending work is committed before
      // auto commit is switched back on. A transacted caller (false) keeps its own commit or
      // rollback.
      if( connection != null && autoCommit ) {
        connection.commit();
        connection.setAutoCommit( autoCommit );
      }
    } catch( Exception e ) {
      throwDatabaseException( connection, e );
    }
  }

  /**
   * Create a prepared statement from a connection.
   *
   * @param connection DBConnection.
   * @param sql The SQL string.
   * @return DBPreparedStatement object.
   * @throws DatabaseException
  */
  public DBPreparedStatement createPreparedStatement( DBConnection connection, String sql ) throws DatabaseException
  {
    DBPreparedStatement ps = null;
    try {
      ps = connection.createPreparedStatement( sql );
    } catch( TransformerException e ) {
      // Always throws, so a null statement is never returned after a TransformerException.
      throwDatabaseException( connection, e );
    }
    return ps;
  }

  /**
   * Close a statement and release resources. Note that the method throws base
   * - the reason being that the statement should not be in use after this call.
   *
   * @param connection DBConnection.
   * @param stmt Callable statement.
   * @throws DatabaseException
   */
  public void closeStatement( DBConnection connection, CallableStatement stmt )
    throws DatabaseException
  {
    if ( stmt != null ) {
      try {
        stmt.close();
      } catch( SQLException e ) {
        throwDatabaseException( connection, e );
      }
    }
  }

  /**
   * Close a statement and release resources. Note that the method throws base
   * - the reason being that the statement should not be in use after this call.
   *
   * @param stmt PreparedStatement to be closed.
   * @throws DatabaseException
   */
  public void close( DBPreparedStatement stmt )
    throws DatabaseException
  {
    try {
      if ( stmt != null ) {
        stmt.close();
      }
    } catch( SQLException e ) {
      // Uses the statement's connection, so a failed close marks that connection questionable.
      throwDatabaseException( stmt, e );
    }
  }

  /**
   * Close a ResultSet and release resources. An SQLException on close is
   * ignored.
   *
   * @param rs ResultSet.
   * @throws DatabaseException
   */
  public void close( ResultSet rs ) throws DatabaseException
  {
    try {
      if ( rs != null ) {
        // An SQLException from closing a result set is ignored, so this close never throws.
        rs.close();
      }
    } catch( SQLException e ) {
    }
  }

  /**
   * Return a date value from an index in a result set. The method will
   * return null if the date value is not set and will only throw SQL
   * based exceptions.
   *
   * @param ps DBPrepared statement.
   * @param rs ResultSet.
   * @param iIndex Index.
   * @return Date value.
   * @throws DatabaseException
   */
  public Date getDate( DBPreparedStatement ps, ResultSet rs, int iIndex )
      throws DatabaseException
  {
    Date date = null;
    try {
      // Read as a Timestamp so the time of day is kept. SQL NULL gives a null Date rather than an
      // exception.
      Timestamp timestamp = rs.getTimestamp( iIndex );
      if( timestamp == null ) {
        return null;
      }
      date = new Date( timestamp.getTime() );
    } catch( SQLException sx ) {
      throwDatabaseException( ps, sx );
    }
    return date;
  }

  /**
   * Return the log writer of the config holder.
   *
   * @return LogWriter.
   */
  public LogWriter getLogWriter()
  {
    return configHolder.getLogWriter();
  }



  //*************************************************************************
  // ExceptionHandling
  //*************************************************************************

  /**
   * Throw the database exception here (just to make things singular
   * in use). This method will throw or wrap the standard 'Exception'
   * parent as a DatabaseException. On SQL or connection errors the
   * connection is marked as questionable.
   *
   * @param con DBConnection
   * @param x Exception thrown.
   * @throws DatabaseException
   */
  public void throwDatabaseException( DBConnection con, Exception x )
    throws DatabaseException
  {
    // A DatabaseException is passed through unchanged and leaves the connection flag untouched.
    if ( x instanceof DatabaseException ) {
      throw (DatabaseException) x;
    }

    // if there's a problem, mark the connection
    if( con != null ) {
      // Only SQL and pool errors mark the connection questionable. Other exception types leave the
      // flag alone.
      if( x instanceof SQLException || x instanceof DBConnectionException ) {
        con.setQuestionable( true );
      }
    }

    // Pool failures get their own exception type so callers can tell them apart from statement
    // failures.
    if( x instanceof DBConnectionException ) {
      throw new DatabaseConnectionException( x.getMessage(), x );
    } else {
      throw new DatabaseException( x.getMessage(), x );
    }
  }

  /**
   * Throw the database exception here, using the connection of the
   * statement if the statement is not null.
   *
   * @param ps DBPreparedStatement.
   * @param x The error object.
   * @throws DatabaseException
   */
  public void throwDatabaseException( DBPreparedStatement ps, Exception x )
    throws DatabaseException
  {
    if ( ps != null ) {
      throwDatabaseException( ps.getDBConnection(), x );
    } else {
      // The cast selects the DBConnection overload; a bare null would be ambiguous between the two
      // overloads.
      throwDatabaseException( (DBConnection) null, x );
    }
  }

  /**
   * Rethrow a BaseException as is, convert an SQLException to a
   * DatabaseException, wrap any other Exception in an InternalException
   * and rethrow anything else as an Error.
   *
   * @param con DBConnection
   * @param thr Throwable exception.
   * @throws BaseException
   */
  public void throwBaseException( DBConnection con, Throwable thr )
    throws BaseException
  {
    // A BaseException passes through unchanged.
    if( thr instanceof BaseException ) {
      throw (BaseException) thr;
    }
    if( thr instanceof SQLException ) {
      throwDatabaseException( con, (SQLException) thr );
    } else if( thr instanceof Exception ) {
      throw new InternalException( (Exception) thr );
    }
    // Reached only by throwables that are not Exceptions, because throwDatabaseException above
    // always throws.
    throw (Error) thr;
  }

  /**
   * Convert a boolean to a short.
   *
   * @param boolVal true/false.
   * @return 1/0 for true/false.
   */
  protected short convertToShort( boolean boolVal )
  {
    // true becomes 1 and false becomes 0.
    return ( boolVal == true ) ? (short) 1 : (short) 0;
  }


  /**
   * Convert a short to a boolean.
   *
   * @param shortVal 1/0.
   * @return true/false.
   */
  protected boolean convertToBoolean( short shortVal )
  {
    // Only exactly 1 maps to true. Any other value, for example 2 or -1, is false.
    return ( shortVal == 1 ) ? true : false;
  }



  //*************************************************************************
  // Statement utilities
  //*************************************************************************

  /**
   * Execute an update statement with the argument values
   * The information is necessary to perform standard update data
   * deletions like attributes and permissions. The return value will
   * be the number of objects deleted.
   *
   * @param con DBConnection.
   * @param stmt Statement.
   * @param objID Delete data for object with this Uuid.
   * @return Number of objects affected by the query.
   * @throws DatabaseException
   */
  public int executeUpdate( DBConnection con, String stmt, Uuid objID )
    throws DatabaseException
  {
    int upd = 0;
    DBPreparedStatement ps = null;
    try {
      ps = createPreparedStatement( con, stmt );
      // The statement must have exactly one placeholder, bound to the id's string form.
      ps.setStringParameter( 1, objID.toString() );
      upd = ps.executeUpdate();
    } catch( SQLException e ) {
      throwDatabaseException( con, e );
    } finally {
      close( ps );
    }
    return upd;
  }

  /**
   * Execute an update statement with the values passed as arguments.
   * The return value will the number of objects effected by the execution
   * of the argument statement.
   *
   * @param con DBConnection.
   * @param stmt Statement.
   * @param arg1 Argument 1 to be passed to the statement.
   * @param arg2 Argument 2 to be passed to the statement.
   * @return Number of objects affected by the query.
   * @throws DatabaseException
   */
  public int executeUpdate( DBConnection con, String stmt, Uuid arg1, Uuid arg2 )
    throws DatabaseException
  {
    // A null Uuid is bound as a null string rather than failing.
    return executeUpdate( con, stmt,
                          (arg1 == null) ? null : arg1.toString(),
                          (arg2 == null) ? null : arg2.toString() );
  }

  /**
   * Execute an update statement with the values passed as arguments.
   *
   * The return value will the number of objects effected by
   * the execution of the argument statement.
   *
   * @param con DBConnection.
   * @param stmt Statement.
   * @param arg1 Argument 1 to be passed to the statement (as a String
   * Object).
   * @param arg2 Argument 2 to be passed to the statement (as a String
   * Object).
   * @return Number of objects affected by the query.
   * @throws DatabaseException
   */
  public int executeUpdate( DBConnection con, String stmt, String arg1, String arg2 )
    throws DatabaseException
  {
    int upd = 0;
    DBPreparedStatement ps = null;
    try {
      ps = createPreparedStatement( con, stmt );
      ps.setStringParameter( 1, arg1 );
      ps.setStringParameter( 2, arg2 );
      upd = ps.executeUpdate();
    } catch( SQLException e ) {
      throwDatabaseException( con, e );
    } finally {
      close( ps );
    }
    return upd;
  }

  /**
   * Execute an update statement with the values passed as arguments.
   * The return value will the number of objects effected by
   * the execution of the argument statement.
   *
   * @param con DBConnection.
   * @param stmt Statement.
   * @param args Objects to be passed to the statement.
   * @return Number of objects affected.
   * @throws DatabaseException
   */
  public int executeUpdate( DBConnection con, String stmt, Uuid[] args )
    throws DatabaseException
  {
    int i = 0;
    DBPreparedStatement ps = null;
    try {
      ps = createPreparedStatement( con, stmt );

      if( args != null ) {
        for( i = 0; i < args.length; i++ ) {
          // Parameter ordinals are 1-based, so args[0] binds to ?1.
          ps.setStringParameter( i+1, args[i].toString() );
        }
      }
      // i is reused to hold the update count returned to the caller.
      i = ps.executeUpdate();
    } catch( SQLException e ) {
      throwDatabaseException( con, e );
    } finally {
      close( ps );
    }
    return i;
  }

  /**
   * This method will populate an array of strings with the ' in (...)'
   * clauses for a prepared statement, where index n holds n placeholders.
   * Index 0 is set to an empty string.
   *
   * @param val1 Placeholder string.
   * @param val2 Separator between placeholders.
   * @param val3 Not used; the clause always starts with ' in ('.
   * @param val4 Not used; the clause always ends with ')'.
   * @param list String array to be processed.
   * @return String array of all values.
   */
  public static String[] createPreparedArray( String val1, String val2, String val3,
                                              String val4, String[] list )
  {
    // A null or empty array is returned as is.
    if( (list == null) || (list.length <= 0) ) {
      return list;
    }

    // Always intialize the first field of size 0, just in case...
    list[0] = "";

    int iMax = list.length;
    int start = 1;

    final StringBuffer builder = new StringBuffer( INITIAL_BUFFER_SIZE );
    // Index n receives n placeholders. For example, with val1 "?" and val2 ",", list[3] becomes "
    // in (?,?,?)". val3 and val4 are not used.
    for( ; start < iMax; start++ ) {
      builder.setLength( 0 );
      builder.append( " in (" );
      for( int i=0; i<start; i++ ) {
        if( i != 0 ) {
          builder.append( val2 );
        }
        builder.append( val1 );
      }
      builder.append( ')' );
      list[start] = builder.toString();
    }
    return list;
  }

  /**
   * Return the 'in (?,?...?)' or '= ?' string necessary to perform
   * prepared statement searches.
   *
   * @param numberVars Number of placeholders.
   * @return Prepared search string.
   */
  public static String createVariableParams( int numberVars )
  {
    // numberVars must be between 0 and QS_LIST_LEN_MAX. Index 0 gives "" and index 1 gives " = ?".
    // Any other value throws ArrayIndexOutOfBoundsException.
    return QUESTION_STRING_LIST[numberVars];
  }

  /**
   * Method to delete a large number of values using the 'id in (?,?,?,?...)'
   * type string to perform the statement.
   *
   * @param con DBConnection.
   * @param SQL
   * @param arg Argument to be passed to the query.
   * @return Number of values modified.
   * @throws DatabaseException
   */
  public int deleteDataList( DBConnection con, String SQL, Object arg ) throws DatabaseException
  {
    // A single value is wrapped into a one-element array.
    return deleteDataList( con, SQL, new Object[] { arg } );
  }

  /**
   * Delete a list of values by calling executeUpdateList() without join
   * values.
   *
   * @param con DBConnection.
   * @param SQL
   * @param arguments A list of values that you will add to the prepared statement of varying size.
   * @return Number of updated values.
   * @throws DatabaseException
   */
  public int deleteDataList( DBConnection con, String SQL, Object[] arguments )
    throws DatabaseException
  {
    return executeUpdateList( con, SQL, null, arguments );
  }

  /**
   * Method to update a large number of values using the 'id in (?,?,?,?...)'
   * type string to perform the statement. The values are processed in
   * batches limited by the maximum IN clause size of the connection.
   * Optionally, join values can be passed; they are bound to the leading
   * parameters of the base query before the IN clause values.
   *
   * @param con DBConnection.
   * @param SQL
   * @param join Values used to extend the base query.
   * @param values A list of values that you will add to the prepared statement of varying size.
   * @return Number of updated values.
   * @throws DatabaseException
   */
  public int executeUpdateList( DBConnection con, String SQL, Object[] join, Object[] values )
    throws DatabaseException
  {
    DBPreparedStatement ps = null;
    int offset = 0;
    int updated = 0;
    // The join values take the first ordinals, so the IN values start after them.
    int max = ( join != null ) ? join.length : 0;
    int previousLength = 0;
    int size = 0;
    // A null SQL string or an empty value list returns 0 without touching the connection.
    if( (SQL != null) && (values != null) && (values.length > 0) ) {
      try {
        size = values.length;
        // Must be between 1 and QS_LIST_LEN_MAX. A larger batch would index past
        // QUESTION_STRING_LIST, and 0 would never advance offset. Example: 600 values with a limit
        // of 250 run as batches of 250, 250 and 100.
        int maxStatementLen = con.getConnectionInfo().getMaxInClauseStatements();
        while( offset < size ) {
          int nextOffset = offset + maxStatementLen;
          if( nextOffset > size) {
            nextOffset = size;
          }

          // Reuse the statement if the size hasn't changed
          if( ps != null ) {
            // Only a batch of a different length needs new SQL, and only the last batch can be
            // shorter.
            if( previousLength != (nextOffset - offset) ) {
              close( ps );
              ps = null;
            }
          }
          previousLength = nextOffset - offset;
          if( ps == null ) {
            // SQL must end where the clause attaches, for example "... WHERE ID " + " in (?,?)". A
            // single value gets " = ?" instead.
            String query = SQL + QUESTION_STRING_LIST[previousLength];
            ps = con.createPreparedStatement( query );
            // Add the join values for each query.
            for( int i=0; i<max; i++ ) {
              // Join values are bound only when the statement is created. Reused statements rely
              // on keeping them between executions.
              ps.setStringParameter( i+1, join[i].toString() );
            }
          }
          // Example: with 2 join values and a batch of 3, the IN values bind to ordinals 3, 4 and
          // 5.
          int index = max + 1;  // change from index to ordinal
          for( int i=0; i<previousLength; i++ ) {
            ps.setStringParameter( index++, values[offset+i].toString() );
          }
          offset = nextOffset;
          // Update counts are summed across all batches.
          updated += ps.executeUpdate();
        }
      } catch( TransformerException e ) {
        throwDatabaseException( con, e );
      } catch( SQLException e1 ) {
        throwDatabaseException( con, e1 );
      } finally {
        // Closes the last statement; earlier ones are closed when the batch length changes.
        close( ps );
      }
    }
    return updated;
  }

  /**
   * This method runs a query for the passed identifiers in batches limited by
   * the maximum IN clause size of the connection. If returnSet is true, it
   * returns a HashSet of the Uuids in the first column; otherwise a HashMap
   * from the Uuid in the first column to an ArrayList of the Uuids in the
   * second column.
   *
   * @param con DBConnection.
   * @param stmt Statement string.
   * @param suffix Suffix string to be applied to statement.
   * @param arguments
   * @param returnSet true/false - return the results in a set/map.
   * @return Set or map of results.
   * @throws DatabaseException
   */
  public Object performKeyValueQuery( DBConnection con, String stmt, String suffix,
                                      Uuid[] arguments, boolean returnSet )
    throws DatabaseException
  {
    DBPreparedStatement ps = null;
    int offset = 0;
    int previousLength = 0;
    int size = 0;
    Object retval = null;
    HashMap revMap = null;
    HashSet set = null;
    ResultSet rs = null;

    if( (stmt != null) && (arguments != null) && (arguments.length > 0) ) {
      try {
        if( returnSet == true ) {
          set = new HashSet( 64, 0.75F );
          retval = set;
        } else {
          // Capacity is twice the argument count.
          revMap = new HashMap( arguments.length * 2, 0.75f );
          retval = revMap;
        }

        size = arguments.length;
        int maxStatementLen = con.getConnectionInfo().getMaxInClauseStatements();
        while( offset < size ) {
          int nextOffset = offset + maxStatementLen;
          if( nextOffset > size) {
            nextOffset = size;
          }

          // Reuse the statement if the size hasn't changed
          if( ps != null ) {
            if( previousLength != (nextOffset - offset) ) {
              close( ps );
              ps = null;
            }
          }
          previousLength = nextOffset - offset;
          if( ps == null ) {
            String query = stmt + QUESTION_STRING_LIST[previousLength];
            if( suffix != null ) {
              query = query + suffix;
            }
            ps = con.createPreparedStatement( query );
          }

          for( int i=0; i<previousLength; i++ ) {
            ps.setStringParameter( i+1, arguments[offset+i].toString() );
          }

          rs = ps.execute();

          // The grouping state restarts with each batch. A new list starts whenever the first
          // column differs from the previous row. Rows for one key must therefore be adjacent, for
          // example through an ORDER BY in suffix. A key that reappears later, including in a
          // later batch, replaces its earlier list in the map.
          Uuid parentID = Uuid.NULL_UUID;
          ArrayList qid = null;
          if( returnSet == true ) {
            while( rs.next() ) {
              set.add( new Uuid( rs.getString( 1 ) ) );
            }
          } else {
            while( rs.next() ) {
              String str1 = rs.getString( 1 );
              String str2 = rs.getString( 2 );
              Uuid id = new Uuid( str1 );
              Uuid relID = new Uuid( str2 );

              if( ( qid == null) || (parentID.equals( id ) == false ) ) {
                qid = new ArrayList();
                revMap.put( id, qid );
                parentID = id;
              }
              qid.add( relID );
            }
          }
          close( rs );
          offset = nextOffset;
        }
      } catch( TransformerException e ) {
        throwDatabaseException( con, e );
      } catch( SQLException e1 ) {
        throwDatabaseException( con, e1 );
      } finally {
        close( ps );
      }
    }
    // Null when stmt is null or arguments is null or empty.
    return retval;
  }

  /**
   * Perform simple single SQL query methods. The reason implementing this method at this level
   * is that all commit/rollback must happen before state of connection can change. Hence, in one scope.
   * <p>
   * The method will return an array of strings with the values from the result set,
   * or null if there are none.
   *
   * @param con DBConnection.
   * @param sql Statement string.
   * @param arguments Arguments to be processed by the query.
   * @return Array of Strings.
   * @throws DatabaseException
  */
  public String[] performSimpleStringQuery( DBConnection con, String sql, String[] arguments )
    throws DatabaseException
  {
    DBPreparedStatement ps = null;
    ArrayList list = new ArrayList();
    String[] s = null;
    ResultSet rs = null;
    try {
      ps = con.createPreparedStatement( sql );

      if( arguments != null ) {
        for( int i = 0; i < arguments.length; i++ ) {
          ps.setStringParameter( i+1, arguments[i] );
        }
      }
      rs = ps.execute();
      while( rs.next() ) {
        list.add( rs.getString( 1 ) );
      }
      close( rs );
    } catch( TransformerException e ) {
      // Rolls back before wrapping. This has an effect only when the connection is transacted.
      rollback( con );
      throwDatabaseException( con, e );
    } catch( SQLException x ) {
      rollback( con );
      throwDatabaseException( con, x );
    } finally {
      close( ps );
    }
    // An empty result gives null, not an empty array.
    if( list.size() > 0 ) {
      s = new String[list.size()];
      list.toArray( s );
    }
    return s;
  }

  /**
   * This method runs a statement for the passed arguments in batches limited by
   * the maximum IN clause size of the connection. If a process method is given,
   * it is called with the result set of each batch; otherwise the statement is
   * executed as an update.
   *
   * @param con DBConnection.
   * @param stmt Statement String.
   * @param suffix String to be applied to the query.
   * @param arguments Object array to be passed to each query.
   * @param processClass Object that processes the result set from the query.
   * @param processMethod Method on processClass used to process results. Use null if this is an update.
   * @param passedArgument
   * @return the number of update values.
   * @throws BaseException
   * @throws DatabaseException
   */
  public int dynamicResultQuery( DBConnection con, String stmt, String suffix, Object[] arguments,
                                 Object processClass, Method processMethod, Object passedArgument )
    throws BaseException, DatabaseException
  {
    DBPreparedStatement ps = null;
    int offset = 0;
    int updated = 0;
    int previousLength = 0;
    int size = 0;
    Object[] args = null;
    ResultSet rs = null;

    if( (stmt != null) && (arguments != null) && (arguments.length > 0) ) {
      if( processMethod != null ) {
        // Built once. Slot 1 is overwritten with each batch's result set before the call.
        args = MethodMaker.createObjectArray( con, null, passedArgument );
      }
      try {
        size = arguments.length;
        int maxStatementLen = con.getConnectionInfo().getMaxInClauseStatements();
        while( offset < size ) {
          int nextOffset = offset + maxStatementLen;
          if( nextOffset > size) {
            nextOffset = size;
          }

          // Reuse the statement if the size hasn't changed
          if( ps != null ) {
            if( previousLength != (nextOffset - offset) ) {
              close( ps );
              ps = null;
            }
          }
          previousLength = nextOffset - offset;
          if( ps == null ) {
            String query = stmt + QUESTION_STRING_LIST[previousLength];
            if( suffix != null ) {
              query = query + suffix;
            }
            ps = con.createPreparedStatement( query );
          }

          for( int i=0; i<previousLength; i++ ) {
            ps.setStringParameter( i+1, arguments[offset+i].toString() );
          }

          // With a process method, nothing is counted and the method returns 0.
          if( processMethod != null ) {
            rs = ps.execute();
            args[1] = rs;
            MethodMaker.callMethod( processMethod, processClass, args );
            close( rs );
          } else {
            updated += ps.executeUpdate();
          }
          offset = nextOffset;
        }
      } catch( TransformerException e ) {
        throwDatabaseException( con, e );
      } catch( SQLException e1 ) {
        throwDatabaseException( con, e1 );
      } finally {
        close( ps );
      }
    }
    return updated;
  }

  /**
   * Change the activation of an array of identifiers. A deactivated object
   * gets its own identifier as deactivation id, an activated object the
   * null identifier. Note that at this level we don't check to see if the
   * objects are system objects - ergo, the caller shouldn't call this
   * with any Uuid values that represent system objects.
   *
   * @param con DBConnection.
   * @param firstOperation A false deactivates the argument array.
   * @param objIDs Identifiers to be modified.
   * @throws DatabaseException
   * @throws BaseException
   */
  public void changeActivation( DBConnection con, boolean firstOperation, Uuid[] objIDs )
    throws DatabaseException, BaseException
  {
    DBPreparedStatement ps = null;
    if( (objIDs == null) || (objIDs.length <= 0) ) {
      return;
    }
    try	{
      // Used as the deactivation id when activating (firstOperation true).
      String id = "00000000-0000-0000-0000000000000000";
      ps = createPreparedStatement( con, CHANGE_ACTIVATION );

      // All rows changed in one call share the same update timestamp.
      Timestamp timestamp = new Timestamp( System.currentTimeMillis() );
      for( int i=0; i<objIDs.length; i++ ) {
        // Null entries are skipped and do not count as missing.
        if( objIDs[i] == null ) {
          continue;
        }
        String obID = objIDs[i].toString();
        // Deactivating writes the object's own id, which is exactly what IS_INACTIVE_COND tests.
        if( firstOperation == false ) {
          id = obID;
        }
        ps.setStringParameter( 1, id );
        ps.setTimestampParameter( 2, timestamp );
        ps.setStringParameter( 3, obID );

        // if no changes, then object not found.
        if( ps.executeUpdate() == 0 ) {
          // Stops at the first missing id. Rows updated before it are not undone here; rolling
          // them back is up to the caller.
          throw new EntityNotFoundException( objIDs[i] );
        }
      }
    } catch( SQLException e2 ) {
      throwDatabaseException( con, e2 );
    } finally {
      close( ps );
    }
  }

  //*************************************************************************
  // Query generation utilities
  //*************************************************************************
  public static final int QS_LIST_LEN = 32; // array size
  /**
   * Highest placeholder count prepared. The array gets one extra slot so index 250 is valid.
   */
  public static final int QS_LIST_LEN_MAX = 250; // array size
  /**
   * Filled by the static block below. Index 0 is "", index 1 is " = ?", and index n is an IN
   * clause with n placeholders.
   */
  public static final String [] QUESTION_STRING_LIST = new String[QS_LIST_LEN_MAX + 1];
  static {
    // Initialize the array so that index 'n' holds ' in (?,?,...?)' with n placeholders
    BaseDBManager.createPreparedArray( "?", ",", " in (", ")",
                                       QUESTION_STRING_LIST );
    // Fix the list for the index at 1.
    QUESTION_STRING_LIST[1] = " = ?";
  }
}
