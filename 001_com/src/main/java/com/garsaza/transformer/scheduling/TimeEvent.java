/*
 * Base for time-driven schedule events, adding an off-hold flag to Event. setHold records in that
 * flag when an event goes from held to not held before passing the new state on to Event, and
 * subclasses read or clear the flag through getOffHold and setOffHold. marshal sends the flag
 * after all of Event's fields, and unmarshal reads it at the same point, so the two orders must
 * stay matched.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.Permissions;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.TransformerException;

import java.io.File;

/**
 * This is the base class for all events which are "time" based.
 */
public abstract class
TimeEvent
extends
Event
implements
ScheduleEvent
{
    public static final int ALWAYS_RUN = -1;

    private int m_offset = 0;
    private boolean m_off_hold = false;
        

    public TimeEvent()
    {
    }

    /**
     * Only this constructor passes permissions, owner and group through to Event, with runOnce
     * given last.
     */
    public TimeEvent(Identifier schedule_uuid,
               boolean runOnce,
               Permissions permissions,
               String name,
               MiniUser owner,
               Group group)
    throws TransformerException
    {
        super(schedule_uuid, permissions, name, owner, group, runOnce);
    }

    public TimeEvent(Identifier eventIdentifier, String name, Uuid group_id, Group group, boolean runOnce)
    throws TransformerException
    {
        super(eventIdentifier, name, group_id, runOnce);
    }

    public TimeEvent(Identifier eventIdentifier, String name, Group group, boolean runOnce)
	throws TransformerException
    {
        super(eventIdentifier, name, runOnce);
    }


    /*
     * (non-Javadoc)
     *
     * @see
     * com.garsaza.transformer.scheduling.ScheduleEvent#setHold(boolean)
     */
    public void setHold(boolean hold) 
    {
		// remember that the event is being taken off hold
		if (!hold && super.getHold())
		{
			// The old hold state is read before super.setHold changes it, so only a held-to-unheld
			// change sets the flag. Holding again or releasing twice leaves it as it was, because
			// nothing in this method clears it.
			m_off_hold = true;
		}
		super.setHold(hold);
    }

    protected boolean getOffHold()
    {
        return m_off_hold;
    }

    protected void setOffHold(boolean off_hold)
    {
        m_off_hold = off_hold;
    }

    public void marshal (TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendBoolean(new Boolean(m_off_hold));
    }

    public void unmarshal (TRCP trcp, File tempDirectory)
        throws Exception
    {
        super.unmarshal(trcp, tempDirectory);
        m_off_hold = trcp.receiveBoolean();
    }
    
    public void print (int tabs)
    {
        super.print(tabs);
    }

	public TimeEvent(Identifier eventIdentifier, String name, Uuid group_id,
			boolean runOnce) throws TransformerException {
		super(eventIdentifier, name, group_id, runOnce);
	}

	public TimeEvent(Identifier eventIdentifier, String name, boolean runOnce)
			throws TransformerException {
		super(eventIdentifier, name, runOnce);
	}

}
