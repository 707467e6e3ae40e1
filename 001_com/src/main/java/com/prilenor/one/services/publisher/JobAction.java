package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * Encapsulates all of the actions that can be done using the BQ Job. e.g. - 
 * submit job to printer / FTP process, email, save to DB table, etc.
 */
public interface JobAction 
{
  /**
   * A zero-length array has no elements to change, so this one instance can be handed out for
   * every empty JobAction result.
   */
  public static final JobAction[] EMPTY_JOBACTION_LIST = new JobAction[0];

  /**
   * The action codes passed to setAction run from 1 to 12 without gaps, and 0 is not one of them.
   */
  public static final int ACTION_SAVE_TO_FTP = 1;

  public static final int ACTION_SAVE_TO_LAN_FOLDER = 2;

  public static final int ACTION_SAVE_TO_ODS = 3;

  public static final int ACTION_PRINT_SECTION = 4;

  public static final int ACTION_EMAIL_SECTION = 5;

  public static final int ACTION_EMAIL_DOCUMENT = 6;

  public static final int ACTION_EXPORT_SECTION = 7;

  public static final int ACTION_EXPORT_DOC_HTML = 8;

  public static final int ACTION_PROCESS = 9;

  public static final int ACTION_PROCESS_TO_TABLE = 10;

  public static final int ACTION_CUSTOM = 11;

  /**
   * PDF export takes 12, placed after ACTION_CUSTOM. Export actions therefore do not form one
   * contiguous range and cannot be tested with a numeric interval.
   */
  public static final int ACTION_EXPORT_DOC_PDF = 12;

  /**
   * Orientation, format and action codes all start at 1 and overlap. A bare int does not say which
   * set it belongs to.
   */
  public static final int ORIENTATION_PORTRAIT = 1;

  public static final int ORIENTATION_LANDSCAPE = 2;

  /**
   * The format codes run from 1 to 7, exactly the list named in the setFormat javadoc.
   */
  public static final int FORMAT_HTML = 1;

  public static final int FORMAT_XLS = 2;

  public static final int FORMAT_CSV = 3;

  public static final int FORMAT_LOTUS_123 = 4;

  public static final int FORMAT_TEXT = 5;

  /**
   * PDF has both a format code of 6 and a separate action code of 12 (ACTION_EXPORT_DOC_PDF). The
   * two numbering schemes are independent.
   */
  public static final int FORMAT_PDF = 6;

  public static final int FORMAT_JPEG = 7;

  /** Get action.
   * 
   * @return int action
   * @exception BaseException
   */
  public int getAction() throws BaseException;

  /** Set action.
   * 
   * @param action
   * @exception BaseException
   */
  public void setAction(int action) throws BaseException;

  /** Get cycle number.
   * 
   * @return int cycle number
   * @exception BaseException
   */
  public int getCycleNumber() throws BaseException;

  /** Set cycle number.
   * 
   * @param cycleNumber
   * @exception BaseException
   */
  public void setCycleNumber(int cycleNumber) throws BaseException;

  /**
   * For use with Export Document actions. Sets the export format to be used
   * when exporting the entire document. Format can be one of the
   * following: FORMAT_HTML FORMAT_XLS FORMAT_CSV FORMAT_LOTUS_123 FORMAT_TEXT
   * FORMAT_PDF FORMAT_JPEG
   * 
   * @param format One of the defined format types.
   * @exception BaseException
   */
  public void setFormat(int format) throws BaseException ;

  /**
   * Retrieves the export format to be used when exporting the job.
   * 
   * @return Job's format.
   * @exception BaseException
   */
  public int getFormat() throws BaseException ;

  /**
   * Sets the export format by its string form.
   */
  public void setFormatString(String format) throws BaseException ;

  /**
   * get the format string
   */
  public String getFormatString() throws BaseException ;

  /**
   * @param odsName
   *          The Document source name
   */
  public void setODSName(String odsName) throws BaseException ;

  public String getODSName() throws BaseException ;

  /**
   * @param value
   */
  public void setOutputFileAppendDate(boolean value) throws BaseException ;

  public boolean getOutputFileAppendDate() throws BaseException ;

  /**
   * @param value
   */
  public void setOutputFileAppendIdAndCycleName(boolean value) throws BaseException ;

  public boolean getOutputFileAppendIdAndCycleName() throws BaseException ;

  /**
   * @param fileName
   */
  public void setOutputFileName(String fileName) throws BaseException ;

  public String getOutputFileName() throws BaseException ;

  /**
   * Takes one of the ORIENTATION_ constants declared above.
   */
  public void setPrinterOrientation(int orientation) throws BaseException ;

  public int getPrinterOrientation() throws BaseException ;

  /**
   * The printer is identified by its Uuid, not by a PhysicalResource object.
   */
  public void setPrinterTarget(Uuid physicalResource) throws BaseException ;

  public Uuid getPrinterTarget() throws BaseException ;

  /**
   * @param emailOptions
   *          The email options to set.
   */
  public void setEmailOptions(EmailOptions emailOptions) throws BaseException ;

  public EmailOptions getEmailOptions() throws BaseException ;

  /**
   * @param appendDate
   *          The appendDate to set.
   */
  public void setProcessToTableAppendDate(boolean appendDate) throws BaseException ;

  /**
   * @return Returns the appendDate.
   */
  public boolean getProcessToTableAppendDate() throws BaseException ;

  /**
   * @param recreate
   *          The recreate to set.
   */
  public void setProcessToTableDeleteAndRecreate(boolean recreate) throws BaseException ;

  /**
   * @return Returns the recreate.
   */
  public boolean getProcessToTableDeleteAndRecreate() throws BaseException ;



  /**
   * @param grantAccessTo
   *          The grantAccessTo to set.
   */
  public void setProcessToTableGrantAccessTo(String grantAccessTo) throws BaseException ;

  /**
   * @see #setProcessToTableGrantAccessTo(String)
   * 
   * @param grantAccessTo
   *          The grantAccessTo to set.
   */
  public void setProcessToTableGrantAccessTo(String[] grantAccessTo) throws BaseException ;

  /**
   * @return Returns the grantAccessTo.
   */
  public String[] getProcessToTableGrantAccessTo() throws BaseException ;

  /**
   * @param name
   *          The name to set.
   */
  public void setProcessToTableName(String name) throws BaseException ;

  /**
   * @return Returns the name.
   */
  public String getProcessToTableName() throws BaseException ;

  /**
   * @param query
   *          The query to set.
   */
  public void setQuery(String query) throws BaseException ;

  /**
   * @return Returns the query.
   */
  public String getQuery() throws BaseException ;

  /**
   * @param saveCompressed
   *          The saveCompressed to set.
   */
  public void setSaveCompressed(boolean saveCompressed) throws BaseException ;

  /**
   * @return Returns the saveCompressed.
   */
  public boolean getSaveCompressed() throws BaseException ;

}
