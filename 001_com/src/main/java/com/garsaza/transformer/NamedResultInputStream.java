package com.garsaza.transformer;

import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.utils.OSType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *
 * A named ResultInputStream.
 *
 */

public class NamedResultInputStream extends ResultInputStream
{
  /**
   * A result stream that also carries the file name it will be published under, plus an optional
   * version number.
   */
  private String m_filename;
  private int    m_version_number;

  /**
   * Leaves m_filename null and the version at 0 rather than -1. unmarshal sets both fields.
   */
  NamedResultInputStream() {}

  NamedResultInputStream(String filename, File file)
    throws TransformerException
  {
    this(filename, file, false);
  }

  NamedResultInputStream(String filename, File file, boolean ok_to_rename)
    throws TransformerException
  {
    super(file);

    m_filename = filename;
    // -1 means no version has been set, as getVersionNumber documents.
    m_version_number = -1;
    setOkToRename(ok_to_rename);
  }

   /**
   *
   * Close the underlying file and move it to the given directory under
   * this stream's name.
   *
   * @param directory The target directory.
   * @return The named file.
   *
   */

  public File getNamedFile(String directory)
    throws TransformerException
  {
    File old_file = super.getFile();
    File new_file = new File(directory, m_filename);

    try
    {
      // The name is checked before the stream is closed, so a rejected name leaves the stream
      // open. Because canonical paths are compared, a name such as "../x" is rejected.
      if (!isInside(new File(directory, "."), new_file))
        throw new TransformerException("ErrorMessages",
                                       ErrorMessages.m_FILE_RENAME_ERROR,
                                       new String[] { m_filename });
    }
    catch (IOException ioe)
    {
      throw new TransformerException(ioe.getMessage());
    }

    // close reports problems as a returned message instead of throwing. A non-null message is only
    // printed.
    String msg = super.close();

    if (msg != null)
      System.out.println("Message from closing file:" + msg);

    // When the move fails, NT falls back to copying the file, and the source file is left in
    // place. Every other OS throws.
    if (!SimpleUtility.moveFile(old_file, new_file, Debug.DEBUG_FLAG))
    {
      if (!OSType.isNT())
        throw new TransformerException("ErrorMessages",
                                       ErrorMessages.m_FILE_RENAME_ERROR,
                                       new String[] { m_filename });
      else
      {
          System.out.println("Warning: Unable to rename "+
                             old_file.toString()+" to "+
                             new_file.toString());
        // On NT, rather than returning an exception, return a
              // copy of the file.
              copyFile(old_file, new_file);
      }
    }

    return new_file;
  }


  /**
   * Same as getNamedFile(directory), but the file is stored under the given name; the stream's
   * own name is kept.
   */
  public File getNamedFile(String directory, String name)
    throws TransformerException
  {
    String filename = m_filename;
    m_filename = name;
    try
    {
      return getNamedFile(directory);
    }
    finally
    {
      m_filename = filename;
    }
  }

  private static boolean isInside(File base, File target)
    throws IOException
  {
    String base_path = base.getCanonicalPath();

    // The trailing separator stops a base of "/data/out" from accepting "/data/output/x".
    if (!base_path.endsWith(File.separator))
      base_path += File.separator;

    return target.getCanonicalPath().startsWith(base_path);
  }


  /**
   *
   * Return the name of the file.
   *
   * @return The name of the file.
   *
   */

  public String getName()
  {
    return m_filename;
  }


  /**
   *
   * Get the version number of the File.
   * A value of -1 means no version number has been set.
   *
   * @return The version number.
   *
   */

  int getVersionNumber()
  {
    return m_version_number;
  }


  /**
   *
   * Set the Version number of the File.
   *
   * @param version_number The version number of the File.
   *
   */

  void setVersionNumber(int version_number)
  {
    m_version_number = version_number;
  }

    /**
     *
     * Copy the file.
     *
     */

    private void copyFile(File from_file, File to_file)
        throws TransformerException
    {
        FileInputStream  to_read  = null;
        FileOutputStream to_write = null;

        try
    {
      to_read  = new FileInputStream(from_file);
      to_write = new FileOutputStream(to_file);

            int bval;

            // Copies one byte per read and write call, with no buffering.
            while ((bval = to_read.read()) >= 0)
                to_write.write(bval);
        }
        catch (FileNotFoundException fne)
    {
      throw new TransformerException(fne.getMessage());
        }
        catch (IOException ioe)
    {
      throw new TransformerException(ioe.getMessage());
        }
        finally
        {
            // Both streams are closed here whether or not the copy succeeded.
            try
      {
          if (to_read  != null) to_read.close();
          if (to_write != null) to_write.close();
        }
            catch (IOException ioe)
      {
          throw new TransformerException(ioe.getMessage());
        }
        }
    }

/**
 *
 * marshal this object
 *
 */

public void marshal(TRCP trcp)
  throws Exception
{
  // The field order must match unmarshal: superclass fields first, then the file name, then the
  // version number.
  super.marshal(trcp);

  trcp.sendString(m_filename);
  trcp.sendinteger(m_version_number);
  return;
}

/**
 *
 * unmarshal this object
 *
 */

public void unmarshal(TRCP trcp, File dir)
  throws Exception
{
  super.unmarshal(trcp, dir);

  m_filename       = trcp.receiveString();
  m_version_number = trcp.receiveinteger();
  return;
}


  public void print (int indent)
  {
    super.print(indent);
    Transferable.printLine(indent, "m_filename", m_filename);
    printObject(indent, "m_version_number", new Integer (m_version_number));
  }
}
