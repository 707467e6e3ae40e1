package com.prilenor.one.services.authorization.info;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.Active;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.AccessorType;
import com.prilenor.one.services.authorization.Role;
import com.prilenor.one.services.utils.ServiceHelper;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
* AccessorInfo is an internal class for access control functionality on
* accessor side. It contains all information regarding one accessor.
*
*/
public class AccessorInfo implements Accessor {
	/**
	 * An empty list of AccessorInfo's
	 */
	public final static AccessorInfo[] EMPTY_LIST = new AccessorInfo[0];

	/**
	* The Uuid of accessor
	*/
	Uuid accessorId;
	/**
	* The type of accessor
	*/
	AccessorType accessorType;
	/**
	* The flag whether the accessor uses default security or not
	*/
	boolean useDefaultAccess;
	/**
	* The list of roles that accessor has
	*/
	ArrayList roleList;
	/**
	* The list of operations that accessor has
	*/
	ArrayList opList;

	/**
	 * The fetched accessor is cached here and is transient, so it is not kept through Java
	 * serialization. isAccessorFetched marks the cache as filled even when the cached value is
	 * null.
	 */
	private transient BusinessObject accessor = null;
	private transient boolean isAccessorFetched = false;

	/**
    * Constructs AccessorInfo  with an accessor id, type and all rights in
    * role and operation lists.
    *
    * @param accessorId  The id of accessor
    * @param accessorType  The type of accessor
    * @param useDefaultAccess  True when the accessor uses default security
    * @param roleList  The list of roles that the accessor has
    * @param opList  The list of operations that the accessor has
    * 
    */
	public AccessorInfo(Uuid accessorId, AccessorType accessorType, boolean useDefaultAccess, ArrayList roleList, ArrayList opList) {
		this.accessorId = accessorId;
		this.accessorType = accessorType;
		this.useDefaultAccess = useDefaultAccess;
		this.roleList = roleList;
		this.opList = opList;
		// A null list becomes an empty one, so later contains, size and toString calls need no
		// null checks. A non-null list is stored by reference and shared with the caller.
		if (this.roleList == null) {
			this.roleList = new ArrayList();
		}
		if (this.opList == null) {
			this.opList = new ArrayList();
		}
	}

	/**
    * Constructs AccessorInfo with an accessor Id and type.
    *
    * @param accessorId  The Uuid of accessor
    * @param accessorType  The type of accessor
    * 
    */
	public AccessorInfo(Uuid accessorId, AccessorType accessorType) {
		this.accessorId = accessorId;
		this.accessorType = accessorType;
		init();
	}

	/**
    * Constructs AccessorInfo  with a business object. 
    *
    * @param  accessor  The instance of accessor
    * 
    * @throws BaseException  Accessor is not a subject, subject group or role
    * 
    */
	public AccessorInfo(BusinessObject accessor) throws UnauthorizedException, BaseException {
		// setAccessor runs before init. init only resets the flag and the lists, so the type and
		// id set here are kept.
		setAccessor(accessor);
		init();
	}

	protected void init() {
		useDefaultAccess = false;
		roleList = new ArrayList();
		opList = new ArrayList();
	}
	/**
    * Returns the default security flag; when true
    * default security will be used for the acessor.
    *
    * @return useDefaultAccess  The default security flag
    * 
    */
	public boolean getUseDefaultAccess() {
		return useDefaultAccess;
	}

	/**
	* Sets the default security flag; when true
	* then default security is used for the accessor.
	*
	* @param useDefaultAccess  The default security flag
	* 
	*/
	public void setUseDefaultAccess(boolean useDefaultAccess) {
		this.useDefaultAccess = useDefaultAccess;
	}

	/**
    * Returns the Uuid of accessor.
    *
    * @return accessorId  The Uuid of accessor
    * 
    */
	public Uuid getAccessorId() {
		return accessorId;
	}
	/**
	* Returns the accessor type
	*
	* @return accessorType  The accessor type
	* 
	*/
	public AccessorType getAccessorType() {
		return this.accessorType;
	}
	public boolean isJobRunner() {
		return AccessorType.JOBRUNNER.equals(accessorType);
	}
	public void setAsJobRunner() {
		this.accessorId = JOB_RUNNER_ID;
		this.accessorType = AccessorType.JOBRUNNER;
	}
	/**
    * Returns the instance that represents this accessor.
    *
    * @return   accessor instance
    */
	public BusinessObject getAccessor(Client client) throws UnauthorizedException, BaseException {
		return getAccessor(client, true);
	}
	public BusinessObject getAccessor(Client client, boolean activeOnly) throws UnauthorizedException, BaseException {
		// Only the first call reaches the database. Later calls reuse the cached value, including
		// a null result. If ServiceHelper throws, the flag stays false and the next call tries
		// again.
		if (!isAccessorFetched) {
			// A job runner is never fetched, so it returns whatever setAccessorCache left, which
			// is null by default.
			if (!isJobRunner()) {
				this.accessor = ServiceHelper.getAccessor(client, this.accessorId, this.accessorType);
			
				if (DebugLog.CACHE_STATUS.isDebugEnabled()) {
					DebugLog.CACHE_STATUS.debug("AccessorInfo.getAccessor(): Accessor(" + this.accessorId + ")is fetched from database!!!");
				}
			} 
			this.isAccessorFetched = true;
		} else {
			if (DebugLog.CACHE_STATUS.isDebugEnabled()) {
				DebugLog.CACHE_STATUS.debug("AccessorInfo.getAccessor(): Accessor(" + this.accessorId + ") is cached. Don't fetch it from database!!!");
			}
		}

		// With activeOnly, an inactive accessor gives null but stays cached, so a later call with
		// activeOnly false still returns it. Objects that are not Active are always returned.
		return (activeOnly && accessor instanceof  Active && !((Active)accessor).isActive()) ? null : accessor;
	}

