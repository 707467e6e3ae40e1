/*
 * Carries values between two threads through a fixed-size ring buffer held under the object's
 * monitor. Each `send*` boxes its argument and calls `put`, which blocks while the ring is full.
 * Each `receive*` calls `get`, which blocks while it is empty, and then checks the dequeued item's
 * type. Both sides must therefore issue matching sends and receives in the same order.
 */
package com.garsaza.transformer;

import java.io.IOException;

public class TRCPPipe
{
    /**
     * One slot is always left unused so that a full ring can be told apart from an empty one,
     * which means at most 999 items are held at once.
     */
    private static final int PIPE_SIZE = 1000;

    private Object buffer[];

    /**
     * Index of the slot the next `put` writes.
     */
    private int head;
    
    /**
     * Index of the slot the next `get` reads; `head` == `tail` means empty.
     */
    private int tail;

    public TRCPPipe()
	{
		buffer = new Object[PIPE_SIZE];
		head = 0;
		tail = 0;
    }

    private int next(int i)
	{
		// Wraps to the start of the array, e.g. `next(999)` is 0.
		return (i+1)%PIPE_SIZE;
    }

    private boolean empty()
	{
		return (head==tail);
    }

    private boolean full()
	{
		// Full when advancing `head` would land on `tail`, e.g. `tail`=0 and `head`=999 with 999
		// items stored.
		return (next(head)==tail);
    }

    /**
     * Interrupts are swallowed and the wait retried, so `put` returns only after storing; `notify`
     * then wakes a thread blocked in `get`.
     */
    private synchronized void put(Object o)
	{
		while (full())
		{
		    try { wait(); } catch (InterruptedException e) {};			
		}
		
		buffer[head] = o;
		head = next(head);
		notify();
    }


    /**
     * Mirrors `put`: it waits until an item exists, removes it, and `notify` wakes a thread
     * blocked on a full ring.
     */
    private synchronized Object get()
	{
		while (empty())
		{
		    try { wait(); } catch (InterruptedException e) {};
		}
		
		Object o = buffer[tail];
		// Clearing the slot drops the pipe's reference to the delivered object.
		buffer[tail] = null;
		tail = next(tail);
		notify();
		return o;
    }

    public void sendTransferable(Transferable t)
	{
		put(t);
    }

    public void sendboolean(boolean i)
	{
		put(new Boolean(i));
    }

    public void sendcharacter(char i)
	{
		put(new Character(i));
    }

    public void senddouble(double i)
	{
		put(new Double(i));
    }

    public void sendfloat(float i)
	{
		put(new Float(i));
    }

    public void sendshort(short i)
	{
		put(new Short(i));
    }
    public void sendinteger(int i)
	{
		put(new Integer(i));
    }

    public void sendlong(long i)
	{
		put(new Long(i));
    }

    public void sendString(String i)
	{
		put(i);
    }

    /**
     * Only this receiver accepts a null item, returning it as null; any other non-`Transferable`
     * type throws an `IOException` naming its class.
     */
    public Transferable receiveTransferable() throws IOException
	{
		Object o = get();
		if (o == null)
		    return null;
		else if (o instanceof Transferable)
		    return (Transferable) o;
		else
		    throw new IOException(CommonServices.getErrorMessageInternal(ErrorMessages.m_TRCP_TYPE_MISMATCH, new String[] {o.getClass().getName()}));		
    }

    /**
     * Each scalar receiver has already removed the item when it checks the type, so a mismatch
     * loses that item and throws an `IOException` naming the expected and actual types.
     */
    public boolean receiveboolean() throws IOException
    {
		Object o = get();
		if (o instanceof Boolean)
		    return ((Boolean) o).booleanValue();
		else
		    throw new IOException(CommonServices.getErrorMessageInternal(ErrorMessages.m_TRCP_SCALAR_MISMATCH, new String[] {"Boolean", o.getClass().getName()}));		    
    }

    public char receivecharacter() throws IOException
	{
		Object o = get();
		if (o instanceof java.lang.Character)
		    return ((java.lang.Character) o).charValue();
		else
		    throw new IOException(CommonServices.getErrorMessageInternal(ErrorMessages.m_TRCP_SCALAR_MISMATCH, new String[] {"character", o.getClass().getName()}));
    }

    public double receivedouble() throws IOException
	{
		Object o = get();
		if (o instanceof Double)
		    return ((Double) o).doubleValue();
		else
		    throw new IOException(CommonServices.getErrorMessageInternal(ErrorMessages.m_TRCP_SCALAR_MISMATCH, new String[] {"Double", o.getClass().getName()}));		    
    }

    public float receivefloat() throws IOException
	{
		Object o = get();
		if (o instanceof Float)
		    return ((Float) o).floatValue();
		else
		    throw new IOException(CommonServices.getErrorMessageInternal(ErrorMessages.m_TRCP_SCALAR_MISMATCH, new String[] {"Float", o.getClass().getName()}));
    }

    public short receiveshort() throws IOException
	{
		Object o = get();
		if (o instanceof Short)
		    return ((Short) o).shortValue();
		else
		    throw new IOException(CommonServices.getErrorMessageInternal(ErrorMessages.m_TRCP_SCALAR_MISMATCH, new String[] {"Short", o.getClass().getName()}));
    }
	
    public int receiveinteger() throws IOException
	{
		Object o = get();
		if (o instanceof Integer)
		    return ((Integer) o).intValue();
		else
		    throw new IOException(CommonServices.getErrorMessageInternal(ErrorMessages.m_TRCP_SCALAR_MISMATCH, new String[] {"Integer", o.getClass().getName()}));
    }

    public long receivelong() throws IOException
	{
		Object o = get();
		if (o instanceof Long)
		    return ((Long) o).longValue();
		else
		    throw new IOException(CommonServices.getErrorMessageInternal(ErrorMessages.m_TRCP_SCALAR_MISMATCH, new String[] {"Long", o.getClass().getName()}));
    }

    public String receiveString() throws IOException
	{
		Object o = get();
		if (o instanceof String)
		    return (String) o;
		else
		    throw new IOException(CommonServices.getErrorMessageInternal(ErrorMessages.m_TRCP_SCALAR_MISMATCH, new String[] {"String", o.getClass().getName()}));
    }
}
