/*
 * Registers a fixed set of resource type ids, each as one PermissionType instance, in the static
 * typeMap, and lets callers look types up by id, classify them as regular, template, list or SAFE,
 * and follow their links. Every constructor chains down to the private one, which puts the new
 * instance into typeMap, so creating an instance is what registers it. Regular types point to the
 * list types given for them, templates point to one related type, and list types record whether
 * they are instance or content lists. The static block then copies the registered types into
 * typeList and idList, and createSafeType adds types on demand for ids not declared here.
 */
package com.prilenor.one.services.authorization;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.utils.SimpleUtility;

import java.io.Serializable;
import java.util.HashMap;

/**
 * This class represents an entity to provide a mapping from object types to (list of) object types. This class provides
 * ability to find a PermissionType for an input TypeId AND determine whether it represents a list of types. Moreover,
 * it provides the ability to find the list of object types in case an input type represents a list of object types.
 *
 */
@SuppressWarnings("serial")
public class PermissionType implements Serializable, Cloneable {
	/**
	 * Shared zero-length array used as the default listingTypes_, so a type not built by the
	 * regular constructor returns this from getListingTypes.
	 */
	public static final PermissionType[] EMPTYLIST = new PermissionType[]{};

	// Normal type ids
	protected final static transient Uuid file_ = new Uuid("0ad72262-0001-089d-000000e90270e316");
	/**
	 * Being static already keeps these ids out of serialized form; transient adds nothing for
	 * static fields.
	 */
	protected final static transient Uuid bqy_ = new Uuid("0ad72262-0002-089d-000000e90270e316");
	protected final static transient Uuid job_ = new Uuid("0ad72262-0003-089d-000000e90270e316");
	protected final static transient Uuid role_ = new Uuid("0ad72262-0004-089d-000000e90270e316");
	protected final static transient Uuid group_ = new Uuid("0ad72262-0005-089d-000000e90270e316");
	protected final static transient Uuid user_ = new Uuid("0ad72262-0006-089d-000000e90270e316");
	protected final static transient Uuid empty_ = new Uuid("0ad72262-0007-089d-000000e90270e316");
	protected final static transient Uuid physicalresource_ = new Uuid("0ad72262-0008-089d-000000e90270e316");
	protected final static transient Uuid calendar_ = new Uuid("0ad72262-0009-089d-000000e90270e316");
	protected final static transient Uuid publicevents_ = new Uuid("0ad72262-0010-089d-000000e90270e316");
	protected final static transient Uuid publiceparams_ = new Uuid("0ad72262-000a-089d-000000e90270e316");
	protected final static transient Uuid sqrjob_ = new Uuid("0ad72262-000b-089d-000000e90270e316");
	protected final static transient Uuid genericjob_ = new Uuid("0ad72262-000c-089d-000000e90270e316");

	// Mask type ids
	protected final static transient Uuid bqytemplate_ = new Uuid("0ad72262-0001-0899-000000e9c13edb23");
	protected final static transient Uuid sqrjob_template_ = new Uuid("0ad72262-0007-089a-000000e9c14010a5");
	protected final static transient Uuid genericjob_template_ = new Uuid("0ad72262-0008-089a-000000e9c14010a5");

	// Adaptive State type ids
	protected final static transient Uuid adaptivestatelist_ = new Uuid("0ad72262-0001-0898-000000e9c13eceef");

