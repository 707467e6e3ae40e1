/*
 * Serializable value type with three fixed instances holding 0, 1 and 2. from_int accepts only
 * those values and builds a new instance rather than returning a constant, so compare with
 * value(), not with ==.
 */
package com.garsaza.transformer;

import java.io.Serializable;

public class UserPromptForPassEnum  implements Serializable {	
	private	int		m_value;

	// Constructors.
	UserPromptForPassEnum( int value)	
	{
		m_value	= value;
	} // constructor	

	public static UserPromptForPassEnum from_int( int value) 
		throws BadParameterException
	{
		if( isValid( value ) )
			return	new UserPromptForPassEnum( value );
		else
		{
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_PARAMETER );
		}			
	}

	public int value()
	{
		return  m_value;
	}

	public static boolean	isValid( int value )
	{
		// Checks the value against each constant through the private equals(int); any value
		// outside 0 to 2 is rejected.
		if( !DEFAULT_INFO.equals(value)
			&& !ASK_USER.equals(value) 
			&& !SPECIFIED_INFO.equals(value)  )
		{
			return false;
		}
		else
			return true;
		
	} // isValid

	private boolean equals(  int value )
	{
		if(m_value == value)
		{
			return true;
		}
		else
		{
			return false;
		}
	} 	

	/*
	**	Fixed instances of Userprompt
	*/
	public static final	UserPromptForPassEnum DEFAULT_INFO 	= new UserPromptForPassEnum(0);
	public static final	UserPromptForPassEnum ASK_USER 	=  new UserPromptForPassEnum(1);
	public static final  	UserPromptForPassEnum SPECIFIED_INFO  =  new UserPromptForPassEnum(2);

}
