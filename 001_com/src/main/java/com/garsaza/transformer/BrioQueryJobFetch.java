/*
 * Lets a console user pick a Brio query job, or a Brio query document when the flag is set, from
 * the repository. The constructor runs one recursive mini-container query for that type and keeps
 * the result list. Each pick rebuilds a menu with "None" at index 0 followed by the result names
 * in order, so choice i maps to result i - 1. The picked mini container is then used to fetch
 * either the full container or, through ContainerMenu, one of its versions.
 */
package com.garsaza.transformer;

import java.util.Vector;

class BrioQueryJobFetch extends Fetch implements NoShip
{
	private RepositoryAgentConnection m_rs;
	private InputOutput m_io;
	@SuppressWarnings("unchecked")
	private Vector m_menu;
	private String m_menu_heading;
	private ResultVector m_prog_cols;
	private MiniContainer m_mc;
	private boolean m_brioQueryDocument;

	/**
	 * Constructor for Querying BrioQueryJob objects
	 */
	BrioQueryJobFetch(RepositoryAgentConnection rs, InputOutput io) throws TransformerException
	{
		this(rs, io, false);
	}

	/**
	 * Constructor for Querying BrioQueryJob or BrioQueryDocument objects
	 */
	BrioQueryJobFetch(RepositoryAgentConnection rs, InputOutput io, boolean brioQueryDocument)
			throws TransformerException
	{
		super();

		m_io = io;
		m_rs = rs;
		m_prog_cols = null;
		m_mc = null;
		m_brioQueryDocument = brioQueryDocument;

		// The query runs only here, so the menus list the containers that existed when this object
		// was built.
		Query query = new Query();

		if (brioQueryDocument)
			query.setContainerType(ContainerType.getBrioQueryDocumentType());
		else
			query.setContainerType(ContainerType.getBrioQueryJobType());

		query.setRecursive(true);

		QueryMiniContainersCommand qmc = new QueryMiniContainersCommand(query);
		m_prog_cols = (ResultVector)m_rs.submit(qmc);
	}

	/**
	 * Rebuilt on every pick so it mirrors m_prog_cols. A null result list leaves a menu holding
	 * only "None".
	 */
	void buildMenu()
	{
		MiniContainer mc = null;

		m_menu = new Vector<String>();

		if (m_brioQueryDocument)
			m_menu_heading = "Brio Query Document";
		else
			m_menu_heading = "Brio Query Job";

		m_menu.addElement("None");

		if (m_prog_cols != null)
		{
			int size = m_prog_cols.size();
			for (int i = 0; i < size; i++)
			{
				mc = (MiniContainer)m_prog_cols.elementAt(i);
				m_menu.addElement(mc.getName());
			}
		}
	}

	ResultVector getAll()
	{
		return m_prog_cols;
	}

	/**
	 * Returns null when the user picks "None" or when the repository call throws
	 * TransformerException.
	 */
	Object getObject()
	{
		MiniContainer mc = null;
		BrioQueryJob bqj = null;

		mc = (MiniContainer)getMiniObject();

		if (mc != null)
		{
			try
			{
				GetContainerCommand gc = new GetContainerCommand(mc.getIdentifier());
				bqj = (BrioQueryJob)m_rs.submit(gc);
			}
			catch (TransformerException e)
			{
			}
		}

		return bqj;
	}

	/**
	 * Worked example: results [A, B] give the menu [None, A, B]. Choosing 2 returns B at index 1,
	 * and choosing 0 returns null.
	 */
	Object getMiniObject()
	{
		MiniContainer mc = null;
		int i = 0;

		buildMenu();

		i = m_io.getMenuChoice(m_menu_heading, m_menu);
		if (i > 0)
		{
			mc = (MiniContainer)m_prog_cols.elementAt(i - 1);
		}

		return mc;
	}

	/**
	 * The pick is cast to MiniVersionedContainer. A "None" choice or a TransformerException from
	 * the version menu yields null.
	 */
	Object getContainerVersion()
	{
		ProgramCollectionVersion bqv = null;
		MiniVersionedContainer mvc = null;

		mvc = (MiniVersionedContainer)(getMiniObject());

		if (mvc != null)
		{
			try
			{
				ContainerMenu cm = new ContainerMenu(m_rs, m_io);
				bqv = (ProgramCollectionVersion)cm.pickContainerVersion(mvc);
			}
			catch (TransformerException e)
			{
			}
		}

		return bqv;
	}
}
