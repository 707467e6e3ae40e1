package com.garsaza.transformer;

import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.Performance;
import com.garsaza.transformer.utils.DataDirectHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;

/**
 * <pre>
 * DBConnectionPool is a class which manages a pool of database connections.
 * The connections can be retrieved for use by calls to DBConnectionPool.get.
 * When they are finished being used, they should be released immediately
 * via a call too DBConnectionPool.put.
 * DBConnectionPool will interrupt DBUpDownThread when a connection to the
 * database is lost so that a connection can be reestablished when the
 * database becomes available.
 * </pre>
 * 
 * @see com.garsaza.transformer.DBUpDownThread
 */

public class DBConnectionPool {

  // list of all available connections
  private static ArrayList freePool;
  // list of all currently used connections
  private static ArrayList inUsePool;
  // used for connection leak troubleshooting
  private static PrintWriter m_connLeakFile = null;
  private static String DESTROY_TOKEN = "DESTROY";
  private static String GET_FROM_POOL_TOKEN = "GETPOOL";
  private static String NEW_CONNECTION_TOKEN = "GETNEW";
  private static String RETURN_TO_POOL_TOKEN = "RETPOOL";
  private static String CON_LEAK_FILE_PROPERTY = "db_conn_leak_file";

  // maximum size of the database connection pool (inUsePool + freePool)
  // this value can be changed using the max_db_pool_size system property
  private static int poolMaxSize = (new Integer(System.getProperty("max_db_pool_size", "50"))).intValue();
  // SQL to check database connection with:
  private static String PING_DB_SQL = "SELECT COUNT(*) FROM V8_VERSION";

  private static DBUpDownThread m_sUpDownThread = null;

  // final constants for the methods which are logging connections to the pool.
  // the constants are used in the database connection leak file
  private static final int UNDEFINED=0;
  private static final int GET_FROM_POOL=1;
  private static final int NEW_CONNECTION=2;
  private static final int RETURN_TO_POOL=3;
  private static final int DESTROY=4;


  static {
    freePool = new ArrayList();
    inUsePool = new ArrayList();
    // Leak tracing is on only when the property names a file. If the file cannot be opened, the
    // trace is printed and tracing stays off.
    String fileName = System.getProperty(CON_LEAK_FILE_PROPERTY);
    if (fileName != null) {
      try {
	m_connLeakFile = new PrintWriter(new FileWriter(fileName)); 
      }
      catch (Exception exc) {
	exc.printStackTrace();
      }
    }

    if(m_sUpDownThread == null) {
      m_sUpDownThread= new DBUpDownThread();
      // The up/down thread is started when the class is first loaded.
      m_sUpDownThread.start();
    }
    /*DBConnectionPool is dependent on DBUpDownThread:
    anytime it can be assumed that the connecting to the database has been lost there needs to be
    a call to DBUpDownThread.interruptDBUpDownThread()
    */
  }

  /* This class is purely a method class */
  private DBConnectionPool() {
  }

  /**
   * This method is used for debugging purposes. It prints all the currently used cursors to stdout.
   */
  public static void printCursorSummary()
  {
    System.out.println("Starting cursor summary ");
	int inUsePoolSize = inUsePool.size();
	int freePoolSize = freePool.size();
	System.out.println("===== DBConnectionPool destory: Number in Free Pool: "+freePoolSize);						
	System.out.println("===== DBConnectionPool destory: Number in In Use Pool: "+inUsePoolSize);

	for(int i=0;i<inUsePoolSize;i++)
	{
	    DBConnection connection = (DBConnection)inUsePool.get(i);
	    if(connection!=null) {
		connection.printCursorSummary();
	    }
	}
	for(int i=0;i<freePoolSize;i++)
	{
	    DBConnection connection = (DBConnection)freePool.get(i);
	    if(connection!=null) {
		connection.printCursorSummary();
	    }
	}

    System.out.println("End of cursor summary ");
  }

