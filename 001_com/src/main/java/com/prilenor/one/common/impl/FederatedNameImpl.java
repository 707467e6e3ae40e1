/*
 * Holds the parts of a resource name and renders them as one string of the form
 * instance.type.version::domain::folder/name. The parts are instance, type and version Uuids, a
 * slash-separated domain hierarchy, a folder path and a resource name. Constructors either take
 * the parts or take the full string and parse it; given parts, they join arrays with / and use
 * StringParser to split a combined path into folder and name. The rendered string is cached in
 * m_federatedName, and each setter of a part that appears in it clears the cache. equals, hashCode
 * and toString all work from that string.
 */
package com.prilenor.one.common.impl;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.utils.SimpleUtility;
import com.prilenor.one.utils.StringParser;

import java.util.ArrayList;

/** The name of a federated object
  * <p>
  *
  * @see com.prilenor.one.common.InstanceIdentifier
  */
public class FederatedNameImpl implements FederatedName
{
	/** Returns true if the resource is a ResourceTypeDef object
	  */
	public boolean isResourceType ()
	{
		// True when the type is a non-null Uuid equal to the instance, or when the type is
		// ResourceType.type. The null-Uuid check stops a name whose instance and type are both
		// NULL_UUID from matching by the first test.
		if ( (!Uuid.isNullUuid(m_type) && SimpleUtility.equals(m_instance,m_type)) || ResourceType.type.equals(m_type) )
		{
			return true;
		}
		return false;
	}

	/* Constructors
	 */
	public FederatedNameImpl ()
	{
		// EMPTY_NAME is built here, so its ids are NULL_UUID and its strings are empty rather than
		// null.
		m_federatedName = null;
		m_instance = Uuid.NULL_UUID;
		m_type = Uuid.NULL_UUID;
		m_version = Uuid.NULL_UUID;
		m_domainHierarchy = "";
		m_fileHierarchy = "";
		m_resourceName = "";
	}

	/**
	 * Object.clone makes a shallow copy, so the Uuid references and the cached full name are
	 * shared with the original.
	 */
	public Object clone () throws CloneNotSupportedException
	{
		return super.clone();
	}

	public InstanceIdentifier getInstanceIdentifier ()
	{
		return new InstanceIdentifier( m_instance, m_type, m_version );
	}

	public FederatedNameImpl ( FederatedName federatedName )
	{
		if ( federatedName != null )
		{
			// The argument must be a FederatedNameImpl, since its private fields are copied
			// directly. The cached string is not copied and is rebuilt on first use.
			FederatedNameImpl ni = (FederatedNameImpl)federatedName;
			m_instance = ni.m_instance;
			m_type = ni.m_type;
			m_version = ni.m_version;
			m_domainHierarchy = ni.m_domainHierarchy;
			m_fileHierarchy = ni.m_fileHierarchy;
			m_resourceName = ni.m_resourceName;
			m_domainId = ni.m_domainId;
			m_virtualFolderId = ni.m_virtualFolderId;
		}
		else
		{
			// With a null argument only the ids are set. The hierarchy and name strings stay null,
			// which getFullFederatedName renders as empty.
			m_instance = Uuid.NULL_UUID;
			m_type = Uuid.NULL_UUID;
			m_version = Uuid.NULL_UUID;
		}
		m_federatedName = null;
	}

	public FederatedNameImpl ( Uuid instance, Uuid type, Uuid version, String domainHierarchy, String resourcePath )
	{
		// resourcePath holds the folder path and the resource name together;
		// StringParser.parseVirtualFolder and parseResourceName separate them.
		this( instance, type, version, domainHierarchy, StringParser.parseVirtualFolder(resourcePath), StringParser.parseResourceName(resourcePath) );
	}

	public FederatedNameImpl ( Uuid instance, Uuid type, Uuid version, Uuid domainId, String domainHierarchy, String fileHierarchy, String resourceName )
	{
		m_instance = instance;
		m_type = type;
		m_version = version;
		m_domainId = domainId;
		m_domainHierarchy = domainHierarchy;
		m_fileHierarchy = fileHierarchy;
		m_resourceName = resourceName;
		m_federatedName = null;
	}

