package com.prilenor.one.utils.corba.interceptors;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;

import org.omg.PortableInterceptor.ClientRequestInfo;
import org.omg.PortableInterceptor.RequestInfo;
import org.omg.PortableInterceptor.ServerRequestInfo;

/**
 * Times each request from its start hook to its end hook and adds the time to per-operation
 * totals, kept separately for the client and the server side.
 */
public class StatisticsInterceptor extends BaseInterceptorImpl
{

	// Hashtable containing the mapping of CORBA request ids to
	// the corresponding RequestData object, for the client side
	// of the connection
	static private Hashtable clientRequests = new Hashtable();
	// Hashtable containing the mapping of CORBA operation name to
	// the corresponding OperationStatistics
	static private Hashtable clientOperations = new Hashtable();

	// Hashtable containing the mapping of CORBA request ids to
	// the corresponding RequestData object, for the server side
	// of the connection
	static private Hashtable serverRequests = new Hashtable();
	// Hashtable containing the mapping of CORBA operation name to
	// the corresponding OperationStatistics
	static private Hashtable serverOperations = new Hashtable();

	static private StatisticsLogWriter logWriter = null;
	/**
	 * Each instance registers its own shutdown hook, which prints the statistics when the JVM
	 * exits.
	 */
	private StatisticsInterceptorShutdownThread shutdownThread = new StatisticsInterceptorShutdownThread();
  private Method[] actions = null;

	public StatisticsInterceptor()
	{
	} // end of constructor


	public void destroy()
		{
		}


	private void startRequest(RequestInfo ri)
		{
		// If an entry with the same id is still pending, put replaces it, and the earlier start
		// time is lost.
		RequestData cs = new RequestData(ri.request_id());
		// Requests are keyed off of CORBA request id
		if (ri instanceof ClientRequestInfo)
			clientRequests.put(cs, cs);
		else
			serverRequests.put(cs, cs);
		} // end of method startRequest


	private void endRequest(RequestInfo ri, boolean success)
		{
		long endTime = System.currentTimeMillis();
		// Obtain and remove the request info
		RequestData cs = new RequestData(ri.request_id());
		// The probe matches on request id alone, and remove lets each start be ended only once.
		RequestData request = (RequestData) (ri instanceof ClientRequestInfo ? clientRequests.remove(cs) : serverRequests.remove(cs));
		if (request == null)
			{
			// A request whose start was not recorded, e.g. one that began before this interceptor
			// was active, is reported and not counted.
			System.out.println(new StringBuffer().append("Unable to find request ").append(ri.request_id()).append(" for operation ").append(ri.operation()).toString());
			}
		else
			{
			// Update the statistics
			long startTime = request.getStartTime();
			String operation = ri.operation();
			Hashtable operations = (ri instanceof ClientRequestInfo ? clientOperations : serverOperations);
			// The lookup and the insert happen together under this instance's lock, so two ends
			// for the same new operation in this interceptor create only one entry.
			synchronized (this)
				{
				OperationStatistics stats = (OperationStatistics) operations.get(operation);
				if (stats == null)
					{
					stats = new OperationStatistics(operation);
					operations.put(stats.getOperation(), stats);
					}
				stats.addRequest((endTime - startTime), success);
				} // end of synchronized block
			} // end of else statement
		} // end of method endRequest


	/**
	 * Only the per-operation totals are replaced; pending requests stay in place and, when they
	 * end, are counted in the new tables.
	 */
	public static void clearStatistics()
		{
		clientOperations = new Hashtable();
		serverOperations = new Hashtable();
		}


