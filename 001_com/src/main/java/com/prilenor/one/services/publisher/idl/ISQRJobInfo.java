/*
 * Carries the settings of one job as public fields: the shared job details, compile and security
 * switches, seven flags named for output formats, command-line options, prompted parameters,
 * referenced file ids and secure-output settings. ISQRJobInfoHelper marshals the fields in
 * declaration order, so adding or moving a field means changing its type(), read and write
 * together.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class ISQRJobInfo implements IDLEntity
{
  public IJobInfo jobInfo;
  public boolean isCompiled;
  public boolean isSecure;
  public boolean bqdOutput;
  public boolean csvOutput;
  public boolean hpOutput;
  public boolean htmlOutput;
  public boolean lpOutput;
  public boolean pdfOutput;
  public boolean psOutput;
  public String commandLineOptions;
  public IParameterInfo askParameters[];
  public String iniFile;                           // IUuid
  public String subservice;
  public String dataFiles[];                       // IUuids
  public String spfFiles[];                        // IUuids
  public String includeFiles[];                    // IUuids
  public String secureBurstingFlag;
  /**
   * Encoded as a 16-bit IDL short, so values are limited to the range -32768 to 32767.
   */
  public short secureTOCLevel;

  public ISQRJobInfo ()
  {
  }

  public ISQRJobInfo (
    IJobInfo _jobInfo,
    boolean _isCompiled,
    boolean _isSecure,
    boolean _bqdOutput,
    boolean _csvOutput,
    boolean _hpOutput,
    boolean _htmlOutput,
    boolean _lpOutput,
    boolean _pdfOutput,
    boolean _psOutput,
    String _commandLineOptions,
    IParameterInfo[] _askParameters,
    String _iniFile,
    String _subservice,
    String[] _dataFiles,
    String[] _spfFiles,
    String[] _includeFiles,
    String _secureBurstingFlag,
    short _secureTOCLevel)
  {
    jobInfo = _jobInfo;
    isCompiled = _isCompiled;
    isSecure = _isSecure;
    bqdOutput = _bqdOutput;
    csvOutput = _csvOutput;
    hpOutput = _hpOutput;
    htmlOutput = _htmlOutput;
    lpOutput = _lpOutput;
    pdfOutput = _pdfOutput;
    psOutput = _psOutput;
    commandLineOptions = _commandLineOptions;
    // Arrays are stored by reference, not copied, so later changes to the caller's arrays show
    // through in this struct.
    askParameters = _askParameters;
    iniFile = _iniFile;
    subservice = _subservice;
    dataFiles = _dataFiles;
    spfFiles = _spfFiles;
    includeFiles = _includeFiles;
    secureBurstingFlag = _secureBurstingFlag;
    secureTOCLevel = _secureTOCLevel;
  }
}
