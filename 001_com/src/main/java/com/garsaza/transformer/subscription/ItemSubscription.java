/*
 * Holds a subscription to a single container, recording the container's identifier and whether it
 * was reached through a link, on top of the common Subscription fields. It is built by the
 * package-level constructor, filled from a database row in populate, or rebuilt from a TRCP stream
 * in unmarshal.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.distribution.DistributionMessage;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ItemSubscription extends Subscription{

     /**
      * Integer codes for subscribed item kinds, with -1 for undefined.
      */
     public static final int UNDEFINED    = -1;
     public static final int DATACONTAINER  = 1;
     public static final int FOLDER = 2;
     public static final int PROGRAMOUTPUT = 3;

     private Identifier m_containerUUID;
     private boolean m_isLink;

	 public ItemSubscription(){
		super();
	 }

	ItemSubscription(MiniUser user, String name,
					String desc,
					Identifier containerUUID,
					boolean isLink,
					DistributionMessage disti,
					WebsqribeServlet servlet,
					int systemType,
					boolean includeAttachments)
	{
	      super(user, name, desc, disti, servlet, systemType, includeAttachments);
		  m_containerUUID = containerUUID;
		  m_isLink = isLink;
	}

	public Identifier getIdentifier(){
	return super.getIdentifier();
	}
    
	public void setIdentifier(Identifier subscription_id){
	super.setIdentifier(subscription_id);
	}

	/**
	 * Throws NullPointerException if no container identifier has been set.
	 */
	public String getContainerUUID(){
	return m_containerUUID.toString();
	}

	/**
	 * Only the identifier is taken; the link flag keeps its previous value.
	 */
	public void setContainer(ControlledContainer iContainerIn){
	m_containerUUID =  iContainerIn.getIdentifier();
	}

	public boolean isContainerALink(){
	return m_isLink;
	}

	public void marshal(TRCP pTrcp) throws Exception
	{
		super.marshal(pTrcp);
		// Only the container identifier is added to the stream. The link flag is not sent, so
		// unmarshal leaves it at its current value.
		pTrcp.sendTransferable(m_containerUUID);
	}

	public void unmarshal(TRCP pTrcp, File parent) throws Exception
	{
		super.unmarshal(pTrcp,parent);
		m_containerUUID = (Identifier)pTrcp.receiveTransferable(parent);
	}

	void populate(CommonServices common,
				 DBConfig config,				  
				 ResultSet resultSet) throws TransformerException, 
				 SQLException
{
	super.populate(common, config,resultSet);
	// Column 9 equal to 1 marks a link; any other value, 0 or 2 alike, does not. Column 10 holds
	// the container identifier.
	if (resultSet.getInt(9) == 1)
	   m_isLink  = true;
    else
	   m_isLink  = false;
	m_containerUUID = new Identifier(resultSet.getString(10));
	}
	
	public void print(int indent)
	{
		super.print(indent);
		printTransferable(indent + 1, m_containerUUID,"m_containerUUID");
		printObject(indent, "Is it a Link:", new Boolean(m_isLink));
	}
}
