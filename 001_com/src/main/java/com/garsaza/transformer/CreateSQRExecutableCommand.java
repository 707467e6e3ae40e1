package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Command to create an SQRExecutable Transferable.
*/
public class CreateSQRExecutableCommand extends NameServerCommand 
    implements PrivilegedCommand
{
    /**
     * Field order here matches the order marshal writes and unmarshal reads.
     */
    private Host        	m_host;
    private SQRProduct  	m_sqr_product;
    private String      	m_sqrdir;
    private String      	m_sqrpath;
    private String      	m_app_username;
    private String      	m_app_groupname;

    /* Empty constructor */
    CreateSQRExecutableCommand()
    {
    }

    /** Constructor */
    public CreateSQRExecutableCommand(Host        host,
			SQRProduct  sqr_product,
			String      sqrdir,
			String      sqrpath,
			String      app_username,
			String      app_groupname)
    {
        // Delegates to refresh so construction and reuse set the same fields.
        refresh(host, sqr_product, sqrdir, sqrpath, app_username, app_groupname);
    }

    /**
     * Overwrite the data in this command.  
     */
    public void refresh(Host        host,
			SQRProduct  sqr_product,
			String      sqrdir,
			String      sqrpath,
			String      app_username,
			String      app_groupname)
    {
        // SQRExecutable fields
        m_host         = host;
        m_sqr_product  = sqr_product;
        m_sqrdir       = sqrdir;
        m_sqrpath      = sqrpath;
        m_app_username = app_username;
        m_app_groupname = app_groupname;
    }

    /**
     * Get this command's method id.
     */
    public Uuid getMethodID()
    {
    	return NamingServiceConst.M_CreateSQRExecutable;
    }

    /**
     * Execute this command. Stores SQRExecutable to the namespace.
     */
    public Transferable execute(CommonServices ss) 
    	throws TransformerException
    {
	// The executable is built with an Identifier made from null, not from any field of this
	// command.
	SQRExecutable se = new SQRExecutable(new Identifier(null),
	    m_host,
	    m_sqr_product,
	    m_sqrpath,
	    m_sqrdir,
	    m_app_username,
	    m_app_groupname);
    	// Stored before any agent is notified; if store throws, no agent is told to refresh.
    	se.store(ss);

	// Tell the JobFactories on the executable's host and all
	// ServiceBrokers to refresh their agent configuration.
	try {
	    // Failures here do not fail the command. A ConnectionException is dropped silently, a
	    // TransformerException is only logged, and the stored executable is still returned.
	    ResultVector active = (ResultVector)
		    new ListServiceAgentInstancesCommand().execute(ss);
	    for (int i = 0; i < active.size(); i++) {
		ServiceAgentInstance sai =
		    (ServiceAgentInstance)active.elementAt(i);
		// A JobFactory is notified only when its address equals this executable's host address.
		// ServiceBrokers are always notified, on any host.
		if (sai instanceof JobFactoryInstance &&
		    sai.getInetAddress().equals(m_host.getHostAddress()))
		    ss.submit(new UpdateAgentConfigurationCommand(), sai);
		else if (sai instanceof ServiceBrokerInstance)
		    ss.submit(new UpdateAgentConfigurationCommand(), sai);
	    }
	} catch (ConnectionException ce) {}
	catch (TransformerException te)
	{
	    ss.log(te);
	}

	return se;
    }

    /**
     * Store the data in this command to the given trcp object.
     * 
     * @param trcp The object to which this command is marshalled.
     */
    public void marshal(TRCP trcp) throws Exception
    {
	// Superclass data goes first. The order below must match unmarshal exactly: host, product,
	// then the four strings.
	super.marshal(trcp);

	// Marshal the fields.
	trcp.sendTransferable(m_host);
	trcp.sendTransferable(m_sqr_product);
	trcp.sendString(m_sqrdir);
	trcp.sendString(m_sqrpath);
	trcp.sendString(m_app_username);
	trcp.sendString(m_app_groupname);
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
	m_host         = (Host)       trcp.receiveTransferable(tempDir);
	m_sqr_product  = (SQRProduct) trcp.receiveTransferable(tempDir);
	m_sqrdir       = trcp.receiveString();
	m_sqrpath      = trcp.receiveString();
	m_app_username = trcp.receiveString();
	m_app_groupname = trcp.receiveString();
    }

    	/**
     	* Print this transferable to standard out, for debugging.
     	* 
     	* @param indent Number of indentations to print
     	*/
    public void print(int indent)
    {
	super.print(indent);

	Transferable.printLine(indent, "SQR directory:", m_sqrdir); 
	Transferable.printLine(indent, "SQR path:", m_sqrpath);
	Transferable.printLine(indent, "App user name:", m_app_username);
	Transferable.printLine(indent, "App group name:", m_app_groupname);
	Transferable.printTransferable(indent + 1, m_host, "m_host");
	Transferable.printTransferable(indent + 1, m_sqr_product, "m_sqr_product");
    }

    /**
     * Only use for debuging. 
    */
    public Transferable execute() throws TransformerException
    {
	// Builds sample objects in memory only; nothing is stored and no services are needed.
	Identifier engineId = new Identifier("e1");
	Identifier platformId = new Identifier("pl1");
	Identifier hostId = new Identifier("h1");
	Identifier productId = new Identifier("p1");

        /*Generate a database */

        Identifier id1 = new Identifier("db1");
	Database database = new Database(id1, "ORACLE", "An Oracle database");

	/* Generate an engine */

	SQRVersion version = new SQRVersion4_0();
	SQREngine engine = new SQREngine(engineId, database, version, "SQR 4.0 for Oracle");

	// If the lookup fails, ip stays null and the sample Host is built with a null address.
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
	SQRProduct sqr_product = new SQRProduct(productId, engine, platform, "Product 1");
	SQRExecutable se =  new SQRExecutable(new Identifier("se1"),
					host,
					sqr_product,
					"/sqr/bin",
					"/sqr/workbench/bin",
					"username",
					"userpass");
	return se;
    }
}
