/*
 * A Parameter subtype that adds only its own TYPE key, which GenericProgramVersion uses to store
 * its input parameter list.
 */
package com.brinera.datamodel.hpsu.jobs;

public class InputParameter extends Parameter
{
	public static final Integer TYPE = new Integer( propertyIndex++ );

	public InputParameter() {}

}
