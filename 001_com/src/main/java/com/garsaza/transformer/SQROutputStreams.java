/*
 * Bundles an SQR log stream, a list of SPF stream sets, a list of data streams and a list of files
 * to propagate, so they can be sent over TRCP as one object and closed together. Callers fill it
 * with the add and set methods, read items back by index, and call closeAll when done.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

class SQROutputStreams extends Transferable 
{
    private NamedResultInputStream m_sqr_log;
    private Vector m_spf_sets = new Vector();
    private Vector m_data_streams = new Vector();
    /**
     * Unlike the two vectors above, this stays null until setFilesToPropagate is called, which
     * stores the caller's vector itself.
     */
    private Vector m_propagatedFiles;  // output files to propagate


    void setSQRLog(NamedResultInputStream s) 
    {
	
	m_sqr_log = s;
    }
    
    NamedResultInputStream getSQRLog()
    {
	return m_sqr_log;
    }

    void setFilesToPropagate(Vector v)
    {
	m_propagatedFiles = v;
    }

    Vector getFilesToPropagate()
    {
	return m_propagatedFiles;
    }

    int numSPFSets() 
    {
	return m_spf_sets.size();
    }

    SPFStreamSetInclusive getSPFStreamSet(int i) 
     throws TransformerException
    { 
	SPFStreamSetInclusive set = null;
	// Vector.elementAt throws ArrayIndexOutOfBoundsException for an index below 0 or at or beyond
	// size(); that is reported here as a TransformerException.
	try {
	    set = (SPFStreamSetInclusive) m_spf_sets.elementAt(i);	
	} catch (ArrayIndexOutOfBoundsException e) {
	    throw new TransformerException("ErrorMessages",
			 ErrorMessages.m_SQR_OUTPUTSTREAMS_RANGE_ERR);
	}
	return set;
    }

    void addSPFStreamSet(SPFStreamSetInclusive s) 
    {
	m_spf_sets.addElement(s);
    }

    int numDataStreams() 
    {
	return m_data_streams.size();
    }

    void addDataStream(NamedResultInputStream s) 
    {
	m_data_streams.addElement(s);
    }

    NamedResultInputStream getDataStream(int i) 
    {
	NamedResultInputStream stream = null;
	try {
		stream = (NamedResultInputStream) 
	    			m_data_streams.elementAt(i);
	} catch (ArrayIndexOutOfBoundsException e) {
	    // A bad index here prints the message and ends the whole process with exit status -1
	    // instead of throwing.
	    System.err.println(e.getMessage());
	    System.err.println("Error: Out of range in "
				+ "SQROutputStreams.getDataStream()");
	    System.exit(-1);
	}
	
	return stream;
    }

    // close all streams
    void closeAll() 
    throws TransformerException
    {
		int num;

		// Data streams are closed first, then each SPF set through its own closeAll, then the log;
		// null entries and a null log are skipped.
		NamedResultInputStream result = null;
		num = numDataStreams();
		for (int i = 0; i < num; i++)
		{
			result = getDataStream(i);
			if (result != null)
			{
	    		result.close();
			}
		}		

		SPFStreamSetInclusive set = null;
		num = numSPFSets();
		for (int i = 0; i < num; i++)
		{
	    	set = getSPFStreamSet(i);
	    	if (set != null)
	    	{
	    		set.closeAll();
	    	}
		}
		
		result = getSQRLog();
		if (result != null)
		{
			result.close();
		}
    }

    // ***** Transferable Methods *****

    public void marshal(TRCP p) throws Exception
    {
	super.marshal ( p );
	p.sendTransferable(m_sqr_log);
	p.sendVector(m_spf_sets);
	p.sendVector(m_data_streams);
	p.sendVector(m_propagatedFiles);
    }

    public void unmarshal( TRCP p, File tempdir) throws Exception
    {
	super.unmarshal ( p, tempdir );
	m_sqr_log = (NamedResultInputStream) p.receiveTransferable(tempdir);
	// Each received vector replaces the one held before, and the read order must match marshal.
	m_spf_sets = p.receiveVector(tempdir);
	m_data_streams = p.receiveVector(tempdir);
	m_propagatedFiles = p.receiveVector(tempdir);
    }

    public void print(int depth)
    {	
	SPFStreamSetInclusive spf;
	PropagatedFile prop;


	// Only the SPF sets and propagated files are dumped; a null propagated list prints as a single
	// null entry line.
	for (int i=0; i < m_spf_sets.size(); i++)
	{
	    spf = (SPFStreamSetInclusive)  m_spf_sets.elementAt(i);
	    spf.print(depth);
	}

	if(m_propagatedFiles != null)
	{
		for (int i=0; i < m_propagatedFiles.size(); i++)
		{
		    prop = (PropagatedFile) m_propagatedFiles.elementAt(i);
		    prop.print(depth);
		}
	}
	else
	{
		printObject(depth, "m_propagatedFiles", m_propagatedFiles);
	}
    }
}
