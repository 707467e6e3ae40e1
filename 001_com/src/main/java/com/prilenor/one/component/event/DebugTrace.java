package com.prilenor.one.component.event;

/**
 * DebugTrace class provides debugging functions for different components.
 * Messages are written to System.err.
 */

public class DebugTrace {
    
    /**
     * Output is on by default until setDebug(false) is called.
     */
    private static boolean s_debug = true;
    
    private static String DEBUG_PREFIX = "[Debug] ";
    
    public static void setDebug(boolean flag) {
        s_debug = flag;
    }
    
    public static boolean isDebug() {
        return s_debug;
    }
    
    /**
     * Implement the assert function.
     * @param assertion the condition to be checked
     * @exception RuntimeException when assertion is not true.
     */
    public static void _assert(boolean assertion) { 
        // Checked whatever s_debug is; a false condition always throws.
        if (!assertion) {
            // assertion failed
            throw new RuntimeException(DEBUG_PREFIX+"Assertion failure!");
        }
    }
    
    /**
     * Debugging print out information.
     * @param msg the message to be printed out.
     */
    public static void println(String msg) {
        if (s_debug) {
            System.err.println(DEBUG_PREFIX+msg);
        }
    }

}