	/**
	* Check the type of the accessor and return appropriate constant.
	*
	* @param accessor  To check the type of.
	* 
	* @return type  The type of accessor
	* 
	*/
	public static AccessorType getAccessorType(BusinessObject accessor) throws UnauthorizedException, BaseException {
		AccessorType type = null;

		// SubjectGroup is tested before Subject, so an object that is both is typed GROUP.
		if (accessor instanceof SubjectGroup) {
			type = AccessorType.GROUP;
		} else if (accessor instanceof Subject) {
			type = AccessorType.SUBJECT;
		} else if (accessor instanceof Role) {
			type = AccessorType.ROLE;
		} else {
			throw new BaseException("InvalidAccessorType");
		}

		return type;
	}

	/**
	 * Marks the cache as filled, so getAccessor will not query, even when accessor is null.
	 */
	public void setAccessorCache(BusinessObject accessor) {
		this.accessor = accessor;
		this.isAccessorFetched = true;
	}
	/**
	* Sets the accessor from Accessor instance passed.
	*
	* @param accessor The accessor instance.
	* 
	* @throws BaseException  Accessor is not a subject, subject group or role
	* 
	*/
	public void setAccessor(BusinessObject accessor) throws UnauthorizedException, BaseException {
		setAccessorCache(accessor);
		// A null accessor makes this the job runner.
		if (accessor != null) {
			this.accessorType = getAccessorType(accessor);
			this.accessorId = accessor.getIdentifier();
		} else {
			this.accessorType = AccessorType.JOBRUNNER;
			this.accessorId = JOB_RUNNER_ID;
		}
	}

	/**
    * Add one role to the list of roles, if the role is not existed.
    *
    * @param role The role to add
    * 
    */
	public void addRole(Uuid role) {
		// Duplicates are skipped with a linear search, so the list stays free of repeats added
		// through this method.
		if (!roleList.contains(role)) {
			roleList.add(role);
		}
	}

	/**
	* Add one role to the list of roles, if the role is not existed.
	*
	* @param role The role to add
	* 
	*/
	public void addRole(Role role) throws UnauthorizedException {
		addRole(role.getIdentifier());
	}

	/**
    * Sets the role of accessor to the given role.
    *
    * @param role The role to set to
    * 
    */
	public void setRole(Uuid role) {
		// clear the roleList first
		roleList.clear();
		roleList.add(role);
	}

	/**
	* Sets the role of accessor to the given role.
	*
	* @param role The role to set to
	* 
	*/
	public void setRole(Role role) throws UnauthorizedException {
		setRole(role.getIdentifier());
	}

	/**
    * Assigns(clears the roleList and add) roles to the list of specified roles.
    *
    * @param roles  The list of roles used to set to
    * 
    */
	public void setRole(Role[] roles) throws UnauthorizedException {
		Uuid[] roleArray = CommonHelper.getUuidList(roles);
		// A null or empty array leaves the current roles unchanged, unlike setRole(Uuid), which
		// always clears. The list is cleared first, then filled through addRole, so repeated ids
		// in the input are kept once.
		if (roleArray != null && roleArray.length > 0) {
			roleList.clear();
			for (int i = 0; i < roleArray.length; i++) {
				addRole(roleArray[i]);
			}
		}
	}

	/**
    * Removes the specified role from the list of roles.
    *
    * @param role  The role to removed
    * 
    */
	public void removeRole(Uuid role) {
		// remove(Object) drops only the first equal entry. A list given to the constructor may
		// still hold more.
		int position = roleList.indexOf(role);
		if (position != -1) {
			roleList.remove(role);
		}
	}

	/**
	* Removes the specified role from the list of roles.
	*
	* @param role  The role to removed
	* 
	*/
	public void removeRole(Role role) throws UnauthorizedException {
		removeRole(role.getIdentifier());
	}

	/**
    * Sets the role list to the arraylist from roles.
    *
    * @param roles  The list of roles to be set
    * 
    */
	public void setRoleList(Uuid[] roles) {
		SimpleUtility.setList(roleList, roles);
	}

