/*
 * Static conversions between analytic bridge IDL types and local values, plus a lookup from a
 * repository path to a UUID through the TRCPService. Each enum converter switches on the CORBA
 * enum's int value and returns null for any value it does not list. getUuidByPath submits a
 * smart-cut container query and turns lookup failures into the bridge's own exception types.
 */
package com.prilenor.one.services.analyticbridge.utils;

import com.prilenor.one.client.Client;
import com.prilenor.one.services.analyticbridge.AnalyticBridgeServiceEnums;
import com.prilenor.one.services.analyticbridge.RemoteDocNotFoundException;
import com.prilenor.one.services.analyticbridge.ResultBrokerLocalException;
import com.prilenor.one.services.analyticbridge.idl.ICodePageEnum;
import com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum;
import com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum;
import com.prilenor.one.services.analyticbridge.idl.IWidgetData;
import com.prilenor.one.services.analyticbridge.impl.widget.WidgetData;
import com.prilenor.one.services.portal.TRCPService;
import com.garsaza.transformer.ContainerNotFoundException;
import com.garsaza.transformer.GetMiniContainerBySmartCutCommand;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.Transferable;

public class AnalyticBridgeServiceUtils {
    public static String convertRequestImpl (IDocTypeEnum techDocTypeEnum) {
        // The cases are not in numeric order: 0 gives "HA", 1 gives "SQR" and 2 gives "HR". Any
        // other value falls out of the switch and yields null.
        switch(techDocTypeEnum.value()) {
        case 0 : return "HA";
        case 2 : return "HR";
        case 1 : return "SQR";
        }
        return null;
    }

    public static IResultStatusEnum convert (AnalyticBridgeServiceEnums.ResultStatusEnum statusEnum) {
        // Only ordinals 0 and 1 are mapped; any other value returns null rather than throwing.
        switch(statusEnum.value()) {
        case 0: 
            return IResultStatusEnum.HAS_MORE_RESULTS;
        case 1: 
            return IResultStatusEnum.COMPLETED;
        }
        return null;
    }

	/**
	 *
	 * @param	codePageEnum	ICodePageEnum
	 * @return	String representation of ICodePageEnum
	 */
    public static String convert (ICodePageEnum codePageEnum) {
		// Returns a Java charset name for the IDL code page ordinal. For example, 15 gives
		// "UTF-8", and any ordinal outside 0 to 16 gives null.
		switch(codePageEnum.value()) {
		case 0: return "cp874";
		case 1: return "SJIS";
		case 2: return "GBK";
		case 3: return "EUC_KR";
		case 4: return "Big5";
		case 5: return "Cp1250";
		case 6: return "Cp1251";
		case 7: return "Cp1252";
		case 8: return "Cp1253";
		case 9: return "Cp1254";
		case 10: return "Cp1255";
		case 11: return "Cp1256";
		case 12: return "Cp1257";
		case 13: return "Cp1258";
		case 14: return "US-ASCII";
		case 15: return "UTF-8";
		case 16: return "UTF-16";
		default: return null;
		}
    }

    /**
     * requestedPath is the path that is searched; docPath is used only to build the not-found
     * exception.
     */
    public static String getUuidByPath(Client client, String requestedPath, Class type, String docPath)
        throws ResultBrokerLocalException {

        String uuidString = null;
        try {
            TRCPService tms = (TRCPService)client.acquireService(TRCPService.type);

			// The command itself asks for no job runs and resolves links; any metatype.
			GetMiniContainerBySmartCutCommand cmd =
				new GetMiniContainerBySmartCutCommand(requestedPath, -1, null);

            // If the result is not a ResultVector, the cast fails and the generic catch below
            // wraps the failure as ResultBrokerLocalException.
            ResultVector result = (ResultVector)tms.submit(cmd);

            // Returns the UUID of the first result whose class is assignable to type.
            // Returns null if none matches or the vector is empty.
            for (int i = 0; i < result.size(); i++) {
                Transferable object = result.elementAt(i);
                if (type.isAssignableFrom(object.getClass())) {
                    return ( (Persistent) object).getUuid().toString();
                }
            }
        } catch (ContainerNotFoundException e) {
            // This catch must stay before the generic Exception catch; otherwise a missing
            // container would be reported as a generic broker failure.
            RemoteDocNotFoundException remote =
                new RemoteDocNotFoundException(docPath, e);
            throw remote;
        } catch (Exception ex) {
            // Every other failure, including service acquisition and submission errors, is wrapped
            // with its cause.
            ResultBrokerLocalException resultBrokerException = new ResultBrokerLocalException(ex);
            throw resultBrokerException;
        }
        return uuidString;
    }
    
    public static WidgetData convert(IWidgetData iwData) throws Exception{
        // Inverse of the IWidgetData that the proxy builds: widgetModel becomes the local widget
        // data.
        return new WidgetData(iwData.widgetId, iwData.widgetModel);
    }
}
