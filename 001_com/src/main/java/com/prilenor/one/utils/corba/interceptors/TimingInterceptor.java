/*
 * Times CORBA portable-interceptor requests on both the client and the server side. When a request
 * starts, a RequestData keyed on its request id is recorded, and when the request ends that entry
 * is removed. Start points (send_request, send_poll, receive_request) go through startRequest, and
 * end points (receive_reply, receive_exception, send_reply, send_exception) go through endRequest.
 * Both print a line built by the inherited toString(ri, logName), and the end line has the elapsed
 * time appended. The two tables are static and shared by every instance, so a request started in
 * one instance can be ended in another.
 */
package com.prilenor.one.utils.corba.interceptors;

import java.util.Hashtable;

import org.omg.PortableInterceptor.ClientRequestInfo;
import org.omg.PortableInterceptor.RequestInfo;
import org.omg.PortableInterceptor.ServerRequestInfo;

/**
 * This class tracks timing for various interceptor points.
 * It prints out each interceptor point that was invoked and, when a
 * request ends, the time elapsed since the request started.
 * <p>
 */
public class TimingInterceptor extends BaseInterceptorImpl
{
	
	/**
	 * Static, so shared across all instances; Hashtable methods are synchronized, so each put and
	 * remove is atomic across request threads. Client and server tables are kept apart so a client
	 * request and a server request with the same id do not replace each other.
	 */
	private static Hashtable clientRequests = new Hashtable();
	private static Hashtable serverRequests = new Hashtable();
	
	/**
	 * Public constructor.
	 */
	public TimingInterceptor()
	{
	}
	
	/* (non-Javadoc)
	 * @see org.omg.PortableInterceptor.Interceptor#destroy()
	 */
	public void destroy() 
	{
	}

	/**
	 * Stores the new RequestData under itself as key, so endRequest can find it later by building
	 * another RequestData from the same request id; that lookup depends on RequestData keys
	 * matching by request id.
	 */
	private void startRequest(RequestInfo ri, String logName) 
	{
		final RequestData requestData = new RequestData(ri.request_id());
		
		Hashtable requests = 
		(ri instanceof ClientRequestInfo) ? clientRequests : serverRequests;

		requests.put(requestData,requestData);
	 	// try to output the operation name
		log(ri,logName);
	}

	private void endRequest(RequestInfo ri, boolean normalEnd, String logName) 
	{
		// capture the time immediately so we don't lose precision
		final long endTime = System.currentTimeMillis();
		
		// fetch the stopwatch for the existing request 

		final RequestData inData = new RequestData(ri.request_id());
		Hashtable requests = 
		(ri instanceof ClientRequestInfo) ? clientRequests : serverRequests;
		final RequestData requestData;
		
		// remove both fetches and drops the entry, so a second end event for the same id finds
		// nothing and takes the early-return path with a console message.
		requestData = (RequestData)requests.remove(inData);
		
		if (requestData == null) 
		{
			System.out.println
			(
				"Unable to find request " + ri.request_id() + 
				" for operation " + ri.operation()
			);
			return;
		} 

		// Elapsed time is endTime, read from System.currentTimeMillis before any lookup, minus the
		// start time the stored RequestData recorded.
		final long differential = endTime - requestData.getStartTime();
		ri.operation();
		
		// ok, now try to output the operation name
		log(ri,logName,differential);	
		
	}
	
	/* Just a preprogrammed output */
	public void log(RequestInfo ri, String logName) 
	{
		System.out.println(toString(ri,logName));
		
	}
	/* Just a preprogrammed output */
	public void log(RequestInfo ri, String logName, long differential) 
	{
		StringBuffer output = new StringBuffer(toString(ri,logName));
		output.append(" - ");
		output.append(differential);
		System.out.println(output.toString());
		
		
	}
	
	/* (non-Javadoc)
	 * @see org.omg.PortableInterceptor.ClientRequestInterceptor#send_request(org.omg.PortableInterceptor.ClientRequestInfo)
	 */
	public void send_request(ClientRequestInfo ri) 
	{
		startRequest(ri,"send_request");
	}

	/* (non-Javadoc)
	 * @see org.omg.PortableInterceptor.ClientRequestInterceptor#send_poll(org.omg.PortableInterceptor.ClientRequestInfo)
	 */
	public void send_poll(ClientRequestInfo ri) 
	{
		startRequest(ri,"send_poll");
	}

	/* (non-Javadoc)
	 * @see org.omg.PortableInterceptor.ClientRequestInterceptor#receive_reply(org.omg.PortableInterceptor.ClientRequestInfo)
	 */
	public void receive_reply(ClientRequestInfo ri) 
	{
		endRequest(ri,true,"receive_reply");
	}

	/* (non-Javadoc)
	 * @see org.omg.PortableInterceptor.ClientRequestInterceptor#receive_exception(org.omg.PortableInterceptor.ClientRequestInfo)
	 */
	public void receive_exception(ClientRequestInfo ri) 
	{
		endRequest(ri,false,"end_request");
	}

	/* (non-Javadoc)
	 * @see org.omg.PortableInterceptor.ClientRequestInterceptor#receive_other(org.omg.PortableInterceptor.ClientRequestInfo)
	 */
	public void receive_other(ClientRequestInfo ri) 
	{
	}

	// Server interceptor methods.
	
	/* (non-Javadoc)
	 * @see org.omg.PortableInterceptor.ServerRequestInterceptor#receive_request_service_contexts(org.omg.PortableInterceptor.ServerRequestInfo)
	 */
	public void receive_request_service_contexts(ServerRequestInfo ri) 
	{
	}

	/* (non-Javadoc)
	 * @see org.omg.PortableInterceptor.ServerRequestInterceptor#receive_request(org.omg.PortableInterceptor.ServerRequestInfo)
	 */
	public void receive_request(ServerRequestInfo ri) 
	{
		startRequest(ri,"receive_request");
	}

	/* (non-Javadoc)
	 * @see org.omg.PortableInterceptor.ServerRequestInterceptor#send_reply(org.omg.PortableInterceptor.ServerRequestInfo)
	 */
	public void send_reply(ServerRequestInfo ri) 
	{
		endRequest(ri,true,"send_reply");
	}

	/* (non-Javadoc)
	 * @see org.omg.PortableInterceptor.ServerRequestInterceptor#send_exception(org.omg.PortableInterceptor.ServerRequestInfo)
	 */
	public void send_exception(ServerRequestInfo ri) 
	{
		endRequest(ri,false,"send_exception");
	}

	/* (non-Javadoc)
	 * @see org.omg.PortableInterceptor.ServerRequestInterceptor#send_other(org.omg.PortableInterceptor.ServerRequestInfo)
	 */
	public void send_other(ServerRequestInfo ri) 
	{
	}

 
}
