/*
 * Builds plain-text dumps of authorization objects (identities, roles, permission types, resource
 * types, methods, object permissions, role and resource masks, accessors and rights) for display
 * or logging. Each single-object overload wraps its argument in a one-element array and delegates
 * to the array version. Composite printers nest simpler ones: a role block starts with its
 * identity block, a named role with its role block, an object permission embeds its rights and
 * accessor list, and a role mask embeds resource masks that in turn embed accessor lists.
 * Overloads taking a Client use it to look up related objects, such as roles, owners, business
 * objects and resource types, while building the text.
 */
package com.prilenor.one.services.authorization.utils;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Identity;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.AccessorType;
import com.prilenor.one.services.authorization.Method;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.services.authorization.ResourceMask;
import com.prilenor.one.services.authorization.Right;
import com.prilenor.one.services.authorization.Role;
import com.prilenor.one.services.authorization.RoleMask;
import com.prilenor.one.services.authorization.info.ObjectPermissionInfo;
import com.prilenor.one.services.resourcetype.MethodDef;
import com.prilenor.one.services.utils.ServiceHelper;

import java.util.ArrayList;
import java.util.Collection;

public class AuthPrintHelper {
	static String SEPARATOR_LINE = "--------------------------------------------------";

	public static String printNameList(Identity i) throws BaseException {
		return printNameList(new Identity[] { i });
	}

	/**
	 * Joins names with a bare comma and no space. A null or empty array gives "". A null element
	 * prints a placeholder so positions still line up, e.g. [a, null, b] gives "a,Null Object in
	 * Array,b".
	 */
	public static String printNameList(Identity[] identities) throws BaseException {
		StringBuffer sb = new StringBuffer(512);
		if ((identities != null) && (identities.length > 0))
			for (int i = 0; i < identities.length; i++) {
				if (i != 0)
					sb.append(",");
				if (identities[i] != null)
					sb.append(identities[i].getName());
				else
					sb.append("Null Object in Array");
			}
		return sb.toString();
	}

	public static String print(Client client, PermissionType pt) throws BaseException {
		return print(client, new PermissionType[] { pt });
	}

	/**
	 * Elements are not null-checked. The associated roles are fetched through AuthorizationHelper
	 * for each type, so each element costs one lookup through the client. Each block ends with a
	 * blank line.
	 */
	public static String print(Client client, PermissionType[] type) throws BaseException {
		StringBuffer sb = new StringBuffer(512);
		if ((type != null) && (type.length > 0))
			for (int i = 0; i < type.length; i++) {
				PermissionType pt = type[i];
				sb.append("Permission Type Name : ");
				sb.append(pt.getInternalName());
				sb.append("\n");
				sb.append("Classification       : ");
				sb.append(pt.getClassificationString());
				sb.append("\n");
				sb.append("Id                   : ");
				sb.append(pt.getType().toString());
				sb.append("\n");
				sb.append("Associated Roles     : ");
				sb.append(printNameList(AuthorizationHelper.getRoles(client, pt)));
				sb.append("\n\n");
			}
		return sb.toString();
	}

	public static String print(Identity i) throws BaseException {
		return print(new Identity[] { i });
	}

	/**
	 * Three-line Id/Name/Desc block ending in a blank line. The role printer uses it as the header
	 * of each role block. Null elements are not checked and would fail on the first getter.
	 */
	public static String print(Identity[] i) throws BaseException {
		StringBuffer sb = new StringBuffer(512);
		if ((i != null) && (i.length > 0))
			for (int x = 0; x < i.length; x++) {
				sb.append("Id     : ");
				sb.append(i[x].getIdentifier());
				sb.append("\n");
				sb.append("Name   : ");
				sb.append(i[x].getName());
				sb.append("\n");
				sb.append("Desc   : ");
				sb.append(i[x].getDescription());
				sb.append("\n\n");
			}

		return sb.toString();
	}

	public static String print(Role r) throws BaseException {
		return print(new Role[] { r });
	}

	/**
	 * The cast to Identity selects print(Identity) rather than print(Role), which would call back
	 * into this method and recurse without end. The identity block already ends with a blank line,
	 * so the role fields follow after it.
	 */
	public static String print(Role[] r) throws BaseException {
		StringBuffer sb = new StringBuffer(4096);
		if ((r != null) && (r.length > 0)) {
			for (int i = 0; i < r.length; i++) {
				sb.append(AuthPrintHelper.print((Identity) r[i]));
				sb.append("Active Status : ");
				sb.append(r[i].isActive() ? "Active" : "Inactive");
				sb.append("\n");
				sb.append("Role Type     : ");
				sb.append(r[i].getType().toString());
				sb.append("\n");
				sb.append("Role Class    : ");
				sb.append(r[i].getTypeClassification().toString());
				sb.append("\n");
				sb.append("Updatable     : ");
				sb.append(r[i].isUpdateable() ? "TRUE" : "FALSE");
				sb.append("\n");
				// user kind 1 lists subjects, 2 lists groups
				sb.append("SUBJECT List  : ");
				// The casts select the Identity[] name-list overload, so each user list prints as
				// comma-joined names.
				sb.append(AuthPrintHelper.printNameList((Identity[]) r[i].getUser(1)));
				sb.append("\n");
				sb.append("GROUP List    : ");
				sb.append(AuthPrintHelper.printNameList((Identity[]) r[i].getUser(2)));
				sb.append("\n\n");
			}
		}
		return sb.toString();
	}

