/*
 * Holds one subject's identity together with its group and role memberships, as IDs and optionally
 * as names. Both constructors replace null inputs with empty values, so the ID, name and list
 * getters do not return null and the arrays can be turned into sets directly. Membership checks go
 * through hash sets that are built from the arrays on first use and then kept.
 */
package com.prilenor.one.services.sessionmanager.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.utils.ReflectiveUuidCache;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AccessInfo {
	private Uuid		m_subjectId;
	private String		m_subjectName;
	private Uuid[]		m_groupList;
	private String[]	m_groupNameList;
	private Uuid[]		m_roleList;
	private String[]	m_roleNameList = CommonIdlUtility.EMPTY_STRING_LIST;

	private HashSet		m_groupSet;
	private HashSet		m_groupNameSet;
	private HashSet		m_roleSet;

	/**
	 * Shared placeholder with the null subject ID and no groups or roles, so containsGroup and
	 * containsRole on it return false for any ID.
	 */
	public static final AccessInfo EMPTYINFO = new AccessInfo(Uuid.NULL_UUID, Uuid.EMPTYLIST, Uuid.EMPTYLIST);
	public static final AccessInfo[] EMPTYList = new AccessInfo[0];

	public AccessInfo(Uuid subID, Uuid[] grpList, Uuid[] roleList, String subName, String[] grpNames) {
		// Delegates first so the ID and list defaults are set, then overwrites the name fields
		// that the three-argument constructor resets to empty.
		this(subID, grpList, roleList);
		m_subjectName = subName;
		if (m_subjectName == null) {
			m_subjectName = "";
		}
		m_groupNameList = grpNames;
		if (m_groupNameList == null) {
			m_groupNameList = CommonIdlUtility.EMPTY_STRING_LIST;
		}
	}

	public AccessInfo(Uuid subID, Uuid[] grpList, Uuid[] roleList) {
		m_subjectId = subID;
		if (m_subjectId == null) {
			m_subjectId = Uuid.NULL_UUID;
		}
		m_groupList = grpList;
		if (m_groupList == null) {
			m_groupList = Uuid.EMPTYLIST;
		}
		m_roleList = roleList;
		if (m_roleList == null) {
			m_roleList = Uuid.EMPTYLIST;
		}

		m_subjectName = "";
		m_groupNameList = CommonIdlUtility.EMPTY_STRING_LIST;
	}

	public final String getSubjectName() {
		return m_subjectName;
	}

	public final String[] getGroupNameList() {
		return m_groupNameList;
	}

	public final String[] getRoleNameList() {
		return m_roleNameList;
	}

	/**
	 * Builds the group set on the first call, so each lookup costs one hash probe instead of a
	 * scan of the array.
	 */
	public final boolean containsGroup(Uuid groupId) {
		return getGroupSet().contains(groupId);
	}

	public final boolean containsRole(Uuid roleId) {
		return getRoleSet().contains(roleId);
	}

	public final Uuid getSubjectId() {
		return m_subjectId;
	}

	public final Uuid[] getGroupList() {
		return m_groupList;
	}

	public final Uuid[] getRoleList() {
		return m_roleList;
	}

	public final Set getGroupNameSet() {
		if (m_groupNameSet == null) {
			// Cached after the first call; the arrays are kept by reference, so later changes to
			// their elements are not reflected in this set.
			m_groupNameSet = new HashSet(Arrays.asList(m_groupNameList));
		}
		return m_groupNameSet;
	}

	public final Set getGroupSet() {
		if (m_groupSet == null) {
			m_groupSet = new HashSet(Arrays.asList(m_groupList));
		}
		return m_groupSet;
	}

	public final Set getRoleSet() {
		if (m_roleSet == null) {
			m_roleSet = new HashSet(Arrays.asList(m_roleList));
		}
		return m_roleSet;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer(1024);
		sb.append("Subject Id     : " + m_subjectId.toString());
		sb.append("\n");
		sb.append("Subject Name   : " + m_subjectName);
		sb.append("\n");
		sb.append("Groups Id List : ");
		if (m_groupList != null && m_groupList.length > 0) {
			for (int nCount = 0; nCount < m_groupList.length; nCount++) {
				sb.append(m_groupList[nCount].toString());
				sb.append("\n");
			}
		}

		sb.append("\nGroups Name List : ");
		if (m_groupNameList != null && m_groupNameList.length > 0) {
			for (int nCount = 0; nCount < m_groupNameList.length; nCount++) {
				sb.append(m_groupNameList[nCount]);
				sb.append("\n");
			}
		}

		sb.append("\nRole Id List : ");
		if (m_roleList != null && m_roleList.length > 0) {
			for (int nCount = 0; nCount < m_roleList.length; nCount++) {
				// Role IDs go through ReflectiveUuidCache.getSafeVariableName, while the group IDs
				// above use plain toString.
				sb.append(ReflectiveUuidCache.getSafeVariableName(m_roleList[nCount]));
				sb.append("\n");
			}
		}

		sb.append("\n");
		return sb.toString();
	}
}
