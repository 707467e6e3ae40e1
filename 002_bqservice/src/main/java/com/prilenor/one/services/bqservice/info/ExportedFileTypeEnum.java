/*
 * Represents the type of an exported file as one of four shared instances and converts incoming
 * IExportedFileTypeEnum values into them.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.services.bqservice.idl.IExportedFileTypeEnum;

public class ExportedFileTypeEnum
{
  private int mValue;
  /**
   * Code -1 marks an unrecognized type, separate from the file type codes 0 to 2.
   */
  private static final int _NOT_DEFINED     = -1;
  private static final int _DIALOG_FILE_TYPE     = 0;
  private static final int _SECTION_FILE_TYPE    = 1;
  private static final int _RESOURCE_FILE_TYPE   = 2;

  public static final ExportedFileTypeEnum NOT_DEFINED     = new ExportedFileTypeEnum( _NOT_DEFINED );
  public static final ExportedFileTypeEnum SECTION_FILE_TYPE = new ExportedFileTypeEnum( _SECTION_FILE_TYPE );
  public static final ExportedFileTypeEnum DIALOG_FILE_TYPE = new ExportedFileTypeEnum( _DIALOG_FILE_TYPE );
  public static final ExportedFileTypeEnum RESOURCE_FILE_TYPE = new ExportedFileTypeEnum( _RESOURCE_FILE_TYPE );

  private ExportedFileTypeEnum( int value )
  {
    mValue = value;
  }

  /**
   * ExportedFileInfo.getFileType exposes this code, so a converted unknown type reports -1.
   */
  public int value()
  {
    return ( mValue );
  }

  /**
   * Matches by reference with ==, so only the exact IExportedFileTypeEnum constants are
   * recognized; any other object yields NOT_DEFINED, whose value() is -1.
   */
  public static ExportedFileTypeEnum convert( IExportedFileTypeEnum iefte )
  {
    if (iefte == IExportedFileTypeEnum.EXPORTEDFILE_TYPE_DIALOG)
    {
    	return DIALOG_FILE_TYPE;
    }
    else if (iefte == IExportedFileTypeEnum.EXPORTEDFILE_TYPE_SECTION)
    {
    	return SECTION_FILE_TYPE;
    }
    else if (iefte == IExportedFileTypeEnum.EXPORTEDFILE_TYPE_RESOURCE)
    {
    	return RESOURCE_FILE_TYPE;
    }
    else
    {
    	return NOT_DEFINED;
    }
  }
}
