/*
 * Serves product registration data for the GSM. getHubURL builds the hub base URL from the
 * registry's HSS component and, if that fails, from configuration properties obtained through the
 * GSM's property locator. getProductRegFile fetches the product or application registration file
 * through a CMS client authenticated with a token from getCSSToken. getProductAggContentFile
 * issues an HTTP GET below the hub URL. Failures in the fetches are logged and surface as null
 * results.
 */
package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.proxy.PropertyManagerProxy;
import com.prilenor.one.config.ConfigurationManager;
import com.prilenor.one.config.LocationInfo;
import com.prilenor.one.config.SystemConfiguration;
import com.prilenor.one.config.utils.RegistryUtil;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.GSMPropertyMgrInfo;
import com.prilenor.one.services.globalservicemanager.PropertyManagerType;
import com.prilenor.one.services.utils.css.CSSAccess;
import com.prilenor.one.services.utils.css.CSSUtility;
import com.prilenor.one.utils.SimpleUtility;
import com.brinera.css.CSSAPIIF;
import com.brinera.css.CSSException;
import com.brinera.css.CSSSystem;
import com.brinera.css.common.CSSUserIF;
import com.brinera.interop.lib.CMSClient;
import com.brinera.interop.lib.OperationFailedException;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;

public class ProductRegInfoImpl {

	/**
	 * Captured once per instance from the GSM singleton; the fallback in getHubURL reads the
	 * property locator through it.
	 */
	protected GlobalServiceManagerImpl service = GlobalServiceManagerImpl.getGSM();

	private static Log log = Log.getLog(ProductRegInfoImpl.class);

	/**
	 * Returns the Hub URL from the registry, falling back to the system
	 * configuration
	 * 
	 * @return URL
	 * 
	 **/
	public URL getHubURL() throws BaseException
	{
		String hostName = null;
		String protocol = null;
		URL hubURL = null;
		int port = -1;
		try
		{
			// A null component is turned into an exception so that it takes the same configuration
			// fallback as a registry error.
			LocationInfo hssInfo = RegistryUtil.getInstance().getHSSComponent();
			if (hssInfo != null)
			{
				hostName = hssInfo.getHost().getHostName();
				port = hssInfo.getPort();
				protocol = (hssInfo.isSSL() == true) ? "https" : "http";
			}
			else
			{
				throw new BaseException("Unable to load HSS component from Registry");
			}
		}
		catch (Exception e)
		{
			log.error("getHubURL(): Error in creating Hub URL from Registry!", e);
			// The fallback rebuilds a system configuration from the GSM's service-type properties,
			// definitions and validators; an exception thrown in this block leaves getHubURL
			// uncaught.
			GSMPropertyMgrInfo mgrInfo = new GSMPropertyMgrInfo(
					PropertyManagerType.serviceType,
					ConfigurationManager.ASSOCIATED_SERVICE_TYPE);
			GSMPropertyLocatorImpl mgr = service
					.getPropertyLocatorInterface();
			PropertyValue[] propArr = mgr.getProperties(mgrInfo);
			HashMap validatorMap = mgr.getPropertyValidatorHashMap();
			HashMap pdMap = mgr.getPropertyDefinitionHashMap();

			SystemConfiguration config = ConfigurationManager
					.getConfiguration(new PropertyManagerProxy(null, propArr,
							pdMap, validatorMap));
			hostName = config.getHubHost();
			port = config.getHubPort();
			protocol = (config.isHubUseSSL() == true) ? "https" : "http";

			// A configured host of localhost with a set port is replaced by the local machine's
			// name; if that lookup returns null, localhost is kept.
			if((hostName != null) && (port != -1) && (hostName.equalsIgnoreCase("localhost")))
			{
				String sysName = getHostName();
				if(sysName != null)
					hostName = sysName;
			}
		}
		try
		{

			hubURL = new URL(protocol, hostName, port, "/interop/");
		}
		catch (MalformedURLException ex)
		{
			hubURL = null;
			log.error("getHubURL(): Error in creating Hub URL!", ex);

		}

		return hubURL;
	}

