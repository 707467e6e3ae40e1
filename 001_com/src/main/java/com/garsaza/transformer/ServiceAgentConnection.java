/*
 * Single-method contract that submits a service agent command and returns its reply.
 */
package com.garsaza.transformer;

public abstract interface ServiceAgentConnection
{
  public abstract Transferable submit(ServiceAgentCommand command)
    throws TransformerException;
}
