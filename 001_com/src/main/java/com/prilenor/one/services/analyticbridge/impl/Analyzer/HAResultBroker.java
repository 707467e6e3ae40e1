/*
 * Fetches a result over HTTP with HttpURLConnection and copies the response body into the caller's
 * stream, after optionally swapping the URI's host and port for a configured server. setInitParams
 * must run before processRequest for that swap to happen, because processRequest reads the stored
 * ServerInfo value on each call. Every failure is logged and rethrown as a
 * ResultBrokerLocalException whose localized message is picked by the kind of failure or by the
 * HTTP status.
 */
package com.prilenor.one.services.analyticbridge.impl.Analyzer;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.ResourceBroker;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.services.analyticbridge.IResultBroker;
import com.prilenor.one.services.analyticbridge.ResultBrokerLocalException;
import com.prilenor.one.services.analyticbridge.ResultBrokerRemoteException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class HAResultBroker implements IResultBroker {

    private static Log log = Log.getLog(HAResultBroker.class);
    private Map mParams = null;
    /**
     * Authority text (host and optional port) that replaces the one in each request URI; null
     * leaves URIs unchanged.
     */
    private String mServerInfo = null;

    public HAResultBroker() {
    }

    public void processRequest(String repository_path, String requestURI, boolean refresh, Client client, OutputStream os) throws ResultBrokerLocalException, ResultBrokerRemoteException {
        HttpURLConnection connection = null;
        try {
            if (mServerInfo != null) {
                if (log.isDebugEnabled())
                    log.debug("HA: Stored requestURI = " + requestURI);

                String tempStr = requestURI.substring(requestURI.indexOf("//") + 2, requestURI.indexOf("/", requestURI.indexOf("//") + 2));
                requestURI = requestURI.replaceFirst(tempStr, mServerInfo);

                if (log.isDebugEnabled())
                    log.debug("HA: Updated requestURI = " + requestURI);
            }

            connection = (HttpURLConnection) new URL(requestURI).openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.connect();
            byte[] buffer = new byte[1024];

            InputStream istr = connection.getInputStream();
            // Copies in 1024-byte chunks until read returns -1 at end of stream; the output stream
            // is not closed here.
            int bytesRead = istr.read(buffer, 0, buffer.length);

            while (bytesRead != -1) {
                os.write(buffer, 0, bytesRead);
                bytesRead = istr.read(buffer, 0, buffer.length);
            }
        } catch (MalformedURLException e) {
            // This handler has to stay ahead of the IOException one, since MalformedURLException
            // is an IOException subclass.
            log.error("HA: Malformed URL : " + requestURI);
            log.error(e.getLocalizedMessage());
            throw new ResultBrokerLocalException(ResourceBroker.getInstance(null).getText("analyticbridge", "ABS_err_malformed_url"), null, LogLevel.INFO);
        } catch (IOException e) {
            log.error("HA: IOExcpetion : " + requestURI);
            log.error(e.getLocalizedMessage());

            String exceptionCode = "ABS_err_server_not_running";

            if (connection != null) {
                int responseCode = 0;

                try {
                    // If reading the status fails, responseCode stays 0, which maps to
                    // failed_reading_response below.
                    responseCode = connection.getResponseCode();
                    connection.getResponseMessage();
                } catch (Throwable ignoreException) {
                }

                // 401 and 403 map to unauthorized, 500 and above to server not running, other 4xx
                // codes to a bad URL, and anything under 400 to a failed read.
                switch (responseCode) {
                    case 401:
                    case 403:
                        exceptionCode = "ABS_err_unauthorized_url";
                        break;

                    default:
                        if (responseCode >= 500) {
                            exceptionCode = "ABS_err_server_not_running";
                            break;
                        }

                        if (responseCode >= 400) {
                            exceptionCode = "ABS_err_bad_URL_request";
                            break;
                        }

                        if (responseCode < 400) {
                            exceptionCode = "ABS_err_failed_reading_response";
                            break;
                        }
                }
            }

            throw new ResultBrokerLocalException(ResourceBroker.getInstance(null).getText("analyticbridge", exceptionCode), null, LogLevel.ERROR);
        } catch (Throwable e) {
            // Catches runtime errors such as those from the host swap and passes their raw message
            // on instead of a localized one.
            log.error("HA: Unknown Excpetion : " + requestURI);
            log.error(e.getLocalizedMessage());
            throw new ResultBrokerLocalException(e.getMessage(), null, LogLevel.ERROR);
        }
    }

    @Override
    public void setInitParams(Map params) {
        this.mParams = params;
        // params must not be null, and a ServerInfo value that is not a String fails with
        // ClassCastException.
        mServerInfo = (String) mParams.get("ServerInfo");
    }
}
