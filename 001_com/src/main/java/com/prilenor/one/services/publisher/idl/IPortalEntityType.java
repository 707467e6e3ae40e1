/*
 * Models twelve portal entity kinds as a typed enumeration of shared instances, each holding a
 * fixed int code from 0 to 11. from_int turns a code into its instance and value() gives the code
 * back, so the pair round-trips for every code in 0..11. Any other code maps to the IT_ENUM_MAX
 * sentinel instead of failing. clone goes through from_int, so it hands back the shared instance
 * and not a copy, and callers can compare constants by reference.
 */
package com.prilenor.one.services.publisher.idl;

public class IPortalEntityType implements org.omg.CORBA.portable.IDLEntity{
    /**
     * Codes rise by one from 0 with no gaps, and each int constant is also a case label in
     * from_int, so each must stay a distinct compile-time constant or the switch will not compile.
     */
    public static final int _UNKNOWN_TYPE = 0;
    public static final IPortalEntityType UNKNOWN_TYPE = new IPortalEntityType(_UNKNOWN_TYPE);
    
    public static final int _BASEOBJECT_TYPE = 1;
    public static final IPortalEntityType BASEOBJECT_TYPE = new IPortalEntityType(_BASEOBJECT_TYPE);
    
    public static final int _OBJECTTYPE_TYPE = 2;
    public static final IPortalEntityType OBJECTTYPE_TYPE = new IPortalEntityType(_OBJECTTYPE_TYPE);
    
    public static final int _PHYSICALRESOURCE_TYPE = 3;
    public static final IPortalEntityType PHYSICALRESOURCE_TYPE = new IPortalEntityType(_PHYSICALRESOURCE_TYPE);
    
    public static final int _HOST_TYPE = 4;
    public static final IPortalEntityType HOST_TYPE = new IPortalEntityType(_HOST_TYPE);
    
    public static final int _DATABASE_TYPE = 5;
    public static final IPortalEntityType DATABASE_TYPE = new IPortalEntityType(_DATABASE_TYPE);
    
    public static final int _DATABASESERVER_TYPE = 6;
    public static final IPortalEntityType DATABASESERVER_TYPE = new IPortalEntityType(_DATABASESERVER_TYPE);
    
    public static final int _DATASOURCE_TYPE = 7;
    public static final IPortalEntityType DATASOURCE_TYPE = new IPortalEntityType(_DATASOURCE_TYPE);
    
    public static final int _SQRSUBSERVICE_TYPE = 8;
    public static final IPortalEntityType SQRSUBSERVICE_TYPE = new IPortalEntityType(_SQRSUBSERVICE_TYPE);
    
    public static final int _PRODUCT_TYPE = 9;
    public static final IPortalEntityType PRODUCT_TYPE = new IPortalEntityType(_PRODUCT_TYPE);
    
    public static final int _PLATFORM_TYPE = 10;
    public static final IPortalEntityType PLATFORM_TYPE = new IPortalEntityType(_PLATFORM_TYPE);
    
    public static final int _SQRENGINE_TYPE = 11;
    public static final IPortalEntityType SQRENGINE_TYPE = new IPortalEntityType(_SQRENGINE_TYPE);
    
    /**
     * Sentinel that from_int returns for any code outside 0..11, such as from_int(12) or
     * from_int(-1); its own value() is Integer.MAX_VALUE, which from_int also maps back to this
     * sentinel.
     */
    public static final IPortalEntityType IT_ENUM_MAX = new IPortalEntityType(Integer.MAX_VALUE);

    /**
     * Looks up the shared instance for a code in one switch; a new constant needs both of its
     * fields and a case here, or its code falls to the default and comes back as IT_ENUM_MAX.
     */
    public static IPortalEntityType from_int( int value ) {
        switch (value) {
            case _UNKNOWN_TYPE: return UNKNOWN_TYPE;
            case _BASEOBJECT_TYPE: return BASEOBJECT_TYPE;
            case _OBJECTTYPE_TYPE: return OBJECTTYPE_TYPE;
            case _PHYSICALRESOURCE_TYPE: return PHYSICALRESOURCE_TYPE;
            case _HOST_TYPE: return HOST_TYPE;
            case _DATABASE_TYPE: return DATABASE_TYPE;
            case _DATABASESERVER_TYPE: return DATABASESERVER_TYPE;
            case _DATASOURCE_TYPE: return DATASOURCE_TYPE;
            case _SQRSUBSERVICE_TYPE: return SQRSUBSERVICE_TYPE;
            case _PRODUCT_TYPE: return PRODUCT_TYPE;
            case _PLATFORM_TYPE: return PLATFORM_TYPE;
            case _SQRENGINE_TYPE: return SQRENGINE_TYPE;
                default:  return IT_ENUM_MAX;
        } // switch
    } // from_int
    
    public int value () {
        return __value;
    } // value
    
    private int __value;

    private IPortalEntityType( int value ) {
        __value = value;
    } // ctor
    
    /**
     * Returns from_int of its own code, so clone() == original holds for every constant,
     * IT_ENUM_MAX included.
     */
    public Object clone() {
        return from_int(__value);
    } // clone
    
} // class IPortalEntityType
