/*
 * Task held by a Schedule under Task.TYPE, grouping job definitions with an owner, group, name,
 * hold, sequential and auto-delete flags, a view type, an output folder identifier and an access
 * control list. As in the other model classes, every field is a property in the inherited store.
 * Its own scalars use keys numbered here, while the owner, the job definition list and the access
 * control list are keyed by User.TYPE, JobDefinition.TYPE and AccessControl.TYPE.
 */
package com.brinera.datamodel.hpsu.scheduling;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.AccessControl;
import com.brinera.datamodel.hpsu.principals.User;
import com.garsaza.transformer.Identifier;

import java.util.List;

public class Task extends CommonObject {	
	public static final Integer TYPE                  = new Integer( propertyIndex++ );
	
	public static final Integer GROUP_NAME          = new Integer( propertyIndex++ );
	public static final Integer NAME                = new Integer( propertyIndex++ );
	public static final Integer IS_HOLD             = new Integer( propertyIndex++ );
	public static final Integer SEQUENTIAL          = new Integer( propertyIndex++ );
	public static final Integer DESCRIPTION         = new Integer( propertyIndex++ );
	public static final Integer VIEW_TYPE           = new Integer( propertyIndex++ );
	public static final Integer AUTO_DELETE         = new Integer( propertyIndex++ );
	public static final Integer OUTPUTFOLDERID      = new Integer( propertyIndex++ );
	
  /**
   * The owner is keyed by User.TYPE, whereas Schedule keeps its owner under its own OWNER key.
   */
  public User getOwner(){
    return (User)this.getProperty( User.TYPE );
  }
  public void setOwner( User owner ) {
    this.setProperty( User.TYPE, owner );
  }
	public String getGroupName() {
		return (String)this.getProperty( GROUP_NAME );	
	}

	public void setGroupName( String groupName ) {
		this.setProperty( GROUP_NAME, groupName );
	}
	
	public String getName() {
		return (String)this.getProperty( NAME );	
	}

	public void setName( String name ) {
		this.setProperty( NAME, name );
	}
	public boolean isHold() {
		return this.getBooleanProperty( IS_HOLD );	
	}

	public void setHold( boolean isHold ) {
		this.setBooleanProperty( IS_HOLD, isHold );
	}
	
	public boolean isSequentional() {
		return this.getBooleanProperty( SEQUENTIAL );	
	}

	public void setSequentional( boolean isSequentional ) {
		this.setBooleanProperty( SEQUENTIAL, isSequentional );
	}
	
	public String getDescription() {
		return (String)this.getProperty( DESCRIPTION );	
	}

	public void setDescription( String description ) {
		this.setProperty( DESCRIPTION, description );
	}

	public int getViewType() {
		return this.getIntProperty( VIEW_TYPE );	
	}

	public void setViewType( int viewType ) {
		this.setIntProperty( VIEW_TYPE, viewType );
	}
	
	public boolean isAutoDelete() {
		return this.getBooleanProperty( AUTO_DELETE );	
	}

	public void setAutoDelete( boolean isAutoDelete ) {
		this.setBooleanProperty( AUTO_DELETE, isAutoDelete );
	}
	
	/**
	 * Held as an Identifier under OUTPUTFOLDERID, separate from Schedule's folder, which uses
	 * FOLDER_UUID from that class's own numbering.
	 */
	public Identifier getOutputFolderId() {
		return (Identifier)this.getProperty( OUTPUTFOLDERID );	
	}

	public void setOutputFolderId( Identifier outfolderUuid ) {
		this.setProperty( OUTPUTFOLDERID, outfolderUuid );
	}

  /**
   * Keyed by JobDefinition.TYPE. The raw List type lets any element in, so each element must be
   * cast on read.
   */
  public List getJobDefinitionList(){
    return (List)this.getProperty( JobDefinition.TYPE );
  }
  public void setJobDefinitionList( List jobDefinitionList ) {
    this.setProperty( JobDefinition.TYPE, jobDefinitionList );
  }

  /**
   * AccessControl.TYPE is the same key Schedule uses for its own access control list.
   */
  public List getAccessControl(){
    return (List)this.getProperty( AccessControl.TYPE );
  }
  public void setAccessControl( List control ) {
    this.setProperty( AccessControl.TYPE, control );
  }
}
