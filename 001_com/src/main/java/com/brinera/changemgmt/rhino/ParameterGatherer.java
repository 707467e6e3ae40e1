package com.brinera.changemgmt.rhino;

import com.brinera.changemgmt.rhino.script.ScriptParameter;
import com.brinera.changemgmt.rhino.script.ScriptParameterValue;

/**
 * Interface to do whatever is needed to get the parameter values for a
 * script, then feed them back to the caller.
 *
 */
public interface ParameterGatherer {
  /**
   * The actual method which the worker class will implement to get hold
   * of the relevant values.
   *
   * @param params description of the script params that we're gathering data for
   * @return ScriptParameterValue with values assigned
   */
  public ScriptParameterValue[] getParameters(ScriptParameter[] params);
}
