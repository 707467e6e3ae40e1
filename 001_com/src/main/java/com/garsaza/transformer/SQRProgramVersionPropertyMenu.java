package com.garsaza.transformer;

import java.util.Vector;

/**
 * Adds SQR-specific entries to the program version property menu. Each entry edits the
 * SQRProgramVersion passed to the constructor.
 */
class SQRProgramVersionPropertyMenu extends ProgramVersionPropertyMenu {
    private SQRProgramVersion m_cv;

    /**
     * The labels also serve as choice keys, because processChoice matches them with equals. Each
     * label must stay unique.
     */
    private static String MOD_SQR_INI_FILE = "Specify SQR INI file";
    private static String MOD_SPF_OUTPUT_OPTIONS =
            "Specify SPF output options";
    /**
     * The trailing space is what separates this label from MOD_ASK_PARMS2. Without it the two
     * entries would be indistinguishable.
     */
    private static String MOD_ASK_PARMS =
            "Specify Ask parameters ";
    private static String MOD_ASK_PARMS2 =
            "Specify Ask parameters";
    private static String EDIT_ASK_PARMS =
            "Edit Ask parameters";
    private static String MOD_DATA_FILES = "Specify Data input files";
    private static String MOD_INCLUDE_FILES =
            "Specify Include files";
    private static String MOD_SPF_FILES =
            "Specify SPF input files";
    private static String MOD_DISPLAY_ATTRIBUTES =
            "Specify display attributes";
    private static String MOD_SHOW_PARM_LISTS = "Show parameter lists?";
    private static String MOD_SHOW_SAVE_DEFAULTS_OPT = "Show 'Save As My Defaults' option?";

    /**
     * Creates a new SQRProgramVersionPropertyMenu object.
     *
     * @param rs          Connection to repository agent.
     * @param io          IO object for communication with the user.
     * @param version     Current version being modified.
     * @param permissions To employ when creating/updating the program property
     *                    menu.
     */
    SQRProgramVersionPropertyMenu(
            RepositoryAgentConnection rs,
            InputOutput io,
            ContainerVersion version,
            int permissions) {

        super(rs, io, version, permissions);

        m_menu.addElement(MOD_SQR_INI_FILE);
        m_menu.addElement(MOD_SPF_OUTPUT_OPTIONS);
        m_menu.addElement(MOD_ASK_PARMS);
        m_menu.addElement(MOD_ASK_PARMS2);
        m_menu.addElement(EDIT_ASK_PARMS);
        m_menu.addElement(MOD_DATA_FILES);
        m_menu.addElement(MOD_INCLUDE_FILES);
        m_menu.addElement(MOD_SPF_FILES);
        m_menu.addElement(MOD_DISPLAY_ATTRIBUTES);

        // Only the second Ask label appears in the parameters menu. doParametersMenuChoice checks
        // for that label, not MOD_ASK_PARMS.
        m_parameters_menu.addElement(MOD_ASK_PARMS2);


        // The version passed in must be an SQRProgramVersion, or this cast throws.
        m_cv = (SQRProgramVersion) version;

    }

