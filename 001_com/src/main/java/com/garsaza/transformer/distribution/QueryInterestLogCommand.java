/*
 * Carries an interest log query to the executing side and runs it there against interest log
 * storage, returning what queryLogs gives back. The query is sent after the base command fields,
 * and marshal and unmarshal use the same order.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

public class QueryInterestLogCommand extends DistributorCommand {
    private InterestLogQuery m_ilq;
    
    public QueryInterestLogCommand() {
    }
    
    public QueryInterestLogCommand(InterestLogQuery ilq) {
        refresh(ilq);
    }
    
    public void refresh(InterestLogQuery ilq) {
        m_ilq = ilq;
    }
        
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        
        trcp.sendTransferable(m_ilq);
    }
    
    public void print(int i) {
        super.print(i);
        
        printObject(i + 1, "InterestLogQuery", m_ilq);
    }
    
    public void unmarshal(TRCP trcp, File tempDir) throws Exception {
        super.unmarshal(trcp, tempDir);
        
        m_ilq = (InterestLogQuery)trcp.receiveTransferable(tempDir);
    }
    
    /**
     * This no-argument form does no work and returns null; only the variant that takes services
     * runs the query.
     */
    public Transferable execute() {
        return null;
    }
    
    public Transferable execute(CommonServices cs) throws TransformerException {
        InterestLogQueryStorage ilqs = InterestLogQueryStorage.getInterestLogQueryStorage(
            cs, (DBConfig)cs.getConfig());
        // The query is stamped with the calling session's user before it runs, replacing any user
        // it arrived with.
        m_ilq.setUser(cs.getUser().getMiniUser());
        
        return ilqs.queryLogs(m_ilq);
    }
}