  /**
   * <pre>
   * Destroys the given connection and removes it from the pool.  This
   * method is used to get rid of damaged connections.  All current
   * statements are closed, and the connection is closed.  If
   * the connection describes a connection which is not owned by a
   * DBConnectionPool, the pools are left unchanged.
   * </pre>
   * 
   * @param connection the connection to destroy
   */
  public static void destroy(DBConnection connection) throws DBConnectionException {
    synchronized(inUsePool) {
      
      if(connection==null) {
	if(DebugLog.CONNECTIONS.isDebugEnabled())
	  DebugLog.CONNECTIONS.debug("===== DBConnectionPool put: Connection is null. =====");

	return;
      }
      
      /*look for the connection
      this logic is repeated twice, first for the freePool and then for the inUsePool*/
     
      //free pool stuff
      int fSize = freePool.size();
      for(int i=0;i<fSize;i++) {
	// The flag is set before the close calls, so a matching entry is still removed in finally even
	// when reset or close throws. The break in finally stops the scan, because removing shifts the
	// remaining indexes.
	boolean freePoolCont=false;
	try {
	  DBConnection temp = (DBConnection)freePool.get(i);
	  if(temp.sameSQLConnection(connection)) {
	    freePoolCont = true;

	    temp.reset();
	    temp.closeStatements();
	    temp.close();
	  }
	} catch(SQLException sqlexc) {
	  if(DebugLog.CONNECTIONS.isErrorEnabled()) {
	    DebugLog.CONNECTIONS.error
	    ("Failure was encountered while destroying a DBConnection.");
	  }
	  break;
	} finally {
	  if(freePoolCont) {
	    freePool.remove(i);
	    break;
	  }		
	}
      }
   
      //used pool stuff
      int ipSize=inUsePool.size();
      for(int i=0;i<ipSize;i++) {
	boolean usedPoolCont = false;
	try {
	  DBConnection temp = (DBConnection)inUsePool.get(i);
	  if(temp.sameSQLConnection(connection)) {
	    usedPoolCont = true;

	    temp.reset();
	    temp.closeStatements();
	    temp.close();
	    // Clear ownership so the connection no longer counts toward the owner check in get.
	    temp.clearOwnerThread();
	  }
	  
	} catch(SQLException sqlexc) {
	  DebugLog.CONNECTIONS.info("Failure was encountered while destroying a DBConnection.");
	  break;
	} finally {
	  if(usedPoolCont) {
	    inUsePool.remove(i);
	    // Frees a slot for a thread waiting in get.
	    inUsePool.notify();
	    break;
	  }
	}
      }

      if (m_connLeakFile != null) 
      {
        m_connLeakFile.println(DESTROY_TOKEN); 
	// the stack trace records the caller in the leak file
	try {
          // Throwing and catching here captures the caller's stack. The trace follows the token
          // line in the leak file, which is the layout checkConnectionLeaks parses.
          throw new Exception(DESTROY_TOKEN);
	}
        catch(Exception exc) {
          exc.printStackTrace(m_connLeakFile);
    	  m_connLeakFile.flush();
  	}
      }

      if(DebugLog.CONNECTIONS.isDebugEnabled()) {
        DebugLog.CONNECTIONS.debug("===== DBConnectionPool destroy: Connection destroyed. =====");
	DebugLog.CONNECTIONS.debug("===== DBConnectionPool destory: Number in Free Pool: "+freePool.size());
	DebugLog.CONNECTIONS.debug("===== DBConnectionPool destory: Number in In Use Pool: "+inUsePool.size());
	DebugLog.CONNECTIONS.debug("===== DBConnectionPool destory: Exiting. =====");
      }
    }
  }

  /**
   * <pre>
   * Gets a database connection for the given DBLogicalConnection.  If a
   * connection which is free (not currently in use) and which points to
   * the proper datatbase exists, this method gets that connection.
   * Otherwise, a new connection is created for the client.
   * 
   * As soon as the client is done using this connection, it should call
   * DBConnectionPool.put so that it can be reused.
   * </pre>
   *
   * @param dbConn virtual representation of the database connection to use
   * @return DBConnection the actual connection to the database
   * @see com.garsaza.transformer.DBLogicalConnection
   */

