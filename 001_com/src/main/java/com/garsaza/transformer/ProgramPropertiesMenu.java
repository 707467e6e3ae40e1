package com.garsaza.transformer;

class ProgramPropertiesMenu extends ContainerPropertiesMenu implements NoShip
{
private static String MOD_HTML_TBL = "Modify HTML table of contents Flag";
private static String MOD_PRODUCT = "Modify Product";
private static String MOD_KEYWORDS = "Modify Keywords";

ProgramPropertiesMenu(RepositoryAgentConnection rs, InputOutput io, ControlledContainer cc)
{
    super(rs, io, cc);
    buildMenu();
}

void buildMenu()
{
    // Entries are appended after the base menu's own, so the base class's choice indexes stay
    // valid.
    super.buildMenu();
    m_menu_heading = "Change Program Properties Menu";
    m_menu.addElement(MOD_KEYWORDS);
    m_menu.addElement(MOD_HTML_TBL);
    
    /**
     * You cannot change a product for SQR
    * 
    * SQR Programs are only associated with themselves in V8 so we cannot change their product
    */
    if (!(m_container instanceof com.garsaza.transformer.SQRProgram) )
        m_menu.addElement(MOD_PRODUCT);
}

void processChoice(int choice) throws TransformerException
{
    // The base class handles its own choices first; the rest are matched by label, not index,
    // because MOD_PRODUCT is absent for SQR programs.
    super.processChoice(choice);
    if (((String)m_menu.elementAt(choice)).equals(MOD_HTML_TBL))
        doChangeHTMLTocFlag();
    else
        if (((String)m_menu.elementAt(choice)).equals(MOD_PRODUCT))
            doChangeProduct();
        else 
            if (((String)m_menu.elementAt(choice)).equals(MOD_KEYWORDS))
                doChangeKeywords();
    
}

/**
 * Change the HTML table of contents flag
 * @throws TransformerException thrown if unable to retrieve the table of contents flag
 */
void doChangeHTMLTocFlag() throws TransformerException
{
    Program prog = (Program)m_container;
    System.out.println("Current HTML TOC flag is:" + prog.getHTMLtoc());
    prog.setHTMLtoc(m_io.getBoolean("Enter value for HTML toc flag:", true));
}

/**
 * Change the product type
 * @throws TransformerException 
 */
void doChangeProduct() throws TransformerException
{
Program prog;
Product product;

    prog = (Program)m_container;
    // The current product is shown before the new one is fetched over a name server connection.
    System.out.println("Current Product Name = " + prog.getProduct().getName());
    NameServerConnection name_conn = NewConnectionMenu.getNameServerConnection();

    product = (Product)(new ProductFetch(name_conn, m_io)).getObject();

    prog.setProduct(product);
}
}
