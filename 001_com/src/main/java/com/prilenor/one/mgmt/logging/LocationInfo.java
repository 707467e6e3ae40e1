package com.prilenor.one.mgmt.logging;

/**
 * The internal representation of caller location information.
 * 
 *  
 */
public class LocationInfo {
    /**
     * Joins the method name and line number in getMethodInfo.
     */
    static private String SEPARATOR = ":";

    private String className = null;
    private String methodName = null;
    private String lineNumber = null;

    /**
     * Constructor.
     * 
     * @param throwable
     * @param fqnOfInterestingClass
     */
    public LocationInfo(Throwable throwable, String fqnOfInterestingClass) {
        // Reports the first frame whose class name differs exactly from fqnOfInterestingClass. If
        // the trace is empty or every frame matches, all fields stay null.
        StackTraceElement[] stElements = throwable.getStackTrace();
        if (stElements == null) {
            return;
        }
        for (int i = 0; i < stElements.length; i++) {
            if (stElements[i].getClassName().equals(fqnOfInterestingClass)) {
                // continue looking
                continue;
            }
            this.className = stElements[i].getClassName();
            this.methodName = stElements[i].getMethodName();
            // A negative line number means the line is unknown, and it is shown as "?".
            if (stElements[i].getLineNumber() < 0) {
                this.lineNumber = "?";
            }
            else {
                this.lineNumber = String.valueOf(stElements[i].getLineNumber());
            }
            break;
        }
    }

    /**
     * @return the className
     */
    public String getClassName() {
        return className;
    }

    /**
     * @return the methodName
     */
    public String getMethodName() {
        return methodName;
    }

    /**
     * @return the lineNumber
     */
    public String getLineNumber() {
        return lineNumber;
    }

    /**
     * @return the method name and line number joined by the separator
     */
    public String getMethodInfo() {
        // Example: "process:42". With no matching frame this gives "null:null".
        return methodName + SEPARATOR + lineNumber;
    }
}
