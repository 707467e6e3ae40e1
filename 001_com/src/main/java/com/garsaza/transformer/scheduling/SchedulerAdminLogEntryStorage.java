/*
 * Stores and reads scheduler admin log rows through named database operations that the constructor
 * loads once. deleteLogEntry and querySchedulerAdminLog each pick one prepared operation by which
 * filter values are non-null, bind those values in order, and run it through the inherited update
 * or fetch. The chosen operation is kept in a shared _X field between binding and running.
 * createLogEntry fills in a missing identifier, binds five columns and inserts the row. construct
 * turns each fetched row back into a SchedulerAdminLogEntry, and fetch calls it because this
 * object is passed in as the JDBCConstructor.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.AdminLogEntry;
import com.garsaza.transformer.AdminLogEntryVector;
import com.garsaza.transformer.AdminLogQuery;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DatabaseException;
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

public class SchedulerAdminLogEntryStorage extends Storage implements JDBCConstructor
{
	private CommonServices m_cs;

	/**
	 * Points at whichever of the eight delete operations deleteLogEntry picked last; every path
	 * that reaches the update assigns it first, so an earlier pick is not run again.
	 */
	UpdateDBOperation m_dopDeleteSchedulerAdminLogEntry_X = null;
	UpdateDBOperation m_dopDeleteSchedulerAdminLogEntry_1 = null;
	UpdateDBOperation m_dopDeleteSchedulerAdminLogEntry_2 = null;
	UpdateDBOperation m_dopDeleteSchedulerAdminLogEntry_3 = null;
	UpdateDBOperation m_dopDeleteSchedulerAdminLogEntry_4 = null;
	UpdateDBOperation m_dopDeleteSchedulerAdminLogEntry_5 = null;
	UpdateDBOperation m_dopDeleteSchedulerAdminLogEntry_6 = null;
	UpdateDBOperation m_dopDeleteSchedulerAdminLogEntry_7 = null;
	UpdateDBOperation m_dopDeleteSchedulerAdminLogEntry_8 = null;
	UpdateDBOperation m_dopCreateSchedulerAdminLogEntry = null;
	/**
	 * Set by querySchedulerAdminLog to one of the sixteen query operations before each fetch; each
	 * branch that reaches the fetch assigns it.
	 */
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_X = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_1 = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_2 = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_3 = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_4 = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_5 = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_6 = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_7 = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_8 = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_9 = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_10 = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_11 = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_12 = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_13 = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_14 = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_15 = null;
	QueryPreparedDBOperation m_dopQuerySchedulerAdminLog_16 = null;

	/**
	 * Each operation is looked up by its configuration key through the base Storage class, and the
	 * casts raise a ClassCastException if a key yields an operation of the other kind; the two _X
	 * fields are left null because they only ever point at one of these.
	 */
	protected SchedulerAdminLogEntryStorage(CommonServices cs, DBConfig dbconfig)
	{
		super(dbconfig);
		m_cs = cs;
		m_dopDeleteSchedulerAdminLogEntry_1 = (UpdateDBOperation) super.getDBOperation("sched.DeleteSchedulerAdminLogEntry_1");
		m_dopDeleteSchedulerAdminLogEntry_2 = (UpdateDBOperation) super.getDBOperation("sched.DeleteSchedulerAdminLogEntry_2");
		m_dopDeleteSchedulerAdminLogEntry_3 = (UpdateDBOperation) super.getDBOperation("sched.DeleteSchedulerAdminLogEntry_3");
		m_dopDeleteSchedulerAdminLogEntry_4 = (UpdateDBOperation) super.getDBOperation("sched.DeleteSchedulerAdminLogEntry_4");
		m_dopDeleteSchedulerAdminLogEntry_5 = (UpdateDBOperation) super.getDBOperation("sched.DeleteSchedulerAdminLogEntry_5");
		m_dopDeleteSchedulerAdminLogEntry_6 = (UpdateDBOperation) super.getDBOperation("sched.DeleteSchedulerAdminLogEntry_6");
		m_dopDeleteSchedulerAdminLogEntry_7 = (UpdateDBOperation) super.getDBOperation("sched.DeleteSchedulerAdminLogEntry_7");
		m_dopDeleteSchedulerAdminLogEntry_8 = (UpdateDBOperation) super.getDBOperation("sched.DeleteSchedulerAdminLogEntry_8");
		m_dopQuerySchedulerAdminLog_1 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_1");
		m_dopQuerySchedulerAdminLog_2 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_2");
		m_dopQuerySchedulerAdminLog_3 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_3");
		m_dopQuerySchedulerAdminLog_4 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_4");
		m_dopQuerySchedulerAdminLog_5 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_5");
		m_dopQuerySchedulerAdminLog_6 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_6");
		m_dopQuerySchedulerAdminLog_7 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_7");
		m_dopQuerySchedulerAdminLog_8 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_8");
		m_dopQuerySchedulerAdminLog_9 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_9");
		m_dopQuerySchedulerAdminLog_10 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_10");
		m_dopQuerySchedulerAdminLog_11 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_11");
		m_dopQuerySchedulerAdminLog_12 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_12");
		m_dopQuerySchedulerAdminLog_13 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_13");
		m_dopQuerySchedulerAdminLog_14 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_14");
		m_dopQuerySchedulerAdminLog_15 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_15");
		m_dopQuerySchedulerAdminLog_16 = (QueryPreparedDBOperation) super.getDBOperation("sched.QuerySchedulerAdminLog_16");
		m_dopCreateSchedulerAdminLogEntry = (UpdateDBOperation) super.getDBOperation("sched.CreateSchedulerAdminEntry");
	}

	/*
	* construct
	* JDBC 'string' routine
	* the stored parameters must exactly match the index and form of the table's schema
	*/

	public Object construct(ResultSet r, DBTransaction tr) throws SQLException

	{
		// Columns are read by position 1 to 5 (identifier, action code, action time, user name,
		// event id), so every query operation must return its columns in exactly this order.
		Identifier id                 = new Identifier( r.getString(1) );
		int       action              = r.getInt(2);
		java.sql.Timestamp actionDate = r.getTimestamp(3);
		// The timestamp is copied into a plain java.util.Date through its millisecond value;
		// column 3 must not be SQL NULL, because getTimestamp then returns null and getTime is
		// called on it directly.
		final java.util.Date actionDtePriv = new java.util.Date(actionDate.getTime());
		MiniUser       user           = new MiniUser( r.getString(4) );
		String     eventuuid         = r.getString(5);

		return new SchedulerAdminLogEntry( id,
						 				   action,
						                   actionDtePriv,
									       user,
									       eventuuid 
									      );
	}

	/*
	* deleteLogEntry
	*/

	public void deleteLogEntry(DeleteSchedulerAdminLogEntryCommand cmd) throws TransformerException 
	{
		// select the query

		Identifier  itemuuid  = cmd.getLogUUID();
		// uuid stays null when the command carries no log identifier, which sends the selection
		// below to the date and user branches.
		String      uuid  	  = null;
		if( itemuuid != null ) uuid = itemuuid.toString();
		java.util.Date sdte   = cmd.getStartDate();
		java.util.Date edte   = cmd.getEndDate();
		String user     	  = cmd.getUser();

		// 1 parameter (1-st: uuid)

		if( (uuid != null)  && (sdte==null)  && (edte==null) && (user==null) )
		{
			m_dopDeleteSchedulerAdminLogEntry_1.setString(1, uuid);
			m_dopDeleteSchedulerAdminLogEntry_X = m_dopDeleteSchedulerAdminLogEntry_1;
		}

		// Eghad! Where is the boolean algebra simplifier when you need one!!!

		// 3 parameters   (1-st: startdate, 2-nd: enddate, 3-rd: user)

		else if( (uuid == null)  && (sdte != null)  && (edte != null) && (user != null) )
		{
			m_dopDeleteSchedulerAdminLogEntry_2.setDate(1, sdte);
			m_dopDeleteSchedulerAdminLogEntry_2.setDate(2, edte);
			m_dopDeleteSchedulerAdminLogEntry_2.setString(3, user);
			m_dopDeleteSchedulerAdminLogEntry_X = m_dopDeleteSchedulerAdminLogEntry_2;
		}

		// 2 parameters   (1-st: startdate, 2-nd: user)

		else if( (uuid == null)  && (sdte != null)  && (edte == null) && (user != null) )
		{
			// Parameter indexes follow the order start date, end date, user, skipping absent ones;
			// e.g. a start date and a user with no end date select operation 3, with the date at
			// index 1 and the user at index 2.
			m_dopDeleteSchedulerAdminLogEntry_3.setDate(1, sdte);
			m_dopDeleteSchedulerAdminLogEntry_3.setString(2, user);
			m_dopDeleteSchedulerAdminLogEntry_X = m_dopDeleteSchedulerAdminLogEntry_3;
		}

		// 2 parameters  (1-st: Start date, 2-nd: end date)

		else if( (uuid == null)  && (sdte != null)  && (edte != null) && (user == null) )
		{
			m_dopDeleteSchedulerAdminLogEntry_4.setDate(1, sdte);
			m_dopDeleteSchedulerAdminLogEntry_4.setDate(2, edte);
			m_dopDeleteSchedulerAdminLogEntry_X = m_dopDeleteSchedulerAdminLogEntry_4;
		}

		// 2 parameters   (1-st: enddate, 2-nd: user)

		else if( (uuid == null)  && (sdte == null)  && (edte != null) && (user != null) )
		{
			m_dopDeleteSchedulerAdminLogEntry_5.setDate(1, edte);
			m_dopDeleteSchedulerAdminLogEntry_5.setString(2, user);
			m_dopDeleteSchedulerAdminLogEntry_X = m_dopDeleteSchedulerAdminLogEntry_5;
		}

		// 1 parameter  (1-st : startdate)

		else if((uuid == null)  && (sdte != null)  && (edte == null) && (user == null) )
		{
			m_dopDeleteSchedulerAdminLogEntry_6.setDate(1, sdte);
			m_dopDeleteSchedulerAdminLogEntry_X = m_dopDeleteSchedulerAdminLogEntry_6;
		}

		// 1 parameter  (1-st: enddate)

		else if( (uuid == null)  && (sdte == null)  && (edte != null) && (user == null) )
		{
			m_dopDeleteSchedulerAdminLogEntry_7.setDate(1, edte);
			m_dopDeleteSchedulerAdminLogEntry_X = m_dopDeleteSchedulerAdminLogEntry_7;
		}

		 // 1 parameter  (1-st: user)

		else if( (uuid == null)  && (sdte == null)  && (edte == null) && (user != null) )
		{
			m_dopDeleteSchedulerAdminLogEntry_8.setString(1, user);
			m_dopDeleteSchedulerAdminLogEntry_X = m_dopDeleteSchedulerAdminLogEntry_8;
		}
		else
		{ // error!!!
		    // A uuid combined with any other field, or all four fields null, reaches this throw.
		    throw new TransformerException("ErrorMessages", ErrorMessages.m_IMPROPER_DELETE_PARAMETERS );
		}


		// Errors from the delete itself are printed and thrown to the caller.
		try {
				// SQL errors reach the caller as a DatabaseException with the generic m_DATABASE
				// message, while a TransformerException passes through unchanged.
				update(m_dopDeleteSchedulerAdminLogEntry_X);
            }
		catch( SQLException x) {
					x.printStackTrace();
					throw new DatabaseException("ErrorMessages", ErrorMessages.m_DATABASE);
		}
		catch (TransformerException t) {
					t.printStackTrace();
					throw t;
		}
	}

	/**
	 * Inserts one row from the entry's five fields; failures are printed and the method returns
	 * normally, so nothing is signalled to the caller.
	 */
	public void createLogEntry( SchedulerAdminLogEntry e )
	{
		try
		{
			if( e.getIdentifier() == null )
			{
				// The cast requires the caller to run on a TThread, or a ClassCastException
				// escapes, since only SQLException and TransformerException are caught; the new id
				// is written back into the caller's entry through setId.
				TThread crntthrd = (TThread) Thread.currentThread();
				CommonServices cms = crntthrd.getCommonServices();
				Identifier uuid = cms.generateIdentifier();
				e.setId(uuid);
			}

			// Parameters 1 to 4 are bound before the event id check, and getUser() must be
			// non-null because getName is called on it directly.
			m_dopCreateSchedulerAdminLogEntry.setString(1,  e.getIdentifier().toString());
			m_dopCreateSchedulerAdminLogEntry.setInt(2, e.getAction());
			m_dopCreateSchedulerAdminLogEntry.setTimestamp(3, e.getActionDate());
			m_dopCreateSchedulerAdminLogEntry.setString(4, e.getUser().getName());


			// A missing event id throws inside the try, so it is caught and printed below, the
			// update is skipped and no row is written.
			if( e.getEventUUID() == null ) { throw new TransformerException("ErrorMessages", ErrorMessages.m_NO_ITEMUUID); }

			m_dopCreateSchedulerAdminLogEntry.setString(5,  e.getEventUUID().toString());

			super.update(m_dopCreateSchedulerAdminLogEntry);
		}
		catch( SQLException x) 
		{
			x.printStackTrace();
		}
		catch ( TransformerException t ) {
            t.printStackTrace();
		}

	}

	/* 
	 * public-access factory method.
	 */


	public static SchedulerAdminLogEntryStorage getSchedulerAdminLogEntryStorage(CommonServices cs , 
																				 DBConfig       dbconfig)
	{
		// Each call builds a new instance, which loads its own set of operations in the
		// constructor.
		return new SchedulerAdminLogEntryStorage( cs , dbconfig );
	}

	//********************************************************************************
	//
	//         Methods dealing with retrieving a Vector of LogEntry
	//              based on Query semantics
	//
	//********************************************************************************

	public AdminLogEntryVector querySchedulerAdminLog(AdminLogQuery q) throws TransformerException
	{
		int      cmd             = q.getType();
		java.util.Date sdte0     = q.getStart_Date();
		java.util.Date edte0     = q.getEnd_Date();
		String loguuid           = null;
		String user              = q.getUser();

// we will support only query types 1 and 3

		if ((cmd != 1) && (cmd != 3) )
		{
			// Callers get null both here and for an empty result further down, so null alone does
			// not tell them which case occurred.
			return null;
		}

		
	// 4 parameters as in (start_date, end_date, loguuid, user)

		if( (sdte0 != null)    && (edte0 != null)    && (loguuid != null)                   && (user != null) )
		{
			m_dopQuerySchedulerAdminLog_1.setDate(1, sdte0);
			m_dopQuerySchedulerAdminLog_1.setDate(2, edte0);
			m_dopQuerySchedulerAdminLog_1.setString(3, loguuid);
			m_dopQuerySchedulerAdminLog_1.setString(4, user);
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_1;

		}

	// 3  parameters as in		(sdte0 != null)    && (loguuid != null)                   && (user != null)

		else if( (sdte0 != null)    && (loguuid != null)                   && (user != null) )
		{
			m_dopQuerySchedulerAdminLog_2.setDate(1, sdte0);
			m_dopQuerySchedulerAdminLog_2.setString(2, loguuid);
			m_dopQuerySchedulerAdminLog_2.setString(3, user);
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_2;

		}

	// 3  parameters as in		(sdte0 != null)    && (edte0 != null)    && (loguuid != null)   

		else if( (sdte0 != null)    && (edte0 != null)    && (loguuid != null) )
		{
			m_dopQuerySchedulerAdminLog_3.setDate(1, sdte0);
			m_dopQuerySchedulerAdminLog_3.setDate(2, edte0);
			m_dopQuerySchedulerAdminLog_3.setString(2, loguuid);
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_3;
		}

	// 3 parameters as in		(sdte0 != null)    && (edte0 != null)                                       && (user != null)

		else if( (sdte0 != null)    && (edte0 != null)                                       && (user != null) )
		{
			// Branches are tried from the most filters to the fewest, so a start date, an end date
			// and a user land here rather than on the start/user branch 6; indexes follow the
			// order start, end, user.
			m_dopQuerySchedulerAdminLog_4.setDate(1, sdte0);
			m_dopQuerySchedulerAdminLog_4.setDate(2, edte0);
			m_dopQuerySchedulerAdminLog_4.setString(3, user);
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_4;
		}

	// 3  parameters as in	(edte0 != null)    && (loguuid != null)                   && (user != null) )

		else if( (edte0 != null)    && (loguuid != null)                   && (user != null) )
		{
			m_dopQuerySchedulerAdminLog_5.setDate(1, edte0);
			m_dopQuerySchedulerAdminLog_5.setString(2, loguuid);
			m_dopQuerySchedulerAdminLog_5.setString(3, user);
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_5;

		}

	// 2 parameters as in		(sdte0 != null)    && (user != null) 

		else if( (sdte0 != null)    && (user != null) )
		{
			// Reached with a start date and a user but no end date, since branch 4 needed edte0;
			// the date is bound at 1 and the user at 2.
			m_dopQuerySchedulerAdminLog_6.setDate(1, sdte0);
			m_dopQuerySchedulerAdminLog_6.setString(2, user);
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_6;

		}

	// 2 parameters as in	(sdte0 != null)    && (edte0 != null)

		else if( (sdte0 != null)    && (edte0 != null) )
		{
			// A start and end date with no user select operation 7, with the start date at index 1
			// and the end date at index 2.
			m_dopQuerySchedulerAdminLog_7.setDate(1, sdte0);
			m_dopQuerySchedulerAdminLog_7.setDate(2, edte0);
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_7;
		}

	// 2 parameters as in		(sdte0 != null)    && (loguuid != null)                   

		else if( (sdte0 != null)    && (loguuid != null) )
		{
			m_dopQuerySchedulerAdminLog_8.setDate(1, sdte0);
			m_dopQuerySchedulerAdminLog_8.setString(1, loguuid);
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_8;
		}

	// 2 parameters as in		 (edte0 != null)    && (user != null)

		else if( (edte0 != null)    && (user != null) )
		{
			// An end date and a user with no start date bind the end date at 1 and the user at 2.
			m_dopQuerySchedulerAdminLog_9.setDate(1, edte0);
			m_dopQuerySchedulerAdminLog_9.setString(2, user);
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_9;
		}

	// 2 parameters as in		(edte0 != null)    && (loguuid != null)      
			             
		else if( (edte0 != null)    && (loguuid != null) )
		{
			m_dopQuerySchedulerAdminLog_10.setDate(1, edte0);
			m_dopQuerySchedulerAdminLog_10.setString(2, loguuid);
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_10;
		}

	// 2 parameters as in		 (loguuid != null)                   && (user != null)

		else if( (loguuid != null)    && (user != null) )
		{
			m_dopQuerySchedulerAdminLog_11.setString(1, loguuid);
			m_dopQuerySchedulerAdminLog_11.setString(2, user);
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_11;

		}

	// 1 parameter  as in		(sdte0 != null)    

		else if( (sdte0 != null)    )
		{
			// A start date alone binds a single date at index 1.
			m_dopQuerySchedulerAdminLog_12.setDate(1, sdte0);
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_12;
		}

	 // 1  parameter  as in      (edte0 != null)    

		else if( (edte0 != null)    )
		{
			m_dopQuerySchedulerAdminLog_13.setDate(1, edte0);
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_13;
		}

	 // 1  parameter as in      (loguuid != null)      

		else if( (loguuid != null) )
		{
			m_dopQuerySchedulerAdminLog_14.setString(1, loguuid);
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_14;
		}

	 // 1 parameter     as in 		(user != null) 

		else if( (user != null) )
		{
			// A user alone binds a single string at index 1.
			m_dopQuerySchedulerAdminLog_15.setString(1, user);
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_15;
		}

	 // no parameters: select everything

		else
		{
			if( (user != null) || (sdte0 != null) || (edte0 != null) || (loguuid != null) )
			{
				throw new TransformerException("ErrorMessages", ErrorMessages.m_MISSING_QUERY_PARAMETERS );
			}
			m_dopQuerySchedulerAdminLog_X = m_dopQuerySchedulerAdminLog_16;  // simple select * from table
		}

		Vector v = null;

		AdminLogEntryVector wlev = new AdminLogEntryVector();

		try
		{
                // fetch runs the chosen operation and calls construct for each row, because this
                // object is passed as the JDBCConstructor; FETCH_ALL is an inherited constant.
                v = super.fetch(m_dopQuerySchedulerAdminLog_X, this, FETCH_ALL).getResult();

			if( (v == null) || (v.size() == 0) ) 
			{
				// A result with no rows gives null rather than an empty vector.
				return null; // empty set
			}

			Enumeration enVal = v.elements();

			while (enVal.hasMoreElements())
			{
				// The cast requires every object returned by construct to be an AdminLogEntry;
				// otherwise a ClassCastException escapes, because only SQLException is caught.
				AdminLogEntry wle = (AdminLogEntry)enVal.nextElement();
				wlev.addElement(wle);
			}
		}
        catch( SQLException x) 
		{
					// An SQL failure is printed, and the empty vector created above is returned,
					// unlike the null returned when there are no rows.
					x.printStackTrace();
		}
	
		return wlev;

	}

	public final int toInt(boolean b)
	{
		return b ? 1 : 0;
	}

	/**
	 * Any nonzero value, negative included (e.g. -1), maps to true; only 0 maps to false.
	 */
	public final boolean toBool(int i)
	{
		if( i != 0 ) {
			return true;
		}
		return false;
	}
	
}