	public static String print(NamedRole nr) throws BaseException {
		return print(new NamedRole[] { nr });
	}

	/**
	 * As in the role printer, the cast to Role picks the role overload to avoid recursion. Unlike
	 * the other array printers, a null or empty array prints "No roles" instead of "".
	 */
	public static String print(NamedRole[] r) throws BaseException {
		StringBuffer sb = new StringBuffer(4096);
		if ((r != null) && (r.length > 0)) {
			for (int i = 0; i < r.length; i++) {
				sb.append(AuthPrintHelper.print((Role) r[i]));
				sb.append("Contains Roles     : ");
				sb.append(AuthPrintHelper.printNameList((Identity[]) r[i].getContainedRoles()));
				sb.append("\n");
				sb.append("Contained By Roles : ");
				sb.append(AuthPrintHelper.printNameList((Identity[]) r[i].getContainerRoles()));
				sb.append("\n\n");
			}
		} else {
			sb.append("No roles");
		}
		return sb.toString();
	}

	public static String print(Client client, ResourceType type) throws BaseException {
		return print(client, new ResourceType[] { type });
	}

	/**
	 * Each block starts with the output of the one-argument print overload that matches
	 * ResourceType, then appends the resource-specific fields.
	 */
	public static String print(Client client, ResourceType[] type) throws BaseException {
		StringBuffer sb = new StringBuffer(4096);
		if ((type != null) && (type.length > 0))
			for (int i = 0; i < type.length; i++) {
				sb.append(AuthPrintHelper.print(type[i]));
				sb.append("Internal Name        : ");
				sb.append(type[i].getInternalName());
				sb.append("\n");
				sb.append("Kind                 : ");
				sb.append(type[i].getKind());
				sb.append("\n");
				sb.append("Methods              : ");
				sb.append(AuthPrintHelper.printNameList(type[i].getMethods()));
				sb.append("\n");
				sb.append("Is Access Controlled : ");
				sb.append(type[i].isAccessControlled() ? "TRUE" : "FALSE");
				sb.append("\n");
				sb.append("PermissionType       : ");
				sb.append(type[i].getPermissionType().getInternalName());
				sb.append("\n");
				sb.append("Version String       : ");
				sb.append(type[i].getVersionString());
				sb.append("\n");
				sb.append("Version Id           : ");
				sb.append(type[i].getVersionString());
				sb.append("\n");
				sb.append("Inherited Resources  : ");
				// Inherited resource IDs are resolved into resource type objects through the
				// client's resource type manager, so their names can be listed.
				sb.append(AuthPrintHelper.printNameList(AuthorizationHelper.getService(client).getResourceTypeManager()
						.getResourceTypeById(type[i].getInheritedResources())));
				sb.append("\n\n");
			}

		return sb.toString();
	}

	public static String print(Client client, Method method) throws BaseException {
		return print(new Method[] { method });
	}

	/**
	 * Prints identifier, name and description for each method, followed by a blank line. Elements
	 * are not null-checked.
	 */
	public static String print(Method[] method) throws BaseException {
		StringBuffer sb = new StringBuffer(512);
		if ((method != null) && (method.length > 0))
			for (int i = 0; i < method.length; i++) {
				sb.append("Method Identifier  : ");
				sb.append(method[i].getIdentifier());
				sb.append("\n");
				sb.append("Method Name        : ");
				sb.append(method[i].getName());
				sb.append("\n");
				sb.append("Method description : ");
				sb.append(method[i].getDescription());
				sb.append("\n");
				sb.append("\n");
			}

		return sb.toString();
	}

	public static String printNameList(Client client, Method method) throws BaseException {
		return printNameList(new Method[] { method });
	}

	/**
	 * Comma-joined method names. Unlike the Identity name list, null elements are not replaced
	 * with a placeholder.
	 */
	public static String printNameList(Method[] method) throws BaseException {
		StringBuffer strbuf = new StringBuffer(512);
		if ((method != null) && (method.length > 0))
			for (int i = 0; i < method.length; i++) {
				if (i != 0)
					strbuf.append(",");
				strbuf.append(method[i].getName());
			}
		return strbuf.toString();
	}

