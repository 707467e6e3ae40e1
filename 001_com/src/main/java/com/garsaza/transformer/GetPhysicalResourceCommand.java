/*
 * Loads a physical resource by identifier, passes it to a second storage object for its values,
 * and returns it. The identifier is the only state; it is given to the constructor, or read in
 * unmarshal, and it also goes out in marshal. The storage objects are built on each call from the
 * service's configuration.
 */
package com.garsaza.transformer;

import java.io.File;
import java.sql.SQLException;

/**
 * Gets a physical resource and its values.
 */
public class GetPhysicalResourceCommand extends RepositoryCommand
{
    private Identifier m_identifier;

    /**
     * Construct GetPhysicalResourceCommand object.
     *
     */
    public GetPhysicalResourceCommand()
    {
    }

    /**
     * Rejects a null identifier at construction; the no-argument constructor leaves it null until
     * unmarshal fills it in.
     */
    public GetPhysicalResourceCommand(Identifier id) throws BadParameterException
    {
        if (id == null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_PHYSRES);
        m_identifier = id;
    }

    public Transferable execute(CommonServices service_accessor) throws DBConnectionException, TransformerException
    {
        PhysicalResource physRes = null;

        // Both storage objects use the same DBConfig cast of the service configuration, so a
        // non-database configuration fails with a ClassCastException here.
        PhysicalResourceStorage physResStorage = new PhysicalResourceStorage((DBConfig)service_accessor.getConfig(), service_accessor);
        PhysicalResourceValuesStorage physResValuesStorage = new PhysicalResourceValuesStorage((DBConfig)service_accessor.getConfig(), service_accessor);

        try
        {
            physRes = physResStorage.getPhysicalResource(m_identifier, service_accessor);
            // The resource loaded by the previous line is handed to the values storage, which
            // receives the same object that this method then returns.
            physResValuesStorage.getPhysicalResourceVals(physRes, service_accessor);
        }
        catch (SQLException e)
        {
            // The SQL error is logged through the service first, then rethrown as a
            // TransformerException carrying its message.
            service_accessor.log(e);
            throw new TransformerException("ErrorMessages", e.getMessage());
        }
        return (Transferable)physRes;
    }

    /**
     * Marshal GetPhysicalResourceCommand object to output stream.
     *
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);

        trcp.sendTransferable(m_identifier);
    }

    /** print contents.
     * @param tablevel <code>int</code>
     */
    public void print(int tablevel)
    {
        super.print(tablevel);
        printObject(tablevel, "PhysicalResource identifier:", m_identifier);
    }

    /**
     * Unmarshal GetPhysicalResourceCommand object from input stream.
     *
     */
    public void unmarshal(TRCP trcp, File tmpdir) throws Exception
    {
        super.unmarshal(trcp, tmpdir);

        m_identifier = (Identifier)trcp.receiveTransferable(tmpdir);
    }
    
    public Transferable execute() throws TransformerException
    {
        return null;
    }

}