  public static DBConnection get(DBLogicalConnection dbConn) throws DBConnectionException {
    // inUsePool is the one monitor guarding both freePool and inUsePool. Every method that reads
    // or changes either list must synchronize on it.
    synchronized(inUsePool) {
      // A poolMaxSize of 0 means no limit and no waiting.
      if (poolMaxSize != 0 && inUsePool.size() >= poolMaxSize) {
        // if this thread owns a connection, it will not wait to get
        // another one since this could lead to a deadlock
        boolean conOwner = false;
        int cSize = inUsePool.size();
        for (int i=0; i < cSize; i++) {
          DBConnection temp = (DBConnection)inUsePool.get(i);
          if (temp.isOwnerThread()) {
            conOwner = true;
            break;
          }
        }
        // A thread that already holds a pooled connection skips the wait and gets one anyway, so
        // the in-use pool can grow past poolMaxSize. Waiting here while holding a connection could
        // block forever if every other holder is waiting too.
        if (!conOwner) {
          while (inUsePool.size() >= poolMaxSize) {
            try {
              long startTime = System.currentTimeMillis();
              // Woken by the notify calls in put and destroy. An InterruptedException is ignored
              // and the size is checked again, so only a free slot ends the wait.
              inUsePool.wait();
              if(DebugLog.CONNECTIONS.isDebugEnabled())
                DebugLog.CONNECTIONS.debug("Waited for " +
                  (System.currentTimeMillis() - startTime) +
                  " ms to obtain a database connection from the pool. ");
            } catch (InterruptedException ie) { };
          }
          // Retry from the top while still holding the monitor. The monitor is reentrant, so the
          // nested synchronized block does not block.
          return(get(dbConn));
        }
      }
      
      try {

        // first look for connections in the free pool that we can reuse
        int fSize = freePool.size();
        for(int i=0;i<fSize;i++) {
          DBConnection temp = (DBConnection)freePool.get(i);
          // A free connection is reused only when both URL and username match. The password is not
          // compared.
          if(temp.getURL().equals(dbConn.getURL()) && temp.getUsername().equals(dbConn.getUsername())) {
            
            temp.setOwnerThread();
            inUsePool.add(temp);
            freePool.remove(i);
            
      	    if (m_connLeakFile != null) 
      	    {
        	   m_connLeakFile.println(GET_FROM_POOL_TOKEN); 
	           try {
          		 throw new Exception(GET_FROM_POOL_TOKEN);
	         }
    	     catch(Exception exc) {
          		 exc.printStackTrace(m_connLeakFile);
    	  		m_connLeakFile.flush();
  	         }
	  	    }
	  	   
	  	    if(DebugLog.CONNECTIONS.isDebugEnabled()) {
	  	      DebugLog.CONNECTIONS.debug("===== DBConnectionPool get: Connection retrieved from pool. =====");
	  	      DebugLog.CONNECTIONS.debug("===== DBConnectionPool get: Number in Free Pool: "+freePool.size());
	  	      DebugLog.CONNECTIONS.debug("===== DBConnectionPool get: Number in In Use Pool: "+inUsePool.size());
	  	      DebugLog.CONNECTIONS.debug("===== DBConnectionPool get: Exiting. =====");
            }
            return(temp);
          }
        }

        // we weren't able to find a previously used connection to reuse.
        Properties props = new Properties();
        props.put("user", dbConn.getUsername());
        props.put("password", dbConn.getPassword());

        // Set the block size used by some JDBC drivers when performing
        // block fetches over the network
        if(Performance.JDBC_FETCH_BLOCK_SIZE>0) {
          // Only a positive block size is passed to the driver.
          props.put("block size", String.valueOf(Performance.JDBC_FETCH_BLOCK_SIZE));
        }

       boolean lockWorkaround = false;
       String dburl=dbConn.getURL();
       if (dburl.startsWith("jdbc:weblogic:mssqlserver4:"))
          {
            // This license key needs to be changed for all New Drivers
            props.put("license", "YOUR_LICENSE_KEY");  
            String nVarChars = CommonServices.getMessage("portal","nvarchars");
            // The driver option is set only when the nvarchars message is exactly "false",
            // ignoring case. Null or any other value leaves the driver default.
            if (nVarChars != null && nVarChars.equalsIgnoreCase("false"))
              {
        	props.put("useVarChars","true");
        	if(DebugLog.CONNECTIONS.isDebugEnabled()) {
                DebugLog.CONNECTIONS.debug("Setting useVarChars=true" );}
              }
          }
       else if(dburl.startsWith("jdbc:microsoft:sqlserver:"))
          {
             String cursor=";SelectMethod=cursor";
	     if(dburl.indexOf(cursor)==-1)
		dburl=dburl+cursor;
          }
       else if (DataDirectHelper.usesDataDirectDriver(dburl)) lockWorkaround = true;

        // Create a new connection.
        Connection con = DriverManager.getConnection(dburl, props);

       if (lockWorkaround) 
          {
             DataDirectHelper.unlock(con);
          }

        DBConnection temp;
        temp = new DBConnection(dbConn, con);
        temp.setOwnerThread();
        inUsePool.add(temp);
	if (m_connLeakFile != null) 
	{
        	m_connLeakFile.println(NEW_CONNECTION_TOKEN); 
		try {
          		throw new Exception(NEW_CONNECTION_TOKEN);
		}
        	catch(Exception exc){
          		exc.printStackTrace(m_connLeakFile);
    	  		m_connLeakFile.flush();
  		}
	}

        if(DebugLog.CONNECTIONS.isDebugEnabled()) {
	  DebugLog.CONNECTIONS.debug("===== DBConnectionPool get: New connection created. =====");
	  DebugLog.CONNECTIONS.debug("===== DBConnectionPool get: Number in Free Pool: "+freePool.size());
	  DebugLog.CONNECTIONS.debug("===== DBConnectionPool get: Number in In Use Pool: "+inUsePool.size());
	  DebugLog.CONNECTIONS.debug("===== DBConnectionPool get: Exiting. =====");
	}

        return(temp);
      } catch(SQLException exc) {
	// interrupt db up down thread to let it know a connection
	// to the database can no longer be established
	DBUpDownThread.interruptDBUpDownThread();

        String allSQLExceptionMessages = null;
        // iterate over the linked list of any chained exceptions
        // which are associated with this SQLException
        while(exc!=null) {       
          // Chained messages are joined with a newline after each one, so "A" then "B" gives
          // "A\nB\n". The null check keeps the text from starting with "null".
          allSQLExceptionMessages = (allSQLExceptionMessages == null ? "" : allSQLExceptionMessages)+exc.getMessage()+"\n";
          exc=exc.getNextException();
        }

 	throw (new DBConnectionException("ErrorMessages", ErrorMessages.m_DATABASE_MSG,new Object [] {"DBConnectionPool::get: "+allSQLExceptionMessages}));
      }
  }
}

