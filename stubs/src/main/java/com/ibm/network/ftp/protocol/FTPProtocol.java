/*
 * Stand-in for the FTP bean's protocol class (com.ibm.network.ftp.protocol.FTPProtocol),
 * handing the work on to Apache commons-net's FTPClient. Only the members the project calls.
 * Commands return the server's reply code, 0 when the command could not be sent
 * (and -1 for a local directory that does not exist); every status goes to the listeners.
 */
package com.ibm.network.ftp.protocol;

import com.ibm.network.ftp.event.StatusEvent;
import com.ibm.network.ftp.event.StatusListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Vector;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FTPProtocol {
    private final FTPClient client = new FTPClient();
    private final Vector listeners = new Vector();
    private String status = "";
    private File localDir = new File(".");

    public void addStatusListener(StatusListener listener) {
        listeners.addElement(listener);
    }

    public String getStatus() {
        return status;
    }

    public int connectLogin(String host, String user, String password) {
        return connectLogin(host, String.valueOf(FTP.DEFAULT_PORT), user, password);
    }

    public int connectLogin(String host, String port, String user, String password) {
        try {
            client.connect(host, Integer.parseInt(port));
            reply();
            if (client.getReplyCode() >= 400) {
                return client.getReplyCode();
            }
            client.login(user, password);
            client.enterLocalPassiveMode();
            return reply();
        } catch (Exception e) {
            return error(e);
        }
    }

    /**
     * Changes the remote directory, or with remote false the local directory that putFile
     * reads from.
     */
    public int changeDir(String dir, boolean remote) {
        if (!remote) {
            File d = new File(dir);
            if (!d.isDirectory()) {
                setStatus("ERROR local directory not found: " + dir);
                return -1;
            }
            localDir = d;
            setStatus("250 local directory is " + dir);
            return FTPReply.FILE_ACTION_OK;
        }
        try {
            client.changeWorkingDirectory(dir);
            return reply();
        } catch (Exception e) {
            return error(e);
        }
    }

    /**
     * @param type "ASCII" or "BINARY"
     */
    public void setType(String type) {
        try {
            client.setFileType("ASCII".equalsIgnoreCase(type) ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
            reply();
        } catch (Exception e) {
            error(e);
        }
    }

    public int putFile(String localName, String remoteName) {
        InputStream in = null;
        try {
            in = new FileInputStream(new File(localDir, localName));
            client.storeFile(remoteName, in);
            return reply();
        } catch (Exception e) {
            return error(e);
        } finally {
            if (in != null) {
                try { in.close(); } catch (Exception e) { }
            }
        }
    }

    public void disconnect() {
        try {
            if (client.isConnected()) {
                client.logout();
                reply();
                client.disconnect();
            }
        } catch (Exception e) {
            error(e);
        }
    }

    private int reply() {
        String s = client.getReplyString();
        setStatus(s == null ? "" : s.trim());
        return client.getReplyCode();
    }

    private int error(Exception e) {
        setStatus("ERROR " + e);
        return 0;
    }

    private void setStatus(String s) {
        status = s;
        StatusEvent event = new StatusEvent(this, s);
        for (int i = 0; i < listeners.size(); i++) {
            ((StatusListener) listeners.elementAt(i)).statusReceived(event);
        }
    }
}
