/*
 * Link type for a job that adds no state of its own; marshal, unmarshal and print delegate to the
 * superclass, so its wire format is that of MiniVersionedProgramCollectionLink.
 */
package com.garsaza.transformer;

import java.io.File;

public class MiniBrioQueryJobLink extends MiniVersionedProgramCollectionLink
{
    private static String className = "MiniBrioQueryJobLink";

    MiniBrioQueryJobLink()
    {
        super();
    }

/**
 *==================================================
 *
 * Marshalling routines
 *
 *==================================================
 */

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
    }

    public void unmarshal(TRCP trcp, File tempdir) throws Exception
    {
        super.unmarshal(trcp, tempdir);
    }

    public void print(int indent)
    {
        super.print(indent);
    }

}
