/*
 * Wraps one shared CSS client. A static synchronized getInstance creates one CSSAccess, runs
 * initializeCSS to build the CSSSystem and its CSSAPIIF, and returns that same object on every
 * later call. User name and password authentication, token validation and token restoration all go
 * through that instance, and CSSUtility turns CSS exceptions into the application's own
 * exceptions. Initialization must finish before authenticate or getCSSUser is used, because both
 * read the css field it sets.
 */
package com.prilenor.one.services.utils.css;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.CSSAuthenticationException;
import com.brinera.css.CSSAPIIF;
import com.brinera.css.CSSCommunicationException;
import com.brinera.css.CSSException;
import com.brinera.css.CSSIllegalArgumentException;
import com.brinera.css.CSSSystem;
import com.brinera.css.common.CSSUserIF;
import com.brinera.css.common.configuration.CSSConfigurationException;

import java.net.URL;
import java.util.Map;

/**
 * Initializes and provides access to CSS.
 *
 */
public class CSSAccess {
	private static Log log =  Log.getLog(CSSAccess.class);
	/**
	 * Holds the shared instance, which is assigned only inside the synchronized getInstance
	 * methods.
	 */
	private static CSSAccess cssAccess = null;
	private static final String LOG_MSG_PREFIX = "[CSS] ";
	/**
	 * Read once when the class loads: the cssLogDir system property wins, otherwise the server's
	 * log directory is used.
	 */
	private static final String cssClientLogLocation = System.getProperty("cssLogDir", ServerConfig.getLogDirectory());

	private CSSAPIIF        css                = null;
	private CSSSystem 		cssSystem          = null;
	private URL 			cssConfigFileURL   = null;

	/**
	 * Leaves every field null, so the caller must run initializeCSS, optionally after
	 * setConfigURL, before the instance is usable.
	 */
	protected CSSAccess() {
	}

	/**
	 * Constructor.
	 * @param cssConfigFileURL
	 * @throws BaseException
	 */
	protected CSSAccess(URL cssConfigFileURL)
		throws BaseException
	{
		this.cssConfigFileURL = cssConfigFileURL;
		initializeCSS();
	}

	/**
	 * Returns a singleton instance of CSSAccess.
	 * @return
	 * @throws BaseException
	 */
	public static synchronized CSSAccess getInstance()
		throws BaseException
	{
		// Only the first call creates and initializes the instance; later calls, including those
		// that pass a URL, return the existing one.
		if (cssAccess == null) {
			cssAccess = new CSSAccess();
			cssAccess.initializeCSS();
		}
		return cssAccess;
	}

	/**
	 * Returns a singleton instance of CSSAccess.
	 * @param cssConfigFileURL
	 * @return
	 * @throws BaseException
	 */
	public static synchronized CSSAccess getInstance(URL cssConfigFileURL)
		throws BaseException
	{
		// A URL given here matters only while no instance exists yet; once the singleton is built,
		// the argument is ignored.
		if (cssAccess == null) {
			cssAccess = new CSSAccess(cssConfigFileURL);
		}
		return cssAccess;
	}

