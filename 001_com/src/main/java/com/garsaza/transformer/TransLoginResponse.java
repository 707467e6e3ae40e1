/*
 * Carries a session token and a ping address back to the login requester; marshal and unmarshal
 * handle the same three values (token, ping host and port) in the same order after the superclass.
 */
package com.garsaza.transformer;

import com.garsaza.comutil.NodeAddr;

import java.io.File;
import java.net.InetAddress;

/**
 * Transfers security-related information associated with the
 * response to a Transformer login request.
 */
class TransLoginResponse extends Transferable {

    // request name
    private static final String classname = TransLoginResponse.class.getName();

    // session token
    private String session = null;

    // ping address
    private NodeAddr rmtpingaddr = null;

//////////
// constructors
//////////

    TransLoginResponse() {
    }

    TransLoginResponse(String session, NodeAddr rmtpingaddr) {
        this.session = session;
        this.rmtpingaddr = rmtpingaddr;
    }

//////////
// marshalling methods
//////////

    public void marshal(TRCP trcp)
    throws Exception {
        super.marshal(trcp);

        trcp.sendString(session);
        // A null ping address is sent as a null host with port 0.
        trcp.sendInetAddress(rmtpingaddr == null ? null : rmtpingaddr.getInetAddress());
        trcp.sendinteger(rmtpingaddr == null ? 0 : rmtpingaddr.getPort());
    }

    public void unmarshal(TRCP trcp, File directory)
    throws Exception {
        super.unmarshal(trcp, directory);

        session = trcp.receiveString();
        InetAddress inetAddr = trcp.receiveInetAddress();
        int port = trcp.receiveinteger();
        // unmarshal always creates a NodeAddr, so a null address on the sending side arrives as a
        // non-null one holding a null host and port 0.
        rmtpingaddr = new NodeAddr(inetAddr, port);
    }


//////////
// access methods
//////////

    String getSession() {
        return session;
    }

    void setSession(String session) {
        this.session = session;
    }

    NodeAddr getRmtPingAddr() {
        return rmtpingaddr;
    }

    void setRmtPingAddr(NodeAddr rmtpingaddr) {
        this.rmtpingaddr = rmtpingaddr;
    }
}
