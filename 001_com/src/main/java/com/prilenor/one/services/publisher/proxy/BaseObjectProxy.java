package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.BaseObject;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.PropertyManager;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IPortalObjectHelper;
import com.prilenor.one.services.publisher.info.BaseObjectInfo;
import com.prilenor.one.services.publisher.info.CategoryInfo;
import com.prilenor.one.services.publisher.utils.PublisherHelper;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.services.utils.ServiceHelper;
import com.prilenor.one.utils.CorbaClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;

import org.omg.CORBA.portable.OutputStream;

/**
 * Base Class for proxy objects for Public Portal Objects
 *
 */
abstract public class BaseObjectProxy extends PortalEntityProxy implements BaseObject, PropertyObserver, Serializable {

    private static Log log = Log.getLog(BaseObjectProxy.class);
    /**
     * Lazily filled cache for getOwnerName. Null means no lookup has been done yet; "" means a
     * lookup ran and found no name. setOwner resets it to null.
     */
    private String ownerName = null;

    /**
     * Constructor with two parameters.
     *
     * @param service  object of PublisherServiceProxy.
     * @param info  object of BaseObjectInfo.
     * @exception BaseException
     */
    public BaseObjectProxy(PublisherServiceProxy service, BaseObjectInfo info) throws BaseException {
        super(service, info);
        // The service's locality is copied onto the info once, at construction, so every proxy
        // built on this service carries it from the start.
        info.setLocalTransfer(service.isLocalService());
    }

    /**
     * Return the fully typed Info object instead of BaseInfo.
     * @return object of BaseObjectInfo.
     */
    public BaseObjectInfo getBaseObjectInfo() {
        return (BaseObjectInfo) getInfo();
    }

    /**
     * Returns the expiration date
     * @return  expiration date of Date type.
     * @exception BaseException
     */
    public Date getExpirationDate() throws BaseException {
        return getBaseObjectInfo().getExpirationDate();
    }

    /**
    * Sets the expiration date
    * @param date expiration date of Date type.
    * @exception BaseException
    */
    public void setExpirationDate(Date date) throws BaseException {
        getBaseObjectInfo().setExpirationDate(date);
        // Each setter here marks the properties as changed after writing the info. setOwner and
        // setPropertyManager write the info without this mark.
        setPropertiesChanged();
    }

    /**
     * Returns the creation date
     * @return  creationDate of Date type.
     * @exception BaseException
     */
    public Date getCreationDate() throws BaseException {
        return getBaseObjectInfo().getCreationDate();
    }

    /**
     * Returns the last modified date
     * @return  last modified date of Date type.
     * @exception BaseException
     */
    public Date getLastModifiedDate() throws BaseException {
        return getBaseObjectInfo().getLastModifiedDate();
    }

    /**
     * Return the description
     * @return The description.
     * @exception BaseException
     */
    public String getDescription() throws BaseException {
        return getBaseObjectInfo().getDescription();
    }

    /**
     * Sets the description
     * @param description  description of string type.
     * @exception BaseException
     */
    public void setDescription(String description) throws BaseException {
        getBaseObjectInfo().setDescription(description);
        setPropertiesChanged();
    }

    /**
     * Return this object's full path from the Portal Domain
     * @return pathName.
     * @exception BaseException
     */
    public String getPath() throws BaseException {
        return getBaseObjectInfo().getPath();
    }

    /**
     * Returns the parent of object on the pathname
     * @return Category parent category.
     * @exception BaseException
     */
    public Category getParentCategory() throws BaseException {
        CategoryInfo info = (CategoryInfo) getBaseObjectInfo().getParentCategory();
        // A missing parent yields null rather than a proxy. The cast assumes the parent info is
        // always a CategoryInfo.
        return (info != null) ? new CategoryProxy(getPublisherServiceProxy(), info) : null;
    }

    /**
     * Returns the identity of the parent category
     * @return category identity.
     * @exception BaseException
     */
    public Uuid getParentIdentity() throws BaseException {
        return getBaseObjectInfo().getParentIdentity();
    }

    /**
     * Returns the value of the autoDelete property.
     * @return  autoDelete.
     * @exception BaseException
     */
    public boolean getAutoDelete() throws BaseException {
        return getBaseObjectInfo().getAutoDelete();
    }

