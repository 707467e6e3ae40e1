/*
 * Name-server command that lists service agent instances, optionally narrowed to one service type.
 * The filter is kept in m_serviceType. It is set by the constructor or by refresh on the sending
 * side, travels with the command through marshal and unmarshal, and is applied in execute(cs)
 * after ServiceAgentInstanceList has produced the full list. The no-argument execute ignores the
 * filter and returns two made-up instances on the local host.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

//*****************************************************************
//-----------------------------------------------------------------

/**
    Command which lists all the ServiceAgentInstances in the domain.
    It depends on the specific ServiceAgent's code to provide the list.

    <br><p>
    
    @see ServiceAgentInstance

*/
public class ListServiceAgentInstancesCommand extends NameServerCommand
{
    /**
     * Optional filter; null means every instance is returned. Matching compares getSAType values,
     * not the ServiceType objects themselves.
     */
    private ServiceType m_serviceType;

    // -----------------------------------------------------------------
    /**
       Constructs ListServiceAgentInstancesCommand.
    */
    public ListServiceAgentInstancesCommand()
    {
        super();
        m_serviceType = null;
    }

    // -----------------------------------------------------------------
    /**
       Contructs the ListServiceAgentInstancesCommand.
       
       @param st The ServiceType object.
       @see com.garsaza.transformer.ServiceType
    */
    public ListServiceAgentInstancesCommand(ServiceType st)
    {
        super();

        m_serviceType = st;
    }

    // -----------------------------------------------------------------
    /**
       Refreshes the ListServiceAgentInstancesCommand.
       
       @param st The ServiceType object.
       @see com.garsaza.transformer.ServiceType
    */
    public void refresh(ServiceType st)
    {
        // Replaces the filter so the same command object can be sent again for another type;
        // passing null turns filtering off.
        m_serviceType = st;
    }

    // -----------------------------------------------------------------
    /**
       Extracts the list of server agent instances.
       @return The list of server agent instances.
       @exception TransformerException Error occurred extracting
       data from repository.
    */
    public Transferable execute(CommonServices cs)
        throws TransformerException
    {
        ResultVector result = null;

        // A new ServiceAgentInstanceList is built on every call, so each execution reads the
        // current instances.
        ResultVector saList = (new ServiceAgentInstanceList(cs)).
            list(cs);

        /*
         * If a filter value is provided.
         */
        if (m_serviceType != null &&
            saList != null)
        {
            // The full list moves to result, and saList becomes an empty vector that collects
            // matches. With no filter, or a null list, saList is returned untouched, so a null
            // list stays null.
            result = saList;
            saList = new ResultVector();

            /*
             * For each instance, get the service type.
             */
            for (int i = 0 ; i < result.size() ; i++)
            {
                // The cast requires every element to be a ServiceAgentInstance; any other class
                // throws ClassCastException out of execute.
                ServiceAgentInstance saInstance =
                    (ServiceAgentInstance) result.elementAt(i);

                ServiceType instanceType = saInstance.getServiceType();

                // Example: with three instances of which only the first has the filter's SA type,
                // saList ends with one element. Matching instances keep their original relative
                // order.
                if (instanceType.getSAType().
                    equals(m_serviceType.getSAType())
                    == true)
                {
                    /*
                     * Have a match.
                     */
                    saList.addElement(saInstance);
                }
            }
        }

        // Returns the filtered vector when a filter was applied, otherwise the list exactly as
        // ServiceAgentInstanceList gave it.
        return saList;
    }

    // -----------------------------------------------------------------
    /**
       Sends the ListServiceAgentInstancesCommand over the TRCP connection.
       @exception Exception Error occurred sending the command.
    */
    public void marshal(TRCP connection)
        throws Exception
    {
        super.marshal(connection);

        // The filter is written after the base fields, and unmarshal reads it back in the same
        // position, so the two orders must stay matched.
        connection.sendTransferable(m_serviceType);
    }

    // -----------------------------------------------------------------
    /**
       Recveives the ListServiceAgentInstancesCommand from the TRCP connection.
       @exception Exception Error occurred receiving the command.
    */
    public void unmarshal(TRCP connection, File cacheFile)
        throws Exception
    {
        super.unmarshal(connection, cacheFile);

        // Reads the filter after the base fields, mirroring marshal; the cast requires the
        // received object to be a ServiceType or null.
        m_serviceType = (ServiceType)
            connection.receiveTransferable(cacheFile);
    }

    // -----------------------------------------------------------------
    /**
       Fakes out the get the server agent's instance list.
       @return The list of server agent instances.
       @exception TransformerException Error occurred extracting
       data from repository.
    */
    public Transferable execute()
        throws TransformerException
    {
        ResultVector result = new ResultVector();

        // Both fake instances use the local host address. getLocalHost can throw, and the catch
        // below converts that into a TransformerException.
        try
        {
            //
            // Add two fake service agent instances
            //
            ServiceAgentInstance serviceAgentInstance =
                new ServiceBrokerInstance(new Identifier("ABCD"), "OHIO",
                                          InetAddress.getLocalHost(), 1499);

            result.addElement(serviceAgentInstance);

            ServiceAgentInstance serviceAgentInstance1 =
                new NameServerInstance(new Identifier("ABCD"), "ARIZONA",
                                       InetAddress.getLocalHost(), 1498);

            result.addElement(serviceAgentInstance1);
        }
        catch(Exception e)
        {
            // Only the message is kept; the original exception type and stack trace are dropped.
            throw new TransformerException(e.getMessage());
        }

        return result;
    }

    /*
     * Prints the object.
     */
    public void print(int x)
    {
        super.print(x);
        // Prints the filter one level deeper than the base-class fields.
        Transferable.printTransferable(x + 1, m_serviceType, "m_serviceType");
    }
}
