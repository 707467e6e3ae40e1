/*
 * Server-side management state. Threshold watches are kept by id, and a watch whose value exceeds
 * its high limit moves the status from AVAILABLE to SHUTDOWN_REQUEST. checkManageStatus reports
 * that once before moving it to SHUTDOWN_IN_PROGRESS. shutdown stops the server and exits the JVM.
 */
package com.prilenor.one.services.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.ManageStatus;
import com.prilenor.one.services.ThresholdWatch;
import com.prilenor.one.system.Server;
import com.prilenor.one.utils.SimpleUtility;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class ServiceManagerImpl
{
	private Hashtable m_watchTbl = new Hashtable();
	private ManageStatus m_status = ManageStatus.AVAILABLE;
	
	/**
	 * Returns the status as it stood before this call. For example, after a watch trips, the first
	 * call returns SHUTDOWN_REQUEST and later calls return SHUTDOWN_IN_PROGRESS.
	 */
	public ManageStatus checkManageStatus()  throws com.prilenor.one.common.BaseException
	{
		ManageStatus ms = m_status;
		if(m_status == ManageStatus.SHUTDOWN_REQUEST)
		    m_status = ManageStatus.SHUTDOWN_IN_PROGRESS;
		return ms;
    }

	public void shutdown(boolean force) throws com.prilenor.one.common.BaseException 
	{
 		Thread t = new Thread(new Runnable()
 		{
			public void run()
			{	// runs on its own thread so the call can return before the process exits
		        try
		        {
		            Server.shutdown();
					// System.exit still runs if Server.shutdown throws, because that exception is
					// swallowed.
					try {Thread.sleep(100);} catch(InterruptedException ex){}
		        }
		        catch(Exception ex){}
		        System.exit(0);
			}
		});	    
		t.start();
	}

    public void notifyServiceHelperReference(java.lang.String Product) 
    {
       
    }

    public double setThresholdWatch(com.prilenor.one.services.ThresholdWatch watch) throws com.prilenor.one.common.BaseException 
    {
		// Only the id "memory", in any case, is accepted; a null id fails equalsIgnoreCase and
		// gets the same BaseException. The key keeps the caller's casing, so the exact lookup in
		// getThresholdWatchValue must use it. A second watch with the same id replaces the first.
		if("memory".equalsIgnoreCase(watch.getId()))
    	    m_watchTbl.put(watch.getId(), watch);
		else
			throw new BaseException("Invalid Watch Type");
            
        checkValue(watch);
        
        return (watch.checkValue());
    }

    public double getThresholdWatchValue(java.lang.String watchId) 
	    throws com.prilenor.one.common.BaseException 
    {

        ThresholdWatch watch = (ThresholdWatch) m_watchTbl.get(watchId);
        if(watch == null)
			throw new BaseException("Watch Not Found At Server");
        else
        {
        	checkValue(watch);
    		return watch.checkValue();
        }
    }

	private void checkValue(ThresholdWatch watch)
	{
        // The test is strictly greater than: with high 0.9, a value of 0.95 requests shutdown but
        // 0.9 does not. Nothing here resets the status.
        if(watch.getValue() > watch.getHigh())
	    	m_status = ManageStatus.SHUTDOWN_REQUEST;
	}
	
	public int getPid() throws com.prilenor.one.common.BaseException 
	{
		int id = -1;
		try
		{
			id = SimpleUtility.getProcessId();
		}
		catch(Throwable th)
		{
			throw new BaseException(th);
		}
		return id;
	}
	
	public void getDiagnosticInfo(java.lang.String filename) 
	        throws com.prilenor.one.common.BaseException 
	{
		FileOutputStream fos = null;
		try
		{
			// This creates or truncates the named file. Any failure is wrapped in BaseException,
			// and the stream is still closed in finally.
			fos = new FileOutputStream(filename);
			SimpleUtility.getDiagnosticInformation(fos);
		}
		catch(Throwable th)
		{
			throw new BaseException(th);
		}
		finally
		{
		    if(fos != null)
		    {
		        try{fos.close();}
		        catch(IOException ex){}
		    }
		}
	}

}
