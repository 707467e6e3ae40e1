/*
 * Collects the settings for a new program output subscription, checks them and stores the result
 * as the calling user's subscription. Each constructor hands its arguments to the matching refresh
 * overload. The overloads accept six job kinds: a program, a versioned program collection or a
 * versioned SPF file collection, each given directly or as a link. Every kind is kept as a
 * ControlledContainer. execute(CommonServices) validates the distribution message, job, name and
 * description, builds a ProgramOutputSubscription, writes it through SubscriptionStorage and
 * returns it. marshal and unmarshal carry the fields across TRCP in one fixed order.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ContainerType;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.FolderInf;
import com.garsaza.transformer.MiniSQRProgramLink;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.MiniVersionedProgramCollectionLink;
import com.garsaza.transformer.MiniVersionedSPFFileCollectionLink;
import com.garsaza.transformer.SQRProgramInf;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.VersionedProgramCollectionInf;
import com.garsaza.transformer.VersionedSPFFileCollectionInf;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.distribution.DistributionMessage;

import java.io.File;

public class CreateProgramOutputSubscriptionCommand extends SubscriberCommand{

	private boolean m_isLink; 
	private ControlledContainer m_folder;
	/**
	 * The job the subscription watches. Every refresh overload sets it, casting the non-link
	 * argument types and assigning the link types directly. execute derives the link flag from
	 * this object through ContainerType.isLink.
	 */
	private ControlledContainer m_job;
	private DistributionMessage m_dist;
	private int m_system_type;
	private String m_desc;
	private String m_name;
	private WebsqribeServlet m_servlet;
	private boolean m_email_attached;
	/**
	 * Whether the subscription also covers exceptions; execute copies it onto the stored
	 * subscription.
	 */
	private boolean m_exception;
	/**
	 * Publisher rating: 0 not rated, 1 normal, 2 high, as setPublisherRating documents and print
	 * decodes.
	 */
	private int m_publisher_rating;

	public CreateProgramOutputSubscriptionCommand(){
		super();
	}

	/**
	 * Builds a command for a direct program. The cast in refresh throws a ClassCastException if
	 * the program object is not a ControlledContainer.
	 */
	public CreateProgramOutputSubscriptionCommand( String name,
					                            SQRProgramInf program,
					                            FolderInf fin,
												WebsqribeServlet servlet,
					                            int system_type,
												DistributionMessage dist,
					                            String desc, boolean includeAttachments)
	{
	      super();
	      refresh(name, program, fin, servlet,system_type, dist, desc, includeAttachments);
	}

	/**
	 * Stores every argument and then resets the exception flag to false and the rating to 0 (not
	 * rated). Because of that reset, setException and setPublisherRating must be called after
	 * refresh, not before. The other five overloads do the same for their own job type, so reusing
	 * a command through any refresh discards earlier flag and rating settings.
	 */
	public void refresh( String name,
					                    SQRProgramInf program,
					                    FolderInf fin,
										WebsqribeServlet servlet,
					                    int system_type,
										DistributionMessage dist,
								String desc, boolean includeAttachments){
		m_name = name;
		m_job = (ControlledContainer)program;
		m_folder = (ControlledContainer)fin;
		m_servlet = servlet;
		m_system_type = system_type;
		m_dist = dist;
		m_desc = desc;
		m_email_attached = includeAttachments;
		m_exception = false;
		m_publisher_rating = 0;
	}

	
	// Link versions
	public CreateProgramOutputSubscriptionCommand( String name,
			MiniSQRProgramLink mlink,
            FolderInf fin,
			WebsqribeServlet servlet,
            int system_type,
			DistributionMessage dist,
            String desc, boolean includeAttachments)
	{
		super();
		refresh(name, mlink, fin, servlet,system_type, dist, desc, includeAttachments);
	}
	
	/**
	 * Link overload: the link object is assigned to m_job without a cast.
	 */
	public void refresh( String name,
            MiniSQRProgramLink mlink,
            FolderInf fin,
			WebsqribeServlet servlet,
            int system_type,
			DistributionMessage dist,
			String desc, boolean includeAttachments){
		m_name = name;
		m_job = mlink;
		m_folder = (ControlledContainer)fin;
		m_servlet = servlet;
		m_system_type = system_type;
		m_dist = dist;
		m_desc = desc;
		m_email_attached = includeAttachments;
		m_exception = false;
		m_publisher_rating = 0;
	}

	
	
	public CreateProgramOutputSubscriptionCommand( String name, VersionedProgramCollectionInf vpco,
            FolderInf fin,	WebsqribeServlet servlet, int system_type, 
            DistributionMessage dist, String desc, boolean includeAttachments)
	{
		super();
		refresh(name, vpco, fin, servlet,system_type, dist, desc, includeAttachments);
	}

	public void refresh( String name, VersionedProgramCollectionInf vpco,
	                    FolderInf fin,
						WebsqribeServlet servlet,
	                     int system_type,
						 DistributionMessage dist,
						 String desc, boolean includeAttachments){
		m_name = name;
		m_job = (ControlledContainer)vpco;
		m_folder = (ControlledContainer)fin;
		m_servlet = servlet;
		m_system_type = system_type;
		m_dist = dist;
		m_desc = desc;
		m_email_attached = includeAttachments;
		m_exception = false;
		m_publisher_rating = 0;
	}
	
	public CreateProgramOutputSubscriptionCommand( String name, MiniVersionedProgramCollectionLink mlink,
			FolderInf fin,
    WebsqribeServlet servlet,
    int system_type,
	DistributionMessage dist,
    String desc, boolean includeAttachments)
	{
	super();
	refresh(name, mlink, fin, servlet,system_type, dist, desc, includeAttachments);
	}
	
	public void refresh( String name,
	MiniVersionedProgramCollectionLink mlink,
	FolderInf fin,
WebsqribeServlet servlet,
	int system_type,
	DistributionMessage dist,
	String desc, boolean includeAttachments){
	m_name = name;
	m_job = mlink;
	m_folder = (ControlledContainer)fin;
	m_servlet = servlet;
	m_system_type = system_type;
	m_dist = dist;
	m_desc = desc;
	m_email_attached = includeAttachments;
	m_exception = false;
	m_publisher_rating = 0;
	}

	public CreateProgramOutputSubscriptionCommand( String name,
			VersionedSPFFileCollectionInf spfinf,
            FolderInf fin,
			WebsqribeServlet servlet,
            int system_type,
			DistributionMessage dist,
            String desc, boolean includeAttachments)
	{
	super();
	refresh(name, spfinf, fin, servlet,system_type, dist, desc, includeAttachments);
	}

	public void refresh( String name,
	VersionedSPFFileCollectionInf spfinf,
    FolderInf fin,
	WebsqribeServlet servlet,
	int system_type,
	DistributionMessage dist,
	String desc, boolean includeAttachments){
	m_name = name;
	m_job = (ControlledContainer)spfinf;
	m_folder = (ControlledContainer)fin;
	m_servlet = servlet;
	m_system_type = system_type;
	m_dist = dist;
	m_desc = desc;
	m_email_attached = includeAttachments;
	m_exception = false;
	m_publisher_rating = 0;
	}

	public CreateProgramOutputSubscriptionCommand( String name,
			MiniVersionedSPFFileCollectionLink mlink,
            FolderInf fin,
			WebsqribeServlet servlet,
            int system_type,
			DistributionMessage dist,
			String desc, boolean includeAttachments)
	{
		super();
		refresh(name, mlink, fin, servlet, system_type,dist, desc, includeAttachments);
	}

	public void refresh( String name,
			MiniVersionedSPFFileCollectionLink mlink,
	            FolderInf fin,
				WebsqribeServlet servlet,
	            int system_type,
				DistributionMessage dist,
	            String desc, boolean includeAttachments){
		m_name = name;
		m_job = mlink;
		m_folder = (ControlledContainer)fin;
		m_servlet = servlet;
		m_system_type = system_type;
		m_dist = dist;
		m_desc = desc;
		m_email_attached = includeAttachments;
		m_exception = false;
		m_publisher_rating = 0;
	}
	
	
	/**
	 * Must follow any refresh call, which resets the flag to false.
	 */
	public void setException(boolean evaluate_exception){
		m_exception= evaluate_exception;
	}

