/*
 * Returns the time events held in TimeEventCache as a ResultVector; the command has no fields of
 * its own, so marshal, unmarshal and print only delegate to the superclass.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.util.Vector;

public class GetTimeEventsInCacheCommand extends SchedulerCommand {

    public GetTimeEventsInCacheCommand() {
    }


    public Transferable execute(CommonServices cs) throws TransformerException {
	ResultVector results = new ResultVector();
	Vector v = TimeEventCache.getCache();

	// When there is no cache yet, the result is an empty vector rather than null.
	if(v == null) {
	    return results;
	}

	// Each element goes into a new vector, so the caller does not receive the cache's own Vector;
	// an element that is not Transferable fails the cast.
	for(int i = 0 ; i < v.size() ; i++) {
	    results.addElement((Transferable) v.elementAt(i));
	}
	    
	return results;
    }

    public Transferable execute() throws TransformerException {
	return null;
    }


    public void marshal(TRCP trcp) throws java.lang.Exception {
	super.marshal(trcp);
    }

    public void unmarshal(TRCP trcp, File tmpdir) throws java.lang.Exception {
	super.unmarshal(trcp,tmpdir);
    }

    public void print(int level) {
	super.print(level);
    }
}