  /**
   * Returns the given connection to the pool of free connections.  Uncommitted
   * changes are rolled back, all current statements are closed and the thread
   * ownership is removed from the given connection. A questionable connection
   * which cannot be pinged is destroyed instead.
   * Finally, if the number of free connections has reached the pool size,
   * the connection is not returned to the free pool but actually closed.
   *
   * @param con connection to give back to the pool
   */
   public static void put(DBConnection con) throws DBConnectionException {
     if(con==null) {
       if(DebugLog.CONNECTIONS.isDebugEnabled()) {
         DebugLog.CONNECTIONS.debug("===== DBConnectionPool put: Connection is null. =====");
       }
       return;
     }
    
    // The age check and the ping run before the pool lock is taken, so a slow ping does not block
    // other threads in get or put.
    con.checkAge();

    if(con.isQuestionable()) {
      // A questionable connection goes back to the free pool only after a successful ping.
      // Otherwise it is destroyed, which also takes it out of the in-use pool.
      if (!stillValid(con)) {
        if(DebugLog.CONNECTIONS.isDebugEnabled())
          DebugLog.CONNECTIONS.debug("===== DBConnectionPool put: connection was questionable and could not be pinged - destroying it");
        destroy(con);
        return;
      } else {
        if(DebugLog.CONNECTIONS.isDebugEnabled()) {
          DebugLog.CONNECTIONS.debug("===== DBConnectionPool put: connection was questionable but could be pinged successfully");
        }
        con.setQuestionable(false);
      }
    }

  synchronized(inUsePool) {
      // remove this connection from the in use pool
      int ipSize=inUsePool.size();
      // A connection not found in the in-use pool leaves both pools unchanged.
      for(int i=0;i<ipSize;i++) {
        boolean removed = false;
        try {
	  DBConnection temp = (DBConnection) inUsePool.get(i);
	  if(temp.sameSQLConnection(con)) {
	    // rollback any uncommitted changes on this connection and then
	    // remove thread ownership
	    try {
	      // Read-only connections are not rolled back. A failed rollback is ignored, and the
	      // connection is still returned.
	      if(!temp.isReadOnly()) {
		temp.rollback();
	      }
	      // Note: some JDBC drivers throw an SQLException if you
	      // attempt to rollback a connection which has no transaction
	      // in progress
	    } catch(SQLException swallowme) { };
	    
            temp.reset();
	    temp.closeStatements();
	    temp.clearOwnerThread();
	    inUsePool.remove(i);
	    removed = true;
	    
	    // make sure the number of connections in the free pool does
	    // not exceed the poolMaxSize
            if(poolMaxSize != 0 && freePool.size() >= poolMaxSize) {
	      // close the connection
	      temp.close();
	    } else {
	      if(Configuration.CLOSE_STATEMENTS_UPON_CONNECTION_RETURN) {
		temp.closeStatementsInCursorPool();
		}
	      // put the connection in the free pool	    
	      freePool.add(temp);
	    }
	    
            // Notify in both cases, because either way the in-use pool has just shrunk.
            inUsePool.notify();

            if (m_connLeakFile != null) 
            {
        	   m_connLeakFile.println(RETURN_TO_POOL_TOKEN); 
	           try {
          		 throw new Exception(RETURN_TO_POOL_TOKEN);
	         }
    	     catch(Exception exc) {
          		 exc.printStackTrace(m_connLeakFile);
    	  		m_connLeakFile.flush();
  	         }
	  	    }
	    
	    if(DebugLog.CONNECTIONS.isDebugEnabled()) {
	      DebugLog.CONNECTIONS.debug("===== DBConnectionPool put: Connection put back in pool. =====");
	      DebugLog.CONNECTIONS.debug("===== DBConnectionPool put: Number in Free Pool: "+freePool.size());						
	      DebugLog.CONNECTIONS.debug("===== DBConnectionPool put: Number in In Use Pool: "+inUsePool.size());						
	      DebugLog.CONNECTIONS.debug("===== DBConnectionPool put: Exiting. =====");
	    }
	    return;
	  }
        } catch(SQLException exc) {
	  // unable to put the connection back in the pool, simply get
	  // rid of it.  The server will continue to function.
	  DebugLog.CONNECTIONS.always("Failure was encountered while releasing a DBConnection to the pool. The DBConnection is being disgarded. Server will continue normal execution");
	  // On failure the connection is dropped from the in-use pool without being closed, and a
	  // waiter is still woken.
	  if(!removed) {
	    inUsePool.remove(i);
	  }
	  inUsePool.notify();
          return;
        }
      }
    }
  }

/**
 * checks whether a DBConnection good
 */
    public static boolean stillValid(DBConnection connection) {
        boolean valid = false;

  	if(connection==null)
            return valid;

        DebugLog.CONNECTIONS.debug("===== DBConnectionPool still valid checking if the connectionis valid.");

        DBPreparedStatement dbStmt = null;
	ResultSet rs = null;
        try {
          dbStmt = connection.createPreparedStatement(PING_DB_SQL);
          rs = dbStmt.execute();
          // If we get a positive count back, then we have a good connection.
          while (rs.next()) {
              int results = rs.getInt(1);
	      DebugLog.CONNECTIONS.debug("===== DBConnectionPool still valid- Query returned :"+results);
              // Valid only when the ping query returns a count above zero. An empty result or a
              // count of zero means not valid.
              if (results > 0) {
                valid = true;
                return valid;
              }
        }
      } catch(Exception exc) {
        // will return false because the connection is not usable is anything goes wrong
      } finally {
        // A return in finally overrides the earlier return, so a successful ping still reports
        // false when the statement or result set cannot be closed.
        try {
          if (dbStmt != null) {
            dbStmt.close();
          }
          if (rs != null) {
            rs.close();
          }
        } catch(SQLException ex) {
          // a connection that cannot be cleaned up is not considered valid
          return false;
        }
      }
      return valid;
    }

/**
 * <pre>
 * Closes all connections owned by this pool.  All connections are
 * closed, both those in the free list and those in the used list,
 * and both lists are cleared.
 *
 * This method returns immediately if no connections have been created.
 *
 * Any SQLExceptions which occur while the requested operations are performed
 * are thrown to the caller.
 * </pre>
 */
  
