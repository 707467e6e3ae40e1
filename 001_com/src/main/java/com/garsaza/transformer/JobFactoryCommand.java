/*
 * Abstract base for job factory commands; marshalling and unmarshalling defer entirely to Command
 * and add no fields.
 */
package com.garsaza.transformer;

import java.io.File;

public abstract class JobFactoryCommand extends Command
{
	JobFactoryCommand(){}
	public void marshal(TRCP trcp) throws Exception {
		super.marshal( trcp );
	}
	public void unmarshal(TRCP trcp, File f) throws Exception {
		super.unmarshal( trcp, f );
	}
}
