/*
 * A console menu loop for product administration over a name server connection. control shows the
 * menu repeatedly and sends the chosen number to a do method. It prints the message of any
 * TransformerException and then shows the menu again, and choice 0 ends the loop. The do methods
 * read input through InputOutput, submit product commands or pick a product through ProductFetch,
 * and print the results. doListCommandString also opens a repository connection, kept in m_rs, to
 * choose a program version and build a command string from it.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ProductMenu extends Menu implements NoShip {

    private NameServerConnection m_ns;
    private RepositoryAgentConnection m_rs;
    private InputOutput m_io;
    private Vector m_menu;
    private String m_menu_heading;

    ProductMenu(NameServerConnection ns, InputOutput io) {
        m_ns = ns;
        m_io = io;
        buildMenu();
    }

    void buildMenu() {
        m_menu = new Vector();
        m_menu_heading = "Product Menu";

        // Each entry's position in the vector is the number getMenuChoice returns, so this order
        // must match the cases in control.
        m_menu.addElement("Exit"); // 0
        m_menu.addElement("ListProductsCommand"); // 1
        m_menu.addElement("CreateProductCommand"); // 2
        m_menu.addElement("DeleteProductCommand"); // 3
        m_menu.addElement("ChangeProductPropertiesCommand"); // 4
        m_menu.addElement("List Command String Template Tokens"); // 5
        m_menu.addElement("buildCommandString"); // 6
    }

    public void control() {
        // Starts at a value that no entry uses, so the loop runs at least once.
        int command_choice = -100;
        while (command_choice != 0) {
            try {
                command_choice = m_io.getMenuChoice(m_menu_heading, m_menu);
                switch (command_choice) {
                    case 0: // exit
                        break;
                    case 1: // ListProductsCommand
                        doListProducts();
                        break;
                    case 2: // CreateProductCommand
                        doCreateProduct();
                        break;
                    case 3: // DeleteProductCommand
                        doDeleteProduct();
                        break;
                    case 4: // ChangeProductPropertiesCommand
                        doChangeProductProperties();
                        break;
                    case 5: // List Command String Template tokens
                        doListTokens();
                        break;
                    case 6: // buildCommandString
                        doListCommandString();
                }
            } catch (TransformerException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    void doListProducts() throws TransformerException {
        ResultVector product_results = null;
        // The ProductFetch constructor already submits ListProductsCommand, so getAll only returns
        // that result.
        ProductFetch pr = new ProductFetch(m_ns, m_io);
        product_results = pr.getAll();

        int size = 0;
        // A null result is treated as an empty list.
        if (product_results != null)
            size = product_results.size();
        Product rep_obj;
        System.out.println("ListProductsCommand");
        for (int i = 0; i < size; i++) {
            rep_obj = (Product) product_results.elementAt(i);
            rep_obj.print();
        }
    }

    void doCreateProduct() throws TransformerException {
        String name = m_io.getString("Enter name:");
        String command_template_string = m_io.getString("Enter command template:");
        String description = m_io.getString("Enter description:");
        // The product printed is the one returned by the name server, not the values entered here.
        CommandStringTemplate ct = new CommandStringTemplate(command_template_string);
        CreateProductCommand cmd = new CreateProductCommand(name, ct, description);
        Product rep_obj = (Product) m_ns.submit(cmd);
        System.out.println("CreateProductCommand");
        rep_obj.print();
    }

    void doDeleteProduct() throws TransformerException {
        // Fetch the product
        Product rep_obj = (Product) new ProductFetch(m_ns, m_io).getObject();
        // Choosing "None" cancels without submitting anything.
        if (rep_obj == null)
            return;

        // Delete the product
        DeleteProductCommand cmd = new DeleteProductCommand(rep_obj);
        m_ns.submit(cmd);
    }

    void doChangeProductProperties() throws TransformerException {
        // Fetch the product
        Product rep_obj = (Product) new ProductFetch(m_ns, m_io).getObject();
        if (rep_obj == null)
            return;

        new ChangeProductMenu(m_ns, m_io, rep_obj).control();
    }

    void doListTokens() throws TransformerException {
        TokenList tokens = CommandStringTemplate.getTokens();
        System.out.println("Command String Tokens");
        tokens.print();
    }

    void doListCommandString() throws TransformerException {
        // Get the exe obj from the name server
        Executable exe = (Executable) new ExecutableFetch(m_ns, m_io).getObject();

        // Make the initial connection to the RS
        m_rs = NewConnectionMenu.getRepositoryConnection();

        // Get the program from the RS
        Versionable prog = (Versionable) new ContainerFetch(m_rs, m_io, false).getMiniProgramObject();

        // Get the version from the RS
        ProgramVersion pv = (ProgramVersion) new ContainerMenu(m_rs, m_io).pickContainerVersion(prog);
        // The program is taken from the chosen version. Without a version it stays null, and the
        // command string below is not built.
        Program program = pv == null ? null : (Program) pv.getVersionable();

        // Get the user
        User user = (User) new UserFetch(m_io).getObject();
        // buildCommandString receives services whose only setting is a UserContext built from
        // null.
        UserContext ucon = new UserContext(null);
        CommonServices cserv = new CommonServices(null, null, null);
        cserv.setContext(ucon);

        // Call buildCommandString()
        if (exe != null && pv != null) {
            System.out.println(" ");
            String[] command = program.getProduct().getCommandStringTemplate()
                    .buildCommandString(cserv, exe, pv, true);
            // Only element 1 of the returned array is printed. A null array prints "Command String
            // = null".
            String s = command == null ? null : command[1];
            System.out.println("Command String = " + s);
            System.out.println(" ");
        }
    }

}
