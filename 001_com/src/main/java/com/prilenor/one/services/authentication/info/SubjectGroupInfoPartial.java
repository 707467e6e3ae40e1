package com.prilenor.one.services.authentication.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.utils.PrintUtility;

import java.util.Date;

/**
 * This class is used to represent a subject group.  It holds all the information
 * that can be displayed in the UI.
 * <p>
 */

public class SubjectGroupInfoPartial extends SubjectGroupInfoMini
{
	private Date lastUpdateDate;

	public SubjectGroupInfoPartial()
	{
		super();
	}

	public SubjectGroupInfoPartial(FederatedName name)
	{
		super(name);
	}

	public SubjectGroupInfoPartial(SubjectGroupInfoPartial source)
	{
		// The Date is shared, not cloned, so changing it in place through either copy shows in
		// both.
		super(source);
		
		this.lastUpdateDate = source.lastUpdateDate;
	}

	public Object clone()
	{
		return (new SubjectGroupInfoPartial(this));
	}

	public Date getLastUpdateDate()
	{
		return (this.lastUpdateDate);
	}

	public void setLastUpdateDate(Date value)
	{
		this.lastUpdateDate = value;
	}

	public void print(StringBuffer sb, int depth)
	{
		super.print(sb, depth);

		// lastUpdateDate is printed after all the base authentication lines.
		PrintUtility.addLine(sb, depth, "lastUpdateDate", this.lastUpdateDate);
	}
}
