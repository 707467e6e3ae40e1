package com.prilenor.one.common;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Message bundle supporting utility factory class for extracting
 * resource based text. This is typically used for foundation code that
 * does not need internationalization based ResourceManagers yet sometimes
 * still must access the same based resources.
 */
public class ResourceBroker
{

	/**
	  * Name of the associated directory holding messages
	  */
	private static final String MSGSDIR = "msgs";

	/**
	 * Reserved string literal suffix for a "string"-only based key look-up.
	 */
	public static final String STRING = ".string";

	/**
	 * Reserved string literal suffix for a "text"-only based key look-up.
	 */
	public static final String TEXT = ".text";

	/**
	 * Reserved string literal suffix for a "logtext"-only based key look-up.
	 */
	public static final String LOGTEXT = ".logtext";

	/**
	 * Reserved string literal suffix for a "diagnostic"-only based key look-up.
	 */
	public static final String DIAGNOSTIC = ".diagnostic";

	/**
	 * exception
	 */
	public static final String EXCEPTION = ".exception";

	/**
	 * types
	 */
	public static final String TYPES = ".types";

	/**
	 * severity
	 */
	public static final String SEVERITY = ".severity";

   private HashMap /* WorkTable */ m_cache = new HashMap();

   // shared broker for null/default locales
	private static HashMap RB_LOCALE_MAP;
  /**
   * Null locales map to this sentinel key so they share the broker built in the static block.
   */
  private static Object NULL_LOCALE_KEY = "";
   static
   {
   	RB_LOCALE_MAP = new HashMap(64,.5f);
   	// Built with a null locale, which setLocale turns into the default locale at class load time.
   	RB_LOCALE_MAP.put(NULL_LOCALE_KEY, new ResourceBroker((Locale)null));
   }

	/**
	  * Factory method for accessing a broker instance
	  * constrained by the specified Locale.
	  * @param locale the target Locale 
	  * @return a specific target ResourceBroker
	  */
	 public static ResourceBroker getInstance(Locale locale)
	 {
		 Object key = (locale == null? NULL_LOCALE_KEY : locale);
		 // Lookup and insertion happen under one lock, so each locale gets exactly one shared
		 // broker.
		 synchronized (RB_LOCALE_MAP)
		 {
			 ResourceBroker rb = (ResourceBroker)RB_LOCALE_MAP.get(key);
			 if (rb == null)
			 {
				 rb = new ResourceBroker(locale);
				 RB_LOCALE_MAP.put(key, rb);
			 }
			 return( rb );
		 }
	 }

	 private Calendar tCal = null;
	 private Calendar mCal = null;

    /**
	  * Generates an instance for the default locale.
	  */
	public ResourceBroker()
    {
    	this((Locale)null);
    }

    /**
	  * Create an instance with a designated <code>Locale</code>.
	  * @param mLocale the locale to use. If null, it indicates using the default
	  * Locale.
	  * @see Locale
	  */
	public ResourceBroker(Locale mLocale)
    {
	  // Formatting and parsing use separate calendars, so each can be guarded by its own lock.
	  tCal = Calendar.getInstance();
    mCal = Calendar.getInstance();
    	setLocale(mLocale);
    }

    /**
	  *
	  * @param bundleName the name of the bundle to use. For example,
	  *         "com.prilenor.one.testing.testsBuffer". Note that no slash should
	  *         be used at the front of the bundle name.
	  */
	protected String getMsg( String bundleName, String key,
			                   final Object[] args, String keyTag)
	{
      return getMsg( bundleName, key, args, keyTag, null );
   }
   
	protected String getMsg( String bundleName, String key,
			                   final Object args[], String keyTag,
			                   final String defaultText )
	{
		// A null key is rejected up front, and the exception text reads "null".
		if ( key == null )
		{
			throw(new MissingResourceException("missing string key: "+key,
						bundleName, ""+key));
		}

		StringBuffer fullKey = new StringBuffer();
		// The tag is appended to the key. For example, key "err" with TEXT looks up "err.text".
		fullKey.append(key).append(keyTag);
		String msg = getResource(bundleName, fullKey.toString());
		
		if (msg == null)
		{
			// When no resource is found, the fallback order is: defaultText (formatted if it
			// contains "{0"), then the key used as a pattern, then the key with the arguments
			// appended.
			if (args != null && args.length > 0)
			{
            if ( defaultText != null )
            {
               if (defaultText.indexOf("{0") != -1)
                  msg = formatString(defaultText,args);
               else
                  msg = defaultText;
            }
            else
            {
   				if (key.indexOf("{0") != -1)
   					msg = formatString(key,args);
   				else
   				{
   					// Example: key "x" with args {"a", null} yields "x:a:null".
   					fullKey.setLength(0);
   					fullKey.append(key);
   					for (int i=0;i<args.length;i++)
   					{
   						if (args[i] != null)
   							fullKey.append(":").append(args[i]);
   						else
   							fullKey.append(":").append("null");
   					}
   					msg = fullKey.toString();
   				}
   			}
			}
			else
         {
            // With no arguments, the default text, or else the bare key, is returned unformatted.
            msg = defaultText == null ? key : defaultText;
         }
		}
		else
			msg = formatString(msg, args);

		return(msg);
	}

