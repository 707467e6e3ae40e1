/*
 * Records that a job factory repository object runs on a given host, then tells the affected
 * service agents to reload their configuration. execute inserts the JFOceFile record first. It
 * then lists the running agent instances and submits an UpdateAgentConfigurationCommand to every
 * job factory instance on that host and to every service broker. A failure during notification
 * does not undo the insert, and the stored record is returned either way. The identifier travels
 * as a string and is rebuilt on receipt.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

public class CreateJFOceFileCommand extends NameServerCommand
                                    implements PrivilegedCommand
{
    private Identifier m_oce;
    private Host m_host;

    /**
     Constructor for externalizable
     */
    CreateJFOceFileCommand() {
    }

    /**
     Constructor
     @param oce job factory repository object identifier
     @param host host at which this oce will be run as job factory
     */
    public CreateJFOceFileCommand(Identifier oce, Host host) {
        refresh(oce, host);
    }
    /**
     refresh
     @param oce job factory repository object identifier
     @param host host at which this oce will be run as job factory
     */
    public void refresh(Identifier oce, Host host) {
        // No checks are made here, so null values are carried through; marshal handles a null
        // identifier explicitly.
        m_oce = oce;
        m_host = host;
    }

    /**
     getMethodID
     */
    public Uuid getMethodID() {
        return NamingServiceConst.M_CreateJFOceFile;
    }

    /**
     execute
     @return the stored JFOceFile
     @exception TransformerException database error
     */
    public Transferable execute(CommonServices cservices)
                    throws TransformerException {
        JFOceFileStorage storage = new JFOceFileStorage(cservices);
        JFOceFile jfoce = new JFOceFile(m_oce, m_host);
        // The record is stored before any agent is notified, so agents that reread their
        // configuration afterwards can see it.
        storage.insertOCEFile(jfoce, null);

        try {
            // The listing command runs in-process with the same services instead of being sent
            // over the channel.
            ResultVector instances =
                (ResultVector)new ListServiceAgentInstancesCommand().execute(
                        cservices);
            ServiceAgentInstance instance;
            for (int i=0; i<instances.size(); i++)
            {
                instance = (ServiceAgentInstance) instances.elementAt(i);
                // Job factories are matched by comparing the instance address with the host's
                // address; service brokers are notified whatever host they run on.
                if ((instance instanceof JobFactoryInstance)
                    && (instance.getInetAddress().equals(
                        m_host.getHostAddress())))
                    cservices.submit(new UpdateAgentConfigurationCommand(),
                            instance);
                else if (instance instanceof ServiceBrokerInstance)
                    cservices.submit(new UpdateAgentConfigurationCommand(),
                            instance);
            }
        } catch (ConnectionException ce) {
        } catch (TransformerException te) {
            // Other transformer errors are only logged, and a ConnectionException is dropped
            // without logging. Either way the loop stops at the first failure, so later instances
            // are not notified.
            cservices.log(te);
        }

        return jfoce;
    }
    /**
     execute
     */
    public Transferable execute() throws TransformerException {
        return null;
    }

    /**
     marshal this command
     @param trcp rpc channel to marshal this into.
     @exception Exception rpc exception
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        // A null identifier is sent as a null string, and unmarshal turns that back into null.
        if (m_oce == null)
            trcp.sendString(null);
        else
            trcp.sendString(m_oce.toString());

        trcp.sendTransferable(m_host);
    }

    /**
     unmarshal this object
     @param trcp Channel to unmarshal from.
     @param tmpdir working directory.
     @exception Exception RPC exception
     */
    public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
        super.unmarshal(trcp, tmpdir);
        String oce_string = trcp.receiveString();
        // A non-null string is parsed back into an Identifier; a null string restores a null
        // identifier.
        if (oce_string == null)
            m_oce = null;
        else
            m_oce = new Identifier(oce_string);

        // The host is read after the identifier, matching the order used by marshal.
        m_host = (Host)trcp.receiveTransferable(tmpdir);
    }
    public void print(int offset) {
        super.print(offset);
        Transferable.printLine(offset, "m_oce:", (m_oce == null) ?
                "null" : m_oce.toString());
        Transferable.printTransferable(offset + 1, m_host, "m_host");
    }
}
