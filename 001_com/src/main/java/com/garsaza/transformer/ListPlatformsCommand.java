package com.garsaza.transformer;

import java.io.File;

public class ListPlatformsCommand extends NameServerCommand {

	/**
	 * 
	 * Constructor for ListPlatformsCommand.
	 */
	public ListPlatformsCommand() 
	{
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
	 * Lists active Platforms
	 * 
	 * 
	 * @param cs
	 * @return ResultVector of Platform objects
	 * @exception TransformerException
	 */


	public Transferable execute( CommonServices cs) throws TransformerException
	{
		// Active platforms come from Platform.list. The no-argument form below returns fixed test
		// data instead.
		return Platform.list(cs);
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
 		// Builds three fixed platforms in memory, without any database access, for client testing.
 		ResultVector res = new ResultVector();
 		Platform p1, p2, p3;

 		p1 = new Platform(new Identifier("pl1"), "SPARC", "Solaris 2.5", "Platform 1");
 		p2 = new Platform(new Identifier("pl2"), "SPARC", "Solaris 2.5", "Platform 2");
 		p3 = new Platform(new Identifier("pl3"), "INTEL", "MicroSoft NT 4.0", "Platform 3");

 		res.addElement(p1);
 		res.addElement(p2);
 		res.addElement(p3);

 		return res;
 	}
}
