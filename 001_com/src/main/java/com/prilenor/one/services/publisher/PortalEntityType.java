/*
 * Defines a fixed set of portal entity kinds as shared instances, each wrapping an integer code
 * from 0 to 11. Callers get an instance from a raw code with findType(int), or classify an entity
 * object by the interfaces it implements with findType(PortalEntity). toString maps a code back to
 * its constant's name. The constructor is private and only the twelve static instances are
 * created, so equal instances are also the same object; equals still compares the integer codes.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;

public class PortalEntityType {

    /**
     * These codes are the values stored in each instance and the keys of the switches in
     * findType(int) and toString. Adding a kind takes a code here, an instance below, a case in
     * both switches and a branch in findType(PortalEntity).
     */
    public static final int UNKNOWN_TYPE = 0;
    public static final int BASE_OBJECT_TYPE = 1;
    public static final int OBJECT_TYPE_TYPE = 2;
    public static final int PHYSICAL_RESOURCE_TYPE = 3;
    public static final int HOST_TYPE = 4;
    public static final int DATABASE_TYPE = 5;
    public static final int DATABASE_SERVER_TYPE = 6;
    public static final int DATA_SOURCE_TYPE = 7;
    public static final int SQR_SUBSERVICE_TYPE = 8;
    public static final int PRODUCT_TYPE = 9;
    public static final int PLATFORM_TYPE = 10;
    public static final int SQR_ENGINE_TYPE = 11;

    /**
     * Each instance is created once when the class loads, and findType returns these same objects.
     */
    public static final PortalEntityType UNKNOWN              = new PortalEntityType(UNKNOWN_TYPE);
    public static final PortalEntityType BASE_OBJECT          = new PortalEntityType(BASE_OBJECT_TYPE);
    public static final PortalEntityType OBJECT_TYPE          = new PortalEntityType(OBJECT_TYPE_TYPE);
    public static final PortalEntityType PHYSICAL_RESOURCE    = new PortalEntityType(PHYSICAL_RESOURCE_TYPE);
    public static final PortalEntityType HOST                 = new PortalEntityType(HOST_TYPE);
    public static final PortalEntityType DATABASE             = new PortalEntityType(DATABASE_TYPE);
    public static final PortalEntityType DATABASE_SERVER      = new PortalEntityType(DATABASE_SERVER_TYPE);
    public static final PortalEntityType DATA_SOURCE          = new PortalEntityType(DATA_SOURCE_TYPE);
    public static final PortalEntityType SQR_SUBSERVICE       = new PortalEntityType(SQR_SUBSERVICE_TYPE);
    public static final PortalEntityType PRODUCT              = new PortalEntityType(PRODUCT_TYPE);
    public static final PortalEntityType PLATFORM             = new PortalEntityType(PLATFORM_TYPE);
    public static final PortalEntityType SQR_ENGINE           = new PortalEntityType(SQR_ENGINE_TYPE);

    /**
     * The kind's code, set only by the constructor and never changed afterwards.
     */
    private int type;

    private PortalEntityType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Maps a code to its shared instance; for example, findType(4) returns HOST. A code outside 0
     * to 11 returns null rather than UNKNOWN, so callers must check the result.
     */
    public static PortalEntityType findType(int type) {
        switch (type) {
        case UNKNOWN_TYPE:
            return UNKNOWN;

        case PLATFORM_TYPE:
            return PLATFORM;

        case SQR_ENGINE_TYPE:
            return SQR_ENGINE;

        case BASE_OBJECT_TYPE:
            return BASE_OBJECT;

        case OBJECT_TYPE_TYPE:
            return OBJECT_TYPE;

        case PHYSICAL_RESOURCE_TYPE:
            return PHYSICAL_RESOURCE;

        case HOST_TYPE:
            return HOST;

        case DATABASE_TYPE:
            return DATABASE;

        case DATABASE_SERVER_TYPE:
            return DATABASE_SERVER;

        case DATA_SOURCE_TYPE:
            return DATA_SOURCE;

        case SQR_SUBSERVICE_TYPE:
            return SQR_SUBSERVICE;

        case PRODUCT_TYPE:
            return PRODUCT;

        default:
            return null;
        }
    }

    /**
     * Tests the entity's interfaces in a fixed order and returns the first match, so an object
     * that is both a BaseObject and a Host yields BASE_OBJECT. UNKNOWN is never returned here. An
     * entity that matches none raises InvalidArgumentException naming its class. A null entity
     * fails every instanceof test and then throws NullPointerException at getClass().
     */
    public static final PortalEntityType findType(PortalEntity entity)
        throws BaseException {
        if (entity instanceof BaseObject)
            return BASE_OBJECT;
        else if (entity instanceof ObjectType)
            return OBJECT_TYPE;
        else if (entity instanceof PhysicalResource)
            return PHYSICAL_RESOURCE;
        else if (entity instanceof Host)
            return HOST;
        else if (entity instanceof Database)
            return DATABASE;
        else if (entity instanceof DatabaseServer)
            return DATABASE_SERVER;
        else if (entity instanceof DataSource)
            return DATA_SOURCE;
        else if (entity instanceof SQRSubservice)
            return SQR_SUBSERVICE;
        else if (entity instanceof Product)
            return PRODUCT;
        else if (entity instanceof Platform)
            return PLATFORM;
        else if (entity instanceof SQREngine)
            return SQR_ENGINE;
        else
            throw new InvalidArgumentException(
                PublisherConst.BUNDLE, "PUB_Generic",
                new String[]{entity.getClass().getName()});
    }

    /**
     * Returns the constant's name for the code; for example, code 11 gives "SQR_ENGINE". Any other
     * code yields null.
     */
    public String toString() {
        switch (getType()) {
        case UNKNOWN_TYPE:
            return "UNKNOWN";

        case PLATFORM_TYPE:
            return "PLATFORM";

        case BASE_OBJECT_TYPE:
            return "BASE_OBJECT";

        case OBJECT_TYPE_TYPE:
            return "OBJECT_TYPE";

        case PHYSICAL_RESOURCE_TYPE:
            return "PHYSICAL_RESOURCE";

        case HOST_TYPE:
            return "HOST";

        case DATABASE_TYPE:
            return "DATABASE";

        case DATABASE_SERVER_TYPE:
            return "DATABASE_SERVER";

        case DATA_SOURCE_TYPE:
            return "DATA_SOURCE";

        case SQR_SUBSERVICE_TYPE:
            return "SQR_SUBSERVICE";

        case PRODUCT_TYPE:
            return "PRODUCT";

        case SQR_ENGINE_TYPE:
            return "SQR_ENGINE";

        default:
            return null;
        }
    }

    /**
     * Instances are equal when their codes match. A null or non-PortalEntityType argument gives
     * false.
     */
    public boolean equals(Object o) {

        if (o == this)
            return true;

        if (!(o instanceof PortalEntityType))
            return false;

        PortalEntityType type = (PortalEntityType)o;

        return this.type == type.getType();
    }

    /**
     * The compiler picks this overload when the argument's static type is PortalEntityType. It
     * compares codes the same way as equals(Object) and returns false for null.
     */
    public boolean equals(PortalEntityType type) {

        if (type == null)
            return false;

        return this.type == type.getType();
    }
}
