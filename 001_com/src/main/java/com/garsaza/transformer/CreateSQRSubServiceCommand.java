package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Command to create an SQRSubService Transferable.
*/
public class CreateSQRSubServiceCommand extends NameServerCommand 
	implements PrivilegedCommand
{
    /**
     * Set from the subservice_name argument of the constructor and refresh.
     */
    private String m_subservice_name;
    private SQREngine   m_sqr_engine;
    private DataSource  m_data_source;

    /** Empty constructor */
    CreateSQRSubServiceCommand()
    {
    }

    /** Constructor */
    public CreateSQRSubServiceCommand(String subservice_name, SQREngine engine, 
    				       DataSource source)
    {
        // Delegates to refresh so construction and reuse set the same fields.
        refresh(subservice_name, engine, source);
    }

    /**
     * Overwrite the data in this command.
     */
    public void refresh(String subservice_name, SQREngine engine, 
    				       DataSource source)
    {
	// SQR Sub Service data
	m_subservice_name = subservice_name;
	m_sqr_engine      = engine;
	m_data_source     = source;
    }

    /**
     * Get this command's method id.
     */
    public Uuid getMethodID()
    {
    	return NamingServiceConst.M_CreateSQRSubService;
    }

    /**
     * Execute this command. Stores SQRSubService to the namespace.
     */
    public Transferable execute(CommonServices ss) 
    	throws TransformerException
    {
	// Built with an Identifier made from null. Unlike the executable command, no agents are asked
	// to refresh afterwards.
	SQRSubService subservice = 
	    new SQRSubService(new Identifier(null),
			 m_subservice_name, m_data_source, m_sqr_engine);
  	subservice.store(ss);
	return subservice;
    }

    /**
     * Store the data in this command to the given trcp object.
     * 
     * @param trcp The object to which this command is marshalled.
     */
    public void marshal(TRCP trcp) throws Exception
    {
	// Order must match unmarshal: name, engine, then data source.
	super.marshal(trcp);

	// Marshal the fields.
	trcp.sendString(m_subservice_name);
    	trcp.sendTransferable(m_sqr_engine);
    	trcp.sendTransferable(m_data_source);
    }

    /**
     * Load this command's data from the given trcp object.
     * 
     * @param trcp The object from which this command is unmarshalled.
     */
    public void unmarshal(TRCP trcp, File tempDir) throws Exception
    {
	super.unmarshal(trcp, tempDir);

	// Unmarshal the fields.
	m_subservice_name = trcp.receiveString();
	m_sqr_engine      = (SQREngine) trcp.receiveTransferable(tempDir);
	m_data_source     = (DataSource) trcp.receiveTransferable(tempDir);
    }

    /**
     * Print this transferable to standard out, for debugging.
     * 
     * @param indent Number of indentations to print
     */
    public void print(int indent)
    {
	super.print(indent);
	Transferable.printLine(indent, "Subservice name:", m_subservice_name); 
	Transferable.printTransferable(indent + 1, m_sqr_engine, "m_sqr_engine");
	Transferable.printTransferable(indent + 1, m_data_source, "m_data_source");
    }

    /**
     * Only use for debuging. 
    */
    public Transferable execute() throws TransformerException
    {
	// Builds sample objects in memory only; nothing is stored.
	Identifier engineId = new Identifier("e1");
	Identifier platformId = new Identifier("pl1");
	Identifier hostId = new Identifier("h1");

        /*Generate a database */

        Identifier id1 = new Identifier("db1");
	Database database = new Database(id1, "ORACLE", "An Oracle database");

	/* Generate an engine */

	SQRVersion version = new SQRVersion4_0();
	SQREngine engine = new SQREngine(engineId, database, version, "SQR 4.0 for Informix");

	// If the lookup fails, ip stays null and the sample Host gets a null address.
	InetAddress ip = null;
	try {
	    java.net.InetAddress address = InetAddress.getByName("testhost.example");
	    ip = address;
	} catch (UnknownHostException uhe) 
	{
	    System.out.println("InetAddress creation failed");
	}
	Platform platform = new Platform(platformId, "SPARC", "Solaris 2.5", "Platform 1");
	Host host = new Host(hostId, "testhost.example", "corp.example", ip, platform); 
	DatabaseServer ds = new DatabaseServer(
				new Identifier("ds1"),
				"Oracle", 
				1500,
				host,
				database,
				"appuser",
				"apppass");
	DataSource source = new DataSource(
				new Identifier("ds1"),
				"PAYROLL", //data source name
				ds, //DatabaseServer database_server,
				"The Payroll Database" //String description)
				);
	return new	SQRSubService(new Identifier("SS1"),
				"PAYROLL", 
				source,
				engine);
    }

}