/**
 * Sets the publisher rating of the subscription.  Defaults
 * to not rated.
 *
 * @param	mode		publishing mode; 0-not rated, 1-normal, 2-high
 */
public void setPublisherRating(int mode) {
	m_publisher_rating = mode;
}

	/**
	 * Returns null; creating the subscription needs the services passed to
	 * execute(CommonServices).
	 */
	public Transferable execute() throws TransformerException{
	return null;
	}

	public Transferable execute(CommonServices common) throws TransformerException{

		// A missing distribution message is logged and rejected before anything is built.
		if (m_dist == null)
        {
        	common.logDebug("Null DistributionMessage in CreateProgramOutputSubscriptionCommand");
            throw new BadParameterException( "ErrorMessages",
            						         ErrorMessages.m_GENERIC_NULL,
                                             new Object[]
                                             {
												"ProgramSubscription",
                                                "DistributionMessage"
                                             });
        }


        // A null job is rejected with the same generic-null error and arguments as the
        // distribution check above.
        if (m_job == null)
        {
			common.logDebug("Null job in CreateProgramOutputSubscriptionCommand");
            throw new BadParameterException( "ErrorMessages",
            						         ErrorMessages.m_GENERIC_NULL,
                                             new Object[]
                                             {
												"ProgramSubscription",
                                                "DistributionMessage"
                                             });
        }

		// A null name passes. A non-null name longer than Subscription.nameLength is rejected, and
		// the error text carries the fixed limit 64.
		if (m_name != null && m_name.length() > Subscription.nameLength)
        {
         common.logDebug("Name too long in CreateProgramSubscriptionCommand");
         throw new BadParameterException( "ErrorMessages",
                                          ErrorMessages.m_GENERIC_TOO_LONG,
                                          new Object[]
                                          {
                                                "ProgramSubscription",
                                                "Name",
                                                "64"
                                          });
        }
		// The description limit is 250 characters: 250 passes, 251 fails, and null passes.
		if (m_desc != null && m_desc.length() > 250)
        {
         common.logDebug("Description too long in CreateProgramSubscriptionCommand");
         throw new BadParameterException( "ErrorMessages",
                                          ErrorMessages.m_GENERIC_TOO_LONG,
                                          new Object[]
                                          {
                                                "ProgramSubscription",
                                                "Description",
                                                "250"
                                          });
        }
		// The new subscription is owned by the user making the request, taken from the common
		// services.
		MiniUser mui = new MiniUser(common.getUser().getIdentifier().toString());
        
		// The link flag comes from ContainerType.isLink applied to the job itself. m_folder is
		// read without a null check, so a folder must have been set.
		ProgramOutputSubscription pos = new ProgramOutputSubscription(mui, m_name, m_desc, m_job.getIdentifier(), ContainerType.isLink(m_job),
								m_folder.getIdentifier(), m_system_type,
								m_dist, m_servlet, m_email_attached);        

		// The exception flag and rating are not constructor arguments, so they are copied on
		// before the subscription is stored.
		pos.setException(m_exception);
		pos.setPublisherRating(m_publisher_rating);
		SubscriptionStorage ss = new SubscriptionStorage(common);

		// The stored object is also the return value, so the caller receives what was written.
		ss.createProgramOutputSubscription(pos);
		return pos;
	}


 	/**
 	 * Writes the superclass fields first, then this command's fields. unmarshal reads them back in
 	 * exactly this order, so a change to one order must be mirrored in the other.
 	 */
 	public void marshal(TRCP pTrcp) throws Exception
    {
        super.marshal(pTrcp);
		pTrcp.sendString(m_name);
		pTrcp.sendTransferable(m_job);
        pTrcp.sendTransferable(m_folder);
		pTrcp.sendTransferable(m_servlet);
		pTrcp.sendinteger(m_system_type);
		pTrcp.sendTransferable(m_dist);
		pTrcp.sendString(m_desc);
		pTrcp.sendboolean(m_email_attached);
		pTrcp.sendboolean(m_exception);
		pTrcp.sendinteger(m_publisher_rating);
    }

    public void unmarshal(TRCP pTrcp, File parent) throws Exception
    {
  	  // super.unmarshal must run first to consume the superclass fields that marshal wrote first.
  	  super.unmarshal(pTrcp, parent);
		m_name = pTrcp.receiveString();
		// Each cast throws a ClassCastException if the stream holds a different type at that
		// position.
		m_job = (ControlledContainer)pTrcp.receiveTransferable(parent);
		m_folder = (ControlledContainer)pTrcp.receiveTransferable(parent);
		m_servlet = (WebsqribeServlet)pTrcp.receiveTransferable(parent);
		m_system_type = pTrcp.receiveinteger();
		m_dist = (DistributionMessage)pTrcp.receiveTransferable(parent);
		m_desc = pTrcp.receiveString();
		m_email_attached = pTrcp.receiveboolean();
		m_exception = pTrcp.receiveboolean();
		m_publisher_rating = pTrcp.receiveinteger();
    }

    public void print(int indent)
    {
        super.print(indent);
        Transferable.printLine(indent, "Name:", m_name);
		Transferable.printLine(indent, "Description:", m_desc);
		Transferable.printTransferable(indent + 1, m_job, "m_job");
		Transferable.printTransferable(indent + 1, m_folder, "m_folder");
		Transferable.printTransferable(indent + 1, m_servlet, "m_servlet");
		printObject(indent, "System type:", new Integer(m_system_type));
		Transferable.printTransferable(indent + 1, m_dist, "m_dist");
		printObject(indent, "Send attachments:", new Boolean(m_email_attached));

		
		// m_exception 
		printObject(indent, "Subscribe to exceptions:", new Boolean(m_exception));
		
		// m_publisher_rating
		String s;
		// Decodes the rating for display; any value other than 0, 1 or 2, such as 3 or -1, prints
		// as Unknown.
		switch(m_publisher_rating)
		{
			case 0:  s = "Not rated"; break;
			case 1:  s = "Normal"; break;
			case 2:  s = "High"; break;
			default: s = "Unknown"; break;		
		}
		Transferable.printLine(indent,"Publisher Rating:", s);

    }
}
