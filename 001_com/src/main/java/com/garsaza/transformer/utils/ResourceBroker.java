package com.garsaza.transformer.utils;

import com.garsaza.comutil.ApplicationLog;
import com.garsaza.comutil.Msg;

import java.util.Locale;

/**
*
* ResourceBroker
*
* A wrapper class for Msg which factors out the locale.
*
*/

public
class ResourceBroker extends ResourceUtil
{

	/**
	* m_msg looks up the localized resources
	*/
	private Msg m_msg;

	
	/**
	* Construct a Broker for the specified locale
	*
	* @param locale Locale
	* @exception NullPointerException if locale == null
	*/ 

	public ResourceBroker(Locale locale)
	{
		// m_msg is fetched before the null check, so a null locale still calls
		// ApplicationLog.getMsg() before throwing.
		m_msg = ApplicationLog.getMsg();
		if(locale==null) throw new NullPointerException();
		m_msg.setLocale(locale);
	}

	/**
	* Construct a Broker for the default locale.
	*/

	public ResourceBroker()
	{
		// Takes the JVM default locale as it is when the broker is constructed.
		this(getDefaultLocale());	
	}

	/**
	*
	* Get a localized message with a dynamic format string 
	*
	* @param key String key
	* @param defaultVal String default value
	* @param args Object[] argument list
	*/

	public String getMsgText(String key, String defaultVal, Object args[])
	{
		return m_msg.getMsg(key,defaultVal,args);
	}

	/**
	*
	* Get a localized message with a static format string 
	*
	* @param key String key
	* @param defaultVal String default value
	* @param args Object[] argument list
	*/

	public String getText(String key, String defaultVal, Object args[])
	{
		// Unlike getMsgText, a null result is rebuilt from defaultVal with each argument after a
		// colon. For example, "Saved" with args {3, "x"} gives "Saved:3:x". A null defaultVal
		// appears as the text "null".
		String format = m_msg.getMsg(key,defaultVal,args);
		String retval = format;

		// if the format is null we try to render some output
		// based on the defaultVal. We apply the arguments 
		// individually and post-pend them to the defaultVal	

		if(format==null)
		{
			StringBuffer bld = new StringBuffer();
			bld.append(defaultVal);
			if(args!=null)
			{
				for(int i=0;i<args.length;i++)
				{
					bld.append(":").append(args[i]);
				}	
			}
			retval = bld.toString();
		}
		return retval;
	}

	
	/**
	* Get a fixed String from the external resource bundle 
	*
	* @param key String key name
	* @param defaultVal String default value if the key isn't found
	*/	
	
	public String getStaticText(String key, String defaultVal)
	{
		return m_msg.getString(key,defaultVal);
	}

	/**
	* Get a fixed String from the external resource bundle.
	*
	* In many respects this method is identical to getStaticText().
	* The primary difference is that it is expecting a String resource
	* that could include a format string for a MessageFormat. What is
	* logically the same is that no argument list is passed.
	*
	* @param key String key name
	* @param defaultVal String default value if the key isn't found
	*/	

	public String getText(String key, String defaultVal)
	{
		String msg = m_msg.getString(key,defaultVal);
		// This method falls back to defaultVal when the lookup returns null, while getStaticText
		// returns whatever the lookup gives.
		if(msg==null) msg=defaultVal;
		return msg;
	}

	/**
	* Get the broker's current locale
	*/
	
	public Locale getLocale()
	{
		return m_msg.getLocale();
	}

	/**
	* Set the broker's current locale.
	* @param locale Locale
	* @exception NullPointerException Locale is null
	*/
	
	public void setLocale(Locale locale)
	{
		if(locale==null) throw new NullPointerException();
		m_msg.setLocale(locale);
	}

}
