/*
 * Keeps one shared WidgetInfo, vInfo. It hands out a new WidgetImpl over vInfo on each request and
 * replaces vInfo on update, and each call first passes a permission check that throws
 * UnauthorizedException when it fails. The class also acts as an event test client. The
 * constructor initializes the event framework and, when debugging is enabled, runs a self-test.
 * That self-test calls setupEventClients, then runTestRoutines, then shutdownEventClients, and the
 * last two branch on the m_bSetup flag that setup sets.
 */
package com.prilenor.one.services.widget.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventBody;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventHeader;
import com.prilenor.one.component.event.EventPriority;
import com.prilenor.one.component.event.impl.EventClientTestRoutines;
import com.prilenor.one.component.event.impl.SEventSink;
import com.prilenor.one.component.event.impl.SEventSource;
import com.prilenor.one.services.impl.BusinessServiceExImpl;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.widget.WidgetMethods;
import com.prilenor.one.services.widget.WidgetServiceMethods;
import com.prilenor.one.services.widget.info.WidgetInfo;
import com.prilenor.one.services.widget.info.WidgetServiceInfo;
import com.prilenor.one.utils.Debug;

/**
 * WidgetServiceImpl is the implementation for the Widget Service.  
 * 
 */
public class WidgetServiceImpl extends BusinessServiceExImpl  implements EventClientTestRoutines
{
	
	/**
	 * Replaced as a whole by updateWidget rather than edited field by field; until then it holds
	 * the defaults set in the constructor.
	 */
	protected WidgetInfo vInfo;
	/**
	 * Becomes true only when setupEventClients obtained both an event source and an event sink.
	 */
	private boolean m_bSetup = false;
	/**
	 * Stays null until setupEventClients runs, and only runTestRoutines uses it.
	 */
	private SEventSource m_eSource = null;
	private SEventSink m_eSink = null;
	
	public WidgetServiceImpl(WidgetServiceInfo info_i) throws BaseException
	{
		super(info_i);
		FederatedNameImpl impl = new FederatedNameImpl(new Uuid(true), new Uuid("WIDGET_SERVICE"), new Uuid("VERSION 1"),
				"","","");
		vInfo = new WidgetInfo(impl);
		// Default dimensions: before any update, getWidgetByValue returns height 5, length 6 and
		// width 7.
		vInfo.height = 5;
		vInfo.length = 6;
		vInfo.width = 7;
		  try
		  {
		    // Make sure that the EventFramework has been initialized.
		    initializeEventFramework();           
		  }
		  catch (BaseException ex)
		  {
		    // A failed initialization is only printed and construction continues. Later,
		    // setupEventClients finds the framework not initialized and reports the setup failure.
		    System.out.println(ex.toString());
		  }
		  // The self-test runs inside the constructor, so it must come after vInfo and the event
		  // framework are set up.
		  if (Debug.isDebugEnabled()) runSelfTest();
	}
	

	public WidgetServiceInfo getWidgetServiceInfo(RequestContext session_i)
			throws UnauthorizedException, BaseException {
		//Check to see if method can access this use case
	    if (!checkPermission(session_i,
	    	WidgetServiceMethods.GET_WIDGET_SERVICE_INFO_METHOD))
	    {
	        throw new UnauthorizedException("Client is not allowed to access Method");
	    }
	    return (WidgetServiceInfo) m_info;
	}

	/**
	 * widget_i is not consulted. Every caller gets a new WidgetImpl over the current vInfo, with
	 * this service's permission: the widget is of this service's resource type (Widget.type), and
	 * the authorization service holds nothing for its own identifier.
	 */
	public WidgetImpl getWidget(RequestContext session_i, Uuid widget_i)
			throws UnauthorizedException, BaseException {
		WidgetImpl ret=null;
	    //Check to see if method can access this use case
	    if (!checkPermission(session_i,
	    	WidgetServiceMethods.GET_WIDGET_METHOD))
	    {
	        throw new UnauthorizedException("Client is not allowed to access Method");
	    }
		ret = new WidgetImpl(vInfo);
		ret.setPermission(getPermission());
		return ret;
	}

