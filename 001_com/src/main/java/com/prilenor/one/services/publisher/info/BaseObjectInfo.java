package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IDate;
import com.prilenor.one.common.idl.IProperty;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.PropertyManager;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IBaseObjectInfo;
import com.prilenor.one.services.publisher.idl.IDateInfo;
import com.prilenor.one.services.publisher.proxy.PropertyManagerProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

/**
 * Abstract class to represent a basic object within the portal (users and groups, jobs, job runs,
 * categories, etc...)
 */
public abstract class BaseObjectInfo extends BaseObjectMiniInfo implements Serializable
{
        private static Log log = Log.getLog(BaseObjectInfo.class);
        private boolean m_local;
        private IBaseObjectInfo m_bo;

        /** Blank subclass constructor for serialization
          */
        public BaseObjectInfo ()
        {
                // This uses NULL_UUID as the id and "base" as the description; the other defaults
                // come from createIBaseObjectInfo.
                this (createIBaseObjectInfo ());
        }

        /** Create a BaseObjectInfo from an IDL BaseObjectInfo
          * @param bo
          */
        public BaseObjectInfo (IBaseObjectInfo bo)
        {
                // The nested mini info backs the superclass, which keeps this same reference, so
                // name, description and browsable live in bo.miniInfo.
                super(bo.miniInfo);
                m_bo = bo;
        }

        public BaseObjectInfo (Uuid rid, String description)
        {
                this (createIBaseObjectInfo (rid, description));
        }

        public IBaseObjectInfo getIBaseObjectInfo ()
        {
                return m_bo;
        }

        public void setLocalTransfer (boolean local)
        {
                m_local = local;
        }

        public boolean getLocalTransfer ()
        {
                return m_local;
        }

        public void print (StringBuffer str, int indent)
        {
                super.print (str, indent);

                // now print of our specific BaseObject info
                try
                {
                        String[] serializedData = getSerializedData ();

                        PrintUtility.addLine (str, indent, "serialized data:", serializedData.length + " elements");

                        for (int i = 0; i < serializedData.length; i++)
                                PrintUtility.addLine (str, indent+1, "data["+i+"]", serializedData[i]);

                        PrintUtility.addLine (str, indent, "created", __getIDLCreationDate());
                        PrintUtility.addLine (str, indent, "expiration", __getIDLExpirationDate());
                        PrintUtility.addLine (str, indent, "modified", __getIDLLastModifiedDate());
                        PrintUtility.addLine (str, indent, "path", getIBaseObjectInfo().path);
                        Category parent = getParentCategory ();
                        // A parent equal to NULL_UUID has no Category, so it prints as null.
                        PrintUtility.addLine (str, indent, "parent", (parent != null) ? parent.getIdentifier() : null);

                        PrintUtility.addLine (str, indent, "autodelete", new Boolean (getAutoDelete ()));
                        PrintUtility.addLine (str, indent, "browseable", new Boolean (getBrowsable ()));
                        PrintUtility.addLine (str, indent, "can have exceptions", new Boolean (getExceptionsEnabled ()));

                        PropertyManager propmgr = getPropertyManager ();

                        PrintUtility.addLine (str, indent, "Properties", "");
                        // Group 1 is custom and group 2 is system, matching the split made by
                        // getPropertyManager.
                        printProperties (str, indent+1, "custom:", propmgr.getProperties(PropertyManager.CUSTOM));
                        printProperties (str, indent+1, "system:", propmgr.getProperties(PropertyManager.SYSTEM));

                        PrintUtility.addLine (str, indent, "type", getObjectType());
                        PrintUtility.addLine (str, indent, "inline", new Boolean (getInline()));
                        PrintUtility.addLine (str, indent, "owner", getOwner());
                        PrintUtility.addLine (str, indent, "is_dashboard", new Boolean (isDashboard()));
                        PrintUtility.addLine (str, indent, "is_pushed", new Boolean (isPushed()));
                }
                catch (Throwable t)
                {
                        log.error (t);
                }
        }

        protected void printProperties (StringBuffer str, int indent, String message, Properties prop)
        {
                // Properties is a Hashtable, so entries come out in hash order, not insertion
                // order. The array is a snapshot, so indexes stay stable while printing.
                Object[] entries = prop.entrySet().toArray ();

                PrintUtility.addLine (str, indent, message, entries.length + " elements");

                for (int i = 0; i < entries.length; i++)
                {
                        Map.Entry e = (Map.Entry) entries[i];
                        PrintUtility.addLine (str, indent+1, "entry[" + i + "]: ", e.getKey() + " - " + e.getValue());
                }
        }

