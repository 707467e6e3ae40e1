/*
 * Container version that belongs to one MyVersionable and carries a fixed data string; it writes
 * and reads that string and its owner after the superclass fields.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class MyContainerVersion extends ContainerVersion {
    
    private MyVersionable m_versionable;
    private String m_data;

    MyContainerVersion () { }

    MyContainerVersion (MyVersionable mv,
		      Version num,
		      Date created,
		      Date modified,
		      Date effective,
		      int status)
    throws BadParameterException {
	super (num, created, modified, effective, status);
	m_versionable = mv;
	m_data = "MyContainerVersion's data";
    }

    public Versionable getVersionable () {
	return m_versionable;
    }

    public ContainerVersion update (CommonServices cs) {
	return null;
    }

    public ContainerVersion create (CommonServices cs) {
	return null;
    }

    public void delete (CommonServices cs) {

    }
    
    public void setVersionable (Versionable vers) {
	// Any Versionable that is not a MyVersionable fails here with a ClassCastException.
	m_versionable = (MyVersionable)vers;
    }


    public void marshal (TRCP out) throws Exception {
	super.marshal (out);
	try {
	    // The string goes before the owner, and unmarshal reads them back in this same order, so
	    // the two methods must change together.
	    out.sendString (m_data);
	    out.sendTransferable (m_versionable);
	}
	catch (Exception e) {
	    // The stack trace is printed and the same exception rethrown, so callers still see the
	    // failure.
	    e.printStackTrace();
	    throw e;
	}
    }


    public void unmarshal (TRCP in, File temproot) throws Exception {
	super.unmarshal (in,temproot);
	try {
	    m_data = in.receiveString();
	    m_versionable = (MyVersionable)in.receiveTransferable (temproot);
	}
	catch (Exception e) {
	    e.printStackTrace();
	    throw e;
	}
    }

    public void print (int indent) {
	super.print (indent);
	printLine (indent, "m_data", m_data); //$NON-NLS-1$
	// Dereferences the owner, so print needs m_versionable to be set.
	printLine (indent, "m_versionable", m_versionable.getIdentifier().toString()); //$NON-NLS-1$
    }

}
