/*
 * Groups a list of job actions with a cycle's name, locale, output folder identifier and path,
 * sequence number, access-control list and publishing-mask list, all kept as entries in the
 * property store inherited from CommonObject. The action, access-control and mask lists are stored
 * under those classes' own TYPE keys rather than keys declared here.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.AccessControl;
import com.brinera.datamodel.hpsu.principals.PublishingMask;
import com.garsaza.transformer.Identifier;

import java.util.List;

public class BQYJobCycle extends CommonObject
{
  /**
   * Keys take successive values of the static propertyIndex counter shared with other CommonObject
   * subclasses such as BQYJobAction, so their values depend on declaration order and on
   * class-initialization order.
   */
  public static final Integer TYPE = new Integer( propertyIndex++ );

  public static final Integer SEQUENCE_NUMBER = new Integer( propertyIndex++ );

  public static final Integer NAME = new Integer( propertyIndex++ );

  public static final Integer LOCALE = new Integer( propertyIndex++ );

  public static final Integer FOLDER_UUID = new Integer( propertyIndex++ );

  public static final Integer FOLDER_PATH = new Integer( propertyIndex++ );

  /**
   * @return sequence position of item
   */
  public int getSequenceNumber()
  {
    return getIntProperty( SEQUENCE_NUMBER );
  }

  public void setSequenceNumber( int sequenceNumber )
  {
    setIntProperty( SEQUENCE_NUMBER, sequenceNumber );
  }

  public String getName()
  {
    return (String) getProperty( NAME );
  }

  public void setName( String name )
  {
    setProperty( NAME, name );
  }

  /**
   * The folder to contain this entry.
   */
  public Identifier getFolderUuid()
  {
    return (Identifier)getProperty(FOLDER_UUID);
  }

  public void setFolderUuid(Identifier folder)
  {
    setProperty(FOLDER_UUID,folder);
  }

  /**
   * @return The folder path in fully-qualified form.
   */
  public String getFolderPath()
  {
    return (String) getProperty( FOLDER_PATH );
  }

  public void setFolderPath( String path )
  {
    setProperty( FOLDER_PATH, path );
  }

  /**
   * The list is keyed by BQYJobAction.TYPE; as a raw List it does not check its elements, and its
   * order is separate from each action's own sequence number.
   */
  public List getJobActions()
  {
    return (List) getProperty( BQYJobAction.TYPE );
  }

  public void setJobActions( List jobActions )
  {
    setProperty( BQYJobAction.TYPE, jobActions );
  }

  public String getLocale()
  {
    return (String) getProperty( LOCALE );
  }

  public void setLocale( String locale )
  {
    setProperty( LOCALE, locale );
  }

  public List getAccessControl()
  {
    return (List) getProperty( AccessControl.TYPE );
  }

  public void setAccessControl( List accessControl )
  {
    setProperty( AccessControl.TYPE, accessControl );
  }

  public List getPubMaskList()
  {
    return (List) getProperty( PublishingMask.TYPE );
  }

  public void setPubMaskList( List pubMaskList )
  {
    setProperty( PublishingMask.TYPE, pubMaskList );
  }

}