  public static void closeAll() throws SQLException {
    // An SQLException from any connection propagates at once, before the lists are cleared.
    synchronized(inUsePool) {
      if(DebugLog.CONNECTIONS.isDebugEnabled()) {
	DebugLog.CONNECTIONS.debug("===== DBConnectionPool closeAll: Entering. =====");
      }
      
      // close all connections in the free pool
      int fSize = freePool.size();
       for(int i=0;i<fSize;i++) {
	 DBConnection temp = (DBConnection)freePool.get(i);
	 
	 // rollback any open transactions (if any)
	 if (!temp.getAutoCommit()) temp.rollback();
	 
	 // close the actual SQL Connection
	 temp.close();
	 if(DebugLog.CONNECTIONS.isDebugEnabled()) {
	   DebugLog.CONNECTIONS.debug("===== DBConnectionPool closeAll: Connection closed (freePool). =====");
	 }
       }
       freePool.clear();

       // close all connections in the in use pool
       int ipSize=inUsePool.size();
       for(int i=0;i<ipSize;i++) {
 	 DBConnection temp = (DBConnection)inUsePool.get(i);
	 
	 // rollback any open transactions (if any)
	 if (!temp.getAutoCommit()) temp.rollback();
	 
	 // close the actual SQL Connection
	 temp.close();
	 if(DebugLog.CONNECTIONS.isDebugEnabled()) {
	   DebugLog.CONNECTIONS.debug("===== DBConnectionPool closeAll: Connection closed (inUsePool). =====");
	 }
       }
       inUsePool.clear();

      if(DebugLog.CONNECTIONS.isDebugEnabled()) {
	DebugLog.CONNECTIONS.debug("===== DBConnectionPool closeAll: Exiting. =====");
      }
    }
  }

/**
 * Lists information about the current state of connections in the pool.
 * Connections which are being used and their requested URL's and
 * login username's are listed.  No parameters are needed.
 * Output appears on stdout in a pseudo-tabulated format.
 */

