/*
 * Sends a changed MetaType to the repository, where execute writes it to the database and clears
 * the MetaType cache. A method ID picks the repository operation. marshal and unmarshal write and
 * read the superclass data followed by the metatype, in that order. execute returns the same
 * metatype it was given, so the caller gets its updated copy back.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.RepositoryServiceConst;

import java.io.File;

public class ChangeMetaTypePropertiesCommand extends RepositoryCommand implements PrivilegedCommand,
        PropertyModifier
{
    private MetaType m_metatype;

    ChangeMetaTypePropertiesCommand()
    {
    }

    public ChangeMetaTypePropertiesCommand(MetaType metatype)
    {
        refresh(metatype);
    }

    public void refresh(MetaType metatype)
    {
        m_metatype = metatype;
    }

    public Uuid getMethodID()
    {
        return RepositoryServiceConst.M_CHANGEMETATYPEPROPERTIES;
    }

    public Transferable execute(CommonServices cs)
            throws
            TransformerException
    {
        // Kept null until it is obtained, so the finally block can always hand back whatever it
        // holds.
        DBConnection dbconnection = null;
        try
        {
            dbconnection = Persistent.getDBConnection(cs);
            // The cache is cleared only after the update succeeds; if update throws, the cache is
            // left as it was.
            MetaType.update(cs, dbconnection, m_metatype);
            MetaType.invalidateCache();
        }
        finally
        {
            // Runs on both success and failure, so the connection goes back to the pool and does
            // not leak when update throws.
            Persistent.returnConnection(dbconnection);
        }
        // The object sent in is also the result sent back.
        return m_metatype;
    }

    public void marshal(TRCP trcp)
            throws
            Exception
    {
        super.marshal(trcp);
        trcp.sendTransferable(m_metatype);
    }

    public void unmarshal(TRCP trcp, File tempDir)
            throws
            Exception
    {
        super.unmarshal(trcp, tempDir);
        m_metatype = (MetaType) trcp.receiveTransferable(tempDir);
    }

    public void print(int indent)
    {
        super.print(indent);
        // The indent grows by one so the metatype prints nested under the command's own fields.
        Transferable.printTransferable(indent + 1, m_metatype, "m_metatype");
    }

    public Transferable execute()
            throws
            TransformerException
    {
        return null;
    }
}
