package com.prilenor.one.services.authorization.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.prilenor.one.utils.xml.serialize.XMLDeserializer;
import com.prilenor.one.utils.xml.serialize.XMLSerializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.w3c.dom.Node;

public class NamedRoleInfo extends RoleInfo {

	/**
	 * Both sets hold role Uuids and are public, so they can be changed without going through these
	 * methods.
	 */
	public HashSet containedList; // role list when this role contains other roles. 
	public HashSet containerList; // role list when this role is contained by other roles.
	public static final NamedRoleInfo[] EMPTY_LIST = new NamedRoleInfo[0];

	private static final String FN_CONTAINED_ROLES = "containedRoles";
	private static final String FN_CONTAINER_ROLES = "containerRoles";
    
	// Default constructor
	public NamedRoleInfo() {
	    containedList = new HashSet();
	    containerList = new HashSet();
	}
	
	//
	// Constructor with FederatedName information required. 
	//
	public NamedRoleInfo(FederatedName fname) {
	    // The description defaults to the empty string.
	    this(fname, "");
	}
    
	/**
	 * constructor
	 */
	public NamedRoleInfo(FederatedName fname, String description) {
		super(fname, description);
	    containedList = new HashSet();
	    containerList = new HashSet();
	}
    
    /**
     * constructor by copy information from last one
     */
    public NamedRoleInfo(NamedRoleInfo o) {
        // The copy gets new sets, so later changes to either object do not reach the other. The
        // Uuid elements themselves are shared.
        super(o);
	    containedList = new HashSet();
	    containerList = new HashSet();
        this.addContainerRole(o.getContainerRoles());
        this.addRole(o.getContainedRoles());
	}
	
	/**
	 * Returns An collection of the roles that contain this role.
	 * @returns The collection of the roles that contain this role.
	 */
	public Collection getContainerRolesAsList() {
		// Returns the live set, not a copy.
		return containerList;
	}
	
	/**
	 * Returns An array of the identifiers representing the roles 
	 * that contain this role. 
	 * @returns The array of the identifiers representing the roles 
	 * that contain this role.
	 */ 
	public Uuid[] getContainerRoles() {
		// An empty set gives the shared Uuid.EMPTYLIST. The element order follows the HashSet and
		// is not fixed.
		Uuid[] containerRoles = Uuid.EMPTYLIST;
		if (containerList.size() > 0) {
			containerRoles = new Uuid[containerList.size()];
			containerList.toArray(containerRoles);
		}
		return containerRoles;
	}
	
	/**
	 * Adds the roles that contain this role. 
	 *
	 * @param rolesId The array of the identifiers representing the roles 
	 *               that contain this role.
	 */
	public boolean addContainerRole(Uuid[] rolesId) {
        // Duplicates collapse in the set. The result is always true.
        if (rolesId != null && rolesId.length > 0) {
            containerList.addAll(Arrays.asList(rolesId));
        }
		return true;
	}

	/**
	 * Adds the roles that contain this role. 
	 *
	 * @param rolesId The list of the identifiers representing the roles 
	 *               that contain this role.
	 */
	public void addContainerRole(Collection rolesId) {
		if (rolesId != null) {
			containerList.addAll(rolesId);
		}
	}
	
	/**
	 * Sets the roles that contain this role. 
	 *
	 * @param rolesId The list of the identifiers representing the roles
	 * that contain this role.
	 */
	public void setContainerRole(Collection rolesId) {
		// The set is cleared before the null check, so a null argument leaves it empty.
		containerList.clear();
		if (rolesId != null) {
			containerList.addAll(rolesId);
		}
	}

	/**
	 * Removes the roles that contain this role. 
	 *
	 * @param rolesId The array of the identifiers representing the roles 
	 *               that contain this role.
	 */
	public boolean removeContainerRole(Uuid[] rolesId) {
        if (rolesId != null && rolesId.length > 0) {
            containerList.removeAll(Arrays.asList(rolesId));
        }
		return true;
	}
	/**
	 * Removes the roles that contain this role. 
	 *
	 * @param rolesId The list of the identifiers representing the roles 
	 *               that contain this role.
	 */
	public void removeContainerRole(List rolesId) {
		if (rolesId != null) {
			containerList.removeAll(rolesId);
		}
	}
	/**
	 * Adds roles that are contained by this role. 
	 *
	 * @param rolesId The roles that are contained by this role
	 */
	public void addRole(Uuid[] rolesId) {
        if (rolesId != null && rolesId.length > 0) {
            containedList.addAll(Arrays.asList(rolesId));
        }
	}

	/**
	 * Adds roles that are contained by this role. 
	 *
	 * @param rolesId The roles that are contained by this role
	 */
	public void addRole(List rolesId) {
		if (rolesId != null) {
			containedList.addAll(rolesId);
		}
	}

	/**
	 * Sets roles contained by this role. 
	 *
	 * @param rolesId The roles to be contained by this role
	 */
	public void setRole(Collection rolesId) {
		containedList.clear();
		if (rolesId != null) {
			containedList.addAll(rolesId);
		}
	}
	/**
	 * Returns roles contained by this role. 
	 *
	 * @return The roles contained by this role
	 */
	public Collection getRoles() {
		return containedList;
	}
    
