/*
 * Holds one stored subscription: its owner, name, description, system type, delivery target, the
 * servlet to run, an email-attachment flag, an exception flag and a publisher rating. The fields
 * are filled in one of three ways: by the package-private constructor, by unmarshal reading a TRCP
 * stream in the order marshal writes it, or by populate reading one database row. In populate, the
 * servlet is fetched by a command submitted to the name server, and the delivery target is loaded
 * through DistributionMessageStorage. The print method dumps the fields for diagnostics.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.GetWebsqribeServletCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionMessageStorage;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Subscription extends Persistent {

	/**
	 * System type codes. The field is filled from database column 4 or by setSystem, and nothing
	 * in this class checks it against these values.
	 */
	public static final int UNKNOWN = -1;
	public static final int USER = 0;
	public static final int WEBSQRIBEFAVORITEOBJECT = 1;
	public static final int WEBSQRIBEFAVORITECATEGORY = 2;

	private boolean m_email_attached;
	private MiniUser m_owner;
	private String m_subscription_name;
	private String m_desc;
	private DistributionMessage m_distribution_target;
	private WebsqribeServlet m_servlet;
	private int m_system_type;
	private boolean m_exception;
	private int m_publisher_rating;
	public static int nameLength=250;
	/**
		For marshalling
	*/
	public Subscription() {
	}

	/**
	 * A new subscription starts as not an exception with a rating of 0. The no-argument
	 * constructor leaves every field at the Java defaults until unmarshal fills them.
	 */
	Subscription(MiniUser owner,
				 String subname,
				 String desc,
				 DistributionMessage ms,
				 WebsqribeServlet servlet,
				 int system_type,
				 boolean email_attached) {
		m_owner = owner;
		m_subscription_name = subname;
		m_desc = desc;
		m_distribution_target = ms;
		m_servlet = servlet;
		m_system_type = system_type;
		m_email_attached = email_attached;
		m_exception = false;
		m_publisher_rating = 0;
	}

	public void setIdentifier(Identifier theID) {
		super.setIdentifier(theID); 
	}

	public String getName() {
		return m_subscription_name;
	}
	
	public void setName(String name) {
		m_subscription_name = name;
	}

	public String getDescription() {
		return m_desc;
	}
	
	public void setDescription(String desc) {
		m_desc = desc;
	}

	public DistributionMessage getDistributionTarget() {
		return m_distribution_target;
	}
	
	public void setDistributionTarget(DistributionMessage distm) {
		m_distribution_target = distm;
	}

	public WebsqribeServlet getServlet() {
		return m_servlet;
	}

	public void setServlet(WebsqribeServlet servlet) {
		m_servlet = servlet;
	}

	public int getSystem() {
		return m_system_type;
	}

	public void setSystem(int type) {
		m_system_type = type;
	}

	public boolean isEmailAttached() {
		return m_email_attached;
	}

	public void setEmailAttached(boolean value) {
		m_email_attached = value;
	}

	public MiniUser getOwner() {
		return m_owner;
	}

	public boolean getException() {
		return m_exception;
	}

	public void setException(boolean on) {
		m_exception = on;
	}

	public int getPublisherRating() {
		return m_publisher_rating;
	}

	public void setPublisherRating(int rate) {
		m_publisher_rating = rate;
	}

	/**
		protocol:
			<SUPERCLASS DATA>
			String : the name of this subscription
			String : the description for this sub
			MiniUser : the owner
			DistributionMessage : the target
			WebsqribeServlet : what to run to get the data
			int : system type
			boolean : whether the attachments should be emailed
			boolean : whether this is an exception
			int : publisher rating
	**/		
	public void marshal(TRCP trcp) throws Exception {
		// The order of these writes is the wire format and must match unmarshal step for step. A
		// field added here must also be read at the same position there, or every value after it
		// is read into the wrong field.
		super.marshal(trcp);
		trcp.sendString(m_subscription_name);
		trcp.sendString(m_desc);
		trcp.sendTransferable(m_owner);
		trcp.sendTransferable(m_distribution_target);
		trcp.sendTransferable(m_servlet);
		trcp.sendinteger(m_system_type);
		trcp.sendboolean(m_email_attached);
		trcp.sendboolean(m_exception);
		trcp.sendinteger(m_publisher_rating);
	}

	public void unmarshal(TRCP trcp, File tempdir) throws Exception {
		super.unmarshal(trcp, tempdir);
		m_subscription_name = trcp.receiveString();
		m_desc = trcp.receiveString();
		// Each cast throws ClassCastException if the stream holds a Transferable of another type
		// at this position.
		m_owner = (MiniUser)trcp.receiveTransferable(tempdir);
		m_distribution_target = (DistributionMessage)trcp.receiveTransferable(tempdir);
		m_servlet = (WebsqribeServlet)trcp.receiveTransferable(tempdir);
		m_system_type = trcp.receiveinteger();
		m_email_attached = trcp.receiveboolean();
		m_exception = trcp.receiveboolean();
		m_publisher_rating = trcp.receiveinteger();
	}

	//constructing object from ResultSet
	
	void populate(CommonServices cs, DBConfig config,ResultSet rs) throws TransformerException, SQLException
	{
	  Identifier servletObjId ;
	  Identifier distributionMsgObjId=null;
	  // Expected row layout: column 1 is the id, 2 the name, 3 the description, 4 the system type
	  // as text, 5 the servlet id, 6 the owner, 7 the distribution message id (may be null), and
	  // 13 to 15 the email flag, exception flag and rating. Columns 8 to 12 are not read here.
	  super.setIdentifier(new Identifier(rs.getString(1)));  
	  m_subscription_name = rs.getString(2);
	  m_desc = rs.getString(3);
	  // The text is parsed with new Integer, so a null or non-numeric value throws
	  // NumberFormatException.
	  m_system_type = new Integer(rs.getString(4));
	  servletObjId = new Identifier(rs.getString(5));
	  m_owner = new MiniUser(rs.getString(6));
	  m_email_attached = intToboolean(rs.getInt(13));
	  m_exception = intToboolean(rs.getInt(14));
	  m_publisher_rating = rs.getInt(15);
	  
	  /*
	   * If servlet id refers to an non-existing object, throw exception
	   */
	  
	  if (!Identifier.isNullUuid(servletObjId ))
	  {
	  	// If the lookup fails, the error is logged and replaced by an invalid-subscription error,
	  	// so the whole populate fails even though the earlier fields are already set. A null-uuid
	  	// id skips the lookup and leaves the servlet null.
	  	try
	  	{
			m_servlet = (WebsqribeServlet)cs.submit(new GetWebsqribeServletCommand(servletObjId),CommonServices.getNameServerInstance());
			
	  	} catch (TransformerException te) 
		  {
			  cs.log(te);
			  throw new TransformerException("ErrorMessages",
		    		 ErrorMessages.m_INVALID_SUBS);
		  }
		}
	  else
	  {
	  	m_servlet = null;
	  }
	  
	  /*
	   * It is possible in new subscriptions that no delivery target has been assigned.
	   */
	  
	  String distributionMsgId = rs.getString(7);
	  // A null column 7 means the subscription has no delivery target yet. Otherwise the target is
	  // loaded from storage built on the given config.
	  if (distributionMsgId != null)
	  {
	  	distributionMsgObjId = new Identifier(distributionMsgId);
	  	m_distribution_target = (new DistributionMessageStorage(config)).getDistributionMessage(distributionMsgObjId);
	  }
	  else
	  {
	  	m_distribution_target = null;
	  }
	}

	  
	public void print(int indentation) {
		super.print(indentation);
		printLine(indentation, "Subscription name:", m_subscription_name);
		printLine(indentation, "Subscription description:", m_desc);
		printLine(indentation, "System Type:", (new Integer(m_system_type)).toString());
		// Calls getName on the owner, so this needs an owner set by the constructor, unmarshal or
		// populate.
		printLine(indentation, "Owner:", m_owner.getName());
		// The target is printed one indentation level deeper than the other fields.
		printTransferable(indentation+1, m_distribution_target, "m_distribution_target");
		printLine(indentation, "Email Attachments:", (new Boolean(m_email_attached)).toString());
		printObject(indentation, "Exception Subscription:", new Boolean(m_exception));
		printObject(indentation, "Publisher Rating:", new Integer(m_publisher_rating));
	}

} /* end of Subscription */
