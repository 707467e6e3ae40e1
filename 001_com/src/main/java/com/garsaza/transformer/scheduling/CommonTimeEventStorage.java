/*
 * Loads external and recurring time events from their database views and turns each row into a
 * CommonTimeEventDTO, which is kept only when the current user may see it. The init method points
 * the superclass fetch and count queries at the external views and adds the recurring SQL to both.
 * The fetchEvents method runs the paged fetch, and construct builds and filters each row.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.FilterUnitedItemStorage;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CommonTimeEventStorage extends FilterUnitedItemStorage {

	public static final String ACTIVE_CONST   = "active";

	public static final String INACTIVE_CONST = "inactive";  

	public static final int EXTERNAL = 3;

	public static final String RECURING_TYPE = "recuring";

	public static final String EXTERNAL_TYPE = "external";

	private static Log log = Log.getLog(CommonTimeEventStorage.class);

	/**
	 * Takes CommonServices from the current thread when that thread is a TThread; otherwise this
	 * constructor leaves m_cs unset. init runs only after m_cs is chosen.
	 */
	public CommonTimeEventStorage (DBConfig a_conf)	{
		super(a_conf); 
		Thread currThread = Thread.currentThread();
		if( currThread instanceof TThread ) {
			m_cs = ((TThread)currThread).getCommonServices();		
		}
		init();
	}

	public CommonTimeEventStorage (DBConfig a_conf, CommonServices a_cs){
		super(a_conf);		
		m_cs = a_cs;		
		init();
	}
	
	/**
     * Initializes fields of objects used by this class.
     */
	protected void init() {
		// Fetch and count are set up in step, so both cover the external view plus the recurring
		// view.
		super.fetchAllItemsQuery = 
			(QueryPreparedDBOperation)super.getDBOperation(SQLResources.m_SCHED_FETCH_EXT_TRIG_EVENT_VIEW);
		super.sqlSelectFromClauses.add(((QueryPreparedDBOperation)super.getDBOperation(SQLResources.m_SCHED_FETCH_RECURING_EVENT_VIEW)).getSQL());
		super.countAllItemsQuery =
			(QueryPreparedDBOperation)super.getDBOperation(SQLResources.m_SCHED_COUNT_EXT_TRIG_EVENT_VIEW);
		super.sqlCountSelectParts.add(((QueryPreparedDBOperation)super.getDBOperation(SQLResources.m_SCHED_COUNT_RECURING_EVENT_VIEW)).getSQL());
	}


	/**
	 * Columns are read by position: id, name, description, owner UUID, type code and status flag.
	 * A row the user cannot access yields null instead of an event.
	 */
	public Object construct (ResultSet a_rs, DBTransaction a_dbt) throws SQLException, TransformerException	{
		
		CommonTimeEventDTO event = new CommonTimeEventDTO();
		event.setId(new Identifier(a_rs.getString(1)));
		event.setName(a_rs.getString(2));
		event.setDescription(a_rs.getString(3));
		event.setOwnerId(Uuid.createUuid(a_rs.getString(4)));
		int type = a_rs.getInt(5);
		event.setTypeId(type);
		// Only type code 3 is external; code 1, 2 or any other code is labelled recuring.
		event.setType((type == EXTERNAL) ? EXTERNAL_TYPE : RECURING_TYPE);
		// A true status flag means inactive, and a false one means active.
		event.setStatus(StorageUtil.intToboolean(a_rs.getInt(6)) ? INACTIVE_CONST : ACTIVE_CONST);
		if (isObjectAccessible(event)) {
			return event;
		}
	    if (log.isDebugEnabled()) {
	        log.debug("Event " + event.getName() + "(" + event.getId() + ")" + " is not accessible");
	    }
	    return null;
	}

	/**
	 * check if the event is accessible to the current user
	 * 
	 * @param event
	 * @return boolean
	 */
	private boolean isObjectAccessible(CommonTimeEventDTO event) {
		// Defaults to false. A super user sees every event, a type 2 event is visible to its
		// owner, and types 1 and 3 need canRead on the event id. For example, a non-owner reading
		// a type 2 event falls into the else branch, which handles only 1 and 3, and gets false. A
		// lookup exception is logged and also gives false.
		boolean result = false;
		try {
			User u = m_cs.getUser();
			// Take into account if the current user is super user; type 2 events are visible to their owner
			if (u.getSuperUserFlag() || (event.getTypeId() == 2 && event.getOwnerId().equals(u.getIdentifier()))) {
				result = true;
			} else if (event.getTypeId() == 1 || event.getTypeId() == EXTERNAL) {
				if (u.canRead(event.getId())) {
				    result = true;
				}
			}
		} catch (TransformerException e) {
		    log.error(e);
		}
		
		return result;
	}
	
	/**
	 * Both SQL and transformer errors are logged and replaced by one invalid-event error, and the
	 * original exception is not chained to the new one.
	 */
	protected Vector fetchEvents() throws SQLException, TransformerException {
		try {
			return super.fetchItems(pageFilter);
		} catch (SQLException e) {
			m_cs.log(e);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
		} catch (TransformerException e) {
			m_cs.log(e);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
		}
	}
}