  public static void listPool() {
    synchronized(inUsePool) {
      Vector v = DBConnectionPool.getPoolState();
      for(int i=0;i<v.size();i++) {
	String str = (String) v.elementAt(i);
	System.out.println(str);
      }
    }
  }

/**
 * Returns a set of Strings describing the current pool state.
 */

  public static Vector getPoolState() {
    synchronized(inUsePool) {
      Vector v = new Vector();
      v.addElement(" ");
      v.addElement("===== DBConnectionPool State Information =====");
      v.addElement("Free Pool=====================================");
      for(int i=0;i<freePool.size();i++) {
	DBConnection temp = (DBConnection)freePool.get(i);
	v.addElement("URL: "+temp.getURL()+"  Username: "+temp.getUsername());
      }
      v.addElement(" ");
      v.addElement("Used Pool=====================================");
      for(int i=0;i<inUsePool.size();i++) {
	DBConnection temp = (DBConnection)inUsePool.get(i);
	v.addElement("URL: "+temp.getURL()+"  Username: "+temp.getUsername());
      }
      v.addElement("===== End of DBConnectionPool State Information =====");
      v.addElement(" ");
      return(v);
    }
  }

  // one method's connection counts in the leak report
  class Entry
  {
	private String m_method;
	
	public boolean equals(Object obj)
	{
		// Any argument that is not an Entry throws ClassCastException.
		Entry e = (Entry) obj;
		return m_method.equals(e.m_method);
	}

