package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.Transferable;

import java.util.Enumeration;

/***
* This command lists the distribution types known to the DistributionServer.
*
*/


public class ListDistributionTypesCommand extends DistributorCommand {

	public Transferable execute() {
		// This form always returns null. Results come only from execute(CommonServices).
		return null; // Not Imlemented
	}
	/**
	* This method returns the distribution types of the DistributionServer.
	* These types can be used to set values of distribution type of Notifications.
	*
	* param cs is of type CommonServices
	* return Transferable
	*/

	public Transferable execute(CommonServices cs) {

		DistributionServer ds = DistributionServer.getDistributionServer(cs);

		Enumeration distributionTypes = ds.getDistributionTypes();
		ResultVector svecResult = new ResultVector();
		// A null enumeration yields an empty ResultVector, never null. Each element is cast to
		// DistributionType, so any other type throws ClassCastException.
		while (distributionTypes != null && distributionTypes.hasMoreElements()) {
			svecResult.addElement((DistributionType) distributionTypes.nextElement());
		}
		return svecResult;
	}
}
