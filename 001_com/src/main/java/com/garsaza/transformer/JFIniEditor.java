/*
 * Copies an ini file into one or two new files, a .sqr variant and a .sqrp variant, adjusted for
 * SQR and SQRP programs. Callers construct it with the source path and whether the target is NT,
 * set directories through setSQRValues and setSQRPValues, then call writeFiles with a mode
 * constant; the generated names are read afterwards through the getters. writeFiles streams the
 * source line by line and drops existing SQRDIR and BRIO_HOME lines. On NT it writes fresh values
 * after the Environment:Common heading. When one is required and missing, it appends a PDF font
 * section to the SQRP file.
 */
package com.garsaza.transformer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
* Helper class that writes SQR and SQRP variants of an ini file.
*/
class JFIniEditor
{

  /**
   * Mode values for writeFiles, choosing which of the two variants to write.
   */
  static final int SQRP_INI_ONLY = 0;
  static final int SQR_INI_ONLY = 1;
  static final int SQR_AND_SQRP_INI = 2;

  /**
   * Read once at class load from the jfdebug system property.
   */
  private static boolean m_debug = false;
  private String m_iniFilename;
  private boolean m_isNT;
  private boolean m_requiresPDFSection;
  /**
   * Null until the setters run; on NT these values are written verbatim after SQRDIR= and
   * BRIO_HOME=, so they must be set before writeFiles.
   */
  private String m_SqrBinDirectory;
  private String m_SqrpBinDirectory;
  private String m_BrioHomeDirectory;
  /**
   * Filled only by writeFiles, and stays null for a variant the chosen mode skipped.
   */
  private String m_sqrIniFilename;
  private String m_sqrpIniFilename;
  private CommonServices m_cs;

  private static final String pdfSectionName = "PDF Fonts";
  private static final String commonSectionName = "Environment:Common";

  private static final String pdfFontSectionFilename = "PDFFontSection.ini";

  static
  {
    m_debug = Boolean.valueOf(System.getProperty("jfdebug","false")).booleanValue();
  }


  /**
  * Constructor
  * @param iniFilename - fully qualified path to the original ini filename
  * @param isNT - True if the destination server is NT
  */
  JFIniEditor(String iniFilename, boolean isNT)
  {
    m_iniFilename = iniFilename;
    m_isNT = isNT;
    m_requiresPDFSection = false;
    m_SqrBinDirectory = null;
    m_SqrpBinDirectory = null;
    m_BrioHomeDirectory = null;
  }

  /**
   * The home directory is set only here but is written into both variants, so the SQR file's
   * BRIO_HOME also depends on this call.
   */
  void setSQRPValues( String sqrpBinDirectory,
                      String homeDirectory,
                      boolean requiresPDFSection)
  {
    m_SqrpBinDirectory = sqrpBinDirectory;
    m_requiresPDFSection = requiresPDFSection;
    m_BrioHomeDirectory = homeDirectory;
  }

  void setSQRValues( String sqrBinDirectory)
  {
    m_SqrBinDirectory = sqrBinDirectory;
  }

  String getSQRPIniFilename()
  {
    return m_sqrpIniFilename;
  }

  String getSQRIniFilename()
  {
    return m_sqrIniFilename;
  }

  /**
  * Writes out a Ini file based on the file pointed to by m_iniFilename
  * and the information in the DataMember variables for SQR and SQRP
  * programs.
  *
  * @throws IniEditorException
  */
  void writeFiles(int mode)
    throws IniEditorException
  {
    boolean inCommonSection = false;
    BufferedReader pdfFileReader = null;
    // The source is opened before any writer, so a missing source file fails before either output
    // file is created.
    BufferedReader iniFileReader = createReader(m_iniFilename);
    PrintWriter sqrIniWriter = null;
    PrintWriter sqrpIniWriter = null;
    boolean inPDFSection = false;
    boolean writeSQRPFile = false;
    boolean writeSQRFile = false;

    if (mode==SQR_INI_ONLY || mode==SQR_AND_SQRP_INI)
    {
      writeSQRFile = true;
      // getUniqueFilename appends X until the name is unused; e.g. if a.ini.sqr exists the output
      // becomes a.ini.sqrX.
      m_sqrIniFilename = getUniqueFilename(m_iniFilename + ".sqr");
      sqrIniWriter = createWriter(m_sqrIniFilename);
    }

    if (mode==SQRP_INI_ONLY || mode==SQR_AND_SQRP_INI)
    {
      writeSQRPFile = true;
      m_sqrpIniFilename = getUniqueFilename(m_iniFilename + ".sqrp");
      sqrpIniWriter = createWriter(m_sqrpIniFilename);
    }

    try
    {
      String line = iniFileReader.readLine();

      while (line!=null)
      {
        // Every line is trimmed before it is tested and written, so indentation in the source is
        // not kept in the outputs.
        String tline = line.trim();

        if (tline.startsWith("["))
        {
          // A section heading

          // Note - once the PDF section has been found, it stays found.
          inPDFSection = (inPDFSection ||
          (tline.indexOf(pdfSectionName,1)!=-1));
          // Searching from index 1 skips the opening bracket; unlike the PDF flag, this flag is
          // recomputed at every heading.
          inCommonSection = (tline.indexOf(commonSectionName,1)!=-1);

          if (writeSQRFile)
          {
            sqrIniWriter.println(tline);
          }
          if (writeSQRPFile)
          {
            sqrpIniWriter.println(tline);
          }

          // New SQRDIR and BRIO_HOME lines go right after the common heading, and the source's own
          // lines with those prefixes are dropped below.
          if (inCommonSection && m_isNT)
          {
            if (writeSQRFile)
            {
              sqrIniWriter.println("SQRDIR="+m_SqrBinDirectory);
              sqrIniWriter.println("BRIO_HOME=" + m_BrioHomeDirectory);
            }
            if (writeSQRPFile)
            {
              sqrpIniWriter.println("SQRDIR="+m_SqrpBinDirectory);
              sqrpIniWriter.println("BRIO_HOME=" + m_BrioHomeDirectory);
            }
          }
        }
        else
        {
          // Not a section heading
          if (!tline.startsWith("SQRDIR") && !tline.startsWith("BRIO_HOME"))
          {
            if (writeSQRFile)
            {
              sqrIniWriter.println(tline);
            }

            if (writeSQRPFile)
            {
              sqrpIniWriter.println(tline);
            }
          }
        }
        line = iniFileReader.readLine();
      }

      // Write out font section if required
      if (m_requiresPDFSection && !inPDFSection && writeSQRPFile)
      {
        pdfFileReader =
          createReader(m_SqrpBinDirectory +
                         File.separator + pdfFontSectionFilename);

        String pdfLine = pdfFileReader.readLine();
        while (pdfLine != null)
        {
          sqrpIniWriter.println(pdfLine);
          pdfLine = pdfFileReader.readLine();
        }
      }
    }
    catch (IOException ioe)
    {
      // Any read failure maps to the same ini read error; output files already created stay on
      // disk.
      throw new IniEditorException("ErrorMessages",ErrorMessages.m_INI_FILE_READ_ERROR);
    }
    finally
    {
      if (iniFileReader != null)
      {
        closeReader(iniFileReader);
      }

      if (pdfFileReader != null)
      {
        closeReader(pdfFileReader);
      }

      if (sqrIniWriter != null)
      {
        closeWriter( sqrIniWriter );
      }

      if (sqrpIniWriter != null)
      {
        closeWriter( sqrpIniWriter );
      }
    }
  }

