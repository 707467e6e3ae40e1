/*
 * Holds a subscription to a folder: the folder's identifier and whether subfolders are included,
 * on top of the common Subscription fields. It can be filled by the constructor, by setFolder,
 * from a database row in populate, or from a TRCP stream in unmarshal.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.FolderInf;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.distribution.DistributionMessage;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

public class FolderSubscription extends Subscription{


	private boolean m_recurse;
	private Identifier m_folder_uuid;
	public FolderSubscription(){
		super();
	}

	FolderSubscription(MiniUser user,
	String name,
	String desc,
	Identifier fuuid,
	boolean recurse,
	int systype,
	DistributionMessage disti,
	WebsqribeServlet servlet,	
	boolean includeAttachments){

	      super(user, name, desc, disti, servlet, systype, includeAttachments);
		  m_recurse = recurse;
		  m_folder_uuid = fuuid;
	}

	public boolean getRecurse(){
		return m_recurse;
	}

	public void setRecurse(boolean recurse){
		m_recurse = recurse;
	}

	/**
	 * Throws NullPointerException if no folder identifier has been set yet.
	 */
	public String getFolderUUID(){
		return m_folder_uuid.toString();
	}

	public void setFolder(FolderInf iFolder){
		ControlledContainer cin = (ControlledContainer)iFolder;
		// The folder must be a ControlledContainer; only its identifier is kept.
		m_folder_uuid = cin.getIdentifier();
	}

	public void marshal(TRCP pTrcp) throws Exception
	{
		super.marshal(pTrcp);

		// The flag goes out as a Boolean object, and unmarshal reads it with receiveBoolean before
		// the identifier. The two orders must match.
		Boolean recurse_flag = new Boolean(m_recurse);
		pTrcp.sendBoolean(recurse_flag);
		pTrcp.sendTransferable(m_folder_uuid);
	}

	public void unmarshal(TRCP pTrcp, File parent) throws Exception
	{
		super.unmarshal(pTrcp,parent);
		m_recurse = pTrcp.receiveBoolean();
		m_folder_uuid = (Identifier) pTrcp.receiveTransferable(parent);
	}

	


public void populate(CommonServices common,
					 DBConfig config,
					 ResultSet resultSet) throws TransformerException, 
					 SQLException{

	super.populate(common, config,resultSet);
	// Column 10 holds the folder identifier and column 11 the recurse flag. Any nonzero flag
	// value, such as 1 or 2, means recurse; 0 means not.
	m_folder_uuid = new Identifier(resultSet.getString(10));
	if (resultSet.getInt(11) ==0)
		m_recurse = false;
	else
		m_recurse = true;
	}
	
	public void print(int indent)
	{
		super.print(indent);
		printTransferable(indent + 1, m_folder_uuid,"m_folder_uuid");
		super.printObject(indent, "Recurse flag:", new Boolean(m_recurse));
	}
}
