/*
 * A repository command that fetches the stored exception information for one CVersion. The public
 * constructor or refresh sets the version, and marshal and unmarshal carry it across. On the
 * executing side, execute hands it to an ExceptionInfoStorage built on the same services.
 */
package com.garsaza.transformer;

import java.io.File;

public class GetExceptionsCommand extends RepositoryCommand
{
    /**
     * The package-private constructor leaves this null until unmarshal fills it.
     */
    private CVersion m_version;

    /***** constructor *****/
    GetExceptionsCommand () { }

    /***** constructor *****/
    public GetExceptionsCommand (CVersion version)
           throws BadParameterException
    {
	refresh (version);
    }

    /***** refresh *****/
    public void refresh (CVersion version)
           throws BadParameterException
    {
        // Refusing null here keeps execute from passing a missing version on to
        // fetchExceptionInfo.
        if (version == null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_VERSION_CANNOT_BE_NULL);

	m_version = version;
    }

    /***** execute *****/
    public Transferable execute (CommonServices gs) throws TransformerException
    {
        ExceptionInfoStorage eis = new ExceptionInfoStorage(gs);

	return eis.fetchExceptionInfo (m_version);
    }

    /***** execute *****/
    public Transferable execute () throws TransformerException
    {
	return null;
    }

    /***** marshal *****/
    public void marshal (TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        // The version follows the superclass fields, and unmarshal must read it back in that same
        // order.
        trcp.sendTransferable (m_version);
    }

    /***** unmarshal *****/
    public void unmarshal (TRCP trcp, File unpack_location) throws Exception
    {
        super.unmarshal(trcp, unpack_location);
        m_version = (CVersion)trcp.receiveTransferable(unpack_location);
    }

    /***** print *****/
    public void print (int indent)
    {
        super.print(indent);
        Transferable.printTransferable (indent+1, m_version, "m_version");
    }

}
