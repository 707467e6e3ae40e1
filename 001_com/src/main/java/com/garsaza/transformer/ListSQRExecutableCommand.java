/*
 * Lists SQR executables by delegating to SQRExecutable.list. The no-argument execute returns null,
 * and marshalling adds nothing beyond the superclass.
 */
package com.garsaza.transformer;

import java.io.File;

public class ListSQRExecutableCommand extends NameServerCommand {

 	public Transferable execute() throws TransformerException
 	{

  		return null;

 	}

 	public Transferable execute( CommonServices cs) throws TransformerException
 	{

		return SQRExecutable.list(cs);
 	}

  	public void marshal(TRCP out) throws Exception
  	{
    	super.marshal(out);
  	}

  	public void unmarshal(TRCP in,File localExchangeDirectory) throws Exception
 	{
 		super.unmarshal(in,localExchangeDirectory);
	}

}
