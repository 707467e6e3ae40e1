/*
 * Serves analytic result requests by routing each one to a pluggable IResultBroker chosen by MIME
 * type, and also fronts a widget generator. Construction reads the temporary directory and the
 * broker classes from the service properties, starts ResultManager and sets up WidgetImpl.
 * processRequest fills in placeholders in the container id and has the broker write the result to
 * a temporary file. It then parses that file into a ResultImpl, stores it in ResultManager under a
 * fresh UUID and returns that key. getNextResult uses the key to hand the parsed bytes to the
 * caller, and the widget methods pass straight through to the WidgetImpl built at startup.
 */
package com.prilenor.one.services.analyticbridge.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ResourceBroker;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.ArrayPropertyValue;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.resource.AnalyticBridgeErrorKey;
import com.prilenor.one.services.analyticbridge.AnalyticBridgeConst;
import com.prilenor.one.services.analyticbridge.AnalyticBridgeServiceEnums;
import com.prilenor.one.services.analyticbridge.ByteArray;
import com.prilenor.one.services.analyticbridge.IResultBroker;
import com.prilenor.one.services.analyticbridge.ResultBrokerLocalException;
import com.prilenor.one.services.analyticbridge.ResultBrokerRemoteException;
import com.prilenor.one.services.analyticbridge.impl.widget.WidgetData;
import com.prilenor.one.services.analyticbridge.impl.widget.WidgetImpl;
import com.prilenor.one.services.cache.ServiceCacheFinder;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.sessionmanager.RequestContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.StringTokenizer;

import org.xml.sax.SAXException;

