package com.prilenor.one.services.authentication.impl.css;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.ResourceBroker;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.impl.AuthenticationServiceImpl;
import com.prilenor.one.services.authentication.impl.BaseExternalDriverManagerImpl;
import com.prilenor.one.services.authentication.proxy.ExternalAuthenticationSystemProxy;
import com.brinera.css.CSSAPIIF;
import com.brinera.css.CSSException;
import com.brinera.css.CSSIllegalArgumentException;
import com.brinera.css.CSSSystem;
import com.brinera.css.application.CSSApplicationIF;
import com.brinera.css.common.configuration.CSSConfigurationException;
import com.garsaza.transformer.drivers.css.CSSDriver;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the CSSApplicationIF interface and helps in availing
 * services from the CSS API.
 */
public class CSSExternalDriverManagerImpl
extends BaseExternalDriverManagerImpl
implements CSSApplicationIF {

	/**
	 * Constant for log
	 */
	private static Log log = Log.getLog( CSSExternalDriverManagerImpl.class );

	/**
	 * Reference to the css API interface
	 */
	private CSSAPIIF css = null;

	/**
	 * Reference to the css System
	 */
	private CSSSystem cssSystem = null;


	/**
	 * Constant for helping in logging messages
	 */
	private String LOG_MSG_PREFIX = "[CSS] "; //$NON-NLS-1$


	/**
	 * Constructor.
	 * This constructor initializes the CSS API, reads the authentication system properties
	 * and bootstraps the providers
	 *
	 * @param svc the AuthenticationServiceImpl object
	 */
	public CSSExternalDriverManagerImpl(AuthenticationServiceImpl svc) throws BaseException
							 {
		super(svc);
		// Order matters: initializeCSS sets css, which both the property sync and the provider
		// sync use. The synchronizer is set only after the providers are synced.
		initializeCSS();
		
		// sync Auth Sys properties.
		synchronizeAuthenticationSystemProperties();
		
		// Pass css instance so that providers can be bootstrapped
		getCSSProviderManager().synchronizeProviders(css);
		
		// set the synchronizer after the providers have been synced.
		setSynchronizer(new CSSExternalDriverSynchronizer(svc));
							 }

	/**
	 * Creates the css application object and initializes the CSS configuration
	 *
	 * @exception BaseException indicates an error encountered during initialization of CSS
	 */
	private void initializeCSS()
	throws BaseException
	{
		// get default instance of CSSSystem.
		cssSystem = CSSSystem.getInstance();

		// get default instance of CSSAPI Object.
		css = cssSystem.getCSSAPI();

		// Use this class as the initialization implementation object.
		// get default context for css.
		Map context = CSSUtility.createContext();

		// Now specify the prepend text that will be used for logging.
		context.put("LOG_PREPEND_TEXT", LOG_MSG_PREFIX);

		// initialize the CSS configurator.
		try
		{
			// This object is passed as the CSSApplicationIF, so CSS can call back into
			// getConfigFile and log.
			css.initialize(context, this);
		}
		catch (CSSConfigurationException css_c_ex)
		{
			// Fatal exception. Cannot proceed further.
			log.fatal("Error configuring CSS", css_c_ex);//$NON-NLS-1$
			// The specific CSS exceptions are caught before the general CSSException so each maps
			// to its own message key. Any of them aborts construction.
			throw new BaseException ("authentication", //$NON-NLS-1$
					"AUTHEN_CSSConfigurationException", //$NON-NLS-1$
					new Object[] {css_c_ex.getMessage(),
					Long.valueOf(css_c_ex.getErrorCode()),
					css_c_ex.getProvider()});
		}
		catch (CSSIllegalArgumentException css_a_ex)
		{
			// Fatal exception. Cannot proceed further.
			log.fatal("Illegal argument exception configuring CSS", css_a_ex);//$NON-NLS-1$

			throw new InvalidArgumentException ("authentication", //$NON-NLS-1$
					"AUTHEN_CSSIllegalArgumentException", //$NON-NLS-1$
					new Object[] {css_a_ex.getMessage(),
					Long.valueOf(css_a_ex.getErrorCode())});
		}
		catch (CSSException css_ex)
		{
			// Catch catch-all fatal exception. Cannot proceed further.
			log.fatal("Exception configuring CSS", css_ex);//$NON-NLS-1$
			throw new BaseException ("authentication", //$NON-NLS-1$
					"AUTHEN_CSSException", //$NON-NLS-1$
					new Object[] {css_ex.getMessage(),
					Long.valueOf(css_ex.getErrorCode()),
					css_ex.getProvider()});
		}
	}

	/**
	 * Gets the CSSAPI
	 * @return The CSSAPI Object
	 */
	public CSSAPIIF getCSS()
	{
		return this.css;
	}

	/**
	 * Gets the CSSSystem
	 * @return The CSSSystem
	 */
	public CSSSystem getCSSSystem()
	{
		return this.cssSystem;
	}

	/**
	 * Returns the ConfigurationFile URL
	 * @return URL a URL indicating the location of the CSS config file
	 * @exception CSSException if there is an exception while getting authentication driver
	 * CSSConfigurationException if there is an exception while converting the configuration file URL
	 */
	public URL getConfigFile()
	throws CSSException
	{
		// get the driver and the configuration file url from the driver
		CSSDriver driver = (CSSDriver) getAuthDriver();
		URL url = null;
		try
		{
			// getAuthDriver must return a CSSDriver, or the cast above throws ClassCastException.
			url = driver.getConfigurationFileURL();
			log.info("CSS ConfigurationFile URL is " + url); //$NON-NLS-1$
		}
		catch ( MalformedURLException mje )
		{
			// No URL could be built, so the raw property value is logged and placed in the
			// message.
			String sURL = driver.getConfigurationFilePropertyValue();
			log.fatal ("MalformedURLException generating URL from " + sURL, mje); //$NON-NLS-1$
			String sLocalizedMsg = ResourceBroker.getInstance(Locale.getDefault()).getText("authentication"//$NON-NLS-1$
					,"AUTHEN_CSSInvalidConfigurationFileURL" //$NON-NLS-1$
					, new Object[] {sURL});
			// The message is localized with the server's default locale, not the user's.
			throw( new CSSConfigurationException (sLocalizedMsg, 9L));
		}
		return url;
	}

	/**
	 * Not implemented
	 */
	public String[] getUserIdentities()
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see com.brinera.css.application.CSSApplicationIF#log(java.lang.String)
	 */
	public void log(String arg0)
	{
		// Write out the message to the log.
		StringBuffer sBuf = new StringBuffer(LOG_MSG_PREFIX);
		sBuf.append(arg0);
		// Written at "always" level so CSS messages appear whatever the configured level is. The
		// prefix marks them as coming from CSS.
		log.always(sBuf.toString());
	}

	/**
	 * Not implemented
	 */
	public void reAssignIdentity(String arg0, String arg1)
	{
		// nothing to do here
	}

	/**
	 * Update the authentication system proxy with the security agents headerNames and whether
	 * the system is security protected
	 */
	private void synchronizeAuthenticationSystemProperties()
	throws BaseException
	{
		try
		{
			// The proxy is persisted only if at least one stored value differs from what CSS
			// reports.
			boolean bUpdateRequired = false;

			ExternalAuthenticationSystemProxy externalAsrProxy = (ExternalAuthenticationSystemProxy)getManagedAuthenticationSystemAsExternal();
			// Get the security agent configured headerNames from the configuration
			String headerNames[] = null;
			// Get new property values from the configuration
			Map context = CSSUtility.getDefaultContext();
			boolean bIsSecurityProtected = css.isSecurityAgentProtected(context);

			// Compare that with the stored property of whether the the server is security protected
			if (externalAsrProxy.isSecurityAgentProtected() != bIsSecurityProtected)
			{
				bUpdateRequired = true;
				externalAsrProxy.setIsSecurityAgentProtected(bIsSecurityProtected);
			}

			// If security agent protected, see if the headerNames changed
			if (bIsSecurityProtected)
			{
				// Header names are read only while the system is protected. When protection is
				// turned off, the stored names are left as they are.
				headerNames =  css.getHeaderNamesFromSecurityAgent(context);
				String headerNamesFromASR[] = externalAsrProxy.getHeaderNamesFromSecurityAgent();
				//Check if the number of HeaderNames has changed
				int lengthOfHeaderNames =  (headerNames == null) ? 0 : headerNames.length;
				// A null array and an empty one both count as length 0, so switching between them
				// triggers no update.
				int lengthOfHeaderNamesFromASR =  (headerNamesFromASR == null) ? 0 : headerNamesFromASR.length;
				if(lengthOfHeaderNames != lengthOfHeaderNamesFromASR)
				{
					bUpdateRequired = true;
					externalAsrProxy.setHeaderNamesFromSecurityAgent(headerNames);
				}
				else
				{
					// Number of HeaderNames is the same, see if the array different
					boolean bHeaderNamesChanged = false;
					// Order counts: stored {A,B} against read {B,A} is a change, as is {A,B}
					// against {A,C}.
					for (int ix = 0; ix < lengthOfHeaderNames; ix++)
					{
						// Null-safe comparison, so a null entry equals only another null entry.
						if(headerNames[ix] == null ? headerNamesFromASR[ix] != null : !headerNames[ix].equals(headerNamesFromASR[ix]))
						{
							bHeaderNamesChanged = true;
						}
					}
					if (bHeaderNamesChanged)
					{
						bUpdateRequired = true;
						externalAsrProxy.setHeaderNamesFromSecurityAgent(headerNames);
					}
				}
			}

			// If there was a change, now update the asrProxy with the values
			if (bUpdateRequired)
			{
				// persist the changes.
				externalAsrProxy.update();
			}
		}
		catch (CSSIllegalArgumentException css_a_ex)
		{
			// Fatal exception. Cannot proceed further.
			log.error("Illegal argument exception retrieving securityAgent properties", css_a_ex);//$NON-NLS-1$

			// Only illegal-argument errors are caught here. Other exceptions propagate to the
			// constructor.
			throw new InvalidArgumentException ("authentication", //$NON-NLS-1$
					"AUTHEN_CSSIllegalArgumentException", //$NON-NLS-1$
					new Object[] {css_a_ex.getMessage(),
					Long.valueOf(css_a_ex.getErrorCode())});
		}
	}
}
