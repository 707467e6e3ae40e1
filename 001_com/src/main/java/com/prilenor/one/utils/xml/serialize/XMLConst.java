/*
 * Holds the element and attribute names read by the deserializer, the object printer and the node
 * comparator in this package; implementing the interface lets those classes use the names
 * unqualified.
 */
package com.prilenor.one.utils.xml.serialize;

public interface XMLConst
{
	String TAG_ARRAY = "Array";
	String TAG_BOOLEAN = "boolean";
	String TAG_BYTE = "byte";
	String TAG_FEDERATED_NAME = "FederatedName";
	String TAG_INTEGER = "int";
	String TAG_OBJECT = "Object";
	String TAG_OBJECT_REFERENCE = "ObjectRef";
	String TAG_ROOT_ELEMENT = "Objects";
	String TAG_STRING = "string";
	String TAG_UUID = "uuid";
	String ATTRIBUTE_CLASS = "classname";
	String ATTRIBUTE_FIELD_NAME = "name";
	String ATTRIBUTE_SIZE = "size";
	String ATTRIBUTE_ID = "id";
	/**
	 * The FN_ names label the child fields of a FederatedName element rather than top-level
	 * elements.
	 */
	String FN_IDENTIFIER = "identifier";
	String FN_TYPE_ID = "typeId";
	String FN_VERSION_ID = "versionId";
	String FN_DOMAIN_HIERARCHY = "domainHierarchy";
	String FN_FILE_HIERARCHY = "fileHierarchy";
	String FN_NAME = "name";
	String FN_DOMAIN_ID = "domainId";
	String FN_VIRTUAL_FOLDER_ID = "virtualFolderId";
	String FN_DESCRIPTION = "description";
}