public class AnalyticBridgeServiceImpl extends BusinessServiceImpl implements
        AnalyticBridgeConst, AnalyticBridgeErrorKey {

    private static Log log = Log.getLog(AnalyticBridgeServiceImpl.class);

    public static final int REQUEST_HAS_MORE_RESULTS = 1;

    public static final int REQUEST_COMPLETED = 0;

    /**
     * Broker instances keyed by the property name they were configured under; filled once by
     * initMembers and looked up by MIME type in processRequest.
     */
    private HashMap myImpls = new HashMap();

    /**
     * Directory for the per-request result files; replaced by the TemporaryDirectory property
     * during construction.
     */
    private String myTmpDir = "/";

    // Widget
    private WidgetImpl m_widgetImpl = null;

    /**
     * This constructor is called by the BCM and should not be called directly.
     * 
     * @param info the service information
     * @throws BaseException
     */
    public AnalyticBridgeServiceImpl(BusinessServiceInfo info)
            throws BaseException {

        super(info);

        int context = 0;

        // Steps run in order: proxy class name, properties, ResultManager, then the widget; a
        // failure stops at that step and skips the rest.
        try {

            context = ServiceLoggingContext
                    .startServiceConstruction(
                            this,
                            OriginatorType.ANALYTIC_BRIDGE_SERVICE);

            log.always("ABS_starting_service");

            info.setProxyClassName("com.prilenor.one.services.analyticbridge.proxy.AnalyticBridgeServiceProxy");

            // init members
            this.initMembers(info);

            // init ResultManager
            ResultManager.initiate();

            // Initialize the widget
            this.initWidget();

            log.always("ABS_started");

        } catch (Throwable th) {

            // Any failure is only logged, so the service object is still created, possibly without
            // brokers or a widget implementation.
            log.error(th);
        } finally {

            // The logging context opened above is closed on every path.
            ServiceLoggingContext.endServiceConstruction(context);
        }
    }

    /**
     * Reads two service properties: TemporaryDirectory as a scalar and Implementations as an array
     * with one element per broker.
     */
    private void initMembers(BusinessServiceInfo info) throws BaseException {

        PropertyValue[] topProps = info.getProperties();

        PropertyValue propertyValue = PropertyUtility.findPropertyValue(
                topProps, "TemporaryDirectory");

        myTmpDir = ((ScalarPropertyValue) propertyValue).getValue();

        propertyValue = PropertyUtility
                .findPropertyValue(topProps, "Implementations");

        PropertyValue[] properties = ((ArrayPropertyValue) propertyValue)
                .getElements();

        // Each element is handled on its own; one that fails is logged and the loop moves on to
        // the next.
        for (int i = 0; i < properties.length; i++) {
            String classImplementationName = null;

            try {
                HashMap initParams = null;
                String implName = properties[i].getName();

                // An array element names its class in a ClassImplementation child and passes every
                // other child as an init parameter; a scalar element holds just the class name and
                // gets no parameters.
                if (properties[i] instanceof ArrayPropertyValue) {
                    PropertyValue[] eachProperties = ((ArrayPropertyValue) properties[i])
                            .getElements();

                    initParams = new HashMap();
                    for (int index = 0; index < eachProperties.length; index++) {

                        if (eachProperties[index].getName().equals("ClassImplementation")) {

                            classImplementationName = ((ScalarPropertyValue)(eachProperties[index])).getValue();
                        } else {
                            initParams.put(eachProperties[index].getName(),
                                    ((ScalarPropertyValue) (eachProperties[index]))
                                            .getValue());
                        }
                    }
                } else {

                    classImplementationName = ((ScalarPropertyValue) properties[i])
                            .getValue();
                }

                // The class is loaded by name and built through its public no-argument
                // constructor.
                Class implClass = Class.forName(classImplementationName);

                Object implObject = implClass.getConstructor()
                        .newInstance(null);

                // The element's name becomes the lookup key, so it must equal the MIME type
                // callers pass to processRequest; a repeated name replaces the earlier instance.
                myImpls.put(implName, implObject);

                if (initParams != null) {
                    ((IResultBroker) implObject).setInitParams(initParams);
                }

                if (log.isInfoEnabled()) {
                    log
                            .info("ABS_impl_loaded: " + new String[] {
                                    classImplementationName, implName });
                }
            } catch (Throwable t) {

                // classImplementationName stays null when the failure came before a class name was
                // found, which selects the second message.
                int nRetStatus = 0;
                // Log other exceptions.
                if (classImplementationName != null) {
                    // log messages with the given class name
                    log
                            .error("ABS_impl_loaded_failed: " + new String[] {
                                    classImplementationName, t.getMessage() });
                } else {
                    // log messages without a class name
                    log
                            .error("ABS_impl_loaded_failed_unknown: "
                                    + new String[] { classImplementationName,
                                            t.getMessage() });
                }

                StringWriter sw = new StringWriter();

                t.printStackTrace(new PrintWriter(sw, true));
                log.error("RemoteException stack trace=\n"
                        + sw.getBuffer().toString());
            }
        }
    }

    /**
     * Builds the widget paths from the home-directory system property and initializes WidgetImpl
     * with the widget.xml file, the lib directory and the template directory.
     */
    private void initWidget() throws Exception {
        log.info("AnalyticBridgeServiceImpl::initWidget->BEGIN()");

        final String widgetGenLibDir = "lib";
        final String WidgetGenTempDir = "temp";
        String productName = "biplus";

        /*
         * get the paths from system properties and create the path names by
         * combining them with the fixed WIDGET_IMPL paths
         */

        String hyperionHomePath = System.getProperty("HYPERION_HOME");

        // Without this property the whole widget setup fails, which the constructor only logs.
        if (hyperionHomePath == null)
            throw new Exception("-DHYPERION_HOME not specified !!!");

        // With a home of /opt/app this gives /opt/app/products/, then productName, then /lib; the
        // other paths follow the same pattern.
        String libFile = hyperionHomePath + File.separator + "products"
                + File.separator + productName + File.separator
                + widgetGenLibDir;
        String tempFile = hyperionHomePath + File.separator + "products"
                + File.separator + productName + File.separator
                + WidgetGenTempDir;
        String widgetFile = hyperionHomePath + File.separator + "products"
                + File.separator + productName + File.separator + "common"
                + File.separator + "config" + File.separator + "widget.xml";
        String templateFile = hyperionHomePath + File.separator + "products"
                + File.separator + productName + File.separator + "common"
                + File.separator + "template";

        log.debug(" widgetFile: " + widgetFile + " libFile: " + libFile
                + " templateFile: " + templateFile + " tempFile: "
                + tempFile);

        // set the platform dependent awt headless system properties

        String osName = System.getProperty("os.name", "windows");
        // These os.name values, in any letter case, turn on AWT headless mode; when os.name is
        // unset the default "windows" leaves it off.
        if ("AIX".equalsIgnoreCase(osName)
                || "SunOS".equalsIgnoreCase(osName)
                || "HP-UX".equalsIgnoreCase(osName)
                || "Linux".equalsIgnoreCase(osName)) {

            System.setProperty("java.awt.headless", "true");
            log.debug("java.awt.headless=true");

        }

        m_widgetImpl = new WidgetImpl();

        m_widgetImpl.initialize(widgetFile, libFile, templateFile);

        m_widgetImpl.setLog(log);

        log.info("AnalyticBridgeServiceImpl::initWidget->END()");
    }

    // Replace the parameter string with current client datas.
    private String replaceBabelFishParams(String inputString, Client client,
            String username) throws Exception {

        // Splits the input on $ and swaps known placeholder tokens for values. For
        // a$SSO_USERNAME$b with user u, a is appended, then u, then b, giving aub. Placeholders
        // thus lose their surrounding $ signs, while plain tokens keep one between them, so x$y
        // stays x$y.
        StringBuffer bufString = new StringBuffer();

        // StringTokenizer drops the $ delimiters and empty tokens, so $$ acts like one $ and
        // leading or trailing $ signs vanish.
        StringTokenizer st = new StringTokenizer(inputString, "$");

        // True once a plain token has been written; a $ is put back only between two consecutive
        // plain tokens.
        boolean shouldAppendToken = false;

        while (st.hasMoreTokens()) {
            String currToken = st.nextToken();

            // The session's CSS token is URL-encoded as UTF-8 before it is inserted.
            if (0 == currToken.compareTo("SSO_TOKEN")) {
                // replace SSO_TOKEN with CSS token

                String cssToken = URLEncoder.encode(client.getSession()
                        .getCSSToken(), "UTF-8");

                if (log.isDebugEnabled())
                    log.debug("CSSToken appended");

                bufString.append(cssToken);

                shouldAppendToken = false;
                continue;

            } else if (0 == currToken.compareTo("SSO_USERNAME")) {
                // replace SSO_USERNAME with username

                bufString.append(username);

                if (log.isDebugEnabled())
                    log.debug("username = " + username);

                shouldAppendToken = false;
                continue;
            } else if (0 == currToken.compareTo("SSO_PASSWORD")) {
                // to be supported
                if (log.isDebugEnabled())
                    log
                            .debug("No BABELFISH_PARAM.SSO_PASSWORD is available.");

                // An SSO_PASSWORD placeholder fails the whole request with a RuntimeException.
                throw new RuntimeException("not supported");

            } else if (0 == currToken.compareTo("RCP_VERSION")) {
                if (log.isDebugEnabled())
                    log.debug("RCP_VERSION = 1.3");

                bufString.append("1.3");

                shouldAppendToken = false;
                continue;
            } else if (0 == currToken.compareTo("RCP_ALIAS")) {
                // to be supported
                if (log.isDebugEnabled())
                    log.debug("No RCP_ALIAS is available.");

                // RCP_ALIAS here and FOLDER below are replaced by nothing.
                bufString.append("");

                shouldAppendToken = false;
                continue;
            } else if (0 == currToken.compareTo("FOLDER")) {
                // to be supported
                if (log.isDebugEnabled())
                    log
                            .debug("No FOLDER is available.");
                bufString.append("");

                shouldAppendToken = false;
                continue;
            } else if (0 == currToken.compareTo("CONTEXT")) {
                if (log.isDebugEnabled())
                    log.debug("CONTEXT = " + BABLEFISH_PARAM.CONTEXT_VALUE);

                bufString.append(BABLEFISH_PARAM.CONTEXT_VALUE);

                shouldAppendToken = false;
                continue;
            }

            if (shouldAppendToken) {
                bufString.append("$");
            } else {
                shouldAppendToken = true;
            }

            bufString.append(currToken);
        }

        return bufString.toString();
    }

    public String processRequest(RequestContext context, String providerId,
            String containerId, boolean isNishaMode, String mimeType,
            String clientCodePage) throws Exception {

        // The MIME type selects the broker registered under the same name in initMembers; no match
        // fails before any file is created.
        IResultBroker eachImpl = (IResultBroker) myImpls.get(mimeType);

        if (eachImpl == null) {

            log.error("Can not open document of mimetype : " + mimeType);

            throw new BaseException(ResourceBroker.getInstance(null).getText(
                    "analyticbridge", "ABS_err_impl_loaded_failed"));
        }

        // A fresh UUID names both the temporary file and, on success, the key returned to the
        // caller.
        String resultKeyUuid = new Uuid(true).toString();

        File resultTmpFile = new File(myTmpDir, resultKeyUuid);
        // deleteOnExit covers files left behind when debug logging keeps the finally block from
        // deleting them.
        resultTmpFile.deleteOnExit();

        FileOutputStream fo = null;
        try {
            fo = new FileOutputStream(resultTmpFile);

            // Validates the request context first and yields the client whose session supplies the
            // SSO token.
            Client client = validateRequestContextEx(context);

            // the url before the token is filled in
            StringBuffer bufURL = new StringBuffer(containerId);

            // Placeholders are filled in before the broker sees the id; the replaced value is also
            // what later error messages carry.
            containerId = replaceBabelFishParams(containerId, client, context
                    .getUserName());

            if (log.isDebugEnabled())
                log.debug(">>>>>> Babelfish url = " + bufURL);

            // The broker writes its XML result into the temporary file through fo.
            eachImpl.processRequest(providerId, containerId, isNishaMode,
                    client, fo);

            // Closing here flushes the stream so the length check and the parser see every byte.
            fo.close();

            // An empty file is reported with the container id as message parameter instead of
            // being parsed.
            if (resultTmpFile.length() == 0L) {

                BaseException be = new BaseException("analyticbridge",
                        "ABS_err_empty_result", LogLevel.ERROR);

                be.addParameter(containerId);

                String errorMessage = be.getLocalizedMessage();
                throw new BaseException("analyticbridge", errorMessage);
            }

            ResultImpl result = new ResultImpl(context, resultKeyUuid,
                    clientCodePage);

            if (log.isDebugEnabled()) {
                log.debug("result key is [" + resultKeyUuid + "]");
                log.debug("result is in file : " + resultTmpFile.getPath());
            }

            // Parsing loads the whole result into the ResultImpl, so the file is no longer needed
            // afterwards; parse as shown returns true or throws.
            if (!result.parse(resultTmpFile)) {
                return null;
            }

            // Only fully parsed results are stored; the returned key is what getNextResult
            // expects.
            ResultManager.getInstance().addResult(resultKeyUuid, result);

            return resultKeyUuid;

        } catch (SAXException saxException) {
            // Parse errors, including those raised by ABSSAXHandler, become an invalid-xml
            // BaseException naming the container id.
            log.error(saxException.getMessage() + ": " + new String[] { containerId });

            if (log.isDebugEnabled()) {
                StringWriter sw = new StringWriter();

                saxException.printStackTrace(new PrintWriter(sw, true));
                log.error("SAXException stack trace=\n"
                        + sw.getBuffer().toString());
            }
            BaseException be = new BaseException("analyticbridge",
                    "ABS_err_invalid_xml", LogLevel.ERROR);

            be.addParameter(containerId);

            String errorMessage = be.getLocalizedMessage();
            throw (new BaseException(errorMessage));

        } catch (ResultBrokerLocalException exp) {
            log.error("LocalException is thrown : " + exp.getLocalizedMessage());
            if (log.isDebugEnabled()) {
                StringWriter sw = new StringWriter();

                exp.printStackTrace(new PrintWriter(sw, true));
                log.error("LocalException stack trace=\n"
                        + sw.getBuffer().toString());
            }

            // Broker exceptions are logged and rethrown unchanged so callers can tell local from
            // remote failures.
            throw exp;
        } catch (ResultBrokerRemoteException e) {
            log.error("RemoteException is thrown : " + e.getLocalizedMessage());
            if (log.isDebugEnabled()) {
                StringWriter sw = new StringWriter();

                e.printStackTrace(new PrintWriter(sw, true));
                log.error("RemoteException stack trace=\n"
                        + sw.getBuffer().toString());
            }

            throw e;
        } catch (Throwable exp) {
            // Any other failure is wrapped in a BaseException built from its message and the
            // container id.
            log.error("Exception is thrown : " + exp.getLocalizedMessage());

            if (exp.getCause() != null) {

                log.error("Inner Exception is thrown : "
                        + exp.getCause().getLocalizedMessage());
            }

            if (log.isDebugEnabled()) {
                StringWriter sw = new StringWriter();

                exp.printStackTrace(new PrintWriter(sw, true));
                log.error("Exception stack trace=\n"
                        + sw.getBuffer().toString());
            }

            BaseException be = new BaseException("analyticbridge", exp
                    .getMessage(), LogLevel.ERROR);

            be.addParameter(containerId);

            String errorMessage = be.getLocalizedMessage();

            throw (new BaseException(errorMessage));

        } finally {
            // Closes the stream on every path; after a normal run it was already closed above.
            if (fo != null) {
                try {
                    fo.close();
                } catch (Exception closeEx) {
                    log.error(closeEx);
                }
            }
            // only delete the temporary file when
            // it's not in the debug mode.
            if (!log.isDebugEnabled()) {
                // The temporary file is deleted here unless debug logging is on, in which case it
                // stays for inspection until the JVM exits.
                if (resultTmpFile.exists())
                    resultTmpFile.delete();
            }
        }
    }

    public AnalyticBridgeServiceEnums.ResultStatusEnum getNextResult(
            RequestContext context, String resultKey, ByteArray arrayToFill)
            throws Exception {

        // Looks up the result stored by processRequest and lets it fill arrayToFill.
        ResultManager manager = ResultManager.getInstance();

        ResultImpl result = (ResultImpl) manager.getResult(resultKey);

        AnalyticBridgeServiceEnums.ResultStatusEnum status = result
                .getNextResult(context, arrayToFill);

        // the result is no longer kept once fully delivered
        switch (status.value()) {
        // A status whose value() is 1 drops the stored result, so a later call with the same key
        // will not find it; other statuses leave it stored.
        case 1:
            manager.removeResult(resultKey);
            break;

        default:
            break;
        }

        return status;
    }

    private String getLocalizedMessage(String code, Object[] objParams) {

        // Loads analyticBridgeErrorMessages.txt from beside this class and formats the message for
        // code with MessageFormat only when parameters are given.
        String filename = new String("analyticBridgeErrorMessages.txt");

        Locale locale = Locale.getDefault();

        PropertyResourceBundle resource = null;

        String strValue = null;

        try {
            resource = new PropertyResourceBundle(getClass().getResourceAsStream(filename));

            String value = resource.getString(code);

            if (objParams != null) {
                strValue = MessageFormat.format(value, objParams);
            } else {
                strValue = value;
            }
        } catch (Exception ex) {
            // Any failure, such as a missing file or key, yields "Error " followed by the code.
            strValue = "Error " + code;
        }

        return strValue;
    }

    private static Client getClient(RequestContext context) throws GSMException,
            BaseException {
        // Resolves the request's client through the service cache manager.
        return (ServiceCacheFinder.getServiceCacheManager()).getClient(context);
    }

    // Widget
    public void generateWidget(String instId, WidgetData widgetData)
            throws Exception {

        // This and the widget methods below all rely on m_widgetImpl, which initWidget sets during
        // construction.
        log.info("AnalyticBridgeServiceImpl::generateWidget() : Widget ID: "
                + widgetData.getWidgetId() + " Doc InstID: " + instId);

        if (log.isDebugEnabled()) {
            // Debug output turns the raw widget bytes into a String with the platform default
            // charset.
            String str = new String(widgetData.getWidgetData());

            log.debug(str);
            str = null;
        }

        m_widgetImpl.generate(instId, widgetData);
    }

    public void exportWidget(WidgetData widgetData,
            ByteArrayOutputStream outputStream) throws Exception {

        log.info("AnalyticBridgeServiceImpl::exportWidget()");

        m_widgetImpl.exportWidget(widgetData, outputStream);
    }

    public void getWidget(String instanceId, String widgetID,
            ByteArrayOutputStream outputStream) throws Exception {

        log.info("AnalyticBridgeServiceImpl::getWidget()  : Widget ID: "
                + widgetID);

        m_widgetImpl.getWidget(instanceId, widgetID, outputStream);
    }

    public void removeWidgets(String instanceId) {

        log
                .info("AnalyticBridgeServiceImpl::removeWidgets(): Doc InstID: "
                        + instanceId);

        m_widgetImpl.removeWidgets(instanceId);
    }

}
