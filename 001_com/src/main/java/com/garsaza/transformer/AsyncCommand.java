/*
 * Declares a command that runs with the common services and returns a Transferable.
 */
package com.garsaza.transformer;

public 
interface AsyncCommand
{
    public Transferable execute(CommonServices commonservices) throws TransformerException;
}
