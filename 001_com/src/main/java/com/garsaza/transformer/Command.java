/*
 * Base for command objects sent between agents. Each carries a prefetch advice that defaults to
 * FULL, a broadcast flag and the sender agent's identifier, and subclasses supply execute. marshal
 * writes the advice type, the flag and the sender after the superclass data, and unmarshal must
 * read them in that same order. getCommandClass walks a class's superclass chain to find the class
 * that extends Command directly.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.PrefetchAdvice;

import java.io.File;

/**
 * Commands are used to transfer a command object, and objects obtained
 * as a result of command object's execution.
 */
public abstract class Command extends Transferable implements Request{
    /**
     * Both class objects are loaded once in the static block below, and getCommandClass uses them
     * as its match and stop points.
     */
    private static Class m_cmd_class;
    private static Class m_obj_class;
    private PrefetchAdvice m_advice = PrefetchAdvice.FULL;
    /**
     * A broadcast command is meant for every agent of its type, not one; the sender agent's
     * uuid names the agent it came from.
     */
    protected boolean isBroadcast = false;
    /**
     * Null until setSenderAgent is called, and marshal sends it as a string either way.
     */
    private String m_sender_agent = null;

    static{
    	try{
		m_cmd_class = Class.forName("com.garsaza.transformer.Command");
		m_obj_class = Class.forName("java.lang.Object");
	    }catch (Exception e){
		System.out.println("Internal Error: "+e.getMessage());	
	    }
    }

    public abstract Transferable execute() throws TransformerException;
    
    public abstract Transferable execute(CommonServices cs) throws TransformerException;
    
    /**
     * The Command and its response have finished. This represents
     * a callback to the Command program so that it may cleanup.
     */
    public void cleanup() {}

    /**
     * Most Transferable objects return themselves when this method
     * is called, unless it is a proxy.
     */
    public Command getCommandObj() {
	return this;
    }

    /**
     * This is not a programmer call. It is used by the framework to
     * determine if standard access control is employed, or the
     * Commands provide their own implementation. By default, the
     * framework employs standard access control.
     */
    boolean stdAccessControl() {
	return true;
    }

    /**
     * Find the Command class of the specified Class. If the
     * class is not derived from Command, null is returned.
     * @return the class derived directly from Command, or null.
     */
    static Class getCommandClass (Class cls){
	// rc trails one step behind cls, so when cls reaches Command the class just below it is
	// returned. For C extends B extends Command, the loop sees B and then Command and returns B;
	// passing Command itself reaches Object first and gives null.
	Class rc = cls;
	while (cls != m_obj_class){
	    cls = cls.getSuperclass();
	    if (m_cmd_class.equals(cls))
		return rc;
	    rc = cls;
	}

	return null;
    }

    /**
     * Get the class of the Command.
     * @return a Command commandClass
     */
    public Class getCmdClass() {
	// Returns the runtime class, not the direct Command subclass that getCommandClass finds.
	return getClass();
    }

    /**
     *   Sets the advice of client to server, as how all objects
     *   that are part of a result object of the this Command should
     *   be provided by the server to client.
     *   @param advice the object prefetch advice
     */
    public void setAdvice(PrefetchAdvice advice)
    {
	m_advice = advice;
    }

    /**
     *   Gets the advice of client to server, as how all objects
     *   that are part of a result object of the this Command should
     *   be provided by the server to client.
     */
    public PrefetchAdvice getAdvice()
    {
	return m_advice;
    }

    public void setBroadcast(boolean broadcast)
    {
	isBroadcast = broadcast;
    }

    public boolean isBroadcast()
    {
	return isBroadcast;
    }

    public void setSenderAgent(String senderAgent)
    {
	m_sender_agent = senderAgent;
    }

    public String getSenderAgent()
    {
	return m_sender_agent;
    }

    /** 
     * Marshal the object
     * throws Exception 
     * @param  trcp The <code>TRCP</code> object that is to write to the socket
     * @see TRCP
     */
    public void marshal(TRCP trcp) throws Exception{	
	super.marshal(trcp);
	// The advice is sent as its type number and rebuilt on the other side with
	// PrefetchAdvice.findAdvice.
	trcp.sendinteger(m_advice.getType());
	trcp.sendboolean(isBroadcast);
	trcp.sendString(m_sender_agent);
    }

    /** 
     * UnMarshal the object
     * throws Exception 
     * @param  trcp The TRCP object that is to read from the socket
     * @param  dir The File object representing the client working directory
     */
    public void unmarshal(TRCP trcp, File dir) throws Exception{
	super.unmarshal(trcp, dir);
	// Fields are read in the order marshal wrote them: advice type, broadcast flag, sender agent.
	m_advice = PrefetchAdvice.findAdvice(trcp.receiveinteger()); 
	isBroadcast = trcp.receiveboolean();
	m_sender_agent = trcp.receiveString();
    }
}
// Command
