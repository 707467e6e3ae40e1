/*
 * Invalid-argument exception for names, carrying the offending name and the violation as two
 * message parameters. The name comes first and the violation's text second. getViolation maps that
 * text back to its index in violationText, falling back to UNKNOWN_VIOLATION.
 */
package com.prilenor.one.common;

import java.util.ArrayList;

/**
 * Exception signifies a problem with the name of the object to be operated on.
 * 
 */

public class InvalidNameException extends InvalidArgumentException
{
public static final int NULL_NAME						= 0;
public static final int MAXIMUM_LENGTH_VIOLATION		= 1;
public static final int MINIMUN_LENGTH_VIOLATION		= 2;
public static final int MINIMUM_LENGTH_VIOLATION		= 2;
public static final int UNIQUE_NAME_VIOLATION			= 3;
public static final int INVALID_CHARACTERS				= 4;
public static final int NAME_NOT_UNIQUELY_RESOLVABLE	= 5;

/**
 * Equals the length of violationText and bounds the search in getViolation.
 */
public static final int LAST_VIOLATION					= 6;
public static final int UNKNOWN_VIOLATION				= 7;

/**
 * Indexed by violation codes 0 to 5; UNKNOWN_VIOLATION has no entry.
 */
public static final String violationText[] = {
	"null name not allowed",
	"maximum length violation",
	"minimum length violation",
	"unique name violation",
	"invalid characters",
	"name not uniquely resolvable"
};



public InvalidNameException
	(
		String mBundle,
		String message,
		String identity,
		int violation
		)
{
  // violation must be 0 to 5, or the array lookup throws before the exception exists. For example,
  // 3 stores "unique name violation" as the second parameter.
  super(mBundle, message, new String[] { identity, violationText[violation] });
}


public InvalidNameException
	(
		String mString
		)
{
  super(mString); 
}

public int getType()
{
  return INVALID_NAME_EXCEPTION;
}


public String getName()
	{
    String mName = null;
    ArrayList params = this.getParameters();

    // Requires both parameters, so an exception built from a message alone yields null.
    if( params != null && params.size() >= 2 )
        {
        mName = (String)params.get(0);
        }

    return mName;
	}


public int getViolation()
	{
    int violation = UNKNOWN_VIOLATION;
    ArrayList params = this.getParameters();

    if( params != null && params.size() >= 2 )
        {
        String mViolation = (String)params.get(1);

        for( int i=0; i<LAST_VIOLATION; i++ )
            {
            if( violationText[i].equals(mViolation) )
                {
                violation = i;
                break;
                }
            }
        }

    return violation;
	}

}
