/*
 * Abstract Command subtype with no fields of its own. marshal and unmarshal only delegate to
 * Command, so its wire form matches the base class.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.Command;
import com.garsaza.transformer.TRCP;

import java.io.File;

abstract public class MultiTypeServerCommand extends Command {

    public MultiTypeServerCommand() {}

    public void marshal (TRCP trcp) throws Exception {

        super.marshal (trcp);

    }

    public void unmarshal (TRCP trcp, File path) throws Exception {

        super.unmarshal (trcp, path);
    }
}
