/*
 * Unbounded first-in, first-out queue of objects for passing items between threads, guarded by the
 * object's own monitor. put appends an item and wakes waiting readers, and get blocks until an
 * item exists. populateList drains whatever is present without blocking.
 */
package com.garsaza.transformer.utils;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * This implements a queue
 * <p>Title: Queue.java</p>
 */
public class Queue
{
  private LinkedList m_list    = null;
  /**
   * Upper bound in milliseconds on each wait in get; when it runs out, get rechecks the list and
   * waits again if it is still empty.
   */
  private long       m_timeout = 30000;

  /**
   * CTOR
   * @param class_name The name of the class (unused).
   */
  public Queue(String class_name)
        throws IOException, ClassNotFoundException
  {
    init();
  }

  /**
   * CTOR
   * @param c The class (unused).
   */
  public Queue( Class c)
        throws IOException
  {
    init();
  }

  /**
   * CTOR
   */
  public Queue()
        throws IOException
  {
    init();
  }

  /*
   * Creates the empty backing list.
   */
  private void init()
        throws IOException
  {
    m_list = new LinkedList();
  }

  /**
   * @return boolean True if items are available. False otherwise.
   */
  public synchronized boolean available()
         throws IOException
  {
    return !m_list.isEmpty();
  }

  /**
   * Removes and returns the first item, waiting until one is available.
   * @return Object
   */
  public synchronized Object get()
         throws IOException
  {
	  while(m_list.isEmpty())
      {
        try
        {
          wait( m_timeout );
        }
        catch (InterruptedException ie){
			// An interrupt is printed and the loop keeps waiting, so interrupting a thread does
			// not end get.
			ie.printStackTrace();
		}
       }
       return m_list.removeFirst();
  }


  /**
   * Moves all available items into the given list.
   * @param l The list to fill.
   */
    public synchronized void populateList(List l)
	throws IOException
    {
      // available and get re-enter the monitor this method already holds, so no other thread can
      // add or remove items mid-drain. get never waits here, because available has just been
      // checked.
      while(available()){
	   l.add(get());
     }
   }

  /**
   * Adds an item and wakes up waiting readers.
   * @param o Object to add
   */
  public synchronized void put( Object o )
          throws IOException, IllegalArgumentException
  {
    m_list.add( o );
    // Readers wait only while the list is empty, so waking them when the list goes from empty to
    // one item is enough; later puts find them already awake.
    if ( m_list.size() == 1 )
	{
      notifyAll();
    }
  }


  /**
   * public static void main
   * @param args The args command line arguments.
   */
  public static void main(String args[])
  {
    try
	{
      Queue q = new Queue("java.lang.String");
      q.put("1");
      q.put("2");
      System.out.println(q.get());
      System.out.println(q.get());
    }
    catch(Exception e)
	{
      e.printStackTrace();
    }
  }

}
