/*
 * A service-agent command with no fields of its own that reports the TThread debug flag as a
 * string result; marshal, unmarshal and print only pass through to the superclass.
 */
package com.garsaza.transformer;

import java.io.File;

/**** GetDebugModeCommand ****/
public class GetDebugModeCommand extends ServiceAgentCommand
{

    /***** execute *****/
    public Transferable execute (CommonServices gs) throws TransformerException
    {
	// The boolean becomes the text "true" or "false", wrapped in a TransString.
	return new TransString (new Boolean (TThread.getDebug()).toString());
    }
 
    /***** execute *****/
    public Transferable execute () throws TransformerException
    {
	return null;
    }   

    /***** marshal *****/
    public void marshal (TRCP trcp) throws Exception
    {
	super.marshal (trcp);
    }

    /***** unmarshal *****/
    public void unmarshal (TRCP trcp, File unpack_location) throws Exception
    {
	super.unmarshal (trcp, unpack_location);
    }

    /***** print *****/
    public void print (int indent)
    {
	super.print (indent);
    }

}
