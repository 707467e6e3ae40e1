/*
 * Keeps one shared distribution server that caches driver settings from storage, tracks registered
 * drivers and the distribution types they offer, and dispatches messages to them. The first
 * getDistributionServer call builds the instance, which reads every stored setting into a
 * per-driver table and loads three driver classes. Drivers and types are held in static vectors
 * that register fills. Each send overload walks the destinations in the message header and calls
 * every registered driver that accepts the destination.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.TransformerException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * DistributionServer
 */
public class DistributionServer
{

	private DistributionDriverSettingStorage m_ddss = null;

	private static DistributionServer m_dsSingleton = null;

	private static Vector m_vectDrivers = new Vector();

	/**
	 * Maps a driver name to a Hashtable of setting name to value; a later setting with the same
	 * driver and name replaces the earlier one.
	 */
	private Hashtable m_htDriverSettings = new Hashtable();

	/**
	 * Holds every type of every registered driver in registration order; getDistributionType
	 * returns the first one whose name matches.
	 */
	private static Vector m_vectDistributionTypes = new Vector();

	/**
	 * DistributionServer constructor
	 */
	private DistributionServer(CommonServices cs)
	{
		//Get the driver setting storage
		m_ddss = DistributionDriverSettingStorage.getDistributionDriverSettingStorage((DBConfig)cs.getConfig());

		//Get the settings
		Vector vectSettings = null;

		try
		{
			vectSettings = m_ddss.fetchSettings();
		}
		catch (Exception e)
		{
			System.out.println(e.toString());
			e.printStackTrace();
		}

		Enumeration e = vectSettings.elements();
		while (e.hasMoreElements())
		{
			addSetting((DistributionDriverSetting)e.nextElement());
		}
		
		//Load the driver classes
		try
		{
			// Class.forName also initializes each class, running its static initializers; this
			// constructor never calls register itself.
			Class.forName("com.garsaza.transformer.distribution.driver.OutputDirectoryDriver");
			Class.forName("com.garsaza.transformer.distribution.driver.SMTPDriver");
			Class.forName("com.garsaza.transformer.distribution.driver.InterestLogDriver");
		}
		catch (Exception ex)
		{
			System.out.println(ex.toString());
			ex.printStackTrace();
		}
	}




	private void addSetting(DistributionDriverSetting dds)
	{
		System.out.println("Driver = " + dds.getDriver());

		Hashtable ht = (Hashtable)m_htDriverSettings.get(dds.getDriver());

		if (ht == null)
		{
			ht = new Hashtable();
			m_htDriverSettings.put(dds.getDriver(), ht);
		}

		// Hashtable rejects null keys and values, so a setting with a null driver, name or value
		// throws NullPointerException here.
		ht.put(dds.getSetting(), dds.getValue());

		System.out.println("Setting = " + dds.getSetting());
		System.out.println("Value = " + dds.getValue());
	}



	/**
	 * The instance is built on the first call with the services given then; later calls return
	 * that instance and ignore their argument.
	 */
	public static DistributionServer getDistributionServer(CommonServices cs)
	{
		if (m_dsSingleton == null)
		{
			m_dsSingleton = new DistributionServer(cs);
		}
		return m_dsSingleton;
	}



	/**
	 * Returns the distribution type with the given name, ignoring case, or null.
	 * @return com.garsaza.transformer.distribution.DistributionType
	 * @param typeName java.lang.String
	 */
	public DistributionType getDistributionType(String typeName)
	{
		DistributionType dtReturn = null;
		DistributionType dtCurr = null;
		Enumeration types = getDistributionTypes();
		while (types != null && types.hasMoreElements())
		{

			dtCurr = (DistributionType)types.nextElement();
			// Example: a lookup of "SMTP" finds a type named "smtp", while a null name matches
			// nothing and yields null.
			if (dtCurr.getName().equalsIgnoreCase(typeName))
			{
				dtReturn = dtCurr;
				break;
			}
		}
		return dtReturn;
	}



	/**
	 * @return java.util.Enumeration
	 */
	public Enumeration getDistributionTypes()
	{
		return m_vectDistributionTypes.elements();
	}



	/**
	 * @return java.lang.String
	 * @param dd com.garsaza.transformer.distribution.DistributionDriver
	 * @param setting java.lang.String
	 */
	public String getDriverSetting(DistributionDriver dd, String setting)
	{
		// Settings are keyed by the setting's getDriver value, so it must equal this driver's
		// getName. An unknown driver or setting yields null.
		Hashtable ht = (Hashtable)m_htDriverSettings.get(dd.getName());
		if (ht != null)
		{
			return (String)ht.get(setting);
		}
		return null;
	}



