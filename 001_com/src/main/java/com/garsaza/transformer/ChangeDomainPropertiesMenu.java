/*
 * Gives a text menu for editing a DomainProperties object in place. Each numbered choice prompts
 * through InputOutput, or runs a fetch helper, and passes the result to one setter on m_dp.
 * Nothing reaches the name server until the user picks option 1, which wraps the edited m_dp in a
 * ChangeDomainPropertiesCommand and submits it over m_ns. Option 1 can be picked more than once,
 * and each pick sends m_dp as it stands at that moment. The publisher-ratings and user-attribute
 * choices open their own short menu loops before control returns to the main loop.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ChangeDomainPropertiesMenu extends Menu implements NoShip {

	private DomainProperties m_dp;
	private NameServerConnection m_ns;
	private InputOutput m_io;	
	/**
	 * Menu entries in display order. The index of each entry is the number that getMenuChoice
	 * returns and that control() switches on, so index 0 is Exit and index 1 submits.
	 */
	private Vector m_menu;
	private String m_menu_heading;
	private Vector m_ratings_menu;
	private String m_ratings_heading;
	
	static int add;
	static int delete;
	static int deleteAll;
	
	String m_action_heading;

	ChangeDomainPropertiesMenu(NameServerConnection nsc, InputOutput io, 
								DomainProperties dp)
	{
		// The references are kept as given, so every edit made through this menu changes the
		// DomainProperties object the caller passed in.
		m_ns = nsc;
		m_io = io;
		m_dp = dp;
		buildMenu();
	}

	/**
	 * Entry positions must stay in step with the case labels in control(). Inserting an entry
	 * anywhere but the end shifts every later choice onto the wrong handler.
	 */
	void buildMenu()
	{
		m_menu = new Vector();
		m_menu_heading = "Change Domain Properties Menu";
		m_menu.addElement("Exit");
		m_menu.addElement("Done - submit ChangeDomainPropertiesCommand");	
		m_menu.addElement("Domain Name");
		m_menu.addElement("Async Interest Log TTL (minutes)");
		m_menu.addElement("Scheduler Interest Log TTL (minutes)");
		m_menu.addElement("Subscription Interest Log TTL (minutes)");
		m_menu.addElement("WebGARSAZA Servlet");
		m_menu.addElement("MOTD Category");
		m_menu.addElement("MOTD Category (MiniContainer)");
		m_menu.addElement("Enable/Disable Publisher Ratings");
		m_menu.addElement("Publisher Ratings");
		m_menu.addElement("User defined domain attributes");
		m_menu.addElement("Enable/Disable Publishing");
		m_menu.addElement("Enable/Disable Attachments");
		m_menu.addElement("Maximum Attachment Size");
		m_menu.addElement("MailServer Name");
		m_menu.addElement("Mail Protocl");
		m_menu.addElement("WFE Polling Interval (minutes)");
		m_menu.addElement("Enable/Disable ASMTP server");
		m_menu.addElement("ASMTP Username");
		m_menu.addElement("ASMTP Password");
	}

	public void control()
	{
		// Starts at -100 so the loop runs at least once. A reply of 0 returns straight from case
		// 0.
		int response = -100;
		while (response != 0) {
			try {
				response = m_io.getMenuChoice(m_menu_heading, m_menu);
				switch (response) {
					case 0:
						return;
					case 1:
						executeCommand();
						break;					
					case 2:					
						changeDomainName();
						break;
					case 3:					
						changeAsyncIntLogTTL();
						break;
					case 4:
						changeSchedIntLogTTL();
						break;
					case 5:
						changeSubscrIntLogTTL();
						break;
					case 6:
						changeWebsqribeServlet();
						break;
					case 7:
						changeMOTDCategory();
						break;
					case 8:
						changeMOTDCategoryMC();
						break;
					case 9:
						setPublisherRatingsEnable();
						break;
					case 10:
						changePublisherRatings();
						break;
					case 11:
						changeUserDefinedAttributes();
						break;
					case 12:
						setPublishingEnabled();
						break;
					case 13:
						setAttachmentsEnabled();
						break;
					case 14:
						setMaxAtchSize();
						break;
					case 15:
						changeMailServerName();
						break;
					case 16:
						changeMailProtocol();
						break;
					case 17:
						changeWFEPollInterval();
						break;
					case 18:
						changeASMTPEnabled();
						break;
					case 19:
						changeASMTPUsername();
						break;
					case 20:
						changeASMTPPassword();
						break;
					default:
						break;
				}
			} catch (TransformerException te) {
				System.out.println(te.getMessage());
			}
		}
	}

	void changeASMTPEnabled()
	{
		// The current setting is passed as the default, so confirming without a change keeps it.
		boolean enabled = m_io.getBoolean("Enable/Disable ASMTP Server", m_dp.isASMTPEnabled());
		m_dp.setASMTPEnabled(enabled);
	}

	void changeASMTPUsername()
	{
		String username = m_io.getString("Enter ASMTP username");
		m_dp.setASMTPUsername(username);
	}

	void changeASMTPPassword()
	{
		String password = m_io.getString("Enter ASMTP Password");
		m_dp.setASMTPPassword(password);
	}
	
	void changeDomainName() throws TransformerException
	{
		String name = m_io.getString("Enter domain name:");
		m_dp.setName(name);
	}

	void changeAsyncIntLogTTL() throws TransformerException
	{
		long ttl = m_io.getLong("Enter Async Interest Log TTL (minutes):");
		m_dp.setAsyncInterestLogTTL(ttl);
	}

	void changeSchedIntLogTTL() throws TransformerException
	{
		long ttl = m_io.getLong("Enter Scheduler Interest Log TTL (minutes):");
		m_dp.setScheduleInterestLogTTL(ttl);
	}

	void changeSubscrIntLogTTL() throws TransformerException
	{
		long ttl = m_io.getLong("Enter Subscription Interest Log TTL (minutes):");
		m_dp.setSubscriptionInterestLogTTL(ttl);
	}

	void changeWebsqribeServlet() throws TransformerException
	{
		Transferable t;
		WebsqribeServlet ws = null;

		// The fetch helper runs its own prompts against the name server connection. Its result is
		// cast to WebsqribeServlet before being stored.
		WebsqribeServletFetch wsf = new WebsqribeServletFetch(m_ns, m_io);
		t = (Transferable) wsf.getObject();

		ws = (WebsqribeServlet) t;
			
		m_dp.setWebsqribeServlet(ws);
	}

	void changeMOTDCategory() throws TransformerException
	{
		Transferable t;
		ControlledContainer cc = null;
		ContainerFetch cf = null;
		
		// The category is chosen from the repository connection held statically by
		// NewConnectionMenu, not from m_ns.
		RepositoryAgentConnection rac = NewConnectionMenu.getRepositoryConnection();
		cf = new ContainerFetch(rac, m_io, false);
		t = (Transferable) cf.getObject();
		cc = (ControlledContainer) t;
		
		m_dp.setMOTDCategory(cc); 		
	}
	void changeMOTDCategoryMC() throws TransformerException
	{
		Transferable t;
		MiniContainer mc = null;
		ContainerFetch cf = null;
		
		RepositoryAgentConnection rac = NewConnectionMenu.getRepositoryConnection();
		cf = new ContainerFetch(rac, m_io, false);
		// Same flow as changeMOTDCategory, but it picks a MiniContainer through getMiniObject and
		// passes it to the same setter name.
		t = (Transferable) cf.getMiniObject();
		mc = (MiniContainer) t;
		
		m_dp.setMOTDCategory(mc); 		
	}

	void setPublisherRatingsEnable() throws TransformerException
	{
		boolean enabled = m_io.getBoolean("Enable Publisher Ratings:",
											m_dp.pubRatingsAreEnabled());
		m_dp.setPubRatingsEnabled(enabled);
	}

	/**
	 * Reuses one Vector, clearing it on each call, so the rebuild after each edit shows current
	 * values. Entry i+1 holds ratings[i] as value, dash, name; a rating with value 3 named Good
	 * shows as "3 - Good".
	 */
	void buildRatingsMenu(Rating ratings[]) throws TransformerException
	{
		m_ratings_heading = "Pubisher Ratings Menu";

		if (m_ratings_menu == null) {
			m_ratings_menu = new Vector();
		} else {
			m_ratings_menu.removeAllElements();
		}


		m_ratings_menu.addElement("Exit");

		for (int i=0; i<ratings.length; i++) {
			m_ratings_menu.addElement(ratings[i].getValue() + " - " + 									ratings[i].getName());
			
		}
	}

	void changePublisherRatings() throws TransformerException	
	{
		// The array is fetched once. Each ChangeRatingMenu works on one of its elements, and the
		// rebuild then reads the values back from those same elements.
		PublisherRating[] ratings = m_dp.getPublisherRatings().getAllPublisherRatings();
		buildRatingsMenu(ratings);
		int response = -100;
		while (response != 0) {
			response = m_io.getMenuChoice(m_ratings_heading, m_ratings_menu);
			// A reply of 0 also takes this continue, and the while test then ends the loop. A
			// reply above ratings.length simply prompts again.
			if (response <= 0 || response > ratings.length) {
				continue;
			}
			// Subtracts one because menu index 0 is Exit; reply 1 opens ratings[0].
			new ChangeRatingMenu(m_ns, m_io, ratings[response-1]).control();
			buildRatingsMenu(ratings);
		}
	}

	private void changeUserDefinedAttributes() {
		// Edits go to the object returned by getUserDefinedAttributes, and no setter is called
		// afterwards.
		UserAttribute ua = m_dp.getUserDefinedAttributes();
		System.out.println("Current attributes-----");
		ua.print();
		System.out.println("-----------------------");
		Vector v = new Vector();
		v.addElement("No change");
		v.addElement("Add an attribute");
		v.addElement("Remove an attribute");
		v.addElement("Remove all attributes");
		String message = "User defined domain properties";
		int idx;
		switch (m_io.getMenuChoice(message, v)) {
		case 1:
			String name = m_io.getString("Attribute name");
			String value = m_io.getString("Attribute value");
			ua.addElement(new Attribute(name, value));
			break;
		case 2:
			// The index is zero-based. An index outside the list is reported by the catch below
			// and nothing is removed.
			idx = m_io.getInt("Specify the element to be removed by index. 0 = First element");
			try {
				ua.removeAttribute(ua.elementAt(idx));
			} catch (IndexOutOfBoundsException ioobe) {
				System.out.println("No element at index " + idx);
			}
			break;
		case 3:
			ua.removeAllElements();
			break;
		default:
			break;
		}
	}

	private void setPublishingEnabled() {
		boolean a = m_io.getBoolean("Enable Publishing:", m_dp.isPublishingEnabled());
		m_dp.setPublishingEnabled(a);
	}
    private void setAttachmentsEnabled() {
		boolean a = m_io.getBoolean("Enable Attachments:", m_dp.areAttachmentsEnabled());
		m_dp.setAttachmentsEnabled(a);
	}
 	private void setMaxAtchSize() {
		long a = m_io.getLong("Enter Maximum Attachment size:");
		m_dp.setMaxAttachmentSize(a);
    }

	private void changeMailServerName() {
		String ms = m_io.getString("Enter MailServer name:");
		m_dp.setMailServer(ms);
				
	}

	private void changeMailProtocol() {
		Vector v = new Vector();
		v.addElement("Exit");
		v.addElement("SMTP");
		v.addElement("POP3");
		// The reply goes straight to setMailProtocol as the protocol code, 1 for SMTP and 2 for
		// POP3. A reply of 0 leaves the protocol unchanged.
		int response = m_io.getMenuChoice("Mail Protocol", v);
		if (response != 0) {
			m_dp.setMailProtocol(response);	
		}				
		
	}
	
	private void changeWFEPollInterval() {
		int pi = m_io.getInt("Enter WFE Polling Interval (in minutes):");
		// A BadParameterException from the setter is printed here instead of being thrown, so the
		// main loop carries on.
		try {
			m_dp.setWorkFlowEventPollingPeriod(pi);
		} catch (BadParameterException bpe) {
			System.out.println(bpe.getMessage());
		}
			
	}

	
	
	/**
	 * Wraps the whole m_dp, with every change made so far in this session, into one command.
	 */
	void executeCommand() throws TransformerException	
	{
		ChangeDomainPropertiesCommand cdpmc =
			new ChangeDomainPropertiesCommand(m_dp);
		
		// Submit the command to NameServer
		m_ns.submit(cdpmc);
	}
}
