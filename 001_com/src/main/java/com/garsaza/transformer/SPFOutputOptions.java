/*
 * Holds the settings for running an SPF program: its CVersion, a free-form command-line string and
 * one boolean per output format. The format indexes HTML through BQD line up with
 * m_output_extensions, so index i selects both a flag and its file extension. MAX_OUTPUT_TYPES
 * bounds every loop over them. Both constructors fall back to HTML only when no flag array is
 * given. marshal and unmarshal handle, in order, the cversion without header, the string, then the
 * booleans in index order, and the two methods must stay in step.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

//--------------------------------------------------------------
// Options of the SPF when it is combined with another container
// to run a burst.
//--------------------------------------------------------------
public class SPFOutputOptions
    extends Transferable
{	
    /**
     * The program version these options belong to; SPFFileCollectionVersion fills it in when it is
     * null.
     */
    private CVersion  m_program_cversion;
    /**
     * Free text passed through unchanged; nothing in this class parses it, and null is allowed.
     */
    private String    m_burst_options;
    /**
     * One flag per output type, indexed by the constants below; it must hold at least
     * MAX_OUTPUT_TYPES entries.
     */
    private boolean[] m_output_type;

    /**
     * These indexes address both m_output_type and m_output_extensions, so the constants and the
     * extension list must stay aligned.
     */
    protected final static int HTML = 0;
    protected final static int PDF = 1;
    protected final static int POSTSCRIPT = 2;
    protected final static int HPLASERJET = 3;
    protected final static int LINEPRINTER = 4;
    protected final static int CSV = 5;
    protected final static int BQD = 6;
    /**
     * Serves as the array length and every loop bound; adding a format means raising it and adding
     * both a constant and an extension.
     */
    protected final static int MAX_OUTPUT_TYPES = 7;
    /**
     * Position i is the extension for output type i; for example, index 3 (HPLASERJET) gives "pcl"
     * and index 5 (CSV) gives "csv".
     */
    private final static String[] m_output_extensions = 
	{"htm", "pdf", "ps", "pcl", "lis", "csv", "bqd"};

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public SPFOutputOptions()
    {
	// A fresh object selects HTML only, with no cversion and a null command line.
	m_output_type = new boolean[MAX_OUTPUT_TYPES];
	setNoOutputs();
	setHTMLFlag(true);
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    SPFOutputOptions(CVersion cv,
	String cmdline,
	boolean[] otypes)
    {
	m_program_cversion = cv;
	m_burst_options = cmdline;
	// A null array gets the same HTML-only default as the no-argument constructor.
	if (otypes == null) {
	    m_output_type = new boolean[MAX_OUTPUT_TYPES];
	    setNoOutputs();
	    setHTMLFlag(true);
	}
	else {
	    // The caller's array is kept as is, so later changes through either reference show in both
	    // places; it must have MAX_OUTPUT_TYPES entries for the flag methods and marshal loop.
	    m_output_type = otypes;
	}
    }

    /**
     * The output type of a file extension (its index among the extensions above), -1 for none.
     */
    public static int getOutputType(String extension)
    {
	// Case-insensitive linear match: "PDF" gives 1 and "txt" gives -1. A leading dot is not
	// stripped, so ".pdf" also gives -1, and null gives -1 because equalsIgnoreCase(null) is
	// false.
	for (int i = 0; i < MAX_OUTPUT_TYPES; i++) {
	    if (m_output_extensions[i].equalsIgnoreCase(extension))
		return i;
	}
	return -1;
    }

    //--------------------------------------------------------------
    // Clone
    //--------------------------------------------------------------
    protected Object clone()
    {
	// Starts from the HTML-only default, but all seven flags are copied below, so that default is
	// fully overwritten.
	SPFOutputOptions soo = new SPFOutputOptions();
	// The cversion is cloned rather than shared, so the copy can be rebound without touching the
	// original.
	soo.setCVersion(getCVersion() == null ?
	    null :
		(CVersion)getCVersion().clone());
	soo.setCmdLineOptions(getCmdLineOptions() == null ?
	    null :
	    new String(getCmdLineOptions()));
	// Each flag is copied one by one; a new output type needs its own line here or the clone drops
	// it.
	soo.setHTMLFlag(this.getHTMLFlag());
	soo.setPDFFlag(this.getPDFFlag());	
	soo.setPSFlag(this.getPSFlag());
	soo.setHPFlag(this.getHPFlag());
	soo.setLPFlag(this.getLPFlag());
	soo.setCSVFlag(this.getCSVFlag());
	soo.setBQDFlag(this.getBQDFlag());
	return soo;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public boolean getBQDFlag()
    {
	return m_output_type[BQD];
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public String getCmdLineOptions()
    {
	return m_burst_options;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public boolean getCSVFlag()
    {
	return m_output_type[CSV];
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public CVersion getCVersion()
    {
	return m_program_cversion;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public boolean getHPFlag()
    {
	return m_output_type[HPLASERJET];
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public boolean getHTMLFlag()
    {
	return m_output_type[HTML];
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public boolean getLPFlag()
    {
	return m_output_type[LINEPRINTER];
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public boolean getPDFFlag()
    {
	return m_output_type[PDF];
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public boolean getPSFlag()
    {
	return m_output_type[POSTSCRIPT];
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public Enumeration getSelectedExtensions()
    {
	// Extensions come out in index order; for example, HTML and CSV set gives "htm" then "csv",
	// and no flags set gives an empty enumeration.
	Vector extens = new Vector();
	for (int i=0; i<MAX_OUTPUT_TYPES; i++) {
	    if (m_output_type[i] == true) {
		extens.addElement(m_output_extensions[i]);
	    }
	}
	return extens.elements();
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void marshal(TRCP trcp) 
	throws Exception
    {
	super.marshal(trcp);
 	// Sent without header, so the reader must use receiveTransferableWithoutHeader, as unmarshal
 	// does.
 	trcp.sendTransferableWithoutHeader(m_program_cversion);
	trcp.sendString(m_burst_options);
	// Exactly MAX_OUTPUT_TYPES booleans follow, in index order, and unmarshal reads the same count
	// back.
	for (int i=0; i<MAX_OUTPUT_TYPES; i++) {
	    trcp.sendboolean(m_output_type[i]);
	}
    }

    //--------------------------------------------------------------
    // Debugging method to print all of the object
    //- producing a textual representation.
    //--------------------------------------------------------------
    public void print(int level)
    {
 	super.print(level);
 	com.garsaza.transformer.Transferable.printTransferable(level, 
	    m_program_cversion, "m_program_cversion");
 	printLine(level, 
	    "m_burst_options ", m_burst_options);
	for (int i=0; i<MAX_OUTPUT_TYPES; i++) {
	    printObject(level, "m_output_type[" + i + "] ", new java.lang.Boolean(m_output_type[i]));
	}
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void setAllOutputs()
    {
	// Turns on every format, so getSelectedExtensions then yields all seven extensions.
	for (int i=0; i<MAX_OUTPUT_TYPES; i++) {
	    m_output_type[i] = true;
	}
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void setBQDFlag(boolean b)
    {
	m_output_type[BQD] = b;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void setCmdLineOptions(String s)
    {
	m_burst_options = s;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void setCSVFlag(boolean b)
    {
	m_output_type[CSV] = b;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void setCVersion(CVersion cv)
    {
	m_program_cversion = cv;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void setHPFlag(boolean b)
    {
	m_output_type[HPLASERJET] = b;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void setHTMLFlag(boolean b)
    {
	m_output_type[HTML] = b;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void setLPFlag(boolean b)
    {
	m_output_type[LINEPRINTER] = b;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void setNoOutputs()
    {
	// The constructors call this before turning HTML back on, which gives HTML as the only default
	// format.
	for (int i=0; i<MAX_OUTPUT_TYPES; i++) {
	    m_output_type[i] = false;
	}
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void setPDFFlag(boolean b)
    {
	m_output_type[PDF] = b;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void setPSFlag(boolean b)
    {
	m_output_type[POSTSCRIPT] = b;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void unmarshal(TRCP trcp, File tmp_dir) 
	throws Exception
    {
	super.unmarshal(trcp, tmp_dir);
 	m_program_cversion = (CVersion)trcp.receiveTransferableWithoutHeader(tmp_dir);
	m_burst_options = trcp.receiveString();
	// Reads into the array the constructor already allocated instead of creating a new one, so
	// that array must have MAX_OUTPUT_TYPES entries.
	for (int i=0; i<MAX_OUTPUT_TYPES; i++) {
	    m_output_type[i] = trcp.receiveboolean();
	}
    }

}
