/*
 * Contract for a command that executes against CommonServices, travels over TRCP, and reports its
 * command class and Command object.
 */
package com.garsaza.transformer;

import java.io.File;

public interface Request
{
    public Transferable execute( CommonServices ds) throws TransformerException;

    public void marshal( TRCP out) throws Exception;

    public void unmarshal( TRCP in, File temp_dir) throws Exception;

    public Class getCmdClass();

    public void print();

    public Command getCommandObj();

} // END OF REQUEST
