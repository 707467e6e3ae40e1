/*
 * Issues one GET or POST to a report server through Commons HttpClient and streams the reply into
 * the given output stream. processRequest depends on three overridable steps: getHttpMethod picks
 * the verb, processUri replaces the URI's authority with the ServerInfo stored by setInitParams,
 * and getQueryParameters turns the query string into form fields for a POST. A 200 reply is
 * written out; on other statuses a non-empty repository path triggers a single retry with the
 * repository UUID spliced into the URI, otherwise a localized ResultBrokerLocalException is
 * thrown. The contents field keeps the last response body across calls on one instance.
 */
package com.prilenor.one.services.analyticbridge.impl.Report;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.ResourceBroker;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.services.analyticbridge.IResultBroker;
import com.prilenor.one.services.analyticbridge.ResultBrokerLocalException;
import com.prilenor.one.services.analyticbridge.ResultBrokerRemoteException;
import com.prilenor.one.services.analyticbridge.utils.AnalyticBridgeServiceUtils;
import com.garsaza.transformer.MiniDataContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * Provides the logic to actually fire the request and get the data. This class
 * calls the server URL with suitable parameters.
 */
public class HttpResultBroker implements IResultBroker {

    /**
     * Return values of getHttpMethod; subclasses override that method to choose POST.
     */
    protected static final int GET_METHOD = 0;
    protected static final int POST_METHOD = 1;
    private static Log logger = Log.getLog(HttpResultBroker.class);
    /**
     * Most recent response body; it is not cleared between calls, so the entry debug line prints
     * the previous call's body.
     */
    private byte[] contents = null;
    private Map mParams = null;
    private String mServerInfo = null;

    // Constructor
    public HttpResultBroker() {
    }

    public void processRequest(String repositoryPath, String requestURI, boolean refresh, Client client, OutputStream os) throws ResultBrokerLocalException,
            ResultBrokerRemoteException {
        if (logger.isDebugEnabled()) {
            logger.debug("Entering HttpResultBroker.processRequest");
            logger.debug("requestURI = " + requestURI);
            logger.debug("refresh = " + refresh);
        }

        if (logger.isDebugEnabled())
            logger.debug("contents = " + contents);

        HttpClient httpclient = new HttpClient();
        int result = -1;
        HttpMethod method = null;

        if (GET_METHOD == getHttpMethod()) {
            if (logger.isDebugEnabled())
                logger.debug("This is a GET request");

            // processUri is applied identically in both branches, so the server swap holds for
            // either verb.
            String finalURL = processUri(requestURI);

            if (logger.isDebugEnabled())
                logger.debug("Firing URI = " + finalURL);

            method = new GetMethod(finalURL);
        } else {
            if (logger.isDebugEnabled())
                logger.debug("This is a POST request");

            String finalURL = processUri(requestURI);

            if (logger.isDebugEnabled())
                logger.debug("Firing FORM action = " + finalURL);

            PostMethod postMethod = new PostMethod(finalURL);
            // Form fields are parsed from the unmodified requestURI, and the action URL keeps its
            // query string; when no pair qualifies, no body is set.
            NameValuePair[] nameValuePairs = getQueryParameters(requestURI);

            if (nameValuePairs != null)
                postMethod.setRequestBody(nameValuePairs);

            method = postMethod;
        }

        try {
            // Execute the method.
            result = httpclient.executeMethod(method);
            // Read the response body.
            this.contents = method.getResponseBody();
        } catch (IOException e) {
            String logMsg = "Error occurred while getting data from server. requestURI = " + requestURI;
            logger.error(logMsg);
            logger.error(e);
            throw new ResultBrokerLocalException(ResourceBroker.getInstance(null).getText("analyticbridge", "ABS_err_server_not_running"), null, LogLevel.ERROR);
        } finally {
            // Releasing in finally covers the error path too; getResponseBody has already copied
            // the body into contents, so the status check below does not need the connection.
            method.releaseConnection();
        }

        if (result == HttpStatus.SC_OK) {
            // A 200 reply with a null body becomes an empty-result error, while an empty array is
            // written unchanged.
            if (contents != null) {
                try {
                    os.write(contents);
                } catch (IOException e) {
                    logger.error("Error occurred while writing data back.");
                    logger.error(e);
                    throw new ResultBrokerLocalException(ResourceBroker.getInstance(null).getText("analyticbridge", "ABS_err_failed_reading_response"), null, LogLevel.ERROR);
                }
            } else {
                // exceptions can be simply ResultBrokerLocalException &
                // ResultBrokerRemoteException
                throw new ResultBrokerLocalException(ResourceBroker.getInstance(null).getText("analyticbridge", "ABS_err_empty_result"), null, LogLevel.ERROR);
            }
        } else {
            String exceptionCode = "ABS_err_server_not_running";

            // 401 and 403 map to unauthorized, 400 to 499 to bad_URL_request, and both 500 and
            // above and codes under 400 keep the initial server_not_running.
            switch (result) {
                case HttpStatus.SC_UNAUTHORIZED:
                case HttpStatus.SC_FORBIDDEN:
                    exceptionCode = "ABS_err_unauthorized_url";
                    break;
                default:
                    if (result >= HttpStatus.SC_INTERNAL_SERVER_ERROR)
                        exceptionCode = "ABS_err_server_not_running";
                    else if (result >= HttpStatus.SC_BAD_REQUEST)
                        exceptionCode = "ABS_err_bad_URL_request";
            }

            // Instead of failing, the request is retried with a re-resolved UUID; passing null as
            // the path stops the recursion after one retry, whose result or exception is returned
            // as this call's.
            if (repositoryPath != null && repositoryPath.length() > 0) {
                String repositoryUUID = AnalyticBridgeServiceUtils.getUuidByPath(client, repositoryPath, MiniDataContainer.class, "ABS_err_failed_reading_response");
                // 16 is the length of "repository_uuid="
                int index = requestURI.indexOf("repository_uuid=") + 16;
                // replace repository UUID with saved value
                int index2 = requestURI.indexOf("&", index);
                if (index2 < 0)
                    index2 = requestURI.length();
                // For ...?repository_uuid=old&x=1, index lands just after the "=" and index2 on
                // the "&", so the URI becomes ...?repository_uuid=NEW&x=1; if no "&" follows, the
                // rest of the string is replaced. This assumes repository_uuid= is present in
                // requestURI.
                String newURI = requestURI.substring(0, index) + repositoryUUID + requestURI.substring(index2);
                processRequest(null, newURI, refresh, client, os);
                return;
            }

            String logMsg = "The server returned Http error code - " + result;

            // Adds the server's error body to the logged message when one arrived, decoded with
            // the platform default charset.
            if (contents != null && contents.length > 0)
                logMsg += "\t\n" + new String(contents);

            logger.error(logMsg);
            throw new ResultBrokerLocalException(ResourceBroker.getInstance(null).getText("analyticbridge", exceptionCode), null, LogLevel.ERROR);

        }
    }