	public int m_new_conn = 0;
	public int m_get_from_pool = 0;
	public int m_return_to_pool = 0;
	public int m_destroy = 0;
	
	private int m_state;
	
	public Entry(int state)
	{
	  m_state = state;
	}

	public int getState()
	{
		return m_state;
	}

	public void setMethod(String method)
	{
		m_method = method;
	}

	public String getMethod()
	{
		return m_method;
	}

  }

  public static void main(String [] args)
  {
    if (System.getProperty(CON_LEAK_OUTPUT_FILE) == null)
    {
	System.out.println("Usage: java -D" + CON_LEAK_OUTPUT_FILE + "=dbleak.dat com.garsaza.transformer.DBConnectionPool");
	System.exit(1);
    }

    // Entry is an inner class and needs an enclosing instance, so the report runs on an instance.
    DBConnectionPool dbConn = new DBConnectionPool();
    dbConn.checkConnectionLeaks();
  }

  private static String CON_LEAK_OUTPUT_FILE = "file";

  void checkConnectionLeaks()
  {
	try {
	  Entry [] entry_arr = new Entry[500];
	  Entry d_temp1=null;
	  int state=UNDEFINED;
	  BufferedReader in = new BufferedReader(new FileReader(System.getProperty(CON_LEAK_OUTPUT_FILE)));
	  String s = in.readLine();
	  int line_num = 0;
	  // A token line starts a record. The first following stack frame in com.garsaza.transformer
	  // that is outside Storage and DBConnectionPool is credited as the caller, and then the state
	  // returns to 0.
	  while (s != null) {
		if (s != null && s.startsWith(NEW_CONNECTION_TOKEN))
		{
			// A new token arriving before the previous one was credited means records from several
			// threads were interleaved. The earlier record is dropped.
			if(state!=0)
				System.err.println("Warning: unexpected state: likely caused by multi threads"+" line:"+line_num);
			state = NEW_CONNECTION;
			d_temp1 = new Entry(state);
		}
		else if (s != null && s.startsWith(GET_FROM_POOL_TOKEN))
		{
			if(state!=0)
				System.err.println("Warning: unexpected state: likely caused by multi threads");
			state = GET_FROM_POOL;
			d_temp1 = new Entry(state);
		}
		else if (s != null && s.startsWith(RETURN_TO_POOL_TOKEN))
		{
			if(state!=0)
				System.err.println("Warning: unexpected state: likely caused by multi threads");
			state = RETURN_TO_POOL;
			d_temp1 = new Entry(state);
		}
		else if(state!=0 && 
			(s.indexOf("at com.garsaza.transformer") !=-1) 
			&& (s.indexOf("at com.garsaza.transformer.storage.Storage")==-1)
			&& (s.indexOf("at com.garsaza.transformer.DBConnectionPool")==-1))
		{
			// For example, "\tat com.garsaza.transformer.a.B.run(B.java:10)" gives
			// "com.garsaza.transformer.a.B.run".
			d_temp1.setMethod(s.substring(s.indexOf("com.garsaza.transformer"),s.indexOf("(")));
			int i=0;
			// Linear search by method name, because Entry.equals compares only the method. The
			// first empty slot takes a new method.
			while(i<entry_arr.length) {
		      		if(entry_arr[i]==null) {
					entry_arr[i]=d_temp1;
					switch(state)
					{
						case GET_FROM_POOL:
							d_temp1.m_get_from_pool++;
							break;
						case NEW_CONNECTION:
							d_temp1.m_new_conn++;
							break;
						case RETURN_TO_POOL:
							d_temp1.m_return_to_pool++;
							// A return credited to a method that has no entry yet.
							System.err.println("Warning: unexpected state: Return to pool");
							break;
						case DESTROY:
							d_temp1.m_destroy++;
							System.err.println("Warning: unexpected state: Destroy");
							break;
					}
					break;
		       		}
		       		else if (!(d_temp1.equals(entry_arr[i]))) {
			   		i++;
		       		}
		       		else {
			    		switch(state)
						{
							case GET_FROM_POOL:
								entry_arr[i].m_get_from_pool++;
								break;
							case NEW_CONNECTION:
								entry_arr[i].m_new_conn++;
								break;
							case RETURN_TO_POOL:
								entry_arr[i].m_return_to_pool++;
								break;
							case DESTROY:
								entry_arr[i].m_destroy++;
								break;
						}
			    		break;
		      		} 
			} //while loop
			// All 500 slots hold other methods, so this record is not counted.
			if(i==entry_arr.length)
	    		{
				System.err.println("Warning: "+entry_arr.length+" methods exceeded: overflow error: missing data");
	    		}
			state=0;
	
		} //finished a chunk
	
		s = in.readLine();
		line_num++;
	  } //while statement

  int total_new_conn=0;
  int total_pool_get=0;
  int total_returns = 0;

  System.out.println("    Connections ");
  System.out.println(" Acquired   Returned      "+"          Method ");
  System.out.println("----------------------------------------------------------------------------");
  for(int i=0;i<entry_arr.length;i++)
	{
		if(entry_arr[i]!=null)
		{
			int total = entry_arr[i].m_new_conn + entry_arr[i].m_get_from_pool;
			total_new_conn += entry_arr[i].m_new_conn;
			total_pool_get += entry_arr[i].m_get_from_pool;
			total_returns += entry_arr[i].m_return_to_pool;
			String warning="";
			// "**" marks a method that acquired more connections than it returned. For example, 5
			// acquired and 3 returned is marked and adds 2 to the leak total.
			if (total > entry_arr[i].m_return_to_pool)
				warning = "**";
			System.out.print(format(total)+" ("+format(entry_arr[i].m_new_conn)+","+format(entry_arr[i].m_get_from_pool)+") ");
			System.out.print(format(entry_arr[i].m_return_to_pool)+" "+warning);
			String method = entry_arr[i].getMethod();
			// 23 is the length of "com.garsaza.transformer.", so only the part after the package
			// prefix is printed.
			System.out.println(method.substring(23));
		}
	}

  int total_conns = total_new_conn+total_pool_get;
  // Connections acquired, new plus reused, minus connections returned. Destroyed connections are
  // not subtracted.
  int leak = total_conns - total_returns;
  System.out.println("----------------------------------------------------------------------------");
  System.out.println("LEAK = "+leak+"; Total connections acquired: "+total_conns+" ("+total_new_conn+","+total_pool_get+") "+"Total connections returned to pool: "+total_returns);
   } catch (Exception exc) {
    exc.printStackTrace();
   }
  }

  private static String format(int num)
  {
    String result = "";
    // Pads to three characters on the right: 7 gives "7  ", 42 gives "42 ", and 100 or more gets
    // no padding.
    if (num < 10)
	result = "  ";
    else if (num < 100)
    	result = " ";

    return Integer.toString(num) + result;
  }

}
