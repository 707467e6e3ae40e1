/*
 * Client contract: submit a NameServerCommand, receive its Transferable result.
 */
package com.garsaza.transformer;

public interface NameServerConnection extends ServiceAgentConnection {
    public abstract Transferable submit (NameServerCommand m)
      throws TransformerException;
}