  private BufferedReader createReader(String filename)
    throws IniEditorException
  {
    BufferedReader reader = null;
    try
    {
      reader = new BufferedReader(new FileReader(filename));
    }
    catch (FileNotFoundException fnfe)
    {
      throw new IniEditorException("ErrorMessages",ErrorMessages.m_INI_FILE_READ_ERROR);
    }
    return reader;
  }

  private void closeReader(BufferedReader pdfFileReader)
    throws IniEditorException
  {
    try
    {
      pdfFileReader.close();
    }
    catch (IOException ioe)
    {
      throw new IniEditorException("ErrorMessages",ErrorMessages.m_INI_FILE_CLOSE_ERROR);
    }
  }

  private String getUniqueFilename(String basename)
    throws IniEditorException
  {
    // Tries the base name first and then keeps appending X until no file of that name exists.
    String filename = new String(basename);
    File testFile  = new File(filename);

    // Loop until we find a unique filename to use
    while (testFile.exists())
    {
      filename += "X";
      testFile = new File(filename);
    }

    return filename;
  }

  private PrintWriter createWriter(String iniFilename)
    throws IniEditorException
  {
    PrintWriter pw = null;
    try
    {
      pw = new PrintWriter (new BufferedWriter
                            (new FileWriter(iniFilename)));
    }
    catch (IOException ioe)
    {
      throw new IniEditorException("ErrorMessages",ErrorMessages.m_OUTPUT_FILE_OPEN_ERROR);
    }

    // checkError flushes the new writer and reports any error recorded while opening it.
    if (pw.checkError())
    {
      throw new IniEditorException("ErrorMessages",ErrorMessages.m_OUTPUT_FILE_OPEN_ERROR);
    }

    return pw;
  }

  private void closeWriter( PrintWriter pw )
    throws IniEditorException
  {
    // PrintWriter records I/O errors in a flag instead of throwing, so checking after close
    // reports failures from any earlier println or the final flush.
    pw.close();
    if (pw.checkError())
    {
      throw new IniEditorException("ErrorMessages",ErrorMessages.m_OUTPUT_FILE_CLOSE_ERROR);
    }
  }



  /**
   * Test driver that runs one NT editor and one non-NT editor on the same source, each writing
   * both variants.
   */
  public static void main(String[] args)
  {
    String filename = "d:\\com\\sqribe\\transformer\\test2.ini";
    JFIniEditor editor = new JFIniEditor(filename, true);
    JFIniEditor editor2 = new JFIniEditor(filename, false);
    editor.setSQRValues("d:\\BrioOne\\BrioPortal\\server\\JF_pike\\sqrp\\binw");
    editor.setSQRPValues("d:\\BrioOne\\BrioPortal\\server\\JF_pike\\sqrp\\binw",
                         "e:\\BrioOne",
                         true);
    editor2.setSQRValues("/home/user1/BrioOne/BrioPortal/server/JF_lobster/sqrp/bin");
    editor2.setSQRPValues("/home/user1/BrioOne/BrioPortal/server/JF_lobster/sqrp/bin",
                          "/home/user1/BrioOne",
                          false);

    try
    {
      editor.writeFiles(SQR_AND_SQRP_INI);
      editor2.writeFiles(SQR_AND_SQRP_INI);
    }
    catch (IniEditorException iee)
    {
      iee.printStackTrace();
    }
  }
}
