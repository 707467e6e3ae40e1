/*
 * Stores one piece of data, held either as a byte array or as a file, as a new DataContainer in
 * the caller's current folder. All constructors and refresh overloads funnel into init, which
 * validates the input and resets the option flags, so the setters take effect only if they are
 * called after the last refresh. marshal writes the fields and a tag that selects bytes or file,
 * and unmarshal reads them back, with a file arriving as a TransFile. On execute,
 * fileOnDiskOrInMemory settles which form is used before the container's initial version is set
 * and the container is created.
 */
package com.garsaza.transformer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Date;

public class StoreDataCommand
        extends RepositoryCommand
{
    /**
     * Passed as a parameter of the missing-client-filename error raised by init.
     */
    private String className = StoreDataCommand.class.getName();
    String m_name;
    String m_desc;
    MetaType m_metatype;
    byte[] m_memData;
    File m_fileData;
    boolean m_browsable;
    /**
     * The refresh overloads always pass null here, so it is non-null only when unmarshal receives
     * a value.
     */
    Date m_expiration;
    String m_clientFilename;
    /**
     * Overloads that take no rating set it to 0.
     */
    int m_pubRating;
    /**
     * Overloads that take no version name set it to null.
     */
    String m_versionName;
    boolean m_canHaveException;
    /**
     * Set only by unmarshal for the file form; when it is present, both execute and marshal use it
     * instead of m_fileData.
     */
    private TransFile m_transFile;
    /**
     * When false, execute copies a local file before storing it; marshal also places this flag
     * inside the TransFile it builds.
     */
    private boolean m_okToRename;
    /**
     * Read only when marshal builds a TransFile from m_fileData.
     */
    private boolean m_compress;
    /**
     * Wire tags that marshal writes before the payload: 0 means a TransFile follows, and 1 means a
     * length followed by raw bytes.
     */
    private static int m_file = 0;
    private static int m_mem  = 1;

    StoreDataCommand()
    {
    }

    /**
     * In the file-based constructors, the client file name defaults to the file's own name.
     */
    public StoreDataCommand(String name,
                            String desc, MetaType metatype, File filedata, boolean browsable)
                            throws BadParameterException
    {
        refresh(name, desc, metatype, filedata, browsable);
    }

    public StoreDataCommand(String name,
                            String desc, MetaType metatype, File filedata, boolean browsable,
                            String versionName)
                            throws BadParameterException
    {
        refresh(name, desc, metatype, filedata, browsable, versionName);
    }

    public StoreDataCommand(String name,
                            String desc, MetaType metatype, File filedata, boolean browsable,
                            String versionName, int pubRating)
                            throws BadParameterException
    {
        refresh(name, desc, metatype, filedata, browsable, versionName,
                pubRating);
    }

    /**
     * In the byte-array constructors, clientFilename must be non-null because there is no file to
     * take a name from.
     */
    public StoreDataCommand(String name,
                            String desc, MetaType metatype, byte[] memData,
                            boolean browsable, String clientFilename)
                            throws BadParameterException
    {
        refresh(name, desc, metatype, memData, browsable, clientFilename);
    }

    public StoreDataCommand(String name,
                            String desc, MetaType metatype, byte[] memData,
                            boolean browsable, String clientFilename,
                            String versionName)
                            throws BadParameterException
    {
        refresh(name, desc, metatype, memData, browsable, clientFilename,
                versionName);
    }

    public StoreDataCommand(String name,
                            String desc, MetaType metatype, byte[] memData,
                            boolean browsable, String clientFilename,
                            String versionName, int pubRating)
                            throws BadParameterException
    {
        refresh(name, desc, metatype, memData, browsable, clientFilename,
                versionName, pubRating);
    }

    /**
     * init resets this flag, so it must be set after the constructor or the last refresh.
     */
    public void setOkToRename(boolean value)
    {
        m_okToRename = value;
    }

    public void setCompress(boolean value)
    {
        m_compress = value;
    }

    public void setCanHaveException(boolean value)
    {
        m_canHaveException = value;
    }

    public void refresh(String name, String desc, MetaType metatype,
                        File filedata, boolean browsable, String versionName)
                        throws BadParameterException
    {
        init(name, desc, metatype, null, filedata, browsable, null, null, 0, versionName);
    }

    public void refresh(String name, String desc, MetaType metatype,
                        File filedata, boolean browsable, String versionName,
                        int pubRating)
                        throws BadParameterException
    {
        init(name, desc, metatype, null, filedata, browsable, null, null,
             pubRating, versionName);
    }

    public void refresh(String name, String desc, MetaType metatype,
                        byte[] memData, boolean browsable,
                        String clientFilename, String versionName)
                        throws BadParameterException
    {
        init(name, desc, metatype, memData, null, browsable, null,
             clientFilename, 0, versionName);
    }

    public void refresh(String name, String desc, MetaType metatype,
                        byte[] memData, boolean browsable,
                        String clientFilename, String versionName,
                        int pubRating)
                        throws BadParameterException
    {
        init(name, desc, metatype, memData, null, browsable, null,
             clientFilename, pubRating, versionName);
    }

    /**
     * Each refresh overload passes null for the unused data form and for the expiration date, and
     * 0 for the rating when none is given.
     */
    public void refresh(String name, String desc, MetaType metatype,
                        File filedata, boolean browsable)
                        throws BadParameterException
    {
        init(name, desc, metatype, null, filedata, browsable, null, null, 0,
             null);
    }

    public void refresh(String name, String desc, MetaType metatype,
                        byte[] memData, boolean browsable,
                        String clientFilename)
                        throws BadParameterException
    {
        init(name, desc, metatype, memData, null, browsable, null,
             clientFilename, 0, null);
    }

    /**
     * Throws AuthorizationException before building anything if the user cannot write to the
     * current folder. The container gets an empty keyword set, the user's identifier as a string
     * and the folder's identifier. Exactly one setInitialVersion overload runs, and the byte array
     * wins if both forms are set; create then persists the container.
     */
    public Transferable execute(CommonServices cs)
            throws TransformerException
    {
        Folder fd = cs.getFolder();
        if (!fd.canWrite(cs.getUser()))
        {
            throw new AuthorizationException("ErrorMessages", ErrorMessages.m_NO_WRITE_PERM,
                                             new String[] {
                                             fd.getName()});
        }
        Keywords kws = new Keywords();
        DataContainer newObject;
        newObject = new DataContainer(m_name,
                                      m_desc,
                                      cs.getGroup(), m_expiration,
                                      cs.getUser().getIdentifier().toString(),
                                      m_metatype, kws,
                                      cs.getFolder().getIdentifier(),
                                      m_browsable, false,
                                      false);
        // Must run before the checks below, because it can replace m_memData and m_fileData with
        // the contents of a received TransFile or with a temporary copy.
        fileOnDiskOrInMemory(cs);
        if (m_memData != null)
        {
            newObject.setInitialVersion(cs, m_versionName, m_pubRating,
                                        m_clientFilename, m_memData);
        }
        else if (m_fileData != null)
        {
            newObject.setInitialVersion(cs, m_versionName, m_pubRating,
                                        m_clientFilename, m_fileData);
        }
        newObject.setCanHaveException(m_canHaveException);
        newObject.create(cs);
        return newObject;
    }

    /**
     * When unmarshal has set m_transFile, leaves exactly one of m_memData and m_fileData
     * non-null. Otherwise the values from init stay as they are, except that the client's own
     * file (an in-process command is not marshalled) becomes a private copy unless the client
     * allowed it to be renamed, as the storage moves the file it is given.
     */
    void fileOnDiskOrInMemory(CommonServices cs)
            throws TransformerException
    {
        try
        {
            if (m_transFile != null)
            {
                if (m_transFile.isInMemory())
                {
                    m_memData = m_transFile.getData();
                    m_fileData = null;
                }
                else
                {
                    m_fileData = m_transFile.getFile();
                    m_memData = null;
                }
            }
            else if (m_fileData != null && !m_okToRename)
            {
                // The copy's File replaces the original; an IOException is logged and rethrown as
                // a TransformerException that carries its message.
                m_fileData = TRCP.copyFileToTempDirectory(m_fileData);
            }
        }
        catch (IOException e)
        {
            cs.log(e);
            throw new TransformerException(e.getMessage());
        }
    }

    /**
     * Checks run in this order: a file must be readable, and its name fills a missing
     * clientFilename; otherwise memData must be non-null; finally clientFilename must be set. For
     * example, a readable file report.csv with a null clientFilename gets clientFilename
     * report.csv, while byte data with a null clientFilename throws the no-client-filename error.
     * Fields are assigned only after every check passes, so a failed call leaves the earlier
     * values in place.
     */
    private void init(String name, String desc, MetaType metatype,
                      byte[] memData, File fileData, boolean browsable,
                      Date expiration, String clientFilename, int pubRating,
                      String versionName)
                      throws BadParameterException
    {
        if (fileData != null)
        {
            if (!fileData.canRead())
            {
                throw new BadParameterException("ErrorMessages", ErrorMessages.m_BAD_FILE,
                                                new String[] {
                                                fileData.getName()});
            }
            if (clientFilename == null)
            {
                clientFilename = fileData.getName();
            }
        }
        else if (memData == null)
        {
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_NULL_VALUE,
                                            new String[] {
                                            "memData"});
        }
        if (clientFilename == null)
        {
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_NO_CLIENTFILENAME,
                                            new Object[] {
                                            className,
                                            "init"});
        }
        m_name = name;
        m_desc = desc;
        m_metatype = metatype;
        m_memData = memData;
        m_fileData = fileData;
        m_browsable = browsable;
        m_expiration = expiration;
        m_clientFilename = clientFilename;
        m_pubRating = pubRating;
        m_versionName = versionName;
        // Every init sets the option flags back to false, which discards any earlier setter calls.
        m_okToRename = false;
        m_compress = false;
        m_canHaveException = false;
    }

    /**
     * The field order is a contract with unmarshal: name, description, metatype, browsable, client
     * file name, expiration, rating, version name, the form tag with its payload, and then
     * canHaveException.
     */
    public void marshal(TRCP s)
                                            throws Exception
    {
        super.marshal(s);
        s.sendString(m_name);
        s.sendString(m_desc);
        s.sendTransferable(m_metatype);
        s.sendboolean(m_browsable);
        s.sendString(m_clientFilename);
        s.sendDate(m_expiration);
        s.sendinteger(m_pubRating);
        s.sendString(m_versionName);
        if (m_memData != null)
        {
            // Byte form: the tag, then the length, then the bytes, which receiveMemData reads back
            // in chunks.
            s.sendinteger(m_mem);
            s.sendinteger(m_memData.length);
            s.sendBytes(m_memData, m_memData.length);
        }
        else
        {
            s.sendinteger(m_file);
            // A TransFile that was already received is passed on unchanged; otherwise a new one is
            // built from the local file with the compress and rename flags.
            if (m_transFile != null)
            {
                s.sendTransferableWithoutHeader(m_transFile);
            }
            else
            {
                TransFile t = new TransFile(m_fileData, m_compress, m_okToRename, false);
                s.sendTransferableWithoutHeader(t);
            }
        }
        s.sendboolean(m_canHaveException);
    }

    /**
     * Reads in the same order that marshal writes. Any tag other than 1 is treated as the file
     * form.
     */
    public void unmarshal(TRCP s,
                                              File tempdir)
                                              throws Exception
    {
        super.unmarshal(s, tempdir);
        m_name = s.receiveString();
        m_desc = s.receiveString();
        m_metatype = (MetaType) s.receiveTransferable(tempdir);
        m_browsable = s.receiveboolean();
        m_clientFilename = s.receiveString();
        m_expiration = s.receiveDate();
        m_pubRating = s.receiveinteger();
        m_versionName = s.receiveString();
        int memVsFiles = s.receiveinteger();
        // Cleared on both paths; for the file form, fileOnDiskOrInMemory later restores it from
        // m_transFile.
        m_fileData = null;
        if (memVsFiles == m_mem)
        {
            m_memData = receiveMemData(s);
        }
        else
        {
            m_transFile = (TransFile) s.receiveTransferableWithoutHeader(
                    tempdir);
            m_memData = null;
        }
        m_canHaveException = s.receiveboolean();
    }

    /**
     * Rejects a negative length, then reads through a buffer of at most 8192 bytes, so a large
     * declared length is not allocated all at once up front. For example, 20000 bytes arrive as
     * reads of 8192, 8192 and 3616. A length of 0 makes a zero-size buffer, skips the loop and
     * returns an empty array.
     */
    private static byte[] receiveMemData(TRCP s) throws Exception
    {
        int length = s.receiveinteger();
        if (length < 0)
        {
            throw new IOException("Invalid data length: " + length);
        }
        byte[] buf = new byte[Math.min(length, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(buf.length);
        int remaining = length;
        while (remaining > 0)
        {
            int n = Math.min(remaining, buf.length);
            s.receiveBytes(buf, n);
            out.write(buf, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * Prints the descriptive fields and the exception flag; neither the data bytes nor the file is
     * printed.
     */
    public void print(int indent)
    {
        super.print(indent);
        Transferable.printLine(indent, "Name:", m_name);
        Transferable.printLine(indent, "Description:", m_desc);
        Transferable.printLine(indent, "m_clientFilename:", m_clientFilename);
        Transferable.printTransferable(indent + 1, m_metatype,
                                       "m_metatype");
        printObject(indent, "Expiration date:", m_expiration);
        Transferable.printLine(indent, "m_versionName:", m_versionName);
        printObject(indent, "m_canHaveException:", new Boolean(
                m_canHaveException));
    }

    /**
     * The no-argument form does no work and returns null; storing happens in
     * execute(CommonServices).
     */
    public Transferable execute()
            throws TransformerException
    {
        return null;
    }
}
