/*
 * Plain data struct for one page of role search results: a result type, three int counters, and
 * the array of role holders.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleSearchResults
	implements org.omg.CORBA.portable.IDLEntity
{

	public short resultType;
	public int totalMatches;
	public int totalCount;
	public int startIndex;
	public IRoleHolder[] roleList;

	public IRoleSearchResults()
	{
	}

	public IRoleSearchResults(
		short resultType,
		int totalMatches,
		int totalCount,
		int startIndex,
		IRoleHolder[] roleList)
	{
		this.resultType = resultType;
		this.totalMatches = totalMatches;
		this.totalCount = totalCount;
		this.startIndex = startIndex;
		this.roleList = roleList;
	}

}
