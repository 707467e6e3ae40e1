package com.garsaza.transformer;

/**
 * An interface that represents a service agent connectivity agent that is responsible for providing access to Job
 * Factory services.
 */
public interface SQRJobFactoryConnection extends ServiceAgentConnection
{

    /**
     * Submit the specified command.
     * 
     * @param cmd
     *            the command to submit
     * @exception TransformerException
     *                thrown on error
     */
    public abstract Transferable submit(JobFactoryCommand cmd) throws TransformerException;

}
