/*
 * Registers a host with the naming service. refresh resolves the host name to an InetAddress as
 * soon as the command is filled, so an unknown name fails on the calling side before anything is
 * sent. On the server, execute builds a Host from the stored fields, stores it and returns it.
 * Only the domain, address and platform travel across the channel, and unmarshal rebuilds the host
 * name from the address.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class CreateHostCommand extends NameServerCommand
                               implements PrivilegedCommand {
    private String m_hostname;
    private String m_domain;
    private InetAddress m_ip_address;
    private Platform m_platform;

    /**
     Constructor for externalizable
     */
    CreateHostCommand() {
    }

    /**
     Constructor
     @param hostname host name
     @param domain domain name
     @param platform platform information
     @exception InvalidHostException host name is not valid
     */
    public CreateHostCommand(String hostname, String domain, Platform platform)
                   throws InvalidHostException {
        refresh(hostname, domain, platform);
    }
    /**
     refresh
     @param hostname host name
     @param domain domain name
     @param platform platform information
     @exception InvalidHostException host name is not valid
     */
    public void refresh(String hostname, String domain, Platform platform)
                   throws InvalidHostException {
        // The fields are assigned before the null check, so a refresh that throws still leaves the
        // new domain and platform in place.
        m_hostname = hostname;
        m_domain = domain;
        m_platform = platform;
        if (m_hostname == null) {
            throw new InvalidHostException("ErrorMessages", ErrorMessages.m_NULL_HOST_NAME);
        }

        try {
            // A literal IP string is parsed without a lookup; any other name is resolved, and a
            // name that cannot be resolved is reported as an invalid host.
            m_ip_address = InetAddress.getByName(m_hostname);
        } catch (UnknownHostException uhe) {
            throw new InvalidHostException("ErrorMessages", ErrorMessages.m_INVALID_HOST_IP);
        }
    }
    /**
     execute
     @return the stored host
     @exception TransformerException database error
     */
    public Transferable execute(CommonServices cservices)
                    throws TransformerException {
        // Checked again on the server side, because there the host name comes from unmarshal and
        // not from the constructor.
        if (m_hostname == null) {
            cservices.logDebug("Null hostname in CreateHostCommand");
            throw new TransformerException("ErrorMessages", ErrorMessages.m_NULL_HOST_NAME);
        }
        // The first Host argument is passed as null; the stored Host is returned as the command
        // result.
        Host host = new Host(null, m_hostname, m_domain, m_ip_address, m_platform);
        host.store(cservices);
        return host;
    }
    /**
     execute
     */
    public Transferable execute() throws TransformerException {
        return null;
    }
    /**
     getMethodID
     */
    public Uuid getMethodID() {
        // Selects the naming-service method that handles this command.
        return NamingServiceConst.M_CreateHost;
    }

    /**
     marshal this command
     @param trcp rpc channel to marshal this into.
     @exception Exception rpc exception
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        // m_hostname is not written; the receiver derives it from the address.
        trcp.sendString(m_domain);
        trcp.sendInetAddress(m_ip_address);
        trcp.sendTransferable(m_platform);
    }

    /**
     unmarshal this object
     @param trcp Channel to unmarshal from.
     @param tmpdir working directory.
     @exception Exception RPC exception
     */
    public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
        super.unmarshal(trcp, tmpdir);
        m_domain = trcp.receiveString();
        m_ip_address = trcp.receiveInetAddress();
        m_platform = (Platform)trcp.receiveTransferable(tmpdir);
        // getHostName may perform a reverse lookup. The host name seen on the receiving side can
        // therefore differ from the string the caller passed, for example a short name against its
        // fully qualified form.
        m_hostname = m_ip_address.getHostName();
    }
    public void print(int offset) {
        super.print(offset);
        Transferable.printLine(offset, "Hostname:", m_hostname);
        Transferable.printLine(offset, "Domain name:", m_domain);
        printObject(offset, "IP address:", m_ip_address);
        // The platform is printed one indentation level deeper than the host lines.
        Transferable.printTransferable(offset + 1, m_platform, "m_platform");
    }
}
