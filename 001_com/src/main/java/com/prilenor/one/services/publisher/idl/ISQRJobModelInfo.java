/*
 * Carries a job's ISQRJobInfo together with four groups of files, each given both as IPODataMover
 * entries and as a String array, plus a replaceParms flag, a username and an encrypted password.
 * ISQRJobModelInfoHelper marshals the fields in declaration order, and the constructor stores
 * every argument, arrays included, by reference.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IEncryptedText;

import org.omg.CORBA.portable.IDLEntity;

public final class ISQRJobModelInfo implements IDLEntity
{
  public ISQRJobInfo sqrJobInfo;
  public IPODataMover[] extraFiles;
  /**
   * On the wire each preloaded list is encoded as an IUuid array, though here it is a plain String
   * array.
   */
  public String[] preloadedExtraFiles;
  public IPODataMover[] includeFiles;
  public String[] preloadedIncludeFiles;
  public IPODataMover[] customFormFiles;
  public String[] preloadedCustomFormFiles;
  public IPODataMover[] spfFiles;
  public String[] preloadedSPFFiles;
  public boolean replaceParms;
  public String username;
  public IEncryptedText password;

  public ISQRJobModelInfo()
  {
  }

  public ISQRJobModelInfo(
    ISQRJobInfo _sqrJobInfo,
    IPODataMover[] _extraFiles,
    String[] _preloadedExtraFiles,
    IPODataMover[] _includeFiles,
    String[] _preloadedIncludeFiles,
    IPODataMover[] _customFormFiles,
    String[] _preloadedCustomFormFiles,
    IPODataMover[] _spfFiles,
    String[] _preloadedSPFFiles,
    boolean _replaceParms,
    String _username,
    IEncryptedText _password)
  {
    sqrJobInfo = _sqrJobInfo;
    extraFiles = _extraFiles;
    preloadedExtraFiles = _preloadedExtraFiles;
    includeFiles = _includeFiles;
    preloadedIncludeFiles = _preloadedIncludeFiles;
    customFormFiles = _customFormFiles;
    preloadedCustomFormFiles = _preloadedCustomFormFiles;
    spfFiles = _spfFiles;
    preloadedSPFFiles = _preloadedSPFFiles;
    replaceParms = _replaceParms;
    username = _username;
    password = _password;
  }
}