    protected int getHttpMethod() {
        // Default implementation
        return GET_METHOD;
    }

    protected String processUri(String requestURI) {
        // Default implementation
        if (mServerInfo != null) {
            if (logger.isDebugEnabled())
                logger.debug("Stored requestURI = " + requestURI);

            String tempStr = requestURI.substring(requestURI.indexOf("//") + 2, requestURI.indexOf("/", requestURI.indexOf("//") + 2));
            requestURI = requestURI.replaceFirst(tempStr, mServerInfo);

            if (logger.isDebugEnabled())
                logger.debug("Updated requestURI = " + requestURI);
        }

        return requestURI;
    }

    protected NameValuePair[] getQueryParameters(String requestURI) {
        // Default implementation
        if (logger.isDebugEnabled())
            logger.debug("Inside getQueryParameters. requestURI = " + requestURI);

        // Pairs are gathered in a list and copied to an array; the method returns null rather than
        // an empty array when none qualify, which processRequest tests.
        List nameValuePairList = new ArrayList();
        NameValuePair[] nameValuePairsArr = null;
        int qsIndex = requestURI.indexOf("?");

        // No "?" at all, or "?" as the first character, means no pairs.
        if (qsIndex > 0) {
            String queryString = requestURI.substring(qsIndex + 1);
            StringTokenizer tokenizer = new StringTokenizer(queryString, "&");
            String name = null;
            String value = null;
            int equalsIndex = -1;

            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();

                if (logger.isDebugEnabled())
                    logger.debug("Looking at " + token);

                equalsIndex = token.indexOf("=");

                // Tokens lacking "=" or beginning with "=" are dropped and "a=" gives an empty
                // value, so ?a=1&=x&b yields only (a, 1); values are not URL-decoded.
                if (equalsIndex <= 0 || equalsIndex >= token.length())
                    continue;

                name = token.substring(0, equalsIndex);
                value = token.substring(equalsIndex + 1);

                if (logger.isDebugEnabled())
                    logger.debug("Got name = " + name + " value = " + value);

                nameValuePairList.add(new NameValuePair(name, value));
            }
        }

        int size = nameValuePairList.size();

        if (size > 0) {
            int i = 0;
            nameValuePairsArr = new NameValuePair[size];

            for (i = 0; i < size; i++) {
                nameValuePairsArr[i] = (NameValuePair) nameValuePairList.get(i);
            }
        }

        return nameValuePairsArr;
    }

    public void setInitParams(Map params) {
        this.mParams = params;
        // params must not be null and a present ServerInfo must be a String; a later call replaces
        // the server for subsequent requests.
        mServerInfo = (String) mParams.get("ServerInfo");
    }
}
