/*
 * Declares no constants of its own; all of them come from ExecutableConst.
 */
package com.prilenor.one.services.resourcetype;

public interface TaskConst extends ExecutableConst
{

}
