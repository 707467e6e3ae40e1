/*
 * A scheduler command that returns every schedule status option as a ScheduleStatus built from the
 * map supplied by ScheduleTaskUtil; it carries no state of its own over the wire, so marshal and
 * unmarshal only pass through to the superclass.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

public class FetchScheduleStatusOptionsCommand extends
    com.garsaza.transformer.scheduling.SchedulerCommand {
    /**
     * Holds the result of the last execute; it is not marshalled.
     */
    private ScheduleStatus m_status = null;

    public FetchScheduleStatusOptionsCommand() {
        super();
    }
    public Transferable execute(CommonServices serviceObjects)
    throws TransformerException {
       // The options are fetched again on every execute, and the serviceObjects argument is not
       // consulted.
       java.util.HashMap h = com.garsaza.transformer.utils.ScheduleTaskUtil.fetchAllSchedStatusOptions();
        m_status = new ScheduleStatus(h);
        return m_status;
    }
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
    }

    public void unmarshal(TRCP trcp, java.io.File tmpdir) throws Exception {
        super.unmarshal(trcp,tmpdir);
    }
    public Transferable execute() {
        return null;
    }

}