	/**
	 * m_domainId keeps its ROOT_DOMAIN default and m_virtualFolderId its NULL_UUID default.
	 */
	public FederatedNameImpl ( Uuid instance, Uuid type, Uuid version, String domainHierarchy, String fileHierarchy, String resourceName )
	{
		m_instance = instance;
		m_type = type;
		m_version = version;
		m_domainHierarchy = domainHierarchy;
		m_fileHierarchy = fileHierarchy;
		m_resourceName = resourceName;
		m_federatedName = null;
	}

	/**
	 * Takes version before type, unlike the other constructors, and passes them on in instance,
	 * type, version order; each array is joined with /.
	 */
	public FederatedNameImpl ( Uuid instance, Uuid version, Uuid type, String[] domainHierarchy, String[] fileHierarchy, String resourceName )
	{
		this( instance, type, version, StringParser.combineArray(domainHierarchy,"/"), StringParser.combineArray(fileHierarchy,"/"), resourceName );
	}

	public FederatedNameImpl ( Uuid instance, Uuid type, Uuid version, String[] domainHierarchy, String[] resourcePath )
	{
		m_instance = instance;
		m_type = type;
		m_version = version;
		m_domainHierarchy = StringParser.combineArray( domainHierarchy, "/" );
		// The path is joined first so that folder and name are split from a single string, as in
		// the five-argument String constructor.
		String str = StringParser.combineArray( resourcePath, "/" );
		m_fileHierarchy = StringParser.parseVirtualFolder(str);
		m_resourceName = StringParser.parseResourceName(str);
		m_federatedName = null;
	}

	public FederatedNameImpl ( String s )
	{
		// The input is kept as the cached full name, so toString, equals and hashCode use it
		// exactly as given, not a string rebuilt from the parsed parts.
		m_federatedName = s;
		parse( s );
	}

	/** Parse the internal federated name
	  */

	protected void parse ( String s )
	{
		if ( s == null ) return;
		
		// Splits on :: into ids, domain hierarchy, then folder path with resource name; segments
		// beyond the third are ignored.
		ArrayList al = StringParser.convertToStrArray( s, "::" );
		if ( al != null && al.size() > 0 )
		{
			ArrayList ids = StringParser.convertToStrArray( (String)al.get(0), "." );
			
			/* Extract the instance, type and version
			 */
			if ( ids != null && ids.size() == 3 )
			{
				// Ids are set only when the first segment has exactly three dot-separated parts.
				// Otherwise they stay null, since the String constructor sets no defaults.
				m_instance = new Uuid( (String)ids.get(0) );
				m_type = Uuid.createUuid( (String)ids.get(1) );
				m_version = Uuid.createUuid( (String)ids.get(2) );
			}
			
			// With two segments the folder and name stay null; with one segment only the ids can
			// be set.
			int i = al.size();
			if ( i > 1 )
			{
				m_domainHierarchy = (String)al.get(1);
				if ( i > 2 )
				{
					s = (String)al.get(2);
					m_fileHierarchy = StringParser.parseVirtualFolder( s );
					m_resourceName = StringParser.parseResourceName( s );
				}
			}
		}
	}

	/** The full federated name in the format <instance>.<type>.<version>::<domainhierarchy>::[<folder hierarchy>/]<filename>
	  */
	public String getFullFederatedName ()
	{
		// Builds the string only when nothing is cached. Null ids print as NULL, and an empty
		// folder adds no slash. So instance I, type T, version V, domain d, folder x/y and name f
		// give I.T.V::d::x/y/f, and with an empty folder I.T.V::d::f.
		if ( m_federatedName == null )
		{
			StringBuffer sb = new StringBuffer(256);
			sb.append( (m_instance==null) ? "NULL" : m_instance.toString() );
			sb.append( "." );
			sb.append( (m_type==null) ? "NULL" : m_type.toString() );
			sb.append( "." );
			sb.append( (m_version==null) ? "NULL" : m_version.toString() );
			sb.append( "::" );
			sb.append( (m_domainHierarchy==null) ? "" : m_domainHierarchy.toString() );
			sb.append( "::" );
			if ( (m_fileHierarchy!=null) && !m_fileHierarchy.equals("") )
			{
				sb.append( m_fileHierarchy.toString() ).append( "/" );
			}
			if ( m_resourceName != null )
			{
				sb.append( m_resourceName );
			}
			m_federatedName = sb.toString();
		}

		return m_federatedName;
	}

