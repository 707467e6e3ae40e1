/*
 * Reads the user attributes of one identified object through UserAttributeStorage at a chosen
 * fetch level, either all of them or only named ones. Constructors, setters or unmarshal set the
 * object id, names and level, and execute passes them to the storage. SQL failures are logged and
 * turned into a TransformerException. marshal and unmarshal carry the three values in the same
 * order after the base fields.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.ArrayList;

public class GetUserAttributesCommand extends RepositoryCommand
{

    /**
     * ID of the CI to get attributes for
     */
    private Identifier m_objectID;

    /**
     * Level of attribute values retieval
     */
    private int        m_fetchLevel;

    /**
     * List of attribute names
     */
    private ArrayList  m_names = null;

    /**
     * Default constructor used during marshaling.
     */
    public GetUserAttributesCommand()
    {
    }

    /**
     * Creates an instance of this command.
     * @param objectID id of a CI to get attributes for
     * @param fetchLevel level of attrbute values retrieval
     * @throws BadParameterException
     */
    public GetUserAttributesCommand(Identifier objectID, int fetchLevel)
        throws BadParameterException
    {
        m_objectID = objectID;
        setFetchLevel(fetchLevel);
    }

    /**
     * Creates instance of this command.
     * @param objectID id of a CI to get attributes for
     * @param names names of attrbutes to retrieve
     * @throws BadParameterException
     */
    public GetUserAttributesCommand(Identifier objectID, ArrayList names)
        throws BadParameterException
    {
        m_objectID = objectID;
        // With a names list and no explicit level, attributes are read at level 3.
        setFetchLevel(3);
        setNames(names);
    }

    public GetUserAttributesCommand(Identifier objectID, ArrayList names,
        int fetchLevel)
        throws BadParameterException
    {
        m_objectID = objectID;
        // Assigned directly; setFetchLevel does the same plain assignment, so both paths behave
        // alike.
        this.m_fetchLevel = fetchLevel;
        setNames(names);
    }

    public Transferable execute (CommonServices services)
        throws TransformerException
    {
        try {
            UserAttributeStorage storage = new UserAttributeStorage(services, m_fetchLevel);
            
            // An empty list is treated like null and fetches every attribute, not none.
            if(m_names == null || m_names.size() == 0)
            {
                return storage.get(m_objectID, null);
            }
            return storage.get(m_objectID, m_names, null);
        }
        catch (java.sql.SQLException e) {
            services.log (e);
            // The SQL cause is only logged; the thrown exception carries a fixed message.
            throw new TransformerException ("GetUserAttributesCommand failed");
        }
    }
    
    /**
     * Executes this command.
     */
    public Transferable execute() throws TransformerException
    {
        return null;
    }

    /**
     * Gets current object id.
     * @return the id
     */
    public Identifier getObjectID()
    {
        return m_objectID;
    }

    /**
     * Sets object id
     * @param objectID new objectID
     */
    public void setObjectID(Identifier objectID)
    {
        m_objectID = objectID;
    }

    /**
     * Gets attributes fetch level.
     * @return attributes fetch level
     */
    public int getFetchLevel()
    {
        return m_fetchLevel;
    }

    /**
     * Sets attributes fetch level.
     * @param level new level
     */
    public void setFetchLevel(int level)
    {
        m_fetchLevel = level;
    }

    /**
     * Gets list of attribute names to retrieve values for.
     * @return list of names
     */
    public ArrayList getNames()
    {
        return m_names;
    }

    /**
     * Sets attributes names to retrieve values for.
     * @param names new list of names
     */
    public void setNames(ArrayList names)
    {
        // The list is stored by reference, so later changes the caller makes to it show up in the
        // command.
        m_names = names;
    }

    public void marshal(TRCP os) throws Exception
    {
        super.marshal(os);
        os.sendTransferable(m_objectID);
        os.sendinteger(m_fetchLevel);
        // Order is object id, fetch level, names, and unmarshal reads them in that same order.
        os.sendStringArrayList(m_names);
    }

    public void unmarshal(TRCP trcp, File tempDir) throws Exception
    {
        super.unmarshal(trcp, tempDir);
        // Cast back to Identifier, matching the object marshal sent first.
        m_objectID   = (Identifier)trcp.receiveTransferable(tempDir);
        m_fetchLevel = trcp.receiveinteger();
        m_names      = trcp.receiveStringArrayList();
    }
}