    /**
     * Sets the value of the autoDelete property.
     * @param autoDelete autoDelete.
     * @exception BaseException
     */
    public void setAutoDelete(boolean autoDelete) throws BaseException {
        getBaseObjectInfo().setAutoDelete(autoDelete);
        setPropertiesChanged();
    }

    /**
     * Gets the browsable property for the object.
     * @return browsable probertry of boolean type.
     * @exception BaseException
     */
    public boolean getBrowsable() throws BaseException {
        return getBaseObjectInfo().getBrowsable();
    }

    /**
     * Sets the browsable property for the object.
     * @param browsable object
     * @exception BaseException
     */
    public void setBrowsable(boolean browsable) throws BaseException {
        getBaseObjectInfo().setBrowsable(browsable);
        setPropertiesChanged();
    }

    /**
     * Gets the object's Property Manager
     * @return Property Manager
     * @exception BaseException
     */
    public PropertyManager getPropertyManager() throws BaseException {

        //	Get the underlying Info object
        String[][] pairs = getBaseObjectInfo().getCustomProperties();

        //	String pairs are now stored in a Hashtable
        Hashtable ht = new Hashtable(pairs.length);
        // Each pair is {name, value}. A repeated name keeps its last value, so
        // {{"a","1"},{"a","2"}} gives a=2. Hashtable rejects null keys and values, so a pair
        // holding null throws NullPointerException.
        for (int i = 0; i < pairs.length; i++)
            ht.put(pairs[i][0], pairs[i][1]);

        //	Create and return the new PropertyManagerProxy
        return new PropertyManagerProxy(this, new HashMap(ht));
    }

    /**
     * Sets the object's Property Manager.
     * @param pm property manager of PropertyManager type.
     * @exception BaseException
     */
    public void setPropertyManager(PropertyManager pm) throws BaseException {

        //	Get the two property sets
        Properties privateProps = pm.getProperties(PropertyManager.SYSTEM);
        Properties publicProps = pm.getProperties(PropertyManager.CUSTOM);

        //	Combine into one list - private first
        String[][] pairs = new String[privateProps.size() + publicProps.size()][];
        String name, value;
        Enumeration e;
        int i;

        //	Copy the private properties into the new array
        e = privateProps.keys();
        // Private pairs fill the array first and public pairs follow. With 2 private and 3 public,
        // indices 0-1 hold private pairs and 2-4 hold public ones. Each loop assumes its
        // Enumeration yields exactly size() keys. A name in both sets appears twice.
        for (i = 0; i < privateProps.size(); i++) {
            name = (String) e.nextElement();
            value = privateProps.getProperty(name);
            pairs[i] = new String[2];
            pairs[i][0] = name;
            pairs[i][1] = value;
        }

        //	Copy the public properties into the new array, continuing to increment the counter
        e = publicProps.keys();
        // There is no initialiser, so i carries on from the private count and the public pairs
        // continue after the private ones.
        for (; i < privateProps.size() + publicProps.size(); i++) {
            name = (String) e.nextElement();
            value = publicProps.getProperty(name);
            pairs[i] = new String[2];
            pairs[i][0] = name;
            pairs[i][1] = value;
        }

        //	Set the new value in the Info object
        getBaseObjectInfo().setCustomProperties(pairs);
    }

    /**
     * Returns the object type.
     * @return object type.
     * @exception BaseException
     */
    public Uuid getObjectType() throws BaseException {
        return getBaseObjectInfo().getObjectType();
    }

    /**
     * Sets the object type.
     * @param objectType object type.
     * @exception BaseException
     */
    public void setObjectType(Uuid objectType) throws BaseException {
        getBaseObjectInfo().setObjectType(objectType);
        setPropertiesChanged();
    }

    /**
     * Determine if the object is inline
     * @return  inline boolean.
     * @exception BaseException
     */
    public boolean getInline() throws BaseException {
        return getBaseObjectInfo().getInline();
    }

    /**
     * Set the inline value for the object
     * @param inline inline value.
     * @exception BaseException
     */
    public void setInline(boolean inline) throws BaseException {
        getBaseObjectInfo().setInline(inline);
        setPropertiesChanged();
    }

    /**
     * Get the owner Uuid
     * @return Uuid object.
     * @exception BaseException
     */
    public Uuid getOwner() throws BaseException {
        return getBaseObjectInfo().getOwner();
    }

