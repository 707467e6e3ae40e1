package com.prilenor.one.services.authentication.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.utils.PrintUtility;

import java.util.Date;

/**
 * This class is used to represent a user.  It holds all the information
 * that can be displayed in the UI.
 * <p>
 */

public class SubjectInfoPartial extends SubjectInfoMini
{
	private String fullName = null;
	/**
	 * All three start null and are printed as they are.
	 */
	private Date creationDate = null;
	private Date lastUpdateDate = null;

	public SubjectInfoPartial()
	{
		super();
	}

	public SubjectInfoPartial(FederatedName name)
	{
		super(name);
	}

	public SubjectInfoPartial(SubjectInfoPartial source)
	{
		this(source, true);
	}

	/**
	 * The name and both dates are shared with the source in both copy modes; only the base classes
	 * react to deepInformationCopy.
	 */
	public SubjectInfoPartial(SubjectInfoPartial source, boolean deepInformationCopy)
	{
		super(source, deepInformationCopy);

		this.fullName = source.fullName;
		this.creationDate = source.creationDate;
		this.lastUpdateDate = source.lastUpdateDate;
	}

	/**
	 * A subclass that doesn't override clone still gets a SubjectInfoPartial back.
	 */
	public Object clone()
	{
		return (new SubjectInfoPartial(this));
	}

	/**
	 * PUBLIC: Returns the full name of the subject.
	 */
	public String getFullName()
	{
		return (this.fullName);
	}

	/**
	 * Set the full name of the subject.
	 */
	public void setFullName(String value)
	{
		this.fullName = value;
	}

	/**
	 * Returns the last update date.
	 */
	public Date getLastUpdateDate()
	{
		return (this.lastUpdateDate);
	}

	/**
	 * Set the last update date.
	 */
	public void setLastUpdateDate(Date value)
	{
		this.lastUpdateDate = value;
	}

	/**
	 * Returns the date this subject was created.
	 */
	public Date getCreationDate()
	{
		return (this.creationDate);
	}

	/**
	 * Set the creation date.
	 */
	public void setCreationDate(Date value)
	{
		this.creationDate = value;
	}

	/**
	 * Print the state of this object into the StringBuffer.
	 */
	public void print(StringBuffer sb, int depth)
	{
		// Output order is the base fields, then the full name and the two dates; SubjectInfo
		// appends its group lists after these.
		super.print(sb, depth);

		PrintUtility.addLine(sb, depth, "fullName", this.fullName);
		PrintUtility.addLine(sb, depth, "creationDate", this.creationDate);
		PrintUtility.addLine(sb, depth, "lastUpdateDate", this.lastUpdateDate);
	}
}
