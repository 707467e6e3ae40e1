/*
 * Carries a request to create an event fired by an outside trigger. The name, description, enabled
 * flag, group and optional begin and end dates are set through constructors, the refresh overloads
 * and the date setters, then travel over TRCP. execute(CommonServices) builds an
 * ExternallyTriggeredEvent with the calling user as creator, stamps its dates, stores it through
 * ExternallyTriggeredEventStorage and adds it to ETEListenerThread's cache.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.EventServiceConst;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.Permissions;
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.sql.SQLException;
import java.util.Date;

public class CreateExternallyTriggeredEventCommand extends SchedulerCommand
		implements PrivilegedCommand
{

	private String m_desc;
	private String m_name;
	private boolean m_isEnabled;
	private Group m_group;
	private Date m_begindate;
	private Date m_enddate;

	public CreateExternallyTriggeredEventCommand()
	{
	}

	public CreateExternallyTriggeredEventCommand(String name, String desc,
			boolean isEnabled, Permissions perms, MiniUser owner, Group group)
	{
		refresh(name, desc, isEnabled, perms, owner, group);
	}

	public void refresh(String name, String desc, boolean isEnabled,
			Permissions perms, MiniUser owner, Group group)
	{
		// Only the name, description, flag and group are kept. Begin and end dates come solely
		// from setBeginDate and setEndDate.
		m_name = name;
		m_desc = desc;
		m_isEnabled = isEnabled;
		m_group = group;
	}

	public CreateExternallyTriggeredEventCommand(String name, String desc,
			boolean isEnabled, Group group)
	{
		refresh(name, desc, isEnabled, group);
	}

	public void refresh(String name, String desc, boolean isEnabled,
			Group group)
	{
		m_name = name;
		m_desc = desc;
		m_isEnabled = isEnabled;
		m_group = group;
	}

	public Uuid getMethodID()
	{
		return EventServiceConst.M_CreateExternallyTriggeredEvent;
	}

	public com.garsaza.transformer.Transferable execute()
	{
		return null;
	}

	public void marshal(com.garsaza.transformer.TRCP buf) throws Exception
	{
		// After the superclass data, the order is name, description, enabled flag, group, begin
		// date, end date, and unmarshal reads them in the same order. Both dates are sent even if
		// no setter was called.
		super.marshal(buf);
		buf.sendString(m_name);
		buf.sendString(m_desc);
		buf.sendBoolean(new Boolean(m_isEnabled));
		buf.sendTransferable(m_group);
		buf.sendDate(m_begindate);
		buf.sendDate(m_enddate);
	}

	public void unmarshal(com.garsaza.transformer.TRCP buf, File cacheDir)
			throws Exception
	{
		super.unmarshal(buf, cacheDir);
		m_name = buf.receiveString();
		m_desc = buf.receiveString();
		m_isEnabled = buf.receiveBoolean();
		m_group = (Group) buf.receiveTransferable(cacheDir);
		m_begindate = buf.receiveDate();
		m_enddate = buf.receiveDate();
	}

	public void print(int tabcount)
	{
		super.print(tabcount);
		printLine(tabcount, "ExternallyTriggeredEvent name:", m_name);
		printLine(tabcount, "ExternallyTriggeredEvent desc:", m_desc);
		printLine(
				tabcount,
				"isEnabled flag :",
				new Boolean(m_isEnabled).toString());
	}

	/**
	 * Executing a CreateExternallyTriggeredEventCommand creates and stores a
	 * new ExternallyTriggeredEvent object.
	 */
	public Transferable execute(CommonServices cs) throws TransformerException
	{

		Group g = null;

		Identifier creator = cs.getUser().getIdentifier();
		// The identifier argument is null, and the calling user's identifier is passed as the
		// creator.
		ExternallyTriggeredEvent e = new ExternallyTriggeredEvent(
				null,
				m_name,
				m_desc,
				m_isEnabled,
				null,
				creator);
		// A single Date instance is used for both stamps, so the creation and last-modified times
		// are equal on a new event.
		Date now = new Date();
		e.setCreationDate(now);
		e.setLastModifiedDate(now);
		e.setBeginDate(m_begindate);
		e.setEndDate(m_enddate);

		try
		{
			ExternallyTriggeredEventStorage etes = new ExternallyTriggeredEventStorage(
					(DBConfig) cs.getConfig());
			// The cache entry is added only after a successful store. An SQLException is printed,
			// logged and replaced by the generic database error, which drops its message.
			etes.createExternallyTriggeredEvent(e, cs);
			ETEListenerThread.addCacheEntry(e);
		}
		catch (SQLException ex)
		{
			ex.printStackTrace();
			cs.log(ex);
			throw new TransformerException(
					"ErrorMessages",
					ErrorMessages.m_DATABASE);

		}

		return e;
	}

	public Date getBeginDate()
	{
		return m_begindate;
	}

	public void setBeginDate(Date begindate)
	{
		this.m_begindate = begindate;

	}

	public Date getEndDate()
	{
		return m_enddate;
	}

	public void setEndDate(Date enddate)
	{
		this.m_enddate = enddate;
	}

	public CreateExternallyTriggeredEventCommand(String name, String desc,
			boolean isEnabled)
	{
		refresh(name, desc, isEnabled);
	}

	/**
	 * This overload leaves m_group as it was, which is null for a command built with the
	 * three-argument constructor.
	 */
	public void refresh(String name, String desc, boolean isEnabled)
	{
		m_name = name;
		m_desc = desc;
		m_isEnabled = isEnabled;
	}

}
