/*
 * Integer codes for script implementation kinds, with MAX equal to the highest code, XSLT.
 */
package com.brinera.changemgmt.rhino.script;

public class ScriptImplementation {
   public static final int UNDEFINED = 0;
   public static final int JAVASCRIPT = 1;
   public static final int JAVA = 2;
   public static final int XSLT = 3;
   public static final int MAX = 3;
}