        /** Set Serialized Data. This array can be null, in
          * which case an empty list is stored instead.
          * @param data array of serialized objects
          * @throws BaseException all exceptions are thrown as a BaseException type
          */
        public void setSerializedData (String[] data) throws BaseException
        {
                // The caller's array is stored as is, not copied, so later changes to it show in
                // this object.
                getIBaseObjectInfo().serializedData = (data != null)
                                                      ? data
                                                      : PublisherIDLUtility.EMPTY_STRING_LIST;
        }

        /** Get Serialized Data. This method will return a
          * list of all the objects that were set by the
          * setSerializedData method.
          * <BR>
          * @return an array of Strings that represent the serialized
          *  objects.
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #setSerializedData
          */
        public String[] getSerializedData () throws BaseException
        {
                return getIBaseObjectInfo().serializedData;
        }

        /** Returns true if this object has data from setSerializedData in it, and false
          * if it does not.
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #setSerializedData
          */
        public boolean hasSerializedData () throws BaseException
        {
                String[] data = getSerializedData ();
                // This returns false both for null, which a struct built elsewhere may hold, and
                // for an empty array.
                return ((data != null) && (data.length != 0));
        }

        /** Get the access id of this BaseObject.
          * @return the access id.
          */
        public Uuid getAccessID ()
        {
                // An unset access id reads back as NULL_UUID, not null.
                return new Uuid (getIBaseObjectInfo().accessId);
        }

        public void setAccessID (Uuid id)
        {
                getIBaseObjectInfo().accessId = PublisherIDLUtility.convert (id);
        }

        /** Set the path for this object. A null path is stored as an empty string.
          * @param path the path of the object.
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #setName
          */
        public void setPath (String path) throws BaseException
        {
                getIBaseObjectInfo().path = (path != null) ? path : "";
        }

        /** Get the path for this object.
          *
          * @return String field that represents the Portal Path of this object
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #getName
          * @see #getParentCategory
          */
        public String getPath () throws BaseException
        {
                return getIBaseObjectInfo().path;
        }

        /** Get the object's parent Category, or null if no parent is set.
          *
          * @return The Category where this object resides in the Portal.
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #getName
          * @see #getParentIdentity
          */
        public Category getParentCategory () throws BaseException
        {
                // A parent equal to NULL_UUID means there is none and null is returned. Otherwise
                // a new CategoryInfo is built from the stored Uuid with a null second argument on
                // every call.
                return (new Uuid (getIBaseObjectInfo().parentCategory).equals
                        (PublisherConst.NULL_UUID)) ?  null :
                        new CategoryInfo (new Uuid (getIBaseObjectInfo().parentCategory), // UUID
                                            null);
        }

        /** Convenience method to return the parent Category identity only.
          * @return The Category identity (Uuid) where this object resides in the Portal.
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #getParentCategory
          */
        public Uuid getParentIdentity () throws BaseException
        {
                // Unlike getParentCategory, this returns NULL_UUID rather than null when there is
                // no parent.
                return new Uuid (getIBaseObjectInfo().parentCategory);
        }

        public void setParentIdentity (Uuid identity) throws BaseException
        {
                // A null identity is stored as NULL_UUID, which getParentCategory then reports as
                // no parent.
                getIBaseObjectInfo().parentCategory = (identity != null) ? identity.toString() : PublisherConst.NULL_UUID.toString();
        }

        /** Set if Exceptions are enabled for the object
          * @param exception
          * @throws BaseException all exceptions are thrown as a BaseException type
          */
        public void setExceptionsEnabled (boolean exception) throws BaseException
        {
                getIBaseObjectInfo().exceptions = exception;
        }

        /** Returns true if exceptions are enabled for this object.
          * @return exception
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #setExceptionsEnabled
          */
        public boolean getExceptionsEnabled () throws BaseException
        {
                return getIBaseObjectInfo().exceptions;
        }

        /** Returns the autodelete status of the object.
          * @return the autodelete field.
          * @throws BaseException all exceptions are thrown as a BaseException type
          */
        public boolean getAutoDelete () throws BaseException
        {
                return getIBaseObjectInfo().autoDelete;
        }

        /** Sets the autodelete status of this object. <B>The object is not deleted at this time!</B>
          * @param flag
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #getAutoDelete
          */
        public void setAutoDelete (boolean flag) throws BaseException
        {
                getIBaseObjectInfo().autoDelete = flag;
        }

        /** Returns true if the object can be browsed in the Portal. This fiels is mirrored in the
          * BaseObjectMiniInfo.
          * @return browsable true if object can be viewed in the Portal.
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #setBrowsable
          */
        public boolean getBrowsable () throws BaseException
        {
                // This reads the browsable flag held in the nested mini info.
                return isBrowsable ();
        }

