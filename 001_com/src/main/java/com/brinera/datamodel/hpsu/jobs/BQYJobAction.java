package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.EmailOptions;
import com.garsaza.transformer.Identifier;

/**
 * One action of a job cycle, stored as keyed properties of CommonObject. BQYJobCycle keeps its
 * actions as a List under BQYJobAction.TYPE.
 */
public class BQYJobAction extends CommonObject
{
  /**
   * Keys are numbered in declaration order from the inherited propertyIndex counter. A key
   * inserted before SAVE_INHERIT_BQY changes the number of every key after it.
   */
  public static final Integer TYPE = new Integer( propertyIndex++ );

  public static final Integer SEQUENCE_NUMBER = new Integer( propertyIndex++ );

  public static final Integer ACTION = new Integer( propertyIndex++ );

  /**
   * This name is used to associate this action with a section in the grid.
   */
  public static final Integer SECTION = new Integer( propertyIndex++ );

  public static final Integer QUERY_NAME = new Integer( propertyIndex++ );

  /**
   * This property describes how the Interactive reporter job should be
   * formatted.
   */
  public static final Integer FORMAT = new Integer( propertyIndex++ );

  /**
   * Interactive Reporting Only
   */
  public static final Integer OUT_PATH = new Integer( propertyIndex++ );

  /**
   * OUT_APP_CYCLE and OUT_APP_DATE are read and written as ints, not booleans.
   */
  public static final Integer OUT_NAME = new Integer( propertyIndex++ );
  public static final Integer OUT_APP_CYCLE = new Integer( propertyIndex++ );
  public static final Integer CYCLE_NUMBER = new Integer( propertyIndex++ );
  public static final Integer OUT_APP_DATE = new Integer( propertyIndex++ );

  /**
   * Interactive Reporting Only
   */
  public static final Integer SAVE_RESULTS = new Integer( propertyIndex++ );

  /**
   * Interactive Reporting Only
   */
  public static final Integer SAVE_COMPRESSED = new Integer( propertyIndex++ );

  /**
   * HTML only
   */
  public static final Integer PRINTER_UUID = new Integer( propertyIndex++ );

  public static final Integer PRINTER_ORIENTATION
          = new Integer( propertyIndex++ );

  /**
   * Interactive Reporting Only
   */
  public static final Integer PROCESS_TO_TABLE_NAME
          = new Integer( propertyIndex++ );

  /**
   * Interactive Reporting Only
   */
  public static final Integer PROCESS_TO_TABLE_APPEND_DATE
          = new Integer( propertyIndex++ );

  /**
   * Interactive Reporting Only
   */
  public static final Integer PROCESS_TO_TABLE_DELETE_AND_RECREATE
          = new Integer( propertyIndex++ );

  /**
   * HTML Only Contains the FTP Password information for making an ftp
   * connection and storing the results here.
   */
  public static final Integer FTP_PASSWORD = new Integer( propertyIndex++ );

  /**
   * Interactive Reporting Only
   */
  public static final Integer GRANT_ACCESS = new Integer( propertyIndex++ );

  /**
   * Interactive Reporting Only
   */
  public static final Integer SAVE_COMPUTED_VALUES_WITH_DOCUMENT
          = new Integer( propertyIndex++ );

  public static final Integer BQYDOC_NAME = new Integer( propertyIndex++ );

  public static final Integer BQYDOC_DESCRIPTION
          = new Integer( propertyIndex++ );

  /**
   * this is the uuid of the folder where the output of the job action is
   * stored.
   */
  public static final Integer BQYDOC_FOLDER_UUID
          = new Integer( propertyIndex++ );

  /**
   * this is the full path to the output folder.
   */
  public static final Integer BQYDOC_FOLDER_PATH
          = new Integer( propertyIndex++ );

  /**
   * this is the resource ID of the Resource Document that will be the
   * output for this job action
   */
  public static final Integer BQYDOC_UUID = new Integer( propertyIndex++ );

  /**
   * Indicates whether this Job Action should create a new Resource Document each
   * time it is run.
   */
  public static final Integer IS_PUBLISH_AS_NEW = new Integer( propertyIndex++ );

