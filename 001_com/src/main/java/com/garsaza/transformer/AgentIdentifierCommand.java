/*
 * Records the name of the agent that created a command, ships it with the wrapped Command, and
 * applies it to the running TThread while that command executes. The constructor reads the name
 * from the creating thread. execute(cs) sets the name on the current TThread, runs the wrapped
 * command, and clears the name in a finally block, so the name is cleared even if the command
 * throws. marshal and unmarshal must keep the same order: parent fields, agent name, then command.
 */
package com.garsaza.transformer;

import java.io.File;

// Wraps a command so that it runs under the name of the agent that created it.

class AgentIdentifierCommand extends ServiceAgentCommand
{
    public AgentIdentifierCommand()
    {
    }

    public AgentIdentifierCommand(Command command)
    {
	m_command = command;
	Thread thread = Thread.currentThread();

	// A TThread can supply its common services, so take the agent name from
	// their config; otherwise fall back to the thread name.

	if (thread instanceof TThread) 
	    m_agentName = ((TThread)thread).getCommonServices().getConfig().getName();
	else
	    m_agentName = thread.getName();
    }

    public Transferable execute()
    {
	// Only execute(cs) runs the wrapped command; this overload returns null without touching it.
	return null;
    }

    public Transferable execute(CommonServices cs) throws TransformerException
    {
	//
	// Set the stored agent name on the current thread while the
	// contained Command runs.
	//
	TThread thread = null;
	if (Thread.currentThread() instanceof TThread)
	{
	    thread = (TThread)(Thread.currentThread());
	    thread.setAgentName(m_agentName);
	}
	else
	{
	    // On a plain Thread a stack trace is printed, but the wrapped command still runs, with no
	    // agent name set.
	    Thread.dumpStack();
	}
	Transferable retVal;
	try
	{
	    retVal = m_command.execute(cs);
	}
	finally
	{

	    // clear the agent name when we're done.
	    if (thread != null)
		thread.setAgentName(null);
	}
	
	return retVal;
    }


    //////////////////////////////////////////////////////////////////////////
    // Marshalling Code.

    public void marshal(TRCP p) throws Exception
    {
	super.marshal(p);

	p.sendString(m_agentName);
	p.sendTransferable(m_command);
    }

    public void unmarshal(TRCP p, File unmarshalDir) throws Exception
    {
	super.unmarshal(p, unmarshalDir);

	m_agentName = p.receiveString();
	m_command = (Command)p.receiveTransferable(unmarshalDir);
    }

    public void print(int nLevel)
    {
	super.print(nLevel);
	Transferable.printLine(nLevel, m_agentName, "agentName");
	Transferable.printTransferable(nLevel + 1, m_command, "m_command");
    }

    private Command	    m_command;
    private String m_agentName;
}
