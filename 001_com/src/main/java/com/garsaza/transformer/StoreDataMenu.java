/*
 * Console menu that lets a user pick one of seven ways to build a StoreDataCommand, collects its
 * arguments through InputOutput, submits it over the RepositoryAgentConnection and prints the
 * DataContainer that comes back. control shows the static menu once and hands the chosen index to
 * one handler. Each handler first checks the source path, then calls getCommonParameters, which
 * fills the shared name, description, MetaType and browsable fields, and then asks for the extra
 * arguments of its constructor. The first three handlers read the file into a byte array, and the
 * last four pass the File itself.
 */
package com.garsaza.transformer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

/**
 * StoreDataCommand Menu
 */
class StoreDataMenu extends Menu
{
    /**
     * Used both to look up MetaTypes during the prompts and to submit the finished command.
     */
    private RepositoryAgentConnection m_rs;
    private InputOutput m_io;
    /**
     * The four fields from here on are set by getCommonParameters and read by the handler that
     * called it; they keep their values between calls until they are overwritten.
     */
    private String m_name;
    private String m_desc;
    private MetaType m_mt;
    private boolean m_browsable;

    private static String m_menu_heading = "Store Data Menu";
    /**
     * Static and filled once, so each entry's position must match its case number in control:
     * entry 0 exits, and entries 1 to 7 map to the seven handlers in order.
     */
    private static Vector m_menu = new Vector();

    static
    {
        m_menu.addElement("Exit");
        m_menu.addElement("StoreDataCommand (name, desc, MetaType, byte[], browsable, cfname)");
		m_menu.addElement("StoreDataCommand (name, desc, MetaType, byte[], browsable, cfname, vname)");
        m_menu.addElement("StoreDataCommand (name, desc, MetaType, byte[], browsable, cfname, vname, pubRating)");
        m_menu.addElement("StoreDataCommand (name, desc, MetaType, File, browsable)");
        m_menu.addElement("StoreDataCommand (name, desc, MetaType, File, browsable vname)");
        m_menu.addElement("StoreDataCommand (name, desc, MetaType, File, browsable, vname, pubRating)");
        m_menu.addElement("StoreDataCommand (name, desc, MetaType, File, browsable, vname, pubRating, exception)");
    }

    StoreDataMenu (RepositoryAgentConnection rs, InputOutput io)
    {
        m_rs = rs;
        m_io = io;
    }

    public void control()
    {
        try
        {
            // Only one choice is handled per call; the menu shows again only when control is
            // called again.
            int choice = m_io.getMenuChoice(m_menu_heading, m_menu);
            switch (choice)
            {
                case 0: return;
                case 1:  doStoreDataCommandCtor1(); break;
                case 2:  doStoreDataCommandCtor2(); break;
                case 3:  doStoreDataCommandCtor3(); break;
                case 4:  doStoreDataCommandCtor4(); break;
                case 5:  doStoreDataCommandCtor5(); break;
                case 6:  doStoreDataCommandCtor6(); break;
                case 7:  doStoreDataCommandCtor7(); break;
                // A choice outside 0 to 7 does nothing.
                default: break;
            }
        }
        catch (Exception e)
        {
            // Any failure from a handler lands here, including the TransformerException raised for
            // a bad path, a missing name or a missing MetaType. Only its message is printed, and
            // nothing is submitted when the failure comes before submit.
            System.out.println(e.getMessage());
        }
    }

    /**
     * Must run before a handler builds its command, because the fields it sets become the
     * command's first four arguments. A null name or a null MetaType stops with
     * TransformerException before the later prompts; a null description is kept as is.
     */
    private void getCommonParameters() throws TransformerException
    {
        m_name = m_io.getString("Enter name to store program as:");
        if (m_name == null)
            throw new TransformerException("Must specify file name to create the Data Container");
        m_desc = m_io.getString("Enter description to store with the container:");
        MetaTypeFetch mtf = new MetaTypeFetch(m_rs, m_io);
        m_mt = (MetaType) mtf.getObject();
        if (m_mt == null)
            throw new TransformerException("MetaType is required when creating a DataContainer");
        // Browsable defaults to true.
        m_browsable = m_io.getBoolean("Browsable?", true);
    }

    /**
     * The path is asked for before the common parameters, so a bad path fails before the user
     * types the rest. A null path leaves b null, and it is passed to the command as is.
     */
    private void doStoreDataCommandCtor1() throws TransformerException
    {
        String fname = m_io.getString("Enter full path and file name of container to add to repository:");
		File f = null;
		byte[] b = null;
        if (fname != null)
        {
            f = new File(fname);
            // A path that does not exist or names a directory is rejected. A null path skips the
            // check, so f and b stay null.
            if (!f.exists() || !f.isFile())
                throw new TransformerException("Cannot find specified file: " + fname);
            else
            {
                try
                {
                    // If opening the stream throws, b stays null because it is allocated
                    // afterwards; if the read throws, b keeps the array that was already
                    // allocated.
                    FileInputStream fis = new FileInputStream(f);
                    // The buffer is sized from the file length cast to int, so a 5000-byte file
                    // gives a 5000-byte array, and the whole length is requested in one read call.
                    b = new byte[(int) f.length()];
                    fis.read(b, 0, (int)f.length());
                }
                catch (FileNotFoundException e) {}
                catch (IOException e) {}
            }
        }
        getCommonParameters();

		// The content file name is asked for separately and sent with the bytes; it is not taken
		// from the path.
		String cfname = m_io.getString("Enter content file name:");

		StoreDataCommand cmd = new StoreDataCommand(m_name, m_desc, m_mt, b, m_browsable, cfname);

        System.out.println("StoreDataCommand");
        // The reply is cast to DataContainer and printed to show what the repository stored.
        DataContainer dc = (DataContainer) m_rs.submit(cmd);
        dc.print();
    }

