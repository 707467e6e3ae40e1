/*
 * Serves a result by copying the file at docPath, used as a plain filesystem path, byte for byte
 * to the output stream.
 */
package com.prilenor.one.services.analyticbridge.impl.sample;

import com.prilenor.one.client.Client;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.services.analyticbridge.IResultBroker;
import com.prilenor.one.services.analyticbridge.ResultBrokerLocalException;
import com.prilenor.one.services.analyticbridge.ResultBrokerRemoteException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public class ABSLocalXMLReader implements IResultBroker {

    final public static int BUFFER_SIZE = 4096;

    // Copies the local file at docPath to the output stream
    public void processRequest(String docName, String docPath, boolean thumbnail,
                               Client client, OutputStream out)
      throws ResultBrokerLocalException, ResultBrokerRemoteException {
        try {

            InputStream is = null;
            // A missing or unreadable file makes FileInputStream throw; the catch turns any
            // failure into a ResultBrokerLocalException at INFO level that carries only the
            // message.
            File f = new File(docPath);
            is = new FileInputStream(f);
            final byte buf[] = new byte[BUFFER_SIZE];
            int l = 0;
            // Reads up to 4096 bytes per pass and stops when read returns -1; out is closed before
            // the file stream.
            while ((l = is.read(buf)) >= 0) {
                out.write(buf, 0, l);
            }
            out.close();
            is.close();
        } catch (java.lang.Exception e) {
            throw new ResultBrokerLocalException(e.getMessage(), null, LogLevel.INFO);
        }
    }
    public void setInitParams(Map props) {
    }
}
