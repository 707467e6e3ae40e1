/*
 * Loads a whole file into memory and passes its text to a StringSubstituter, which applies the
 * placeholder values registered through substitute. The order of calls is fixed: open a file
 * through a constructor or refresh, register values, then call one resolve method. Calling refresh
 * discards the earlier values along with the old stream. Each resolve reads the stream to its end
 * and closes it, so resolving a second time needs another refresh first.
 */
package com.garsaza.transformer.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 *
 * <p>Title: FileSubstituter.java</p>
 *
 * <p>Description: Class reads the input file,
 * stores the input stream and then places values
 * in the in memory file image and returns the
 * updated string buffer</p>
 */
public class FileSubstituter
{
	/**
	 * Both fields stay null after the no-argument constructor, so substitute and resolve throw
	 * NullPointerException until refresh has been called.
	 */
	private StringSubstituter m_ss;
    private FileInputStream   m_fis;

	/**
	 * Chunk size in chars for the encoded read, and also the starting capacity of its buffer.
	 */
	private static final int FILE_BUFFER_SIZE = 1024;

  /**
   *	CTOR
   * @param  fileName String
   * @throws FileNotFoundException
   */
  public FileSubstituter(String fileName) throws FileNotFoundException
  {
	refresh(fileName);
  }

  /**
   *  CTOR
   * @param  file File
   * @throws FileNotFoundException
   */
    public FileSubstituter(File file) throws FileNotFoundException
    {
        refresh(file);
    }

  public FileSubstituter()
  { }

  /**
   * Opens the named file and resets the substitutions.
   * @param  fileName String
   * @throws FileNotFoundException
   */
  public void refresh(String fileName) throws FileNotFoundException
  {
	// The new substituter comes before the stream is opened, so a missing file still leaves an
	// empty substituter in place.
	m_ss = new StringSubstituter();
    m_fis = new FileInputStream(fileName);
  }


  /**
   * Opens the given file and resets the substitutions.
   * @param  file File
   * @throws FileNotFoundException
   */
    public void refresh(File file) throws FileNotFoundException
    {
        m_ss = new StringSubstituter();
        m_fis = new FileInputStream(file);
    }

  /**
   * Registers a value for a place holder.
   * @param  placeHolder String
   * @param  object String
   */
  public void substitute(String placeHolder, String object)
  {
	m_ss.substitute(placeHolder, object);
  }


  /**
   * Reads the file byte by byte and returns it with the substitutions applied.
   * @throws IOException
   * @return String
   */
    public String resolve() throws IOException
    {
        StringBuffer buffer = new StringBuffer();
        int          tmp    = m_fis.read();
        while( tmp != -1 )
        {
            // Each byte becomes one char in the range 0 to 255, so no character decoding happens
            // here. The bytes of a multi-byte character end up as separate chars; resolve(String)
            // decodes them properly.
            buffer.append((char)tmp);
            tmp = m_fis.read();
        }
        m_fis.close();
        // The substituter is reloaded with the file text just before resolving, which is why
        // substitute may be called before the file has been read.
        m_ss.refresh(buffer.toString());
        return m_ss.resolve();
    }

    /**
    * Reads the file in the given encoding and returns it with the substitutions applied.
    * @param  encoding String
    * @throws IOException
    * @return String
    */
   public  String resolve(String encoding) throws IOException
   {
       InputStreamReader inputStreamReader = new InputStreamReader(m_fis, encoding);
       StringBuffer buffer = new StringBuffer(FILE_BUFFER_SIZE);
       char[] cbuf = new char[FILE_BUFFER_SIZE];
       while(true){
         // Reads up to 1024 chars at a time and stops as soon as read reports no chars, which
         // happens at end of stream.
         int  tmp    = inputStreamReader.read(cbuf,0,FILE_BUFFER_SIZE);
         if (tmp > 0)
            buffer.append(cbuf,0,tmp);
         else
           break;
       }
       // Closing the reader also closes m_fis.
       inputStreamReader.close();
       String fileStr = buffer.toString();
       m_ss.refresh(fileStr);
       return m_ss.resolve();
   }



  /**
   * Returns the underlying string substituter.
   * @return StringSubstituter
   */
  public StringSubstituter getStringSubstituter()
  {
	return m_ss;
  }


  /**
   *
   * @param  args String[]
   */
  public static void main(String[] args)
  {
    try
	{
      // The file name is resolved against the working directory, and the output is printed after
      // decoding the file as UTF-8.
      FileSubstituter fs = new FileSubstituter("abcabc");
      fs.substitute("a", "!!!");
      fs.substitute("b", "222");
      fs.substitute("c", "333");
      System.out.println( fs.resolve("UTF-8"));
    }
    catch(Throwable t)
	{
      t.printStackTrace();
    }
  }

}
