/*
 * Wraps an output-file struct (IBQYOutputFileInfo) that records where query output goes. It holds
 * a directory path kept as a UUID string, a directory alias, and an FTP address, user and
 * password, the password stored as IEncryptedText. The setters turn null into empty values so the
 * getters return non-null data, and they mark nothing modified. encrypt and decrypt replace only
 * the password through the given Encryptor, and print writes every field except the password.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.BQYOutputFileLocation;
import com.prilenor.one.services.publisher.EncryptionCallback;
import com.prilenor.one.services.publisher.Encryptor;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IBQYOutputFileInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.OutputDirectoryPhysicalResource;

public class BQYOutputFileLocationInfo
    extends BusinessObjectInfo
    implements BQYOutputFileLocation, PublisherConst, EncryptionCallback
{
    /**
     * This is the struct itself, not a copy; every accessor reads or writes its fields directly.
     */
    private IBQYOutputFileInfo m_output;
    private static Log log = Log.getLog(BQYOutputFileLocationInfo.class);

    public BQYOutputFileLocationInfo()
    {
        this(createIBQYOutputFileInfo());
    }

    public BQYOutputFileLocationInfo(IBQYOutputFileInfo output)
    {
        // Every constructor chains here, so the base business-object ID is the null UUID for each
        // instance.
        super(PublisherConst.NULL_UUID);
        m_output = output;
    }

    public BQYOutputFileLocationInfo(OutputDirectoryPhysicalResource odpr)
    {
        this(createIBQYOutputFileInfo());
        // A null resource leaves the empty defaults; otherwise the output directory becomes the
        // alias, and the host name, password and user name fill the FTP fields.
        if(odpr != null)
        {
            setDirectoryAlias(odpr.getOutputDir());
            setFTPAddress(odpr.getHostName());
            setFTPPassword(odpr.getPassword());
            setFTPUser(odpr.getUsername());
        }
    }

    public IBQYOutputFileInfo getIBQYOutputFileInfo()
    {
        return m_output;
    }

    ////////////////////////////////
    // start BQYOutputFileLoc methods /
    ////////////////////////////////
    public void setDirectoryPath(Uuid path)
    {
        // Null stores a fixed UUID string instead of null, so getDirectoryPath has a UUID string
        // to parse.
        getIBQYOutputFileInfo().path = SimpleUtility.equals(path, null)
                                       ? "00000000-0000-0000-0000000000000000"
                                       : path.toString();
    }

    public Uuid getDirectoryPath()
    {
        // A new Uuid is parsed from the stored string on every call.
        return new Uuid(getIBQYOutputFileInfo().path);

    }

    public void setDirectoryAlias(String alias)
    {
        getIBQYOutputFileInfo().alias = SimpleUtility.equals(alias, null)
                                        ? ""
                                        : alias;
    }

    public String getDirectoryAlias()
    {
        return getIBQYOutputFileInfo().alias;

    }

    public void setFTPAddress(String ftpaddress)
    {
        getIBQYOutputFileInfo().ftpaddr = SimpleUtility.equals(ftpaddress, null)
                                          ? ""
                                          : ftpaddress;

    }

    public String getFTPAddress()
    {
        return getIBQYOutputFileInfo().ftpaddr;

    }

    public void setFTPUser(String user)
    {
        getIBQYOutputFileInfo().ftpuser = SimpleUtility.equals(user, null)
                                          ? ""
                                          : user;

    }

    public String getFTPUser()
    {
        return getIBQYOutputFileInfo().ftpuser;

    }

    public void setFTPPassword(String password)
    {
        // Null becomes the shared empty encrypted text; any other password is wrapped in a new
        // IEncryptedText with its flag set to false.
        getIBQYOutputFileInfo().ftppwd = SimpleUtility.equals(password, null)
                                         ? PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT
                                         : new IEncryptedText(false, password);

    }

    public String getFTPPassword()
    {
        IEncryptedText text = getIBQYOutputFileInfo().ftppwd;
        // Returns the text field as stored, so after encrypt it holds whatever the Encryptor
        // returned, not the plain password.
        return text.text;

    }

    public void encrypt(Encryptor encryptor)
        throws BaseException
    {
        // Replaces the password with the Encryptor's result and touches no other field; decrypt
        // below reverses it the same way.
        getIBQYOutputFileInfo().ftppwd = encryptor.encryptText(getIBQYOutputFileInfo().ftppwd);
    }

    public void decrypt(Encryptor encryptor)
        throws BaseException
    {
        getIBQYOutputFileInfo().ftppwd = encryptor.decryptText(getIBQYOutputFileInfo().ftppwd);
    }

    ////////////////////////////////
    // end BQYOutputFileLoc methods   /
    ////////////////////////////////

    public void print(StringBuffer sb, int indentDepth)
    {
        // A failing getter is logged and ends the dump early; lines already added stay in sb.
        try
        {
            PrintUtility.addLine(sb, indentDepth, "directory alias", getDirectoryAlias());
            PrintUtility.addLine(sb, indentDepth, "directory path", getDirectoryPath());
            PrintUtility.addLine(sb, indentDepth, "ftp address", getFTPAddress());
            // the password itself is never written to the dump
            PrintUtility.addLine(sb, indentDepth, "ftp password", "********");
            PrintUtility.addLine(sb, indentDepth, "ftp user", getFTPUser());
        }
        catch(Throwable ex)
        {
            log.error(ex);
        }
    }

    public static BQYOutputFileLocationInfo convert(IBQYOutputFileInfo bofi)
    {
        // Wraps bofi itself without copying it, so later setters change the caller's struct.
        return new BQYOutputFileLocationInfo(bofi);

    }

    static public IBQYOutputFileInfo createIBQYOutputFileInfo()
    {
        // The empty defaults are the null UUID string as the path, an empty alias, address and
        // user, and the shared empty encrypted password.
        return new IBQYOutputFileInfo(PublisherConst.NULL_UUID.toString(),
                "", "", "", PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT);
    }
}
