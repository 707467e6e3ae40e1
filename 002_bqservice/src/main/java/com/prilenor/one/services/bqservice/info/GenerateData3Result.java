/*
 * Bundles the outcome of a call: document info, a byte payload, descriptions of exported files and
 * a locality flag, set by the constructor or by setters.
 */
package com.prilenor.one.services.bqservice.info;

public final class GenerateData3Result
{
  private ExportedFileInfo[] mExportedFilesInfo;
  private byte[]      mDataStream;
  private boolean     mIsLocal;
  private BQYDocInfo mBQYDocInfo;

  /**
   * Default constructor.
   * 
   */
   public GenerateData3Result()
   {
    // All references start null, so after default construction callers must check getByteContent
    // and getExportedFilesInfo before use.
    mBQYDocInfo             = null;
    mExportedFilesInfo      = null;
    mDataStream             = null;
    mIsLocal                = false; 
   }
   
  /**
   * Keeps the caller's array references, so later changes the caller makes to dataStream or
   * filesInfo show through the getters.
   */
  public GenerateData3Result(  BQYDocInfo     bqyDocInfo, 
                              byte[]               dataStream,
                              ExportedFileInfo[]    filesInfo,
                              boolean             isLocal)
 {
  mBQYDocInfo             = bqyDocInfo;
  mExportedFilesInfo      = filesInfo;
  mDataStream             = dataStream;
  mIsLocal                = isLocal;
 }

  public BQYDocInfo getBQYDocInfo()
  {
    return (mBQYDocInfo);
  }
  
  public void setBQYDocInfo( BQYDocInfo bQYDocInfo )
  {
    mBQYDocInfo = bQYDocInfo;
  }  

  public ExportedFileInfo[] getExportedFilesInfo()
  {
    return (mExportedFilesInfo);
  }

  public void setExportedFilesInfo( ExportedFileInfo[] exportedFilesInfo )
  {
    mExportedFilesInfo = exportedFilesInfo;
  }

  /**
   * Returns the same array held in mDataStream, so changes the caller makes alter this result's
   * content.
   */
  public byte[] getByteContent()
  {
    return (mDataStream);
  }

  public void setByteContent( byte[] byteContent )
  {
    mDataStream  = byteContent;
  }

  public boolean isLocal()
  {
    return (mIsLocal);
  }

  public void setIsLocal( boolean isLocal )
  {
    mIsLocal = isLocal;
  }
}
