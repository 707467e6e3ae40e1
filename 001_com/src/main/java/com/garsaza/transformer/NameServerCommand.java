/*
 * Abstract base for name server commands; marshal and unmarshal only delegate and add no fields.
 */
package com.garsaza.transformer;

import java.io.File;

public abstract class NameServerCommand extends Command {

    NameServerCommand () {
    }

    public void marshal (TRCP out) throws Exception {
	super.marshal (out);
    }
    
    public void unmarshal (TRCP in, File temproot) throws Exception {
	super.unmarshal (in,temproot);
    }
}
