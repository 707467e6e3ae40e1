package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.services.publisher.PropertyManager;
import com.prilenor.one.utils.SimpleUtility;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * The implementation of {@link com.prilenor.one.services.publisher.PropertyManager}
 * interface.
 * @see com.prilenor.one.services.publisher.PropertyManager
 */
public class PropertyManagerProxy implements PropertyManager, PropertyObserver
{
  // custom and system properties
  private Properties m_customProperties;
  /**
   * Keys that start with SYS_, in any letter case, land here at construction. Later setProperty
   * calls pick the set by type only and ignore the prefix.
   */
  private Properties m_systemProperties;

  // the observer for changes to this PropertyManager
  private PropertyObserver m_observer;

  // whether any properties have ever been changed
  private boolean m_hasChanged;

  /**  Creates a PropertyManager with no initial properties */
  public PropertyManagerProxy()
  {
    // A null observer makes this instance its own observer, so change notices only set
    // m_hasChanged.
    this(null, new HashMap());
  }

  /**
   * Creates a PropertyManager with initial properties
   *
   * @param  observer  an observer for notifying when properties in this
   *   PropertyManager changed
   * @param  properties  an array of property name/value pairs to initialize
   *   this PropertyManager with
   */
  public PropertyManagerProxy(PropertyObserver observer, String[][] properties)
  {
    this(observer, convertToHashMap(properties));
  }

  /**
   * Creates a PropertyManager with initial properties
   *
   * @param  properties  an array of property name/value pairs to initialize
   *   this PropertyManager with
   */
  public PropertyManagerProxy(String[][] properties)
  {
    this(null, convertToHashMap(properties));
  }

  // Converts an array of property name/value pairs to a HashMap
  static HashMap convertToHashMap(String[][] properties)
  {
    // A null array gives an empty map. A null row, or a row shorter than two entries, throws
    // instead.
    if (properties==null)
      return new HashMap();

    // Hashtable rejects null keys and values, so a pair with a null name or value throws
    // NullPointerException here. For a duplicate name, the later pair wins: {{"a","1"},{"a","2"}}
    // keeps a=2.
    Hashtable table = new Hashtable(properties.length);        
    for (int ii=0; ii<properties.length; ii++)
    {
      table.put(properties[ii][0], properties[ii][1]);
    }
    return new HashMap(table);
  }

  /**
   * Creates a PropertyManager with initial properties
   *
   * @param  properties  a Map of property name/value pairs to initialize this
   *   PropertyManager with
   */
  public PropertyManagerProxy(HashMap properties)
  {
    this(null, properties);
  }

  /**
   * Creates a PropertyManager with initial properties
   *
   * @param  observer  an observer for notifying when properties in this
   *   PropertyManager changed
   * @param  properties  a Map of property name/value pairs to initialize this
   *   PropertyManager with
   */
  public PropertyManagerProxy(PropertyObserver observer, HashMap properties)
  {
    // remember our observer
    m_observer = observer == null ? this : observer;

    // initialize properties
    initialize(properties);
  }

  /**
   * Keys and values must be Strings, or the casts throw ClassCastException. A null key fails at
   * toLowerCase, and a null value fails in setProperty. The prefix test ignores case, so "sys_x"
   * and "Sys_X" both become system properties.
   */
  private void initialize(HashMap properties)
  {
    // construct our property containers
    m_customProperties = new Properties();
    m_systemProperties = new Properties();

    // initialize our custom and system properties from the given key/value
    // pairs
    Iterator entriesIter = properties.entrySet().iterator();

    while (entriesIter.hasNext())
    {
      Map.Entry property = (Map.Entry) entriesIter.next();
      String key = (String) property.getKey();
      String value = (String) property.getValue();

      // set as system property
      if (key.toLowerCase().startsWith("SYS_".toLowerCase()))
        m_systemProperties.setProperty(key, value);
      // set as custom property
      else
        m_customProperties.setProperty(key, value);
    }
  }

  // Remembers having a property "changed"
  public void setPropertiesChanged()
  {
    // Only ever set to true; nothing in this class clears or reads it.
    m_hasChanged = true;
  }

  // PropertyManagerProxy methods

  // Sets the specified properties
  public void setProperties(int type, String[][] properties)
  {
    // The observer is notified before any pair is stored, even for an empty array or when a later
    // pair throws. A null array throws only after the notice.
    m_observer.setPropertiesChanged();

    for (int ii=0; ii<properties.length; ii++)
      setProperty(type, properties[ii][0], properties[ii][1]);
  }

  // Sets the specified properties
  public void setProperties(int type, Properties properties)
  {
    m_observer.setPropertiesChanged();

    // keys() lists only the entries held directly, not any defaults chained into the given
    // Properties.
    Enumeration keys = properties.keys();
    while (keys.hasMoreElements())
    {
      String key = (String)keys.nextElement();
      setProperty(type, key, properties.getProperty(key));
    }
  }

