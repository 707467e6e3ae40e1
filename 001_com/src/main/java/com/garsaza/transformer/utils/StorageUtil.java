/*
 * Routes create, update, delete, get and list calls for persistent objects to a storage class
 * found by reflection from the object's class name. getStorage builds a new Storage for each call,
 * refreshes it with the service's DBConfig and wraps lookup or setup failures as
 * TransformerException. The small converters at the end map between vectors, timestamps, ints and
 * booleans.
 */
package com.garsaza.transformer.utils;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.Storage;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

public class StorageUtil {
	public static void create(Persistent p, CommonServices cs) 
	throws SQLException, TransformerException
	{
		Storage storage = getStorage(p,cs);
		storage.create(p, cs);
		storage = null;
	}

	// the storage class is named after the object's class with a "Storage" suffix
	public static Storage getStorage(Object p, CommonServices cs) 
	throws SQLException, TransformerException
	{
		Storage store = null;		
		StringBuffer sbn = new StringBuffer();
		// For an object of class a.b.Job, the class looked up is a.b.JobStorage, and it must have
		// a no-argument constructor.
		sbn.append(p.getClass().getName()).append("Storage");
		String cName = sbn.toString();
		sbn = null;
		Class c = null;
		try {
			c = Class.forName(cName);
		} catch (ClassNotFoundException cnfe) {
			// A missing class is logged and reported as m_INVALID_STORAGE.
			cs.log(cnfe);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_STORAGE);
		}
		try {
			store = (Storage)c.newInstance();
			c = null;
			DBConfig dbCfg = (DBConfig)cs.getConfig();
			store.refresh(dbCfg, cs);
		} catch (Exception e) {
			// A failed instantiation, a config that is not a DBConfig, or a refresh failure all
			// end up as m_ERROR_INSTANTIATING_STORAGE.
			cs.log(e);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_INSTANTIATING_STORAGE);
		}
		return store;
	}

	public static void update(Persistent p, CommonServices cs) 
	throws SQLException, TransformerException
	{
		Storage storage = getStorage(p, cs);
		storage.update(p, cs);
		storage = null;
	}

	public static void delete(Persistent p, CommonServices cs) 
	throws SQLException, TransformerException
	{
		Storage storage = getStorage(p, cs);
		storage.delete(p, cs);
		storage = null;
	}

	public static Persistent get(Persistent p, String id, CommonServices cs)
	throws SQLException, TransformerException
	{
		Storage storage = getStorage(p, cs);
		// p serves only to pick the storage class; the object returned comes from storage.get by
		// id.
		p = storage.get(id, cs);
		storage = null;
		return p;
	}

	public static ResultVector getList(Persistent p, CommonServices cs)
	throws SQLException, TransformerException
	{
		Storage storage = getStorage(p, cs);
		Vector vec = storage.getList(cs);
		storage = null;
		// A null list from storage stays null rather than becoming an empty ResultVector.
		if(vec == null)
			return null;
		return new ResultVector(vec);
	}

	public static int[] vectorToIntArray(Vector v)
	{
		// Null or empty input gives null, not an empty array. Each element is unboxed as Integer,
		// so a null element or an element of another type throws.
		if(v==null || v.size() == 0)
			return null;
		int[] tids = new int[v.size()];
		for(int i=0; i<v.size(); i++)
			tids[i] = (Integer)v.elementAt(i);
		return tids;
	}

	public static Date getDate (Timestamp ts) {
		Date date = null;
		// A null timestamp gives null; otherwise the millisecond time is kept.
		if (ts != null)
			date = new Date (ts.getTime());
		return date;
	}

	public static boolean intToboolean (int value) {
		// Any non-zero value, negative values included, counts as true.
		if (value ==0)
			return false;
		else
			return true;
	}

	public static int booleanToint (boolean value) {
		if (value == true)
			return 1;
		else
			return 0;
	}

}