	/**
	 * Removes roles contained by this role. 
	 *
	 * @param rolesId The roles to be removed from this role
	 */
	public void removeRole(Uuid[] rolesId) {
        if (rolesId != null && rolesId.length > 0) {
            containedList.removeAll(Arrays.asList(rolesId));
        }
	}

	/**
	 * Removes roles contained by this role. 
	 *
	 * @param rolesId The roles to be removed from this role
	 */
	public void removeRole(List rolesId) {
		if (rolesId != null) {
			containedList.removeAll(rolesId);
		}
	}
	/**
	 * Returns roles contained by this role. 
	 *
	 * @returns The roles contained by this role
	 */
	public Uuid[] getContainedRoles() {
		Uuid[] roleList = Uuid.EMPTYLIST;
		
		if (containedList.size() > 0) {
			roleList = new Uuid[containedList.size()];
			containedList.toArray(roleList);
		}
		return roleList;
	}
    
    /**
     * return a clone copy of the object. 
     */
    public Object clone() throws CloneNotSupportedException {
        // The clone is built through the copy constructor, so it gets its own sets rather than
        // sharing them.
        return new NamedRoleInfo(this);
    }
	
	/**
	 * Returns whether this is a Limited Role or not.
	 * @returns whether this is a Limited Role or not.
	 */	
	public boolean isLimitedRole() {
		//Roles are limited if they are domainroles or Folder owner roles. 
		boolean limitedRole = false;
		FederatedName fname = getFederatedName();
		// A role is limited when the resource type of its federated name is DOMAIN or FOLDER. The
		// federated name must be set.
		if (fname.getResourceTypeId().equals(ResourceTypeUuidList.DOMAIN) ||
		(fname.getResourceTypeId().equals(ResourceTypeUuidList.FOLDER))) {
			limitedRole = true;
		}
		return limitedRole;
	}
	
	/**
	 * serialize this object to XMLSerializer
	 */
	public void writeObject(XMLSerializer serializer, Node toNode) {
		super.writeObject(serializer, toNode);
		
		// Empty sets are not written. On read, a missing field leaves the set as it was.
		writeUuidList(serializer, toNode, containedList, FN_CONTAINED_ROLES);
		writeUuidList(serializer, toNode, containerList, FN_CONTAINER_ROLES);

	}
	
	/**
	 * deserialize object information from XML Deserializer
	 */
	public void readObject(XMLDeserializer deserializer, Node fromNode) throws BaseException {
		super.readObject(deserializer, fromNode);

		// Read values are added to the sets, not put in place of them, so a reused object keeps
		// its earlier entries.
		readUuidList( deserializer, fromNode, containedList, FN_CONTAINED_ROLES );
		readUuidList( deserializer, fromNode, containerList, FN_CONTAINER_ROLES );
	}
	
	private void writeUuidList(
		XMLSerializer serializer,
		Node toNode,
		HashSet list,
		String name) {
		if (list.size() > 0) {
			serializer.addUuidArrayListField(toNode, name, list);
		}
	}
	
	private void readUuidList(
		XMLDeserializer deserializer,
		Node fromNode,
		HashSet targetList,
		String name)
		throws BaseException {
		ArrayList realTargetList = deserializer.getUuidArrayListField(fromNode, name);
		if (realTargetList != null) {
			targetList.addAll(realTargetList);
		}
	}

	/**
	 * Return complete list of all roles under this role's containee tree.
	 *
	 * @param	 role the role to find all descendant under
	 * @param	 descendantFound HashSet which holds all descendant roles information
	 * @param	 contextMap a HashMap which contains uuid and NameRoleInfo object pairs, but does not
	 *				 imply that it includes all Uuids given in descendantFound.
	 */
	public static void getAllContainedRoles(
		NamedRoleInfo role,
		HashSet descendantFound,
		HashMap contextMap) {
		// descendantFound holds the NamedRoleInfo values from contextMap, not Uuids. An object
		// already seen is not visited again, which stops the loop on cyclic containment. An id
		// missing from the map adds null once, and recursing on null does nothing.
		NamedRoleInfo rl = null;
		if (role != null) {
			for (Object roleId : role.getRoles()) {
				rl = (NamedRoleInfo) contextMap.get(roleId);
				if (!descendantFound.contains(rl)) {
					descendantFound.add(rl);
					getAllContainedRoles(rl, descendantFound, contextMap);
				}
			}
		}
	}

    /**
     * @see com.prilenor.one.services.authorization.info.RoleInfo#getComparisonString()
     */
    protected String getComparisonString() {
        StringBuffer sb = new StringBuffer();
        
        sb.append(super.getComparisonString());
        
		// The labels keep the container and contained sections apart in the comparison string.
		sb.append("\nContainerRoles:");
		getComparisonString(sb, getContainerRoles());
        
        sb.append("\nContainedRoles:");
		getComparisonString(sb, getContainedRoles());
        
    
        return sb.toString();
    }
}