	/**
	 * getMethod in getActions finds this public no-argument overload by name, and it can be
	 * invoked without an instance because it is static.
	 */
	public static void printStatistics()
		{
		StatisticsLogWriter w = getLogWriter();
		if (w == null)
			return;
		w.writeMessage((new Date()).toString());
		w.writeMessage("----------------------------");
		w.writeMessage(" ");
		w.writeMessage("Client Statistics");
		w.writeMessage("=================");
		w.writeMessage(" ");
		printStatistics(w, clientOperations);
		w.writeMessage(" ");
		w.writeMessage(" ");
		w.writeMessage("Server Statistics");
		w.writeMessage("=================");
		w.writeMessage(" ");
		printStatistics(w, serverOperations);
		w.writeMessage(" ");
		w.writeMessage(" ");
		w.writeMessage("============================================================");
		w.writeMessage(" ");
		w.writeMessage(" ");
		} // end of method printStatistics


	private static void printStatistics(StatisticsLogWriter w, Hashtable ht)
		{
		int size = ht.size();
		if (size > 0)
			{
			// The grand total is summed before sorting so that each operation's percentage can be
			// computed.
			OperationStatistics[] stats = (OperationStatistics[]) ht.values().toArray(new OperationStatistics[size]);
			long total = 0;
			for (int i = 0; i < size; i++)
				total += stats[i].getTotalTime();
			Arrays.sort(stats, OperationStatistics.getTimeComparator());
			printStatistics(w, stats, total);
			}
		} // end of method printStatistics


	private static void printStatistics(StatisticsLogWriter w, OperationStatistics[] stats, long total)
		{
		int length = stats.length;
		for (int i = 0; i < length; i++)
			{
			OperationStatistics current = stats[i];
			long totalTime = current.getTotalTime();
			// Share of the side's total time, rounded: 250 ms out of 1000 ms prints 25.
			w.writeStatistics(current.getOperation(), current.getNumberTimesInvoked(), current.getNumberExceptions(), totalTime, (int) Math.round((((float) totalTime) / total) * 100.0));
			}
		} // end of method printStatistics


	private static StatisticsLogWriter getLogWriter()
		{
		String filename = "CORBA_statistics.log";
		// The writer is created once, at log/CORBA_statistics.log relative to the working
		// directory; after a failed attempt it is retried on the next call.
		if (logWriter == null)
			{
			try
				{
				logWriter = new StatisticsLogWriter("log" + File.separator + filename);
				}
			catch (Throwable ex)
				{
				System.out.println("unable to obtain StatisticsLogWriter");
				}
			}
		return logWriter;
		} // end of method getLogWriter


  /**
   * The array is built on first call; if a lookup fails, its slot stays null.
   */
  public Method[] getActions()
    {
    if (this.actions == null)
      {
      this.actions = new Method[2];
      try
        {
        this.actions[0] = this.getClass().getMethod("printStatistics", null);
        this.actions[1] = this.getClass().getMethod("clearStatistics", null);
        }
      catch (Exception ex)
        {
        ex.printStackTrace();
        }
      }
    return this.actions;
    }
    


	public void send_request(ClientRequestInfo ri)
		{
		startRequest(ri);
		} // end of method send_request


	public void send_poll(ClientRequestInfo ri)
		{
		startRequest(ri);
		} // end of method send_poll


	public void receive_reply(ClientRequestInfo ri)
		{
		endRequest(ri, true);
		} // end of method receive_reply


	public void receive_exception(ClientRequestInfo ri)
		{
		endRequest(ri, false);
		} // end of method receive_exception


	/**
	 * Does not end the request, so an entry started by send_request stays in clientRequests.
	 */
	public void receive_other(ClientRequestInfo ri)
		{
		} // end of method receive_other


	public void receive_request_service_contexts(ServerRequestInfo ri)
		{
		} // end of method receive_request_service_contexts


	public void receive_request(ServerRequestInfo ri)
		{
		startRequest(ri);
		} // end of method receive_request


	public void send_reply(ServerRequestInfo ri)
		{
		endRequest(ri, true);
		} // end of method send_reply


	public void send_exception(ServerRequestInfo ri)
		{
		endRequest(ri, false);
		} // end of method send_exception


	/**
	 * Does not end the request, so an entry started by receive_request stays in serverRequests.
	 */
	public void send_other(ServerRequestInfo ri)
		{
		} // end of method send_other

} // end of class StatisticsInterceptor