	// List type ids
	protected final static transient Uuid filelist_ = new Uuid("0ad72262-0002-0898-000000e9c13eceef");
	protected final static transient Uuid joblist_ = new Uuid("0ad72262-0003-0898-000000e9c13eceef");
	protected final static transient Uuid rolelist_ = new Uuid("0ad72262-0004-0898-000000e9c13eceef");
	protected final static transient Uuid grouplist_ = new Uuid("0ad72262-0005-0898-000000e9c13eceef");
	protected final static transient Uuid userlist_ = new Uuid("0ad72262-0006-0898-000000e9c13eceef");
	protected final static transient Uuid emptylist_ = new Uuid("0ad72262-0007-0898-000000e9c13eceef");
	protected final static transient Uuid bqyjoboutputlist_ = new Uuid("0ad72262-0008-0898-000000e9c13eceef");
	protected final static transient Uuid calendarlist_ = new Uuid("0ad72262-0009-0898-000000e9c13eceef");
	protected final static transient Uuid physresourcelist_ = new Uuid("0ad72262-0010-0898-000000e9c13eceef");
	protected final static transient Uuid publiceventslist_ = new Uuid("0ad72262-0011-0898-000000e9c13eceef");
	protected final static transient Uuid publicparamslist_ = new Uuid("0ad72262-0012-0898-000000e9c13eceef");
	protected final static transient Uuid sqrjoblist_ = new Uuid("0ad72262-0013-0898-000000e9c13eceef");
	protected final static transient Uuid sqrjob_outputlist_ = new Uuid("0ad72262-0014-0898-000000e9c13eceef");
	protected final static transient Uuid genericjoblist_ = new Uuid("0ad72262-0015-0898-000000e9c13eceef");
	protected final static transient Uuid genericjob_outputlist_ = new Uuid("0ad72262-0016-0898-000000e9c13eceef");

	// Pushed object list type id
	protected final static transient Uuid pushedlist_ = new Uuid("0ad72262-0017-0898-000000e9c13eceef");

	/**
	 * REGULAR shares the value 1 with INSTANCE_LIST and TEMPLATE the value 2 with CONTENT_LIST;
	 * the two sets of codes fill different fields, classification_ and typeOfList_.
	 */
	private static final short REGULAR = 1; // for a regular type like FILE, JOB, etc.

	private static final short TEMPLATE = 2; // for a template object like BQY_TEMPLATE

	private static final short LIST = 3; // for all list of objects like FILE_LIST, JOB_LIST,

	/**
	 * Classification given only by createSafeType, to ids that had no declared type.
	 */
	private static final short SAFE = 4;

	/**
	 * List-kind codes kept in typeOfList_; NOT_A_LIST stays for every type not built by the list
	 * constructor.
	 */
	private static final short NOT_A_LIST = 0; // for all other regular objects

	private static final short INSTANCE_LIST = 1;

	private static final short CONTENT_LIST = 2;

	/**
	 * Must be initialized before any type constant below: static fields initialize in textual
	 * order and every constructor puts into this map, so declaring it lower would make the first
	 * constructor call throw a NullPointerException while the class loads. A second instance with
	 * an equal id replaces the first entry.
	 */
	public static final transient HashMap typeMap = new HashMap(80);

	// List types first
	// BQY POD
	public static final transient PermissionType ADAPTIVE_STATE_LIST =
	    new PermissionType(adaptivestatelist_, "ADAPTIVE_STATE_LIST", TEMPLATE);

	/**
	 * ADAPTIVE_STATE_LIST above passes TEMPLATE (2) through this same list constructor, so it is
	 * classified LIST with typeOfList_ 2 and isContentListType is true for it; this and the other
	 * list constants are instance lists. List constants come first because the regular constants
	 * read them, and a static field read before its initializer runs is still null.
	 */
	public static final transient PermissionType PUSHED_LIST = new PermissionType(pushedlist_, "PUSHED_LIST", INSTANCE_LIST);

	// File Server
	public static final transient PermissionType FILE_LIST = new PermissionType(filelist_, "FILE_LIST", INSTANCE_LIST);

	// BQY Job Server
	public static final transient PermissionType JOB_LIST = new PermissionType(joblist_, "JOB_LIST", INSTANCE_LIST);

	// Security System
	public static final transient PermissionType ROLE_LIST = new PermissionType(rolelist_, "ROLE_LIST", INSTANCE_LIST);

	public static final transient PermissionType GROUP_LIST = new PermissionType(grouplist_, "GROUP_LIST", INSTANCE_LIST);

	public static final transient PermissionType USER_LIST = new PermissionType(userlist_, "USER_LIST", INSTANCE_LIST);

	public static final transient PermissionType EMPTY_LIST = new PermissionType(emptylist_, "EMPTY_LIST", INSTANCE_LIST);

