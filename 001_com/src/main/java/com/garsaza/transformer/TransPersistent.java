/*
 * Each public Persistent method first asks the subclass for its TransactionParticipant.
 * runTransaction then borrows a connection, turns off auto-commit, runs the participant and
 * commits. Failures are rolled back before being reported, and the connection is always reset and
 * handed back with Persistent.returnConnection. notifyServiceAgentsOnChange is separate and does
 * nothing unless a subclass returns a host from getAgentHost.
 */
package com.garsaza.transformer;

import java.sql.SQLException;

/**
 * Base of the objects that store, update or delete several rows as one database transaction.
 * Subclasses hand back the work as a TransactionParticipant; the commit or rollback is done here.
 */
public abstract class TransPersistent extends Transferable
{
    protected abstract TransactionParticipant executeStore();

    protected abstract TransactionParticipant executeUpdate();

    protected abstract TransactionParticipant executeDelete();

    /**
     * The host whose service agents are told of a change, or null for none.
     */
    protected Host getAgentHost()
    {
        return null;
    }

    public void storePersistent(CommonServices cs) throws TransformerException
    {
        runTransaction(cs, executeStore(), "storePersistent");
    }

    public void updatePersistent(CommonServices cs) throws TransformerException
    {
        runTransaction(cs, executeUpdate(), "updatePersistent");
    }

    public void deletePersistent(CommonServices cs) throws TransformerException
    {
        runTransaction(cs, executeDelete(), "deletePersistent");
    }

    private void runTransaction(CommonServices cs, TransactionParticipant participant, String method)
        throws TransformerException
    {
        // con stays null if getDBConnection fails, so both rollback and the finally block skip it,
        // and handleSQLError receives a null connection.
        DBConnection con = null;
        try
        {
            con = Persistent.getDBConnection(cs);
            con.setAutoCommit(false);
            participant.execute(cs, con);
            con.commit();
        }
        catch (SQLException e)
        {
            // An SQLException is rolled back and left to handleSQLError to report, while a
            // TransformerException is rolled back and rethrown as is. Any other exception skips
            // the rollback and only reaches the finally block.
            rollback(con);
            Persistent.handleSQLError(cs, con, e, method);
        }
        catch (TransformerException e)
        {
            rollback(con);
            throw e;
        }
        finally
        {
            if (con != null)
            {
                try
                {
                    // A connection that cannot be reset is marked questionable but is still
                    // returned.
                    con.reset();
                }
                catch (SQLException e)
                {
                    con.setQuestionable(true);
                }
                Persistent.returnConnection(con);
            }
        }
    }

    private static void rollback(DBConnection con)
    {
        try
        {
            if (con != null)
                con.rollback();
        }
        catch (SQLException e)
        {
            // A failed rollback also marks the connection questionable; the error that caused the
            // rollback is still what gets reported.
            con.setQuestionable(true);
        }
    }

    /**
     * Sends a ReconfigureCommand to each service agent instance that runs on getAgentHost(). An
     * agent that cannot be reached is logged and the others are still told.
     */
    public void notifyServiceAgentsOnChange(CommonServices cs) throws TransformerException
    {
        Host host = getAgentHost();
        // There is nothing to notify when no host or host address is known, or when the agent list
        // comes back null.
        if (host == null || host.getHostAddress() == null)
            return;
        ResultVector saVector = (ResultVector) new ListServiceAgentInstancesCommand().execute(cs);
        if (saVector == null)
            return;
        for (int i = 0; i < saVector.size(); i++)
        {
            ServiceAgentInstance saInstance = (ServiceAgentInstance) saVector.elementAt(i);
            // Agents on other hosts are skipped by comparing the host's address with each
            // instance's address.
            if (!host.getHostAddress().equals(saInstance.getInetAddress()))
                continue;
            try
            {
                cs.submit(new ReconfigureCommand(), saInstance);
            }
            catch (TransformerException e)
            {
                cs.logWarning("Service agent " + saInstance.getName() + " could not be notified of the change");
                cs.log(e);
            }
        }
    }
}
