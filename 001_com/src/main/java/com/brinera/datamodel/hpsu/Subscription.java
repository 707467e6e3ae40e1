/*
 * Models a subscription record's settings as getter/setter pairs over CommonObject's keyed
 * property store. Most values use keys declared here, drawn from the inherited propertyIndex
 * counter in declaration order. The distribution message and the owner are stored under
 * DistributionMessage.TYPE and User.TYPE instead, so those entries depend on keys assigned when
 * those classes initialize.
 */
package com.brinera.datamodel.hpsu;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.distribution.DistributionMessage;
import com.brinera.datamodel.hpsu.principals.User;
import com.garsaza.transformer.Identifier;

public class Subscription extends CommonObject {
    /**
     * Each constant takes the counter's current value and advances it, so inserting or reordering
     * a constant shifts the keys that follow it.
     */
    public static final Integer TYPE = new Integer(propertyIndex++);
    public static final Integer NAME = new Integer(propertyIndex++);
    public static final Integer DESCRIPTION = new Integer(propertyIndex++);
    public static final Integer SYSTEM_TYPE = new Integer(propertyIndex++);
    public static final Integer CLASSNAME = new Integer(propertyIndex++);
    public static final Integer IS_LINK = new Integer(propertyIndex++);
    /**
     * CONTAINER_UUID and PROGRAM_UUID are read and written as Strings, while SERVLET_UUID is an
     * Identifier, so the three are not interchangeable through these accessors.
     */
    public static final Integer CONTAINER_UUID = new Integer(propertyIndex++);
    public static final Integer PROGRAM_UUID = new Integer(propertyIndex++);
    public static final Integer RECURSE = new Integer(propertyIndex++);
    public static final Integer EMAIL_ATTACHED = new Integer(propertyIndex++);

    /**
     * These keys come after the earlier block, so adding a constant above them changes their
     * values.
     */
    public static final Integer HAS_EXCEPTION = new Integer(propertyIndex++);
    public static final Integer PUB_RATING = new Integer(propertyIndex++);
    public static final Integer SERVLET_UUID = new Integer(propertyIndex++);


    public String getName() {
        return ((String) getProperty(NAME));
    }
    public void setName(String value) {
        setProperty(NAME, value);
    }

    public String getDescription() {
        return ((String) getProperty(DESCRIPTION));
    }
    public void setDescription(String value) {
        setProperty(DESCRIPTION, value);
    }

    public String getClassName() {
        // The class name is stored as a String only; nothing here loads or checks that it names a
        // class.
        return ((String) getProperty(CLASSNAME));
    }
    public void setClassName(String value) {
        setProperty(CLASSNAME, value);
    }

    public int getSystemType() {
        return getIntProperty(SYSTEM_TYPE);
    }
    public void setSystemType(int value) {
        setIntProperty(SYSTEM_TYPE, value);
    }

    public boolean isLink() {
        return getBooleanProperty(IS_LINK);
    }
    public void setLink(boolean value) {
        setBooleanProperty(IS_LINK, value);
    }

    public String getContainerUuid() {
        return ((String) getProperty(CONTAINER_UUID));
    }
    public void setContainerUuid(String value) {
        setProperty(CONTAINER_UUID, value);
    }

    public String getProgramUuid() {
        return ((String) getProperty(PROGRAM_UUID));
    }
    public void setProgramUuid(String value) {
        setProperty(PROGRAM_UUID, value);
    }

    public boolean isRecurse() {
        // The recurse and email-attached flags are only stored and returned here; no behavior in
        // this class depends on them.
        return getBooleanProperty(RECURSE);
    }
    public void setRecurse(boolean value) {
        setBooleanProperty(RECURSE, value);
    }

    public boolean isEmailAttached() {
        return getBooleanProperty(EMAIL_ATTACHED);
    }
    public void setEmailAttached(boolean value) {
        setBooleanProperty(EMAIL_ATTACHED, value);
    }

    public boolean getHasException() {
        return getBooleanProperty(HAS_EXCEPTION);
    }

    public void setHasException(boolean value) {
        setBooleanProperty(HAS_EXCEPTION, value);
    }

    public int getPubRating() {
        return getIntProperty(PUB_RATING);
    }

    public void setPubRating(int value) {
        setIntProperty(PUB_RATING, value);
    }

    public DistributionMessage getDistributionMessage() {
        // The key is DistributionMessage.TYPE, not a Subscription constant, and the cast throws
        // ClassCastException if another type was stored under that key.
        return (DistributionMessage) getProperty(DistributionMessage.TYPE);
    }
    public void setDistributionMessage(DistributionMessage value) {
        setProperty(DistributionMessage.TYPE, value);
    }

    public Identifier getServletUuid() {
        // This value is cast to Identifier, unlike the String-typed container and program ids.
        return (Identifier) getProperty(SERVLET_UUID);
    }
    public void setServletUuid(Identifier value) {
        setProperty(SERVLET_UUID, value);
    }

    public User getOwner() {
        // Like the distribution message, the owner is keyed by another class's TYPE constant
        // rather than by one declared here.
        return (User) getProperty(User.TYPE);
    }
    public void setOwner(User value) {
        setProperty(User.TYPE, value);
    }
}
