/*
 * Carries the fields of one login step between two JVMs: the phase, tokens, protocol, user and
 * encrypted password, the service-agent flag, an application id, a class and a ping address.
 * marshal writes every field in a fixed order whatever the phase, and unmarshal reads them back in
 * that same order after the superclass. Adding or reordering a field therefore means changing both
 * methods together. Each constructor leaves the fields it does not take at their defaults.
 */
package com.garsaza.transformer;

import com.garsaza.comutil.NodeAddr;

import java.io.File;
import java.net.InetAddress;

/**
 * Transfers login information for a connection between
 * the Client and the Service Agent.
 */
class TransLogin extends Transferable {


//////////
// inner class specific constants
//////////

    // process phases for login
    static int PHASE1 	= 1;
    /**
     * These phase fields are neither final nor private, and their values do not follow declaration
     * order: PHASE1_SESSION is 4 while PHASE1 to PHASE3 are 1 to 3.
     */
    static int PHASE1_SESSION 	= 4;
    static int PHASE2 	= 2;
    static int PHASE3 	= 3;


//////////
// inner class specific variables
//////////

    // request name
    private static final String classname = TransLogin.class.getName();

    // request phase
    private int m_phase;

    // password, sent encrypted
    private String m_password;

    // security token for tracking initiated sessions
    private String m_token;

    // cached/copied security token for client's session
    private String m_client_token;

    // connection protocol
    private String protocol = null;

    // user name
    private String user = null;

    // is service agent
    private boolean m_is_sa;

    // connect appl id
    private String applid = null;

    // connection class
    private Class cmdclass = null;

    // remote ping address
    private NodeAddr rmtpingaddr = null;


//////////
// constructors
//////////

    TransLogin() {
    }

    /**
     * Leaves m_password, user and m_client_token at null.
     */
    TransLogin(int phase, String token,
               String protocol, String applid,
               Class cmdclass, NodeAddr rmtpingaddr,
               boolean m_is_sa) {
        m_phase = phase;
        m_token = token;
        this.protocol = protocol;
        this.applid = applid;
        this.cmdclass = cmdclass;
        this.rmtpingaddr = rmtpingaddr;
        this.m_is_sa = m_is_sa;
    }

    TransLogin(int phase, String token) {
        m_phase = phase;
        m_token = token;
    }

    /**
     * Always sets PHASE3 and leaves the tokens, protocol, application id, class and ping address
     * unset.
     */
    TransLogin(String password, String user) {
        m_password = password;
        this.user  = user;
        m_phase    = PHASE3;
    }

//////////
// marshalling methods
//////////

    public void marshal(TRCP trcp)
    throws Exception {
        super.marshal(trcp);

        // This order is the wire format: protocol, password, phase, both tokens, user, flag,
        // application id, class, ping host and port. unmarshal reads the same sequence.
        trcp.sendString(protocol);
        trcp.sendEncryptedString(m_password);

        trcp.sendinteger(m_phase);
        trcp.sendString(m_token);
        trcp.sendString(m_client_token);

        trcp.sendString(user);
        trcp.sendboolean(m_is_sa);
        trcp.sendString(applid);
        trcp.sendClass(cmdclass);

        // A missing ping address is sent as a null host with port 0.
        trcp.sendInetAddress(rmtpingaddr == null ? null : rmtpingaddr.getInetAddress());
        trcp.sendinteger(rmtpingaddr == null ? 0: rmtpingaddr.getPort());
    }

    public void unmarshal(TRCP trcp, File directory)
    throws Exception {
        super.unmarshal(trcp, directory);

        protocol = trcp.receiveString();
        m_password = trcp.receiveEncryptedString();

        m_phase = trcp.receiveinteger();
        m_token = trcp.receiveString();
        m_client_token = trcp.receiveString();

        user = trcp.receiveString();
        m_is_sa = trcp.receiveboolean();
        applid = trcp.receiveString();
        cmdclass = trcp.receiveClass();

        InetAddress inetAddr = trcp.receiveInetAddress();
        int port = trcp.receiveinteger();
        // A NodeAddr is always built, even from a null host and port 0, so after unmarshal
        // getRmtPingAddr never returns null, even when the sender had none.
        rmtpingaddr = new NodeAddr(inetAddr, port);
    }


//////////
// access methods
//////////

    int getPhase() {
        return m_phase;
    }

    String getPassword() {
        return m_password;
    }

    String getToken() {
        return m_token;
    }

    String getClientToken() {
        // m_client_token has no setter and no constructor sets it, so only unmarshal gives it a
        // value.
        return m_client_token;
    }

    String getProtocol() {
        return protocol;
    }

    void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    String getUser() {
        return user;
    }

    void setUser(String user) {
        this.user = user;
    }

    boolean getIsServiceAgent() {
        return m_is_sa;
    }

    void setIsServiceAgent(boolean is_sa) {
        m_is_sa = is_sa;
    }

    String getApplID() {
        return applid;
    }

    void setApplID(String applid) {
        this.applid = applid;
    }

    Class getCmdClass() {
        return cmdclass;
    }

    void setCmdClass(Class cmdclass) {
        this.cmdclass = cmdclass;
    }

    NodeAddr getRmtPingAddr() {
        return rmtpingaddr;
    }

    void setRmtPingAddr(NodeAddr rmtpingaddr) {
        this.rmtpingaddr = rmtpingaddr;
    }
}