  // PropertyManager methods

  /**
   * Retrieves the corresponding set of properties. An exhaustive enumeration
   * of all properties of this individual type may be retrieved.
   *
   * @param                 type indicates which set of properties
   * @by.product.property   PPT_CUSTOM
   * @by.product.property   PPT_SYSTEM
   * @return                the resulting set of properties
   */
  public Properties getProperties(int type)
  {
    switch (type)
    {
    // Type 1 selects the custom set and type 2 the system set; any other value throws.
    case 1:
      // we don't actually know whether the properties were changed, because
      // we don't know what the caller is going to do with the returned
      // properties object. So be conservative and assume they were changed.
      m_observer.setPropertiesChanged();

      // clone our custom properties to disassociate
      return (Properties) m_customProperties.clone();
    case 2:
      // we don't actually know whether the properties were changed, because
      // we don't know what the caller is going to do with the returned
      // properties object. So be conservative and assume they were changed.
      m_observer.setPropertiesChanged();

      // clone our system properties to disassociate
      return (Properties) m_systemProperties.clone();
    default:
      throw new IllegalArgumentException(
        "invalid type");
    }
  }

  /**
   * Retrieves the property associated with the specified key. Null is
   * returned if the specified name is null.
   *
   * @param                 type selects the property to be retrieved
   * @param                 name is the key
   * @by.product.property   PPT_CUSTOM
   * @by.product.property   PPT_SYSTEM
   * @return                The property for the given key
   */
  public String getProperty(int type, String name)
  {
    return getProperty(type, name, null);
  }

  /**
   * Retrieves the property associated with the specified key. The default
   * value supplied is returned if no property is associated with the name.
   * Null is returned if the specified name is null.
   *
   * @param                 type selects the property to be retrieved
   * @param                 name is the key
   * @param                 defaultValue to return if the property is null
   * @by.product.property   PPT_CUSTOM
   * @by.product.property   PPT_SYSTEM
   * @return                The property for the given key
   */
  public String getProperty(int type, String name, String defaultValue)
  {
      // A null name returns null even when a default is supplied, and the type is not checked on
      // that path.
      if (SimpleUtility.equals(name, null)) return null;

    switch (type)
    {
    case 1: return
           m_customProperties.getProperty(name, defaultValue);
    case 2: return
          m_systemProperties.getProperty(name, defaultValue);
    default:
      throw new IllegalArgumentException(
        "invalid type");
    }
  }

  /**
   * Puts a product property
   *
   * @param                 type selects the property to be retrieved
   * @param                 name is the key
   * @param                 value to associate with the key
   * @by.product.property   PPT_CUSTOM
   * @by.product.property   PPT_SYSTEM
   * @exception             IllegalArgumentException indicates that an invalid
   *                        property type was given
   */
  public void setProperty(int type, String name, String value)
  {
      // A null name or value is dropped silently, with no notice and no type check, so an invalid
      // type goes unreported here.
      if (SimpleUtility.equals(name, null) ||
          SimpleUtility.equals(value, null)) return;

    switch (type)
    {
    case 1:
      // The notice is sent before the store, so the observer is told even if the store then fails.
      m_observer.setPropertiesChanged();
      m_customProperties.setProperty(name, value);
      break;
    case 2:
      m_observer.setPropertiesChanged();
      m_systemProperties.setProperty(name, value);
      break;
    default:
      throw new IllegalArgumentException(
        "invalid type");
    }
  }

  /**
   * Retrieves the properties as an array of (name, value) pairs.
   * @return             The array of properties
   */
  public String[][] getAllProperties()
  {
    // create new buffer of the appropriate size
    String[][] properties = new String[m_customProperties.size() +
        m_systemProperties.size()][];

    // remember current position
    int current = 0;

    // collect our custom properties first, then our system properties
    Enumeration keys = m_customProperties.keys();

    // Custom pairs come first, then system pairs. Order within each set follows Hashtable
    // enumeration and is not sorted. A name present in both sets appears twice; for example, 2
    // custom and 1 system property give 3 rows.
    while (keys.hasMoreElements())
    {
      String key = (String) keys.nextElement();
      // get() reads only direct entries, matching size(), which also counts no defaults, so the
      // array is filled exactly.
      String value = (String) m_customProperties.get(key);

      // store it
      properties[current] = new String[2];
      properties[current][0] = key;
      properties[current++][1] = value;
    }

    keys = m_systemProperties.keys();

    while (keys.hasMoreElements())
    {
      String key = (String) keys.nextElement();
      String value = (String) m_systemProperties.get(key);

      // store it
      properties[current] = new String[2];
      properties[current][0] = key;
      properties[current++][1] = value;
    }

    return properties;
  }
}