	/**
	 * @return java.util.Enumeration
	 */
	public Enumeration getRegisteredDistributionDrivers()
	{
		return m_vectDrivers.elements();
	}



	/**
	 * Returns true if every DistributionDriver registered to this DistributionServer
	 * accepts the given DistributionDestination.
	 * @return boolean
	 */
	public boolean isValidDestination(DistributionDestination dds)
	{
		boolean bValid = true;
		Enumeration dddriver = getRegisteredDistributionDrivers();
		do
		{
			// With no drivers registered the loop exits here at once, so any destination counts as
			// valid.
			if (!dddriver.hasMoreElements())
			{
				bValid = true;
				break;
			}

			DistributionDriver dd = (DistributionDriver)dddriver.nextElement();

			if (!dd.isValidDestination(dds))
			{
				bValid = false;
				break;
			}
		}
		while (true);
		return bValid;
	}



	public synchronized static void register(DistributionDriver dd)
	{
		// indexOf compares with equals, so a driver that is already registered is skipped and its
		// types are not added again.
		if (m_vectDrivers.indexOf(dd) == -1)
		{
			m_vectDrivers.addElement(dd);
			
			DistributionType dt[] = dd.getDistributionTypes();
			for(int i = 0; i < dt.length; i++)
				m_vectDistributionTypes.addElement(dt[i]);
			
		}
	}



	public void send(DistributionMessage dm)
	{
		DistributionDriver dd = null;
		
		DistributionDestination dds = null;
		Enumeration e = dm.getHeader().getDistributionTypes();

		while (e.hasMoreElements())
		{

			Enumeration enumdd = getRegisteredDistributionDrivers();

			dds = (DistributionDestination)e.nextElement();

			while( enumdd.hasMoreElements() ){

				dd = (DistributionDriver)enumdd.nextElement();

				if (dd.isValidDestination(dds))
				{
					try
					{
						// A driver that accepts two destinations of the same message is called
						// once for each. A failure is only printed, and dispatch goes on to the
						// remaining drivers and destinations.
						dd.send(dm);
					}
					catch (TransformerException te)
					{
						te.printStackTrace();
					}
				}
			}
		}
	}



	public void send(DistributionMessage dm, NotificationFileVector nfv)
	{
		DistributionDriver dd = null;
		DistributionDestination dds = null;
		Enumeration e = dm.getHeader().getDistributionTypes();

		NotificationFile nf = null;

		// Files backed by a stream are written out before any driver is called.
		for(int i=0; i < nfv.size(); i++)
		{
			nf = nfv.elementAt(i);
			if(nf.getFileResultInputStream() != null)
			{
					nf.createFileFromStream();
			}
		}

		while (e.hasMoreElements())
		{

			dds = (DistributionDestination)e.nextElement();

			Enumeration enumdd = getRegisteredDistributionDrivers();

			while( enumdd.hasMoreElements() ){

				dd = (DistributionDriver)enumdd.nextElement();
	
				if (dd.isValidDestination(dds))
				{
					try
					{
						dd.send(dm, nfv);
					}
					catch (TransformerException te)
					{
						te.printStackTrace();
					}
				}
			}
		}
		
		NotificationFile nff = null;
		// Every notification file is deleted after all drivers have returned, whether or not it
		// was written here, so drivers must finish with the files within their send call.
		for(int j=0; j < nfv.size(); j++)
		{
			nff = nfv.elementAt(j);
			nff.getFileHandle().delete();
		}

	}



	public void send(DistributionMessage dm, ResultInputStream ris, String fileName)
	{
		DistributionDriver dd = null;
		DistributionDestination dds = null;
		
		Enumeration e = dm.getHeader().getDistributionTypes();

		while (e.hasMoreElements())
		{
			dds = (DistributionDestination)e.nextElement();
			
			Enumeration enumdd = getRegisteredDistributionDrivers();

			while( enumdd.hasMoreElements()){

				dd = (DistributionDriver)enumdd.nextElement();
								
				if (dd.isValidDestination(dds))
				{
					try
					{
						// The same stream object is handed to each accepting driver in turn.
						dd.send(dm, ris, fileName);
				
					}
					catch (TransformerException te)
					{
						te.printStackTrace();
					}
				}
			}
		}
	}



	/**
	 * Saves the setting and adds it to the cached driver settings.
	 * @param dds com.garsaza.transformer.distribution.DistributionDriverSetting
	 */
	public synchronized void setDriverSetting(DistributionDriverSetting dds)
	{
		// The setting is saved before it is cached, so a save that throws leaves the cache
		// unchanged.
		m_ddss.saveSetting(dds);
		addSetting(dds);
	}
}
