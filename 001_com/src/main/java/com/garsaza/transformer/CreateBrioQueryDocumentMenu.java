/*
 * Console menu for creating a BrioQuery document through a repository connection. control keeps
 * showing the menu until Exit is chosen. Each create choice reads a local file, prompts for name,
 * description, browsable flag, optional doc id and database connections, then builds the command
 * in file or byte form and submits it. The returned document is printed. A TransformerException
 * from a choice is printed, and the menu keeps looping.
 */
package com.garsaza.transformer;

import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

class	CreateBrioQueryDocumentMenu
        extends	Menu
        implements NoShip
{
    private RepositoryAgentConnection 	m_rs;
    private InputOutput					m_io;
    private Vector						m_menu;
    private String						m_menu_heading;
    private String						m_name;
    private String						m_desc;
    private MetaType					m_mt;
    private boolean                     m_browsable;

    CreateBrioQueryDocumentMenu(RepositoryAgentConnection rs,InputOutput io)
    {
        m_rs		= rs;
        m_io		= io;
        buildMenu();
    }

    /**
     * The order of the entries sets the choice numbers: 0 exits, 1 sends a File, 2 sends the
     * file's contents as bytes.
     */
    void	buildMenu()
    {
        m_menu		 = new Vector();
        m_menu_heading = "CreateBrioQueryDocument Menu";
        m_menu.addElement("Exit");
        m_menu.addElement("CreateBrioQueryDocumentCommand");
        m_menu.addElement("CreateBrioQueryDocumentCommand (byte[])");
    }


    public void	control()
    {
        int					wmenu_result;
        // Starts at a non-zero value so the loop body runs at least once.
        wmenu_result		= -100;

        while(wmenu_result!=0){
            try{
                wmenu_result	= m_io.getMenuChoice(m_menu_heading,m_menu);
                switch(wmenu_result){
                    case 0:

                        break;
                    case 1:
                        doCreateDocumentCommand(false);
                        break;
                    case 2:
                        doCreateDocumentCommand(true);
                        break;
                }
            }
            catch(TransformerException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the whole file into memory in both modes, but the buffer is used only when bytes is
     * true.
     */
    private void doCreateDocumentCommand(boolean bytes)
            throws TransformerException
    {
        String		name = m_io.getString("Enter full path and file name of " +
                "container to add to repository:");
        File		file = null;
        byte[]		buf	 = null;
        if (name != null)	{
            file = new File(name);
            // A missing path and a directory are both reported as file not found.
            if(file.exists()==false||file.isFile()==false) {
                throw new	TransformerException("ErrorMessages",ErrorMessages.m_FILE_NOT_FOUND,new	Object[] {name});
            }
            try
            {
                FileInputStream	file_input	= new FileInputStream(file);
                // The buffer is sized from the file length cast to int and filled with a single
                // read call.
                buf = new byte[(int)file.length()];
                file_input.read(buf,0,(int)file.length());
            }
            catch(Exception e){
                e.printStackTrace();
                // On a read failure the trace is printed and nothing is submitted.
                return;
            }
        }
        if (file == null)
            throw new TransformerException("ErrorMessages",ErrorMessages.m_FILE_NOT_FOUND,new Object[] {"null"});
        // Offers the file's own name as the default container name.
        m_name = m_io.getString("Enter container name: ",file.getName());
        if(m_name ==null)
            throw new TransformerException("ErrorMessages",ErrorMessages.m_FILE_NOT_FOUND,new Object[] {"null"});
        m_desc = m_io.getString("Enter description:");
        m_browsable  = m_io.getBoolean("Browsable?",true);

        String docId	= m_io.getString("Enter Doc Id if any (for BI)");

        QueryDBConnectivityList dbConnectivityList = CreateBrioQueryOutputCollectionMenu.getDatabaseConnectivity(m_rs,m_io);


        CreateBrioQueryDocumentCommand	cmd =null;
        // Both forms use version name "1" and publisher rating 0; in byte form the file's name
        // becomes the client filename.
        if (bytes == false){ cmd = new CreateBrioQueryDocumentCommand(m_name,
                m_desc,file,m_browsable,"1", 0 , dbConnectivityList); }
        else { cmd = new CreateBrioQueryDocumentCommand(m_name,
                m_desc,buf,m_browsable,file.getName(),"1",0,
                dbConnectivityList);}

        // An empty doc id is treated like none, so no identifier is set.
        if(docId != null && !docId.equals(""))
            cmd.setIdentifier(docId);

        System.out.println("CreateBrioQueryDocumentCommand");
        ((BrioQueryDocument)m_rs.submit(cmd)).print();
    }
}
