/*
 * Callback run against one BaseInterceptor for a request; it may throw ForwardRequest.
 */
package com.prilenor.one.utils.corba.interceptors;

import org.omg.PortableInterceptor.ForwardRequest;
import org.omg.PortableInterceptor.RequestInfo;

interface Visitor
{
    void visit (BaseInterceptor interceptor, RequestInfo ri) throws ForwardRequest;
}
