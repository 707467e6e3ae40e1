/*
 * Carries a servlet's name, host, port, description and root to the name server. There, execute
 * builds a WebsqribeServlet from these values with no identifier, stores it through the services
 * object, and returns it. marshal and unmarshal move the fields in the same order, and the
 * client-side execute returns null.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

/**
 * Class CreateWebsqribeServletCommand
 */

public class CreateWebsqribeServletCommand extends NameServerCommand implements PrivilegedCommand {

    private String m_name;
    private String m_hostname;
    private String m_description;
    private String m_root;
    private int m_port;

    /**
     * Constructor.
     */

    CreateWebsqribeServletCommand() {
        super();
    }



    /**
     * Constructor.
     */

    public CreateWebsqribeServletCommand(String name, String hostname, int port, String description, String root) {
        refresh(name, hostname, port, description, root);
    }



    /**
     * Refresh the object
     */

    public void refresh(String name, String hostname, int port, String description, String root) {
        m_name = name;
        m_hostname = hostname;
        m_port = port;
        m_description = description;
        m_root = root;
    }


    /**
     * Return Method ID.
     */

    public Uuid getMethodID() {
        // The name service uses this identifier to route the command to its create-servlet method.
        return NamingServiceConst.M_CreateWebsqribeServlet;
    }


    /**
     * Command execution
     */

    public Transferable execute(CommonServices cs)
        throws TransformerException
    {
        WebsqribeServlet ws = new WebsqribeServlet(null, m_name, m_hostname, m_port, m_description, m_root);
        // The servlet is stored before it is returned, so the caller receives the object that was
        // saved.
        ws.store(cs);

        return ws;
    }


    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendString(m_name);
        // The send order (name, description, hostname, port, root) differs from the constructor's
        // parameter order, and unmarshal must read in this same sequence.
        trcp.sendString(m_description);
        trcp.sendString(m_hostname);
        trcp.sendinteger(m_port);
        trcp.sendString(m_root);
    }


    public void unmarshal(TRCP trcp, File binary_root) throws Exception {
        super.unmarshal(trcp, binary_root);
        m_name = trcp.receiveString();
        m_description = trcp.receiveString();
        m_hostname = trcp.receiveString();
        // The port is read fourth, after the hostname, matching marshal.
        m_port = trcp.receiveinteger();
        m_root = trcp.receiveString();
    }


    /**
     * debugging method
     */

    public void print(int indent) {
        super.print(indent);
        Transferable.printLine(indent, "Servlet name:", m_name);
        Transferable.printLine(indent, "Servlet hostname:", m_hostname);
        Transferable.printLine(indent, "Servlet port:", new Integer(m_port).toString());
        Transferable.printLine(indent, "Servlet description:", m_description);
        Transferable.printLine(indent, "Servlet root:", m_root);
    }


    /**
     * Client side command execution does nothing and returns null
     */

    public Transferable execute() throws TransformerException {
        return null;
    }

}
