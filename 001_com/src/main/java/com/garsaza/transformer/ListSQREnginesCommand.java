/*
 * Lists SQR engines through the name server. execute(CommonServices) delegates to SQREngine.list,
 * while the no-argument execute returns three fixed engines, each paired with its own sample
 * database and all using SQRVersion4_0.
 */
package com.garsaza.transformer;

import java.io.File;

public class ListSQREnginesCommand extends NameServerCommand {

	/**
	 * 
	 * Constructor for ListSQREnginesCommand.
	 */
	public ListSQREnginesCommand() 
	{
		// refresh is empty, so the constructor sets no state.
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
	 * Lists all available SqreEngines
	 * 
	 * 
	 * @param cs
	 * @return Transferable
	 * @exception DBConnectionException
	 * @exception TransformerException
	 */


	public Transferable execute( CommonServices cs) throws DBConnectionException,
				TransformerException
	{
		return SQREngine.list(cs);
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
 		ResultVector res = new ResultVector();
 		Database d1, d2, d3;
 		SQREngine e1, e2, e3;

 		// Each Database gets its own identifier, type string and description, and each engine
 		// below is paired with exactly one of them.
 		d1 = new Database(new Identifier("db1"), "ORACLE", "An Oracle database");
 		d2 = new Database(new Identifier("db2"), "SYBASE", "A Sybase database");
 		d3 = new Database(new Identifier("db3"), "INFORMIX", "An Informix database");

 		e1 = new SQREngine(new Identifier("e1"), d1, new SQRVersion4_0(), "SQR 4.0 for Oracle");
 		e2 = new SQREngine(new Identifier("e2"), d2, new SQRVersion4_0(), "SQR 4.0 for Sybase");
 		e3 = new SQREngine(new Identifier("e3"), d3, new SQRVersion4_0(), "SQR 4.0 for Informix");

 		res.addElement(e1);
 		res.addElement(e2);
 		res.addElement(e3);

 		return res;
 	}

}