	// Object Model
	public static final transient PermissionType BQY_JOB_OUTPUT_LIST =
	    new PermissionType(bqyjoboutputlist_, "BQY_JOB_OUTPUT_LIST", INSTANCE_LIST);

	// Calendar Server
	public static final transient PermissionType CALENDAR_LIST = new PermissionType(calendarlist_, "CALENDAR_LIST", INSTANCE_LIST);

	// Calendar Server
	public static final transient PermissionType PHYSICAL_RESOURCE_LIST =
	new PermissionType(physresourcelist_, "PHYSICAL_RESOURCE_LIST", INSTANCE_LIST);

	// Calendar Server
	public static final transient PermissionType PUBLIC_EVENTS_LIST =
	    new PermissionType(publiceventslist_, "PUBLIC_EVENTS_LIST", INSTANCE_LIST);

	// Calendar Server
	public static final transient PermissionType PUBLIC_PARAMETERS_LIST =
	    new PermissionType(publicparamslist_, "PUBLIC_PARAMETERS_LIST", INSTANCE_LIST);

	// Job Server
	public static final transient PermissionType SQR_JOB_LIST = new PermissionType(sqrjoblist_, "SQR_JOB_LIST", INSTANCE_LIST);

	// Job Server
	public static final transient PermissionType GENERIC_JOB_LIST =
	    new PermissionType(genericjoblist_, "GENERIC_JOB_LIST", INSTANCE_LIST);

	// Job Server
	public static final transient PermissionType SQR_JOB_OUTPUT_LIST =
	    new PermissionType(sqrjob_outputlist_, "SQR_JOB_OUTPUT_LIST", INSTANCE_LIST);

	// Job Server
	public static final transient PermissionType GENERIC_JOB_OUTPUT_LIST =
	new PermissionType(genericjob_outputlist_, "GENERIC_JOB_OUTPUT_LIST", INSTANCE_LIST);
	// Then Normal Objects' Type Ids
	// File Server
	public static final transient PermissionType FILE =
	    new PermissionType(file_, "FILE", new PermissionType[]{PermissionType.FILE_LIST});

	// BQY Job Server
	public static final transient PermissionType JOB =
	    new PermissionType(job_, "JOB", new PermissionType[]{PermissionType.JOB_LIST});

	// BQY POD
	public static final transient PermissionType BQY =
	new PermissionType(bqy_, "BQY", new PermissionType[]{PermissionType.FILE_LIST, PermissionType.ADAPTIVE_STATE_LIST});

	// Security System
	public static final transient PermissionType ROLE =
	    new PermissionType(role_, "ROLE", new PermissionType[]{PermissionType.ROLE_LIST});

	/**
	 * Regular types use the array constructor: classification REGULAR and listingTypes_ set to the
	 * given list types, here GROUP_LIST only, while BQY above keeps two, FILE_LIST and
	 * ADAPTIVE_STATE_LIST.
	 */
	public static final transient PermissionType GROUP =
	    new PermissionType(group_, "GROUP", new PermissionType[]{PermissionType.GROUP_LIST});

	public static final transient PermissionType USER =
	    new PermissionType(user_, "USER", new PermissionType[]{PermissionType.USER_LIST});

	public static final transient PermissionType EMPTY =
	    new PermissionType(empty_, "EMPTY", new PermissionType[]{PermissionType.EMPTY_LIST});

	// Object Model
	public static final transient PermissionType PHYSICAL_RESOURCE =
	    new PermissionType(physicalresource_, "PHYSICAL_RESOURCE", new PermissionType[]{PermissionType.PHYSICAL_RESOURCE_LIST});

	// Calendar Server
	public static final transient PermissionType CALENDAR =
	    new PermissionType(calendar_, "CALENDAR", new PermissionType[]{PermissionType.CALENDAR_LIST});

	// Calendar Server
	public static final transient PermissionType PUBLIC_EVENTS =
	    new PermissionType(publicevents_, "PUBLIC EVENTS", new PermissionType[]{PermissionType.PUBLIC_EVENTS_LIST});

