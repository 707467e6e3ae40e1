/*
 * Holds one agent instance's record: a unique name, host address, listening port and service type,
 * on top of the Persistent identifier. A record is filled either from a database row by populate
 * or from a TRCP stream by unmarshal. marshal writes the fields in the same order that unmarshal
 * reads them. Subclasses supply connect.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

public abstract class ServiceAgentInstance extends Persistent 
{
    /**m_name
     * Unique name of instance
     * 
     **/
    private     String          m_name;
    
    /**m_addr
     * InetAddress of host
     * 
     **/
    private InetAddress     m_addr;

    /**m_port
     * port that instance is listening on
     * 
     **/
    private int             m_port;

    private ServiceType    m_service_type;


    ///////////////////////////////////////////////////////////////////////
    ///////////// CONSTRUCTORS  ////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////
    ServiceAgentInstance() 
    {
    
    }

	abstract ServiceAgent connect(SAConfig p_data) throws TransformerException;
    
    /**
     * The identifier goes to Persistent; the rest is stored as given.
     */
    ServiceAgentInstance(Identifier p_id, String p_name, 
            InetAddress p_addr, int p_port, ServiceType p_service_type) 
    {
        super(p_id);
        this.m_name = p_name;
        this.m_addr = p_addr;
        this.m_port = p_port;
        this.m_service_type = p_service_type;


    }

    /**
     * The parameter type is ServiceAgentInstance, so this overloads Object.equals rather than
     * overriding it; only the names are compared.
     */
    boolean equals(ServiceAgentInstance p_si) 
    {
        return (this.m_name.equals(p_si.m_name)) ;

    }

    public String getName(){return m_name;}
    
    public InetAddress getInetAddress(){return m_addr;}
    public int getPort(){return m_port;}
    public ServiceType getServiceType(){return m_service_type;}

  
    /**
     * marshal
     * @param p_trcp TRCP
     */
    public void marshal(TRCP p_trcp) throws Exception 
    {
        // Persistent's fields are sent first, then name, address, port and type; unmarshal must
        // read them back in exactly this order.
        super.marshal(p_trcp);

        p_trcp.sendString(m_name);
        p_trcp.sendInetAddress(m_addr);
        p_trcp.sendinteger(m_port);

        p_trcp.sendTransferable(m_service_type);
    
    }

    /**
     * unmarshal
     * @param p_trcp TRCP
     * @param p_tmpdir File
     */
    public void unmarshal(TRCP p_trcp, File p_tmpdir) throws Exception 
    {
        super.unmarshal(p_trcp, p_tmpdir);

        m_name = p_trcp.receiveString();
        m_addr = p_trcp.receiveInetAddress();
        m_port = p_trcp.receiveinteger();

        // The service type arrives as a Transferable and is cast back; p_tmpdir is passed on for
        // the receive.
        m_service_type = (ServiceType)p_trcp.receiveTransferable(p_tmpdir);

    
    }

    void populate(CommonServices p_cs, DBConnection p_dbc,AgentConfigQueryResult  p_rs
				  , ServiceType p_service_type)
		throws TransformerException
    {
        // The identifier comes from the row's agent id, and the address comes from the Host record
        // looked up by the row's host id over p_dbc.
        setIdentifier(p_rs.getAgentID() );

        m_addr = (Host.get(p_dbc, p_rs.getHostID())).getHostAddress();

        this.m_name = p_rs.getName();
        this.m_port = p_rs.getPort();
        this.m_service_type = p_service_type;

    }

    /**
     * print
     * @param p_indent_level int
     */
    public void print(int p_indent_level) 
    {
        super.print(p_indent_level);
        Transferable.printLine(p_indent_level, "Service Agent Instance Name:", m_name);
        Transferable.printLine(p_indent_level, "Port:", Integer.toString(m_port) );
        Transferable.printLine(p_indent_level, "Address:", m_addr.getHostAddress() );


        // The service type is printed one indent level deeper than this instance's own lines.
        Transferable.printTransferable(p_indent_level + 1, m_service_type, "m_service_type");

    }
    
}
