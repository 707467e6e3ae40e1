/*
 * Adds two SPF entries to the generic collection-version property menu. The first prompts for each
 * output-format flag and then the command-line options. The second lets the user choose a file
 * container and one of its versions as the SPF program. Both are appended to the inherited m_menu
 * after the base constructor fills it, so they appear after the standard entries. processChoice
 * hands every choice to the base class first, then acts only if the choice equals one of the two
 * new strings.
 */
package com.garsaza.transformer;

//--------------------------------------------------------------
//
// This menu is based on the normal
// CollectionVersionPropertyMenu with SPF specific additions.
//--------------------------------------------------------------
class SPFFileCollectionVersionPropertyMenu
    extends CollectionVersionPropertyMenu
{
    /**
     * Menu text doubles as the key processChoice compares against, so editing the text changes
     * both the display and the match.
     */
    private static String MOD_SPF_CONTAINER =
	"Specify underlying SPF file ";

    private static String MOD_SPF_OUTPUT_OPTIONS =
	"Specify SPF output options";

    private SPFFileCollectionVersion m_cv;

    //--------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------
    SPFFileCollectionVersionPropertyMenu(RepositoryAgentConnection rs,
	InputOutput io,
	ContainerVersion cv,
	int showhidden)
    {
	super(rs, io, cv, showhidden);
	m_menu.addElement(MOD_SPF_OUTPUT_OPTIONS);
	m_menu.addElement(MOD_SPF_CONTAINER);
	// The version must be an SPFFileCollectionVersion; any other kind throws ClassCastException
	// here.
	m_cv = (SPFFileCollectionVersion)cv;
    }

    //--------------------------------------------------------------
    // Input: choice
    //--------------------------------------------------------------
    protected void processChoice(String choice)
	throws TransformerException
    {

	// The base class sees every choice first, including the two SPF ones.
	super.processChoice(choice);

	if (choice.equals(MOD_SPF_OUTPUT_OPTIONS)) {
	    // The options object is edited in place, so each answer lands on the version immediately
	    // with no separate save step.
	    SPFOutputOptions spfo = m_cv.getSPFOutputOptions();

	    //---------------------------------------------
            // Retrieve a set of booleans.
	    // Then retrieve the command line options 
	    // separately
            //---------------------------------------------
	    spfo.setHTMLFlag(m_io.getBoolean("Enter HTML flag: ", spfo.getHTMLFlag()));
	    spfo.setPDFFlag(m_io.getBoolean("Enter PDF flag: ", spfo.getPDFFlag()));
	    spfo.setPSFlag(m_io.getBoolean("Enter Postscript flag: ", spfo.getPSFlag()));
	    spfo.setHPFlag(m_io.getBoolean("Enter HPLaserJet flag: ", spfo.getHPFlag()));
	    spfo.setLPFlag(m_io.getBoolean("Enter LinePrinter flag: ", spfo.getLPFlag()));
	    spfo.setCSVFlag(m_io.getBoolean("Enter CSV flag: ", spfo.getCSVFlag()));
	    spfo.setBQDFlag(m_io.getBoolean("Enter BQD flag: ", spfo.getBQDFlag()));

	    // Unlike the flag prompts, getString is given no current value, and its answer replaces
	    // the stored command line outright.
	    spfo.setCmdLineOptions(m_io.getString("Enter command line flags: "));
	}
	else {
	    if (choice.equals(MOD_SPF_CONTAINER)) {
		DataContainerVersion ncv = null;
		RepositoryAgentConnection rs = m_rs;
		InputOutput io = m_io;
		MiniDataContainer mdc = null;

		// Lists containers of the file type for the user to pick the SPF program from.
		ContainerFetch cf = new ContainerFetch(rs,
		    io,
		    ContainerType.getFileType(),
		    false,
		    true);

		mdc = (MiniDataContainer)cf.getMiniObject();
		ncv = (DataContainerVersion)(new ContainerMenu(rs, io).pickContainerVersion(mdc));
		
		// setSPFDataContainer enforces the SPF metatype and throws BadParameterException for a
		// null or non-SPF version, leaving the old container in place.
		m_cv.setSPFDataContainer(ncv);
	    }
	}
    }

}