	// Calendar Server
	public static final transient PermissionType PUBLIC_PARAMETERS =
	    new PermissionType(publiceparams_, "PUBLIC PARAMETERS", new PermissionType[]{PermissionType.PUBLIC_PARAMETERS_LIST});

	// Job Server
	public static final transient PermissionType SQR_JOB =
	    new PermissionType(sqrjob_, "SQR_JOB", new PermissionType[]{PermissionType.SQR_JOB_LIST});

	// Job Server
	public static final transient PermissionType GENERIC_JOB =
	    new PermissionType(genericjob_, "GENERIC_JOB", new PermissionType[]{PermissionType.GENERIC_JOB_LIST});

	// Then template objects
	public static final transient PermissionType BQY_TEMPLATE = new PermissionType(bqytemplate_,"BQY_TEMPLATE", BQY);

	/**
	 * Templates use the single-type constructor, which stores the related type for
	 * getAssociatedPermissionType; FILE is already initialized above, so this link is not null.
	 */
	public static final transient PermissionType SQR_OUTPUT_TEMPLATE =
	    new PermissionType(sqrjob_template_, "SQR_OUTPUT_TEMPLATE", FILE);

	public static final transient PermissionType GENERIC_OUTPUT_TEMPLATE =
	new PermissionType(genericjob_template_, "GENERIC_OUTPUT_TEMPLATE", FILE);

	/**
	 * Sized from typeMap once every constant above has registered, so with the 33 distinct ids
	 * declared here it gets 33 slots. Types added later by createSafeType enter typeMap but
	 * neither this array nor idList.
	 */
	public static final transient PermissionType[] typeList = new PermissionType[typeMap.keySet().size()];

	public static final transient Uuid[] idList;

	static {
		// Fills typeList in HashMap iteration order rather than declaration order; the loop keeps
		// idList[i] equal to the id of typeList[i].
		typeMap.values().toArray(typeList);
		idList = new Uuid[typeList.length];
		for (int i = 0; i < typeList.length; i++)
			idList[i] = typeList[i].getType();
	}

	/**
	 * The id this instance is registered under; equals, hashCode, toString and clone work from it
	 * alone.
	 */
	private Uuid type_;
	private short classification_;
	/**
	 * Meaningful only when classification_ is LIST.
	 */
	private short typeOfList_ = NOT_A_LIST;
	private String internalName_;
	/**
	 * Set only for TEMPLATE types; null for all others.
	 */
	private PermissionType associatedPermissionType_;
	/**
	 * Replaced only for REGULAR types.
	 */
	private PermissionType listingTypes_[] = PermissionType.EMPTYLIST;

	/**
	 * Each other constructor reaches this one, so each new instance registers itself under its id;
	 * classification_ stays 0 here and the calling constructor sets it.
	 */
	private PermissionType(Uuid type) {
		this.type_ = type; // assign type id

		PermissionType.typeMap.put(type, this);
	}

	/**
	 * Builds a LIST type. The (Uuid, String, short) and (Uuid, short, String) overloads differ
	 * only in parameter order, so swapping the arguments selects the other constructor.
	 */
	protected PermissionType(Uuid type, String internalName, short typeOfList) {
		this(type, PermissionType.LIST, internalName);

		this.typeOfList_ = typeOfList;
	}

	protected PermissionType(Uuid type, short classification, String internalName) {
		this(type);

		this.classification_ = classification;
		this.internalName_ = internalName;
	}

	/**
	 * Builds a REGULAR type that keeps the passed array itself as its listing types.
	 */
	protected PermissionType(Uuid type, String internalName, PermissionType listingTypes[]) {
		this(type, PermissionType.REGULAR, internalName);

		this.listingTypes_ = listingTypes;
	}

	/**
	 * Builds a TEMPLATE type linked to one related type.
	 */
	protected PermissionType(Uuid type, String internalName, PermissionType relatedType) {
		this(type, PermissionType.TEMPLATE, internalName);

		this.associatedPermissionType_ = relatedType;
	}

	/**
	 * Returns null for an id with no registered type.
	 */
	public static PermissionType findType(Uuid type) {
		return (PermissionType) PermissionType.typeMap.get(type);
	}

