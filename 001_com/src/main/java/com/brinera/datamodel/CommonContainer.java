/*
 * Holds a container's attributes (name, dates, owner, flags, keywords, versions, access control)
 * as entries in the property map inherited from CommonObject, with each getter and setter reading
 * or writing a single key. Keys are either the Integer constants declared here or the TYPE
 * constants of related classes such as Metatype, Keyword and Subscription. Boolean and int getters
 * fall back to false and -1 when nothing was stored, while object getters return null. The
 * creation and expiration setters cut the given Date down to whole seconds before storing it.
 */
package com.brinera.datamodel;

import com.brinera.datamodel.hpsu.AccessControl;
import com.brinera.datamodel.hpsu.ContainerVersion;
import com.brinera.datamodel.hpsu.Keyword;
import com.brinera.datamodel.hpsu.Metatype;
import com.brinera.datamodel.hpsu.Subscription;
import com.brinera.datamodel.hpsu.principals.User;
import com.brinera.datamodel.hpsu.principals.UserAttribute;
import com.garsaza.transformer.Identifier;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class CommonContainer extends CommonObject
{

    /**
     * Each key takes the current counter value and then increments it, in declaration order.
     * CommonObject's initializer runs first and uses 1 to 3, so TYPE gets 4 and USER_NAME gets 31,
     * provided no other subclass has drawn from the counter before this class is initialized.
     */
    public final static Integer TYPE = new Integer(propertyIndex++);
    public final static Integer METATYPE_UUID = new Integer(propertyIndex++);
    public final static Integer CREATION_DATE = new Integer(propertyIndex++);
    public final static Integer DESCRIPTION = new Integer(propertyIndex++);
    public final static Integer NAME = new Integer(propertyIndex++);
    public final static Integer GROUP_NAME = new Integer(propertyIndex++);
    public final static Integer EXPIRATION_DATE = new Integer(propertyIndex++);
    public final static Integer CLASS_NAME = new Integer(propertyIndex++);
    public final static Integer LAST_MODIFIED_DATE = new Integer(propertyIndex++);
    public final static Integer INLINED = new Integer(propertyIndex++);
    public final static Integer PUB_RATING = new Integer(propertyIndex++);
    public final static Integer PARENT_FOLDER_UUID = new Integer(propertyIndex++);
    public final static Integer BROWSABLE = new Integer(propertyIndex++);
    public final static Integer AUTO_DELETE = new Integer(propertyIndex++);
    public final static Integer CASCADE_DELETE = new Integer(propertyIndex++);
    public final static Integer DELETED = new Integer(propertyIndex++);
    public final static Integer CAN_HAVE_EXCEPTION = new Integer(propertyIndex++);
    public final static Integer INTERNAL = new Integer(propertyIndex++);
    public final static Integer OWNER_LOGIN = new Integer(propertyIndex++);
    /**
     * OWNER holds the User object that getAuthor returns. The login string under OWNER_LOGIN is a
     * separate entry and is not kept in step with it.
     */
    public final static Integer OWNER = new Integer(propertyIndex++);
    public final static Integer RESOURCE_OWNER_TYPE_ID = new Integer(propertyIndex++);
    public final static Integer RESOURCE_OWNER_ID = new Integer(propertyIndex++);
    public final static Integer IS_FOLDER = new Integer(propertyIndex++);
    public final static Integer HAS_KEYWORDS = new Integer(propertyIndex++);
    public final static Integer ACCESS_ID = new Integer(propertyIndex++);
    public final static Integer IS_SECURE = new Integer(propertyIndex++);
    public final static Integer SUPER_CLASS = new Integer(propertyIndex++);
    public final static Integer USER_NAME = new Integer(propertyIndex++);


    public String getUserName () {
        // Every object getter casts the stored value, so a value of another type put under the
        // same key through setProperty makes the getter throw ClassCastException.
        return (String) getProperty (USER_NAME);
    }
    public void setUserName (String userName) {
        setProperty (USER_NAME, userName);
    }
    
    public Metatype getMetatype () {
        // Keyed by Metatype.TYPE rather than METATYPE_UUID, so the Metatype object and any value
        // stored under METATYPE_UUID are independent entries.
        return (Metatype) getProperty (Metatype.TYPE);
    }
    public void setMetatype (Metatype metatype) {
        setProperty (Metatype.TYPE, metatype);
    }
    
    public Subscription getSubscription () {
        return (Subscription) getProperty (Subscription.TYPE);
    }
    public void setSubscription (Subscription subscription) {
        setProperty (Subscription.TYPE, subscription);
    }


    public Date getCreationDate () {
        return (Date) getProperty (CREATION_DATE);
    }

    public void setCreationDate (Date d) {
        // The Date passed in is changed in place, so the caller's object is truncated too. A null
        // skips truncation and stores null.
        if (d != null) {
            // truncate to seconds accuracy
            long t = d.getTime();
            // Subtracting the remainder drops the milliseconds, so 5,678 becomes 5,000. For a
            // negative time Java's remainder is negative, so -1,500 becomes -1,000.
            t -= (t % 1000);
            d.setTime (t);
        }
        setProperty (CREATION_DATE, d);
    }


    public String getDescription () {
        return (String) getProperty (DESCRIPTION);
    }

    public void setDescription (String s) {
        setProperty (DESCRIPTION, s);
    }

    public List getKeywords () {
        // The list is stored by reference, so later changes to it show through this getter. The
        // HAS_KEYWORDS flag is set on its own and is not derived from this list.
        return (List) getProperty (Keyword.TYPE);
    }
    public void setKeywords (List l) {
        setProperty (Keyword.TYPE, l);
    }

    public String getName () {
        return (String) getProperty (NAME);
    }

    public void setName (String n) {
        setProperty (NAME, n);
    }

    /**
     * Get the author (owner) of this container.
     *
     * @return the author of this container
     */
    public User getAuthor () {
        return (User) getProperty (OWNER);
    }

    public void setAuthor (User a) {
        setProperty (OWNER, a);
    }

    public Map getVersions () {
        // The stored value is the Map given to setVersions, or null.
        return (Map) getProperty (ContainerVersion.TYPE);
    }

    public void setVersions (Map versions) {
        setProperty (ContainerVersion.TYPE, versions);
    }

    public Date getExpirationDate () {
        return (Date) getProperty (EXPIRATION_DATE);
    }

    public void setExpirationDate (Date d) {
        if (d != null) {
            // truncate to seconds accuracy
            Date temp = d;
            long t = temp.getTime();
            t -= (t % 1000);
            temp.setTime (t);
        }
        setProperty (EXPIRATION_DATE, d);
    }

    public String getGroupName() {
        return (String) getProperty (GROUP_NAME);
    }

    public void setGroupName (String groupName) {
        setProperty (GROUP_NAME, groupName);
    }

    public String getClassName() {
        return (String) getProperty (CLASS_NAME);
    }

    public void setClassName(String name) {
        setProperty (CLASS_NAME, name);
    }

    public Date getLastModifiedDate () {
        return (Date) getProperty (LAST_MODIFIED_DATE);
    }

    public void setLastModifiedDate (Date d) {
        // Unlike the creation and expiration setters, this stores the Date with its milliseconds
        // intact.
        setProperty (LAST_MODIFIED_DATE, d);
    }

    public boolean isInlined () {
        // Boolean getters return false both when the flag was set false and when it was never set.
        return getBooleanProperty (INLINED);
    }

    public void setInlined (boolean inlined) {
        setBooleanProperty (INLINED, inlined);
    }

    public int getPubRating () {
        // Returns -1 when no rating was ever set, so callers can tell an unset rating from a
        // stored 0.
        return getIntProperty (PUB_RATING);
    }

    public void setPubRating (int p) {
        setIntProperty (PUB_RATING, p);
    }

    /**
     * Returns the uuid for the parent folder
     * @return the parent folder uuid
     */
    public Identifier getParentFolderUuid() {
        // Null until setParentFolderUuid stores an Identifier.
        return (Identifier) getProperty (PARENT_FOLDER_UUID);
    }
    public void setParentFolderUuid (Identifier uuid) {
        setProperty (PARENT_FOLDER_UUID, uuid);
    }

    public boolean isBrowsable() {
        return getBooleanProperty (BROWSABLE);
    }
    public void setBrowsable (boolean b) {
        setBooleanProperty (BROWSABLE, b);
    }

    public boolean isAutoDelete() {
        return getBooleanProperty (AUTO_DELETE);
    }
    public void setAutoDelete (boolean b) {
        setBooleanProperty (AUTO_DELETE, b);
    }

    public boolean isCascadeDelete() {
        return getBooleanProperty (CASCADE_DELETE);
    }

    public void setCascadeDelete (boolean b) {
        setBooleanProperty (CASCADE_DELETE, b);
    }

    public boolean isDeleted () {
        return getBooleanProperty (DELETED);
    }
    public void setDeleted (boolean b) {
        setBooleanProperty (DELETED, b);
    }

    public boolean isCanHaveException () {
        return getBooleanProperty (CAN_HAVE_EXCEPTION);
    }
    public void setCanHaveException (boolean b) {
        setBooleanProperty (CAN_HAVE_EXCEPTION, b);
    }

    public boolean isInternal () {
        return getBooleanProperty (INTERNAL);
    }
    public void setInternal (boolean b) {
        setBooleanProperty (INTERNAL, b);
    }

    public String getOwnerLogin() {
        return (String) getProperty (OWNER_LOGIN);
    }
    public void setOwnerLogin (String s) {
        setProperty (OWNER_LOGIN, s);
    }
    public boolean isFolder() {
        return getBooleanProperty (IS_FOLDER);
    }
    public void setFolder (boolean b) {
        setBooleanProperty (IS_FOLDER, b);
    }
    public boolean isHasKeywords() {
        return getBooleanProperty (HAS_KEYWORDS);
    }
    public void setHasKeywords (boolean b) {
        setBooleanProperty (HAS_KEYWORDS, b);
    }

    /**
     * ACCESS_ID holds a String, unlike the Identifier-valued uuid properties.
     */
    public String getAccessId () {
        return (String) getProperty (ACCESS_ID);
    }
    public void setAccessId (String name) {
        setProperty (ACCESS_ID, name);
    }

    public boolean isSecure() {
        return getBooleanProperty (IS_SECURE);
    }
    public void setSecure (boolean b) {
        setBooleanProperty (IS_SECURE, b);
    }
    public String getSuperClass() {
        return (String) getProperty (SUPER_CLASS);
    }
    public void setSuperClass (String s) {
        setProperty (SUPER_CLASS, s);
    }

    public List getUserAttributes () {
        // User attribute and access control lists are keyed by the TYPE constants of UserAttribute
        // and AccessControl, not by keys declared in this class.
        return (List) getProperty (UserAttribute.TYPE);
    }
    public void setUserAttributes (List l) {
        setProperty (UserAttribute.TYPE, l);
    }

    public List getAccessControl () {
        return (List) getProperty (AccessControl.TYPE);
    }
    public void setAccessControl (List l) {
        setProperty (AccessControl.TYPE, l);
    }

    public Identifier getResourceOwnerUuid () {
        // Despite the Uuid in their names, these accessors use the RESOURCE_OWNER_ID and
        // RESOURCE_OWNER_TYPE_ID keys and hold Identifier values.
        return (Identifier) getProperty (RESOURCE_OWNER_ID);
    }
    public void setResourceOwnerUuid (Identifier i) {
        setProperty (RESOURCE_OWNER_ID, i);
    }

    public Identifier getResourceOwnerTypeUuid () {
        return (Identifier) getProperty (RESOURCE_OWNER_TYPE_ID);
    }
    public void setResourceOwnerTypeUuid (Identifier i) {
        setProperty (RESOURCE_OWNER_TYPE_ID, i);
    }
    

        
}
