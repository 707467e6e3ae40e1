/*
 * Admin log entry for subscription changes, adding an action code to the base AdminLogEntry
 * fields; the constants 20, 21 and 22 name creation, deletion and modification. The action travels
 * over TRCP after the superclass fields, while store and print add nothing of their own.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.AdminLogEntry;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.util.Date;

public class SubscriberAdminLogEntry extends AdminLogEntry {

    private int m_action;

    public static final int SUBSCRIPTION_CREATION = 20;

    public static final int SUBSCRIPTION_DELETION = 21;

    public static final int SUBSCRIPTION_MODIFICATION = 22;

    public SubscriberAdminLogEntry() {
    }

    /**
     * Sets the identifier, action, creation date, user and event identifier.
     */
    protected SubscriberAdminLogEntry(Identifier identifier, int action,
            Date creation_date, MiniUser user, String event_uuid) {
        setIdentifier(identifier);
        m_action = action;
        setCreationDate(creation_date);
        setUser(user);
        setEventUUID(event_uuid);
    }

    /**
     * Same as the other constructor, but leaves the identifier at whatever the superclass default
     * is.
     */
    protected SubscriberAdminLogEntry(int action, Date creation_date,
            MiniUser user, String event_uuid) {
        m_action = action;
        setCreationDate(creation_date);
        setUser(user);
        setEventUUID(event_uuid);
    }

  public int getAction() {
        return m_action;
    }

    /**
     * The action code follows the superclass fields; unmarshal reads it back at the same position.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendinteger(m_action);
    }

    public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
        super.unmarshal(trcp, tmpdir);
        m_action = trcp.receiveinteger();
    }

    void store(CommonServices cs, DBConfig config) throws TransformerException {

    }

    public void print(int level) {
        super.print(level);

    }
}
