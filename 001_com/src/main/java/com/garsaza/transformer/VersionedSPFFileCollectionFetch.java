package com.garsaza.transformer;

import java.util.Vector;

/**
 * The VersionedSPFFileCollectionFetch class provides a unique method for
 * retrieving versioned spf file collection objects from the repository.
 */
class VersionedSPFFileCollectionFetch extends Fetch implements NoShip {
	/**
	 * This is filled once, in the constructor. It is null if the query returned nothing, and
	 * buildMenu allows for that.
	 */
	private ResultVector m_spf_file_cols; // list of MiniVersionedSPFFileCollection Obtained from Repository
	private MiniContainer m_mc;
	private InputOutput m_io;
	private RepositoryAgentConnection m_rs;
	private Vector m_menu;
	private String m_menu_heading;


	/**
	 * Constructs a VersionedSPFFileCollectionFetch object.
	 *
	 * @param rs the RepositoryAgentConnection instance
	 * @param io the InputOutput instance
	 * @throws TransformerException if an error occurs
	 */
	VersionedSPFFileCollectionFetch(RepositoryAgentConnection rs, InputOutput io)
		throws TransformerException
	{
		m_io = io;
		m_rs = rs;
		Query q = new Query();
		q.setContainerType(ContainerType.getVersionedSPFFileCollectionType());
		// The query is recursive, so collections in nested locations are listed too, not just
		// top-level ones.
		q.setRecursive(true);
		QueryMiniContainersCommand qc_cmd = new QueryMiniContainersCommand(q);
		// get catalog entries of all versioned SPF file collections
		m_spf_file_cols = (ResultVector)m_rs.submit(qc_cmd);
	}


	/**
	 * Constructs the menu for this instance.
	 */
	void buildMenu()
	{
		m_menu = new Vector();
		m_menu_heading = "Versioned SPFFile Collections";
		// "None" takes menu slot 0. Collection n in the result vector therefore appears at slot
		// n+1, and getMiniObject subtracts 1 to map back.
		m_menu.addElement("None");
		if (m_spf_file_cols != null)
		{
			int idx;
			MiniContainer mc;
			for (idx = 0, mc = null; idx < m_spf_file_cols.size(); idx++)
			{
				mc = (MiniContainer)m_spf_file_cols.elementAt(idx);
				m_menu.addElement(mc.getName());
			}
		}
	}


	/**
	 * Returns the result vector of versioned SPF file collections.
	 *
	 * @return the result vector of versioned SPF file collections
	 */
	ResultVector getAll()
	{
		return m_spf_file_cols;
	}



	/**
	 * Returns a versioned SPF file collection chosen from one displayed on a menu.
	 *
	 * @return a versioned SPF file collection chosen from one displayed on a menu
	 */
	Object getObject()
	{
		GetContainerCommand gc_cmd = null;
		VersionedSPFFileCollection vsc = null;

		MiniVersionedSPFFileCollection vspf_mini_obj = null;
		try
		{
			// A TransformerException while fetching is swallowed. The method then returns null,
			// the same as when the user picks "None".
			vspf_mini_obj = (MiniVersionedSPFFileCollection)getMiniObject();
			if (vspf_mini_obj != null)
			{
				gc_cmd = new GetContainerCommand(vspf_mini_obj.getIdentifier());
				vsc = (VersionedSPFFileCollection)m_rs.submit(gc_cmd);
			}
		}
		catch (TransformerException te)
		{
		}
		return vsc;
	}


	/**
	 * Returns a versioned SPF file collection chosen from one displayed on a menu.
	 *
	 * @return a versioned SPF file collection chosen from one displayed on a menu
	 */
	Object getMiniObject()
	{
		int this_choice;
		MiniVersionedSPFFileCollection vsc = null;
		buildMenu();
		// The menu is rebuilt on every call, so each pick shows the result list loaded at
		// construction.
		this_choice = m_io.getMenuChoice(m_menu_heading, m_menu);
		// Choice 0 is "None" and leaves the result null. For example, choice 3 returns result
		// element 2.
		if(this_choice > 0)
		{
			vsc = (MiniVersionedSPFFileCollection)(m_spf_file_cols.elementAt(this_choice-1));
		}
		return vsc;
	}


	Object getContainerVersion()
	{
		SPFFileCollectionVersion ret = null;
		MiniVersionedSPFFileCollection vsc = null;
		try
		{
			vsc = (MiniVersionedSPFFileCollection)getMiniObject();
			if (vsc != null)
			{
				// After a collection is chosen, a second menu asks which of its versions to
				// return. Errors there also give null.
				ContainerMenu cm = new ContainerMenu(m_rs, m_io);
				ret = (SPFFileCollectionVersion)cm.pickContainerVersion(vsc);
			}
		}
		catch (TransformerException te)
		{
		}
		return ret;
	}
}