	public String getText(String bundleName, String key)
  {
		return( getMsg(bundleName, key, null, TEXT) );
	}

	public String getText(String bundleName, String key,
								Object args[])
	{
		return( getMsg(bundleName, key, args, TEXT) );
	}

	public String getString(String bundleName, String key)
   {
		return( getMsg(bundleName, key, null, STRING) );
	}
	
   public String getString(String bundleName, String key, String defaultText)
   {
      return( getMsg(bundleName, key, null, STRING, defaultText) );
   }
	
	public String getString(String bundleName, String key, Object[] args)
	{
		return( getMsg(bundleName, key, args, STRING) );
	}

	public String getLogText(String bundleName, String key)
  {
		return( getMsg(bundleName, key, null, LOGTEXT) );
	}

	public String getLogText(String bundleName, String key,
								Object args[])
	{
		return( getMsg(bundleName, key, args, LOGTEXT) );
	}

	public String getDiagnostic(String bundleName, String key)
  {
		return( getMsg(bundleName, key, null, DIAGNOSTIC) );
	}

	public String getDiagnostic(String bundleName, String key, Object args[])
	{
		return( getMsg(bundleName, key, args, DIAGNOSTIC) );
	}

	public String getException(String bundleName, String key)
  {
		return( getMsg(bundleName, key, null, EXCEPTION) );
	}

	public String getException(String bundleName, String key, Object args[])
	{
		return( getMsg(bundleName, key, args, EXCEPTION) );
	}

	public String getTypesText(String bundleName, String key)
  {
		return( getMsg(bundleName, key, null, TYPES) );
	}

	public String getTypesText(String bundleName, String key,
								Object args[])
	{
		return( getMsg(bundleName, key, args, TYPES) );
	}

	public String getSeverity(String bundleName, String key)
	{
		return( getMsg(bundleName, key, null, SEVERITY) );
	}

	public String getSeverity(String bundleName, String key, Object args[])
	{
		return( getMsg(bundleName, key, args, SEVERITY) );
	}

	/**
	  * Obtain resource text associated with the given key within given
	  * bundle.
	  * @param bundleName the bundle name scope to search within
	  * @param key key to obtain resource for within given bundle scope
	  * @return respective resource text.
	  */
	protected String getResource(String bundleName, String key)
	{
		// A null bundle with a null key prints the stack and returns an empty string. A null
		// bundle with a key goes on to the lookup.
		if (bundleName == null)
		{
			System.err.println("ResourceBroker::getResource() called with null bundleName and key = "+key);
			if (key == null) {
				Thread.currentThread();
				Thread.dumpStack();
				return("");
			}
		}
		if (key == null) {
			// A null key is replaced by a fixed key and the lookup proceeds.
			key = "Missing Key Error";	
		}
		
		WorkTable tbl = getWorkTable(bundleName);
		return( tbl.getString(key)  );
	}

	private synchronized WorkTable getWorkTable(String bundleName)
	{
		// There is one table per bundle name, cached by this broker until removeBundle drops it.
		WorkTable tbl = (WorkTable)m_cache.get( bundleName );
		if ( tbl == null )
		{
			tbl = new WorkTable();
			m_cache.put( bundleName, tbl );
		}
		// The bundle is loaded only while the table has not been built.
		if ( tbl.table == null )
		{
			try
			{
				StringBuffer tempBuff = new StringBuffer();
				tempBuff.append(MSGSDIR);
				tempBuff.append(".");
				// For example, bundle "a.b" loads resource bundle "msgs.a_b".
				tempBuff.append(bundleName.replace('.','_'));
				tbl.rb = (m_locale == null
						? ResourceBundle.getBundle(tempBuff.toString())
						: ResourceBundle.getBundle(tempBuff.toString(),m_locale));
			}
			catch (MissingResourceException mre) { }
			// Also reached when the bundle is missing, in which case createMap runs with no bundle
			// loaded.
			tbl.createMap();
			tbl.rb = null; // done with it now...
		}
		return( tbl );
	}

	protected synchronized void removeBundle(String bundleName)
   {
	   m_cache.remove(bundleName);
	}

	public Locale getLocale() { return( m_locale ); }
	public void setLocale(String language, String country, String variant)
	{
		if (language == null) language = "";
		if (country == null) country = "";
		if (variant == null) variant = "";
		setLocale(new Locale(language,country,variant));
	}