	/**
	 * Creates the CSS system, using the configuration URL if one is set.
	 */
	protected void initializeCSS() // = NOT synchronized = protected
		throws BaseException
	{		
		Map map = CSSUtility.createContext();
		map.put("hyperion.force_dependency_check", "TRUE");
		try {
			// With no configuration URL, CSSSystem is asked for an instance using only the context
			// and the log location.
			if (cssConfigFileURL != null) {
				cssSystem = CSSSystem.getInstance(map,
					cssConfigFileURL,
					cssClientLogLocation);
			}
			else {
				cssSystem = CSSSystem.getInstance(map,
					cssClientLogLocation);
			}
			css = cssSystem.getCSSAPI();
		}
		catch (CSSConfigurationException e) {
			log.fatal("Error configuring CSS ", e);
			// Each CSS failure is rethrown under the "authentication" bundle with its message and
			// its error code as a Long; the specific exception types are matched before the
			// general CSSException at the end.
			throw new BaseException(
					"authentication",
					"AUTHEN_CSSConfigurationException",
					new Object[] {
						e.getMessage(),
						new Long(e.getErrorCode()) 
					});
		} catch (CSSIllegalArgumentException e) {
			log.fatal("Illegal argument exception configuring CSS", e);
			// Bad arguments become InvalidArgumentException rather than the plain BaseException
			// used in the other cases.
			throw new InvalidArgumentException(
					"authentication",
					"AUTHEN_CSSIllegalArgumentException",
					new Object[] {
						e.getMessage(),
						new Long(e.getErrorCode()) 
					});
		} catch (CSSCommunicationException e) {
			log.fatal("Error connecting to CSS", e);
			throw new BaseException(
					"authentication",
					"AUTHEN_CSSCommunicationException",
					new Object[] {
						e.getMessage(),
						new Long(e.getErrorCode()) 
					});
		} catch (CSSException e) {
			log.fatal("Exception configuring CSS", e);
			throw new BaseException(
					"authentication",
					"AUTHEN_CSSException",
					new Object[] {
						e.getMessage(),
						new Long(e.getErrorCode()) 
					});
		}
	}

	/**
	 * Returns the CSS client object.
	 * @return CSSAPIIF
	 */
	public CSSAPIIF getCSS() {
		return css;
	}

	/**
	 * Returns the CSS system object.
	 * @return CSSSystem
	 */
	public CSSSystem getCSSSystem() {
		return cssSystem;
	}

	/**
	 * Returns a CSS user given a CSS token.
	 * @param cssToken
	 * @return CSSUserIF
	 * @throws BaseException
	 */
	public CSSUserIF getCSSUser(String cssToken)
		throws BaseException
	{
		CSSUserIF cssUser = null;
		CSSAPIIF css = getCSS();
		try {
			try {
				Map map = CSSUtility.createContext();
				CSSUtility.setAuditParameters(map);
				cssUser = css.authenticateToken(
					map, cssToken);
			} catch (CSSException ce) {
				// If this handler returns instead of throwing, cssUser stays null and null is
				// returned.
				CSSUtility.handleCSSTokenException(
					ce, "CSS login");
			}
		} catch (CSSAuthenticationException e) {

			// Authentication failures pass through to the caller unchanged.
			throw e;
		}
		return cssUser;
	}

	/**
	 * Restores a CSS token.
	 * @param cssToken
	 * @return String
	 * @throws BaseException
	 */
	public String restoreCSSToken(String cssToken)
			throws BaseException
	{
		String cssTokenRestored = null;
		try {
			try {
				Map map = CSSUtility.createContext();
				map.put("hyperion.token", cssToken);
				// This is a static call, so it does not read this instance's css field; the token
				// goes into the context map and is also passed as an argument.
				cssTokenRestored = CSSSystem.restoreToken(
					map, cssToken);
			} catch (CSSException ce) {
				CSSUtility.handleCSSTokenException(
					ce, "CSS token restoration");
			}
		} catch (CSSAuthenticationException e) {
			throw e;
		}
		return cssTokenRestored;
	}

	/**
	 * Returns CSS user  object.
	 * @param userName
	 * @param password
	 * @return
	 * @throws BaseException
	 */
	public CSSUserIF authenticate(String userName, String password)
		throws BaseException 
	{
		CSSUserIF cssUser = null;
		try {
			Map map = CSSUtility.createContext();
			CSSUtility.setAuditParameters(map);
			// css is null until initializeCSS has succeeded, which both getInstance paths do
			// before returning.
			cssUser = css.authenticate(map, userName, password);
		} catch (CSSException ce) {
			// As with token checks, if the handler returns instead of throwing, the result stays
			// null.
			CSSUtility.handleAuthenticationException(ce);
		}
		return cssUser;
	}

	/**
	 * @param url
	 */
	protected void setConfigURL(URL url) // = NOT synchronized = protected
	{
		// Takes effect only on a later initializeCSS call; a CSSSystem that is already built keeps
		// its configuration.
		this.cssConfigFileURL = url;
	}
}
