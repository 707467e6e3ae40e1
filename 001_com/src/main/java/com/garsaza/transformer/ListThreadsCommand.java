/*
 * Service-agent command that reports the state of threads running in the agent's process.
 * execute(cs) enumerates the current thread group and all its subgroups. It keeps only threads
 * that implement ThreadStateInf and have a non-null threadState, and stores those states in
 * m_results, which is also what marshal sends and unmarshal reads back. The no-argument execute
 * returns null. main is a small client that submits the command to an agent named by system
 * properties and prints every returned state.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

//*****************************************************************
//-----------------------------------------------------------------

/**
    The ListThreadsCommand returns a vector of GarsaZa ThreadState or
    ServiceAgentThreadState objects.

    <br><p>
    
    @see ThreadState
    @see ServiceAgentThreadState
*/
public class ListThreadsCommand extends ServiceAgentCommand
{
    /**
     * Holds the last result; it is null until execute(cs) runs or unmarshal fills it, and it
     * travels over the connection with the command.
     */
    private ResultVector m_results = null;

    // ---------------------------------------------------------------------
    /**
       Constucts the ListThreadsCommand.
    */
    public ListThreadsCommand()
    {
        super();
    }

    // -----------------------------------------------------------------
    /**
       Returns a vector of ThreadState or ServiceAgentThreadState objects.
       @param cs CommonServices object.
       @return A vector of result objects.
       @exception TransformerException Error occurred executing the command
       on the server side.
    */
    public Transferable execute(CommonServices cs)
        throws TransformerException
    {
        // A new vector on every call, so states from earlier executions never carry over.
        m_results = new ResultVector();
        boolean ok = false;

        // Loops until one enumeration completes without an exception; each retry starts over with
        // a freshly sized array.
        while (ok == false)
        {
            //
            // Get a list of threads
            //

            Thread threadList[] =
                new Thread[Thread.currentThread().getThreadGroup().
                              activeCount() + 1];

            // The array above is sized activeCount plus one because the count is only an estimate.
            // enumerate stops at the array length, so threads started after the count can be left
            // out.
            int n;

            /*
             * In a loop to account for possibility that the thread-list
             * changes during our scan. Try again if we get an exception.
             */
            try
            {
                // Passing true recurses into subgroups; n is the number of slots actually filled,
                // and only those are walked below.
                n =
                    Thread.currentThread().getThreadGroup().
                    enumerate(threadList, true);

                ok = true;
            }
            catch(Exception e)
            {
                // ok is still false here, so the while loop tries again.
                continue;
            }

            //
            // Iterate over the list of threads and add useful
            // threads to our result
            //
            
            for(int i = 0; i < n; i++)
            {
                // The null check guards each entry even within the n filled slots.
                if(threadList[i] != null)
                {
                    ThreadStateInf garsazaThread = null;

                    /*
                     * Only threads implementing ThreadStateInf are
                     * reported; others are skipped.
                     */
                    try
                    {
                        // A failed cast skips only this thread; the loop goes on with the next
                        // index.
                        garsazaThread = (ThreadStateInf)threadList[i];
                    }
                    catch(ClassCastException e)
                    {
                        continue;
                    }

                    // threadState() is called twice, once to test and once to store, and a thread
                    // whose state is null adds nothing. Example: of five threads where three
                    // implement ThreadStateInf and one of those returns null, m_results ends with
                    // two entries.
                    if (garsazaThread.threadState() != null)
                    {
                        m_results.addElement(garsazaThread.threadState());
                    }
                }
            }
        }
        
        // m_results is both returned and kept, so a later marshal of this command sends the same
        // states.
        return m_results;
    }

    // -----------------------------------------------------------------
    /**
       Sends ListThreadsCommand across the TRCP connection.
       @param connection TRCP connection.
       @exception Exception Error marshalling the object data.
       @see Transferable
       @see TRCP
    */
    public void marshal(TRCP connection)
        throws Exception
    {
        // Base fields go first, then the results; unmarshal reads in this same order.
        super.marshal(connection);

        //
        // Only thing specific to ListThreadsCommand is the m_result value
        //
        connection.sendTransferable(m_results);
    }

