/*
 * Reads the publishing effective date from the publish log storage and returns it wrapped in an
 * EffectiveDate. The command has no fields of its own, so marshal, unmarshal and print only
 * delegate to the superclass.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/**
 * Gets the publishing effective date.
 */
public class GetPublishingEffectiveDateCommand extends RepositoryCommand
{

    /**
     * Construct GetPublishingEffectiveDateCommand object.
     *
     */
    public GetPublishingEffectiveDateCommand()
    {
    }

    public Transferable execute(CommonServices serverAccessor) throws TransformerException
    {
        Date effectiveDate;
        // A new storage object is created on each call, built from the service accessor.
        effectiveDate = new PublishLogEffectiveDateStorage(serverAccessor).getEffectiveDate();
        return new EffectiveDate(effectiveDate);
    }

    /**
     * Marshal to output stream.
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
    }

    /**
     * unmarshal from input stream.
     */
    public void unmarshal(TRCP trcp, File tmpdir) throws Exception
    {
        super.unmarshal(trcp, tmpdir);
    }

    /**
     * print contents.
     */
    public void print(int tablevel)
    {
        super.print(tablevel);
    }
    
    /**
     * The no-argument form reads nothing and always returns null.
     */
    public Transferable execute() throws TransformerException
    {
        return null;
    }    

}
