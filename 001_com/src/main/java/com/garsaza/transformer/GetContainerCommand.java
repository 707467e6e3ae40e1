/*
 * Builds a repository command that names a container by UUID string or Uuid object, with an
 * optional version number and container class, and fetches it through ContainerCache when executed
 * with CommonServices. Each constructor passes its input to a refresh overload that checks it
 * before storing it, so the fields are set only after the checks pass. marshal and unmarshal write
 * and read the same three fields in the same order after the superclass data, so both sides must
 * keep that order.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;

/**
Affords the ability to use either UUIDs or Identifiers.
<p>
 * Retrieves a container from a repository given its identifier.
 */

public class GetContainerCommand extends RepositoryCommand
{
    /**
     * Used as the first message argument when a null UUID is reported.
     */
    private static String className = "GetContainerCommand";


    private String m_uuid;

    /**
     * -1 means the latest version; refresh accepts only -1 or a positive number.
     */
    private int m_version_number;

    /**
     * Held as a class name string rather than a Class, so it can be sent by marshal as a string;
     * null means no class was requested.
     */
    private String m_containerClass = null;

    GetContainerCommand() { }

    public GetContainerCommand(String uuid)
        throws BadParameterException
    {
        refresh(uuid);
    }

    public void refresh(String uuid)
        throws BadParameterException
    {
        refresh(uuid, -1);
    }

    public GetContainerCommand(String uuid,
                               int version_number)
        throws BadParameterException
    {
        refresh(uuid, version_number);
    }

    public void refresh(String uuid,
                        int version_number)
        throws BadParameterException
    {
        if(uuid == null) {
            throw new BadParameterException(
                   "ErrorMessages", ErrorMessages.m_GENERIC_NULL, new Object [] {className, "UUID."});
        }

        // Rejects 0 and every negative other than -1: for example 0 or -2 throw, while -1 and 3
        // pass.
        if(version_number <= 0 && version_number != -1) {
            throw new BadParameterException(
                   "ErrorMessages", ErrorMessages.m_ERROR_VERSION_NUMBER);
        }

        m_uuid = uuid;
        m_version_number = version_number;
    }

    public GetContainerCommand(Uuid uuid)
        throws BadParameterException
    {
        refresh(uuid);
    }

    public GetContainerCommand(Uuid uuid, Class containerClass)
        throws BadParameterException
    {
        refresh(uuid);
        setContainerClass(containerClass);
    }

    public void refresh(Uuid uuid)
        throws BadParameterException
    {
        if(uuid == null) {
              throw new BadParameterException(
                   "ErrorMessages", ErrorMessages.m_GENERIC_NULL, new Object [] {className, "UUID."});
        }

        // A Uuid carries no version here, so the latest (-1) is requested.
        m_uuid = uuid.toString();
        m_version_number = -1;
    }

    public void setContainerClass(Class containerClass) {
        if (containerClass != null)
          m_containerClass = containerClass.getName();
        else
          m_containerClass = null;
    }

    /**
     * Turns the stored name back into a Class at call time; returns null when no class is set or
     * the class cannot be loaded.
     */
    public Class getContainerClass(String s) {
        if (m_containerClass != null) {
            try {
                return Class.forName(m_containerClass);
            } catch (ClassNotFoundException ex) {
                return null;
            }
        }
        return null;
    }

    public Transferable execute(CommonServices commonServices)
                 throws TransformerException {
        // Passes the stored fields to ContainerCache as they are, including -1 for the latest
        // version and a possibly null class name.
        return ContainerCache.get(
                               commonServices,
                               m_uuid,
                               m_version_number,
                               m_containerClass
                              );
    }

    public void marshal(TRCP trcp)
        throws Exception
    {
        super.marshal(trcp);

        trcp.sendString(m_uuid);
        // Order must match unmarshal: UUID, version, class name.
        trcp.sendinteger(m_version_number);
        trcp.sendString(m_containerClass);
    }

    public void unmarshal(TRCP trcp, File dir)
        throws Exception
    {
        super.unmarshal(trcp, dir);

        m_uuid = trcp.receiveString();
        m_version_number = trcp.receiveinteger();
        m_containerClass = trcp.receiveString();
    }

    public void print(int level)
    {
        super.print(level);

        printLine(level, "UUID: ", m_uuid);
        printLine(level, "Container Class: ", m_containerClass);
	printObject(level, "m_version_number: ", new Integer(m_version_number));
    }

    public Transferable execute() throws TransformerException {
        return (Transferable) null;
    }
}
