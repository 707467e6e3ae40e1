package com.garsaza.transformer;

import java.util.Stack;
import java.util.Vector;

/**
 * The ETEStack is a synchronized push-down stack of Vectors whose pop
 * waits for an entry to be pushed when the stack is empty.
 */

public class ETEStack extends Stack
{
    private static final String classname = ETEStack.class.getName() ;

    /**
     * Pop the top entry, waiting for a push if the stack is empty.
     * @return the top entry, or null if the stack is still empty
     *  after waiting.
     */
    public synchronized Object pop ()
    {
	Object result = null ;
	// It waits only once. Any wake-up, or any exception other than an interrupt, ends the wait, so
	// pop can still return null. An interrupt keeps it waiting.
	if (empty())
	{
	    while (true)
	    {
		try
		{
		    wait() ;
		    break ;
		}
		catch (InterruptedException e)
		{
		}
		catch (Exception e)
		{
		    break ;
		}
	    }
	}
	if (empty() == false)
	{
	    result = super.pop() ;
	}
	return (result) ;
    }


    /**
     * Push the given Vector onto the stack and wake up a waiting pop.
     * @param obj the Vector to push
     */
    public synchronized void push (Vector obj)
    {
	// This overloads Stack.push(Object) rather than overriding it. A push through the Object
	// signature skips notify and leaves a waiting pop asleep.
	super.push (obj) ;
	// One push adds one entry, so waking a single waiter is enough.
	notify() ;
    }

  
  /**
     * loadClass - resolves a class by name, reporting a missing class
     * as a NoClassDefFoundError
     */
    static Class loadClass(String s)
    { 
	try
	{
	    return (Class.forName(s)) ;
	}
	catch (ClassNotFoundException e)
	{
	    throw new NoClassDefFoundError(e.getMessage()) ;
	}
    }
        
}
