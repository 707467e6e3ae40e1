package com.prilenor.one.services.logger.idl;

/**
 *
 * The struct corresponding to file content to be transferred
 *
 */
public final class IFileContent implements org.omg.CORBA.portable.IDLEntity
{
  public String serviceTypeId;
  public String instanceUuid;
  public String filename;
  /**
   * All four fields start null under the no-argument constructor; the constructor stores the given
   * array reference.
   */
  public byte[] content;

  public IFileContent()
  {
  } // ctor

  public IFileContent (String _serviceTypeId, String _instanceUuid, String _filename, byte[] _content)
  {
    serviceTypeId = _serviceTypeId;
    instanceUuid = _instanceUuid;
    filename = _filename;
    content = _content;
  } // ctor

} // class IFileContent
