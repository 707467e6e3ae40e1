package com.prilenor.one.testdriver.services.widget;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.widget.Widget;
import com.prilenor.one.services.widget.WidgetService;
import com.prilenor.one.services.widget.idl.IWidgetService;
import com.prilenor.one.services.widget.idl.IWidgetServiceHelper;
import com.prilenor.one.services.widget.proxy.WidgetServiceProxy;
import com.prilenor.one.testdriver.BaseMenu;
import com.prilenor.one.utils.CorbaClient;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * Provides access to Widget service  
 */

public class WidgetServiceMenu extends BaseMenu 
{
    // Prompt
    static private String mMenuHeading = "\nWidget Service Menu";

    // Menu choices  
    static private Vector mMenu = new Vector();
    static {
        // Each entry's position is the choice number that doChoice handles, so new entries must be
        // appended and get a matching case there.
        mMenu.addElement("Exit");
        mMenu.addElement("getWidgetByValue");
        mMenu.addElement("getWidgetByReference");
    }

    // Add your IOR here, or give it with -Dwidget.ior
    private static String mIor = System.getProperty("widget.ior", "IOR:010000003800000049444c3a636f6d2f6272696f2f6f6e652f73657276696365732f7769646765742f69646c2f49576964676574536572766963653a312e30000100000000000000a6000000010102000e00000031302e3231352e33342e313235008404480000003a3e0231310c010000008c0300002348000035636f6d3a3a6272696f3a3a6f6e653a3a73657276696365733a3a7769646765743a3a69646c3a3a495769646765745365727669636503000000000000000800000001000000415f544901000000180000000100000001000100000000000001010001000000090101000600000006000000010000001100");
    
    public WidgetServiceMenu(Session session, InputOutput inputOutput) 
        throws BaseException
    {
        // The menu list and heading are static, so every instance shows the same choices.
        super(session, inputOutput, mMenu, mMenuHeading);
    }

    /**
     * Process the selected menu choice
     * 
     * @param choice - User selected menu choice
     * @throws BaseException
     */    
    protected void doChoice(int choice) throws BaseException 
    {
        // Case numbers are positions in mMenu; 0 and any number without a case fall through to
        // default.
        switch (choice) {
            case (1):
                getWidgetByValue();
                break;
            case (2):
                getWidgetByReference();
                break;
            default: 
                System.out.println("Option " + choice + " not implemented");
                break;
        }
    }
    
    /**
     * Get a Widget by Value
     * 
     * @throws BaseException
     */    
    protected void getWidgetByValue() throws BaseException 
    {
    	System.out.println("Getting widget by value..."); 

        // Get an object reference from the IOR 
		org.omg.CORBA.Object corbaObject = null;  
		// The reference is rebuilt from the fixed IOR on every call, so both menu actions reach
		// the same server object.
		corbaObject = CorbaClient.convert(mIor);
        System.out.println ("Got object with IOR");
		
        // Get an object reference to the server 	
		IWidgetService IWidgetService = null;
		// Like other CORBA helpers, narrow throws BAD_PARAM if the object does not implement
		// IWidgetService.
		IWidgetService = IWidgetServiceHelper.narrow(corbaObject);
        System.out.println("got service");
        
        // Create a proxy to the server  
		WidgetService widgetService = null; 
        // The proxy wraps the narrowed remote reference with the session's client, and all calls
        // below go through it.
        widgetService = new WidgetServiceProxy(this.getSession().getClient(), IWidgetService); 
        System.out.println("got proxy");
        
        // Instantiate a FederatedNameImpl; the instance is not used
        new FederatedNameImpl();

        // Call getWidgetByValue() method
        Uuid widgetId = new Uuid(true); 
        // The returned widget is used directly, so a null result ends in a NullPointerException
        // before anything prints.
        Widget widget = widgetService.getWidgetByValue(widgetId);
        System.out.println(widget.getLength());
        System.out.println(widget.getWidth());
        System.out.println(widget.getHeight());
    }

    /**
     * Get a Widget by Reference
     * 
     * @throws BaseException
     */    
    protected void getWidgetByReference() throws BaseException 
    {
    	System.out.println("Getting widget by reference..."); 

        // Get an object reference to the server 
    	org.omg.CORBA.Object corbaObject = CorbaClient.convert(mIor);
    	IWidgetService IWidgetService = IWidgetServiceHelper.narrow(corbaObject);
        
        // Create a proxy to the server  
        WidgetService widgetService = new WidgetServiceProxy(this.getSession().getClient(), IWidgetService); 

        // Call getWidgetByReference() method
        Uuid widgetId = new Uuid(true); 
        // These are the same lookup steps as getWidgetByValue, without the progress messages.
        Widget widget = widgetService.getWidgetByReference(widgetId);
        System.out.println(widget.getLength());
        System.out.println(widget.getWidth());
        System.out.println(widget.getHeight());
    }
}
