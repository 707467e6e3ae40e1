/*
 * Extends AsyncCommand with accessors for a program's name and UUID, and a lookup of the program's
 * service agents through the common services.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 * An asynchronous command that describes a program and the service agents
 * it runs on.
 */

public interface AsyncJobFactoryCommand extends AsyncCommand
{
    public String getProgramName();

    public Vector getServiceAgents(CommonServices commonservices) throws TransformerException;

    public Identifier getProgramUUID();

}
