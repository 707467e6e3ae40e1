/*
 * Wraps a ControlledContainer, held as the superclass transferable, and copies its fields between
 * the container and a BaseObjectInfo in both directions. updateMiniInfo reads the container into
 * the info. update writes the info back into the container and then submits a
 * ChangePropertiesCommand through the dispatcher. Custom properties come from the container's user
 * attributes and are cached in customProperties and propertyManager. Every setCustomProperties
 * call clears both caches, so the next read rebuilds them. Attributes with reserved system
 * prefixes are carried over from the current container and cannot be changed through the incoming
 * properties.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.publisher.BaseObject;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.PortalEntityType;
import com.prilenor.one.services.publisher.PropertyManager;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.BaseObjectInfo;
import com.prilenor.one.services.publisher.proxy.PropertyManagerProxy;
import com.garsaza.transformer.Attribute;
import com.garsaza.transformer.ChangePropertiesCommand;
import com.garsaza.transformer.ContainerPathName;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.GetContainerPathNameCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MoveContainerCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.UserAttribute;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;

public class BaseObjectImpl extends PortalEntityImpl implements BaseObject
{    
	protected boolean m_created;
    /**
     * Built lazily from customProperties by getPropertyManager and reset to null by
     * setCustomProperties.
     */
    private PropertyManager propertyManager;
    /** cached list of user propertoes */
    private String[][] customProperties;
	/**
	 * Lowercase prefixes checked by checkSystemProperty, but only after the name has matched
	 * SYSTEM_PROPERTY_PREFIX_LC. Matching attributes survive setCustomProperties, and incoming
	 * rows that match are skipped.
	 */
	private static String[] s_reservedProps =
			new String[] { "sys_thin_client_view", "sys_actions_locked", 
					"sys_secsqruser_", "sys_secsqrgroup_", "sys_sqr" };
	/**
	 * Custom property key behind setDashboard and isDashboard; its value is stored as the text of
	 * a boolean.
	 */
	public static String IS_DASHBOARD = "IS_DASHBOARD";

    public BaseObjectImpl() throws BaseException
    {
        // Dispatcher, transferable and info are all null, so container-backed getters have nothing
        // to read until a transferable is set.
        super( null, null, null );
    }

	public BaseObjectImpl( CommandDispatcher dispatcher,
			MiniContainer miniContainer,
			BaseObjectInfo info ) throws BaseException
	{
		super( dispatcher, miniContainer, info );

		// Fills the info from the container straight away, using MINIMAL prefetch advice.
		updateMiniInfo( PrefetchAdvice.MINIMAL );
	}

    /**
     * Internal constructor for use with persistent objects
     *
     * @param dispatcher
     * @param info
     * @throws com.prilenor.one.common.BaseException
     */
    public BaseObjectImpl( CommandDispatcher dispatcher,
                              BaseObjectInfo info ) throws
        BaseException
    {
        // No transferable is given and the info is not filled from a container here.
        super( dispatcher, null, info );
	}

    /**
     *
     * @param dispatcher -The CommandDispatcher of the object
 * @param object Transferable object used to
* construct the TAPI object
     * @param info
     * @throws BaseException
     */
	public BaseObjectImpl( CommandDispatcher dispatcher, Transferable object,
			BaseObjectInfo info )
			throws BaseException
    {
        super( dispatcher, object, info );
        // Dereferences both arguments, so a null dispatcher or info throws NullPointerException.
        info.setLocalTransfer( dispatcher.isLocalService() );

    }

    void updateInfo( PrefetchAdvice advice )
        throws BaseException
    {
        // Both prefetch paths fill the same fields; updateMiniInfo calls the superclass updateInfo
        // itself, after the fields are set.
        updateMiniInfo( advice );
	}

	void updateMiniInfo( PrefetchAdvice advice )
			throws BaseException
	{
		BaseObjectInfo info = (BaseObjectInfo) getInfo();
		info.setAutoDelete( getAutoDelete() );
		info.setBrowsable( getBrowsable() );
		info.setCreationDate( getCreationDate() );
		info.setDescription( getDescription() );
        info.setExpirationDate( getExpirationDate() );
        info.setInline( getInline() );
		info.setLastModifiedDate( getLastModifiedDate() );
		info.setObjectType( getObjectType() );
		info.setParentIdentity( getParentIdentity() );
		info.setCustomProperties( getCustomProperties() );
		info.setOwner( getOwner() );
        info.setAccessID(getAccessID());
		info.setDashboard( isDashboard() );
		info.setPushed( isPushed() );
		info.setInternal( isInternal() );
		// The federated name carries only the container uuid and container type uuid; NULL_UUID
		// and two empty strings fill the other slots.
		info.setFederatedName( new FederatedNameImpl( getTAPIControlledContainer().getUuid(),
				getTAPIControlledContainer().getContainerType().getUUID(),
				PublisherConst.NULL_UUID,
				"",
				"" ) );
		// Costs a dispatcher round trip and yields null if the lookup fails.
		info.setPath( getPath() );
		info.setName( getTAPIControlledContainer().getName() );
        super.updateInfo( advice );
	}


	public void update() throws BaseException
	{
		BaseObjectInfo info = (BaseObjectInfo) getInfo();
        // A null name leaves the current name alone; a non-null name goes to both this entity and
        // the container.
        if ( info.getName() != null )
        {
            setName( info.getName() );
            getTAPIControlledContainer().setName( info.getName() );
        }

		setAutoDelete( info.getAutoDelete() );
		setBrowsable( info.getBrowsable() );
		setDescription( info.getDescription() );
		setExpirationDate( info.getExpirationDate() );
		setInline( info.getInline() );
		// Custom properties are written before setDashboard, which rebuilds the property manager
		// from these attributes, adds IS_DASHBOARD and writes the result again.
		setCustomProperties( info.getCustomProperties() );
        setOwner( info.getOwner() );
		setDashboard( info.isDashboard() );
		setPushed( info.isPushed() );

		Uuid objectType = info.getObjectType();
		// NULL_UUID in the info means keep the current type. A differing type triggers an
		// ObjectTypeImpl lookup; an equal type skips it.
		if ( ( !objectType.equals( PublisherConst.NULL_UUID ) ) &&
				( !this.getObjectType().equals( objectType ) ) )
		{
			setObjectType( objectType );
		}
        // Superclass update runs before the container is sent.
        super.update();

        // VersionedDocumentImpl instances skip the command. For all other types the returned
        // container replaces the transferable, so later getters read what the dispatcher returned.
        if ( !( this instanceof VersionedDocumentImpl ) )
            setTransferable(
                (ControlledContainer)m_dispatcher.submit(new ChangePropertiesCommand(getTAPIControlledContainer())));

	}


	public Uuid getAccessID() {
        return getTAPIControlledContainer().getAccessID();
	}

	public ControlledContainer getTAPIControlledContainer()
	{
		return (ControlledContainer) getTransferable();
	}

    public Date getExpirationDate()
	{
		return getTAPIControlledContainer().getExpiration();
	}

    public void setExpirationDate( Date expiration ) throws BaseException
	{
		getTAPIControlledContainer().setExpiration( expiration );

	}

	public Date getCreationDate()
	{
		return getTAPIControlledContainer().getDateCreated();
	}

	public Date getLastModifiedDate()
	{
		return getTAPIControlledContainer().getLastModifiedDate();
	}

	/**
	 * Default keywords are not supported; always returns an empty list.
	 * @return empty list
	 */
	public ArrayList getFormattedDefaultKeywords() throws BaseException
	{
		return new ArrayList();
	}

	public String getDescription()
	{
		return getTAPIControlledContainer().getDescription();
	}

	public void setDescription( String descr )
	{
		getTAPIControlledContainer().setDescription( descr );
	}

	// Returns the full container path, used for locating categories by name.

	public String getPath() throws BaseException {
		try {
			
			Uuid identifier = getIdentifier();
			
			// An identifier that is the null uuid has no container path to look up.
			if ( Uuid.isNullUuid(identifier) ) {
				return null;  // No identifier, so there is no path.
			}
			else {
				GetContainerPathNameCommand gcpnc = new GetContainerPathNameCommand( identifier.toString() );
				ResultVector rv = (ResultVector)m_dispatcher.submit( gcpnc );
				// Takes the first element of the result. An empty result or any other exception is
				// caught, and the method falls through to return null.
				ContainerPathName cpn = (ContainerPathName)rv.elementAt(0);
				return cpn.getFullPathName();
			}
		}
		catch (Exception ex) {
			// ignore exception
		}
		return null;
	}

   /**
    *
    * @return the parent category of the object
    * @throws BaseException
    */
   @Override
   public Category getParentCategory() throws BaseException {

		// Without a dispatcher there is no publisher context for the lookup, so the result is
		// null.
		if ( m_dispatcher != null )
		{
			PublisherContext publisherContext =
					m_dispatcher.getPublisherContext();

       Uuid parentId = getParentIdentity();
       // A NULL_UUID parent gives null. Any other id is loaded with PARTIAL prefetch and cast to
       // Category.
       return parentId.equals(PublisherConst.NULL_UUID) ? null : (Category) publisherContext.getObjectByUuid(
        publisherContext.getRequestContext(),
        PrefetchAdvice.PARTIAL, 
        parentId,
        PortalEntityType.BASE_OBJECT
    );


		}
       return null;

   }



	public Uuid getParentIdentity() throws BaseException
	{
		Identifier id = getTAPIControlledContainer().getParentFolder();
		// A missing parent folder maps to NULL_UUID rather than null, which is the value
		// getParentCategory tests for.
		return id != null ? new Uuid( id.toString() ) : PublisherConst.NULL_UUID;
	}


	public boolean getAutoDelete() throws BaseException
	{
		return getTAPIControlledContainer().getAutoDelete();

	}

	public void setAutoDelete( boolean bool ) throws BaseException
	{
		getTAPIControlledContainer().setAutoDelete( bool );

	}

	public boolean getBrowsable() throws BaseException
	{
		return getTAPIControlledContainer().isBrowsable();

	}

	public void setBrowsable( boolean browsable ) throws BaseException
	{
		getTAPIControlledContainer().setBrowsable( browsable );

	}

    /**
     * Gets a property manager built from the custom properties.
     *
     * @return PropertyManager holding the custom properties
     */
    public PropertyManager getPropertyManager() throws BaseException {
        // Built once from the cached custom properties, skipping null rows. A repeated name keeps
        // its last value, so {{"a","1"},{"a","2"}} gives a=2.
        if ( propertyManager == null ) {
        	
        	String[][] cp = getCustomProperties();
        	// Hashtable rejects null keys and values; getCustomProperties only produces pairs
        	// where both are non-null.
        	Hashtable properties = new Hashtable( cp.length );
        	 
        	for (int i=0;i<cp.length;i++)
        	 {
 				if (cp[i] != null)
 				   properties.put(cp[i][0], cp[i][1]);

 		}
            propertyManager = new PropertyManagerProxy( new HashMap( properties ) );
        }
        return propertyManager;
    }

    /**
     * Sets all managed attributes into the custom properties.
     *
     * @param properties
     */
    public void setPropertyManager(PropertyManager properties) throws BaseException
    {
        setCustomProperties( properties);
    }

    /**
     * Returns the custom properties that are name-value
     * string pairs.
     *
     * @return array of custom properties
     */
    public String[][] getCustomProperties() throws BaseException
    {
        // Cached until setCustomProperties clears it.
        if  (customProperties == null) {

            UserAttribute userAttrib = getTAPIControlledContainer().getUserAttribute();

            Enumeration attribs = userAttrib.elements();

            ArrayList props = new ArrayList( userAttrib.size() );

            // The loop is bounded by size() while the enumeration advances one element per pass.
            for ( int count = 0; count < userAttrib.size(); count++ )
            {
                // Get the next user attrib on the org
                Attribute attrib = (Attribute) attribs.nextElement();

                // Attributes with a null name or null value are dropped from the result.
                if ( ( attrib.getName() != null ) && ( attrib.getValue() != null ) )
                    props.add( new String[] { attrib.getName(), attrib.getValue() } );
            }

            customProperties = (String[][]) props.toArray( new String[ 0 ][] );
    	}
        return customProperties;
    }

    /**
     * Test if the name passed is the parent of a 
     * known system property.
     * 
     * @param name
     * @return true if the name starts with a reserved system property prefix
     */
    private boolean checkSystemProperty(String name) {
        // Lowercasing makes the match case-insensitive: a mixed-case name is tested against the
        // same lowercase prefixes.
        String nameLC = name.toLowerCase();
        if (!nameLC.startsWith( PropertyManager.SYSTEM_PROPERTY_PREFIX_LC ))
            return false;
        
        for (int i=0;i<s_reservedProps.length;i++)
        	if (nameLC.startsWith(s_reservedProps[i]))
        		return true;
        return false;
    }
    
    /**
     * assign the properties as custom/managed properties.
     *
     * @param props
     */
    public void setCustomProperties( String[][] props )
            throws BaseException
    {
    	
    	// A null argument is rejected before the caches are cleared, so the cached state stays
    	// intact on failure.
    	if( props == null )
        	throw new InvalidArgumentException( "publisher", "PUB_NullArgument", new String[]{ "props" } );
          // force a reload
          customProperties = null;
          // Clearing both caches forces the next getCustomProperties or getPropertyManager call to
          // reread the container.
          propertyManager = null;
    	
    	// get current properties
    	UserAttribute currentProperties = getTAPIControlledContainer().getUserAttribute();
    	// store only the system properties
    	UserAttribute userAttrib = new UserAttribute();
    	// The new attribute set starts with only the reserved system attributes of the current
    	// container. All other existing attributes are dropped, so props must hold the complete
    	// set of custom properties.
    	for (int z=0;z<currentProperties.size();z++) {
    		Attribute attrib = currentProperties.elementAt(z);
    		String name = attrib.getName().toLowerCase();
    		if (checkSystemProperty(name))
    				userAttrib.addElement(attrib);
    	}
    	// set the properties
        for(int i = 0; i < props.length; i++)
        {
        	// Rows whose names are reserved system properties are skipped, so callers cannot
        	// overwrite them.
        	String name = props[i][0];
        	// ignore requests to set internal properties
        	if (checkSystemProperty(name))
       			continue;
			// When findAttribute returns an attribute, its value is replaced; otherwise a new
			// attribute is appended.
			Attribute attrib = userAttrib.findAttribute( name );
			if ( attrib != null )
				attrib.setValue( props[ i ][ 1 ] );
			else
				userAttrib.addElement( new Attribute( name, props[ i ][ 1 ] ) );
        }

        // Only the local container changes here; update is what submits it through the dispatcher.
        getTAPIControlledContainer().setUserAttribute( userAttrib );
    }

	/**
	 * Sets all the managed properties as custom properties.
	 *
	 * @param props
	 */
	public void setCustomProperties( PropertyManager props ) throws BaseException
	{

		if( props == null )
			throw new InvalidArgumentException( "publisher", "PUB_NullArgument", new String[]{ "props" } );

        Properties gp = props.getProperties(PropertyManager.CUSTOM);
        Properties mp = props.getProperties(PropertyManager.SYSTEM);
        // Sized for both sets, with custom rows first and system rows after. For example, 2 custom
        // and 1 system entries give length 3: indices 0 and 1 are custom, index 2 is system.
        String[][] values = new String[gp.size() + mp.size()][];
        Enumeration enm = gp.keys();
        // Iterates by count while pulling keys from the enumeration. Keys that exist only in a
        // Properties defaults table are not enumerated by keys().
        for ( int i = 0; i < gp.size(); i++ )
        {
        	String key = (String) enm.nextElement();
            values[i] = new String[2];
            values[i][0] = key;
            values[i][1] = gp.getProperty(key);
        }
        enm = mp.keys();
        for ( int i = gp.size(); i < values.length; i++ )
        {
        	String key = (String) enm.nextElement();
            values[i] = new String[2];
            values[i][0] = key;
            values[i][1] = mp.getProperty(key);
        }
		// System rows with reserved names are then filtered out by the array overload.
		setCustomProperties( values );
	}

	/**
	 * Gets the objects object type.
	 *
	 * @return Uuid - the type of the object.
	 */
	public Uuid getObjectType() throws BaseException
	{
		return getTAPIControlledContainer().getMetaType().getUuid();
	}

	/**
	 * Sets the objects object type.
	 *
	 * @param objectType  - the type of the object
	 */
	public void setObjectType( Uuid objectType ) throws BaseException

	{
		// Resolves the uuid to a meta type through the dispatcher before the container is changed.
		ObjectTypeImpl ot =
				ObjectTypeImpl.getObjectType( m_dispatcher, objectType );

		getTAPIControlledContainer().setMetaType( ot.getTAPIMetaType() );

	}


	/**
	 * Gets the Uuid of the user who owns the object.
	 *
	 * @return id of the user
	 */
	public Uuid getOwner() throws BaseException
	{
		Uuid id = new Uuid(
				getTAPIControlledContainer().getOwner() );
		return id;
        }
        
        public String getOwnerName() {
            return "";
        }
	/**
	 * Sets the owner of the object
	 *
	 * @param owner Uuid of the owners
	 */
	public void setOwner( Uuid owner ) throws BaseException
	{
		// A null or NULL_UUID owner falls back to the dispatcher's owner.
		if  (  owner == null || owner.toString().equals(PublisherConst.NULL_UUID.toString())) {
			owner = m_dispatcher.getOwner();
		}

		getTAPIControlledContainer().setOwner( owner.toString() );
	}
    public void setInline(boolean inline) throws BaseException {
         getTAPIControlledContainer().setInlined(inline);
    }
    public boolean getInline() throws BaseException {
        return getTAPIControlledContainer().getInlined();
    }
	public void setDashboard( boolean dashboard ) throws BaseException
	{
		PropertyManager mp = getPropertyManager();
		String value = new Boolean( dashboard ).toString();
		mp.setProperty( PropertyManager.CUSTOM, IS_DASHBOARD, value);
		BaseObjectInfo bi = (BaseObjectInfo)getInfo();
		// The info gets the same property value, so it stays consistent with the container without
		// a reread.
		bi.updateProperty(PropertyManager.CUSTOM, IS_DASHBOARD, value);
		// Writes the whole property set back, which clears both caches again.
		setCustomProperties( mp );
	}

	public boolean isDashboard() throws BaseException
	{
		// An absent key reads as false. Any value other than "true", ignoring case, also reads as
		// false.
		return new Boolean( getPropertyManager().getProperty( PropertyManager.CUSTOM, IS_DASHBOARD, Boolean.FALSE.toString() ) ).booleanValue();
	}

   public void setPushed( boolean pushed ) throws BaseException
   {
      getTAPIControlledContainer().setPushed(pushed);
   }

   public boolean isPushed() throws BaseException
   {
      return getTAPIControlledContainer().isPushed();
   }

   public boolean isInternal() throws BaseException
   {
      return getTAPIControlledContainer().isInternal();
   }


	/**
	 * Methods shared by all  objects that
	 * have an a parent category.
	 *
	 * The category argument "cat" identifies where the
	 * object will reside after it is moved.
	 *
	 * @param cat
	 */
	public void move( CategoryImpl cat ) throws BaseException
	{
		// The move is submitted at once rather than waiting for update.
		m_dispatcher.submit( new MoveContainerCommand( this.getTAPIControlledContainer(), cat.getTAPIFolder() ) );
	}

    public Object clone() {
        throw new RuntimeException("not implemented");
    }

}
