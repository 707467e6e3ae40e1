/*
 * Plain data struct of role search parameters: generic search criteria, role type and
 * classification shorts, and a scoped object id. The field order matches the member order that
 * IRoleSearchCriteriaHelper writes.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleSearchCriteria
	implements org.omg.CORBA.portable.IDLEntity
{
	public com.prilenor.one.common.idl.ISearchCriteria criteria;
	public short roleType;
	public short roleClassification;
	public String scopedObjectId;

	public IRoleSearchCriteria()
	{
	}

	public IRoleSearchCriteria(
		com.prilenor.one.common.idl.ISearchCriteria criteria,
		short roleType,
		short roleClassification,
		String scopedObjectId)
	{
		this.criteria = criteria;
		this.roleType = roleType;
		this.roleClassification = roleClassification;
		this.scopedObjectId = scopedObjectId;
	}
}
