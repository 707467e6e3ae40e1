/*
 * A command with no fields of its own: run on a service agent it clears the MetaType cache through
 * MetaType.invalidateCache and returns null, while the no-argument execute does nothing.
 */
package com.garsaza.transformer;

/**
 * Invalidates the MetaType cache on the service agent that executes it.
 */

public class InvalidateMetaTypeCacheCommand
    extends ServiceAgentCommand
    implements TransformerCommand
{

    // Constructor
    public InvalidateMetaTypeCacheCommand() {}

    /**
     * Execute this command on the local service agent.
     * @param serviceAgentServices services from the service agent itself.
     * @return null
     */
  public Transferable execute(CommonServices serviceAgentServices) throws TransformerException
  {
    MetaType.invalidateCache();
    return null;
  }

  public Transferable execute() throws TransformerException
  {
    return null;
  }
}
