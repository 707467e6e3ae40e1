/*
 * Extends the report output collection with a list of query database connectivity entries, stored
 * under that connectivity type's key among this container's properties.
 */
package com.brinera.datamodel.hpsu.outputs;

import com.brinera.datamodel.hpsu.jobs.BQYQueryDBConnectivity;

import java.util.List;

public class BQYJobOutputCollection extends OutputCollection
{
	
	public static final Integer TYPE = new Integer(propertyIndex++);

	public List getBQYJobConnectivityList() {
		return (List)getProperty(BQYQueryDBConnectivity.TYPE);
	}

	public void setBQYJobConnectivityList(List param) {
		setProperty(BQYQueryDBConnectivity.TYPE, param);
	}

}