  /**
   * Job Action to save the output as a Resource Document
   */
  public static final Integer SAVE_INHERIT_BQY
          = new Integer( propertyIndex++ );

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

  public int getAction()
  {
    return getIntProperty( ACTION );
  }

  public void setAction( int action )
  {
    setIntProperty( ACTION, action );
  }

  public String getSection()
  {
    return (String) getProperty( SECTION );
  }

  public void setSection( String section )
  {
    setProperty( SECTION, section );
  }

  public String getQueryName()
  {
    return (String) getProperty( QUERY_NAME );
  }

  public void setQueryName( String queryName )
  {
    setProperty( QUERY_NAME, queryName );
  }

  public int getFormat()
  {
    return getIntProperty( FORMAT );
  }

  public void setFormat( int format )
  {
    setIntProperty( FORMAT, format );
  }

  public String getOutPath()
  {
    return (String) getProperty( OUT_PATH );
  }

  public void setOutPath( String outPath )
  {
    setProperty( OUT_PATH, outPath );
  }

  public String getOutName()
  {
    return (String) getProperty( OUT_NAME );
  }

  public void setOutName( String outName )
  {
    setProperty( OUT_NAME, outName );
  }

  public int getOutAppCycle()
  {
    return getIntProperty( OUT_APP_CYCLE );
  }

  public void setOutAppCycle( int outAppCycle )
  {
    setIntProperty( OUT_APP_CYCLE, outAppCycle );
  }

  public int getCycleNumber()
  {
    return getIntProperty( CYCLE_NUMBER );
  }

  public void setCycleNumber( int cycleNumber )
  {
    setIntProperty( CYCLE_NUMBER, cycleNumber );
  }

  public int getOutAppDate()
  {
    return getIntProperty( OUT_APP_DATE );
  }

  public void setOutAppDate( int outAppDate )
  {
    setIntProperty( OUT_APP_DATE, outAppDate );
  }

  public boolean getSaveResults()
  {
    return getBooleanProperty( SAVE_RESULTS );
  }

  public void setSaveResults( boolean saveResults )
  {
    setBooleanProperty( SAVE_RESULTS, saveResults );
  }

  public boolean getSaveCompressed()
  {
    return getBooleanProperty( SAVE_COMPRESSED );
  }

  public void setSaveCompressed( boolean saveCompressed )
  {
    setBooleanProperty( SAVE_COMPRESSED, saveCompressed );
  }

  /**
   * The ID for the BQ printer which was chosen on the Action Page.
   * @return The internal ID for the printer.
   */
  public Identifier getPrinterId() {
    // The accessor is named for an ID, but the key is PRINTER_UUID. The stored value must be an
    // Identifier or this cast throws ClassCastException.
    return (Identifier)getProperty(PRINTER_UUID);
  }
  public void setPrinterId(Identifier printerId) {
    setProperty(PRINTER_UUID,printerId);
  }

  public int getPrinterOrientation()
  {
    return getIntProperty( PRINTER_ORIENTATION );
  }

  public void setPrinterOrientation( int printerOrientation )
  {
    setIntProperty( PRINTER_ORIENTATION, printerOrientation );
  }

  public String getProcessToTableName()
  {
    return (String) getProperty( PROCESS_TO_TABLE_NAME );
  }

  public void setProcessToTableName( String processToTableName )
  {
    setProperty( PROCESS_TO_TABLE_NAME, processToTableName );
  }

  public boolean getProcessToTableAppendDate()
  {
    return getBooleanProperty( PROCESS_TO_TABLE_APPEND_DATE );
  }

  public void setProcessToTableAppendDate( boolean processToTableAppendDate )
  {
    setBooleanProperty( PROCESS_TO_TABLE_APPEND_DATE, processToTableAppendDate );
  }

  /**
   * Maps to PROCESS_TO_TABLE_DELETE_AND_RECREATE.
   */
  public boolean getProcessToTableDel()
  {
    return getBooleanProperty( PROCESS_TO_TABLE_DELETE_AND_RECREATE );
  }

  public void setProcessToTableDel( boolean processToTableDel )
  {
    setBooleanProperty( PROCESS_TO_TABLE_DELETE_AND_RECREATE, processToTableDel );
  }

