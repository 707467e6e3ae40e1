/*
 * Deletes scheduler admin log entries in one of two modes: a single entry chosen by its
 * identifier, or the entries for a user within a time frame. Each refresh sets the fields of one
 * mode and nulls those of the other, so a command never carries both at once.
 * execute(CommonServices) passes the whole command to
 * SchedulerAdminLogEntryStorage.deleteLogEntry, and the public getters expose the identifier,
 * dates and user. All four of those fields go over the wire in a fixed order, while the entry
 * handle m_schale is neither sent nor printed.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.EventServiceConst;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.distribution.DistributorCommand;

import java.io.File;
import java.util.Date;

/**
 *  Command to delete a schedular log entry transfer and
 *  then return a response.
 */
public class DeleteSchedulerAdminLogEntryCommand extends DistributorCommand
                                                 implements PrivilegedCommand
{
    /**
     *  User.
     */
    private String m_user;

    /**
     *  The identifier is the global unique id for the entity.
     */
    private Identifier m_log_uuid;

    /**
     *  The beginning of the timeframe to delete entries for.
     */
    private Date m_starttime;

    /**
     *  The end of the timeframe to delete entries for.
     */
    private Date m_stoptime;

    /**
     *  A handle to the entry for the storage to use.
     */
    private SchedulerAdminLogEntry m_schale;

    /**
     *  No arg constructor.  Necessary for instantiation.
     */
    public DeleteSchedulerAdminLogEntryCommand()
    {
        // Every mode field starts null, so a command made this way carries no selection until
        // refresh or unmarshal sets one.
        m_log_uuid = null;
        m_starttime = null;
        m_stoptime = null;
        m_user = null;
    }

    /**
     * Constructor.
     * @param schale is a handle to the entry object to delete.
     */
    public DeleteSchedulerAdminLogEntryCommand(SchedulerAdminLogEntry schale)
    {
        // The entry must not be null, since refresh calls getIdentifier on it straight away.
        refresh(schale);
    }

    /**
     * Refresh the command to use a uuid instead of the
     * date and username like the constructor below.
     * @param schale is a handle to the entry object to delete.
     */
    public void refresh(SchedulerAdminLogEntry schale)
    {
        // Kept only on this side; marshal does not send it, so after unmarshal it is null.
        m_schale = schale;
        m_log_uuid = schale.getIdentifier();
        // Nulling the time frame and user marks this command as an identifier delete.
        m_starttime = null;
        m_stoptime = null;
        m_user = null;
    }

    /**
     * Constructor.
     * @param start_time is the beginning of the timeframe to delete entrys.
     * @param end_time is the end of the timeframe to delete entrys.
     * @param user is the user to delete entrys for.
     */
    public DeleteSchedulerAdminLogEntryCommand(Date start_time, Date end_time, String user)
    {
        // Selects the time frame mode; see the refresh below.
        refresh(start_time, end_time, user);
    }

    /**
     * Refresh the command to use the time frame from the constructor above instead of
     * the uuid.
     *
     * @param start_time is the beginning of the timeframe to delete entrys.
     * @param end_time is the end of the timeframe to delete entrys.
     * @param user is the user to delete entrys for.
     */
    public void refresh(Date start_time, Date end_time, String user)
    {
        // Nulling the identifier marks a time frame delete; m_schale is not cleared, so it keeps
        // any entry set earlier.
        m_log_uuid = null;
        m_starttime = start_time;
        m_stoptime = end_time;
        m_user = user;
    }

    /**
     *  This method is to return the entry u-uid to the sub class.
     *  @return the log u-uid.
     */
    public Identifier getLogUUID()
    {
        // Null whenever the command is in time frame mode.
        return m_log_uuid;
    }

    /**
     *  This method is to return the timeframe start date to the sub class.
     *  @return the start date.
     */
    public Date getStartDate()
    {
        // Null in identifier mode; the same holds for the end date and the user below.
        return m_starttime;
    }

    /**
     *  This method is to return the timeframe end date to the sub class.
     *  @return the end date.
     */
    public Date getEndDate()
    {
        return m_stoptime;
    }

    /**
     *  This method is to return the user to the sub class.
     *  @return the user.
     */
    public String getUser()
    {
        return m_user;
    }

    /**
     *  Execute the don't use command.
     *  @return <code>Null</code> is returned.
     */
    public Transferable execute()
    {
        // Returns null and does nothing; deletion happens only in the CommonServices overload.
        return null;
    }

    /**
     * This is called by an application so that the transfer
     * object can be sent accross a network.
     * @param trcp is the object used to hold the transfer object.
     * @exception Exception is thrown.
     */
    public void marshal(TRCP trcp)
        throws Exception
    {
        super.marshal(trcp);
        // Wire order is identifier, start, stop, user; unmarshal reads the same four in the same
        // order, including the null fields of the unused mode.
        trcp.sendTransferable(m_log_uuid);
        trcp.sendDate(m_starttime);
        trcp.sendDate(m_stoptime);
        trcp.sendString(m_user);
    }

    /**
     * This is called by an application so that the transfer object
     * can be reconstructed from a network stream.
     * @param trcp is the object used to hold the transfer object.
     * @param attachmentDirectory if a attaches are passed then a
     *        requestid directory is used.
     * @exception Exception is thrown.
     */
    public void unmarshal(TRCP trcp, File attachmentDirectory)
        throws Exception
    {
        super.unmarshal(trcp, attachmentDirectory);
        // Must mirror the order used by marshal, or the dates and user would be read from the
        // wrong positions.
        m_log_uuid = (Identifier)trcp.receiveTransferable(attachmentDirectory);
        m_starttime = trcp.receiveDate();
        m_stoptime = trcp.receiveDate();
        m_user = trcp.receiveString();
    }

    /**
     *  Prints the object to the debug stream using printTransferable.
     *  @param level is the tab level of the output.
     */
    public void print(int level)
    {
        super.print(level);
        // All four selection fields are printed one level deeper, labelled by field name.
        printObject(level+1, "m_log_uuid: ", m_log_uuid);
        printObject(level+1, "m_starttime: ", m_starttime);
        printObject(level+1, "m_stoptime: ", m_stoptime);
        printObject(level+1, "m_user: ", m_user);
    }

    /**
     * Returns the ID for the method.
     */
    public Uuid getMethodID()
    {
        return EventServiceConst.M_DeleteSchedulerAdminLogEntry;
    }

    /**
     *  Execute the delete command and execute it.
     *  @param commonServices is the common services.
     *  @return <code>Null</code> is returned.
     */
    public Transferable execute(CommonServices commonServices)
                                throws TransformerException
    {
        // No exception handling is done here, so any TransformerException from storage reaches the
        // caller unchanged.
        DBConfig config = (DBConfig)commonServices.getConfig();
        SchedulerAdminLogEntryStorage schaleStorage = new SchedulerAdminLogEntryStorage(commonServices, config);
        // The command passes itself rather than its separate fields, leaving its values reachable
        // through the getters above.
        schaleStorage.deleteLogEntry(this);    
        // Always null; no count or status of the deleted entries is returned.
        return null;
    }
}
