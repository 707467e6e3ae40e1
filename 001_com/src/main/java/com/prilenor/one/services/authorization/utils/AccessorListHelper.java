package com.prilenor.one.services.authorization.utils;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.AccessorType;
import com.prilenor.one.services.authorization.info.AccessorInfo;
import com.prilenor.one.utils.SimpleUtility;

import java.util.ArrayList;

/**
 * Keeps the accessors of one resource as a mutable list of AccessorInfo; every entry is cast to
 * AccessorInfo when read, so other Accessor types must not be stored here.
 */
public class AccessorListHelper
{
	ArrayList accessorList;

	public AccessorListHelper(Accessor[] aList)
	{
		super();
		// The list must exist before setAccessorList fills it, so init has to run first.
		init();
		setAccessorList(aList);
	}

	/**
	 * Reuses the existing list by clearing it, and creates one only on first use.
	 */
	public void init()
	{
		if(accessorList == null)
		{
			accessorList = new ArrayList();
		}
		else
		{
			accessorList.clear();
		}
	}

	/**
	 * Gets only the accessors that can be viewed by the client passed in
	 *
	 * @param requestingClient
	 *              The client that is used in authorization
	 * @return The method list
	 */
	public Accessor[] getVisibleList(Client requestingClient)
		  throws UnauthorizedException, BaseException
	{
		return getVisibleList(requestingClient, false);
	}

	/**
	 * Returns the accessors the client can see. If every entry is visible, the full array is
	 * returned as is; otherwise a new, smaller array is built.
	 */
	protected Accessor[] getVisibleList(Client requestingClient, boolean remove)
		  throws UnauthorizedException, BaseException
	{
		Accessor[] list = getAccessorList();
		// The client check is filled in on the array copy first, so the counting pass below can
		// read it through getAccessor.
		AuthorizationHelper.fillAccessors(requestingClient, list);

		// A first pass counts the visible entries, so the result array can be sized exactly.
		int size = 0;
		AccessorInfo mask;
		for(int i = 0; i < accessorList.size(); i++)
		{
			mask = (AccessorInfo) accessorList.get(i);

			if(mask.getAccessor(requestingClient) != null)
			{
				size++;
			}
		}

		// This also covers an empty list: 0 == 0 returns the shared empty array.
		if(size == accessorList.size())
		{
			if(remove)
			{
				accessorList.clear();
			}
			return list;
		}

		int index = 0;
		list = new AccessorInfo[size];

		for(int i = 0; i < accessorList.size(); i++)
		{
			mask = (AccessorInfo) accessorList.get(i);
			if(mask.getAccessor(requestingClient) != null)
			{
				list[index++] = mask;

				// Must have correct author already in the list
				// So remove the objects
				if(remove)
				{
					// After removal the next entry shifts down into slot i, so i is stepped back
					// to revisit it. For example, removing index 2 of 5 moves the old index 3 to
					// 2.
					accessorList.remove(i--);
				}
			}
		}

		return list;
	}

	/**
	 * Gets only the accessors that can be viewed by the client passed in. To get the full list
	 * of visible accessors, call this method until it returns an empty list
	 *
	 * @param requestingClient
	 *              The client that is used in authorization
	 * @return The method list
	 */
	public Accessor[] removeVisibleAccessors(Client requestingClient)
		  throws UnauthorizedException, BaseException
	{
		// Each call drops the returned accessors from this helper's list.
		return getVisibleList(requestingClient, true);
	}

	/*
	methods for accessor maskList, non-static
	*/
	public Accessor[] getAccessorList()
	{
		// An empty list yields the shared empty constant rather than a new array.
		Accessor[] list = AccessorInfo.EMPTY_LIST;
		int size = accessorList.size();
		if(size > 0)
		{
			list = new AccessorInfo[size];
			accessorList.toArray(list);
		}
		return list;
	}

	public Accessor addAccessor(BusinessObject obj)
		  throws UnauthorizedException, BaseException
	{
		// check to make sure this accessor is not already on this resource
		// if it is, return that one, instead of creating a new mask
		Accessor accessor = getAccessor(obj.getIdentifier());
		if(accessor == null)
		{
			accessor = new AccessorInfo(obj);
			accessorList.add(accessor);
		}
		return accessor;
	}

	// This overloaded method will not require any authorization
	public Accessor addAccessor(Uuid AccessorId, AccessorType accessorType)
	{
		Accessor accessor = getAccessor(AccessorId);
		if(accessor == null)
		{
			accessor = new AccessorInfo(AccessorId, accessorType);
			accessorList.add(accessor);
		}

		return accessor;

	}

	public void removeAccessor(BusinessObject obj)
		  throws UnauthorizedException, BaseException
	{
		removeAccessor(obj.getIdentifier());
	}

	// This overloaded method does not require any authorization
	public void removeAccessor(Uuid AccessorId)
	{
		// A null id, or a list that was never created, makes this a no-op.
		if((AccessorId == null) || (accessorList == null))
		{
			return;
		}

		AccessorInfo mask;
		for(int i = 0; i < accessorList.size(); i++)
		{
			mask = (AccessorInfo) accessorList.get(i);
			if(AccessorId.equals(mask.getAccessorId()))
			{
				// Every entry with a matching id is removed, not just the first one.
				accessorList.remove(i--);
			}
		}
	}

	public Accessor getAccessor(BusinessObject obj)
		  throws UnauthorizedException, BaseException
	{
		Uuid objId = obj.getIdentifier();
		return AccessorInfo.findAccessor(objId, accessorList);
	}

	// getAccessor that doesn't require any authorization
	public Accessor getAccessor(Uuid objId)
	{
		return AccessorInfo.findAccessor(objId, accessorList);
	}

	public void setAccessorList(Accessor[] list)
	{
		SimpleUtility.setList(accessorList, list);
	}

	/**
	 * This toString() makes some attempts to print out as much of the object information as makes
	 * sense. This does not consume much memory and tries to minimize the number of new instances
	 * in order to print out object information
	 *
	 * @return The information about this object
	 */
	public final String toString()
	{
		// The initial capacity of 1024 means short listings do not regrow the buffer.
		StringBuffer buffer = new StringBuffer(1024);
		toString(buffer);
		return buffer.toString();
	}

	/**
	 * This toString populates a StringBuffer with information and does not consume much memory or
	 * create new instances
	 *
	 * @param buffer
	 *              Where to write the information to
	 */
	public final void toString(StringBuffer buffer)
	{
		buffer.append("**********************\n");
		buffer.append("Accessor List:\n");
		for(int i = 0; i < accessorList.size(); i++)
		{
			((AccessorInfo) accessorList.get(i)).toString(buffer);
			buffer.append("\n");
		}
		buffer.append("**********************\n");
	}
}