	/**
	 * Returns the product registration file
	 * 
	 * @param 	productID
	 * @returns byte[]
	 * 
	 **/
	public byte[] getProductRegFile(String productID, String applicationId)
	         throws BaseException {
		 
		if (productID == null) {
	            log.error("getProductRegFile: Product ID is null! ");
           throw new GSMException("globalservicemanager", "GSM_IDCannotBeNull");
         
        }
		byte[] productRegFile = null;
		String token = getCSSToken();
		if (token == null) {
			log.error("getProductRegFile(): " +
						"Error while retrieving registration information. " +
							"Could not obtain a CSS token");
		}
		try {
			CMSClient cmsClient = new CMSClient(token,"", 0);
			// A non-empty application ID selects the application-specific file; null or empty
			// selects the product-wide file.
			if (!SimpleUtility.isNullOrEmpty(applicationId)) {
				log.debug("localId = " + applicationId);
				productRegFile = cmsClient.getApplicationRegistrationFileInBytes(productID, applicationId);
			} else {
				productRegFile = cmsClient.getProductRegistrationFileInBytes(productID);
			}
		} catch (OperationFailedException ex) {
			log.error("getProductRegFile: Error in getting contents of Product"
						+ " Registration file! " + ex.getMessage(), ex);
		}	
		if (productRegFile != null) {
			log.debug("Returning " + productRegFile.length + " BYTES " +
							"for productRegFile.");
		} else {
			 log.debug("Returning  null for productRegFile.");
		}
		return productRegFile;
	}  // end getProductRegFile()

	/*
	 * Returns the current LSM's hostname
	 * @return String hostname
	 */
	private String getHostName()
	{
		String hostName = null;
		try
		{
			InetAddress lsmAddress = InetAddress.getLocalHost();
			hostName = lsmAddress.getHostName();
		} catch(Exception ex)
		{
			log.error("getHostName: Error in retrieving host name! ", ex);
		}

		return hostName;
	} // end getHostName()

	/**
	 * Returns the product aggregate content file
	 *
	 * @return bytes []
	 *
	 * @throws Exception
	 **/
	public byte[] getProductAggContentFile() throws Exception
	{
		// The hub URL ends in "/interop/", so the request goes to
		// ".../interop/framework/productAggContent".
		URL hubURL = getHubURL();
		Exception ex = null;
		byte [] aggContentFileBytes = null;
		String productAggContentFileURL = hubURL.toString() + "framework/productAggContent";
		GetMethod method = null;
		try
		{
			HttpClient client = new HttpClient();
			method = new GetMethod(productAggContentFileURL);
			int HTTP_OK = 200;
			// Any status other than 200 leaves the result null without logging.
			if(client.executeMethod(method) == HTTP_OK)
			{
				aggContentFileBytes = method.getResponseBody();
			}
		} catch (Exception e)
		{
			// The exception is held so the connection is released in finally before it is logged,
			// and null is returned instead of rethrowing.
			ex = e;

		}finally{
			if(method != null)
				method.releaseConnection();
		}

		if(ex != null)
		{
			log.error("getProductAggContentFile: Error in getting contents of Product"
					+ " Registration file! ", ex);
		}
		return aggContentFileBytes;
	} // end getProductAggContentFile()
			
	
    private String m_cssToken;

	  /**
     * Obtain the css token.
     * 
     * @return a valid session token
     * @throws BaseException
     */
    private String getCSSToken() throws BaseException {
        // A held token is refreshed through restoreToken; if that raises a CSSException it is
        // passed to the CSS utility handler and a new proxy authentication with the registry's
        // trusted key is attempted.
        Map ctx = CSSUtility.getDefaultContext();
        try {
            if (m_cssToken != null) {
                m_cssToken = CSSSystem.restoreToken(ctx, m_cssToken);
                return m_cssToken;
            }
        } catch (CSSException e) {
            CSSUtility.handleAuthenticationException(e);
        }

        String m_trustedKey = RegistryUtil.getInstance().getTrustedKey();
        CSSAPIIF css = CSSAccess.getInstance().getCSS();

        // Without a CSS API or trusted key no token can be obtained, so null is returned.
        if (css == null || SimpleUtility.isNullOrEmpty(m_trustedKey)) {
            log.error("getCSSToken(): CSSAPI or trusted key is is null !");
            return null;
        }
        try {
            CSSUserIF user = css.authenticateProxyUser(ctx,
                    "native://DN=cn=911,ou=People,dc=css,dc=hyperion,dc=com?USER", m_trustedKey);
            if (user != null)
                return user.getToken();
            // A null user or a handled CSSException both end in a null token.
            log.warn("getCSSToken(): CSS returned null user !");
        } catch (CSSException e) {
            CSSUtility.handleAuthenticationException(e);
        }
        return null;
    }
}