	/** The resource name as a string.
	  */
	public String getResourceName ()
	{
		return m_resourceName;
	}

	public void setResourceName ( String val )
	{
		m_resourceName = val;
		m_federatedName = null;
	}

	/** The resource type id as a Uuid.
	  */
	public Uuid getResourceTypeId ()
	{
		return m_type;
	}

	public void setResourceTypeId ( Uuid val )
	{
		m_type = val;
		m_federatedName = null;
	}

	/** The version id for the resource, as a Uuid.
	  */
	public Uuid getResourceVersionId ()
	{
		return m_version;
	}

	public void setResourceVersionId ( Uuid val )
	{
		m_version = val;
		m_federatedName = null;
	}

	/** The instance Uuid of this resource.
	  */
	public Uuid getResourceInstance ()
	{
		return m_instance;
	}

	public void setResourceInstance ( Uuid val )
	{
		m_instance = val;
		m_federatedName = null;
	}

	/** The domain hierarchy for this resource, separated by <code>/</code>.
	  */
	public String getDomainHierarchy ()
	{
		return m_domainHierarchy;
	}

	public void setDomainHierarchy ( String val )
	{
		m_domainHierarchy = val;
		m_federatedName = null;
	}

	public void setDomainHierarchy ( String[] val )
	{
		m_domainHierarchy = StringParser.combineArray( val, "/" );
		m_federatedName = null;
	}

	/** The domain hierarchy for this resource as an ordered list of domain names.
	  */
	public String[] getDomainHierarchyList ()
	{
		return StringParser.splitArray( m_domainHierarchy, "/" );
	}

	/** The Uuid that represents the resource's domain.
	  */
	public Uuid getDomainId ()
	{
		return m_domainId;
	}

	public void setDomainId ( Uuid val )
	{
		// The domain id is not part of the full name, so the cache is left as it is.
		m_domainId = val;
	}

	/** The folder hierarchy for the artifact itself, excluding the filename, separated by
	  * <code>/</code>.
	  */
	public String getFileHierarchy ()
	{
		return m_fileHierarchy;
	}

	public void setFileHierarchy ( String val )
	{
		m_fileHierarchy = val;
		m_federatedName = null;
	}

	public void setFileHierarchy ( String[] val )
	{
		m_fileHierarchy = StringParser.combineArray( val, "/" );
		m_federatedName = null;
	}

	/** The folder hierarchy for the artifact as an ordered list of folder names.
	  */
	public String[] getFileHierarchyList ()
	{
		return StringParser.splitArray( m_fileHierarchy, "/" );
	}

	/** The Uuid that represents the artifact's folder.
	  */
	public Uuid getVirtualFolderId ()
	{
		return m_virtualFolderId;
	}

	public void setVirtualFolderId ( Uuid val )
	{
		// The virtual folder id is not part of the full name, so the cache stays valid.
		m_virtualFolderId = val;
	}

	public String toString ()
	{
		return getFullFederatedName();
	}

	public boolean equals ( FederatedName federatedName )
	{
		if ( federatedName == null ) return false;
		// Two names are equal when their full strings match. A name parsed from a string therefore
		// equals one built from parts only if the input was written exactly as it would be
		// rebuilt.
		return getFullFederatedName().equals( federatedName.getFullFederatedName() );
	}

	public boolean equals ( Object obj )
	{
		if ( !(obj instanceof FederatedName) ) return false;
		// Compares against obj.toString(), which for a FederatedNameImpl is its full name.
		return getFullFederatedName().equals( obj.toString() );
	}

	public int hashCode ()
	{
		// Derived from the same string as equals, so equal names hash alike.
		return getFullFederatedName().hashCode();
	}

	/* Instance variables
	 */
	private String m_federatedName;
	private Uuid m_instance;
	private Uuid m_type;
	private Uuid m_version;
	private String m_domainHierarchy;
	private Uuid m_domainId = Domain.ROOT_DOMAIN;
	private String m_fileHierarchy;
	private String m_resourceName;
	private Uuid m_virtualFolderId = Uuid.NULL_UUID;

	static final long serialVersionUID = -4429571908425777107L;

	/**
	 * Shared instance made by the no-argument constructor.
	 */
	public static final FederatedNameImpl EMPTY_NAME = new FederatedNameImpl();
}
