package com.prilenor.one.services.mgmt.usage.idl.impl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.impl.BusinessServiceImpl;

/**
 * Request record for usage-service operations. Every constructor tags the request with
 * OriginatorType.USAGE_SERVICE and passes null for the superclass argument that follows it.
 */
public class IUsageServiceRequest extends IRequest {
    /**
     * Constructor for use with no outbound request context.
     * @param operation a <code>String</code> description of operation.
     * @param context an <code>IRequestContext</code> value.
     * @param impl a <code>BusinessServiceImpl</code> value.
     * @param log a <code>Log</code> value.
     */
    public IUsageServiceRequest(String operation, IRequestContext context,
                           BusinessServiceImpl impl, Log log) {
        // Used when there is no outbound context. The null after the originator type is passed the
        // same way in all four constructors.
        super(operation, context, impl, OriginatorType.USAGE_SERVICE, null, log);
    }

    /**
     * Constructor for use with outbound request context.
     * @param operation a <code>String</code> description of operation.
     * @param inboundContext an <code>IRequestContext</code> value.
     * @param outboundContext an <code>IRequestContext</code> value. 
     * @param impl a <code>BusinessServiceImpl</code> value.
     * @param log a <code>Log</code> value.
     */
    public IUsageServiceRequest(String operation, IRequestContext inboundContext,
                           com.prilenor.one.common.idl.IRequestContext outboundContext,
                           BusinessServiceImpl impl, Log log) {
        // Variant that carries an outbound context alongside the inbound one, with the same
        // originator type and null argument.
        super(operation, inboundContext, outboundContext, impl, OriginatorType.USAGE_SERVICE, 
              null, log);
    }

    /**
     * Constructor for use with no outbound request context and infoString
     * @param operation a <code>String</code> description of operation.
     * @param context an <code>IRequestContext</code> value.
     * @param impl a <code>BusinessServiceImpl</code> value.
     * @param infoString a <code>String</code> value.
     * @param log a <code>Log</code> value.
     */
    public IUsageServiceRequest(String operation, IRequestContext context,
                           BusinessServiceImpl impl, String infoString, Log log) {
        // Same as the first constructor, plus an infoString placed after the null argument.
        super(operation, context, impl, OriginatorType.USAGE_SERVICE, null, infoString, log);
    }

    /**
     * Constructor for use with outbound request context and infoString
     * @param operation a <code>String</code> description of operation.
     * @param inboundContext an <code>IRequestContext</code> value.
     * @param outboundContext an <code>IRequestContext</code> value. 
     * @param impl a <code>BusinessServiceImpl</code> value.
     * @param infoString a <code>String</code> value.
     * @param log a <code>Log</code> value.
     */
    public IUsageServiceRequest(String operation, IRequestContext inboundContext,
                           com.prilenor.one.common.idl.IRequestContext outboundContext,
                           BusinessServiceImpl impl, String infoString, Log log) {
        // Combines both contexts with an infoString, keeping the originator type and the null
        // argument in the same positions.
        super(operation, inboundContext, outboundContext, impl, OriginatorType.USAGE_SERVICE, 
              null, infoString, log);
    }
}
