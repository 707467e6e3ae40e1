/*
 * Runs one pull pass for match candidates. It asks the repository instance for publish log entries
 * and stores them, plus entries for linked containers, through MatchCandidateStorage. It then
 * sends a confirmation carrying the identifier of the first entry. Any failure is logged through
 * CommonServices and the command still returns null, so callers get neither a result nor an error
 * from it.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ConfirmPublishLogCommand;
import com.garsaza.transformer.PublishLogEntry;
import com.garsaza.transformer.QueryPublishLogCommand;
import com.garsaza.transformer.RepositoryInstance;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

public class MatchCandidatePullLoop extends SubscriberCommand {
    /**
     * Set by starting the JVM with the system property debug=true; it gates debugMessage output.
     */
    private static final boolean debug = Boolean.getBoolean("debug");
    private int m_sleep;

    public MatchCandidatePullLoop() {
    }

    /**
     * Adds nothing to the superclass wire format, so marshal and unmarshal stay symmetric by only
     * delegating.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
    }

    
    public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
        super.unmarshal(trcp, tmpdir);
    }


    public Transferable execute(CommonServices cs) throws TransformerException {
        RepositoryInstance ri = null;
        try {
            if (ri == null) {
                ri = cs.getConfig().getRepositoryInstance();
            }
            // Without a configured repository instance the pass does nothing and returns null.
            if (ri != null) {
            	debugMessage("MatchCandidatePullLoop started....");
                QueryPublishLogCommand publish_log_query = new QueryPublishLogCommand();
                ResultVector pub_entry_rv = (ResultVector) cs.submit(publish_log_query, ri);
                MatchCandidateStorage mc_store = new MatchCandidateStorage(cs);
                // Entries are stored before the confirmation is sent. If storing throws, the catch
                // below is reached and no confirmation goes out.
                mc_store.createMatchCandidateEntries(pub_entry_rv);
                debugMessage("MatchCandidatePullLoop retrieved " + pub_entry_rv.size() + " items....");
                // An empty result sends no confirmation. Otherwise only the first element's
                // identifier is sent; for three entries, only the first one's identifier goes out.
                if (pub_entry_rv.size() > 0) {
                    PublishLogEntry pbe = (PublishLogEntry)pub_entry_rv.firstElement();
                    ConfirmPublishLogCommand confirm = new ConfirmPublishLogCommand(pbe.getIdentifier().toString());
                    cs.submit(confirm, ri);
                    debugMessage("MatchCandidatePullLoop confirmed....");
                }
            }
        } catch (Exception e) {
            cs.log(e);
        }
        return null;
    }

    /**
     * This form does no work; the pull pass needs the CommonServices passed to the other overload.
     */
    public Transferable execute() throws TransformerException {
        return null;
    }
    
    private void debugMessage(String message) {
        if (debug) {
            System.out.println(message);
        }
    }

}
