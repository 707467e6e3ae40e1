/*
 * Gives a BQY program collection version typed access to seven lists in the property store it
 * inherits. Each list is keyed by the TYPE constant of the class whose instances it holds, so a
 * getter reads back what the matching setter stored under that same number.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.hpsu.scheduling.JobDefinition;

import java.util.List;

public class BQYProgramCollectionVersion extends ProgramCollectionVersion
{
	/**
	 * Takes the current value of the inherited propertyIndex counter and then advances it, so the
	 * number this key gets depends on the order in which classes initialize.
	 */
	public static final Integer TYPE = new Integer( propertyIndex++ );

	public BQYProgramCollectionVersion() {}

	/**
	 * JobDefinition.TYPE serves both as that class's identifier and as the key for this list. The
	 * cast throws ClassCastException if something other than a List was stored there.
	 */
	public List getJobDefinitions ()
	{
		return (List) getProperty(JobDefinition.TYPE);
	}
	public void setJobDefinitions (List values)
	{
		setProperty(JobDefinition.TYPE, values);
	}

	public List getSections ()
	{
		return (List) getProperty(BQYSection.TYPE);
	}
	public void setSections (List values)
	{
		setProperty(BQYSection.TYPE, values);
	}

	public List getQueryDBConnectivities ()
	{
		return (List) getProperty(BQYQueryDBConnectivity.TYPE);
	}
	public void setQueryDBConnectivities (List values)
	{
		setProperty(BQYQueryDBConnectivity.TYPE, values);
	}

	public List getBQParameters ()
	{
		return (List) getProperty(BQParameter.TYPE);
	}
	public void setBQParameters (List values)
	{
		setProperty(BQParameter.TYPE, values);
	}

	public List getOlapParameters ()
	{
		return (List) getProperty(OLAPParameter.TYPE);
	}
	public void setOlapParameters (List values)
	{
		setProperty(OLAPParameter.TYPE, values);
	}

	public List getOlapSlicerParameters ()
	{
		return (List) getProperty(OLAPSlicerParameter.TYPE);
	}
	public void setOlapSlicerParameters (List values)
	{
		setProperty(OLAPSlicerParameter.TYPE, values);
	}

	public List getMemberSelectorParameters ()
	{
		return (List) getProperty(MemberSelectorParameter.TYPE);
	}
	public void setMemberSelectorParameters (List values)
	{
		setProperty(MemberSelectorParameter.TYPE, values);
	}
}
