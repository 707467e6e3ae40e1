// Stand-in for com.garsaza.comutil.NodeAddr (outside utility library, not served by any registry):
// a host address and port, written from its callers.
package com.garsaza.comutil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class NodeAddr implements Externalizable {
    private static final long serialVersionUID = 1L;

    private InetAddress inetAddress;
    private int port;

    public NodeAddr() {
    }

    public NodeAddr(InetAddress inetAddress, int port) {
        this.inetAddress = inetAddress;
        this.port = port;
    }

    public NodeAddr(String host, int port) {
        try {
            this.inetAddress = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("Unknown host: " + host);
        }
        this.port = port;
    }

    public InetAddress getInetAddress() {
        return inetAddress;
    }

    public String getHostAddress() {
        return inetAddress == null ? null : inetAddress.getHostAddress();
    }

    public String getHostName() {
        return inetAddress == null ? null : inetAddress.getHostName();
    }

    public int getPort() {
        return port;
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        byte[] b = inetAddress == null ? new byte[0] : inetAddress.getAddress();
        out.writeInt(b.length);
        out.write(b);
        out.writeInt(port);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        int n = in.readInt();
        if (n > 0) {
            byte[] b = new byte[n];
            in.readFully(b);
            inetAddress = InetAddress.getByAddress(b);
        } else {
            inetAddress = null;
        }
        port = in.readInt();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof NodeAddr)) {
            return false;
        }
        NodeAddr o = (NodeAddr) obj;
        return port == o.port
            && (inetAddress == null ? o.inetAddress == null : inetAddress.equals(o.inetAddress));
    }

    public int hashCode() {
        return (inetAddress == null ? 0 : inetAddress.hashCode()) ^ port;
    }

    public String toString() {
        return getHostAddress() + ":" + port;
    }
}