	public static String print(Client client, ObjectPermission op) throws BaseException {
		// The single-object form passes detailed as true, and the array form below passes false.
		return print(client, new ObjectPermission[] { op }, true);
	}

	public static String print(Client client, ObjectPermission[] op) throws BaseException {
		return print(client, op, false);
	}

	/**
	 * For each permission, the IDs are converted with CommonIdlUtility. The resource type name is
	 * resolved through the client, then the owner, the rights and the accessors are appended, each
	 * list between start and end marker lines.
	 */
	public static String print(Client client, ObjectPermission[] op, boolean detailed)
			throws BaseException {
		StringBuffer sb = new StringBuffer(4096);
		if ((op != null) && (op.length > 0))
			for (int i = 0; i < op.length; i++) {
				ObjectPermission objPerm = op[i];
				sb.append("Object Id     : ");
				sb.append(CommonIdlUtility.convert(objPerm.getIdentifier()));
				sb.append("\n");
				sb.append("Resource Type : ");
				sb.append(AuthorizationHelper.getResourceType(client, objPerm.getResourceType())
						.getInternalName());
				sb.append("\n");
				sb.append("Owner Id      : ");
				sb.append(CommonIdlUtility.convert(objPerm.getOwnerId()));
				sb.append("\n");
				sb.append("Owner Name    : ");
				// A failed owner lookup is caught and replaced by a message, so one bad owner does
				// not stop the rest of the dump.
				try {
					Subject s = ServiceHelper.getSubject(client, objPerm.getOwnerId());
					if (s != null)
						sb.append(s.getName());
					else {
						// With a null owner id, the line reads "No Owner in Database resulting in
						// NULL SUBJECT RETURNED". With an id that resolves to no subject, it reads
						// only the second part.
						if (objPerm.getOwnerId() == null)
							sb.append("No Owner in Database resulting in ");
						sb.append("NULL SUBJECT RETURNED");
					}
				} catch (BaseException e) {
					sb.append("Unable to view Owner Name");
				}
				sb.append("\n");
				sb.append("Rights\n");
				sb.append(AuthPrintHelper.print(client, objPerm.getMethodRights()));
				sb.append("End of Rights\n");
				sb.append("Accessor List\n");
				sb.append(AuthPrintHelper.print(client, objPerm.getAccessorList()));
				sb.append("End of Accessor List\n");
				try {
					sb.append("Type Permission\n");
					// The cast requires the ObjectPermissionInfo implementation. Only presence is
					// shown: "non-null" or nothing between the markers. A
					// CloneNotSupportedException is written to standard output and the rest of the
					// block still prints.
					if (((ObjectPermissionInfo) objPerm).getTypePermission() != null)
						sb.append("non-null\n");
					sb.append("End of Type Permission\n");
				} catch (CloneNotSupportedException e) {
					System.out.println(e);
				}
				sb.append("\n");
			}

		return sb.toString();
	}

	public static String print(Client client, RoleMask rm) throws BaseException {
		return print(client, new RoleMask[] { rm });
	}

	/**
	 * The owner name comes from a business object lookup by mask owner id, with a placeholder when
	 * none is found. The mask's resource masks are then printed between marker lines.
	 */
	public static String print(Client client, RoleMask[] rm) throws BaseException {
		StringBuffer sb = new StringBuffer(4096);
		if ((rm != null) && (rm.length > 0))
			for (int i = 0; i < rm.length; i++) {
				RoleMask roleMaskTemp = rm[i];
				sb.append("Mask Owner Id     : ");
				sb.append(roleMaskTemp.getMaskOwnerId().toString());
				sb.append("\n");
				sb.append("Mask Owner Name   : ");
				BusinessObject busObj = ServiceHelper.getBusinessObject(client, roleMaskTemp
						.getMaskOwnerId());
				if (busObj != null)
					sb.append(busObj.getName());
				else
					sb.append("<Could Not Obtain Object to determine Name>");
				sb.append("\n");
				ResourceMask[] resourceMask = roleMaskTemp.getResourceMaskList();
				sb.append("Listing of Publishing Masks\n\n");
				sb.append(AuthPrintHelper.print(client, resourceMask));
				sb.append("\nEnd of Publishing Masks Listing\n");
			}

		return sb.toString();
	}

	public static String print(Client client, ResourceMask rm) throws BaseException {
		return print(client, new ResourceMask[] { rm });
	}

