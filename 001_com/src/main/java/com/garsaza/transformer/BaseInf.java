package com.garsaza.transformer;

import java.util.Date;

/**
 *	This interface provides getter methods for most of the <I>Container</I>
 * object fields which allows these fields to be manipulated when the <I>Container</I>
 * is used as a <I>Factory</I> class.  Where the value is set must be determined
 * on a field by field basis since some mandatory fields are supplied by the system.
 * The <I>Factory</I> object must be in a consistent state before the
 * <I>Container</I> can be created.
 */

public interface BaseInf
{

	/**
	 *	Gets the container identifier.
	*/
	Identifier getIdentifier();

	/**
 	* Gets the container name. 
	*/
	String getName();

	/**
 	* Gets the container description.
	*/
	public String getDescription();
	

	/**
	 *	Gets the dataContainer creation date
	*/
	public Date getDateCreated();

	/**
	 *	Gets the dataContainer expiration date
	*/
	public Date getExpiration();

	/**
 	* Gets the group with permission to modify the container.
	*/
	public Group getGroup();
	
}
