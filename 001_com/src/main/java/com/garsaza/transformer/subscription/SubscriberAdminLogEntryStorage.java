/*
 * Writes, deletes and reads subscriber admin log rows through named prepared database operations,
 * which the base Storage looks up once in the constructor. deleteLogEntry and
 * querySubscriberAdminLog each check which filter values are present. Each binds those values into
 * the one prepared operation written for that combination, stores it in a shared _X field and then
 * runs it. Reads go through fetch with this object as the JDBCConstructor, so construct turns
 * every returned row into a SubscriberAdminLogEntry. createLogEntry binds the five columns of one
 * entry and runs the insert operation.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.AdminLogEntryVector;
import com.garsaza.transformer.AdminLogQuery;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

public class SubscriberAdminLogEntryStorage extends Storage implements JDBCConstructor
{
  private CommonServices m_cs;      
  
  /**
   * Points at whichever delete operation the latest accepted deleteLogEntry call chose and bound;
   * it is reassigned on every such call just before update runs it.
   */
  UpdateDBOperation m_dopDeleteSubscriberAdminLogEntry_X=null;  
  
  /**
   * One prepared delete per accepted filter combination, numbered in the order deleteLogEntry
   * tests them; the constructor fills in all eight.
   */
  UpdateDBOperation m_dopDeleteSubscriberAdminLogEntry_1=null;
  UpdateDBOperation m_dopDeleteSubscriberAdminLogEntry_2=null;
  UpdateDBOperation m_dopDeleteSubscriberAdminLogEntry_3=null;
  UpdateDBOperation m_dopDeleteSubscriberAdminLogEntry_4=null;
  UpdateDBOperation m_dopDeleteSubscriberAdminLogEntry_5=null;
  UpdateDBOperation m_dopDeleteSubscriberAdminLogEntry_6=null;
  UpdateDBOperation m_dopDeleteSubscriberAdminLogEntry_7=null;
  UpdateDBOperation m_dopDeleteSubscriberAdminLogEntry_8=null;

 /**
  * Insert operation used by createLogEntry, taking five positional parameters in the same column
  * order that construct reads back.
  */
 UpdateDBOperation m_dopCreateSubscriberAdminLogEntry=null;

 /**
  * Holds the query operation picked and bound by the latest querySubscriberAdminLog call, which is
  * then handed to fetch.
  */
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_X=null;
 
 /**
  * Sixteen prepared queries, one per filter combination tested in querySubscriberAdminLog; number
  * 16 is bound with no parameters.
  */
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_1=null;
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_2=null;
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_3=null;
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_4=null;
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_5=null;
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_6=null;  
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_7=null;
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_8=null;
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_9=null;
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_10=null;
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_11=null;
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_12=null;
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_13=null;
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_14=null;
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_15=null;
 QueryPreparedDBOperation m_dopQuerySubscriberAdminLog_16=null;

  //--------------------------------------------------

  protected SubscriberAdminLogEntryStorage( CommonServices cs, DBConfig testDBConfig )
    { 
    // The base Storage is set up with the DBConfig first, because every lookup below goes through
    // its getDBOperation. Each cast assumes the named operation is of the matching kind, otherwise
    // a ClassCastException is thrown here.
    super( testDBConfig );         
    m_cs = cs;      
       
   m_dopDeleteSubscriberAdminLogEntry_1 = (UpdateDBOperation) super.getDBOperation ("subs.DeleteSubscriberAdminLogEntry_1");

   m_dopDeleteSubscriberAdminLogEntry_2 = (UpdateDBOperation) super.getDBOperation ("subs.DeleteSubscriberAdminLogEntry_2");

   m_dopDeleteSubscriberAdminLogEntry_3 = (UpdateDBOperation) super.getDBOperation ("subs.DeleteSubscriberAdminLogEntry_3");

   m_dopDeleteSubscriberAdminLogEntry_4 = (UpdateDBOperation) super.getDBOperation ("subs.DeleteSubscriberAdminLogEntry_4");
     
   m_dopDeleteSubscriberAdminLogEntry_5 = (UpdateDBOperation) super.getDBOperation ("subs.DeleteSubscriberAdminLogEntry_5");

   m_dopDeleteSubscriberAdminLogEntry_6 = (UpdateDBOperation) super.getDBOperation ("subs.DeleteSubscriberAdminLogEntry_6");

   m_dopDeleteSubscriberAdminLogEntry_7 = (UpdateDBOperation) super.getDBOperation ("subs.DeleteSubscriberAdminLogEntry_7");

   m_dopDeleteSubscriberAdminLogEntry_8 = (UpdateDBOperation) super.getDBOperation ("subs.DeleteSubscriberAdminLogEntry_8");      
       
   
   m_dopQuerySubscriberAdminLog_1 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_1");
  
   m_dopQuerySubscriberAdminLog_2 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_2");

   m_dopQuerySubscriberAdminLog_3 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_3");

   m_dopQuerySubscriberAdminLog_4 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_4");

   m_dopQuerySubscriberAdminLog_5 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_5");  
   
   m_dopQuerySubscriberAdminLog_6 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_6");  
     
   m_dopQuerySubscriberAdminLog_7 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_7");

   m_dopQuerySubscriberAdminLog_8 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_8");

   m_dopQuerySubscriberAdminLog_9 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_9");

   m_dopQuerySubscriberAdminLog_10 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_10");

   m_dopQuerySubscriberAdminLog_11 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_11");

   m_dopQuerySubscriberAdminLog_12 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_12");

   m_dopQuerySubscriberAdminLog_13 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_13");

   m_dopQuerySubscriberAdminLog_14 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_14");

   m_dopQuerySubscriberAdminLog_15 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_15");
   
   m_dopQuerySubscriberAdminLog_16 = (QueryPreparedDBOperation) super.getDBOperation( "subs.QuerySubscriberAdminLog_16");
        
   
   m_dopCreateSubscriberAdminLogEntry = (UpdateDBOperation) super.getDBOperation ("subs.CreateSubscriberAdminLogEntry");     
    }
  //--------------------------------------------------  
  
  // constructs the object from the database
  public Object construct( ResultSet rs, DBTransaction tx ) throws SQLException
   {
    // Columns are read by position: 1 identifier, 2 action code, 3 timestamp, 4 user name, 5 event
    // UUID. Every query operation passed to fetch must therefore select them in that order.
    Identifier id = new Identifier( rs.getString( 1 ) );
    int action = rs.getInt(2);   
    java.sql.Timestamp date = rs.getTimestamp( 3 );
    // The SQL timestamp is turned into a plain java.util.Date before it is stored in the entry.
    java.util.Date theDate = new java.util.Date( date.getTime( ) ); 
    MiniUser user = new MiniUser( rs.getString( 4 ) );
    String eventUUID =rs.getString(5);
    SubscriberAdminLogEntry subsLog =
      new SubscriberAdminLogEntry(id, action, theDate, user, eventUUID);
    
    
    return subsLog;
   }
  //--------------------------------------------------

 public void deleteLogEntry(DeleteSubscriberAdminLogEntryCommand deleteSubsCommand)
  throws TransformerException {

   Identifier theLogUUID =deleteSubsCommand.getLogUUID();
   String logUUID=null;
   // A null log identifier leaves logUUID null, which steers the choice toward the date and user
   // filters.
   if(theLogUUID!=null){
   logUUID=theLogUUID.toString();}
   java.util.Date dateStart =deleteSubsCommand.getStartDate();
   java.util.Date dateEnd =deleteSubsCommand.getEndDate();
   String user =deleteSubsCommand.getUser();
   
   // Exactly eight filter combinations are accepted: the log UUID on its own, or no UUID with any
   // non-empty mix of start date, end date and user. A UUID together with any other filter, or no
   // filter at all, falls through to the exception below.
   if(logUUID!=null && dateStart==null && dateEnd==null && user==null){
   
   m_dopDeleteSubscriberAdminLogEntry_1.setString(1,logUUID);
   m_dopDeleteSubscriberAdminLogEntry_X=m_dopDeleteSubscriberAdminLogEntry_1;     
   }
   else if(logUUID==null && dateStart!=null && dateEnd!=null && user!=null){
   m_dopDeleteSubscriberAdminLogEntry_2.setDate(1,dateStart);
   m_dopDeleteSubscriberAdminLogEntry_2.setDate(2,dateEnd);
   m_dopDeleteSubscriberAdminLogEntry_2.setString(3,user);
   m_dopDeleteSubscriberAdminLogEntry_X=m_dopDeleteSubscriberAdminLogEntry_2;     
   }
   
   else if(logUUID==null && dateStart!=null && dateEnd==null && user!=null){
   m_dopDeleteSubscriberAdminLogEntry_3.setDate(1,dateStart);
   m_dopDeleteSubscriberAdminLogEntry_3.setString(2,user);
   m_dopDeleteSubscriberAdminLogEntry_X=m_dopDeleteSubscriberAdminLogEntry_3;     
   }
   else if(logUUID==null && dateStart!=null && dateEnd!=null && user==null){
   m_dopDeleteSubscriberAdminLogEntry_4.setDate(1,dateStart);
   m_dopDeleteSubscriberAdminLogEntry_4.setDate(2,dateEnd);
   m_dopDeleteSubscriberAdminLogEntry_X=m_dopDeleteSubscriberAdminLogEntry_4;     
   }
   else if(logUUID==null && dateStart==null && dateEnd!=null && user!=null){
   m_dopDeleteSubscriberAdminLogEntry_5.setDate(1,dateEnd);
   m_dopDeleteSubscriberAdminLogEntry_5.setString(2,user);
   m_dopDeleteSubscriberAdminLogEntry_X=m_dopDeleteSubscriberAdminLogEntry_5;     
   }
   else if(logUUID==null && dateStart!=null && dateEnd==null && user==null){
   m_dopDeleteSubscriberAdminLogEntry_6.setDate(1,dateStart);
   m_dopDeleteSubscriberAdminLogEntry_X=m_dopDeleteSubscriberAdminLogEntry_6;     
   }
   else if(logUUID==null && dateStart==null && dateEnd!=null && user==null){
   m_dopDeleteSubscriberAdminLogEntry_7.setDate(1,dateEnd);
   m_dopDeleteSubscriberAdminLogEntry_X=m_dopDeleteSubscriberAdminLogEntry_7;     
   }
   else if(logUUID==null && dateStart==null && dateEnd==null && user!=null){
  m_dopDeleteSubscriberAdminLogEntry_8.setString(1,user);
   m_dopDeleteSubscriberAdminLogEntry_X=m_dopDeleteSubscriberAdminLogEntry_8;     
   }

   else {
   
   // Thrown before any database work, so nothing is deleted for an unsupported combination.
   throw new TransformerException( "ErrorMessages",
                ErrorMessages.m_IMPROPER_DELETE_PARAMETERS );   
                
   }
       // Errors from running the delete are printed and not passed on, so the caller returns
       // normally even when nothing was deleted.
       try {     
     super.update(m_dopDeleteSubscriberAdminLogEntry_X);   
      }
     catch ( SQLException sqle ) {
	sqle.printStackTrace();
     }   
     catch(TransformerException te ) {
	te.printStackTrace();
     }
 }     
 
 //--------------------------------------------------  
 
  public void createLogEntry( SubscriberAdminLogEntry entry )  
    {  
    
    try
     {
     
     // An entry without an identifier gets a fresh one from the CommonServices of the current
     // thread. That thread must be a TThread, or the cast throws a ClassCastException that neither
     // catch below handles.
     if(entry.getIdentifier()==null){
     TThread thr = (TThread) Thread.currentThread(  );
      CommonServices cs = thr.getCommonServices(  );       
     entry.setId(cs.generateIdentifier( ));
     }
     m_dopCreateSubscriberAdminLogEntry.setString(1,entry.getIdentifier().toString());
     m_dopCreateSubscriberAdminLogEntry.setInt(2,entry.getAction());
     m_dopCreateSubscriberAdminLogEntry.setTimestamp(3,entry.getActionDate());
     m_dopCreateSubscriberAdminLogEntry.setString(4,entry.getUser().getName());
     // The event UUID is checked only after positions 1 to 4 are bound. A missing one raises a
     // TransformerException, which the catch below prints, so no row is written and the caller is
     // not told.
     if(entry.getEventUUID()==null) {  
     throw new TransformerException( "ErrorMessages",
      ErrorMessages.m_NO_ITEMUUID);} 
     m_dopCreateSubscriberAdminLogEntry.setString(5,entry.getEventUUID());
      super.update(m_dopCreateSubscriberAdminLogEntry);
     }
    catch ( SQLException sqle ) {
	sqle.printStackTrace();
     }   
     catch(TransformerException te ) {
	te.printStackTrace();
     }
    }
  //--------------------------------------------------  
  
  /**
   * Returns an instance of this class.
   */  
  public static SubscriberAdminLogEntryStorage getSubscriberAdminLogEntryStorage
    ( CommonServices cs, DBConfig testDBConfig )  
    {
    // Each call builds a new instance, repeating all 25 operation lookups done in the constructor.
    return new SubscriberAdminLogEntryStorage( cs, testDBConfig );
    }
  //--------------------------------------------------

 
  public AdminLogEntryVector querySubscriberAdminLog( AdminLogQuery queryCommand )
    throws TransformerException {
    int type=queryCommand.getType();
    java.util.Date dateStart =queryCommand.getStart_Date();
    java.util.Date dateEnd =queryCommand.getEnd_Date();
    // no event UUID filter is taken from the query
    String eveUUID =null;
    String user =queryCommand.getUser();
    
   // Only query types 1 and 3 are served; any other type returns null without touching the
   // database.
   if(type!=1 && type!=3){
    return null;} 
    else {
    
    // Branches run from the most to the least specific combination, and the first match wins.
    // Example: a start date, end date and user with no event UUID skip the first three tests and
    // pick operation 4, binding them at positions 1, 2 and 3. A start date and user alone give
    // operation 6, and nothing set gives operation 16.
    if(dateStart!=null && dateEnd!=null && eveUUID!=null && user!=null){
    
    m_dopQuerySubscriberAdminLog_1.setDate(1,dateStart);
    m_dopQuerySubscriberAdminLog_1.setDate(2,dateEnd);
    m_dopQuerySubscriberAdminLog_1.setString(3,eveUUID);
    m_dopQuerySubscriberAdminLog_1.setString(4,user);
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_1;  
    }
    else if(dateStart!=null && eveUUID!=null && user!=null){    
    
    m_dopQuerySubscriberAdminLog_2.setDate(1,dateStart);
    m_dopQuerySubscriberAdminLog_2.setString(2,eveUUID);
    m_dopQuerySubscriberAdminLog_2.setString(3,user);
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_2;  
    }
    else if(dateStart!=null && dateEnd!=null && eveUUID!=null){    
    
    m_dopQuerySubscriberAdminLog_3.setDate(1,dateStart);
    m_dopQuerySubscriberAdminLog_3.setDate(2,dateEnd);
    m_dopQuerySubscriberAdminLog_3.setString(2,eveUUID);
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_3;  
    }
    
    else if(dateStart!=null && dateEnd!=null && user!=null){    
    
    m_dopQuerySubscriberAdminLog_4.setDate(1,dateStart);
    m_dopQuerySubscriberAdminLog_4.setDate(2,dateEnd);
    m_dopQuerySubscriberAdminLog_4.setString(3,user);
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_4;  
    }    
    else if(dateEnd!=null && eveUUID!=null && user!=null){    
    
    m_dopQuerySubscriberAdminLog_5.setDate(1,dateEnd);
    m_dopQuerySubscriberAdminLog_5.setString(2,eveUUID);
    m_dopQuerySubscriberAdminLog_5.setString(3,user);
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_5;  
    }
    else if(dateStart!=null && user!=null){ 
    
    m_dopQuerySubscriberAdminLog_6.setDate(1,dateStart);   
    m_dopQuerySubscriberAdminLog_6.setString(2,user);  
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_6;       
        
    }
    else if(dateStart!=null && dateEnd!=null){ 
    
    m_dopQuerySubscriberAdminLog_7.setDate(1,dateStart);
    m_dopQuerySubscriberAdminLog_7.setDate(2,dateEnd);   
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_7;       
     
    }
    else if(dateStart!=null && eveUUID!=null){ 
    
    m_dopQuerySubscriberAdminLog_8.setDate(1,dateStart);
    m_dopQuerySubscriberAdminLog_8.setString(1,eveUUID);    
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_8;       
    
    }
    else if(dateEnd!=null && user!=null){
    m_dopQuerySubscriberAdminLog_9.setDate(1,dateEnd);
    m_dopQuerySubscriberAdminLog_9.setString(2,user);     
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_9;          
     }
    else if(dateEnd!=null && eveUUID!=null){
    m_dopQuerySubscriberAdminLog_10.setDate(1,dateEnd);
    m_dopQuerySubscriberAdminLog_10.setString(2,eveUUID);     
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_10;          
     }
     else if(eveUUID!=null && user!=null){    
    
    m_dopQuerySubscriberAdminLog_11.setString(1,eveUUID);
    m_dopQuerySubscriberAdminLog_11.setString(2,user);
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_11;  
    }
    else if(dateStart!=null){
    m_dopQuerySubscriberAdminLog_12.setDate(1,dateStart);    
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_12;  
    }
     else if(dateEnd!=null){
    m_dopQuerySubscriberAdminLog_13.setDate(1,dateEnd);    
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_13;  
    }
    else if(eveUUID!=null){
    m_dopQuerySubscriberAdminLog_14.setString(1,eveUUID);    
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_14;  
    }
    else if(user!=null){
    m_dopQuerySubscriberAdminLog_15.setString(1,user);    
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_15;  
    }
    else if(dateStart==null && dateEnd==null && eveUUID==null && user==null){
    m_dopQuerySubscriberAdminLog_X=m_dopQuerySubscriberAdminLog_16;    
    
    }
    else{
     throw new TransformerException( "ErrorMessages",
                  ErrorMessages.m_MISSING_QUERY_PARAMETERS );
                
   }
     AdminLogEntryVector aleVector = new AdminLogEntryVector (); 
     Vector resultSet =null;
     
     try {   
    
      // FETCH_ALL reads every matching row, and construct above builds each one into an entry
      // before it is returned in the result Vector.
      resultSet = super.fetch ( m_dopQuerySubscriberAdminLog_X , this, FETCH_ALL).getResult( );
     
      // A query with no matching rows returns null, not an empty vector.
      if ( (resultSet != null) && !(resultSet.size( ) == 0) )
	{
	
        for ( Enumeration e = resultSet.elements( ); e.hasMoreElements( );  )
	  {
	  
	  // Each element is cast back to SubscriberAdminLogEntry and copied one by one into the
	  // AdminLogEntryVector.
	  SubscriberAdminLogEntry subsLog =(SubscriberAdminLogEntry) e.nextElement( );                    
	  aleVector.addElement( subsLog );
	  
	
          }
           
	return aleVector;
	}
        else
	{        
	return null;
	}
     

     } 
     catch ( SQLException sqle )
      {
      // After a database error the stack trace is printed, and the still-empty vector below is
      // returned.
      sqle.printStackTrace( );
      }
      return aleVector;
      }        
   
 }
/* ----------------public utils:-------------- */
//--------------------------------------------------	
public final int toInt(boolean value)
{
  // Encodes a flag as a number, for example toInt(true) is 1 and toInt(false) is 0.
  return value ? 1 : 0;
}

//--------------------------------------------------	
public final boolean toBool(int value)
{
  // Any nonzero value counts as true, so toBool(2) and toBool(-1) are both true; only 0 gives
  // false.
  return value != 0;
}
}
