/*
 * Carries a list of interest log entries over the TRCP channel. When executed with common
 * services, it writes them to the scheduler log storage in one batch call. The list comes from the
 * constructor or from refresh. It is serialized after the base command state and read back in the
 * same order on the receiving side.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.util.ArrayList;

public class CreateMultipleInterestLogEntryCommand extends DistributorCommand {
    private ArrayList m_collection;
    
    public CreateMultipleInterestLogEntryCommand(){
        super();
    }
    public CreateMultipleInterestLogEntryCommand(ArrayList value) {
        super();
        m_collection = value;
    }
    public void refresh(ArrayList values) {
      m_collection = values;

    }
    /**
     * Does nothing for a null or empty list. Otherwise the config from the services must be a
     * DBConfig. The method always returns null.
     */
    public Transferable execute(CommonServices cs) throws TransformerException {
        if (m_collection != null && !m_collection.isEmpty()) {
            DBConfig dbconfig = (DBConfig)cs.getConfig();
            SchedulerLogEntryStorage lestg = new SchedulerLogEntryStorage(cs, dbconfig);
            lestg.createBatchInterestLogEntry(m_collection);
        }
        return null;
    }

    public Transferable execute() throws TransformerException {
        return null;
    }
    
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendArrayList(m_collection);
    }
    
    public void unmarshal(TRCP trcp, File obj_store) throws Exception {
        super.unmarshal(trcp, obj_store);
        m_collection = trcp.receiveArrayList(obj_store);
    }

      
}
