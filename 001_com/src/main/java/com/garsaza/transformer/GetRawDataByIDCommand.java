package com.garsaza.transformer;

import java.io.File;

/**
 * get data for a data container.
 */
class GetRawDataByIDCommand extends RepositoryCommand implements TransformerCommand
{

    private Identifier m_identifier;

    GetRawDataByIDCommand()
    {

    }

    /**
     * Standard constructor.
     * 
     * @param p_identifier
     *            <code>Identifier</code> identifyier of RawDataFile to
     *            retrieve
     */
    GetRawDataByIDCommand(Identifier p_identifier)
    {
        refresh(p_identifier);
    }

    /**
     * 
     * @param p_identifier
     *            <code>Identifier</code> identifyer of RawDataFile to
     *            retrieve
     */
    void refresh(Identifier p_identifier)
    {
        // No null check is made. marshal sends whatever value is stored.
        m_identifier = p_identifier;
    }

    /**
     * Get named data result object for the file named by the
     * <code>transformer_file</code> system property. The data stream will
     * be contained in a <code>NamedResultInputStream</code> object.
     * 
     * @return Transferable A named data result object
     * @exception TransformerException
     *                Thrown if any exception occurs during processing.
     * @see com.garsaza.transformer.NamedResultInputStream
     */
    public Transferable execute() throws TransformerException
    {

        // create a file object required by the NamedResultInputStream cons.
        NamedResultInputStream namedResultInputStream = null;

        // get the file name
        String absolute_url = System.getProperty("transformer_file");

        // check null
        if (absolute_url == null)
        {
            // A missing transformer_file property is reported to the caller as a
            // TransformerException.
            System.out.println("Error: transformer_file property must be set");
            throw new TransformerException("Error: transformer_file property must be set");
        }

        // create file
        File file = new File(absolute_url);

        // check file
        if (!file.canRead())
        {
            // An unreadable file is also reported as a TransformerException. m_identifier plays no part in
            // choosing the file.
            System.out.println("Error: unable to read " + absolute_url);
            throw new TransformerException("Error: unable to read " + absolute_url);
        }

        // construct named data stream.
        namedResultInputStream = new NamedResultInputStream("filename.x", file);
        // The client filename is always "filename.x", whatever file is served.
        return namedResultInputStream;
    }

    /**
     * Get named data result object for the file named by the
     * <code>transformer_file</code> system property. The data stream will
     * be contained in a <code>NamedResultInputStream</code> object.
     * 
     * @param service_accessor
     *            associated with the server implementation.
     * @return Transferable A named data result object
     * @exception TransformerException
     *                Thrown if any exception occurs during processing.
     * @see com.garsaza.transformer.NamedResultInputStream
     */
    public Transferable execute(CommonServices service_accessor) throws TransformerException
    {

        // create a file object required by the NamedResultInputStream cons.
        NamedResultInputStream namedResultInputStream = null;

        // get the file name
        String absolute_url = System.getProperty("transformer_file");

        // check null
        if (absolute_url == null)
        {
            // This behaves the same as execute(). service_accessor is not used.
            System.out.println("Error: transformer_file property must be set");
            throw new TransformerException("Error: transformer_file property must be set");
        }

        // create file
        File file = new File(absolute_url);

        // check file
        if (!file.canRead())
        {
            System.out.println("Error: unable to read " + absolute_url);
            throw new TransformerException("Error: unable to read " + absolute_url);
        }

        // construct named data stream.
        namedResultInputStream = new NamedResultInputStream("filename.x", file);
        return namedResultInputStream;
    }

    /** marshal to output stream. */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        try
        {
            trcp.sendTransferable(m_identifier);
        }
        catch (Exception e)
        {
            // The message is printed to stderr, and the exception is still rethrown to the caller.
            System.err.println(e.getMessage());
            throw e;
        }

    }

    /** unmarshal from input stream. */
    public void unmarshal(TRCP trcp, File tmpdir) throws Exception
    {
        super.unmarshal(trcp, tmpdir);
        try
        {
            // The identifier is read at the same position marshal sent it.
            m_identifier = (Identifier) trcp.receiveTransferable(tmpdir);
        }
        catch (Exception e)
        {
            System.err.println(e.getMessage());
            throw e;
        }
    }

}
