package com.prilenor.one.services;

/**
 * The <tt>ManageStatus</tt> class defines different states a service can be when it is managed.
 *
 * The <tt>ManageStatus</tt> class consists of a set of constants which define different states
 * of a service.
 */
public class ManageStatus {

    /**
     * These numbers are what getManageStatus maps back to instances. Values 4 to 99 are unused and
     * map to null.
     */
    public static final int AVAILABLE_VALUE = 0; //$NON-NLS-1$

    public static final int SHUTDOWN_REQUEST_VALUE = 1; //$NON-NLS-1$

    public static final int SHUTDOWN_IN_PROGRESS_VALUE = 2; //$NON-NLS-1$

    public static final int REQUIRE_IMMEDIATE_SHUTDOWN_VALUE = 3; //$NON-NLS-1$

    public static final int START_VALUE = 100; //$NON-NLS-1$

    /**
     * A shutdown of the service was not requested.
     */
    public static ManageStatus AVAILABLE =
            new ManageStatus(ManageStatus.AVAILABLE_VALUE);

    /**
     * A shutdown of the service was requested.
     */
    public static ManageStatus SHUTDOWN_REQUEST =
            new ManageStatus(ManageStatus.SHUTDOWN_REQUEST_VALUE);

    /**
     * A shutdown of the service has been accepted.
     */
    public static ManageStatus SHUTDOWN_IN_PROGRESS =
            new ManageStatus(ManageStatus.SHUTDOWN_IN_PROGRESS_VALUE);

    /**
     * An immediate shutdown of service is required.
     */
    public static ManageStatus REQUIRE_IMMEDIATE_SHUTDOWN =
            new ManageStatus(ManageStatus.REQUIRE_IMMEDIATE_SHUTDOWN_VALUE);

    /**
     * A request to start a service.
     */
    public static ManageStatus START =
            new ManageStatus(ManageStatus.START_VALUE);

    /**
     * Returns the status for the given status value, or null if the value is unknown.
     *
     * @return ManageStatus
     * @param serviceStatusType int
     */
    public static ManageStatus getManageStatus(int serviceStatusType) {
        switch (serviceStatusType) {
        case ManageStatus.AVAILABLE_VALUE:
            return AVAILABLE;
        case ManageStatus.SHUTDOWN_REQUEST_VALUE:
            return SHUTDOWN_REQUEST;
        case ManageStatus.SHUTDOWN_IN_PROGRESS_VALUE:
            return SHUTDOWN_IN_PROGRESS;
        case ManageStatus.REQUIRE_IMMEDIATE_SHUTDOWN_VALUE:
            return REQUIRE_IMMEDIATE_SHUTDOWN;
        case ManageStatus.START_VALUE:
            return START;

        // Any other value, including negatives, yields null, so callers must check before use.
        default:
            return null;
        } // end switch
    }

    /**
     * The -1 is never kept, since the only constructor always overwrites it.
     */
    private int type = -1;

    /**
     * Constructor for ManageStatus.
     */
    private ManageStatus(int aType) {
        super();

        this.type = aType;
    }

    /**
     * Accessor for the type field.
     */
    public int getType() {
        return this.type;
    }
    /**
     * Returns the name of the status, or null if the type is unknown.
     */
    public String toString() {
        switch (this.getType()) {
        case ManageStatus.AVAILABLE_VALUE:
            return "AVAILABLE"; //$NON-NLS-1$
        case ManageStatus.SHUTDOWN_REQUEST_VALUE:
            return "SHUTDOWN_REQUEST"; //$NON-NLS-1$
        case ManageStatus.SHUTDOWN_IN_PROGRESS_VALUE:
            return "SHUTDOWN_IN_PROGRESS"; //$NON-NLS-1$
        case ManageStatus.REQUIRE_IMMEDIATE_SHUTDOWN_VALUE:
            return "REQUIRE_IMMEDIATE_SHUTDOWN"; //$NON-NLS-1$
        case ManageStatus.START_VALUE:
            return "START"; //$NON-NLS-1$

        // The constructor is private and only the five statics are built, so this branch is not
        // reached.
        default:

            // unexpected
            return null;
        } // end switch
    }
    /**
     * @see java.lang.Object#equals(Object)
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o == this) {
            return true;
        }

        // Equality rests on the type value alone, not on object identity.
        if (!(o instanceof ManageStatus)) {
            return false;
        } else {

            ManageStatus mgtStatus = (ManageStatus) o;
            return (this.type == mgtStatus.getType());
        }
    }

    /**
     * @see java.lang.Object#equals(Object)
     */
    public boolean equals(ManageStatus mgtStatus) {
        // Chosen at compile time when the argument's static type is ManageStatus. It must give the
        // same answer as equals(Object).
        if (mgtStatus == null) {
            return false;
        }

        return (this.type == mgtStatus.getType());
    }
}
