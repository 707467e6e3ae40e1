/*
 * A console menu for editing a program version's properties, such as client filename, data file,
 * database login, output options, HTML layout, input parameters and job cycles. The constructor
 * appends its entries to the inherited menu `m_menu`, and `processChoice` runs the matching prompt
 * through `m_io` and writes the answer onto the cast `ProgramVersion`. A nested Parameters Menu
 * sends users to one of three editors for plain, multi-valued and BrioQuery parameters. Each
 * editor loops over Done/Add/Modify/Delete against the version's `InterfaceDefinition`. Job cycles
 * are edited by a static routine that other callers can reuse with any connection and IO.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

class ProgramVersionPropertyMenu extends VersionPropertyMenu {
    /**
     * Shared job cycle menu; the position of each entry is the number `getMenuChoice` returns for
     * it, so "None" is 0, add is 1 and delete-all is 2.
     */
    private static Vector m_cycle_menu;

    static {
        // Runs before the field declarations below, which have no initializers, so these values
        // are not reset. The labels used by instances are set in the second static block at the
        // end of the class, which still runs before any constructor.
        ProgramVersionPropertyMenu.add = 1;
        ProgramVersionPropertyMenu.deleteAll = 2;
        // The order of these three entries must match `add` and `deleteAll`; `updateJobCycles`
        // compares the returned index against those fields.
        m_cycle_menu = new Vector(3);
        ProgramVersionPropertyMenu.m_cycle_menu.addElement("None");
        ProgramVersionPropertyMenu.m_cycle_menu.addElement("Add to list of cycles");
        ProgramVersionPropertyMenu.m_cycle_menu.addElement("Delete all elements from cycles list");
    }
    /**
     * Sub-menu shown by `doParametersMenu`; `DONE` sits at index 0 and ends that loop.
     */
    protected Vector m_parameters_menu;
    /**
     * The same object as the `cv` passed to the superclass, held under its concrete type so the
     * program-specific setters can be called.
     */
    private ProgramVersion m_cv;
    /**
     * Menu indexes for the job cycle actions, set in the first static block to match the positions
     * in `m_cycle_menu`.
     */
    static int add;
    static int deleteAll;
    /**
     * Menu labels, assigned in the last static block. `processChoice` and `doParametersMenuChoice`
     * pick a branch by `equals` on these strings, so each label must stay unique across the
     * combined menu.
     */
    private static String DONE;
    private static String MOD_CLIENT_FILENAME;
    private static String MOD_DATA;
    private static String MOD_DATABASE_CONNECT_STRING;
    private static String MOD_DATABASE_PASSWORD;
    private static String MOD_DATABASE_USERNAME;
    private static String MOD_PROGRAM_FLAGS;
    private static String MOD_OUTPUT_AUTO_DELETE;
    private static String MOD_OUTPUT_LIFESPAN;
    private static String MOD_OUTPUT_UMASK;
    private static String MOD_RERUN_FLAG;
    private static String MOD_SET_UID_FLAG;
    private static String MOD_HTML_LAYOUT_FILE;
    private static String MOD_INPUT_PARAMETERS;
    private static String MOD_INPUT_PARAMETERS_MV;
    private static String MOD_BQ_INPUT_PARAMETERS;
    private static String MOD_PARAMETERS_MENU;
    private static String MOD_JOB_CYCLES;

    /**
     * Builds on the superclass menu and adds the program-specific entries after whatever the
     * superclass already placed in `m_menu`. A `cv` that is not a `ProgramVersion` fails the cast
     * with a ClassCastException.
     */
    ProgramVersionPropertyMenu(final RepositoryAgentConnection rs, final InputOutput io, final ContainerVersion cv,
            final int index_size) {
        super(rs, io, cv, index_size);
        // The entries appear in this order in the menu; `MOD_INPUT_PARAMETERS` is also reused in
        // the parameters sub-menu.
        m_menu.addElement(ProgramVersionPropertyMenu.MOD_CLIENT_FILENAME);
        m_menu.addElement(ProgramVersionPropertyMenu.MOD_DATA);
        m_menu.addElement(ProgramVersionPropertyMenu.MOD_DATABASE_CONNECT_STRING);
        m_menu.addElement(ProgramVersionPropertyMenu.MOD_DATABASE_PASSWORD);
        m_menu.addElement(ProgramVersionPropertyMenu.MOD_DATABASE_USERNAME);
        m_menu.addElement(ProgramVersionPropertyMenu.MOD_PROGRAM_FLAGS);
        m_menu.addElement(ProgramVersionPropertyMenu.MOD_OUTPUT_AUTO_DELETE);
        m_menu.addElement(ProgramVersionPropertyMenu.MOD_OUTPUT_LIFESPAN);
        m_menu.addElement(ProgramVersionPropertyMenu.MOD_OUTPUT_UMASK);
        m_menu.addElement(ProgramVersionPropertyMenu.MOD_RERUN_FLAG);
        m_menu.addElement(ProgramVersionPropertyMenu.MOD_SET_UID_FLAG);
        m_menu.addElement(ProgramVersionPropertyMenu.MOD_HTML_LAYOUT_FILE);
        m_menu.addElement(ProgramVersionPropertyMenu.MOD_INPUT_PARAMETERS);
        m_menu.addElement(ProgramVersionPropertyMenu.MOD_PARAMETERS_MENU);
        m_menu.addElement(ProgramVersionPropertyMenu.MOD_JOB_CYCLES);
        // Each instance gets its own sub-menu Vector. Index 0 is `DONE`, which `doParametersMenu`
        // treats as exit.
        this.m_parameters_menu = new Vector();
        this.m_parameters_menu.addElement(ProgramVersionPropertyMenu.DONE);
        this.m_parameters_menu.addElement(ProgramVersionPropertyMenu.MOD_INPUT_PARAMETERS);
        this.m_parameters_menu.addElement(ProgramVersionPropertyMenu.MOD_INPUT_PARAMETERS_MV);
        this.m_parameters_menu.addElement(ProgramVersionPropertyMenu.MOD_BQ_INPUT_PARAMETERS);
        this.m_cv = (ProgramVersion) cv;
    }

    /**
     * Lets the superclass handle its own entries first, then matches `menuitem` against this
     * class's labels. A label that matches none of them does nothing here.
     */
    @Override
    protected void processChoice(final String menuitem) throws TransformerException {
        super.processChoice(menuitem);
        if (menuitem.equals(ProgramVersionPropertyMenu.MOD_CLIENT_FILENAME)) {
            this.m_cv.setClientFilename(this.m_io.getString("Specify client filename"));
        } else if (menuitem.equals(ProgramVersionPropertyMenu.MOD_DATA)) {
            this.m_cv.setData(new File(this.m_io.getString("Specify filename")));
        } else if (menuitem.equals(ProgramVersionPropertyMenu.MOD_DATABASE_CONNECT_STRING)) {
            this.m_cv.setDBConnectString(this.m_io.getString("Specify connect string"));
        } else if (menuitem.equals(ProgramVersionPropertyMenu.MOD_DATABASE_PASSWORD)) {
            this.m_cv.setDBPassword(this.m_io.getString("Specify database password"));
        } else if (menuitem.equals(ProgramVersionPropertyMenu.MOD_DATABASE_USERNAME)) {
            this.m_cv.setDBUserName(this.m_io.getString("Specify database login name"));
        } else if (menuitem.equals(ProgramVersionPropertyMenu.MOD_PROGRAM_FLAGS)) {
            this.m_cv.setFlags(this.m_io.getString("Specify command line flags"));
        } else if (menuitem.equals(ProgramVersionPropertyMenu.MOD_OUTPUT_AUTO_DELETE)) {
            this.m_cv.setOutputAutoDelete(this.m_io.getBoolean("Auto-delete output", false));
        } else if (menuitem.equals(ProgramVersionPropertyMenu.MOD_OUTPUT_LIFESPAN)) {
            this.m_cv.setOutputLifeSpan(this.m_io.getInt("Output lifespan (in minutes)"));
        } else if (menuitem.equals(ProgramVersionPropertyMenu.MOD_OUTPUT_UMASK)) {
            // Only an answer of "y", in any letter case, clears the mask. Any other answer,
            // including null, goes on to ask for the nine permission bits.
            final String spec_null = this.m_io.getString("Set Output Mask to null? (def=n)");
            if (spec_null != null && spec_null.toLowerCase().equals("y")) {
                this.m_cv.setOutputUUMASK(null);
            } else {
                // The nine booleans are read in argument order: owner, group, then world, each as
                // read, write, execute. Each defaults to false.
                this.m_cv.setOutputUUMASK(new Permissions(this.m_io.getBoolean("Owner Read?", false),
                        this.m_io.getBoolean("Owner Write?", false), this.m_io.getBoolean("Owner Execute?", false),
                        this.m_io.getBoolean("Group Read?", false), this.m_io.getBoolean("Group Write?", false),
                        this.m_io.getBoolean("Group Execute?", false), this.m_io.getBoolean("World Read?", false),
                        this.m_io.getBoolean("World Write?", false), this.m_io.getBoolean("World Execute?", false)));
            }
        } else if (menuitem.equals(ProgramVersionPropertyMenu.MOD_RERUN_FLAG)) {
            this.m_cv.setRerun(this.m_io.getBoolean("Rerun flag", false));
        } else if (menuitem.equals(ProgramVersionPropertyMenu.MOD_SET_UID_FLAG)) {
            this.m_cv.setSetUIDFlag(this.m_io.getBoolean("Set uid flag", false));
        } else if (menuitem.equals(ProgramVersionPropertyMenu.MOD_HTML_LAYOUT_FILE)) {
            // Edits the layout object the version already holds; nothing is set back on `m_cv`.
            // The fetched container either replaces the primary HTML file or is appended as an
            // extra element.
            final HTMLLayoutFile htfile = this.m_cv.getHTMLLayoutFile();
            final ContainerFetch sf = new ContainerFetch(this.m_rs, this.m_io, false);
            final DataContainer sc = (DataContainer) sf.getObject();
            if (this.m_io.getBoolean("Add this container as the primary HTML layout file?", false)) {
                htfile.setHTMLFile(sc);
            } else {
                htfile.addElement(sc);
            }
        } else if (menuitem.equals(ProgramVersionPropertyMenu.MOD_INPUT_PARAMETERS)) {
            final InterfaceDefinition idl = this.m_cv.getIDL();
            System.out.println("Current Input Parameters: ");
            // Prints the current parameters so the user can see what exists before adding a new
            // one; this branch only adds.
            for (int a = 0; a < idl.size(); ++a) {
                final Param p = idl.elementAt(a);
                System.out.println("Name =\t" + p.getName() + " Value = " + p.getValue());
            }
            final String name = this.m_io.getString("Enter INPUT parameter name: ");
            final String value = this.m_io.getString("Enter value/default value for this parameter:");
            final int seqNo = this.m_io.getInt("Enter sequence number for this parameter:");
            final String tableName = this.m_io.getString("Enter table name if dynamic parameter:");
            final String columnName = this.m_io.getString("Enter column name if dynamic parameter: ");
            Param param;
            final DataType type = this.doDataTypeMenu();
            // The parameter is made dynamic only when both table and column names were given. If
            // either is null, it becomes a plain parameter, built with the `true` flag and the
            // sequence number.
            if (tableName != null && columnName != null) {
                param = new Param(name, type, value, seqNo, tableName, columnName);
            } else {
                param = new Param(name, type, value, true, seqNo);
            }
            idl.addElement(param);
        } else if (menuitem.equals(ProgramVersionPropertyMenu.MOD_PARAMETERS_MENU)) {
            this.doParametersMenu();
        } else if (menuitem.equals(ProgramVersionPropertyMenu.MOD_JOB_CYCLES)) {
            this.doJobCyclesMenu();
        }
    }

    /**
     * Repeats the sub-menu until `DONE` is chosen. Any exception thrown by a chosen editor,
     * including TransformerException, is printed and ends the whole sub-menu rather than reaching
     * the caller.
     */
    void doParametersMenu() {
        try {
            while (true) {
                final String menuitem = (String) this.m_parameters_menu
                        .elementAt(this.m_io.getMenuChoice("Parameters Menu", this.m_parameters_menu));
                if (menuitem.equals(ProgramVersionPropertyMenu.DONE)) {
                    break;
                }
                this.doParametersMenuChoice(menuitem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the choice to the matching editor, each working on the version's single
     * `InterfaceDefinition`. `DONE` is handled by the caller, and an unknown label does nothing.
     */
    void doParametersMenuChoice(final String choice) throws TransformerException {
        if (choice.equals(ProgramVersionPropertyMenu.MOD_INPUT_PARAMETERS)) {
            this.processParameters(this.m_cv.getIDL());
        } else if (choice.equals(ProgramVersionPropertyMenu.MOD_INPUT_PARAMETERS_MV)) {
            this.processMVParameters(this.m_cv.getIDL());
        } else if (choice.equals(ProgramVersionPropertyMenu.MOD_BQ_INPUT_PARAMETERS)) {
            this.processBQParameters(this.m_cv.getIDL());
        }
    }

    /**
     * Edits plain parameters in a loop that ends when the user enters 0. The action is read before
     * the list is printed, so the listing shows the state from before this round's action.
     */
    void processParameters(final InterfaceDefinition idl) throws TransformerException {
        int choice;
        do {
            choice = 0;
            choice = this.m_io.getInt("0) Done\n1) Add\n2) Modify\n3) Delete", 0);
            // `pv` is a snapshot of the current parameters in `idl` order. Modify and delete index
            // into this snapshot, so the printed numbers are the valid selections.
            final Vector pv = new Vector();
            System.out.print(
                    "Current Parameters: " + ((idl.size() == 0) ? "None\n" : "\n"));
            for (int a = 0; a < idl.size(); ++a) {
                final Param p = idl.elementAt(a);
                System.out.println(a + ") Name =  " + p.getName() + " Value = " + p.getValue());
                pv.addElement(p);
            }
            switch (choice) {
                case 1:
                case 2: {
                    int loc = 0;
                    // Add (1) and Modify (2) share the prompts. `loc` is only read for Modify and
                    // indexes the snapshot printed above.
                    if (choice == 2) {
                        loc = this.m_io.getInt("Enter parameter selection: ");
                    }
                    final String name = this.m_io.getString("Enter parameter name: ");
                    final String value = this.m_io.getString("Enter value/default value for this parameter:");
                    final int seqNo = this.m_io.getInt("Enter sequence number for this parameter:");
                    // The data type is only asked for on Add; Modify keeps the parameter's
                    // existing type because it is never passed in.
                    DataType type = null;
                    if (choice == 1) {
                        type = this.doDataTypeMenu();
                    }
                    final int parameterType = this.m_io
                            .getInt("Enter parameter type (0=STANDARD; 1=STATIC LIST; 2=DYNAMIC LIST): ", 0);
                    final int presentationStyle = this.m_io.getInt(
                            "Enter presentation style (0=TEXT EDIT; 1=DROPDWON LIST; 2=RADIO BUTTONS): ", 0);
                    final boolean optional = this.m_io.getBoolean("Enter optional: ", true);
                    final String delimiterString = this.m_io.getString("Enter Delimiter String: ");
                    String tableName = null;
                    String columnName = null;
                    String wherePart = null;
                    String[] staticParameters = null;
                    boolean distinctOption = false;
                    // Type 2 gathers table, column, WHERE clause and the DISTINCT flag. Type 1
                    // gathers a fixed list of values. Any other number records only the common
                    // settings.
                    if (parameterType == 2) {
                        tableName = this.m_io.getString("Enter table name: ");
                        columnName = this.m_io.getString("Enter column name: ");
                        wherePart = this.m_io.getString("Enter WHERE clause: ");
                        distinctOption = this.m_io.getBoolean("DISTINCT option?", false);
                    } else if (parameterType == 1) {
                        final int n = this.m_io.getInt("Enter the number of static values: ");
                        final Vector v = new Vector(n);
                        for (int i = 0; i < n; ++i) {
                            final String s = this.m_io.getString("Enter value: ");
                            if (s != null) {
                                v.addElement(s);
                            }
                        }
                        // The array has room for `n` entries even when some answers were null and
                        // skipped, so the skipped slots are left null at the end. For example, n=3
                        // with one null answer gives [first, second, null].
                        staticParameters = new String[n];
                        v.copyInto(staticParameters);
                    }
                    Param p;
                    if (choice == 1) {
                        p = new Param(name, type, value, true, seqNo);
                        idl.addElement(p);
                    } else {
                        // Modify edits the chosen Param in place, and since `pv` holds the same
                        // objects as `idl`, no re-insertion is needed.
                        p = (Param) pv.elementAt(loc);
                        p.setName(name);
                        p.setValue(value);
                        p.setSeqNo(seqNo);
                    }
                    p.setOptional(optional);
                    p.setParameterType(parameterType);
                    p.setPresentationStyle(presentationStyle);
                    p.setDelimiter(delimiterString);
                    if (parameterType == 2) {
                        p.setDynamicParameter(tableName, columnName, wherePart);
                        p.setDistinctOption(distinctOption);
                        break;
                    }
                    if (parameterType == 1) {
                        p.setStaticParameters(staticParameters);
                        break;
                    }
                    break;
                }
                case 3: {
                    final int index = this.m_io.getInt("Enter parameter selection: ");
                    pv.removeElementAt(index);
                    // Delete rebuilds `idl` from the snapshot minus the selected index, keeping
                    // the remaining parameters in their old order.
                    idl.removeAllElements();
                    for (int b = 0; b < pv.size(); ++b) {
                        final Param ob = (Param) pv.elementAt(b);
                        idl.addElement(ob);
                    }
                    break;
                }
            }
        } while (choice != 0);
    }

    /**
     * Works like `processParameters` but lets a parameter hold several values. The listing prints
     * each value of a multi-valued parameter on its own line.
     */
    void processMVParameters(final InterfaceDefinition idl) throws TransformerException {
        int choice;
        do {
            choice = 0;
            choice = this.m_io.getInt("0) Done\n1) Add\n2) Modify\n3) Delete", 0);
            final Vector pv = new Vector();
            System.out.print(
                    "Current Parameters: " + ((idl.size() == 0) ? "None\n" : "\n"));
            for (int a = 0; a < idl.size(); ++a) {
                final Param p = idl.elementAt(a);
                System.out.println(a + ") Name =  " + p.getName());
                if (p.getAllowMultipleValues()) {
                    final String[] vals = p.getValueArray();
                    for (int i = 0; i < vals.length; ++i) {
                        System.out.println("\t Value = " + vals[i]);
                    }
                } else {
                    System.out.println("\t Value = " + p.getValue());
                }
                pv.addElement(p);
            }
            switch (choice) {
                case 1:
                case 2: {
                    int loc = 0;
                    if (choice == 2) {
                        loc = this.m_io.getInt("Enter parameter selection: ");
                    }
                    final String name = this.m_io.getString("Enter parameter name: ");
                    final String sectionName = this.m_io.getString("Enter BQ section name name: ");
                    final int numberOfParameterValues = this.m_io.getInt("Enter the number of parameter values: ");
                    String[] val = null;
                    String value = null;
                    // The value count decides the storage: exactly 1 fills `value`, more than 1
                    // fills the array `val`, and 0 or a negative count leaves both null.
                    if (numberOfParameterValues == 1) {
                        value = this.m_io.getString("Enter value/default value for this parameter:");
                    } else if (numberOfParameterValues > 1) {
                        val = new String[numberOfParameterValues];
                        for (int i = 0; i < numberOfParameterValues; ++i) {
                            String v = null;
                            // A null answer is asked again, so every slot of a multi-value array
                            // ends up non-null.
                            while (v == null) {
                                v = this.m_io.getString("Enter parameter value " + (i + 1) + ":");
                            }
                            val[i] = v;
                        }
                    }
                    final int seqNo = this.m_io.getInt("Enter sequence number for this parameter:");
                    DataType type = null;
                    if (choice == 1) {
                        type = this.doDataTypeMenu();
                    }
                    final int parameterType = this.m_io
                            .getInt("Enter parameter type (0=STANDARD; 1=STATIC LIST; 2=DYNAMIC LIST): ", 0);
                    final int parameterValueType = this.m_io.getInt(
                            "Enter parameter value type (0=Normal; 1=BQ Stored Procedure; 2=BQ Variable Limit; 3=BQ MDD Variable Limit - TOP; 4=BQ MDD Variable Limit - SIDE; 5=BQ MDD Variable Limit - FACT; 6=BQ MDD Slicer): ",
                            0);
                    final int presentationStyle = this.m_io.getInt(
                            "Enter presentation style (0=TEXT EDIT; 1=DROPDWON LIST; 2=RADIO BUTTONS): ", 0);
                    final boolean optional = this.m_io.getBoolean("Enter optional: ", true);
                    String tableName = null;
                    String columnName = null;
                    String wherePart = null;
                    String[] staticParameters = null;
                    if (parameterType == 2) {
                        tableName = this.m_io.getString("Enter table name: ");
                        columnName = this.m_io.getString("Enter column name: ");
                        wherePart = this.m_io.getString("Enter WHERE clause: ");
                    } else if (parameterType == 1) {
                        final int n2 = this.m_io.getInt("Enter the number of static values: ");
                        final Vector v2 = new Vector(n2);
                        for (int j = 0; j < n2; ++j) {
                            final String s = this.m_io.getString("Enter value: ");
                            if (s != null) {
                                v2.addElement(s);
                            }
                        }
                        staticParameters = new String[n2];
                        v2.copyInto(staticParameters);
                    }
                    Param p2;
                    if (choice == 1) {
                        // On Add the Param is created with `value`, which is null when several
                        // values were entered; the array is applied just below.
                        p2 = new Param(name, type, value, true, seqNo);
                        idl.addElement(p2);
                    } else {
                        p2 = (Param) pv.elementAt(loc);
                        p2.setName(name);
                        p2.setValue(value);
                        p2.setSeqNo(seqNo);
                    }
                    // The array is set after the single-value path, so with more than one value
                    // the array is the last value stored on the parameter.
                    if (val != null) {
                        p2.setValue(val);
                    }
                    p2.setOptional(optional);
                    p2.setParameterType(parameterType);
                    p2.setPresentationStyle(presentationStyle);
                    if (parameterType == 2) {
                        p2.setDynamicParameter(tableName, columnName, wherePart);
                        break;
                    }
                    if (parameterType == 1) {
                        p2.setStaticParameters(staticParameters);
                        break;
                    }
                    break;
                }
                case 3: {
                    final int index = this.m_io.getInt("Enter parameter selection: ");
                    pv.removeElementAt(index);
                    idl.removeAllElements();
                    for (int b = 0; b < pv.size(); ++b) {
                        final Param ob = (Param) pv.elementAt(b);
                        idl.addElement(ob);
                    }
                    break;
                }
            }
        } while (choice != 0);
    }

    /**
     * Edits BrioQuery parameters with the same Done/Add/Modify/Delete loop. Each entry in `idl` is
     * cast to `BQParam`, so the list must hold only that type when this editor runs.
     */
    void processBQParameters(final InterfaceDefinition idl) throws TransformerException {
        int choice;
        do {
            choice = 0;
            choice = this.m_io.getInt("0) Done\n1) Add\n2) Modify\n3) Delete", 0);
            final Vector pv = new Vector();
            System.out.print(
                    "Current Parameters: " + ((idl.size() == 0) ? "None\n" : "\n"));
            for (int a = 0; a < idl.size(); ++a) {
                final BQParam p = (BQParam) idl.elementAt(a);
                System.out.println(a + ") Name =  " + p.getName());
                if (p.getAllowMultipleValues()) {
                    final String[] vals = p.getValueArray();
                    if (vals != null) {
                        for (int i = 0; i < vals.length; ++i) {
                            System.out.println("\t Value = " + vals[i]);
                        }
                    }
                } else {
                    System.out.println("\t Value = " + p.getValue());
                }
                pv.addElement(p);
            }
            final int idx = 0;
            switch (choice) {
                case 1:
                case 2: {
                    BQParam p;
                    if (choice == 2) {
                        final int loc = this.m_io.getInt("Enter parameter selection: ");
                        // Out-of-range selections fall back to the first parameter
                        p = (BQParam) pv.elementAt((loc >= 0 && loc < pv.size()) ? loc : idx);
                    } else {
                        // A new parameter is only put into `idl` at the end of the branch, after
                        // all its fields are set.
                        p = new BQParam();
                    }
                    p.setName(this.m_io.getString("Enter parameter name: "));
                    p.setSectionName(this.m_io.getString("Enter BQ section name name: "));
                    p.setLimitOperator(this.m_io.getString(" Enter limit operator"));
                    p.setNegate(this.m_io.getBoolean(" Enter negate ", false));
                    p.setLimitState(this.m_io.getInt(" Enter the limit state  "));
                    p.setParameterValueType(ParamValueTypeEnum.from_int(this.m_io.getInt(
                            "Enter parameter value type (0=Normal; 1=BQ Stored Procedure; 2=BQ Variable Limit; 3=BQ MDD Variable Limit - TOP; 4=BQ MDD Variable Limit - SIDE; 5=BQ MDD Variable Limit - FACT; 6=BQ MDD Slicer): ",
                            0)));
                    p.setPrompt(this.m_io.getString(" Enter prompt "));
                    p.setStoredProcName(this.m_io.getString(" Entered stored procedure name "));
                    p.setVariablePosition(this.m_io.getInt(" Enter the variable position "));
                    final int numberOfCustomValues = this.m_io.getInt("Enter the number of custom values: ");
                    // Custom values are replaced only when at least one is given; a count of 0
                    // leaves any earlier custom values unchanged.
                    if (numberOfCustomValues >= 1) {
                        final String[] customValues = new String[numberOfCustomValues];
                        for (int j = 0; j < numberOfCustomValues; ++j) {
                            String v2 = null;
                            while (v2 == null) {
                                v2 = this.m_io.getString("Enter parameter value " + (j + 1) + ":");
                            }
                            customValues[j] = v2;
                        }
                        p.setCustomValues(customValues);
                    }
                    // At least one cycle is always filled in; a count of 0 or less is raised to 1.
                    int numberOfCycles = this.m_io.getInt(" Enter the number of cycles ");
                    if (numberOfCycles < 1) {
                        numberOfCycles = 1;
                    }
                    // Each cycle index `i` gets its own SQL, flags and values through the indexed
                    // setters. For example, 2 cycles prompt for indexes 0 and 1.
                    for (int i = 0; i < numberOfCycles; ++i) {
                        System.out.println(" Enter the following values for cycle " + i);
                        p.setCustomSQL(this.m_io.getString(" Enter custom SQL "), i);
                        p.setEnabled(this.m_io.getBoolean(" Enter true for the parameter to be enabled else false ", true),
                                i);
                        p.setIncludeNulls(this.m_io.getBoolean(" Enter true to include nulls else false ", false), i);
                        p.setIsPrompt(this.m_io.getBoolean(" Enter isPrompt ", false), i);
                        final int numberOfParameterValues = this.m_io.getInt("Enter the number of parameter values: ");
                        String[] val = null;
                        String value = null;
                        // As in the multi-valued editor, one value is stored as a single value and
                        // more than one as an array. Entering more than one also turns on multiple
                        // values for the whole parameter. A count of 0 leaves that cycle's value
                        // unset.
                        if (numberOfParameterValues == 1) {
                            value = this.m_io.getString("Enter value/default value for this parameter:");
                        } else if (numberOfParameterValues > 1) {
                            p.setAllowMultipleValues(true);
                            val = new String[numberOfParameterValues];
                            for (int k = 0; k < numberOfParameterValues; ++k) {
                                String v3 = null;
                                while (v3 == null) {
                                    v3 = this.m_io.getString("Enter parameter value " + (k + 1) + ":");
                                }
                                val[k] = v3;
                            }
                        }
                        if (value != null) {
                            p.setValue(value, i);
                        }
                        if (val != null) {
                            p.setValue(val, i);
                        }
                    }
                    p.setSeqNo(this.m_io.getInt("Enter sequence number for this parameter:"));
                    // On Modify the existing data type is written back unchanged. On Add it is
                    // replaced by the menu result, which is null if the user picks Exit.
                    DataType type = p.getDataType();
                    if (choice == 1) {
                        type = this.doDataTypeMenu();
                    }
                    p.setDataType(type);
                    final int parameterType = this.m_io
                            .getInt("Enter parameter type (0=STANDARD; 1=STATIC LIST; 2=DYNAMIC LIST): ", 0);
                    final int presentationStyle = this.m_io.getInt(
                            "Enter presentation style (0=TEXT EDIT; 1=DROPDWON LIST; 2=RADIO BUTTONS): ", 0);
                    final boolean optional = this.m_io.getBoolean("Enter optional: ", true);
                    String tableName = null;
                    String columnName = null;
                    String wherePart = null;
                    String[] staticParameters = null;
                    if (parameterType == 2) {
                        tableName = this.m_io.getString("Enter table name: ");
                        columnName = this.m_io.getString("Enter column name: ");
                        wherePart = this.m_io.getString("Enter WHERE clause: ");
                    } else if (parameterType == 1) {
                        final int n = this.m_io.getInt("Enter the number of static values: ");
                        final Vector v4 = new Vector(n);
                        for (int l = 0; l < n; ++l) {
                            final String s = this.m_io.getString("Enter value: ");
                            if (s != null) {
                                v4.addElement(s);
                            }
                        }
                        staticParameters = new String[n];
                        v4.copyInto(staticParameters);
                    }
                    p.setOptional(optional);
                    p.setParameterType(parameterType);
                    p.setPresentationStyle(presentationStyle);
                    if (parameterType == 2) {
                        p.setDynamicParameter(tableName, columnName, wherePart);
                    } else if (parameterType == 1) {
                        p.setStaticParameters(staticParameters);
                    }
                    // Add appends the newly built parameter; Modify has already changed the
                    // selected object in place, so there is nothing to insert.
                    if (choice == 1) {
                        idl.addElement(p);
                        break;
                    }
                    break;
                }
                case 3: {
                    final int index = this.m_io.getInt("Enter parameter selection: ");
                    pv.removeElementAt(index);
                    idl.removeAllElements();
                    for (int b = 0; b < pv.size(); ++b) {
                        final BQParam ob = (BQParam) pv.elementAt(b);
                        idl.addElement(ob);
                    }
                    break;
                }
            }
        } while (choice != 0);
    }

    /**
     * Lists every known data type after an "Exit" entry and returns the chosen one, or null for
     * Exit. The menu positions are shifted by one from the `da` array, so choice 3 gives `da[2]`.
     */
    DataType doDataTypeMenu() throws TransformerException {
        final Vector mv = new Vector();
        final DataType[] da = DataType.getAllDataTypes();
        mv.addElement("Exit");
        for (int a = 0; a < da.length; ++a) {
            mv.addElement(da[a].getType());
        }
        final int menuChoice = this.m_io.getMenuChoice("DataType Menu", mv);
        DataType d = null;
        if (menuChoice > 0) {
            // Menu entry 0 is "Exit", so data types start at entry 1
            d = da[menuChoice - 1];
        }
        return d;
    }

    /**
     * Writes the result back to the version because `updateJobCycles` may return a new list when
     * the version had none.
     */
    private void doJobCyclesMenu() throws TransformerException {
        final JobCycleList l = this.m_cv.getJobCycles();
        final JobCycleList l2 = doJobCyclesMenu(this.m_rs, this.m_io, l);
        this.m_cv.setJobCycles(l2);
    }

    /**
     * Prints the current cycles, if any, then lets the user edit them. A null `l` skips the
     * printout and is handled by `updateJobCycles`.
     */
    public static JobCycleList doJobCyclesMenu(final RepositoryAgentConnection rs, final InputOutput io,
            final JobCycleList l) throws TransformerException {
        if (l != null && l.size() > 0) {
            System.out.println("Current cycles:");
            for (int a = 0; a < l.size(); ++a) {
                final JobCycle jc = l.elementAt(a);
                jc.print();
            }
        }
        return updateJobCycles(rs, io, l);
    }

    /**
     * Edits the list until "None" (index 0) is chosen and returns it. When `l` is null, a fresh
     * empty list is created and returned instead.
     */
    static JobCycleList updateJobCycles(final RepositoryAgentConnection rs, final InputOutput io,
            final JobCycleList l) throws TransformerException {
        JobCycleList rval = l;
        if (l == null) {
            rval = new JobCycleList();
        }
        while (true) {
            // The returned number is compared with `add` and `deleteAll`, whose values match the
            // entry positions in `m_cycle_menu`.
            final int c = io.getMenuChoice("Enter Job Cycles", ProgramVersionPropertyMenu.m_cycle_menu);
            if (c == 0) {
                break;
            }
            if (c == ProgramVersionPropertyMenu.add) {
                final String name = io.getString("Cycle name: ");
                String folder_uuid = null;
                // Keep asking until a folder has been chosen
                while (folder_uuid == null) {
                    // A new fetch is started on each pass. A null result, such as when no folder
                    // is picked, repeats the prompt, so a cycle is never added without a folder.
                    final FolderFetch ff = new FolderFetch(rs, io);
                    final Folder f = (Folder) ff.getObject();
                    if (f != null) {
                        folder_uuid = f.getIdentifier().toString();
                    }
                }
                final JobCycle jc = new JobCycle();
                jc.setName(name);
                // The folder is stored as an `Identifier` rebuilt from the string form of the
                // chosen folder's identifier.
                jc.setFolderUUID(new Identifier(folder_uuid));
                rval.addElement(jc);
            } else {
                // Any index other than add or delete-all is ignored and the menu is shown again.
                if (c != ProgramVersionPropertyMenu.deleteAll) {
                    continue;
                }
                rval.removeAllElements();
            }
        }
        return rval;
    }

    static {
        // These labels are both what the user sees and the keys matched by `equals` in the choice
        // handlers, so renaming one changes both the display and the dispatch.
        ProgramVersionPropertyMenu.DONE = "Done";
        ProgramVersionPropertyMenu.MOD_CLIENT_FILENAME = "Specify program name";
        ProgramVersionPropertyMenu.MOD_DATA = "Specify data file (actual program)";
        ProgramVersionPropertyMenu.MOD_DATABASE_CONNECT_STRING = "Specify database connect string";
        ProgramVersionPropertyMenu.MOD_DATABASE_PASSWORD = "Specify database password";
        ProgramVersionPropertyMenu.MOD_DATABASE_USERNAME = "Specify database username";
        ProgramVersionPropertyMenu.MOD_PROGRAM_FLAGS = "Specify program flags";
        ProgramVersionPropertyMenu.MOD_OUTPUT_AUTO_DELETE = "Specify output auto delete flag";
        ProgramVersionPropertyMenu.MOD_OUTPUT_LIFESPAN = "Specify output lifespan (in minutes)";
        ProgramVersionPropertyMenu.MOD_OUTPUT_UMASK = "Specify output access control (permissions mask)";
        ProgramVersionPropertyMenu.MOD_RERUN_FLAG = "Specify re-run flag";
        ProgramVersionPropertyMenu.MOD_SET_UID_FLAG = "Specify \"set uid\" flag";
        ProgramVersionPropertyMenu.MOD_HTML_LAYOUT_FILE = "Specify HTML Layout File";
        ProgramVersionPropertyMenu.MOD_INPUT_PARAMETERS = "Specify Input Parameters";
        ProgramVersionPropertyMenu.MOD_INPUT_PARAMETERS_MV = "Specify Input Parameters (Multi-Valued)";
        ProgramVersionPropertyMenu.MOD_BQ_INPUT_PARAMETERS = "Specify BrioQuery specific Input Parameters";
        ProgramVersionPropertyMenu.MOD_PARAMETERS_MENU = "Parameters Menu";
        ProgramVersionPropertyMenu.MOD_JOB_CYCLES = "Job Cycles";
    }
}
