/*
 * A name-server command with no fields of its own that returns whatever DomainProperties builds
 * from the given common services; the no-argument execute returns null.
 */
package com.garsaza.transformer;

import java.io.File;

public class GetDomainPropertiesCommand extends NameServerCommand
{

    /***** execute *****/
    public Transferable execute (CommonServices gs) throws TransformerException
    {
	return DomainProperties.getDomainProperties (gs);
    }

    /***** execute *****/
    public Transferable execute () throws TransformerException { return null; }

    /***** marshal *****/
    public void marshal (TRCP trcp) throws Exception
    {
        // Only superclass state is written, so unmarshal reads back nothing more.
        super.marshal(trcp);
    }

    /***** unmarshal *****/
    public void unmarshal (TRCP trcp, File unpack_location) throws Exception
    {
        super.unmarshal(trcp, unpack_location);
    }

    /***** print *****/
    public void print (int indent)
    {
        super.print(indent);
    }

}
