/*
 * Data holder for one page of subject search results: a search type, match and total counts, a
 * start index and the subject list, all public and copied field by field by its helper.
 */
package com.prilenor.one.services.authentication.idl;

public final class ISubjectSearchResults implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Leaves the numbers at zero and subjectList null until the helper's read fills them.
	 */
	public ISubjectSearchResults() {
	}

	public ISubjectSearchResults(
	short _searchType, 
	int _totalMatches, 
	int _totalCount, 
	int _startIndex, 
	com.prilenor.one.services.authentication.idl.ISubjectListHolder _subjectList )
	{
		this.searchType=_searchType;
		this.totalMatches=_totalMatches;
		this.totalCount=_totalCount;
		this.startIndex=_startIndex;
		this.subjectList=_subjectList;
	}

	public short searchType;
	public int totalMatches;
	public int totalCount;
	public int startIndex;
	public com.prilenor.one.services.authentication.idl.ISubjectListHolder subjectList;
}
