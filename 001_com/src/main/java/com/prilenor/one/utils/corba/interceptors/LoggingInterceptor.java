package com.prilenor.one.utils.corba.interceptors;

import org.omg.PortableInterceptor.ClientRequestInfo;
import org.omg.PortableInterceptor.RequestInfo;
import org.omg.PortableInterceptor.ServerRequestInfo;

/**
 * Prints one line to standard output per intercepted hook, in the form built by
 * BaseInterceptorImpl.toString.
 */
public class LoggingInterceptor extends BaseInterceptorImpl
	{

	public LoggingInterceptor()
		{
		} // end of constructor


	public void destroy()
		{
		}


	public void send_request(ClientRequestInfo ri)
		{
		log(ri, "send_request");
		} // end of method send_request


	public void send_poll(ClientRequestInfo ri)
		{
		log(ri, "send_poll");
		} // end of method send_poll


	public void receive_reply(ClientRequestInfo ri)
		{
		log(ri, "receive_reply");
		} // end of method receive_reply


	public void receive_exception(ClientRequestInfo ri)
		{
		log(ri, "receive_exception");
		} // end of method receive_exception


	public void receive_other(ClientRequestInfo ri)
		{
		log(ri, "receive_other");
		} // end of method receive_other


	/**
	 * Left empty, and InterceptorDispatcher does not forward this hook in any case.
	 */
	public void receive_request_service_contexts(ServerRequestInfo ri)
		{
		} // end of method receive_request_service_contexts


	public void receive_request(ServerRequestInfo ri)
		{
		log(ri, "receive_request");
		} // end of method receive_request


	public void send_reply(ServerRequestInfo ri)
		{
		log(ri, "send_reply");
		} // end of method send_reply


	public void send_exception(ServerRequestInfo ri)
		{
		log(ri, "send_exception");
		} // end of method send_exception


	public void send_other(ServerRequestInfo ri)
		{
		log(ri, "send_other");
		} // end of method send_other


	/**
	 * For example, "find(42) - receive_reply" for the reply to request 42.
	 */
	public void log(RequestInfo ri, String methodName)
		{
		System.out.println(toString(ri, methodName));
		} // end of method log

	} // end of class LoggingInterceptor
