/*
 * Returns the controlled containers in the caller's current folder after checking that the user
 * may read it. The folder and the user both come from CommonServices, and ControlledContainerList
 * builds the list keyed by the folder identifier.
 */
package com.garsaza.transformer;

import java.io.File;

class ListFolderCommand extends RepositoryCommand
{

    public ListFolderCommand()
    {
    }

    public Transferable execute()throws TransformerException
    {
    return null;
    }


	 public Transferable execute(CommonServices cs)throws TransformerException
	 {
	 	Folder f = cs.getFolder();

		// Without read access the command yields null, not an empty list or an exception.
		if(!f.canRead(cs.getUser()))
			return null;

		ControlledContainerList ccl = new ControlledContainerList(cs,f.getIdentifier(),null);


		return ccl.getList();


    }



public void marshal(TRCP trcp)throws Exception
{
   super.marshal(trcp);
}


public void unmarshal(TRCP trcp,File file)throws Exception
{
 super.unmarshal(trcp,file);
}

/**
 * With any argument it prints a description of the test case and returns; with no arguments it
 * does nothing.
 */
public static void main(String[] args) {

	if (args.length > 0)
	{
		// Purpose of this command:
		System.out.println("//----------------------------------------------------------------------");
		System.out.println("// Test case for ListFolderCommand:");
		System.out.println("// The output of the command is list of containers");
		System.out.println("// container in current folder of user 'NS_STURGEON");
		System.out.println("//----------------------------------------------------------------------");
		return;
	}
}
}
