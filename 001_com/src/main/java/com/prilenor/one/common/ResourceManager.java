package com.prilenor.one.common;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Message bundle supporting utility class for extracting
 * resource based text. It supports the configuration of
 * multiple bundles for any given resource lookup, searched in order.
 * Note that this class is locale sensitive.
 */
public class ResourceManager extends ResourceBroker
{
   /**
    * Always replaced as a whole array rather than edited in place, and never null.
    */
   private String[] m_bundles = new String[0];

	/**
	  * Generates instance, provided a bundle name.
   * @param bundleName name of bundle to add
	  * Automatically localizes for default locale.
	  */
	public ResourceManager(String bundleName)
	{
		this( new String[] { bundleName } , Locale.getDefault() );
	}

	/**
	  * Generates instance, provided a bundle name/base name and Locale.
   * @param bundleName name of bundle to add
	  */
	public ResourceManager(String bundleName, Locale locale)
	{
		this( new String[] { bundleName } , locale );
	}

		/**
	  * Generates instance, provided a bundle name.
   * @param inBundles list of bundle names to add, in order
	  * Automatically localizes for default locale.
	  */
	 public ResourceManager(String []inBundles)
	 {
		 this( inBundles , Locale.getDefault() );
	 }

 	 /**
	  * Generates instance, provided a bundle name/base name and Locale.
   * @param inBundles list of bundle names to add, in order
	  */
	 public ResourceManager(String []inBundles, Locale locale)
	 {
		 super( locale );
		 setBundleNames( inBundles );
	 }

	 /**
	  * Returns the internal array itself, so changes by the caller affect lookups.
	  */
	 public String []getBundleNames()
	 { return( m_bundles ); }

	 /**
	  * Set bundle name within the resource manager. If existing name (or any name) already
	  * exists, it is overriden by this call.
    * @param name name of bundle to add
	  */
	 public void setBundleName(String name)
	 {
      setBundleNames(new String[] { name });
	 }

	 /**
	  * Set bundle names within the resource manager. If existing names (or any names) already
	  * exists, they are overriden by this call.
    * @param names list of bundle names to add
	  */
	 public void setBundleNames(String []names)
	 {
       // Clears the list before adding, so null or empty names leave it empty.
       m_bundles = new String[0];
		 addBundleNames( names );
	 }

	 /**
	  * Add bundle name within the resource manager. An existing name occurrence will
	  * not duplicate.
    * @param name name of bundle to add
	  */
	 public void addBundleName(String name)
	 { addBundleNames( new String[] { name } ); }

	 /**
	  * Add bundle names within the resource manager. Existing name occurrences will
	  * not duplicate.
    * @param names list of bundle names to add
	  */
	 public synchronized void addBundleNames(String[] names)
	 {
		 // Null or empty input leaves the list unchanged.
		 if (names == null || names.length == 0) return;
		 ArrayList temp = new ArrayList();
		 for ( int i=0; i < m_bundles.length; i++ )
       {
			temp.add(m_bundles[i]);
		 }
		 for ( int j=0; j < names.length; j++ )
       {
			 if ( names[j] == null )
          {
            // The caller's array is modified: nulls become blank and names are trimmed in place.
            names[j] = "";
          }
          else
          {
             names[j] = names[j].trim();
             if (!names[j].equals("")) // skip over blank names
             {
                // First-appearance order is kept and duplicates are skipped, so lookup order
                // follows insertion order.
                if ( !temp.contains( names[j] ) )
                {
                   temp.add( names[j] );
                }
             }
          }
		 }
		 m_bundles = new String[temp.size()];
		 temp.toArray(m_bundles);
	 }

	 /**
	  * Remove bundle name within the resource manager. If the given name does not
	  * exist it is ignored.
    * @param name name of bundle to remove
	  */
	 public void deleteBundleName(String name)
	 { deleteBundleNames( new String[] { name } ); }

	 /**
	  * Remove bundle names within the resource manager. If given names
	  * do not exist they are ignored.
    * @param names list of bundle names to remove, in order
	  */
	 public synchronized void deleteBundleNames(String[] names)
	 {
		 if (names == null || names.length == 0) return;
		 ArrayList temp = new ArrayList();
		 for ( int i=0; i < m_bundles.length; i++ )
       {
			 temp.add( m_bundles[i] );
		 }
		 for ( int j=0; j < names.length; j++ )
       {
			 if ( names[j] == null )
          {
            names[j] = "";
          }
          else
          {
             names[j] = names[j].trim();
             if (!names[j].equals("")) // skip over blank names
             {
               if ( temp.contains( names[j] ) )
               {
                 temp.remove( names[j] );
                 // Also drops the cached table, so adding the name again reloads the bundle.
                 removeBundle(names[j]);
               }
             }
          }
		 }
		 m_bundles = new String[temp.size()];
		 temp.toArray(m_bundles);
	 }

	public String getText(String key)
  {
    return( getMsg(key, null, TEXT) );
	}

	public String getText(String key,
								Object args[])
	{
		return( getMsg(key, args, TEXT) );
	}

	public String getString(String key)
   {
    return( getMsg(key, null, STRING) );
	}

	public String getString(String key, Object[] args)
	{
		return( getMsg(key, args, STRING) );
	}

	public String getLogText(String key)
  {
    return( getMsg(key, null, LOGTEXT) );
	}

	public String getLogText(String key,
								Object args[])
	{
		return( getMsg(key, args, LOGTEXT) );
	}

	public String getDiagnostic(String key)
  {
    return( getMsg(key, null, DIAGNOSTIC) );
	}

	public String getDiagnostic(String key, Object args[])
	{
		return( getMsg(key, args, DIAGNOSTIC) );
	}

	public String getException(String key)
  {
    return( getMsg(key, null, EXCEPTION) );
	}

	public String getException(String key, Object args[])
	{
		return( getMsg(key, args, EXCEPTION) );
	}

	public String getTypesText(String key)
  {
    return( getMsg(key, null, TYPES) );
	}

	public String getTypesText(String key,
								Object args[])
	{
		return( getMsg(key, args, TYPES) );
	}

	 public String getSeverity(String key)
	 {
    return( getMsg(key, null, SEVERITY) );
	}


	 public String getSeverity(String key, Object args[])
	 {
    return( getMsg(key, args, SEVERITY) );
	}

 	/**
 	 * Bundles are tried in order and the first non-null result wins. Unlike the inherited getMsg,
 	 * this version takes no default text.
 	 */
 	protected synchronized String getMsg(String key,
         		                   Object []args,
                                 String keyTag)
	{
		String msg = null; 
		int i=0;
		while (msg == null && i < m_bundles.length )
		{
			StringBuffer fullKey = new StringBuffer();
			fullKey.append(key).append(keyTag);
			msg = getResource(m_bundles[i], fullKey.toString() );
			i++;
      }

		// When nothing is found, the key itself is returned: used as a pattern if it contains
		// "{0", otherwise with the arguments appended. For example, "x" with {1, null} gives
		// "x:1:null".
		if (msg == null)
      {
         msg = key;
			if (args != null && args.length > 0)
			{
				if (msg.indexOf("{0") != -1)
					msg = formatString(msg,args);
				else
            {
               StringBuffer fullKey = new StringBuffer(msg);
               for (int i2=0;i2<args.length;i2++)
               {
                  if (args[i2] != null)
                     fullKey.append(":").append(args[i2]);
                  else
                     fullKey.append(":").append("null");
               }
					msg = fullKey.toString();
				}
			}
		}
		else
			msg = formatString(msg, args);

		return(msg);
	}

}
