/*
 * Plain data carrier for one selected member in a CORBA struct; its public fields are set by the
 * constructor or directly by IOLAPSelectedMemberHelper.read.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IOLAPSelectedMember
	implements org.omg.CORBA.portable.IDLEntity
{

	/**
	 * Leaves every field at its Java default (null, false or 0), which is where read starts before
	 * it overwrites them all.
	 */
	public IOLAPSelectedMember()
	{
	}

	public IOLAPSelectedMember(String memberName, String displayName, IOLAPMemberSelectionTypeEnum selectionType, boolean isExcluded, boolean isIgnored, boolean isSubstMemberName, String link[], 
			int nextPrevCount, String seriesName, String subsetExpression)
	{
		MemberName = memberName;
		DisplayName = displayName;
		SelectionType = selectionType;
		IsExcluded = isExcluded;
		IsIgnored = isIgnored;
		IsSubstMemberName = isSubstMemberName;
		Link = link;
		NextPrevCount = nextPrevCount;
		SeriesName = seriesName;
		SubsetExpression = subsetExpression;
	}

	public String MemberName;
	public String DisplayName;
	public IOLAPMemberSelectionTypeEnum SelectionType;
	public boolean IsExcluded;
	public boolean IsIgnored;
	public boolean IsSubstMemberName;
	public String Link[];
	public int NextPrevCount;
	public String SeriesName;
	public String SubsetExpression;
}
