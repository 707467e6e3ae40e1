package com.prilenor.one.common;

/**
 *
 *<p>This interface defines the data elements commonly used.</p>
 */
public interface CommonConst
{

/*	
 *		Name of the common message bundle.
 */
static public final String BUNDLE = "common";

}