  public String getFtpPassword()
  {
    return (String) getProperty( FTP_PASSWORD );
  }

  public void setFtpPassword( String ftpPassword )
  {
    setProperty( FTP_PASSWORD, ftpPassword );
  }

  /**
   * GRANT_ACCESS is held as a String, not a boolean. A value of any other type makes this cast
   * throw ClassCastException.
   */
  public String getGrantAccess()
  {
    return (String) getProperty( GRANT_ACCESS );
  }

  public void setGrantAccess( String grantAccess )
  {
    setProperty( GRANT_ACCESS, grantAccess );
  }

  /**
   * Maps to SAVE_COMPUTED_VALUES_WITH_DOCUMENT.
   */
  public boolean getSaveCompVals()
  {
    return getBooleanProperty( SAVE_COMPUTED_VALUES_WITH_DOCUMENT );
  }

  public void setSaveCompVals( boolean saveCompVals )
  {
    setBooleanProperty( SAVE_COMPUTED_VALUES_WITH_DOCUMENT, saveCompVals );
  }

  /**
   * Maps to SAVE_INHERIT_BQY.
   */
  public boolean getSaveInheritBQY()
  {
    return getBooleanProperty( SAVE_INHERIT_BQY );
  }

  public void setSaveInheritBQY( boolean saveInheritBQY )
  {
    setBooleanProperty( SAVE_INHERIT_BQY, saveInheritBQY );
  }

  public String getBQYDocName()
  {
    return (String) getProperty( BQYDOC_NAME );
  }

  public void setBQYDocName( String bQYDocName )
  {
    setProperty( BQYDOC_NAME, bQYDocName );
  }

  public String getBQYDocDescription()
  {
    return (String) getProperty( BQYDOC_DESCRIPTION );
  }

  public void setBQYDocDescription( String bQYDocDescription )
  {
    setProperty( BQYDOC_DESCRIPTION, bQYDocDescription );
  }

  /**
   * @return The ID of the folder where the document is to be saved.  Null if
   * no folder has been chosen.
   */
  public Identifier getBqyDocFolderUuid() {
    // The folder UUID is held as an Identifier, while BQYDOC_FOLDER_PATH is a separate String.
    // Neither is derived from the other here, so a caller changing the folder sets both.
    return (Identifier)getProperty(BQYDOC_FOLDER_UUID);
  }
  public void setBqyDocFolderUuid(Identifier bqyDocFolderUuid) {
     setProperty(BQYDOC_FOLDER_UUID,bqyDocFolderUuid);
  }

  /**
   * @return This is the fully-qualified name of the folder. Primarily for display.
   */
  public String getBqyDocFolderPath() {
    return (String)getProperty(BQYDOC_FOLDER_PATH);
  }
  public void setBqyDocFolderPath(String bqyDocFolderPath) {
    setProperty(BQYDOC_FOLDER_PATH,bqyDocFolderPath);
  }

  /**
   * @return The ID of the document being created.
   */

  public String getBqyDocUuid() {
    // The document UUID is held as a String, while the folder and printer UUIDs are Identifiers.
    // Storing an Identifier under this key makes the cast throw ClassCastException.
    return (String)getProperty(BQYDOC_UUID);
  }

  public void setBqyDocUuid(String bqyDocUuid) {
    setProperty(BQYDOC_UUID,bqyDocUuid);
  }

  /**
   * @return the EmailOptions entry in this job action. May be null.
   */
  public EmailOptions getEmailOptions() {
    // Email options are kept under EmailOptions.TYPE rather than under a key declared in this
    // class.
    return (EmailOptions)getProperty(EmailOptions.TYPE);
  }

  public void setEmailOptions(EmailOptions emailOptions) {
    setProperty(EmailOptions.TYPE,emailOptions);
  }

  /**
   * Should be true if this Job Action is to create a new Resource Entry each time
   * it is run.
   *
   * @return true for creating new Resouce Entries, false for reusing same.
   */
  public boolean isPublishAsNew() {
    return getBooleanProperty(IS_PUBLISH_AS_NEW);
  }

  public void setPublishAsNew(boolean publishAsNew) {
    setBooleanProperty(IS_PUBLISH_AS_NEW,publishAsNew);
  }

}
