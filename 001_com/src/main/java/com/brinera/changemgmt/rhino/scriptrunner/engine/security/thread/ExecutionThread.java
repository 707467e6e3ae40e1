package com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread;

import com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.ProxyFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;

/**
 * This class is a thread that waits for invokation requests, executes them, and returns the result.
 *
 */
public class ExecutionThread extends Thread
{

    /**
     * Pending requests. Both run and executeRequest touch this only while holding this thread's
     * monitor.
     */
    private LinkedList requestList;
    private boolean keepRunning;

    /**
     * The result and error slots are written by run and read by the waiting caller, all under the
     * same lock. The caller resets each slot after reading it.
     */
    private Object returnValue;
    private Throwable eThrown;

    public static final Object[] EMPTY_PARAMS=new Object[0];
    public static final Class[] EMPTY_PARAM_TYPES=new Class[0];

    public ExecutionThread()
    {
        requestList=new LinkedList();
        keepRunning=true;
        // The fields are assigned before start, so run sees the initialised queue and flag.
        start();
    }

    /**
     * Processes queued requests until the thread is closed.
     */
    public void run()
    {

        keepRunning=true;
        while (keepRunning) {
            synchronized (this) {
                if (requestList.size()>0) {
                    Request request=(Request)requestList.removeFirst();
                    try {
                        returnValue=invokeRequest(request);
                    }
                    catch (Throwable e) {
                        eThrown=e;
                    }
                    // Both result slots are set before this, under the lock, so the woken caller
                    // reads a finished result.
                    notifyAll();
                }
            }
            try {
                // The thread sleeps outside the lock so callers can enqueue meanwhile. A queued
                // request is picked up within about 50 ms.
                sleep(50);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the thread execution.
     */
    public void close()
    {
        synchronized (this) {
            keepRunning=false;
        }
    }

    /**
     * Puts the given request at the end of the request queue.
     * The thread will wait until the request has been processed before returning.
     * @param request The request to process.
     * @return The request result.
     * @throws Exception Re-throws any Exception occurring during the request processing.
     */
    public Object executeRequest(Request request) throws Exception
    {
        Object rValue;
        synchronized (this) {
            requestList.add(request);
            // wait releases the monitor, which lets run take the request and notify.
            while (requestList.contains(request)) wait();
            if (eThrown!=null) {
                returnValue=null;
                // Any Throwable, including Errors, reaches the caller wrapped in a checked
                // Exception.
                Exception e=new Exception(eThrown);
                eThrown=null;
                throw e;
            }
            rValue=returnValue;
            returnValue=null;
        }
        return rValue;
    }

    // Gets the method from the object through reflection, executes it, and returns the result.
    private Object invokeRequest(Request request) throws Throwable
    {
        // The result is wrapped in a proxy bound to this thread.
        try {
            Class aClass=request.getObjectInstance().getClass();
            // getMethod finds only public methods, inherited ones included, whose parameter types
            // exactly match paramTypes.
            Method method=aClass.getMethod(request.getMethodName(),
                    request.getParamTypes());
            return ProxyFactory.createProxy(
                    method.invoke(request.getObjectInstance(),
                            request.getParams()), this);
        }
        catch (InvocationTargetException e) {
            // This rethrows what the invoked method itself threw, not the reflection wrapper.
            throw e.getCause();
        }
    }

}