	public void setLocale(Locale locale)
	{
		m_locale = locale;
		// A null locale means the JVM default at the time of this call.
		if (m_locale == null) m_locale = Locale.getDefault();
	}

	public synchronized String normalizeDate(Date value)
	{
		//yyyy-mm-dd hh:mm:ss+tz
		StringBuffer tret = new StringBuffer();

      if (value == null)
		   value = new Date();
		
      // tCal is shared, which is why this method is synchronized. clear drops fields left over
      // from the previous call.
      tCal.clear();
		tCal.setTime( value );

		tret.append(tCal.get(Calendar.YEAR));

		tret.append("-");
		int temp = tCal.get( Calendar.MONTH )+1; //1 based
		if ( temp < 10) tret.append("0");
		tret.append(temp);

		tret.append("-");
		temp = tCal.get( Calendar.DAY_OF_MONTH ); //1 based
		if (temp < 10) tret.append("0");
		tret.append(temp );

		tret.append(" ");
		temp = tCal.get( Calendar.HOUR_OF_DAY ); //0 based
		if (temp < 10) tret.append("0");
		tret.append(temp );

		tret.append(":");
		temp = tCal.get( Calendar.MINUTE ); //0 based
		if (temp < 10) tret.append("0");
		tret.append(temp );

		tret.append(":");
		temp = tCal.get( Calendar.SECOND ); //0 based
		if (temp < 10) tret.append("0");
		tret.append(temp );

		// Only the raw zone offset is used, in whole hours, without daylight saving and with any
		// fraction dropped. For example, -18000000 ms gives "-05" and 19800000 ms gives "+05".
		temp = tCal.get( Calendar.ZONE_OFFSET ) / (1000*60*60);
		if (temp < 0) {
			temp *= -1;
			tret.append( "-" );
		}
		else
			tret.append( "+" );
		if (temp < 10)
			tret.append( "0" );

		tret.append(temp);

		return( tret.toString() );
	}

	public Date parseDate(String value)
	throws InvalidArgumentException
	{
		if (value == null) throw( new InvalidArgumentException() );

		int year = 0;
		int month = 0;
		int date = 0;
		int hour = 0;
		int minute = 0;
		int second = 0;
		int millisecond = 0;
		int tz = 0;

		Date tret = null;

		try
		{
			// The fields sit at fixed positions matching normalizeDate output: year 0-3, month
			// 5-6, day 8-9, hour 11-12, minute 14-15, second 17-18, zone sign at 19, zone hours
			// from 20. Shorter or non-numeric input becomes InvalidArgumentException.
			year = new Integer(value.substring(0,4)).intValue();
			month = new Integer(value.substring(5,7)).intValue()-1; //zero based
			date = new Integer(value.substring(8,10)).intValue();
			hour = new Integer(value.substring(11,13)).intValue();
			minute = new Integer(value.substring(14,16)).intValue();
			second = new Integer(value.substring(17,19)).intValue();
			tz = new Integer(value.substring(20)).intValue();
			if (value.substring(19,20).equals("-")) tz *= -1;
		}
		catch (Exception e)
		{
			throw( new InvalidArgumentException(e.getMessage()) );
		}

		//cal entries are ZERO BASED for mm(0->11) and hh(0->23)
		synchronized (mCal)
		{
		   // clear also zeroes the milliseconds left from the previous parse.
		   mCal.clear();
		   mCal.set(year, month, date, hour, minute, second);
		   mCal.set(Calendar.ZONE_OFFSET, tz * 60 * 60 * 1000);
		   return mCal.getTime();
		}
	}
					 
	public static String formatString(String message, Object[] args)
{
		// work on a copy since non-String/Number/Date args (and nulls) are converted to strings
	if (message != null && message.indexOf("{0") != -1) // handle special formatting for MessageFormat
	if (args != null && args.length > 0)
    {
			// The arguments are copied so the conversions below do not change the caller's array.
			Object []args2 = new Object[args.length];
			System.arraycopy(args,0,args2,0,args.length);
			for (int i=0;i<args.length;i++)
			{
				if ((!(args2[i] instanceof String)) &&
						(!(args2[i] instanceof Number)) &&
						(!(args2[i] instanceof java.util.Date)))
				{
					// Only String, Number and Date reach MessageFormat unchanged. Everything else
					// goes in as its toString text, and nulls as "null".
					args2[i] = (args2[i] == null ? "null" : args2[i].toString());
				}
			}
			// Formatting happens only when the message contains "{0" and there are arguments.
			// Otherwise the message is returned as is, braces and quotes included.
			message = MessageFormat.format(message, args2);
    }

		return( message );
	}

	Locale m_locale = null;
}
