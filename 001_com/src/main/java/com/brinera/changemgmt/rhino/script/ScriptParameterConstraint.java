/*
 * Empty base type shared by parameter constraints such as ScriptParameterList.
 */
package com.brinera.changemgmt.rhino.script;

public abstract class ScriptParameterConstraint {
}
