/*
 * Contract for anything that can supply an array of ScriptParameter definitions.
 */
package com.brinera.changemgmt.rhino.script;

public interface ParameterDescriptor {
   public ScriptParameter[] getParameters();
}
