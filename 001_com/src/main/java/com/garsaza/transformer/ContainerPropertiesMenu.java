/*
 * Presents a text menu of container property edits and applies the chosen one to the wrapped
 * ControlledContainer. buildMenu appends these labels after the base menu's entries, and
 * processChoice first lets the base class handle the choice, then matches the selected label's
 * text against the constants to pick a doChange method. Each doChange method prompts through m_io
 * and writes the answer straight back through the container's setter, most of them printing the
 * current value first. The exception-information entry is only offered when the container
 * implements Exceptionable, which is what lets doChangeExceptionInfo cast without checking.
 */
package com.garsaza.transformer;

/**
 * Base container properties menu
 */
abstract class ContainerPropertiesMenu extends PropertiesMenu 
	implements NoShip
{
	/**
	 * Each label is both the text shown to the user and the key processChoice compares against, so
	 * two equal labels would leave the later branch unreachable.
	 */
	private static String MOD_OWNER = "Modify Owner";
	private static String MOD_PERMS = "Modify Permissions";
	private static String MOD_BRWFG = "Modify Browsable Flag";
	private static String MOD_AUTOD = "Modify Auto Delete Flag";
	private static String MOD_DELFG = "Modify Deleted Flag";
	private static String MOD_CDEFG = "Modify Cascade Delete Flag";
	private static String MOD_METAT = "Modify MetaType";
	private static String MOD_USERA = "Modify User Attributes";
	private static String MOD_INLIN = "Modify Inlined Attribute";
	private static String MOD_EXCEPT= "Modify Can Have Exception Flag";
	private static String MOD_EXCEPT_INFO= "Modify Exception Information";
	private static String MOD_DASHBOARD="Modify Dashboard Flag";
	private static String MOD_PUSH="Modify Push Flag";
	
	ContainerPropertiesMenu(
		RepositoryAgentConnection rac,
		InputOutput io,
		ControlledContainer container)
	{
		super(rac, io, container);
		buildMenu();
	}
	
	/**
	 * The base entries are added first, so these labels follow them in the order written here.
	 */
	void buildMenu()
	{
		super.buildMenu();
		m_menu.addElement(MOD_OWNER);
		m_menu.addElement(MOD_PERMS);
		m_menu.addElement(MOD_BRWFG);
		m_menu.addElement(MOD_AUTOD);
		m_menu.addElement(MOD_DELFG);
		m_menu.addElement(MOD_CDEFG);
		m_menu.addElement(MOD_METAT);
		m_menu.addElement(MOD_USERA);
		m_menu.addElement(MOD_INLIN);
		m_menu.addElement(MOD_EXCEPT);
		m_menu.addElement(MOD_DASHBOARD);
		m_menu.addElement(MOD_PUSH);
		// Added last and only for Exceptionable containers, so the menu has one more entry for
		// them.
		if(m_container instanceof Exceptionable)
			m_menu.addElement(MOD_EXCEPT_INFO);
	}

	void processChoice(int choice) throws TransformerException
	{
		super.processChoice(choice);
	
		// Dispatch compares label text rather than index, so the offset added by the base entries
		// does not matter; a choice that lands on a base entry matches no branch here and falls
		// through.
		if(((String)m_menu.elementAt(choice)).equals(MOD_OWNER))
			doChangeOwner();
		else if(((String)m_menu.elementAt(choice)).equals(MOD_PERMS))
			doChangePermissions();
		else if(((String)m_menu.elementAt(choice)).equals(MOD_BRWFG))
			doChangeBrowsable();
		else if(((String)m_menu.elementAt(choice)).equals(MOD_AUTOD))
			doChangeAutoDelete();
		else if(((String)m_menu.elementAt(choice)).equals(MOD_DELFG))
			doChangeDeleted();
		else if(((String)m_menu.elementAt(choice)).equals(MOD_CDEFG))
			doChangeCascadeDelete();
		else if(((String)m_menu.elementAt(choice)).equals(MOD_METAT))
			doChangeMetaType();
		else if(((String)m_menu.elementAt(choice)).equals(MOD_USERA))
			doChangeUserAttributes();
		else if(((String)m_menu.elementAt(choice)).equals(MOD_INLIN))
			doChangeInlined();
		else if(((String)m_menu.elementAt(choice)).equals(MOD_EXCEPT))
			doChangeCanHaveException();
		else if(((String)m_menu.elementAt(choice)).equals(MOD_EXCEPT_INFO))
			doChangeExceptionInfo();
		else if(((String)m_menu.elementAt(choice)).equals(MOD_DASHBOARD))
			doChangeDashboard();
		else if(((String)m_menu.elementAt(choice)).equals(MOD_PUSH))
			doChangePush();
	}

	/**
	 * UserFetch both names the current owner and prompts for a new one; a null result leaves the
	 * owner unchanged, otherwise the owner is stored as the new user's identifier string.
	 */
	void doChangeOwner() throws TransformerException
	{
		ControlledContainer cc = m_container;
		UserFetch uf = new UserFetch(m_io);

		System.out.println("Current owner is:"
			+ uf.getName(cc.getOwner()));
						
		User newUser = (User)uf.getObject();
		
		if(newUser == null)
		{
			return;
		}
		cc.setOwner((newUser.getIdentifier()).toString());
	}

	void doChangePermissions() throws TransformerException
	{
		Permissions perms;
		ControlledContainer cc = m_container;

		boolean bOwnReadPriv, bOwnWritePriv, bOwnExecPriv,
		bGrpReadPriv, bGrpWritePriv, bGrpExecPriv,
		bWorldReadPriv, bWorldWritePriv, bWorldExecPriv;
		
		// Prompts run owner, group, world, each as read, write, execute, matching the argument
		// order of the Permissions constructor; every prompt defaults to true, so accepting all
		// defaults grants all nine privileges.
		bOwnReadPriv = m_io.getBoolean("Owner read privilege:", true);
		bOwnWritePriv = m_io.getBoolean("Owner write privilege:", true);
		bOwnExecPriv = m_io.getBoolean("Owner execute privilege:", true);
		bGrpReadPriv = m_io.getBoolean("Group read privilege:", true);
		bGrpWritePriv = m_io.getBoolean("Group write privilege:", true);
		bGrpExecPriv = m_io.getBoolean("Group execute privilege:", true);
		bWorldReadPriv = m_io.getBoolean("World read privilege:", true);
		bWorldWritePriv = m_io.getBoolean("World write privilege:", true);
		bWorldExecPriv = m_io.getBoolean("World execute privilege:", true);

		perms = new Permissions(
			bOwnReadPriv, bOwnWritePriv, bOwnExecPriv,
			bGrpReadPriv, bGrpWritePriv, bGrpExecPriv,
			bWorldReadPriv, bWorldWritePriv, bWorldExecPriv );

		if(perms != null)
			cc.setPermissions(perms);
	}

    void doChangeBrowsable() throws TransformerException
    {
		ControlledContainer cc = m_container;
        // The prompt default is true here and for cascade delete, and false for the auto delete,
        // deleted, exception, dashboard and push flags.
        System.out.println("Browsable value is: " + cc.isBrowsable());
        cc.setBrowsable(m_io.getBoolean("Browsable value: ", true));
    }

    void doChangeAutoDelete() throws TransformerException
    {
		ControlledContainer cc = m_container;
        System.out.println("AutoDelete value is: " + cc.getAutoDelete());
        cc.setAutoDelete(m_io.getBoolean("AutoDelete value: ", false));
    }

    void doChangeDeleted() throws TransformerException
    {
		ControlledContainer cc = m_container;	
        System.out.println("Deleted value is: " + cc.isDeleted());
        cc.setDeleted(m_io.getBoolean("Delete value: ", false));
    }

    void doChangeCascadeDelete() throws TransformerException
    {
		ControlledContainer cc = m_container;
        System.out.println("Cascade Delete value is: " + cc.getCascadeDelete());
        cc.setCascadeDelete(m_io.getBoolean("CascadeDelete value: ", true));
    }

	/**
	 * Takes the keyword list from the getKeywords of the first type in the chain that the
	 * container matches, prints each keyword, then creates a KeywordFetch over the container.
	 */
	void doChangeKeywords() throws TransformerException
	{
		Keywords keys = null;
		
		if(m_container instanceof DataContainer)
			keys = ((DataContainer)m_container).getKeywords();
		else if(m_container instanceof SQRProgram)
			keys = ((SQRProgram)m_container).getKeywords();
		else if(m_container instanceof Program)
			keys = ((Program)m_container).getKeywords();
		else if(m_container instanceof SQRProgramOutput)
			keys = ((SQRProgramOutput)m_container).getKeywords();
		else if(m_container instanceof BaseCollection)
			keys = ((BaseCollection)m_container).getKeywords();
		else if(m_container instanceof Link)
			keys = ((Link)m_container).getKeywords();
		else if(m_container instanceof ExternalLink)
			keys = ((ExternalLink)m_container).getKeywords();
		else if (m_container instanceof VersionedCollection)
			keys = ((VersionedCollection)m_container).getKeywords();

		System.out.println("Current Keyword list is:");
		for(int i = 0; i < keys.size(); i++)
		{
			System.out.println(keys.elementAt(i));
		}

		// define a keyword object to delete & add keywords
		KeywordFetch kf = new KeywordFetch(m_io, m_container);
		
		
	}

	void doChangeMetaType() throws TransformerException
	{
		MetaType mt;
		// The fetch uses the repository handle m_rs as well as m_io, and whatever object it
		// returns replaces the container's meta type.
		MetaTypeFetch mtf = new MetaTypeFetch(m_rs, m_io);
		mt = (MetaType)mtf.getObject();

		m_container.setMetaType(mt);
	}

	void doChangeUserAttributes() throws TransformerException
	{

		UserAttribute ua = null;
		ua = m_container.getUserAttribute();

		System.out.println("Current User Attributes: ");
		// Each attribute is printed as its name and value joined by "<---->" before a
		// UserAttributeFetch is created over the container.
		for(int i = 0; i < ua.size(); i++)
		{	
			Attribute attr = ua.elementAt(i);
			System.out.println(attr.getName() + "<---->" + attr.getValue());
		}

		UserAttributeFetch uaf = new UserAttributeFetch(m_io, m_container);

	}

	void doChangeInlined() throws TransformerException
	{
		// Defaults to false, so accepting the default clears the inlined flag.
		boolean value = m_io.getBoolean("Enter inlined attribute", false);
		m_container.setInlined(value);
	}
  
	void doChangeCanHaveException() throws TransformerException
	{
		ControlledContainer cc = m_container;
	    System.out.println("Can Have Exception value is: " + cc.getCanHaveException());
    	cc.setCanHaveException(m_io.getBoolean("CanHaveException value:", false));
	}

	void doChangeDashboard() throws TransformerException
	{
		ControlledContainer cc = m_container;
	    System.out.println("Whether a Dashboard: " + cc.isDashboard());
    	cc.setDashboard(m_io.getBoolean("setDashboard value:", false));
	}	

	void doChangePush() throws TransformerException
	{
		ControlledContainer cc = m_container;
	    System.out.println("Whether a Push: " + cc.isPushed());
    	cc.setPushed(m_io.getBoolean("setPush value:", false));
	}

	void doChangeExceptionInfo() throws TransformerException
	{
	
		// Reached only through MOD_EXCEPT_INFO, which buildMenu adds only for Exceptionable
		// containers.
		Exceptionable ex_container = (Exceptionable)m_container;
		ExceptionInfoVector exceptions = ex_container.getExceptions();
		System.out.println("Current exceptions:");
		// A null vector is treated as empty; otherwise entries print with their index, as "0)
		// text".
		for(int i = 0; exceptions != null && i < exceptions.size(); i++)
		{
			ExceptionInfo ei = exceptions.elementAt(i);
			System.out.println(new Integer(i)+") "+ ei.getText());
		}
		boolean addExpInfo=m_io.getBoolean("Specify exception information?", true);
		
		if(addExpInfo)
 		{	
			// The new entry is tied to the container's own identifier at version 1.
			ExceptionInfo ei= new ExceptionInfo(
								new CVersion(m_container.getIdentifier(), new Version(1,null)),
								m_io.getString("Enter exception text: "));	
			ExceptionInfoVector new_exceptions = new ExceptionInfoVector();
			new_exceptions.addElement (ei);
			// The whole list is replaced, not appended to: with two existing exceptions and a yes
			// answer, the container ends with just the new one; answering no leaves everything
			// unchanged.
			ex_container.setExceptions(new_exceptions);
			ex_container.setHasException(true);
 		}

	
	}
}
