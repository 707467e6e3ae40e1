/*
 * Looks up roles, subjects and groups by uuid through the authorization and authentication
 * services that the client supplies, and filters arrays of Active objects. Each single-item lookup
 * wraps the id in a one-element array, calls the matching plural method with MINIMAL prefetch
 * unless given other advice, and takes element 0 via SimpleUtility.getElement. getBusinessObject
 * tries these typed lookups first, choosing one by the resource type of the federated name, and
 * falls back to the publisher's portal browser.
 */
package com.prilenor.one.services.utils;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.Active;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authorization.AccessorType;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.Role;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.utils.SimpleUtility;

import java.util.ArrayList;

public class ServiceHelper {

    /**
     * Returns 0 for a null or empty array; otherwise counts the elements whose isActive() is
     * false.
     */
    public static int countInactiveObjects(Active[] objs) throws BaseException {
	int count = 0;
	if (objs == null || (objs != null && objs.length <= 0)) { return count; }
	for (int i=0; i<objs.length; i++) {
	    if (!objs[i].isActive()) { count++; }
	}
	return count;
    }

    /**
     * For example, five objects with two inactive yield a new three-element array of the active
     * ones, in their original order. When nothing is inactive, including null or empty input, the
     * same array is returned, not a copy.
     */
    public static Active[] filterInactiveObjects(Active[] objs) throws BaseException {
	int inactiveCount = countInactiveObjects(objs);
	if (inactiveCount == 0) { return objs; }
	ArrayList temp = new ArrayList(objs.length);
	for (int i=0; i<objs.length; i++) {
	    if (objs[i].isActive()) { temp.add(objs[i]); }
	}
	// The result array comes from SimpleUtility.constructArray, sized to the kept count, and
	// toArray fills it before the cast.
	return (Active[])temp.toArray(SimpleUtility.constructArray(objs,temp.size()));
    }
    
    /**
     * Chooses a lookup by accessor type. JOBRUNNER, and any type that none of the branches match,
     * yields null.
     */
    public static BusinessObject getAccessor(Client client, Uuid accessorId, AccessorType type) throws UnauthorizedException, BaseException {
	BusinessObject accessor = null;
	if (AccessorType.ROLE.equals(type)) {
	    accessor = getRole(client, accessorId);
	} else if (AccessorType.SUBJECT.equals(type)) {
	    accessor = getSubject(client, accessorId);
	} else if (AccessorType.GROUP.equals(type)) {
	    accessor = getGroup(client, accessorId);
	} else if (AccessorType.JOBRUNNER.equals(type)) {
	    accessor = null;
	}
	return accessor;
    }

    /**
     * A null id returns null without acquiring any service.
     */
    public static Role getRole(Client client, Uuid roleId) throws UnauthorizedException, BaseException {
	Role role = null;
	if (roleId != null) {
	    Uuid[] roleIds = new Uuid[] { roleId };
	    Role[] roles = ServiceHelper.getRoles(client, roleIds);
	    role = (Role)SimpleUtility.getElement(roles,0);
	}
	return role;
    }
    
    public static Subject getSubject(Client client, Uuid subjectId) throws UnauthorizedException, BaseException {
	Subject subject = null;
	if (subjectId != null) {
	    Uuid[] subjectIds = new Uuid[] { subjectId };
	    Subject[] subjects = ServiceHelper.getSubjects(client, subjectIds);
	    subject = (Subject)SimpleUtility.getElement(subjects,0);
	}
	return subject;
    }

    /**
     * Works like the two-argument form but passes the caller's prefetch advice through to the
     * subject locator.
     */
    public static Subject getSubject(Client client, Uuid subjectId, PrefetchAdvice advice) throws UnauthorizedException, BaseException {
	Subject subject = null;
	if (subjectId != null) {
	    Uuid[] subjectIds = new Uuid[] { subjectId };
	    Subject[] subjects = ServiceHelper.getSubjects(client, subjectIds, advice);
	    subject = (Subject)SimpleUtility.getElement(subjects,0);
	}
	return subject;    	
    }
    
