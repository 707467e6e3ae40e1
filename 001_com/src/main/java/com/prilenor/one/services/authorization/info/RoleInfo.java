/*
 * Holds a role's identity, its member subjects and subject groups, and its type, classification,
 * updateable and active flags. Member ids live in a UserRoleInfo, which keeps one id set per user
 * type, and the add, remove and get user methods pass straight through to it. writeObject and
 * readObject move the name, description, both member sets, type, classification and updateable
 * flag to and from an XML node; active and the prefetch advice are not written.
 * getComparisonString folds these values, including active, into one string built on the base
 * class string.
 */
package com.prilenor.one.services.authorization.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authorization.RoleClassification;
import com.prilenor.one.services.authorization.RoleType;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.utils.xml.serialize.XMLDeserializer;
import com.prilenor.one.utils.xml.serialize.XMLSerializable;
import com.prilenor.one.utils.xml.serialize.XMLSerializer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.Node;

public class RoleInfo extends BusinessObjectInfo
                      implements Cloneable,
                                 Serializable,
                                 XMLSerializable
    {
    /**
     * Java serialization rejects a stream whose stored serialVersionUID differs from this value.
     */
    static final long serialVersionUID = 1998297484732251109L;
    
    /**
     * User type codes, equal to the ones in UserRoleInfo; they select which member set a call
     * works on, subjects (1) or subject groups (2).
     */
    public static final int SUBJECT       = 1;
    public static final int SUBJECT_GROUP = 2;

    public static final int[] USER_TYPES_LIST = UserRoleInfo.USER_TYPES_LIST;
    public static final int   USER_TYPES      = UserRoleInfo.USER_TYPES;
    
    /**
     * Each role starts with its own empty UserRoleInfo; setUserInfo can swap in another instance.
     */
    public UserRoleInfo m_userInfo = new UserRoleInfo();
    public RoleType m_type = RoleType.NAMED_ROLE;
    public RoleClassification m_typeClassification = RoleClassification.BUSINESS_ROLE;
    public boolean          m_updateable = true;
    /**
     * Kept only in memory: writeObject and readObject skip it, though getComparisonString includes
     * it.
     */
    protected boolean active=true;
	// Prefetch advice defaults to MINIMAL.
	public transient PrefetchAdvice m_advice = PrefetchAdvice.MINIMAL;
    
    private static final String FN_ROLE_TYPE           = "roleType";
    private static final String FN_ROLE_CLASSIFICATION = "roleClassification";
    private static final String FN_IS_UPDATEABLE       = "isUpdateable";
    private static final String FN_SUBJECTS            = "subjects";
    private static final String FN_SUBJECT_GROUPS      = "subjectGroups";


    /**
     * Uses the null id and skips init; the member sets are still empty because m_userInfo is
     * freshly created for this object.
     */
    public RoleInfo()
        {
        super(Uuid. NULL_UUID);
        }

    public RoleInfo(FederatedName fname)
        {
        this(fname, "");
        }

    public RoleInfo(FederatedName fname, String description)
        {
        super(fname, description);
        init();
        }

    /**
     * The ids are copied into this role's own fresh UserRoleInfo, so later member changes on
     * either role do not reach the other.
     */
    public RoleInfo(RoleInfo info) {
    	super(info);
    	m_userInfo.setUserRoleInfo(info.m_userInfo);
    	m_type = info.m_type;
    	m_typeClassification = info.m_typeClassification;
    	m_updateable = info.m_updateable;
    	m_advice = info.m_advice;
    }

	
	public PrefetchAdvice getAdvice() {
		return m_advice;
	}

	public void setAdvice(
		PrefetchAdvice advice) {
		m_advice = advice;
	}


	public boolean isActive() {
		return active;
	}

	public void setActive(
	boolean active) {
		this.active = active;
	}


    private void init() {
    	m_userInfo.resetUserList();        
    }
 
    public void resetUserList() {
    	init();
    }

    public RoleType getType() {
        return m_type;
    }

    public RoleClassification getTypeClassification() {
        return m_typeClassification;
    }

    public void setTypeClassification(RoleClassification typeClassification) {
        m_typeClassification = typeClassification;
    }

    public void setType(RoleType type) {
        m_type = type;
    }

    /**
     * A role counts as updateable only if it is a business role and the flag is set: a role whose
     * classification is not BUSINESS_ROLE reports false even when m_updateable is true.
     * getUpdateableFlag returns the raw flag instead.
     */
    public boolean isUpdateable() {
        return RoleClassification.BUSINESS_ROLE.equals(m_typeClassification) && m_updateable;
    }
    
    public boolean getUpdateableFlag() {
        return m_updateable;
    }
    
    public void setUpdateableFlag(boolean flag) {
        m_updateable = flag;
    }


    /**
     * Delegates to the user info.
     * @param type the user type
     * @return the ids of the users of that type
     */
    public Uuid [] getUser(int type) {
        return m_userInfo.getUser(type);
    }
    

    /**
     * Delegates to the user info.
     * @param fnames the users to add
     * @return the number of users added
     */
    public int addUser(FederatedName fnames[])
        throws InvalidArgumentException
    {
        return m_userInfo.addUser(fnames);
    }

    /**
     * Delegates to the user info.
     * @param fnames the users to remove
     * @return the number of users removed
     */
    public int removeUser(FederatedName fnames[])
        throws InvalidArgumentException
    {
        return m_userInfo.removeUser(fnames);
    }

    /**
     * Delegates to the user info.
     * @param fname the user name
     * @return the user type of the name
     */
    private int getFederatedIndex(FederatedName fname)
        throws InvalidArgumentException
    {
        return m_userInfo.getFederatedIndex(fname);
    }
 
    /**
     * Delegates to the user info.
     * @param userType the user type
     * @param resId the user id
     * @return 1 if the id was added, 0 otherwise
     */
    private int addId(int userType, Uuid resId)
    {
        return m_userInfo.addId(userType, resId);
    }

    /**
     * Delegates to the user info.
     * @param userType the user type
     * @param resId the user id
     * @return 1 if the id was removed, 0 otherwise
     */
    private int removeId(int userType, Uuid resId)
    {
        return m_userInfo.removeId(userType, resId);
    }

    public UserRoleInfo getUserInfo() { 
    	return m_userInfo;
    }
    
    /**
     * A non-null info is stored by reference, so the caller and this role then share it; null
     * keeps the current instance and clears both of its sets.
     */
    public void setUserInfo(UserRoleInfo info) {
    	if ( info != null) {
    		m_userInfo = info;
    	}
    	else {
    		init();
    	}
    }
    

    /**
     * Empty member sets produce no field at all, and both user lists are written before the type,
     * classification and updateable fields.
     */
    public void writeObject(XMLSerializer serializer, Node node) {
    
        serializer.addFederatedName(node, getFederatedName());
        serializer.addField(node, "description", getDescription());
        writeUserList(serializer, node, SUBJECT,       FN_SUBJECTS);
        writeUserList(serializer, node, SUBJECT_GROUP, FN_SUBJECT_GROUPS);
        serializer.addField(node, FN_ROLE_TYPE,           m_type.getType());
        serializer.addField(node, FN_ROLE_CLASSIFICATION, m_typeClassification.getClassification());
        serializer.addField(node, FN_IS_UPDATEABLE,       m_updateable);
    }


    /**
     * Reads back the fields writeObject writes. Each member set is cleared and refilled from its
     * list, and is left empty when setIdList receives null. Type is read as an int code and
     * classification as a byte code, and findType and findClassification map them back to their
     * objects.
     */
    public void readObject(XMLDeserializer deserializer, Node node)
        throws BaseException
    {
        setFederatedName(deserializer.getFederatedName(node));
        setDescription(deserializer.getStringField(node, "description"));
        readUserList(deserializer, node, SUBJECT,       FN_SUBJECTS);
        readUserList(deserializer, node, SUBJECT_GROUP, FN_SUBJECT_GROUPS);
        m_type =                RoleType.findType(deserializer.getIntField(node, FN_ROLE_TYPE));
        m_typeClassification =  RoleClassification.findClassification(deserializer.getByteField(node, FN_ROLE_CLASSIFICATION));
        m_updateable = deserializer.getBooleanField(node, FN_IS_UPDATEABLE);
    }


    /**
     * Writes no field when the set for userType is null or empty.
     */
    private void writeUserList(XMLSerializer serializer, Node node,
                              int userType, String userTag)
    {
        Collection list = m_userInfo.getIdList(userType);
        if (   list != null 
            && list.size() > 0)
        {
            serializer.addUuidArrayListField(node, userTag, list);
        }
    }


    /**
     * Replaces the set for userType instead of merging into it.
     */
    private void readUserList(XMLDeserializer deserializer, Node node,
                              int userType,  String userTag)
        throws BaseException
    {
        ArrayList list = deserializer.getUuidArrayListField(node, userTag);
        m_userInfo.setIdList(userType, list);
    }


    /**
     * Appends to the base class string the member data of each user type, then the type, the
     * classification and both flags.
     */
    protected String getComparisonString() {
        StringBuffer buf = new StringBuffer();
        buf.append(super.getComparisonString());
        // Runs once per member set; with the two sets of UserRoleInfo this visits types 1 and 2.
        for (int i=0; i<m_userInfo.m_userList.length; i++) {
            // user types start at 1
            getComparisonString(buf, m_userInfo.getUser(i + 1));
            buf.append(buf.toString());
        }
        buf.append(m_type.toString());
        buf.append(m_typeClassification.toString());
        buf.append(m_updateable);
        buf.append(active);
        return buf.toString();
    }
    
}
