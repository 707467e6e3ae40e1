/*
 * Asks a service agent to interrupt one running thread, identified by a ThreadState. The command
 * carries its target across the connection through marshal and unmarshal. When run with
 * CommonServices, execute scans the current thread group for threads that implement ThreadStateInf
 * and whose state equals the target, checks that the caller may touch that thread, and interrupts
 * it. main is a command-line client that builds the command from system properties and submits it
 * through a ServiceAgent.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

public class InterruptThreadCommand extends ServiceAgentCommand
{
  /**
   * Target thread; while null, execute(cs) does nothing and returns null.
   */
  private ThreadState m_thread;

  /**
   * Leaves m_thread null until unmarshal or refresh sets it.
   */
  InterruptThreadCommand()
  {}

  public InterruptThreadCommand(ThreadState thread)
  {
    refresh(thread);
  }

  public void refresh(ThreadState thread)
  {
    m_thread = thread;
  }

  /**
   * Returns null once a matching thread is interrupted, throws AuthorizationException if the
   * caller is not allowed, and throws ThreadNotFoundException if no live thread matches.
   */
  public Transferable execute(CommonServices cs) throws TransformerException
  {
    if (m_thread == null)
      return null;

    boolean success = false;

    while (!success)
    {
      // activeCount is only an estimate, so one extra slot is added; enumerate silently drops
      // threads that do not fit the array.
      Thread threadlist[] = new Thread[Thread.currentThread().getThreadGroup().activeCount()+1];
      int ac;

      try
      {
        // Passing false lists only direct members of this group, not subgroups; ac is how many
        // entries were actually filled.
        ac = Thread.currentThread().getThreadGroup().enumerate(threadlist, false);
        // Set before the scan, so a completed enumeration with no match leaves the loop and
        // reaches the throw below instead of retrying.
        success = true;
      }
      catch (Exception e)
      {
        // Enumerating the thread group can fail while threads come and go;
        // just try again.
        continue;
      }

      for (int i=0; i<ac; i++)
      {
        if (threadlist[i] == null)
          continue;

        ThreadStateInf ti = null;

        try
        {
          // Threads that do not implement ThreadStateInf fail this cast and are skipped.
          ti = (ThreadStateInf)threadlist[i];
        }
        catch (ClassCastException e)
        {
          continue;
        }

        if (ti.threadState() == null)
          continue;

        // Whether a thread matches is decided by ThreadState.equals.
        if (!ti.threadState().equals(m_thread))
          continue;

        User user = cs.getUser();
        // A non-superuser may only interrupt threads whose recorded user has the same name as the
        // caller.
        if (!user.getSuperUserFlag() &&
            !user.getName().equals(ti.threadState().getUser().getName()))
          throw new AuthorizationException("ErrorMessages", ErrorMessages.m_USER_NOT_AUTHORIZED);

        ((Thread)ti).interrupt();
        // Stops at the first matching thread; any later matches are left running.
        return null;
      }
    }

    throw new ThreadNotFoundException("ErrorMessages", ErrorMessages.m_THREAD_NOT_FOUND );
  }

  /**
   * The no-argument form does nothing and always returns null.
   */
  public Transferable execute() throws TransformerException
  {
    return null;
  }

  public void marshal(TRCP trcp) throws Exception
  {
    // Superclass fields go first and m_thread second; unmarshal must read them in the same order.
    super.marshal(trcp);
    trcp.sendTransferable (m_thread);
  }

  public void unmarshal(TRCP trcp, File blob_file) throws Exception
  {
    super.unmarshal(trcp, blob_file);
    m_thread = (ThreadState)trcp.receiveTransferable (blob_file);
  }

  public void print(int level)
  {
    super.print(level);
    Transferable.printTransferable(level+1, m_thread, "m_thread");
  }

  public static void main(String args[])
  {
    // Any command-line argument only prints the help text and exits.
    if (args.length > 0)
    {
      System.out.println("//----------------------------------------------------------------------");
      System.out.println("// Sends a InterruptThreadCommand to the server");
      System.out.println("//                                                                      ");
      System.out.println("// Useful Properties:");
      System.out.println("//");
      System.out.println("//     user        = User login name. Defaults to 'foo'.");
      System.out.println("//     password    = User login password. Defaults to 'bar'.");
      System.out.println("//     addr        = Address of service agent. Defaults to local host.");
      System.out.println("//     app_id      = Application id (a.k.a. trusted token). Dafaults to null.");
      System.out.println("//     port        = Port of service agent. Must be specified.");
      System.out.println("//     server_id   = Specifies the service agent of the thread to be interrupted. Must be specified.");
      System.out.println("//     thread_id   = Specifies the thread id of the thread to be interrupted. Must be specified.");
      System.out.println("//----------------------------------------------------------------------");
      return;
    }

    try
    {
      String user = System.getProperty ("user", "foo");
      String password = System.getProperty ("password", "bar");
      // addr falls back to the local host name.
      String addr = System.getProperty ("addr", InetAddress.getLocalHost().getHostName());
      String app_id = System.getProperty ("app_id");
      String port = System.getProperty ("port");
      String server_id = System.getProperty ("server_id");
      String thread_id = System.getProperty ("thread_id");

      // port, server_id and thread_id have no defaults, so each must be given.
      if ((port == null) || (server_id == null) || (thread_id == null))
      {
        System.out.println("Error: required property not specified");

        System.out.println("//----------------------------------------------------------------------");
        System.out.println("// Sends a InterruptThreadCommand");
        System.out.println("//                                                                      ");
        System.out.println("// Useful Properties:");
        System.out.println("//");
        System.out.println("//     user        = User login name. Defaults to 'foo'.");
        System.out.println("//     password    = User login password. Defaults to 'bar'.");
        System.out.println("//     addr        = Address of service agent. Defaults to local host.");
        System.out.println("//     app_id      = Application id (a.k.a. trusted token). Dafaults to null.");
        System.out.println("//     port        = Port of service agent. Must be specified.");
        System.out.println("//     server_id   = Specifies the service agent of the thread to be interrupted. Must be specified.");
        System.out.println("//     thread_id   = Specifies the thread id of the thread to be interrupted. Must be specified.");
        System.out.println("//----------------------------------------------------------------------");
        return;
      }

      ServiceAgent sa;

      // A non-numeric port makes Integer.parseInt throw NumberFormatException, which the catch
      // below reports.
      sa = new ServiceAgent(
        user,
        password,
        InetAddress.getByName(addr),
        Integer.parseInt(port),
        app_id,
        null);

      // The ThreadState carries only the agent identifier and the thread id, with its other fields
      // null, so finding the thread depends on how ThreadState.equals treats those nulls.
      sa.submit(
        new InterruptThreadCommand(
          new ThreadState(
            new Identifier(server_id),
            thread_id,
            null,
            null,
            null,
            null)));
    }
    catch (Exception e)
    {
      // Failures are only printed, and main then returns normally.
      e.printStackTrace();
      System.err.println(e.getClass().getName() + " : " + e.getMessage());
    }
  }
}