    public static SubjectGroup getGroup(Client client, Uuid groupId) throws UnauthorizedException, BaseException {
	SubjectGroup group = null;
	if (groupId != null) {
	    Uuid[] groupIds = new Uuid[] { groupId };
	    SubjectGroup[] groups = ServiceHelper.getGroups(client, groupIds);
	    group = (SubjectGroup)SimpleUtility.getElement(groups,0);
	}
	return group;
    }

    
    /**
     * Acquires the authorization service on every call and asks its role locator with MINIMAL
     * prefetch.
     */
    public static Role [] getRoles(Client client, Uuid [] roleIds) throws UnauthorizedException, BaseException {
	AuthorizationService as = (AuthorizationService)client.acquireService(AuthorizationService.type);
	return as.getRoleLocator().getRoles(roleIds, PrefetchAdvice.MINIMAL);
    }

    public static Subject [] getSubjects(Client client, Uuid [] uuids) throws UnauthorizedException, BaseException {
	return ServiceHelper.getSubjects(client, uuids, PrefetchAdvice.MINIMAL);
    }

    public static Subject [] getSubjects(Client client, Uuid [] subjectIds, PrefetchAdvice prefetchAdvice) throws UnauthorizedException, BaseException {
	AuthenticationService as = (AuthenticationService)client.acquireService(AuthenticationService.type);
	return as.getSubjectLocator().getSubjects(subjectIds, prefetchAdvice);
    }
    
    public static SubjectGroup [] getGroups(Client client, Uuid [] groupIds) throws UnauthorizedException, BaseException {
	AuthenticationService as = (AuthenticationService)client.acquireService(AuthenticationService.type);
	return as.getSubjectGroupLocator().getGroups(groupIds, PrefetchAdvice.MINIMAL);
    }

    /**
     * Returns null when the client yields no publisher service, which lets getBusinessObject skip
     * its fallback.
     */
    public static PortalBrowser getPortalBrowser(Client client) throws BaseException {
	PortalBrowser portalBrowser = null;
	PublisherService ps = (PublisherService)client.acquireService(PublisherService.type);
	if (ps != null) { portalBrowser = ps.getPortalBrowser(); }
	return portalBrowser;
    }
    
    /**
     * Every BaseException is caught and dropped, so callers only ever see a result or null. A null
     * uuid returns null at once.
     */
    public static BusinessObject getBusinessObject(Client client, Uuid uuid) {
	BusinessObject bo = null;
	FederatedName fname = null;
	if (uuid == null) { return bo; }
	try {
	    // If this throws, fname stays null and the typed lookups are skipped.
	    AuthorizationService as = AuthorizationHelper.getService(client);	    
	    fname = as.getFederatedName(uuid);
	} catch (BaseException be) {}
	if (fname != null) {
	    Uuid rTypeId = fname.getResourceTypeId();
	    try {
		if (Role.type.equals(rTypeId)) { 
		    bo = getRole(client, uuid);
		} else if (Subject.type.equals(rTypeId)) {
		    bo = getSubject(client, uuid);
		} else if (SubjectGroup.type.equals(rTypeId)) {
		    bo = getGroup(client, uuid);
		}
	    } catch (BaseException be) {}
	}
	// Reached when there was no federated name, when its type was not a role, subject or group, or
	// when the typed lookup failed or found nothing.
	if (bo == null) {
	    try {
		Uuid [] uuids = new Uuid [] { uuid };
		BusinessObject [] objs = null;
		PortalBrowser pb = ServiceHelper.getPortalBrowser(client);
		if (pb != null) { objs = pb.getObjectsByUuid(uuids, PrefetchAdvice.MINIMAL); }
		if (objs != null) { bo = (BusinessObject)SimpleUtility.getElement(objs,0); }
	    } catch (BaseException be) {}
	}
    	return bo; 
    }
}