	public void updateWidget(RequestContext session_i, WidgetInfo vInfo_i)
			throws UnauthorizedException, BaseException {
	    //Check to see if method can access this use case
	    if (!checkPermission(session_i,
	    	WidgetMethods.UPDATE_WIDGET_METHOD))
	    {
	        throw new UnauthorizedException("Client is not allowed to access Method");
	    }
		
		// Later getWidget calls wrap the new object, and a null argument is stored as it is.
		this.vInfo = vInfo_i;
	}
	public boolean isSetup()
	{
		return m_bSetup;
	}
	 private void runSelfTest()
	  {
	    // The class implements EventClientTestRoutines, so this test is true for every instance.
	    if (this instanceof EventClientTestRoutines)
	    {
	      System.out.println("[EventClientTestRoutines] Starting Self-Test.");
	      setupEventClients();
	      runTestRoutines();
	      shutdownEventClients();
	      System.out.println("[EventClientTestRoutines] Done with Self-Test.");
	    }      
	  }
	 public void setupEventClients()
	 {
		    if (isEventFrameworkInitialized())
		    {
		      try
		      {
		        // A BaseException from any of these three calls is swallowed, and the null check
		        // below decides the outcome. If register fails after both were obtained, m_bSetup
		        // still becomes true.
		        m_eSource = getEventSource();
		        m_eSink = getEventSink();
		        m_eSink.register(this);
		      }
		      catch (BaseException ex) {}
		      
		      if ((m_eSource != null) &&
		          (m_eSink != null))
		      {
		        m_bSetup = true;
		      }
		      else
		      {
		        System.out.println("Setup failed.");
		      }            
		    }
		    else
		    {
		      System.out.println("Setup failed because of the initialization failure.");                
		    }            		 
		}
		
		
	/**
	 * @see com.prilenor.one.component.event.impl.EventClientTestRoutines#runTestRoutines()
	 */
	public void runTestRoutines()
	{
	    if (isSetup())
	    {
	      // Builds one low-priority event from the ECTR constants, with a body of two fields.
	      EventHeader eh = new EventHeader(ECTR_EVENT_TYPE_ONE, EventPriority.EP_LOW);
	      EventField[] fields = new EventField[] {ECTR_EVENT_FIELD_A, ECTR_EVENT_FIELD_B};
	      EventBody body = new EventBody(fields);
	      CommonEvent e = new CommonEvent(eh, body);

	      System.out.println("Sending a CommonEvent to EventQueue...");
	      System.out.println("CommonEvent = " + e.toString());

	      try
	      {
	        // A failed push is only printed, and m_bSetup is left unchanged.
	        m_eSource.pushEvent(e);
	      }
	      catch(BaseException ex)
	      {
	        System.out.println("Exception = " + ex.toString());
	      }
	    }
	    else
	    {
	      System.out.println("Cannot run test routines since the setup failed.");
	    }		
	}

	/**
	 * @see com.prilenor.one.component.event.impl.EventClientTestRoutines#shutdownEventClients()
	 */
	public void shutdownEventClients()
	{
	    // When setup succeeded this method does nothing; it only prints a message when setup
	    // failed.
	    if (!isSetup())
	    {
	      System.out.println("Shutdown failed.");
	    }
	}

	/**
	 * @see com.prilenor.one.component.event.impl.EventClientTestRoutines#handle(com.prilenor.one.component.event.CommonEvent)
	 */
	public void handle(CommonEvent e)
	{
	    // Events delivered to this registered client are only traced at INFO level, and no state
	    // changes.
	    Debug.trace(Debug.INFO,
	        "WidgetServiceExImpl.handle(): Received a CommonEvent from EventQueue...");
	      Debug.trace(Debug.INFO,
	        "CommonEvent = " + e.toString());
	}

}
