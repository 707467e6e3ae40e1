/*
 * Lists hosts through the name server. execute(CommonServices) delegates to Host.list, while the
 * no-argument execute builds a fixed ResultVector of three hosts. Marshalling adds no fields
 * beyond the superclass.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class ListHostsCommand extends NameServerCommand {

	/**
	 * 
	 * Constructor for ListHostsCommand.
	 */
	public ListHostsCommand() 
	{
		// refresh has an empty body, so construction sets no state.
		refresh();
	}

	/**
	 * 
	 * @return void
	 */
	void refresh() 
	{
	}

	/**
	 * 
	 * Lists active Hosts
	 * 
	 * 
	 * @param cs
	 * @return ResultVector of Host objects
	 * @exception DBConnectionException
	 * @exception TransformerException
	 */


	public Transferable execute( CommonServices cs) throws DBConnectionException, TransformerException
	{
		return Host.list(cs);
	}

	public void marshal(TRCP trcp) throws Exception
	{
   		super.marshal(trcp);
	}
	public void unmarshal(TRCP trcp,File file) throws Exception
	{
		super.unmarshal(trcp,file);
	}
	//----------------------------------------------------------------
	// Methods below generate dummy result set. for client testing

 	public Transferable execute() throws TransformerException
 	{
 		InetAddress a1= null, a2 =null, a3 = null;
 		ResultVector res = new ResultVector();
 		Platform p1, p2, p3;
 		Host h1, h2, h3;
 		// A failed lookup only prints a message. Any address not yet resolved stays null and is
 		// still handed to its Host.
 		try{
 		a1 = InetAddress.getByName("alpha");
 		a2 = InetAddress.getByName("beta");
 		a3 = InetAddress.getByName("delta");
		} catch(UnknownHostException e){
			System.out.println("InetAddress creation failed");
		}

 		// Platforms 1 and 2 share the same architecture and OS strings and differ only by
 		// identifier and description, so they remain separate entries.
 		p1 = new Platform(new Identifier("pl1"), "SPARC", "Solaris 2.5", "Platform 1");
 		p2 = new Platform(new Identifier("pl2"), "SPARC", "Solaris 2.5", "Platform 2");
 		p3 = new Platform(new Identifier("pl3"), "INTEL", "MicroSoft NT 4.0", "Platform 3");

 		h1 = new Host(new Identifier("h1"), "alpha","corp.example",a1,p1);
 		h2 = new Host(new Identifier("h2"), "gamma","corp.example",a2,p2);
 		h3 = new Host(new Identifier("h3"), "delta","corp.example",a3,p3);

 		res.addElement(h1);
 		res.addElement(h2);
 		res.addElement(h3);

 		return res;
 	}

}
