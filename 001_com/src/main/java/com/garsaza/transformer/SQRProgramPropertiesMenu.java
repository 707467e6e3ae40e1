package com.garsaza.transformer;

/**
    A menu for the properties of the SQR Program
 */
class SQRProgramPropertiesMenu extends ProgramPropertiesMenu implements NoShip {
    // Menu strings
    private static String MOD_DB_INFO_REQUIRED = "Prompt user for DB info? ";
    private static String MOD_SUB_SVC = "Modify SubService";

    /** Constructor */
    SQRProgramPropertiesMenu(RepositoryAgentConnection r, InputOutput io,
                            ControlledContainer c) {
        super(r, io, c);
        buildMenu();
    }

    /**
      Adds the menu items
    */
    void buildMenu() {
        // The superclass items come first, so these two entries are numbered after them.
        super.buildMenu();
        m_menu.addElement(MOD_DB_INFO_REQUIRED);
        m_menu.addElement(MOD_SUB_SVC);
    }

    /**
      Processes the menu choice.
      @param num  the menu number (0 - n) entered.
    */
    void processChoice(int num) throws TransformerException {
        // The superclass handles its own choices first; a choice of theirs matches neither string
        // below. num must be a valid index into m_menu.
        super.processChoice(num);
        String str = (String)m_menu.elementAt(num);
        if (str.equals(MOD_DB_INFO_REQUIRED))
            doChangeDBInfoRequired();
        else if (str.equals(MOD_SUB_SVC))
            doChangeSubService();
    }

    // These are the methods that handle the particular menu choices.

    void doChangeDBInfoRequired() throws TransformerException {
      // The container must be an SQRProgram, or this cast throws.
      SQRProgram c = (SQRProgram)m_container;
      System.out.println("Current value is :: " + c.getDBInfoRequiredFlag());
      c.setDBInfoRequiredFlag(m_io.getBoolean("Prompt User for db info?", true));
    }

    void doChangeSubService() throws TransformerException {
      SQRProgram c = (SQRProgram)m_container;
      System.out.println("Current sub service is: " + c.getSubService().getName());
      NameServerConnection nsc = NewConnectionMenu.getNameServerConnection();
      SQRSubServiceFetch fch =  new SQRSubServiceFetch(nsc, m_io);
      SQRSubService service = (SQRSubService)fch.getObject();
      // A null result from the fetch leaves the current sub service unchanged.
      if (service != null)
        c.setSubService(service);
    }

}