	/**
    * Returns arraylist for the list of roles belong to accessor.
    *
    * @return list of roles
    * 
    */
	public ArrayList getRoleArrayList() {
		// Returns the live list, so changes made by the caller change this accessor.
		return roleList;
	}

	public Role[] getRoles(Client client) throws BaseException, UnauthorizedException {
		return ServiceHelper.getRoles(client, getRoleList());
	}
	
	/**
    * Returns an array of Uuid for the list of roles belonging to accessor.
    *
    * @return  list of roles
    * 
    */
	public Uuid[] getRoleList() {
		Uuid[] roles = null;

		// Every constructor leaves roleList non-null, so this returns an array, possibly of length
		// 0.
		if (roleList != null) {
			roles = new Uuid[roleList.size()];
			roleList.toArray(roles);
		}
		return roles;
	}

	/**
    * Returns arraylist for the list of operations belonging to accessor.
    *
    * @return list of operations.
    */
	public ArrayList getOperationArrayList() {
		return opList;
	}

	/**
    * Returns an array of Uuid for the list of operations belonging to accessor.
    *
    * @return  list of operations
    */
	public Uuid[] getOperationList() {
		Uuid[] operations = null;

		if (opList != null) {
			operations = new Uuid[opList.size()];
			opList.toArray(operations);
		}
		return operations;
	}

	/**
	* get the AccessorInfo by a particular Uuid in a List.
	*
	* @param id  the accessor id
	* @param list  the List of accessorInfo.
	* 
	*/
	public static AccessorInfo findAccessor(Uuid id, List list) {
		AccessorInfo entry = null;
		// A null id or list gives null. Otherwise the first entry with an equal id wins. Every
		// element must be an AccessorInfo or the cast throws.
		if ((id == null) || (list == null)) {
			return entry;
		}
		for (int i = 0; i < list.size(); i++) {
			AccessorInfo entry2 = (AccessorInfo)list.get(i);
			Uuid entryId = entry2.getAccessorId();
			if (id.equals(entryId)) {
				return entry2;
			}
		}
		return entry;
	}

	public boolean isAccessorFetched() {
	    return this.isAccessorFetched;
	}

	/**
    * Creates and  returns a clone of this object.
    *
    * @return  the cloned object
    * 
    */
	public Object clone() throws CloneNotSupportedException {
		// This is a field-by-field copy. The clone gets its own role and operation lists and
		// shares the cached accessor with this object.
		AccessorInfo copy = (AccessorInfo)super.clone();
		copy.roleList = new ArrayList(roleList);
		copy.opList = new ArrayList(opList);
		return copy;
	}

	/**
    * Creates and  returns a clone of the given AccessorInfo array.
    *
    * @return  the cloned array of accessorInfo
    * 
    */
	public static Accessor[] clone(Accessor[] list) throws CloneNotSupportedException {
		AccessorInfo[] newList = null;
		// A null array gives null. Each element must be an AccessorInfo.
		if (list != null) {
			newList = new AccessorInfo[list.length];
			for (int i = 0; i < list.length; i++) {
				newList[i] = (AccessorInfo)list[i].clone();
			}
		}
		return newList;
	}

	/**
    * @return A string representation of this object.
    */
	public String toString() {
		StringBuffer buffer = new StringBuffer(1024);

		toString(buffer);

		return buffer.toString();
	}

	/**
    * A utility method for sorting subjects first then groups and roles.
    *
    * @param arr An array of AccessorInfo object(s).
    * 
    */
	public static void sortSubjectFirst(Accessor[] arr) {
		// Null or empty arrays are left as they are.
		if (arr != null && arr.length > 0) {
			Arrays.sort(arr, AccessorInfoByTypeComparator.SUBJECT_FIRST_INSTANCE);
		}
	}

	/**
    * A utility method for sorting groups and roles leaving subjects last.
    *
    * @param arr An array of AccessorInfo object(s).
    * 
    */
	public static void sortSubjectLast(Accessor[] arr) {
		if (arr != null && arr.length > 0) {
			Arrays.sort(arr, AccessorInfoByTypeComparator.SUBJECT_LAST_INSTANCE);
		}
	}

	/**
    * A method for return string representation of the object.
    *
    * @param buffer String buffer to use for going string.
    * 
    */
	public void toString(StringBuffer buffer) {
		buffer.append("********\n");
		buffer.append("Accessor Id : " + this.accessorId);
		buffer.append("\n");
		buffer.append("Accessor Type : " + this.accessorType);
		buffer.append("\n");
		buffer.append("Use Default Access: " + this.useDefaultAccess);
		buffer.append("\n");
		buffer.append("Role List:\n");
		for (int i = 0; i < roleList.size(); i++) {
			buffer.append(roleList.get(i).toString());
			buffer.append("\n");
		}

		buffer.append("Operation List:\n");
		for (int i = 0; i < opList.size(); i++) {
			buffer.append(opList.get(i).toString());
			buffer.append("\n");
		}

		buffer.append("********\n");
	}
}
