/*
 * Converts service info objects to their IDL structs and copies IDL structs back onto existing
 * info objects, one layer at a time. Business object and business service info hand their resource
 * part to the ResourceInfo methods here, and those hand the identity part to CommonIdlUtility. The
 * convert methods return null for null input, and the copy methods do nothing unless both
 * arguments are non-null.
 */
package com.prilenor.one.services.utils;

import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.ManageStatus;
import com.prilenor.one.services.ThresholdWatch;
import com.prilenor.one.services.idl.IBusinessObjectInfo;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IManageStatus;
import com.prilenor.one.services.idl.IResourceInfo;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.info.ResourceInfo;

public class ServicesIdlUtility extends CommonIdlUtility {


    public static IResourceInfo convert(ResourceInfo source) {
	IResourceInfo destination = null;
	if (source != null) {
	    destination = new IResourceInfo();
	    destination.identityInfo = CommonIdlUtility.convert(source);
	}
	return destination;
   }

    public static IBusinessObjectInfo convert(BusinessObjectInfo source) {
	IBusinessObjectInfo destination = null;
	if (source != null) {
	    destination = new IBusinessObjectInfo();
	    // The cast picks the ResourceInfo overload; without it this call would resolve to this
	    // same method and recurse without end.
	    destination.resourceInfo = convert((ResourceInfo)source);
	}
	return destination;
    }
    
    public static IBusinessServiceInfo convert(BusinessServiceInfo source) {
	IBusinessServiceInfo destination = null;
	if (source != null) {
	    destination = new IBusinessServiceInfo();
	    destination.resourceInfo = convert((ResourceInfo)source);
	    // The string fields go through an inherited convert overload, while the support flags are
	    // copied as they are.
	    destination.proxyClassName = convert(source.getProxyClassName());
	    destination.supportFlags = source.getSupportFlags();
	    destination.xmlFileID = convert(source.getXMLFileID());
	}
	return destination;
    }

    public static void copy(ResourceInfo destination, IResourceInfo source) {
	if (destination != null && source != null) {
	    CommonIdlUtility.copy(destination, source.identityInfo);
	}
    }
    
    public static void copy(BusinessObjectInfo destination, IBusinessObjectInfo source) {
	if (destination != null && source != null) {
	    copy((ResourceInfo)destination, source.resourceInfo);
	}
    }

    public static void copy(BusinessServiceInfo destination, IBusinessServiceInfo source) {
	if (destination != null && source != null) {
	    copy((ResourceInfo)destination, source.resourceInfo);
	    // In this direction the IDL string fields are set directly, without a convert step.
	    destination.setProxyClassName(source.proxyClassName);
	    destination.setXMLFileID(source.xmlFileID);
	    destination.setSupportFlags(source.supportFlags);
	}
    }

    /**
     * Both status methods translate through the int code: value() here, and getType() in the
     * reverse direction.
     */
    public static ManageStatus convertIManageStatus(IManageStatus manageStatus) {
	return ManageStatus.getManageStatus(manageStatus.value());
    }

    public static IManageStatus convert(ManageStatus manageStatus) {
	return IManageStatus.from_int(manageStatus.getType());
    }

    public static ThresholdWatch convert(com.prilenor.one.services.idl.IThresholdWatch watch) {
	// Builds a ThresholdWatch from the IDL struct's id, low and high fields, in that constructor
	// order.
	return new ThresholdWatch(watch.id, watch.low, watch.high);
    }
}