	/**
	 * Looks the id up first, so a declared id gives back its existing type; otherwise the new SAFE
	 * instance registers itself in typeMap, and a second call with the same id finds and returns
	 * that same instance. Example: createSafeType(FILE.getType()) returns FILE, while an
	 * undeclared id returns a new SAFE type the first time and that same object afterwards.
	 */
	public static PermissionType createSafeType(Uuid type) {
		PermissionType permType = PermissionType.findType(type);
		if (permType == null) {
			permType = new PermissionType(type, PermissionType.SAFE, "SAFE");
		}
		return permType;
	}

	/**
	 * Returns the stored array itself, which for types not built by the regular constructor is the
	 * shared EMPTYLIST.
	 */
	public PermissionType[] getListingTypes() {
		return this.listingTypes_;
	}

	// return the Uuid representing the PermissionType
	public Uuid getType() {
		return this.type_;
	}

	/**
	 * Returns the short code widened to int: 1 REGULAR, 2 TEMPLATE, 3 LIST, 4 SAFE.
	 */
	public int getClassification() {
		return this.classification_;
	}

	/**
	 * The fallback string is returned for any code outside 1 to 4.
	 */
	public String getClassificationString() {
		switch (this.classification_) {
			case REGULAR: {
				return "REGULAR";
			}
			case TEMPLATE: {
				return "TEMPLATE";
			}
			case LIST: {
				return "LIST";
			}
			case SAFE: {
				return "SAFE";
			}
		}
		return "Error! No Classification Set!";
	}

	public String getInternalName() {
		return this.internalName_;
	}

	public boolean isRegular() {
		return (this.classification_ == PermissionType.REGULAR);
	}

	public boolean isTemplate() {
		return (this.classification_ == PermissionType.TEMPLATE);
	}

	// return true if the type represents a list
	public boolean isList() {
		return (this.classification_ == PermissionType.LIST);
	}

	/**
	 * Among the declared list constants this is true for all but ADAPTIVE_STATE_LIST, whose
	 * typeOfList_ is 2; it is false for every non-list type.
	 */
	public boolean isInstanceListType() {
		return (this.typeOfList_ == PermissionType.INSTANCE_LIST);
	}

	public boolean isContentListType() {
		return (this.typeOfList_ == PermissionType.CONTENT_LIST);
	}

	/**
	 * Null for every type that is not a template.
	 */
	public PermissionType getAssociatedPermissionType() {
		return this.associatedPermissionType_;
	}

	/**
	 * Returns null only when this type's id is null.
	 */
	public String toString()	{
		return this.type_ != null ? this.type_.toString() : null;
	}

	/**
	 * Compares ids only, so a deserialized copy, which is a new object never put into typeMap,
	 * still equals the registered instance with the same id.
	 */
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof PermissionType)) {
			return false;
		}
		PermissionType permissionType = (PermissionType) obj;

		return SimpleUtility.equals(this.type_, permissionType.getType());
	}

	/**
	 * Hashes the id alone to stay consistent with equals, which also compares only the id; a null
	 * id hashes to 0.
	 */
	public int hashCode() {
		return this.type_ != null ? this.type_.hashCode() : 0;
	}

	/**
	 * Chosen at compile time for a Uuid argument and compares it with this type's id; the same
	 * Uuid passed as an Object reaches equals(Object) instead, which returns false because a Uuid
	 * is not a PermissionType.
	 */
	public boolean equals(Uuid type) {
		if (type == null) {
			return false;
		}
		return SimpleUtility.equals(this.type_, type);
	}

	/**
	 * Chosen at compile time for a PermissionType argument; returns false on null before comparing
	 * ids.
	 */
	public boolean equals(PermissionType permissionType) {
		if (null == permissionType) {
			return false;
		}
		return SimpleUtility.equals(this.type_, permissionType.getType());
	}

	// types are registered singletons, so a clone is the registered instance
	public Object clone()
		throws CloneNotSupportedException  {
			// Returns the registered instance for this id rather than a copy, so cloning FILE
			// yields FILE itself; if no type with this id is registered, the result is null.
			return PermissionType.findType(type_);
	}
}
