package com.prilenor.one.services.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.NotImplementedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.authorization.Method;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.utils.xml.serialize.XMLDeserializer;
import com.prilenor.one.utils.xml.serialize.XMLSerializable;
import com.prilenor.one.utils.xml.serialize.XMLSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.w3c.dom.Node;

/**
 * Structural information class that describes the <i>type</i> of the resource, as well
 * as its applicable methods (if any).
 * 
 */
public class ResourceTypeInfo extends IdentityInfo
    implements ResourceType, java.io.Serializable, XMLSerializable {
    /**
     * Universally unique identifier class for serialization sub-versions
     */
    static final long serialVersionUID = -4083631130814919074L;

    /**
     * Empty array
     */
    public static final ResourceTypeInfo[] EMPTY_LIST = new ResourceTypeInfo[0];
    /**
     * readObject and both serialisation paths write these public fields directly. Changing a
     * field's type breaks stored XML and serialised streams.
     */
    public String m_internalName;
    public int m_kind;
    public boolean m_accessControlled;
    public Method[] m_methodList; // methods explicitly defined for resource

    private String mVersionStr = null;

    /**
     * @hidden
     */
    public transient boolean mHasInheritedMethods = false;

    /**
     * @hidden
     */
    private Uuid[] mInheritedResources = null;

    /**
     * @hidden
     */
    private PermissionType permMaskType =
        PermissionType.FILE;

    /**
     * These strings are the XML element keys for the fields. Renaming one stops XML written before
     * the rename from being read back into that field.
     */
    private static final String FN_INTERNAL_NAME = "internalName";
    private static final String FN_KIND = "kind";
    private static final String FN_IS_ACCESS_CONTROLLED = "isAccessControlled";
    private static final String FN_METHODS = "methods";
    private static final String FN_VERSION_STRING = "versionString";
    private static final String FN_INHERITED_RESOURCES = "inheritedResources";
    private static final String FN_PERMISSION_MASK_TYPE_ID = "permissionMaskTypeId";

    static Class methodClass;

    /**
     * Create an empty structural information instance of the <i>type</i> of a resource.  This constructor should 
     * not be explicitly invoked.  It is available only for reflection services.
     * @hidden
     */
    public ResourceTypeInfo() {
        super();
    }

    /**
     * Create an structural information instance of the <i>type</i> of a resource.  This constructor should 
     * not be explicitly invoked.  It is available only for reflection services.
     * @hidden
     */
    public ResourceTypeInfo(Uuid resourceId) {
        super(resourceId);
    }

    /**
     * Create a new structural information instance of the <i>type</i> of a 
     * resource given a previously allocated federated name.
     * @param fName A federated name for the resource (if appropriate).
     */
    public ResourceTypeInfo(FederatedName fName) {
        super(fName);
    }

    /**
     * Create a new structural information instance of the <i>type</i> of a resource 
     * giving a previously allocated federated name and a description
     * for the resource.
     * @param fName The federated name for the resource.
     * @param description The description for the resource.
     */
    public ResourceTypeInfo(FederatedName fName, String description) {
        super(fName, description);
    }

    /**
     * Create a cloned information instance of the <i>type</i> of a
     * resource from another information structure that must be of the 
     * same instance type.
     * @param potentialCopy An instance of a matching information structure.
     */
    public ResourceTypeInfo(ResourceTypeInfo potentialCopy) {
        super(potentialCopy);
        m_internalName = potentialCopy.m_internalName;
        m_kind = potentialCopy.m_kind;
        m_accessControlled = potentialCopy.m_accessControlled;
        m_methodList = potentialCopy.m_methodList;
        mVersionStr = potentialCopy.mVersionStr;
        mInheritedResources = potentialCopy.mInheritedResources;
        permMaskType = potentialCopy.permMaskType;
    }

    /**
     * Obtain the <i>internal</i> character name of the resource.
     * @return the internal name of the resource.
     */
    public String getInternalName() {
        return m_internalName;
    }

    /**
     * Set the <i>internal</i> character name of the resource.
     * @param name the internal name of the resource.
     */
    public void setInternalName(String name) {
        m_internalName = name;
    }

    /**
     * Obtain the kind of object in the resource.
     * @return the kind of object within the resource.
     */
    public int getKind() {
        return m_kind;
    }

    /**
     * Determine if the resource type is a parent resource type;
     * always true.
     */
    public boolean isDefaultResourceType() {
        // Returns true whatever the fields hold.
        return true;
    }


    /**
     * Define the kind of object in the resource.
     * @param kind the defined kind of object within the resource.
     */
    public void setKind(int kind) {
        m_kind = kind;
    }


    /**
     * Retrieve the methods that are <i>specifically defined</i>
     * to be associated with the resource.
     *
     * @return an array of {@link Method} definitions for the resource.
     */
    public Method[] getMethods() {
        return m_methodList;
    }

    /**
     * Assign the known methods to the resource.
     * @param methods an array of {@link Method} definitions
     * for the resource.
     */
    public void setMethods(Method[] methods) {
        // The array is stored as given, not copied, so later changes by the caller show through
        // getMethods.
        m_methodList = methods;
    }


    /**
     * Determine whether or not the resource is <b>access controlled</b>.
     * A resource is access controlled if the {@link ObjectPermission}s
     * for security management are usable.  If the resource is not
     * access controlled than no permission mask is retrievable and
     * <b>security is NOT provided</b>.  It is highly discouraged that
     * this be false.
     * @return true if the resource is properly access controlled and false
     * otherwise.
     */
    public boolean getAccessControlled() {
        return m_accessControlled;
    }

    public void setAccessControlled(boolean isAccessControlled) {
        m_accessControlled = isAccessControlled;
    }
    /**
     * Always returns false.
     * @deprecated in favor of getAccessControlled
     * @hidden
     */
    public boolean isAccessControlled() {
        return false;
    }

    /**
     * Always returns null.
     * @deprecated in favor of getAccessControlled
     * @hidden
     */
    public ObjectPermission getObjectPermission() {
        return null;
    }


    /**
     * Assign the version string for the <i>type</i> of the resource.  This 
     * field is used when resources should support version control.
     * @param version A version string constructed in conjunction with the major
     * version, minor version, status words, and corresponding status number. 
     */
    public void setVersionString(String version) {
        mVersionStr = version;
    }

    /**
     * Retrieve the version associated with the <i>type</i> of the resource.  This 
     * field is used when resources should support version control.
     * @return A version string constructed in conjunction with the major version,
     * minor version, status words, and corresponding status number. 
     */
    public String getVersionString() {
        return mVersionStr;
    }

    /**
     * Assign the version id of the <i>type</i> of the resource to the resource federated name.
     * This is used when resources should support version control.
     * @param version A version id constructed in conjunction with the major version,
     * minor version, status words, and corresponding status number. 
     */
    public void setVersionId(Uuid version) {
        // The version id lives in the federated name rather than in a field here. Without a
        // federated name this throws NullPointerException.
        getFederatedName().setResourceVersionId(version);
    }

    /**
     * Retrieve the version id associated with the <i>type</i> of the 
     * resource from the resource federated name.  This is used when resources should
     * support version control.
     * @return A version identifier constructed in conjunction with the major version,
     * minor version, status words, and corresponding status number. 
     */
    public Uuid getVersionId() {
        return getFederatedName().getResourceVersionId();
    }

    /**
     * Get the permission mask type used by the resource <i>type</i>.  The 
     * permission mask type corresponds to the global {@link PermissionType}
     * values available, and used to construct the meaning of each bit in the
     * {@link ObjectPermission} of the resource.
     * @return the typed set of permissions for the resource.
     */
    public PermissionType getPermissionType() {
        return permMaskType;
    }

    /**
     * Assign the permission mask type used by the resource.
     * @param permissionType the typed set of permissions for the resource.
     * @see #getPermissionType
     */
    public void setPermissionType(PermissionType permissionType) {
        permMaskType = permissionType;
    }

    /**
     * (Internal use)
     * @see #getInheritedResources 
     */
    public void setInheritedResources(Uuid[] inheritedResources) {
        // Stored as given, not copied. getAllMethods and getInheritedResourceTypes walk this
        // array.
        mInheritedResources = inheritedResources;

    }

    /**
     * Retrieve the list of resources from which this resource inherits
     * defined methods, if any.
     * @return An array of {@link Uuid} resource identifiers.
     */
    public Uuid[] getInheritedResources() {
        return mInheritedResources;
    }


    /**
     * XMLSerializable interface method
     * @hidden
     */
    public void writeObject(XMLSerializer serializer, Node parentNode) {
        serializer.addFederatedName(parentNode, getFederatedName());
        // The literal "description" must match the key that readObject reads back.
        serializer.addField(parentNode, "description", getDescription()); // from IdentityInfo
        serializer.addField(parentNode, FN_INTERNAL_NAME, m_internalName);
        serializer.addField(parentNode, FN_KIND, m_kind);
        serializer.addField(parentNode, FN_IS_ACCESS_CONTROLLED, m_accessControlled);
        serializer.addObjectReferences(parentNode, FN_METHODS, m_methodList);
        serializer.addField(parentNode, FN_VERSION_STRING, mVersionStr);
        serializer.addField(parentNode, FN_INHERITED_RESOURCES, mInheritedResources);
        // permMaskType must be non-null. After setPermissionType(null) this line throws
        // NullPointerException.
        serializer.addField(
            parentNode,
            FN_PERMISSION_MASK_TYPE_ID,
            permMaskType.getType());
    }

    /**
     * @hidden
     * @param node XMLNode
     */
    public void readObject(XMLDeserializer deserializer, Node node) throws BaseException {
        setFederatedName(deserializer.getFederatedName(node));
        setDescription(deserializer.getStringField(node, "description")); // from IdentityInfo
        m_internalName = deserializer.getStringField(node, FN_INTERNAL_NAME);
        m_kind = deserializer.getIntField(node, FN_KIND);
        m_accessControlled = deserializer.getBooleanField(node, FN_IS_ACCESS_CONTROLLED);
        // The Method class is loaded on the first XML read and cached in methodClass.
        m_methodList =
            (Method[])deserializer.getObjectsReferenced(
                node,
                FN_METHODS,
                methodClass == null
                    ? (methodClass = loadClass("com.prilenor.one.services.authorization.Method"))
                    : methodClass);


        mVersionStr = deserializer.getStringField(node, FN_VERSION_STRING);
        mInheritedResources = deserializer.getUuidArrayField(node, FN_INHERITED_RESOURCES);
        // The stored type id is mapped back to a PermissionType through findType.
        permMaskType =
            PermissionType.findType(
                deserializer.getUuidField(node, FN_PERMISSION_MASK_TYPE_ID));
    }

    /**
     * Custom Writes for this class 
     */
    private void writeObject(java.io.ObjectOutputStream stream)
        throws java.io.IOException, ClassNotFoundException {
        //write the object
        stream.writeObject(getFederatedName());
        // Every value here must be read back in readObject in exactly this order and with the
        // matching read method. Adding or reordering a field means changing both methods, and
        // streams written before the change can no longer be read.
        stream.writeObject(getDescription()); // from IdentityInfo

        stream.writeObject(m_internalName);
        stream.writeInt(m_kind);
        stream.writeBoolean(m_accessControlled);
        stream.writeObject(m_methodList);

        stream.writeObject(mVersionStr);
        // mHasInheritedMethods is transient, so default serialisation would skip it; it is written
        // explicitly here. The XML form does not carry it.
        stream.writeBoolean(mHasInheritedMethods);
        stream.writeObject(mInheritedResources);
        // Only the type id is written, and readObject maps it back to a PermissionType with
        // findType. A null permMaskType throws NullPointerException here.
        stream.writeObject(permMaskType.getType());
    }

    /**
     * Custom Reads of same bytes
     * @param stream ObjectInputStream
     */
    private void readObject(java.io.ObjectInputStream stream)
        throws java.io.IOException, ClassNotFoundException {
        // Mirrors writeObject step for step. No defaultReadObject call is needed because
        // writeObject writes no default fields.
        setFederatedName((FederatedName)stream.readObject());
        setDescription((String)stream.readObject()); // from IdentityInfo

        m_internalName = (String)stream.readObject();
        m_kind = stream.readInt();
        m_accessControlled = stream.readBoolean();
        m_methodList = (Method[])stream.readObject();

        mVersionStr = (String)stream.readObject();
        mHasInheritedMethods = stream.readBoolean();
        mInheritedResources = (Uuid[])stream.readObject();

        permMaskType = PermissionType.findType((Uuid)stream.readObject());
    }

    /**
     * Update the Data Service Resource information.
     * @throws NotImplementedException always
     */
    public void update() throws BaseException {
        throw new NotImplementedException();
    }

    /**
     * Delete the Data Service Business Object information.
     * @throws NotImplementedException always
     */
    public void delete() throws BaseException {
        throw new NotImplementedException();
    }

    /**
     * Get Permission for this Data Service Business Object.
     * @throws NotImplementedException always
     * @return ObjectPermission
     */
    public ObjectPermission getPermission() throws BaseException {
        throw new NotImplementedException();
    }



    /**
     * Collect the inherited methods followed by the methods defined by the given resource type.
     * @return an ArrayList of Method objects
     */
    public static ArrayList getAllMethods(ResourceTypeInfo resTypeInfo, HashMap resTypesMap) {
        // The list holds inherited methods first, walked depth first in listed order with each
        // ancestor's own ancestors before it, then resTypeInfo's own methods. Example: C inherits
        // [A, B] and A inherits [Z], giving Z's, A's, B's, then C's methods. A type reached
        // through two paths contributes its methods twice.
        ArrayList meths = new ArrayList();
        if (resTypeInfo != null) {
            getInheritedMethods(resTypeInfo, meths, resTypesMap);
            addMethods(resTypeInfo, meths);
        }
        return meths;
    }

    /**
     * Add the methods inherited by the given resource type to inheritedMeths.
     */
    public static void getInheritedMethods(
        ResourceTypeInfo resTypeInfo,
        ArrayList inheritedMeths,
        HashMap resTypesMap) {
        if (resTypeInfo != null)
            getInheritedMethods(
                resTypeInfo.getInheritedResources(),
                inheritedMeths,
                resTypesMap);
    }

    /**
     *
     * @param resourceTypes
     * @param inheritedMeths
     * @param resTypesMap map from resource type id to ResourceTypeInfo
     */
    public static void getInheritedMethods(
        Uuid[] resourceTypes,
        ArrayList inheritedMeths,
        HashMap resTypesMap) {

        // Every non-null id must map to an entry in resTypesMap. A missing one gives a null info,
        // which the recursive call skips but addMethods dereferences, throwing
        // NullPointerException. The inheritance graph must also be acyclic, otherwise the
        // recursion ends in StackOverflowError.
        if (resourceTypes != null) {
            for (int i = 0; i < resourceTypes.length; i++) {
                Uuid resType = resourceTypes[i];
                if (resType != null) {
                    ResourceTypeInfo resTypeInfo =
                        (ResourceTypeInfo)resTypesMap.get(resType);
                    // Ancestors are added first, so inherited definitions come before the type's
                    // own in the list.
                    getInheritedMethods(resTypeInfo, inheritedMeths, resTypesMap);
                    addMethods(resTypeInfo, inheritedMeths);
                }
            }

        }
    }

    /**
     * @param resTypeInfo ResourceTypeInfo
     * @param methods ArrayList
     */
    private static void addMethods(ResourceTypeInfo resTypeInfo, ArrayList methods) {
        Method[] meths;
        meths = resTypeInfo.getMethods();
        // A type whose method array is null adds nothing.
        if (meths != null) {
            for (int j = 0; j < meths.length; j++)
                methods.add(meths[j]);

        }
    }

    /**
     * Add to a HashSet all resource type infos that are inherited (super resource types) by the resTypeInfo passed in.
     * @param resTypeInfo
     * @param thisAndInheritedResTypes
     * @param resTypesMap
     */
    public static void getInheritedResourceTypes(
        ResourceTypeInfo resTypeInfo,
        HashSet thisAndInheritedResTypes,
        HashMap resTypesMap) {
        // Only ancestors are added. resTypeInfo itself is not put in the set, so a caller wanting
        // both must add it separately.
        if (resTypeInfo != null)
            getInheritedResourceTypes(
                resTypeInfo.getInheritedResources(),
                thisAndInheritedResTypes,
                resTypesMap);
    }

    public static void getInheritedResourceTypes(
        Uuid[] resourceTypes,
        HashSet thisAndInheritedResTypes,
        HashMap resTypesMap) {
        if (resourceTypes != null)
            for (int i = 0; i < resourceTypes.length; i++) {
                Uuid resType = resourceTypes[i];
                if (resType != null) {
                    ResourceTypeInfo resTypeInfo =
                        (ResourceTypeInfo)resTypesMap.get(resType);

                    // An id missing from resTypesMap adds null to the set, and the recursive call
                    // then does nothing for it. A type reached by two paths appears once in the
                    // set but is still walked again each time. A cycle recurses without end
                    // because the result of add is not checked.
                    thisAndInheritedResTypes.add(resTypeInfo);
                    getInheritedResourceTypes(
                        resTypeInfo,
                        thisAndInheritedResTypes,
                        resTypesMap);
                }
            }

    }

    public String getComparisonString() {
        StringBuffer sb = new StringBuffer();

        // Fields are appended in a fixed order with no separators. A null String field appends as
        // the text "null", the same as the literal string "null".
        sb.append(super.getComparisonString());
        sb.append(m_internalName);
        sb.append(m_kind);
        sb.append(m_accessControlled);
        toString(sb, m_methodList);
        sb.append(mVersionStr);
        getComparisonString(sb, mInheritedResources);
        // permMaskType must be non-null here as well.
        sb.append(permMaskType.getType());
        return sb.toString();
    }

    private void toString(StringBuffer sb, Method[] methods) {

        // A null method array adds nothing, the same as an empty one. Each element must be
        // non-null.
        for (int i = 0; methods != null && i < methods.length; i++) {
            sb.append(methods[i].toString());
        }
    }


    /**
     * Obtain a specified class.
     * @param   className  the name of the class.
     * @return  the class with the specified name.
     * @exception NoClassDefFoundError   if the class could not be found.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className); // uses the class loader of this class
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
