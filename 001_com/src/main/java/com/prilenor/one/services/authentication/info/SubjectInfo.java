package com.prilenor.one.services.authentication.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.utils.PrintUtility;

import java.util.ArrayList;

/**
 * This class is used to transfer information about WebOne System Subjects.
 * <p>
 */
public class SubjectInfo extends SubjectInfoPartial
{
	/**
	 * All three lists stay null until set or first added to, so the getters can return null.
	 */
	private ArrayList allGroups = null; // all groups it belongs to, directly or indirectly
	private ArrayList groups = null; // SubjectGroupInfoPartial, groups it belongs to directly
	private ArrayList groupUuids = null; // Uuids of the groups it belongs to

	public SubjectInfo()
	{
		super();
	}

	public SubjectInfo(FederatedName name)
	{
		super(name);
	}

	public SubjectInfo(SubjectInfo source)
	{
		this(source, true);
	}

	public SubjectInfo(SubjectInfo source, boolean deepInformationCopy)
	{
		// Superclass data is always copied deeply. The flag only chooses whether these lists are
		// cloned or shared.
		super(source);

		if (deepInformationCopy) {
			// ArrayList.clone is shallow. The new lists hold the same group objects, so only
			// adding and removing entries is independent.
			this.allGroups = (source.allGroups == null) ? null : (ArrayList)source.allGroups.clone();
			this.groups = (source.groups == null) ? null : (ArrayList)source.groups.clone();
			this.groupUuids = (source.groupUuids == null) ? null : (ArrayList)source.groupUuids.clone();

		} else {
			// The lists are shared, so changes made through either object show in both.
			this.allGroups = source.allGroups;
			this.groups = source.groups;
			this.groupUuids = source.groupUuids;
		}
	}

	public Object clone()
	{
		return (new SubjectInfo(this));
	}

	/**
	 * PUBLIC: Returns the groups of which the subject is a member either
	 * directly or indirectly.
	 */
	public ArrayList getAllGroups()
	{
		return (this.allGroups);
	}

	/**
	 * Set the arraylist of groups information.
         */
	public void setAllGroups(ArrayList temp)
	{
		this.allGroups = temp;
	}

	/**
	 * PUBLIC: Returns the groups of which the subject is a member directly.
	 */
	public ArrayList getGroups()
	{
		return (this.groups);
	}

	/**
	 * Set the arraylist of groups information.
         */
	public void setGroups(ArrayList temp)
	{
		this.groups = temp;
	}

     /**
      * Add the group uuid to the subject Info
      */
	public void addGroup(Uuid groupUuid)
	{
		// Duplicates are not checked; adding the same Uuid twice stores it twice.
		if(this.groupUuids == null) {
			this.groupUuids = new ArrayList();
		}
		groupUuids.add(groupUuid);
	}

	/**
     * PUBLIC: Returns the groups' uuid of which the subject is a member directly.
     */
	public ArrayList getGroupUuids()
	{
		return (this.groupUuids);
	}


        public void addGroup(SubjectGroupInfoPartial groupInfo)
        {
                // The list is created on first use, as in addGroup(Uuid).
                if(groups == null) {
                        groups = new ArrayList();
                }
                groups.add(groupInfo);
        }

	/**
	 * Print the state of this object into the StringBuffer.
	 */
	public void print(StringBuffer sb, int depth)
	{
		super.print(sb, depth);

		// groupUuids is not part of the printed output.
		PrintUtility.addInfoArrayList(sb, depth, "groups", this.groups);
		PrintUtility.addInfoArrayList(sb, depth, "allGroups", this.allGroups);
	}
}