    /**
     * Same flow as the first handler, but a version name is asked for after the content file name
     * and passed as the seventh argument.
     */
    private void doStoreDataCommandCtor2() throws TransformerException
    {
        String fname = m_io.getString("Enter full path and file name of container to add to repository:");
		File f = null;
		byte[] b = null;
        if (fname != null)
        {
            f = new File(fname);
            if (!f.exists() || !f.isFile())
                throw new TransformerException("Cannot find specified file: " + fname);
            else
            {
                try
                {
                    FileInputStream fis = new FileInputStream(f);
                    b = new byte[(int) f.length()];
                    fis.read(b, 0, (int)f.length());
                }
                catch (FileNotFoundException e) {}
                catch (IOException e) {}
            }
        }
        getCommonParameters();

		String cfname = m_io.getString("Enter content file name:");
		String vname = m_io.getString("Enter version name:");

		StoreDataCommand cmd = new StoreDataCommand(m_name, m_desc, m_mt, b, m_browsable, cfname, vname);

        System.out.println("StoreDataCommand");
        DataContainer dc = (DataContainer) m_rs.submit(cmd);
        dc.print();
    }

    private void doStoreDataCommandCtor3() throws TransformerException
    {
        String fname = m_io.getString("Enter full path and file name of container to add to repository:");
		File f = null;
		byte[] b = null;
        if (fname != null)
        {
            f = new File(fname);
            if (!f.exists() || !f.isFile())
                throw new TransformerException("Cannot find specified file: " + fname);
            else
            {
                try
                {
                    FileInputStream fis = new FileInputStream(f);
                    b = new byte[(int) f.length()];
                    fis.read(b, 0, (int)f.length());
                }

                catch (FileNotFoundException e) {}
                catch (IOException e) {}
            }
        }

        getCommonParameters();

		String cfname = m_io.getString("Enter content file name:");

		String vname = m_io.getString("Enter version name:");

		// The publisher rating is asked for last and passed as the eighth argument.
		int pubRating = m_io.getInt("Enter publisher rating:");

		StoreDataCommand cmd = new StoreDataCommand(m_name, m_desc, m_mt, b, m_browsable, cfname, vname, pubRating);

        System.out.println("StoreDataCommand");
        DataContainer dc = (DataContainer) m_rs.submit(cmd);
        dc.print();
    }

    /**
     * Passes the File itself rather than its bytes, so the file is only checked here, not read. A
     * null path passes a null File.
     */
    private void doStoreDataCommandCtor4() throws TransformerException
    {
        String fname = m_io.getString("Enter full path and file name of container to add to repository:");
		File f = null;
        if (fname != null)
        {
            f = new File(fname);
            if (!f.exists() || !f.isFile())
                throw new TransformerException("Cannot find specified file: " + fname);
        }

        getCommonParameters();

		StoreDataCommand cmd = new StoreDataCommand(m_name, m_desc, m_mt, f, m_browsable);

        System.out.println("StoreDataCommand");
        DataContainer dc = (DataContainer) m_rs.submit(cmd);
        dc.print();
    }

    private void doStoreDataCommandCtor5() throws TransformerException
    {
        String fname = m_io.getString("Enter full path and file name of container to add to repository:");
		File f = null;
        if (fname != null)
        {
            f = new File(fname);
            if (!f.exists() || !f.isFile())
                throw new TransformerException("Cannot find specified file: " + fname);
        }

        getCommonParameters();

		// As in the previous handler, with a version name added after the common parameters.
		String vname = m_io.getString("Enter version name:");

		StoreDataCommand cmd = new StoreDataCommand(m_name, m_desc, m_mt, f, m_browsable, vname);

        System.out.println("StoreDataCommand");
        DataContainer dc = (DataContainer) m_rs.submit(cmd);
        dc.print();
    }

    private void doStoreDataCommandCtor6() throws TransformerException
    {
        String fname = m_io.getString("Enter full path and file name of container to add to repository:");
		File f = null;
        if (fname != null)
        {
            f = new File(fname);
            if (!f.exists() || !f.isFile())
                throw new TransformerException("Cannot find specified file: " + fname);
        }

        getCommonParameters();

		String vname = m_io.getString("Enter version name:");

		// The rating follows the version name, in the same order as the constructor arguments.
		int pubRating = m_io.getInt("Enter publisher rating:");

		StoreDataCommand cmd = new StoreDataCommand(m_name, m_desc, m_mt, f, m_browsable, vname, pubRating);

        System.out.println("StoreDataCommand");
        DataContainer dc = (DataContainer) m_rs.submit(cmd);
        dc.print();
    }

    /**
     * Builds the same command as the previous handler, then sets the exception flag, whose prompt
     * defaults to false.
     */
    private void doStoreDataCommandCtor7() throws TransformerException
    {
        String fname = m_io.getString("Enter full path and file name of container to add to repository:");
		File f = null;
        if (fname != null)
        {
            f = new File(fname);
            if (!f.exists() || !f.isFile())
                throw new TransformerException("Cannot find specified file: " + fname);
        }

        getCommonParameters();

		String vname = m_io.getString("Enter version name:");

		int pubRating = m_io.getInt("Enter publisher rating:");

		boolean canex = m_io.getBoolean("Can have exception:", false);

		StoreDataCommand cmd = new StoreDataCommand(m_name, m_desc, m_mt, f, m_browsable, vname, pubRating);

		// Set before submit so that the flag goes out with the command.
		cmd.setCanHaveException(canex);

        System.out.println("StoreDataCommand");
        DataContainer dc = (DataContainer) m_rs.submit(cmd);
        dc.print();
    }
}