    /**
     * Get the owner name
     * @return ownerName.
     */
    public String getOwnerName() {
        // The owner name is looked up only once and then served from ownerName until setOwner
        // clears it.
        if (ownerName == null) {
            try {
                Uuid owner = getOwner();
                // A null owner identity skips the lookup entirely, and the name becomes "".
                if (!Uuid.isNullUuid(owner)) {
                    Subject subject = ServiceHelper.getSubject(getClient(), owner, PrefetchAdvice.MINIMAL);
                    if (subject != null)
                        ownerName = subject.getName();
                }
            } catch (Throwable t) {
                // Any failure in the lookup is swallowed and logged only at debug level. The name
                // then falls back to "" and stays cached, so the lookup is not retried.
                if (log.isDebugEnabled()) {
                    log.debug(t);
                }
            }
            // "" is cached as well as real names, so later calls make no further lookup.
            if (ownerName == null)
                ownerName = "";
        }
        return ownerName;
    }

    /**
     * Set the owner Uuid
     * @param owner  owner identity.
     * @exception BaseException
     */
    public void setOwner(Uuid owner) throws BaseException {
        getBaseObjectInfo().setOwner(owner);
        // Clearing the cached name makes the next getOwnerName resolve the new owner. No
        // properties-changed mark is set here.
        ownerName = null;
    }

   /**
    * Sets the boolean flag if the object is a dashboard
    * @param flag boolean.
    * @exception BaseException
    */
    public void setDashboard(boolean flag) throws BaseException {
        getBaseObjectInfo().setDashboard(flag);
        setPropertiesChanged();
    }

    /**
     * Determine if this reference is a Dashboard
     * @return boolean.
     * @exception BaseException
     */
    public boolean isDashboard() throws BaseException {
        return getBaseObjectInfo().isDashboard();
    }

    /**
    * Sets if the object is pushed to the web
    * @param flag boolean.
    * @exception BaseException
    */
    public void setPushed(boolean flag) throws BaseException {
        getBaseObjectInfo().setPushed(flag);
        setPropertiesChanged();
    }

    /**
     * Determine if this report is pushed to the web
     * @return isPushed.
     * @exception BaseException
     */
    public boolean isPushed() throws BaseException {
        return getBaseObjectInfo().isPushed();
    }

    public boolean isInternal() throws BaseException {
        return getBaseObjectInfo().isInternal();
    }

    /**
     * Generate a default list of keywords from this Baseobject.
     * @return List of generated Keywords.
     * @exception BaseException
     */
    public ArrayList getFormattedDefaultKeywords() throws BaseException {
        return PublisherHelper.generateDefaultKeywords(this);

    }

    /**
     * Creates a real copy (not just a reference) of the portal object by writing it to
     * a CORBA stream and reading it back.
     * @return a clone of the baseObject of Object type .
     */
    public Object clone() {
        try {
            // Writing the info to a CORBA stream and reading it back produces a separate info
            // object for the copy.
            IPortalObject temp = PublisherIDLUtility.convertToPortalObject((BaseObjectInfo) this.getInfo());
            OutputStream os = CorbaClient.getOrb().create_output_stream();
            IPortalObjectHelper.write(os, temp);
            BusinessObjectInfo cif = PublisherIDLUtility.convert(IPortalObjectHelper.read(os.create_input_stream()));
            // getConstructor matches exact parameter types. Each subclass therefore needs a public
            // constructor taking PublisherServiceProxy and the exact runtime class of cif, e.g.
            // CategoryProxy(PublisherServiceProxy, CategoryInfo).
            BaseObjectProxy ve = (BaseObjectProxy) this.getClass().getConstructor(
                    new Class[]{PublisherServiceProxy.class, cif.getClass()}).newInstance(
                    new Object[]{this.getPublisherServiceProxy(), cif});
            copyTo(ve);
            return ve;

        } catch (Throwable ex) {
            // clone() cannot declare checked exceptions. Runtime exceptions pass through
            // unchanged, and everything else is wrapped in a RuntimeException carrying only its
            // message.
            if (ex instanceof RuntimeException)
                throw (RuntimeException) ex;
            throw new RuntimeException(ex.getMessage());
        }
    }

}
