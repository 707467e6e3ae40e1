/*
 * Describes the repository service type: its command class, its command name and the agent type
 * "Repository". Static accessors let RepositoryConfig, RepositoryAgentImpl and others read these
 * without an instance. It adds no fields of its own to the wire form, so marshal and unmarshal
 * only defer to ServiceType.
 */
package com.garsaza.transformer;

import java.io.File;

public class Repository extends ServiceType
{
    static String CMD_CLASS = "com.garsaza.transformer.RepositoryCommand";
    static String STR = "RepositoryCommand";
    private static Class m_cmd_class;

    /**
     * Resolves the command class once, when the class is loaded. If the lookup throws, only the
     * message is printed and m_cmd_class stays null, so both getters then return null.
     */
    static
    {
        try
            {
                m_cmd_class = Class.forName( CMD_CLASS);
            }
        catch ( Exception e)
            {
                System.out.println( e.getMessage());
            }
    }

    /**
     * Every instance hashes to the same value, which is taken from the constant command name.
     */
    public int hashCode()
    {
        return STR.hashCode();
    }

    protected Class getCommandClass()
    {
        return m_cmd_class;
    }

    protected static Class getCommandClassStatic()
    {
        return m_cmd_class;
    }

    public static String AGENT_TYPE = "Repository";

    public String getSAType()
    {
        return AGENT_TYPE;
    }

    protected static String getSATypeStatic()
    {
        return AGENT_TYPE;
    }

    public void marshal( TRCP out) throws Exception
    {
        super.marshal( out);
    }

    public void unmarshal( TRCP in, File temp_dir) throws Exception
    {
        super.unmarshal( in, temp_dir);
    }

    public void print( int indent)
    {
        Transferable.printLine( indent, "----- Repository -----");
        Transferable.printLine( indent, "Static Command class:", CMD_CLASS);
        Transferable.printLine( indent, "Static Command type:", STR);
        Transferable.printLine( indent, "Static Agent type:", AGENT_TYPE);
    }

} // END OF Repository
