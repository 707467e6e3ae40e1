/*
 * Persistent object, identified by its data string, that holds an array of MyContainerVersion
 * objects and a matching array of version numbers. The constructor builds one version that points
 * back at this object. marshal and unmarshal move the data string and the version array, and
 * unmarshal rebuilds the number array from the versions it received.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class MyVersionable extends Persistent implements Versionable {
    
    private String m_data;

    private MyContainerVersion[] m_versions;
    private Version[] m_version_numbers;


    public MyVersionable () { }


    public MyVersionable (String data)
    throws BadParameterException {
	super (new Identifier (data));

	this.m_data = data;
	ContainerVersion cv = new MyContainerVersion (this,
						    new Version (1, "version 1"),
						    new Date(),
						    new Date(),
						    (Date)null,
						    1);
	m_versions = new MyContainerVersion[1];
	m_versions[0] = (MyContainerVersion)cv;

	m_version_numbers = new Version[1];
	m_version_numbers[0] = new Version (0, "version 1");
    }

    public ContainerVersion getContainerVersion (Version version) {
	// Returns the first stored version whatever version is asked for.
	return m_versions[0];
    }

    public Version[] getVersions () {
	return m_version_numbers;
    }

    public void marshal (TRCP out) throws Exception {
	super.marshal (out);
	try {
	    out.sendString (m_data);
	    out.sendTransferableArray (m_versions);
	}
	catch (Exception e) {
	    e.printStackTrace();
	    throw e;
	}
    }
    

    public void unmarshal (TRCP in, File temproot) throws Exception {
	super.unmarshal (in,temproot);
	try {
	    m_data = in.receiveString();
	    Transferable[] tmp = in.receiveTransferableArray (temproot);
	    m_versions = null;
	    if (tmp != null) {
		m_versions = new MyContainerVersion[tmp.length];
		System.arraycopy (tmp, 0, m_versions, 0, tmp.length);
		for (int i = 0; i < m_versions.length; i++) {
		    // Points each received version back at this object, so getVersionable on a version
		    // returns its owner.
		    m_versions[i].setVersionable (this);
		}
    	        // The number array is rebuilt only when versions arrived; when the received array
    	        // is null it keeps its earlier value.
    	        m_version_numbers = ContainerVersion.getVersions (m_versions);
	    }
	}
	catch (Exception e) {
	    e.printStackTrace();
	    throw e;
	}
    }

    public void print (int indent) {
	super.print (indent);
	printLine (indent, "m_data", m_data); //$NON-NLS-1$
	printArray (indent + 1, m_versions, "m_versions"); //$NON-NLS-1$
    }
}