    // -----------------------------------------------------------------
    /**
    Receives ListThreadsCommand across the TRCP connection.
    @param connection TRCP connection.
    @param cacheFile cached file name.
    @exception Exception Error unmarshalling the object data.
    @see Transferable
    @see TRCP
    */
    public void unmarshal(TRCP connection, File cacheFile)
        throws Exception
    {
        // After the base fields, the next object is cast to ResultVector, so the sender must put a
        // ResultVector or null in that position.
        super.unmarshal(connection, cacheFile);

        //
        // Only thing specific to ListThreadsCommand is the m_result value
        //
        m_results = (ResultVector) connection.receiveTransferable(cacheFile);
    }

    // -----------------------------------------------------------------
    /**
       Returns null as ListThreadsCommand depenend on having a CommonServices object
       to expose the list of active threads.
       @see CommonServices
    */
    public Transferable execute()
        throws TransformerException
    {
        return null;
    }
    
    //-----------------------------------------------------------
    /**
       Callable as a utility. State of all running threads
       is printed to the terminal.
       @param[in] args The command line arguments.
     */
    public static void main(String[] args)
    {
        // Any argument at all only prints the help text; the command is sent only when no
        // arguments are given.
        if (args.length > 0)
        {
            System.out.println("//----------------------------------------------------------------------");
            System.out.println("// Sends a ListThreadsCommand to the specified server");
            System.out.println("//                                                                      ");
            System.out.println("// Useful Properties:");
            System.out.println("//");
            System.out.println("//     user        = User login name. Defaults to 'foo'.");
            System.out.println("//     password    = User login password. Defaults to 'bar'.");
            System.out.println("//     addr        = Address of service agent. Defaults to local host.");
            System.out.println("//     port        = Port of service agent. Must be specified.");
            System.out.println("//----------------------------------------------------------------------");
        }
        else
        {
            try
            {
                //
                // Read user properties
                //
                String user = System.getProperty("user", "foo");
                String password = System.getProperty("password", "bar");
                // getLocalHost runs even when addr is set, because the default value is evaluated
                // before getProperty is called. A failure there lands in the catch below.
                String addr = System.getProperty("addr", InetAddress.getLocalHost().getHostName());
                String port = System.getProperty("port");

                // Without a port nothing is sent: the help text is printed and main returns.
                if(port == null)
                {
                    System.out.println("Error: port not specified");
                    System.out.println("//----------------------------------------------------------------------");
                    System.out.println("// Sends a ListThreadsCommand to the specified server");
                    System.out.println("//                                                                      ");
                    System.out.println("// Useful Properties:");
                    System.out.println("//");
                    System.out.println("//     user        = User login name. Defaults to 'foo'.");
                    System.out.println("//     password    = User login password. Defaults to 'bar'.");
                    System.out.println("//     addr        = Address of service agent. Defaults to local host.");
                    System.out.println("//     port        = Port of service agent. Must be specified.");
                    System.out.println("//----------------------------------------------------------------------");
                    return;
                }

                //
                // Create a ServiceAgent
                //
                ServiceAgent session = new ServiceAgent
                    (user,
                     password,
                     InetAddress.getByName(addr),
                     Integer.parseInt(port),
                      null,
                      null);

                //
                // Send command
                //
                ResultVector result;
                // The reply is cast to ResultVector; any other type throws ClassCastException into
                // the catch below.
                result = (ResultVector)session.submit(new ListThreadsCommand());

                //
                // Print results
                //
                for(int i = 0; i < result.size(); i++)
                {
                    ((ThreadState)result.elementAt(i)).print();
                }
            }
            catch (Exception e)
            {
                //
                // Print exception
                //
                e.printStackTrace();
                // Besides the stack trace, a one-line summary of the class name and message goes
                // to standard error.
                System.err.println(e.getClass().getName() + " : " +
                                   e.getMessage());
            }
        }
    }
}
