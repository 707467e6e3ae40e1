/*
 * Carries a request to create a custom calendar of one of two kinds. Type 1 is built from a week
 * start day, non-working week days, explicit non-working and working dates, a week mode of 0 or 1,
 * and one or more CalendarYear objects. Type 2 names only a class. The refresh overloads validate
 * input and fix m_type, and marshal and unmarshal move every field over TRCP with count-prefixed
 * arrays. execute(CommonServices) then builds a CustomCalendar matching m_type, stores it through
 * CustomCalendarStorage and registers it in CalendarObjectFactory's cache.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.EventServiceConst;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.CalendarUtil;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class CreateCustomCalendarCommand extends SchedulerCommand
		implements PrivilegedCommand
{

	private String m_name;
	private int m_type;
	private String m_className;
	private String m_desc;
	private int m_weekStartDay;
	private int[] m_nonWorkingDays;
	private Date[] m_nonWorkingDates;
	private Date[] m_workingDates;
	/**
	 * Stays -1 until the user-defined refresh sets 0 or 1; class-based commands keep -1, and
	 * marshal sends it as it is.
	 */
	private int m_weekMode = -1; // undefined
	/**
	 * Holds CalendarYear elements. The user-defined refresh puts exactly one in, and execute uses
	 * the first as the calendar's base year and adds any others afterwards.
	 */
	private Vector m_years = new Vector();

	public CreateCustomCalendarCommand()
	{
	}

	public CreateCustomCalendarCommand(String name,
			String desc, int weekStartDay, int[] nonWorkingDays,
			Date[] nonWorkingDates, Date[] workingDates, int weekMode,
			CalendarYear year) throws BadParameterException
	{
		refresh(
				name,
				desc,
				weekStartDay,
				nonWorkingDays,
				nonWorkingDates,
				workingDates,
				weekMode,
				year);
	}

	public CreateCustomCalendarCommand(String name, String desc,
			String className) throws BadParameterException
	{
		refresh(name, desc, className);
	}

	public void refresh(String name, String desc, String className)
			throws BadParameterException
	{
		// All three values are required. A class-based calendar leaves the week-related fields at
		// their defaults.
		if (name != null && desc != null && className != null)
		{
			m_name = name;
			m_type = 2; // class based calendar
			m_desc = desc;
			m_className = className;
		}
		else
		{
			throw new BadParameterException(
					"ErrorMessages",
					ErrorMessages.m_INVALID_CC_NULL_PARAM);
		}
	}

	public void refresh(String name,
			String desc, int weekStartDay, int[] nonWorkingDays,
			Date[] nonWorkingDates, Date[] workingDates, int weekMode,
			CalendarYear year) throws BadParameterException
	{
		// Name, description and year must be non-null; then the week start day, the non-working
		// days and the week mode are checked in that order. The first failing check decides which
		// error is thrown, and no field is written until all checks pass.
		if (name != null && desc != null && year != null)
		{
			if (!CalendarUtil.isValidWeekDay(weekStartDay))
			{
				throw new BadParameterException(
						"ErrorMessages",
						ErrorMessages.m_INVALID_CC_WEEK_STRT_DAY);
			}
			else if (!CalendarUtil.isValidNonWorkingDays(nonWorkingDays))
			{
				throw new BadParameterException(
						"ErrorMessages",
						ErrorMessages.m_INVALID_CC_NON_WORKING_DAYS);
			}
			else if (weekMode != 1
					&& weekMode != 0)
			{
				throw new BadParameterException(
						"ErrorMessages",
						ErrorMessages.m_INVALID_CC_WEEK_MODE);
			}

			m_name = name;
			m_type = 1; // user defined calendar
			m_desc = desc;
			m_weekStartDay = weekStartDay;
			m_nonWorkingDays = nonWorkingDays;
			m_nonWorkingDates = nonWorkingDates;
			m_workingDates = workingDates;
			m_weekMode = weekMode;
			// The years vector is replaced rather than appended to, so a repeated refresh keeps
			// only the newly given year.
			m_years = new Vector();
			if (year != null)
				m_years.addElement(year);
		}
		else
		{
			throw new BadParameterException(
					"ErrorMessages",
					ErrorMessages.m_INVALID_CC_NULL_PARAM);
		}
	}

	public Uuid getMethodID()
	{
		return EventServiceConst.M_CreateCustomCalendar;
	}

	public com.garsaza.transformer.Transferable execute()
	{
		return null;
	}

	public void marshal(com.garsaza.transformer.TRCP buf) throws Exception
	{
		super.marshal(buf);
		buf.sendString(m_name); // name
		buf.sendinteger(m_type);
		buf.sendString(m_desc); // description
		buf.sendString(m_className);
		buf.sendinteger(m_weekStartDay);
		// Each array is sent as a count followed by its elements, and a null array is sent as
		// count 0. For example, a two-element array goes out as 2 followed by both values.
		if (m_nonWorkingDays != null)
		{
			buf.sendinteger(m_nonWorkingDays.length);
			for (int i = 0; i < m_nonWorkingDays.length; i++)
			{
				buf.sendinteger(m_nonWorkingDays[i]);
			}
		}
		else
		{
			buf.sendinteger(0);
		}
		if (m_nonWorkingDates != null)
		{
			buf.sendinteger(m_nonWorkingDates.length);
			for (int i = 0; i < m_nonWorkingDates.length; i++)
			{
				buf.sendDate(m_nonWorkingDates[i]);
			}
		}
		else
		{
			buf.sendinteger(0);
		}
		if (m_workingDates != null)
		{
			buf.sendinteger(m_workingDates.length);
			for (int i = 0; i < m_workingDates.length; i++)
			{
				buf.sendDate(m_workingDates[i]);
			}
		}
		else
		{
			buf.sendinteger(0);
		}
		buf.sendinteger(m_weekMode);

		if (m_years != null)
		{
			buf.sendinteger(m_years.size());
			for (int i = 0; i < m_years.size(); i++)
			{
				buf.sendTransferable((CalendarYear) m_years.elementAt(i));
			}
		}
		else
		{
			buf.sendinteger(0);
		}

	}

	public void unmarshal(com.garsaza.transformer.TRCP buf, File cacheDir)
			throws Exception
	{
		super.unmarshal(buf, cacheDir);
		m_name = buf.receiveString(); // name
		m_type = buf.receiveinteger();
		m_desc = buf.receiveString(); // description
		m_className = buf.receiveString();
		m_weekStartDay = buf.receiveinteger();
		// A zero count skips the block and leaves the field as it was. On a freshly constructed
		// command that is null, which mirrors how marshal encodes a null array.
		int l = receiveCount(buf);
		if (l != 0)
		{
			Vector days = new Vector();
			for (int i = 0; i < l; i++)
			{
				days.addElement(new Integer(buf.receiveinteger()));
			}
			m_nonWorkingDays = new int[days.size()];
			for (int i = 0; i < m_nonWorkingDays.length; i++)
			{
				m_nonWorkingDays[i] = ((Integer) days.elementAt(i)).intValue();
			}
		}
		l = receiveCount(buf);
		if (l != 0)
		{
			Vector dates = new Vector();
			for (int i = 0; i < l; i++)
			{
				dates.addElement(buf.receiveDate());
			}
			m_nonWorkingDates = (Date[]) dates.toArray(new Date[dates.size()]);
		}
		l = receiveCount(buf);
		if (l != 0)
		{
			Vector dates = new Vector();
			for (int i = 0; i < l; i++)
			{
				dates.addElement(buf.receiveDate());
			}
			m_workingDates = (Date[]) dates.toArray(new Date[dates.size()]);
		}
		m_weekMode = buf.receiveinteger();

		l = receiveCount(buf);
		// Years are rebuilt from scratch, so the result holds exactly the count read from the
		// stream, each element read as a Transferable using cacheDir.
		m_years = new Vector();
		m_years.clear();
		for (int i = 0; i < l; i++)
		{
			m_years.addElement((CalendarYear) buf.receiveTransferable(cacheDir));
		}

	}

	/**
	 * Reads one element count and rejects negatives with an IOException, so a corrupt count fails
	 * here instead of being treated like zero by the loops. A count of zero is accepted.
	 */
	private static int receiveCount(TRCP buf) throws Exception
	{
		int count = buf.receiveinteger();
		if (count < 0)
		{
			throw new IOException("Invalid element count: " + count);
		}
		return count;
	}

	public void print(int tabcount)
	{
		super.print(tabcount);
	}

	public Transferable execute(CommonServices cs) throws TransformerException
	{
		CustomCalendar cal = null;
		CalendarYear objCalYear = null;
		if (m_years != null || m_years.size() > 0)
		{
			// The stored type selects the constructor. Type 1 builds a rule-based calendar from
			// the first year and then adds the remaining years in order; type 2 builds one from
			// the class name; any other value is rejected.
			if (m_type == 1)
			{
				cal = new CustomCalendar(
						null,
						m_name,
						m_desc,
						m_weekStartDay,
						m_nonWorkingDays,
						m_nonWorkingDates,
						m_workingDates,
						m_weekMode,
						((CalendarYear) m_years.elementAt(0)));
				for (int i = 1; i < m_years.size(); i++)
				{
					cal.addYear((CalendarYear) m_years.elementAt(i));
				}
			}
			else if (m_type == 2)
			{
				cal = new CustomCalendar(null, m_name, m_desc, m_className);

			}
			else
			{
				throw new BadParameterException(
						"ErrorMessages",
						ErrorMessages.m_INVALID_CC_TYPE);
			}
		}
		else
		{
			throw new BadParameterException(
					"ErrorMessages",
					ErrorMessages.m_INVALID_CC_NULL_PARAM);
		}

		CustomCalendarStorage ccs = new CustomCalendarStorage(
				(DBConfig) cs.getConfig());
		try
		{
			// The calendar is cached only after the storage call returns. An SQLException is
			// logged and rethrown as a TransformerException carrying its message.
			ccs.createCustomCalendar(cal, cs);
			CalendarObjectFactory.addCacheEntry(cal);

			return cal;
		}
		catch (SQLException e)
		{
			cs.log(e);
			throw new TransformerException(e.getMessage());
		}

	}
}
