/*
 * A distributor command that carries an AdminLogQuery over TRCP and, through
 * execute(CommonServices), runs it against AdminLogQueryStorage. The query is the only state the
 * command adds to its base, so marshal and unmarshal move just that one transferable after the
 * superclass data.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.EventServiceConst;
import com.garsaza.transformer.distribution.DistributorCommand;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The command to get the list of admin logs.
 *
 */
public class QueryAdminLogCommand extends DistributorCommand
                                  implements PrivilegedCommand {
    private AdminLogQuery m_querylog;

    QueryAdminLogCommand() {
    }

    public QueryAdminLogCommand(AdminLogQuery querylog) {
        m_querylog = querylog;
    }

    public void marshal(TRCP p) throws Exception {
        super.marshal(p);
        p.sendTransferable(m_querylog);
    }

    /**
     * The no-argument form does no work and returns null; the query runs in the CommonServices
     * overload.
     */
    public Transferable execute() {
        return null;
    }

    public Uuid getMethodID() {
        return EventServiceConst.M_QueryAdminLog;
    }

    /**
     * Queries the admin logs, once per requested user, or for all users
     * when none are given.
     */
    public Transferable execute(CommonServices pcs)
            throws TransformerException {
        AdminLogQueryStorage als =
            AdminLogQueryStorage.getAdminLogQueryStorage(pcs,
                                                (DBConfig) pcs.getConfig());

        AdminLogEntryVector pAdminlogs = new AdminLogEntryVector();
        Vector users = m_querylog.getUsers();

        // With no users the user filter is cleared and the storage result is returned directly,
        // covering all users.
        if (users == null || users.size() == 0) {
            m_querylog.setUser(null);
            AdminLogEntryVector log = als.queryLogs(m_querylog);
            return log;
        } else {
            // Each user's name is set on the same query object before its call, so afterwards
            // m_querylog keeps the last user's name. Results append in user order: users a then b
            // give a's entries followed by b's.
            Enumeration iterator = users.elements();
            MiniUser usr = null;
            while (iterator.hasMoreElements()) {
                usr = (MiniUser) iterator.nextElement();
                m_querylog.setUser(usr.getName());
                pAdminlogs.append(als.queryLogs(m_querylog));
            }
            return pAdminlogs;
        }
    }//end execute

    public void unmarshal(TRCP p, File tmpdir) throws Exception {
        super.unmarshal(p, tmpdir);
        m_querylog = (AdminLogQuery) p.receiveTransferable(tmpdir);
    }

    public void print(int nTab) {
    }
}
