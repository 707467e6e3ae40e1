package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.util.ArrayList;

/**
 *  Asks the subagent to invalidate all the cached information about this container in the repository.
 */
public class InvalidateRepositoryCacheCommand extends RepositoryCommand
{
    /**
     * Holds raw String ids. execute casts each element back to String.
     */
    private ArrayList  m_idList = new ArrayList();
    
    InvalidateRepositoryCacheCommand()
    {
    }

    /**
     * Creates a command to invalidate the cached information about the given container
     * in the repository
     * 
     * @param uuid the UUID of the container whose information needs to be invalidated from the cache
     */
    public InvalidateRepositoryCacheCommand (String uuid)
    {
        m_idList.add(uuid);
    }
    
    /**
     * Creates a command to invalidate the cached information about the given containers
     * in the repository
     * 
     * @param uuids the UUIDs of the containers whose information needs to be invalidated from the cache
     */
    public InvalidateRepositoryCacheCommand (String uuids[])
    {
        // Adds each given id to the list.
        SimpleUtility.appendList(m_idList, uuids);
    }
    
    /**
     * Removes each listed container from the container cache.
     *
     * @return null
     */
    public Transferable execute(CommonServices services) throws TransformerException
    {
        for (int ii = 0; ii < m_idList.size(); ii++)
        {
            // This uses the one-argument remove, unlike InvalidateCacheItemsCommand, which passes
            // false.
            ContainerCache.remove(Identifier.createIdentifier((String) m_idList.get(ii)));
        }
        
        return null;
    }

    /**
     * Not supported without common services.
     *
     * @return null
     *
     * @exception TransformerException
     */
    public Transferable execute() throws TransformerException
    {
        return null;
    }

    /**
     * Send the command and arguments to the outgoing stream if the
     * command is to be sent over a socket.
     *
     * @param trcp
     *
     * @exception Exception
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);                
        trcp.sendArrayList(m_idList);
    }

    /**
     * Standard unmarshalling behavior for subclasses. This is the
     * mirror of <code>marshal</code>
     *
     * @param trcp
     *
     * @exception Exception
     */
    public void unmarshal(TRCP trcp, File tempDirectory) throws Exception
    {
        super.unmarshal(trcp, tempDirectory);           
        // Replaces the whole list with the one read from the stream. The list is read after the
        // superclass fields, matching marshal.
        m_idList = trcp.receiveArrayList(tempDirectory);
    }
}
