/*
 * Holds a member selection as a plain record: a section name, a request axis, a variable flag, a
 * dimension name and an array of selected members. The no-argument constructor leaves every field
 * null or false, and the full constructor stores the array reference as passed.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IOLAPMemberSelection
	implements org.omg.CORBA.portable.IDLEntity
{
	public String SectionName;
	public IOLAPRequestAxes Axis;
	public boolean IsVariable;
	public String DimensionName;
	public IOLAPSelectedMember[] SelectedMemberList;

	public IOLAPMemberSelection() {
	}

	public IOLAPMemberSelection(
		String SectionName,
		IOLAPRequestAxes Axis,
		boolean IsVariable,
		String DimensionName,
		IOLAPSelectedMember[] SelectedMemberList
	) {
		this.SectionName = SectionName;
		this.Axis = Axis;
		this.IsVariable = IsVariable;
		this.DimensionName = DimensionName;
		this.SelectedMemberList = SelectedMemberList;
	}
}