        /** Get the object's subclass information as a Uuid.
          * @return a Uuid identifier that gives a reference to BaseObjectInfo subclass.
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #setObjectType
          * @see #getName
          * @see #getDescription
          * @see #getParentCategory
          */
        public Uuid getObjectType () throws BaseException
        {
                return new Uuid (getIBaseObjectInfo().objectType);
        }

        public void setObjectType (Uuid type) throws BaseException
        {
                // A null type is stored as NULL_UUID, so the field is never null after this call.
                getIBaseObjectInfo().objectType = (type != null) ? type.toString() : PublisherConst.NULL_UUID.toString();
        }

        /** Set the inline property for this object.
          * @param inline the inline flag.
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #getInline
          */
        public void setInline (boolean inline) throws BaseException
        {
                getIBaseObjectInfo().inline = inline;
        }

        public boolean getInline () throws BaseException
        {
                return getIBaseObjectInfo().inline;
        }

        /** Set the creation time for this object.
          * @param date the creation date
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #getCreationDate
          */
        public void setCreationDate (Date date) throws BaseException
        {
                // The creation, last modified and expiration setters all write into the same
                // dateInfo struct.
                getIBaseObjectInfo().dateInfo.creationDate = PublisherIDLUtility.convert (date);
        }

        private IDate __getIDLCreationDate () throws BaseException
        {
                return getIBaseObjectInfo().dateInfo.creationDate;
        }

        /** Get the creation time for this object.
          * @return Date the creation date
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #setCreationDate
          */
        public Date getCreationDate () throws BaseException
        {
                return PublisherIDLUtility.convert (getIBaseObjectInfo().dateInfo.creationDate);
        }

        /** Set the last modified time for this object.
          * @param date the last modified date
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #getLastModifiedDate
          */
        public void setLastModifiedDate (Date date) throws BaseException
        {
                getIBaseObjectInfo().dateInfo.lastModifiedDate = PublisherIDLUtility.convert (date);
        }

        private IDate __getIDLLastModifiedDate () throws BaseException
        {
                return getIBaseObjectInfo().dateInfo.lastModifiedDate;
        }

        /** Get the last modified time for this object.
          * @return Date the last modified date
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #setLastModifiedDate
          */
        public Date getLastModifiedDate () throws BaseException
        {
                return PublisherIDLUtility.convert (getIBaseObjectInfo().dateInfo.lastModifiedDate);
        }

        private IDate __getIDLExpirationDate () throws BaseException
        {
                return getIBaseObjectInfo().dateInfo.expirationDate;
        }

        public Date getExpirationDate () throws BaseException
        {
                return PublisherIDLUtility.convert (getIBaseObjectInfo().dateInfo.expirationDate);
        }

        public void setExpirationDate (Date date) throws BaseException
        {
                getIBaseObjectInfo().dateInfo.expirationDate = PublisherIDLUtility.convert (date);
        }

        /** Get the custom properties of this object. All custom properties are returned in an
          * array of arrays of 2 strings.
          * @return all custom properties in a String[][] of String[2], where element [0] is the key, and element [1] is the value.
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #updateProperty
          */
        public String[][] getCustomProperties () throws BaseException
        {
                // Each inner array is [key, value], and getPropertyManager relies on that layout.
                return PublisherIDLUtility.convertToStringArray (getIBaseObjectInfo().properties);
        }

        /** Set the custom properties of this object. String[0] represents the key and the
          * String[1] represents the value for a particular key.
          * @param properties the custom properties discovered by getCustomProperties.
          * @throws BaseException all exceptions are thrown as a BaseException type
          * @see #getCustomProperties
          */
        public void setCustomProperties (String[][] properties) throws BaseException
        {
                getIBaseObjectInfo().properties = PublisherIDLUtility.convertToPropertyArray (properties);
        }

        /** Not supported; always throws a BaseException.
          * @param sub Subject to add to the favorite list
          * @throws BaseException always
          * @see #removeFavorite
          */
        public void setFavorite (Subject sub) throws BaseException
        {
                throw new BaseException ("publisher",
                                         "PUB_014", NULL_LIST);
        }

        /**
         * The array form behaves like the single-subject form and always throws PUB_014.
         */
        public void setFavorite (Subject[] sub) throws BaseException
        {
                throw new BaseException ("publisher",
                                         "PUB_014", NULL_LIST);
        }

        /** Not supported; always throws a BaseException.
          * @param sub Subject to remove from the favorite list.
          * @throws BaseException always
          * @see #setFavorite
          */
        public void removeFavorite (Subject sub) throws BaseException
        {
                throw new BaseException ("publisher",
                                         "PUB_014", NULL_LIST);
        }

