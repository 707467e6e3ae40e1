/*
 * Carries the context a scheduled task runs under: a subject id, group, folder, database username
 * and password, and an array of per-query database connections. It is a Transferable, so marshal
 * writes these fields in a fixed order and unmarshal must read them back in that same order. The
 * constructors set different subsets of the fields. The subject id is only set through
 * setSubjectId or unmarshal.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.Folder;
import com.garsaza.transformer.FolderInf;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;

public class ExecutionEnvironment extends Transferable
{
    private Group m_group;
    private FolderInf m_folder;
    private String m_dbusername;
    private String m_dbpassword;
    /**
     * Sent and received as a Transferable array, so its element order is kept across transfer.
     */
    private SchedTaskDBConn[] m_dbConn;

    /**
     * No constructor sets this, so it stays null until setSubjectId or unmarshal sets it.
     */
    private Uuid m_subjectId;

    /**
     * the services object this package will use as a generic layer on
     * which to perform operations
     */
    private CommonServices      m_cs;

    /**
     * Leaves every field null; unmarshal can fill them afterwards.
     */
    public ExecutionEnvironment()
    {}

    /**
    * @param u MiniUser
    * @param g Group
    * @param f Folder
    * @param name String
    * @param password String
    */
    public ExecutionEnvironment( MiniUser u,
								 Group g,
								 Folder f,
								 String name,
								 String password
							   )
    {
      m_group = g;
      m_folder = f;
      m_dbusername = name;
      m_dbpassword = password;
    }

    public ExecutionEnvironment( MiniUser u,
								 Group g,
								 FolderInf fi,
								 String name,
								 String password
							   )
    {
      m_group = g;
      m_folder = fi;
      m_dbusername = name;
      m_dbpassword = password;
    }

    public ExecutionEnvironment( Group g,
			    FolderInf f,
			    String name,
			    String password
			    )
    {
      m_group = g;
      m_folder = f;
      m_dbusername = name;
      m_dbpassword = password;
    }


    /**
     * The group stays null with this constructor.
     */
    public ExecutionEnvironment(FolderInf f, String name, String password)
    {
      m_folder = f;
      m_dbusername = name;
      m_dbpassword = password;
    }

    /**
     * Deprecated; use getSubjectId() instead.
     */
    public MiniUser
    getUser()
    {
        return new MiniUser("deprecated : use getSubjectId() instead");
    }

    public void
    setUser( MiniUser user )
    {
    }
    
    public Uuid
    getSubjectId()
    {
        return m_subjectId;
    }
    
    public void
    setSubjectId( Uuid id )
    {
        m_subjectId = id;
    }

    public Group getGroup()
    {
      return m_group;
    }

    public void  setGroup(Group g)
    {
      m_group = g;
    }

    public FolderInf getFolder()
    {
      return m_folder;
    }

    public void setFolder(FolderInf f)
    {
      m_folder = f;
    }

    public String getDBUsername()
    {
      return m_dbusername;
    }

    public void setDBUsername(String name)
    {
      m_dbusername = name;
    }

    public String getDBPassword()
    {
      return m_dbpassword;
    }

    public void setDBPassword(String password)
    {
      m_dbpassword = password;
    }

    public SchedTaskDBConn[] getScheduledTaskQueryDBConnectivity()
	{
	     return m_dbConn;
    }

    public void setScheduledTaskQueryDBConnectivity(SchedTaskDBConn[] conns)
	{
	     m_dbConn = conns;
    }

    /**
     * Writes the superclass data, then the subject id as a string (or null), group, folder,
     * username, encrypted password and connection array; unmarshal reads them in this order.
     */
    public void
    marshal ( TRCP trcp )
    throws Exception
    {
	super.marshal (trcp);
	if(m_subjectId != null)
	    trcp.sendString(m_subjectId.toString());
	else
	    trcp.sendString(null);
	trcp.sendTransferable(m_group);
	// The folder must also be a Transferable, otherwise this cast throws ClassCastException.
	trcp.sendTransferable((Transferable) m_folder);

	trcp.sendString(m_dbusername);

	// The password goes through the encrypted string channel, and unmarshal reads it with
	// receiveEncryptedString to match.
	trcp.sendEncryptedString(m_dbpassword);


	trcp.sendTransferableArray(m_dbConn);
    }

    public void
    unmarshal(
	TRCP trcp,
	File dir
    )
    throws
	Exception
    {
        super.unmarshal(trcp, dir);

	// See if/how to unmarshal USER

	m_subjectId = new Uuid(trcp.receiveString());
	m_group = (Group) trcp.receiveTransferable(dir);
	m_folder = (FolderInf) trcp.receiveTransferable(dir);
	m_dbusername = trcp.receiveString();
	m_dbpassword = trcp.receiveEncryptedString();

	// Empty strings are turned into null, so an empty credential and a missing one look the same
	// after transfer.
	if ("".equals(m_dbpassword)) {
	    m_dbpassword = null;
	}
	if ("".equals(m_dbusername)) {
	    m_dbusername = null;
	}

	// Converts the received generic array into the typed SchedTaskDBConn array.
	m_dbConn = SchedTaskDBConn.castTransferableArray(
		       trcp.receiveTransferableArray(dir)
	);
    }

    /**
     * Prints the subject only when it is set, and leaves out both database credentials; the
     * connection array is printed one level deeper.
     */
    public void
    print(int spaces)
    {
        super.print(spaces);
	if(m_subjectId != null)
	    printLine(spaces, "Subject Uuid: ", m_subjectId.toString());

        printTransferable(spaces, m_group, "m_group ");

        printTransferable(spaces, (Transferable) m_folder, "m_folder ");

	printArray(spaces+1, m_dbConn, "m_dbConn");
    }
}
