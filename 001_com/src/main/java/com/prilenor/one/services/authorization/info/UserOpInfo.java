/*
 * Captures what one subject may do: its id and name, the ids of its roles and groups, and the
 * names of its groups, all taken from an AccessInfo. The Client constructors fetch that AccessInfo
 * through SessionPermissionHelper and then fill the fields through init(RequestContext,
 * AccessInfo). Membership queries run against the sets, and checkRole also accepts any role when
 * the subject holds the global admin role. The stored request context's dirty count lets
 * isContextDirty report whether a newer context has changed since this snapshot.
 */
package com.prilenor.one.services.authorization.info;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.SessionException;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authorization.config.SystemRoles;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.sessionmanager.impl.SessionPermissionHelper;
import com.prilenor.one.services.sessionmanager.info.AccessInfo;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.ReflectiveUuidCache;
import com.prilenor.one.utils.SimpleUtility;

import java.util.HashSet;
import java.util.Set;

public final class UserOpInfo
{
    protected Uuid    subjectId = Uuid.NULL_UUID;
	protected Uuid[]  m_groupList = Uuid.EMPTYLIST;
	protected Uuid[]  m_roleList = Uuid.EMPTYLIST;
    protected HashSet m_roleSet;
    protected HashSet m_groupSet;
    private   HashSet m_groupNameSet;
    private   String  m_subjectName;
    private   RequestContext m_context = null;
    
    public String getSubjectName() {
		return m_subjectName;
	}
    
	public boolean isOwner(Uuid userId) {
		return SimpleUtility.equals(userId, subjectId);
	}

    public boolean containsRole(Uuid roleId) {
    	boolean result = false;
    	if ( roleId != null ) {
    		result=  m_roleSet.contains(roleId);
    	}
    	return result;
    }
    
    /**
     * 
     * @param roleId
     * @return true if the user has roleId OR if global admin.
     * @see containsRole : that only checks for roleId
     */
    public boolean checkRole(Uuid roleId) {
    	// Holding SystemRoles.GLOBAL_ADMIN makes this true for every roleId, including null, for
    	// which containsRole alone gives false. The log message is built only when HAS_ROLE debug
    	// output is enabled.
    	boolean result = containsRole(roleId) || m_roleSet.contains(SystemRoles.GLOBAL_ADMIN); 
    	if ( DebugLog.HAS_ROLE.isDebugEnabled()) {
    		DebugLog.HAS_ROLE.debug("Checking Role " + ReflectiveUuidCache.getSafeVariableName(roleId) +
    				                " on Subject " + subjectId + " = " + result);
    	}
    	return result;
    	
    }


    public boolean containsGroup(Uuid groupId) {
    	boolean result = false;
    	if ( groupId != null ) {
    		result= m_groupSet.contains(groupId);
    	}
    	return result;
    } 

    
    public boolean containsGroupName(String groupName) {
    	boolean result = false;
    	if ( groupName != null ) {
    		result= m_groupNameSet.contains(groupName);
    	}
    	return result;
    } 

    
    public boolean isSubjectName(String name) {
    	return m_subjectName.equals(name); 
    }

    
    
    /**
     * Built from the role set rather than m_roleList, which toString prints separately.
     */
    public Uuid[] getRoleList () {
    	return CommonHelper.getUuidList(m_roleSet);
    }
    
    
    public Uuid[] getGroupList () {
    	return CommonHelper.getUuidList(m_groupSet);
    }
    

    
    // ----------------------------------------
    // Constructors
    // ----------------------------------------
    public UserOpInfo(RequestContext context, AccessInfo accessInfo) {
    	init(context, accessInfo);
    }
    
    /**
     * With a null accessInfo, every field but the context keeps its initial value, so the sets
     * stay null. The sets from AccessInfo are stored as returned and must be HashSet instances, or
     * the cast throws ClassCastException.
     */
    private void init(RequestContext context, AccessInfo accessInfo) {
    	if ( accessInfo != null ) {
    		subjectId = accessInfo.getSubjectId();
    		m_groupList = accessInfo.getGroupList();
    		m_groupSet = (HashSet)accessInfo.getGroupSet();
    		m_roleList = accessInfo.getRoleList();
    		m_roleSet = (HashSet)accessInfo.getRoleSet();
    		m_groupNameSet = (HashSet)accessInfo.getGroupNameSet();
    		m_subjectName = accessInfo.getSubjectName();
    	}
    	m_context = context;
    }
    
    public static UserOpInfo createInstance(Subject subject)
	throws BaseException
    {
    	return null;
	}

    protected UserOpInfo() {    	
    }
    
    public UserOpInfo(Client client) throws BaseException, SessionException {
        init(client);
    }

    public UserOpInfo(Client client, Subject subject) throws BaseException {
    	// The context stays null because init(client, subject) forwards m_context, so
    	// isContextDirty reports true for any instance built this way.
    	m_context = null;
        init(client, subject);
    }

    
    protected void init(Client client)
	throws BaseException
    {
    	// Must be assigned before the next call, which passes m_context on to init(RequestContext,
    	// AccessInfo), where it is assigned again.
    	m_context = client.getRequestContext();
    	init(client, client.getSubject());
    }

    protected void init(Client client, Subject subject)
    	throws BaseException
    {
    	init(m_context, SessionPermissionHelper.getAccessInfo(client, subject));
    }

   
    protected void setRequestContext(RequestContext context) {
    	m_context = context;
    }
    
    public boolean isContextDirty(RequestContext newContext) {
    // True when no context was stored, or when newContext reports itself dirty for the stored
    // context's dirty count.
    return ( m_context == null || newContext.isDirty(m_context.getDirtyCount()) );
    }


	public String toString()
	{
		StringBuffer sb= new StringBuffer(1024);
		// Prints both the role and group arrays and their sets; the group name set and the subject
		// name are left out.
		sb.append("\nSubject Id = "); sb.append(subjectId.toString()); sb.append("\n");
		toString(sb, "List of Roles", m_roleList);
		toString(sb, "Set of Roles", m_roleSet);
		toString(sb, "List of Groups", m_groupList);
		toString(sb, "Set of Group", m_groupSet);
		sb.append("Request Context\n");
		if ( m_context != null ) {
			sb.append(m_context.toString());
		}
		sb.append("******\n");
		sb.append("\n");
		return sb.toString();
	}
	
	private void toString(StringBuffer sb, String description, Set aSet) {
		toString(sb, description, aSet.toArray());
	}
	
	private void toString(StringBuffer sb, String description, Object[] aSet) {
		sb.append(description); sb.append("\n");
		if ( aSet != null ) {
			for ( int i = 0; i < aSet.length; i++) {
				sb.append(aSet[i].toString()); sb.append("\n");
			}
		}
		sb.append("******\n");
		sb.append("\n");
	}
}
