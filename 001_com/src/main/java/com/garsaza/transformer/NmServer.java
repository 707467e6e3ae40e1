/*
 * Describes the NameServer service agent type. A static initializer resolves the command class
 * named by CMD_CLASS once, and both the instance and static accessors hand back that same Class
 * and the AGENT_TYPE string. Marshalling adds nothing to what ServiceType sends, so the wire form
 * matches the superclass. Hashing is keyed on the STR constant, so every instance hashes alike.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * The service agent representation of a <code>NameServer</code>
 * service agent.
 */
public class NmServer extends ServiceType{

    /* The classname of the command that starts this service */
    static String CMD_CLASS = "com.garsaza.transformer.NameServerCommand";
    /* Static ID for the NameServerCommand -- used when sending
           messages between agent and commander. Kind of like
           a const unique number. */
    static String STR = "NameServerCommand"; 
    /**
     * Set once by the static initializer. It stays null if loading CMD_CLASS fails, and then both
     * getCommandClass and getCommandClassStatic return null.
     */
    private static Class m_cmd_class;

    /* The service type NameServer. (String constant containing
       the name of the service */
    public static String AGENT_TYPE = "NameServer";

    static {
        // A load failure is only printed to standard output, so class initialization still
        // completes and callers must cope with a null command class.
        try {
            m_cmd_class = Class.forName(CMD_CLASS);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Returns the hash code of this object.
     *
     * @return The hash code of this object.
     */
    public int hashCode() {
        // Derived from the STR constant rather than from any instance state, so all instances
        // share one hash code.
        return STR.hashCode();
    }

    /**
     * Returns the class of the command which starts this agent/service.
     *
     * @return the class of the command which starts this agent/service.
     */
    protected Class getCommandClass() {
        return m_cmd_class;
    }

    /**
     * Returns the class of the command which starts this agent/service.
     *
     * @return the class of the command which starts this agent/service.
     */
    protected static Class getCommandClassStatic() {
        return m_cmd_class;
    }

    /**
     * Retrieves the type of this object.
     *
     * @return The type of this object.
     */
    public String getSAType() {
        return AGENT_TYPE;
    }

    /**
     * Retrieves the type of this object.
     *
     * @return The type of this object.
     */
    protected static String getSATypeStatic() {
        return AGENT_TYPE;
    }

    /**
     * Marshals this object to TRCP.
     *
     * @param trcp The TRCP object containing connectivity to the source.
     * @exception Exception If a error occurs during marshalling.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
    }

    /**
     * Unmarshals this object on TRCP.
     *
     * @param trcp The TRCP object containing connectivity to the source.
     * @param tmpdir Temporary directory used to process a file or stream of information
     * @exception Exception If a error occurs during unmarshalling.
     */
    public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
        super.unmarshal(trcp, tmpdir);
    }

    /**
     * Prints the object.
     *
     * @param level The level of indentation.
     */
    public void print(int level) {
        // Prints only the static constants, since the instance carries no state of its own here.
        Transferable.printLine(level, "----- NmServer -----");
        Transferable.printLine(level, "Static Command class:", CMD_CLASS);
        Transferable.printLine(level, "Static Command type:", STR);
        Transferable.printLine(level, "Static Agent type:", AGENT_TYPE);
    }

}