        /**
         * The array form behaves like the single-subject form and always throws PUB_014.
         */
        public void removeFavorite (Subject[] sub) throws BaseException
        {
                throw new BaseException ("publisher",
                                         "PUB_014", NULL_LIST);
        }

        /** Builds a property manager from the custom properties; keys starting with
          * "SYS_" (case-insensitive) are system properties (2), the rest custom (1).
          */
        public PropertyManager getPropertyManager () throws BaseException
        {
                PropertyManager propmgr = new PropertyManagerProxy ();
                // Every call builds a new manager, so changes made to it persist only after
                // setPropertyManager.
                String[][] props = getCustomProperties();

                for (int i = 0; i < props.length; i++)
                {
                        // Each row needs at least two elements and a non-null key, or this loop
                        // throws.
                        String key = props[i][0];
                        String value = props[i][1];
                        // For example, "sys_Color" and "SYS_COLOR" both go to group 2, while
                        // "Color" and "MYSYS_X" go to group 1, because only the start of the key
                        // is tested.
                        propmgr.setProperty ((key.toLowerCase().startsWith ("SYS_".toLowerCase())) ? 2 :
                                                                                                     1,
                                                                                                     key,
                                                                                                     value);
                }

                return propmgr;
        }

        public void setPropertyManager (PropertyManager mgr) throws BaseException
        {
                // Only a PropertyManagerProxy is accepted, and any other PropertyManager fails
                // this cast. The whole stored property list is replaced, not merged.
                setCustomProperties (((PropertyManagerProxy)mgr).getAllProperties ());
        }

        public void updateProperty (int type, String key, String value) throws BaseException
        {
                // This rebuilds the manager, changes one entry and then stores the whole list
                // back. Stored rows keep only the key and the value, so on the next read the group
                // is taken from the key prefix again, not from type.
                PropertyManager propmgr = getPropertyManager ();
                propmgr.setProperty (type, key, value);
                setPropertyManager (propmgr);
        }

        public Uuid getOwner () throws BaseException
        {
                return new Uuid (getIBaseObjectInfo().owner);
        }

        public String getOwnerName ()
        {
                return "";
        }

        public void setOwner (Uuid o) throws BaseException
        {
                // A null owner is stored as NULL_UUID.
                getIBaseObjectInfo().owner = (o != null) ? o.toString() :
                                              PublisherConst.NULL_UUID.toString();
        }

        public void setDashboard (boolean d) throws BaseException
        {
                getIBaseObjectInfo().dashboard = d;
        }

        public boolean isDashboard () throws BaseException
        {
                return getIBaseObjectInfo().dashboard;
        }

        public void setPushed (boolean p) throws BaseException
        {
                getIBaseObjectInfo().pushed = p;
        }

        public boolean isPushed () throws BaseException
        {
                return getIBaseObjectInfo().pushed;
        }

        public void setInternal (boolean i) throws BaseException
        {
                getIBaseObjectInfo().internal = i;
        }

        public boolean isInternal () throws BaseException
        {
                return getIBaseObjectInfo().internal;
        }

        public ArrayList getFormattedDefaultKeywords () throws BaseException
        {
                return new ArrayList();
        }

        public static IBaseObjectInfo createIBaseObjectInfo ()
        {
                return createIBaseObjectInfo (PublisherConst.NULL_UUID, "base");
        }

        public static IBaseObjectInfo createIBaseObjectInfo (Uuid rid, String description)
        {
                // Defaults are empty serialized data, EMPTY_DATE for all three dates, path "/",
                // NULL_UUID for parent, owner, type and access id, inline and autodelete on, no
                // properties, and the remaining flags off.
                return new IBaseObjectInfo (PublisherIDLUtility.createMiniInfo (rid, description), // BaseObjectMiniInfo
                                            PublisherIDLUtility.EMPTY_STRING_LIST, // serializedData
                                            new IDateInfo (PublisherIDLUtility.EMPTY_DATE,   // creationDate
                                            PublisherIDLUtility.EMPTY_DATE,       // lastModifiedDate
                                            PublisherIDLUtility.EMPTY_DATE),      // expirationDate
                                            "/", // path
                                            PublisherConst.NULL_UUID.toString(), // parentCategory
                                            true, // inline
                                            true, // autodelete
                                            new IProperty[0],
                                            PublisherConst.NULL_UUID.toString(), // owner
                                            false, // dashboard
                                            PublisherConst.NULL_UUID.toString(),// objectType
                                            PublisherConst.NULL_UUID.toString(),// accessID
                                            false, // exceptions
                                            false);
        }

}
