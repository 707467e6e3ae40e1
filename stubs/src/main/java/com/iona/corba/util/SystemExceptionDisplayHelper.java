// Stand-in for the original vendor ORB's extension types (com.iona.corba), which no registry serves;
// only the types that lines use. The served ORB (glassfish-corba) does not know these policies.
package com.iona.corba.util;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.SystemException;

public class SystemExceptionDisplayHelper {
    /** A display string: the exception class, its minor code and completion status. */
    public static String toString(SystemException ex) {
        String completed;
        switch (ex.completed.value()) {
            case CompletionStatus._COMPLETED_YES: completed = "COMPLETED_YES"; break;
            case CompletionStatus._COMPLETED_NO: completed = "COMPLETED_NO"; break;
            default: completed = "COMPLETED_MAYBE"; break;
        }
        return ex.getClass().getName() + ": minor code: 0x" + Integer.toHexString(ex.minor)
            + " completed: " + completed
            + (ex.getMessage() == null ? "" : " (" + ex.getMessage() + ")");
    }
}
