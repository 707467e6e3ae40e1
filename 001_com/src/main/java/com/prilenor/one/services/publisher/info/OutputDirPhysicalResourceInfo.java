/*
 * Wraps an IOutputDirPhysicalResourceInfo record, which holds an output directory, FTP settings,
 * user name and password, and gives it typed getters and setters. The record's nested
 * physicalResourceInfo goes to the base class, and every accessor here reads or writes fields of
 * the wrapped record. String setters store null as an empty string. The password is kept as
 * IEncryptedText, which encrypt and decrypt replace through an Encryptor. convert() hands the
 * record to an IPortalObject, and print writes the fields with the password masked.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.services.publisher.EncryptionCallback;
import com.prilenor.one.services.publisher.Encryptor;
import com.prilenor.one.services.publisher.OutputDirPhysicalResource;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IOutputDirPhysicalResourceInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;
import com.prilenor.one.utils.SimpleUtility;

public class OutputDirPhysicalResourceInfo
        extends PhysicalResourceInfo
        implements OutputDirPhysicalResource, ConvertableToPortalObject,
        EncryptionCallback
{

    /**
     * The single backing record; all getters, setters, convert() and encrypt/decrypt go through
     * it, so changes made by setters are seen by every later read.
     */
    private IOutputDirPhysicalResourceInfo m_outputDir;

    public OutputDirPhysicalResourceInfo()
    {
        // Builds a default record with NULL_UUID as id and the fixed name
        // "OutputDirPhysicalResourceInfo".
        this(createIOutputDirPhysicalResourceInfo());
    }

    public OutputDirPhysicalResourceInfo(IOutputDirPhysicalResourceInfo outputDir)
    {
        // Reads outputDir.physicalResourceInfo before anything else, so a null outputDir fails
        // here with a NullPointerException.
        super(outputDir.physicalResourceInfo);
        m_outputDir = outputDir;
    }

    public OutputDirPhysicalResourceInfo(Uuid id, String name)
    {
        this(createIOutputDirPhysicalResourceInfo(id, name));
    }

    public IOutputDirPhysicalResourceInfo getIOutputDirPhysicalResourceInfo()
    {
        return m_outputDir;
    }

    public static OutputDirPhysicalResourceInfo convert(IOutputDirPhysicalResourceInfo toConvert)
    {
        // Stores the given record itself as the backing record, so this wrapper's setters write
        // into the caller's record.
        return new OutputDirPhysicalResourceInfo(toConvert);
    }

    public IPortalObject convert()
    {
        IPortalObject result = new IPortalObject();
        // Selects the outputDirInfo branch of the new portal object and passes it this wrapper's
        // record.
        result.outputDirInfo(getIOutputDirPhysicalResourceInfo());
        return result;
    }

    public void print(StringBuffer toBuffer, int indentCount)
    {
        super.print(toBuffer, indentCount);
        PrintUtility.addLine(toBuffer, indentCount, "outputDir", getOutputDir());
        PrintUtility.addLine(toBuffer, indentCount, "isFTP", new Boolean(isFTP()));
        PrintUtility.addLine(toBuffer, indentCount, "FtpHost", getFtpHostname());
        PrintUtility.addLine(toBuffer, indentCount, "FtpPort", new Integer(getFtpPort()));
        PrintUtility.addLine(toBuffer, indentCount, "username", getUserName());
        // Prints an empty value for an empty password and "********" for any other, so the
        // password text never reaches the buffer.
        PrintUtility.addLine(toBuffer, indentCount, "password", SimpleUtility.equals(getPassword(), "") ? "" : "********");
    }

    public static IOutputDirPhysicalResourceInfo createIOutputDirPhysicalResourceInfo()
    {
        return createIOutputDirPhysicalResourceInfo(PublisherConst.NULL_UUID, "OutputDirPhysicalResourceInfo");
    }

    public static IOutputDirPhysicalResourceInfo createIOutputDirPhysicalResourceInfo(Uuid id, String name)
    {
        // Default record: empty strings, FTP off, port -1, and the shared
        // PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT as password.
        return new IOutputDirPhysicalResourceInfo(PhysicalResourceInfo.createIPhysicalResourceInfo(id, name), "", false, "", -1, "", PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT);
    }

    // OutputDirPhysicalResource implementations

    public String getOutputDir()
    {
        return getIOutputDirPhysicalResourceInfo().outputDir;
    }

    public void setOutputDir(String outputDir)
    {
        // Null is stored as an empty string, so after this setter the getter returns "" rather
        // than null; the same mapping is used for host name and user name.
        getIOutputDirPhysicalResourceInfo().outputDir = SimpleUtility.equals(outputDir, null) ? "" : outputDir;
    }

    public boolean isFTP()
    {
        return getIOutputDirPhysicalResourceInfo().isFTP;
    }

    public void setFTP(boolean isFTP)
    {
        getIOutputDirPhysicalResourceInfo().isFTP = isFTP;
    }

    public String getFtpHostname()
    {
        return getIOutputDirPhysicalResourceInfo().ftpHostName;
    }

    public void setFtpHostname(String ftpHostname)
    {
        getIOutputDirPhysicalResourceInfo().ftpHostName = SimpleUtility.equals(ftpHostname, null) ? "" : ftpHostname;
    }

    public int getFtpPort()
    {
        return getIOutputDirPhysicalResourceInfo().ftpPort;
    }

    public void setFtpPort(int port)
    {
        // The port is stored without a range check; -1 is what the default record holds.
        getIOutputDirPhysicalResourceInfo().ftpPort = port;
    }

    public String getUserName()
    {
        return getIOutputDirPhysicalResourceInfo().userName;
    }

    public void setUserName(String userName)
    {
        getIOutputDirPhysicalResourceInfo().userName = SimpleUtility.equals(userName, null) ? "" : userName;
    }

    public String getPassword()
    {
        // Returns the text field as it stands, so after encrypt() it gives whatever text the
        // Encryptor put in the returned value.
        return getIOutputDirPhysicalResourceInfo().password.text;
    }

    public void setPassword(String password)
    {
        // A null password resets the field to the shared empty value; any other string is wrapped
        // in a new IEncryptedText built with false as its first argument.
        getIOutputDirPhysicalResourceInfo().password = SimpleUtility.equals(password, null) ? PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT : new IEncryptedText(false, password);
    }

    // EncryptionCallback implementations

    public void encrypt(Encryptor e) throws BaseException
    {
        // Replaces the password with the Encryptor's result; decrypt does the same with
        // decryptText, and the order of calls is left to the caller.
        getIOutputDirPhysicalResourceInfo().password = e.encryptText(getIOutputDirPhysicalResourceInfo().password);
    }

    public void decrypt(Encryptor e) throws BaseException
    {
        getIOutputDirPhysicalResourceInfo().password = e.decryptText(getIOutputDirPhysicalResourceInfo().password);
    }

}
