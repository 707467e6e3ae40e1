/*
 * Contract for producing ScriptParameterValue objects for a given array of parameter definitions.
 */
package com.brinera.changemgmt.rhino.script;

public interface ParameterGatherer {
   public ScriptParameterValue[] gather(ScriptParameter[] parameters);
}
