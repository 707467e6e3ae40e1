/*
 * Command whose execute(services) calls Performance.discard() and returns null; execute() just
 * returns null.
 */
package com.garsaza.transformer;

class DiscardPerfCommand extends ServiceAgentCommand implements NoShip
{

   public Transferable execute() throws TransformerException
   {
      return null;
   }

   public Transferable execute( CommonServices services )
   {
      Performance.discard();
      return null;
   }

}
