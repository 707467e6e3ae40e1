/*
 * Caches role info per locale as an outer map from Locale to a Hashtable of roles keyed by Uuid.
 * Each per-locale table is created lazily on its first write or removal. Writes and removals fetch
 * the table through getLocalizedRoleTable with creation allowed. get passes false, so a lookup for
 * an unseen locale returns null without adding a table. The outer map is only touched inside
 * synchronized methods. Each single read or write on an inner table is locked by Hashtable itself,
 * but the per-id loops in remove and resetRoleAdvice are not held under one lock.
 */
package com.prilenor.one.services.authorization.utils;

import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.RoleInfo;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * NamedRoleInfo cache for multiple locales, one Hashtable per locale.
 * 
 */
public class LocalizedNamedRoleCache {

	/**
	 * Maps Locale to a Hashtable of roles. A null Locale is a usable key because HashMap allows
	 * it, and toString prints it as null.
	 */
	private HashMap localizedRoleTables = new HashMap(16);

	public LocalizedNamedRoleCache()
	{
	}

	public synchronized void clear()
	{
		// Each inner table is emptied before the outer map is cleared. A table that another method
		// fetched just before the clear therefore also ends up empty.
		for (Iterator i = localizedRoleTables.entrySet().iterator(); i.hasNext();)
		{
			Map.Entry item = (Map.Entry) i.next();
			Hashtable locRoleTable = (Hashtable)item.getValue();
			locRoleTable.clear();
		}
			
		localizedRoleTables.clear();
	}

	public NamedRoleInfo get(Uuid id, Locale l)
	{
		NamedRoleInfo result = null;

		// Passing false means a locale miss yields null rather than registering an empty table.
		Hashtable locRoleTable = getLocalizedRoleTable(l, false);
		if (locRoleTable != null)
			result = (NamedRoleInfo)locRoleTable.get(id);

		return result;
	}

	public void add(RoleInfo r, Locale l)
	{
		Hashtable locRoleTable = getLocalizedRoleTable(l, true);
		CommonHelper.addToMap(locRoleTable, r);
	}

	public void add(RoleInfo[] r, Locale l)
	{
		Hashtable locRoleTable = getLocalizedRoleTable(l, true);
		CommonHelper.addToMap(locRoleTable, r);
	}

	public void remove(Uuid uuid, Locale l)
	{
		// Passing true means a removal for an unseen locale still leaves an empty table registered
		// for it.
		Hashtable locRoleTable = getLocalizedRoleTable(l, true);
		locRoleTable.remove(uuid);
	}

	public void remove(Uuid[] uuids, Locale l)
	{
		Hashtable locRoleTable = getLocalizedRoleTable(l, true);
		for (int i = 0; i < uuids.length; i++)
			locRoleTable.remove(uuids[i]);
	}

	// Remove only roles whose advice is greater than passed advice
	public void resetRoleAdvice(Uuid[] uuids, PrefetchAdvice advice, Locale l)
	{
		Hashtable locRoleTable = getLocalizedRoleTable(l, true);

		for (int i = 0; i < uuids.length; i++)
		{
			// Ids not in the table are skipped. For example, with ids {a, b} where only a is
			// cached, only a's advice is compared.
			NamedRoleInfo roleInfo = (NamedRoleInfo)locRoleTable.get(uuids[i]);
			if (roleInfo != null)
			{
				PrefetchAdvice roleAdvice = roleInfo.getAdvice();
				if (roleAdvice.isGreater(advice))
				{
					locRoleTable.remove(uuids[i]);
				}
			}
		}
	}

	/**
	 * Single point where the outer map is read and written. Because it is synchronized, two
	 * threads adding for the same new locale get the same table instead of one replacing the
	 * other.
	 */
	private synchronized Hashtable getLocalizedRoleTable(Locale l, boolean isOkToCreate) {
		Hashtable locRoleTable = (Hashtable)localizedRoleTables.get(l);
		if (locRoleTable == null && isOkToCreate) {

			locRoleTable = new Hashtable(32);
			localizedRoleTables.put(l, locRoleTable);
		}

		return locRoleTable;
	}

	public synchronized String toString() {
		// Produces one entry per locale, such as en_US:12; followed by a space, where the number
		// is the count of cached roles.
		StringBuffer sb = new StringBuffer(128);
		for (Iterator i = localizedRoleTables.entrySet().iterator(); i.hasNext();)
		{
			Map.Entry item = (Map.Entry) i.next();
			Locale l = (Locale) item.getKey();
			Hashtable locRoleTable = (Hashtable)item.getValue();

			if (l == null)
				sb.append("null");
			else
				sb.append(l.toString());
			sb.append(':');
			sb.append(locRoleTable.size());
			sb.append(';');
			sb.append(' ');
		}

		return sb.toString();
	}
}
