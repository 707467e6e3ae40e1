package com.prilenor.one.utils.corba.interceptors;

import java.util.ArrayList;

import org.omg.CORBA.LocalObject;
import org.omg.PortableInterceptor.ClientRequestInfo;
import org.omg.PortableInterceptor.ClientRequestInterceptor;
import org.omg.PortableInterceptor.ForwardRequest;
import org.omg.PortableInterceptor.RequestInfo;
import org.omg.PortableInterceptor.ServerRequestInfo;
import org.omg.PortableInterceptor.ServerRequestInterceptor;

/**
 * A single object registered as both the client and the server interceptor, forwarding each hook
 * to the configured BaseInterceptor instances in load order.
 */
public class InterceptorDispatcher extends LocalObject
													implements
														ClientRequestInterceptor,
														ServerRequestInterceptor
{
	/**
	 * Stays null when no interceptor loads; visit then does nothing.
	 */
	private BaseInterceptor[] interceptors = null;
  private static InterceptorDispatcher dispatcher = null;

	/** The name (id) of this interceptor. */
	public static final String NAME = "CSOS";
  
  public void destroy()
    {
    }
  /**
   * Synchronized so concurrent callers get the same instance and the constructor runs only once.
   */
  static synchronized public InterceptorDispatcher getDispatcher()
    {
    if (InterceptorDispatcher.dispatcher == null)
      {
      InterceptorDispatcher.dispatcher = new InterceptorDispatcher();
      }
    return InterceptorDispatcher.dispatcher;
    }
  public BaseInterceptor[] getInterceptors()
    {
    return this.interceptors;
    }

	private InterceptorDispatcher()
		{
		boolean done = false;

		int index = 0;
		StringBuffer sb = new StringBuffer();

		ArrayList tmplist = new ArrayList();
		// Reads Debug.Interceptors.1, Debug.Interceptors.2 and so on, stopping at the first index
		// with no property, so a gap ends the list.
		do
			{
			index++;
			sb.setLength(0);
			sb.append("Debug.Interceptors").append(".").append(index);
			String key = sb.toString();
			String className = System.getProperty(key);
			if (className != null)
				{
				// instantiate the class
				BaseInterceptor tmp = null;
				try
					{
					Class clazz = Class.forName(className);
					tmp = (BaseInterceptor) clazz.newInstance();
					// The buffer still holds the key here, so this builds e.g.
					// "Debug.Interceptors.1.disabled"; this must run before the buffer is reset
					// below.
					sb.append(".");
					sb.append("disabled");
					// True only when the property is "true" in any case; an absent property leaves
					// the interceptor enabled.
					boolean disabled = Boolean.getBoolean(sb.toString());
					sb.setLength(0);
					sb.append(key);
					sb.append(".");
					sb.append("mode");
					key = sb.toString();
					String modestr = System.getProperty(key, "clientserver");
					// Unrecognised or missing text yields CLIENT_SERVER.
					InterceptorMode mode = InterceptorMode.findMode(modestr);
					tmp.setEnabled(! disabled);
					tmp.setMode(mode);
					System.out.println(new StringBuffer().append("Adding interceptor - ").append(className).toString());
					tmplist.add(tmp);
					}
				catch (Throwable ex)
					{
					// A class that fails to load or cast is skipped, and later indexes are still
					// read.
					ex.printStackTrace();
					System.out.println(new StringBuffer().append("Error instantiating interceptor number ").append(index).toString());
					}
				}
			else
				{
				done = true;
				}
			}
		while (! done);

		int size = tmplist.size();
		if (size > 0)
			{
			this.interceptors = new BaseInterceptor[size];
			// The array keeps the order of the property indexes, which is the call order in visit.
			this.interceptors = (BaseInterceptor[]) tmplist.toArray(this.interceptors);
			}
		} // end of constructor


	private void visit(Visitor visitor, RequestInfo ri)
		{
		if (this.interceptors != null)
			{
			// The side is taken from the request info type, so a SERVER interceptor never sees
			// client hooks and vice versa.
			InterceptorMode mode = null;
			if (ri instanceof ClientRequestInfo)
				mode = InterceptorMode.CLIENT;
			else
				mode = InterceptorMode.SERVER;
			for (int i = 0; i < this.interceptors.length; i++)
				{
				BaseInterceptor current = this.interceptors[i];
				// Disabled interceptors, or those whose mode does not cover this side, are
				// skipped.
				if (current.isEnabled(mode))
					{
					try
						{
						visitor.visit(current, ri);
						}
					catch (ForwardRequest ex)
						{
						// A ForwardRequest is printed and dropped: it never reaches the ORB, and
						// the remaining interceptors still run.
						System.out.println("ForwardRequest caught -- this should not happen");
						}
					}
				}
			}
		} // end of method visit

	public String name() { return NAME; }
	
	
	/** Intercepts outbound requests.  These are remote operations that will
		be sent to a CORBA server from this client. */
	public void send_request(ClientRequestInfo ri) { visit(this.sendRequestVisitor, ri); }
		
	
	/** Intercepts outbound requests.  These are remote operations that will
		be sent to a CORBA server from this client. */
	public void send_poll(ClientRequestInfo ri) { visit(this.sendPollVisitor, ri); }
		

	/** Intercepts inbound replies.  These are the responses from remote CORBA
		servers to operations that have been sent from this client. */
	public void receive_reply(ClientRequestInfo ri) { visit(this.receiveReplyVisitor, ri); }
		

	/** Intercepts inbound replies.  These are the responses from remote CORBA
		servers to operations that have been sent from this client. */
	public void receive_exception(ClientRequestInfo ri) { visit(this.receiveExceptionVisitor, ri); }
		

	/** Intercepts inbound replies.  These are the responses from remote CORBA
		servers to operations that have been sent from this client. */
	public void receive_other(ClientRequestInfo ri) { visit(this.receiveOtherVisitor, ri); }
		

	/** Inbound request service contexts are not dispatched. */
	public void receive_request_service_contexts(ServerRequestInfo ri) { }
		

	/** Intercepts inbound requests.  These are the calls to operations
		on this CORBA server from remote CORBA clients. */
	public void receive_request(ServerRequestInfo ri) { visit(this.receiveRequestVisitor, ri); }
		

	/** Intercepts outbound replies.  These are the responses from this
		CORBA server to remote CORBA operations. */
	public void send_reply(ServerRequestInfo ri) { visit(this.sendReplyVisitor, ri); }
		

	/** Intercepts outbound replies.  These are the responses from this
		CORBA server to remote CORBA operations. */
	public void send_exception(ServerRequestInfo ri) { visit(this.sendExceptionVisitor, ri); }
		

	/** Intercepts outbound replies.  These are the responses from this
		CORBA server to remote CORBA operations. */
	public void send_other(ServerRequestInfo ri) { visit(this.sendOtherVisitor, ri); }
	
	
	/**
	 * One visitor per hook; each casts the request info to the type its hook expects, which
	 * matches the public method that passed it in.
	 */
	Visitor sendRequestVisitor = new Visitor() { public void visit(BaseInterceptor bi, RequestInfo ri) throws ForwardRequest { bi.send_request((ClientRequestInfo) ri); } };
	Visitor sendPollVisitor = new Visitor() { public void visit(BaseInterceptor bi, RequestInfo ri) { bi.send_poll((ClientRequestInfo) ri); } };
	Visitor receiveReplyVisitor = new Visitor() { public void visit(BaseInterceptor bi, RequestInfo ri) { bi.receive_reply((ClientRequestInfo) ri); } };
	Visitor receiveExceptionVisitor = new Visitor() { public void visit(BaseInterceptor bi, RequestInfo ri) throws ForwardRequest { bi.receive_exception((ClientRequestInfo) ri); } };
	Visitor receiveOtherVisitor = new Visitor() { public void visit(BaseInterceptor bi, RequestInfo ri) throws ForwardRequest { bi.receive_other((ClientRequestInfo) ri); } };
	Visitor receiveRequestVisitor = new Visitor() { public void visit(BaseInterceptor bi, RequestInfo ri) throws ForwardRequest { bi.receive_request((ServerRequestInfo) ri); } };
	Visitor sendReplyVisitor = new Visitor() { public void visit(BaseInterceptor bi, RequestInfo ri) { bi.send_reply((ServerRequestInfo) ri); } };
	Visitor sendExceptionVisitor = new Visitor() { public void visit(BaseInterceptor bi, RequestInfo ri) throws ForwardRequest { bi.send_exception((ServerRequestInfo) ri); } };
	Visitor sendOtherVisitor = new Visitor() { public void visit(BaseInterceptor bi, RequestInfo ri) throws ForwardRequest { bi.send_other((ServerRequestInfo) ri); } };

} // end of class InterceptorDispatcher