    /**
     * Overrides processChoice() defined in superclass.
     */
    protected void processChoice(String str) throws TransformerException {
        // First give the parent class a chance.
        super.processChoice(str);

        String name;
        String val;

        // Labels not listed here are left to the parent class. If the parent already handled a
        // label, nothing below matches it.
        if (str.equals(MOD_SQR_INI_FILE)) {
            DataContainer dc = (DataContainer)
                    (new ContainerFetch(m_rs, m_io, false)).
                            getObject();
            // If the fetch returns null, setINIFile clears the INI reference.
            m_cv.setINIFile(dc);
        } else if (str.equals(MOD_SPF_OUTPUT_OPTIONS)) {
            // Be careful when you change the value.  To make sure you
            // always get to the same object, make sure you act on the object
            // itself, or follow the get's and set's with each other.  In this
            // example, I retrieve the SPFOutputOptions object from the program
            // version object, make the desired changes to the field values,
            // and the use the set (as below) to copy the fields back.
            SPFOutputOptions obj = m_cv.getSPFOutputOptions();
            obj.setHTMLFlag(m_io.getBoolean("Enter HTML flag: ", true));
            obj.setPDFFlag(m_io.getBoolean("Enter PDF flag: ", true));
            obj.setPSFlag(m_io.getBoolean("Enter Postscript flag: ",
                    true));
            obj.setHPFlag(m_io.getBoolean("Enter HPLaserJet flag: ",
                    true));
            obj.setLPFlag(m_io.getBoolean("Enter LinePrinter flag: ",
                    true));
            obj.setCSVFlag(m_io.getBoolean("Enter CSV flag: ",
                    true));
            obj.setBQDFlag(m_io.getBoolean("Enter BQD flag: ",
                    true));
            obj.setCmdLineOptions(m_io.getString("Enter command line flags: "));
            // The object fetched above has already been changed. This set stores the same object
            // back.
            m_cv.setSPFOutputOptions(obj);
        }

        //MOD_ASK_PARMS
        else if (str.equals(MOD_ASK_PARMS)
                || str.equals(MOD_ASK_PARMS2)) {
            // The ask interface definition is modified in place.
            InterfaceDefinition index = m_cv.getAskInterfaceDefinition();
            System.out.println("Current Ask Parameters: ");
            for (int i = 0; i < index.size(); i++) {
                Param parm = index.elementAt(i);
                System.out.println("Name =  " + parm.getName() +
                        " Value = " + parm.getValue());
            }
            name = m_io.getString("Enter ASK parameter name: ");
            val = m_io.getString("Enter value/default value for this parameter:");
            int seq = m_io.getInt("Enter sequence number for this parameter:");
            String reftable = m_io.getString("Enter table name if dynamic parameter:");
            String refcolumn = m_io.getString("Enter column name if dynamic parameter: ");
            DataType dt = doDataTypeMenu();
            // The new parameter is appended with no check for an existing name or sequence number.
            // Repeating a name adds a second entry.
            index.addElement(new Param(name, dt, val, seq,
                    reftable, refcolumn));
        } else if (str.equals(EDIT_ASK_PARMS)) {
            // Routed through the parameters menu handler, which runs the parent's handling first
            // and then edits the Ask definition.
            doParametersMenuChoice(EDIT_ASK_PARMS);
        } else if (str.equals(MOD_DATA_FILES)) {
            DataContainer dc = (DataContainer)
                    (new ContainerFetch(m_rs, m_io, false)).
                            getObject();
            // The data, include and SPF lists are changed in place through their getters. No set
            // call is needed.
            m_cv.getDataFiles().addElement(dc, true);
        } else if (str.equals(MOD_INCLUDE_FILES)) {
            DataContainer dc = (DataContainer)
                    (new ContainerFetch(m_rs, m_io, false)).
                            getObject();
            m_cv.getIncludeFiles().addElement(dc, true);
        } else if (str.equals(MOD_SPF_FILES)) {
            DataContainer dc = (DataContainer)
                    (new ContainerFetch(m_rs, m_io, false)).
                            getObject();
            m_cv.getSPFInputFiles().addElement(dc, true);
        } else if (str.equals(MOD_DISPLAY_ATTRIBUTES)) {
            m_cv.setShowParameterLists(m_io.getBoolean(MOD_SHOW_PARM_LISTS, true));
            m_cv.setShowSaveMyDefaultsOption(m_io.getBoolean(MOD_SHOW_SAVE_DEFAULTS_OPT, true));
        }


    }

    /**
     * Build version menu.  Used in parameters menu.
     */
    protected MiniContainerVersion buildVersionMenu(MiniContainer con)
            throws TransformerException {
        MiniContainerVersion version = null;

        // This method must operate on the container, because if we
        // operated on the version, we could not be certain what
        // container it belonged to.
        if (con != null) {
            // The container must implement Versionable, or this cast throws. A null container
            // gives a null result.
            Versionable v = (Versionable) con;
            Vector mb = new Vector();
            Version vr[] = v.getVersions();
            for (int i = 0; i < vr.length; i++)
                mb.addElement(vr[i].getName());
            int verChoice =
                    m_io.getMenuChoice("Choose version to operate on:", mb);
            // The menu choice is used directly as an index into the versions array. The menu lists
            // names in that same order, so position i maps to vr[i].
            version = (MiniContainerVersion) v.getContainerVersion(vr[verChoice]);
        }
        return version;
    }

    /**
     * Do menu.
     */
    void doParametersMenuChoice(String str) throws TransformerException {
        // The parent's handling runs first. The Ask definition is processed afterwards, and only
        // for the two Ask labels.
        super.doParametersMenuChoice(str);

        if (str.equals(MOD_ASK_PARMS2)
                || str.equals(EDIT_ASK_PARMS)) {
            InterfaceDefinition index = m_cv.getAskInterfaceDefinition();
            // Works on the version's own Ask definition, so any edits apply to it directly.
            processParameters(index);
        }
    }

}
