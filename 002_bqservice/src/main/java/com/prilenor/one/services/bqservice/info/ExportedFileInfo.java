package com.prilenor.one.services.bqservice.info;

/**
 *
 * Information about a single exported file
 *
 *
 */
public final class ExportedFileInfo
{
  /**
   * The fields are package-private, so classes in this package can read and change them without
   * the getters.
   */
  String m_filePathInBI = null; // file path in BusinessInsight Server
  String m_fileName = null; // exported file name
  ExportedFileTypeEnum  m_fileTypeEnum;

  /**
   * Constructs an ExportedFileInfo instance.
   *
   * @param fileName file name
   * @param filePathInBI path on the BusinessInsight Server
   * @param fileTypeEnum ExportedFileTypeEnum enum
   *
   */
  public ExportedFileInfo (String fileName, String filePathInBI, ExportedFileTypeEnum fileTypeEnum  )
  {
    // Stores the arguments as given, with no copy and no null check.
    m_fileName = fileName;
    m_filePathInBI = filePathInBI;
    m_fileTypeEnum = fileTypeEnum;
  }

  /**
   * Gets the file full path name on BISE
   * @return String - file full path on BISE
   */
  public String getFilePathOnBISide()
  {
    return m_filePathInBI ;
  }   // getFilePathOnBISide

  /**
   * Gets the export file name. e.g.: myName.htm
   * @return String - file name
   */
  public String getFileName()
  {
    return m_fileName ;
  }   // getFileName

  public int getFileType()
  {
    // Throws NullPointerException if fileTypeEnum was null. Returns -1 for NOT_DEFINED.
    return m_fileTypeEnum.value();
  }   // getFileType

}   // ExportedFileInfo
