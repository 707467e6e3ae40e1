/*
 * Data struct describing one job action and its output, file, printer, table and email settings,
 * carried across CORBA by IJobActionInfoHelper in the declared field order.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IEncryptedText;

import org.omg.CORBA.portable.IDLEntity;

public final class IJobActionInfo implements IDLEntity {
  public IEmailOptionsInfo emailOptions;
  /**
   * action, cycle, exportFormat and printerOrientation are sent as 32-bit IDL long values by the
   * helper.
   */
  public int action;
  public int cycle;
  public int exportFormat;
  public String formatString;
  /**
   * Typed with IEncryptedText from the common idl package rather than a plain string.
   */
  public IEncryptedText ftpPassword;
  public String odsName;
  public String cycleName;
  public boolean outputAppendDate;
  public boolean outputAppendIdAndCycleName;
  public String outputFileFolderPath;
  public String outputFileName;
  public int printerOrientation;
  /**
   * Declared as a String but marshalled with IUuidHelper, not IStringHelper.
   */
  public String printerTarget;
  public boolean processTableAppendDate;
  public boolean processTableDeleteRecreate;
  /**
   * Sent through IStringArrayHelper as one sequence.
   */
  public String[] processTableGrantAccessUsers;
  public String processTableName;
  public String queryName;
  public boolean saveCompressed;

  /**
   * Leaves every object field null and every number and flag at its default zero or false.
   */
  public IJobActionInfo() {
  }

  /**
   * Stores each argument directly, so the caller's processTableGrantAccessUsers array is shared,
   * not copied.
   */
  public IJobActionInfo(IEmailOptionsInfo emailOptions, int action, int cycle, int exportFormat, String formatString, IEncryptedText ftpPassword, String odsName, String cycleName, boolean outputAppendDate, boolean outputAppendIdAndCycleName, String outputFileFolderPath, String outputFileName, int printerOrientation, String printerTarget, boolean processTableAppendDate, boolean processTableDeleteRecreate, String[] processTableGrantAccessUsers, String processTableName, String queryName, boolean saveCompressed) {
    this.emailOptions = emailOptions;
    this.action = action;
    this.cycle = cycle;
    this.exportFormat = exportFormat;
    this.formatString = formatString;
    this.ftpPassword = ftpPassword;
    this.odsName = odsName;
    this.cycleName = cycleName;
    this.outputAppendDate = outputAppendDate;
    this.outputAppendIdAndCycleName = outputAppendIdAndCycleName;
    this.outputFileFolderPath = outputFileFolderPath;
    this.outputFileName = outputFileName;
    this.printerOrientation = printerOrientation;
    this.printerTarget = printerTarget;
    this.processTableAppendDate = processTableAppendDate;
    this.processTableDeleteRecreate = processTableDeleteRecreate;
    this.processTableGrantAccessUsers = processTableGrantAccessUsers;
    this.processTableName = processTableName;
    this.queryName = queryName;
    this.saveCompressed = saveCompressed;
  }

}