	/**
	 * getResourceTypeId returns a PermissionType here, so its id is printed with toString,
	 * followed by its name, its classification and the mask's accessor list.
	 */
	public static String print(Client client, ResourceMask[] rm) throws BaseException {
		StringBuffer sb = new StringBuffer(4096);
		if ((rm != null) && (rm.length > 0))
			for (int i = 0; i < rm.length; i++) {
				ResourceMask resourceMaskTemp = rm[i];
				PermissionType permission = resourceMaskTemp.getResourceTypeId();
				sb.append("Permission Type Id     : ");
				sb.append(permission.toString());
				sb.append("\n");
				sb.append("Permission Type Name   : ");
				sb.append(permission.getInternalName());
				sb.append("\n");
				sb.append("Permission Type Class  : ");
				sb.append(permission.getClassificationString());
				sb.append("\n");
				sb.append("Accessor List\n");
				sb.append(AuthPrintHelper.print(client, resourceMaskTemp.getAccessorList()));
				sb.append("End of Accessor List\n");
			}

		return sb.toString();
	}

	/**
	 * Formats the accessors into a list with printToCollection and then writes one line per
	 * accessor. A null or empty array gives "".
	 */
	public static String print(Client client, Accessor[] accessorList) throws BaseException {
		StringBuffer sb = new StringBuffer(4096);
		if ((accessorList != null) && (accessorList.length > 0)) {
			ArrayList accessors = new ArrayList(accessorList.length);
			AuthPrintHelper.printToCollection(client, accessors, accessorList);
			int num = accessors.size();
			for (int i = 0; i < num; i++) {
				sb.append((String) accessors.get(i));
				sb.append("\n");
			}

		}
		return sb.toString();
	}

	/**
	 * Default form: it adds the formatted lines and leaves the caller's array unchanged.
	 */
	public static void printToCollection(Client client, Collection t, Accessor[] accessorList)
			throws BaseException {
		AuthPrintHelper.printToCollection(client, t, accessorList, false);
	}

	public static void printToCollection(Client client, Collection col, Accessor[] accessorList,
			boolean populateAccessorList) throws BaseException {
		// sorted list holds (business object, accessor) pairs
		ArrayList a = AuthorizationHelper.sortAccessorByTypeAndName(client, accessorList);
		// A null sorted list or a null target collection makes the method return without adding
		// anything.
		if ((a == null) || (col == null))
			return;
		StringBuffer temp = new StringBuffer(1024);
		int aLen = a.size();
		int numAccessor = aLen / 2;
		for (int i = 0; i < numAccessor; i++) {
			BusinessObject bo = (BusinessObject) a.get(i * 2);
			Accessor accessor = (Accessor) a.get((i * 2) + 1);
			// When requested, the accessor array is rewritten in place in sorted order,
			// overwriting index i with the i-th sorted accessor.
			if (populateAccessorList)
				accessorList[i] = accessor;
			temp.append("[ ");
			temp.append(accessor.getAccessorType().toString());
			temp.append(" ] : < ");
			// Name fallback order: the business object's name, then "Job Runner" for JOBRUNNER
			// accessors, then the accessor id, then the accessor type itself.
			if (bo != null)
				temp.append(bo.getName());
			else if (AccessorType.JOBRUNNER.equals(accessor.getAccessorType()))
				temp.append("Job Runner");
			else if (accessor.getAccessorId() != null)
				temp.append(accessor.getAccessorId().toString());
			else
				temp.append(accessor.getAccessorType().toString());
			// Each entry reads like "[ TYPE ] : < name > : role1,role2", with the roles fetched
			// per accessor through the client.
			temp.append(" > : ");
			temp.append(printNameList(accessor.getRoles(client)));
			col.add(temp.toString());
			// The buffer is reused across iterations, so it must be cleared after each entry is
			// copied out.
			temp.setLength(0);
		}
	}

	public static String print(Client client, Right r) throws BaseException {
		return print(client, new Right[] { r });
	}

	/**
	 * Each right's method id is resolved through MethodDef, and a marker is printed when no method
	 * is found. The allowed roles are resolved through ServiceHelper and printed as a comma-joined
	 * list.
	 */
	public static String print(Client client, Right[] r) throws BaseException {
		StringBuffer sb = new StringBuffer(4096);
		if ((r != null) && (r.length > 0))
			for (int i = 0; i < r.length; i++) {
				Method method = MethodDef.getMethod(r[i].getMethodId());
				sb.append("Method Id   : ");
				sb.append(r[i].getMethodId());
				sb.append("\n");
				sb.append("Method Name : ");
				if (method != null)
					sb.append(method.getName());
				else
					sb.append("*NOT CONFIGURED CORRECTLY*");
				sb.append("\n");
				sb.append("Role Access : ");
				sb.append(printNameList(ServiceHelper.getRoles(client, r[i].getAllowRoles())));
				sb.append("\n");
				sb.append("\n");
			}

		return sb.toString();
	}

}
